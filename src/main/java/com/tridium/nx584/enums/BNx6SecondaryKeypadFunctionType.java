/*
 * Holds a frozen enum of sixteen secondary keypad functions with ordinals 0 to 15 and no gaps,
 * laid out in four blocks of four. Every int constant has one static instance built from it. The
 * make methods turn a raw ordinal or tag back into that instance by asking the range the instances
 * share. Static fields are set in textual order, so all instances exist before TYPE is loaded.
 */
package com.tridium.nx584.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Defines secondary keypad functions that can be initiated from a keypad.
 */
public final class BNx6SecondaryKeypadFunctionType extends BFrozenEnum
{
   
  /**
   * The ordinals have no gaps; the blank lines only group them by four, as 0–3, 4–7, 8–11 and
   * 12–15.
   */
  public static final int STAY                      = 0;
  public static final int CHIME                     = 1;
  public static final int EXIT                      = 2;
  public static final int BYPASS_INTERIORS          = 3;

  public static final int FIRE_PANIC                = 4;
  public static final int MEDICAL_PANIC             = 5;
  public static final int POLICE_PANIC              = 6;
  public static final int SMOKE_DETECTOR_RESET      = 7;

  public static final int AUTO_CALLBACK_DOWNLOAD    = 8;
  public static final int MANUAL_PICKUP_DOWNLOAD    = 9;
  public static final int ENABLE_SILENT_EXIT        = 10;
  public static final int PERFORM_TEST              = 11;

  public static final int GROUP_BYPASS              = 12;
  public static final int AUXILIARY_FUNCTION_1      = 13;
  public static final int AUXILIARY_FUNCTION_2      = 14;
  public static final int START_KEYPAD_SOUNDER      = 15;


  /**
   * Each instance takes its constant's ordinal, so the instances here follow the same order as the
   * constants above, from stay at 0 to startKeypadSounder at 15.
   */
  public static final BNx6SecondaryKeypadFunctionType stay = new BNx6SecondaryKeypadFunctionType(STAY);
  public static final BNx6SecondaryKeypadFunctionType chime = new BNx6SecondaryKeypadFunctionType(CHIME);
  public static final BNx6SecondaryKeypadFunctionType exit = new BNx6SecondaryKeypadFunctionType(EXIT);
  public static final BNx6SecondaryKeypadFunctionType bypassInteriors = new BNx6SecondaryKeypadFunctionType(BYPASS_INTERIORS);

  public static final BNx6SecondaryKeypadFunctionType firePanic = new BNx6SecondaryKeypadFunctionType(FIRE_PANIC);
  public static final BNx6SecondaryKeypadFunctionType medicalPanic = new BNx6SecondaryKeypadFunctionType(MEDICAL_PANIC);
  public static final BNx6SecondaryKeypadFunctionType policePanic = new BNx6SecondaryKeypadFunctionType(POLICE_PANIC);
  public static final BNx6SecondaryKeypadFunctionType smokeDetectorReset = new BNx6SecondaryKeypadFunctionType(SMOKE_DETECTOR_RESET);

  public static final BNx6SecondaryKeypadFunctionType autoCallbackDownload = new BNx6SecondaryKeypadFunctionType(AUTO_CALLBACK_DOWNLOAD);
  public static final BNx6SecondaryKeypadFunctionType manualPickupDownload = new BNx6SecondaryKeypadFunctionType(MANUAL_PICKUP_DOWNLOAD);
  public static final BNx6SecondaryKeypadFunctionType enableSilentExit = new BNx6SecondaryKeypadFunctionType(ENABLE_SILENT_EXIT);
  public static final BNx6SecondaryKeypadFunctionType performTest = new BNx6SecondaryKeypadFunctionType(PERFORM_TEST);

  public static final BNx6SecondaryKeypadFunctionType groupBypass = new BNx6SecondaryKeypadFunctionType(GROUP_BYPASS);
  public static final BNx6SecondaryKeypadFunctionType auxiliaryFunction1 = new BNx6SecondaryKeypadFunctionType(AUXILIARY_FUNCTION_1);

  public static final BNx6SecondaryKeypadFunctionType auxiliaryFunction2 = new BNx6SecondaryKeypadFunctionType(AUXILIARY_FUNCTION_2);
  public static final BNx6SecondaryKeypadFunctionType startKeypadSounder = new BNx6SecondaryKeypadFunctionType(START_KEYPAD_SOUNDER);

  public static final Type TYPE = Sys.loadType(BNx6SecondaryKeypadFunctionType.class);

  /**
   * Get the type.
   */
  public final Type getType() { return TYPE; }

  /**
   * Looks up the instance by ordinal in the range obtained through stay. For example, make(6)
   * yields policePanic and make(12) yields groupBypass.
   */
  public static final BNx6SecondaryKeypadFunctionType make(int ordinal)
  {
    return (BNx6SecondaryKeypadFunctionType)stay.getRange().get(ordinal, false);
  }

  /**
   * Works like make(int) and uses the same range, but looks the value up by tag instead of by
   * ordinal.
   */
  public static final BNx6SecondaryKeypadFunctionType make(String tag)
  {
    return (BNx6SecondaryKeypadFunctionType)stay.getRange().get(tag);
  }

  /**
   * The constructor is private, so the sixteen static fields are the only values of this type.
   */
  private BNx6SecondaryKeypadFunctionType(int ordinal) 
  { 
    super(ordinal); 
  }

}
