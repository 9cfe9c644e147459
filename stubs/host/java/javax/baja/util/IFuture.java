// Stand-in for the host framework's future: the result of work that may finish later.
package javax.baja.util;

public interface IFuture
{
}
