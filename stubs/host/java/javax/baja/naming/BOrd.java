// Stand-in for the host framework's object resolution descriptor: a path naming an object.
package javax.baja.naming;

import javax.baja.sys.BValue;

public final class BOrd extends BValue
{
}
