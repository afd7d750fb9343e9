/*
 * Provides a fallback dialect in which nearly every override returns a fixed false, 0, null or
 * empty value. It therefore reports no open connection, transactions, batching or paging. The real
 * behaviours are bracket-wrapping qualified names that contain a space, rendering values as a null
 * text or a quoted or unquoted literal, passing values through unchanged, and creating a parser
 * bound to this instance.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DefaultParser;

public class DefaultDialect extends SqlBuilder {
   /**
    * Returned by formatValue for any null value, and decoded once when the class loads.
    */
   private final static String NULL_TEXT = unscramble(toScrambledChars(""));


   @Override
   public boolean isOpen() {
      return false;
   }

   @Override
   public boolean isConnected() {
      return false;
   }

   @Override
   public String getSeparator() {
      return null;
   }

   @Override
   public String concat(String s1, String s2) {
      return null;
   }

   @Override
   public boolean isCaseSensitive() {
      return false;
   }

   @Override
   public boolean isAutoIncrement() {
      return false;
   }

   @Override
   public int getErrorCategory() {
      return 0;
   }

   @Override
   public String getTableName() {
      // Returns an empty name rather than null.
      return "";
   }

   @Override
   public boolean appendSuffix(String name, int index) {
      return false;
   }

   @Override
   public boolean addSetting(String name, boolean finFiltre) {
      return false;
   }

   @Override
   public boolean addFields(String[] columnNames) {
      return false;
   }

   @Override
   public boolean addCondition(String name, String value, String operator, String finFiltre, String commande) {
      return false;
   }

   @Override
   public boolean addValues(String name, Object[] value) {
      return false;
   }

   @Override
   public boolean addValuesAt(String name, int index, Object[] values) {
      return false;
   }

   @Override
   public Object getValue() {
      return null;
   }

   @Override
   public Integer mapType(int type, boolean date) {
      return null;
   }

   @Override
   public String escapeValue(String value) {
      return null;
   }

   @Override
   public String getSequenceSuffix() {
      return null;
   }

   @Override
   public String buildColumnDefinition(DbTableDescriptor table, DbColumnDescriptor column) {
      return null;
   }

   @Override
   public long getMaxValue(DbTableDescriptor table, DbColumnDescriptor column) {
      return 0;
   }

   @Override
   public boolean isAutoIncrementColumn(DbTableDescriptor table, DbColumnDescriptor column) {
      return false;
   }

   @Override
   public String qualify(String name) {
      // The parent's qualification runs first, so the space check sees its output.
      name=super.qualify(name);
      // names containing a space are wrapped in brackets
      if (name.indexOf(' ')>=0) {
         // Capacity covers the name plus the two brackets; "my table" becomes "[my table]".
         StringBuilder sb=new StringBuilder(name.length()+2);
         sb.append('[');
         sb.append(name);
         sb.append(']');
         name=sb.toString();
      }
      return name;
   }

   @Override
   public String buildSelect(String columnName, String name, String schemaName, String term, int length) {
      return null;
   }

   @Override
   public String formatValue(DbColumnDescriptor column, Object value, int sens) {
      // A null value is rendered as the decoded null text, whatever the column.
      if (value==null) {
         return NULL_TEXT;
      }
      String s=value.toString();
      // Unquoted columns use the value's toString text as is, and every other column goes through
      // quoteValue with the caller's direction.
      if (column.isUnquoted()) {
         if (s.equals("")) {
            s="";
         }
      } else {
         s=quoteValue(s,sens);
      }
      return s;
   }

   @Override
   public String buildRangeClause(String columnName, String name, String schemaName, String term, long head, long tail, String sort, boolean group) {
      return null;
   }

   @Override
   public boolean supportsTransactions() {
      return false;
   }

   @Override
   public boolean supportsBatch() {
      return false;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public boolean supportsPaging() {
      return false;
   }

   @Override
   public String[] buildCreateTable(DbTableDescriptor table) {
      return null;
   }

   @Override
   public void flush() {
   }

   /**
    * Final, so subclasses cannot change this identity conversion; the direction argument is
    * ignored.
    */
   @Override
   public final Object convertValue(Object valeur, int sens) {
      return valeur;
   }

   @Override
   public Object[] subArray(Object[] source, int length, int offset) {
      return null;
   }

   @Override
   public int executeUpdate(DbTableDescriptor table, ResultCursor handle) {
      return 0;
   }


   @Override
   public QueryParser createParser() {
      // Each call builds a new parser tied to this dialect.
      return new DefaultParser(this);
   }

   private static char[] toScrambledChars(String text) {
      char[] chars=text.toCharArray();
      // An input shorter than two chars gets an extra XOR with 0x10 on its first char.
      if (chars.length<2) {
         chars[0]^=0x10;
      }
      return chars;
   }
   
   private static String unscramble(char[] chars) {
      final int ch[]=new int[] {
                  0x2c,
                  0x49,
                  0x0e,
                  0x23,
                  0x10
      };

      // Rotates through the five keys, one per char, and interns the result.
      for(int i=0, l=chars.length;l>i;i++) {
         chars[i]^=ch[i%ch.length];
      }
      return new String(chars).intern();
   }

}
