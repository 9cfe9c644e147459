/*
 * Decodes a system status reply into a panel id and ten status-flag bytes, then renders the set
 * flags as labelled lines. Nx6Request.toResponse drives fromInputStream over the received bytes.
 * toString and toDebugString then read only the stored fields. Every flag test in toString goes
 * through isBitActive, which indexes the same ten-byte array.
 */
package com.tridium.nx584.messages;

import com.tridium.nx584.util.Nx6ByteArrayUtil;

/**
 * A SystemStatus response.
 */
public class SystemStatus extends Nx6Response
{
  /**
   * Consumes the count, type and panel id through readByte, then ten flag bytes through read,
   * thirteen bytes in all; the count is never used to bound the loop.
   */
  public void fromInputStream(Nx6InputStream in)
  {
    in.readByte(); //skip num data bytes
    msgType = in.readByte();
    // Stored as read, with no offset, unlike the partition number in PartitionStatus.
    panelId = in.readByte();
    for (int i = 0; i < data.length; i++)
      data[i] = (byte)in.read();
  }

  /**
   * One header line with the panel id, then one line for each set bit in bytes 0–8; byte 9 is
   * stored but never rendered here.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();

    sb.append("System status for panel ").append(panelId).append("\n");

    if (isBitActive(0, 0)) sb.append(" Line seizure").append("\n");
    if (isBitActive(0, 1)) sb.append(" Off hook").append("\n");
    if (isBitActive(0, 2)) sb.append(" Initial handshake received").append("\n");
    if (isBitActive(0, 3)) sb.append(" Download in progress").append("\n");
    if (isBitActive(0, 4)) sb.append(" Dialer delay in progress").append("\n");
    if (isBitActive(0, 5)) sb.append(" Using backup phone").append("\n");
    if (isBitActive(0, 6)) sb.append(" Listen in active").append("\n");
    if (isBitActive(0, 7)) sb.append(" Two way lockout").append("\n");

    if (isBitActive(1, 0)) sb.append(" Ground fault").append("\n");
    if (isBitActive(1, 1)) sb.append(" Phone fault").append("\n");
    if (isBitActive(1, 2)) sb.append(" Fail to communicate").append("\n");
    if (isBitActive(1, 3)) sb.append(" Fuse fault").append("\n");
    if (isBitActive(1, 4)) sb.append(" Box tamper").append("\n");
    if (isBitActive(1, 5)) sb.append(" Siren tamper / trouble").append("\n");
    if (isBitActive(1, 6)) sb.append(" Low Battery").append("\n");
    if (isBitActive(1, 7)) sb.append(" AC fail").append("\n");

    // Bit 7 of byte 2 has no label, so it never appears.
    if (isBitActive(2, 0)) sb.append(" Expander box tamper").append("\n");
    if (isBitActive(2, 1)) sb.append(" Expander AC failure").append("\n");
    if (isBitActive(2, 2)) sb.append(" Expander low battery").append("\n");
    if (isBitActive(2, 3)) sb.append(" Expander loss of supervision").append("\n");
    if (isBitActive(2, 4)) sb.append(" Expander auxiliary output over current").append("\n");
    if (isBitActive(2, 5)) sb.append(" Auxiliary communication channel failure").append("\n");
    if (isBitActive(2, 6)) sb.append(" Expander bell fault").append("\n");

    if (isBitActive(3, 0)) sb.append(" 6 digit PIN enabled").append("\n");
    if (isBitActive(3, 1)) sb.append(" Programming token in use").append("\n");
    if (isBitActive(3, 2)) sb.append(" PIN required for local download").append("\n");
    if (isBitActive(3, 3)) sb.append(" Global pulsing buzzer").append("\n");
    if (isBitActive(3, 4)) sb.append(" Global Siren on").append("\n");
    if (isBitActive(3, 5)) sb.append(" Global steady siren").append("\n");
    if (isBitActive(3, 6)) sb.append(" Bus device has line seized").append("\n");
    if (isBitActive(3, 7)) sb.append(" Bus device has requested sniff mode").append("\n");

    if (isBitActive(4, 0)) sb.append(" Dynamic battery test").append("\n");
    if (isBitActive(4, 1)) sb.append(" AC power on").append("\n");
    if (isBitActive(4, 2)) sb.append(" Low battery memory").append("\n");
    if (isBitActive(4, 3)) sb.append(" Ground fault memory").append("\n");
    if (isBitActive(4, 4)) sb.append(" Fire alarm verification being timed").append("\n");
    if (isBitActive(4, 5)) sb.append(" Smoke power reset").append("\n");
    if (isBitActive(4, 6)) sb.append(" 50 Hz line power detected").append("\n");
    if (isBitActive(4, 7)) sb.append(" Timing a high voltage battery charge").append("\n");

    if (isBitActive(5, 0)) sb.append(" Communication since last autotest").append("\n");
    if (isBitActive(5, 1)) sb.append(" Power up delay in progress").append("\n");
    if (isBitActive(5, 2)) sb.append(" Walk test mode").append("\n");
    if (isBitActive(5, 3)) sb.append(" Loss of system time").append("\n");
    if (isBitActive(5, 4)) sb.append(" Enroll requested").append("\n");
    if (isBitActive(5, 5)) sb.append(" Test fixture mode").append("\n");
    if (isBitActive(5, 6)) sb.append(" Control shutdown mode").append("\n");
    if (isBitActive(5, 7)) sb.append(" Timing a cancel window").append("\n");

    // Only bit 7 of byte 6 is rendered; bits 0–6 are stored but ignored.
    if (isBitActive(6, 7)) sb.append(" Call back in progress").append("\n");

    if (isBitActive(7, 0)) sb.append(" Phone line faulted").append("\n");
    if (isBitActive(7, 1)) sb.append(" Voltage present interrupt active").append("\n");
    if (isBitActive(7, 2)) sb.append(" House phone off hook").append("\n");
    if (isBitActive(7, 3)) sb.append(" Phone line monitor enabled").append("\n");
    if (isBitActive(7, 4)) sb.append(" Sniffing").append("\n");
    if (isBitActive(7, 5)) sb.append(" Last read was off hook").append("\n");
    if (isBitActive(7, 6)) sb.append(" Listen in requested").append("\n");
    if (isBitActive(7, 7)) sb.append(" Listen in trigger").append("\n");

    // Byte 8 is a partition mask where bit n means partition n+1. Example: 0x05 sets bits 0 and 2,
    // printing Valid partition 1 and Valid partition 3.
    if (isBitActive(8, 0)) sb.append(" Valid partition 1").append("\n");
    if (isBitActive(8, 1)) sb.append(" Valid partition 2").append("\n");
    if (isBitActive(8, 2)) sb.append(" Valid partition 3").append("\n");
    if (isBitActive(8, 3)) sb.append(" Valid partition 4").append("\n");
    if (isBitActive(8, 4)) sb.append(" Valid partition 5").append("\n");
    if (isBitActive(8, 5)) sb.append(" Valid partition 6").append("\n");
    if (isBitActive(8, 6)) sb.append(" Valid partition 7").append("\n");
    if (isBitActive(8, 7)) sb.append(" Valid partition 8").append("\n");

    return sb.toString();
  }


  /**
   * Shows all ten raw flag bytes, including byte 9, which toString leaves out.
   */
  public String toDebugString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("panelId=")
      .append(panelId);
    sb.append(" status=")
      .append(Nx6ByteArrayUtil.toString(data));

    return sb.toString();
  }


  /**
   * byteNum must be 0–9, since a larger index throws ArrayIndexOutOfBoundsException. Example:
   * data[1]=0x80 makes isBitActive(1,7) true, which toString reports as AC fail.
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
  public int panelId;
  byte[] data;

  private final void initFields()
  {

    // The array length sets how many flag bytes fromInputStream's loop consumes, so resizing it
    // changes parsing as well as indexing.
    data = new byte[10];
  }

  public SystemStatus() { initFields(); }
  public SystemStatus(Nx6Request r)  { initFields(); request = r; }
}
