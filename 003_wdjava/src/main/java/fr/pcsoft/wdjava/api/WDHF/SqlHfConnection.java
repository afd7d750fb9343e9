package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.base.WDSpecificException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.rmi.RemoteException;

/**
 * <p>
 * Connection SQL client-serveur/HF.
 * </p>
 * <p>
 * Cette classe encapsule une connection SQL de type client-serveur/HF a travers
 * l'interface RMI du serveur.
 * </p>
 */
public class SqlHfConnection extends AbstractSQLConnection {
  /**
   * Reference distante vers le serveur
   */
  protected IWDHF_RMI remote;
  /**
   * ID de la connection RMI edistante
   */
  protected int       connectionId;

  private static String [] strings = {decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray(""))};
  
  /**
   * <p>
   * Contructeur d'une connection client-serveur/HF.
   * </p>
   * 
   */
  public SqlHfConnection() {
    // On ne fait rien de particulier.
  }

  /**
   * <p>
   * Contructeur d'une connection client-serveur/HF.
   * </p>
   *
   * @param instance
   *          Une reference sur une connection RMI distante.
   */
  public SqlHfConnection(IWDHF_RMI instance) {
    remote = instance;
  }

  /**
   * <p>
   * Retourne l'instance de la connection RMI distante.
   * </p>
   *
   * @return un reference RMI distante.
   */
  public IWDHF_RMI getRemote() {
    return remote;
  }

  /**
   * <p>
   * Creer une requete SQL pour cette connection SQL.
   * </p>
   * 
   * @return un instance de la classe SQLRequest
   * @see SQLRequest
   */
  public SQLRequest createRequest(String sql) {
    return new RemoteSqlCursor(sql,remote);
  }

  /**
   * <p>
   * Methode connectant la connection SQL client-serveur/HF.
   * </p>
   * 
   * @return un boolean indiquant si l'operation de connection a reussi ou non.
   */
  public boolean connect(String source, String user, String password,
      String alias, String connectionName, String library, String netFile) {
    try {
      connectionId = remote.nSQLConnecte(source, user, password, alias,
          connectionName, library, netFile);
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[4]), e);
      connectionId = 0;
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
      connectionId = 0;
    }
    return connectionId != 0;
  }

  /**
   * <p>
   * Methode indiquant si la connection SQL client-serveur/HF est fermee.
   * </p>
   * 
   * @return un boolean indiquant si la connection est fermee.
   */
  public boolean disconnect() {
    return connectionId == 0;
  }

  /**
   * <p>
   * Methode liberant la connection SQL client-serveur/HF.
   * </p>
   */
  public void release() {
    try {
      remote.SQLDeconnecte();
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[7]), e);
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
    }
    connectionId = 0;
  }

  /**
   * <p>
   * Methode recuperant les informations generales de la connection SQL
   * depuis le serveur distant.
   * </p>
   */
  public void selectDatabase(String name) {
    try {
      remote.sqlInfoGene(name);
      WDAPISQL.Base.setValeur(remote.getSQLBase());
      WDAPISQL.Erreur.setValeur(remote.getSQLErreur());
      WDAPISQL.MesErreur.setValeur(remote.getSQLMesErreur());
      WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
      WDAPISQL.NbCol.setValeur(remote.getSQLNbCol());
      WDAPISQL.NbLig.setValeur(remote.getSQLNbLig());
      WDAPISQL.RecupEnCours.setValeur(remote.getSQLRecupEnCours());
      // Recuperer les titres
      String[] titres = remote.getSQLTitreCol();
      int nbCols = WDAPISQL.NbCol.getInt();
      WDAPISQL.TitreCol = new WDTableauSimple(1, new int[]{nbCols}, 0, 19);
      for (int i = 0; i < nbCols; i++) {
        WDAPISQL.TitreCol.get(i + 1).setValeur(titres[i]);
        if (WDAPISQL.loopGuard) {
          break;
        }
      }
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[5]), e);
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
    }
  }

  /**
   * <p>
   * M&eacute;thode retournant des informations sur une colonne SQL.
   * </p>
   * 
   * @return un objet WDChaine contenant les informations.
   */
  public WDChaine getColumn(String tableName,boolean bWithType) {
    String libelle;
    try {
      libelle = remote.sqlColonne(connectionId,tableName,bWithType);
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[2]), e);
      libelle = "";
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
      libelle = "";
    }
    return new WDChaine(libelle);
  }

  /**
   * <p>
   * M&eacute;thode retournant la liste des tableSQL.
   * </p>
   * 
   * @return un objet WDChaine contenant la liste des tables sql.
   */
  public WDChaine listTables(boolean bWithType,boolean bHideSystem) {
    String libelle;
    try {
      libelle = remote.sqlListeTable(bWithType, bHideSystem);
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[0]), e);
      libelle = "";
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
      libelle = "";
    }
    return new WDChaine(libelle);
  }

  /**
   * <p>
   * Methode placant la connection SQL dans un certain etat en fonction du flag
   * passe en parametre.
   * </p>
   * 
   * @param flag Operation de transaction a effectuer.
   */
  public boolean isValidRequest(int flag) {
    try {
      return remote.sqlTransaction(flag);
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[1]), e);
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
    }
    return false;
  }

  /**
   * <p>
   * Methode appelant HPasse sur le serveur distant.
   * </p>
   * 
   * @return un WDBooleen indiquant le resultat de l'operation.
   */
  public WDBooleen isFeatureSupported(String feature) {
    try {
      return new WDBooleen(remote.HPasse(feature));
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[3]), e);
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
    }
    return new WDBooleen(false);
  }

  /**
   * <p>
   * Methode appelant HPasse avec deux parametres sur le serveur distant.
   * </p>
   * 
   * @return un WDBooleen indiquant le resultat de l'operation.
   */
  public WDBooleen isOptionSupported(String option, String arg) {
    try {
      return new WDBooleen(remote.HPasse(option, arg));
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[3]), e);
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
    }
    return new WDBooleen(false);
  }

  /**
   * <p>
   * Methode appelant HChangeRep sur le serveur distant.
   * </p>
   * 
   * @return un WDBooleen indiquant le resultat de l'operation.
   */
  public WDBooleen isPairSupported(String option, String arg) {
    try {
      return new WDBooleen(remote.HChangeRep(option, arg));
    } catch (RemoteException e) {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[6]), e);
    } catch (WDSpecificException e) {
      WDAPISQL.reportError(e);
    }
    return new WDBooleen(false);
  }

  /**
   * Decodage des messages
   */
  private static char[] toCharArray(String s) {
    char [] c = s.toCharArray();
    if ( c.length < 2 && c.length > 0 )
      c[ 0 ] = (char)( ((int)c[ 0 ]) ^ 0x55 );
    return c;
  }
  
  private static String decodeString(char [] a) {
    int code = 0;
    int taille = a.length;
    for (int i = 0; i < taille; i++ ) {
      int c = (int)a[ i ];
      switch ( i % 5 ) {
        case 1 :
          code = 0x3B;
          break;

        case 2 :
          code = 0x06;
          break;

        case 3 :
          code = 0x13;
          break;

        case 4 :
          code = 0x55;
          break;

        default :
          code = 0x05;
          break;
      }
      a[ i ] = (char)( c ^ code );
    }
    return (new String(a)).intern();
  }
  
}
