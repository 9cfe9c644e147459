// Stand-in for the host framework's slot cursor over a complex's properties.
package javax.baja.sys;

public final class SlotCursor
{
  SlotCursor(BComplex owner, Property[] props)
  {
    this.owner = owner;
    this.props = props;
  }

  public boolean nextObject() { return ++index < props.length; }

  public Property property() { return props[index]; }

  public BValue get() { return owner.get(props[index]); }

  private final BComplex owner;
  private final Property[] props;
  private int index = -1;
}
