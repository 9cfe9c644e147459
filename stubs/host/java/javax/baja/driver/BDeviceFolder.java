// Stand-in for the host framework's device folder: a folder of devices under a network.
package javax.baja.driver;

import javax.baja.util.BFolder;

public class BDeviceFolder extends BFolder
{
  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }
}
