// Stand-in for the host framework's boolean status value.
package javax.baja.status;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatusBoolean extends BStatusValue
{
  public static final Type TYPE = Sys.loadType(BStatusBoolean.class);

  /**
   * This stub has no status flags and cannot change, unlike the real status value.
   */
  public BStatusBoolean(boolean value) { this.value = value; }

  public boolean getBoolean() { return value; }

  public String toString() { return String.valueOf(value); }

  private final boolean value;
}
