package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.base.WDSpecificException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface RMI d'invocation vers les appels bas niveau (de HF)
 */
public interface IWDHF_RMI extends Remote
{
  //-----------------------------------------------------------------------
  // Info générale
  //-----------------------------------------------------------------------

  /**
   * Appel HF : Initialisation de HF
   * @throws WDFrameworkException
   */
  public boolean bInitWDHF() throws RemoteException,WDFrameworkException;

  /**
   * Appel HF : Déchargement de HF
   * @throws WDFrameworkException
   */
  public boolean bUnloadWDHF() throws RemoteException,WDFrameworkException;

  //-----------------------------------------------------------------------
  // Connexion et transactions
  //-----------------------------------------------------------------------

  /**
   * Appel HF : Connexion à une base (SQLConnecte)
   * @throws WDSpecificException
   */
  public int nSQLConnecte(String IP_serveur,String base,String user,String mdp,String paramsSGBD,String paramsMt,String paramsGenaSGBD) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Déconnexion d'une base (SQLDeconnecte)
   * @throws WDSpecificException
   */
  public void SQLDeconnecte() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Execution d'une transaction (sqlTransaction)
   * @throws WDSpecificException
   */
  public boolean sqlTransaction(int etatDemande) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Informations générales (sqlInfoGene)
   * @throws WDSpecificException
   */
  public void sqlInfoGene(String result) throws RemoteException,WDSpecificException;

  //-----------------------------------------------------------------------
  // Requêtes
  //-----------------------------------------------------------------------

  /**
   * Appel HF : Détermine la liste des tables d'une base de données (sqlListeTable)
   * @throws WDSpecificException
   */
  public String sqlListeTable(boolean systeme,boolean vue) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Détermine les colonnes d'une table ou d'une vue (sqlColonne)
   * @throws WDSpecificException
   */
  public String sqlColonne(String nomTable,boolean infos) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Détermine les colonnes d'une table ou d'une vue (sqlColonne)
   * @throws WDSpecificException
   */
  public String sqlColonne(int nomTable,String infos,boolean systeme) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Avance le curseur d'une ligne (SQLAvance)
   * @throws WDSpecificException
   */
  public int SQLAvance(String nomcurseur) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Avance le curseur d'une ligne (SQLSuivant)
   * @throws WDSpecificException
   */
  public void SQLSuivant(String nomcurseur) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Recule le curseur d'une ligne (SQLPrecedent)
   * @throws WDSpecificException
   */
  public void SQLPrecedent(String nomcurseur) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Récupère une colonne par son numéro (SQLLitCol)
   * @throws WDSpecificException
   */
  public String SQLLitCol(String nomcurseur,int numColonne) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Récupère une colonne par son numéro (SQLCol)
   * @throws WDSpecificException
   */
  public String SQLCol(String nomcurseur,int numColonne) throws RemoteException,WDSpecificException;

  /**
  * Appel HF : Récupère un memo à partir d'une colonne (SQLLitMemo)
  * @throws WDSpecificException
  */
  public byte[] SQLLitMemo(String nomcurseur,int numColonne) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Récupère un memo texte à partir d'une colonne (SQLLitMemoTexte)
   * @throws WDSpecificException
   */
  public String SQLLitMemoTexte(String nomcurseur,int numColonne) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Base de données en cours (SQLBase)
   * @throws WDSpecificException
   */
  public String getSQLBase() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Connexion en cours (SQLConnexion)
   * @throws WDSpecificException
   */
  public int getSQLConnexion() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : En cours (SQLEnCours)
   * @throws WDSpecificException
   */
  public int getSQLEnCours() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : En dehors (SQLEnDehors)
   * @throws WDSpecificException
   */
  public boolean getSQLEnDehors() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Erreur (SQLErreur)
   * @throws WDSpecificException
   */
  public String getSQLErreur() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Message d'erreur (SQLMesErreur)
   * @throws WDSpecificException
   */
  public String getSQLMesErreur() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Nb colonnes (SQLNbCol)
   * @throws WDSpecificException
   */
  public int getSQLNbCol() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Nb lignes (SQLNbLig)
   * @throws WDSpecificException
   */
  public int getSQLNbLig() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Récupération en cours (SQLRecupEnCours)
   * @throws WDSpecificException
   */
  public boolean getSQLRecupEnCours() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Requete (SQLRequete)
   * @throws WDSpecificException
   */
  public int getSQLRequete() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Titre des colonnes (SQLTitreCol)
   * @throws WDSpecificException
   */
  public String[] getSQLTitreCol() throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Exécute une requete (SQLExec)
   * @throws WDSpecificException
   */
  public int SQLExec(String nomcurseur,String requete) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Ferme une requete (SQLFerme)
   * @throws WDSpecificException
   */
  public void SQLFerme(String nomcurseur) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Premier (SQLPremier)
   * @throws WDSpecificException
   */
  public void SQLPremier(String nomcurseur,int bCharger) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Dernier (SQLDernier)
   * @throws WDSpecificException
   */
  public void SQLDernier(String nomcurseur) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Modification d'une colonne de la ligne courante (SQLModifie)
   * @throws WDSpecificException
   */
  public void SQLModifie(String nomcurseur,int numColonne,String NouvValeur) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Positionne sur une ligne de la requete (SQLPositionne)
   * @throws WDSpecificException
   */
  public void SQLPositionne(String nomcurseur,int numLigne) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : HPasse
   * @throws WDSpecificException
   */
  public boolean HPasse(String cle) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : HPasse avec action
   * @throws WDSpecificException
   */
  public boolean HPasse(String clef,String action) throws RemoteException,WDSpecificException;

  /**
   * Appel HF : Changement de répertoire (HChangeRep)
   * @throws WDSpecificException
   */
  public boolean HChangeRep(String REPcb,String cptLoc) throws RemoteException,WDSpecificException;
}
