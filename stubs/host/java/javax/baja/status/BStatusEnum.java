// Stand-in for the host framework's enum status value, held as an ordinal.
package javax.baja.status;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatusEnum extends BStatusValue
{
  public static final Type TYPE = Sys.loadType(BStatusEnum.class);

  public BStatusEnum(int ordinal) { this.ordinal = ordinal; }

  public String toString() { return String.valueOf(ordinal); }

  private final int ordinal;
}
