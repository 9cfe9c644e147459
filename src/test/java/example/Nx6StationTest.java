/*
 * Runs the example station end to end against an in-process PanelSimulator on the loopback
 * address, passing text commands through execute as a user would. The station and the simulator
 * reply on their own threads, so tests poll with waitFor instead of reading state at once. They
 * read results back through panel component flags, proxy point outputs and execute's returned
 * strings. The @After method stops whatever a test started. The last test skips the simulator and
 * serves hand-built frames from a raw socket to a bare station.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6Component;
import com.tridium.nx584.datatypes.BNx6Zone;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.control.BControlPoint;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BStation;
import javax.baja.util.Lexicon;

import org.junit.After;
import org.junit.Test;

import panelsim.PanelSimulator;

/** One test a job, through the start's station and an in-process panel stand-in on a free port. */
public class Nx6StationTest
{
  private PanelSimulator sim;
  private Nx6Station station;

  @After public void stop()
  {
    if (station != null) station.stop();
    if (sim != null) sim.stop();
  }

  /** Starts panel and station, and waits until the components' steady-state reads have landed. */
  private BNx6Panel startWithPanel() throws Exception
  {
    // Port 0 lets the simulator take a free port, which getPort reports.
    sim = new PanelSimulator(0, 1234);
    sim.start();
    station = new Nx6Station("127.0.0.1:" + sim.getPort());
    station.start();
    // partition1's readyToArm flag serves as the sign that the start-up reads have reached the
    // components. The tests rely on the simulator reporting it as set.
    waitFor("steady-state reads", () -> flag("partition1", "readyToArm"));
    return station.getPanel();
  }

  private boolean flag(String comp, String element)
  {
    return ((BStatusBoolean)((BNx6Component)station.getPanel().get(comp)).get(element)).getBoolean();
  }

  private boolean out(String point)
  {
    return ((BStatusBoolean)((BControlPoint)station.getPanel().getPoints().get(point)).getOutStatusValue()).getBoolean();
  }

  private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException
  {
    // Polls every 20 ms for up to 5 seconds, then fails with the description.
    for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20))
      if (condition.getAsBoolean()) return;
    fail("timed out waiting for " + what);
  }

  /**
   * Reads the texts from the nx584 lexicon, the same texts the driver's actions return.
   */
  private static String text(String key) { return Lexicon.make("nx584").getText(key); }

  @Test public void stationStartReadsInterfaceConfigurationAndMarksConfigOk() throws Exception
  {
    BNx6Panel panel = startWithPanel();
    BNx6Network network = station.getNetwork();
    assertEquals("1.23", network.getInterfaceConfig().getFirmwareVersion());
    assertTrue(network.getInterfaceConfig().toString(null).endsWith("secondaryKeypadFunction,zoneBypassToggle"));
    assertEquals("ok", panel.get("status").toString());
  }

  @Test public void withNoPanelConfigFailsDiscoverFindsNothingAndALaterPingReadsSystemStatus() throws Exception
  {
    int port;
    // Binding and then closing a server socket yields a free port on which nothing listens when
    // the station starts.
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
    station = new Nx6Station("127.0.0.1:" + port);
    station.start();
    BNx6Panel panel = station.getPanel();
    assertEquals("fault", panel.get("status").toString());
    assertEquals("Can not communicate with panel.", panel.get("health").toString());
    // With no panel answering, Discover lists no panel row.
    assertFalse(station.execute("devices").contains("device??"));
    // execute returns "ok" because the ping action returns without throwing, even though the panel
    // then reports down.
    assertEquals("ok", station.execute("ping"));
    assertEquals("down", panel.get("status").toString());

    // The simulator now listens on the same port, and the next ping reaches it and reads system
    // status and interface configuration.
    sim = new PanelSimulator(port, 1234);
    sim.start();
    assertEquals("ok", station.execute("ping"));
    assertEquals("ok", panel.get("status").toString());
    assertEquals("acPowerOn,validPartition1,validPartition2", panel.getSystemStatus().toString(null));
    assertEquals("1.23", station.getNetwork().getInterfaceConfig().getFirmwareVersion());
  }

  @Test public void diagnosticActionPrintsTheDecodedReply() throws Exception
  {
    startWithPanel();
    PrintStream old = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Diagnostic actions print their decoded reply to standard output, so System.out is captured
    // in a buffer here and restored in the finally block.
    System.setOut(new PrintStream(printed, true));
    try
    {
      assertEquals("ok", station.execute("requestZoneStatus 16"));
      String status = printed.toString();
      printed.reset();
      // Zone 3 is faulted, and the test waits for it, before the snapshot is requested, so the
      // printout shows zone 3 as faulted.
      sim.fault(3);
      waitFor("zone 3 fault", () -> flag("zone3", "faulted"));
      assertEquals("ok", station.execute("requestZoneSnapshot 1"));
      assertTrue(status, status.startsWith("Zone status for zone 16\n Partition 2 enable"));
      assertTrue(status, status.contains(" Fire "));
    }
    finally
    {
      System.setOut(old);
    }
    assertTrue(printed.toString(), printed.toString().startsWith("Zone 1:\nZone 2:\nZone 3:\n  faulted (or delayed trip)\nZone 4:"));
  }

  @Test public void keypadFunctionsActOnThePanelAndTellRejectFromFail() throws Exception
  {
    startWithPanel();
    assertEquals("ok", station.execute("keypadFunction armInAwayMode"));
    waitFor("armed", () -> flag("partition1", "armed"));
    assertEquals("ok", station.execute("keypadPinFunction 1234 disarm"));
    waitFor("disarmed", () -> !flag("partition1", "armed"));
    // A wrong PIN returns the fail text, and bypassing zone 0 returns the reject text. The final
    // check ensures the two outcomes can be told apart.
    assertEquals(text("keyFunction.fail"), station.execute("keypadPinFunction 4321 disarm"));
    assertEquals(text("keyFunction.reject"), station.execute("zoneBypassToggle 0"));
    assertFalse(text("keyFunction.fail").equals(text("keyFunction.reject")));
  }

  @Test public void transitionMessageUpdatesTheZoneWithItsNumber() throws Exception
  {
    startWithPanel();
    sim.fault(3);
    waitFor("zone3 faulted", () -> flag("zone3", "faulted"));
    assertFalse(flag("zone2", "faulted"));
  }

  @Test public void zoneReadsItsStatusWhenAddedAndWhenItsNumberChanges() throws Exception
  {
    BNx6Panel panel = startWithPanel();
    BNx6Zone zone = new BNx6Zone(16);
    panel.add("zone16", zone);
    // A zone added while the station runs reads its own status. In the simulator, zone 16 reports
    // fire.
    waitFor("fire zone read", () -> flag("zone16", "fire"));
    zone.setZoneNumber(1);
    // Renumbering the zone rereads it: fire clears and entryExitDelay1 is set.
    waitFor("zone 1 read", () -> !flag("zone16", "fire") && flag("zone16", "entryExitDelay1"));
  }

  @Test public void proxyPointFollowsItsTargetElement() throws Exception
  {
    startWithPanel();
    assertFalse(out("zone3_faulted"));
    sim.fault(3);
    waitFor("point true", () -> out("zone3_faulted"));
    sim.restore(3);
    waitFor("point false", () -> !out("zone3_faulted"));
  }

  @Test public void pointManagerLearnsElementsAndAddsAProxyPoint() throws Exception
  {
    startWithPanel();
    String rows = station.execute("points");
    assertTrue(rows.contains(" zone3_faulted BooleanPoint Target=zone3 Element=faulted existing\n"));
    // The row number is taken from the listing rather than assumed, because it depends on where
    // the learn places that element.
    Matcher m = Pattern.compile("(\\d+) zone3_bypassed BooleanPoint Target=zone3 Element=bypassed new").matcher(rows);
    assertTrue(rows, m.find());
    assertEquals("added zone3_bypassed", station.execute("add " + m.group(1)));
    assertTrue(station.execute("points").contains(m.group(1) + " zone3_bypassed BooleanPoint Target=zone3 Element=bypassed existing"));
    // Toggling zone 3's bypass must drive the newly added point true.
    assertEquals("ok", station.execute("zoneBypassToggle 3"));
    waitFor("new point true", () -> out("zone3_bypassed"));
  }

  @Test public void discoverFindsThePanelByItsIdAndAddsIt() throws Exception
  {
    startWithPanel();
    // The panel is learned at address 1 with the default name "device??". Adding it names it
    // device1.
    assertTrue(station.execute("devices").contains("\n1 device?? Nx6Panel address=1 new"));
    assertEquals("added device1", station.execute("add 1"));
    assertEquals("1", ((BNx6Panel)station.getNetwork().get("device1")).getAddress());
    assertTrue(station.execute("devices").contains("\n1 device?? Nx6Panel address=1 existing"));
  }

  /** A reply split across two writes, with 0x7E and 0x7D escaped in its body. */
  @Test public void frameReaderUnescapesAndJoinsASplitFrame() throws Exception
  {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
    {
      Thread panel = new Thread(() -> {
        try (Socket s = server.accept())
        {
          InputStream in = s.getInputStream();
          byte[] request = new byte[5]; // 0x7E, length 1, type, checksum
          // Reads five-byte requests and ignores them until one with type byte 0x21 arrives, which
          // this reply answers.
          do { for (int i = 0; i < 5; i++) request[i] = (byte)in.read(); } while (request[2] != 0x21);
          OutputStream out = s.getOutputStream();
          // The first write ends right after an escaped 0x7E (0x7D 0x5E). The second opens with an
          // escaped 0x7D (0x7D 0x5D). The reader must join the two halves and unescape both,
          // giving the firmware text "1~}3".
          out.write(new byte[] { 0x7E, 11, 0x01, '1', 0x7D, 0x5E });
          out.flush();
          // The pause makes the two halves arrive as separate reads.
          Thread.sleep(100);
          out.write(new byte[] { 0x7D, 0x5D, '3', 0x10, 0, 0, 0, 0, 0, 0, 0 });
          out.flush();
          // Keeps the connection open for a while after the reply.
          Thread.sleep(500);
        }
        catch (Exception e) { }
      });
      panel.start();
      BStation bare = new BStation();
      BNx6Network network = new BNx6Network();
      network.getSerialPortConfig().setPortName("127.0.0.1:" + server.getLocalPort());
      bare.add("network", network);
      bare.start();
      try
      {
        // Only the 0x10 flag byte is set, which the component reports as "zoneStatusMessage".
        assertEquals("1~}3", network.getInterfaceConfig().getFirmwareVersion());
        assertEquals("zoneStatusMessage", network.getInterfaceConfig().toString(null));
      }
      finally
      {
        bare.stop();
        panel.join();
      }
    }
  }
}
