package com.tridium.nx584.point;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNx6PointDeviceExt is the base PointDeviceExt for all NX6 devices.
 */
public class BNx6PointDeviceExt
    extends BPointDeviceExt
{
  ////////////////////////////////////////////////////////////////
  // BObject
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6PointDeviceExt.class);

  /**
   * The cast assumes the network above this extension is a BNx6Network. Anything else throws
   * ClassCastException.
   */
  public final BNx6Network getNx6Network()
  {
    return (BNx6Network) getNetwork();
  }

  /**
   * The cast assumes the parent device is a BNx6Panel.
   */
  public final BNx6Panel getNx6Device()
  {
    return (BNx6Panel) getDevice();
  }

  /**
   * Return the Nx6 Device Object Type.
   */
  public Type getDeviceType() { return BNx6Panel.TYPE; }

  /**
   * Return the Nx6 Point Folder Object Type.
   */
  public Type getPointFolderType() { return BNx6PointFolder.TYPE; }

  /**
   * Return the proxy extension object type.
   */
  public Type getProxyExtType() { return BNx6ProxyExt.TYPE; }

}
