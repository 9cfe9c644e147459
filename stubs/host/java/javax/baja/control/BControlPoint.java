// Stand-in for the host framework's control point: facets, a proxy extension and the out value.
package javax.baja.control;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BControlPoint extends BComponent
{
  public static final Type TYPE = Sys.loadType(BControlPoint.class);

  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BProxyExt(), null);
  public static final Property out = newProperty(0, new BStatusNumeric(0), null);

  public BProxyExt getProxyExt() { return (BProxyExt)get(proxyExt); }

  public BStatusValue getOutStatusValue() { return (BStatusValue)get(out); }

  /**
   * This stub ignores the context, unlike the real point, which formats out with its facets.
   */
  public String toString(Context cx) { return getOutStatusValue().toString(); }
}
