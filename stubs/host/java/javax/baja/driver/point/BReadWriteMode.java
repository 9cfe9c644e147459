// Stand-in for the host framework's proxy read/write mode.
package javax.baja.driver.point;

import javax.baja.sys.BFrozenEnum;

public final class BReadWriteMode extends BFrozenEnum
{
  public static final BReadWriteMode readonly = new BReadWriteMode(0);

  private BReadWriteMode(int ordinal) { super(ordinal); }
}
