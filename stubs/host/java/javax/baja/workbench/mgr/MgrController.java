// Stand-in for the host's manager controller: its commands; discover runs doDiscover, add makes components of learned rows.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;

public class MgrController
{
  public interface IMgrCommand
  {
    /** Runs the command on the chosen learned rows, if it takes any. */
    void invoke(Object[] chosen, Context cx) throws Exception;
  }

  /** Commands that only change what the screen shows; with no screen they have nothing to do. */
  private static final IMgrCommand VIEW_ONLY = (chosen, cx) -> {};

  public final IMgrCommand newFolder = VIEW_ONLY;
  public final IMgrCommand allDescendants = VIEW_ONLY;
  public final IMgrCommand edit = VIEW_ONLY;
  public final IMgrCommand learnMode = VIEW_ONLY;
  public final IMgrCommand discover = (chosen, cx) -> doDiscover(cx);
  public final IMgrCommand add = (chosen, cx) -> doAdd(chosen, cx);
  public final IMgrCommand quickAdd = add;

  protected MgrController(BAbstractManager manager) { this.manager = manager; }

  protected IMgrCommand[] makeCommands()
  {
    return new IMgrCommand[] { newFolder, allDescendants, edit, discover, learnMode, add, quickAdd };
  }

  public void doDiscover(Context cx) throws Exception {}

  /** A new component of the node's first type, filled through the learn's toRow. */
  public MgrEditRow newRow(Object node) throws Exception
  {
    MgrLearn learn = manager.getLearn();
    MgrEditRow row = new MgrEditRow(manager, newComponent(learn.toTypes(node)[0]));
    learn.toRow(node, row);
    return row;
  }

  /** Adds a new component for each node under the current value, named after the row's default name. */
  public BComponent[] doAdd(Object[] nodes, Context cx) throws Exception
  {
    BComponent parent = (BComponent)manager.getCurrentValue();
    BComponent[] added = new BComponent[nodes.length];
    for (int i = 0; i < nodes.length; i++)
    {
      MgrEditRow row = newRow(nodes[i]);
      parent.add(uniqueName(parent, row.getDefaultName()), row.getTarget());
      added[i] = row.getTarget();
    }
    return added;
  }

  protected BComponent newComponent(MgrTypeInfo type) { return type.newInstance(); }

  /** "??" in a name stands for the first number that makes it unique; a taken name gets a number. */
  private static String uniqueName(BComponent parent, String name)
  {
    String n = name.replace("??", "1");
    for (int i = 2; parent.getProperty(n) != null; i++)
      n = name.contains("??") ? name.replace("??", String.valueOf(i)) : name + i;
    return n;
  }

  protected final BAbstractManager manager;
}
