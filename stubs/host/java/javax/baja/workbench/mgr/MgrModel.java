// Stand-in for the host's manager model: the columns and the components the view's table lists.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class MgrModel
{
  protected MgrModel(BAbstractManager manager) { this.manager = manager; }

  protected abstract MgrColumn[] makeColumns();

  public MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  /** The current value's child components of the row type. */
  public BComponent[] getRows()
  {
    List<BComponent> rows = new ArrayList<>();
    for (BComponent c : ((BComponent)manager.getCurrentValue()).getChildren(BComponent.class))
      if (c.getType().is(getRowType())) rows.add(c);
    return rows.toArray(new BComponent[0]);
  }

  protected Type getRowType() { return BComponent.TYPE; }

  public MgrTable getTable() { return table; }

  protected final BAbstractManager manager;
  private final MgrTable table = new MgrTable();
  private MgrColumn[] columns;
}
