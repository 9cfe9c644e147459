// Stand-in for the host's manager type info: the type of component a learned row becomes.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public final class MgrTypeInfo
{
  public static MgrTypeInfo make(BComponent prototype) { return new MgrTypeInfo(prototype.getType()); }

  public static MgrTypeInfo[] makeArray(Type type) { return new MgrTypeInfo[] { new MgrTypeInfo(type) }; }

  private MgrTypeInfo(Type type) { this.type = type; }

  public BComponent newInstance() { return (BComponent)type.getInstance(); }

  public String getDisplayName() { return type.getTypeName(); }

  private final Type type;
}
