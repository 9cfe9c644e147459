/*
 * The serial network component for the NX584 driver. It owns the unsolicited-receive handler,
 * tuning policies and the interface configuration read from the panel. At steady state it finds or
 * creates its single panel child and calls establishComm. That method asks the panel for its
 * interface configuration through Nx6Util, copies the reply into the interfaceConfig property and
 * marks the panel config ok or failed. The comEstablished flag is shared with BNx6Panel.doPing,
 * which calls establishComm before every status read, so the configuration exchange runs only
 * until it first succeeds.
 */
package com.tridium.nx584;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.serial.BSerialNetwork;
import com.tridium.nx584.comm.BNx6UnsolicitedReceive;
import com.tridium.nx584.comm.Nx6Comm;
import com.tridium.nx584.comm.Nx6CommReceiver;
import com.tridium.nx584.datatypes.BNx6InterfaceConfiguration;
import com.tridium.nx584.messages.InterfaceConfiguration;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.log.Log;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * NX584 driver network
 */
public class BNx6Network 
  extends BSerialNetwork
{
////////////////////////////////////////////////////////////////
// Property access
////////////////////////////////////////////////////////////////

public BNx6UnsolicitedReceive getUnsolicitedReceiveHandler() { return (BNx6UnsolicitedReceive)get(unsolicitedReceiveHandler); }
public void setUnsolicitedReceiveHandler(BNx6UnsolicitedReceive v) { set(unsolicitedReceiveHandler,v,null); }
/**
 * Holds a BNx6UnsolicitedReceive instance as a child component of the network.
 */
public static final Property unsolicitedReceiveHandler = newProperty(0, new BNx6UnsolicitedReceive(),null);

public BTuningPolicyMap getTuningPolicies() { return (BTuningPolicyMap)get(tuningPolicies); }
public void setTuningPolicies(BTuningPolicyMap v) { set(tuningPolicies,v,null); }
/**
 * The tuning policy map used by this network's points.
 */
public static final Property tuningPolicies = newProperty(0, new BTuningPolicyMap(),null);

public BNx6InterfaceConfiguration getInterfaceConfig() { return (BNx6InterfaceConfiguration)get(interfaceConfig); }
public void setInterfaceConfig(BNx6InterfaceConfiguration v) { set(interfaceConfig,v,null); }

/** configurarion from panel. */
public static final Property interfaceConfig = newProperty(0, new BNx6InterfaceConfiguration(),null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6Network.class);
      
////////////////////////////////////////////////////////////////
// BNx6
////////////////////////////////////////////////////////////////

  public Type getDeviceType() { return BNx6Panel.TYPE; }
  /**
   * Tells the framework to create BNx6DeviceFolder components when a device folder is added under
   * this network.
   */
  public Type getDeviceFolderType() { return BNx6DeviceFolder.TYPE; }

  /**
   * Get the panel.  If the panel does not exist, then it is created.
   */
  public BNx6Panel getPanel()
  {
    // Looks up existing panel children; when several exist, only the first one returned is ever
    // used.
    BNx6Panel[] a = (BNx6Panel[])getChildren(BNx6Panel.class);
    if (a != null && a.length > 0) return a[0];
    // No panel exists yet, so one is created and mounted under the fixed name "Nx6Panel". The
    // get(add(...)) pair returns the child as stored in the network.
    BNx6Panel p = new BNx6Panel(); 
    return (BNx6Panel)get(add("Nx6Panel", p));
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  /**
   * Establish communication with the panel once the station is steady.
   */
  public void atSteadyState() 
    throws Exception
  {
    // The base steady-state handling runs first, so framework setup is complete before the panel
    // is contacted.
    super.atSteadyState();

    // getPanel creates the panel if it is missing, so a network always has a panel after steady
    // state.
    establishComm(getPanel());
  }

  /**
   * This is package-private because BNx6Panel.doPing also calls it. It returns true once
   * communication is set up and false when the panel gave no configuration.
   */
  boolean establishComm(BNx6Panel panel)
  {
    // The flag is never cleared in this class, so after the first success every later call returns
    // at once without contacting the panel.
    if (comEstablished)
    {
      return true;
    }
    InterfaceConfiguration icFromPanel = Nx6Util.getInterfaceConfiguration(this);
    // A null reply marks the panel config as failed and leaves comEstablished false, so the next
    // ping or steady-state call tries again.
    if (icFromPanel == null)
    {
      panel.configFail("Can not communicate with panel."); 
      return false;
    }
    BNx6InterfaceConfiguration ic = getInterfaceConfig();
    // Copies the panel's reported configuration into the network's interfaceConfig property.
    ic.updateInterfaceConfig(icFromPanel);
    panel.configOk();
    comEstablished = true;
    return true;
  }
  
  boolean comEstablished = false;

////////////////////////////////////////////////////////////////
// BBasicNetwork
////////////////////////////////////////////////////////////////

  /**
   * Builds the Comm that will be used by this network instance:
   * an Nx6Comm with an Nx6CommReceiver.
   */
  protected Comm makeComm()
  {
    // The framework calls this to obtain the communication stack. Replies are parsed by the
    // Nx6CommReceiver passed in here.
    return new Nx6Comm(this, new Nx6CommReceiver());
  }

  ////////////////////////////////////////////////////////////////
// Debugging
////////////////////////////////////////////////////////////////

  public static Log getNxLog()
  {
    // The "nx584" log is fetched on first use and cached in the static field. BNx6Panel.log() also
    // returns it.
    if (log == null)
      log = Log.getLog("nx584");
    return log;
  }

  private static Log log=null;
}
