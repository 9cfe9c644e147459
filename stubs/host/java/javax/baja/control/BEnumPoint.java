// Stand-in for the host framework's enum control point: its out holds an enum status value.
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Property;

public class BEnumPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusEnum(0), null);
}
