package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.base.WDSpecificException;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescription;
import fr.pcsoft.wdjava.framework.hf.rmi.WDStructureHF;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Iterator;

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

  // Appels HF des fichiers de l'analyse (accès natif local ou serveur HF distant). Sans moteur HF,
  // chaque appel signale que le moteur est absent.

  private static WDSerializableException moteurAbsent() { return new WDSerializableException("Moteur HF absent"); }
  public default boolean isDistant() throws RemoteException { return false; }
  public default boolean isErreurFatale() throws RemoteException { return false; }
  public default long enregistrerFichier(String nomFichier, WDRubriqueDescription[] rubriques) throws RemoteException { throw moteurAbsent(); }
  public default long getIdFichierHF(String nomFichier) throws RemoteException { throw moteurAbsent(); }
  public default long getIdRubriqueHF(long idFichier, String nomRubrique) throws RemoteException { throw moteurAbsent(); }
  public default long getIdConnexionHF(String nomConnexion) throws RemoteException { throw moteurAbsent(); }
  public default void libererIdFichierEtRubrique(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default void libererIdConnexionHF(long idConnexion) throws RemoteException { throw moteurAbsent(); }
  public default boolean HOuvreAnalyse(String analyse, String motDePasse) throws RemoteException { throw moteurAbsent(); }
  public default String HErreurInfo(int info) throws RemoteException { throw moteurAbsent(); }
  public default int HErreur(int info) throws RemoteException { throw moteurAbsent(); }
  public default boolean HErreurDoublon() throws RemoteException { throw moteurAbsent(); }
  public default boolean HErreurMotDePasse() throws RemoteException { throw moteurAbsent(); }
  public default boolean HErreurIntegrite() throws RemoteException { throw moteurAbsent(); }
  public default boolean HErreurBlocage() throws RemoteException { throw moteurAbsent(); }
  public default boolean HOuvreConnexion(long idConnexion) throws RemoteException { throw moteurAbsent(); }
  public default boolean HOuvreConnexion(long idConnexion, String nom, String type, String alias, String utilisateur, String motDePasse, int timeout, String base, int visible) throws RemoteException { throw moteurAbsent(); }
  public default boolean HDecritConnexion(String nom, String type, String alias, String utilisateur, String motDePasse, String proprietaire, int ouverture, String base, int timeout) throws RemoteException { throw moteurAbsent(); }
  public default boolean HFermeConnexion(long idConnexion) throws RemoteException { throw moteurAbsent(); }
  public default boolean HChangeConnexion(long idFichier, long idConnexion) throws RemoteException { throw moteurAbsent(); }
  public default boolean HChangeConnexionTous(long idConnexion) throws RemoteException { throw moteurAbsent(); }
  public default boolean HOuvre(long idFichier, String motDePasse, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HFerme(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default boolean HCreation(long idFichier, String motDePasse, String motDePasseDonnees, String repertoire, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HCreationSiInexistant(long idFichier, String motDePasse, String motDePasseDonnees, String repertoire, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HLitPremierDernier(boolean premier, long idFichier, int rubrique, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HPremierDernier(boolean premier, long idFichier, int rubrique, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HLitSuivantPrecedent(boolean suivant, long idFichier, int rubrique, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HSuivantPrecedent(boolean suivant, long idFichier, int rubrique, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HAvanceRecule(boolean avance, long idFichier, int rubrique, long nb, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HLitRecherchePremierDernier(boolean premier, long idFichier, int rubrique, String valeur, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HRecherchePremierDernier(boolean premier, long idFichier, int rubrique, String valeur, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HLitRecherchePremierDernierBin(boolean premier, long idFichier, int rubrique, byte[] valeur, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HRecherchePremierDernierBin(boolean premier, long idFichier, int rubrique, byte[] valeur, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HLit(long idFichier, long numero, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HRaz(long idFichier, int rubrique) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HRazTous(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default boolean HAnnuleRecherche(long idFichier, long idRubrique) throws RemoteException { throw moteurAbsent(); }
  public default long HNbEnr(long idFichier, int mode) throws RemoteException { throw moteurAbsent(); }
  public default long HNumEnr(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default int HSauvePosition(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default int HSauvePosition(long idFichier, long idRubrique) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HRetourPosition(long idFichier, int position, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HLiberePosition(int position) throws RemoteException { throw moteurAbsent(); }
  public default boolean HAjoute(WDStructureHF valeurs, long idFichier, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HAjouteAvecMaj(WDStructureHF valeurs, int rubrique, long idFichier, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HModifie(WDStructureHF valeurs, long idFichier, int mode) throws RemoteException { throw moteurAbsent(); }
  public default WDStructureHF HModifieAvecMaj(WDStructureHF valeurs, int rubrique, long idFichier, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HSupprime(long idFichier, long numero, int mode) throws RemoteException { throw moteurAbsent(); }
  public default String HFiltre(long idFichier, long idRubrique, WDObjet min, WDObjet max, String filtre) throws RemoteException { throw moteurAbsent(); }
  public default String HFiltre(long idFichier, String filtre) throws RemoteException { throw moteurAbsent(); }
  public default String HFiltreCommencePar(long idFichier, long idRubrique, String[] valeurs) throws RemoteException { throw moteurAbsent(); }
  public default String HFiltreIdentique(long idFichier, long idRubrique, String[] valeurs) throws RemoteException { throw moteurAbsent(); }
  public default boolean HActiveFiltre(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default boolean HDesactiveFiltre(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default WDChaine HConstruitValCle(long idFichier, long idRubrique, String[] valeurs) throws RemoteException { throw moteurAbsent(); }
  public default String HListeRubrique(long idFichier, String fichier, String separateur, int mode) throws RemoteException { throw moteurAbsent(); }
  public default int HPositionCourante(long idFichier, long idRubrique, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HExecuteRequeteSQL(long idFichier, int mode, String requete) throws RemoteException { throw moteurAbsent(); }
  public default int HVersion(long idFichier) throws RemoteException { throw moteurAbsent(); }
  public default int HVerifieStructure(long idFichier, int mode) throws RemoteException { throw moteurAbsent(); }
  public default boolean HChangeCle(long idFichier, long idRubrique, int mode) throws RemoteException { throw moteurAbsent(); }
  public default void HForceEcriture(long idFichier) throws RemoteException { throw moteurAbsent(); }

  // Accès HF local (lecture dans le contexte natif)
  public default boolean estDebutFichier(long idFichier) { throw moteurAbsent(); }
  public default boolean estFinFichier(long idFichier) { throw moteurAbsent(); }
  public default long getValeurAutoLong(long idRubrique) { throw moteurAbsent(); }
  public default int getValeurAutoEntier(long idRubrique) { throw moteurAbsent(); }
  public default boolean lirePremierDernier(boolean premier, long idFichier, long idRubrique, int mode) { throw moteurAbsent(); }
  public default boolean premierDernier(boolean premier, long idFichier, long idRubrique, int mode) { throw moteurAbsent(); }
  public default boolean lireSuivantPrecedent(boolean suivant, long idFichier, long idRubrique, int mode) { throw moteurAbsent(); }
  public default boolean suivantPrecedent(boolean suivant, long idFichier, long idRubrique, int mode) { throw moteurAbsent(); }
  public default boolean avancerReculer(boolean avance, long idFichier, long idRubrique, long nb, int mode) { throw moteurAbsent(); }
  public default boolean lireRecherchePremierDernier(boolean premier, long idFichier, long idRubrique, WDObjet valeur, int mode) { throw moteurAbsent(); }
  public default boolean recherchePremierDernier(boolean premier, long idFichier, long idRubrique, WDObjet valeur, int mode) { throw moteurAbsent(); }
  public default boolean lire(long idFichier, long numero, int mode) { throw moteurAbsent(); }
  public default boolean raz(long idFichier, long idRubrique) { throw moteurAbsent(); }
  public default boolean razTous(long idFichier) { throw moteurAbsent(); }
  public default boolean retourPosition(long idFichier, int position, int mode) { throw moteurAbsent(); }
  public default boolean ajouter(long idFichier, int mode) { throw moteurAbsent(); }
  public default boolean modifier(long idFichier, int mode) { throw moteurAbsent(); }
  public default void affecterValeurs(long idFichier, Object[] rubriques, Object[] valeurs) { throw moteurAbsent(); }
  public default Object[] lireValeurs(long idFichier, Iterator rubriques, int nb) { throw moteurAbsent(); }
  public default Object lireValeurRubrique(long idFichier, Colonne rubrique) { throw moteurAbsent(); }
  public default void libererIdRubriques(long[] idRubriques) { throw moteurAbsent(); }
  public default void libererIdFichier(long idFichier) { throw moteurAbsent(); }
}
