/*
 * Builds a station holding a panel network, its panel, three zones, one partition and two boolean
 * proxy points, and drives it from text commands read from standard input. main passes each
 * trimmed, non-blank line to execute and prints the result. execute sends "show", "points",
 * "devices" and "add" to local helpers and treats any other first word as the name of a panel
 * action. The listing commands and "add" share state: open stores the manager and the flattened
 * learned rows, and add picks from those rows by number, so "add" works only after a listing.
 */
package example;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6Partition;
import com.tridium.nx584.datatypes.BNx6Zone;
import com.tridium.nx584.point.BNx6ProxyExt;
import com.tridium.nx584.ui.BNx6DeviceManager;
import com.tridium.nx584.ui.BNx6PointManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.job.BJob;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;

/**
 * The start: does the host's part for the module. It builds a station as a user's saved station
 * would hold it (a network on HOST:PORT, its panel, zones 1 to 3, partition 1 and two proxy points),
 * starts it, brings it to steady state and then runs one command a line.
 */
public class Nx6Station
{
  public static void main(String[] args) throws Exception
  {
    // Anything other than exactly one argument prints the usage and exits with status 2.
    if (args.length != 1)
    {
      System.err.println("usage: java example.Nx6Station HOST:PORT");
      System.exit(2);
    }
    Nx6Station s = new Nx6Station(args[0]);
    s.start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    // The loop ends at end of input (readLine gives null) or at a trimmed "quit", and stop runs
    // after either. Blank lines are skipped, so execute always gets at least one word.
    for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine())
      if (!line.trim().isEmpty()) System.out.println(s.execute(line.trim()));
    s.stop();
  }

  public Nx6Station(String hostPort)
  {
    network = new BNx6Network();
    network.getSerialPortConfig().setPortName(hostPort);
    station.add("Nx6Network", network);
    panel = network.getPanel();
    panel.add("zone1", new BNx6Zone(1));
    panel.add("zone2", new BNx6Zone(2));
    panel.add("zone3", new BNx6Zone(3));
    panel.add("partition1", new BNx6Partition(1));
    // A proxy point names its target by the panel child's slot name ("zone3") and its element by a
    // flag property on that child ("faulted"). The point manager lists them as Target=zone3
    // Element=faulted.
    panel.getPoints().add("zone3_faulted", proxyPoint("zone3", "faulted"));
    panel.getPoints().add("partition1_armed", proxyPoint("partition1", "armed"));
  }

  private static BBooleanPoint proxyPoint(String comp, String element)
  {
    BNx6ProxyExt ext = new BNx6ProxyExt();
    ext.setTargetComp(comp);
    ext.setTargetElement(element);
    BBooleanPoint p = new BBooleanPoint();
    // Installs the extension in the point's proxyExt slot, with a null context.
    p.set(BControlPoint.proxyExt, ext, null);
    return p;
  }

  public void start() { station.start(); }

  public void stop() { station.stop(); }

  public BNx6Network getNetwork() { return network; }

  public BNx6Panel getPanel() { return panel; }

  /** Runs one command line and returns what it prints. */
  public String execute(String line)
  {
    // After the command word is removed, words holds only its arguments. If "show" or "add" has no
    // argument, words.get(0) throws IndexOutOfBoundsException, which the catch below returns as
    // text.
    List<String> words = new ArrayList<>(Arrays.asList(line.split("\\s+")));
    String cmd = words.remove(0);
    try
    {
      switch (cmd)
      {
        case "show": return show(words.get(0));
        case "points": return open(new BNx6PointManager(), panel.getPoints());
        case "devices": return open(new BNx6DeviceManager(), network);
        // A non-numeric argument throws NumberFormatException, which comes back as its message,
        // e.g. For input string: "x".
        case "add": return add(Integer.parseInt(words.get(0)));
        default: return invoke(cmd, words);
      }
    }
    catch (Exception e)
    {
      // Each exception becomes the returned text: its message when it has one, else its toString.
      // A failing command therefore never ends the command loop, and the tests compare action
      // failures with lexicon texts this way.
      return e.getMessage() != null ? e.getMessage() : e.toString();
    }
  }

////////////////////////////////////////////////////////////////
// Panel actions
////////////////////////////////////////////////////////////////

  private String invoke(String name, List<String> words)
  {
    // An unknown word becomes an action lookup on the panel. For example, "keypadPinFunction 1234
    // disarm" names the action, and the words "1234" and "disarm" fill its argument.
    Action a = panel.getAction(name);
    if (a == null) return "unknown command: " + name;
    // With no words, the action gets a null argument. Otherwise the words are decoded against the
    // action's parameter default. Words left over after decoding are ignored. Too few words make
    // Iterator.next throw NoSuchElementException.
    BValue arg = words.isEmpty() ? null : decode(a.getParameterDefault(), words.iterator());
    // "ok" means only that invoke returned without throwing.
    panel.invoke(a, arg, null);
    return "ok";
  }

  /** Reads a value of the default's kind from the words: an integer, an enum tag, or a struct's properties in order. */
  private static BValue decode(BValue def, Iterator<String> words)
  {
    if (def instanceof BInteger) return BInteger.make(Integer.parseInt(words.next()));
    if (def instanceof BFrozenEnum)
    {
      String tag = words.next();
      // The tag must match one of the enum range's tags exactly. An unmatched tag gives null and
      // is turned into the error below.
      BFrozenEnum e = ((BFrozenEnum)def).getRange().get(tag);
      if (e == null) throw new IllegalArgumentException("unknown value: " + tag);
      return e;
    }
    // Any other default is cast to BComplex, so a value of another simple kind throws
    // ClassCastException. The struct is copied from the default, and each property is decoded
    // recursively in declared order from the same iterator. A struct holding an integer and then
    // an enum therefore takes two words.
    BComplex c = ((BComplex)def).newCopy();
    for (Property p : c.getPropertiesArray()) c.set(p, decode(c.get(p), words), null);
    return c;
  }

////////////////////////////////////////////////////////////////
// Show
////////////////////////////////////////////////////////////////

  private String show(String name)
  {
    // The name is tried in the panel, then its points folder, then the network, then the station
    // itself. The first child component found wins.
    BComponent c = find(name, panel, panel.getPoints(), network, station);
    if (c == null) return "no component " + name;
    if (c instanceof BControlPoint)
      return "out=" + c.toString(null) + " faultCause=" + ((BControlPoint)c).getProxyExt().get("faultCause");
    StringBuilder sb = new StringBuilder();
    boolean flags = false;
    // Simple properties print as name=value lines, and nested complex values are skipped.
    // Status-boolean properties are not listed one by one. Their presence adds one line with the
    // component's toString(null), which the tests show as the comma-separated names of the set
    // flags, e.g. "armed,readyToArm,keyswitchArmed".
    for (Property p : c.getPropertiesArray())
    {
      BValue v = c.get(p);
      if (v instanceof BStatusBoolean) flags = true;
      else if (!(v instanceof BComplex)) sb.append(p.getName()).append('=').append(v).append('\n');
    }
    if (flags) sb.append("true flags: ").append(c.toString(null)).append('\n');
    // trim drops the final newline. A component with no simple properties and no flags gives an
    // empty string.
    return sb.toString().trim();
  }

  private static BComponent find(String name, BComponent... owners)
  {
    for (BComponent o : owners)
      if (o.get(name) instanceof BComponent) return (BComponent)o.get(name);
    return null;
  }

////////////////////////////////////////////////////////////////
// Managers
////////////////////////////////////////////////////////////////

  /** Opens the manager on the value, runs Discover and lists what the table and the learn hold. */
  private String open(BAbstractManager mgr, BComponent value) throws Exception
  {
    mgr.loadValue(value);
    // Discover may start a learn job. If so, the wait below lasts at most 10 seconds, and the
    // await result is ignored. A slower job therefore lists whatever the learn holds by then.
    mgr.getController().discover.invoke(null, null);
    BJob job = mgr.getLearn().getJob();
    if (job != null)
    {
      CountDownLatch ended = new CountDownLatch(1);
      job.whenEnded(ended::countDown);
      ended.await(10, TimeUnit.SECONDS);
    }
    manager = mgr;
    rows.clear();
    // The learn tree is flattened depth-first, each parent before its children. The number printed
    // for a row is its index in rows plus one, which is what add relies on.
    collect(mgr.getLearn(), mgr.getLearn().getRoots());

    StringBuilder sb = new StringBuilder();
    // Components already in the manager's table come first, each as "has" followed by one
    // Title=value pair per column.
    for (BComponent c : mgr.getModel().getRows())
      sb.append("has").append(cells(mgr.getModel().getColumns(), c)).append('\n');
    for (int i = 0; i < rows.size(); i++)
    {
      // Each learned row shows the default name and the type a new row would get, the learn
      // columns, and whether the learn matches it to an existing component. For example: "1
      // device?? Nx6Panel address=1 new".
      MgrEditRow r = mgr.getController().newRow(rows.get(i));
      sb.append(i + 1).append(' ').append(r.getDefaultName()).append(' ').append(r.getTarget().getType().getTypeName())
        .append(cells(mgr.getLearn().getColumns(), rows.get(i)))
        .append(mgr.getLearn().getExisting(rows.get(i)) != null ? " existing" : " new").append('\n');
    }
    // "nothing learned" appears only when both the table and the learn are empty.
    return sb.length() == 0 ? "nothing learned" : sb.toString().trim();
  }

  private void collect(MgrLearn learn, Object[] nodes)
  {
    for (Object n : nodes)
    {
      rows.add(n);
      collect(learn, learn.getChildren(n));
    }
  }

  private static String cells(MgrColumn[] cols, Object row)
  {
    StringBuilder sb = new StringBuilder();
    // Each cell carries a leading space, so the result can follow a name directly.
    for (MgrColumn col : cols) sb.append(' ').append(col.getTitle()).append('=').append(col.get(row));
    return sb.toString();
  }

  private String add(int n) throws Exception
  {
    // n is the 1-based number from the last listing. rows is not cleared by an add, so numbers
    // from the same listing stay valid for further adds.
    if (manager == null || n < 1 || n > rows.size()) return "no row " + n + " in the last listing";
    // doAdd gets the single chosen learned row with a null context. The first component it returns
    // is the new one, e.g. "added zone3_bypassed".
    BComponent c = manager.getController().doAdd(new Object[] { rows.get(n - 1) }, null)[0];
    return "added " + c.getName();
  }

  private final BStation station = new BStation();
  private final BNx6Network network;
  private final BNx6Panel panel;
  /**
   * manager and rows are written only by open and read only by add.
   */
  private BAbstractManager manager;
  private final List<Object> rows = new ArrayList<>();
}
