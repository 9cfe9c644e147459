// Stand-in for the host framework's object resolution descriptor: a path naming an object.
package javax.baja.naming;

import javax.baja.sys.BValue;

public final class BOrd extends BValue
{
  public static BOrd make(String ord) { return new BOrd(ord); }

  private BOrd(String ord) { this.ord = ord; }

  public String toString() { return ord; }

  private final String ord;
}
