/*
 * Parses a snapshot reply holding one condition-flag byte for each of eight partitions.
 * fromInputStream discards the count byte, stores the type, then always reads eight flag bytes.
 */
package com.tridium.nx584.messages;

import com.tridium.nx584.util.Nx6ByteArrayUtil;

/**
 * A PartitionsSnapshot response.
 */
public class PartitionsSnapshot extends Nx6Response
  implements Nx6MessageConst
{
  public void fromInputStream(Nx6InputStream in)
  {
    in.readByte(); //skip num data bytes
    msgType = in.readByte();
    for (int i = 0; i < partitionConditionFlags.length; i++)
      partitionConditionFlags[i] = (byte)in.readByte();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("partitionConditionFlags=")
      .append(Nx6ByteArrayUtil.toString(partitionConditionFlags));
    return sb.toString();
  }


  public String toDebugString()
  {
    return toString();
  }


  /**
   * partitionNumber is 1-based, and condition is a bit mask. Example: flags[2]=0x05 with mask 0x04
   * for partition 3 returns true; partition 0 or 9 throws ArrayIndexOutOfBoundsException.
   */
  public boolean isPartitionCondition(int partitionNumber, int condition)
  {
    boolean rc = false;
    if ((partitionConditionFlags[partitionNumber-1] & condition) != 0) rc = true;
    return rc;
  }

  Nx6Request request;
  byte[] partitionConditionFlags;

  private final void initFields()
  {

    partitionConditionFlags = new byte[8];
  }

  public PartitionsSnapshot() { initFields(); }
  public PartitionsSnapshot(Nx6Request r) { initFields(); request = r; }

}
