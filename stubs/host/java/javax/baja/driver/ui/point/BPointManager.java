// Stand-in for the host's point manager view of a device's points.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.BAbstractManager;

public abstract class BPointManager extends BAbstractManager
{
}
