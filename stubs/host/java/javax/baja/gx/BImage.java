// Stand-in for the host framework's image; with no screen it only keeps the image's address.
package javax.baja.gx;

import javax.baja.sys.BValue;

public final class BImage extends BValue
{
  public static BImage make(String ord) { return new BImage(ord); }

  private BImage(String ord) { this.ord = ord; }

  public String toString() { return ord; }

  private final String ord;
}
