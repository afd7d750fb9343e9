/*
 * Keeps a process-wide registry of named socket connections and exposes static operations on them.
 * openConnection creates a TcpConnection, openListener creates a SecureConnection or a
 * UdpConnection, and acceptConnection stores each accepted TcpConnection under a generated 16-char
 * name. All three store through register, which creates the map lazily and notifies WDProjet the
 * first time. The other operations resolve the name through getConnection, which reports unknown
 * names through GestionErreur, and turn an IOException into a NetworkException carrying a WDMSG
 * message plus the original text. Map access happens in static synchronized methods, while option
 * and property access locks the individual connection object.
 */
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;

public class SocketManager {
   /**
    * Maps a connection name to its SocketConnection. It stays null until the first register and is
    * never reset to null, since remove only deletes entries.
    */
   private static HashMap connections = null;

   public static boolean ms_bReutilisationAdresse = true;
   public static boolean ms_bOptimiseTrameReseau = true;

   /**
    * Indexes into this table select the WDMSG message used for each error; index 9, for example,
    * is used with getMessage in sendBytes and with formatMessage in sendBytesTo.
    */
   private static String[] messageKeys = {
      /* 0 */ decode(toKeyChars("")),
      /* 1 */ decode(toKeyChars("")),
      /* 2 */ decode(toKeyChars("")),
      /* 3 */ decode(toKeyChars("")),
      /* 4 */ decode(toKeyChars("")),
      /* 5 */ decode(toKeyChars("")),
      /* 6 */ decode(toKeyChars("")),
      /* 7 */ decode(toKeyChars("")),
      /* 8 */ decode(toKeyChars("")),
      /* 9 */ decode(toKeyChars("")),
      /* 10 */ decode(toKeyChars("")),
      /* 11 */ decode(toKeyChars("")),
      /* 12 */ decode(toKeyChars("")),
      /* 13 */ decode(toKeyChars("")),
      };

   /**
    * Méthode pour l'attente de données au maximum durant un certain nombre de
    * secondes
    *
    * @param connectionName
    *           nom de la connexion
    * @param seconds
    *           secondes à patienter au maximum
    * @return true si des données sont arrivées dans le timeout imparti, false
    *         sinon
    */
   public static final boolean waitForData(String connectionName, int seconds) throws NetworkException {
      SocketConnection connection = getConnection(connectionName, true);
      try {
         // Negative waits are clamped to zero, so seconds = -3 waits 0.
         return connection.waitForData(Math.max(0, seconds));
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.formatMessage(messageKeys[7], connectionName),
               e.getMessage());
      }
   }

   public final static String acceptConnection(String connectionName) throws NetworkException {
      String acceptedConnectionName = "";
      SocketConnection connection = getConnection(connectionName, true);
      // Accepte une connexion
      try {
         TcpConnection newConnection = connection.accept();
         if (newConnection != null) {
            // The new connection gets a random 16-char name from ChaineUtil and is registered
            // before the name is returned.
            acceptedConnectionName = ChaineUtil.generateName(16);
            register(acceptedConnectionName, newConnection);
            // The name is returned only while SocketConnection.flowFlag is 0. A null result from
            // accept, or a non-zero flag, both reach the NetworkException below.
            if (SocketConnection.flowFlag == 0) {
               return acceptedConnectionName;
            }
         }
         throw new NetworkException(WDMSG.formatMessage(messageKeys[8], connectionName));
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.formatMessage(messageKeys[7], connectionName), e.getMessage());
      }
   }

   /**
    * Ouverture d'une connexion socket sur une adresse IP / un port spécifique
    *
    * @param connectionName
    *           nom de la connexion
    * @param seconds
    *           timeout de connexion
    * @throws NetworkException
    */
   public static final boolean openConnection(
         String connectionName,
         int port,
         String IP,
         int seconds) throws NetworkException {
      // These checks come before any socket is created: the name must be non-empty, the port must
      // lie in 1..65535 (0 and 70000 both fail), and the name must not already be registered.
      if (connectionName == null || connectionName.equals("")) {
         GestionErreur.raiseError(WDMSG.getMessage(messageKeys[2]));
      }
      if (port < 1 || port > 65535) {
         GestionErreur.raiseError(WDMSG.formatMessage(messageKeys[6], String.valueOf(port)));
      }
      if (isOpen(connectionName)) {
         GestionErreur.raiseError(WDMSG.formatMessage(messageKeys[3], connectionName));
      }
      try {

         // The connection is registered only after the TcpConnection constructor returns, so an
         // IOException during the connect leaves no entry behind.
         TcpConnection connection = new TcpConnection(
               port,
               IP,
               seconds);
         if (connection == null) {
            return false;
         }
         register(connectionName, connection);
         return true;
      }
      catch (IOException e) {
         String messageParam = "";
         // An UnknownHostException selects messageKeys[5], unless flowFlag is non-zero; every
         // other IOException uses messageKeys[4]. The exception's own text is kept as the details.
         if (e instanceof UnknownHostException) {
            messageParam = WDMSG.getMessage(messageKeys[5]);
            if (SocketConnection.flowFlag != 0) {
               messageParam = WDMSG.getMessage(messageKeys[4]);
            }
         }
         else {
            messageParam = WDMSG.getMessage(messageKeys[4]);
         }

         throw new NetworkException(
               messageParam,
               e.getMessage());
      }
   }

   public static final void disconnect(String connectionName) throws NetworkException {
      SocketConnection connection = getConnection(connectionName, true);

      // Ferme la connexion
      try {
         // close runs before remove, so if close throws, the name stays registered and the map
         // still holds the connection.
         connection.close();
         remove(connectionName);
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.formatMessage(messageKeys[7], connectionName),
               e.getMessage());
      }
   }

   public static final boolean isConnected(String connexionName) throws NetworkException {
      SocketConnection connection = getConnection(connexionName, true);

      // Vérifie si la connexion est ouverte
      try {
         // An IOException while checking is turned into a NetworkException rather than reported as
         // false.
         return connection.isConnected();
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.formatMessage(messageKeys[7], connexionName),
               e.getMessage());
      }
   }

   /**
    * Synchronized on the class, like register and remove, so the map cannot change during the
    * loop. Entries are closed but not removed, so isOpen still reports their names afterwards.
    */
   public static final synchronized void closeAll() {
      if (connections == null) {
         return;
      }
      // Ferme toutes les connexions
      for (UdpConnection connection : (Collection<UdpConnection>) connections.values()) {
         try {
            connection.close();
         }
         catch (Exception e) {
            // on ignore l'erreur à la fermeture
            if (SocketConnection.flowFlag == 0) {
               continue;
            }
            break;
         }
      }
   }

   public static final byte[] receiveBytes(String connectionName, boolean blocking, int timeout, int maxBytes)
         throws NetworkException {
      byte[] received = null;

      // A blocking read always gets timeout 0, since the absolute value of 0 stays 0. A
      // non-blocking read uses the absolute value, so -250 becomes 250.
      if (blocking) {
         timeout = 0;
         if (SocketConnection.flowFlag != 0) {
            timeout = Math.abs(timeout);
         }
      }
      else {
         timeout = Math.abs(timeout);
      }

      SocketConnection connection = getConnection(connectionName, true);

      // Récupère les données reçues
      try {
         received = connection.read(timeout, maxBytes);
      }
      catch (SocketTimeoutException e) {
         // aucune donnée reçue dans le timeout imparti
         return null;
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.getMessage(messageKeys[1]),
               e.getMessage());
      }

      return received;
   }

   public static final void sendBytes(String connectionName, byte[] data) throws NetworkException {
      SocketConnection co = getConnection(connectionName, true);

      // Envoi les données
      try {
         co.write(data);
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.getMessage(messageKeys[9]),
               e.getMessage());
      }
   }

   public static final void sendBytesTo(
         String connectionName,
         byte[] data,
         String remoteIP,
         int remotePort) throws NetworkException {
      SocketConnection co = getConnection(connectionName, true);

      // Envoi les données
      try {
         // The remote IP and port are handed to the connection's sendTo; unlike sendBytes, the
         // error message is formatted with the connection name.
         co.sendTo(data, remoteIP, remotePort);
      }
      catch (IOException e) {
         throw new NetworkException(
               WDMSG.formatMessage(messageKeys[9], connectionName),
               e.getMessage());
      }
   }

   public static final void setOption(String connectionName, int option, String value) {
      SocketConnection co = getConnection(connectionName, true);

      // Only options 0 to 3 are accepted.
      if (option < 0 || option > 3) {
         GestionErreur.raiseError(WDMSG.getMessage(messageKeys[0]));
      }
      // Option and value are set under the connection's lock, the same lock getProperty takes, so
      // no reader holding that lock sees one update without the other.
      synchronized (co) {
         co.setOption(option);
         co.setOptionValue(value);
      }
   }

   public static final String getProperty(String connectionName, int property) {
      SocketConnection co = getConnection(connectionName, true);
      synchronized (co) {
         // Property 1 returns the address and property 2 the port as text. A negative port yields
         // "", and any other property number is reported as an error and also yields "".
         if (property == 1) {
            return co.getAddress();
         }
         else if (property == 2) {
            int port = co.getPort();
            if (port >= 0) {
               return String.valueOf(port);
            }
            return "";
         }
         else {
            GestionErreur.raiseError(WDMSG.getMessage(messageKeys[12]));
         }
      }
      return "";
   }

   /**
    * The whole method is synchronized, so the isOpen check and register run without another
    * synchronized registry call in between.
    */
   public static final synchronized boolean openListener(
         String connectionName,
         String IP,
         int port,
         boolean diffusion) throws NetworkException {
      if (connectionName == null || connectionName.equals("")) {
         GestionErreur.raiseError(WDMSG.getMessage(messageKeys[2]));
      }
      if (port < 1 || port > 65535) {
         GestionErreur.raiseError(WDMSG.formatMessage(messageKeys[6], String.valueOf(port)));
      }
      if (isOpen(connectionName)) {
         GestionErreur.raiseError(WDMSG.formatMessage(messageKeys[3], connectionName));
      }

      // Création de la socket d'écoute
      SocketConnection connection = null;
      try {
         // diffusion selects a SecureConnection; otherwise a UdpConnection is bound to the port
         // and IP.
         if (diffusion) {
            connection = new SecureConnection(
                  port,
                  IP);
         }
         else {
            connection = new UdpConnection(port, IP);
         }
         if (connection == null) {
            return false;
         }
         register(connectionName, connection);
         return true;
      }
      catch (IOException e) {
         String strMessage = WDMSG.formatMessage(messageKeys[10], connectionName);

         // For an unknown host, a second line is appended carrying the port and IP, for example
         // "8080" and the given address.
         if (e instanceof UnknownHostException) {
            strMessage = strMessage
                  + "\n"
                  + WDMSG.formatMessage(messageKeys[11], String.valueOf(port), IP);
         }
         throw new NetworkException(strMessage, e.getMessage());
      }
   }

   public static final synchronized boolean isOpen(String connectionName) {
      // Before any register call the map is null, so every name reads as not open.
      if (connections == null)
         return false;
      return connections.containsKey(connectionName);
   }

   private static final synchronized SocketConnection getConnection(String connectionName, boolean raiseExceptionIfNotExist) {
      SocketConnection connection;
      // The lookup and the null test are combined so that a missing map and a missing name follow
      // the same path.
      if (connections != null && (connection = (SocketConnection) connections.get(connectionName)) != null) {
         return connection;
      }

      // Every caller in this class passes true; with false, an unknown name just returns null.
      if (raiseExceptionIfNotExist) {
         GestionErreur.raiseError(WDMSG.formatMessage(messageKeys[13], connectionName));
      }
      return null;
   }

   private static final synchronized void register(String connectionName, SocketConnection socketData) {
      if (connections == null) {
         // The map is created only here. Because it is never reset to null, notifSocketOuverte
         // fires once per process.
         connections = new HashMap<Object, Object>();
         WDProjet.getInstance()
               .notifSocketOuverte();
      }
      // put replaces any entry with the same name; the public open methods check isOpen first to
      // keep names unique.
      connections.put(connectionName, socketData);
   }

   public static final synchronized void remove(String connectionName) {
      if (connections != null) {
         connections.remove(connectionName);
      }
   }

   /**
    * Arrays of two or more chars pass through unchanged; a shorter one has its first char XORed
    * with 0x44.
    */
   private static char[] toKeyChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] = (char) (chars[0] ^ 0x44);
      return chars;
   }

   /**
    * Works like WDAPIFtp.decode but with its own five constants, chosen by i % 5; the result is
    * interned.
    */
   private static String decode(char[] chars) {
      for (int i = 0, m = chars.length; i < m; ++i)
         chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x02 : ((i % 5) == 1 ? 0x5F : ((i % 5) == 2 ? 0x7A
               : ((i % 5) == 3 ? 0x29 : 0x44)))));
      return (new String(chars)).intern();
   }

}
