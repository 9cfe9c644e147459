// Stand-in for the host framework's proxy extension: links a control point to a driver; a started point is subscribed.
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The plain extension of a point without a driver: it reads nothing. */
public class BProxyExt extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public static final Property tuningPolicyName = newProperty(0, "defaultPolicy", null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);
  public static final Property conversion = newProperty(0, "default", null);
  public static final Property faultCause = newProperty(Flags.READONLY, "", null);
  public static final Property readValue = newProperty(Flags.READONLY, new BStatusString(""), null);
  public static final Property writeValue = newProperty(Flags.READONLY, new BStatusString(""), null);

  /**
   * Empty in this stub; the host class leaves this and readUnsubscribed abstract for each driver.
   */
  public void readSubscribed(Context cx) throws Exception {}

  public void readUnsubscribed(Context cx) throws Exception {}

  public Type getDeviceExtType() { return Sys.loadType(BPointDeviceExt.class); }

  /** Stores the value read and passes it to the point's out. */
  public void readOk(BStatusValue v)
  {
    set(readValue, v, null);
    BControlPoint p = getParentPoint();
    if (p != null) p.set(BControlPoint.out, v, null);
  }

  public BControlPoint getParentPoint() { return getAncestor(BControlPoint.class); }

  /**
   * Only the enabled flag counts in this stub; the host also checks fault and device state.
   */
  public boolean isUnoperational() { return !getBoolean(enabled); }

  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }

  public BDevice getDevice() { return getAncestor(BDevice.class); }

  public BPointDeviceExt getDeviceExt() { return getAncestor(BPointDeviceExt.class); }

  /** A point started in a running station counts as subscribed. */
  public void started() throws Exception
  {
    if (getParentPoint() != null) subscription(true);
  }

  public void stopped() throws Exception
  {
    if (getParentPoint() != null) subscription(false);
  }

  private void subscription(boolean subscribe)
  {
    try
    {
      if (subscribe) readSubscribed(null);
      else readUnsubscribed(null);
      set(faultCause, BString.make(""), null);
    }
    catch (Exception e)
    {
      set(faultCause, BString.make(e.toString()), null);
    }
  }
}
