/*
 * Provides a DialectBase subclass whose operations are mostly stubs. Qualified names, scripts,
 * column SQL and sized constraints return null, column counts and lengths return 0, and the key
 * and paging checks return false. Text comes only from getGenericKeyword, getLabel,
 * buildConstraint and listColumnNames, which use fragments decoded when the class loads.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.sql.Column;
import fr.pcsoft.wdjava.database.sql.ContextParseListener;
import fr.pcsoft.wdjava.database.sql.Table;

public class GenericSqlDialect extends DialectBase implements ContextParseListener
{
   private final static String[] genericFragments = {
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars(""))
   };

   @Override
   public String qualifyName(String elementName)
   {
      // Returns null rather than a name, so callers must handle a missing qualified name from this
      // dialect.
      return null;
   }

   public String getGenericKeyword()
   {
      return genericFragments[0];
   }

   @Override
   public String getLabel()
   {
      return genericFragments[5];
   }

   @Override
   public int getColumnCount()
   {
      return 0;
   }

   @Override
   public String[] buildScript(Table table)
   {
      return null;
   }

   @Override
   public String getColumnSql(Table source, Column col)
   {
      return null;
   }

   @Override
   public String buildSizedConstraint(String baseText, String dbTableName, String colName, String sizeConstraintName, long minSize, long maxSize, String sizeExpression, boolean autoSize)
   {
      return null;
   }

   @Override
   public String buildConstraint(String baseText,  String dbTableName, String colName, String constraintName, int constraintKind)
   {
      // Unlike the other builders, this one always writes constraintKind, including negative
      // values, and closes the text with a trailing fragment.
      StringBuffer sbCons =  new StringBuffer("");
      sbCons.append(genericFragments[1]).append(baseText)
            .append(genericFragments[2]).append(dbTableName)
            .append(colName)
            .append(constraintName)
            .append(genericFragments[3]).append(constraintKind)
            .append(genericFragments[4]);
      return sbCons.toString();
   }

   @Override
   public boolean isPrimaryKey(Table table, Column column)
   {
      return false;
   }

   @Override
   public String listColumnNames(Table me)
   {
      // cpt counts the names already written, so the separator goes before every name except the
      // first. The list starts with a space and follows the key order of getColumns().
      int cpt = 0;
      StringBuffer columnList = new StringBuffer(" ");
      for(String col : me.getColumns().keySet())
      {
         if (cpt++ > 0)
            columnList.append("");
         columnList.append("")
            .append(col).append("");
         
      }
      return columnList.toString();
   }
   
   @Override
   public long getColumnLength(Table table, Column column)
   {
      return 0;
   }

   @Override
   public boolean supportsPaging()
   {
      return false;
   }
   
   private static char[] toScrambledChars(String clear)
   {
     final char[] ca = clear.toCharArray();
     // Only input shorter than two characters has its first character XORed with 1.
     if (ca.length < 2)
     {
       ca[0] = (char) (ca[0] ^ 1);
     }
     return ca;
   }

   // Decodes a string constant with a rotating five-value XOR key.
   private static String unscrambleString(final char[] ca)
   {
     for (int i = 0, cal = ca.length; i < cal; i++)
     {
       ca[i] = (char) (ca[i] ^ (i % 5 == 3 ? 109 : (i % 5 == 2 ? 23 : (i % 5 == 1 ? 127 : (i % 5 == 0 ? 66 : 1)))));
     }
     return new String(ca).intern();
   }
}
