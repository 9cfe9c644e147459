// Stand-in for the host framework's simple job: submit runs run(cx) on a thread of its own.
package javax.baja.job;

import javax.baja.sys.Context;

public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  public void submit(Context cx)
  {
    Thread t = new Thread(() -> {
      try { run(cx); }
      catch (Exception e) { log().error("job failed", e); }
      finally { ended(); }
    }, getType().getTypeName());
    t.setDaemon(true);
    t.start();
  }
}
