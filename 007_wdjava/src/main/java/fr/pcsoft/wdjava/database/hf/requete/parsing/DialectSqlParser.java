/*
 * Renders the row-limit clause of a query for one SQL dialect, replacing the parent parser's
 * output for some limit types. Type 1 becomes a fixed prefix followed by either a parameter's SQL
 * or the literal record count. Types 3 and 4 are refused with an exception, and every other type
 * falls back to the parent. The prefix and the error message come from a string table built once
 * when the class loads.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.AbstractHFSqlBuilder;

public class DialectSqlParser
  extends SqlParser
{
  /**
   * Index 0 is the prefix placed before the record count and index 1 is the message for refused
   * limit types; both are computed once, at class initialisation.
   */
  private static final String[] LIMIT_STRINGS = new String[] {
    xorToString(xorToChars("")), 
    xorToString(xorToChars("")) };
  
  // Decodes an encoded string constant with a rotating XOR key
  private static String xorToString(char[] strChars)
  {
    int len = strChars.length;
    // The mask repeats every five characters: positions 0 to 3 of each cycle take the masks set in
    // the switch, and position 4 keeps the default of 46.
    for (int i = 0; i < len; i++)
    {
      int mask = 46;
      switch (i % 5)
      {
      case 0: 
        mask = 78;
        break;
      case 1: 
        mask = 95;
        break;
      case 2: 
        mask = 58;
        break;
      case 3: 
        mask = 4;
      }
      strChars[i] = ((char)(strChars[i] ^ mask));
    }
    // intern hands back the pooled instance, so equal results share one String object.
    return new String(strChars).intern();
  }
  
  private static char[] xorToChars(String str)
  {
    char[] strChars = str.toCharArray();
    if (strChars.length < 2) {
      strChars[0] = ((char)(strChars[0] ^ 0x2E));
    }
    return strChars;
  }
  
  public DialectSqlParser(AbstractHFSqlBuilder p_hfQuery)
  {
    super(p_hfQuery);
  }
  
  @Override
  public String buildLimitSQL(WDDescRequeteWDR.Limit limit)
    throws WDInvalidSQLException
  {
    // The limit type alone picks the branch, so the same Limit gives different SQL depending on
    // this value.
    switch (limit.getType())
    {
    case 1: 
      processClause(limit);
      
      WDDescRequeteWDR.Parametre param = limit.getParamNbEnregs();
      String nb;
      if (param != null) {
        try
        {
          // An empty parameter SQL makes the method return null instead of a prefix with nothing
          // after it.
          if (StringUtil.isEmpty(nb = param.getCodeSQL(this))) {
            return null;
          }
        }
        catch (WDInvalidSQLException se)
        {
          throw se;
        }
      } else {
        // Without a parameter the literal count is used; for example, a count of 10 gives the
        // prefix followed by "10".
        nb = String.valueOf(limit.getNbEnregs());
      }
      return LIMIT_STRINGS[0] + nb;
    case 3: 
    case 4: 
      throw new WDInvalidSQLException(LIMIT_STRINGS[1]);
    }
    // Types other than 1, 3 and 4 keep the parent's rendering unchanged.
    return super.buildLimitSQL(limit);
  }
}
