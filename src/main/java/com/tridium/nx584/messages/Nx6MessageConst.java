/*
 * Shared numeric codes for the panel protocol: reply and request message types, plus bit masks or
 * bit positions for the flag fields those messages carry. Message classes pick them up by
 * implementing the interface, as Nx6Message does. The STF, SRF, ZTF, ZCF, PCF and PSCF values are
 * masks for & tests against a field built from message bytes in little-endian order. The SSB
 * values are bit positions, not masks. The STF and SRF bit positions follow directly from the
 * message-type codes, which ties those groups together.
 */
package com.tridium.nx584.messages;

public interface Nx6MessageConst
{
  // REPLIES/ASYNC
  public static final int INTERFACE_CONFIG = 0x01;
  /**
   * Paired reply and request codes differ by 0x20: ZONE_NAME 0x03 goes with ZONE_NAME_REQUEST
   * 0x23, and SYSTEM_STATUS 0x08 goes with SYSTEM_STATUS_REQUEST 0x28.
   */
  public static final int ZONE_NAME = 0x03;
  public static final int ZONE_STATUS = 0x04;
  public static final int ZONES_SNAPSHOT = 0x05;
  public static final int PARTITION_STATUS = 0x06;
  public static final int PARTITIONS_SNAPSHOT = 0x07;
  public static final int SYSTEM_STATUS = 0x08;
  public static final int X10_MESSAGE_RECEIVED = 0x09;
  public static final int LOG_EVENT = 0x0a;
  public static final int KEYPAD_MESSAGE = 0x0b;
  /**
   * PROGRAM_DATA_REPLY 0x10 and USER_INFO_REPLY 0x12 pair with requests 0x30 and 0x32/0x33, again
   * 0x20 higher.
   */
  public static final int PROGRAM_DATA_REPLY = 0x10;
  public static final int USER_INFO_REPLY = 0x12;
  public static final int COMMAND_REQUEST_FAILED = 0x1c;
  public static final int POSITIVE_ACK = 0x1d;
  public static final int NEGATIVE_ACK = 0x1e;
  public static final int MESSAGE_REJECT = 0x1f;
  
  // REQUESTS
  public static final int INTERFACE_CONFIG_REQUEST = 0x21;
  /**
   * Requests run from 0x21 to 0x3f; subtracting 0x20 gives the bit of the same request in the SRF
   * masks, so 0x23 gives bit 3.
   */
  public static final int ZONE_NAME_REQUEST = 0x23;
  public static final int ZONE_STATUS_REQUEST = 0x24;
  public static final int ZONES_SNAPSHOT_REQUEST = 0x25;
  public static final int PARTITION_STATUS_REQUEST = 0x26;
  public static final int PARTITIONS_SNAPSHOT_REQUEST = 0x27;
  public static final int SYSTEM_STATUS_REQUEST = 0x28;
  public static final int X10_MESSAGE_REQUEST = 0x29;
  public static final int LOG_EVENT_REQUEST = 0x2a;
  public static final int SEND_KEYPAD_TEXT = 0x2b;
  public static final int KEYPAD_TERMINAL_MODE_REQUEST = 0x2c;
  /**
   * Codes from 0x30 continue that scheme into the upper SRF bytes: 0x30 - 0x20 = 16, the bit of
   * SRF_PROGRAM_DATA_REQUEST.
   */
  public static final int PROGRAM_DATA_REQUEST = 0x30;
  public static final int PROGRAM_DATA_COMMAND = 0x31;
  /**
   * PIN and no-PIN variants use adjacent codes, PIN first, which gives adjacent SRF bits: 0x32 is
   * bit 18 and 0x33 is bit 19.
   */
  public static final int USER_INFO_REQUEST_PIN = 0x32;
  public static final int USER_INFO_REQUEST = 0x33;
  public static final int SET_USER_CODE_COMMAND_PIN = 0x34;
  public static final int SET_USER_CODE_COMMAND = 0x35;
  public static final int SET_USER_AUTHORIZATION_COMMAND_PIN = 0x36;
  public static final int SET_USER_AUTHORIZATION_COMMAND = 0x37;
  /**
   * No code 0x38 or 0x39 appears here, matching the step from SRF bit 23 to bit 26.
   */
  public static final int STORE_COMM_EVENT_COMMAND = 0x3a;
  public static final int SET_CLOCK_CALENDAR_COMMAND = 0x3b;
  public static final int PRI_KEYPAD_FUNCTION_PIN = 0x3c;
  public static final int PRI_KEYPAD_FUNCTION = 0x3d;
  public static final int SEC_KEYPAD_FUNCTION = 0x3e;
  public static final int ZONE_BYPASS_TOGGLE = 0x3f;
  
  // STF message bits
  public static final int STF_ZONE_STATUS = 1 << 4;
  /**
   * Each STF bit index equals the reply type it flags: ZONE_STATUS 0x04 is bit 4 and LOG_EVENT
   * 0x0a is bit 10. Bits 0 to 7 come from the first transition byte and bits 8 to 15 from the
   * second, as InterfaceConfiguration reads them.
   */
  public static final int STF_ZONES_SNAPSHOT = 1 << 5;
  public static final int STF_PARTITION_STATUS = 1 << 6;
  public static final int STF_PARTITIONS_SNAPSHOT = 1 << 7;
  public static final int STF_SYSTEM_STATUS = 1 << 8;
  public static final int STF_X10_MESSAGE_RECEIVED = 1 << 9;
  public static final int STF_LOG_EVENT = 1 << 10;
  public static final int STF_KEYPAD_MESSAGE_RECEIVED = 1 << 11;
  
  // SRF message bits
  public static final int SRF_INTERFACE_CONFIGURATION = 1 << 1;
  /**
   * SRF masks cover four bytes, bits 0 to 31, with bit index equal to request code minus 0x20. For
   * example, SRF_ZONE_STATUS_REQUEST at bit 4 matches ZONE_STATUS_REQUEST 0x24.
   */
  public static final int SRF_ZONE_NAME_REQUEST = 1 << 3;
  public static final int SRF_ZONE_STATUS_REQUEST = 1 << 4;
  public static final int SRF_ZONES_SNAPSHOT_REQUEST = 1 << 5;
  public static final int SRF_PARTITION_STATUS_REQUEST = 1 << 6;
  public static final int SRF_PARTITIONS_SNAPSHOT_REQUEST = 1 << 7;
  public static final int SRF_SYSTEM_STATUS_REQUEST = 1 << 8;
  public static final int SRF_SEND_X10_MESSAGE = 1 << 9;
  public static final int SRF_LOG_EVENTS_REQUEST = 1 << 10;
  public static final int SRF_SEND_KEYPAD_TEXT_MESSAGE = 1 << 11;
  public static final int SRF_KEYPAD_TERMINAL_MODE_REQUEST = 1 << 12;
  /**
   * Bits 16 to 23 form the third SRF byte, which InterfaceConfiguration reads as data[4].
   */
  public static final int SRF_PROGRAM_DATA_REQUEST = 1 << 16;
  public static final int SRF_PROGRAM_DATA_COMMAND = 1 << 17;
  public static final int SRF_USER_INFO_REQUEST_PIN = 1 << 18;
  public static final int SRF_USER_INFO_REQUEST = 1 << 19;
  public static final int SRF_SET_USER_CODE_PIN = 1 << 20;
  public static final int SRF_SET_USER_CODE = 1 << 21;
  public static final int SRF_SET_USER_AUTHORIZATION_PIN = 1 << 22;
  public static final int SRF_SET_USER_AUTHORIZATION = 1 << 23;
  public static final int SRF_STORE_COMM_EVENT_COMMAND = 1 << 26;
  public static final int SRF_SET_CLOCK_CALENDAR_COMMAND = 1 << 27;
  public static final int SRF_PRI_KEYPAD_FUNCTION_PIN = 1 << 28;
  public static final int SRF_PRI_KEYPAD_FUNCTION = 1 << 29;
  public static final int SRF_SEC_KEYPAD_FUNCTION = 1 << 30;
  /**
   * 1 << 31 is Integer.MIN_VALUE, a negative int, so test it as (flags & SRF_ZONE_BYPASS_TOGGLE)
   * != 0 rather than by sign or ordering.
   */
  public static final int SRF_ZONE_BYPASS_TOGGLE = 1 << 31;
  
  // ZTF Flags
  public static final int ZTF_FIRE = 1 << 0;
  /**
   * Zone type masks fill 24 consecutive bits, three bytes read little-endian. ZTF_KEYPAD_SOUNDER
   * at bit 8 is bit 0 of the second byte, and ZTF_FAST_LOOP_RESPONSE at bit 16 is bit 0 of the
   * third.
   */
  public static final int ZTF_24HOUR = 1 << 1;
  public static final int ZTF_KEY_SWITCH = 1 << 2;
  public static final int ZTF_FOLLOWER = 1 << 3;
  public static final int ZTF_ENTRY_EXIT_DELAY1 = 1 << 4;
  public static final int ZTF_ENTRY_EXIT_DELAY2 = 1 << 5;
  public static final int ZTF_INTERIOR = 1 << 6;
  public static final int ZTF_LOCAL_ONLY = 1 << 7;
  public static final int ZTF_KEYPAD_SOUNDER = 1 << 8;
  public static final int ZTF_YELPING_SIREN = 1 << 9;
  public static final int ZTF_STEADY_SIREN = 1 << 10;
  public static final int ZTF_CHIME = 1 << 11;
  public static final int ZTF_BYPASSABLE = 1 << 12;
  public static final int ZTF_GROUP_BYPASSABLE = 1 << 13;
  public static final int ZTF_FORCE_ARMABLE = 1 << 14;
  public static final int ZTF_ENTRY_GUARD = 1 << 15;
  public static final int ZTF_FAST_LOOP_RESPONSE = 1 << 16;
  public static final int ZTF_DOUBLE_EOL_TAMPER = 1 << 17;
  public static final int ZTF_TROUBLE = 1 << 18;
  public static final int ZTF_CROSS_ZONE = 1 << 19;
  public static final int ZTF_DIALER_DELAY = 1 << 20;
  public static final int ZTF_SWINGER_SHUTDOWN = 1 << 21;
  public static final int ZTF_RESTORABLE = 1 << 22;
  public static final int ZTF_LISTEN_IN = 1 << 23;
  
  // ZCF flags
  public static final int ZCF_FAULTED = 1 << 0;
  /**
   * Zone condition masks use bits 0 to 6 and 8 to 9. Bit 7 has no constant, so ZCF_ALARM_MEMORY
   * and ZCF_BYPASS_MEMORY start the second byte.
   */
  public static final int ZCF_TAMPERED = 1 << 1;
  public static final int ZCF_TROUBLED = 1 << 2;
  public static final int ZCF_BYPASSED = 1 << 3;
  public static final int ZCF_INHIBITED = 1 << 4;
  public static final int ZCF_LOW_BATTERY = 1 << 5;
  public static final int ZCF_LOSS_OF_SUPERVISION = 1 << 6;
  public static final int ZCF_ALARM_MEMORY = 1 << 8;
  public static final int ZCF_BYPASS_MEMORY = 1 << 9;
  
  // PCF Flags
  public static final long PCF_BYPASS_CODE_REQUIRED = 1L << 0;
  /**
   * Partition condition masks are long because their bits reach 55. With an int, 1 << 40 would
   * shift by 40 mod 32 and give bit 8. No constant here uses bits 32 to 39, the fifth byte.
   */
  public static final long PCF_FIRE_TROUBLE = 1L << 1;
  public static final long PCF_FIRE = 1L << 2;
  public static final long PCF_PULSING_BUZZER = 1L << 3;
  public static final long PCF_TLM_FAULT_MEMORY = 1L << 4;
  public static final long PCF_ARMED = 1L << 6;
  public static final long PCF_INSTANT = 1L << 7;
  public static final long PCF_PREVIOUS_ALARM = 1L << 8;
  public static final long PCF_SIREN_ON = 1L << 9;
  public static final long PCF_STEADY_SIREN_ON = 1L << 10;
  public static final long PCF_ALARM_MEMORY = 1L << 11;
  public static final long PCF_TAMPER = 1L << 12;
  public static final long PCF_CANCEL_COMMAND = 1L << 13;
  public static final long PCF_CODE_ENTERED = 1L << 14;
  public static final long PCF_CANCEL_PENDING = 1L << 15;
  public static final long PCF_SILENT_EXIT_ENABLED = 1L << 17;
  public static final long PCF_ENTRY_GUARD = 1L << 18;
  public static final long PCF_CHIME_MODE_ON = 1L << 19;
  public static final long PCF_ENTRY = 1L << 20;
  public static final long PCF_DELAY_EXPIRATION_WARNING = 1L << 21;
  public static final long PCF_EXIT1 = 1L << 22;
  public static final long PCF_EXIT2 = 1L << 23;
  public static final long PCF_LED_EXTINGUISH = 1L << 24;
  public static final long PCF_CROSS_TIMING = 1L << 25;
  public static final long PCF_RECENT_CLOSING_TIMED = 1L << 26;
  public static final long PCF_EXIT_ERROR_TRIGGERED = 1L << 28;
  public static final long PCF_AUTO_HOME_INHIBITED = 1L << 29;
  public static final long PCF_SENSOR_LOW_BATTERY = 1L << 30;
  public static final long PCF_SENSOR_LOST_SUPERVISION = 1L << 31;
  /**
   * Bit 40 is bit 0 of the sixth byte; the masks from here to bit 55 fill the sixth and seventh
   * bytes.
   */
  public static final long PCF_ZONE_BYPASSED = 1L << 40;
  public static final long PCF_FORCE_ARM_TRIG_BY_AUTO_ARM = 1L << 41;
  public static final long PCF_READY_TO_ARM = 1L << 42;
  public static final long PCF_READY_TO_FORCE_ARM = 1L << 43;
  public static final long PCF_VALID_PIN_ACCEPTED = 1L << 44;
  public static final long PCF_CHIME_ON = 1L << 45;
  public static final long PCF_ERROR_BEEP = 1L << 46;
  public static final long PCF_TONE_ON = 1L << 47;
  public static final long PCF_ENTRY1 = 1L << 48;
  public static final long PCF_OPEN_PERIOD = 1L << 49;
  public static final long PCF_ALARM_SENT_PHONE1 = 1L << 50;
  public static final long PCF_ALARM_SENT_PHONE2 = 1L << 51;
  public static final long PCF_ALARM_SENT_PHONE3 = 1L << 52;
  public static final long PCF_CANCEL_REPORT_IN_STACK = 1L << 53;
  public static final long PCF_KEYSWITCH_ARMED = 1L << 54;
  public static final long PCF_DELAY_TRIP_IN_PROGRESS = 1L << 55;
  
  // PSCF Flags
  public static final int PSCF_VALID = 1 << 0;
  /**
   * Partition snapshot masks use all eight bits of one byte. PSCF_PREVIOUS_ALARM (0x80) becomes
   * -128 if narrowed to a Java byte, so compare masked results against zero.
   */
  public static final int PSCF_READY = 1 << 1;
  public static final int PSCF_ARMED = 1 << 2;
  public static final int PSCF_STAY_MODE = 1 << 3;
  public static final int PSCF_CHIME_MODE = 1 << 4;
  public static final int PSCF_ANY_ENTRY_DELAY = 1 << 5;
  public static final int PSCF_ANY_EXIT_DELAY = 1 << 6;
  public static final int PSCF_PREVIOUS_ALARM = 1 << 7;
  
  // System Status Bits
  public static final int SSB_LINE_SEIZURE = (byte)0;
  /**
   * System status entries are bit positions: position n lies in byte n / 8 at bit n % 8, so
   * SSB_AC_POWER_ON (33) is byte 4, bit 1. The (byte) casts keep every value, since none exceeds
   * 127.
   */
  public static final int SSB_OFF_HOOK = (byte)1;
  public static final int SSB_INITIAL_HANDSHAKE_REC = (byte)2;
  public static final int SSB_DOWNLOAD_IN_PROGRESS = (byte)3;
  public static final int SSB_DIALER_DELAY_IN_PROGRESS = (byte)4;
  public static final int SSB_USING_BACKUP_PHONE = (byte)5;
  public static final int SSB_LISTEN_IN_ACTIVE = (byte)6;
  public static final int SSB_TWO_WAY_LOCKOUT = (byte)7;
  public static final int SSB_GROUND_FAULT = (byte)8;
  public static final int SSB_PHONE_FAULT = (byte)9;
  public static final int SSB_FAIL_TO_COMMUNICATE = (byte)10;
  public static final int SSB_FUSE_FAULT = (byte)11;
  public static final int SSB_BOX_TAMPER = (byte)12;
  public static final int SSB_SIREN_TAMPER_TROUBLE = (byte)13;
  public static final int SSB_LOW_BATTERY = (byte)14;
  public static final int SSB_AC_FAIL = (byte)15;
  public static final int SSB_EXP_BOX_TAMPER = (byte)16;
  public static final int SSB_EXP_AC_FAILURE = (byte)17;
  public static final int SSB_EXP_LOW_BATTERY = (byte)18;
  public static final int SSB_EXP_LOSS_OF_SUPERVISION = (byte)19;
  public static final int SSB_EXP_AUX_OUTPUT_OVER_CURRENT = (byte)20;
  public static final int SSB_AUX_COMM_CHANNEL_FAILURE = (byte)21;
  public static final int SSB_EXP_BELL_FAULT = (byte)22;
  public static final int SSB_RESERVED1 = (byte)23;
  public static final int SSB_6_DIGIT_PIN_ENABLED = (byte)24;
  public static final int SSB_PROGRAM_TOKEN_IN_USE = (byte)25;
  public static final int SSB_PIN_REQUIRED_LOCAL_DOWNLOAD = (byte)26;
  public static final int SSB_GLOBAL_PULSING_BUZZER = (byte)27;
  public static final int SSB_GLOBAL_SIREN_ON = (byte)28;
  public static final int SSB_GLOBAL_STEADY_SIREN = (byte)29;
  public static final int SSB_BUS_DEVICE_LINE_SEIZED = (byte)30;
  public static final int SSB_BUS_DEVICE_REQ_SNIFF_MODE = (byte)31;
  public static final int SSB_DYNAMIC_BATTERY_TEST = (byte)32;
  public static final int SSB_AC_POWER_ON = (byte)33;
  public static final int SSB_LOW_BATTERY_MEMORY = (byte)34;
  public static final int SSB_GROUND_FAULT_MEMORY = (byte)35;
  public static final int SSB_FIRE_ALM_VERIFICATION_TIMED = (byte)36;
  public static final int SSB_SMOKE_POWER_RESET = (byte)37;
  public static final int SSB_50HZ_LINE_POWER = (byte)38;
  public static final int SSB_TIMING_HIGH_VOLTAGE_CHARGE = (byte)39;
  public static final int SSB_COMM_SINCE_LAST_AUTOTEST = (byte)40;
  public static final int SSB_POWER_UP_DELAY_IN_PROGRESS = (byte)41;
  public static final int SSB_WALK_TEST_MODE = (byte)42;
  public static final int SSB_LOSS_OF_SYSTEM_TIME = (byte)43;
  public static final int SSB_ENROLL_REQUESTED = (byte)44;
  public static final int SSB_TEST_FIXTURE_MODE = (byte)45;
  public static final int SSB_CONTROL_SHUTDOWN_MODE = (byte)46;
  public static final int SSB_TIMING_CANCEL_WINDOW = (byte)47;
  /**
   * Positions 48 to 54 have no constant, so position 55 is bit 7 of byte 6.
   */
  public static final int SSB_CALL_BACK_IN_PROGRESS = (byte)55;
  public static final int SSB_PHONE_LINE_FAULTED = (byte)56;
  public static final int SSB_VOLTAGE_PRESENT_INTERRUPT = (byte)57;
  public static final int SSB_HOUSE_PHONE_OFF_HOOK = (byte)58;
  public static final int SSB_PHONE_LINE_MONITOR_ENABLED = (byte)59;
  public static final int SSB_SNIFFING = (byte)60;
  public static final int SSB_LAST_READ_WAS_OFF_HOOK = (byte)61;
  public static final int SSB_LISTEN_IN_REQUESTED = (byte)62;
  public static final int SSB_LISTEN_IN_TRIGGER = (byte)63;
  /**
   * Positions 64 to 71 fill byte 8 with one bit per partition, so partition p is at position 63 +
   * p.
   */
  public static final int SSB_VALID_PARTITION_1 = (byte)64;
  public static final int SSB_VALID_PARTITION_2 = (byte)65;
  public static final int SSB_VALID_PARTITION_3 = (byte)66;
  public static final int SSB_VALID_PARTITION_4 = (byte)67;
  public static final int SSB_VALID_PARTITION_5 = (byte)68;
  public static final int SSB_VALID_PARTITION_6 = (byte)69;
  public static final int SSB_VALID_PARTITION_7 = (byte)70;
  public static final int SSB_VALID_PARTITION_8 = (byte)71;
}
