/*
 * A message type that needs acknowledging: it parses no payload, and answers a received message
 * with an Nx6Acknowledge echoing that message's type.
 */
package com.tridium.nx584.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

public class Nx6AckedRequest extends Nx6Message
{
  public void fromInputStream( Nx6InputStream is ){}

  public final Message toResponse( ReceivedMessage aRequest )
  {
    Nx6ReceivedMessage request = (Nx6ReceivedMessage)aRequest;
    return new Nx6Acknowledge( request.getMessageType() );
  }
  
  public Nx6AckedRequest( int aMsgType )
  {
    msgType = aMsgType;
    // Makes write() set the top bit of the type byte.
    ackRequired = true;
  }
}
