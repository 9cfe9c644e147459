// Stand-in for the host's point manager model: its table lists the control points.
package javax.baja.driver.ui.point;

import javax.baja.control.BControlPoint;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;

public abstract class PointModel extends MgrModel
{
  protected PointModel(BPointManager manager) { super(manager); }

  protected Type getRowType() { return BControlPoint.TYPE; }
}
