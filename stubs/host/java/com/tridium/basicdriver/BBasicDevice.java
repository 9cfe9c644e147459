// Stand-in for the host's basic driver device.
package com.tridium.basicdriver;

import javax.baja.driver.BDevice;

public abstract class BBasicDevice extends BDevice
{
}
