// Stand-in for the host framework's immutable float value.
package javax.baja.sys;

public final class BFloat extends BValue
{
  public static BFloat make(float v) { return new BFloat(v); }

  private BFloat(float v) { this.value = v; }

  public float getFloat() { return value; }

  public String toString() { return String.valueOf(value); }

  private final float value;
}
