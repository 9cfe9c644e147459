// Stand-in for the host framework's growable byte buffer; getBytes() is the internal array.
package javax.baja.io;

import java.util.Arrays;

public class ByteBuffer
{
  public void write(int b)
  {
    if (length == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
    bytes[length++] = (byte)b;
  }

  public byte[] getBytes() { return bytes; }

  public int getLength() { return length; }

  public void reset() { length = 0; }

  private byte[] bytes = new byte[64];
  private int length;
}
