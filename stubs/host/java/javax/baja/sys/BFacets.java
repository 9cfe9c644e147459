// Stand-in for the host framework's facets: named values that describe a slot (units, precision, range).
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.units.BUnit;

public final class BFacets extends BValue
{
  public static final BFacets NULL = new BFacets(new LinkedHashMap<>());

  public static BFacets makeNumeric(BUnit units, int precision, float min, float max)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    if (units != null) m.put("units", units);
    m.put("precision", BInteger.make(precision));
    m.put("min", BFloat.make(min));
    m.put("max", BFloat.make(max));
    return new BFacets(m);
  }

  private BFacets(Map<String, BObject> map) { this.map = map; }

  public BObject get(String name) { return map.get(name); }

  public BObject getFacet(String name) { return get(name); }

  public String toString() { return map.toString(); }

  private final Map<String, BObject> map;
}
