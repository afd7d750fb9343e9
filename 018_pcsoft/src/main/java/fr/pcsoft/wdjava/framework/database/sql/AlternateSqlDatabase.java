/*
 * Connects to an SQL server through the inherited connect after normalising the URL, and answers
 * dialect questions. Table creation, column definitions, identifier quoting, qualified and select
 * names and value reading are all passed straight to DialectHelper. Auto-increment detection and
 * maximum column values are found by running queries on the inherited connection. URL pieces,
 * query text, the product name and error markers come from the static sqlFragments table, which is
 * built once at class load by passing each entry through prepare and then decode. Query failures
 * are stored in the inherited lastErrorCode and lastErrorMessage instead of being thrown.
 */
package fr.pcsoft.wdjava.framework.database.sql;

import fr.pcsoft.wdjava.framework.hf.ConfigListener;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.hf.dialect.DialectHelper;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Classe d'accès aux serveurs de base de données gérant le SQL
 */
public class AlternateSqlDatabase extends SqlBuilderBase implements ConfigListener {
   /**
    * Entries are used by position, so reordering or removing one shifts every use: 8, 9 and 10
    * build the URL, 0, 1 and 4 to 6 build queries, 7 is the product name, and 2 and 3 are matched
    * against error messages.
    */
   private static String[] sqlFragments = {
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")),
      decode(prepare(""))
   };

   /**
   * {@inheritDoc}
   */
   @Override
   public boolean connect(String p_url,String p_user,String p_passwd,String p_provider,String p_catalog) {
      // When flowSwitch is false, an empty URL returns as soon as it is built. Otherwise control
      // falls through to the prefix check below.
      boolean l_continue = !flowSwitch;
      // With no URL, the address comes from the provider. An empty provider becomes the
      // application name plus fragment 9, a provider without a dot gets fragment 9 appended, and
      // the result is prefixed with fragment 8.
      if(p_url.equals("")) {
         // Détermination de l'adresse du serveur
         if(p_provider.equals(""))
            p_provider = new StringBuffer().append(WDProjet.getInstance().getNomApplication()).append(sqlFragments[9]).toString();
         if(p_provider.indexOf('.')==-1)
            p_provider = new StringBuffer().append(p_provider).append(sqlFragments[9]).toString();
         p_url = new StringBuffer().append(sqlFragments[8]).append(p_provider).toString();
         if(l_continue)
            return super.connect(p_url,p_user,p_passwd,p_provider,p_catalog);
      }
      // A given URL that does not start with fragment 10, compared case-insensitively, gets
      // fragment 8 prepended before super.connect receives it.
      if(!p_url.toLowerCase().startsWith(sqlFragments[10])) {
         p_url = new StringBuffer().append(sqlFragments[8]).append(p_url).toString();
      }
      return super.connect(p_url,p_user,p_passwd,p_provider,p_catalog);
   }

   /**
   * {@inheritDoc}
   */
   public String[] buildCreateStatements(DataSourceDef p_dataSourceDef) {
      return DialectHelper.buildCreateStatements(p_dataSourceDef);
   }

   /**
   * {@inheritDoc}
   */
   public String buildColumnDefinition(DataSourceDef p_dataSourceDef,FieldDescriptor p_fieldInfos) {
      return DialectHelper.buildColumnDefinition(p_dataSourceDef,p_fieldInfos);
   }

   /**
   * {@inheritDoc}
   */
   public String quoteIdentifier(String p_identifier) {
      return DialectHelper.quoteIdentifier(p_identifier);
   }

   /**
   * {@inheritDoc}
   */
   public String buildQualifiedName(String p_catalog,String p_schema,String p_model,String p_table,int p_record) {
      return DialectHelper.buildQualifiedName(p_catalog,p_schema,p_model,p_table,p_record);
   }

   /**
   * {@inheritDoc}
   */
   public String buildSelectName(String p_catalog,String p_schema,String p_model,String p_table,long p_offset,long p_limit,String p_sort,boolean p_distinct) {
      return DialectHelper.buildSelectName(p_catalog,p_schema,p_model,p_table,p_offset,p_limit,p_sort,p_distinct);
   }

   /**
   * {@inheritDoc}
   */
   public boolean isAutoIncrement(DataSourceDef p_dataSourceDef,FieldDescriptor p_fieldInfos) {
      // Builds a query from fragments 5, 4 and 6 around the field name and the qualified table
      // name. It then reads isAutoIncrement for column 1 from the result metadata without reading
      // any row. An SQLException gives false and stores its code and message.
      Statement s = null;
      boolean l_return = false;

      try {
         // create the query
         StringBuffer l_buff = new StringBuffer();
         l_buff.append(sqlFragments[5]).append(p_fieldInfos.getName()).append(sqlFragments[4]).append(p_dataSourceDef.getQualifiedName(true,this)).append(sqlFragments[6]);
         s = connection.createStatement();
         s.executeQuery(l_buff.toString());

         l_return = s.getResultSet().getMetaData().isAutoIncrement(1);
      }
      catch(SQLException e) {
         lastErrorCode = e.getErrorCode();
         lastErrorMessage = e.getLocalizedMessage();
         l_return = false;
      }
      finally {
         // The statement is closed in finally on both paths. A close error only updates the stored
         // error, so the result already computed is kept.
         try {
            if(s!=null) {
               s.close();
            }
         }
         catch(SQLException e) {
            lastErrorCode = e.getErrorCode();
            lastErrorMessage = e.getLocalizedMessage();
         }
      }
      return l_return;
   }

   /**
   * {@inheritDoc}
   */
   public long queryMaxValue(DataSourceDef p_dataSourceDef,FieldDescriptor p_fdInfos) {
      // Runs fragment 0, the field name, fragment 1 and the qualified name, then returns the long
      // in column 1 of the first row. It returns 0 when there is no row, and also 0 for SQL NULL
      // through getLong. It returns -1 if the query or the close throws.
      long l_return = 0;
      Statement s = null;
      try {
         StringBuffer l_buff = new StringBuffer();
         l_buff.append(sqlFragments[0]);
         l_buff.append(p_fdInfos.getName());
         l_buff.append(sqlFragments[1]);
         l_buff.append(p_dataSourceDef.getQualifiedName(true,this));
         s = connection.createStatement();
         s.executeQuery(l_buff.toString());

         if(s.getResultSet().next()) {
            l_return = s.getResultSet().getLong(1);
         }

      }
      catch(SQLException e) {
         lastErrorCode = e.getErrorCode();
         lastErrorMessage = e.getLocalizedMessage();
         l_return = -1;
      }
      finally {
         try {
            if(s!=null) {
               s.close();
            }
         }
         catch(SQLException e) {
            lastErrorCode = e.getErrorCode();
            lastErrorMessage = e.getLocalizedMessage();
            l_return = -1;
         }
      }
      return l_return;
   }

   /**
   * {@inheritDoc}
   */
   public Object readValue(Object p_value,int p_fieldType) {
      return DialectHelper.readValue(p_value,p_fieldType);
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public String getProductName() {
      return sqlFragments[7];
   }

   @Override
   public boolean supportsSequences() {
      return true;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public boolean supportsTransactions() {
      return false;
   }

   /**
    * Returns the code stored by the last SQLException caught in this class's queries.
    */
   public int getErrorCode() {
      return lastErrorCode;
   }

   @Override
   protected int mapErrorCode(SQLException p_exception) {
      // The lower-cased message is tested first for fragment 3 as a prefix, then for fragment 2
      // anywhere. A message matching both therefore gives 70018, one that only contains fragment 2
      // gives 1, and any other gives 99.
      int l_return = 0;
      String l_message = p_exception.getMessage().toLowerCase();

      if(l_message.startsWith(sqlFragments[3])) {
         l_return = 70018;
      }
      else if(l_message.indexOf(sqlFragments[2])>=0) {
         l_return = 1;
      }
      else {
         l_return = 99;
      }
      return l_return;
   }

   /**
    * Turns the string into a char array. When the input is shorter than two characters, it XORs
    * the first character with '0' before decode applies its key.
    */
   private static char[] prepare(String p_in) {
      char[] l_return = p_in.toCharArray();
      int l_length = l_return.length;
      if(l_length<2) {
         l_return[0] ^= '0';
      }
      return l_return;
   }

   /**
    * XORs each character in place with a key that repeats every five positions ('c', 'b', 11, '+',
    * '0'), then interns the result so equal fragments share one String.
    */
   private static String decode(char[] p_in) {
      int l_length = p_in.length;
      char[] l_return = p_in;
      for(int l_cptr = 0;l_length>l_cptr;l_cptr++) {
         l_return[l_cptr] ^= switch(l_cptr%5) {
            case 0
                  -> 'c';
            case 1
                  -> 'b';
            case 2
                  -> 11;
            case 3
                  -> '+';
            default
                  -> '0';
         };
      }
      return new String(l_return).intern();
   }
}
