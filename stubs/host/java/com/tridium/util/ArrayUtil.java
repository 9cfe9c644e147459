// Stand-in for the host framework's array helper.
package com.tridium.util;

import java.lang.reflect.Array;

public final class ArrayUtil
{
  /** A new array of the same element type with the element added at the end. */
  public static Object[] addOne(Object[] list, Object o)
  {
    Object[] r = (Object[])Array.newInstance(list.getClass().getComponentType(), list.length + 1);
    System.arraycopy(list, 0, r, 0, list.length);
    r[list.length] = o;
    return r;
  }
}
