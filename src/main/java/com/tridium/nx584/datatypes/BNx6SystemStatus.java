/*
 * Mirrors a panel's system status as a set of on/off BStatusBoolean properties, one per status
 * bit. Calling update() queues a task on the network's async queue. When that task runs, it
 * fetches a SystemStatus through Nx6Util, and updateSystemStatus(SystemStatus) copies each (byte,
 * bit) flag into its property, then calls updateProxies and optionally prints a trace.
 * toString(Context) reports the current state as a comma-separated list of the names of the flags
 * that are true. Every flag reads false until the first non-null status has been applied.
 */
package com.tridium.nx584.datatypes;

import com.tridium.nx584.messages.SystemStatus;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNx6SystemStatus
 *   Stores the NX6 system status  information.
 *
 */
public class BNx6SystemStatus
  extends BNx6Component
{
  /**
   * Filled from bit 0 of status byte 0, as are the rest of byte 0 in declaration order through
   * twoWayLockout at bit 7. Like every property in this class, it is declared with flags 0, no
   * facets and a false default. Each getter casts the stored value back to BStatusBoolean, and
   * each setter passes a null context.
   */
  public static final Property lineSeizure = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getLineSeizure() { return (BStatusBoolean)get(lineSeizure); }
  public void setLineSeizure(BStatusBoolean v) { set(lineSeizure, v, null); }

  /**
   * Taken from bit 1 of status byte 0; housePhoneOffHook (byte 7, bit 2) and lastReadWasOffHook
   * (byte 7, bit 5) come from different bits and can disagree with it.
   */
  public static final Property offHook = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getOffHook() { return (BStatusBoolean)get(offHook);}
  public void setOffHook(BStatusBoolean v) { set(offHook, v, null);}

  public static final Property initialHandshakeRcvd = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getInitialHandshakeRcvd() { return (BStatusBoolean)get(initialHandshakeRcvd);}
  public void setInitialHandshakeRcvd(BStatusBoolean v) { set(initialHandshakeRcvd, v, null);}

  public static final Property downloadInProgress = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getDownloadInProgress() { return (BStatusBoolean)get(downloadInProgress);}
  public void setDownloadInProgress(BStatusBoolean v) { set(downloadInProgress, v, null);}

  /**
   * Bit 4 of status byte 0, refreshed on every update like every other property.
   */
  public static final Property dialerDelayInProgress = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getDialerDelayInProgress() { return (BStatusBoolean)get(dialerDelayInProgress);}
  public void setDialerDelayInProgress(BStatusBoolean v) { set(dialerDelayInProgress, v, null);}

  public static final Property usingBackupPhone = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getUsingBackupPhone() { return (BStatusBoolean)get(usingBackupPhone);}
  public void setUsingBackupPhone(BStatusBoolean v) { set(usingBackupPhone, v, null);}

  /**
   * Bit 6 of status byte 0; listenInRequested and listenInTrigger come from bits 6 and 7 of byte
   * 7.
   */
  public static final Property listenInActive = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getListenInActive() { return (BStatusBoolean)get(listenInActive);}
  public void setListenInActive(BStatusBoolean v) { set(listenInActive, v, null);}

  public static final Property twoWayLockout = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getTwoWayLockout() { return (BStatusBoolean)get(twoWayLockout);}
  public void setTwoWayLockout(BStatusBoolean v) { set(twoWayLockout, v, null);}

  /**
   * First of the byte 1 group: groundFault through acFail take bits 0 to 7 of status byte 1, in
   * declaration order.
   */
  public static final Property groundFault = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getGroundFault() { return (BStatusBoolean)get(groundFault);}
  public void setGroundFault(BStatusBoolean v) { set(groundFault, v, null);}

  public static final Property phoneFault = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getPhoneFault() { return (BStatusBoolean)get(phoneFault);}
  public void setPhoneFault(BStatusBoolean v) { set(phoneFault, v, null);}

  public static final Property failToCommunicate = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getFailToCommunicate() { return (BStatusBoolean)get(failToCommunicate); }
  public void setFailToCommunicate(BStatusBoolean v) { set(failToCommunicate, v, null); }

  public static final Property fuseFault = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getFuseFault() { return (BStatusBoolean)get(fuseFault); }
  public void setFuseFault(BStatusBoolean v) { set(fuseFault, v, null); }

  public static final Property boxTamper = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getBoxTamper() { return (BStatusBoolean)get(boxTamper); }
  public void setBoxTamper(BStatusBoolean v) { set(boxTamper, v, null); }

  public static final Property sirenTamperTrouble = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getSirenTamperTrouble() { return (BStatusBoolean)get(sirenTamperTrouble); }
  public void setSirenTamperTrouble(BStatusBoolean v) { set(sirenTamperTrouble, v, null); }

  /**
   * Live flag from byte 1, bit 6; lowBatteryMemory is a separate property fed from byte 4, bit 2,
   * so the two may differ.
   */
  public static final Property lowBattery = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getLowBattery() { return (BStatusBoolean)get(lowBattery); }
  public void setLowBattery(BStatusBoolean v) { set(lowBattery, v, null); }

  /**
   * Byte 1, bit 7; acPowerOn is read independently from byte 4, bit 1, so both are stored as
   * reported rather than one being derived from the other.
   */
  public static final Property acFail = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getAcFail() { return (BStatusBoolean)get(acFail); }
  public void setAcFail(BStatusBoolean v) { set(acFail, v, null); }

  /**
   * First of the byte 2 group: the expander flags and auxComChannelFailure take bits 0 to 6 of
   * status byte 2. No property takes bit 7 of that byte.
   */
  public static final Property expanderBoxTamper = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getExpanderBoxTamper() { return (BStatusBoolean)get(expanderBoxTamper); }
  public void setExpanderBoxTamper(BStatusBoolean v) { set(expanderBoxTamper, v, null); }

  public static final Property expanderAcFailure = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getExpanderAcFailure() { return (BStatusBoolean)get(expanderAcFailure); }
  public void setExpanderAcFailure(BStatusBoolean v) { set(expanderAcFailure, v, null); }

  public static final Property expanderLowBattery = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getExpanderLowBattery() { return (BStatusBoolean)get(expanderLowBattery);}
  public void setExpanderLowBattery(BStatusBoolean v) { set(expanderLowBattery, v, null);}

  public static final Property expanderLossOfSupervision = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getExpanderLossOfSupervision() { return (BStatusBoolean)get(expanderLossOfSupervision);}
  public void setExpanderLossOfSupervision(BStatusBoolean v) { set(expanderLossOfSupervision, v, null);}

  public static final Property expanderAuxOutputOverCurrent = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getExpanderAuxOutputOverCurrent() { return (BStatusBoolean)get(expanderAuxOutputOverCurrent); }
  public void setExpanderAuxOutputOverCurrent(BStatusBoolean v) { set(expanderAuxOutputOverCurrent, v, null); }

  /**
   * Although it sits among the expander flags, this one is read from byte 2, bit 5, between
   * expanderAuxOutputOverCurrent (bit 4) and expanderBellFault (bit 6).
   */
  public static final Property auxComChannelFailure = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getAuxComChannelFailure() { return (BStatusBoolean)get(auxComChannelFailure); }
  public void setAuxComChannelFailure(BStatusBoolean v) { set(auxComChannelFailure, v, null); }

  public static final Property expanderBellFault = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getExpanderBellFault() { return (BStatusBoolean)get(expanderBellFault); }
  public void setExpanderBellFault(BStatusBoolean v) { set(expanderBellFault, v, null); }

  /**
   * First of the byte 3 group: sixDigitPinEnabled through busDeviceHasRequestedSniffMode take bits
   * 0 to 7 of status byte 3.
   */
  public static final Property sixDigitPinEnabled = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getSixDigitPinEnabled() { return (BStatusBoolean)get(sixDigitPinEnabled); }
  public void setSixDigitPinEnabled(BStatusBoolean v) { set(sixDigitPinEnabled, v, null); }

  public static final Property programmingTokenInUse = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getProgrammingTokenInUse() { return (BStatusBoolean)get(programmingTokenInUse); }
  public void setProgrammingTokenInUse(BStatusBoolean v) { set(programmingTokenInUse, v, null); }

  public static final Property pinRequiredForLocalDownload = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getPinRequiredForLocalDownload() { return (BStatusBoolean)get(pinRequiredForLocalDownload); }
  public void setPinRequiredForLocalDownload(BStatusBoolean v) { set(pinRequiredForLocalDownload, v, null); }

  public static final Property globalPulsingBuzzer = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getGlobalPulsingBuzzer() { return (BStatusBoolean)get(globalPulsingBuzzer); }
  public void setGlobalPulsingBuzzer(BStatusBoolean v) { set(globalPulsingBuzzer, v, null); }

  /**
   * Byte 3, bit 4; globalPulsingBuzzer (bit 3) and globalSteadySiren (bit 5) are neighbouring
   * bits, each mapped to its own property.
   */
  public static final Property globalSirenOn = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getGlobalSirenOn() { return (BStatusBoolean)get(globalSirenOn); }
  public void setGlobalSirenOn(BStatusBoolean v) { set(globalSirenOn, v, null); }

  public static final Property globalSteadySiren = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getGlobalSteadySiren() { return (BStatusBoolean)get(globalSteadySiren); }
  public void setGlobalSteadySiren(BStatusBoolean v) { set(globalSteadySiren, v, null); }

  public static final Property busDeviceHasLineSeized = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getBusDeviceHasLineSeized() { return (BStatusBoolean)get(busDeviceHasLineSeized); }
  public void setBusDeviceHasLineSeized(BStatusBoolean v) { set(busDeviceHasLineSeized, v, null); }

  public static final Property busDeviceHasRequestedSniffMode = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getBusDeviceHasRequestedSniffMode() { return (BStatusBoolean)get(busDeviceHasRequestedSniffMode); }
  public void setBusDeviceHasRequestedSniffMode(BStatusBoolean v) { set(busDeviceHasRequestedSniffMode, v, null); }

  /**
   * First of the byte 4 group: dynamicBatteryTest through timingAHighVoltageBatteryCharge take
   * bits 0 to 7 of status byte 4.
   */
  public static final Property dynamicBatteryTest = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getDynamicBatteryTest() { return (BStatusBoolean)get(dynamicBatteryTest); }
  public void setDynamicBatteryTest(BStatusBoolean v) { set(dynamicBatteryTest, v, null); }

  public static final Property acPowerOn = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getAcPowerOn() { return (BStatusBoolean)get(acPowerOn); }
  public void setAcPowerOn(BStatusBoolean v) { set(acPowerOn, v, null); }

  /**
   * Byte 4, bit 2, kept alongside the live lowBattery flag; groundFaultMemory at bit 3 likewise
   * pairs with groundFault from byte 1, bit 0.
   */
  public static final Property lowBatteryMemory = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getLowBatteryMemory() { return (BStatusBoolean)get(lowBatteryMemory); }
  public void setLowBatteryMemory(BStatusBoolean v) { set(lowBatteryMemory, v, null); }

  public static final Property groundFaultMemory = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getGroundFaultMemory() { return (BStatusBoolean)get(groundFaultMemory); }
  public void setGroundFaultMemory(BStatusBoolean v) { set(groundFaultMemory, v, null); }

  public static final Property fireAlarmVerificationBeingTimed = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getFireAlarmVerificationBeingTimed() { return (BStatusBoolean)get(fireAlarmVerificationBeingTimed); }
  public void setFireAlarmVerificationBeingTimed(BStatusBoolean v) { set(fireAlarmVerificationBeingTimed, v, null); }

  public static final Property smokePowerReset = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getSmokePowerReset() { return (BStatusBoolean)get(smokePowerReset); }
  public void setSmokePowerReset(BStatusBoolean v) { set(smokePowerReset, v, null); }

  public static final Property fiftyHzLinePowerDetected = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getFiftyHzLinePowerDetected() { return (BStatusBoolean)get(fiftyHzLinePowerDetected); }
  public void setFiftyHzLinePowerDetected(BStatusBoolean v) { set(fiftyHzLinePowerDetected, v, null); }

  public static final Property timingAHighVoltageBatteryCharge = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getTimingAHighVoltageBatteryCharge() { return (BStatusBoolean)get(timingAHighVoltageBatteryCharge); }
  public void setTimingAHighVoltageBatteryCharge(BStatusBoolean v) { set(timingAHighVoltageBatteryCharge, v, null); }

  //byte 6
  public static final Property communicationSinceLastAutotest = newProperty(0, new BStatusBoolean(false), null);
  /**
   * updateSystemStatus fills communicationSinceLastAutotest from bit 0 of status byte 5. The seven
   * properties that follow, through timingACancelWindow, take bits 1 to 7 of that same byte.
   */
  public BStatusBoolean getCommunicationSinceLastAutotest() { return (BStatusBoolean)get(communicationSinceLastAutotest); }
  public void setCommunicationSinceLastAutotest(BStatusBoolean v) { set(communicationSinceLastAutotest, v, null); }

  public static final Property powerUpDelayInProgress = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getPowerUpDelayInProgress() { return (BStatusBoolean)get(powerUpDelayInProgress); }
  public void setPowerUpDelayInProgress(BStatusBoolean v) { set(powerUpDelayInProgress, v, null); }

  public static final Property walkTestMode = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getWalkTestMode() { return (BStatusBoolean)get(walkTestMode); }
  public void setWalkTestMode(BStatusBoolean v) { set(walkTestMode, v, null); }

  /**
   * Byte 5, bit 3.
   */
  public static final Property lossOfSystemTime = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getLossOfSystemTime() { return (BStatusBoolean)get(lossOfSystemTime); }
  public void setLossOfSystemTime(BStatusBoolean v) { set(lossOfSystemTime, v, null); }

  public static final Property enrollRequested = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getEnrollRequested() { return (BStatusBoolean)get(enrollRequested); }
  public void setEnrollRequested(BStatusBoolean v) { set(enrollRequested, v, null); }

  public static final Property testFixtureMode = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getTestFixtureMode() { return (BStatusBoolean)get(testFixtureMode); }
  public void setTestFixtureMode(BStatusBoolean v) { set(testFixtureMode, v, null); }

  public static final Property controlShutdownMode = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getControlShutdownMode() { return (BStatusBoolean)get(controlShutdownMode); }
  public void setControlShutdownMode(BStatusBoolean v) { set(controlShutdownMode, v, null); }

  public static final Property timingACancelWindow = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getTimingACancelWindow() { return (BStatusBoolean)get(timingACancelWindow); }
  public void setTimingACancelWindow(BStatusBoolean v) { set(timingACancelWindow, v, null); }

  //byte 7
  public static final Property callBackInProgress = newProperty(0, new BStatusBoolean(false), null);
  /**
   * Set from bit 7 of status byte 6, the only bit of that byte that updateSystemStatus reads.
   */
  public BStatusBoolean getCallBackInProgress() { return (BStatusBoolean)get(callBackInProgress); }
  public void setCallBackInProgress(BStatusBoolean v) { set(callBackInProgress, v, null); }

  //byte 8
  public static final Property phoneLineFaulted = newProperty(0, new BStatusBoolean(false), null);
  /**
   * phoneLineFaulted through listenInTrigger take bits 0 to 7 of status byte 7, in declaration
   * order.
   */
  public BStatusBoolean getPhoneLineFaulted() { return (BStatusBoolean)get(phoneLineFaulted); }
  public void setPhoneLineFaulted(BStatusBoolean v) { set(phoneLineFaulted, v, null); }

  public static final Property voltagePresentInterruptActive = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getVoltagePresentInterruptActive() { return (BStatusBoolean)get(voltagePresentInterruptActive); }
  public void setVoltagePresentInterruptActive(BStatusBoolean v) { set(voltagePresentInterruptActive, v, null); }

  public static final Property housePhoneOffHook = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getHousePhoneOffHook() { return (BStatusBoolean)get(housePhoneOffHook); }
  public void setHousePhoneOffHook(BStatusBoolean v) { set(housePhoneOffHook, v, null); }

  public static final Property phoneLineMonitorEnabled = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getPhoneLineMonitorEnabled() { return (BStatusBoolean)get(phoneLineMonitorEnabled); }
  public void setPhoneLineMonitorEnabled(BStatusBoolean v) { set(phoneLineMonitorEnabled, v, null); }

  /**
   * Byte 7, bit 4; busDeviceHasRequestedSniffMode (byte 3, bit 7) is a distinct flag.
   */
  public static final Property sniffing = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getSniffing() { return (BStatusBoolean)get(sniffing); }
  public void setSniffing(BStatusBoolean v) { set(sniffing, v, null); }

  public static final Property lastReadWasOffHook = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getLastReadWasOffHook() { return (BStatusBoolean)get(lastReadWasOffHook); }
  public void setLastReadWasOffHook(BStatusBoolean v) { set(lastReadWasOffHook, v, null); }

  public static final Property listenInRequested = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getListenInRequested() { return (BStatusBoolean)get(listenInRequested); }
  public void setListenInRequested(BStatusBoolean v) { set(listenInRequested, v, null); }

  public static final Property listenInTrigger = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getListenInTrigger() { return (BStatusBoolean)get(listenInTrigger); }
  public void setListenInTrigger(BStatusBoolean v) { set(listenInTrigger, v, null); }

  //byte 9
  public static final Property validPartition1 = newProperty(0, new BStatusBoolean(false), null);
  /**
   * validPartition1 to validPartition8 take bits 0 to 7 of status byte 8, so partition n comes
   * from bit n-1. For example, a byte with only bits 0 and 2 set leaves validPartition1 and
   * validPartition3 true and the other six false.
   */
  public BStatusBoolean getValidPartition1() { return (BStatusBoolean)get(validPartition1);}
  public void setValidPartition1(BStatusBoolean v) { set(validPartition1, v, null);}

  public static final Property validPartition2 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition2() { return (BStatusBoolean)get(validPartition2);}
  public void setValidPartition2(BStatusBoolean v) { set(validPartition2, v, null);}

  public static final Property validPartition3 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition3() { return (BStatusBoolean)get(validPartition3);}
  public void setValidPartition3(BStatusBoolean v) { set(validPartition3, v, null);}

  public static final Property validPartition4 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition4() { return (BStatusBoolean)get(validPartition4);}
  public void setValidPartition4(BStatusBoolean v) { set(validPartition4, v, null);}

  public static final Property validPartition5 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition5() { return (BStatusBoolean)get(validPartition5);}
  public void setValidPartition5(BStatusBoolean v) { set(validPartition5, v, null);}

  public static final Property validPartition6 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition6() { return (BStatusBoolean)get(validPartition6);}
  public void setValidPartition6(BStatusBoolean v) { set(validPartition6, v, null);}

  public static final Property validPartition7 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition7() { return (BStatusBoolean)get(validPartition7);}
  public void setValidPartition7(BStatusBoolean v) { set(validPartition7, v, null);}

  public static final Property validPartition8 = newProperty(0, new BStatusBoolean(false), null);
  public BStatusBoolean getValidPartition8() { return (BStatusBoolean)get(validPartition8);}
  public void setValidPartition8(BStatusBoolean v) { set(validPartition8, v, null);}


  /**
   * Returns the static TYPE so the framework identifies instances as this class rather than as the
   * base component.
   */
  @Override
  public Type getType()
  {
    return TYPE;
  }

  /**
   * Resolved once when the class initialises. getType depends on it, so it must stay a static
   * field tied to this class.
   */
  public static final Type TYPE = Sys.loadType(BNx6SystemStatus.class);



  /**
   * Returns as soon as the work is queued; the properties change later, on whatever thread drains
   * the network's queue, not inside this call.
   */
  @Override
  public void update()
  {
    updateSystemStatus();
  }


  /**
   * Posts the status update asynchronously onto the network's queue.
   */
  final private void updateSystemStatus()
  {
    // Wrapping the fetch in a Runnable keeps the network read and all the property sets off the
    // caller's thread.
    Runnable r = new Runnable()
    {
      public final void run() { doUpdateSystemStatus(); }
    };

    // The network's queue decides when the task runs. Calling update() several times in a row
    // queues one fetch per call, and each fetch overwrites every flag again.
    getNetwork().postAsync(r);
  }

  /**
   * Fetches the system status from the network and applies it to the properties.
   */
  final private void doUpdateSystemStatus()
  {
    // Asks the helper for the current status over this component's network; the call happens on
    // the queued task, not on the thread that called update().
    SystemStatus status = Nx6Util.getSystemStatus(this.getNetwork());
    // If the helper yields null, the next method returns at once and every property keeps its last
    // value.
    updateSystemStatus(status);
  }


  public String toString(Context cx)
  {
    // Collects the names of the true flags; the result is built fresh on each call and nothing is
    // cached between calls.
    StringBuffer eventProps = new StringBuffer();
    // Walks every property the component has, so any BStatusBoolean property defined by
    // BNx6Component would appear in the list too, in the order the array gives.
    Property[] ps = getPropertiesArray();
    // Tracks whether a name has been written yet, so that commas go only between names.
    boolean first = true;
    // Properties of any other type are skipped by the type check, so only boolean status values
    // can reach the cast below.
    for(int i = 0; i < ps.length; i++)
      if(ps[i].getType().is(BStatusBoolean.TYPE)) // only bool
      {
        // The cast cannot fail here, because the type check just above admitted only
        // BStatusBoolean values.
        BStatusBoolean b = (BStatusBoolean)get(ps[i]);
        // Only the boolean value decides inclusion; the status carried with it is not looked at.
        if(b.getBoolean()) // only true
        {
          // Puts a comma before every name except the first. With lineSeizure and acPowerOn true
          // and all else false, the result is "lineSeizure,acPowerOn".
          if (!first)
            eventProps.append(",");
          eventProps.append(ps[i].getName());
          first = false;
        }
      }
    // With no flag true, the result is an empty string, which the trace in updateSystemStatus then
    // prints after the header line.
    return eventProps.toString();

  }

  /** Updates the system status properties to the values denoted in the passed in status object
   */
  public void updateSystemStatus(SystemStatus s)
  {
    // A null status leaves all properties unchanged and skips updateProxies and the trace, so
    // callers never see a partly cleared state.
    if (s == null) return;
    // byte 0
    setLineSeizure(new BStatusBoolean(s.isBitActive(0, 0)));
    // The first argument of isBitActive selects the status byte and the second the bit within it.
    // Each setter receives a new BStatusBoolean built from that bit, so every call rewrites every
    // mapped property whether or not its value changed.
    setOffHook(new BStatusBoolean(s.isBitActive(0, 1)));
    setInitialHandshakeRcvd(new BStatusBoolean(s.isBitActive(0, 2)));
    setDownloadInProgress(new BStatusBoolean(s.isBitActive(0, 3)));
    setDialerDelayInProgress(new BStatusBoolean(s.isBitActive(0, 4)));
    setUsingBackupPhone(new BStatusBoolean(s.isBitActive(0, 5)));
    setListenInActive(new BStatusBoolean(s.isBitActive(0, 6)));
    setTwoWayLockout(new BStatusBoolean(s.isBitActive(0, 7)));

    // byte 1
    setGroundFault(new BStatusBoolean(s.isBitActive(1,0)));
    // Byte 1, bits 1 to 7 in order, continuing from groundFault at bit 0.
    setPhoneFault(new BStatusBoolean(s.isBitActive(1,1)));
    setFailToCommunicate(new BStatusBoolean(s.isBitActive(1,2)));
    setFuseFault(new BStatusBoolean(s.isBitActive(1,3)));
    setBoxTamper(new BStatusBoolean(s.isBitActive(1,4)));
    setSirenTamperTrouble(new BStatusBoolean(s.isBitActive(1,5)));
    setLowBattery(new BStatusBoolean(s.isBitActive(1,6)));
    setAcFail(new BStatusBoolean(s.isBitActive(1,7)));
    // byte 2

    setExpanderBoxTamper(new BStatusBoolean(s.isBitActive(2,0)));
    // Byte 2, bits 1 to 6; the group stops at expanderBellFault, so a bit 7 in this byte is
    // ignored.
    setExpanderAcFailure(new BStatusBoolean(s.isBitActive(2,1)));
    setExpanderLowBattery(new BStatusBoolean(s.isBitActive(2,2)));
    setExpanderLossOfSupervision(new BStatusBoolean(s.isBitActive(2,3)));
    setExpanderAuxOutputOverCurrent(new BStatusBoolean(s.isBitActive(2,4)));
    setAuxComChannelFailure(new BStatusBoolean(s.isBitActive(2,5)));
    setExpanderBellFault(new BStatusBoolean(s.isBitActive(2,6)));

    // byte 3
    setSixDigitPinEnabled(new BStatusBoolean(s.isBitActive(3,0)));
    // Byte 3, bits 1 to 7, continuing from sixDigitPinEnabled at bit 0.
    setProgrammingTokenInUse(new BStatusBoolean(s.isBitActive(3,1)));
    setPinRequiredForLocalDownload(new BStatusBoolean(s.isBitActive(3,2)));
    setGlobalPulsingBuzzer(new BStatusBoolean(s.isBitActive(3,3)));
    setGlobalSirenOn(new BStatusBoolean(s.isBitActive(3,4)));
    setGlobalSteadySiren(new BStatusBoolean(s.isBitActive(3,5)));
    setBusDeviceHasLineSeized(new BStatusBoolean(s.isBitActive(3,6)));
    setBusDeviceHasRequestedSniffMode(new BStatusBoolean(s.isBitActive(3,7)));
    // byte 4
    setDynamicBatteryTest(new BStatusBoolean(s.isBitActive(4,0)));
    // Byte 4, bits 1 to 7, continuing from dynamicBatteryTest at bit 0.
    setAcPowerOn(new BStatusBoolean(s.isBitActive(4,1)));
    setLowBatteryMemory(new BStatusBoolean(s.isBitActive(4,2)));
    setGroundFaultMemory(new BStatusBoolean(s.isBitActive(4,3)));
    setFireAlarmVerificationBeingTimed(new BStatusBoolean(s.isBitActive(4,4)));
    setSmokePowerReset(new BStatusBoolean(s.isBitActive(4,5)));
    setFiftyHzLinePowerDetected(new BStatusBoolean(s.isBitActive(4,6)));
    setTimingAHighVoltageBatteryCharge(new BStatusBoolean(s.isBitActive(4,7)));
    // byte 5
    setCommunicationSinceLastAutotest(new BStatusBoolean(s.isBitActive(5,0)));
    // Byte 5, bits 1 to 7, continuing from communicationSinceLastAutotest at bit 0. A few of these
    // calls put a space after the comma, which has no effect on the value.
    setPowerUpDelayInProgress(new BStatusBoolean(s.isBitActive(5,1)));
    setWalkTestMode(new BStatusBoolean(s.isBitActive(5, 2)));
    setLossOfSystemTime(new BStatusBoolean(s.isBitActive(5, 3)));
    setEnrollRequested(new BStatusBoolean(s.isBitActive(5,4)));
    setTestFixtureMode(new BStatusBoolean(s.isBitActive(5,5)));
    setControlShutdownMode(new BStatusBoolean(s.isBitActive(5, 6)));
    setTimingACancelWindow(new BStatusBoolean(s.isBitActive(5, 7)));
    // byte 6
    setCallBackInProgress(new BStatusBoolean(s.isBitActive(6, 7)));
    // byte 7
    setPhoneLineFaulted(new BStatusBoolean(s.isBitActive(7,0)));
    // Byte 7, bits 1 to 7, continuing from phoneLineFaulted at bit 0. Byte 6 contributes only its
    // bit 7, to callBackInProgress, on the line above.
    setVoltagePresentInterruptActive(new BStatusBoolean(s.isBitActive(7,1)));
    setHousePhoneOffHook(new BStatusBoolean(s.isBitActive(7,2)));
    setPhoneLineMonitorEnabled(new BStatusBoolean(s.isBitActive(7,3)));
    setSniffing(new BStatusBoolean(s.isBitActive(7, 4)));
    setLastReadWasOffHook(new BStatusBoolean(s.isBitActive(7, 5)));
    setListenInRequested(new BStatusBoolean(s.isBitActive(7,6)));
    setListenInTrigger(new BStatusBoolean(s.isBitActive(7,7)));
    // byte 8
    setValidPartition1(new BStatusBoolean(s.isBitActive(8,0)));
    // Byte 8, bits 1 to 7, for partitions 2 to 8, continuing from validPartition1 at bit 0.
    setValidPartition2(new BStatusBoolean(s.isBitActive(8, 1)));
    setValidPartition3(new BStatusBoolean(s.isBitActive(8,2)));
    setValidPartition4(new BStatusBoolean(s.isBitActive(8,3)));
    setValidPartition5(new BStatusBoolean(s.isBitActive(8, 4)));
    setValidPartition6(new BStatusBoolean(s.isBitActive(8,5)));
    setValidPartition7(new BStatusBoolean(s.isBitActive(8,6)));
    setValidPartition8(new BStatusBoolean(s.isBitActive(8,7)));

    // Called once, only after every property holds its new value, so whatever it does sees the
    // full new snapshot rather than a mix of old and new. Afterwards, when the log's trace level
    // is on, the display name and the toString list of true flags are printed to standard output.
    updateProxies();

    // Trace output of the active status properties
    if (log().isTraceOn())
      System.out.println("update " + getDisplayName(null) + ":\n" + toString(null));

  }
}
