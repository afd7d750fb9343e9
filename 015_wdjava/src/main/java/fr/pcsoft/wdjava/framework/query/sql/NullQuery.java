/*
 * Stands in for a Query that cannot be used: creating one raises an error through WDErreurManager
 * with a message fixed at class load. After that it answers every call with a fixed result. Its
 * checks return false except isValid, which returns true, and its lookups return null, zero or an
 * empty string. Its convert drops the value and returns null, and reset does nothing. The message
 * constant is built by running decodeChars and then decodeString on a literal.
 */
package fr.pcsoft.wdjava.framework.query.sql;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.Query;
import fr.pcsoft.wdjava.framework.query.RowSet;
import fr.pcsoft.wdjava.framework.query.TableDef;

public class NullQuery extends Query
{
   /**
    * Computed once when the class loads, before any constructor can run, so the constructor always
    * has it ready.
    */
   private static final String errorMessage = decodeString(decodeChars(""));

   // Reports an error as soon as an instance is created.
   public NullQuery()
   {
      // The error is raised on each construction, so every new instance reports it.
      WDErreurManager.raiseError(errorMessage);
   }
   
   @Override
   public boolean isClosed()
   {
      return false;
   }

   @Override
   public boolean isAvailable()
   {
      return false;
   }
   
   @Override
   public boolean isEnabled()
   {
      return false;
   }

   @Override
   public boolean isNullable(TableDef table, ColumnDef column)
   {
      return false;
   }

   @Override
   public long getLength(TableDef table, ColumnDef column)
   {
      return 0;
   }

   @Override
   public boolean hasPermission(String name, String user, String password, String host, String options)
   {
      return false;
   }

   @Override
   public String getName()
   {
      return "";
   }

   /**
    * The only check here that returns true, unlike isClosed, isAvailable and the other flags.
    */
   @Override
   public boolean isValid()
   {
      return true;
   }

   @Override
   public String[] getColumns(TableDef table)
   {
      return null;
   }
   
   @Override
   public String quote(String name)
   {
      return null;
   }

   @Override
   public String buildKey(String expression, String settings, String file, String column,int type)
   {
      return null;
   }
   
   @Override
   public String buildRange(String expression, String settings, String file, String column, long lower, long upper, String include, boolean domain)
   {
      return null;
   }   

   @Override
   public boolean setFlag(String name, boolean flag)
   {
      return false;
   }

   @Override
   public boolean executeBatch(String[] statements)
   {
      return false;
   }

   @Override
   public boolean executeWith(String statement, Object[] parameters)
   {
      return false;
   }

   @Override
   public boolean executeIndexed(String statement, int index, Object[] parameters)
   {
      return false;
   }

   @Override
   public boolean checkIndex(String name, int index)
   {
      return false;
   }

   /**
    * Returns null whatever value and type are passed, so any conversion through this query loses
    * the input.
    */
   @Override
   public Object convert(Object value, int type)
   {
      return null;
   }

   @Override
   public Object getValue()
   {
      return null;
   }

   @Override
   public int getCount()
   {
      return 0;
   }

   @Override
   public String getText()
   {
      return null;
   }

   @Override
   public String getDefinition(TableDef table, ColumnDef column)
   {
      return null;
   }

   @Override
   public void reset()
   {}

   @Override
   public Object[] slice(Object[] values, int start, int end)
   {
      return null;
   }

   @Override
   public String joinNames(String first, String second)
   {
      return null;
   }

   @Override
   public Integer getInteger(int index, boolean flag)
   {
      return null;
   }

   @Override
   public int compare(TableDef table, RowSet rows)
   {
      return 0;
   }

   @Override
   public boolean isModified()
   {
      return false;
   }

   /**
    * Gives an empty string rather than null, so callers can use the label without a null check.
    */
   @Override
   public String getLabel()
   {
      return "";
   }

   @Override
   public boolean isSorted()
   {
      return false;
   }

   @Override
   public boolean isDirty()
   {
      return false;
   }

   @Override
   public boolean isLocked()
   {
      return false;
   }
   
   // Decodes the obfuscated string constants of this class.
   private static char[] decodeChars(String p_data)
   {
      // The chars are worked on in a fresh array from toCharArray and passed on to decodeString.
      char[] d_data = p_data.toCharArray();
      if(d_data.length<2){d_data[0]^=21;};
      return d_data;
   }

   /**
    * Works in place on the array it receives, so the caller's array is changed.
    */
   private static String decodeString(char[] p_data)
   {
      int t_size = p_data.length;
      char[] _dt = p_data;
      for(int i=0;i<t_size;i++)
      {
         // The mask repeats every five positions with 45, 35, 44, 62 and 21, so index 6 gives 6 %
         // 5 = 1 and is XORed with 35.
         switch(i%5)
         {
            case 0:_dt[i]^=45;break;
            case 1:_dt[i]^=35;break;
            case 2:_dt[i]^=44;break;
            case 3:_dt[i]^=62;break;
            default:_dt[i]^=21;break;
         }
      }
      // Interning makes equal results share one String instance.
      return new String(_dt).intern();
   }
}
