// Stand-in for the host's manager edit row: a new component being filled before it is added.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEditRow
{
  public MgrEditRow(BAbstractManager manager, BComponent target)
  {
    this.manager = manager;
    this.target = target;
  }

  public BAbstractManager getManager() { return manager; }

  public BComponent getTarget() { return target; }

  public String getDefaultName() { return defaultName; }

  public void setDefaultName(String name) { defaultName = name; }

  /** Sets the value on the slot the column names. */
  public void setCell(MgrColumn column, BValue value) { column.save(target, value); }

  private final BAbstractManager manager;
  private final BComponent target;
  private String defaultName;
}
