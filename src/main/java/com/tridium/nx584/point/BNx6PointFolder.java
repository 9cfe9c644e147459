/*
 * Point folder for the NX6 driver with typed accessors that cast the generic network and device to
 * BNx6Network and BNx6Panel; placing it under other types makes the casts throw.
 */
package com.tridium.nx584.point;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;

import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNx6PointFolder extends BPointFolder
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6PointFolder.class);

  public final BNx6Network getNx6Network()
  {
    return (BNx6Network) getNetwork();
  }

  public final BNx6Panel getNx6Device()
  {
    return (BNx6Panel) getDevice();
  }

}
