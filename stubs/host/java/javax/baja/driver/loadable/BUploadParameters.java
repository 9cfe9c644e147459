// Stand-in for the host framework's upload action argument.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BUploadParameters extends BStruct
{
}
