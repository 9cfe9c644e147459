/*
 * Decodes a partition status reply into a partition number, the last user and six condition-flag
 * bytes, then renders those flags as text. Nx6Request.toResponse parses a reply by calling
 * fromInputStream on the instance its getResponseInstance returns; toString and toDebugString read
 * the stored fields afterwards, so before parsing they show zeros. Every flag test in toString
 * goes through isBitActive.
 */
package com.tridium.nx584.messages;

import com.tridium.nx584.util.Nx6ByteArrayUtil;

/**
 * A PartitionStatus response.
 */
public class PartitionStatus extends Nx6Response
{
  /**
   * Reads fields in wire order. The last-user byte sits between the fourth and fifth flag bytes,
   * which is why data[4] and data[5] are filled after lastUser.
   */
  public void fromInputStream(Nx6InputStream in)
  {
    // The count is discarded and does not bound parsing; exactly nine more bytes are always read
    // after it.
    in.readByte(); // count
    msgType = in.readByte();
    // The wire value is zero-based; adding 1 gives the 1-based number shown by toString, so a wire
    // 0 becomes partition 1.
    partitionNumber = in.readByte() + 1;
    data[0] = (byte)in.readByte();
    data[1] = (byte)in.readByte();
    data[2] = (byte)in.readByte();
    data[3] = (byte)in.readByte();
    // The byte cast sign-extends when widened back to int, so a wire value of 200 is stored as
    // -56.
    lastUser = (byte)in.readByte();
    data[4] = (byte)in.readByte();
    data[5] = (byte)in.readByte();
  }

  /**
   * Emits a header line, a last-user line, then one padded line per set flag bit; bits with no
   * label (byte 0 bits 0 and 5, byte 3 bit 3) add nothing.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("PartitionStatus for partition ")
      .append(partitionNumber).append("\n");
    sb.append(" last user=")
      .append(lastUser).append("\n");

    if (isBitActive(0, 1)) sb.append(" Fire trouble                   ").append("\n");
    if (isBitActive(0, 2)) sb.append(" Fire                           ").append("\n");
    if (isBitActive(0, 3)) sb.append(" Pulsing Buzzer                 ").append("\n");
    if (isBitActive(0, 4)) sb.append(" TLM fault memory               ").append("\n");
    if (isBitActive(0, 6)) sb.append(" Armed                          ").append("\n");
    if (isBitActive(0, 7)) sb.append(" Instant                        ").append("\n");

    if (isBitActive(1, 0)) sb.append(" Previous Alarm                 ").append("\n");
    if (isBitActive(1, 1)) sb.append(" Siren on                       ").append("\n");
    if (isBitActive(1, 2)) sb.append(" Steady siren on                ").append("\n");
    if (isBitActive(1, 3)) sb.append(" Alarm memory                   ").append("\n");
    if (isBitActive(1, 4)) sb.append(" Tamper                         ").append("\n");
    if (isBitActive(1, 5)) sb.append(" Cancel command entered         ").append("\n");
    if (isBitActive(1, 6)) sb.append(" Code entered                   ").append("\n");
    if (isBitActive(1, 7)) sb.append(" Cancel pending                 ").append("\n");

    if (isBitActive(2, 1)) sb.append(" Silent exit enabled            ").append("\n");
    if (isBitActive(2, 2)) sb.append(" Entryguard (stay mode)         ").append("\n");
    if (isBitActive(2, 3)) sb.append(" Chime mode on                  ").append("\n");
    if (isBitActive(2, 4)) sb.append(" Entry                          ").append("\n");
    if (isBitActive(2, 5)) sb.append(" Delay expiration warning       ").append("\n");
    if (isBitActive(2, 6)) sb.append(" Exit1                          ").append("\n");
    if (isBitActive(2, 7)) sb.append(" Exit2                          ").append("\n");

    if (isBitActive(3, 0)) sb.append(" LED extinguish                 ").append("\n");
    if (isBitActive(3, 1)) sb.append(" Cross timing                   ").append("\n");
    if (isBitActive(3, 2)) sb.append(" Recent closing being timed     ").append("\n");
    // bit 3 is unused here
    if (isBitActive(3, 4)) sb.append(" Exit error triggered           ").append("\n");
    if (isBitActive(3, 5)) sb.append(" Auto home inhibited            ").append("\n");
    if (isBitActive(3, 6)) sb.append(" Sensor low battery             ").append("\n");
    if (isBitActive(3, 7)) sb.append(" Sensor lost supervision        ").append("\n");

    // data[4] and data[5] are the two flag bytes that followed the last user on the wire.
    if (isBitActive(4, 0)) sb.append(" Zone bypassed                  ").append("\n");
    if (isBitActive(4, 1)) sb.append(" Force arm triggered by auto arm").append("\n");
    if (isBitActive(4, 2)) sb.append(" Ready to arm                   ").append("\n");
    if (isBitActive(4, 3)) sb.append(" Ready to force arm             ").append("\n");
    if (isBitActive(4, 4)) sb.append(" Valid PIN accepted             ").append("\n");
    if (isBitActive(4, 5)) sb.append(" Chime on (sounding)            ").append("\n");
    if (isBitActive(4, 6)) sb.append(" Error beep (triple beep)       ").append("\n");
    if (isBitActive(4, 7)) sb.append(" Tone on (activation tone)      ").append("\n");

    if (isBitActive(5, 0)) sb.append(" Entry 1                        ").append("\n");
    if (isBitActive(5, 1)) sb.append(" Open period                    ").append("\n");
    if (isBitActive(5, 2)) sb.append(" Alarm sent using phone number 1").append("\n");
    if (isBitActive(5, 3)) sb.append(" Alarm sent using phone number 2").append("\n");
    if (isBitActive(5, 4)) sb.append(" Alarm sent using phone number 3").append("\n");
    if (isBitActive(5, 5)) sb.append(" Cancel report is in the stack  ").append("\n");
    if (isBitActive(5, 6)) sb.append(" Keyswitch armed                ").append("\n");
    if (isBitActive(5, 7)) sb.append(" Delay Trip in progress").append("\n");

    return sb.toString();
  }


  /**
   * Prints raw flag bytes instead of labels; output looks like partitionNumber=1lastUser=3
   * partitionConditionFlags=... with the first two fields joined directly.
   */
  public String toDebugString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("partitionNumber=")
      .append(this.partitionNumber);
    sb.append("lastUser=")
      .append(this.lastUser);
    sb.append(" partitionConditionFlags=")
      .append(Nx6ByteArrayUtil.toString(data));

    return sb.toString();
  }


  /**
   * byteNum must be 0–5, since a larger index throws ArrayIndexOutOfBoundsException. Example:
   * data[2]=0x50 sets bits 4 and 6, so isBitActive(2,4) and isBitActive(2,6) are true, printing
   * Entry and Exit1.
   */
  public boolean isBitActive(int byteNum, int bitNum)
  {
    boolean rc = false;
    if ((data[byteNum] & (1<<bitNum)) != 0) rc = true;
    return rc;
  }

  /**
   * Hides Nx6Response.request; the constructor taking a request fills this field, not the one seen
   * through an Nx6Response reference.
   */
  Nx6Request request;
  public int partitionNumber;
  public int lastUser;
  /**
   * Six flag bytes indexed 0–5 in the order fromInputStream fills them; initFields allocates a
   * fresh array for each instance.
   */
  byte[] data;

  private final void initFields()
  {

    data = new byte[6];
  }

  public PartitionStatus() { initFields(); }
  public PartitionStatus(Nx6Request r) { initFields(); request = r; }

}
