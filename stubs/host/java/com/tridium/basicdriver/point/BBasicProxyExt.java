// Stand-in for the host's basic driver proxy extension.
package com.tridium.basicdriver.point;

import javax.baja.driver.point.BProxyExt;

public abstract class BBasicProxyExt extends BProxyExt
{
}
