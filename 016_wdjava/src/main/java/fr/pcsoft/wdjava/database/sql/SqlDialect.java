/*
 * Base class for SQL dialects: subclasses supply connection, execution, quoting and type hooks,
 * and this class turns table metadata and runtime values into SQL text. formatValue routes a value
 * by column type, either to a numeric string, to a date or time literal wrapped in KEYWORDS
 * entries, or to quoteString, which escapes quotes and wildcards and may add the subclass's
 * getEscapeClause. buildColumnDefinition and getKeyword look up fixed SQL fragments in the static
 * KEYWORDS table, which is built once at class load by decodeChars and then decodeString. Every
 * instance holds text and error state; resetState clears the error fields and clearReferences
 * nulls text and errorMessage. copy returns a shallow clone that shares all referenced objects
 * with the source.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.ValueParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.database.hf.dialect.JdbcSqlDialect;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

/**
 * Cloneable is implemented so that super.clone in copy can copy the fields instead of throwing.
 */
public abstract class SqlDialect implements ContextParseListener, Cloneable {
   /**
    * Written just before each % or _ that quoteString escapes.
    */
   protected static final char ESCAPE_CHAR = '\\';
   /**
    * Returned by getText; starts empty and is set to null only by clearReferences.
    */
   protected String text = "";
   /**
    * Error code and message pair returned by getErrorCode and getErrorMessage; resetState puts
    * them back to 0 and empty.
    */
   protected int errorCode = 0;
   protected String errorMessage = "";
   protected String hint = null;
   
   /**
    * After this call getText and getErrorMessage return null; a later resetState makes
    * errorMessage empty again but leaves text null.
    */
   public void clearReferences() {
      text = null;
      errorMessage = null;
   }
   
   //---------------------------------------------------------------------------
   public abstract boolean isClauseValid(String p_hint,String p_wdAlias,String p_aliasForAnd,String p_aliasForOR,String p_aliasForNOT);
   public abstract boolean isEmptyClause();
   public abstract boolean isQuoted();
   public abstract String getQuoteString();
   public abstract boolean isSupported();
      
   /**
    * getQuoteString must not return null, because it is trimmed before the emptiness check; a
    * quote made only of spaces counts as empty and p_str comes back unchanged.
    */
   public String wrapWithQuotes(String p_str) {
      String quote = getQuoteString().trim();
      if (StringUtils.isEmpty(quote)) {
         return p_str;
      }
      // Capacity is the exact result length: for a one-character quote and a four-character name
      // it is 4 + 2 = 6.
      return new StringBuffer(p_str.length()+ (quote.length() * 2))
         .append(quote)
         .append(p_str)
         .append(quote).toString();
   }
   
   //---------------------------------------------------------------------------
   public QueryParser newParser() {
      // A fresh parser is built on every call and bound to this dialect instance.
      return new QueryParser(this);
   }
   
   //---------------------------------------------------------------------------
   public String buildSelectList(Table p_table) {
      // The result always starts with a space, so a table whose columns are all composite, or
      // which has none, yields just " ".
      StringBuffer buffer = new StringBuffer(" "); //$NON-NLS-1$
      int i = 0;
      // Columns come out in the iteration order of the map from getColumns.
      for (Column column : p_table.getColumns().values()) {
         // Composite columns are skipped here; buildColumnDefinition handles them as multi-column
         // indexes.
         if (column.isComposite()) {
            continue;
         }
         // i counts only columns that were appended, so the separator goes before every emitted
         // column except the first, even when composite columns come first.
         if (i > 0) {
            buffer.append(""); //$NON-NLS-1$
         }
         buffer.append(column.getSqlName());
         i++;
      }
      return buffer.toString();
   }
   
   public abstract String formatLiteralInt(String p_wdName,String p_sqlName,String p_wdTableName,String p_drvTableName,int p_underlyingType);
   public abstract String formatRange(String p_columnName,String p_tableName,String p_wdTableName,String p_underlyingTableName,long p_offset,long p_limit,String p_orderBy,boolean p_isCursor);
   public abstract String toLiteral(String literalValue);
   
   //---------------------------------------------------------------------------
   public abstract String[] getColumnNames(Table p_table);

   /**
    * Builds an index statement for one column from KEYWORDS entries 47 to 51; a column that is
    * neither composite, unique, a primary key, nor of index type 1 or 2 gives an empty string.
    */
   public static String buildColumnDefinition(Table p_table, Column p_col) {
      StringBuffer buffer = new StringBuffer();
      // tblName, from getName(true, null), follows KEYWORDS[47]; tblMap, from getName(false,
      // null), starts the index name, which is then followed by the column's own getName(false,
      // null).
      String tblName = p_table.getName(true, null);
      String tblMap = p_table.getName(false,null);
      // The composite branch is tested first, so a composite column never reaches the
      // single-column branches; in it only index type 1 or uniqueness selects KEYWORDS[49], and a
      // primary key alone gets KEYWORDS[50].
      if(p_col.isComposite()) {
         if(p_col.getIndexType() == 1 || p_col.isUnique()) {
            buffer = new StringBuffer(KEYWORDS[49]);
         } else {
            buffer = new StringBuffer(KEYWORDS[50]);
         }
         buffer.append(tblMap).append("") //$NON-NLS-1$
         .append(p_col.getName(false, null)).append(KEYWORDS[48]); //$NON-NLS-1$ 
         buffer.append(KEYWORDS[47]).append(tblName).append(""); //$NON-NLS-1$
         int j = 0;
         // Component names come from the key set of getComponents in its iteration order; for
         // components a and b the list reads a, KEYWORDS[51], b.
         for (String name : p_col.getComponents().keySet()) {
            if(j > 0) {
               buffer.append(KEYWORDS[51]); //$NON-NLS-1$
            }
            buffer.append(name);
            j++;
         }
         buffer.append(""); //$NON-NLS-1$
      } else if(p_col.isUnique() || p_col.isPrimaryKey() || p_col.getIndexType() == 1) {
         buffer = new StringBuffer(KEYWORDS[49]);
         buffer.append(tblMap)
         .append("") //$NON-NLS-1$
         .append(p_col.getName(false, null)).append(KEYWORDS[48]);
         buffer.append(KEYWORDS[47]).append(tblName).append("") //$NON-NLS-1$
         .append(p_col.getName(true, null))
         .append(""); //$NON-NLS-1$
      }
      else if(p_col.getIndexType() == 2) {
         buffer = new StringBuffer(KEYWORDS[50]);
         buffer.append(tblMap)
         .append("") //$NON-NLS-1$
         .append(p_col.getName(false, null)).append(KEYWORDS[48]);
         buffer.append(KEYWORDS[47]).append(tblName).append("") //$NON-NLS-1$
         .append(p_col.getName(true, null)).append(""); //$NON-NLS-1$
      }
      // When no branch matched, buffer is still the empty one created at the top, so the result is
      // empty.
      return buffer.toString();
   }

   //---------------------------------------------------------------------------
   public abstract boolean isReadOnly();
   public abstract int getColumnCount();
   public abstract boolean setFlag(String p_flagName,boolean p_flagState);
   public abstract boolean executeBatch(String[] p_batchs);
   public abstract boolean executeWith(String p_request,Object[] p_clientHandler);
   public abstract boolean executeWithType(String p_request,int p_updateType,Object[] p_clientHandler);
   public abstract boolean bindInt(String p_bindName,int p_bindValue);
   
   public abstract Object getValue();
   public abstract Integer toInteger(int p_sqlType,boolean p_isObject);
   
   
   //--------------------------------------------------------------------------
   public void resetState() {
      errorCode = 0;
      errorMessage = ""; //$NON-NLS-1$
   }
   
   //--------------------------------------------------------------------------
   public int getErrorCode() {
      return errorCode;
   }
   
   //--------------------------------------------------------------------------
   public String getErrorMessage() {
      return errorMessage;
   }
   
   //--------------------------------------------------------------------------
   public String getText() {
      return text;
   }
   
   //--------------------------------------------------------------------------
   public abstract String getLabel();

   //---------------------------------------------------------------------------
   public abstract int getSortIndex(Table p_table, SortOrder p_sortOrder);
   
   public abstract Object convertValue(Object value,int factor);
   
   //---------------------------------------------------------------------------
   public String formatValue(Column p_col,Object p_value,int p_moduloFactor) {
      // A null value gives KEYWORDS[14], the same entry that getKeyword returns for code 33 and
      // that type 30 returns below.
      if(p_value == null) {
         return KEYWORDS[14];
      }
      if(p_col.isNumeric()) {
         // Only a Number that is infinite is clamped to the column's bounds:
         // Double.NEGATIVE_INFINITY gives getMinValue().toString(); NaN is not infinite and goes
         // on to the type switch.
         if(p_value instanceof Number && Double.isInfinite(((Number) p_value).doubleValue())) {
            return ((Number) p_value).doubleValue() == Double.POSITIVE_INFINITY ?
                  p_col.getMaxValue().toString() :
                  p_col.getMinValue().toString();
            
         } else {
            int iType = p_col.getType();
            // A numeric column whose type is not listed in this switch returns p_value.toString()
            // as is.
            switch(iType) {
               case 17:
               case 41:         
                  if(p_value instanceof Number) {
                     return String.valueOf(((Number)p_value).doubleValue());
                  }
                  if(p_value instanceof WDObjet) {
                     // For WDObjet, type 41 reads getBigDecimal and type 17 reads getCurrency; a
                     // plain Number is widened to double first.
                     return String.valueOf(iType==41?((WDObjet)p_value).getBigDecimal():((WDObjet)p_value).getCurrency());
                  }
                  return String.valueOf(ValueParser.parseDouble(p_value.toString()));
               
               case 6:
               case 7:   
                  if(p_value instanceof Number) {
                     // For types 6 and 7 a Number keeps its own toString form, so an Integer 5
                     // gives "5", not "5.0".
                     return p_value.toString();
                  }    
                  if(p_value instanceof WDObjet) {
                     return String.valueOf(((WDObjet)p_value).getDouble());
                  }                 
                  return String.valueOf(ValueParser.parseDouble(p_value.toString()));
                  
               case 3:
               case 4:
                  if(p_value instanceof Number) {
                     // intValue truncates toward zero, so 3.9 gives "3"; a Long outside the int
                     // range is narrowed by Java's int conversion.
                     return String.valueOf(((Number)p_value).intValue());
                  }
                  if(p_value instanceof WDObjet) {
                     return String.valueOf(((WDObjet)p_value).getInt());
                  }
                  return String.valueOf(ValueParser.parseInt(p_value.toString()));
                  
               case 5:
               case 9:
               case 26:
               case 36:
               case 38:
                  if(p_value instanceof Number) {
                     return String.valueOf(((Number)p_value).intValue());
                  }    
                  if(p_value instanceof WDObjet) {
                     return String.valueOf(((WDObjet)p_value).getInt());
                  }                 
                  return String.valueOf(ValueParser.parseInt(p_value.toString()));
                  
               case 37:
                  // The flag comes from a Boolean, from WDObjet.getBoolean, or else from parsing
                  // the value's text with ValueParser.parseBoolean.
                  boolean bValue=false;
                  if(p_value instanceof Boolean) {
                     bValue = ((Boolean)p_value).booleanValue();
                  } else if(p_value instanceof WDObjet) {
                     bValue = ((WDObjet)p_value).getBoolean();
                  }
                  else {
                     bValue = ValueParser.parseBoolean(p_value.toString());
                  }
                  return bValue ? "" : "";
                  
               case 24:
               case 25:
               case 27:        
                  if(p_value instanceof Number) {
                     // Types 24, 25 and 27 use longValue, so values beyond the int range keep
                     // their full size here.
                     return String.valueOf(((Number)p_value).longValue());
                  }        
                  if(p_value instanceof WDObjet) {
                     return String.valueOf(((WDObjet)p_value).getLong());
                  }        
                  return String.valueOf(ValueParser.parseLong(p_value.toString()));
            }  
            return p_value.toString();
         }
      }
      // Computed once and used both as the body of the date and time literals and as the input to
      // quoteString.
      String strValue = p_value.toString();
      switch(p_col.getType()) {
         case 11:
            // For type 11 only Time or Timestamp values are wrapped; any other object breaks out
            // and is quoted as a string.
            if(p_value instanceof java.sql.Time) {
               return KEYWORDS[54]+strValue+KEYWORDS[53];
            } else if(p_value instanceof java.sql.Timestamp) {
               return KEYWORDS[56]+strValue+KEYWORDS[53];
            }
            break;
            
         // For type 14 only java.sql.Date or Timestamp values are wrapped; others fall through to
         // quoteString.
         case 14:
            if(p_value instanceof java.sql.Date) {
               return KEYWORDS[55]+strValue+KEYWORDS[53];
            } else if(p_value instanceof java.sql.Timestamp) {
               return KEYWORDS[56]+strValue+KEYWORDS[53];
            }
            break;            
            
         case 34:
            if(p_value instanceof java.sql.Timestamp) {
               return KEYWORDS[56]+strValue+KEYWORDS[53];
            } else if(p_value instanceof java.sql.Date) {
               // Date and Time are turned into a Timestamp from their millisecond time, so every
               // type 34 literal uses the KEYWORDS[56] prefix and Timestamp's text form.
               return KEYWORDS[56]+new java.sql.Timestamp(((java.sql.Date)p_value).getTime())+KEYWORDS[53];
            } else if(p_value instanceof java.sql.Time) {
               return KEYWORDS[56]+new java.sql.Timestamp(((java.sql.Time)p_value).getTime())+KEYWORDS[53];
            }
            break;
            
         case 30:
            // Type 30 ignores the value and always returns KEYWORDS[14].
            return KEYWORDS[14];
      }
      // Every other value is quoted, with p_moduloFactor deciding whether wildcards are escaped.
      return quoteString(strValue, p_moduloFactor);
   }
   
   //---------------------------------------------------------------------------
   public final String quoteString(String p_value,int p_flags) {
      // flags 2, 64 and 128 escape the LIKE wildcards
      boolean bEscape = p_flags == 2 || 
                        p_flags == 64 ||
                        p_flags == 128;
      // The capacity is only a starting size; doubled quotes and escapes make the buffer grow as
      // needed.
      StringBuffer buffer = new StringBuffer(p_value.length() +2);
      buffer.append(""); //$NON-NLS-1$
      // Flags are compared with ==, not as bit masks, so a combined value such as 66 matches none
      // of them; 64 and 128 add this prefix, while 2 and 64 add the matching suffix further down.
      if(p_flags == 64 || p_flags == 128) {
         buffer.append(""); //$NON-NLS-1$
      }
      // Set only when a wildcard was actually escaped, so "abc" with flag 2 gets no escape clause
      // but "a_b" does.
      boolean bEscaped = false;
      char c;
      for (int i=0, count = p_value.length(); i<count; i++) {
         switch(c = p_value.charAt(i)) {
            case '%':
            case '_':
               if(bEscape) {
                  bEscaped = true;
                  buffer.append(ESCAPE_CHAR).append(c);
               } else {
                  buffer.append(c);
               }
               break;
               
            // A single quote is doubled, so O'Brien becomes O''Brien.
            case '\'':
               buffer.append(new char[] {c,c});
               break;
               
            // Backslashes are doubled only when this object is a JdbcSqlDialect; every other
            // dialect copies them unchanged.
            case '\\':
               if(this instanceof JdbcSqlDialect) {
                  buffer.append(new char[] {c,c});
               } else {
                  buffer.append(c);   
               }
               break;
               
            default:
               buffer.append(c);
         }
      }
      if(p_flags == 2 || p_flags == 64 ) {
         buffer.append(""); //$NON-NLS-1$
      }
      buffer.append(""); //$NON-NLS-1$
      // The subclass's escape clause goes after a space, and only when StringUtils.isEmpty reports
      // it as non-empty.
      if(bEscaped) {
         String clause = getEscapeClause();
         if(!StringUtils.isEmpty(clause)) {
            buffer.append(' ').append(clause);
         }
      }
      return buffer.toString();
   }
   
   //---------------------------------------------------------------------------
   public abstract String getEscapeClause();
   //---------------------------------------------------------------------------
   private static final String[] KEYWORDS = {
      decodeString(decodeChars("")), //0
      decodeString(decodeChars("")), //1
      decodeString(decodeChars("")), //2
      decodeString(decodeChars("")), //3
      decodeString(decodeChars("")), //4
      decodeString(decodeChars("")), //5
      decodeString(decodeChars("")), //6
      decodeString(decodeChars("")), //7
      decodeString(decodeChars("")), //8
      decodeString(decodeChars("")), //9
      decodeString(decodeChars("")), //10
      decodeString(decodeChars("")), //11
      decodeString(decodeChars("")), //12
      decodeString(decodeChars("")), //13
      decodeString(decodeChars("")), //14
      decodeString(decodeChars("")), //15
      decodeString(decodeChars("")), //16
      decodeString(decodeChars("")), //17
      decodeString(decodeChars("")), //18
      decodeString(decodeChars("")), //19
      decodeString(decodeChars("")), //20
      decodeString(decodeChars("")), //21
      decodeString(decodeChars("")), //22
      decodeString(decodeChars("")), //23
      decodeString(decodeChars("")), //24
      decodeString(decodeChars("")), //25
      decodeString(decodeChars("")), //26
      decodeString(decodeChars("")), //27
      decodeString(decodeChars("")), //28
      decodeString(decodeChars("")), //29
      decodeString(decodeChars("")), //30
      decodeString(decodeChars("")), //31
      decodeString(decodeChars("")), //32
      decodeString(decodeChars("")), //33
      decodeString(decodeChars("")), //34
      decodeString(decodeChars("")), //35
      decodeString(decodeChars("")), //36
      decodeString(decodeChars("")), //37
      decodeString(decodeChars("")), //38
      decodeString(decodeChars("")), //39
      decodeString(decodeChars("")), //40
      decodeString(decodeChars("")), //41
      decodeString(decodeChars("")), //42
      decodeString(decodeChars("")), //43
      decodeString(decodeChars("")), //44
      decodeString(decodeChars("")), //45
      decodeString(decodeChars("")), //46
      decodeString(decodeChars("")), //47
      decodeString(decodeChars("")), //48
      decodeString(decodeChars("")), //49
      decodeString(decodeChars("")), //50
      decodeString(decodeChars("")), //51
      decodeString(decodeChars("")), //52
      decodeString(decodeChars("")), //53
      decodeString(decodeChars("")), //54
      decodeString(decodeChars("")), //55
      decodeString(decodeChars("")), //56
   };
   
   //---------------------------------------------------------------------------
   public String getKeyword(int p_keywordCode) {
      // Maps a keyword code to a KEYWORDS entry; several codes share one entry (50 and 51, 54 and
      // 55, 72 and 110), and entries 47 to 56 are reached only from buildColumnDefinition,
      // formatValue and copy.
      String result = ""; //$NON-NLS-1$
      switch(p_keywordCode) {
         case 7:
            result = KEYWORDS[12];
            break;
         case 8:
            result = KEYWORDS[36];
            break;
         case 22:
            result = KEYWORDS[6];
            break;
         case 23:
            result = KEYWORDS[3];
            break;
         case 24:
            result = KEYWORDS[25];
            break;
         case 25:
            result = KEYWORDS[28];
            break;
         case 26:
            result = KEYWORDS[27];
            break;
         case 27:
            result = KEYWORDS[24];
            break;
         case 28:
            result = KEYWORDS[13];
            break;
         case 29:
            result = KEYWORDS[16];
            break;
         case 30:
            result = KEYWORDS[45];
            break;
         case 31:
            result = KEYWORDS[37];
            break;
         case 32:
            result = KEYWORDS[44];
            break;
         case 33:
            result = KEYWORDS[14];
            break;
         case 34:
            result = KEYWORDS[22];
            break;
         case 35:
            result = KEYWORDS[19];
            break;
         case 36:
            result = KEYWORDS[32];
            break;
         case 37:
            result = KEYWORDS[10];
            break;
         case 38:
            result = KEYWORDS[38];
            break;
         case 39:
            result = KEYWORDS[46];
            break;
         case 42:
            result = KEYWORDS[30];
            break;
         case 43:
            result = KEYWORDS[4];
            break;
         case 44:
            result = KEYWORDS[40];
            break;
         case 45:
            result = KEYWORDS[1];
            break;
         case 46:
            result = KEYWORDS[7];
            break;
         case 50:
         case 51:
            result = KEYWORDS[2];
            break;
         case 54:
         case 55:
            result = KEYWORDS[34];
            break;
         case 56:
            result = KEYWORDS[35];
            break;
         case 57:
            result = KEYWORDS[33];
            break;
         case 59:
            result = KEYWORDS[39];
            break;
         case 61:
            result = KEYWORDS[21];
            break;
         case 63:
            result = KEYWORDS[9];
            break;
         case 66:
            result = KEYWORDS[18];
            break;
         case 67:
            result = KEYWORDS[41];
            break;
         case 68:
            result = KEYWORDS[15];
            break;
         case 72:
         case 110:
            result = KEYWORDS[8];
            break;
         case 84:
            result = KEYWORDS[31];
            break;
         case 88:
            result = KEYWORDS[29];
            break;
         case 94:
            result = KEYWORDS[17];
            break;
         case 97:
            result = KEYWORDS[11];
            break;
         case 100:
            result = KEYWORDS[23];
            break;
         case 103:
            result = KEYWORDS[26];
            break;
         case 106:
            result = KEYWORDS[43];
            break;
         case 131:
            result = KEYWORDS[42];
            break;
         case 132:
            result = KEYWORDS[20];
            break;
         case 144:
            result = KEYWORDS[0];
            break;
            
         // An unknown code logs KEYWORDS[5] through DebugLog.logError and returns an empty string
         // rather than throwing.
         default:
            DebugLog.logError(KEYWORDS[5]);
            return ""; //$NON-NLS-1$
      }
      return result;
   }

   //---------------------------------------------------------------------------
   public abstract String getColumnSql(Table table,Column columm);
   public abstract long getColumnLength(Table p_table, Column p_col);
   public abstract boolean isPrimaryKey(Table p_table,Column p_col);
   public abstract boolean supportsPaging();
   public abstract String joinNames(String p_str,String p_str1);
   public abstract Object[] sliceArray(Object[] p_array,int p_offset,int p_length);
   public abstract void flushBuffers();
   public abstract boolean isOpen();
   public abstract boolean isConnected();
   public abstract boolean hasResults();
   
   //--------------------------------------------------------------------------
   public SqlDialect copy() {
      // super.clone copies the fields shallowly, so text, errorMessage and hint are shared with
      // the source object.
      SqlDialect dialect = null;
      try {
         dialect = (SqlDialect) super.clone();
      } catch (CloneNotSupportedException e) {
         // Since the class implements Cloneable, Object.clone does not throw here; if the catch
         // ever ran, the caller would get this same instance back.
         dialect = this;
         DebugLog.logException(KEYWORDS[52], e);
      }
      return dialect;
   }

   //---------------------------------------------------------------------------
   // STATIC 
   //---------------------------------------------------------------------------
   private static char[] decodeChars(String p_str) {
      // toCharArray gives a new array, so decodeString can change it in place without touching the
      // source string.
      char[] result = p_str.toCharArray();
      // Only arrays shorter than two characters get this extra XOR on their first char, before
      // decodeString applies its own key to index 0.
      if(result.length < 2) {
         result[0]^='d';
      }
      return result;
   }
   
   //---------------------------------------------------------------------------
   private static String decodeString(char[] p_buf) {
      // Each char is XORed with one of five fixed chars chosen by i % 5, so indexes 0 and 5 use
      // 'L' and index 7 uses '~'; applying the same cycle again restores the input.
      for (int i=0,length=p_buf.length; i<length ;i++) {
         p_buf[i]^=i%5==0?'L':
                   (i%5==1?'Z':
                   (i%5==2?'~':
                   (i%5==3?'k':'d')));
      }
      // intern makes each resulting keyword share one canonical String instance with equal strings
      // elsewhere.
      return new String(p_buf).intern();
   }
   
}
