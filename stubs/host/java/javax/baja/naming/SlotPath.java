// Stand-in for the host framework's slot path escaping: "$xx" stands for the character with hex code xx.
package javax.baja.naming;

public final class SlotPath
{
  public static String unescape(String s)
  {
    if (s == null || s.indexOf('$') < 0) return s;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '$' && i + 2 < s.length())
      {
        sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
        i += 2;
      }
      else sb.append(c);
    }
    return sb.toString();
  }
}
