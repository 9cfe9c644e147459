// Stand-in for the host's basic driver received message: one frame read by a comm receiver.
package com.tridium.basicdriver.message;

public abstract class ReceivedMessage
{
}
