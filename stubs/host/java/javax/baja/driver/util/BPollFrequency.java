// Stand-in for the host framework's poll frequency choice.
package javax.baja.driver.util;

import javax.baja.sys.BFrozenEnum;

public final class BPollFrequency extends BFrozenEnum
{
  public static final BPollFrequency normal = new BPollFrequency(0);

  private BPollFrequency(int ordinal) { super(ordinal); }
}
