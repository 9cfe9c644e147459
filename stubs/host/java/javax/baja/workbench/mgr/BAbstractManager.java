// Stand-in for the host's manager view (no screen): opening it on a value makes its model, controller and learn.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public abstract class BAbstractManager extends BObject
{
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  protected abstract MgrLearn makeLearn();

  /** Opens the view on the value. */
  public void loadValue(BObject value) { doLoadValue(value, null); }

  public void doLoadValue(BObject value, Context cx)
  {
    current = value;
    if (model == null)
    {
      model = makeModel();
      controller = makeController();
      learn = makeLearn();
    }
    if (value instanceof BComponent) learn.load((BComponent)value);
  }

  public BObject getCurrentValue() { return current; }
  public MgrModel getModel() { return model; }
  public MgrController getController() { return controller; }
  public MgrLearn getLearn() { return learn; }

  private BObject current;
  private MgrModel model;
  private MgrController controller;
  private MgrLearn learn;
}
