/*
 * Builds a six-byte request: the PRI_KEYPAD_FUNCTION_PIN type, three bytes of packed PIN digits,
 * the function code, and a last byte fixed at 1.
 */
package com.tridium.nx584.messages;

/**
 * A PrimaryKeyWithPinFuncRequest request.
 */
public class PrimaryKeyFuncWithPinRequest extends Nx6AckedRequest
{
  public byte[] getData() { return data; }

  // packs two PIN digits per byte, the first one in the low nibble
  public void setPin(byte[] pin)
  {
    int srcIdx = 0;
    for (int destIdx = 0; destIdx < 3; destIdx++)
    {
      byte lo = 0x00;
      if (srcIdx < pin.length) lo = pin[srcIdx++];

      byte hi = 0x00;
      if (srcIdx < pin.length) hi = pin[srcIdx++];

      // Only each digit's low nibble survives; digits past six are ignored and missing ones pad
      // with 0, so PIN {1,2,3,4} packs as 0x21, 0x43, 0x00.
      data[destIdx+1] = (byte)(((hi & 0x0F) << 4) | (lo & 0x0F));
    }
  }

  public void setFunction(int function)
  {
    data[4] = (byte)function;
  }

  public byte[] data;

  private final void initFields()
  {
    data = new byte[6];
    data[0] = (byte)PRI_KEYPAD_FUNCTION_PIN;
    data[5] = (byte)1;
  }

  public PrimaryKeyFuncWithPinRequest() { super(PRI_KEYPAD_FUNCTION_PIN); initFields(); }

}
