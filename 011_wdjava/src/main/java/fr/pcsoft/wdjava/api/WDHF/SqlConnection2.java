/*
 * Runs SQL against a database through JDBC. connect loads a driver class and opens a
 * java.sql.Connection through DriverManager. The metadata methods then list tables or columns as
 * separated text, and controlTransaction drives transactions through auto-commit and rollback. A
 * SQLException from any of these methods is stored in the static lastError rather than shown.
 * refreshErrors later publishes it, together with the database product name, into the WDAPISQL
 * Erreur, MesErreur and Base fields.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class SqlConnection2 extends SqlConnection
{
   /**
    * Must stay above the static fields below: static initialisers run in textual order, and Erreur
    * reads strings[4] while it is being initialised.
    */
   private static String strings[] = {
      unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
   };

   public static WDChaine Base = new WDChaine("");
   public static WDEntier Connexion = new WDEntier(0);
   public static WDChaine Erreur = new WDChaine(strings[4]);
   public static WDChaine MesErreur = new WDChaine("");
   public static WDBooleen EnDehors = new WDBooleen(false);
   public static WDEntier EnCours = new WDEntier(0);
   public static WDEntier NbCol = new WDEntier(0);
   public static WDEntier NbLig = new WDEntier(0);
   public static WDBooleen RecupEnCours = new WDBooleen(false);
   public static WDTableau TitreCol = new WDTableau(1, new int[]{ 1 }, 0, 19);
   /**
    * Stays null until connect or setConnection stores one; isClosed and refreshErrors treat null
    * as no connection.
    */
   private Connection connection = null;
   /**
    * Static, so it is shared by every instance: an error caught on one connection shows up in
    * refreshErrors on another, and connect clears it for all of them.
    */
   private static SQLException lastError = null;

   public void setConnection(Connection conn) {
      this.connection=conn;
   }

   public Connection getConnection() {
      return connection;
   }

   public void setLastError(SQLException err) {
      lastError = err;
   }

   /**
    * Returns a SqlStatement, so cursors from this connection do not go through the remote path.
    */
   public SqlCursor createStatement(String s)
   {
      return new SqlStatement(s);
   }

   /**
    * Returns false at once for a null driver name. A missing driver class is shown to the user
    * right away, while a SQLException during connection is only stored in lastError. Of the
    * arguments, only url, login, mdp and driverClassName are read.
    */
   public boolean connect(String url, String login, String mdp, String boutils, String boutilsMDP, String driverClassName, String driverParams) {
      // init
      lastError = null; 
      if (driverClassName == null) 
         return false;

      // chargement de la classe
      try 
      {
         // Loading and initialising the driver class lets a JDBC driver register itself with
         // DriverManager before getConnection is called.
         Class.forName(driverClassName);
      } 
      catch(NoClassDefFoundError e) 
      {
         WDAPIJava.afficherErreur(WDMSG.formatMessage(strings[10], WDMSG.getMessage(strings[11])) + "\n" + WDMSG.formatMessage(strings[9], driverClassName));
         return false; 
      } 
      catch (ClassNotFoundException e) 
      { 
         WDAPIJava.afficherErreur(WDMSG.formatMessage(strings[10], WDMSG.getMessage(strings[11])) + "\n" + WDMSG.formatMessage(strings[9], driverClassName));
         return false; 
      }

      // connexion
      try 
      {
         setConnection(DriverManager.getConnection (url, login, mdp));
         // Returns true even if no connection object came back; Base is set only when one did.
         if (connection != null) {
            WDAPISQL.Base.setValeur(connection.getMetaData().getDatabaseProductName ());
         }
         return true;

      } 
      catch (SQLException se) 
      {
         // The caller sees only false here; the details reach WDAPISQL when refreshErrors is next
         // called.
         lastError = se;
         return false;
      }
      catch (Exception e) 
      {
         WDAPIJava.afficherErreur(WDMSG.formatMessage(strings[10], WDMSG.getMessage(strings[11])) + "\n" + WDMSG.getErrorText(strings[12]));
         return false;
      } 
   }

   /**
    * A SQLException while checking is recorded, and the connection is then reported as closed.
    */
   public boolean isClosed() {
      if (connection == null) {
         return true;
      }
      try {
         return connection.isClosed();
      }
      catch (SQLException e) {
         lastError = e;
         return true;
      }
   }

   /**
    * Precondition: a connection has been set, because it is used without a null check. A failure
    * to close is only recorded.
    */
   public void close() {
      try {
         connection.close();
      }
      catch (SQLException e) {
         lastError = e;
      }
   }

   /**
    * Builds four parts: a label line, a second label followed by strings[31], the vendor error
    * code and strings[32], a third label line, and then the driver's localized message.
    */
   public static String buildErrorMessage(SQLException e) {
      StringBuffer sb = new StringBuffer("");
      sb.append(WDMSG.getLabel(strings[34]) + "\n");
      sb.append(WDMSG.getLabel(strings[33]) + strings[31]);
      sb.append(e.getErrorCode());
      sb.append(strings[32]);
      sb.append(WDMSG.getLabel(strings[35]) + "\n");
      sb.append(e.getLocalizedMessage());
      return sb.toString();
   }

   /**
    * With no error, MesErreur is cleared and Erreur is reset to strings[4]; otherwise the vendor
    * code becomes Erreur's text. A metadata failure while refreshing Base is stored but only shown
    * on the next call.
    */
   public void refreshErrors(String sql) {
      if (lastError == null) {
         WDAPISQL.MesErreur.setValeur("");
         WDAPISQL.Erreur.setValeur(strings[4]);
      } else {
         WDAPISQL.MesErreur.setValeur(buildErrorMessage(lastError));
         WDAPISQL.Erreur.setValeur(String.valueOf(lastError.getErrorCode()));         
      }
      if (connection == null) {
         WDAPISQL.Base.setValeur("");
      } else {
         try {
            WDAPISQL.Base.setValeur(connection.getMetaData().getDatabaseProductName ());         
         }
         catch (SQLException e) {
            lastError = e;
         }
      }         
   }

   /**
    * getColumns takes tableName as a JDBC name pattern with null catalog and schema. The separator
    * goes before each row whose getRow() is above 1. On a SQLException the partial text is thrown
    * away and an empty WDChaine is returned.
    */
   public WDChaine listColumns(String tableName, boolean withTypes) {
      StringBuffer sb = new StringBuffer("");
      try {
         ResultSet rs = connection.getMetaData().getColumns(null,null,tableName,null);
         if (rs != null) {
            while (rs.next()) {
               if (rs.getRow () > 1)
                  sb.append(strings[2]);
               sb.append (rs.getString (strings[3]));
               if (withTypes)
               {
                  sb.append ('\t')
                  .append (sqlTypeName (rs.getInt (strings[1]),
                  rs.getInt (strings[0])));
               }
            }
         }   
      }
      catch (SQLException e) {
         lastError = e;
         sb = new StringBuffer("");
      }
      return new WDChaine(sb.toString());
   }

   /**
    * Maps a java.sql.Types code to a label, appending the width for character, text, date, time
    * and timestamp types: VARCHAR of width 50 gives strings[29] + "50". BIT and BOOLEAN share a
    * label, as do BLOB and LONGVARBINARY, and CHAR and VARCHAR. Any other code gives an empty
    * string.
    */
   public static String sqlTypeName(int columnType, int columnWidth) throws SQLException
   {
      switch (columnType)
      {
         case Types.BIGINT           : return strings[16];
         case Types.BINARY           : return strings[24];
         case Types.BIT              : return strings[22];
         case Types.BLOB             : return strings[25];
         case Types.BOOLEAN          : return strings[22];
         case Types.CHAR             : return strings[29] + columnWidth;
         case Types.CLOB             : return strings[15] + columnWidth;
         case Types.DATE             : return strings[21] + columnWidth;
         case Types.DECIMAL          : return strings[23];
         case Types.DOUBLE           : return strings[28];
         case Types.FLOAT            : return strings[26];
         case Types.INTEGER          : return strings[14];
         case Types.LONGVARBINARY    : return strings[25];
         case Types.LONGVARCHAR      : return strings[15] + columnWidth;
         case Types.NUMERIC          : return strings[19];
         case Types.REAL             : return strings[20];
         case Types.SMALLINT         : return strings[30];
         case Types.TIME             : return strings[27] + columnWidth;
         case Types.TIMESTAMP        : return strings[18] + columnWidth;
         case Types.TINYINT          : return strings[17];
         case Types.VARCHAR          : return strings[29] + columnWidth;
         case Types.VARBINARY        : return strings[13];
         default                     : return "";
      }  
   }

   /**
    * When filterByType is set, a row is kept only if its type column, strings[6], equals
    * strings[7] or strings[5]; withTypes adds that type after a tab.
    */
   public WDChaine listTables(boolean withTypes, boolean filterByType)
   {
      StringBuffer sb = new StringBuffer("");
      try {
         Connection conn  = getConnection();
         ResultSet rs = conn.getMetaData().getTables(null,null,"", null);
         if (rs != null) {
            while (rs.next()) {
               if (!filterByType || rs.getString (strings[6]).equals(strings[7]) || rs.getString (strings[6]).equals(strings[5]))
               {
                  if (rs.getRow () > 1)
                     sb.append(strings[2]);
                  sb.append (rs.getString (strings[8]));
                  if (withTypes)
                  {
                     sb.append ('\t')
                     .append (rs.getString (strings[6]));
                  }
               }
            }
         }      
      }
      catch (SQLException e) {
         lastError = e;
         sb = new StringBuffer("");
      }
      return new WDChaine(sb.toString());
   }

   /**
    * 1 turns auto-commit off to begin a transaction. 2 turns it back on, which under JDBC commits
    * any open transaction. 3 rolls back and leaves auto-commit off. Any other value does nothing
    * and returns true.
    */
   public boolean controlTransaction(int startCommitRollback) {
      boolean ok = true;
      try 
      {
         if (startCommitRollback == 1)          // start transaction
            getConnection().setAutoCommit (false);        
         else if (startCommitRollback == 2)     // commit
            getConnection().setAutoCommit (true);
         else if (startCommitRollback == 3)     // rollback
            getConnection().rollback();
      }
      catch (SQLException e) {
         ok = false;
         lastError = e;
      }
      return ok;
   }
   
     private static char[] scramble(String in) {
      char[] crypt = in.toCharArray();
      if (crypt.length < 2)  // single-character strings get an extra XOR
         crypt[0] ^= 20;
      return crypt;
   }
   
   /**
    * Same in-place XOR by pos % 5 as in RmiSqlCursor, with this class's own masks (remainder 4
    * keeps 20).
    */
   private static String unscramble(char[] out) {
      int LG = out.length;
      for (int pos = 0 ; pos < LG ; pos++) {
         int mod = pos % 5;
         int mask = 20;
         switch (mod) {
            case 0 : mask = 19; break;
            case 1 : mask = 42; break;
            case 2 : mask = 108; break;
            case 3 : mask = 85; break;
         }
         out[pos] ^= (char)(mask);
      }
      return (new String(out)).intern();
   }   

};
