// Stand-in for the host's device extensions column: the names of a device's point extensions.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn extends MgrColumn
{
  /** The device stands for the kind of device listed. */
  public DeviceExtsColumn(BDevice device) { super("Exts", 0); }

  public Object get(Object row)
  {
    StringBuilder sb = new StringBuilder();
    for (BPointDeviceExt ext : ((BComponent)row).getChildren(BPointDeviceExt.class))
      sb.append(sb.length() == 0 ? "" : ",").append(ext.getName());
    return sb.toString();
  }
}
