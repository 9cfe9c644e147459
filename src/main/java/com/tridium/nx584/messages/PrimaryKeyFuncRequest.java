/*
 * Builds a fixed four-byte request: the PRI_KEYPAD_FUNCTION type, a function code from
 * setFunction, then two trailing bytes fixed at 1.
 */
package com.tridium.nx584.messages;

/**
 * A PrimaryKeyFuncRequest request.
 */
public class PrimaryKeyFuncRequest extends Nx6AckedRequest
{
  public byte[] getData() { return data; }

  public void setFunction(int function)
  {
    data[1] = (byte)function;
  }

  public byte[] data;

  private final void initFields()
  {
    data = new byte[4];
    data[0] = (byte)PRI_KEYPAD_FUNCTION;
    data[2] = (byte)1;
    data[3] = (byte)1;
  }

  public PrimaryKeyFuncRequest() { super(PRI_KEYPAD_FUNCTION); initFields(); }

}
