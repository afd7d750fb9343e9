/*
 * Manages one JDBC connection for the SQL layer: connect loads the driver class by name and opens
 * the connection through DriverManager, while the metadata methods list tables and columns as
 * separator-joined text. Most JDBC failures are not thrown to callers but stored in the static
 * lastError. refreshErrorInfo later copies that error's message and code, plus the database
 * product name, into the shared WDAPISQL values. Transactions go through transactionControl, which
 * switches auto-commit off to begin and back on after commit or rollback, tracking the open
 * transaction in the transactionInProgress flag. Cursors created here are SqlResultCursor
 * instances named by the query.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDArrayValue;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SqlConnection extends SqlConnectionBase {
   public static WDChaine Base = new WDChaine("");
   public static WDEntier Connexion = new WDEntier(0);
   /**
    * Declared without a value and assigned in the static initializer, because its initial value is
    * strings[0] and the table must exist first.
    */
   public static WDChaine Erreur;
   public static WDChaine MesErreur = new WDChaine("");
   public static WDBooleen EnDehors = new WDBooleen(false);
   public static WDEntier EnCours = new WDEntier(0);
   public static WDEntier NbCol = new WDEntier(0);
   public static WDEntier NbLig = new WDEntier(0);
   public static WDBooleen RecupEnCours = new WDBooleen(false);
   public static WDArrayValue TitreCol = new WDArrayValue(1, new int[]{1}, 0, 19);
   private Connection connection = null;
   /**
    * Cached answer of DatabaseMetaData.supportsTransactions; null until the first
    * transactionControl call, and not cleared by reset().
    */
   private Boolean transactionsSupported = null;
   /**
    * Static, so it holds the most recent JDBC failure from any instance; read by refreshErrorInfo
    * and cleared by reset and connect.
    */
   private static SQLException lastError;
   /**
    * Message identifiers, separators, metadata column labels and type labels, addressed by fixed
    * index from the methods below.
    */
   private static String[] strings;

   public SqlConnection() {
   }

   public void reset() {
      super.reset();
      // Clearing lastError means the next refreshErrorInfo reports no error.
      lastError = null;
      this.connection = null;
   }

   public void setConnection(Connection connection) {
      this.connection = connection;
   }

   public Connection getConnection() {
      return this.connection;
   }

   public void setLastError(SQLException error) {
      lastError = error;
   }

   public SqlCursor createCursor(String queryName) {
      return new SqlResultCursor(queryName);
   }

   public boolean connect(String url, String user, String password, String database, String connectionType, String driverClass, String extendedInfo) {
      // The previous failure is cleared first so a later refreshErrorInfo reflects only this
      // attempt.
      lastError = null;
      // Without a driver class nothing is attempted and lastError stays null, so this failure
      // leaves no error text for refreshErrorInfo.
      if(driverClass == null) {
         return false;
      } else {
         try {
            // Loading the class by name runs its static initializer, which is how older JDBC
            // drivers register with DriverManager; a class that cannot be found or linked is
            // reported to the user and returns false.
            Class.forName(driverClass);
         } catch (NoClassDefFoundError e) {
            WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[2], WDMSG.getMainMessage(strings[1])) + "\n" + WDMSG.getMessageWithArg(strings[5], driverClass));
            return false;
         } catch (ClassNotFoundException e) {
            WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[2], WDMSG.getMainMessage(strings[1])) + "\n" + WDMSG.getMessageWithArg(strings[5], driverClass));
            return false;
         }

         try {
            this.setConnection(DriverManager.getConnection(url, user, password));
            if(this.connection != null) {
               WDAPISQL.Base.setValeur(this.connection.getMetaData().getDatabaseProductName());
               DatabaseMetaData metaData = this.connection.getMetaData();
               // Level 1 is Connection.TRANSACTION_READ_UNCOMMITTED; it is applied only when the
               // lowercased driver name contains strings[4] and the driver says it supports that
               // level.
               if(metaData != null && metaData.getDriverName().toLowerCase().indexOf(strings[4]) >= 0 && metaData.supportsTransactionIsolationLevel(1)) {
                  this.getConnection().setTransactionIsolation(1);
               }
            }

            // Reached only when connecting and every metadata step above completed without
            // throwing.
            return true;
         } catch (SQLException e) {
            // SQL errors stay silent here and surface later through refreshErrorInfo, while any
            // other exception is shown to the user at once.
            lastError = e;
            return false;
         } catch (Exception e) {
            WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[2], WDMSG.getMainMessage(strings[1])) + "\n" + WDMSG.getFormattedMessage(strings[3]));
            return false;
         }
      }
   }

   public boolean isClosed() {
      // No connection counts as closed, and a failed isClosed check also answers true after
      // recording the error.
      if(this.connection == null) {
         return true;
      } else {
         try {
            return this.connection.isClosed();
         } catch (SQLException e) {
            lastError = e;
            return true;
         }
      }
   }

   public void close() {
      // An open transaction is rolled back before closing, and any failure of that rollback is
      // ignored so the close still runs.
      if(transactionInProgress) {
         try {
            this.transactionControl(3);
         } catch (Exception e) {
         }
      }

      try {
         this.connection.close();
      } catch (SQLException e) {
         lastError = e;
      }

   }

   /**
    * Builds a three-line text: a heading; then a label, the error code framed by strings[33] and
    * strings[34], and a second label; then the driver's localized message. For error code 1045 the
    * middle line reads label, strings[33], 1045, strings[34], label.
    */
   public static String getErrorMessage(SQLException error) {
      boolean flag = WDHF.controlFlag != 0;
      StringBuffer message = new StringBuffer("");
      message.append(WDMSG.getFormattedMessageD(strings[36]) + "\n");
      message.append(WDMSG.getFormattedMessageD(strings[35]) + strings[33]);
      message.append(error.getErrorCode());
      message.append(strings[34]);
      message.append(WDMSG.getFormattedMessageD(strings[32]) + "\n");
      message.append(error.getLocalizedMessage());
      String text = message.toString();
      if(flag) {
         ++WDObjet.flowCounter;
      }

      return text;
   }

   public void refreshErrorInfo(String queryName) {
      boolean flag = WDHF.controlFlag != 0;
      if(lastError == null) {
         // With no stored error the message is blanked and the code is set to strings[0], the same
         // value Erreur starts with.
         WDAPISQL.MesErreur.setValeur("");
         WDAPISQL.Erreur.setValeur(strings[0]);
         if(flag) {
            WDAPISQL.MesErreur.setValeur(getErrorMessage(lastError));
            WDAPISQL.Erreur.setValeur(String.valueOf(lastError.getErrorCode()));
         }
      } else {
         // Otherwise the message comes from getErrorMessage and the code is the vendor error code
         // as decimal text.
         WDAPISQL.MesErreur.setValeur(getErrorMessage(lastError));
         WDAPISQL.Erreur.setValeur(String.valueOf(lastError.getErrorCode()));
      }

      // Without a connection the product name is blanked and the method returns before touching
      // metadata.
      if(this.connection == null) {
         WDAPISQL.Base.setValeur("");
         if(!flag) {
            return;
         }
      }

      try {
         // A metadata failure here replaces lastError, so it shows up in the next refresh rather
         // than this one.
         WDAPISQL.Base.setValeur(this.connection.getMetaData().getDatabaseProductName());
      } catch (SQLException e) {
         lastError = e;
      }

   }

   /**
    * Lists the columns of tableName through DatabaseMetaData.getColumns with no catalog, schema or
    * column filter. Names are joined by strings[8]. With withTypes, each name gets a tab and the
    * label sqlTypeName builds from the integers read under strings[13] and strings[11].
    */
   public WDChaine getColumns2(String tableName, boolean withTypes) {
      StringBuffer buffer = new StringBuffer("");

      try {
         ResultSet columns = this.connection.getMetaData().getColumns((String)null, (String)null, tableName, (String)null);
         if(columns != null) {
            while(columns.next()) {
               // getRow is 1 for the first row, so the separator goes only between entries.
               if(columns.getRow() > 1) {
                  buffer.append(strings[8]);
               }

               buffer.append(columns.getString(strings[12]));
               if(withTypes) {
                  buffer.append("\t")
                     .append(sqlTypeName(columns.getInt(strings[13]), columns.getInt(strings[11])));
                  if(WDHF.controlFlag != 0) {
                     break;
                  }
               }
            }
         }
      } catch (SQLException e) {
         lastError = e;
         // Any partial list is discarded so a failure yields an empty string, with the cause left
         // in lastError.
         buffer = new StringBuffer("");
      }

      return new WDChaine(buffer.toString());
   }

   /**
    * Maps java.sql.Types codes to labels from the string table; character, long-text, date, time
    * and timestamp labels get the size appended, so VARCHAR (12) with size 30 gives strings[24]
    * followed by 30. CHAR and VARCHAR share a label, as do BIT and BOOLEAN, LONGVARBINARY and
    * BLOB, and LONGVARCHAR and CLOB; any other code gives an empty string.
    */
   public static String sqlTypeName(int sqlType, int size) throws SQLException {
      switch(sqlType) {
      case -7:
         return strings[16];
      case -6:
         return strings[21];
      case -5:
         return strings[20];
      case -4:
         return strings[26];
      case -3:
         return strings[14];
      case -2:
         return strings[29];
      case -1:
         return strings[23] + size;
      case 1:
         return strings[24] + size;
      case 2:
         return strings[27];
      case 3:
         return strings[28];
      case 4:
         return strings[15];
      case 5:
         return strings[30];
      case 6:
         return strings[31];
      case 7:
         return strings[18];
      case 8:
         return strings[17];
      case 12:
         return strings[24] + size;
      case 16:
         return strings[16];
      case 91:
         return strings[19] + size;
      case 92:
         return strings[25] + size;
      case 93:
         return strings[22] + size;
      case 2004:
         return strings[26];
      case 2005:
         return strings[23] + size;
      default:
         return "";
      }
   }

   /**
    * Lists table names through DatabaseMetaData.getTables with no catalog, schema or type
    * argument. With filterTypes, only rows whose strings[10] column equals strings[6] or
    * strings[7] are kept. withTypes appends a tab and that same column's value.
    */
   public WDChaine getTables2(boolean withTypes, boolean filterTypes) {
      StringBuffer buffer = new StringBuffer("");

      try {
         ResultSet tables = this.getConnection().getMetaData().getTables((String)null, (String)null, "", (String[])null);
         if(tables != null) {
            while(tables.next()) {
               if(!filterTypes || tables.getString(strings[10]).equals(strings[6]) || tables.getString(strings[10]).equals(strings[7])) {
                  if(tables.getRow() > 1) {
                     buffer.append(strings[8]);
                  }

                  buffer.append(tables.getString(strings[9]));
                  if(withTypes) {
                     buffer.append("\t").append(tables.getString(strings[10]));
                     if(WDHF.controlFlag != 0) {
                        break;
                     }
                  }
               }
            }
         }
      } catch (SQLException e) {
         lastError = e;
         buffer = new StringBuffer("");
      }

      return new WDChaine(buffer.toString());
   }

   // 1 starts a transaction, 2 commits it, 3 rolls it back
   public boolean transactionControl(int operation) {
      boolean flag = WDHF.controlFlag != 0;
      boolean result = true;

      try {
         DatabaseMetaData metaData = this.connection.getMetaData();
         // supportsTransactions is asked once per instance and cached; when support is missing,
         // the SQLException thrown below is caught at the end, so the call returns false with
         // lastError set.
         if(this.transactionsSupported == null && metaData != null) {
            this.transactionsSupported = new Boolean(metaData.supportsTransactions());
         }

         if(!this.transactionsSupported.booleanValue()) {
            throw new SQLException(WDMSG.getFormattedMessage(strings[39]));
         }

         commitSection: {
            switch(operation) {
            case 1:
               // Starting while a transaction is already open is reported to the user but not
               // refused; the existing transaction simply continues.
               if(transactionInProgress) {
                  WDAPIJava.reportErrorDetails(WDMSG.getFormattedMessage(strings[38]), "", WDMSG.getMainMessage(strings[37]));
               }

               // Turning auto-commit off opens the transaction in JDBC; later statements stay
               // pending until commit or rollback.
               if(this.getConnection().getAutoCommit()) {
                  this.getConnection().setAutoCommit(false);
               }

               transactionInProgress = true;
               result = true;
               if(flag) {
                  break;
               }
               return result;
            case 2:
               break;
            case 3:
               // Rollback leaves the labelled section, skipping the commit code and landing on the
               // rollback code after it.
               break commitSection;
            default:
               // Unknown operation codes do nothing and report success.
               return result;
            }

            // Committing with no open transaction does nothing and still returns true.
            if(!transactionInProgress) {
               result = true;
               if(flag) {
                  this.getConnection().commit();
                  this.getConnection().setAutoCommit(true);
                  result = true;
               }
            } else {
               // Auto-commit is restored only after the commit succeeds; if commit throws,
               // transactionInProgress stays set and the call returns false.
               this.getConnection().commit();
               this.getConnection().setAutoCommit(true);
               result = true;
            }

            transactionInProgress = false;
            if(!flag) {
               return result;
            }
         }

         if(!transactionInProgress) {
            result = true;
            if(flag) {
               this.getConnection().rollback();
               this.getConnection().setAutoCommit(true);
               result = true;
            }
         } else {
            // Rollback mirrors commit: discard pending work, return to auto-commit, then clear the
            // in-progress flag.
            this.getConnection().rollback();
            this.getConnection().setAutoCommit(true);
            result = true;
         }

         transactionInProgress = false;
      } catch (SQLException e) {
         // Any SQL failure, including missing transaction support, becomes false with the error
         // kept for refreshErrorInfo.
         result = false;
         lastError = e;
      }

      return result;
   }

   private static char[] unmask(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 'f');
      }

      return chars;
   }

   // XOR with a rotating five-value key
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 16;
            break;
         case 1:
            key = 121;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 25;
            break;
         default:
            key = 102;
         }

         chars[i] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // The table is filled before Erreur is created because Erreur's initial value is its first
      // entry; lastError starts null.
      strings = new String[]{decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask(""))};
      Erreur = new WDChaine(strings[0]);
      lastError = null;
   }
}
