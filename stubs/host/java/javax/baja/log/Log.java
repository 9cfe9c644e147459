// Stand-in for the host framework's named logs: severities trace < message < warning < error, printed to standard error.
package javax.baja.log;

import java.util.HashMap;
import java.util.Map;

public final class Log
{
  public static final int TRACE = 0;
  public static final int MESSAGE = 1;
  public static final int WARNING = 2;
  public static final int ERROR = 3;

  public static synchronized Log getLog(String name) { return logs.computeIfAbsent(name, Log::new); }

  private Log(String name) { this.name = name; }

  public boolean isTraceOn() { return severity <= TRACE; }

  public int getSeverity() { return severity; }
  public void setSeverity(int severity) { this.severity = severity; }

  public void trace(String msg) { log(TRACE, msg, null); }
  public void message(String msg) { log(MESSAGE, msg, null); }
  public void warning(String msg) { log(WARNING, msg, null); }
  public void error(String msg, Throwable t) { log(ERROR, msg, t); }

  private void log(int level, String msg, Throwable t)
  {
    if (level < severity) return;
    // This stub prints only the throwable's text to standard error, with no stack trace, unlike
    // the real log.
    System.err.println("[" + name + "] " + msg + (t == null ? "" : ": " + t));
  }

  private static final Map<String, Log> logs = new HashMap<>();
  private final String name;
  private volatile int severity = MESSAGE;
}
