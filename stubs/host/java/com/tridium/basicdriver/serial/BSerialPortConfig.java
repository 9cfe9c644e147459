// Stand-in for the host's serial port settings; here the port name is HOST:PORT of a serial-to-network link.
package com.tridium.basicdriver.serial;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BSerialPortConfig extends BStruct
{
  public static final Property portName = newProperty(0, "", null);

  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }
}
