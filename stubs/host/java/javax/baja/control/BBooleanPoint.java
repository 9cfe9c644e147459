// Stand-in for the host framework's boolean control point: its out holds a boolean status value.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Property;

public class BBooleanPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusBoolean(false), null);
}
