/*
 * A struct that pairs a keypad PIN, stored as an int property with default 0, with a keypad
 * function enum whose default is disarm. The two-argument constructor fills both through the
 * setters.
 */
package com.tridium.nx584.datatypes;

import com.tridium.nx584.enums.BNx6KeypadFunctionType;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * This class is a structure containing information of :
 * keypad pin and its function type
 */

public class BKeypadPinFuncParameter extends BStruct {
	
	//////////////////////////////////////////////////////////////
	// Property: pin
	////////////////////////////////////////////////////////////// 
	public static final Property pin = newProperty( 0,0,null);
	
	/**
	 * Reads the int property directly, so an unset struct returns 0.
	 */
	public int getPin() {
		return getInt(pin);      
	}
	
	public void setPin(int v) {
		setInt(pin,v,null);
	}
	
	//////////////////////////////////////////////////////////////
	// Property: function
	//////////////////////////////////////////////////////////////
	public static final Property function = newProperty(0,
			BNx6KeypadFunctionType.disarm,null);

	/**
	 * The property is declared with a BNx6KeypadFunctionType default and the setter only takes
	 * that type, which is what the cast depends on.
	 */
	public BNx6KeypadFunctionType getFunction() {
		return (BNx6KeypadFunctionType)get(function);
	}
	
	public void setFunction(BNx6KeypadFunctionType f) {
		set(function,f,null);
	}
	
	//////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////
	public static final Type TYPE = Sys.loadType(BKeypadPinFuncParameter.class);
    public Type getType() { return TYPE; }
    
    //////////////////////////////////////////////////////////////
    // Construction/Initialization
    //////////////////////////////////////////////////////////////
    public BKeypadPinFuncParameter() {
    }

    /**
     * Values go through the setters, so they are written to the struct's properties rather than to
     * fields.
     */
    public BKeypadPinFuncParameter(int pin, BNx6KeypadFunctionType function) {
        setPin(pin);
        setFunction(function);
    }
}
