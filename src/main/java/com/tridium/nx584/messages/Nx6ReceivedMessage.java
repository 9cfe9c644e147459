/*
 * Holds a raw frame received from the panel, plus a count of valid bytes, and decodes header byte
 * 1: its low six bits give the message type and its top bit marks a requested acknowledgment.
 */
package com.tridium.nx584.messages;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.nx584.util.Nx6ByteArrayUtil;

/**
 * An NX6 ReceivedMessage.
 */
public class Nx6ReceivedMessage extends ReceivedMessage
{
  public Nx6ReceivedMessage( byte[] bytes, int len ) { this.data = bytes; this.len = len; }

  public byte[] getBytes() { return data; }
  public void setBytes( byte[] bytes ) { data = bytes; }
  
  public int getLength() { return len; }
  public void setLength( int len ) { this.len = len; }
  
  public int getMessageType()
  {
    // Masking with 0x3f keeps bits 0–5, so a header byte of 0xC4 yields type 4.
    return data[1] & 0x3f;
  }
  /**
   * Return true if the peer requested an acknowledgment of this message.
   */
  public boolean isAcknowledgeRequired()
  {
    boolean ackReq = false;
    if ((data[1] & 0x80) > 0) ackReq = true;
    return ackReq;
  }

  public String toDebugString()
  {
    return new StringBuffer("data=")
      .append(Nx6ByteArrayUtil.toString(data, len))
      .toString();
  }

  private byte[] data;
  private int len;
}
