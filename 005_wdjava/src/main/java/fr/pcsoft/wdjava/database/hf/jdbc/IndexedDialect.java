/*
 * Supplies SQL text fragments for one database dialect, drawn from a table of strings decoded once
 * when the class loads. buildColumnList and buildSelect splice caller values between those
 * fragments. getKeyword and getSequenceSuffix each hand out a single fragment. The remaining
 * overrides return fixed values.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hyperfile.DbColumnDescriptor;
import fr.pcsoft.wdjava.database.hyperfile.DbDialect;
import fr.pcsoft.wdjava.database.hyperfile.DbTableDescriptor;

import java.util.Iterator;

public class IndexedDialect extends AbstractDialect implements DbDialect {
   /**
    * Decoded once at class initialisation, and the methods below index into it by position, so
    * reordering the entries changes the generated text.
    */
   private final static String[] TEMPLATES=new String[] {
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars(""))
   };

   @Override
   public String buildColumnList(DbTableDescriptor table) {
      StringBuffer sb = new StringBuffer(" ");
      int num=0;
      // Iterates the column map's keys, so column order follows that map's iteration order.
      for (Iterator iter = table.getColumns().keySet().iterator(); iter.hasNext();) {
         // The separator goes before every name except the first, so no trailing separator is left
         // at the end.
         if (num>0) {
            sb.append("");
         }
         sb.append("")
            .append(iter.next())
            .append("");
         num++;
      }
      return sb.toString();
   }

   @Override
   public String buildRangeClause(String columnName, String name, String schemaName, String term, long head, long tail, String sort, boolean group) {
      return null;
   }

   @Override
   public String buildSelect(String name, String value, String operator, String finFiltre, int index) {
      StringBuffer sb = new StringBuffer("");
      // Fragments are used in descending index order 3, 2, 1, 0; value, operator and finFiltre are
      // joined with nothing between them.
      sb.append(TEMPLATES[3])
        .append(name)
        .append(TEMPLATES[2])
        .append(value)
        .append(operator)
        .append(finFiltre)
        .append(TEMPLATES[1])
        .append(index)
        .append(TEMPLATES[0]);
      return sb.toString();
   }

   @Override
   public String escapeValue(String value) {
      return null;
   }

   @Override
   public String[] buildCreateTable(DbTableDescriptor table) {
      return null;
   }

   @Override
   public String buildColumnDefinition(DbTableDescriptor table, DbColumnDescriptor column) {
      return null;
   }

   public String getKeyword() {
      return TEMPLATES[5];
   }

   @Override
   public String getSequenceSuffix() {
      return TEMPLATES[4];
   }

   @Override
   public int getErrorCategory() {
      return 0;
   }

   @Override
   public boolean isAutoIncrementColumn(DbTableDescriptor table, DbColumnDescriptor column) {
      return false;
   }

   @Override
   public long getMaxValue(DbTableDescriptor table, DbColumnDescriptor column) {
      return 0;
   }

   @Override
   public boolean supportsTransactions() {
      return false;
   }

   private static char[] decodeChars(String text) {
      char[] chars=text.toCharArray();
      // An input shorter than two chars has its first char XORed with 0x29 in addition to the
      // cycling key that decodeString applies.
      if (chars.length<2) {
         chars[0]^=0x29;
      }
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      final int ch[]=new int[] {
                  0x1f,
                  0x51,
                  0x1f,
                  0x33,
                  0x29
      };

      // Each char is XORed with the five-entry key in rotation, so char 5 uses the first key
      // again; interning lets equal results share one instance.
      for(int i=0, l=chars.length;l>i;i++) {
         chars[i]^=ch[i%ch.length];
      }
      return new String(chars).intern();
   }

}
