// Stand-in for the host's manager learn pane: the learned rows as a tree, their types and rows, and the learn job.
package javax.baja.workbench.mgr;

import javax.baja.job.BJob;
import javax.baja.sys.BComponent;

public abstract class MgrLearn
{
  protected MgrLearn(BAbstractManager manager) { this.manager = manager; }

  protected abstract MgrColumn[] makeColumns();

  public MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  public void load(BComponent owner) {}

  public void updateRoots(Object[] roots) { this.roots = roots.clone(); }

  public Object[] getRoots() { return roots.clone(); }

  public Object[] getChildren(Object node) { return new Object[0]; }

  public abstract MgrTypeInfo[] toTypes(Object node) throws Exception;

  public abstract void toRow(Object node, MgrEditRow row) throws Exception;

  public boolean isExisting(Object node, BComponent component) { return false; }

  /** The component of the model's rows that the learned node already stands for, or null. */
  public BComponent getExisting(Object node)
  {
    for (BComponent c : manager.getModel().getRows())
      if (isExisting(node, c)) return c;
    return null;
  }

  /** Holds the job and is told, through jobComplete, when it ends. */
  public void setJob(BJob job)
  {
    this.job = job;
    job.whenEnded(() -> jobComplete(job));
  }

  public BJob getJob() { return job; }

  public void jobComplete(BJob job) {}

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private Object[] roots = new Object[0];
  private BJob job;
}
