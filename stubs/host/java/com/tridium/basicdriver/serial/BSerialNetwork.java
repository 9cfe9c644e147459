// Stand-in for the host's serial network: a basic network with serial port settings.
package com.tridium.basicdriver.serial;

import com.tridium.basicdriver.BBasicNetwork;

import javax.baja.sys.Property;

public abstract class BSerialNetwork extends BBasicNetwork
{
  public static final Property serialPortConfig = newProperty(0, new BSerialPortConfig(), null);

  public BSerialPortConfig getSerialPortConfig() { return (BSerialPortConfig)get(serialPortConfig); }
}
