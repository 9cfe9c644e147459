package com.tridium.nx584.util;

import java.util.StringTokenizer;

/**
 * A collection of utils to help creating Strings from byte arrays and visa versa.
 */
public final class Nx6ByteArrayUtil
{ 
  private static final boolean LEADING_ZERO_DEFAULT = true;
  
  /**
   * Create a hex representation string of the supplied byte array.
   */
  public static final String toString(byte[] in)
  {
    // Defaults: hex, space separator, whole array, leading zero, e.g. {0x0A, 0xFF} gives "0a ff".
    return toString(in, 16, ' ', in.length, 0, LEADING_ZERO_DEFAULT);
  }

  /**
   * Create a hex representation string of the supplied byte array.
   */
  public static final String toString(byte[] in, int length)
  {
    return toString(in, 16, ' ', length, 0, LEADING_ZERO_DEFAULT);
  }

  /**
   * Create a hex representation string of the supplied byte array.
   */
  public static final String toString(byte[] in, int length, int start)
  {
    return toString(in, 16, ' ', length, start, LEADING_ZERO_DEFAULT);
  }

  /**
   * Create a hex representation string of the supplied byte array.
   */
  public static final String toString(byte[] in, boolean leadingZero)
  {
    return toString(in, 16, ' ', in.length, 0, leadingZero);
  }

  /**
   * Create a hex representation string of the supplied byte array.
   * Specify a separator char to be used between bytes
   */
  public static final String toString(byte[] in, char seperator)
  {
    return toString(in, 16, seperator, in.length, 0, LEADING_ZERO_DEFAULT);
  }
  
  /**
   * Create a hex representation string of the supplied byte array.
   * Specify a separator char to be used between bytes.
   * Specify length of array to convert
   */
  public static final String toString(byte[] in, char seperator, int length)
  {
    return toString(in, 16, seperator, length, 0, LEADING_ZERO_DEFAULT);
  }
  
  /**
   * Create a String representation of the supplied byte array using the supplied radix for conversion
   */
  public static final String toString(byte[] in, int radix, char seperator, int length)
  {
    return toString(in, radix, seperator, length, 0, LEADING_ZERO_DEFAULT);
  }

  /**
   * Create a String representation of the supplied byte array using the supplied radix for conversion
   */
  public static final String toString(byte[] in, int radix, char seperator, int length, int startPos)
  {
    return toString(in, radix, seperator, length, startPos, LEADING_ZERO_DEFAULT);
  }
    
  /**
   * Create a String representation of the supplied byte array using the supplied radix for conversion.
   * Specify whether to use leading zeros in output.
   */
  public static final String toString(byte[] in, int radix, char seperator, int length, int startPos, boolean leadingZero)
  {
    StringBuffer buf = new StringBuffer();
    // Length is clipped to the bytes left after startPos; a startPos past the end still throws.
    if (startPos + length > in.length)
      length = in.length - startPos;
    if (length == 0) return "";
    int endPos = length + startPos;
    for (int i = startPos; i < endPos; i++)
    {
      if (i > startPos) buf.append(seperator);
      // The leading zero pads values under 16 to two digits, which fits hex only; other radixes
      // still compare against 16.
      if (leadingZero && (in[i] & 0x00ff) < 0x0010) buf.append('0');
      // Masking with 0xff prints bytes as 0..255 rather than negative values.
      buf.append(Integer.toString((in[i] & 0x00ff), radix));
    }
    return buf.toString();
  }
  
  /**
   * Set the bytes of the supplied byte array with the hex
   * values expressed in the supplied String.  The bytes in the
   * String must be delimited with the following chars : , . ; \ / or space,
   * or be given as one concatenated hex string
   */
  public static final byte[] getBytes(String in)
  {
    return getBytes(in, -1, 16);
  }
    
  public static final byte[] getBytes(String in, String delimiters)
  {
    return getBytes(in, delimiters, -1, 16);
  }
  
  public static final byte[] getBytes(String in, int size)
  {
    return getBytes(in, size, 16);
  }
    
  public static final byte[] getBytes(String in, int size, int radix)
  {
    // Default delimiters also include ':'.
    return getBytes(in, ":,. ;\\/", size, radix);
  }
    
  public static final byte[] getBytes(String in, String delimiters, int size, int radix)
  {
    StringTokenizer tk = new StringTokenizer(in, delimiters);
    int tokens = tk.countTokens();
    byte[] bytes;
    
    // if single token try to extract bytes from concatenated hex string
    if (tokens == 1)
    {
      in = tk.nextToken();
      // With one token that token is read as pairs of digits, e.g. "0a1b2" gives {0x0a, 0x1b,
      // 0x02}; an odd trailing digit becomes its own byte.
      int len = in.length(); // length of input string is number of hex chars -> half as many bytes
      // Without a given size, (len + 1) / 2 rounds up so a trailing single digit is kept.
      if (size < 0) size = (len + 1) / 2; // size based on input if not specified
      bytes = new byte[size];
      for (int i = 0; i < size; i++)
      {
        if (len >= i * 2 + 2)
          bytes[i] = (byte)Integer.parseInt(in.substring(i * 2, i * 2 + 2).trim(), radix);
        else
        if (len == i * 2 + 1)
          bytes[i] = (byte)Integer.parseInt(in.substring(i * 2).trim(), radix);
        else
          bytes[i] = 0;
      }
      return bytes;
    }
    
    // In delimited mode extra tokens beyond size are ignored and missing ones become zero.
    if (size < 0) size = tokens;
    bytes = new byte[size];
    for (int i = 0; i < size; i++)
    {
      if (tk.hasMoreTokens())
        bytes[i] = (byte)Integer.parseInt(tk.nextToken().trim(), radix);
      else
        bytes[i] = 0;
    }
    return bytes;
  }

  /**
   * Determine if supplied byte arrays contain the same data
   */
  public static final boolean equals(byte[] val1, byte[] val2)
  {
    // Neither array may be null.
    int len = val1.length;
    
    if (len != val2.length) return false;
    for (int i = 0; i < len; i++)
    {
      if (val1[i] != val2[i]) return false;
    }
    return true;
  }
}
