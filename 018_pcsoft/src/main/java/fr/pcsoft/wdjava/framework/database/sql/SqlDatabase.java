/*
 * Generic SQL backend that connects through the inherited connect and then sets read-uncommitted
 * isolation when the driver supports it. It builds SQL text for table creation, column
 * definitions, qualified and select names, table suffixes, identifier quoting and max-value
 * queries. Each keyword and message key comes from the static sqlFragments table, decoded once at
 * class load by prepare and decode, and quotePattern supplies the quoting template.
 * buildCreateStatements calls buildColumnDefinition for each field and gathers extra statements
 * from buildFieldStatement, putting the table statement first. Query errors are stored in the
 * inherited lastErrorCode and lastErrorMessage instead of being thrown.
 */
package fr.pcsoft.wdjava.framework.database.sql;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.ConfigListener;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

public class SqlDatabase extends SqlBuilderBase implements ConfigListener {
   /**
    * Template passed to StringUtil.format by quoteIdentifier, which gives it the unquoted
    * identifier first and the original text second.
    */
   private static final String quotePattern = decode(prepare(""));

   /**
    * Positional table shared by every builder here, including the static buildTableSuffix, so an
    * index change must be repeated at each use. Entries 0 to 5 are table-suffix pieces, 6 is the
    * product name, 7 to 10 are qualifyName pieces and 11 and 12 are WDMSG message keys. Entries 13
    * to 31 are column types and clauses, 32 to 35 are name pieces and the identity clause, and 36
    * to 39 are query and creation pieces.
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
      // Isolation is changed only after a successful connect with a live connection. If setting it
      // fails, the connection still counts as open: the error is reported through
      // WDAPIJava.reportError as two WDMSG messages joined by a newline, and the connect result is
      // returned unchanged.
      boolean l_return = super.connect(p_url,p_user,p_passwd,p_provider,p_catalog);
      if(l_return && connection!=null) {
         try {
            DatabaseMetaData l_meta = connection.getMetaData();
            if(l_meta.supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
               connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
            }
         }
         catch(SQLException e) {
            StringBuffer l_buff = new StringBuffer();
            l_buff.append(WDMSG.getMessageWithTwoArgs(sqlFragments[11],p_url,p_provider));
            l_buff.append("\n");
            l_buff.append(WDMSG.getMessageWithThreeArgs(sqlFragments[12],p_provider,String.valueOf(e.getErrorCode()),e.getMessage()));
            WDAPIJava.reportError(l_buff.toString());

         }
      }
      return l_return;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public String buildQualifiedName(String p_catalog,String p_schema,String p_model,String p_table,int p_record) {
      // When p_record is 0 or more, fragment 33 and the record number come first, followed by
      // fragment 32 only if flowSwitch is set. When p_record is below 0, only fragment 32 is
      // written. Then come the catalog, fragment 34, schema, model and table. For example, record
      // 5 gives fragment 33, "5", catalog, fragment 34, schema, model and table.
      StringBuffer l_buff = new StringBuffer("");
      if(p_record>-1) {
         l_buff.append(sqlFragments[33]).append(p_record);
         if(flowSwitch)
            l_buff.append(sqlFragments[32]);
      }
      else {
         l_buff.append(sqlFragments[32]);
      }
      l_buff.append(p_catalog).append(sqlFragments[34]).append(p_schema).append(p_model).append(p_table);
      return l_buff.toString();
   }

   /**
   * {@inheritDoc}
   */
   public String quoteIdentifier(String p_identifier) {
      // An identifier already wrapped in the driver's quote string loses its first and last
      // characters. For example, with quote " the text "Name" becomes Name, while a lone " of
      // length 1 is left alone. A null or empty quote leaves the identifier as given.
      String l_id = p_identifier;
      String l_quote = getIdentifierQuote();
      if(l_quote!=null && !l_quote.equals("") && p_identifier.startsWith(l_quote) && p_identifier.endsWith(l_quote) && p_identifier.length()>1) {
         l_id = p_identifier.substring(1,p_identifier.length()-1);
      }
      return StringUtil.format(quotePattern,new String[] {l_id,p_identifier});
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public String buildSelectName(String p_catalog,String p_schema,String p_model,String p_table,long p_offset,long p_limit,String p_sort,boolean p_distinct) {
      // Valeurs par défaut
      String l_return = "";

      // Only offset 0 produces a name; any other offset returns an empty string. The limit is cast
      // to int and used as the record count, so a negative limit gives the form without a record
      // prefix.
      if(p_offset==0) {
         l_return = buildQualifiedName(p_catalog,p_schema,p_model,p_table,(int)p_limit);
      }

      return l_return;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public String[] buildCreateStatements(DataSourceDef p_dataSourceDef) {
      // Starts with fragment 38 and the qualified name, then appends each non-virtual field's
      // column definition followed by fragment 39. For every field, virtual or not, it also
      // collects any non-empty statement returned by buildFieldStatement.
      boolean l_continue = !flowSwitch;

      ArrayList<String> l_return = new ArrayList<String>();

      StringBuffer l_buff = new StringBuffer();
      l_buff.append(sqlFragments[38]);
      l_buff.append(p_dataSourceDef.getQualifiedName(true,this)).append("");

      for(FieldDescriptor l_fd : (Collection<FieldDescriptor>) p_dataSourceDef.getFields().values()) {
         if(!l_fd.isVirtual()) {
            l_buff.append(buildColumnDefinition(p_dataSourceDef,l_fd));
            l_buff.append(sqlFragments[39]);
         }

         String l_sql = buildFieldStatement(p_dataSourceDef,l_fd);
         if(l_sql!=null && !l_sql.equals("")) {
            l_return.add(l_sql.toString());
         }

         // When flowSwitch is set, only the first field is processed and WDObjet.flowCounter is
         // incremented.
         if(!l_continue) {
            WDObjet.flowCounter++;
            break;
         }
      }

      // Removes one trailing comma left after the last column. The table statement is then
      // inserted at index 0 so it comes before the per-field statements.
      String l_sql = l_buff.toString().trim();
      if(l_sql.lastIndexOf(',')==l_sql.length()-1) {
         l_sql = l_sql.substring(0,l_sql.length()-1);
      }
      l_buff.setLength(0);
      l_buff.append(l_sql).append("");
      l_return.add(0,l_buff.toString());
      l_return.trimToSize();

      // Copies the list into an array in the same order.
      String[] l_result = new String[l_return.size()];
      int l_cptr = 0;
      for(String l_sql2 : l_return) {
         l_result[l_cptr++] = l_sql2;

         if(!l_continue)
            break;
      }

      return l_result;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public boolean execute(String p_sql,Object[] p_params) {
      return super.execute(p_sql,p_params);
   }

   /**
   * {@inheritDoc}
   */
   public String buildColumnDefinition(DataSourceDef p_dataSourceDef,FieldDescriptor p_fdDef) {
      // Writes the field name and a space, then the type fragment chosen by the numeric field
      // type. Types 28 and 2 also append the size: type 28 with size 50 gives the name, a space,
      // fragment 18 and "50". Several types share a fragment: 14, 34 and 11 use 24; 35, 25 and 27
      // use 22; 3 and 9 use 29; 5 and 26 use 15. An unlisted type gets no type text. With
      // flowSwitch set, each case also falls into the next.
      boolean l_continue = !flowSwitch;
      StringBuffer l_buff = new StringBuffer("");
      l_buff.append(p_fdDef.getName()).append(" ");

      switch(p_fdDef.getType()) {
         case 28:
            l_buff.append(sqlFragments[18]).append(p_fdDef.getSize()).append("");
            if(l_continue)
               break;
         case 37:
            l_buff.append(sqlFragments[21]);
            if(l_continue)
               break;
         case 12:
            l_buff.append(sqlFragments[31]);
            if(l_continue)
               break;
         case 2:
            l_buff.append(sqlFragments[23]).append(p_fdDef.getSize()).append("");
            if(l_continue)
               break;
         case 14:
            l_buff.append(sqlFragments[24]);
            if(l_continue)
               break;
         case 34:
            l_buff.append(sqlFragments[24]);
            if(l_continue)
               break;
         case 35:
            l_buff.append(sqlFragments[22]);
            if(l_continue)
               break;
         case 4:
            l_buff.append(sqlFragments[14]);
            if(l_continue)
               break;
         case 3:
            l_buff.append(sqlFragments[29]);
            if(l_continue)
               break;
         case 5:
            l_buff.append(sqlFragments[15]);
            if(l_continue)
               break;
         case 25:
            l_buff.append(sqlFragments[22]);
            if(l_continue)
               break;
         case 36:
            l_buff.append(sqlFragments[30]);
            if(l_continue)
               break;
         case 9:
            l_buff.append(sqlFragments[29]);
            if(l_continue)
               break;
         case 26:
            l_buff.append(sqlFragments[15]);
            if(l_continue)
               break;
         case 27:
            l_buff.append(sqlFragments[22]);
            if(l_continue)
               break;
         case 6:
            l_buff.append(sqlFragments[26]);
            if(l_continue)
               break;
         case 7:
            l_buff.append(sqlFragments[19]);
            if(l_continue)
               break;
         case 11:
            l_buff.append(sqlFragments[24]);
            if(l_continue)
               break;
         case 24:
            l_buff.append(sqlFragments[25]);
            if(l_continue)
               break;
         case 38:
            l_buff.append(sqlFragments[13]);
            if(l_continue)
               break;
         case 30:
            l_buff.append(sqlFragments[16]);
            if(l_continue)
               break;
         case 29:
            l_buff.append(sqlFragments[28]);
            if(l_continue)
               break;
         case 17:
            l_buff.append(sqlFragments[20]);
            break;
         default:
            break;
      }

      // A default clause is added only when a default exists and is not suppressed. Its value is
      // formatted by the data source's formatValue.
      if(p_fdDef.getDefaultValue()!=null && !p_fdDef.isDefaultSuppressed()) {
         l_buff.append(sqlFragments[17]).append(p_dataSourceDef.formatValue(p_fdDef,p_fdDef.getDefaultValue()));
      }

      // The not-null fragment is added only when the field is neither nullable nor optional.
      if(!(p_fdDef.isNullable() || p_fdDef.isOptional())) {
         l_buff.append(sqlFragments[27]);
      }

      return l_buff.toString();
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public String getIdentityClause() {
      return sqlFragments[35];
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public String getProductName() {
      return sqlFragments[6];
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public int getErrorCode() {
      // Returns 0 whatever lastErrorCode holds, even after queryMaxValue has stored a failure.
      return 0;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public Object getGeneratedKey() {
      return null;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public boolean isAutoIncrement(DataSourceDef p_dataSourceDef,FieldDescriptor p_fieldInfos) {
      return false;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public long queryMaxValue(DataSourceDef p_dataSourceDef,FieldDescriptor p_fdInfos) {
      // Runs fragment 37, the field name, fragment 36 and the qualified name. It returns column 1
      // of the first row, 0 when there is no row, and -1 after an SQLException from the query or
      // from closing the statement.
      long l_return = 0;
      Statement s = null;
      try {
         StringBuffer l_buff = new StringBuffer();
         l_buff.append(sqlFragments[37]);
         l_buff.append(p_fdInfos.getName());
         l_buff.append(sqlFragments[36]);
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
   @Override
   public String qualifyName(String p_sourceName,String p_schemaName) {
      // Places the schema name on both sides of the source name, in the order fragment 8, schema,
      // 10, source, 9, schema, 7. For example, schema S and source T give 8, S, 10, T, 9, S, 7 in
      // fragment terms.
      StringBuffer l_strBuff = new StringBuffer(sqlFragments[8]);
      l_strBuff.append(p_schemaName);
      l_strBuff.append(sqlFragments[10]);
      l_strBuff.append(p_sourceName);
      l_strBuff.append(sqlFragments[9]);
      l_strBuff.append(p_schemaName);
      l_strBuff.append(sqlFragments[7]);
      return l_strBuff.toString();
   }

   /**
   * {@inheritDoc}
   */
   @Override
   public boolean supportsSequences() {
      return false;
   }

   /**
   * {@inheritDoc}
   */
   @Override
   protected Object readTimestamp(FieldDescriptor p_fdInfos,ResultSet p_rs,int p_fieldIndex) throws SQLException {
      // Returns the JDBC Timestamp unchanged, with no conversion to another date type here.
      return p_rs.getTimestamp(p_fieldIndex);
   }

   /**
   * Construction du suffixe d'un nom de table
   */
   public static String buildTableSuffix(String p_table,int p_lettre) {
      // Places the table name between two fragments chosen by p_lettre: 14 uses 3 and 0, 11 uses 5
      // and 2, 34 uses 1 and 4. Any other value returns an empty string. With flowSwitch set, a
      // matching case also appends the pieces of the cases after it.
      boolean l_continue = !flowSwitch;

      StringBuffer l_buff = new StringBuffer();
      switch(p_lettre) {
         case 14:
            l_buff.append(sqlFragments[3]).append(p_table).append(sqlFragments[0]);
            if(l_continue)
               break;
         case 11:
            l_buff.append(sqlFragments[5]).append(p_table).append(sqlFragments[2]);
            if(l_continue)
               break;
         case 34:
            l_buff.append(sqlFragments[1]).append(p_table).append(sqlFragments[4]);
            break;
         default:
      }
      return l_buff.toString();
   }

   /**
    * Turns the string into a char array. When the input is shorter than two characters, it XORs
    * the first character with 'A' before decode applies its key.
    */
   private static char[] prepare(String p_in) {
      char[] l_return = p_in.toCharArray();
      int l_length = l_return.length;
      if(l_length<2) {
         l_return[0] ^= 'A';
      }
      return l_return;
   }

   /**
    * XORs each character in place with a key that repeats every five positions ('\n', '-', 15,
    * 'H', 'A'), then interns the result so equal fragments share one String.
    */
   private static String decode(char[] p_in) {
      int l_length = p_in.length;
      char[] l_return = p_in;
      for(int l_cptr = 0;l_length>l_cptr;l_cptr++) {
         l_return[l_cptr] ^= switch(l_cptr%5) {
            case 0
                  -> '\n';
            case 1
                  -> '-';
            case 2
                  -> 15;
            case 3
                  -> 'H';
            default
                  -> 'A';
         };
      }
      return new String(l_return).intern();
   }
}
