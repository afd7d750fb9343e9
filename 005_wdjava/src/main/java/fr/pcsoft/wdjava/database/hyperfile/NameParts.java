/*
 * Holds the schema, table, column, alias and suffix of a name, all fixed at construction.
 */
package fr.pcsoft.wdjava.database.hyperfile;

public class NameParts {
   private final String schema;
   private final String table;
   private final String column;
   private final String alias;
   private final String suffix;

   public NameParts(String schemaName, String tableName, String columnName, String aliasName, String suffixName) {
      schema=schemaName;
      table=tableName;
      column=columnName;
      alias=aliasName;
      suffix=suffixName;
   }

   public String getSchema() {
      return schema;
   }

   public String getTable() {
      return table;
   }

   public String getColumn() {
      return column;
   }

   /**
    * A null alias comes back as an empty string, whereas schema, table and column may return null.
    */
   public String getAlias() {
      String s="";
      if (alias!=null) {
         s=alias;
      }
      return s;
   }

   public String getSuffix() {
      String s="";
      if (suffix!=null) {
         s=suffix;
      }
      return s;
   }

   /**
    * Tests the raw fields, so an empty-string alias counts as present even though getAlias returns
    * the same empty text as for null.
    */
   public boolean hasAliasOrSuffix() {
      return alias!=null || suffix!=null;
   }
}
