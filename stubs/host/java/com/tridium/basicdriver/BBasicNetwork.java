// Stand-in for the host's basic driver network: its comm, synchronous sends and one worker thread for async work.
package com.tridium.basicdriver;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.log.Log;
import javax.baja.sys.BRelTime;

public abstract class BBasicNetwork extends BDeviceNetwork
{
  /** Builds the comm that carries this network's messages. */
  protected abstract Comm makeComm();

  /**
   * Sends the message and returns its response, or null when none came. Requests go one at a time
   * through the comm's transmit; a message that expects no response is passed on at once.
   */
  public Message sendSync(Message msg)
  {
    Comm c = comm;
    if (c == null) return null;
    if (!msg.isResponseExpected()) return c.transmit(msg, TIMEOUT, RETRIES);
    synchronized (transaction)
    {
      return c.transmit(msg, TIMEOUT, RETRIES);
    }
  }

  /** Runs r on the network's one worker thread, in the order posted. */
  public void postAsync(Runnable r)
  {
    worker.execute(() -> {
      try { r.run(); }
      catch (RuntimeException e) { getLog().error("async work failed", e); }
    });
  }

  public Log getLog() { return Log.getLog(getType().getTypeName()); }

  public void started() throws Exception
  {
    super.started();
    worker = Executors.newSingleThreadExecutor(r -> {
      Thread t = new Thread(r, getType().getTypeName() + " worker");
      t.setDaemon(true);
      return t;
    });
    comm = makeComm();
    comm.start();
  }

  public void stopped() throws Exception
  {
    comm.stop();
    comm = null;
    worker.shutdownNow();
    super.stopped();
  }

  private static final BRelTime TIMEOUT = BRelTime.make(2000);
  private static final int RETRIES = 1;
  private final Object transaction = new Object();
  private volatile Comm comm;
  private ExecutorService worker;
}
