// Stand-in for the host framework's point device extension: the device's home for its proxy points.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BPointDeviceExt extends BComponent
{
  /** The proxy extension type that new points of this device get. */
  public abstract Type getProxyExtType();

  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }

  public BDevice getDevice() { return getAncestor(BDevice.class); }
}
