/*
 * Mirrors the status of one numbered partition as a set of BStatusBoolean properties on a Niagara
 * component. A refresh starts either from update() or from a change to the partition number while
 * the component runs, and is posted asynchronously to the network. The posted task fetches a
 * PartitionStatus through Nx6Util and hands it to updatePartition(PartitionStatus), which rewrites
 * every flag from the status and then refreshes proxies. toString(Context) reads the same flags
 * back as a list of the names that are true. The partition number is the only state the query
 * depends on, and no query is made while it is zero or negative.
 */
package com.tridium.nx584.datatypes;

import com.tridium.nx584.messages.PartitionStatus;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each flag property starts as a false BStatusBoolean and is written in this class only by
 * updatePartition(PartitionStatus). The partition number starts at -1, which keeps queries off
 * until a positive number is set.
 */
public class BNx6Partition
  extends BNx6Component
{
  // Simple property definitions.
  public static final Property partitionNumber = newProperty(0,
    -1, null);

  // Status flags of the partition
  public static final Property fireTrouble = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property fire = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property pulsingBuzzer = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property tlmFaultMemory = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property armed = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property instant = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property previousAlarm = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property sirenOn = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property steadySirenOn = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property alarmMemory = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property tamper = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property cancelCommandEntered = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property codeEntered = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property cancelPending = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property silentExitEnabled = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property entryguard = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property chimeModeOn = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property entry = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property delayExpirationWarning = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property exit1 = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property exit2 = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property ledExtinguish = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property crossTiming = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property recentClosingBeingTimed = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property exitErrorTriggered = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property autoHomeInhibited = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property sensorLowBattery = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property sensorLostSupervision = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property zoneBypassed = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property forceArmTriggeredByAutoArm = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property readyToArm = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property readyToForceArm = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property validPinAccepted = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property chimeOn = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property errorBeep = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property toneOn = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property entry1 = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property openPeriod = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property alarmSentUsingPhoneNumber1 = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property alarmSentUsingPhoneNumber2 = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property alarmSentUsingPhoneNumber3 = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property cancelReportIsInTheStack = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property keyswitchArmed = newProperty(0,
    new BStatusBoolean(false), null);
  public static final Property delayTripInProgress = newProperty(0,
    new BStatusBoolean(false), null);

  /**
   * Read by updatePartition() and doUpdatePartition() for every query; values of zero or below,
   * including the default -1, make updatePartition() return without posting anything.
   */
  public int    getPartitionNumber()              { return getInt(partitionNumber); }
  /**
   * Setting this while the component runs reaches changed(), which posts a fresh query for the new
   * number.
   */
  public void   setPartitionNumber(int v)         { setInt(partitionNumber, v, null); }

  /**
   * Each flag getter casts the stored value to BStatusBoolean. The flag properties have
   * BStatusBoolean defaults and updatePartition(PartitionStatus) only stores BStatusBoolean, so
   * the cast holds for values written by this class.
   */
  public BStatusBoolean getFireTrouble()          { return (BStatusBoolean)(get(fireTrouble)); }
  public void setFireTrouble(BStatusBoolean v)    { set(fireTrouble, v, null); }

  public BStatusBoolean getFire()                 { return (BStatusBoolean)(get(fire)); }
  public void setFire(BStatusBoolean v)           { set(fire, v, null); }

  public BStatusBoolean getPulsingBuzzer()            { return (BStatusBoolean)(get(pulsingBuzzer)); }
  public void setPulsingBuzzer(BStatusBoolean v)      { set(pulsingBuzzer, v, null); }

  public BStatusBoolean getTlmFaultMemory()           { return (BStatusBoolean)(get(tlmFaultMemory)); }
  public void setTlmFaultMemory(BStatusBoolean v)     { set(tlmFaultMemory, v, null); }

  public BStatusBoolean getArmed()                    { return (BStatusBoolean)(get(armed)); }
  public void setArmed(BStatusBoolean v)              { set(armed, v, null); }

  public BStatusBoolean getInstant()                  { return (BStatusBoolean)(get(instant)); }
  public void setInstant(BStatusBoolean v)            { set(instant, v, null); }

  public BStatusBoolean getPreviousAlarm()            { return (BStatusBoolean)(get(previousAlarm)); }
  public void setPreviousAlarm(BStatusBoolean v)      { set(previousAlarm, v, null); }

  public BStatusBoolean getSirenOn()                  { return (BStatusBoolean)(get(sirenOn)); }
  public void setSirenOn(BStatusBoolean v)            { set(sirenOn, v, null); }

  public BStatusBoolean getSteadySirenOn()            { return (BStatusBoolean)(get(steadySirenOn)); }
  public void setSteadySirenOn(BStatusBoolean v)      { set(steadySirenOn, v, null); }

  public BStatusBoolean getAlarmMemory()              { return (BStatusBoolean)(get(alarmMemory)); }
  public void setAlarmMemory(BStatusBoolean v)        { set(alarmMemory, v, null); }

  public BStatusBoolean getTamper()                   { return (BStatusBoolean)(get(tamper)); }
  public void setTamper(BStatusBoolean v)             { set(tamper, v, null); }

  public BStatusBoolean getCancelCommandEntered()     { return (BStatusBoolean)(get(cancelCommandEntered)); }
  public void setCancelCommandEntered(BStatusBoolean v) { set(cancelCommandEntered, v, null); }

  public BStatusBoolean getCodeEntered()              { return (BStatusBoolean)(get(codeEntered)); }
  public void setCodeEntered(BStatusBoolean v)        { set(codeEntered, v, null); }

  public BStatusBoolean getCancelPending()            { return (BStatusBoolean)(get(cancelPending)); }
  public void setCancelPending(BStatusBoolean v)      { set(cancelPending, v, null); }

  public BStatusBoolean getSilentExitEnabled()        { return (BStatusBoolean)(get(silentExitEnabled)); }
  public void setSilentExitEnabled(BStatusBoolean v)  { set(silentExitEnabled, v, null); }

  public BStatusBoolean getEntryguard()               { return (BStatusBoolean)(get(entryguard)); }
  public void setEntryguard(BStatusBoolean v)         { set(entryguard, v, null); }

  public BStatusBoolean getChimeModeOn()              { return (BStatusBoolean)(get(chimeModeOn)); }
  public void setChimeModeOn(BStatusBoolean v)        { set(chimeModeOn, v, null); }

  public BStatusBoolean getEntry()                    { return (BStatusBoolean)(get(entry)); }
  public void setEntry(BStatusBoolean v)              { set(entry, v, null); }

  public BStatusBoolean getDelayExpirationWarning()   { return (BStatusBoolean)(get(delayExpirationWarning)); }
  public void setDelayExpirationWarning(BStatusBoolean v){ set(delayExpirationWarning, v, null); }

  public BStatusBoolean getExit1()                    { return (BStatusBoolean)(get(exit1)); }
  public void setExit1(BStatusBoolean v)              { set(exit1, v, null); }

  public BStatusBoolean getExit2()                    { return (BStatusBoolean)(get(exit2)); }
  public void setExit2(BStatusBoolean v)              { set(exit2, v, null); }

  public BStatusBoolean getLedExtinguish()            { return (BStatusBoolean)(get(ledExtinguish)); }
  public void setLedExtinguish(BStatusBoolean v)      { set(ledExtinguish, v, null); }

  public BStatusBoolean getCrossTiming()              { return (BStatusBoolean)(get(crossTiming)); }
  public void setCrossTiming(BStatusBoolean v)        { set(crossTiming, v, null); }

  public BStatusBoolean getRecentClosingBeingTimed()  { return (BStatusBoolean)(get(recentClosingBeingTimed)); }
  public void setRecentClosingBeingTimed(BStatusBoolean v){ set(recentClosingBeingTimed, v, null); }

  public BStatusBoolean getExitErrorTriggered()       { return (BStatusBoolean)(get(exitErrorTriggered)); }
  public void setExitErrorTriggered(BStatusBoolean v) { set(exitErrorTriggered, v, null); }

  public BStatusBoolean getAutoHomeInhibited()        { return (BStatusBoolean)(get(autoHomeInhibited)); }
  public void setAutoHomeInhibited(BStatusBoolean v)  { set(autoHomeInhibited, v, null); }

  public BStatusBoolean getSensorLowBattery()         { return (BStatusBoolean)(get(sensorLowBattery)); }
  public void setSensorLowBattery(BStatusBoolean v)   { set(sensorLowBattery, v, null); }

  public BStatusBoolean getSensorLostSupervision()    { return (BStatusBoolean)(get(sensorLostSupervision)); }
  public void setSensorLostSupervision(BStatusBoolean v){ set(sensorLostSupervision, v, null); }

  public BStatusBoolean getZoneBypassed()             { return (BStatusBoolean)(get(zoneBypassed)); }
  public void setZoneBypassed(BStatusBoolean v)       { set(zoneBypassed, v, null); }

  public BStatusBoolean getForceArmTriggeredByAutoArm()   { return (BStatusBoolean)(get(forceArmTriggeredByAutoArm)); }
  public void setForceArmTriggeredByAutoArm(BStatusBoolean v){ set(forceArmTriggeredByAutoArm, v, null); }

  public BStatusBoolean getReadyToArm()               { return (BStatusBoolean)(get(readyToArm)); }
  public void setReadyToArm(BStatusBoolean v)         { set(readyToArm, v, null); }

  public BStatusBoolean getReadyToForceArm()          { return (BStatusBoolean)(get(readyToForceArm)); }
  public void setReadyToForceArm(BStatusBoolean v)    { set(readyToForceArm, v, null); }

  public BStatusBoolean getValidPinAccepted()         { return (BStatusBoolean)(get(validPinAccepted)); }
  public void setValidPinAccepted(BStatusBoolean v)   { set(validPinAccepted, v, null); }

  public BStatusBoolean getChimeOn()                  { return (BStatusBoolean)(get(chimeOn)); }
  public void setChimeOn(BStatusBoolean v)            { set(chimeOn, v, null); }

  public BStatusBoolean getErrorBeep()                { return (BStatusBoolean)(get(errorBeep)); }
  public void setErrorBeep(BStatusBoolean v)          { set(errorBeep, v, null); }

  public BStatusBoolean getToneOn()                   { return (BStatusBoolean)(get(toneOn)); }
  public void setToneOn(BStatusBoolean v)             { set(toneOn, v, null); }

  public BStatusBoolean getEntry1()                   { return (BStatusBoolean)(get(entry1)); }
  public void setEntry1(BStatusBoolean v)             { set(entry1, v, null); }

  public BStatusBoolean getOpenPeriod()               { return (BStatusBoolean)(get(openPeriod)); }
  public void setOpenPeriod(BStatusBoolean v)         { set(openPeriod, v, null); }

  public BStatusBoolean getAlarmSentUsingPhoneNumber1()   { return (BStatusBoolean)(get(alarmSentUsingPhoneNumber1)); }
  public void setAlarmSentUsingPhoneNumber1(BStatusBoolean v){ set(alarmSentUsingPhoneNumber1, v, null); }

  public BStatusBoolean getAlarmSentUsingPhoneNumber2()   { return (BStatusBoolean)(get(alarmSentUsingPhoneNumber2)); }
  public void setAlarmSentUsingPhoneNumber2(BStatusBoolean v){ set(alarmSentUsingPhoneNumber2, v, null); }

  public BStatusBoolean getAlarmSentUsingPhoneNumber3()   { return (BStatusBoolean)(get(alarmSentUsingPhoneNumber3)); }
  public void setAlarmSentUsingPhoneNumber3(BStatusBoolean v){ set(alarmSentUsingPhoneNumber3, v, null); }

  public BStatusBoolean getCancelReportIsInTheStack() { return (BStatusBoolean)(get(cancelReportIsInTheStack)); }
  public void setCancelReportIsInTheStack(BStatusBoolean v) { set(cancelReportIsInTheStack, v, null); }

  public BStatusBoolean getKeyswitchArmed()           { return (BStatusBoolean)(get(keyswitchArmed)); }
  public void setKeyswitchArmed(BStatusBoolean v)     { set(keyswitchArmed, v, null); }

  public BStatusBoolean getDelayTripInProgress()      { return (BStatusBoolean)(get(delayTripInProgress)); }
  public void setDelayTripInProgress(BStatusBoolean v)  { set(delayTripInProgress, v, null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Type handle for this class; getType() returns it.
   */
  public static final Type TYPE = Sys.loadType(BNx6Partition.class);

//////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////

  public BNx6Partition()
  {
  }

  /**
   * Only stores the number; while the new component is not running, changed() stops at its
   * isRunning() check, so the first query comes from update() or a later number change.
   */
  public BNx6Partition(int partitionNumber)
  {
    setPartitionNumber(partitionNumber);
  }

  /**
   * Re-reads the partition status through the same asynchronous path used on a number change, and
   * does nothing while the number is not positive.
   */
  public void update()
  {
    updatePartition();
  }

  /**
   * The superclass sees the change first. While stopped nothing else happens; while running, a
   * change to partitionNumber posts a new query, and any change refreshes proxies.
   */
  public void changed(Property property, Context context)
  {
    super.changed(property, context);
    if (!isRunning())
      return;
    if (property == partitionNumber)
      updatePartition();

    // Runs for every property, not only partitionNumber, so flag changes also reach proxies.
    updateProxies();
  }

  /**
   * Guards against an unset or invalid number, then queues doUpdatePartition() on the network so
   * the caller does not wait for the query.
   */
  private final void updatePartition()
  {
    // A freshly created partition still holding -1, or one set to 0, stops here and never queries.
    if (getPartitionNumber() <= 0)
      return;

    Runnable updateRunnable = new Runnable()
    {
      public final void run()
      {
        doUpdatePartition();
      }
    };
    // The runnable calls getPartitionNumber() when it runs, not when posted, so if the number
    // changes in between, the newer number is the one queried.
    getNetwork().postAsync(updateRunnable);
  }

  private final void doUpdatePartition()
  {
    // getNetwork() supplies the network to query and getPartitionNumber() selects the partition;
    // both are read at run time.
    PartitionStatus status = Nx6Util.getPartitionStatus(getNetwork(), getPartitionNumber());
    // If no status comes back as null, updatePartition(PartitionStatus) returns early and all
    // flags keep their last values.
    updatePartition(status);
  }

  /**
   * Comma-separated names of all status flags that are currently true.
   */
  public String toString(Context context)
  {
    StringBuffer str = new StringBuffer();
    Property[] properties = this.getPropertiesArray();
    // True until the first name is written, so a comma goes before every name but the first.
    boolean comma = true;
    for(int i=0; i<properties.length; i++)
    {
      // Only properties whose type is BStatusBoolean count, so partitionNumber, an int, is never
      // listed; names appear in the order getPropertiesArray() returns them.
      if(properties[i].getType().is(BStatusBoolean.TYPE))
      {
        BStatusBoolean value = (BStatusBoolean)this.get(properties[i]);
        // getBoolean() reads only the boolean part; the status carried by the BStatusBoolean does
        // not affect the list.
        if(value.getBoolean())
        {
          if(!comma) str.append(",");
          comma = false;
          // With only armed and readyToArm true, the loop writes armed, then a comma and
          // readyToArm, giving armed,readyToArm; with no flag true the result holds no names.
          str.append(properties[i].getName());
        }
      }
    }
    return str.toString();
  }

  /**
   * Copies one PartitionStatus into all the flags. Each isBitActive call takes a pair of numbers:
   * the first runs from 0 to 5 and groups the flags, the second runs from 0 to 7 within a group.
   * Every flag is rewritten on each call, so a flag that is no longer active in the status turns
   * false here.
   */
  public void updatePartition(PartitionStatus status)
  {
    // A null status leaves every flag at its last value instead of clearing them, and skips the
    // proxy refresh and trace output below.
    if(status == null) return;

    // Group 0 uses positions 1 to 4, 6 and 7; positions 0 and 5 feed no property.
    setFireTrouble(new BStatusBoolean(status.isBitActive(0, 1)));
    setFire(new BStatusBoolean(status.isBitActive(0, 2)));
    setPulsingBuzzer(new BStatusBoolean(status.isBitActive(0, 3)));
    setTlmFaultMemory(new BStatusBoolean(status.isBitActive(0, 4)));
    setArmed(new BStatusBoolean(status.isBitActive(0, 6)));
    setInstant(new BStatusBoolean(status.isBitActive(0, 7)));
    
    // Group 1 uses all eight positions, 0 through 7, in property order from previousAlarm to
    // cancelPending.
    setPreviousAlarm(new BStatusBoolean(status.isBitActive(1, 0)));
    setSirenOn(new BStatusBoolean(status.isBitActive(1, 1)));
    setSteadySirenOn(new BStatusBoolean(status.isBitActive(1, 2)));
    setAlarmMemory(new BStatusBoolean(status.isBitActive(1, 3)));
    setTamper(new BStatusBoolean(status.isBitActive(1, 4)));
    setCancelCommandEntered(new BStatusBoolean(status.isBitActive(1, 5)));
    setCodeEntered(new BStatusBoolean(status.isBitActive(1, 6)));
    setCancelPending(new BStatusBoolean(status.isBitActive(1, 7)));
    
    // Group 2 starts at position 1; position 0 is not read.
    setSilentExitEnabled(new BStatusBoolean(status.isBitActive(2, 1)));
    setEntryguard(new BStatusBoolean(status.isBitActive(2, 2)));
    setChimeModeOn(new BStatusBoolean(status.isBitActive(2, 3)));
    setEntry(new BStatusBoolean(status.isBitActive(2, 4)));
    setDelayExpirationWarning(new BStatusBoolean(status.isBitActive(2, 5)));
    setExit1(new BStatusBoolean(status.isBitActive(2, 6)));
    setExit2(new BStatusBoolean(status.isBitActive(2, 7)));
    
    // Group 3 does not read position 3, so exitErrorTriggered comes from position 4 and the last
    // three flags from 5 to 7.
    setLedExtinguish(new BStatusBoolean(status.isBitActive(3, 0)));
    setCrossTiming(new BStatusBoolean(status.isBitActive(3, 1)));
    setRecentClosingBeingTimed(new BStatusBoolean(status.isBitActive(3, 2)));
    setExitErrorTriggered(new BStatusBoolean(status.isBitActive(3, 4)));
    setAutoHomeInhibited(new BStatusBoolean(status.isBitActive(3, 5)));
    setSensorLowBattery(new BStatusBoolean(status.isBitActive(3, 6)));
    setSensorLostSupervision(new BStatusBoolean(status.isBitActive(3, 7)));
    
    // Groups 4 and 5 each use all eight positions, 0 through 7.
    setZoneBypassed(new BStatusBoolean(status.isBitActive(4, 0)));
    setForceArmTriggeredByAutoArm(new BStatusBoolean(status.isBitActive(4, 1)));
    setReadyToArm(new BStatusBoolean(status.isBitActive(4, 2)));
    setReadyToForceArm(new BStatusBoolean(status.isBitActive(4, 3)));
    setValidPinAccepted(new BStatusBoolean(status.isBitActive(4, 4)));
    setChimeOn(new BStatusBoolean(status.isBitActive(4, 5)));
    setErrorBeep(new BStatusBoolean(status.isBitActive(4, 6)));
    setToneOn(new BStatusBoolean(status.isBitActive(4, 7)));
    
    setEntry1(new BStatusBoolean(status.isBitActive(5, 0)));
    setOpenPeriod(new BStatusBoolean(status.isBitActive(5, 1)));
    setAlarmSentUsingPhoneNumber1(new BStatusBoolean(status.isBitActive(5, 2)));
    setAlarmSentUsingPhoneNumber2(new BStatusBoolean(status.isBitActive(5, 3)));
    setAlarmSentUsingPhoneNumber3(new BStatusBoolean(status.isBitActive(5, 4)));
    setCancelReportIsInTheStack(new BStatusBoolean(status.isBitActive(5, 5)));
    setKeyswitchArmed(new BStatusBoolean(status.isBitActive(5, 6)));
    setDelayTripInProgress(new BStatusBoolean(status.isBitActive(5, 7)));

    // One more proxy refresh after all flags are written, so proxies see the complete set from
    // this status.
    updateProxies();
    // With trace logging on, prints to standard output the word update, the display name and a
    // colon, then on the next line the toString list of true flags, for example armed,readyToArm.
    if(this.log().isTraceOn())
    {
      System.out.println("update "+getDisplayName(null)+":\n"+toString(null));
    }
  }
}
