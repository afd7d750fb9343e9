package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugAssert;

/**
 * Connection information.
 */
public class HfConnexionInfo implements SqlDialect, Cloneable {
   private int type = 0;
   private String name = "", path = "";
   private int port = 0;
   private String user = "", password = "", context = "", options = "", extra = "";
   private static final String logTag = decodeString(prepareChars(""));

   /**
    * Default constructor.
    *
    * @param type     type of target DBMS.
    * @param name     name of the connection.
    * @param port     port number of remote DBMS
    * @param path     address of server or directory for file database.
    * @param user     username for connection.
    * @param password password of the connection.
    * @param options  connection options.
    * @param extra    additional connection information.
    */
   public HfConnexionInfo(int type, String name, int port, String path, String user, String password, String options, String extra) {
      this.type = type;
      this.name = name;
      this.path = path;
      this.port = port;
      this.user = user;
      this.password = password;
      this.options = options;
      this.extra = extra;
      this.context = WDAppelContexte.getContexte().getContextName();
   }

   /**
    * Simple constructor for a connection.
    *
    * @param type type of target DBMS.
    * @param name name of the connection.
    * @param user username for connection.
    */
   public HfConnexionInfo(int type, String name, String user) {
      this.type = type;
      this.name = name;
      this.user = user;
      this.context = WDAppelContexte.getContexte().getContextName();
   }

   /** Clears the text fields of the connection. */
   public void clearSecrets() {
      name = null;
      path = null;
      user = null;
      password = null;
      context = null;
      options = null;
      extra = null;
   }

   /** Nom de la connexion. */
   public String getName() {
      return name;
   }

   /** Adresse de la ressource locale ou distante de base de données. */
   public String getPath() {
      return path;
   }

   /** Port de connexion au serveur distant. */
   public int getPort() {
      return port;
   }

   /** The connection user name. */
   public String getUser() {
      return user;
   }

   /** Mot de passe de connexion. */
   public String getPassword() {
      return password;
   }

   /** Contexte de la connexion. */
   public String getContext() {
      return context;
   }

   /** The connection type. */
   public int getType() {
      return type;
   }

   public String getOptions() {
      return options;
   }

   public String getExtra() {
      return extra;
   }

   /**
    * Simple shallow copy.
    */
   public HfConnexionInfo copy() {
      try {
         return (HfConnexionInfo) super.clone();
      } catch (CloneNotSupportedException e) {
         DebugAssert.logError(logTag, e);
      }
      return this;
   }

   private static char[] prepareChars(String src) {
      final var chars = src.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x43;
      }
      return chars;
   }

   private static String decodeString(final char[] chars) {
      char key;
      for (int i = 0, np = chars.length; i < np; i++) {
         key = switch (i % 5) {
            case 0 -> 0x6b;
            case 1 -> 0x7d;
            case 2 -> 0x23;
            case 3 -> 0x61;
            default -> 0x43;
         };
         chars[i] ^= key;
      }
      return new String(chars).intern();
   }

}
