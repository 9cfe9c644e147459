// Stand-in for the host framework's Type: the class, its frozen slots found from its static fields, new instances.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Type
{
  Type(Class<?> cls) { this.cls = cls; }

  /** Same class, or a subclass or implementer of t's class. */
  public boolean is(Type t) { return t.cls.isAssignableFrom(cls); }

  public String getTypeName()
  {
    String n = cls.getSimpleName();
    return n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
  }

  public BObject getInstance()
  {
    try
    {
      java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject)c.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot make " + cls.getName(), e);
    }
  }

  public String toString() { return getTypeName(); }

  List<Property> properties() { scan(); return properties; }

  List<Action> actions() { scan(); return actions; }

  int indexOf(String name)
  {
    List<Property> props = properties();
    for (int i = 0; i < props.size(); i++)
      if (props.get(i).name.equals(name)) return i;
    return -1;
  }

  /**
   * The public static final Property and Action fields of the class and its superclasses, superclass
   * slots first in declaration order; a field with an inherited slot's name takes that slot's place.
   */
  private synchronized void scan()
  {
    if (properties != null) return;
    List<Property> props = new ArrayList<>();
    List<Action> acts = new ArrayList<>();
    if (cls.getSuperclass() != null && BObject.class.isAssignableFrom(cls.getSuperclass()))
    {
      Type sup = Sys.loadType(cls.getSuperclass());
      props.addAll(sup.properties());
      acts.addAll(sup.actions());
    }
    for (Field f : cls.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isFinal(m) || !Modifier.isPublic(m) || !Slot.class.isAssignableFrom(f.getType()))
        continue;
      try
      {
        Slot s = (Slot)f.get(null);
        if (s == null) continue;
        s.name = f.getName();
        if (s instanceof Property) replaceOrAdd(props, (Property)s);
        else replaceOrAdd(acts, (Action)s);
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e);
      }
    }
    actions = acts;
    properties = props;
  }

  private static <S extends Slot> void replaceOrAdd(List<S> list, S slot)
  {
    for (int i = 0; i < list.size(); i++)
      if (list.get(i).name.equals(slot.name)) { list.set(i, slot); return; }
    list.add(slot);
  }

  final Class<?> cls;
  private volatile List<Property> properties;
  private List<Action> actions;
}
