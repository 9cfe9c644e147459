// Stand-in for the host framework's folder: a plain component that holds children.
package javax.baja.util;

import javax.baja.sys.BComponent;

public class BFolder extends BComponent
{
}
