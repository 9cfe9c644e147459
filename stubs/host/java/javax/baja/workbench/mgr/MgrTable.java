// Stand-in for the host's manager table: with no screen it only keeps the selected rows.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

public class MgrTable
{
  public BComponent[] getSelectedComponents() { return selected.clone(); }

  public void setSelectedComponents(BComponent[] selected) { this.selected = selected.clone(); }

  private BComponent[] selected = new BComponent[0];
}
