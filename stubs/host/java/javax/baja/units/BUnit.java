// Stand-in for the host framework's unit of measure.
package javax.baja.units;

import javax.baja.sys.BValue;

public final class BUnit extends BValue
{
  public static BUnit make(String symbol) { return new BUnit(symbol); }

  private BUnit(String symbol) { this.symbol = symbol; }

  public String getSymbol() { return symbol; }

  private final String symbol;
}
