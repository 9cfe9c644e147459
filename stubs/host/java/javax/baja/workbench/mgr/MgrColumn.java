// Stand-in for the host's manager columns: what a column shows for a row and which slot a cell sets.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public abstract class MgrColumn
{
  /** The flags only concern editing on a screen, which this host has not. */
  protected MgrColumn(String title, int flags) { this.title = title; }

  public String getTitle() { return title; }

  /** The value shown for a row: a component of the model or a learned node. */
  public abstract Object get(Object row);

  /** Sets a cell's value on the new component; a column that names no slot keeps nothing. */
  public void save(BComponent target, BValue value) {}

  public static class Name extends MgrColumn
  {
    public Name() { super("Name", 0); }
    public Object get(Object row) { return ((BComplex)row).getName(); }
  }

  public static class Type extends MgrColumn
  {
    public Type() { super("Type", 0); }
    public Object get(Object row) { return ((BObject)row).getType().getTypeName(); }
  }

  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("Path", flags); }
    public Object get(Object row)
    {
      String path = "";
      for (BComplex c = (BComplex)row; c != null && c.getName() != null; c = c.getParent())
        path = "/" + c.getName() + path;
      return path;
    }
  }

  public static class ToString extends MgrColumn
  {
    public ToString(String title, int flags) { super(title, flags); }
    public Object get(Object row) { return ((BObject)row).toString(null); }
  }

  public static class Prop extends PropPath
  {
    public Prop(Property prop) { this(prop, 0); }
    public Prop(Property prop, int flags) { this(prop.getName(), prop, flags); }
    public Prop(String title, Property prop, int flags) { super(title, new Property[] { prop }, flags); }
  }

  /** The slot reached through the properties in order. */
  public static class PropPath extends MgrColumn
  {
    public PropPath(Property[] path, int flags) { this(path[path.length - 1].getName(), path, flags); }
    public PropPath(String title, Property[] path, int flags)
    {
      super(title, flags);
      this.path = path.clone();
    }

    public Object get(Object row)
    {
      BComplex owner = owner(row);
      return owner == null ? null : owner.get(path[path.length - 1].getName());
    }

    public void save(BComponent target, BValue value)
    {
      BComplex owner = owner(target);
      if (owner != null) owner.set(owner.getProperty(path[path.length - 1].getName()), value, null);
    }

    private BComplex owner(Object row)
    {
      Object o = row;
      for (int i = 0; i < path.length - 1 && o instanceof BComplex; i++) o = ((BComplex)o).get(path[i].getName());
      return o instanceof BComplex && ((BComplex)o).getProperty(path[path.length - 1].getName()) != null ? (BComplex)o : null;
    }

    private final Property[] path;
  }

  private final String title;
}
