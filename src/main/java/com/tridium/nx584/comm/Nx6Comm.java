/*
 * Serial communication for the network. Before each transmit it clears the receiver's partial
 * frame, so the reply is parsed from a fresh frame start.
 */
package com.tridium.nx584.comm;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.serial.SerialComm;
import com.tridium.nx584.BNx6Network;

import javax.baja.sys.BRelTime;

public class Nx6Comm extends SerialComm
{
  private Nx6CommReceiver commReceiver;





  // Transmission
  public Message transmit(Message oneMessage, BRelTime timeout, int maxRetries)
  {
    // Clearing first drops leftover bytes of an earlier frame, so they cannot prefix the reply to
    // this message.
    commReceiver.resetReceiveBuffer();
    return super.transmit(oneMessage, timeout, maxRetries);
  }





  private final void init() 
  {
    commReceiver = null;
  }

  
  /**
   * init nulls commReceiver after the super constructor runs, so the assignment has to follow
   * init.
   */
  public Nx6Comm(BNx6Network network, Nx6CommReceiver commReceiver)
  {
    super(network,commReceiver);
    init();
    this.commReceiver = commReceiver;
  }
} // class Nx6Comm
