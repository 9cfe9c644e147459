// Stand-in for the host framework's complex value: frozen slots from the class, dynamic ones added later.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.SlotPath;

public abstract class BComplex extends BValue
{
////////////////////////////////////////////////////////////////
// Slot definitions (called from subclasses' static initialisers)
////////////////////////////////////////////////////////////////

  protected static Property newProperty(int flags, BValue def, BFacets facets)
  {
    return new Property(caller(), flags, def, facets);
  }

  protected static Property newProperty(int flags, int def, BFacets facets)
  {
    return new Property(caller(), flags, BInteger.make(def), facets);
  }

  protected static Property newProperty(int flags, String def, BFacets facets)
  {
    return new Property(caller(), flags, BString.make(def), facets);
  }

  protected static Property newProperty(int flags, boolean def, BFacets facets)
  {
    return new Property(caller(), flags, BBoolean.make(def), facets);
  }

  protected static Action newAction(int flags, BFacets facets)
  {
    return new Action(caller(), flags, null);
  }

  protected static Action newAction(int flags, BValue def, BFacets facets)
  {
    return new Action(caller(), flags, def);
  }

  private static Class<?> caller()
  {
    return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
      .walk(s -> s.skip(2).findFirst().get().getDeclaringClass());
  }

////////////////////////////////////////////////////////////////
// Slot access
////////////////////////////////////////////////////////////////

  public BValue get(Property p)
  {
    synchronized (this)
    {
      int i = index(p);
      return i >= 0 ? values()[i] : dynamicValues.get(dynamicIndex(p.getName()));
    }
  }

  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : get(p);
  }

  public void set(Property p, BValue v, Context cx)
  {
    synchronized (this)
    {
      int i = index(p);
      // In this stub a complex value that already has a parent is silently re-parented here,
      // whereas the real framework refuses a value that is already parented.
      if (i >= 0) { p = getType().properties().get(i); values()[i] = v; }
      else
      {
        int d = dynamicIndex(p.getName());
        p = dynamicProps.get(d);
        dynamicValues.set(d, v);
      }
    }
    adopt(v, p);
    valueSet(p, v, cx);
  }

  public int getInt(Property p) { return ((BInteger)get(p)).getInt(); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public String getString(Property p) { return ((BString)get(p)).getString(); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }

  public synchronized Property getProperty(String name)
  {
    int i = getType().indexOf(name);
    if (i >= 0) return getType().properties().get(i);
    int d = dynamicIndex(name);
    return d >= 0 ? dynamicProps.get(d) : null;
  }

  /** Frozen properties, then dynamic ones, in order. */
  public synchronized Property[] getPropertiesArray()
  {
    List<Property> all = new ArrayList<>(getType().properties());
    all.addAll(dynamicProps);
    return all.toArray(new Property[0]);
  }

  public SlotCursor getProperties() { return new SlotCursor(this, getPropertiesArray()); }

  public Action getAction(String name)
  {
    for (Action a : getType().actions())
      if (a.getName().equals(name)) return a;
    return null;
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }

  public String getName() { return propertyInParent == null ? null : propertyInParent.getName(); }

  public String getDisplayName(Context cx)
  {
    String n = getName();
    return n == null ? getType().getTypeName() : SlotPath.unescape(n);
  }

  /** The nearest ancestor of the given class, or null. */
  protected final <T> T getAncestor(Class<T> cls)
  {
    BComplex p = parent;
    while (p != null && !cls.isInstance(p)) p = p.parent;
    return cls.cast(p);
  }

  /** A new instance of this class holding copies of this one's property values. */
  public BComplex newCopy()
  {
    BComplex copy = (BComplex)getType().getInstance();
    for (Property p : getPropertiesArray())
    {
      BValue v = copyOf(get(p));
      if (p.isDynamic()) copy.addDynamic(p.getName(), v);
      else copy.set(p, v, null);
    }
    return copy;
  }

////////////////////////////////////////////////////////////////
// Implementation
////////////////////////////////////////////////////////////////

  /** Hook for components: called after a value was stored. */
  void valueSet(Property p, BValue v, Context cx) {}

  /**
   * In this stub any complex can take dynamic slots, and every one gets flags 0 and no facets,
   * whereas in the real framework only components have dynamic slots and callers can give flags
   * and facets.
   */
  synchronized Property addDynamic(String name, BValue v)
  {
    if (name == null || getProperty(name) != null)
      throw new IllegalArgumentException("duplicate or missing slot name: " + name);
    Property p = new Property(null, 0, v, null);
    p.name = name;
    dynamicProps.add(p);
    dynamicValues.add(v);
    adopt(v, p);
    return p;
  }

  synchronized BValue removeDynamic(String name)
  {
    int d = dynamicIndex(name);
    if (d < 0) return null;
    dynamicProps.remove(d);
    BValue v = dynamicValues.remove(d);
    if (v instanceof BComplex) ((BComplex)v).parent = null;
    return v;
  }

  private void adopt(BValue v, Property p)
  {
    if (v instanceof BComplex)
    {
      ((BComplex)v).parent = this;
      ((BComplex)v).propertyInParent = p;
    }
  }

  private static BValue copyOf(BValue v) { return v instanceof BComplex ? ((BComplex)v).newCopy() : v; }

  private int index(Property p)
  {
    if (p.isDynamic()) return -1;
    int i = getType().indexOf(p.getName());
    if (i < 0) throw new IllegalArgumentException(p.getName() + " is not a slot of " + getType());
    return i;
  }

  private int dynamicIndex(String name)
  {
    for (int i = 0; i < dynamicProps.size(); i++)
      if (dynamicProps.get(i).name.equals(name)) return i;
    return -1;
  }

  /** Each instance holds its own copy of each frozen default, made on first use. */
  private BValue[] values()
  {
    if (values == null)
    {
      List<Property> props = getType().properties();
      BValue[] v = new BValue[props.size()];
      values = v;
      for (int i = 0; i < v.length; i++)
      {
        v[i] = copyOf(props.get(i).getDefaultValue());
        adopt(v[i], props.get(i));
      }
    }
    return values;
  }

  private BValue[] values;
  private final List<Property> dynamicProps = new ArrayList<>();
  private final List<BValue> dynamicValues = new ArrayList<>();
  private BComplex parent;
  private Property propertyInParent;
}
