package com.tridium.nx584.messages;

/**
 * A ZoneBypassToggleRequest request.
 */
public class ZoneBypassToggleRequest extends Nx6AckedRequest
{
  public byte[] getData() { return data; }

  // zones are numbered from 1, the panel expects them from 0
  public void setZone(int zone)
  {
    // Zone 1 is sent as 0; zone 0 becomes -1 and goes out as 0xFF.
    data[1] = (byte)(zone - 1);
  }

  public byte[] data;

  private final void initFields()
  {
    // Two bytes: the type, then the zone set later, which stays 0 until setZone is called.
    data = new byte[2];
    data[0] = (byte)ZONE_BYPASS_TOGGLE;
  }

  public ZoneBypassToggleRequest() { super(ZONE_BYPASS_TOGGLE); initFields(); }

}
