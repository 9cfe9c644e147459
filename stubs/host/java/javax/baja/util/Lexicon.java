// Stand-in for the host framework's lexicon: the module's "module.lexicon" key=text lines from the class path.
package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Lexicon
{
  public static Lexicon make(Class<?> cls) { return load(cls.getClassLoader()); }

  /** This host holds one module, so every module name reads the one lexicon on the class path. */
  public static Lexicon make(String module) { return load(Lexicon.class.getClassLoader()); }

  private static Lexicon load(ClassLoader loader)
  {
    Properties p = new Properties();
    try (InputStream in = loader.getResourceAsStream("module.lexicon"))
    {
      if (in != null) p.load(in);
    }
    catch (IOException e)
    {
      throw new IllegalStateException("cannot read module.lexicon", e);
    }
    return new Lexicon(p);
  }

  private Lexicon(Properties p) { this.texts = p; }

  /** The text for the key, or the key itself when the lexicon has none. */
  public String getText(String key) { return texts.getProperty(key, key); }

  private final Properties texts;
}
