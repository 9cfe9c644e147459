// Stand-in for the host framework's immutable boolean value.
package javax.baja.sys;

public final class BBoolean extends BValue
{
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);

  public static BBoolean make(boolean v) { return v ? TRUE : FALSE; }

  private BBoolean(boolean v) { this.value = v; }

  public boolean getBoolean() { return value; }

  public String toString() { return String.valueOf(value); }

  private final boolean value;
}
