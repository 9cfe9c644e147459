/*
 * Asks for the interface configuration with the INTERFACE_CONFIG_REQUEST type, and supplies an
 * InterfaceConfiguration holding this request to parse the reply.
 */
package com.tridium.nx584.messages;

public class InterfaceConfigurationRequest extends Nx6Request
{
  public Nx6Response getResponseInstance()
  {
    return new InterfaceConfiguration( this );
  }

  public InterfaceConfigurationRequest()
  {
    super( Nx6MessageConst.INTERFACE_CONFIG_REQUEST );
  }
}
