/*
 * Implements the SqlCursor operations by forwarding each one, tagged with the cursor's query name,
 * to a remote IWDHF_RMI service. Every remote call is wrapped the same way: an RmiCallException
 * goes to WDAPISQL.erreurRMI with a per-method message from strings, and a JniCallException goes
 * to WDAPISQL.erreurJNI. Methods that return a value then fall back to 0, false or an empty
 * string. Navigation calls copy the remote out-of-range flag and current position into the shared
 * WDAPISQL.EnDehors and WDAPISQL.EnCours values. When the cursor landed on a row, they then
 * refresh the bound parameter variables. execute is what sets columnCount, which in turn bounds
 * bindParameters.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.JniCallException;
import fr.pcsoft.wdjava.framework.exception.RmiCallException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;

public class RmiSqlCursor extends SqlCursor {
   /**
    * Remote endpoint for every operation; no row data is cached here, so each read is a separate
    * remote call.
    */
   IWDHF_RMI rmi;
   /**
    * One message identifier per method, resolved through WDMSG.getMainMessage to label the RMI
    * error that method reports.
    */
   private static String[] strings;

   public RmiSqlCursor(String queryName, IWDHF_RMI rmi) {
      super(queryName);
      this.rmi = rmi;
   }

   public WDEntier advance() {
      // State 2 marks the cursor as advanced rather than positioned, so isFetched reports false
      // after this call.
      this.state = 2;
      int result = 0;

      try {
         // A failed call leaves result at 0, which the caller receives as a WDEntier of 0.
         result = this.rmi.SQLAvance(this.queryName);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[4]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      return new WDEntier(result);
   }

   public void closeCursor() {
      try {
         this.rmi.SQLFerme(this.queryName);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[9]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

   }

   public boolean execute(String query) {
      int result = 0;

      try {
         // A query equal to WDAPISQL.requeteVide is rejected before any remote call, so
         // columnCount keeps its previous value.
         if(query.equals(WDAPISQL.requeteVide)) {
            return false;
         }

         result = this.rmi.SQLExec(query, this.queryName);
         // The column count is read right after the execute so bindParameters and fillParameters
         // use the new result's width; if SQLExec throws, this line is skipped and the old count
         // stays.
         this.columnCount = this.rmi.getSQLNbCol();
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[8]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      // Any nonzero status from SQLExec counts as success; a caught exception leaves result at 0
      // and yields false.
      return result != 0;
   }

   public String getColumn(int column) {
      try {
         return this.rmi.SQLCol(this.queryName, column);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[11]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      return "";
   }

   public String getColumnText(int column) {
      try {
         return this.rmi.SQLLitCol(this.queryName, column);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[12]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      return "";
   }

   public String getMemoText(int column) {
      try {
         return this.rmi.SQLLitMemoTexte(this.queryName, column);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[1]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      return "";
   }

   public WDChaine getMemoStream(int column) {
      try {
         byte[] bytes = this.rmi.SQLLitMemo(this.queryName, column);
         // A null payload yields an empty WDChaine, the same value returned when the remote call
         // fails.
         if(bytes == null) {
            return new WDChaine("");
         }

         // Non-null bytes are wrapped in a stream so WDChaine builds its value from the raw memo
         // content.
         ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
         return new WDChaine(stream);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[7]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      return new WDChaine("");
   }

   public String getColumnName(boolean withTypes) {
      try {
         return this.rmi.sqlColonne(this.queryName, withTypes);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[3]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      return "";
   }

   public void moveFirst() {
      // moveFirst, moveLast and moveTo set state 1, which isFetched reports as true; moveNext and
      // movePrevious leave state as it was.
      this.state = 1;

      try {
         this.rmi.SQLPremier(this.queryName, -1);
         // Both globals are copied after the move so that fillParameters and SqlCursor.fillList
         // see the outcome of this call.
         WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[2]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      // If the remote call threw, EnDehors still holds the value from the previous navigation, and
      // that value decides this test.
      if(!WDAPISQL.EnDehors.getBoolean()) {
         this.fillParameters();
      }

   }

   public void moveLast() {
      this.state = 1;

      try {
         this.rmi.SQLDernier(this.queryName);
         WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[6]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      if(!WDAPISQL.EnDehors.getBoolean()) {
         this.fillParameters();
      }

   }

   public void moveNext() {
      try {
         // No state change here, so a cursor positioned by moveFirst stays marked as fetched while
         // it steps forward.
         this.rmi.SQLSuivant(this.queryName);
         WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[0]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      if(!WDAPISQL.EnDehors.getBoolean()) {
         this.fillParameters();
      }

   }

   public void movePrevious() {
      try {
         this.rmi.SQLPrecedent(this.queryName);
         WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[13]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      if(!WDAPISQL.EnDehors.getBoolean()) {
         this.fillParameters();
      }

   }

   public void moveTo(int position) {
      this.state = 1;

      try {
         this.rmi.SQLPositionne(this.queryName, position);
         WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[5]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

      if(!WDAPISQL.EnDehors.getBoolean()) {
         this.fillParameters();
      }

   }

   /**
    * Only the remote column value changes; bound parameter variables are not refreshed until the
    * next navigation.
    */
   public void setColumn(int column, String value) {
      try {
         this.rmi.SQLModifie(this.queryName, column, value);
      } catch (RmiCallException e) {
         WDAPISQL.erreurRMI(WDMSG.getMainMessage(strings[10]), e);
      } catch (JniCallException e) {
         WDAPISQL.erreurJNI(e);
      }

   }

   private static char[] unmask(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ '$');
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
            key = 17;
            break;
         case 1:
            key = 28;
            break;
         case 2:
            key = 82;
            break;
         case 3:
            key = 3;
            break;
         default:
            key = 36;
         }

         chars[i] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // Built once at class initialisation, before any instance method can index into it.
      strings = new String[]{decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask("")),
            decode(unmask("")), decode(unmask("")), decode(unmask(""))};
   }
}
