/*
 * Abstract base for SQL dialects. Subclasses answer the capability questions and supply quoting,
 * filters, execution and column declarations. This class implements the shared text work: wrapping
 * identifiers in the dialect quote, listing a table's non-composite columns, and building the
 * statement text for a composite, unique, primary-key or keyed column. It also turns Java and
 * WDObjet values into SQL literals by column type, escapes string literals for plain and LIKE use,
 * and maps type ids to keywords. Every fixed fragment comes from the LITERALS table by index.
 * reset and release clear the per-instance text state, and duplicate gives a field-by-field copy.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.database.dialect.MySqlDialect;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

public abstract class SchemaExtension implements SqlDialect, Cloneable
{  
   /**
    * Placed before % and _ in the LIKE modes of escapeLiteral, and before a backslash only when
    * this dialect is a MySqlDialect.
    */
   protected static final char ESCAPE_CHAR = '\\';
   
   protected String alias="";
   protected int position=0;
   protected String sqlText="";
   protected String name=null;

   /**
    * 65 fragments, indexed 0 to 64 and built once at class load. Every user reads them by a fixed
    * index, so reordering or removing entries changes the generated SQL everywhere.
    */
   private static final String[] LITERALS = {
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
   
   /**
    * Sets sqlText and alias to null, not to empty strings as reset does. getName and getAlias
    * therefore return null afterwards.
    */
   public void release()
   {
      sqlText = alias = null;
   }  

   public abstract boolean isEnabled();
   public abstract boolean validateFields(String property, String identifier, String catalog, String schema, String table);
   public abstract boolean isNested();
   public abstract boolean hasConditions();
   public abstract boolean isOrdered();
   public abstract boolean isCaseSensitive();
   public abstract String getQuote();
   public abstract boolean isQuoted();
   /**
    * The quote from getQuote is trimmed before use. Unless StringComparator.isEmpty accepts the
    * trimmed quote, the same quote goes on both sides. For example, quote " and text col give
    * "col". Otherwise the text comes back unchanged.
    */
   public String quoteIdentifier(String text)
   {
      String quote = getQuote().trim();
      if (!StringComparator.isEmpty(quote))
      {
         StringBuffer sb = new StringBuffer(text.length()+quote.length()*2);
         sb.append(quote).append(text).append(quote);
         return sb.toString();
      }
      return text;
   }
   /**
    * Default parser bound to this dialect. Subclasses such as NullSqlClause return their own
    * parser type.
    */
   public QueryParser createParser(){
      return new QueryParser(this);
   }
   /**
    * Walks table.getColumns().values() in that map's iteration order and skips composite columns.
    * The buffer starts with one space, and a separator literal goes before every listed column
    * after the first. A table whose columns are all composite yields just the space.
    */
   public String buildColumnList(TableDefinition table)
   {
      int index = 0;
      StringBuffer sb = new StringBuffer(" ");
      Collection<ColumnDefinition> columns = table.getColumns().values();
      for (ColumnDefinition column: columns)
      {
         if (!column.isComposite())
         {
            if (index>0) {
               sb.append("");
            }
            sb.append(column.getSqlName());
            index++;
         }
      }
      return sb.toString();
   }
   public abstract String buildFilter(String text, String value, String key, String table, int mode);
   /**
    * Static, so it uses only LITERALS and the table and column. Each branch starts from
    * LITERALS[64] or LITERALS[60]. It then writes the short table name, the short column name,
    * LITERALS[63], LITERALS[62] and the full table name, followed by either the component list or
    * the full column name.
    */
   public static String buildConstraint(TableDefinition table, ColumnDefinition column)
   {
      StringBuffer sb = new StringBuffer();
      String tableName = table.formatName(true, null);
      String shortName = table.formatName(false, null);
      // Composite column: LITERALS[60] is used when keyType is 1 or the column is unique,
      // otherwise LITERALS[64]. After the table name come the component names.
      if (column.isComposite())
      {
         if (column.getKeyType()!=1 && !column.isUnique())
         {
            sb = new StringBuffer(LITERALS[64]);
         }
         else
         {
            sb = new StringBuffer(LITERALS[60]);
         }
         sb.append(shortName).append("").append(column.formatName(false, null)).append(LITERALS[63]);
         sb.append(LITERALS[62]).append(tableName).append("");
         int index = 0;
         // Component names come from the key set of getComponents in that map's order, with
         // LITERALS[61] between each pair. For example, keys a, b, c give a, LITERALS[61], b,
         // LITERALS[61], c.
         Iterator iterator = column.getComponents().keySet().iterator();
         while (iterator.hasNext())
         {
            if (index>0)
            {
               sb.append(LITERALS[61]);
            }
            sb.append((String)iterator.next());
            index++;
         }
         sb.append("");
      }
      else if (!column.isUnique() && !column.isPrimaryKey() && column.getKeyType()!=1)
      {
         if (column.getKeyType()==2)
         {
            sb = new StringBuffer(LITERALS[64]);
            sb.append(shortName).append("").append(column.formatName(false, null)).append(LITERALS[63]);
            sb.append(LITERALS[62]).append(tableName);
            sb.append("").append(column.formatName(true, null)).append("");
         }
      }
      else
      {
         // Reached by a non-composite column that is unique, a primary key or of keyType 1. It
         // ends with the column's full name.
         sb = new StringBuffer(LITERALS[60]);
         sb.append(shortName).append("").append(column.formatName(false, null)).append(LITERALS[63]);
         sb.append(LITERALS[62]).append(tableName);
         sb.append("").append(column.formatName(true, null)).append("");
      }
      return sb.toString();
   }
   public abstract String buildRangeFilter(String table, String id, String lowField, String highField, long low, long high, String wherePart, boolean combine);
   public abstract String formatConstant(String value);
   public abstract String[] getColumnNames(TableDefinition table);
   public abstract int getType();
   public abstract boolean applyOption(String name, boolean enable);
   public abstract boolean executeBatch(String[] clauses);
   public abstract boolean executeWithArgs(String text, Object[] args);
   public abstract boolean bindInt(String s, int i);
   public abstract boolean executeWithArgsAt(String text, int mode, Object[] args);
   public abstract Object getValue();

   public abstract Integer findCode(int type, boolean isNext);
   /**
    * Puts position back to 0 and sqlText back to an empty string. alias and name are left as they
    * are.
    */
   public void reset(){
      position=0;
      sqlText = "";
   }
   public int getPosition(){
      return position;
   }
   /**
    * Returns sqlText, the field that reset and release clear.
    */
   public String getName(){
      return sqlText;
   }
   public String getAlias(){
      return alias;
   }
   public abstract String getText();
   public abstract int executeOn(TableDefinition table, IndexDefinition index);
   public abstract Object convertValue(Object value, int mode);
   /**
    * Turns a value into SQL literal text for the given column. Null gives LITERALS[38]. Numeric
    * columns are converted by column type. Date and time columns with a matching java.sql value
    * get LITERALS fragments around the value's own text. Everything else goes through
    * escapeLiteral.
    */
   public String formatValue(ColumnDefinition column, Object value, int mode){
      if (value==null){
         return LITERALS[38];
      }
      if (column.isNumeric()){
         if (value instanceof Number)
         {
            // Only infinite Number values are replaced. For example, Double.POSITIVE_INFINITY
            // gives column.getMaxValue() and Double.NEGATIVE_INFINITY gives column.getMinValue().
            // NaN is not infinite, so it continues to the type switch.
            if (Double.isInfinite(((Number)value).doubleValue()))
            {
               if (((Number)value).doubleValue()==Double.POSITIVE_INFINITY)
               {
                  return column.getMaxValue().toString();
               }
               return column.getMinValue().toString();
            }
         }
         int type = column.getType();
         switch (type) {
            // The boolean comes from a Boolean, from WDObjet.getBoolean, or from
            // CalendarFactory.toBoolean on the text. The method then returns one of two fixed
            // literals.
            case 37:
               boolean v;
               if (value instanceof Boolean)
               {
                  v = ((Boolean)value).booleanValue();
               }
               else
               if (value instanceof WDObjet)
               {
                  v = ((WDObjet)value).getBoolean();
               }
               else
               {
                  v = CalendarFactory.toBoolean(value.toString());
               }
               return v?"":"";
            // Integer types: a Number goes through intValue, so a Double 3.9 yields 3. A WDObjet
            // uses getInt, and any other value is parsed by CalendarFactory.toInt.
            case 3:
            case 4:
            case 5:
            case 9:
            case 26:
            case 36:
            case 38:
               if (value instanceof Number)
               {
                  return String.valueOf(((Number)value).intValue());
               }
               if (value instanceof WDObjet)
               {
                  return String.valueOf(((WDObjet)value).getInt());
               }
               return String.valueOf(CalendarFactory.toInt(value.toString()));
               
            // A Number keeps its own toString text. A WDObjet or any other value is converted to a
            // double first.
            case 6:
            case 7:
               if (value instanceof Number)
               {
                  return value.toString();
               }
               if (value instanceof WDObjet)
               {
                  return String.valueOf(((WDObjet)value).getDouble());
               }
               return String.valueOf(CalendarFactory.toDouble(value.toString()));
           // A plain Number is widened to double for both types. A WDObjet gives getBigDecimal for
           // type 41 and getCurrency for type 17.
           case 17:
           case 41:
               if (value instanceof Number)
               {
                  return String.valueOf(((Number)value).doubleValue());
               }
               if (value instanceof WDObjet)
               {
                  return String.valueOf(type==41?((WDObjet)value).getBigDecimal()
                                                :((WDObjet)value).getCurrency());
               }
               return String.valueOf(CalendarFactory.toDouble(value.toString()));
            // Long types: a Number goes through longValue, so fractions are dropped, for example
            // 7.8 gives 7.
            case 24:
            case 25:
            case 27:
               if (value instanceof Number)
               {
                  return String.valueOf(((Number)value).longValue());
               }
               if (value instanceof WDObjet)
               {
                  return String.valueOf(((WDObjet)value).getLong());
               }
               return String.valueOf(CalendarFactory.toLong(value.toString()));
            default:
               return value.toString();
         }
      }

      // Non-numeric columns use the value's own toString text. A date or time type that does not
      // match the value's class breaks out of the switch and is escaped as a plain string.
      String text = value.toString();
      switch (column.getType()){
         case 11:
            // Type 11 wraps a Time as LITERALS[59] + text + LITERALS[58]. For example, a Time of
            // 14:05:00 gives LITERALS[59] + 14:05:00 + LITERALS[58]. A Timestamp uses LITERALS[57]
            // as its opening fragment instead.
            if (value instanceof Time){
               return LITERALS[59]+text+LITERALS[58];
            }else
           if (value instanceof Timestamp){
              return LITERALS[57]+text+LITERALS[58];
           }
           break;
         case 14:
            // Type 14 accepts a java.sql.Date with LITERALS[56] or a Timestamp with LITERALS[57].
            // Date is checked first, and a Timestamp is not a java.sql.Date, so each gets its own
            // prefix.
            if (value instanceof Date){
               return LITERALS[56]+text+LITERALS[58];
            }
            if (value instanceof Timestamp){
               return LITERALS[57]+text+LITERALS[58];
            }            
          break;
         // Type 34 always emits a Timestamp literal. A Date or Time is first rebuilt as a
         // Timestamp from its milliseconds via getTime, so a Time value is printed as a full
         // timestamp.
         case 34:
            if (value instanceof Timestamp){
               return LITERALS[57]+text+LITERALS[58];
            }else if (value instanceof Date){
               return LITERALS[57]+new Timestamp(((Date)value).getTime())+LITERALS[58];
            }else if (value instanceof Time){
               return LITERALS[57]+new Timestamp(((Time)value).getTime())+LITERALS[58];
            }
           break;
         // Type 30 returns LITERALS[38] whatever the value is, the same text a null value gets.
         case 30:
             return LITERALS[38];
      }
      return escapeLiteral(text, mode);
   }
   /**
    * Copies the text one char at a time between fixed opening and closing fragments. A single
    * quote is doubled, so O'Brien becomes O''Brien. A backslash is doubled only for a
    * MySqlDialect. Modes 2, 64 and 128 count as LIKE modes, where % and _ get ESCAPE_CHAR in
    * front.
    */
   public final String escapeLiteral(String text, int mode)
   {
      boolean isLike = (mode==2 || mode==64 || mode==128);
      StringBuffer sb = new StringBuffer(text.length()+2);
      sb.append("");
      
      // Modes 64 and 128 add one extra fragment before the text, and modes 2 and 64 add one after
      // it. Mode 64 gets both, mode 128 only the leading one and mode 2 only the trailing one.
      if (mode==64 || mode==128)
      {
         sb.append("");
      }
      int l = text.length();
      char c;
      boolean escapeLike = false;
      for (int i=0;i<l;++i)
      {
         c = text.charAt(i);         
         switch (c)
         {
            case '\\':
            {
               if (this instanceof MySqlDialect){
                  sb.append(ESCAPE_CHAR).append(c);
               }else{
                  sb.append(c);
               }
               break;
            }
            // Outside the LIKE modes these chars are copied as they are. In a LIKE mode, 50%_off
            // becomes 50\%\_off and escapeLike is set.
            case '%':
            case '_':
            {
               if (isLike){
                  escapeLike = true;
                  sb.append(ESCAPE_CHAR).append(c);
               }else{
                  sb.append(c);
               }
               break;
            }
            case '\'':
            {
               sb.append(c).append(c);
               break;
            }
            default:
               sb.append(c);
         }
      }
      if (mode==2 || mode==64)
      {
         sb.append("");
      }
      sb.append("");
      // The dialect's escape clause is appended, after a space, only when at least one % or _ was
      // escaped and getEscapeClause returns non-empty text. Plain strings never carry it.
      if (escapeLike){
         String el = getEscapeClause();         
         if (!StringComparator.isEmpty(el)){
            sb.append(' ').append(el);
         }
      }
      return sb.toString();
   }
   public abstract String getEscapeClause();
   /**
    * Maps a numeric type id to a keyword from LITERALS. Pairs 50/51, 54/55 and 72/110 share one
    * entry, and id 33 reuses LITERALS[38], the entry formatValue returns for null. An id with no
    * case raises DebugAssert.fail with LITERALS[48] and then returns an empty string.
    */
   public String getTypeKeyword(int typeId)
   {
      switch (typeId)
      {
         case 7:
            return LITERALS[24];
         case 8:
            return LITERALS[6];
         case 22:
            return LITERALS[30];
         case 23:
            return LITERALS[0];
         case 24:
            return LITERALS[20];
         case 25:
            return LITERALS[29];
         case 26:
            return LITERALS[27];
         case 27:
            return LITERALS[36];
         case 28:
            return LITERALS[8];
         case 29:
            return LITERALS[49];
         case 30:
            return LITERALS[16];
         case 31:
            return LITERALS[19];
         case 32:
            return LITERALS[10];
         case 33:
            return LITERALS[38];
         case 34:
            return LITERALS[42];
         case 35:
            return LITERALS[43];
         case 36:
            return LITERALS[7];
         case 37:
            return LITERALS[51];
         case 38:
            return LITERALS[50];
         case 39:
            return LITERALS[3];
         case 42:
            return LITERALS[44];
         case 43:
            return LITERALS[15];
         case 44:
            return LITERALS[18];
         case 45:
            return LITERALS[28];
         case 46:
            return LITERALS[45];
         case 50:
         case 51:
            return LITERALS[54];
         case 52:
            return LITERALS[34];
         case 53:
            return LITERALS[47];
         case 54:
         case 55:
            return LITERALS[22];
         case 56:
            return LITERALS[37];
         case 57:
            return LITERALS[2];
         case 59:
            return LITERALS[5];
         case 60:
            return LITERALS[35];
         case 61:
            return LITERALS[40];
         case 62:
            return LITERALS[39];
         case 63:
            return LITERALS[31];
         case 64:
            return LITERALS[41];
         case 65:
            return LITERALS[52];
         case 66:
            return LITERALS[4];
         case 67:
            return LITERALS[13];
         case 68:
            return LITERALS[23];
         case 69:
            return LITERALS[25];
         case 71:
            return LITERALS[32];
         case 72:
         case 110:
            return LITERALS[46];
         case 84:
            return LITERALS[17];
         case 88:
            return LITERALS[53];
         case 94:
            return LITERALS[12];
         case 97:
            return LITERALS[33];
         case 100:
            return LITERALS[1];
         case 103:
            return LITERALS[26];
         case 106:
            return LITERALS[14];
         case 131:
            return LITERALS[9];
         case 132:
            return LITERALS[11];
         case 144:
            return LITERALS[21];
      }
      DebugAssert.fail(LITERALS[48]);
      return "";
   }
   public abstract String getColumnDeclaration(TableDefinition table, ColumnDefinition column);
   public abstract long getSize(TableDefinition table, ColumnDefinition column);
   public abstract boolean isSupported(TableDefinition table, ColumnDefinition column);
   public abstract boolean isUnique();
   public abstract boolean isAggregate();
   public abstract String combine(String property, String clause);
   public abstract Object[] subArray(Object[] array, int i, int l);
   public abstract void finish();

   /**
    * Object.clone copies every field value into a new instance of the same runtime class. Because
    * this class implements Cloneable, that call does not throw here, and the catch path would log
    * LITERALS[55] and hand back this same instance.
    */
   public SchemaExtension duplicate(){
      try
      {
         return (SchemaExtension)super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         DebugAssert.logError(LITERALS[55], e);
      }
      return this;
   }
   private static char[] toXorChars(String array)
   {
      char[] arrCharAt = array.toCharArray();
      if (arrCharAt.length<2)
      {
         arrCharAt[0]^= 0x3a;
      }
      return arrCharAt;
   }
   /**
    * XORs each char in place with a key chosen by its index modulo 5, so indexes 0, 5, 10 and so
    * on share a key. The caller's array is overwritten, and the result is interned so equal
    * strings share one instance.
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
               key = 77;
               break;
            case 1:
               key = 113;
               break;
            case 2:
               key = 127;
               break;
            case 3:
               key = 30;
               break;
            default:
               key = 58;
               break;
         }
         array[i]=(char) (array[i]^key);
      }
      return new String(array).intern();
   }   
}
