// Stand-in for the host's comm receiver: reads one frame at a time from the comm's input.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import java.io.InputStream;

public abstract class CommReceiver
{
  /** Blocks until a whole frame has been read. */
  protected abstract ReceivedMessage receive() throws Exception;

  /** Called before a request is written. */
  public void initReceiveState(Message msg) {}

  protected InputStream getInputStream() { return comm.input(); }

  Comm comm;
}
