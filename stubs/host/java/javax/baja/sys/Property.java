// Stand-in for the host framework's property slot: a name, flags, a default value and facets.
package javax.baja.sys;

import javax.baja.naming.SlotPath;

public final class Property extends Slot
{
  Property(Class<?> declaringClass, int flags, BValue defaultValue, BFacets facets)
  {
    super(declaringClass, flags);
    this.defaultValue = defaultValue;
    this.facets = facets == null ? BFacets.NULL : facets;
  }

  /** The type of the default value. */
  public Type getType() { return defaultValue.getType(); }

  public BValue getDefaultValue() { return defaultValue; }

  public BFacets getFacets() { return facets; }

  public String getDefaultDisplayName(Context cx) { return SlotPath.unescape(getName()); }

  public boolean isDynamic() { return declaringClass == null; }

  private final BValue defaultValue;
  private final BFacets facets;
}
