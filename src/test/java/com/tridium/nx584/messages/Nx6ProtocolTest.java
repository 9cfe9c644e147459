/*
 * Checks the byte rules of the panel protocol through the module's own message classes. It covers
 * how requests are framed, escaped and checksummed, how the frame reader recovers after a reset,
 * and how a PIN is packed. It also checks how several reply bodies map onto the flag names that
 * station components report. frame captures exactly what a message writes, and bytes lets values
 * above 0x7F be written as plain ints. Each reply test feeds a length-first body into
 * fromInputStream, checks a parsed field, then hands the message to a component's update method
 * and compares the component's toString(null) list of set flags.
 */
package com.tridium.nx584.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.nx584.comm.Nx6CommReceiver;
import com.tridium.nx584.datatypes.BNx6InterfaceConfiguration;
import com.tridium.nx584.datatypes.BNx6Partition;
import com.tridium.nx584.datatypes.BNx6SystemStatus;
import com.tridium.nx584.datatypes.BNx6Zone;
import com.tridium.nx584.util.Nx6Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The frame and reply rules the jobs rest on, through the module's own message classes. */
public class Nx6ProtocolTest implements Nx6MessageConst
{
  private static byte[] frame(Nx6Message msg)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    msg.write(out);
    return out.toByteArray();
  }

  private static byte[] bytes(int... b)
  {
    byte[] r = new byte[b.length];
    for (int i = 0; i < b.length; i++) r[i] = (byte)b[i];
    return r;
  }

  @Test public void commandFrameSetsAcknowledgeBitEscapesStartByteAndSendsChecksumHighByteFirst()
  {
    ZoneBypassToggleRequest req = new ZoneBypassToggleRequest();
    req.setZone(0x7F); // sent as zone 0x7E
    // sum1 = 2, 193, 64 and sum2 = 2, 195, 4 over length 2, type 0xBF and 0x7E
    assertArrayEquals(bytes(0x7E, 0x02, 0xBF, 0x7D, 0x5E, 0x40, 0x04), frame(req));
  }

  @Test public void requestFrameEscapesEscapeByteWithoutAcknowledgeBit()
  {
    Nx6Request req = new Nx6Request(ZONE_STATUS_REQUEST, 0x7D)
    {
      public Nx6Response getResponseInstance() { return new ZoneStatus(this); }
    };
    // Trace for the escaped 0x7D body: over 2, 0x24 and 0x7D, sum1 runs 2, 38, 163 (0xA3) and sum2
    // runs 2, 40, 203 (0xCB). Only the body is escaped, to 0x7D 0x5D.
    assertArrayEquals(bytes(0x7E, 0x02, 0x24, 0x7D, 0x5D, 0xA3, 0xCB), frame(req));
    // A one-byte body: over 1 and 0x28, sum1 is 1 then 41 (0x29), and sum2 is 1 then 42 (0x2A).
    assertArrayEquals(bytes(0x7E, 0x01, 0x28, 0x29, 0x2A), frame(new Nx6Request(SYSTEM_STATUS_REQUEST)
    {
      public Nx6Response getResponseInstance() { return new SystemStatus(this); }
    }));
  }

  @Test public void otherChecksumWritersAndCheckersAgreeWithTheFrameChecksum()
  {
    Nx6OutputStream out = new Nx6OutputStream();
    // The raw bytes go in unescaped. writeCksum leaves the leading 0x7E out of its sums and
    // appends the same 0x40 0x04 that the framed message carries.
    out.write(bytes(0x7E, 0x02, 0xBF, 0x7E), 0, 4);
    out.writeCksum();
    assertArrayEquals(bytes(0x7E, 0x02, 0xBF, 0x7E, 0x40, 0x04), out.toByteArray());
    // This checks a received body (length 1, type 0x28) followed by its two checksum bytes.
    // Changing the last byte makes the check fail.
    assertTrue(Nx6Util.isCksumOk(bytes(0x01, 0x28, 0x29, 0x2A), 1, 1));
    assertFalse(Nx6Util.isCksumOk(bytes(0x01, 0x28, 0x29, 0x2B), 1, 1));
  }

  /** A reset from the sending thread drops the frame being read, up to the next start byte. */
  @Test public void frameReaderDropsAFrameCutByAResetAndReadsTheNextWhole() throws Exception
  {
    PipedOutputStream panel = new PipedOutputStream();
    PipedInputStream in = new PipedInputStream(panel);
    // The piped stream stands in for the panel connection, and receive is widened to public so a
    // plain thread can call it.
    var receiver = new Nx6CommReceiver()
    {
      protected InputStream getInputStream() { return in; }
      public ReceivedMessage receive() throws Exception { return super.receive(); }
    };
    // This frame is cut short. It promises 11 body bytes but ends after one character and a lone
    // escape byte, so the reader blocks inside receive.
    panel.write(bytes(0x7E, 11, 0x01, '1', 0x7D));
    FutureTask<ReceivedMessage> read = new FutureTask<>(receiver::receive);
    new Thread(read).start();
    while (in.available() > 0) Thread.sleep(20);
    Thread.sleep(100);
    receiver.resetReceiveBuffer();
    panel.write(bytes(0x7E, 0x01, 0x28, 0x29, 0x2A));
    Nx6ReceivedMessage msg = (Nx6ReceivedMessage)read.get(2, TimeUnit.SECONDS);
    // The returned buffer can be longer than the frame, so only getLength bytes are compared:
    // length, type and the two checksum bytes.
    assertArrayEquals(bytes(0x01, 0x28, 0x29, 0x2A), Arrays.copyOf(msg.getBytes(), msg.getLength()));
  }

  @Test public void pinIsPackedTwoDigitsPerByteFirstDigitLow()
  {
    PrimaryKeyFuncWithPinRequest req = new PrimaryKeyFuncWithPinRequest();
    req.setPin(Nx6Util.intToPin(1234));
    req.setFunction(2);
    // The pin occupies the three bytes after the first. 1234 packs as 0x21 0x43: digit 1 goes in
    // the low nibble and 2 in the high nibble, then 3 and 4. The unused third pin byte is 0x00.
    assertArrayEquals(bytes(0x3C, 0x21, 0x43, 0x00, 0x02, 0x01), req.getData());
    req.setPin(Nx6Util.intToPin(56));
    // 56 is packed as the digits 0, 0, 5, 6, which gives 0x00 0x65.
    assertArrayEquals(bytes(0x3C, 0x00, 0x65, 0x00, 0x02, 0x01), req.getData());
  }

  @Test public void interfaceConfigurationNamesTheReportedFlags()
  {
    InterfaceConfiguration ic = new InterfaceConfiguration(null);
    ic.fromInputStream(new Nx6InputStream(bytes(11, 0x01, '2', '.', '0', '5', 0x10, 0x01, 0x02, 0x00, 0x00, 0x80, 0, 0)));
    // The four characters after the length and type bytes are read as the firmware version text.
    assertEquals("2.05", ic.firmwareVersion);
    BNx6InterfaceConfiguration c = new BNx6InterfaceConfiguration();
    c.updateInterfaceConfig(ic);
    assertEquals("2.05", c.getFirmwareVersion());
    assertEquals("zoneStatusMessage,systemStatusMessage,interfaceConfigurationRequest,zoneBypassToggle", c.toString(null));
  }

  @Test public void systemStatusReadsPanelIdAndStatusBits()
  {
    SystemStatus ss = new SystemStatus(null);
    ss.fromInputStream(new Nx6InputStream(bytes(12, 0x08, 7, 0x01, 0, 0, 0, 0x02, 0, 0x80, 0, 0x02, 0, 0, 0)));
    // The byte after the type is read as the panel id.
    assertEquals(7, ss.panelId);
    BNx6SystemStatus c = new BNx6SystemStatus();
    c.updateSystemStatus(ss);
    assertEquals("lineSeizure,acPowerOn,callBackInProgress,validPartition2", c.toString(null));
  }

  @Test public void zoneStatusCountsZonesFromZeroOnTheWire()
  {
    ZoneStatus zs = new ZoneStatus(null);
    zs.fromInputStream(new Nx6InputStream(bytes(8, 0x84, 0, 0x01, 0, 0x10, 0, 0x09, 0x02, 0, 0)));
    // Wire zone 0 is reported as zone 1.
    assertEquals(1, zs.zoneNumber);
    BNx6Zone z = new BNx6Zone(1);
    z.updateZone(zs);
    assertEquals("partition1Enable,bypassable,faulted,bypassed,bypassMemory", z.toString(null));
  }

  @Test public void zonesSnapshotLabelsTwoZonesPerByteFromTheOffset()
  {
    ZonesSnapshot snap = new ZonesSnapshot(null);
    snap.fromInputStream(new Nx6InputStream(bytes(10, 0x05, 16, 0x21, 0x40, 0, 0, 0, 0, 0, 0x80, 0, 0)));
    String text = snap.toString();
    // From offset 16, the first zone is 17. Each data byte covers two zones, the low nibble first.
    // In 0x21, bit 1 of the low nibble marks zone 17 faulted and bit 2 of the high nibble marks
    // zone 18 bypassed.
    assertTrue(text, text.startsWith("Zone 17:\n  faulted (or delayed trip)\nZone 18:\n  bypass (or inhibited)\nZone 19:\n"));
    assertTrue(text, text.endsWith("Zone 32:\n  alarm memory\n"));
    assertTrue(snap.isZoneFaulted(0) && !snap.isZoneFaulted(1) && snap.isZoneBypassed(1) && !snap.isZoneBypassed(0));
    // Indexes are relative to the offset. 0x40 in the second data byte sets bit 4 of zone index 3
    // (trouble), and 0x80 in the eighth sets bit 8 of index 15 (alarm memory, zone 32).
    assertTrue(snap.isZoneTrouble(3) && !snap.isZoneTrouble(2) && snap.isZoneAlarmMemory(15) && !snap.isZoneAlarmMemory(14));
  }

  @Test public void partitionStatusSkipsTheLastUserByteBetweenFlagBytes()
  {
    PartitionStatus ps = new PartitionStatus(null);
    ps.fromInputStream(new Nx6InputStream(bytes(9, 0x06, 1, 0x40, 0, 0, 0, 5, 0x04, 0x40, 0, 0)));
    // Wire partition 1 is reported as partition 2. The byte after the four flag bytes is the last
    // user (5), and two more flag bytes follow it.
    assertEquals(2, ps.partitionNumber);
    assertEquals(5, ps.lastUser);
    BNx6Partition p = new BNx6Partition(2);
    p.updatePartition(ps);
    assertEquals("armed,readyToArm,keyswitchArmed", p.toString(null));
  }
}
