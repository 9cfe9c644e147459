// Stand-in for the host's basic driver message: what a comm writes, and how a received frame becomes its response.
package com.tridium.basicdriver.message;

import java.io.OutputStream;

public abstract class Message
{
  public abstract void write(OutputStream out);

  /** The response built from a received frame. */
  public abstract Message toResponse(ReceivedMessage msg);

  public boolean isResponseExpected() { return responseExpected; }

  public void setResponseExpected(boolean responseExpected) { this.responseExpected = responseExpected; }

  private boolean responseExpected = true;
}
