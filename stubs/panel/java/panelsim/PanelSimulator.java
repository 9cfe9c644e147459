// Stand-in for the alarm panel (a device): a small simulator speaking the panel's serial protocol over TCP.
package panelsim;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Simulated panel with 16 zones and 2 valid partitions (of 8). It serves one TCP connection at a
 * time on 127.0.0.1, answers requests and keypad commands, and sends transition messages when its
 * state changes. A frame is 0x7E, the body length, the escaped body, then a two byte Fletcher
 * checksum over the length and the unescaped body.
 */
public class PanelSimulator
{
  private static final int ZONES = 16;
  private static final int PARTITIONS = 8;
  private static final int VALID_PARTITIONS = 2;
  private static final int PANEL_ID = 1;
  private static final String FIRMWARE = "1.23";
  private static final String USAGE = "usage: fault N | restore N   (N = zone 1.." + ZONES + ")";

  private static final int NEGATIVE_ACK = 0x1C;
  private static final int POSITIVE_ACK = 0x1D;
  private static final int BAD_CHECKSUM = 0x1E;
  private static final int REJECTED = 0x1F;

  // zone condition bits; the others are 0x02 tampered, 0x04 trouble, 0x10 inhibited,
  // 0x20 low battery and 0x40 loss of supervision
  private static final int FAULTED = 0x01;
  private static final int BYPASSED = 0x08;

  private static final class Partition
  {
    boolean armed, stay, chime, siren, previousAlarm, cancel, pinAccepted;
    int lastUser;
  }

  private final int requestedPort;
  private final int pin;
  private volatile boolean stopped;
  private volatile ServerSocket server;
  private volatile Socket conn;
  private volatile Thread serveThread;
  private OutputStream out; // guarded by this

  private final int[] zonePartitions = new int[ZONES];
  private final int[][] zoneTypes = new int[ZONES][];
  private final int[] zoneConditions = new int[ZONES];
  private final int[] zoneMemories = new int[ZONES];
  private final Partition[] partitions = new Partition[PARTITIONS];
  private boolean walkTest;

  public PanelSimulator(int port, int pin)
  {
    this.requestedPort = port;
    this.pin = pin;
    for (int p = 0; p < PARTITIONS; p++) partitions[p] = new Partition();
    // Zones 1-12 are in partition 1, zones 13-16 in partition 2. Type byte 1: bit0 fire, bit1 24
    // hour, bit4 entry/exit delay 1, bit6 interior. Type byte 2: bit1 yelping siren, bit2 steady
    // siren, bit3 chime, bit4 bypassable.
    for (int z = 0; z < ZONES; z++)
    {
      zonePartitions[z] = z < 12 ? 0x01 : 0x02;
      if (z == 15)
        zoneTypes[z] = new int[] { 0x03, 0x02, 0x00 };  // fire, 24 hour, not bypassable
      else if (z < 2 || z == 12 || z == 13)
        zoneTypes[z] = new int[] { 0x10, 0x1C, 0x00 };  // entry/exit doors with chime
      else if (z < 8)
        zoneTypes[z] = new int[] { 0x00, 0x1C, 0x00 };  // perimeter windows with chime
      else
        zoneTypes[z] = new int[] { 0x40, 0x14, 0x00 };  // interior motion
    }
  }

  public void start() throws IOException
  {
    ServerSocket ss = new ServerSocket();
    ss.setReuseAddress(true);
    ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort));
    server = ss;
    stopped = false;
    Thread t = new Thread(this::serve, "panel-sim");
    t.setDaemon(true);
    serveThread = t;
    t.start();
  }

  public int getPort()
  {
    return server == null ? requestedPort : server.getLocalPort();
  }

  public void stop()
  {
    stopped = true;
    Thread t = serveThread;
    if (t == null) return;
    try
    {
      server.close();
      Socket s = conn;
      if (s != null) s.close();
      t.join(2000);
    }
    catch (IOException | InterruptedException e)
    {
      // closing a broken socket or an interrupted wait: the daemon thread ends anyway
    }
  }

  public void fault(int zone)
  {
    setFaulted(zone, true);
  }

  public void restore(int zone)
  {
    setFaulted(zone, false);
  }

  private synchronized void setFaulted(int zone, boolean on)
  {
    if (zone < 1 || zone > ZONES) throw new IllegalArgumentException("zone must be 1.." + ZONES);
    List<byte[]> before = statusBodies();
    zoneConditions[zone - 1] = (zoneConditions[zone - 1] & ~FAULTED) | (on ? FAULTED : 0);
    send(addTransitions(before, new ArrayList<>()));
  }

  // Connection ///////////////////////////////////////////////////

  private void serve()
  {
    while (!stopped)
    {
      try (Socket s = server.accept())
      {
        setConnection(s, s.getOutputStream());
        InputStream in = new BufferedInputStream(s.getInputStream());
        byte[] body;
        while (!stopped && (body = readFrame(in)) != null) handle(body);
      }
      catch (IOException e)
      {
        if (server.isClosed()) return;  // stopped; otherwise the connection dropped
      }
      finally
      {
        setConnection(null, null);
      }
    }
  }

  private synchronized void setConnection(Socket s, OutputStream o)
  {
    conn = s;
    out = o;
  }

  /** The body of the next frame with a good checksum, or null at end of stream. */
  private byte[] readFrame(InputStream in) throws IOException
  {
    while (true)
    {
      int b;
      while ((b = in.read()) != 0x7E)
      {
        if (b < 0) return null;
      }
      byte[] body = new byte[next(in)];
      for (int i = 0; i < body.length; i++)
      {
        int c = next(in);
        body[i] = (byte)(c == 0x7D ? next(in) ^ 0x20 : c);
      }
      int sum1 = next(in);
      int sum2 = next(in);
      int[] sum = checksum(body);
      if (sum1 != sum[0] || sum2 != sum[1]) send(List.of(bytes(BAD_CHECKSUM)));
      else if (body.length > 0) return body;
    }
  }

  private static int next(InputStream in) throws IOException
  {
    int b = in.read();
    if (b < 0) throw new EOFException();
    return b;
  }

  /** Fletcher sums over the length byte and then each body byte: { sum1, sum2 }. */
  private static int[] checksum(byte[] body)
  {
    int sum1 = body.length % 255;
    int sum2 = sum1;
    for (byte b : body)
    {
      sum1 = (sum1 + (b & 0xFF)) % 255;
      sum2 = (sum2 + sum1) % 255;
    }
    return new int[] { sum1, sum2 };
  }

  /** Frames the bodies and writes them back-to-back in one write; a no-op without a connection. */
  private synchronized void send(List<byte[]> bodies)
  {
    if (out == null || bodies.isEmpty()) return;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    for (byte[] body : bodies)
    {
      buf.write(0x7E);
      buf.write(body.length);
      for (byte b : body)
      {
        int v = b & 0xFF;
        if (v == 0x7E || v == 0x7D) buf.write(0x7D);
        buf.write(v == 0x7E || v == 0x7D ? v ^ 0x20 : v);
      }
      int[] sum = checksum(body);
      buf.write(sum[0]);
      buf.write(sum[1]);
    }
    try
    {
      out.write(buf.toByteArray());
      out.flush();
    }
    catch (IOException e)
    {
      // broken connection: the reading side sees it too and goes back to accept
    }
  }

  // Messages /////////////////////////////////////////////////////

  private synchronized void handle(byte[] body)
  {
    int type = body[0] & 0x3F;
    if (type == POSITIVE_ACK) return;  // the module acknowledging one of our transition messages
    List<byte[]> before = statusBodies();
    List<byte[]> replies = new ArrayList<>();
    replies.add(answer(type, body));
    send(addTransitions(before, replies));
  }

  private byte[] answer(int type, byte[] body)
  {
    int n = body.length - 1;
    int arg = n > 0 ? body[1] & 0xFF : 0;
    int arg2 = n > 1 ? body[2] & 0xFF : 0;
    switch (type)
    {
      case 0x21: return interfaceConfiguration();
      case 0x24: return n < 1 || arg >= ZONES ? bytes(REJECTED) : zoneStatus(arg, 0x04);
      case 0x25: return n < 1 ? bytes(REJECTED) : zonesSnapshot(arg);
      case 0x26: return n < 1 || arg >= PARTITIONS ? bytes(REJECTED) : partitionStatus(arg, 0x06);
      case 0x27: return partitionsSnapshot();
      case 0x28: return systemStatus(0x08);
      case 0x3C: return bytes(n < 5 ? REJECTED : keypadWithPin(body));
      case 0x3D: return bytes(n < 3 ? REJECTED : primary(arg, arg2));
      case 0x3E: return bytes(n < 2 ? REJECTED : secondary(arg, arg2));
      case 0x3F: return bytes(n < 1 ? REJECTED : toggleBypass(arg));
      default: return bytes(REJECTED);
    }
  }

  /** Body: 3 PIN bytes (two digits each, first digit in the low nibble), function, partition mask. */
  private int keypadWithPin(byte[] body)
  {
    int function = body[4] & 0xFF;
    int mask = body[5] & 0xFF;
    if (function > 7) return REJECTED;
    int[] d = { pin / 1000 % 10, pin / 100 % 10, pin / 10 % 10, pin % 10 };
    byte[] expected = { (byte)(d[1] << 4 | d[0]), (byte)(d[3] << 4 | d[2]), 0 };
    if (!Arrays.equals(Arrays.copyOfRange(body, 1, 4), expected)) return NEGATIVE_ACK;
    for (Partition p : selected(mask))
    {
      p.pinAccepted = true;
      p.lastUser = 1;
    }
    return primary(function, mask);
  }

  private int primary(int function, int mask)
  {
    if (function > 7) return REJECTED;
    if ((function == 2 || function == 3 || function == 5) && !allReady(mask)) return NEGATIVE_ACK;
    if (function == 6 || function == 7) walkTest = function == 6;
    for (Partition p : selected(mask))
    {
      switch (function)
      {
        case 0: p.siren = false; break;
        case 1: p.armed = false; p.stay = false; p.siren = false; break;
        case 2: case 5: p.armed = true; p.stay = false; break;
        case 3: p.armed = true; p.stay = true; break;
        case 4: p.cancel = true; p.siren = false; break;
        default: break;
      }
    }
    return POSITIVE_ACK;
  }

  private int secondary(int function, int mask)
  {
    if (function > 15) return REJECTED;
    if ((function == 0 || function == 2) && !allReady(mask)) return NEGATIVE_ACK;
    for (Partition p : selected(mask))
    {
      switch (function)
      {
        case 0: p.armed = true; p.stay = true; break;
        case 1: p.chime = !p.chime; break;
        case 2: p.armed = true; p.stay = false; break;
        case 4: case 5: case 6: p.siren = true; p.previousAlarm = true; break;  // panics
        default: break;
      }
    }
    return POSITIVE_ACK;
  }

  private int toggleBypass(int zone)
  {
    if (zone >= ZONES) return REJECTED;
    if ((zoneTypes[zone][1] & 0x10) == 0) return NEGATIVE_ACK;
    zoneConditions[zone] ^= BYPASSED;
    if ((zoneConditions[zone] & BYPASSED) != 0) zoneMemories[zone] |= 0x02;  // bypass memory
    return POSITIVE_ACK;
  }

  // State and layouts ////////////////////////////////////////////

  private List<Partition> selected(int mask)
  {
    List<Partition> list = new ArrayList<>();
    for (int p = 0; p < VALID_PARTITIONS; p++)
    {
      if ((mask & (1 << p)) != 0) list.add(partitions[p]);
    }
    return list;
  }

  private boolean allReady(int mask)
  {
    for (int p = 0; p < VALID_PARTITIONS; p++)
    {
      if ((mask & (1 << p)) != 0 && !ready(p)) return false;
    }
    return true;
  }

  /** Ready: no zone of partition p (0-based) is faulted without being bypassed. */
  private boolean ready(int p)
  {
    return !anyZone(p, FAULTED, BYPASSED);
  }

  /** Whether a zone of partition p (0-based) has some bit of set and none of clear. */
  private boolean anyZone(int p, int set, int clear)
  {
    for (int z = 0; z < ZONES; z++)
    {
      int c = zoneConditions[z];
      if ((zonePartitions[z] & (1 << p)) != 0 && (c & set) != 0 && (c & clear) == 0) return true;
    }
    return false;
  }

  /** Zone, partition and system status bodies (transition types), to find what changed. */
  private List<byte[]> statusBodies()
  {
    List<byte[]> list = new ArrayList<>();
    for (int z = 0; z < ZONES; z++) list.add(zoneStatus(z, 0x84));
    for (int p = 0; p < PARTITIONS; p++) list.add(partitionStatus(p, 0x86));
    list.add(systemStatus(0x88));
    return list;
  }

  private List<byte[]> addTransitions(List<byte[]> before, List<byte[]> into)
  {
    List<byte[]> after = statusBodies();
    for (int i = 0; i < after.size(); i++)
    {
      if (!Arrays.equals(before.get(i), after.get(i))) into.add(after.get(i));
    }
    return into;
  }

  private byte[] interfaceConfiguration()
  {
    int sent = 0;
    for (int t : new int[] { 0x01, 0x04, 0x05, 0x06, 0x08 }) sent |= 1 << t;
    int requests = 0;
    for (int t : new int[] { 0x21, 0x24, 0x25, 0x26, 0x27, 0x28, 0x3C, 0x3D, 0x3E, 0x3F })
      requests |= 1 << (t - 0x20);
    byte[] b = bytes(0x01, 0, 0, 0, 0, sent, sent >> 8,
      requests, requests >> 8, requests >> 16, requests >> 24);
    System.arraycopy(FIRMWARE.getBytes(StandardCharsets.US_ASCII), 0, b, 1, 4);
    return b;
  }

  private byte[] zoneStatus(int z, int type)
  {
    int[] t = zoneTypes[z];
    return bytes(type, z, zonePartitions[z], t[0], t[1], t[2], zoneConditions[z], zoneMemories[z]);
  }

  /** Two zones per byte from zero-based zone offset: faulted, bypassed, trouble, alarm memory. */
  private byte[] zonesSnapshot(int offset)
  {
    byte[] b = new byte[10];
    b[0] = 0x05;
    b[1] = (byte)offset;
    for (int i = 0; i < 16 && offset + i < ZONES; i++)
    {
      int c = zoneConditions[offset + i];
      int nibble = (c & FAULTED) | ((c & 0x18) != 0 ? 0x2 : 0) | ((c & 0x66) != 0 ? 0x4 : 0)
        | ((zoneMemories[offset + i] & 0x01) != 0 ? 0x8 : 0);
      b[2 + i / 2] |= (byte)(nibble << (4 * (i % 2)));
    }
    return b;
  }

  private byte[] partitionStatus(int p, int type)
  {
    Partition s = partitions[p];
    boolean valid = p < VALID_PARTITIONS;
    int b0 = s.armed ? 0x40 : 0;
    int b1 = (s.previousAlarm ? 0x09 : 0) | (s.siren ? 0x02 : 0) | (s.cancel ? 0x20 : 0)
      | (s.pinAccepted ? 0x40 : 0);
    int b2 = (s.stay ? 0x04 : 0) | (s.chime ? 0x08 : 0);
    int b4 = (valid && anyZone(p, BYPASSED, 0) ? 0x01 : 0) | (valid && ready(p) ? 0x04 : 0)
      | (s.pinAccepted ? 0x10 : 0);
    return bytes(type, p, b0, b1, b2, 0, s.lastUser, b4, 0);
  }

  /** One byte per partition: valid, ready, armed, stay, chime, -, -, previous alarm. */
  private byte[] partitionsSnapshot()
  {
    byte[] b = new byte[1 + PARTITIONS];
    b[0] = 0x07;
    for (int p = 0; p < VALID_PARTITIONS; p++)
    {
      Partition s = partitions[p];
      b[1 + p] = (byte)(0x01 | (ready(p) ? 0x02 : 0) | (s.armed ? 0x04 : 0) | (s.stay ? 0x08 : 0)
        | (s.chime ? 0x10 : 0) | (s.previousAlarm ? 0x80 : 0));
    }
    return b;
  }

  /** Panel id and 10 status bytes: 4 bit1 AC power on, 5 bit2 walk test, 8 valid partitions. */
  private byte[] systemStatus(int type)
  {
    int validPartitions = (1 << VALID_PARTITIONS) - 1;
    return bytes(type, PANEL_ID, 0, 0, 0, 0, 0x02, walkTest ? 0x04 : 0, 0, 0, validPartitions, 0);
  }

  private static byte[] bytes(int... values)
  {
    byte[] b = new byte[values.length];
    for (int i = 0; i < values.length; i++) b[i] = (byte)values[i];
    return b;
  }

  // Command line /////////////////////////////////////////////////

  public static void main(String[] args) throws Exception
  {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
    PanelSimulator sim = new PanelSimulator(port, args.length > 1 ? Integer.parseInt(args[1]) : 1234);
    sim.start();
    System.out.println("panel listening on 127.0.0.1:" + sim.getPort());
    System.out.flush();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    while ((line = in.readLine()) != null)
    {
      String[] words = line.trim().split("\\s+");
      int zone = words.length == 2 && words[1].matches("\\d{1,2}") ? Integer.parseInt(words[1]) : 0;
      if (zone >= 1 && zone <= ZONES && words[0].equals("fault")) sim.fault(zone);
      else if (zone >= 1 && zone <= ZONES && words[0].equals("restore")) sim.restore(zone);
      else System.out.println(USAGE);
    }
    sim.serveThread.join();  // stdin closed: keep serving until killed
  }
}
