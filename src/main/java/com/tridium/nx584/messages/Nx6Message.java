/*
 * Base for panel messages: subclasses supply payload bytes through getData and parsing through
 * fromInputStream, and write frames that payload for the wire. A frame is a 0x7e start byte, the
 * unescaped payload length, the payload with 0x7e and 0x7d escaped, and then a two-byte checksum
 * sent high byte first.
 */
package com.tridium.nx584.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.util.Nx6ByteArrayUtil;
import com.tridium.nx584.util.Nx6Util;

import java.io.OutputStream;

import javax.baja.log.Log;

public abstract class Nx6Message extends Message implements Nx6MessageConst
{
  public final void write( OutputStream out )
  {
    try
    {
      byte[] data = getData();
      
      if( log().isTraceOn() )
      {
        System.out.println( "send : " + Nx6ByteArrayUtil.toString( data ) );
      }
      
      out.write( 0x7e );  // start 
      // The length counts the payload before escaping, so the extra stuffing bytes are not
      // included.
      out.write( data.length );  // msg length
      
      // The flag is set after the trace print, so the trace shows the plain type byte, and before
      // the checksum, so the checksum covers it.
      if( ackRequired )
      {
        data[0] = (byte)( data[0] | 0x80 );
      }
      
      for( int i=0; i<data.length; ++i )
      {
        int ch = data[i] & 0xff;
        
        // A raw 0x7e would look like a new start, so it becomes 0x7d 0x5e, and 0x7d itself becomes
        // 0x7d 0x5d.
        if( ch == 0x7e )
        {
          out.write( 0x7d );
          out.write( 0x5e );
        }
        else if( ch == 0x7d )
        {
          out.write( 0x7d );
          out.write( 0x5d );
        }
        else
        {
          out.write( ch );
        }
      }
      
      // The checksum covers the unescaped payload and its two bytes are sent unescaped.
      int cksum = Nx6Util.calCksum( data, 0, data.length );
      out.write( ( cksum >> 8 ) & 0xff );  // checksum
      out.write( cksum & 0xff );
    }
    catch( Exception e )
    {
      // Failures are printed and swallowed, so callers see no exception and the frame may be cut
      // short.
      e.printStackTrace();
    }
  }
  
  public abstract void fromInputStream( Nx6InputStream is );
  
  public byte[] getData()
  {
    return new byte[]{ (byte)msgType };
  }
  
  public String toDebugString()
  {
    return Nx6ByteArrayUtil.toString( getData() );
  }
  
  private final Log log()
  {
    return BNx6Network.getNxLog();
  }
  
  private final void initFields()
  {
    ackRequired = false;
    msgType = 0;
  }

  public Nx6Message()
  {
    initFields();
  }

  public boolean ackRequired;
  public int msgType;
}
