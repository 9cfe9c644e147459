/*
 * Manages the table of proxy points under an Nx6 panel. The constructor builds every column once.
 * Most columns follow a property path from the point through its proxy extension. Two of them read
 * the Nx6-specific targetComp and targetElement properties, under titles taken from the lexicon.
 * Model returns the shared column array, Controller limits the toolbar to a fixed list of
 * commands, and an Nx6PointLearn handles discovery.
 */
package com.tridium.nx584.ui;

import com.tridium.nx584.point.BNx6ProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;

/**
 * BNx6PointManager is the point manager for Nx6 panel points.
 */
public class BNx6PointManager extends BPointManager
{
//region Type
  @Override
  public Type getType() { return TYPE; }
  /**
   * Type for PointManager.
   */
  public static final Type TYPE = Sys.loadType(BNx6PointManager.class);
//endregion Type

//region Fields
  MgrColumn colPath;
  MgrColumn colName;
  MgrColumn colType;
  MgrColumn colToString;
  MgrColumn colEnabled;
  MgrColumn colFacets;
  MgrColumn colTuning;
  MgrColumn colDeviceFacets;
  MgrColumn colConversion;
  MgrColumn colFaultCause;
  MgrColumn colReadValue;
  MgrColumn colWriteValue;
  MgrColumn colTarget;
  MgrColumn colElement;

  /**
   * Model.makeColumns returns this array unchanged, so its order is the on-screen column order,
   * with the target and element columns placed right after the value column.
   */
  MgrColumn [] cols;

  /**
   * The lexicon is made from the device manager's class, so the point column-title keys are looked
   * up in that class's lexicon.
   */
  static Lexicon lex = Lexicon.make(BNx6DeviceManager.class);

//endregion Fields

//region life cycle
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
    return new Nx6PointLearn(this);
  } 
   
//endregion life cycle

//region Constructors
  public BNx6PointManager()
  {
    this.colPath            = new MgrColumn.Path(2);
    this.colName            = new MgrColumn.Name();
    this.colType            = new MgrColumn.Type();
    this.colToString        = new MgrColumn.ToString("Out", 0);
    // Enabled is read from the proxy extension, not from the point, by following the path
    // point.proxyExt.enabled.
    this.colEnabled         = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.enabled}, 3);

    // controlPoint ProxyExt properties
    this.colFacets          = new MgrColumn.PropPath(new Property[] { BControlPoint.facets }, 3);
    // Facets is the only column in this group read directly from the point; from tuning onward
    // each path passes through proxyExt first.
    this.colTuning          = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.tuningPolicyName }, 1);
    this.colDeviceFacets    = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.deviceFacets }, 3);
    this.colConversion      = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.conversion }, 3);
    this.colFaultCause      = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.faultCause }, 2);
    this.colReadValue       = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.readValue }, 2);
    this.colWriteValue      = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.writeValue }, 2);

    // NX 6 ProxyExt properties
    this.colTarget         = new MgrColumn.PropPath(lex.getText("point.columnTitle.targetComp"), new Property[] { BControlPoint.proxyExt, BNx6ProxyExt.targetComp }, 7);
    // Like the target column above, this column follows the path from the point to its proxy
    // extension and reads a BNx6ProxyExt property, titled from a lexicon key rather than the
    // property name.
    this.colElement        = new MgrColumn.PropPath(lex.getText("point.columnTitle.targetElement"), new Property[] { BControlPoint.proxyExt, BNx6ProxyExt.targetElement }, 7);

    this.cols               = new MgrColumn[] 
    { 
      colPath, 
      colName, 
      colType, 
      colToString, 
      colTarget, 
      colElement, 
      colEnabled, 
      colFacets, 
      colTuning, 
      colDeviceFacets,
      colConversion,
      colFaultCause, 
      colReadValue, 
      colWriteValue 
    };
  }
//endregion Constructors

//region Inner Classes
  class Model extends PointModel
  {
    protected MgrColumn[] makeColumns()
    {
      return cols;
    }

    Model(BPointManager mgr) { super(mgr); }
  }

  class Controller extends PointController
  {
    Controller(BPointManager mgr) { super(mgr); }

    /**
     * The toolbar offers exactly these seven commands, in this order; any base command not listed
     * is left out.
     */
    protected IMgrCommand[] makeCommands()
    {
      return new IMgrCommand[]
      {
        newFolder,
        allDescendants,
        edit,
        discover,
        learnMode,
        add,
        quickAdd
      };
    }
  }
//endregion Inner Classes

}
