/*
 * Stores one learned device's address as a single editable string property that defaults to empty.
 * The one-argument constructor sets it through setAddress, while the no-argument constructor
 * leaves it empty.
 */
package com.tridium.nx584.datatypes;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Learned device entry holding the device address.
 */
public class BNx6LearnDeviceEntry extends BComponent
{

  public String getAddress() { return getString(address); }
  public void setAddress(String v) { setString(address, v, null); }
  public static final Property address = newProperty(0, "", null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6LearnDeviceEntry.class);

  public BNx6LearnDeviceEntry(String address)
  {
    setAddress(address);
  }

  public BNx6LearnDeviceEntry()
  {
  }
}
