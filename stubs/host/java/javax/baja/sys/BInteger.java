// Stand-in for the host framework's immutable integer value.
package javax.baja.sys;

public final class BInteger extends BValue
{
  public static BInteger make(int v) { return new BInteger(v); }

  private BInteger(int v) { this.value = v; }

  public int getInt() { return value; }

  public String toString() { return String.valueOf(value); }

  private final int value;
}
