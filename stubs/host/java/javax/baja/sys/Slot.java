// Stand-in for the host framework's slot: a named member of a complex, named after its field.
package javax.baja.sys;

public abstract class Slot
{
  /** The flags only concern how a screen shows the slot, which this host has not. */
  Slot(Class<?> declaringClass, int flags) { this.declaringClass = declaringClass; }

  public String getName()
  {
    // a frozen slot is named when its class's slots are first looked up
    if (name == null && declaringClass != null) Sys.loadType(declaringClass).properties();
    return name;
  }

  final Class<?> declaringClass;
  String name;
}
