// Stand-in for the host's serial comm: the serial port is a TCP connection to the port name's HOST:PORT.
package com.tridium.basicdriver.serial;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.comm.CommReceiver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SerialComm extends Comm
{
  public SerialComm(BSerialNetwork network, CommReceiver receiver)
  {
    super(network, receiver);
    this.serialNetwork = network;
  }

  protected Socket openPort() throws IOException
  {
    String name = serialNetwork.getSerialPortConfig().getPortName();
    int colon = name.lastIndexOf(':');
    if (colon < 0) throw new IOException("port name is not HOST:PORT: " + name);
    Socket s = new Socket();
    s.connect(new InetSocketAddress(name.substring(0, colon), Integer.parseInt(name.substring(colon + 1))), 2000);
    s.setTcpNoDelay(true);
    return s;
  }

  private final BSerialNetwork serialNetwork;
}
