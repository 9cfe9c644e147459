// Stand-in for the host framework's download action argument.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BDownloadParameters extends BStruct
{
}
