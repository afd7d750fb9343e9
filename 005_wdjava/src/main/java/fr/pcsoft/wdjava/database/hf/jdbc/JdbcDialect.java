/*
 * Generates SQL for a JDBC connection: table creation with a trailing key clause, per-column type
 * definitions, select and range statements, and two metadata probes run on the inherited
 * connection. All keyword text comes from a table of strings decoded once at class load, so each
 * method splices those fragments, by index, around caller values. The probes store any
 * SQLException's code and message in the inherited errorCode and errorMessage fields, and
 * getErrorCategory later maps that code to a category. buildCreateTable calls
 * buildColumnDefinition for each plain column, which in turn uses formatValue for default values.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hyperfile.DbColumnDescriptor;
import fr.pcsoft.wdjava.database.hyperfile.DbDialect;
import fr.pcsoft.wdjava.database.hyperfile.DbTableDescriptor;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class JdbcDialect extends AbstractDialect implements DbDialect {
   /**
    * Entries are addressed by position throughout the class. Index 33 serves as the list
    * separator, and index 34 links a column name to a table name.
    */
   private final static String[] TEMPLATES=new String[] {
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars(""))
   };


   public String getAutoKeyword() {
      return TEMPLATES[4];
   }

   @Override
   public String getSequenceSuffix() {
      return TEMPLATES[38];
   }

   /**
    * Reads the errorCode left by the last failed probe; any code not listed below gives 99.
    */
   @Override
   public int getErrorCategory() {
      // maps the server error code to an error category
      switch (errorCode) {
         case 1054 :
            return 3;
         case 1146 :
            return 70018;
         case 1062 :
            return 1;
         default :
            return 99;
      }

   }

   @Override
   public String[] buildCreateTable(DbTableDescriptor table) {
      DbColumnDescriptor currentField = null;
      String commande = null;
      boolean firstKey = true;
      // Starts with the opening fragment and the qualified table name. Each non-composite column's
      // definition follows, each with a trailing separator, and the key clause is collected
      // separately in keySb.
      StringBuffer sb = new StringBuffer(TEMPLATES[29]);
      sb.append(table.getSqlName(true, this)).append("");
      StringBuffer keySb = new StringBuffer();
      // Walks the column map's values, so definitions and keys appear in that map's iteration
      // order.
      for(Iterator iterator = table.getColumns().values().iterator();iterator.hasNext();) {
         currentField=(DbColumnDescriptor)iterator.next();
         if (!currentField.isComposite()) {
            sb.append(buildColumnDefinition(table, currentField));
            sb.append(TEMPLATES[33]);
         }
         // Only the first key-opening column gets fragment 32, and every later key column gets 31,
         // tracked by firstKey.
         if (currentField.isPrimaryKey()) {
            if (firstKey) {
               keySb.append(TEMPLATES[32]);
               firstKey = false;
            } else {
               keySb.append(TEMPLATES[31]);
            }
         }
         else { if (currentField.isIdentifier()) {
               // An identifier column opens with fragment 32 only when no earlier key has been
               // written and the table has no primary key; otherwise it gets fragment 31.
               if (firstKey && !table.hasPrimaryKey()) {
                  keySb.append(TEMPLATES[32]);
                  firstKey = false;
               } else {
                  keySb.append(TEMPLATES[31]);
               }
            } else {if (currentField.getIndexType()==1){
                  keySb.append(TEMPLATES[31]);
               } else if (currentField.getIndexType()==2){
                  keySb.append(TEMPLATES[30]);
               }
         }}         
         // A composite column contributes its own name, then its component names joined by the
         // separator; components a and b give a, separator, b.
         if (currentField.isComposite()) {
            keySb.append(currentField.getSqlName(true, this));
            keySb.append("");
            int cptName = 0;
            for(Iterator iteratorKey = currentField.getComponents().keySet().iterator();iteratorKey.hasNext();) {
               if (cptName > 0) {
                  keySb.append(TEMPLATES[33]);
               }
               keySb.append((String)iteratorKey.next());
               cptName++;
            }
            keySb.append("");
         } else if (currentField.isKey() || currentField.isPrimaryKey()) {
            keySb.append("").append(currentField.getSqlName(true, this));
            int tipe = currentField.getType();
            if ((tipe==2 || tipe==39) && currentField.getSize()>256 ) {
               keySb.append("").append(currentField.getSize()).append(TEMPLATES[28]);
            } else {
            keySb.append("");
            }
         }
      }
      // Trimming first lets the comma check see the real last character, even when the separator
      // ends in whitespace.
      String commande1 = sb.toString().trim();
      // drop a trailing comma left by the last column definition
      if (commande1.lastIndexOf(',') == commande1.length() - 1) {
         commande1=commande1.substring(0,commande1.length()-1);
      }
      // keySb is trimmed and appended directly, with nothing in between, and the result is
      // returned as a one-statement array.
      commande = commande1 + keySb.toString().trim();
      return new String[] {commande + ""};
   }

   /**
    * Builds the name, a space, a type fragment chosen by getType, then either a default clause or
    * a not-null fragment. flagDef turns the default clause off for types 24 and 38, and for types
    * 2 or 39 above size 256.
    */
   @Override
   public String buildColumnDefinition(DbTableDescriptor table, DbColumnDescriptor currentField) {
      StringBuffer sb = new StringBuffer("");
      sb.append(currentField.getSqlName(true, this)).append(" ");
      boolean flagDef=true;
      switch (currentField.getType()) {
         case 2:
         case 39:
            int taille = currentField.getSize();
            // Size 300 takes fragment 8 with no size, while size 50 takes fragment 12 followed by
            // 50.
            if (taille > 256) { 
               sb.append(TEMPLATES[8]);
               flagDef=false;
               break;
            }
            sb.append(TEMPLATES[12]).append(taille).append("");
            break;
         case 3:  
            sb.append(TEMPLATES[21]);
            break;
         case 4:
            sb.append(TEMPLATES[23]);
            break;
         case 5:
            sb.append(TEMPLATES[18]);
            break;
         case 6: 
            sb.append(TEMPLATES[20]);
            break;
         case 7:
         case 41:
            sb.append(TEMPLATES[5]);
            break;
         case 9:
            sb.append(TEMPLATES[15]);
            break;
         case 11:
            sb.append(TEMPLATES[7]);
            break;
        case 12:
            sb.append(TEMPLATES[6]);
            break;
        case 14:
            sb.append(TEMPLATES[22]);
            break;
        case 17:
            sb.append(TEMPLATES[19]);
            break;
        case 24:
            sb.append(TEMPLATES[27]);
            flagDef=false;
            break;
        case 25:
            sb.append(TEMPLATES[11]);
            break;
        case 26:
            sb.append(TEMPLATES[9]);
            break;
        case 27:
            sb.append(TEMPLATES[16]);
            break;
        case 28:
            sb.append(TEMPLATES[12]);
            sb.append(currentField.getSize())
            .append("");
            break;
        case 29:
        case 40:
            sb.append(TEMPLATES[13]);
            break;
        case 30:
            sb.append(TEMPLATES[10]);
            break;
        case 34:
            sb.append(TEMPLATES[24]);
            break;
        case 35:
            sb.append(TEMPLATES[18]);
            break;
        case 36:
            sb.append(TEMPLATES[14]);
            break;
        case 37:
            sb.append(TEMPLATES[23]);
            break;
        case 38:
            sb.append(TEMPLATES[26]);
            flagDef=false;
            break;
        // An unlisted type leaves only the name and space, still followed by any default or
        // not-null text.
        default:
            break;
      }
      
      // A default is written through formatValue with direction 0. A not-null column gets fragment
      // 25 only when no default clause is written, so the two never appear together.
      if (currentField.getDefaultValue()!=null && flagDef){
         sb.append(TEMPLATES[17])
            .append(formatValue(currentField,currentField.getDefaultValue(),0));
      } else if (currentField.isNotNull()) {
         sb.append(TEMPLATES[25]);
      } 
      return sb.toString();
   }

   /**
    * Prefixes fragment 0 and leaves the value text itself untouched.
    */
   @Override
   public String escapeValue(String value) {
      return TEMPLATES[0]+value;
   }
   
   @Override
   public String buildSelect(String columnName, String name, String schemaName, String term, int length) {
      StringBuffer sb=new StringBuffer("");
      sb.append(TEMPLATES[37])
        .append(columnName)
        .append(TEMPLATES[34])
        .append(name)
        .append(schemaName)
        .append(term);
      // A negative length such as -1 omits the limit part; 0 and above append fragment 3 and the
      // number, so 10 gives fragment 3 then 10.
      if (length>-1) {
         sb.append(TEMPLATES[3])
           .append(length);
      }
      return sb.toString();
   }
   
   @Override
   public String buildRangeClause(String columnName, String name, String schemaName, String term, long offset, long length, String sort, boolean group) {
      StringBuffer sb=new StringBuffer("");
      sb.append(TEMPLATES[37])
        .append(columnName)
        .append(TEMPLATES[34])
        .append(name)
        .append(schemaName)
        .append(term);
      // Offset and length are always appended, separated by fragment 33; offset 20 and length 10
      // give fragment 3, 20, separator, 10.
      sb.append(TEMPLATES[3])
        .append(offset)
        .append(TEMPLATES[33])
        .append(length);
      return sb.toString();
   }

   @Override
   public boolean appendSuffix(String sb, int num) {
      // Only a positive num extends the text handed to the parent: num 2 passes sb plus fragment 3
      // plus 2, and zero or below passes sb unchanged.
      if (num>0) {
        sb+=( TEMPLATES[3]+num);
      }
      return super.appendSuffix(sb, num);
   }

   /**
    * Runs a probe query on the column and table, then reads the auto-increment flag of the first
    * result column from the result set metadata.
    */
   @Override
   public boolean isAutoIncrementColumn(DbTableDescriptor table, DbColumnDescriptor column) {

      Statement st = null;
      try {
         StringBuffer sb = new StringBuffer();
         sb.append(TEMPLATES[35]);
         sb.append(column.getSqlName(true,this));
         sb.append(TEMPLATES[34]);
         sb.append(table.getSqlName(true,this));
         sb.append(TEMPLATES[36]);
         st = connection.createStatement();
         st.executeQuery(sb.toString());
         return st.getResultSet().getMetaData().isAutoIncrement(1);
      } catch (SQLException e) {
         errorCode = e.getErrorCode();
         errorMessage = e.getLocalizedMessage();
         return false;
      } finally {
         // A failure to close is recorded, but it does not replace the value already returned from
         // the try block.
         if (st != null) {
            try {
               st.close();
            } catch (SQLException e1) {
               errorCode = e1.getErrorCode();
               errorMessage = e1.getLocalizedMessage();
            }
         }
      }
   }

   /**
    * Reads the first column of the first row as a long. No rows leaves 0, and any SQLException
    * yields -1.
    */
   @Override
   public long getMaxValue(DbTableDescriptor table, DbColumnDescriptor column) {
      Statement st = null;
      long count=0;
      try {
         StringBuffer sb = new StringBuffer();
         sb.append(TEMPLATES[2]);
         sb.append(column.getSqlName(true,this));
         sb.append(TEMPLATES[1]);
         sb.append(table.getSqlName(true,this));
         st = connection.createStatement();
         st.executeQuery(sb.toString());
         if (st.getResultSet().next()) {
            count = st.getResultSet().getLong(1);
         }
      } catch (SQLException e) {
         errorCode = e.getErrorCode();
         errorMessage = e.getLocalizedMessage();
         return -1;
      } finally {
         // The return in this finally overrides the try result, so a failed close yields -1 even
         // after a successful read.
         if (st != null) {
            try {
               st.close();
            } catch (SQLException e1) {
               errorCode = e1.getErrorCode();
               errorMessage = e1.getLocalizedMessage();
               return -1;
            }
         }
      }
      return count;
   }

   @Override
   public boolean supportsTransactions() {
      return true;
   }

   private static char[] decodeChars(String text) {
      char[] chars=text.toCharArray();
      if (chars.length<2) {
         // An input shorter than two chars gets an extra XOR with 0x76 on its first char before
         // the key rotation.
         chars[0]^=0x76;
      }
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      final int ch[]=new int[] {
                  0x2f,
                  0x46,
                  0x13,
                  0x19,
                  0x76
      };

      // XORs each char with the five-entry key in rotation and interns the resulting string.
      for(int i=0, l=chars.length;l>i;i++) {
         chars[i]^=ch[i%ch.length];
      }
      return new String(chars).intern();
   }


}
