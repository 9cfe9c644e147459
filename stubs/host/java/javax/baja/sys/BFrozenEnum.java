// Stand-in for the host framework's frozen enum: instances declared as static fields, the tag is the field name.
package javax.baja.sys;

public abstract class BFrozenEnum extends BValue
{
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  public String getTag()
  {
    String tag = getRange().tagOf(this);
    return tag != null ? tag : String.valueOf(ordinal);
  }

  public BEnumRange getRange() { return BEnumRange.of(getClass()); }

  public String toString() { return getTag(); }

  private final int ordinal;
}
