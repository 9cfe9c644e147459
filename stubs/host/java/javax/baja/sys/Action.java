// Stand-in for the host framework's action slot: invoking it calls the component's do<Name> method.
package javax.baja.sys;

public final class Action extends Slot
{
  Action(Class<?> declaringClass, int flags, BValue parameterDefault)
  {
    super(declaringClass, flags);
    this.parameterDefault = parameterDefault;
  }

  /** The argument used when none is given, or null for an action without argument. */
  public BValue getParameterDefault() { return parameterDefault; }

  private final BValue parameterDefault;
}
