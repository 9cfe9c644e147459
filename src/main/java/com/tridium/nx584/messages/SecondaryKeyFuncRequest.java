/*
 * Builds a three-byte request: SEC_KEYPAD_FUNCTION, a function code, and a partition byte that
 * stays 1 until setPartition writes its argument unchanged.
 */
package com.tridium.nx584.messages;

/**
 * A SecondaryKeyFuncRequest request.
 */
public class SecondaryKeyFuncRequest extends Nx6AckedRequest
{
  public byte[] getData() { return data; }

  public void setFunction(int function)
  {
    data[1] = (byte)function;
  }

  public void setPartition(int partition)
  {
    data[2] = (byte)partition;
  }

  public byte[] data;

  private final void initFields()
  {
    data = new byte[3];
    data[0] = (byte)SEC_KEYPAD_FUNCTION;
    data[2] = (byte)1;
  }

  public SecondaryKeyFuncRequest() { super(SEC_KEYPAD_FUNCTION); initFields(); }

}
