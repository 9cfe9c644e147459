// Stand-in for the host's basic driver unsolicited receive: the network's child that takes frames no request waits for.
package com.tridium.basicdriver.util;

import com.tridium.basicdriver.message.ReceivedMessage;

import javax.baja.sys.BComponent;

public abstract class BBasicUnsolicitedReceive extends BComponent
{
  /** Called by the comm for each frame that answers no request. */
  public final void receive(ReceivedMessage msg) { processUnsolicitedMessage(msg); }

  protected abstract void processUnsolicitedMessage(ReceivedMessage msg);
}
