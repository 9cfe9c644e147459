/*
 * Manages the device table for an Nx6 network, listing panels and discovering new ones. The
 * constructor builds one set of columns: Model returns it as the table's columns, and Learn writes
 * into colAddress when it fills rows for discovered items. Controller's discover creates a
 * BNx6LearnDevicesJob for the current network and attaches it to Learn. When that job completes,
 * and each time a value is loaded, updateLearnData copies the job's learned-device entries into
 * the discovery table. getNetwork accepts either a BNx6DeviceFolder or a BNx6Network as the loaded
 * value.
 */
package com.tridium.nx584.ui;

import com.tridium.nx584.BNx6DeviceFolder;
import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6LearnDeviceEntry;
import com.tridium.nx584.util.BNx6LearnDevicesJob;
import com.tridium.util.ArrayUtil;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BNx6DeviceManager is the main device manager window
 * that is used to add panels to the component tree.
 */
public class BNx6DeviceManager extends BDeviceManager
{
//region Type
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6DeviceManager.class);
//endregion Type

//region Fields
  static Lexicon lex = Lexicon.make(BNx6DeviceManager.class);

  MgrColumn colName;
  MgrColumn colType;
  MgrColumn colDeviceExts;
  MgrColumn colStatus;
  MgrColumn colEnabled;
  MgrColumn colHealth;
  /**
   * Kept as a field because Learn.toRow writes the learned address into this same column object,
   * so adding a discovered row fills the new panel's address property.
   */
  MgrColumn colAddress;

  /**
   * The order of this array is the table's column order, and Model.makeColumns hands back this
   * same array.
   */
  MgrColumn [] cols;

  // Cached icons
  static BImage stationIcon = BImage.make("module://icons/x16/device.png");
    
//endregion Fields

//region Learn
  class Learn extends MgrLearn
  {
    protected MgrColumn[] makeColumns()
    {
      // The discovery table has a single column, which shows the learned entry's address property.
      return new MgrColumn[] 
      { 
        new MgrColumn.Prop(BNx6LearnDeviceEntry.address)
      };
    }

    public BImage getIcon(Object item)
    {
      // Every discovered item shows the same static icon, which is loaded once for the class.
      return stationIcon;
    }  
  
    public MgrTypeInfo[] toTypes(Object item)
    { 
      // Only the network's device type is offered, so each discovered item can be added only as
      // that type; this depends on getNetwork finding a network in the loaded value.
      return MgrTypeInfo.makeArray(getNetwork().getDeviceType());
    }

    public void toRow(Object item, MgrEditRow row)
    { 
      BNx6LearnDeviceEntry pi = (BNx6LearnDeviceEntry)item;
      // Every learned row starts with the same default name, so rows differ only by the address
      // cell set next.
      row.setDefaultName("device??");
      row.setCell(colAddress, BString.make(pi.getAddress()));
    }

    public boolean isExisting(Object item, BComponent slot)
    {
      BNx6LearnDeviceEntry entry = (BNx6LearnDeviceEntry)item;
      BNx6Panel device = (BNx6Panel)slot;
      // A learned entry counts as existing when its address text equals the panel's address.
      return (device.getAddress().equals(entry.getAddress()));
    }

    // When the learn job completes, refresh the learned device list.
    public void jobComplete(BJob job)
    {
      super.jobComplete(job);
      // Only the Nx6 learn devices job triggers a refresh; other jobs get just the base handling.
      if (job instanceof BNx6LearnDevicesJob) updateLearnData();
    }

    Learn(BDeviceManager mgr)
    {
      super(mgr);
    }

  }

//endregion Learn

//region life cycle
  public BNx6Panel[] getSelectedDevices()
  {
    // Before the model or its table exists, the method returns an empty array rather than null.
    if ((getModel() == null) || (getModel().getTable() == null)) return new BNx6Panel[0];

    BComponent[] selectedComponents = getModel().getTable().getSelectedComponents();
    BNx6Panel[] devices = new BNx6Panel[0];
    for(int i=0; i<selectedComponents.length; ++i)
    {
      if(selectedComponents[i].getType().is(BNx6Panel.TYPE))
      {
        // The array grows by one for each matching component, so selecting three rows of which two
        // are panels returns a two-element array in selection order.
        devices = (BNx6Panel[]) ArrayUtil.addOne(devices, (BNx6Panel) selectedComponents[i]);
      }
    }

    return devices;
  }

  void updateLearnData()
  {
    // When no discovery has run yet the job is null, and the discovery list is left as it is.
    BNx6LearnDevicesJob job = (BNx6LearnDevicesJob) getLearn().getJob();
    if (job != null)
    {
      MgrLearn learn = getLearn();
      BFolder f = job.getLearnedDevices();
      // Only BNx6LearnDeviceEntry children of the learned-devices folder become roots of the
      // discovery table.
      learn.updateRoots(f.getChildren(BNx6LearnDeviceEntry.class));
    }
  }

  protected MgrModel makeModel()
  {
    return new Model(this);
  }

  protected MgrController makeController()
  {
    return new Controller(this);
  }

  protected MgrLearn makeLearn()
  {
    return new Learn(this);
  }

    public BNx6Network getNetwork()
    {
        // The loaded value may be the network itself or a device folder under it; any other value
        // yields null.
        BObject obj = getCurrentValue();
        if(obj instanceof BNx6DeviceFolder)
            return ((BNx6DeviceFolder) obj).getNx6Network();
        else if(obj instanceof BNx6Network)
            return (BNx6Network) obj;
        else
            return null;
    }

  public void doLoadValue(BObject obj, Context c)
  {
    super.doLoadValue(obj, c);
    // Refreshing after the base load lets the view show the results of a job that has already run.
    updateLearnData();
  }
//endregion life cycle

//region Constructors
  public BNx6DeviceManager()
  {
    this.colName          = new MgrColumn.Name();
    this.colType          = new MgrColumn.Type();
    // A new BNx6Panel serves as the prototype that tells this column which device extensions to
    // show.
    this.colDeviceExts    = new DeviceExtsColumn(new BNx6Panel());
    this.colStatus        = new MgrColumn.Prop(BDevice.status);
    this.colEnabled       = new MgrColumn.Prop(BDevice.enabled, 3);
    this.colHealth        = new MgrColumn.Prop(BDevice.health, 0);
    this.colAddress       = new MgrColumn.Prop(BNx6Panel.address, 1);

    this.cols             = new MgrColumn[] 
    {
      colName, 
      colType, 
      colDeviceExts,
      colAddress,
      colStatus, 
      colEnabled, 
      colHealth 
    };
  }
//endregion Constructors

//region Inner Classes
  class Model extends DeviceModel
  {
    protected MgrColumn[] makeColumns()
    {
      return cols;
    }
    
    Model(BDeviceManager mgr) { super(mgr); }
  }

  class Controller extends DeviceController
  {
    Controller(BDeviceManager mgr) { super(mgr); }

    // Discover runs the device learn job and hands it to the learn, which lists what it found.
    public void doDiscover(Context cx) throws Exception
    {
      BNx6LearnDevicesJob job = new BNx6LearnDevicesJob(getNetwork());
      getLearn().setJob(job);
      // The job is attached to the learn before it is submitted, so the learn holds it when
      // jobComplete runs and updateLearnData can read its results.
      job.submit(cx);
    }
  }
//endregion Inner Classes

}
