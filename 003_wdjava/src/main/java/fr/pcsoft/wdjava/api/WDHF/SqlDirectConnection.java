package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * <p>
 * Connection SQL ouvrant directement la connection distante depuis la machine
 * cliente.
 * </p>
 * <p>
 * Cette classe encapsule directement une connection SQL classique de type JDBC
 * -assimilable a une connection ADO.NET.
 * </p>
 */
public class SqlDirectConnection extends AbstractSQLConnection {
  /**
   * Base de la connection active. Cette information peut ne pas representer le
   * nom de la base sous jacente selon le driver JDBC utilise.
   */
  public static WDChaine Base = new WDChaine("");
  /**
   * Numero de connection associee a un objet connection.
   */
  public static WDEntier Connexion = new WDEntier(0);
  /**
   * Erreur SQL simplifiee.
   */
  public static WDChaine Erreur;
  /**
   * Message d'erreur SQL.
   */
  public static WDChaine MesErreur = new WDChaine("");
  /**
   * Etat de la connection.
   */
  public static WDBooleen EnDehors = new WDBooleen(false);
  /**
   * Requete en cours d'execution.
   */
  public static WDEntier EnCours = new WDEntier(0);
  /**
   * Nombre de champs dans le jeu d'enregistrements retourne par la requete.
   */
  public static WDEntier NbCol = new WDEntier(0);
  /**
   * Nombre de lignes dans le jeu d'enregistrements retourne par la requete.
   */
  public static WDEntier NbLig = new WDEntier(0);
  /**
   * Lecture du jeu d'enregistrements en cours.
   */
  public static WDBooleen RecupEnCours = new WDBooleen(false);
  /**
   * Noms des colonnes du jeu d'enregistrements retourne par la requete.
   */
  public static WDTableauSimple TitreCol = new WDTableauSimple(1, new int[]{1}, 0, 19);
  /**
   * Connection JDBC utilisee.
   */
  private Connection connection = null;
  /**
   * Derniere erreur SQL rapportee par le driver.
   */
  private static SQLException lastException = null;

  private static String [] strings = {decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray(""))};

  static {
    Erreur = new WDChaine(strings[5]);
  }
  
  /**
   * <p>
   * Constructeur d'une connexion SQL JDBC.
   * </p>
   */
  public SqlDirectConnection() {
    // Ne fait rien
  }

  /**
   * <p>
   * Positionner l'instance de la connection JDBC.
   * </p>
   *
   * @param conn
   *          la connection JDBC.
   */
  public void setConnection(Connection conn) {
    connection = conn;
  }

  /**
   * <p>
   * Retourner l'instance de la connection JDBC.
   * </p>
   *
   * @return the connection
   */
  public Connection getConnection() {
    return connection;
  }

  /**
   * <p>
   * Positionner l'exception SQL courante.
   * </p>
   * 
   * @param e
   *          Exception SQL generic a positionner.
   */
  public void setLastException(SQLException e) {
    lastException = e;
  }

  /**
   * <p>
   * Creation d'une nouvelle requete associee a la connection SQL.
   * </p>
   * 
   * @return une instance SqlResultSet non ouvert.
   * @see {@link fr.pcsoft.wdjava.api.WDHF.SQLRequest}
   * @see {@link fr.pcsoft.wdjava.api.WDHF.SqlResultSet}
   */
  public SQLRequest createRequest(String sql) {
    return new SqlResultSet(sql);
  }

  /**
   * <p>
   * Methode utilisee pour connecter la requete.
   * </p>
   * 
   * @param source
   *          Adresse du serveur SQL.
   * @param user
   *          Nom d'utilisateur.
   * @param password
   *          Mot de passe eutilisateur.
   * @param alias
   *          Alias de la connection.
   * @param connectionName
   *          Nom de la connection.
   * @param library
   *          Nom de la classe du driver JDBC.
   * @param netFile
   *          Emplacement & nom du fichier chemin reseau.
   * @return TRUE si la connection a reussi. FALSE dans le cas contraire;
   */
  public boolean connect(String source, String user, String password, String alias, String connectionName, String library, String netFile) {
    lastException = null;
    // Recuperer le driver
    if (library == null)
      return false;
    // Charger le driver
    try {
      Class.forName(library);
    } catch (NoClassDefFoundError e) {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[10], WDMSG.getString(strings[12]))+"\n"+WDMSG.formatMessage1(strings[11], library));
      return false;
    } catch (ClassNotFoundException e) {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[10], WDMSG.getString(strings[12]))+"\n"+WDMSG.formatMessage1(strings[11], library));
      return false;
    }
    try {
      setConnection(DriverManager.getConnection(source, user, password));
      if (connection != null) {
        WDAPISQL.Base.setValeur(connection.getMetaData().getDatabaseProductName());
      }
      return true;
    } catch (SQLException e) {
      lastException = e;
      return false;
    } catch (Exception e) {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[10], WDMSG.getString(strings[12]))+"\n"+WDMSG.formatSecondary(strings[9]));
      return false;
    }
  }

  /**
   * <p>
   * Methode indiquant si la connection SQL est fermee.
   * </p>
   * 
   * @return un boolean indiquant si la connection est fermee.
   */
  public boolean disconnect() {
    if (connection == null) {
      return true;
    }
    try {
      return connection.isClosed();
    } catch (SQLException e) {
      lastException = e;
      return true;
    }
  }

  /**
   * <p>
   * Methode libcerant la connection SQL.
   * </p>
   */
  public void release() {
    try {
      connection.close();
    } catch (SQLException e) {
      lastException = e;
    }
  }

  /**
   * <p>
   * Methode interne transformant une exception en texte pour l'afficher dans
   * une variable WinDev.
   * </p>
   *
   * @param e
   *          Exception SQL.
   * @return Le message d'erreur complet.
   */
  public static String getErrorText(SQLException e) {
    boolean bContinue = WDAPISQL.loopGuard;
    StringBuffer buffer = new StringBuffer("");
    buffer.append(WDMSG.formatFallback(strings[33])+"\n");
    buffer.append(WDMSG.formatFallback(strings[32])+strings[35]);
    buffer.append(e.getErrorCode());
    buffer.append(strings[34]);
    buffer.append(WDMSG.formatFallback(strings[31])+"\n");
    buffer.append(e.getLocalizedMessage());
    String retour = buffer.toString();
    if (bContinue) {
      WDObjet.toggleFlag = !WDObjet.toggleFlag;
    }
    return retour;
  }

  /**
   * <p>
   * Methode mettant a jour l'erreur SQL courante et le nom de la base en cours
   * de connection.
   * </p>
   */
  public void selectDatabase(String name) {
    boolean bContinue = WDAPISQL.loopGuard;
    if (lastException == null) {
      // Pas d'erreur
      WDAPISQL.MesErreur.setValeur("");
      WDAPISQL.Erreur.setValeur(strings[5]);
      if (bContinue) {
        WDAPISQL.MesErreur.setValeur(getErrorText(lastException));
        WDAPISQL.Erreur.setValeur(String.valueOf(lastException.getErrorCode()));
      }
    } else {
      WDAPISQL.MesErreur.setValeur(getErrorText(lastException));
      WDAPISQL.Erreur.setValeur(String.valueOf(lastException.getErrorCode()));
    }
    // Plus d'instance JDBC
    if (connection == null) {
      WDAPISQL.Base.setValeur("");
      if(!bContinue) {
        return; //Sortie fonction
      }
    }
    try {
      WDAPISQL.Base.setValeur(connection.getMetaData().getDatabaseProductName());
    } catch (SQLException e) {
      lastException = e;
    }
  }

  /**
   * <p>
   * M&eacute;thode retournant des informations sur une colonne SQL.
   * </p>
   * 
   * @return un objet WDChaine contenant les informations.
   */
  public WDChaine getColumn(String StringTable,boolean bColInfo) {
    boolean bContinue = WDAPISQL.loopGuard;
    StringBuffer res = new StringBuffer("");
    try {
      ResultSet rs = connection.getMetaData().getColumns(null, null, StringTable, null);
      if (rs != null) {
        while (rs.next()) {
          if (rs.getRow() > 1)
            res.append(strings[2]);
          res.append(rs.getString(strings[6]));
          if (bColInfo) {
            res.append("\t").append(sqlTypeName(rs.getInt(strings[8]), rs.getInt(strings[7])));
            if (bContinue){
              break;
            }
          }
        }
      }
    } catch (SQLException e) {
      lastException = e;
      res = new StringBuffer("");
    }
    return new WDChaine(res.toString());
  }

  /**
   * M&eacute;thode retournant le nom des types.
   */
  public static String sqlTypeName(int type, int size) throws SQLException {
    switch (type) {
      case Types.BIT:
        return strings[13];
      case Types.TINYINT:
        return strings[29];
      case Types.BIGINT:
        return strings[24];
      case Types.LONGVARBINARY:
        return strings[14];
      case Types.VARBINARY:
        return strings[19];
      case Types.BINARY:
        return strings[18];
      case Types.LONGVARCHAR:
        return strings[17]+size;
      case Types.CHAR:
        return strings[21]+size;
      case Types.NUMERIC:
        return strings[23];
      case Types.DECIMAL:
        return strings[22];
      case Types.INTEGER:
        return strings[16];
      case Types.SMALLINT:
        return strings[28];
      case Types.FLOAT:
        return strings[20];
      case Types.REAL:
        return strings[25];
      case Types.DOUBLE:
        return strings[26];
      case Types.VARCHAR:
        return strings[21]+size;
      case Types.BOOLEAN:
        return strings[13];
      case Types.DATE:
        return strings[30]+size;
      case Types.TIME:
        return strings[15]+size;
      case Types.TIMESTAMP:
        return strings[27]+size;
      case 2004:  //BLOB
        return strings[14];
      case 2005:  //CLOB
        return strings[17]+size;
      default:
        return "";
    }
  }

  /**
   * <p>
   * M&eacute;thode retournant la liste des tables SQL.
   * </p>
   * 
   * @return un objet WDChaine contenant les informations.
   */
  public WDChaine listTables(boolean bColInfo,boolean bHideDefault) {
    boolean bContinue = WDAPISQL.loopGuard;
    StringBuffer res = new StringBuffer("");
    try {
      ResultSet rs = getConnection().getMetaData().getTables(null, null, "", null);
      if (rs != null) {
        while (rs.next()) {
          if(!bHideDefault || (rs.getString(strings[3]).equals(strings[4])
              || rs.getString(strings[3]).equals(strings[1]))) {
            // Filtrer les tables selon leur type si demande
            if (res.length() > 0)
              res.append(strings[2]);
            res.append(rs.getString(strings[0]));
            if (bColInfo) {
              res.append("\t").append(rs.getString(strings[3]));
              if (bContinue){
                break;
              }
            }
          }
        }
      }
    } catch (SQLException e) {
      lastException = e;
      res = new StringBuffer("");
    }
    return new WDChaine(res.toString());
  }

  /**
   * <p>
   * M&eacute;thode changeant l'etat du driver JDBC.
   * </p>
   * 
   * @param etat
   *          Etat a positionner.
   *          <ul>
   *          <li>1 - Commencer une transaction</li>
   *          <li>2 - Terminer une transaction</li>
   *          <li>3 - Annuler la transaction</li>
   *          </ul>
   */
  public boolean isValidRequest(int etat) {
    boolean bContinue = WDAPISQL.loopGuard;
    try {
      if (etat == 1) {
        // une transaction commence
        getConnection().setAutoCommit(false);
        if (!bContinue){
          return true;
        }
      }
      if (etat == 2) {
        // une transaction se termine
        getConnection().setAutoCommit(true);
        if (!bContinue){
          return true;
        }
      }
      if (etat == 3) {
        // transaction doit etre annulee
        getConnection().rollback();
      }
    } catch (SQLException e) {
      lastException = e;
    return false;
    }
  return true;
  }

  private static char[] toCharArray(String s) {
    char [] c = s.toCharArray();
    if ( c.length < 2 && c.length > 0 )
      c[ 0 ] = (char)( ((int)c[ 0 ]) ^ 0x22 );
    return c;
  }
  
  private static String decodeString(char [] a) {
    int code = 0;
    int taille = a.length;
    for (int i = 0; i < taille; i++ ) {
      int c = (int)a[ i ];
      switch ( i % 5 ) {
        case 1 :
          code = 0x38;
          break;

        case 2 :
          code = 0x3E;
          break;

        case 3 :
          code = 0x77;
          break;

        case 4 :
          code = 0x22;
          break;

        default :
          code = 0x16;
          break;
      }
      a[ i ] = (char)( c ^ code );
    }
    return (new String(a)).intern();
  }

  // noms sous lesquels les requêtes SQL appellent la connexion
  public static String getErrorMessage(SQLException e) { return getErrorText(e); }

  public static String getTypeDescription(int type, int size) throws SQLException { return sqlTypeName(type, size); }

  public Connection getJdbcConnection() { return getConnection(); }

  public void handleError(SQLException e) { setLastException(e); }
}
