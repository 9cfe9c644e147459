// Stand-in for the host framework's driver network: the component that holds a driver's devices.
package javax.baja.driver;

import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public abstract class BDeviceNetwork extends BComponent
{
  public static final Property tuningPolicies = newProperty(0, new BTuningPolicyMap(), null);
}
