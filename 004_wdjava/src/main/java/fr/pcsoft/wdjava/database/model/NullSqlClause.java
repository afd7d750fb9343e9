/*
 * A SchemaExtension dialect whose capability checks answer false and whose builders, lookups and
 * executors return null, false or 0. finish does nothing. The real work is limited to identifier
 * quoting, value formatting, a pass-through convertValue and a LimitRowsParser as query parser.
 * Because getQuote returns an empty string, the inherited quoting adds nothing, and only names
 * containing a space are bracketed.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.LimitRowsParser;

public class NullSqlClause extends SchemaExtension
{
   /**
    * Built once at class load through the two helpers at the end of this class. formatValue
    * returns it for a null value.
    */
   private static final String NULL_LITERAL = fromXorChars(toXorChars(""));
   public boolean validateFields(String property, String identifier, String catalog, String schema, String table)
   {
      return false;
   }
   public boolean hasConditions()
   {
      return false;
   }
   public boolean isEnabled()
   {
      return false;
   }
   public boolean isOrdered()
   {
      return false;
   }
   public String getQuote()
   {
      return "";
   }
   /**
    * The base call returns the text unchanged here, because the quote is empty. Only a result
    * containing a space is then wrapped in square brackets. For example, order line becomes [order
    * line], while orderline stays orderline.
    */
   public String quoteIdentifier(String text)
   {
      String id = super.quoteIdentifier(text);
      if (id.indexOf((char)' ')>=0)
      {
         StringBuilder sb = new StringBuilder(id.length()+2);
         sb.append('[').append(id).append(']');
         return sb.toString();
      }
      return id;
   }
   public boolean isQuoted()
   {
      return false;
   }
   public String buildFilter(String text, String value, String key, String table, int mode)
   {
      return null;
   }
   public String buildRangeFilter(String table, String id, String lowField, String highField, long low, long high, String wherePart, boolean combine)
   {
      return null;
   }
   public String formatConstant(String value)
   {
      return null;
   }
   public String[] getColumnNames(TableDefinition table)
   {
      return null;
   }
   public int getType()
   {
      return 0;
   }
   public boolean applyOption(String name, boolean enable)
   {
      return false;
   }
   public boolean executeBatch(String[] clauses)
   {
      return false;
   }
   public boolean executeWithArgs(String text, Object[] args)
   {
      return false;
   }
   public boolean bindInt(String s, int i)
   {
      return false;
   }
   public boolean executeWithArgsAt(String text, int mode, Object[] args)
   {
      return false;
   }
   public Object getValue()
   {
      return null;
   }
   public Integer findCode(int type, boolean isNext)
   {
      return null;
   }
   public String getText()
   {
      return null;
   }
   public int executeOn(TableDefinition table, IndexDefinition index)
   {
      return 0;
   }
   /**
    * Returns the value object as given for every mode. It is final, so subclasses cannot add a
    * conversion.
    */
   public final Object convertValue(Object value, int mode)
   {
      return value;
   }
   /**
    * Replaces the base formatting. A numeric column gets value.toString() directly, with no
    * type-specific conversion and no mapping of infinities to column limits. Any other column goes
    * through the inherited escapeLiteral with the same mode, so quotes are doubled and LIKE modes
    * escape % and _.
    */
   public String formatValue(ColumnDefinition column, Object value, int mode)
   {
      if (value==null)
      {
         return NULL_LITERAL;
      }
      String text = value.toString();
      if (column.isNumeric())
      {
         if (text.equals("")) {
            return "";
         }
         return text;
      }
      return escapeLiteral(text, mode);
   }
   public String getEscapeClause(){
      return null;
   }
   public String getColumnDeclaration(TableDefinition table, ColumnDefinition column)
   {
      return  null;
   }
   public long getSize(TableDefinition table, ColumnDefinition column)
   {
      return 0;
   }
   public boolean isSupported(TableDefinition table, ColumnDefinition column)
   {
      return false;
   }    
   public boolean isAggregate()
   {
      return false;
   }
   public String combine(String property, String clause)
   {
      return null;
   }
   public Object[] subArray(Object[] array, int i, int l)
   {
      return null;
   }
   public void finish()
   {
   }
   public boolean isNested()
   {
      return false;
   }
   public boolean isCaseSensitive()
   {
      return false;
   }
   public boolean isUnique()
   {
      return false;
   }
   /**
    * Returns a LimitRowsParser bound to this dialect in place of the base QueryParser.
    */
   public QueryParser createParser()
   {
      return new LimitRowsParser(this);
   }
   private static char[] toXorChars(String array)
   {
      char[] arrCharAt = array.toCharArray();
      if (arrCharAt.length<2)
      {
         arrCharAt[0]^= 0x5b;
      }
      return arrCharAt;
   }
   /**
    * XORs each char in place with a key chosen by its index modulo 5, so index 5 reuses the key of
    * index 0. The caller's array is overwritten, and the resulting string is interned.
    */
   private static String fromXorChars(char[] array)
   {
      int len = array.length;
      for (int i=0;i<len;i++)
      {
         int key;
         switch (i%5)
         {
            case 0:
               key = 93;
               break;
            case 1:
               key = 99;
               break;
            case 2:
               key = 39;
               break;
            case 3:
               key = 16;
               break;
            default:
               key = 91;
               break;
         }
         array[i]=(char) (array[i]^key);
      }
      return new String(array).intern();
   }
}
