/*
 * Builds SQL text for tables from a fixed array of text fragments made at class load.
 * buildCreateStatements walks a table's columns and uses buildColumnDefinition for each one that
 * is not virtual. It returns the create statement first, then any default-value statements from
 * Query.getDefaultText. buildColumnDefinition maps numeric column type codes to type fragments and
 * adds either a formatted default or a not-null fragment. The index and range builders join caller
 * strings between fixed fragments, and convertValue parses date, time and timestamp codes through
 * CalendarFactory.
 */
package fr.pcsoft.wdjava.framework.query.sql;

import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.Query;
import fr.pcsoft.wdjava.framework.query.SqlDialect;
import fr.pcsoft.wdjava.framework.query.TableDef;

import java.util.Collection;
import java.util.LinkedList;

public class TableSqlBuilder implements SqlDialect
{
   /**
    * Thirteen fragments, read by index 0 to 12 in the builders, so their order must stay as it is.
    */
   private static final String[] fragments =  
   {
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), 
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
   
   /**
    * The result always holds at least one entry, the create statement at index 0, followed by zero
    * or more default statements in column order.
    */
   public static final String[] buildCreateStatements(TableDef table)
   {
      LinkedList<String> partials = new LinkedList<String>();
      StringBuffer statement = new StringBuffer(fragments[4]);
      statement.append(table.getQualifiedName(true, null)).append("");
      
      // Columns are visited in the iteration order of the table's column map, and that order
      // becomes the order of the column definitions.
      for(ColumnDef column : (Collection<ColumnDef>) table.getColumnMap().values())
      {
         // Virtual columns get no definition, but the default check below still runs for them.
         if(!column.isVirtual())
         {
            statement.append(buildColumnDefinition(table, column));
            statement.append(fragments[5]);
         }
         if(column.hasDefault())
         {
            String statement2 = Query.getDefaultText(table, column);
            // Null or empty default texts are dropped, so only real statements follow the create
            // statement.
            if(statement2!=null && !statement2.equals(""))
            {
               partials.add(statement2);
            }
         }         
      }
      // Each column definition is followed by fragments[5]. When the trimmed text ends with a
      // comma, that last character is cut off, so no comma is left dangling after the last column.
      String createStatement = statement.toString().trim();
      if(createStatement.lastIndexOf(',') == createStatement.length() - 1 )
      {
         createStatement = createStatement.substring(0,createStatement.length()-1);
      }
      // Putting the create statement at index 0 means it comes before every default statement in
      // the returned array.
      partials.add(0,createStatement+"");
      return partials.toArray(new String[partials.size()]);
   }
   
   /**
    * The text is the column name, a space, a type fragment chosen from the type code, and then a
    * default or not-null clause. Type codes not listed, such as 1, get no type fragment at all.
    */
   public static final String buildColumnDefinition(TableDef table, ColumnDef columnDef)
   {
      StringBuffer statement = new StringBuffer("");
      statement.append(columnDef.getName()).append(" ");
      switch(columnDef.getType())
      {
         // Codes 11, 14 and 34 in this group are the same ones that convertValue parses as date,
         // time and timestamp.
         case 2:
         case 11:
         case 12:
         case 14:
         case 17:
         case 29:
         case 34:
         case 35:
         {
            statement.append(fragments[12]);
         }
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
         {
            statement.append(fragments[11]);
         }
         break;
         
         case 6:
         case 7:
         case 41:
         {
            statement.append(fragments[9]);
         }
         break;
         
         case 24:
         case 38:
         {
            statement.append(fragments[10]);
         }
         break;

         case 28:
         case 30:
         {   
            statement.append(fragments[8]);
         }
         break;

      }
      // Identity columns never get a default clause. A default is written through the table's
      // query formatValue with type 0, and the not-null fragment is added only when there is no
      // default, so the two never both appear.
      if(columnDef.getDefault()!=null && !columnDef.isIdentity())
      {
         statement.append(fragments[7]).append(table.getQuery().formatValue(columnDef, columnDef.getDefault(), 0));
      }else if(columnDef.isNotNull())
      {
         statement.append(fragments[6]);
      }
      return statement.toString();
   }
   
   /**
    * Puts fragments[3] in front of the given name with no separator added.
    */
   public static final String withPrefix(String name)
   {
      return fragments[3] + name;
   }

   /**
    * The settings, file and column strings are joined with nothing between them, so callers must
    * supply any needed separators. A type of 0 or more is added after fragments[1], while -1 or
    * less leaves it out.
    */
   public static final String buildIndexClause(String p_expression, String p_settings, String p_file, String p_column,int type)
   {
      StringBuffer statement = new StringBuffer("");
      statement.append(fragments[2]).append(p_expression).append(fragments[0]);
      statement.append(p_settings).append(p_file).append(p_column);
      if(type>-1)
      {
         statement.append(fragments[1]).append(type);
      }
      return statement.toString();
   }
   
   /**
    * The bounds always follow fragments[1], with lower and upper joined by fragments[5], so lower
    * 1 and upper 10 come out as 1, then fragments[5], then 10.
    */
   public static final String buildRangeClause(String p_expression,String p_settings,String p_file,String p_column, long p_lower, long p_upper,String p_inclure,boolean p_domain)
   {
      StringBuffer statement = new StringBuffer("");
      statement.append(fragments[2]).append(p_expression).append(fragments[0]);
      statement.append(p_settings).append(p_file).append(p_column).append(fragments[1]);
      statement.append(p_lower).append(fragments[5]).append(p_upper);
      return statement.toString();
   }
   
   /**
    * Null gives null. For codes 11, 14 and 34 the toString text is parsed by CalendarFactory as a
    * date, time or timestamp, and any other code returns the value itself.
    */
   public static final Object convertValue(Object value, int type)
   {
      if(value==null) return null;
      Object t_objet = null;
      switch(type)
      {
         case 11:
            t_objet = CalendarFactory.parseDate(value.toString());break;            
         case 14:
            t_objet = CalendarFactory.parseTime(value.toString());break;
         case 34:
            t_objet = CalendarFactory.parseTimestamp(value.toString());break;
         default:
            t_objet = value;break;            
      }
      return t_objet;
   }
   
   
   // Decodes the obfuscated string constants of this class.
   private static char[] decodeChars(String p_data)
   {
      // The chars are worked on in a fresh array from toCharArray and passed on to decodeString.
      char[] d_data = p_data.toCharArray();
      if(d_data.length<2){d_data[0]^=74;};
      return d_data;
   }

   /**
    * Works in place on the array it receives, so the caller's array is changed.
    */
   private static String decodeString(char[] p_data)
   {
      int t_dsize = p_data.length;
      char[] _dt = p_data;
      for(int i=0;i<t_dsize;i++)
      {
         // The mask repeats every five positions with 109, 10, 3, 104 and 74, so index 8 gives 8 %
         // 5 = 3 and is XORed with 104.
         switch(i%5)
         {
            case 0:_dt[i]^=109;break;
            case 1:_dt[i]^=10;break;
            case 2:_dt[i]^=3;break;
            case 3:_dt[i]^=104;break;
            default:_dt[i]^=74;break;
         }  
      }
      // Interning makes equal results share one String instance.
      return new String(_dt).intern();
   }
}
