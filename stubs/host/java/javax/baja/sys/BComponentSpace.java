// Stand-in for the host framework's component space; everything is local here, so there is nothing to load.
package javax.baja.sys;

public final class BComponentSpace
{
  public void update(BComponent c, int depth) {}
}
