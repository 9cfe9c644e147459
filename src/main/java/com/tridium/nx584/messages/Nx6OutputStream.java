/*
 * A byte buffer for outgoing data that can append a two-byte running checksum and render its
 * contents as hex text.
 */
package com.tridium.nx584.messages;

import java.io.ByteArrayOutputStream;

import javax.baja.util.ByteArrayUtil;

public class Nx6OutputStream extends ByteArrayOutputStream
{
  /**
   * Checksums every byte after the first, then appends two bytes. Bytes are summed as unsigned
   * values, 0 to 255.
   */
  public void writeCksum()
  {
    int sum1 = 0;
    int sum2 = 0;
    
    byte[] data = toByteArray();
    for( int i = 1; i < data.length; i++ )
    {
      // End-around carry: when the add would pass 255, one extra is added first. For example, sum1
      // = 200 and byte 100 give 201, then (201 + 100) & 0xFF = 45.
      if( 255 - sum1 < ( data[ i ] & 0xFF ) )
      {
        sum1++;
      }
      sum1 = ( sum1 + ( data[ i ] & 0xFF ) ) & 0xFF;
      
      // 255 is folded to 0, so each sum stays within 0 to 254.
      if( sum1 == 255 )
      {
        sum1 = 0;
      }
      
      if( 255 - sum2 < sum1 )
      {
        sum2++;
      }
      sum2 = ( sum2 + sum1 ) & 0xFF;
      
      if( sum2 == 255 )
      {
        sum2 = 0;
      }
    }
    write( sum1 );
    write( sum2 );
  }
  
  public byte[] toAsciiByteArray()
  {
    // The hex text is turned back into bytes with the platform default charset.
    return ByteArrayUtil.toHexString(toByteArray()).getBytes();
  }
  
  public Nx6OutputStream(){}
  
  public Nx6OutputStream( int size ){ super( size ); }
  
}
