// Stand-in for the host framework's call context; the stand-in passes no information in it.
package javax.baja.sys;

public interface Context
{
}
