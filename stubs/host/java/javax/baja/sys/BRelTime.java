// Stand-in for the host framework's relative time value.
package javax.baja.sys;

public final class BRelTime extends BValue
{
  public static BRelTime make(long millis) { return new BRelTime(millis); }

  private BRelTime(long millis) { this.millis = millis; }

  public long getMillis() { return millis; }

  public String toString() { return millis + "ms"; }

  private final long millis;
}
