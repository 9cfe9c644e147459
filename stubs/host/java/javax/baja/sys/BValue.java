// Stand-in for the host framework's value base class: what a slot can hold.
package javax.baja.sys;

public abstract class BValue extends BObject
{
}
