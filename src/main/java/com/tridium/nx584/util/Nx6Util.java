/*
 * Static helpers for the panel protocol: a two-byte running-sum checksum, PIN digit packing and
 * typed request wrappers. Each get method sends an Nx6Request synchronously through the network.
 * It overrides getResponseInstance so the reply is parsed into the matching message class, then
 * casts the result. Callers pass 1-based partition and zone numbers, which are sent 0-based.
 */
package com.tridium.nx584.util;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.messages.InterfaceConfiguration;
import com.tridium.nx584.messages.Nx6Acknowledge;
import com.tridium.nx584.messages.Nx6MessageConst;
import com.tridium.nx584.messages.Nx6Request;
import com.tridium.nx584.messages.Nx6Response;
import com.tridium.nx584.messages.PartitionStatus;
import com.tridium.nx584.messages.PartitionsSnapshot;
import com.tridium.nx584.messages.SystemStatus;
import com.tridium.nx584.messages.ZoneStatus;
import com.tridium.nx584.messages.ZonesSnapshot;

public class  Nx6Util
  implements Nx6MessageConst
{

  /**
   * Sums the length value first and then len bytes starting at startpos, keeping two running sums
   * c1 and c2. For example, len 1 with byte 0x05 gives c1 1, c2 1, then c1 6, c2 7, so the result
   * is 0x0607.
   */
  public static int calCksum(byte [] buf, int startpos, int len)
  {
    int c1 = 0x00;
    int c2 = 0x00;

    // the length itself is summed first, then the message bytes
    for( int i = -1 ; i < len ; i++ )
    {
      int val;
      if (i == -1)
        val = len;
      else
        val = buf[i+startpos] & 0x00FF;
        
       // Step one, add byte to c1 w/carry

      if ( 0xFF - c1 < val ) c1++;
      // When the sum would pass 0xFF the carry is added back before masking, e.g. c1 0xF0 plus
      // 0x20 gives 0x11.
      c1 += val;
      c1 &= 0x00FF;
         
      
      // 0xFF is folded to 0, so neither sum ever stays at 0xFF.
      if ( c1 == 0xFF ) c1 = 0x0;

      // Step two, add c1 to c2 w/carry
 
      if ( 0xFF - c2 < c1 ) c2++;
      c2 += c1;
      c2 &= 0x00FF;

      if ( c2 == 0xFF ) c2 = 0x0;          
    }
    // c1 forms the high byte and c2 the low byte of the result.
    return (((c1 & 0xFF) << 8) + (c2 & 0xFF));
  }

   /**
   * Creates a new 4 digit pin array based on an int.
   */
  public static byte[] intToPin(int pinInt)
  {
    // Fills decimal digits from the right, e.g. 56 gives {0,0,5,6}, and 12345 keeps only its last
    // four digits {2,3,4,5}.
    final int MAX_SIZE = 4;
    byte[] pinBytes = new byte[MAX_SIZE];
    
    for (int i = (MAX_SIZE-1); i >= 0; i--) 
    {
      pinBytes[i] = (byte)(pinInt % 10);
      pinInt /= 10;
    }

    return pinBytes;
  }

  /**
   * Validate based on incoming byte array, starting offset and length.
   */
  public static boolean isCksumOk(byte [] buf, int startpos, int len)
  {
    // buf must hold two more bytes after the len summed bytes; they are read high byte first and
    // compared with the computed value.
    int cksum = calCksum(buf, startpos, len);
    // The stored checksum is read from the two bytes right after the summed ones.
    int msgcksum = ((buf[ startpos + len ] & 0xFF) << 8) + (buf[ startpos + len + 1 ] & 0xFF);
    return (cksum == msgcksum); //valid cksum
  }

  public static void sendAck(BNx6Network network, int type)
  {
    // Sends an acknowledge of the given type and does not use any reply.
    network.sendSync(new Nx6Acknowledge(type));
  }

  public static InterfaceConfiguration getInterfaceConfiguration(BNx6Network network)
  {
    // The anonymous request tells the network which response class to build from the reply.
    return (InterfaceConfiguration)network.sendSync(
            new Nx6Request(INTERFACE_CONFIG_REQUEST) 
            {
              public final Nx6Response getResponseInstance()  {  return new InterfaceConfiguration(this);  }
            }
    );
  }

  public static SystemStatus getSystemStatus(BNx6Network network)
  {
    return (SystemStatus)network.sendSync(
            new Nx6Request(SYSTEM_STATUS_REQUEST) 
            {
              public final Nx6Response getResponseInstance()  {  return new SystemStatus(this);  }
            }
    );
  }

  //////////////////////////////////////////////////////////////////////////
  //partitions
  //////////////////////////////////////////////////////////////////////////    
  
   /**
   * Retrieve status of the specified partition.
   */
  public static PartitionStatus getPartitionStatus(BNx6Network network, int index)
  {
    // index is 1-based; the request carries index minus 1, so partition 1 is sent as 0.
    return (PartitionStatus)network.sendSync(
            new Nx6Request(PARTITION_STATUS_REQUEST, (index - 1)) 
            {
              public final Nx6Response getResponseInstance()  {            return new PartitionStatus(this);          }
            }
      );
  }
  
  public static PartitionsSnapshot getPartitionsSnapshot(BNx6Network network)
  {
    return (PartitionsSnapshot)network.sendSync(
            new Nx6Request(PARTITIONS_SNAPSHOT_REQUEST) 
            {
              public final Nx6Response getResponseInstance()  {            return new PartitionsSnapshot(this);          }
            }
      );
  }
  //////////////////////////////////////////////////////////////////////////
  //zones
  //////////////////////////////////////////////////////////////////////////    
  
   /**
   * Retrieve latest status of the specified zone.
   */
  public static ZoneStatus getZoneStatus(BNx6Network network, int index)
  {
    // index is 1-based; the request carries index minus 1, so zone 1 is sent as 0.
    return (ZoneStatus)network.sendSync(
                new Nx6Request(ZONE_STATUS_REQUEST, (index - 1)) 
                {
                  public final Nx6Response getResponseInstance()  {            return new ZoneStatus(this);          }
                }
          );
  }
  

  public static ZonesSnapshot getZonesSnapshot(BNx6Network network, int index)
  {
    // The snapshot request also takes the 1-based index minus 1.
    return (ZonesSnapshot)network.sendSync(
                new Nx6Request(ZONES_SNAPSHOT_REQUEST, (index - 1)) 
                {
                  public final Nx6Response getResponseInstance()  {            return new ZonesSnapshot(this);          }
                }
          );
  }
    //////////////////////////////////////////////////////////////////////////
   // Utils
   //////////////////////////////////////////////////////////////////////////    
    
  public static void wait(int millis)
  {
    // An interrupt ends the sleep early and sets the thread's interrupt flag again; any other
    // exception is ignored.
    try
    {
      Thread.sleep(millis);
    }
    catch(InterruptedException e) { Thread.currentThread().interrupt(); }
    catch(Exception e) {}
  }
  

  
}
