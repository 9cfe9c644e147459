// Stand-in for the host framework's string status value.
package javax.baja.status;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatusString extends BStatusValue
{
  public static final Type TYPE = Sys.loadType(BStatusString.class);

  public BStatusString(String value) { this.value = value; }

  public String toString() { return value; }

  private final String value;
}
