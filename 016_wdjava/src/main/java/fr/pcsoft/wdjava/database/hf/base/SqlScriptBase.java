/*
 * Builds SQL text for a table from its Table and Column model, using a fragment array decoded when
 * the class loads. buildScript drives the work. It calls columnDefinition for each non-composite
 * column to form one table statement. It also asks SqlDialect for an extra statement for each
 * indexed column, and returns the table statement first. buildConstraint and buildSizedConstraint
 * join caller-supplied names into constraint text, qualifyName prefixes a name, and convertValue
 * normalises values of three type codes through ValueConverter. Every member is static, and the
 * members share only the fragment array.
 */
package fr.pcsoft.wdjava.database.hf.base;

import fr.pcsoft.wdjava.core.ValueConverter;
import fr.pcsoft.wdjava.database.sql.Column;
import fr.pcsoft.wdjava.database.sql.ContextParseListener;
import fr.pcsoft.wdjava.database.sql.SqlDialect;
import fr.pcsoft.wdjava.database.sql.Table;

import java.util.LinkedList;

public class SqlScriptBase implements ContextParseListener
{
   /**
    * Fragments are read by index throughout the class, so reordering this array changes every
    * method that uses it. Index 4 both follows each column definition and sits between the min and
    * max values in buildSizedConstraint.
    */
   private static final String[] baseFragments = {
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars(""))
   };

   public final static String[] buildScript(Table me)
   {
      LinkedList<String> result = new LinkedList<>();
      StringBuffer sbColDefs = new StringBuffer(baseFragments[3]);
      sbColDefs.append(me.getSqlName(true, null)).append("");

      // Columns are visited in the iteration order of getColumns(), which fixes both the column
      // order in the table statement and the order of the index statements.
      for (Column col : me.getColumns().values())
      {
         // Composite-key columns get no column definition here, but they can still yield an index
         // statement below.
         if (!col.isCompositeKey())
         {
            sbColDefs.append(columnDefinition(me, col));
            sbColDefs.append(baseFragments[4]);
         }
         if (col.isIndexed())
         {
            final String colDef = SqlDialect.buildColumnDefinition(me, col);
            // Null or empty dialect output is skipped. The array therefore holds one element plus
            // one for each indexed column that produced text; for example, three columns with two
            // producing text give three elements.
            if (colDef != null && !colDef.equals(""))
               result.add(colDef);
         }
      }

      String sbTableDef = sbColDefs.toString().trim();

      // Only a final comma in the trimmed text is dropped; any other last character is kept.
      if (sbTableDef.lastIndexOf(',' ) == sbTableDef.length() - 1)
         sbTableDef = sbTableDef.substring(0, sbTableDef.length() - 1);

      // Inserting at index 0 places the table statement ahead of the index statements already
      // collected.
      result.add(0, sbTableDef + "");

      return result.toArray(new String[result.size()]);
   }

   public final static String columnDefinition(Table table, Column me)
   {
      final StringBuffer sbDef = new StringBuffer("");
      sbDef.append(me.getSqlName(true, null)).append(" ");

      // Type codes map onto five fragments. Any unlisted code adds no type text, which leaves only
      // the name and a space.
      switch (me.getType())
      {
         case 2:
         case 11:
         case 12:
         case 14:
         case 17:
         case 29:
         case 34:
         case 35:
         case 39:
         case 40:
            sbDef.append(baseFragments[11]);
            break;

         case 3:
         case 4:
         case 5:
         case 9:
         case 25:
         case 26:
         case 27:
         case 36:
         case 37:
            sbDef.append(baseFragments[9]);
            break;

         case 6:
         case 7:
         case 41:
            sbDef.append(baseFragments[10]);
            break;

         case 24:
         case 38:
            sbDef.append(baseFragments[8]);
            break;

         case 28:
         case 30:
            sbDef.append(baseFragments[12]);
            break;
      }

      // A default value takes precedence over the nullable clause, so a nullable column with a
      // default gets only the default. Auto-increment columns never get a default, so a nullable
      // auto-increment column falls through to the nullable fragment.
      if (me.getDefaultValue() != null && !me.isAutoIncrement())
      {
         sbDef.append(baseFragments[7]).append(table.getDialect().formatValue(me, me.getDefaultValue(), 0));
      }
      else if (me.isNullable())
      {
         sbDef.append(baseFragments[6]);
      }

      return sbDef.toString();
   }

   public final static String qualifyName(String elementName)
   {
      return baseFragments[5] + elementName;
   }

   public final static String buildConstraint(String baseText, String dbTableName, String colName, String constraintName, int constraintKind )
   {
      final StringBuffer result = new StringBuffer("");
      result.append(baseFragments[1]).append(baseText)
      .append(baseFragments[0]).append(dbTableName).append(colName)
      .append(constraintName);
      // Because the test is > -1, a kind of 0 is written, while -1 or lower leaves the suffix out.
      if (constraintKind > -1)
         result.append(baseFragments[2]).append(constraintKind);
      return result.toString();
   }

   public final static String buildSizedConstraint(String baseText, String dbTableName, String colName, String sizeConstraintName, long minSize, long maxSize, String sizeExpression, boolean autoSize)
   {
      final StringBuffer result = new StringBuffer("");
      // Table, column and constraint names are appended back to back with no separator, so any
      // spacing must come from the caller's strings.
      result.append(baseFragments[1]).append(baseText)
      .append(baseFragments[0]).append(dbTableName).append(colName)
      .append(sizeConstraintName);
      result.append(baseFragments[2])
      .append(minSize)
      .append(baseFragments[4])
      .append(maxSize);
      return result.toString();
   }

   public final static Object convertValue(Object source, int typeSource)
   {
      // A null source returns null before any conversion. Codes 11, 14 and 34 are parsed from
      // their string form, and any other code returns the source unchanged.
      if (source == null) return null;
      switch (typeSource)
      {
      case 11:
         source = ValueConverter.parseCharValue(source.toString());
         break;

      case 14:
         source = ValueConverter.parseMemoValue(source.toString());
         break;

      case 34:
         source = ValueConverter.parseUnicodeValue(source.toString());
         break;
      }
      return source;
   }

   private static char[] toScrambledChars(String clear)
   {
      // Only arrays shorter than two characters have their first character XORed; longer input is
      // returned as-is for unscrambleString.
      final char[] ca = clear.toCharArray();
      if (ca.length < 2)
      {
         ca[0] = (char) (ca[0] ^ 'i');
      }
      return ca;
   }

   // Decodes a string constant with a rotating five-value XOR key.
   private static String unscrambleString(final char[] ca)
   {
      for (int i = 0, cal = ca.length; i < cal; i++)
      {
         ca[i] = (char) (ca[i] ^ (i % 5 == 3 ? 53 : (i % 5 == 2 ? 6 : (i % 5 == 1 ? 5 : (i % 5 == 0 ? 121 : 105)))));
      }
      return new String(ca).intern();
   }
}
