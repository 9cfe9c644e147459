/*
 * Handles messages the panel sends on its own. The message is acknowledged if it asks for that,
 * then parsed by message type into a message object. Interface configuration goes to the network,
 * zone and partition status go to the matching child of the panel, and system status goes to the
 * panel's system status. Zone and partition targets are found by number among the panel's
 * children. A number with no matching child is only traced. A snapshot is parsed and nothing more
 * is done with it, and any other type only prints a trace line.
 */
package com.tridium.nx584.comm;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.util.BBasicUnsolicitedReceive;
import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6Partition;
import com.tridium.nx584.datatypes.BNx6Zone;
import com.tridium.nx584.messages.InterfaceConfiguration;
import com.tridium.nx584.messages.Nx6InputStream;
import com.tridium.nx584.messages.Nx6MessageConst;
import com.tridium.nx584.messages.Nx6ReceivedMessage;
import com.tridium.nx584.messages.PartitionStatus;
import com.tridium.nx584.messages.SystemStatus;
import com.tridium.nx584.messages.ZoneStatus;
import com.tridium.nx584.messages.ZonesSnapshot;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNx6UnsolicitedReceive extends BBasicUnsolicitedReceive implements Nx6MessageConst {

  //////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
  public static final Type TYPE = Sys.loadType(BNx6UnsolicitedReceive.class);
  public Type getType() { return TYPE; }


  //////////////////////////////////////////////////////////////////
// Convenience
//////////////////////////////////////////////////////////////////

  BNx6Network getNetwork() {     return (BNx6Network)getParent();   }

  /**
   * The acknowledgement is sent before the switch, so the panel gets a positive ack even for a
   * type that falls to the default branch.
   */
  protected void processUnsolicitedMessage(ReceivedMessage msg) {
    BNx6Network network = getNetwork();
    // The cast relies on the receiver producing Nx6ReceivedMessage instances, which
    // Nx6CommReceiver.receive does.
    Nx6ReceivedMessage nx6Msg = (Nx6ReceivedMessage)msg;
    byte[] b = nx6Msg.getBytes();

    // if ack requested
    if (nx6Msg.isAcknowledgeRequired())
      Nx6Util.sendAck(network, POSITIVE_ACK);

    // process message
    switch (nx6Msg.getMessageType())
    {
      case INTERFACE_CONFIG:
        // Each case builds a fresh message object with a null argument and fills it from the raw
        // frame bytes b through an Nx6InputStream.
        InterfaceConfiguration ic = new InterfaceConfiguration(null);
        ic.fromInputStream(new Nx6InputStream(b));
        network.getInterfaceConfig().updateInterfaceConfig(ic);
        break;

      case ZONE_STATUS:
        ZoneStatus zone = new ZoneStatus(null);
        zone.fromInputStream(new Nx6InputStream(b));
        updateZone(network.getPanel(), zone);
        break;

      case ZONES_SNAPSHOT:
        // contents are parsed but not used
        ZonesSnapshot snapshot = new ZonesSnapshot(null);
        snapshot.fromInputStream(new Nx6InputStream(b));
        break;

      case PARTITION_STATUS:
        PartitionStatus partition = new PartitionStatus(null);
        partition.fromInputStream(new Nx6InputStream(b));
        updatePartition(network.getPanel(), partition);
        break;

      case SYSTEM_STATUS:
        SystemStatus status = new SystemStatus(null);
        status.fromInputStream(new Nx6InputStream(b));
        network.getPanel().getSystemStatus().updateSystemStatus(status);
        break;

      default:
        // should not get here
        if (log().isTraceOn()) System.out.println("received unexpected message type "+nx6Msg.getMessageType());
    }
  }


  /**
   * Does a linear scan of the panel's BNx6Partition children and stops at the first one whose
   * number matches, so with duplicate numbers only the first child is updated; for example, a
   * status for partition 3 against children numbered 1, 2, 3 stops at the third.
   */
  private final void updatePartition(BNx6Panel panel, PartitionStatus partition)
  {
    BNx6Partition targetPartition = null;
    int targetPartitionNumber = partition.partitionNumber;
    BNx6Partition[] partitions = (BNx6Partition[])panel.getChildren(BNx6Partition.class);
    for(int i = 0; i < partitions.length; i++)
    {
      BNx6Partition currentPartition = partitions[i];
      int currentPartitionNumber = currentPartition.getPartitionNumber();
      if(currentPartitionNumber == targetPartitionNumber)
      {
        targetPartition = currentPartition;
        break;
      } //end if
    } //end for
    // A status for a partition the panel has no child for is dropped, leaving only a trace entry.
    if(targetPartition == null)
    {
      if(log().isTraceOn())
      {
        log().trace("received update for unknown partion " + targetPartitionNumber);
      } //end if
    } //end if
    else
    {
      targetPartition.updatePartition(partition);
    } //end else
  } //end updatePartition()

  /**
   * Uses the same first-match scan as updatePartition, here over BNx6Zone children keyed by zone
   * number; an unknown zone is dropped and traced.
   */
  private final void updateZone(BNx6Panel panel, ZoneStatus zone)
  {
    BNx6Zone targetZone = null;
    int targetZoneNumber = zone.zoneNumber;
    BNx6Zone[] zones = (BNx6Zone[])panel.getChildren(BNx6Zone.class);
    for(int i = 0; i < zones.length; i++)
    {
      BNx6Zone currentZone = zones[i];
      int currentZoneNumber = currentZone.getZoneNumber();
      if(currentZoneNumber == targetZoneNumber)
      {
        targetZone = currentZone;
        break;
      } //end if
    } //end for
    if(targetZone == null)
    {
      if(log().isTraceOn())
      {
        log().trace("received update for unknown zone " + targetZoneNumber);
      } //end if
    } //end if
    else
    {
      targetZone.updateZone(zone);
    } //end else
  } //end updateZone()

 
  /**
   * Uses the network-wide log, so trace output shares one switch with the rest of the driver.
   */
  private final Log log() 
  { 
    return BNx6Network.getNxLog(); 
  }
  
  
  
  
} // class BNx6UnsolicitedReceive
