// Stand-in for the host's station: the root component that is started, brought to steady state and stopped.
package javax.baja.sys;

public class BStation extends BComponent
{
  /** Starts the tree parent first, then turns the steady state on and runs atSteadyState on each component. */
  public void start()
  {
    startTree();
    Sys.steadyState = true;
    steadyTree();
  }

  public void stop()
  {
    stopTree();
    Sys.steadyState = false;
  }
}
