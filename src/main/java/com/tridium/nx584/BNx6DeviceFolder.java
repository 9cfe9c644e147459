/*
 * A folder component for grouping panel devices under an NX584 network. Its only navigation method
 * reaches the owning network through the framework's parent lookup.
 */
package com.tridium.nx584;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNx6DeviceFolder is just a home for panels
 */
public class BNx6DeviceFolder
  extends BDeviceFolder 
{
////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  public BNx6DeviceFolder() { } 

////////////////////////////////////////////////////////////////
// Navigation
////////////////////////////////////////////////////////////////

  public final BNx6Network getNx6Network()
  {
    // The cast assumes the folder sits under a BNx6Network; under any other network type it throws
    // ClassCastException.
    return (BNx6Network)getNetwork();
  }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Registers the type with the Baja runtime; getType returns this shared instance.
   */
  public static final Type TYPE = Sys.loadType(BNx6DeviceFolder.class);


}
