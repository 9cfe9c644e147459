/*
 * Base for panel responses: each typed getter returns a neutral default that subclasses may
 * override, and toResponse returns null because a response is only ever filled by fromInputStream.
 */
package com.tridium.nx584.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

/**
 * An Nx6Response is a response from the panel.
 */
public abstract class Nx6Response extends Nx6Message
  implements Nx6MessageConst
{

  public boolean getBooleanValue() { return false; }
  public int getIntValue() { return 0; }
  public float getFloatValue() { return 0.0F; }
  public String getStringValue() { return ""; }
  public String toString() { return new StringBuffer().toString(); }
  public String toDebugString() { return new StringBuffer().toString(); }
  public Message toResponse(ReceivedMessage msg) { return null; }

  Nx6Request request;
}
