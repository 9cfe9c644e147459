/*
 * Builds the learn tree of a point manager from the panel's component tree, and turns a chosen
 * entry into a new control point. load climbs from the owner to the enclosing BNx6Panel, loads
 * that panel's subtree, then updateDiscoveryRows makes one root entry per BNx6Component property
 * of the panel. addElementRows recurses through nested components and makes an entry for each
 * status-value property. The tree callbacks, toTypes, toRow and isExisting each cast the node they
 * get to BNx6CreationEntry and work from its target.
 */
package com.tridium.nx584.ui;

import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.datatypes.BNx6Component;
import com.tridium.nx584.point.BNx6ProxyExt;

import java.util.ArrayList;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.gx.BImage;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Nx6PointLearn is the learn mode for the Nx6 series of control modules.
 *
 */
public class Nx6PointLearn
  extends MgrLearn
{
  /**
   * Uses the point manager's lexicon, so the column titles come from the same text keys as the
   * manager's.
   */
  static Lexicon lex = BNx6PointManager.lex;
  /**
   * Row icons that getIcon picks by the type of an entry's target.
   */
  static BImage FloatElementIcon = BImage.make("module://icons/x16/statusNumeric.png");
  static BImage BooleanElementIcon = BImage.make("module://icons/x16/statusBoolean.png");
  static BImage EnumElementIcon = BImage.make("module://icons/x16/statusEnum.png");
  static BImage StringElementIcon = BImage.make("module://icons/x16/statusString.png");
  static BImage ObjectIcon = BImage.make("module://icons/x16/shapes/squareGold.png");
  static BImage FolderIcon = BImage.make("module://icons/x16/objectFolder.png");
  /**
   * Set by load and read by updateDiscoveryRows, so load must run before any discovery rows are
   * built.
   */
  BNx6Panel panel;
  
  /**
   * Run the learnMode.
   */
  public void load(BComponent owner)
  {
    // The owner must sit somewhere under a BNx6Panel, or the climb below does not stop at a panel.
    super.load(owner);
    BComplex parent = owner.getParent();
    while (!parent.getType().is(BNx6Panel.TYPE))  
      parent = parent.getParent();
    panel = (BNx6Panel)parent;
    
    // Loads the panel's children to unlimited depth before the walk, so the property cursors below
    // can reach nested components.
    panel.getComponentSpace().update(panel, Integer.MAX_VALUE);
    updateDiscoveryRows();
  }
  
  void updateDiscoveryRows()
  {
    // Collects one root entry per panel-level component, then copies them into the array that
    // updateRoots needs.
    ArrayList list = new ArrayList();
    doUpdateDiscoveryRows(list, panel, "");
    updateRoots((BNx6CreationEntry[])list.toArray( new BNx6CreationEntry[list.size()]));
  }

  /**
   * Only direct BNx6Component properties of owner become roots; parentName is passed down
   * unchanged, starting as the empty string.
   */
  private final void doUpdateDiscoveryRows(ArrayList list, BComponent owner, String parentName)
  {
    SlotCursor c = owner.getProperties();
    while(c.nextObject())
    {
      // component
      if (c.property().getType().is(BNx6Component.TYPE))
      {
        BComponent child = (BComponent)c.get();
        BNx6CreationEntry e = addElementRows(owner, child, child.getName(), parentName);
        // A component with no status value anywhere beneath it yields null and gets no row.
        if (e==null)
          {
          System.out.println("e==null");
          continue;
          }
        list.add(e);        
      }
    }

  }
  
  /**
   * Returns one entry standing for slot, or null if neither slot nor its nested components hold a
   * status value. Entries from nested components take part like status entries.
   */
  private final BNx6CreationEntry addElementRows(BComponent owner, BComponent slot, String name, String parentName)
  {
    ArrayList childList = null;
    BNx6CreationEntry e = null;
    SlotCursor c = slot.getProperties();
    
    while(c.nextObject())
    {
      Property prop = c.property();
      BNx6CreationEntry cc = null;
      
      // status value
      if (prop.getType().is(BStatusValue.TYPE))
      {
        // A status property with no units facet gets an empty units string.
        BUnit units = (BUnit)prop.getFacets().get("units");
        String unitsStr = units == null ? "" : units.getSymbol();
        cc = new BNx6CreationEntry(slot, prop.getName(), unitsStr);
      }
      // component
      else if (prop.getType().is(BNx6Component.TYPE))
      {
        // The path is built from the parent path and the child's default display name, e.g.
        // "zone1" and "inputs" give "zone1/inputs".
        String childName = new StringBuffer().append(name).append('/').append(prop.getDefaultDisplayName(null)).toString();
        cc = addElementRows(owner, (BComponent)c.get(), childName, parentName);
      }
      
      if (cc==null)
        continue;
        
      // first entry found is the root, the rest become its children
      if (e==null)
      {
        e = cc;
      }
      else
      {
        if (childList == null) childList = new ArrayList();
        childList.add(cc);                 
      }
    }
    
    if (childList != null)
    {
      // Children are set only when two or more entries were found, e.g. status values a, b, c give
      // entry a with children b and c.
      e.children = (BNx6CreationEntry[])childList.toArray(new BNx6CreationEntry[childList.size()]);
    }
    
    return e;
  }

  protected MgrColumn[] makeColumns()
  {
    return new MgrColumn[] 
      {
        new MgrColumn.Prop( lex.getText("learn.columnTitle.targetComp"), BNx6CreationEntry.targetComp, 1 ),
        new MgrColumn.Prop( lex.getText("learn.columnTitle.targetElement"), BNx6CreationEntry.targetElement, 1 )
      };
  }
  
  /**
   * Every row is offered as expandable; hasChildren decides whether anything is shown.
   */
  public boolean isDepthExpandable(int row)
  {
    return true;
  }
  
  public boolean hasChildren(Object node)
  {
    BNx6CreationEntry e = (BNx6CreationEntry) node;
    return e.hasChildren();
  }
  
  public Object[] getChildren(Object node)
  {
    BNx6CreationEntry e = (BNx6CreationEntry)node;
    BNx6CreationEntry[] children = e.getChildren();
    // An entry with no children array gives the tree an empty array, not null.
    if (children==null) 
      return new Object[0];
    return children;
  }
    
  public BImage getIcon(Object node)
  {
    BNx6CreationEntry row = (BNx6CreationEntry)node;
    // Status types are matched by exact type, so a subclass of one of them gets no icon.
    Type t = row.getTarget().getType();
    if (t.is(BComponent.TYPE))  
      return ObjectIcon;
    else
    {
      if (t == BStatusNumeric.TYPE)
        return FloatElementIcon;
      else if (t == BStatusBoolean.TYPE)
        return BooleanElementIcon;
      else if (t == BStatusEnum.TYPE)
        return EnumElementIcon;
      else if (t == BStatusString.TYPE)
        return StringElementIcon;
      else return null;            
    }
  }
  
  public MgrTypeInfo[] toTypes(Object node)
    throws Exception
  {
    BNx6CreationEntry e = (BNx6CreationEntry)node;
    
    ArrayList list = new ArrayList();
    
    // point type follows the status type of the target
    Type elementType = e.getTarget().getType();
    // Exact type equality picks the point; any other target type, subclasses included, becomes a
    // string point.
    if (elementType == BStatusNumeric.TYPE)
      list.add(MgrTypeInfo.make(new BNumericPoint()));
    else if (elementType == BStatusBoolean.TYPE)
      list.add(MgrTypeInfo.make(new BBooleanPoint()));
    else if (elementType == BStatusEnum.TYPE)
      list.add(MgrTypeInfo.make(new BEnumPoint()));
    else
      list.add(MgrTypeInfo.make(new BStringPoint()));
    // return
    return (MgrTypeInfo[])list.toArray( new MgrTypeInfo[list.size()]);
  }

  public void toRow(Object node, MgrEditRow row)
    throws Exception
  {
    BNx6CreationEntry e = (BNx6CreationEntry)node;
    // The row's manager must be a BNx6PointManager to reach its column fields.
    BNx6PointManager m = (BNx6PointManager)row.getManager();

    // Copies the entry's proxy name, target path, element and facets into the new point's edit
    // row.
    row.setDefaultName(e.getDefaultProxyName());
    row.setCell(m.colTarget, BString.make(e.getTargetPathName()));
    row.setCell(m.colElement, BString.make(e.getTargetElement()));
    row.setCell(m.colFacets, e.getFacets());
  }
    
  public boolean isExisting(Object node, BComponent parent)
  {
    // Only control points can match an entry.
    if (!parent.getType().is(BControlPoint.TYPE))
      return false;
   
    //check if already exists!
    BNx6CreationEntry e = (BNx6CreationEntry)node;
    // The point's proxy extension is taken to be a BNx6ProxyExt; a point matches when both its
    // target component and its target element equal the entry's.
    BNx6ProxyExt ext = (BNx6ProxyExt)((BControlPoint)parent).getProxyExt();
     
    boolean isExisting = false; 
    // The existing point's target component and element are compared with the entry's.
    if (ext.getTargetComp().equals(e.getTargetComp())
          && ext.getTargetElement().equals(e.getTargetElement()))
    isExisting = true;
    return isExisting;
  }
    
  /**
   * The learn view is owned by the given manager.
   */
  public Nx6PointLearn(BAbstractManager manager)
  {
    super(manager);
  }
  
}
