package com.tridium.nx584.point;

import com.tridium.basicdriver.point.BBasicProxyExt;
import com.tridium.basicdriver.util.BIBasicPollable;
import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6Component;
import com.tridium.nx584.messages.Nx6MessageConst;

import javax.baja.driver.point.BReadWriteMode;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNx6ProxyExt is the ProxyExt for Nx6 points.  It reads its value
 * from an element of a component of the panel.
 */
public class BNx6ProxyExt
    extends BBasicProxyExt implements BIBasicPollable, Nx6MessageConst
{
  /*-
  class BNx6ProxyExt
  {
    properties
    {
      pollFrequency:        BPollFrequency
                            default { BPollFrequency.normal }
      targetComp:           String
                            default { "" }
                            flags { summary }
      targetElement:        String
                            default { "" }
                            flags { summary }
    }

  }
  -*/
/*<editor-fold defaultstate="collapsed" desc=" Generated Code ">*/
////////////////////////////////////////////////////////////////
// Property "pollFrequency"
////////////////////////////////////////////////////////////////

/**
 * Slot for the <code>pollFrequency</code> property.
 * @see #getPollFrequency
 * @see #setPollFrequency
 */
public static final Property pollFrequency = newProperty(0, BPollFrequency.normal, null);

/**
 * Get the <code>pollFrequency</code> property.
 * @see #pollFrequency
 */
public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }

/**
 * Set the <code>pollFrequency</code> property.
 * @see #pollFrequency
 */
public void setPollFrequency(BPollFrequency v) { set(pollFrequency, v, null); }

////////////////////////////////////////////////////////////////
// Property "targetComp"
////////////////////////////////////////////////////////////////

/**
 * Slot for the <code>targetComp</code> property.
 * @see #getTargetComp
 * @see #setTargetComp
 */
public static final Property targetComp = newProperty(Flags.SUMMARY, "", null);

/**
 * Get the <code>targetComp</code> property.
 * @see #targetComp
 */
public String getTargetComp() { return getString(targetComp); }

/**
 * Set the <code>targetComp</code> property.
 * @see #targetComp
 */
public void setTargetComp(String v) { setString(targetComp, v, null); }

////////////////////////////////////////////////////////////////
// Property "targetElement"
////////////////////////////////////////////////////////////////

/**
 * Slot for the <code>targetElement</code> property.
 * @see #getTargetElement
 * @see #setTargetElement
 */
public static final Property targetElement = newProperty(Flags.SUMMARY, "", null);

/**
 * Get the <code>targetElement</code> property.
 * @see #targetElement
 */
public String getTargetElement() { return getString(targetElement); }

/**
 * Set the <code>targetElement</code> property.
 * @see #targetElement
 */
public void setTargetElement(String v) { setString(targetElement, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6ProxyExt.class);
/*</editor-fold>*/

  ////////////////////////////////////////////////////////////////
  // Subscription
  ////////////////////////////////////////////////////////////////

  public final void readSubscribed(Context c)
      throws Exception
  {
    // Looks up the panel child named by targetComp. An empty or wrong name leaves nothing to
    // register with.
    BNx6Component nx6Comp = getNx6Component();

    // Registering first means the panel's later updates reach this proxy, and the update call
    // below then fills in the value the component already holds.
    nx6Comp.registerProxy(this);
    registeredComp = nx6Comp;

    // update proxy from the current value
    update(nx6Comp);
  }

  public final void readUnsubscribed(Context c)
      throws Exception
  {
    // The component registered with at subscribe time, even if targetComp changed since.
    registeredComp.unregisterProxy(this);
  }

  public final BNx6Network getNx6Network()
  {
    return (BNx6Network) getNetwork();
  }

  public final BNx6Panel getNx6Device()
  {
    return (BNx6Panel) getDevice();
  }

  public final BNx6PointDeviceExt getNx6PointDeviceExt()
  {
    return (BNx6PointDeviceExt) getDeviceExt();
  }

  /**
   * The cast fails with ClassCastException if the named slot is not a BNx6Component.
   */
  private final BNx6Component getNx6Component()
  {
    return (BNx6Component) getNx6Device().get(getTargetComp());
  }

  @Override
  public Type getDeviceExtType()
  {
    return BNx6PointDeviceExt.TYPE;
  }

  /**
   * NX6 Proxy Points are always readonly
   *
   * @return readonly
   */
  public BReadWriteMode getMode() { return BReadWriteMode.readonly; }

  /*************************************************************************
   * Scheduling Override methods...
   *************************************************************************/

  @Override
  public void poll()
  {
    // skip if our device is marked as unoperational
    if (isUnoperational())
      return;

    BNx6Network network = getNx6Network();
    if(network.getLog().isTraceOn()) network.getLog().trace(this + ".poll()");

    pollForData();
  }

  /**
   * No request is sent and nothing is read here. Point values change only when the component calls
   * update.
   */
  private final void pollForData()
  {
  }

  /*************************************************************************
   * Write
   *************************************************************************/

  public void doWrite(BStatusValue out)
  {
    // skip if our device is marked as unoperational
    if (isUnoperational())
      return;
  }

  /*************************************************************************
   * Update from the component's element
   *************************************************************************/

  public void update(BNx6Component comp)
  {
    readOk((BStatusValue) comp.get(getTargetElement()));
  }

  /**
   * These helpers test the parent point's output type, so they say which kind of status value
   * update must supply.
   */
  protected boolean isBoolean()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusBoolean;
  }

  protected boolean isNumeric()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusNumeric;
  }

  protected boolean isString()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusString;
  }

  protected boolean isEnum()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusEnum;
  }

  private BNx6Component registeredComp;
}
