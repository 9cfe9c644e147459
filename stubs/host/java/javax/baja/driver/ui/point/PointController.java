// Stand-in for the host's point manager controller: a new point gets the device extension's proxy extension type.
package javax.baja.driver.ui.point;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class PointController extends MgrController
{
  protected PointController(BPointManager manager) { super(manager); }

  protected BComponent newComponent(MgrTypeInfo type)
  {
    BComponent c = super.newComponent(type);
    BComplex ext = (BComplex)manager.getCurrentValue();
    while (ext != null && !(ext instanceof BPointDeviceExt)) ext = ext.getParent();
    if (c instanceof BControlPoint && ext != null)
      c.set(BControlPoint.proxyExt, (BValue)((BPointDeviceExt)ext).getProxyExtType().getInstance(), null);
    return c;
  }
}
