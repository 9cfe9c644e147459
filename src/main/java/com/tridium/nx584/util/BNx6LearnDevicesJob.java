/*
 * Background job that asks the network for its system status and records the panel that answers as
 * a learned device. Each learned device is stored in the learnedDevices folder as a
 * BNx6LearnDeviceEntry, named "device" plus its number. addLearnedDevice skips a name that is
 * already present. logMessage writes to the job log and, when a network is set, to the network log
 * as well.
 */
package com.tridium.nx584.util;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.datatypes.BNx6LearnDeviceEntry;
import com.tridium.nx584.messages.SystemStatus;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/**
 * BNx6LearnDevicesJob is a job that collects learned devices for the network.
 *
 **/
public class BNx6LearnDevicesJob
  extends BSimpleJob
{

  /**
   * Null when built by the no-argument constructor; logMessage then writes only to the job log.
   */
  final BNx6Network network;

  /**
   * Folder slot that holds one entry per learned device.
   */
  public static final Property learnedDevices = newProperty(7, new BFolder(), null);
  public static final Type TYPE =  Sys.loadType(BNx6LearnDevicesJob.class);
  
  public BFolder getLearnedDevices() { return (BFolder) get(learnedDevices); }
  public void setLearnedDevices(BFolder v) {  set(learnedDevices, v, null); }
  
  public Type getType() { return TYPE; }

  void addLearnedDevice(int level) 
  { 
    // The name is "device" followed by the number, e.g. level 3 gives "device3", so a panel can be
    // added only once.
    String deviceName = new StringBuffer().append("device").append(level).toString();
    if (getLearnedDevices().get(deviceName)==null)
    {
      getLearnedDevices().add(deviceName, new BNx6LearnDeviceEntry(Integer.toString(level)));
      logMessage(new StringBuffer().append("found device ").append(deviceName).toString());
    }
  }
  
  /**
   * Removing a name that is not present does nothing.
   */
  void removeLearnedDevice(int level) 
  { 
    String deviceName = new StringBuffer().append("device").append(level).toString();
    if (getLearnedDevices().get(deviceName)!=null)
    {
      getLearnedDevices().remove( deviceName);
    }
  }

  
  /////////////////////////////////////////////////////////////////
  /*
   Job actions
  */
  /////////////////////////////////////////////////////////////////  

   /**
   * Run the learn job.
   */
  public void run(Context cx) throws Exception
  {
    logMessage("starting");
    // The panel that answers the system status request is learned by its panel id.
    SystemStatus status = Nx6Util.getSystemStatus(network);
    // A null status means no reply, and nothing is learned.
    if (status != null) addLearnedDevice(status.panelId);
  }

  /////////////////////////////////////////////////////////////////
  // Utilities
  /////////////////////////////////////////////////////////////////  
  private final void logMessage(String msg)
  {
    log().message(msg);
    
    if (network != null)
    {  
      // Saves the network log's severity, sets it to 1 just for this message, then restores the
      // saved value.
      int severity = network.getLog().getSeverity();
      network.getLog().setSeverity(1);
      network.getLog().message(new StringBuffer().append("Learn Access Devices Job:").append(msg).toString());
      network.getLog().setSeverity(severity);
    }
  }
   /////////////////////////////////////////////////////////////////
  // Java
  /////////////////////////////////////////////////////////////////  

  static Class classForName(String className, boolean isClass)
  {
    try
    {
      Class c = Class.forName(className);
      // With isClass false the name must be an array class, and its element type is returned, e.g.
      // "[Ljava.lang.String;" gives String.
      if (!isClass) c = c.getComponentType();
      return c;
    }
    catch(ClassNotFoundException e)
    {
      // A class that cannot be found is rethrown as an error, not a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /////////////////////////////////////////////////////////////////
  // Constructor
  /////////////////////////////////////////////////////////////////  
  public BNx6LearnDevicesJob()
  {
    network = null;
  }
  
   public BNx6LearnDevicesJob(BNx6Network network)
  {
    this.network = network;
  }
}
