/*
 * A device component for one NX584 panel. Each action builds a request message and sends it
 * synchronously through the parent network. The status actions print the reply, and the keypad and
 * bypass actions check the acknowledgement. The ping path calls the network's establishComm first,
 * then reads the system status into the systemStatus property and reports ping ok or failed.
 * Keypad and bypass commands throw LocalizableRuntimeException through verifyAck when the panel
 * rejects them or answers with anything other than a positive acknowledgement.
 */
package com.tridium.nx584;

import com.tridium.basicdriver.BBasicDevice;
import com.tridium.nx584.datatypes.BKeypadPinFuncParameter;
import com.tridium.nx584.datatypes.BNx6SystemStatus;
import com.tridium.nx584.enums.BNx6KeypadFunctionType;
import com.tridium.nx584.enums.BNx6SecondaryKeypadFunctionType;
import com.tridium.nx584.messages.InterfaceConfiguration;
import com.tridium.nx584.messages.InterfaceConfigurationRequest;
import com.tridium.nx584.messages.Nx6Acknowledge;
import com.tridium.nx584.messages.Nx6MessageConst;
import com.tridium.nx584.messages.PartitionStatus;
import com.tridium.nx584.messages.PrimaryKeyFuncRequest;
import com.tridium.nx584.messages.PrimaryKeyFuncWithPinRequest;
import com.tridium.nx584.messages.SecondaryKeyFuncRequest;
import com.tridium.nx584.messages.SystemStatus;
import com.tridium.nx584.messages.ZoneBypassToggleRequest;
import com.tridium.nx584.messages.ZoneStatus;
import com.tridium.nx584.messages.ZonesSnapshot;
import com.tridium.nx584.point.BNx6PointDeviceExt;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.log.Log;
import javax.baja.sys.Action;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;

/**
 * NX584 Panel
 */
public class BNx6Panel
  extends BBasicDevice
  implements Nx6MessageConst
{
////////////////////////////////////////////////////////////////
// Action overrides
////////////////////////////////////////////////////////////////

  public static final Action ping = newAction(Flags.HIDDEN|Flags.ASYNC,null);
  /**
   * Overrides the inherited upload and download actions as hidden and asynchronous. This panel
   * class defines no doUpload or doDownload of its own.
   */
  public static final Action upload = newAction(Flags.HIDDEN|Flags.ASYNC,new BUploadParameters(),null);
  public static final Action download = newAction(Flags.HIDDEN|Flags.ASYNC,new BDownloadParameters(),null);
  
////////////////////////////////////////////////////////////////
// Property access
////////////////////////////////////////////////////////////////

public String getAddress() { return getString(address); }
public void setAddress(String v) { setString(address,v,null); }
/**
 * The address is hidden and defaults to an empty string. No code here reads it.
 */
public static final Property address = newProperty(Flags.HIDDEN,"",null);

public BNx6PointDeviceExt getPoints() { return (BNx6PointDeviceExt)get(points); }
public void setPoints(BNx6PointDeviceExt v) { set(points,v,null); }
/**
 * The point extension under which this panel's points live.
 */
public static final Property points = newProperty(0, new BNx6PointDeviceExt(),null);

/**
 * The panel status values are written here by doPing through updateSystemStatus.
 */
public BNx6SystemStatus getSystemStatus() { return (BNx6SystemStatus)get(systemStatus); }
public void setSystemStatus(BNx6SystemStatus v) { set(systemStatus,v,null); }
/** 
  system status from nx6 panel
*/
public static final Property systemStatus = newProperty(0, new BNx6SystemStatus(),null);

////////////////////////////////////////////////////////////////
// Topics
/////////////////////////////////////////////////////////////

  public void requestConfig()
  {
    // invoke dispatches to doRequestConfig through the Baja action convention. The request*
    // actions print their replies to standard output and store nothing.
    invoke(requestConfig,null,null);
  }
  public static final Action requestConfig = newAction(Flags.HIDDEN,null);
  
  public void requestSystemStatus()
  {
    invoke(requestSystemStatus,null,null);
  }
  public static final Action requestSystemStatus = newAction(Flags.HIDDEN,null);


  public void requestPartitionStatus(BInteger v)
  {
    invoke(requestPartitionStatus,v,null);
  }
  /**
   * The argument is the partition number and defaults to 1.
   */
  public static final Action requestPartitionStatus = newAction(Flags.HIDDEN,BInteger.make(1),null);

  public void requestZoneStatus(BInteger v)
  {
    invoke(requestZoneStatus,v,null);
  }
  /**
   * The argument is the zone number passed to Nx6Util.getZoneStatus and defaults to 1.
   */
  public static final Action requestZoneStatus = newAction(Flags.HIDDEN,BInteger.make(1),null);

  public void requestZoneSnapshot(BInteger v)
  {
    invoke(requestZoneSnapshot,v,null);
  }
  /**
   * The argument defaults to 1 and is passed unchanged to Nx6Util.getZonesSnapshot.
   */
  public static final Action requestZoneSnapshot = newAction(Flags.HIDDEN,BInteger.make(1),null);
    

  public void keypadFunction(BNx6KeypadFunctionType v)
  {
    invoke(keypadFunction,v,null);
  }
  /**
   * This action is hidden and defaults to turnOffAlarm. Unlike the PIN variant, it sends no PIN.
   */
  public static final Action keypadFunction = newAction(Flags.HIDDEN,BNx6KeypadFunctionType.turnOffAlarm,null);

  public void keypadPinFunction(BKeypadPinFuncParameter v)
  {
    invoke(keypadPinFunction,v,null);
  }
  /**
   * This action is visible (flags 0). Its default parameter pairs the number 1234 with
   * turnOffAlarm.
   */
  public static final Action keypadPinFunction = newAction(0,new BKeypadPinFuncParameter(1234, BNx6KeypadFunctionType.turnOffAlarm),null);
  
  public void secondaryKeypadFunction(BNx6SecondaryKeypadFunctionType v)
  {
    invoke(secondaryKeypadFunction,v,null);
  }
  /**
   * This action is visible and defaults to the stay function.
   */
  public static final Action secondaryKeypadFunction = newAction(0,BNx6SecondaryKeypadFunctionType.stay,null);

  public void zoneBypassToggle(BInteger v)
  {
    invoke(zoneBypassToggle,v,null);
  }
  /**
   * The argument is the zone whose bypass is toggled and defaults to 1.
   */
  public static final Action zoneBypassToggle = newAction(0,BInteger.make(1),null);


    
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6Panel.class);
  
////////////////////////////////////////////////////////////////
// Navigation
////////////////////////////////////////////////////////////////

  /**
   * Get parent BNx6Network
   */
  public final BNx6Network getNx6Network()
  {
    // The cast assumes the panel sits under a BNx6Network.
    return (BNx6Network)getNetwork();
  }

////////////////////////////////////////////////////////////////
// BDevice
////////////////////////////////////////////////////////////////

  public Type getNetworkType() { return BNx6Network.TYPE; }

  public void started() throws Exception
  {
    super.started();
  }
  
  public void stopped()
    throws Exception
  {
    super.stopped();
  }

  public void changed(Property p, Context c)
  {
    super.changed(p, c);
    // The method returns early while the component is not running, and it takes no further action
    // on property changes.
    if (!isRunning()) return;
  }
  
  

  /**
   * Pings the device synchronously by calling doPing().
   *
   * @return null
   */
  public IFuture postPing() 
  { 
    // The ping runs on the caller's thread instead of being queued, so the caller waits for both
    // panel exchanges.
    doPing();
    return null;
  }

  boolean establishCom = true;  
  
  /**
   * Pings the device: makes sure communication with the panel is
   * established, then reads and stores the panel's system status.
   */
  public void doPing()
  {
    BNx6Network nx6Net = getNx6Network();

    try 
    { 
      // After the first success this returns true immediately. On failure establishComm has
      // already marked the config as failed, and the ping is marked failed here as well.
      if (!nx6Net.establishComm(this))
      {
        pingFail("comm setup error");
        return;
      }

      // Reads the current system status from the panel and stores it in the systemStatus property
      // before reporting success.
      SystemStatus ss = Nx6Util.getSystemStatus(nx6Net);
      getSystemStatus().updateSystemStatus(ss);

      pingOk();
    }
    catch (Exception e) 
    { 
      // Any exception from the status read or the update marks the ping failed, and its stack
      // trace is printed to standard error.
      pingFail("caught exception"); 
      e.printStackTrace();
    }
  }


////////////////////////////////////////////////////////////////
// Test topics
////////////////////////////////////////////////////////////////

  public void doRequestConfig()
  {
      BNx6Network nx6Net = getNx6Network();

      InterfaceConfigurationRequest msg = new InterfaceConfigurationRequest();
      // The reply is cast to InterfaceConfiguration and only printed. Unlike establishComm, this
      // path does not update the network's interfaceConfig property.
      InterfaceConfiguration ic = (InterfaceConfiguration)nx6Net.sendSync(msg);
      
      System.out.println(ic);
  }
  
  public void doRequestSystemStatus()
  {
      BNx6Network nx6Net = getNx6Network();

      SystemStatus ss = Nx6Util.getSystemStatus(nx6Net);
      System.out.println(ss);
  }
  
  public void doRequestZoneStatus(BInteger v)
  {
      BNx6Network nx6Net = getNx6Network();

      // The BInteger argument is unwrapped to the zone number sent to the panel.
      ZoneStatus zs = Nx6Util.getZoneStatus(nx6Net, v.getInt());
      System.out.println(zs);      
  }
  
  public void doRequestZoneSnapshot(BInteger v)
  {
      BNx6Network nx6Net = getNx6Network();

      ZonesSnapshot zss = Nx6Util.getZonesSnapshot(nx6Net, v.getInt());
      System.out.println(zss);      
  }
  
  public void doRequestPartitionStatus(BInteger v)
  {
      BNx6Network nx6Net = getNx6Network();

      PartitionStatus ps = Nx6Util.getPartitionStatus(nx6Net, v.getInt());
      System.out.println(ps);
      
  }

  public void doKeypadFunction(BNx6KeypadFunctionType kft)
  {
    // Trace output goes to standard output, and only when the shared nx584 log has tracing on.
    if (log().isTraceOn()) System.out.println("\n*** doKeypadFunction " + kft);
    BNx6Network nx6Net = getNx6Network();

    PrimaryKeyFuncRequest req = new PrimaryKeyFuncRequest();
    // The enum's ordinal is the function code sent, so reordering BNx6KeypadFunctionType constants
    // changes what the panel receives.
    req.setFunction(kft.getOrdinal());
    
    Nx6Acknowledge ack = (Nx6Acknowledge)nx6Net.sendSync(req);
    verifyAck(ack);    
  }
  
  public void doKeypadPinFunction(BKeypadPinFuncParameter p)
  {
    if (log().isTraceOn()) System.out.println("\n*** doKeypadPinFunction " + p.getFunction());
    BNx6Network nx6Net = getNx6Network();
    
    PrimaryKeyFuncWithPinRequest req = new PrimaryKeyFuncWithPinRequest();
    req.setFunction(p.getFunction().getOrdinal());
    // The integer PIN, such as the default 1234, is converted by Nx6Util.intToPin into the
    // request's PIN form.
    req.setPin(Nx6Util.intToPin(p.getPin()));

    Nx6Acknowledge ack = (Nx6Acknowledge)nx6Net.sendSync(req);
    verifyAck(ack);

  }

  public void doSecondaryKeypadFunction(BNx6SecondaryKeypadFunctionType f)
  {
    if (log().isTraceOn()) System.out.println("\n*** doSecondaryKeypadFunction " + f);
    BNx6Network nx6Net = getNx6Network();

    SecondaryKeyFuncRequest req = new SecondaryKeyFuncRequest();
    // The secondary function code is the ordinal of BNx6SecondaryKeypadFunctionType, so constant
    // order matters.
    req.setFunction(f.getOrdinal());
    
    Nx6Acknowledge ack = (Nx6Acknowledge)nx6Net.sendSync(req);
    verifyAck(ack);    

  }

  public void doZoneBypassToggle(BInteger v)
  {
    if (log().isTraceOn()) System.out.println("\n*** doZoneBypassToggle " + v.getInt());
    BNx6Network nx6Net = getNx6Network();

    ZoneBypassToggleRequest req = new ZoneBypassToggleRequest();
    // The zone number is taken as given. Its range is not checked here before sending.
    req.setZone(v.getInt());
    
    Nx6Acknowledge ack = (Nx6Acknowledge)nx6Net.sendSync(req);
    // The reply is cast to Nx6Acknowledge and checked, so a rejection surfaces as an exception to
    // the action caller.
    verifyAck(ack);    
  }

  /**
   * Throws unless the acknowledge message type reports success (POSITIVE_ACK);
   * MESSAGE_REJECT means the panel rejected the keypad function.
   */
  private final void verifyAck(Nx6Acknowledge ack)
  {
    // MESSAGE_REJECT and POSITIVE_ACK come from Nx6MessageConst. A reject is reported separately
    // from other non-positive replies.
    if (ack.msgType == MESSAGE_REJECT)
    {
      // The message text is looked up under the "keyFunction.reject" key in the nx584 lexicon.
      throw new LocalizableRuntimeException("nx584","keyFunction.reject");
    }

    else if (ack.msgType != POSITIVE_ACK)
    {
      // Any reply type other than a reject or positive acknowledgement produces the
      // "keyFunction.fail" error.
      throw new LocalizableRuntimeException("nx584","keyFunction.fail");
    }
    
  }
  
  ////////////////////////////////////////////////////////////////
// Debugging
////////////////////////////////////////////////////////////////
  protected Log log()
  {
    // The panel writes to the same lazily created "nx584" log as the network.
    return BNx6Network.getNxLog();
  }  

}
