/*
 * Builds SQL text for one dialect from a table description and runs two single-column queries over
 * the inherited connection. Every SQL fragment comes from the sqlTemplates array, which
 * decodeChars and then decodeString fill when the class loads, so each builder only joins
 * templates with names, sizes and values read from DataSourceDef and FieldDescriptor.
 * buildCreateStatements calls buildColumnDefinition for each plain column and gathers key, index
 * and allowed-value entries in a second buffer, which is appended after the columns. The inherited
 * toggle flag is read when both builders start and changes their control flow: when it is false
 * each switch or labeled block takes one branch, and when it is true the code falls through. Query
 * failures are stored in the inherited errorCode and errorMessage, which getErrorCategory maps to
 * a category number.
 */
package fr.pcsoft.wdjava.framework.database.sql;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.hf.SqlDialect;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

public class SqlSchemaBuilder extends SqlBuilderBase implements SqlDialect {
   /**
    * Every method reads these templates by position, so inserting or reordering an entry shifts
    * every fragment the builders produce.
    */
   private static String[] sqlTemplates = new String[]{
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")) };

   public String getClauseEnd() {
      return sqlTemplates[38];
   }

   public String getClauseStart() {
      return sqlTemplates[32];
   }

   /**
    * Maps the last recorded error code to a category: 1054 gives 3, 1062 gives 1, 1146 gives
    * 70018, and any other code gives 99.
    */
   public int getErrorCategory() {
      return switch (errorCode) {
         case 1054 -> 3;
         case 1062 -> 1;
         case 1146 -> 70018;
         default -> 99;
      };
   }

   /**
    * Construit la commande de création de la table et de ses clés.
    *
    * @param dataSource
    *           la table à créer.
    * @return les commandes à exécuter.
    */
   public String[] buildCreateStatements(DataSourceDef dataSource) {
      // The toggle is copied once so the whole build runs in one mode, even though the field may
      // be flipped at the end. When it is false every field is processed and each labeled block
      // stops after its first matching branch. When it is true the branches fall through and the
      // loop stops after the first field.
      boolean b_cond = toggle;
      // Composition de la clause de création de table
      StringBuffer createClause = new StringBuffer(sqlTemplates[7]);
      createClause.append(dataSource.getTableName(true, this)).append("");
      // Composition de la clause des clés et index.
      StringBuffer primaryClause = new StringBuffer();
      Collection<FieldDescriptor> collection = dataSource.getFields().values();
      // cnt records whether the key clause has been opened. Primary-key and key-member fields
      // share it, so the opening template 6 is written at most once per table.
      int cnt = 0;
      for (FieldDescriptor fieldDefinition : collection) {
         // construction de la définition de chaque colonne.
         if (!fieldDefinition.hasAllowedValues()) {
            createClause.append(buildColumnDefinition(dataSource, fieldDefinition));
            // Template 4 follows every column, so the last column leaves a trailing separator,
            // which the assembly step strips when it is a comma.
            createClause.append(sqlTemplates[4]);
         }
         // Sans bascule, une seule des branches suivantes s'applique.
         keyClause: {
            if (fieldDefinition.isPrimaryKey()) {
               // The first key field only opens the clause, and later primary-key fields add
               // template 5. Example with the toggle off and two primary keys: the first field
               // writes template 6 and the second writes template 5.
               if (cnt == 0) {
                  // Ouverture de la clause d'index
                  primaryClause.append(sqlTemplates[6]);
                  cnt = 1;
                  if (!b_cond) {
                     break keyClause;
                  }
               }
               primaryClause.append(sqlTemplates[5]);
               if (!b_cond) {
                  break keyClause;
               }
            }
            if (fieldDefinition.isKeyMember()) {
               // When the data source disables the key clause, a key member does not open it but
               // still appends template 5. cnt stays 0, so a later primary key can still open the
               // clause.
               if (cnt == 0 && !dataSource.isKeyClauseDisabled()) {
                  // Ouverture de la clause d'index
                  primaryClause.append(sqlTemplates[6]);
                  cnt = 1;
                  if (!b_cond) {
                     break keyClause;
                  }
               }
               primaryClause.append(sqlTemplates[5]);
               if (!b_cond) {
                  break keyClause;
               }
            }
            // With the toggle off, index types 1 and 2 are reached only by fields that are neither
            // primary keys nor key members.
            if (fieldDefinition.getIndexType() == 1) {
               primaryClause.append(sqlTemplates[5]);
               if (!b_cond) {
                  break keyClause;
               }
            }
            if (fieldDefinition.getIndexType() == 2) {
               primaryClause.append(sqlTemplates[3]);
            }
         }
         valueClause: {
            if (fieldDefinition.hasAllowedValues()) {
               // Ajout des valeurs autorisées pour la colonne.
               primaryClause.append(fieldDefinition.getName()).append("");
               int vcount = 0;
               // The values are the keys of the allowed-values map, cast to String, with template
               // 4 placed before every value except the first. Example: a, b, c gives a, template
               // 4, b, template 4, c. With the toggle on, only the first value is written.
               Iterator iterator = fieldDefinition.getAllowedValues().keySet().iterator();
               while (iterator.hasNext()) {
                  if (vcount > 0) primaryClause.append(sqlTemplates[4]);
                  primaryClause.append((String) iterator.next());
                  vcount++;
                  if (b_cond) break;
               }
               primaryClause.append("");
               if (!b_cond) {
                  break valueClause;
               }
            }
            // With the toggle off, this is reached only by indexed or primary-key fields that have
            // no allowed values.
            if (fieldDefinition.isIndexed() || fieldDefinition.isPrimaryKey()) {
               primaryClause.append("").append(fieldDefinition.getName());
               // Type 2 fields longer than 256 put their size and template 8 after the name.
               // Example: size 300 appends 300 and then template 8, while size 256 or any other
               // type takes the else branch.
               if (fieldDefinition.getType() == 2
                     && fieldDefinition.getSize() > 256) {
                  primaryClause.append("").append(fieldDefinition.getSize()).append(sqlTemplates[8]);
                  if (b_cond) {
                     primaryClause.append("");
                  }
               }
               else {
                  primaryClause.append("");
               }
            }
         }
         if (b_cond) break;
      }
      // Assemblage des clauses.
      String cstr = createClause.toString().trim();
      // The comma is removed only when lastIndexOf finds it at the final position. Example: a
      // clause ending in "b INT," loses that comma, while a comma earlier in the text is kept.
      int c = cstr.lastIndexOf(',');
      if (c == cstr.length() - 1) {
         // Retrait de la virgule de fin de chaine
         cstr = cstr.substring(0, cstr.length() - 1);
      }
      cstr += primaryClause.toString().trim();
      // retour des commandes à executer.
      String[] retour = new String[]{cstr + ""};
      // The toggle is set to the opposite of the value read at entry only while WDObjet.flowState
      // is nonzero, so the next call runs in the other mode.
      if (WDObjet.flowState != 0) toggle = !b_cond;
      return retour;
   }

   /**
    * Permet de composer l'instruction de définition d'une colonne dans une
    * commande SQL de création de table.
    *
    * @param dataSource
    *           un pointeur sur la table à laquelle la colonne appartient.
    * @param fieldDefinition
    *           la définition de la colonne associée.
    * @return la chaine correspondant à la clause qui sera insérée dans la commande
    * SQL de création de table.
    */
   public String buildColumnDefinition(DataSourceDef dataSource,
                                       FieldDescriptor fieldDefinition) {
      boolean sw = toggle;
      int size;
      StringBuffer fieldClause = new StringBuffer("");
      fieldClause.append(fieldDefinition.getName()).append(" ");
      // bcheck decides whether a default value is written. It is cleared for type 2 longer than
      // 256 and for types 24 and 38, so those fields get no default.
      boolean bcheck = true;
      // Selon le type du champ ; sans bascule, un seul cas s'applique.
      switch (fieldDefinition.getType()) {
         // With the toggle off, each case appends its own template and stops. With it on, control
         // falls from the matched case through every following case down to type 17. Unlisted
         // types add nothing after the name and the space.
         case 28:
            fieldClause.append(sqlTemplates[18]).append(fieldDefinition.getSize()).append("");
            if (!sw) break;
         case 37:
            fieldClause.append(sqlTemplates[28]);
            if (!sw) break;
         case 12:
            fieldClause.append(sqlTemplates[9]);
            if (!sw) break;
         case 2:
            size = fieldDefinition.getSize();
            // Example: type 2 with size 300 gets template 12 and no default, while size 100 gets
            // template 18 followed by 100.
            if (size > 256) {
               fieldClause.append(sqlTemplates[12]);
               bcheck = false;
               if (!sw) {
                  break;
               }
            }
            fieldClause.append(sqlTemplates[18]).append(size).append("");
            if (!sw) break;
         case 14:
            fieldClause.append(sqlTemplates[13]);
            if (!sw) break;
         case 34:
            fieldClause.append(sqlTemplates[14]);
            if (!sw) break;
         case 35:
            fieldClause.append(sqlTemplates[23]);
            if (!sw) break;
         case 4:
            fieldClause.append(sqlTemplates[28]);
            if (!sw) break;
         case 3:
            fieldClause.append(sqlTemplates[11]);
            if (!sw) break;
         case 5:
            fieldClause.append(sqlTemplates[23]);
            if (!sw) break;
         case 25:
            fieldClause.append(sqlTemplates[19]);
            if (!sw) break;
         case 36:
            fieldClause.append(sqlTemplates[26]);
            if (!sw) break;
         case 9:
            fieldClause.append(sqlTemplates[16]);
            if (!sw) break;
         case 26:
            fieldClause.append(sqlTemplates[25]);
            if (!sw) break;
         case 27:
            fieldClause.append(sqlTemplates[29]);
            if (!sw) break;
         case 6:
            fieldClause.append(sqlTemplates[31]);
            if (!sw) break;
         case 7:
            fieldClause.append(sqlTemplates[17]);
            if (!sw) break;
         case 11:
            fieldClause.append(sqlTemplates[15]);
            if (!sw) break;
         case 24:
            fieldClause.append(sqlTemplates[20]);
            bcheck = false;
            if (!sw) break;
         case 38:
            fieldClause.append(sqlTemplates[21]);
            bcheck = false;
            if (!sw) break;
         case 30:
            fieldClause.append(sqlTemplates[30]);
            if (!sw) break;
         case 29:
            fieldClause.append(sqlTemplates[10]);
            if (!sw) break;
         case 17:
            fieldClause.append(sqlTemplates[24]);
            break;
         default:
            break;
      }
      Object defaultValue = fieldDefinition.getDefaultValue();
      // With the toggle off, a field whose default is written returns here, so the required-field
      // template 22 is added only when no default was written.
      if ((defaultValue != null) && bcheck) {
         fieldClause.append(sqlTemplates[27]).append(dataSource.formatValue(fieldDefinition, defaultValue));
         if (!sw) {
            return fieldClause.toString();
         }
      }
      if (fieldDefinition.isRequired()) {
         fieldClause.append(sqlTemplates[22]);
      }
      return fieldClause.toString();
   }

   public String prefixCommand(String s) {
      // Prepends template 0 to the given command text.
      return new StringBuffer().append(sqlTemplates[0]).append(s).toString();
   }

   public String buildIndexClause(String tbname, String target, String columns, String options, int cval) {
      StringBuffer sbuf = new StringBuffer("");
      sbuf.append(sqlTemplates[34]).append(tbname).append(sqlTemplates[35]).append(target)
         .append(columns).append(options);
      // A negative cval leaves out the trailing part, and any value of 0 or more is written after
      // template 33, so cval 0 gives template 33 followed by 0.
      if (cval > -1) {
         sbuf.append(sqlTemplates[33]).append(cval);
      }
      return sbuf.toString();
   }

   public String buildSequenceClause(String dbname,
                                     String tbname,
                                     String connector,
                                     String key,
                                     long start, long cval,
                                     String cache,
                                     boolean cycle) {
      StringBuffer sbuf = new StringBuffer("");
      // start and cval follow template 33, separated by template 4. Example: start 1 and cval 5
      // end the clause with template 33, 1, template 4, 5.
      sbuf.append(sqlTemplates[34]).append(dbname).append(sqlTemplates[35]).append(tbname).append(connector).append(key)
            .append(sqlTemplates[33]).append(start).append(sqlTemplates[4]).append(cval);
      return sbuf.toString();
   }

   public boolean appendSizeSuffix(String string, int cntvar) {
      // The suffix is added only to the local copy passed to the superclass; the caller's string
      // reference is unchanged because Java passes references by value.
      if (cntvar > 0) {
         string = string + sqlTemplates[33] + cntvar;
      }
      return super.appendSizeSuffix(string, cntvar);
   }

    /**
     * Runs a query built from templates 37, 35 and 36 around the column and table names, then
     * reports whether JDBC metadata marks the first result column as auto-increment. On
     * SQLException it records the code and message and returns false, so a false result alone does
     * not tell an error from a plain column. The statement is closed in finally, which under JDBC
     * also closes its result set; a close failure overwrites the error fields but not the result.
     */
    public boolean isAutoIncrement2(DataSourceDef dataSource, FieldDescriptor fieldDefinition) {
        Statement stmt = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(sqlTemplates[37])
               .append(fieldDefinition.getName()).append(sqlTemplates[35])
               .append(dataSource.getTableName(true, this))
               .append(sqlTemplates[36]);
            stmt = cnx.createStatement();
            stmt.executeQuery(sql.toString());
            ResultSet rs = stmt.getResultSet();
            return rs.getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            errorCode = e.getErrorCode();
            errorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            if (stmt != null){
                try{
                    stmt.close();
                }catch (SQLException e){
                    errorMessage = e.getLocalizedMessage();
                    errorCode = e.getErrorCode();
                }
            }
        }
    }

    /**
     * Reads the first column of the first row, as a long, from a query that joins templates 2 and
     * 1 with the column and table names. If there is no row the result stays 0, and any
     * SQLException sets the error fields and yields -1.
     */
    public long countRows(DataSourceDef dataSource, FieldDescriptor fieldDefinition) {
        Statement stmt = null;
        long recordcount = 0;
        try {
            StringBuffer statement = new StringBuffer();
            statement.append(sqlTemplates[2])
               .append(fieldDefinition.getName()).append(sqlTemplates[1])
               .append(dataSource.getTableName(true, this));
            stmt = cnx.createStatement();
            stmt.executeQuery(statement.toString());
            ResultSet rs = stmt.getResultSet();
            if (rs.next()){
                recordcount = rs.getLong(1);
            }
        }catch(SQLException e){
            errorCode = e.getErrorCode();
            errorMessage = e.getLocalizedMessage();
            return -1;
        }finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    errorCode = e.getErrorCode();
                    errorMessage = e.getLocalizedMessage();
                    // Returning from finally replaces the pending result, so a failed close turns
                    // a value already read into -1.
                    return -1;
                }
            }
        }
        return recordcount;
    }

   /**
    * Reports this dialect as available, with no condition checked.
    */
   public boolean isSupported() {
      return true;
   }

   /**
    * Only keys shorter than two characters are changed, by flipping bit 0x10 of their first
    * character; longer keys pass to decodeString unchanged.
    */
   private static char[] decodeChars(String key){
      char[] chars = key.toCharArray();
      if (chars.length<2){
         chars[0] ^= 0x10;
      }
      return chars;
   }

   // Déchiffrement par XOR avec une clé cyclique de cinq valeurs.
   private static String decodeString(final char[] chars){
      // table and key refer to the same array, so the XOR rewrites the caller's array in place
      // before it becomes a String. Example: the character at index 7 uses 7 % 5 = 2 and is XORed
      // with 51.
      char[] table = chars;
      char[] key = table;
      int length = key.length;
      for (int i=0; length>i; i++) {
         table[i] ^= switch (i%5) {
            case 0 -> 100;
            case 1 -> 104;
            case 2 -> 51;
            case 3 -> 24;
            default -> 16;
         };

      }
      // Interning makes equal templates share one String instance.
      return new String(key).intern();
   }
}
