// Stand-in for the host framework's byte array helper.
package javax.baja.util;

public final class ByteArrayUtil
{
  /** Two lower-case hex digits per byte, e.g. {0x0a, 0xff} gives "0aff". */
  public static String toHexString(byte[] b)
  {
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x & 0xff));
    return sb.toString();
  }
}
