/*
 * Decodes a snapshot of a block of sixteen zones. fromInputStream reads a skipped byte, the
 * message type, a zero-based zone offset and eight status bytes, each packing two zones as 4-bit
 * nibbles with the lower nibble first. toString renders every zone nibble by nibble. The isZone
 * methods test one condition bit of a zone numbered relative to the block.
 */
package com.tridium.nx584.messages;

public class ZonesSnapshot extends Nx6Response implements Nx6MessageConst
{
  Nx6Request request;

  /**
   * Zero-based number of the block's first zone, as read from the stream.
   */
  int zoneOffset;
  /**
   * Eight bytes covering sixteen zones; in each nibble, bits 0 to 3 mean fault, bypass, trouble
   * and alarm memory.
   */
  byte[] zoneStatusFlags;

  public void fromInputStream(Nx6InputStream in)
  {
    in.readByte(); //skip the first byte
    this.msgType = in.readByte();

    zoneOffset = in.readByte();

    for (int i = 0; i < zoneStatusFlags.length; i++)
    {
      zoneStatusFlags[i] = (byte) in.readByte();
    }
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    int zoneNum = zoneOffset + 1;  //the panel numbers zones from 0

    // each byte holds two zones, one per nibble
    for (int i = 0; i < zoneStatusFlags.length; i++)
    {
      // With zoneOffset 16 and byte 0 equal to 0x21, zone 17 reports faulted and zone 18 reports
      // bypass.
      buf.append("Zone ").append(zoneNum++).append(":\n");
      appendStatus(zoneStatusFlags[i] & 0x0F, buf);

      buf.append("Zone ").append(zoneNum++).append(":\n");
      // Shifting a byte sign-extends it, so the 0x0F mask keeps only the upper nibble when the
      // byte is negative.
      appendStatus((zoneStatusFlags[i] >> 4) & 0x0F, buf);
    }

    return buf.toString();
  }

  private final void appendStatus(final int status, StringBuffer buf)
  {
    if (isBitActive(status, 0))
      buf.append("  faulted (or delayed trip)\n");
    if (isBitActive(status, 1))
      buf.append("  bypass (or inhibited)\n");
    if (isBitActive(status, 2))
      buf.append("  trouble (tamper, low battery, or lost)\n");
    if (isBitActive(status, 3))
      buf.append("  alarm memory\n");
  }

  /**
   * Tests bit bitNum of a nibble that toString has already isolated.
   */
  private final boolean isBitActive(int val, int bitNum)
  {
    boolean isBitSet = false;

    int bitMask = (val & (0x1 << bitNum));

    if (bitMask != 0) isBitSet = true;

    return isBitSet;
  }

  public String toDebugString()
  {
    // Returns the same text as toString.
    return this.toString();
  }

  /**
   * zoneNum is relative to this block and zero-based, from 0 to 15. Even zones read the lower
   * nibble and odd zones the upper, as toString does, so zone 0 tests 0x01 of byte 0.
   */
  public boolean isZoneFaulted(int zoneNum)
  {
    int byteNum = zoneNum / 2;
    int bitMask = (zoneNum % 2 == 0 ? 0x01 : 0x10);

    boolean isBitSet = false;
    if ((zoneStatusFlags[byteNum] & bitMask) != 0) isBitSet = true;

    return isBitSet;
  }

  public boolean isZoneBypassed(int zoneNum)
  {
    int byteNum = zoneNum / 2;
    // Tests bit 1 of the zone's nibble: 0x02 for even zones and 0x20 for odd zones. A zoneNum
    // above 15 indexes past the eight bytes and throws.
    int bitMask = (zoneNum % 2 == 0 ? 0x02 : 0x20);

    boolean isBitSet = false;
    if ((zoneStatusFlags[byteNum] & bitMask) != 0) isBitSet = true;

    return isBitSet;
  }

  public boolean isZoneTrouble(int zoneNum)
  {
    int byteNum = zoneNum / 2;
    int bitMask = (zoneNum % 2 == 0 ? 0x04 : 0x40);

    boolean isBitSet = false;
    if ((zoneStatusFlags[byteNum] & bitMask) != 0) isBitSet = true;

    return isBitSet;
  }

  public boolean isZoneAlarmMemory(int zoneNum)
  {
    int byteNum = zoneNum / 2;
    int bitMask = (zoneNum % 2 == 0 ? 0x08 : 0x80);

    boolean isBitSet = false;
    if ((zoneStatusFlags[byteNum] & bitMask) != 0) isBitSet = true;

    return isBitSet;
  }

  private final void initialize()
  {
    // Runs in both constructors, so the eight status bytes exist before fromInputStream fills
    // them.
    zoneStatusFlags = new byte[8];
  }

  public ZonesSnapshot() { initialize(); }
  public ZonesSnapshot(Nx6Request request)
  {
    initialize();

    this.request = request;
  }
}
