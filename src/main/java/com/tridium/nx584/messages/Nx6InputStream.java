/*
 * A byte-array reader that adds unsigned bytes, one-byte-per-character strings and little-endian
 * integers of a given byte length.
 */
package com.tridium.nx584.messages;

import java.io.ByteArrayInputStream;

public class Nx6InputStream extends ByteArrayInputStream
{
  /**
   * Masking maps signed bytes to 0 to 255 and maps end of stream (-1) to 255.
   */
  public int readByte(){ return read() & 0xff; }
  
  public String readString( int length )
  {
    StringBuffer retval = new StringBuffer();
    for( int i = 0; i < length; i++ )
    {
      retval.append( (char)read() );
    }
    return retval.toString();
  }
  
  public int readInt( int length )
  {
    int retval = 0;
    for( int i=0; i<length; ++i )
    {
      // Little-endian: bytes 0x34 then 0x12 give 0x1234. Lengths above 4 overflow the int;
      // readLong takes up to 8.
      retval = retval + ( readByte() << ( i * 8 ) );
    }
    return retval;
  }
  
  public long readLong( int length )
  {
    long retval = 0;
    for( int i=0; i<length; ++i )
    {
      retval = retval + ( ( (long)read() & 0xFF ) << ( i * 8 ) );
    }
    return retval;
  }
  
  public Nx6InputStream( byte[] data ){ super( data ); }
  
  public Nx6InputStream( byte[] data, int offset, int length )
  {
    super( data, offset, length );
  }
}
