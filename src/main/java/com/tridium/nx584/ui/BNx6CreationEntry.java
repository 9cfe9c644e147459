package com.tridium.nx584.ui;

import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6Component;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * One row of the point creation tree, pairing a target component with an optional property name
 * and default units; children stays null unless assigned from outside this class.
 */
public class BNx6CreationEntry extends BStruct
{
//region Property "targetComp"
  /**
   * Slot for the <code>targetComp</code> property.
   * @see #getTargetComp
   * @see #setTargetComp
   */
  public static final Property targetComp = newProperty(0, "", null);

  /**
   * Get the <code>targetComp</code> property.
   * @see #targetComp
   */
  public String getTargetComp() { return getString(targetComp); }

  /**
   * Set the <code>targetComp</code> property.
   * @see #targetComp
   */
  public void setTargetComp(String v) { setString(targetComp, v, null); }
//endregion Property "targetComp"

//region Property "targetElement"
  /**
   * Slot for the <code>targetElement</code> property.
   * @see #getTargetElement
   * @see #setTargetElement
   */
  public static final Property targetElement = newProperty(0, "", null);

  /**
   * Get the <code>targetElement</code> property.
   * @see #targetElement
   */
  public String getTargetElement() { return getString(targetElement); }

  /**
   * Set the <code>targetElement</code> property.
   * @see #targetElement
   */
  public void setTargetElement(String v) { setString(targetElement, v, null); }
//endregion Property "targetElement"

//region Property "pointType"
  /**
   * Slot for the <code>pointType</code> property.
   * 0 = numeric/Float, 1 = boolean, 2 = enum, 3 = string
   * @see #getPointType
   * @see #setPointType
   */
  public static final Property pointType = newProperty(0, 0, null);

  /**
   * Get the <code>pointType</code> property.
   * 0 = numeric/Float, 1 = boolean, 2 = enum, 3 = string
   * @see #pointType
   */
  public int getPointType() { return getInt(pointType); }

  /**
   * Set the <code>pointType</code> property.
   * 0 = numeric/Float, 1 = boolean, 2 = enum, 3 = string
   * @see #pointType
   */
  public void setPointType(int v) { setInt(pointType, v, null); }
//endregion Property "pointType"

//region Property "units"
  /**
   * Slot for the <code>units</code> property.
   * @see #getUnits
   * @see #setUnits
   */
  public static final Property units = newProperty(0, "", null);

  /**
   * Get the <code>units</code> property.
   * @see #units
   */
  public String getUnits() { return getString(units); }

  /**
   * Set the <code>units</code> property.
   * @see #units
   */
  public void setUnits(String v) { setString(units, v, null); }
//endregion Property "units"

//region Type
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNx6CreationEntry.class);
//endregion Type

//region Fields
  private static final int FLOAT_DATA = 0;
  private static final int BOOLEAN_DATA = 1;
  private static final int ENUM_DATA = 2;
  private static final int STRING_DATA = 3;
  BNx6CreationEntry[] children;
  BOrd tgtOrd;
  BComponent target;
  Property targetProp;
//endregion Fields

//region Utility methods

  // Private method to get the path to the the last component of the specified type
  private final String getPathToParentType(BComponent startTgt, Type parentType, boolean skipDataComp, String separator)
  {
    // Walks parent links upward, prepending each name, and stops at the first BNx6Panel (excluded)
    // or at the first parentType (included). With skipDataComp, a component named "data" is left
    // out, so panel/zone/data/x gives "zone_x".
    BComponent tgt = startTgt;
    String result = "";
    boolean done = false;
    while(!done)
    {
      // If no ancestor is a panel or parentType, getParent eventually returns null and the next
      // pass fails on it.
      if(tgt.getType().is(BNx6Panel.TYPE))
      {
        done = true;
      }
      else
      {
        // Names are joined raw, so any slot escaping stays in the result until a caller unescapes
        // it.
        if(!skipDataComp || !(tgt.getName().equals("data") && tgt.getParent().getType().is(BComponent.TYPE)))
        {
          if (result.length() == 0) result = tgt.getName();
          else result = tgt.getName() +separator + result;
        }
        if (tgt.getType().is(parentType)) done = true;
        else  {
          tgt = (BComponent) tgt.getParent();
        }

      }
    }
    return result;
  }

  public BObject getTarget()
  {
    // For an Nx6 component the element is a property inside it, so the slot value is returned;
    // otherwise the component itself stands as the point.
    if (target.getType().is(BNx6Component.TYPE))
    {
      return target.get(targetProp);
    }
    else return target;
  }

  public BComponent getComponent() {
    // target is declared as BComponent, so this loop never runs and the target is returned as is.
    BComponent obj = target;
    while(!(obj instanceof BComponent)) {
      obj = (BComponent) obj.getParent();
    }
    return obj;
  }

  String getDefaultProxyName()
  {
    // build up the default name for this point, always by appending to the target name
    String result = getPathToParentType(target, BNx6Panel.TYPE, true, "_");

    result += '_' + getTargetElement();

    return result;
  }

  String getTargetPathName()
  {
    // Same walk as the proxy name but keeping "data" components and using slashes, so it reads as
    // a path under the panel.
    return getPathToParentType(target, BNx6Panel.TYPE, false, "/");
  }

  public BFacets getFacets()
  {
      return BFacets.NULL;
  }

  private final BFacets getFloatFacets()
  {
    // getFacets = null and no null objects allowed in facets...
    BFacets f = targetProp.getFacets();

    BObject obj;

    return BFacets.makeNumeric(((obj = f.getFacet("units")) != null)?(BUnit)obj:null,
      (obj = f.getFacet("precision")) != null ? ((BInteger)obj).getInt() : 2,
      (obj = f.getFacet("min"))       != null ? ((BFloat)obj).getFloat() : Float.NEGATIVE_INFINITY,
      (obj = f.getFacet("max"))       != null ? ((BFloat)obj).getFloat() : Float.POSITIVE_INFINITY
    );
  }

  /**
   * True only when an array was assigned; an empty array still counts as having children.
   */
  public boolean hasChildren() { return children != null; }
  public BNx6CreationEntry[] getChildren()
  {
    return children;
  }
//endregion Utility methods

//region Constructors
  public BNx6CreationEntry()
  {
    initFields();
  }

  public BNx6CreationEntry(BComponent targetComp)
  {
    initFields();
    target = targetComp;
    setTargetComp(targetComp.getName());
  }

  // constructor used for properties
  public BNx6CreationEntry(BComponent targetComp, String pName, String defaultUnits)
  {
    initFields();

    target = targetComp;
    targetProp = targetComp.getProperty(pName);

    // Walking to BComponent.TYPE stops at the target itself, since every component is a
    // BComponent, so this is just the target's own name, unescaped.
    setTargetComp(SlotPath.unescape(getPathToParentType(target, BComponent.TYPE, true, "/")));
    setTargetElement(SlotPath.unescape(pName));
    setUnits(defaultUnits);
  }
//endregion Constructors

//region Initialize
  private void initFields()
  {
    children = null;
  }
//endregion Initialize

}
