// Stand-in for the host framework's status value: the value a control point shows (plain and immutable here).
package javax.baja.status;

import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BStatusValue extends BValue
{
  public static final Type TYPE = Sys.loadType(BStatusValue.class);
}
