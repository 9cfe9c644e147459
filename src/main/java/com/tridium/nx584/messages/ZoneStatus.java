/*
 * Decodes one zone's status reply from the panel. fromInputStream reads a fixed layout: one
 * skipped byte, the message type, a zero-based zone number and then six flag bytes into data.
 * toString and isBitActive then read those flag bytes bit by bit. Both constructors run initialize
 * first, because fromInputStream fills exactly data.length bytes and every flag test indexes into
 * that array. toDebugString shows the same state as raw bytes instead of labels.
 */
package com.tridium.nx584.messages;

import com.tridium.nx584.util.Nx6ByteArrayUtil;

public class ZoneStatus extends Nx6Response implements Nx6MessageConst
{
  /**
   * Set only by the constructor that takes a request, and null after the no-argument constructor.
   */
  Nx6Request request;

  /**
   * Holds a one-based number after fromInputStream, so a zone byte of 0 gives zone 1.
   */
  public int zoneNumber;
  /**
   * Holds six flag bytes allocated by initialize. As toString reads them, byte 0 holds
   * partition-enable bits, bytes 1 to 3 hold zone type and option bits, and bytes 4 and 5 hold
   * condition bits.
   */
  byte[] data;

  public void fromInputStream(Nx6InputStream in)
  {
    in.readByte(); //skip the first byte
    this.msgType = in.readByte();

    zoneNumber = in.readByte() + 1;  //the panel numbers zones from 0

    // The loop length comes from data, so the number of bytes consumed follows the size chosen in
    // initialize.
    for (int i = 0; i < data.length; i++)
    {
      data[i] = (byte) in.readByte();
    }
  }

  public String toString()
  {
    StringBuffer flagsSb = new StringBuffer();

    flagsSb.append("Zone status for zone ").append(zoneNumber).append("\n");

    // Each set bit adds one line, in byte order and then bit order. For example, data[1] = 0x05
    // sets bits 0 and 2 and appends Fire and then Key-switch.
    if (isBitActive(0, 0))
      flagsSb.append(" Partition 1 enable       ").append("\n");
    if (isBitActive(0, 1))
      flagsSb.append(" Partition 2 enable       ").append("\n");
    if (isBitActive(0, 2))
      flagsSb.append(" Partition 3 enable       ").append("\n");
    if (isBitActive(0, 3))
      flagsSb.append(" Partition 4 enable       ").append("\n");
    if (isBitActive(0, 4))
      flagsSb.append(" Partition 5 enable       ").append("\n");
    if (isBitActive(0, 5))
      flagsSb.append(" Partition 6 enable       ").append("\n");
    if (isBitActive(0, 6))
      flagsSb.append(" Partition 7 enable       ").append("\n");
    if (isBitActive(0, 7))
      flagsSb.append(" Partition 8 enable       ").append("\n");

    //---
    if (isBitActive(1, 0))
      flagsSb.append(" Fire                     ").append("\n");
    if (isBitActive(1, 1))
      flagsSb.append(" 24 Hour                  ").append("\n");
    if (isBitActive(1, 2))
      flagsSb.append(" Key-switch               ").append("\n");
    if (isBitActive(1, 3))
      flagsSb.append(" Follower                 ").append("\n");
    if (isBitActive(1, 4))
      flagsSb.append(" Entry / exit delay 1     ").append("\n");
    if (isBitActive(1, 5))
      flagsSb.append(" Entry / exit delay 2     ").append("\n");
    if (isBitActive(1, 6))
      flagsSb.append(" Interior                 ").append("\n");
    if (isBitActive(1, 7))
      flagsSb.append(" Local only               ").append("\n");

    //---
    if (isBitActive(2, 0))
      flagsSb.append(" Keypad sounder           ").append("\n");
    if (isBitActive(2, 1))
      flagsSb.append(" Yelping siren            ").append("\n");
    if (isBitActive(2, 2))
      flagsSb.append(" Steady siren             ").append("\n");
    if (isBitActive(2, 3))
      flagsSb.append(" Chime                    ").append("\n");
    if (isBitActive(2, 4))
      flagsSb.append(" Bypassable               ").append("\n");
    if (isBitActive(2, 5))
      flagsSb.append(" Group bypassable         ").append("\n");
    if (isBitActive(2, 6))
      flagsSb.append(" Force armable            ").append("\n");
    if (isBitActive(2, 7))
      flagsSb.append(" Entry guard              ").append("\n");

    //---
    if (isBitActive(3, 0))
      flagsSb.append(" Fast loop response       ").append("\n");
    if (isBitActive(3, 1))
      flagsSb.append(" Double EOL tamper        ").append("\n");
    if (isBitActive(3, 2))
      flagsSb.append(" Trouble                  ").append("\n");
    if (isBitActive(3, 3))
      flagsSb.append(" Cross zone               ").append("\n");
    if (isBitActive(3, 4))
      flagsSb.append(" Dialer delay             ").append("\n");
    if (isBitActive(3, 5))
      flagsSb.append(" Swinger shutdown         ").append("\n");
    if (isBitActive(3, 6))
      flagsSb.append(" Restorable               ").append("\n");
    if (isBitActive(3, 7))
      flagsSb.append(" Listen in                ").append("\n");

    //---
    if (isBitActive(4, 0))
      flagsSb.append(" Faulted (or delayed trip)").append("\n");
    // Byte 4 decodes bits 0 to 6 and byte 5 decodes bits 0 and 1; other bits of those bytes add no
    // line.
    if (isBitActive(4, 1))
      flagsSb.append(" Tampered                 ").append("\n");
    // Carries the same label as byte 3 bit 2 but is a separate bit, so both Trouble lines can
    // appear together.
    if (isBitActive(4, 2))
      flagsSb.append(" Trouble                  ").append("\n");
    if (isBitActive(4, 3))
      flagsSb.append(" Bypassed                 ").append("\n");
    if (isBitActive(4, 4))
      flagsSb.append(" Inhibited (force armed)  ").append("\n");
    if (isBitActive(4, 5))
      flagsSb.append(" Low battery              ").append("\n");
    if (isBitActive(4, 6))
      flagsSb.append(" Loss of supervision      ").append("\n");

    //---
    if (isBitActive(5, 0))
      flagsSb.append(" Alarm memory             ").append("\n");
    if (isBitActive(5, 1))
      flagsSb.append(" Bypass memory            ").append("\n");

    return flagsSb.toString();
  }

  public String toDebugString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append("zoneNumber=").append(zoneNumber);
    // Nx6ByteArrayUtil formats all six raw bytes, so this also shows bits that toString does not
    // report.
    buf.append(" flags=").append(Nx6ByteArrayUtil.toString(data));

    return buf.toString();
  }

  /**
   * byteNum must be 0 to 5, or indexing data throws ArrayIndexOutOfBoundsException; bitNum 0 to 7
   * selects the bit within that byte.
   */
  public boolean isBitActive(int byteNum, int bitNum)
  {
    boolean isBitSet = false;

    // The byte is promoted to int before masking. With data[2] = 0x10 and bitNum 4, the mask is
    // 0x10, the result is nonzero and the method returns true. A negative byte still tests bit 7
    // correctly, because 0x80 survives sign extension.
    int bitMask = (data[byteNum] & (0x1 << bitNum));

    if (bitMask != 0) isBitSet = true;

    return isBitSet;
  }

  /**
   * Called first by both constructors, so data exists before fromInputStream or any flag test.
   */
  private final void initialize()
  {
    data = new byte[6];
  }

  public ZoneStatus() { initialize(); }
  public ZoneStatus(Nx6Request request)
  {
    initialize();

    this.request = request;
  }
}
