/*
 * Reads binary frames from the serial input one byte at a time with a state machine: a 0x7E start
 * byte, a length byte, data bytes with 0x7D escaping, then two checksum bytes. The length, data
 * and checksum bytes collect in rcvBuffer. When a frame is complete they are wrapped in a reused
 * Nx6ReceivedMessage and the buffer is reset. State and buffer are guarded by this object's lock
 * because the transmitting side calls resetReceiveBuffer from another thread.
 */
package com.tridium.nx584.comm;

import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.messages.Nx6ReceivedMessage;
import com.tridium.nx584.util.Nx6ByteArrayUtil;
import com.tridium.nx584.util.Nx6Util;

import javax.baja.io.ByteBuffer;
import javax.baja.log.Log;

public class Nx6CommReceiver extends CommReceiver
{
  private static final boolean ASCII = false;


  // states while looking for framing characters
  private static final int IDLE = 0;


  // states after framing has been accounted for
  private static final int READ_LENGTH=1;
  private static final int READ_DATA=2;
  private static final int READ_CKSUM1=3;
  private static final int READ_CKSUM2=4;


  /**
   * Holds one of IDLE, READ_LENGTH, READ_DATA, READ_CKSUM1 or READ_CKSUM2.
   */
  private int state;


  private ByteBuffer rcvBuffer;


  private Nx6ReceivedMessage msg;


  /**
   * Set only when the second checksum byte is stored, which ends the read loop in receive.
   */
  private boolean done;


  public void initReceiveState(Message msg)
  {
    resetReceiveBuffer();
  }
  
  
  protected ReceivedMessage receive() throws Exception
  {
    state = IDLE;
    done = false;
    // Counts the unescaped data bytes still expected, as given by the frame's length byte.
    int remainingLength = 0;
    boolean nextByteIsEscape = false;
    while(!done)
    {
    	// A -1 from read writes nothing and the loop polls again; otherwise masking maps the value
    	// to 0..255 for the comparisons below.
    	int aJavaByte = getInputStream().read();
    	boolean moreData = aJavaByte != -1;
    	aJavaByte = 0xff & aJavaByte;
    	if(moreData)
    	{
        synchronized(this)
        {
        switch(state)
    	  {
    	    case IDLE:
    	      // Any bytes before a 0x7E are discarded, which is how the reader resynchronises.
    	      if(aJavaByte == 0x7E)
    	  	  {
    	  	    state = READ_LENGTH;
    	  	    nextByteIsEscape = false;
    	  	  }
    	  	  break;
    	  	case READ_LENGTH:
    	  	  // The length byte itself is the first buffered byte, so a frame of length 3 fills
    	  	  // the buffer with 1 + 3 + 2 = 6 bytes.
    	  	  remainingLength = aJavaByte;
    	  	  rcvBuffer.write(remainingLength);
    	  	  state = READ_DATA;
    	  	  break;
    	  	case READ_DATA:
            // An escaped pair counts as one data byte: 0x7D is dropped and the next byte is XORed
            // with 0x20, so 0x7D 0x5E stores 0x7E.
            if(nextByteIsEscape)
            {
              aJavaByte = aJavaByte ^ 0x20;
              nextByteIsEscape = false;
            } //end if
            else if(aJavaByte == 0x7D)
            {
              nextByteIsEscape = true;
              break; //don't write and break for the next byte
            } //end if
    	  	  rcvBuffer.write(aJavaByte);
    	  	  remainingLength--;
    	  	  // With a length byte of 0, one data byte is still stored before the count drops to
    	  	  // -1 and checksum reading starts.
    	  	  if(remainingLength <= 0)
    	  	  {
    	  		  state = READ_CKSUM1;
            } //end if
    	  	  break;
    	  	case READ_CKSUM1:
    	  	  rcvBuffer.write(aJavaByte);
    	  	  state = READ_CKSUM2;
    	  	  break;
    	  	case READ_CKSUM2:
    	  	  rcvBuffer.write(aJavaByte);
    	  	  state = IDLE;
    	  	  done = true;
    	  	  break;
    	  } //end switch
        } //end synchronized
      } //end if
    } //end while

    synchronized(this)
    {
    // After the first frame, the same message instance is returned each time with its bytes and
    // length replaced.
    if (msg == null)
      msg = new Nx6ReceivedMessage(rcvBuffer.getBytes(), rcvBuffer.getLength());
    else
    {
      msg.setBytes(rcvBuffer.getBytes());
      msg.setLength(rcvBuffer.getLength());
    }
    if (log().isTraceOn()) System.out.println("\nreceived message = "+Nx6ByteArrayUtil.toString(rcvBuffer.getBytes(),rcvBuffer.getLength()));
    // The reset comes after wrapping, so the next receive starts from an empty buffer in IDLE.
    resetReceiveBuffer();
    return msg;
    }
  }


  /**
   * Synchronized, as receive's use of the buffer is, because transmit resets the buffer from
   * another thread; a frame cut off by the reset is dropped up to the next start byte.
   */
  public synchronized void resetReceiveBuffer()
  {
    rcvBuffer.reset();
    state = IDLE;
  }


  //////////////////////////////////////////////////////////////////
// Convenience
//////////////////////////////////////////////////////////////////
  private final void processAscii() throws Exception
  {
    // Decodes an ASCII-hex framing: a line feed starts data, hex digits are combined into bytes,
    // and a carriage return ends the frame after a checksum check.
    int thisByte = 0;
    int b = 0;
    boolean moreData = true;
    boolean msb = true;


    moreData = ((b = getInputStream().read()) != -1);
    b = 0xff & b;


    if (moreData)
    {

      switch(state)
      {
        case IDLE:
          if (b == 0x0a)  // line feed
          {
            state = READ_DATA;
          }
          break;
        case READ_DATA:
          // On the carriage return, a passing checksum sets done; a failing one clears the buffer
          // and waits for the next line feed.
          if (b == 0x0d)   // carriage return
          {
            msb=!msb;
            // verify checksum (skip frame)
            if (Nx6Util.isCksumOk(rcvBuffer.getBytes(), 1, rcvBuffer.getLength()-3))
              done = true;
            else
            {
              resetReceiveBuffer();
              state = IDLE;   // re-sync
            }
          }
          else
          {
            // Character.digit with radix 16 gives 0 to 15 for hex characters and -1 otherwise, so
            // any non-hex character discards the buffered frame.
            int digit = Character.digit((char)b, 16);
            if (digit < 0)             // check if ascii hex
            {
              resetReceiveBuffer();    // reset receive buffer
              state = IDLE;            // re-sync
              break;
            }

            if (msb)
              thisByte = digit;
            else
            {
              // The earlier digit becomes the high nibble and this digit the low nibble of the
              // stored byte.
              thisByte = (thisByte << 4) + digit;
              rcvBuffer.write(thisByte);
            }
            msb = !msb;
          }
          break;
      }
    }
  }

  private final Log log() 
  { 
    return BNx6Network.getNxLog(); 
  }

  /**
   * msg starts null, so the first completed frame creates the message object that later frames
   * reuse.
   */
  private final void init()
  {
    state = IDLE;
    rcvBuffer = new ByteBuffer();
    msg = null;
    done = false;
  }


  public Nx6CommReceiver()
  {
    init();
  }

} // class Nx6CommReceiver
