// Stand-in for the host's comm: opens the port, runs one request at a time, hands other frames to the unsolicited receive.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.util.BBasicUnsolicitedReceive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.baja.sys.BRelTime;

public abstract class Comm
{
  protected Comm(BBasicNetwork network, CommReceiver receiver)
  {
    this.network = network;
    this.receiver = receiver;
    receiver.comm = this;
  }

  protected abstract Socket openPort() throws IOException;

  public void start() { open(); }

  public synchronized void stop()
  {
    stopped = true;
    close(socket);
  }

  /**
   * A message that expects no response is written at once. A request (the network sends one at a
   * time) is written and gets the response made from the next frame, or null when none came in time.
   */
  public Message transmit(Message msg, BRelTime timeout, int maxRetries)
  {
    if (!msg.isResponseExpected())
    {
      write(msg);
      return null;
    }
    for (int i = 0; i <= maxRetries; i++)
    {
      if (!open()) return null;
      synchronized (frames)
      {
        receiver.initReceiveState(msg);
        pending = msg;
        answered = false;
      }
      write(msg);
      synchronized (frames)
      {
        long end = System.currentTimeMillis() + timeout.getMillis();
        try
        {
          for (long left = timeout.getMillis(); !answered && left > 0; left = end - System.currentTimeMillis())
            frames.wait(left);
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          return null;
        }
        pending = null;
        if (answered) return response;
      }
    }
    return null;
  }

  InputStream input() { return in; }

  private synchronized boolean open()
  {
    if (socket != null) return true;
    if (stopped) return false;
    try
    {
      Socket s = openPort();
      in = new EofInputStream(new BufferedInputStream(s.getInputStream()));
      out = new BufferedOutputStream(s.getOutputStream());
      socket = s;
      Thread t = new Thread(() -> receiveLoop(s), "comm receiver");
      t.setDaemon(true);
      t.start();
      return true;
    }
    catch (IOException | RuntimeException e)
    {
      network.getLog().warning("cannot open port: " + e);
      return false;
    }
  }

  private synchronized void close(Socket s)
  {
    if (s == null || s != socket) return;
    try { s.close(); }
    catch (IOException e) { }
    socket = null;
  }

  private void write(Message msg)
  {
    OutputStream o;
    Socket s;
    synchronized (this)
    {
      if (!open()) return;
      o = out;
      s = socket;
    }
    synchronized (o)
    {
      try
      {
        msg.write(o);
        o.flush();
      }
      catch (IOException e)
      {
        network.getLog().warning("write failed: " + e);
        close(s);
      }
    }
  }

  /** Each frame is finished with, as response or unsolicited message, before the next is read. */
  private void receiveLoop(Socket s)
  {
    try
    {
      while (true)
      {
        ReceivedMessage frame = receiver.receive();
        synchronized (frames)
        {
          if (pending != null)
          {
            response = toResponse(pending, frame);
            pending = null;
            answered = true;
            frames.notifyAll();
            continue;
          }
        }
        BBasicUnsolicitedReceive[] handlers = network.getChildren(BBasicUnsolicitedReceive.class);
        try
        {
          if (handlers.length > 0) handlers[0].receive(frame);
        }
        catch (RuntimeException e)
        {
          network.getLog().error("unsolicited message failed", e);
        }
      }
    }
    catch (Exception e)
    {
      if (!stopped) network.getLog().warning("port closed: " + e);
      close(s);
    }
  }

  private Message toResponse(Message request, ReceivedMessage frame)
  {
    try
    {
      return request.toResponse(frame);
    }
    catch (RuntimeException e)
    {
      network.getLog().error("bad response", e);
      return null;
    }
  }

  /** Ends the receiver's read with an exception, rather than -1, when the connection closes. */
  private static final class EofInputStream extends FilterInputStream
  {
    EofInputStream(InputStream in) { super(in); }

    public int read() throws IOException
    {
      int b = super.read();
      if (b < 0) throw new EOFException();
      return b;
    }
  }

  protected final BBasicNetwork network;
  private final CommReceiver receiver;
  private final Object frames = new Object();
  private volatile boolean stopped;
  private Socket socket;
  private volatile InputStream in;
  private OutputStream out;
  private Message pending;
  private Message response;
  private boolean answered;
}
