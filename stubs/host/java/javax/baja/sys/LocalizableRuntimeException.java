// Stand-in for the host framework's localizable exception: its message is the module lexicon's text for the key.
package javax.baja.sys;

import javax.baja.util.Lexicon;

public class LocalizableRuntimeException extends RuntimeException
{
  public LocalizableRuntimeException(String module, String key)
  {
    super(Lexicon.make(module).getText(key));
  }
}
