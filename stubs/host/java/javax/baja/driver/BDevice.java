// Stand-in for the host framework's device: status, enabled and health slots, a ping action, config and ping results.
package javax.baja.driver;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;

public abstract class BDevice extends BComponent
{
  /**
   * A plain string in this stub; the host uses a status type.
   */
  public static final Property status = newProperty(Flags.READONLY, "", null);
  public static final Property enabled = newProperty(0, true, null);
  /** The cause of the last failure, or "ok". */
  public static final Property health = newProperty(Flags.READONLY, "", null);
  public static final Action ping = newAction(Flags.ASYNC, null);

  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }

  public void configOk() { setState("ok", "ok"); }
  public void configFail(String cause) { setState("fault", cause); }
  public void pingOk() { setState("ok", "ok"); }
  public void pingFail(String cause) { setState("down", cause); }

  private void setState(String s, String cause)
  {
    set(status, BString.make(s), null);
    set(health, BString.make(cause), null);
  }
}
