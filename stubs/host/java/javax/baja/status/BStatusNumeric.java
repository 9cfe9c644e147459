// Stand-in for the host framework's numeric status value.
package javax.baja.status;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatusNumeric extends BStatusValue
{
  public static final Type TYPE = Sys.loadType(BStatusNumeric.class);

  public BStatusNumeric(double value) { this.value = value; }

  public String toString() { return String.valueOf(value); }

  private final double value;
}
