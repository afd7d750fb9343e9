/*
 * Produces table scripts, column definitions and constraint text for a JDBC connection, and
 * queries that connection for column metadata. buildScript calls getColumnSql for each
 * non-composite column and appends key clauses, returning one combined statement. isPrimaryKey and
 * getColumnLength run queries on the inherited connection. On SQLException they store the driver's
 * code and message in errorCode and errorMessage, which getColumnCount later translates into an
 * internal number.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.sql.Column;
import fr.pcsoft.wdjava.database.sql.ContextParseListener;
import fr.pcsoft.wdjava.database.sql.Table;

import java.sql.SQLException;
import java.sql.Statement;

public class JdbcSqlDialect extends DialectBase implements ContextParseListener
{
   /**
    * Indexes are shared across methods. Index 23 separates columns, composite components and the
    * min/max pair. Indexes 25 and 24 surround baseText in constraint text, 26 introduces numbers
    * in constraints and bindInt, and 13 precedes an explicit size.
    */
   private final static String[] jdbcFragments = {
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
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars("")),
      unscrambleString(toScrambledChars(""))
   };

   
   @Override
   public String getLabel()
   {
      return jdbcFragments[36];
   }


   public String getJdbcKeyword()
   {
      return jdbcFragments[27];
   }


   // Maps the last native error code to an internal code.
   @Override
   public int getColumnCount()
   {
      int iColumnCount = 0;
      // Example: after a failed query leaves errorCode at 1146, this returns 70018. Code 1062
      // gives 1, 1054 gives 3, and any other value gives 99.
      switch (errorCode)
      {
         case 1054:
            iColumnCount = 3;
            break;
         case 1062:
            iColumnCount = 1;
            break;
         case 1146:
            iColumnCount = 70018;
            break;
         default:
            iColumnCount = 99;
      }
      return iColumnCount;
   }

   @Override
   public String[] buildScript(Table me)
   {
      StringBuffer sbTableDef = new StringBuffer(jdbcFragments[34]);

      sbTableDef.append(me.getSqlName(true, this)).append("");

      StringBuffer sbConsDef = new StringBuffer();
      // The auto-increment and unique-key branches share bIsPKCreated, so fragment 31 is written
      // for at most one column. Later auto-increment or unique columns get fragment 33.
      boolean bIsPKCreated = false;

      for (Column col : me.getColumns().values())
      {
         // Composite-key columns add no column definition, but they still pass through the key
         // clauses below.
         if (!col.isCompositeKey())
         {
            sbTableDef.append(getColumnSql(me, col)).append(
                  jdbcFragments[23]);
         }
         if (col.isAutoIncrement())
         {
            if (!bIsPKCreated)
            {
               bIsPKCreated = true;
               sbConsDef.append(jdbcFragments[31]);
            }
            else
            {
               sbConsDef.append(jdbcFragments[33]);
            }
         }
         else if (col.isUniqueKey())
         {
            // A unique column gets fragment 31 only when no column has taken it yet and the table
            // reports no primary key. Example: in a table without one, unique column A followed by
            // auto-increment column B gives 31 for A and 33 for B.
            if (!bIsPKCreated && !me.hasPrimaryKey())
            {
               bIsPKCreated = true;
               sbConsDef.append(jdbcFragments[31]);
            }
            else
            {
               sbConsDef.append(jdbcFragments[33]);
            }
         }
         else if (col.getKeyKind() == 1)
         {
            // Key kind 1 gets fragment 33 and kind 2 gets fragment 30. These checks run only for
            // columns that are neither auto-increment nor unique.
            sbConsDef.append(jdbcFragments[33]);
         }
         else if (col.getKeyKind() == 2)
         {
            sbConsDef.append(jdbcFragments[30]);
         }
         // Composite columns list their component names in the key order of getComponents(),
         // separated by fragment 23; cpt keeps the separator off the first name.
         if (col.isCompositeKey())
         {
            sbConsDef.append(col.getSqlName(true, this)).append(
                  "");
            int cpt = 0;
            for (String name : col.getComponents().keySet())
            {
               if (cpt++ > 0)
                  sbConsDef.append(jdbcFragments[23]);
               sbConsDef.append(name);
            }
            sbConsDef.append("");
         }
         else if (col.isIndexed() || col.isAutoIncrement())
         {
            // Other indexed or auto-increment columns are named here. Types 2 and 39 larger than
            // 256 also get their size followed by fragment 32, the same threshold that
            // getColumnSql uses.
            sbConsDef.append("").append(
                  col.getSqlName(true, this));
            switch (col.getType())
            {
               case 2:
               case 39:
                  if (col.getSize() > 256)
                  {
                     sbConsDef.append("")
                           .append(col.getSize()).append(
                                 jdbcFragments[32]);
                  }
                  else
                  {
                     sbConsDef.append("");
                  }
                  break;
               default:
                  sbConsDef.append("");
            }
         }
      }
      String sbTable = sbTableDef.toString().trim();
      // A final comma, if present, is removed from the trimmed column text.
      if (sbTable.lastIndexOf(',') == sbTable.length() - 1)
         sbTable = sbTable.substring(0, sbTable.length() - 1);

      // Constraint text is appended with no separator, and the result is always a single-element
      // array, unlike the static builder, which returns separate index statements.
      sbTable += sbConsDef.toString().trim();
      return new String[] { sbTable + "" };
   }

   @Override
   public String getColumnSql(Table source, Column col)
   {
      final StringBuffer sbDef = new StringBuffer("");
      sbDef.append(col.getSqlName(true, this)).append(
            " ");
      // bNoSupportedDef stays true unless the type cannot carry a default: types 24 and 38, or
      // types 2 and 39 with a size over 256. For those types any default is dropped and the
      // nullable clause is checked instead.
      boolean bNoSupportedDef = true;
      switch (col.getType())
      {
         case 2:
         case 39:
            int iColumnSize = col.getSize();
            // Example: size 300 appends fragment 6 and drops any default, while size 100 appends
            // fragment 13 and then 100, keeping the default.
            if (iColumnSize > 256)
            {
               sbDef.append(jdbcFragments[6]);
               bNoSupportedDef = false;
            }
            else
            {
               sbDef.append(jdbcFragments[13])
                     .append(iColumnSize)
                     .append(
                           "");
            }
            break;

         case 3:
            sbDef.append(jdbcFragments[9]);
            break;
         case 4:
            sbDef.append(jdbcFragments[14]);
            break;
         case 5:
            sbDef.append(jdbcFragments[5]);
            break;
         case 6:
            sbDef.append(jdbcFragments[22]);
            break;
         case 7:
            sbDef.append(jdbcFragments[4]);
            break;
         case 9:
            sbDef.append(jdbcFragments[18]);
            break;
         case 11:
            sbDef.append(jdbcFragments[11]);
            break;
         case 12:
            sbDef.append(jdbcFragments[10]);
            break;
         case 14:
            sbDef.append(jdbcFragments[0]);
            break;
         case 17:
         case 41:
            sbDef.append(jdbcFragments[19]);
            break;
         case 24:
            sbDef.append(jdbcFragments[1]);
            bNoSupportedDef = false;
            break;
         case 25:
            sbDef.append(jdbcFragments[2]);
            break;
         case 26:
            sbDef.append(jdbcFragments[12]);
            break;
         case 27:
            sbDef.append(jdbcFragments[7]);
            break;
         case 28:
            // Type 28 always writes its size, with no 256 limit.
            sbDef.append(jdbcFragments[13]).append(col.getSize())
                  .append(
                        "");
            break;
         case 29:
         case 40:
            sbDef.append(jdbcFragments[3]);
            break;
         case 30:
            sbDef.append(jdbcFragments[17]);
            break;
         case 34:
            sbDef.append(jdbcFragments[16]);
            break;
         case 35:
            sbDef.append(jdbcFragments[5]);
            break;
         case 36:
            sbDef.append(jdbcFragments[20]);
            break;
         case 37:
            sbDef.append(jdbcFragments[14]);
            break;
         case 38:
            sbDef.append(jdbcFragments[21]);
            bNoSupportedDef = false;
            break;
         // Some codes share a fragment: 4 and 37, 5 and 35, 17 and 41, and 29 and 40. Unlisted
         // codes add no type text, leaving only the name and a space.
         default:
            break;
      }
      // The default is formatted by the inherited formatValue with 0 as its last argument. A
      // nullable column with an accepted default gets only the default clause.
      if (col.getDefaultValue() != null && bNoSupportedDef)
      {
         sbDef.append(jdbcFragments[8]).append(
               formatValue(col, col.getDefaultValue(), 0));
      }
      else if (col.isNullable())
      {
         sbDef.append(jdbcFragments[15]);
      }
      return sbDef.toString();
   }

   @Override
   public String qualifyName(String elementName)
   {
      return jdbcFragments[35] + elementName;
   }

   @Override
   public String buildSizedConstraint(String baseText, String dbTableName, String colName, String sizeConstraintName, long minSize, long maxSize, String sizeExpression, boolean autoSize)
   {
      final StringBuffer result = new StringBuffer("");
      // Table, column and constraint names are joined with no separator, and the range follows as
      // min, fragment 23, max.
      result.append(jdbcFragments[25])
            .append(baseText)
            .append(jdbcFragments[24])
            .append(dbTableName).append(colName)
            .append(sizeConstraintName);
      
      result.append(jdbcFragments[26])
            .append(minSize)
            .append(jdbcFragments[23])
            .append(maxSize);
      
      return result.toString();
   }

   @Override
   public String buildConstraint(String baseText, String dbTableName, String colName, String constraintName, int constraintKind)
   {
      StringBuffer sbCons = new StringBuffer("");
      sbCons.append(jdbcFragments[25])
            .append(baseText)
            .append(jdbcFragments[24])
            .append(dbTableName).append(colName)
            .append(constraintName);
      // A constraintKind of 0 or more is written after fragment 26; negative values leave it out.
      if (constraintKind > -1)
         sbCons
               .append(jdbcFragments[26]).append(constraintKind);
      return sbCons.toString();
   }


   @Override
   public boolean bindInt(String paramSQLQuery, int paramInt)
   {
      // Only a positive value is appended to the local copy before delegating, and 0 or less
      // passes the query unchanged. Java strings are immutable, so the caller's string is never
      // altered.
      if (paramInt>0)
         paramSQLQuery+=jdbcFragments[26]+paramInt;
      return super.bindInt(paramSQLQuery, paramInt);
   }

   @Override
   public boolean isPrimaryKey(Table table, Column column)
   {
      boolean bPrimaryKey = false;
      Statement stm = null;
      try
      {
         StringBuffer sbCons = new StringBuffer();
         // The result is the auto-increment flag that the driver's metadata reports for the first
         // column of this query's result. Any SQLException leaves it false.
         sbCons.append(jdbcFragments[28])
               .append(column.getSqlName(true, this)).append(jdbcFragments[24])
               .append(table.getSqlName(true, this))
               .append(jdbcFragments[29]);
         
         stm = connection.createStatement();
         stm.executeQuery(sbCons.toString());
         bPrimaryKey = stm.getResultSet().getMetaData().isAutoIncrement(1);
      }
      catch (SQLException sqlException)
      {
         // Errors are stored in inherited fields rather than thrown, so getColumnCount can
         // translate them later.
         errorCode = sqlException.getErrorCode();
         errorMessage = sqlException.getLocalizedMessage();
      }
      finally
      {
         // The statement is closed on every path, and a close failure overwrites any error the
         // query recorded.
         if (stm != null)
         {
            try
            {
               stm.close();
            }
            catch (SQLException sqlException)
            {
               errorCode = sqlException.getErrorCode();
               errorMessage = sqlException.getLocalizedMessage();
            }
         }
      }
      return bPrimaryKey;
   }


   @Override
   public long getColumnLength(Table table, Column column)
   {
      Statement stm = null;
      long iLength = 0;
      try
      {
         StringBuffer sbCons = new StringBuffer();
         sbCons.append(jdbcFragments[38])
               .append(column.getSqlName(true, this)).append(
                     jdbcFragments[37])
               .append(table.getSqlName(true, this));
         stm = connection.createStatement();
         stm.executeQuery(sbCons.toString());
         // With no rows the length stays 0, so 0 means an empty result while -1 means a failure.
         if (stm.getResultSet().next())
         {
            iLength = stm.getResultSet().getLong(1);
         }
      }
      catch (SQLException sqlException)
      {
         errorCode = sqlException.getErrorCode();
         errorMessage = sqlException.getLocalizedMessage();
         return -1;
      }
      finally
      {
         if (stm != null)
         {
            try
            {
               stm.close();
            }
            catch (SQLException sqlException)
            {
               errorCode = sqlException.getErrorCode();
               errorMessage = sqlException.getLocalizedMessage();
               // Returning from finally replaces the try block's value, so a close failure yields
               // -1 even after a successful read.
               return -1;
            }
         }
      }
      return iLength;
   }

   @Override
   public boolean supportsPaging()
   {
      return true;
   }
   
   private static char[] toScrambledChars(String clear)
   {
     final char[] ca = clear.toCharArray();
     if (ca.length < 2)
     {
       // Only input shorter than two characters has its first character XORed with 94.
       ca[0] = (char) (ca[0] ^ 94);
     }
     return ca;
   }

   // Decodes a string constant with a rotating five-value XOR key.
   private static String unscrambleString(final char[] ca)
   {
     for (int i = 0, cal = ca.length; i < cal; i++)
     {
       ca[i] = (char) (ca[i] ^ (i % 5 == 3 ? 124 : (i % 5 == 2 ? 75 : (i % 5 == 1 ? 2 : (i % 5 == 0 ? 52 : 94)))));
     }
     return new String(ca).intern();
   }
}
