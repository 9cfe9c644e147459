// Stand-in for the host framework's numeric control point: its out holds a numeric status value.
package javax.baja.control;

public class BNumericPoint extends BControlPoint
{
}
