/*
 * Defines a frozen enum of eight keypad functions with ordinals 0 to 7 and no gaps, each backed by
 * one static instance. The make methods turn a raw ordinal or tag back into one of those instances
 * through the range they share.
 */
package com.tridium.nx584.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BNx6KeypadFunctionType extends BFrozenEnum
{
    /**
  * Defines keypad functions that can be initiated from a keypad.
  */
    public static final int TURN_OFF_ALARM = 0;
    public static final int DISARM = 1;
    public static final int ARM_IN_AWAY_MODE  = 2;
    public static final int ARM_IN_STAY_MODE = 3;
    public static final int CANCEL = 4;
    public static final int INITIATE_AUTO_ARM = 5;
    public static final int START_WALK_TEST_MODE = 6;
    public static final int STOP_WALK_TEST_MODE  = 7;


    /**
     * There is one instance per constant, built from it so that its ordinal matches. TYPE is
     * declared after these fields, so static initialization creates all eight first.
     */
    public static final BNx6KeypadFunctionType turnOffAlarm = new BNx6KeypadFunctionType(TURN_OFF_ALARM);
    public static final BNx6KeypadFunctionType disarm = new BNx6KeypadFunctionType(DISARM);
    public static final BNx6KeypadFunctionType armInAwayMode = new BNx6KeypadFunctionType(ARM_IN_AWAY_MODE);
    public static final BNx6KeypadFunctionType armInStayMode = new BNx6KeypadFunctionType(ARM_IN_STAY_MODE);
    public static final BNx6KeypadFunctionType cancel = new BNx6KeypadFunctionType(CANCEL);
    public static final BNx6KeypadFunctionType initiateAutoArm = new BNx6KeypadFunctionType(INITIATE_AUTO_ARM);
    public static final BNx6KeypadFunctionType startWalkTestMode = new BNx6KeypadFunctionType(START_WALK_TEST_MODE);
    public static final BNx6KeypadFunctionType stopWalkTestMode = new BNx6KeypadFunctionType(STOP_WALK_TEST_MODE);


   public static final Type TYPE = Sys.loadType(BNx6KeypadFunctionType.class);

  /**
   * Get the type.
   */
  public final Type getType() { return TYPE; }

  /**
   * Returns the instance with that ordinal from the range obtained through turnOffAlarm. For
   * example, make(3) gives armInStayMode.
   */
  public static final BNx6KeypadFunctionType make(int ordinal)
  {
    return (BNx6KeypadFunctionType)turnOffAlarm.getRange().get(ordinal, false);
  }

  public static final BNx6KeypadFunctionType make(String tag)
  {
    return (BNx6KeypadFunctionType)turnOffAlarm.getRange().get(tag);
  }

  /**
   * The constructor is private, so no values beyond the eight static instances can be created.
   */
  private BNx6KeypadFunctionType(int ordinal) 
  { 
    super(ordinal); 
  }

}
