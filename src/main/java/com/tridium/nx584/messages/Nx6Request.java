package com.tridium.nx584.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

/**
 * An Nx6Request sends a message and returns its associated response.
 */
public abstract class Nx6Request extends Nx6Message
{
  /**
   * The response is parsed from the whole received array; the received length is not passed on.
   */
  public final Message toResponse(ReceivedMessage msg)
  {
    Nx6ReceivedMessage receivedMsg = (Nx6ReceivedMessage)msg;
    Nx6Response resp = getResponseInstance();
    resp.fromInputStream(new Nx6InputStream(receivedMsg.getBytes()));
    return resp;
  }

  public void fromInputStream(Nx6InputStream in) {} //do nothing

  public abstract Nx6Response getResponseInstance();

  // a negative second byte means the request consists of the message type only
  public byte[] getData()
  {
    if (secondByte >= 0)
      return new byte[] {(byte)msgType, (byte)secondByte};
    else
      return new byte[] {(byte)msgType};
  }

  private final void initFields()
  {

    // The default of -1 marks the request as having no second byte.
    secondByte = -1;
  }

  public Nx6Request() { initFields(); }
  public Nx6Request(int mt)
  {
    initFields();
    this.msgType = mt;
  }

  public Nx6Request(int mt, int secondByte)
  {
    initFields();
    this.msgType = mt;
    this.secondByte = secondByte;
  }

  int secondByte;
}
