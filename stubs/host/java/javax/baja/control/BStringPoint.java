// Stand-in for the host framework's string control point: its out holds a string status value.
package javax.baja.control;

import javax.baja.status.BStatusString;
import javax.baja.sys.Property;

public class BStringPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusString(""), null);
}
