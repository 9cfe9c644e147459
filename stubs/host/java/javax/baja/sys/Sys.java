// Stand-in for the host framework's system registry: one Type per class and the steady-state flag.
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Sys
{
  private static final Map<Class<?>, Type> types = new ConcurrentHashMap<>();
  static volatile boolean steadyState;

  /** Called from static initialisers, so it only records the class; slots are found later. */
  public static Type loadType(Class<?> cls) { return types.computeIfAbsent(cls, Type::new); }

  public static boolean atSteadyState() { return steadyState; }
}
