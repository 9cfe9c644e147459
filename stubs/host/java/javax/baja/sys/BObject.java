// Stand-in for the host framework's base object: every value and component has a Type.
package javax.baja.sys;

public abstract class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public String toString(Context cx) { return toString(); }
}
