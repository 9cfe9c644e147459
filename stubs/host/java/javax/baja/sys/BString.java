// Stand-in for the host framework's immutable string value.
package javax.baja.sys;

public final class BString extends BValue
{
  public static BString make(String v) { return new BString(v); }

  private BString(String v) { this.value = v; }

  public String getString() { return value; }

  public String toString() { return value; }

  private final String value;
}
