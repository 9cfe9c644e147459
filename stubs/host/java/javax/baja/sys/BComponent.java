// Stand-in for the host framework's component: dynamic children, actions and the start / steady-state lifecycle.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.baja.log.Log;

public class BComponent extends BComplex
{
  public static final Type TYPE = Sys.loadType(BComponent.class);

////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////

  /** Adds a dynamic slot; a component added under a running parent is started at once. */
  public Property add(String name, BValue v)
  {
    Property p = addDynamic(name, v);
    if (running && v instanceof BComponent) ((BComponent)v).startTree();
    return p;
  }

  public void remove(String name)
  {
    BValue v = removeDynamic(name);
    if (v instanceof BComponent && ((BComponent)v).running) ((BComponent)v).stopTree();
  }

  /** The property values that are instances of the class, as an array of exactly that class. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    List<T> list = new ArrayList<>();
    for (Property p : getPropertiesArray())
    {
      BValue v = get(p);
      if (cls.isInstance(v)) list.add(cls.cast(v));
    }
    return list.toArray((T[])Array.newInstance(cls, list.size()));
  }

  /**
   * One shared space for every component in this stub; the host returns the space it is mounted
   * in, or null.
   */
  public BComponentSpace getComponentSpace() { return SPACE; }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  /**
   * Calls do<Action> with the argument, or with a copy of the action's default when it is null. An
   * exception thrown there reaches the caller unwrapped.
   */
  public BValue invoke(Action a, BValue arg, Context cx)
  {
    BValue def = a.getParameterDefault();
    if (arg == null && def != null) arg = def instanceof BComplex ? ((BComplex)def).newCopy() : def;
    String name = "do" + Character.toUpperCase(a.getName().charAt(0)) + a.getName().substring(1);
    for (Method m : getClass().getMethods())
    {
      if (!m.getName().equals(name) || m.getParameterCount() != (def == null ? 0 : 1)) continue;
      try
      {
        Object r = def == null ? m.invoke(this) : m.invoke(this, arg);
        return r instanceof BValue ? (BValue)r : null;
      }
      catch (InvocationTargetException e)
      {
        throw BComponent.<RuntimeException>unwrapped(e.getCause());
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalArgumentException("no method " + name + " on " + getType());
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> E unwrapped(Throwable t) throws E { throw (E)t; }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }

  public void started() throws Exception {}

  public void stopped() throws Exception {}

  public void atSteadyState() throws Exception {}

  /** Called after a property of a running component was set. */
  public void changed(Property p, Context cx) {}

  void valueSet(Property p, BValue v, Context cx)
  {
    if (!running) return;
    if (v instanceof BComponent && !((BComponent)v).running) ((BComponent)v).startTree();
    changed(p, cx);
  }

  /** Starts this component, then its child components, parent first. */
  void startTree()
  {
    running = true;
    try { started(); }
    catch (Exception e) { LOG.error("start of " + getName() + " failed", e); }
    for (BComponent c : getChildren(BComponent.class)) c.startTree();
  }

  void steadyTree()
  {
    try { atSteadyState(); }
    catch (Exception e) { LOG.error("steady state of " + getName() + " failed", e); }
    for (BComponent c : getChildren(BComponent.class)) c.steadyTree();
  }

  void stopTree()
  {
    for (BComponent c : getChildren(BComponent.class)) c.stopTree();
    running = false;
    try { stopped(); }
    catch (Exception e) { LOG.error("stop of " + getName() + " failed", e); }
  }

  private static final BComponentSpace SPACE = new BComponentSpace();
  private static final Log LOG = Log.getLog("sys");
  private volatile boolean running;
}
