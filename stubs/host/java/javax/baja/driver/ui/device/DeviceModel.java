// Stand-in for the host's device manager model: its table lists the network's devices.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;

public abstract class DeviceModel extends MgrModel
{
  protected DeviceModel(BDeviceManager manager) { super(manager); }

  protected Type getRowType() { return Sys.loadType(BDevice.class); }
}
