/*
 * Holds an interface's reported configuration as a read-only component: a firmware version string
 * plus one status boolean per supported message or request flag. updateInterfaceConfig copies the
 * version and tests fixed argument pairs with msg.isBitActive, writing a fresh BStatusBoolean into
 * each flag property. toString reads those same properties back and joins the names of the flags
 * that are currently true with commas, giving a compact capability summary. Until the first
 * non-null message arrives, the version stays empty and every flag stays false.
 */
package com.tridium.nx584.datatypes;

import com.tridium.nx584.messages.InterfaceConfiguration;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Firmware version and supported message bits reported by the interface.
 */
public class BNx6InterfaceConfiguration extends BComponent
{

  /**
   * Firmware version text as reported, copied unchanged from msg.firmwareVersion on each update.
   * Its default is the empty string, and toString skips it because its type is not BStatusBoolean.
   */
  public String getFirmwareVersion() {return getString(firmwareVersion);}
  public void setFirmwareVersion(String v) {setString(firmwareVersion, v, null);}
  public static final Property firmwareVersion = newProperty(Flags.READONLY, "", null);

  public BStatusBoolean getInterfaceConfigurationMessage() { return (BStatusBoolean)get(interfaceConfigurationMessage); }
  public void setInterfaceConfigurationMessage(BStatusBoolean v) { set(interfaceConfigurationMessage, v, null); }
  /**
   * Each flag property below follows the same pattern: READONLY so users cannot edit it, a default
   * of BStatusBoolean(false), and a value written by updateInterfaceConfig through the matching
   * setter. Any new BStatusBoolean property added to this class is automatically included in
   * toString's summary, but it stays false unless updateInterfaceConfig is also extended to set
   * it.
   */
  public static final Property interfaceConfigurationMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getZoneStatusMessage() { return (BStatusBoolean)get(zoneStatusMessage); }
  public void setZoneStatusMessage(BStatusBoolean v) { set(zoneStatusMessage, v, null); }
  public static final Property zoneStatusMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getZonesSnapshotMessage() { return (BStatusBoolean)get(zonesSnapshotMessage); }
  public void setZonesSnapshotMessage(BStatusBoolean v) { set(zonesSnapshotMessage, v, null); }
  public static final Property zonesSnapshotMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getPartitionStatusMessage() { return (BStatusBoolean)get(partitionStatusMessage); }
  public void setPartitionStatusMessage(BStatusBoolean v) { set(partitionStatusMessage, v, null); }
  public static final Property partitionStatusMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getPartitionsSnapshotMessage() { return (BStatusBoolean)get(partitionsSnapshotMessage); }
  public void setPartitionsSnapshotMessage(BStatusBoolean v) { set(partitionsSnapshotMessage, v, null); }
  public static final Property partitionsSnapshotMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSystemStatusMessage() { return (BStatusBoolean)get(systemStatusMessage); }
  public void setSystemStatusMessage(BStatusBoolean v) { set(systemStatusMessage, v, null); }
  public static final Property systemStatusMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getX10MessageReceived() { return (BStatusBoolean)get(x10MessageReceived); }
  public void setX10MessageReceived(BStatusBoolean v) { set(x10MessageReceived, v, null); }
  public static final Property x10MessageReceived = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getLogEventMessage() { return (BStatusBoolean)get(logEventMessage); }
  public void setLogEventMessage(BStatusBoolean v) { set(logEventMessage, v, null); }
  public static final Property logEventMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getKeypadMessageReceived() { return (BStatusBoolean)get(keypadMessageReceived); }
  public void setKeypadMessageReceived(BStatusBoolean v) { set(keypadMessageReceived, v, null); }
  public static final Property keypadMessageReceived = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getInterfaceConfigurationRequest() { return (BStatusBoolean)get(interfaceConfigurationRequest); }
  public void setInterfaceConfigurationRequest(BStatusBoolean v) { set(interfaceConfigurationRequest, v, null); }
  /**
   * From here the flags are filled from argument pairs whose first value is 2 or 3, after the
   * first group of flags, which uses pairs with first values 0 and 1.
   */
  public static final Property interfaceConfigurationRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getZoneNameRequest() { return (BStatusBoolean)get(zoneNameRequest); }
  public void setZoneNameRequest(BStatusBoolean v) { set(zoneNameRequest, v, null); }
  public static final Property zoneNameRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getZoneStatusRequest() { return (BStatusBoolean)get(zoneStatusRequest); }
  public void setZoneStatusRequest(BStatusBoolean v) { set(zoneStatusRequest, v, null); }
  public static final Property zoneStatusRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getZonesSnapshotRequest() { return (BStatusBoolean)get(zonesSnapshotRequest); }
  public void setZonesSnapshotRequest(BStatusBoolean v) { set(zonesSnapshotRequest, v, null); }
  public static final Property zonesSnapshotRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getPartitionStatusRequest() { return (BStatusBoolean)get(partitionStatusRequest); }
  public void setPartitionStatusRequest(BStatusBoolean v) { set(partitionStatusRequest, v, null); }
  public static final Property partitionStatusRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getPartitionsSnapshotRequest() { return (BStatusBoolean)get(partitionsSnapshotRequest); }
  public void setPartitionsSnapshotRequest(BStatusBoolean v) { set(partitionsSnapshotRequest, v, null); }
  public static final Property partitionsSnapshotRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSystemStatusRequest() { return (BStatusBoolean)get(systemStatusRequest); }
  public void setSystemStatusRequest(BStatusBoolean v) { set(systemStatusRequest, v, null); }
  public static final Property systemStatusRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSendX10Message() { return (BStatusBoolean)get(sendX10Message); }
  public void setSendX10Message(BStatusBoolean v) { set(sendX10Message, v, null); }
  public static final Property sendX10Message = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getLogEventRequest() { return (BStatusBoolean)get(logEventRequest); }
  public void setLogEventRequest(BStatusBoolean v) { set(logEventRequest, v, null); }
  public static final Property logEventRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSendKeypadTextMessage() { return (BStatusBoolean)get(sendKeypadTextMessage); }
  public void setSendKeypadTextMessage(BStatusBoolean v) { set(sendKeypadTextMessage, v, null); }
  public static final Property sendKeypadTextMessage = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getKeypadTerminalModeRequest() { return (BStatusBoolean)get(keypadTerminalModeRequest); }
  public void setKeypadTerminalModeRequest(BStatusBoolean v) { set(keypadTerminalModeRequest, v, null); }
  public static final Property keypadTerminalModeRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getProgramDataRequest() { return (BStatusBoolean)get(programDataRequest); }
  public void setProgramDataRequest(BStatusBoolean v) { set(programDataRequest, v, null); }
  /**
   * These eight flags map to the pairs (4, 0) through (4, 7), covering every second value from 0
   * to 7 for first value 4.
   */
  public static final Property programDataRequest = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getProgramDataCommand() { return (BStatusBoolean)get(programDataCommand); }
  public void setProgramDataCommand(BStatusBoolean v) { set(programDataCommand, v, null); }
  public static final Property programDataCommand = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getUserInformationRequestWithPin() { return (BStatusBoolean)get(userInformationRequestWithPin); }
  public void setUserInformationRequestWithPin(BStatusBoolean v) { set(userInformationRequestWithPin, v, null); }
  public static final Property userInformationRequestWithPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getUserInformationRequestWithoutPin() { return (BStatusBoolean)get(userInformationRequestWithoutPin); }
  public void setUserInformationRequestWithoutPin(BStatusBoolean v) { set(userInformationRequestWithoutPin, v, null); }
  public static final Property userInformationRequestWithoutPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSetUserCodeCommandWithPin() { return (BStatusBoolean)get(setUserCodeCommandWithPin); }
  public void setSetUserCodeCommandWithPin(BStatusBoolean v) { set(setUserCodeCommandWithPin, v, null); }
  public static final Property setUserCodeCommandWithPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSetUserCodeCommandWithoutPin() { return (BStatusBoolean)get(setUserCodeCommandWithoutPin); }
  public void setSetUserCodeCommandWithoutPin(BStatusBoolean v) { set(setUserCodeCommandWithoutPin, v, null); }
  public static final Property setUserCodeCommandWithoutPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSetUserAuthorizationCommandWithPin() { return (BStatusBoolean)get(setUserAuthorizationCommandWithPin); }
  public void setSetUserAuthorizationCommandWithPin(BStatusBoolean v) { set(setUserAuthorizationCommandWithPin, v, null); }
  public static final Property setUserAuthorizationCommandWithPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSetUserAuthorizationCommandWithoutPin() { return (BStatusBoolean)get(setUserAuthorizationCommandWithoutPin); }
  public void setSetUserAuthorizationCommandWithoutPin(BStatusBoolean v) { set(setUserAuthorizationCommandWithoutPin, v, null); }
  public static final Property setUserAuthorizationCommandWithoutPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getStoreCommunicationEventCommand() { return (BStatusBoolean)get(storeCommunicationEventCommand); }
  public void setStoreCommunicationEventCommand(BStatusBoolean v) { set(storeCommunicationEventCommand, v, null); }
  /**
   * These six flags map to the pairs (5, 2) through (5, 7); the pairs (5, 0) and (5, 1) are not
   * read.
   */
  public static final Property storeCommunicationEventCommand = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSetClockCalendarCommand() { return (BStatusBoolean)get(setClockCalendarCommand); }
  public void setSetClockCalendarCommand(BStatusBoolean v) { set(setClockCalendarCommand, v, null); }
  public static final Property setClockCalendarCommand = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getPrimaryKeypadFunctionWithPin() { return (BStatusBoolean)get(primaryKeypadFunctionWithPin); }
  public void setPrimaryKeypadFunctionWithPin(BStatusBoolean v) { set(primaryKeypadFunctionWithPin, v, null); }
  public static final Property primaryKeypadFunctionWithPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getPrimaryKeypadFunctionWithoutPin() { return (BStatusBoolean)get(primaryKeypadFunctionWithoutPin); }
  public void setPrimaryKeypadFunctionWithoutPin(BStatusBoolean v) { set(primaryKeypadFunctionWithoutPin, v, null); }
  public static final Property primaryKeypadFunctionWithoutPin = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getSecondaryKeypadFunction() { return (BStatusBoolean)get(secondaryKeypadFunction); }
  public void setSecondaryKeypadFunction(BStatusBoolean v) { set(secondaryKeypadFunction, v, null); }
  public static final Property secondaryKeypadFunction = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  public BStatusBoolean getZoneBypassToggle() { return (BStatusBoolean)get(zoneBypassToggle); }
  public void setZoneBypassToggle(BStatusBoolean v) { set(zoneBypassToggle, v, null); }
  public static final Property zoneBypassToggle = newProperty(Flags.READONLY, new BStatusBoolean(false), null);

  /**
   * Registers the class with the type system through Sys.loadType; getType must return this shared
   * TYPE so the framework resolves the component's properties.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6InterfaceConfiguration.class);


  /**
   * Builds the summary by walking getPropertiesArray in the order it returns and appending the
   * name of each BStatusBoolean property whose value is true. For example, if only
   * zoneStatusMessage and zoneStatusRequest are true, the result is
   * "zoneStatusMessage,zoneStatusRequest". If no flag is true, including before any update, the
   * result is the empty string. The context argument is not used.
   */
  public String toString(Context context)
  {
    StringBuffer strBuff = new StringBuffer();

    Property[] props = getPropertiesArray();

    // Stays true until the first name is appended, so no comma comes before the first entry. After
    // that, each later name is prefixed with a comma.
    boolean hasFirstBit = true;

    for ( int i = 0; i < props.length; i++ )
    {
      // The type check runs before the cast, and && stops evaluation when it fails. That order
      // keeps the String firmwareVersion property, and any other non-boolean property, from being
      // cast to BStatusBoolean and throwing a ClassCastException.
      if ( props[i].getType().is(BStatusBoolean.TYPE) && ((BStatusBoolean)get(props[i])).getBoolean() )
      {
        if ( ! hasFirstBit )
          strBuff.append(",");

        strBuff.append(props[i].getName());

        hasFirstBit = false;
      }
    }

    return strBuff.toString();
  }


  /**
   * update the various bit flags.
   *
   * @param msg
   */
  public void updateInterfaceConfig(InterfaceConfiguration msg)
  {
    // A null message is ignored entirely, so the version and all flags keep their previous values
    // rather than being reset.
    if ( msg == null )
      return;

    // Overwrites the version with whatever the message carries, even if that value is empty.
    setFirmwareVersion(msg.firmwareVersion);

    // Each setter receives a new BStatusBoolean built from one isBitActive result, so every flag
    // is overwritten on every update. A flag that was true becomes false if its pair is no longer
    // active in a later message. Pairs not listed here, such as (0, 0), (0, 2), (0, 3), and (1, 4)
    // through (1, 7), are never read and do not affect any property.
    setInterfaceConfigurationMessage(new BStatusBoolean(msg.isBitActive(0, 1)));
    setZoneStatusMessage(new BStatusBoolean(msg.isBitActive(0, 4)));
    setZonesSnapshotMessage(new BStatusBoolean(msg.isBitActive(0, 5)));
    setPartitionStatusMessage(new BStatusBoolean(msg.isBitActive(0, 6)));
    setPartitionsSnapshotMessage(new BStatusBoolean(msg.isBitActive(0, 7)));
    // The first value moves from 0 to 1 here, and the second value restarts at 0. The flags in
    // this group are filled from (1, 0) through (1, 3).
    setSystemStatusMessage(new BStatusBoolean(msg.isBitActive(1, 0)));
    setX10MessageReceived(new BStatusBoolean(msg.isBitActive(1, 1)));
    setLogEventMessage(new BStatusBoolean(msg.isBitActive(1, 2)));
    setKeypadMessageReceived(new BStatusBoolean(msg.isBitActive(1, 3)));

    // The request group skips the pairs (2, 0) and (2, 2). Its flags run from (2, 1) through (3,
    // 3), in the same declaration order as the properties above.
    setInterfaceConfigurationRequest(new BStatusBoolean(msg.isBitActive(2, 1)));
    setZoneNameRequest(new BStatusBoolean(msg.isBitActive(2, 3)));
    setZoneStatusRequest(new BStatusBoolean(msg.isBitActive(2, 4)));
    setZonesSnapshotRequest(new BStatusBoolean(msg.isBitActive(2, 5)));
    setPartitionStatusRequest(new BStatusBoolean(msg.isBitActive(2, 6)));
    setPartitionsSnapshotRequest(new BStatusBoolean(msg.isBitActive(2, 7)));
    setSystemStatusRequest(new BStatusBoolean(msg.isBitActive(3, 0)));
    setSendX10Message(new BStatusBoolean(msg.isBitActive(3, 1)));
    setLogEventRequest(new BStatusBoolean(msg.isBitActive(3, 2)));
    setSendKeypadTextMessage(new BStatusBoolean(msg.isBitActive(3, 3)));

    // Continues the group with first value 3 at second value 4. The pairs (3, 5) through (3, 7)
    // are not mapped to any property.
    setKeypadTerminalModeRequest(new BStatusBoolean(msg.isBitActive(3, 4)));

    // Uses all eight second values 0 to 7 of first value 4, one per property, in the same order
    // the properties are declared.
    setProgramDataRequest(new BStatusBoolean(msg.isBitActive(4, 0)));
    setProgramDataCommand(new BStatusBoolean(msg.isBitActive(4, 1)));
    setUserInformationRequestWithPin(new BStatusBoolean(msg.isBitActive(4, 2)));
    setUserInformationRequestWithoutPin(new BStatusBoolean(msg.isBitActive(4, 3)));
    setSetUserCodeCommandWithPin(new BStatusBoolean(msg.isBitActive(4, 4)));
    setSetUserCodeCommandWithoutPin(new BStatusBoolean(msg.isBitActive(4, 5)));
    setSetUserAuthorizationCommandWithPin(new BStatusBoolean(msg.isBitActive(4, 6)));
    setSetUserAuthorizationCommandWithoutPin(new BStatusBoolean(msg.isBitActive(4, 7)));

    // For first value 5, the mapping starts at second value 2. Pairs (5, 2) through (5, 7) fill
    // the last six properties in declaration order.
    setStoreCommunicationEventCommand(new BStatusBoolean(msg.isBitActive(5, 2)));
    setSetClockCalendarCommand(new BStatusBoolean(msg.isBitActive(5, 3)));
    setPrimaryKeypadFunctionWithPin(new BStatusBoolean(msg.isBitActive(5, 4)));
    setPrimaryKeypadFunctionWithoutPin(new BStatusBoolean(msg.isBitActive(5, 5)));
    setSecondaryKeypadFunction(new BStatusBoolean(msg.isBitActive(5, 6)));
    setZoneBypassToggle(new BStatusBoolean(msg.isBitActive(5, 7)));
  }
}
