/*
 * Decodes an interface-configuration reply and renders it as text. fromInputStream reads a length
 * byte (discarded), the message type, a four-character firmware version and then the six flag
 * bytes held in data. toString walks those bytes with isBitActive to list which transition
 * messages and which requests are flagged. Both constructors call initFields, so data exists
 * before any read or bit test.
 */
package com.tridium.nx584.messages;

public class InterfaceConfiguration extends Nx6Response
{
  /**
   * The request this reply answers; it stays null when the no-argument constructor is used.
   */
  Nx6Request request;

  /**
   * Four characters, one per raw byte; null until fromInputStream has run.
   */
  public String firmwareVersion;
  /**
   * Six flag bytes: toString treats bytes 0 to 1 as transition-message bits and bytes 2 to 5 as
   * supported-request bits.
   */
  byte[] data;
  
  public void fromInputStream( Nx6InputStream is )
  {
    is.readByte(); // read msg length
    msgType = is.readByte(); // read msg type
    firmwareVersion = is.readString( 4 ); // read firmware version.
    
    // Reads exactly six bytes, whatever the length byte said. Past the end of the stream read()
    // returns -1, which is stored as 0xFF, so every bit of a missing byte tests as set.
    for( int i=0; i<data.length; ++i )
    {
      data[i] = (byte)is.read();
    }
  }
  
  public String toString()
  {
    StringBuffer retval = new StringBuffer();
    retval.append( "firmwareVersion=" ).append( firmwareVersion ).append( "\n" );
    retval.append( "Transition Messages:" ).append( "\n" );
    // Bits count from the least significant: (0, 1) tests mask 0x02, so data[0] = 0x12 lists the
    // interface configuration and zone status lines.
    if( isBitActive( 0, 1 ) )
    {
      retval.append( "  Interface Configuration Message" ).append( "\n" );
    }
    if( isBitActive( 0, 4 ) )
    {
      retval.append( "  Zone Status Message" ).append( "\n" );
    }
    if( isBitActive( 0, 5 ) )
    {
      retval.append( "  Zones Snapshot Message" ).append( "\n" );
    }
    if( isBitActive( 0, 6 ) )
    {
      retval.append( "  Partition Status Message" ).append( "\n" );
    }
    if( isBitActive( 0, 7 ) )
    {
      retval.append( "  Partitions Snapshot Message" ).append( "\n" );
    }
    // Bit b of byte 1 is overall bit 8 + b, matching STF_SYSTEM_STATUS = 1 << 8 through
    // STF_KEYPAD_MESSAGE_RECEIVED = 1 << 11.
    if( isBitActive( 1, 0 ) )
    {
      retval.append( "  System Status Message" ).append( "\n" );
    }
    if( isBitActive( 1, 1 ) )
    {
      retval.append( "  X-10 Message Received" ).append( "\n" );
    }
    if( isBitActive( 1, 2 ) )
    {
      retval.append( "  Log Event Message" ).append( "\n" );
    }
    if( isBitActive( 1, 3 ) )
    {
      retval.append( "  Keypad Message Received" ).append( "\n" );
    }
    
    retval.append( "Supported Messages:" ).append( "\n" );
    // Bit b of byte n maps to SRF bit (n - 2) * 8 + b: (3, 0) is SRF_SYSTEM_STATUS_REQUEST at bit
    // 8, and (5, 7) is SRF_ZONE_BYPASS_TOGGLE at bit 31.
    if( isBitActive( 2, 1 ) )
    {
      retval.append( "  Interface Configuration Request" ).append( "\n" );
    }
    if( isBitActive( 2, 3 ) )
    {
      retval.append( "  Zone Name Request" ).append( "\n" );
    }
    if( isBitActive( 2, 4 ) )
    {
      retval.append( "  Zone Status Request" ).append( "\n" );
    }
    if( isBitActive( 2, 5 ) )
    {
      retval.append( "  Zones Snapshot Request" ).append( "\n" );
    }
    if( isBitActive( 2, 6 ) )
    {
      retval.append( "  Partition Status Request" ).append( "\n" );
    }
    if( isBitActive( 2, 7 ) )
    {
      retval.append( "  Partitions Snapshot Request" ).append( "\n" );
    }
    if( isBitActive( 3, 0 ) )
    {
      retval.append( "  System Status Request" ).append( "\n" );
    }
    if( isBitActive( 3, 1 ) )
    {
      retval.append( "  Send X-10 Message" ).append( "\n" );
    }
    if( isBitActive( 3, 2 ) )
    {
      retval.append( "  Log Event Request" ).append( "\n" );
    }
    if( isBitActive( 3, 3 ) )
    {
      retval.append( "  Send Keypad Text Message" ).append( "\n" );
    }
    if( isBitActive( 3, 4 ) )
    {
      retval.append( "  Keypad Terminal Mode Request" ).append( "\n" );
    }
    if( isBitActive( 4, 0 ) )
    {
      retval.append( "  Program Data Request" ).append( "\n" );
    }
    if( isBitActive( 4, 1 ) )
    {
      retval.append( "  Program Data Command" ).append( "\n" );
    }
    if( isBitActive( 4, 2 ) )
    {
      retval.append( "  User Information Request with PIN" ).append( "\n" );
    }
    if( isBitActive( 4, 3 ) )
    {
      retval.append( "  User Information Request without PIN" ).append( "\n" );
    }
    if( isBitActive( 4, 4 ) )
    {
      retval.append( "  Set User Code Command with PIN" ).append( "\n" );
    }
    if( isBitActive( 4, 5 ) )
    {
      retval.append( "  Set User Code Command without PIN" ).append( "\n" );
    }
    if( isBitActive( 4, 6 ) )
    {
      retval.append( "  Set User Authorization Command with PIN" ).append( "\n" );
    }
    if( isBitActive( 4, 7 ) )
    {
      retval.append( "  Set User Authorization Command without PIN" ).append( "\n" );
    }
    if( isBitActive( 5, 2 ) )
    {
      retval.append( "  Store Communication Event Command" ).append( "\n" );
    }
    if( isBitActive( 5, 3 ) )
    {
      retval.append( "  Set Clock / Calendar Command" ).append( "\n" );
    }
    if( isBitActive( 5, 4 ) )
    {
      retval.append( "  Primary Keypad Function with PIN" ).append( "\n" );
    }
    if( isBitActive( 5, 5 ) )
    {
      retval.append( "  Primary Keypad Function without PIN" ).append( "\n" );
    }
    if( isBitActive( 5, 6 ) )
    {
      retval.append( "  Secondary Keypad Function" ).append( "\n" );
    }
    if( isBitActive( 5, 7 ) )
    {
      retval.append( "  Zone Bypass Toggle" ).append( "\n" );
    }
    
    return retval.toString();
  }

  /**
   * Only the firmware version; the flag bytes are left to toString.
   */
  public String toDebugString()
  {
    StringBuffer retval = new StringBuffer();
    
    retval.append( "firmwareVersion=" ).append( firmwareVersion );
    
    return retval.toString();
  }

  // byte = 0 => 0 to 7, byte = 1 => 8 to 15, etc.
  public boolean isBitActive( int aByte, int bit )
  {
    boolean retval = false;
    // Expects aByte from 0 to 5, otherwise ArrayIndexOutOfBoundsException, and bit from 0 to 7.
    // For example, data[2] = 0x02 makes (2, 1) true.
    if( ( data[ aByte ] & ( 1 << bit ) ) != 0 )
    {
      retval = true;
    }
    return retval;
  }
  
  private final void initFields()
  {
    // Sized for 16 transition bits plus 32 supported-request bits; fromInputStream fills it but
    // never resizes it.
    data = new byte[6];
  }
  
  public InterfaceConfiguration()
  {
    initFields();
  }
  
  public InterfaceConfiguration( Nx6Request aRequest )
  {
    initFields();
    request = aRequest;
  }
  
}
