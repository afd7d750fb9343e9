/*
 * Describes one named HyperFile connection and opens or closes it by one of two routes. When
 * usesRmi holds (type 11 or TYPE_RMI), opening, closing, the open check and the driver label go to
 * the RMI server from GestionnaireHF. That route uses a connection id that getConnectionId fetches
 * lazily by connection name and closeConnection gives back. Otherwise these calls go to the
 * CurseurHF dialect chosen in the constructor. Source, user, password, base and server are plain
 * fields set by the setters and read by openConnection on the SQL route; error and label texts
 * come from the messages table, built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.jdbc.MySqlDialect;
import fr.pcsoft.wdjava.framework.hf.jdbc.AnsiSqlDialect;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.rmi.RemoteException;

public class ConnexionHF extends WDDataAccess implements HyperFileSource {
   static final byte TYPE_UNKNOWN = 0;
   static final byte TYPE_RMI = 1;
   static final byte TYPE_NATIVE = 2;
   private String connectionName = "";
   private String dataSource = "";
   private String userName = "";
   private String password = "";
   private String databaseName = "";
   /**
    * Connection type code: 3 and 6 select a SQL dialect, while 11 and TYPE_RMI select the RMI
    * route. It starts at 6 and keeps that value when the String constructor rejects its driver
    * name.
    */
   private int connectionType = 6;
   private String server = "";
   /**
    * Null for RMI connections and for type codes without a dialect; getDriver signals an error in
    * that case.
    */
   private CurseurHF driver = null;
   private boolean connected = false;
   /**
    * -1 means no RMI connection id is held; getConnectionId fills it and closeConnection resets
    * it.
    */
   private long connectionId = -1L;
   /**
    * Texts built at class load. Entries 0, 2 and 3 are the driver names the String constructor
    * matches, and entry 0 is also the RMI driver label; the other entries serve as formats or keys
    * for error and property messages.
    */
   private static String[] messages = {
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars("")),
    decodeXorString(toXoredChars(""))
   };
   /**
    * Only codes 3 and 6 get a dialect here. Any other code, including 11, leaves driver null, so
    * SQL-route calls through getDriver signal an error.
    */
   public ConnexionHF( String nom, int typeBase ) {
      connectionName = nom;
      connectionType = typeBase;
      switch( connectionType ) {
         case 3 :
            driver = new AnsiSqlDialect();
            break;
         case 6 :
            driver = new MySqlDialect();
            break;
      }
   }
   public ConnexionHF( String nom, String  typeDriver ) {
      connectionName = nom;
      // Names are compared ignoring case: the name in messages[0], written in any case, gives type
      // 11 with no dialect, so the connection takes the RMI route.
      if (typeDriver.equalsIgnoreCase(messages[2])) {
         driver = new MySqlDialect();
         connectionType = 6;
      } else if (typeDriver.equalsIgnoreCase(messages[3])) {
         driver = new AnsiSqlDialect();
         connectionType = 3;
      } else if (typeDriver.equalsIgnoreCase(messages[0])) {
         connectionType = 11;
      } else {
         // An unmatched name is reported along with the last HyperFile function name; driver stays
         // null and connectionType keeps its initial 6.
         WDAPIJava.signalerErreur(WDMSG.formaterMessage(messages[4], new StringBuffer().append(WDAPIHF.getDerniereFonctionHF()).append("\n").append(WDMSG.getMessage(messages[1])).toString()));
      }
   }
   public String getConnectionName() {
      return connectionName;
   }
   public void setDataSource( String source ) {
      dataSource = source;
   }
   public String getDataSource() {
      return dataSource;
   }
   public void setUserName( String user ) {
      userName=user;
   }
   public String getUserName() {
      return userName;
   }
   public void setPassword(String pw ) {
      password=pw;
   }
   public String getPassword() {
      return password;
   }
   public void setDatabaseName(String n ) {
      databaseName=n;
   }
   public String getDatabaseName() {
      return databaseName;
   }
   public void setServer(String s ) {
      server=s;
   }
   public String getServer() {
      return server;
   }
   public void setConnected(boolean connected) {
      this.connected = connected;
   }
   public boolean isConnected() {
      return connected;
   }
   // Informations étendues et état actif d'une connexion décrite par programmation
   private String infosEtendues = "";
   private boolean active = false;
   public void setInfosEtendues(String infos) {
      infosEtendues = infos;
   }
   public void setActive(boolean active) {
      this.active = active;
   }
   /** Connexion de l'analyse (et non décrite par programmation). */
   public boolean isInterne() {
      return !active;
   }
   /** Le pilote SQL de la connexion. */
   public RequeteHF getRequete() {
      // The cast throws ClassCastException when the dialect is not a RequeteHF.
      return (RequeteHF) getDriver();
   }
   /**
    * Permet d'ouvrir la connexion à la base de données.
    *
    * @param updateUserName non utilisé
    * @param newPassword mot de passe à utiliser à la place de celui de la connexion, ou null
    *
    * @return boolean
    */
   public boolean openConnection(boolean updateUserName, String newPassword) {
      boolean flag = false;
      if ( usesRmi() ) {
         try {
            IWDHF_RMI hf_rmi = GestionnaireHF.getInstance().getServeurRmi();
            // getConnectionId asks the server for an id on first use. When HOuvreConnexion returns
            // false, the server's error goes to traiterErreurHyperFile and false is returned.
            if (!(flag = hf_rmi.HOuvreConnexion(this.getConnectionId()))) {
               WDAPIHF.traiterErreurHyperFile(hf_rmi);
            }
         } catch (RemoteException _Rmi_Ex) {
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), _Rmi_Ex);
         } catch (WDSerializableException _PCS_Ex) {
            WDAPISQL.erreurJNI(_PCS_Ex);
         }
      } else {
         String nouveauMot;
         // A non-null newPassword is used for this call only; the stored password field is not
         // changed.
         if (newPassword != null) {
            nouveauMot = newPassword;
         } else {
            nouveauMot = password;
         }
         // A null or empty server is reported with the source, base and connection name before the
         // driver is called.
         if ((server == null) || (server.equals(""))) {
            WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formaterMessage(messages[8], dataSource , databaseName)).append("\n").append(WDMSG.formaterMessage(messages[7], connectionName , WDMSG.formaterMessage(messages[9]) , WDMSG.formaterMessage(messages[6]))).toString());
         }
         flag = getDriver().openConnection(dataSource, userName, nouveauMot, databaseName, server);
      }
      return flag;
   }
   /**
    * Permet de fermer la connexion à la base de données.
    * @return le résultat de la fermeture
    */
   public boolean closeConnection() {
      boolean flag = false;
      if (usesRmi()) {
         try {
            // Nothing is sent when no id is held, so a second close returns false without a server
            // call.
            if (connectionId != -1L) {
               IWDHF_RMI hf_rmi = GestionnaireHF.getInstance().getServeurRmi();
               if (!(flag = hf_rmi.HFermeConnexion(this.getConnectionId()))) {
                  WDAPIHF.traiterErreurHyperFile(hf_rmi);
               }

               // The id is released even when HFermeConnexion failed. Resetting to -1 makes the
               // next getConnectionId ask the server for a new id. An exception skips both steps.
               hf_rmi.libererIdConnexionHF(connectionId);
               connectionId = -1L;
            }
         } catch (RemoteException _Rmi_Ex) {
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), _Rmi_Ex);
         } catch (WDSerializableException _PCS_Ex) {
            WDAPISQL.erreurJNI(_PCS_Ex);
         }
      } else {
         flag = getDriver().closeConnection();
      }
      return flag;
   }
   /**
    * Indique si la connexion est établie.
    * <br>
    * S'il est fait appel à la version RMI de HyperFile ( {@link #usesRmi()} retourne
    * <code>true</code>), retourne <code>true</code> si un identifiant de connexion a été obtenu.
    * @see #usesRmi()
    * @return Connexion établie ?
    */
   public boolean isConnectionOpen() {
      if (usesRmi()) {
         return connectionId != -1L;
      } else {
         return getDriver().isConnectionOpen();
      }
   }
   /**
    * Indique si la version RMI de HyperFile doit être utilisée avec
    * cette connexion.
    * @return <code>true</code> si oui, <code>false</code> si
    * la version <i>classique</i> (SQL) de HyperFile est utilisée. 
    */
   public boolean usesRmi() {
      // Code 11 comes from the RMI driver name in the String constructor; TYPE_RMI is 1.
      return (connectionType == 11) || (connectionType == TYPE_RMI);
   }
   /**
    * Retourne le driver de cette connexion HyperFile.
    * Signale une erreur si aucun driver n'est défini pour cette connexion.
    * @return un driver de connexion
    */
   public CurseurHF getDriver() {
      // When no dialect was set, an error naming the connection is signalled, and null is returned
      // if signalerErreur returns.
      if (driver == null) {
         String lib = "";
         switch (connectionType) {
         case 99 :
            lib = messages[12];
            break;
         case 100 :
            lib = messages[14];
            break;
         }
         WDAPIJava.signalerErreur(WDMSG.formaterMessage(messages[13], this.getConnectionName()));
      }
      return driver;
   }
   // Inverse la chaîne puis remplace chaque caractère par son complément à 255
   private String reverseAndInvert(String source) {
      // Characters are read from the reversed copy. For example, a source with codes 97 then 98
      // gives a result with codes 157 then 158.
      StringBuffer result = new StringBuffer("");
      StringBuffer sb = new StringBuffer(source);
      sb.reverse();
      for (int i = 0; i < sb.length(); i++) {
         result.append((char) (255 - WDAPIChaine.asc(String.valueOf(sb.charAt(i))).getInt()));
      }
      return result.toString();
   }
   /**
    * Retourne le Handle de connexion
    * @return Le Handle de connexion HyperFile
    */
   public long getConnectionId() {
      // The id is requested from the RMI server by connection name only while it is -1. If the
      // request throws, the error is reported and -1 is returned.
      if (this.connectionId == -1L) {
         try {
            connectionId = GestionnaireHF.getInstance().getServeurRmi().getIdConnexionHF(connectionName);
         } catch (RemoteException _Rmi_Ex) {
            WDAPISQL.erreurRMI("", _Rmi_Ex);
         } catch (WDSerializableException _PCS_Ex) {
            WDAPISQL.erreurJNI(_PCS_Ex);
         }
      }
      return connectionId;
   }
   public WDChaine getNom() {
      // getNom, getValeur and getLibelle all wrap connectionName in a new WDChaine on each call.
      return new WDChaine(connectionName);
   }
   /**
    * Assignment is ignored; the value always reads back as the connection name.
    */
   public void setValeur( WDObjet objet ) {
   }
   public WDObjet getValeur() {
      return new WDChaine(connectionName);
   }
   public boolean isConnexion() {
      return true;
   }
   public WDObjet getElement(String id_cp) {
      // A connection has no elements, so an error is signalled and null is returned.
      WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10]));
      return null;
   }
   public void setSource(String source) {
      this.dataSource = source;
   }
   public WDChaine getSource() {
      return new WDChaine(dataSource);
   }
   public void setUtilisateur(String utilisateur) {
      this.userName = utilisateur;
   }
   public WDChaine getUtilisateur() {
      return new WDChaine(userName);
   }

   /**
    * The provider is not stored; getProvider always gives 0.
    */
   public void setProvider(int provider) {
   }
   public WDEntier getProvider() {
      return new WDEntier(0);
   }
   /**
    * Retourne le libéllé du driver.
    * @return Le libéllé du driver.
    */
   public String getDriverLabel() {
      String s = "";
      if (usesRmi()) {
         // RMI connections return the same name that the String constructor matches for type 11.
         return messages[0];
      }
      s = getDriver().getDriverLabel();
      return s;
   }
   /**
    * Retourne le libellé de la connexion.
    * @return Le libellé de la connexion.
    */
   public WDChaine getLibelle() {
      return new WDChaine(connectionName);
   }
   public void setBaseDeDonnees(String bASE) {
      this.databaseName = bASE;
   }
   public WDChaine getBaseDeDonnees() {
      return new WDChaine(databaseName);
   }
   public String getMessageAccesPropieteInterdite(String nom) {
      // Formats the denied-access message with the property name and the connection name; the read
      // variant below does the same with another format.
      return WDMSG.formaterMessage(messages[11], nom, connectionName);
   }
   
   public String getMessageLecturePropieteInterdite(String nom) {
      return WDMSG.formaterMessage(messages[5], nom, connectionName);
   }
   /**
    * Applies XOR 112 only to a one-character text; empty and longer texts pass through unchanged.
    * toCharArray returns a fresh array, so the source string is not affected.
    */
   private static char[] toXoredChars(String txt) {
      char[] xoredChars= txt.toCharArray();
      if (xoredChars.length < 2 && xoredChars.length > 0) {
         xoredChars[0] ^= 112;
      }
      return xoredChars;
   }
   /**
    * Works in place: each char is XORed with a key picked by its index modulo 5, cycling 35, 88,
    * 77, 127, 112, so index 5 uses 35 again. The result is interned, so equal texts share one
    * instance.
    */
   private static String decodeXorString(char[] s) {
      char[] xoredChars = s;
      int length = xoredChars.length;
      for (int i = 0; i < length; i++) {
         char xoreByte_ = xoredChars[i];
         switch (i % 5) {
         case 0 :
            xoredChars[i] = (char) (xoreByte_ ^ 35);
            break;
         case 1 :
            xoredChars[i] = (char) (xoreByte_ ^ 88);
            break;
         case 2 :
            xoredChars[i] = (char) (xoreByte_ ^ 77);
            break;
         case 3 :
            xoredChars[i] = (char) (xoreByte_ ^ 127);
            break;
         default :
            xoredChars[i] = (char) (xoreByte_ ^ 112);
            break;
         }
      }
      return new String(xoredChars).intern();
   }
}
