/*
 * Declares a frozen enum whose values are fixed when the class loads. Each int constant names an
 * ordinal, and a matching static instance wraps that ordinal. Callers either use the static
 * instances directly or turn a raw ordinal or tag back into an instance through make, which asks
 * the range that the instances share. The ordinals are sparse, so not every number up to the
 * highest one has an instance.
 */
package com.tridium.nx584.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enumerated list of event types supported by the nx584 module.
 */
public final class BNx6EventType extends BFrozenEnum
{
   /**
    * Defines the various alarm conditions for the system.
    */
   public static final int ALARM = 0;
   /**
    * Defines the various alarm conditions for the system.
    */
   public static final int ALARM_RESTORE = 1;
   /**
    * Defines the various bypass conditions for the system.  
    */
   public static final int BYPASS = 2;
   /**
    * A restore event takes the ordinal right after the condition it clears, so each pair here is
    * an even number followed by the next odd one, for example TAMPER 4 and TAMPER_RESTORE 5.
    */
   public static final int BYPASS_RESTORE= 3;
   /**
    * Defines the various tamper conditions for the system.
    */
   public static final int TAMPER = 4;
   public static final int TAMPER_RESTORE = 5;
   /**
    * Defines the various trouble conditions for the system.
    */
   public static final int TROUBLE = 6;
   public static final int TROUBLE_RESTORE = 7;
   /**
    * Defines the transmitter battery conditions for the system.
    */
   public static final int TX_LOW_BATTERY = 8;
   public static final int TX_LOW_BATTERY_RESTORE = 9;
   /**
    * Defines the zone loss conditions for the system.
    */
   public static final int ZONE_LOST = 10;
   public static final int ZONE_LOST_RESTORE = 11;
   /**
    * STARTOF_CROSS_TIME has no restore partner and ends the first run of ordinals. No constant or
    * instance is declared for 13 through 16.
    */
   public static final int STARTOF_CROSS_TIME = 12;

   public static final int SPECIAL_EXAANSION_EVENT = 17;
   public static final int DURESS = 18;
   public static final int MANUAL_FIRE = 19;
   public static final int AUX_2PANIC = 20;
   /**
    * Ordinal 21 is skipped, so PANIC is 22 rather than directly following AUX_2PANIC at 20.
    */
   public static final int PANIC  = 22;


   /**
    * KEYPAD_TAMPER has no restore value. The even/odd pairing starts again with CONTROL_BOX_TAMPER
    * 24 and CONTROL_BOX_TAMPER_RESTORE 25 and runs through EXPANDER_TROUBLE_RESTORE 37.
    */
   public static final int KEYPAD_TAMPER = 23;
   public static final int CONTROL_BOX_TAMPER = 24;
   public static final int CONTROL_BOX_TAMPER_RESTORE = 25;
   public static final int AC_FAIL  = 26;
   public static final int AC_FAIL_RESTORE  = 27;
   public static final int LOW_BATTERY = 28;
   public static final int LOW_BATTERY_RESTORE = 29;
   public static final int OVER_CURRENT = 30;
   public static final int OVER_CURRENT_RESTORE = 31;
   public static final int SIREN_TAMPER = 32;
   public static final int SIREN_TAMPER_RESTORE  = 33;
   public static final int TELEPHONE_FAULT = 34;
   public static final int TELEPHONE_FAULT_RESTORE = 35;
   public static final int EXPANDER_TROUBLE = 36;
   public static final int EXPANDER_TROUBLE_RESTORE = 37;
   /**
    * FAIL_TO_COMMUNICATE and LOG_FULL are single events with no restore values.
    */
   public static final int FAIL_TO_COMMUNICATE = 38;
   public static final int LOG_FULL  = 39;
   /**
    * Defines the various arm/disarm event types for the system.
    */
   public static final int OPENING = 40;
   public static final int CLOSING  = 41;
   public static final int EXIT_ERROR = 42;
   public static final int RECENT_CLOSING = 43;
   public static final int AUTO_TEST = 44;
   public static final int START_PROGRAM = 45;
   public static final int END_PROGRAM = 46;

   public static final int START_DOWNLOAD  = 47;
   public static final int END_DOWNLOAD = 48;


   public static final int CANCEL = 49;

   /**
    * GROUND_FAULT 50 and GROUND_FAULT_RESTORE 51 repeat the even/odd pairing used above.
    */
   public static final int GROUND_FAULT  = 50;
   public static final int GROUND_FAULT_RESTORE = 51;
   public static final int MANUAL_TEST  = 52;
   public static final int CLOSED_WITH_ZONES_BYPASSED = 53;
   public static final int START_OF_LISTEN_IN  = 54;
   public static final int TECHNICIAN_ON_SITE = 55;
   public static final int TECHNICIAN_LEFT = 56;
   public static final int CONTROL_POWER_UP  = 57;


   /**
    * Nothing is declared between 58 and 119. This last group runs with no gaps from 120 to 127.
    */
   public static final int FIRST_TO_OPEN = 120;
   public static final int LAST_TO_CLOSE = 121;
   public static final int PIN_ENTERED_WITH_BIT_7SET = 122;
   public static final int BEGIN_WALK_TEST = 123;
   public static final int END_WALK_TEST  = 124;
    public static final int RE_EXIT  = 125;
   public static final int OUTPUT_TRIP = 126;
   public static final int DATA_LOST = 127;

   /**
    * Each int constant above has exactly one instance here, 61 in all, and each instance is built
    * from its constant, so a value's ordinal and its instance always agree.
    */
   public static final BNx6EventType alarm = new BNx6EventType(ALARM);
   public static final BNx6EventType alarmRestore = new BNx6EventType(ALARM_RESTORE);
   public static final BNx6EventType bypass = new BNx6EventType(BYPASS);
   public static final BNx6EventType bypassRestore = new BNx6EventType(BYPASS_RESTORE);
   public static final BNx6EventType tamper = new BNx6EventType(TAMPER);
   public static final BNx6EventType tamperRestore = new BNx6EventType(TAMPER_RESTORE);
   public static final BNx6EventType trouble = new BNx6EventType(TROUBLE);
   public static final BNx6EventType troubleRestore = new BNx6EventType(TROUBLE_RESTORE);
   public static final BNx6EventType txLowBattery = new BNx6EventType(TX_LOW_BATTERY);
   public static final BNx6EventType txLowBatteryRestore = new BNx6EventType(TX_LOW_BATTERY_RESTORE);
   public static final BNx6EventType zoneLost = new BNx6EventType(ZONE_LOST);
   public static final BNx6EventType zoneLostRestore = new BNx6EventType(ZONE_LOST_RESTORE);
   public static final BNx6EventType startofCrossTime = new BNx6EventType(STARTOF_CROSS_TIME);
   public static final BNx6EventType specialExaansionEvent = new BNx6EventType(SPECIAL_EXAANSION_EVENT);
   public static final BNx6EventType duress = new BNx6EventType(DURESS);
   public static final BNx6EventType manualFire = new BNx6EventType(MANUAL_FIRE);
   public static final BNx6EventType aux2Panic = new BNx6EventType(AUX_2PANIC);
   public static final BNx6EventType panic = new BNx6EventType(PANIC);
   public static final BNx6EventType keypadTamper = new BNx6EventType(KEYPAD_TAMPER);
   public static final BNx6EventType controlBoxTamper = new BNx6EventType(CONTROL_BOX_TAMPER);
   public static final BNx6EventType controlBoxTamperRestore = new BNx6EventType(CONTROL_BOX_TAMPER_RESTORE);
   public static final BNx6EventType acFail = new BNx6EventType(AC_FAIL);
   public static final BNx6EventType acFailRestore = new BNx6EventType(AC_FAIL_RESTORE);
   public static final BNx6EventType lowBattery = new BNx6EventType(LOW_BATTERY);
   public static final BNx6EventType lowBatteryRestore = new BNx6EventType(LOW_BATTERY_RESTORE);
   public static final BNx6EventType overCurrent = new BNx6EventType(OVER_CURRENT);
   public static final BNx6EventType overCurrentRestore = new BNx6EventType(OVER_CURRENT_RESTORE);
   public static final BNx6EventType sirenTamper = new BNx6EventType(SIREN_TAMPER);
   public static final BNx6EventType sirenTamperRestore = new BNx6EventType(SIREN_TAMPER_RESTORE);
   public static final BNx6EventType telephoneFault = new BNx6EventType(TELEPHONE_FAULT);
   public static final BNx6EventType telephoneFaultRestore = new BNx6EventType(TELEPHONE_FAULT_RESTORE);
   public static final BNx6EventType expanderTrouble = new BNx6EventType(EXPANDER_TROUBLE);
   public static final BNx6EventType expanderTroubleRestore = new BNx6EventType(EXPANDER_TROUBLE_RESTORE);
   public static final BNx6EventType failToCommunicate = new BNx6EventType(FAIL_TO_COMMUNICATE);
   public static final BNx6EventType logFull = new BNx6EventType(LOG_FULL);

   /**
    * The instances for ordinals 40 to 57 continue in ordinal order across this block and the next
    * one.
    */
   public static final BNx6EventType opening = new BNx6EventType(OPENING);
   public static final BNx6EventType closing = new BNx6EventType(CLOSING);
   public static final BNx6EventType exitError = new BNx6EventType(EXIT_ERROR);
   public static final BNx6EventType recentClosing = new BNx6EventType(RECENT_CLOSING);
   public static final BNx6EventType autoTest = new BNx6EventType(AUTO_TEST);
   public static final BNx6EventType startProgram = new BNx6EventType(START_PROGRAM);
   public static final BNx6EventType endProgram = new BNx6EventType(END_PROGRAM);
   public static final BNx6EventType startDownload = new BNx6EventType(START_DOWNLOAD);
   public static final BNx6EventType endDownload = new BNx6EventType(END_DOWNLOAD);
   public static final BNx6EventType cancel = new BNx6EventType(CANCEL);

   public static final BNx6EventType groundFault = new BNx6EventType(GROUND_FAULT);
   public static final BNx6EventType groundFaultRestore = new BNx6EventType(GROUND_FAULT_RESTORE);
   public static final BNx6EventType manualTest = new BNx6EventType(MANUAL_TEST);
   public static final BNx6EventType closedWithZonesBypassed = new BNx6EventType(CLOSED_WITH_ZONES_BYPASSED);
   public static final BNx6EventType startOfListenIn = new BNx6EventType(START_OF_LISTEN_IN);
   public static final BNx6EventType technicianOnSite = new BNx6EventType(TECHNICIAN_ON_SITE);
   public static final BNx6EventType technicianLeft = new BNx6EventType(TECHNICIAN_LEFT);
   public static final BNx6EventType controlPowerUp = new BNx6EventType(CONTROL_POWER_UP);

   /**
    * These eight instances cover the high group, 120 to 127.
    */
   public static final BNx6EventType firstToOpen = new BNx6EventType(FIRST_TO_OPEN);
   public static final BNx6EventType lastToClose = new BNx6EventType(LAST_TO_CLOSE);
   public static final BNx6EventType pinEnteredWithBit7Set = new BNx6EventType(PIN_ENTERED_WITH_BIT_7SET);
   public static final BNx6EventType beginWalkTest = new BNx6EventType(BEGIN_WALK_TEST);
   public static final BNx6EventType endWalkTest = new BNx6EventType(END_WALK_TEST);
   public static final BNx6EventType reExit = new BNx6EventType(RE_EXIT);
   public static final BNx6EventType outputTrip = new BNx6EventType(OUTPUT_TRIP);
   public static final BNx6EventType dataLost = new BNx6EventType(DATA_LOST);

   
   /**
    * Static fields are set in textual order, so this line runs after every instance field and all
    * values exist before the type is loaded.
    */
   public static final Type TYPE = Sys.loadType(BNx6EventType.class);

  /**
   * Get the type.
   */
  public final Type getType() { return TYPE; }

  /**
   * Maps a raw ordinal to its instance by asking the range obtained through alarm; any instance of
   * this type would serve as the receiver. For example, make(10) returns zoneLost. No instance is
   * declared for ordinals such as 15, 21 or 100.
   */
  public static final BNx6EventType make(int ordinal)
  {
    return (BNx6EventType)alarm.getRange().get(ordinal, false);
  }

  /**
   * Looks the value up by its tag in the same range, instead of by number.
   */
  public static final BNx6EventType make(String tag)
  {
    return (BNx6EventType)alarm.getRange().get(tag);
  }

  /**
   * The constructor is private, so the static fields above are the only instances. The ordinal
   * stored by BFrozenEnum here is the number that make(int) matches.
   */
  private BNx6EventType(int ordinal) 
  { 
    super(ordinal); 
  }

}
