// Stand-in for the host framework's slot: a named member of a complex, named after its field.
package javax.baja.sys;

public abstract class Slot
{
  Slot(Class<?> declaringClass, int flags)
  {
    this.declaringClass = declaringClass;
    this.flags = flags;
  }

  public String getName()
  {
    // a frozen slot is named when its class's slots are first looked up
    if (name == null && declaringClass != null) Sys.loadType(declaringClass).properties();
    return name;
  }

  public int getFlags() { return flags; }

  final Class<?> declaringClass;
  final int flags;
  String name;
}
