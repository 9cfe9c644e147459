// Stand-in for the host framework's point folder: a folder of proxy points under a device.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.util.BFolder;

public class BPointFolder extends BFolder
{
  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }

  public BDevice getDevice() { return getAncestor(BDevice.class); }
}
