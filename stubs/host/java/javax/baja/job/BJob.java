// Stand-in for the host framework's job: background work whose holders are told when it ends.
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;

public abstract class BJob extends BComponent
{
  public abstract void submit(Context cx);

  /** Runs r when the job has ended, at once if it already has. */
  public void whenEnded(Runnable r)
  {
    synchronized (this)
    {
      if (!ended) { endListeners.add(r); return; }
    }
    r.run();
  }

  protected void ended()
  {
    List<Runnable> list;
    synchronized (this)
    {
      ended = true;
      list = new ArrayList<>(endListeners);
    }
    for (Runnable r : list) r.run();
  }

  protected Log log() { return Log.getLog(getType().getTypeName()); }

  private boolean ended;
  private final List<Runnable> endListeners = new ArrayList<>();
}
