// Stand-in for the host framework's enum range: a frozen enum's instances by ordinal and by tag.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BEnumRange extends BValue
{
  static BEnumRange of(Class<?> cls) { return ranges.computeIfAbsent(cls, BEnumRange::new); }

  private BEnumRange(Class<?> cls)
  {
    for (Field f : cls.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isPublic(m) || f.getType() != cls) continue;
      try { byTag.put(f.getName(), (BFrozenEnum)f.get(null)); }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
  }

  /** The instance with that ordinal, or null; the flag is not used by this stand-in. */
  public BFrozenEnum get(int ordinal, boolean flag)
  {
    for (BFrozenEnum e : byTag.values())
      if (e.getOrdinal() == ordinal) return e;
    return null;
  }

  public BFrozenEnum get(String tag) { return byTag.get(tag); }

  String tagOf(BFrozenEnum e)
  {
    for (Map.Entry<String, BFrozenEnum> x : byTag.entrySet())
      if (x.getValue() == e) return x.getKey();
    return null;
  }

  private static final Map<Class<?>, BEnumRange> ranges = new ConcurrentHashMap<>();
  private final Map<String, BFrozenEnum> byTag = new LinkedHashMap<>();
}
