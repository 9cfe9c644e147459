/*
 * Mirrors one zone's status bits into a Niagara component whose boolean properties are filled from
 * a ZoneStatus message. Calling update(), or changing zoneNumber while the component is running,
 * reaches the private updateZone(). That method skips zone numbers of zero or less. Otherwise it
 * posts a task to the network, and the task fetches the status through Nx6Util.getZoneStatus and
 * passes it to updateZone(ZoneStatus). That method maps fixed register and bit indices onto the
 * properties and then calls updateProxies(), which changed() also calls for every property change
 * while running. toString(Context) lists the names of the properties that are currently true.
 */
package com.tridium.nx584.datatypes;

import com.tridium.nx584.messages.ZoneStatus;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNx6Zone represents the status of a single zone.
 * When running, the zone status is read from the network and
 * then pushed to all its associated proxies.
 */
public class BNx6Zone
  extends BNx6Component
{
  /**
   * The no-argument constructor keeps zoneNumber at its default of -1, so updateZone() does
   * nothing until a positive number is set.
   */
  public BNx6Zone()
  {
  }

  public BNx6Zone(int zone)
  {
    // The number goes through the property setter, so the zone is only polled if this value is
    // greater than zero, per the check in updateZone().
    setZoneNumber(zone);
  }

  /**
   * zoneNumber defaults to -1, the second argument to newProperty, and updateZone() treats any
   * value of 0 or less as unassigned.
   */
  public int getZoneNumber() { return getInt(zoneNumber); }
  /**
   * When the component is running, a new value set here reaches changed(), which schedules a fresh
   * status read for that number.
   */
  public void setZoneNumber(int zone) { setInt(zoneNumber, zone, null); }
  /** Public slot "zoneNumber" of type "int"*/
  public static final Property zoneNumber = newProperty(0, -1, null);

////////////////////////////////////////////////////////////////
// BStatusBooleans - 1st register
//
  public BStatusBoolean getPartition1Enable() { return (BStatusBoolean)get(partition1Enable); }
  /**
   * These eight come from register 0: updateZone(ZoneStatus) fills partition1Enable from bit 0 up
   * to partition8Enable from bit 7. Like every status boolean in this class, they start false
   * until the first read.
   */
  public void setPartition1Enable(BStatusBoolean val) { set(partition1Enable, val, null); }
  /** Public slot "partition1Enable" of type "BStatusBoolean"*/
  public static final Property partition1Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition2Enable() { return (BStatusBoolean)get(partition2Enable); }
  public void setPartition2Enable(BStatusBoolean val) { set(partition2Enable, val, null); }
  /** Public slot "partition2Enable" of type "BStatusBoolean"*/
  public static final Property partition2Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition3Enable() { return (BStatusBoolean)get(partition3Enable); }
  public void setPartition3Enable(BStatusBoolean val) { set(partition3Enable, val, null); }
  /** Public slot "partition3Enable" of type "BStatusBoolean"*/
  public static final Property partition3Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition4Enable() { return (BStatusBoolean)get(partition4Enable); }
  public void setPartition4Enable(BStatusBoolean val) { set(partition4Enable, val, null); }
  /** Public slot "partition4Enable" of type "BStatusBoolean"*/
  public static final Property partition4Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition5Enable() { return (BStatusBoolean)get(partition5Enable); }
  public void setPartition5Enable(BStatusBoolean val) { set(partition5Enable, val, null); }
  /** Public slot "partition5Enable" of type "BStatusBoolean"*/
  public static final Property partition5Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition6Enable() { return (BStatusBoolean)get(partition6Enable); }
  public void setPartition6Enable(BStatusBoolean val) { set(partition6Enable, val, null); }
  /** Public slot "partition6Enable" of type "BStatusBoolean"*/
  public static final Property partition6Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition7Enable() { return (BStatusBoolean)get(partition7Enable); }
  public void setPartition7Enable(BStatusBoolean val) { set(partition7Enable, val, null); }
  /** Public slot "partition7Enable" of type "BStatusBoolean"*/
  public static final Property partition7Enable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getPartition8Enable() { return (BStatusBoolean)get(partition8Enable); }
  public void setPartition8Enable(BStatusBoolean val) { set(partition8Enable, val, null); }
  /** Public slot "partition8Enable" of type "BStatusBoolean"*/
  public static final Property partition8Enable = newProperty(0, new BStatusBoolean(false), null);

////////////////////////////////////////////////////////////////
// BStatusBooleans - 2nd register
//
  public BStatusBoolean getFire() { return (BStatusBoolean)get(fire); }
  /**
   * These come from register 1, bits 0 to 7 in declaration order, so fire is bit 0 and localOnly
   * is bit 7.
   */
  public void setFire(BStatusBoolean val) { set(fire, val, null); }
  /** Public slot "fire" of type "BStatusBoolean"*/
  public static final Property fire = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getTwentyFourHour() { return (BStatusBoolean)get(twentyFourHour); }
  public void setTwentyFourHour(BStatusBoolean val) { set(twentyFourHour, val, null); }
  /** Public slot "twentyFourHour" of type "BStatusBoolean"*/
  public static final Property twentyFourHour = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getKeySwitch() { return (BStatusBoolean)get(keySwitch); }
  public void setKeySwitch(BStatusBoolean val) { set(keySwitch, val, null); }
  /** Public slot "keySwitch" of type "BStatusBoolean"*/
  public static final Property keySwitch = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getFollower() { return (BStatusBoolean)get(follower); }
  public void setFollower(BStatusBoolean val) { set(follower, val, null); }
  /** Public slot "follower" of type "BStatusBoolean"*/
  public static final Property follower = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getEntryExitDelay1() { return (BStatusBoolean)get(entryExitDelay1); }
  public void setEntryExitDelay1(BStatusBoolean val) { set(entryExitDelay1, val, null); }
  /** Public slot "entryExitDelay1" of type "BStatusBoolean"*/
  public static final Property entryExitDelay1 = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getEntryExitDelay2() { return (BStatusBoolean)get(entryExitDelay2); }
  public void setEntryExitDelay2(BStatusBoolean val) { set(entryExitDelay2, val, null); }
  /** Public slot "entryExitDelay2" of type "BStatusBoolean"*/
  public static final Property entryExitDelay2 = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getInterior() { return(BStatusBoolean)get(interior); }
  public void setInterior(BStatusBoolean val) { set(interior, val, null); }
  /** Public slot "interior" of type "BStatusBoolean"*/
  public static final Property interior = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getLocalOnly() { return (BStatusBoolean)get(localOnly); }
  public void setLocalOnly(BStatusBoolean val) { set(localOnly, val, null); }
  /** Public slot "localOnly" of type "BStatusBoolean"*/
  public static final Property localOnly = newProperty(0, new BStatusBoolean(false), null);

////////////////////////////////////////////////////////////////
// BStatusBooleans - 3rd register
//
  public BStatusBoolean getKeypadSounder() { return (BStatusBoolean)get(keypadSounder); }
  /**
   * These come from register 2, bits 0 to 7: keypadSounder is bit 0 and entryGuard is bit 7.
   */
  public void setKeypadSounder(BStatusBoolean val) { set(keypadSounder, val, null); }
  /** Public slot "keypadSounder" of type "BStatusBoolean"*/
  public static final Property keypadSounder = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getYelpingSiren() { return (BStatusBoolean)get(yelpingSiren); }
  public void setYelpingSiren(BStatusBoolean val) { set(yelpingSiren, val, null); }
  /** Public slot "yelpingSiren" of type "BStatusBoolean"*/
  public static final Property yelpingSiren = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getSteadySiren() { return (BStatusBoolean)get(steadySiren); }
  public void setSteadySiren(BStatusBoolean val) { set(steadySiren, val, null); }
  /** Public slot "steadySiren" of type "BStatusBoolean"*/
  public static final Property steadySiren = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getChime() { return (BStatusBoolean)get(chime); }
  public void setChime(BStatusBoolean val) { set(chime, val, null); }
  /** Public slot "chime" of type "BStatusBoolean"*/
  public static final Property chime = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getBypassable() { return (BStatusBoolean)get(bypassable); }
  public void setBypassable(BStatusBoolean val) { set(bypassable, val, null); }
  /** Public slot "bypassable" of type "BStatusBoolean"*/
  public static final Property bypassable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getGroupBypassable() { return (BStatusBoolean)get(groupBypassable); }
  public void setGroupBypassable(BStatusBoolean val) { set(groupBypassable, val, null); }
  /** Public slot "groupBypassable" of type "BStatusBoolean"*/
  public static final Property groupBypassable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getForceArmable() { return (BStatusBoolean)get(forceArmable); }
  public void setForceArmable(BStatusBoolean val) { set(forceArmable, val, null); }
  /** Public slot "forceArmable" of type "BStatusBoolean"*/
  public static final Property forceArmable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getEntryGuard() { return (BStatusBoolean)get(entryGuard); }
  public void setEntryGuard(BStatusBoolean val) { set(entryGuard, val, null); }
  /** Public slot "entryGuard" of type "BStatusBoolean"*/
  public static final Property entryGuard = newProperty(0, new BStatusBoolean(false), null);

////////////////////////////////////////////////////////////////
// BStatusBooleans - 4th register
//
  public BStatusBoolean getFastLoopResponse() { return (BStatusBoolean)get(fastLoopResponse); }
  /**
   * These come from register 3, bits 0 to 7: fastLoopResponse is bit 0 and listenIn is bit 7.
   */
  public void setFastLoopResponse(BStatusBoolean val) { set(fastLoopResponse, val, null); }
  /** Public slot "fastLoopResponse" of type "BStatusBoolean"*/
  public static final Property fastLoopResponse = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getDoubleEolTamper() { return (BStatusBoolean)get(doubleEolTamper); }
  public void setDoubleEolTamper(BStatusBoolean val) { set(doubleEolTamper, val, null); }
  /** Public slot "doubleEolTamper" of type "BStatusBoolean"*/
  public static final Property doubleEolTamper = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getTrouble() { return (BStatusBoolean)get(trouble); }
  public void setTrouble(BStatusBoolean val) { set(trouble, val, null); }
  /** Public slot "trouble" of type "BStatusBoolean"*/
  public static final Property trouble = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getCrossZone() { return (BStatusBoolean)get(crossZone); }
  public void setCrossZone(BStatusBoolean val) { set(crossZone, val, null); }
  /** Public slot "crossZone" of type "BStatusBoolean"*/
  public static final Property crossZone = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getDialerDelay() { return (BStatusBoolean)get(dialerDelay); }
  public void setDialerDelay(BStatusBoolean val) { set(dialerDelay, val, null); }
  /** Public slot "dialerDelay" of type "BStatusBoolean"*/
  public static final Property dialerDelay = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getSwingerShutdown() { return (BStatusBoolean)get(swingerShutdown); }
  public void setSwingerShutdown(BStatusBoolean val) { set(swingerShutdown, val, null); }
  /** Public slot "swingerShutdown" of type "BStatusBoolean"*/
  public static final Property swingerShutdown = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getRestorable() { return (BStatusBoolean)get(restorable); }
  public void setRestorable(BStatusBoolean val) { set(restorable, val, null); }
  /** Public slot "restorable" of type "BStatusBoolean"*/
  public static final Property restorable = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getListenIn() { return (BStatusBoolean)get(listenIn); }
  public void setListenIn(BStatusBoolean val) { set(listenIn, val, null); }
  /** Public slot "listenIn" of type "BStatusBoolean"*/
  public static final Property listenIn = newProperty(0, new BStatusBoolean(false), null);

////////////////////////////////////////////////////////////////
// BStatusBooleans - 5th register
//
  public BStatusBoolean getFaulted() { return (BStatusBoolean)get(faulted); }
  /**
   * These come from register 4, bits 0 to 6 only: faulted is bit 0 and lossOfSupervision is bit 6.
   * Bit 7 of this register is not mapped to any property.
   */
  public void setFaulted(BStatusBoolean val) { set(faulted, val, null); }
  /** Public slot "faulted" of type "BStatusBoolean"*/
  public static final Property faulted = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getTampered() { return (BStatusBoolean)get(tampered); }
  public void setTampered(BStatusBoolean val) { set(tampered, val, null); }
  /** Public slot "tampered" of type "BStatusBoolean"*/
  public static final Property tampered = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getTroubleCond() { return (BStatusBoolean)get(troubleCond); }
  public void setTroubleCond(BStatusBoolean val) { set(troubleCond, val, null); }
  /** Public slot "troubleCond" of type "BStatusBoolean"*/
  public static final Property troubleCond = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getBypassed() { return (BStatusBoolean)get(bypassed); }
  public void setBypassed(BStatusBoolean val) { set(bypassed, val, null); }
  /** Public slot "bypassed" of type "BStatusBoolean"*/
  public static final Property bypassed = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getInhibited() { return (BStatusBoolean)get(inhibited); }
  public void setInhibited(BStatusBoolean val) { set(inhibited, val, null); }
  /** Public slot "inhibited" of type "BStatusBoolean"*/
  public static final Property inhibited = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getLowBattery() { return (BStatusBoolean)get(lowBattery); }
  public void setLowBattery(BStatusBoolean val) { set(lowBattery, val, null); }
  /** Public slot "lowBattery" of type "BStatusBoolean"*/
  public static final Property lowBattery = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getLossOfSupervision() { return (BStatusBoolean)get(lossOfSupervision); }
  public void setLossOfSupervision(BStatusBoolean val) { set(lossOfSupervision, val, null); }
  /** Public slot "lossOfSupervision" of type "BStatusBoolean"*/
  public static final Property lossOfSupervision = newProperty(0, new BStatusBoolean(false), null);

////////////////////////////////////////////////////////////////
// BStatusBooleans - 6th register
//
  public BStatusBoolean getAlarmMemory() { return (BStatusBoolean)get(alarmMemory); }
  /**
   * Register 5 maps only bits 0 and 1, to alarmMemory and bypassMemory respectively.
   */
  public void setAlarmMemory(BStatusBoolean val) { set(alarmMemory, val, null); }
  /** Public slot "alarmMemory" of type "BStatusBoolean"*/
  public static final Property alarmMemory = newProperty(0, new BStatusBoolean(false), null);

  public BStatusBoolean getBypassMemory() { return (BStatusBoolean)get(bypassMemory); }
  public void setBypassMemory(BStatusBoolean val) { set(bypassMemory, val, null); }
  /** Public slot "bypassMemory" of type "BStatusBoolean"*/
  public static final Property bypassMemory = newProperty(0, new BStatusBoolean(false), null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
@Override
public Type getType() { return TYPE; }
/**
 * Sys.loadType registers this class once, and getType() returns that shared Type for every
 * instance.
 */
public static final Type TYPE = Sys.loadType(BNx6Zone.class);

////////////////////////////////////////////////////////////////
// BComponent overrides
////////////////////////////////////////////////////////////////
@Override
public void update()
{
  // This delegates to the private updateZone(), which posts the status read rather than performing
  // it directly here.
  updateZone();
}

/**
 * Reacts to property changes in two ways: a new zone number schedules a read, and any change while
 * running pushes values to the proxies.
 */
@Override
public void changed(Property prop, Context cx)
{
  // The superclass handles every change first, even when this component is not running.
  super.changed(prop, cx);
  // Returning here means a stopped component triggers no network reads and no proxy pushes,
  // whatever property changes.
  if (!isRunning()) return;
  // Only a new zone number needs a re-read. A change to a status boolean is itself the result of a
  // read, so re-reading on it would only repeat the request.
  if (prop == zoneNumber)
  {
    updateZone();
  }
  // This runs for every property change while running, including each setter call made by
  // updateZone(ZoneStatus), so proxies are pushed as values are written as well as at the end of
  // that method.
  updateProxies();
}

/**
 * Checks that a zone number is assigned, then schedules a status read for it.
 */
private final void updateZone()
{
  // This covers both the default of -1 and a zone number of 0, so an unassigned zone never reaches
  // the network.
  if (getZoneNumber() <= 0) return;
  // The read is wrapped in a Runnable and handed to the network's postAsync, instead of calling
  // doUpdateZone() inline from update() or changed().
  Runnable task = new Runnable()
  {
    public final void run(){ doUpdateZone(); }
  };
  getNetwork().postAsync(task);
}
/**
 * Runs inside the posted task and reads getZoneNumber() at run time. If the number changed between
 * posting and running, the newer number is the one queried.
 */
private final void doUpdateZone()
{
  // If Nx6Util.getZoneStatus returns null, the null check in updateZone(ZoneStatus) absorbs it and
  // leaves all properties and proxies unchanged.
  updateZone(Nx6Util.getZoneStatus(getNetwork(), getZoneNumber()));
}

/**
 * Builds a comma-separated list of the names of all status booleans that are currently true, in
 * property-array order. For example, with only faulted and bypassed true the result is
 * "faulted,bypassed"; with none true, nothing is appended and the buffer is returned as is.
 */
public String toString(Context cx)
{
  StringBuffer sb = new StringBuffer();
  // The array holds every property of the component, so the loop below filters it by type.
  Property[] props = getPropertiesArray();
  boolean first = true;
  for (int i=0; i<props.length; ++i)
  {
    // zoneNumber is an int slot and is skipped here, as is any other property that is not a
    // BStatusBoolean.
    if (!props[i].getType().is(BStatusBoolean.TYPE))
      continue;
    // The cast is safe because the type check above has already passed for this property.
    BStatusBoolean state = (BStatusBoolean)get(props[i]);
    if (state.getBoolean())
    {
      // The first flag puts a comma before every name except the first, so the result has no
      // leading or trailing comma.
      if (!first) sb.append(",");
      sb.append(props[i].getName());
      first = false;
    }
  }
  return sb.toString();
}
/**
 * Update zone status from ZoneStatus message object
 */
public void updateZone(ZoneStatus zst)
{
  // A null message returns before any setter and before updateProxies(), so the last written state
  // stays in place.
  if (zst == null)
    return;

  // In isBitActive(register, bit), the first argument matches the register sections declared above
  // and the second picks bit 0 through 7 within it. Each property receives a new BStatusBoolean
  // rather than having its existing value changed.
  setPartition1Enable(new BStatusBoolean(zst.isBitActive(0, 0)));
  setPartition2Enable(new BStatusBoolean(zst.isBitActive(0, 1)));
  setPartition3Enable(new BStatusBoolean(zst.isBitActive(0, 2)));
  setPartition4Enable(new BStatusBoolean(zst.isBitActive(0, 3)));
  setPartition5Enable(new BStatusBoolean(zst.isBitActive(0, 4)));
  setPartition6Enable(new BStatusBoolean(zst.isBitActive(0, 5)));
  setPartition7Enable(new BStatusBoolean(zst.isBitActive(0, 6)));
  setPartition8Enable(new BStatusBoolean(zst.isBitActive(0, 7)));

  // Register 1 supplies the eight flags from fire through localOnly.
  setFire(new BStatusBoolean(zst.isBitActive(1, 0)));
  setTwentyFourHour(new BStatusBoolean(zst.isBitActive(1, 1)));
  setKeySwitch(new BStatusBoolean(zst.isBitActive(1, 2)));
  setFollower(new BStatusBoolean(zst.isBitActive(1, 3)));
  setEntryExitDelay1(new BStatusBoolean(zst.isBitActive(1, 4)));
  setEntryExitDelay2(new BStatusBoolean(zst.isBitActive(1, 5)));
  setInterior(new BStatusBoolean(zst.isBitActive(1, 6)));
  setLocalOnly(new BStatusBoolean(zst.isBitActive(1, 7)));

  // Register 2 supplies the eight flags from keypadSounder through entryGuard.
  setKeypadSounder(new BStatusBoolean(zst.isBitActive(2, 0)));
  setYelpingSiren(new BStatusBoolean(zst.isBitActive(2, 1)));
  setSteadySiren(new BStatusBoolean(zst.isBitActive(2, 2)));
  setChime(new BStatusBoolean(zst.isBitActive(2, 3)));
  setBypassable(new BStatusBoolean(zst.isBitActive(2, 4)));
  setGroupBypassable(new BStatusBoolean(zst.isBitActive(2, 5)));
  setForceArmable(new BStatusBoolean(zst.isBitActive(2, 6)));
  setEntryGuard(new BStatusBoolean(zst.isBitActive(2, 7)));

  // Register 3 supplies the eight flags from fastLoopResponse through listenIn.
  setFastLoopResponse(new BStatusBoolean(zst.isBitActive(3, 0)));
  setDoubleEolTamper(new BStatusBoolean(zst.isBitActive(3, 1)));
  setTrouble(new BStatusBoolean(zst.isBitActive(3, 2)));
  setCrossZone(new BStatusBoolean(zst.isBitActive(3, 3)));
  setDialerDelay(new BStatusBoolean(zst.isBitActive(3, 4)));
  setSwingerShutdown(new BStatusBoolean(zst.isBitActive(3, 5)));
  setRestorable(new BStatusBoolean(zst.isBitActive(3, 6)));
  setListenIn(new BStatusBoolean(zst.isBitActive(3, 7)));

  // Register 4 is read only for bits 0 to 6, matching the seven properties in its section.
  setFaulted(new BStatusBoolean(zst.isBitActive(4, 0)));
  setTampered(new BStatusBoolean(zst.isBitActive(4, 1)));
  setTroubleCond(new BStatusBoolean(zst.isBitActive(4, 2)));
  setBypassed(new BStatusBoolean(zst.isBitActive(4, 3)));
  setInhibited(new BStatusBoolean(zst.isBitActive(4, 4)));
  setLowBattery(new BStatusBoolean(zst.isBitActive(4, 5)));
  setLossOfSupervision(new BStatusBoolean(zst.isBitActive(4, 6)));

  // Register 5 is read only for bits 0 and 1.
  setAlarmMemory(new BStatusBoolean(zst.isBitActive(5, 0)));
  setBypassMemory(new BStatusBoolean(zst.isBitActive(5, 1)));

  // This explicit push comes after every property has been written, so proxies end up seeing the
  // complete set even though changed() may already have pushed part-way through.
  updateProxies();
  // When tracing is on for this component's log, this prints the display name followed by the
  // toString(null) list of active flags to standard output.
  if (log().isTraceOn())
    System.out.println("update " + getDisplayName(null) + ":\n" + toString(null));
}
}
