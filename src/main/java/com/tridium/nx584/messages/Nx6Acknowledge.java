/*
 * An acknowledgment that echoes a message type; it has no payload to parse, yields no response of
 * its own, and is sent without waiting for a reply.
 */
package com.tridium.nx584.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

public class Nx6Acknowledge extends Nx6Message
{
  public Message toResponse( ReceivedMessage aRequest ){ return null; }

  public void fromInputStream( Nx6InputStream is ){}

  public Nx6Acknowledge( int aMsgType )
  {
    msgType = aMsgType;
    setResponseExpected( false );
  }
}
