// Stand-in for the host framework's tuning policy map: the network's set of point tuning policies.
package javax.baja.driver.point;

import javax.baja.sys.BComponent;

public class BTuningPolicyMap extends BComponent
{
}
