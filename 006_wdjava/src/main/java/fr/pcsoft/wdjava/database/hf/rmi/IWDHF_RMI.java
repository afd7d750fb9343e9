/*
 * Declares the contract for driving the HF and SQL database layer as a Java RMI Remote interface,
 * so callers can reach an implementation in this JVM or through a stub in another one. Lookup
 * methods such as getIdConnexionHF, getIdFichierHF and getIdRubriqueHF turn names into long
 * handles, and the operation methods take those handles back, so lookups come before the calls
 * that use them. Record contents move as WDStructureHF values, and progress gauges as WDJaugeJNI
 * objects. Every method declares RemoteException for transport failures, and most also declare
 * WDJNIException, so callers handle both.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

/**
 * Extending Remote is what lets RMI invoke these methods remotely, and that is why every method
 * must declare RemoteException. Cloneable declares no methods and Object.clone is not redeclared
 * here, so a caller holding only this interface cannot call clone and uses getClone instead.
 */
public interface IWDHF_RMI extends Remote, Cloneable
{
	
	/**
	 * Declares only RemoteException, not WDJNIException, so a caller can ask where the
	 * implementation lives without handling errors from the native layer.
	 */
	public boolean isDistant() throws RemoteException;
	
	/**
	 * Returns a long and, like isDistant, declares no WDJNIException. It is one of only two
	 * members with that narrower throws clause.
	 */
	public long getHandle() throws RemoteException;
	/**
	 * All seven parameters are Strings, so the compiler cannot catch two arguments given in the
	 * wrong order. The int result is the only value handed back to the caller.
	 */
	public int nSQLConnecte(String intitule,String login,String motDePasse,String serveur,String base,String nomTypeConnexion,String chaineCaracteristiques) throws RemoteException, WDJNIException;
	/**
	 * Takes no connection argument, so the connection it acts on can only come from state the
	 * implementation keeps from earlier calls.
	 */
	public void SQLDeconnecte() throws RemoteException, WDJNIException;
	public boolean sqlTransaction(int typeTransaction) throws RemoteException, WDJNIException;
	/**
	 * Differs from sqlTransaction only by a trailing connection name. The same int typeTransaction
	 * codes apply to both.
	 */
	public boolean sqlTransactionSurConnexion(int typeTransaction,String intituleConnexion) throws RemoteException, WDJNIException;
	public void sqlInfoGene(String informationsGenerales) throws RemoteException, WDJNIException;
	public String sqlListeTable(boolean sansTablesSysteme,boolean avecAlias) throws RemoteException, WDJNIException;
	public String sqlColonne(String nomClasse,boolean avecAlias) throws RemoteException, WDJNIException;
	/**
	 * Overloads the two-argument sqlColonne with a leading int connection index. A call with a
	 * String first argument resolves to the other form.
	 */
	public String sqlColonne(int indiceConnexion,String nomClasse,boolean avecAlias) throws RemoteException, WDJNIException;
	
	// REQUETE
	public int SQLAvance(String requete) throws RemoteException, WDJNIException;
	/**
	 * The cursor methods here name their query with a String, the same type SQLExec receives as
	 * nomRequete. The caller passes that same text to reach the query.
	 */
	public void SQLSuivant(String requete) throws RemoteException, WDJNIException;
	/**
	 * Returns nothing, so a caller learns the outcome through the argument-less getters below,
	 * such as getSQLEnDehors.
	 */
	public void SQLPrecedent(String requete) throws RemoteException, WDJNIException;
	/**
	 * SQLLitCol and SQLCol share one signature, a query name and an int column index, so only the
	 * method name tells them apart.
	 */
	public String SQLLitCol(String requete,int indiceColonne) throws RemoteException, WDJNIException;
	public String SQLCol(String requete,int indiceColonne) throws RemoteException, WDJNIException;
  /**
   * Returns the column as raw bytes, while SQLLitMemoTexte returns the same kind of column as a
   * String. The caller picks one by the result type it needs.
   */
  public byte[] SQLLitMemo(String requete,int indiceColonne) throws RemoteException, WDJNIException;
  public String SQLLitMemoTexte(String requete,int indiceColonne) throws RemoteException, WDJNIException;
	/**
	 * This group of getters takes no arguments, so each can only answer from state held by the
	 * implementation. What they return depends on which calls ran on this instance before them.
	 */
	public String getSQLBase() throws RemoteException, WDJNIException;
	public int getSQLConnexion() throws RemoteException, WDJNIException;
	public int getSQLEnCours() throws RemoteException, WDJNIException;
	public boolean getSQLEnDehors() throws RemoteException, WDJNIException;
	public String getSQLErreur() throws RemoteException, WDJNIException;
	public String getSQLMesErreur() throws RemoteException, WDJNIException;
	public int getSQLNbCol() throws RemoteException, WDJNIException;
	public int getSQLNbLig() throws RemoteException, WDJNIException;
	public boolean getSQLRecupEnCours() throws RemoteException, WDJNIException;
	public int getSQLRequete() throws RemoteException, WDJNIException;
	/**
	 * Returns an array. Through RMI the caller receives a deserialized copy, while a local
	 * implementation may hand back its own array.
	 */
	public String[] getSQLTitreCol() throws RemoteException, WDJNIException;
	/**
	 * Takes the SQL text first and the query name second. The name is the String that SQLFerme,
	 * SQLPremier and the other cursor methods expect.
	 */
	public int SQLExec(String codeRequeteSQL,String nomRequete) throws RemoteException, WDJNIException;
	public void SQLFerme(String requete) throws RemoteException, WDJNIException;
	/**
	 * Unlike SQLDernier, takes an extra int after the query name.
	 */
	public void SQLPremier(String requete,int nColAbsolu) throws RemoteException, WDJNIException;
	public void SQLDernier(String requete) throws RemoteException, WDJNIException;
	/**
	 * The new value is always passed as a String, whatever the column type.
	 */
	public void SQLModifie(String requete,int indiceColonne,String valeur) throws RemoteException, WDJNIException;
	public void SQLPositionne(String requete,int indiceColonne) throws RemoteException, WDJNIException;
	
	// HF
	public boolean HPasse(String repertoireData,String nomFichier) throws RemoteException, WDJNIException;
	public boolean HPasseTous(String repertoireData) throws RemoteException, WDJNIException;
	public boolean HPasseSQL(String repertoireData) throws RemoteException, WDJNIException;
	/**
	 * Overloads HPasseSQL with a connection name. A one-String call picks the form without it.
	 */
	public boolean HPasseSQL(String repertoireData,String nomConnexion) throws RemoteException, WDJNIException;
	public boolean HChangeRepSQL(String repertoireData,String nomRacourci) throws RemoteException, WDJNIException;
	/**
	 * The file handle comes first and the directory second. HChangeRepSQL instead takes two
	 * Strings, so mixing up their argument order is a compile error rather than a silent swap.
	 */
	public boolean HChangeRep(long idFichier,String repertoireData) throws RemoteException, WDJNIException;
	public boolean HChangeRepTous(String repertoireData) throws RemoteException, WDJNIException;
	public boolean HSubstRep(String repertoireMasque,String repertoireSubstitution) throws RemoteException, WDJNIException;
	/**
	 * Produces the long connection handle that HOuvreConnexion, HFermeConnexion and the other
	 * idConnexion parameters consume. libererIdConnexionHF takes the same long back.
	 */
	public long getIdConnexionHF(String paramDescriptionConnexion) throws RemoteException, WDJNIException;
	public boolean HOuvreConnexion(long idConnexion) throws RemoteException, WDJNIException;
	/**
	 * The four code Strings sit next to each other, so the compiler cannot detect them being
	 * passed in the wrong order. The int timeout is last.
	 */
	public boolean HOuvreConnexion(long idConnexion,String chaineCaracteristiques,String code1,String code2,String code3,String code4,int type,String driverAlternatif,int timeout) throws RemoteException, WDJNIException;
	/**
	 * Unlike HOuvreConnexion, identifies the connection by name rather than by a long handle.
	 */
	public boolean HDecritConnexion(String nomConnexion,String utilisateur,String motDePasse,String source,String base,String acces,int modeAcces,String infosEtendues,int options) throws RemoteException, WDJNIException;
	public boolean HReconnecte() throws RemoteException, WDJNIException;
	public boolean HFermeConnexion(long idConnexion) throws RemoteException, WDJNIException;
	/**
	 * The first long is the file handle and the second the connection handle. Both are long, so
	 * swapping them still compiles.
	 */
	public boolean HChangeConnexion(long idFichier,long idConnexionParam) throws RemoteException, WDJNIException;
	public boolean HChangeConnexionTous(long idConnexion) throws RemoteException, WDJNIException;
	/**
	 * Returns the long file handle that the idFichier parameters throughout this interface expect.
	 */
	public long getIdFichierHF(String nomFichier) throws RemoteException, WDJNIException;
	/**
	 * getIdRubriqueHF finds a field by name, while getIdRubriqueHF2 finds it by an int rank plus a
	 * boolean flag. Both need a file handle from getIdFichierHF first.
	 */
	public long getIdRubriqueHF(long idFichier,String nomRubrique) throws RemoteException, WDJNIException;
	public long getIdRubriqueHF2(long idFichier,int rang,boolean restreint) throws RemoteException, WDJNIException;

	/**
	 * Takes a connection handle, not a file handle, together with a code String and an int mode.
	 */
	public boolean HOuvre(long idConnexion,String code,int mode) throws RemoteException, WDJNIException;
	public boolean HFerme(long idFichier) throws RemoteException, WDJNIException;
	/**
	 * HCreation and HCreationSiInexistant have identical signatures, so a call compiles against
	 * either. Only the method name selects the behaviour.
	 */
	public boolean HCreation(long idConnexion,String dcc,String code,String description,int formatRacine) throws RemoteException, WDJNIException;
	public boolean HCreationSiInexistant(long idConnexion,String dcc,String code,String description,int formatRacine) throws RemoteException, WDJNIException;
	/**
	 * Returns a WDStructureHF rather than filling one passed in. Over RMI, an argument the server
	 * changed would not reach the caller, so the result has to travel back as a return value.
	 */
	public WDStructureHF HRaz(long idFichier,int memeTringles) throws RemoteException, WDJNIException;
	public WDStructureHF HRazTous(long idConnexion) throws RemoteException, WDJNIException;
	public boolean HAnnuleRecherche(long idFichier,long idLiaison) throws RemoteException, WDJNIException;
	public long HNbEnr(long idFichier,int memeFiltres) throws RemoteException, WDJNIException;
	/**
	 * The one-argument form takes only a record handle, while the two-argument form adds a file
	 * handle first. Both return the int that HRetourPosition and HLiberePosition take.
	 */
	public int HSauvePosition(long idEnregistrement) throws RemoteException, WDJNIException;
	public int HSauvePosition(long idFichier, long idEnregistrement) throws RemoteException, WDJNIException;
	public WDStructureHF HRetourPosition(long idFichier,int indicePosition,int typeCode) throws RemoteException, WDJNIException;
	public boolean HLiberePosition(int i) throws RemoteException, WDJNIException;
		
	/**
	 * HAjoute only reports success as a boolean, while HAjouteAvecMaj returns a WDStructureHF.
	 * Through RMI, updated record data can reach the caller only that way, since the structure
	 * argument is sent as a copy.
	 */
	public boolean HAjoute(WDStructureHF structureHF,long idFichier,int typeDepartLiaison) throws RemoteException, WDJNIException;
	public WDStructureHF HAjouteAvecMaj(WDStructureHF structureHF,int i,long idFichier,int typeDepartLiaison) throws RemoteException, WDJNIException;
	/**
	 * The record comes back as a WDStructureHF return value, following the same rule as the other
	 * reading methods.
	 */
	public WDStructureHF HLit(long idFichier,long chercherVerrou,int numEnreg) throws RemoteException, WDJNIException;
	public boolean HChangeCle(long idFichier,long numClef,int numEnreg) throws RemoteException, WDJNIException;
	public boolean HEcrit(long idFichier,long verifVerrou,int numEnreg) throws RemoteException, WDJNIException;
	public boolean HModifie(WDStructureHF structureHF,long verrou,int numEnreg) throws RemoteException, WDJNIException;
	/**
	 * Differs from the three-argument HModifie by an extra long. A call with a structure, two
	 * longs and an int resolves here, while a structure, one long and an int resolves to the other
	 * form.
	 */
	public boolean HModifie(WDStructureHF param,long idFichier,long typeDepartLiaison,int rubrique) throws RemoteException, WDJNIException;
	public WDStructureHF HModifieAvecMaj(WDStructureHF structureHF,int verrou,long idFichier,int numEnreg) throws RemoteException, WDJNIException;
	/**
	 * Overloads HModifieAvecMaj with an extra long before the last int, so the argument count
	 * alone selects the form.
	 */
	public WDStructureHF HModifieAvecMaj(WDStructureHF structureHF,int verrou,long idFichier,long liaisonEtat,int typeDepartLiaison) throws RemoteException, WDJNIException;
	public boolean HSupprime(long idFichier,long verrou,int numEnreg) throws RemoteException, WDJNIException;
	public boolean HSupprimeTout(long idFichier) throws RemoteException, WDJNIException;
	public boolean HRaye(long idFichier,long verrou,int numEnreg) throws RemoteException, WDJNIException;
	public boolean HLibere(long idFichier) throws RemoteException, WDJNIException;
	/**
	 * Takes no handle, so it can only report on state the implementation kept from an earlier
	 * call.
	 */
	public boolean HErreurDoublon() throws RemoteException, WDJNIException;
	
	// FILTRE
	public String HFiltre(long idFichier,long numRubrique,byte[] valeur,byte[] valeurAlt,String nomFichierData) throws RemoteException, WDJNIException;
	/**
	 * The four HFiltre forms differ only in whether valeur and valeurAlt are String or byte[]. A
	 * call passing a bare null for both is ambiguous and does not compile, so the caller must cast
	 * the null to the intended type.
	 */
	public String HFiltre(long idFichier,long numRubrique,byte[] valeur,String valeurAlt,String nomFichierData) throws RemoteException, WDJNIException;
	public String HFiltre(long idFichier,long numRubrique,String valeur,byte[] valeurAlt,String nomFichierData) throws RemoteException, WDJNIException;
	public String HFiltre(long idFichier,long numRubrique,String valeur,String valeurAlt,String nomFichierData) throws RemoteException, WDJNIException;

	/**
	 * The two-argument form takes a whole filter expression as text, with no field number. Its
	 * String result has the same type as the field-based forms.
	 */
	public String HFiltre(long idFichier,String expressionFiltre) throws RemoteException, WDJNIException;
	public boolean HActiveFiltre(long idFichier) throws RemoteException, WDJNIException;
	public boolean HDesactiveFiltre(long idFichier) throws RemoteException, WDJNIException;
	/**
	 * The text forms take a String array, while the binary forms take a single byte array under a
	 * different name. Because the names differ, a null value compiles without a cast here, unlike
	 * HFiltre.
	 */
	public String HFiltreCommencePar(long idFichier,long numRubrique,String[] valeur) throws RemoteException, WDJNIException;
	public String HFiltreCommenceParBin(long idFichier,long numRubrique,byte[] valeur) throws RemoteException, WDJNIException;
	public String HFiltreIdentique(long idFichier,long numRubrique,String[] valeur) throws RemoteException, WDJNIException; 
	public String HFiltreIdentiqueBin(long idFichier,long numRubrique,byte[] valeur) throws RemoteException, WDJNIException; 
	/**
	 * Unlike the neighbouring filter methods, returns the imported WDChaine type rather than a
	 * String. Through RMI it must be serializable to reach the caller.
	 */
	public WDChaine HConstruitValCle(long idFichier,long numCle,String[] valeurs) throws RemoteException, WDJNIException; 

	// DIVERS
	public String HListeRubrique(long idFichier,String options,String repertoireData,int param) throws RemoteException, WDJNIException;
	/**
	 * Takes a file handle, a long record handle and an int key index, and returns an int.
	 */
	public int HPositionCourante(long idFichier,long indiceEnregistrementCourant,int indiceCle) throws RemoteException, WDJNIException;
	public boolean HExecuteRequete(long idFichier,int capaciteTableau,String[] parametres) throws RemoteException, WDJNIException;
	/**
	 * Overloads HExecuteRequete with a leading connection handle. Two longs, an int and an array
	 * resolve here, and one long, an int and an array resolve to the other form.
	 */
	public boolean HExecuteRequete(long idConnexion,long idFichier,int capaciteTableau,String[] parametres) throws RemoteException, WDJNIException;
	public boolean HExecuteRequeteSQL(long idConnexion,long idFichier,int mode,String codeSQL) throws RemoteException, WDJNIException;
	/**
	 * Example: HExecuteRequeteSQL(f, 0, "x") with f a long resolves to this three-argument form.
	 * Two longs followed by a String match neither form, because the four-argument version expects
	 * an int mode before the text.
	 */
	public boolean HExecuteRequeteSQL(long idFichier,int mode,String codeSQL) throws RemoteException, WDJNIException;

	/**
	 * Maps a long record handle to a long result.
	 */
	public long HNumEnr(long idEnregistrement) throws RemoteException, WDJNIException;
	public boolean HErreurMotDePasse() throws RemoteException, WDJNIException;
	public boolean HErreurIntegrite() throws RemoteException, WDJNIException;
	public boolean HErreurBlocage() throws RemoteException, WDJNIException;
	public int HVersion( long idFichier ) throws RemoteException, WDJNIException;
	
	public String HDateEnreg( long idEnregistrement, long idRubrique )  throws RemoteException, WDJNIException;
	public int HEtat( long idFichier, long idClefRacine ) throws RemoteException, WDJNIException;
	/**
	 * Takes the connection as an int, while most methods here use long handles. A caller holding a
	 * long must narrow it with an explicit cast.
	 */
	public int HErreur(int idConnexion) throws RemoteException, WDJNIException;
	public String HErreurInfo(int idConnexion) throws RemoteException, WDJNIException;
	public int HVerifieStructure(long idFichier,int typeRapide) throws RemoteException, WDJNIException;

	public void HForceEcriture(long idFichier) throws RemoteException, WDJNIException;
	/**
	 * HMode works on one file handle, while HModeTous takes the same two ints and no handle.
	 */
	public int HMode(long idFichier,int mode,int methode) throws RemoteException, WDJNIException;
	public int HModeTous(int mode,int methode) throws RemoteException, WDJNIException;
	public boolean HAlias(long idFichier,String nomAlias) throws RemoteException, WDJNIException;
	public boolean HAliasTous() throws RemoteException, WDJNIException;
	public boolean HAnnuleAlias(String nomAlias) throws RemoteException, WDJNIException;
	public boolean HChangeNom(long idFichier,String nouveauNom) throws RemoteException, WDJNIException;
	/**
	 * HInfoMemo and HAttacheMemo both need a file handle and a field handle, so getIdFichierHF and
	 * getIdRubriqueHF must have supplied them.
	 */
	public String HInfoMemo(long idFichier,long idRubrique) throws RemoteException, WDJNIException;
	public boolean HAttacheMemo(long idFichier,long idRubrique,String nomFichierMemo,int typeMemo,String informations) throws RemoteException, WDJNIException;
	/**
	 * Every locking method comes with a matching unlocking method taking the same handles. The
	 * lock methods also take an int mode.
	 */
	public boolean HBloqueNumEnr(long idFichier,long numEnreg,int mode) throws RemoteException, WDJNIException;
	public boolean HBloqueFichier(long idFichier,int mode) throws RemoteException, WDJNIException;
	public boolean HDebloqueNumEnr(long idFichier,long numEnreg) throws RemoteException, WDJNIException;
	public boolean HDebloqueFichier(long idFichier) throws RemoteException, WDJNIException;
	public int HPriorite(long idConnexion) throws RemoteException, WDJNIException;
	/**
	 * The one-argument form takes only the connection, and the two-argument form adds an int. An
	 * int literal as the second argument selects this form.
	 */
	public int HPriorite(long idConnexion,int priorite) throws RemoteException, WDJNIException;
	public boolean HRazClient() throws RemoteException, WDJNIException;
	public int HSecurite(long idFichier,int niveau) throws RemoteException, WDJNIException;
	public boolean HSimuleReseau(long idConnexion,int debit) throws RemoteException, WDJNIException;
	/**
	 * The argument count selects between the two HSimuleReseau forms. The one-argument form
	 * carries no rate.
	 */
	public boolean HSimuleReseau(long idConnexion) throws RemoteException, WDJNIException;
	public boolean HVersFichier(long idFichier,String nomFichier) throws RemoteException, WDJNIException;

	/**
	 * Each navigation method in this group starts with a boolean that picks between the two
	 * operations named in the method. Every one of them returns the record as a WDStructureHF.
	 */
	public WDStructureHF HLitPremierDernier(boolean premier,long idFichier,int numEnreg,int nbEnregs) throws RemoteException, WDJNIException;
	public WDStructureHF HLitRecherchePremierDernier(boolean premier,long idFichier,int param,String valeur,int nbFlechesSupplementaires) throws RemoteException, WDJNIException;
	/**
	 * The Bin variant takes the searched value as byte[] under a separate name, so it never
	 * conflicts with the String form during overload resolution.
	 */
	public WDStructureHF HLitRecherchePremierDernierBin(boolean premier,long idFichier,int param,byte[] valeur,int nbFlechesSupplementaires) throws RemoteException, WDJNIException;
	public WDStructureHF HPremierDernier(boolean premier,long idFichier,int numEnreg,int nbEnregs) throws RemoteException, WDJNIException;
	public WDStructureHF HLitSuivantPrecedent(boolean suivant,long idFichier,int numEnreg,int nbEnregs) throws RemoteException, WDJNIException;
	public WDStructureHF HSuivantPrecedent(boolean suivant,long idFichier,int numEnreg,int nbEnregs) throws RemoteException, WDJNIException;
	/**
	 * Adds a long current-record handle that the other navigation methods do not take.
	 */
	public WDStructureHF HAvanceRecule(boolean avance,long idFichier,int numEnreg,long indiceEnregCourant,int nbEnr) throws RemoteException, WDJNIException;
	
	public boolean HOuvreAnalyse(String codeAnalyse, String nomServeurMaitreHfsql ) throws RemoteException, WDJNIException;
	/**
	 * Extends the two-argument HOuvreAnalyse with three more Strings, so the argument count alone
	 * picks the form.
	 */
	public boolean HOuvreAnalyse(String codeAnalyse, String nomServeurMaitreHfsql, String securiteMaitreHFSQL,String nomProjet,String indexDansBD) throws RemoteException, WDJNIException;

	public boolean isErreurFatale() throws RemoteException, WDJNIException;
	/**
	 * Takes back a connection handle of the kind getIdConnexionHF returns.
	 */
	public void libererIdConnexionHF(long idConnexion) throws RemoteException, WDJNIException;

	/**
	 * Takes one long, even though the name covers both files and fields.
	 */
	public void libererIdFichierEtRubrique(long idRubrique) throws RemoteException, WDJNIException;

	public WDStructureHF HRecherchePremierDernier(boolean premier,long idFichier,int numEnreg,String valeur,int nbEnregs) throws RemoteException, WDJNIException;
	/**
	 * The byte[] counterpart of HRecherchePremierDernier. Its separate name keeps a null value
	 * from being ambiguous.
	 */
	public WDStructureHF HRecherchePremierDernierBin(boolean premier,long idFichier,int numEnreg,byte[] valeur,int nbEnregs) throws RemoteException, WDJNIException;

  /**
   * HListeFichier has three forms. A long first argument lands here, a String with an int resolves
   * to the two-argument String form, and two Strings with an int resolve to the server form. An
   * int literal first argument widens to long and also lands here.
   */
  public String HListeFichier(long idConnexion, int valeur_fic_connecte) throws WDJNIException, RemoteException;
  public long getNbEnrWhileFilling(long idFichier) throws RemoteException, WDJNIException;
  /**
   * The property getters are split by result type (long, String, boolean). Each takes an int
   * property code, and the rubrique forms also need a field handle.
   */
  public long getPropFichierLong(long idFichier, int code_propriete) throws WDJNIException, RemoteException;
  public long getPropRubriqueLong(long idFichier,long rube_id, int code_propriete) throws WDJNIException, RemoteException;
  public String getPropFichierString(long idFichier, int code_propriete) throws RemoteException, WDJNIException;
  public String getPropRubriqueString(long idFichier,long rube_id, int code_propriete) throws RemoteException, WDJNIException;
  public boolean getPropRubriqueBoolean(long idFichier,long rubId, int code_propriete) throws WDJNIException, RemoteException;
  
  
	public boolean HAjouteGroupe(long idConnexion) throws RemoteException, WDJNIException;
	public boolean HAjouteUtilisateur(long idConnexion) throws RemoteException, WDJNIException;
	/**
	 * Takes a WDJaugeJNI. Through RMI a non-primitive argument is sent as a copy unless it is an
	 * exported remote object, so the gauge type must be serializable or remote for a distant call
	 * to work.
	 */
	public boolean HDupliqueBaseDeDonnees(long idConnexion, String base, WDJaugeJNI jauge) throws RemoteException, WDJNIException;
	/**
	 * java.lang.String, written out in full here and in later signatures, is the same type as the
	 * plain String used elsewhere.
	 */
	public boolean HEnvoieMessageVersClient(long idConnexion, java.lang.String identifiantClient, int  delaisDExpirationMillisecondes) throws RemoteException, WDJNIException;
	public boolean HFichierExiste(long idConnexion, String base) throws RemoteException, WDJNIException;
	/**
	 * Overloads HFichierExiste. A long and a String resolve to the connection form, while a lone
	 * long resolves to this file-handle form.
	 */
	public boolean HFichierExiste(long idFichier) throws RemoteException, WDJNIException;
	public boolean HFinInterditAccesBaseDeDonnees(long idConnexion, String base) throws RemoteException, WDJNIException;
	/**
	 * Takes two ints around a connection handle and a file handle, and returns an int rather than
	 * a boolean.
	 */
	public int HGereCache(int  action, long idConnexion, long idFichier, int  fichiersSelectionnes) throws RemoteException, WDJNIException;
	public boolean HGereDoublon(long idConnexion, long idRubrique, boolean autoriserRubriqueEnDoublon) throws RemoteException, WDJNIException;
	public boolean HGereIntegrite(java.lang.String nomLiaison, long idConnexion, int  longueur, boolean gereSuppressionOrpheline) throws RemoteException, WDJNIException;
	public int HGereMemo(long idConnexion, long idRubrique, int  taille) throws RemoteException, WDJNIException;
	public java.lang.String HInfoBlocage(long idConnexion, long handle) throws RemoteException, WDJNIException;
	public java.lang.String HInfoBlocageConnexion(long idConnexion, java.lang.String utilisateur, long handle) throws RemoteException, WDJNIException;
	/**
	 * The three HInfoDroit methods narrow the scope step by step. The base form adds a base name,
	 * the file form adds a file name as well, and the server form needs neither. All three end
	 * with an int typeDroit.
	 */
	public java.lang.String HInfoDroitBaseDeDonnees(long idConnexion, java.lang.String base, java.lang.String utilisateur, String groupe, int  typeDroit) throws RemoteException, WDJNIException;
	public java.lang.String HInfoDroitFichier(long idConnexion, java.lang.String base, java.lang.String fichier, java.lang.String utilisateur, String  groupe, int  typeDroit) throws RemoteException, WDJNIException;
	public java.lang.String HInfoDroitServeur(long idConnexion, java.lang.String utilisateur, String  groupe, int  typeDroit) throws RemoteException, WDJNIException;
	public boolean HInfoGroupe(long idConnexion, String nomGroupe) throws RemoteException, WDJNIException;
	public java.lang.String HInfoServeur(long idConnexion, int  mode) throws RemoteException, WDJNIException;
	public boolean HInfoUtilisateur(long idConnexion, String nomGroupe) throws RemoteException, WDJNIException;
	public boolean HInterditAccesBaseDeDonnees(long idConnexion, String base) throws RemoteException, WDJNIException;
	public java.lang.String HListeBaseDeDonnees(long idConnexion, int  typeListe) throws RemoteException, WDJNIException;
	
	/**
	 * Unlike the other HListeFichier forms, takes two Strings before the int, so neither a long
	 * handle nor a single name can resolve here.
	 */
	public java.lang.String HListeFichier(java.lang.String numeroServeurs, java.lang.String nomServeurs, int  typeFichier) throws RemoteException, WDJNIException;
	public java.lang.String HListeFichier(java.lang.String nomConnexion, int  typeFichier) throws RemoteException, WDJNIException;
	public java.lang.String HListeGroupe(long idConnexion) throws RemoteException, WDJNIException;
	public java.lang.String HListeCle(long idConnexion, java.lang.String base, java.lang.String encryKey, int  type) throws RemoteException, WDJNIException;
	public java.lang.String HListeServeur(java.lang.String nomConnection, int  type) throws RemoteException, WDJNIException;
	public java.lang.String HListeUtilisateur(long idConnexion) throws RemoteException, WDJNIException;
	public java.lang.String HListeUtilisateurConnecte(long idConnexion, java.lang.String nomServeur, java.lang.String formatDate) throws RemoteException, WDJNIException;
	/**
	 * The HModifieDroit methods mirror the HInfoDroit methods' parameters, but take a String
	 * valeurDroit where HInfoDroit takes an int typeDroit.
	 */
	public boolean HModifieDroitBaseDeDonnees(long idConnexion, java.lang.String base, java.lang.String utilisateur, String groupe, java.lang.String valeurDroit) throws RemoteException, WDJNIException;
	public boolean HModifieDroitFichier(long idConnexion, java.lang.String base, java.lang.String fichier, java.lang.String utilisateur, String groupe, java.lang.String valeurDroit) throws RemoteException, WDJNIException;
	public boolean HModifieDroitServeur(long idConnexion, java.lang.String utilisateur, String groupe, java.lang.String valeurDroit) throws RemoteException, WDJNIException;
	public boolean HModifieGroupe(long idConnexion, String groupe) throws RemoteException, WDJNIException;
	public boolean HModifieUtilisateur(long idConnexion, String groupe) throws RemoteException, WDJNIException;
	/**
	 * Takes a file handle, a long key, and then two ints.
	 */
	public boolean HPositionne(long idFichier, long cleCourante, int  positionVoulue, int  typeDepartLiaison) throws RemoteException, WDJNIException;
	public boolean HRazUtilisateur() throws RemoteException, WDJNIException;
	public boolean HSupprimeBaseDeDonnees(long idConnexion, java.lang.String nomBaseDeDonnees, int  type) throws RemoteException, WDJNIException;
	public boolean HSupprimeGroupe(long idConnexion, String groupe) throws RemoteException, WDJNIException;
	public boolean HSupprimeUtilisateur(long idConnexion, String groupe) throws RemoteException, WDJNIException;
	public boolean HDeconnecteClient(long idConnexion, java.lang.String nomUtilisateur, int  delaisDExpirationMillisecondes) throws RemoteException, WDJNIException;
	public boolean HTransactionIsolation(long idConnexion, int  niveauDeLIsolation) throws RemoteException, WDJNIException;

	/**
	 * Compares two WDObjet values and returns an int. Both values must survive RMI marshalling
	 * when the call goes to another JVM.
	 */
	public int HCompareRubrique(long idConnexion,long idRubrique, WDObjet donneeSource, WDObjet donneeCible) throws RemoteException, WDJNIException;
	
	public String HGereServeur(long idConnexion, int  aRenseigner) throws RemoteException, WDJNIException;
	/**
	 * Differs from the two-argument HGereServeur by a trailing WDObjet value. Both forms return a
	 * String.
	 */
	public String HGereServeur(long idConnexion, int  aRenseigner, WDObjet valeur) throws RemoteException, WDJNIException;
	
	/**
	 * Execution d'une store procedure HFSQL
	 */
	public WDObjet HExecuteProcedure(long idConnexion,String nomProcedure,WDObjet[] tabParametre) throws RemoteException, WDJNIException;
	
	/**
	 * Filtre se basant sur un tableau de 2 objet [indice borneDebut,indice borneFin]
	 */
	public String HFiltreComprisEntre(long idFichier,long idRubrique,WDObjet[] valeurInterval) throws RemoteException, WDJNIException;
	
	/**
	 * Unlike the other HInfoDroit methods, takes a file name and a view name but no base name.
	 */
	public String HInfoDroitVue(long idConnexion,String fichier,String nomVue,String nomUtilisateur,String nomGroupe,int param) throws RemoteException, WDJNIException;
	public boolean HModifieDroitVue(long idConnexion, java.lang.String base, java.lang.String nomVue, java.lang.String utilisateur, String  groupe, java.lang.String valeurDroit) throws RemoteException, WDJNIException;
	public boolean HChangeMotDePasse(long idConnexion, java.lang.String motDePasse) throws RemoteException, WDJNIException;
  /**
   * Returns the record as a String, given a long record handle and an int format.
   */
  public String HEnregistrementVersXML(long idEnregistrement, String structureOuFichier, int  typeFormat) throws RemoteException, WDJNIException;
  
  /**
   * Progress is reported through the trailing WDJaugeJNI. The same argument-passing rule as
   * HDupliqueBaseDeDonnees applies to it.
   */
  public boolean HExporteXML(long idFichier, java.lang.String nomFichier, java.lang.String nomVariableOuFichierXSD, int  typeFormat, WDJaugeJNI jaugeDeProgressionJNI) throws RemoteException, WDJNIException;
  public boolean HImporteTexte(long idFichier, java.lang.String nomFichier, java.lang.String descriptionFormatAImporter, java.lang.String nomConcretDuFichier, int  typeFichier, WDJaugeJNI jaugeDeProgressionJNI) throws RemoteException, WDJNIException;
  public java.lang.String HInfoAnalyse(java.lang.String codeAnalyse, java.lang.String nomServeurMaitreHfsql) throws RemoteException, WDJNIException;
  public java.lang.String HInfoProprieteBaseDeDonnees(long idConnexion, java.lang.String base, java.lang.String nomRapide) throws RemoteException, WDJNIException;
  
	public java.lang.String HInfoProprieteServeur(long idConnexion, java.lang.String nomRapide) throws RemoteException, WDJNIException;
	public java.lang.String HInfoProprieteFichier(long idConnexion, java.lang.String base, java.lang.String fichier, java.lang.String nomRapide) throws RemoteException, WDJNIException;
	public java.lang.String HInfoSauvegarde(long idConnexion, int  nomOuNumeroDeSauvegarde) throws RemoteException, WDJNIException;
	/**
	 * Returns a String array, while most list methods here return one String.
	 */
	public java.lang.String[] HFTListeMot(long idConnexion, java.lang.String phraseOuFichierAAnalyser) throws RemoteException, WDJNIException;
	public java.lang.String HListeIndexFullText(long idConnexion, java.lang.String base, java.lang.String fichier, int  tri) throws RemoteException, WDJNIException;
	public java.lang.String HListeMotVide(long idConnexion, java.lang.String base, java.lang.String identifiantDeLangue, java.lang.String motCommencant) throws RemoteException, WDJNIException;
	public java.lang.String HListeSynonyme(long idConnexion, java.lang.String base, java.lang.String identifiantDeLangue, java.lang.String mot) throws RemoteException, WDJNIException;
	/**
	 * HInfoFichier(c, 3) with an int literal resolves to this form. A String with an int resolves
	 * to the three-argument form.
	 */
	public WDObjet HInfoFichier(long idConnexion, int  adresseFichier) throws RemoteException, WDJNIException;
	public WDObjet HInfoFichier(long idConnexion, java.lang.String baseEtOuFichier, int  information) throws RemoteException, WDJNIException;
	/**
	 * HInfoRubrique(f, 3L) resolves to this long form. HInfoRubrique(f, 3) with an int literal
	 * resolves to the int adresseRubrique form, because an exact int match is more specific than
	 * widening to long.
	 */
	public java.lang.String HInfoRubrique(long idFichier, long idRubrique) throws RemoteException, WDJNIException;
	public java.lang.String HInfoRubrique(long idFichier, int  adresseRubrique) throws RemoteException, WDJNIException;
	public java.lang.String HListeElementStocke(long idConnexion, int  statistiqueOuPassivation) throws RemoteException, WDJNIException;
	public java.lang.String HListeLiaison(long idConnexion, java.lang.String nomBase, java.lang.String nomLiaison, int  typeLiaison) throws RemoteException, WDJNIException;
	/**
	 * This form takes a file handle and a field handle. The other HListeLiaison takes a connection
	 * handle and two names, so the argument types cannot be confused.
	 */
	public java.lang.String HListeLiaison(long idFichier, long idRubrique, int  typeLiaison) throws RemoteException, WDJNIException;
	public java.lang.String HListeParametre(long idConnexion) throws RemoteException, WDJNIException;
	public java.lang.String HListeTache(long idConnexion) throws RemoteException, WDJNIException;
	public boolean HMaintenanceServeur(long idConnexion, java.lang.String secondesInactivite) throws RemoteException, WDJNIException;
	public boolean HMiseAJourCollection(long idConnexion, java.lang.String nomCollection, boolean  miseAJourImmediate) throws RemoteException, WDJNIException;
	public boolean HMiseAJourRequete(long idConnexion, java.lang.String nomRequete, boolean  tacheEnArrierePlan) throws RemoteException, WDJNIException;
	public boolean HRAZGroupe() throws RemoteException, WDJNIException;
	public boolean HAnnuleSauvegarde(long idConnexion, int  nomOuNumeroDeSauvetage) throws RemoteException, WDJNIException;
	public boolean HSupprimeRequete(long idConnexion, java.lang.String nomRequete) throws RemoteException, WDJNIException;
	public boolean HModifieProprieteBaseDeDonnees(long idConnexion, java.lang.String base, java.lang.String nomRapide, java.lang.String valeur) throws RemoteException, WDJNIException;
	public boolean HModifieProprieteFichier(long idConnexion, java.lang.String base, java.lang.String fichier, java.lang.String nomRapide, java.lang.String valeur) throws RemoteException, WDJNIException;
	public boolean HModifieProprieteServeur(long idConnexion, java.lang.String nomRapide, java.lang.String valeur) throws RemoteException, WDJNIException;

	/**
	 * The two HRecupereRubrique forms differ only in their last argument, an int position or a
	 * String identifier. Each returns a WDObjet.
	 */
	public WDObjet HRecupereRubrique(long idFichier, int  typeSocket, int  posLog) throws RemoteException, WDJNIException;
	public WDObjet HRecupereRubrique(long idFichier, int  typeData, java.lang.String idRub) throws RemoteException, WDJNIException;
	/**
	 * Returns an int rather than a boolean. Like HAnnuleSauvegarde and HSupprimeSauvegarde, it
	 * identifies a backup with an int.
	 */
	public int HSauvegarde(long idConnexion, java.lang.String descriptifSauvegarde, java.lang.String typeSauvegarde, boolean  sauvegardeDifferentielle, java.lang.String dateDebutSauvegarde, WDJaugeJNI jaugeDeProgressionJNI) throws RemoteException, WDJNIException;
	public boolean HSupprimeParametre(long idConnexion, java.lang.String nomParametre) throws RemoteException, WDJNIException;
	public boolean HSupprimeSauvegarde(long idConnexion, int  nomOuNumeroDeSauvegarde) throws RemoteException, WDJNIException;
	public boolean HSupprimeTache(long idConnexion, int  numeroOuIdentifiantDeTache) throws RemoteException, WDJNIException;
		
	/**
	 * Takes a default WDObjet alongside the parameter name. HSauveParametre writes under the same
	 * name and connection.
	 */
	public WDObjet HChargeParametre(long idConnexion, java.lang.String nomParam, WDObjet valeurParDefaut) throws RemoteException, WDJNIException;
  
  public boolean HExporteJSON(long idFichier, java.lang.String nomFichier, java.lang.String nomVariableOuFichierXSD, int  typeFormat, WDJaugeJNI jaugeDeProgressionJNI) throws RemoteException, WDJNIException;
  public java.lang.String HEnregistrementVersJSON(long idEnregistrement, java.lang.String parametreFacultatif) throws RemoteException, WDJNIException;
  public boolean HImporteJSON(long idFichier, java.lang.String nomFichier, java.lang.String descriptionFichier, java.lang.String nomConcretDuFichier, int  typeFormat, WDJaugeJNI jaugeDeProgressionJNI) throws RemoteException, WDJNIException;
  public boolean HPrioriteClient(long idConnexion, int  nouvellePriorite) throws RemoteException, WDJNIException;


  /**
   * The five HRestaureSauvegarde forms are chosen by argument types. HRestaureSauvegarde(c, 2, j)
   * resolves to this one, and HRestaureSauvegarde(c, "b", j) to the String form below. A bare null
   * for the backup can only match the String forms, because an int cannot be null.
   */
  public boolean HRestaureSauvegarde(long idConnexion, int  numeroSauvegarde, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;	
  public boolean HRestaureSauvegarde(long idConnexion, java.lang.String nomSauvegarde, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;
  public boolean HRestaureSauvegarde(long idConnexion, int  numeroSauvegarde, java.lang.String nomFichierJournal, java.lang.String nomRepertoirePhysique, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;
  /**
   * Shares its first two parameter types with the four-argument String form and differs only by
   * one more String before the gauge. Dropping one argument therefore still compiles, against the
   * other overload.
   */
  public boolean HRestaureSauvegarde(long idConnexion, java.lang.String nomSauvegarde, java.lang.String descriptionFichierJournal, java.lang.String nomRepertoirePhysique, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;
  public boolean HRestaureSauvegarde(long idConnexion, java.lang.String nomSauvegarde, java.lang.String nomFichierJournal, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;
 
  /**
   * The int and String forms of HRecupereSauvegarde follow the same selection rule as
   * HRestaureSauvegarde.
   */
  public boolean HRecupereSauvegarde(long idConnexion, int  nomOuNumeroDeSauvegarde, java.lang.String nomSauvegardeDeDestination, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;
  public boolean HRecupereSauvegarde(long idConnexion, java.lang.String nomSauvegarde, java.lang.String nomSauvegardeDeDestination, WDJaugeJNI jaugeJNI) throws RemoteException, WDJNIException;
  
	public boolean HSauveParametre(long idConnexion, java.lang.String nomParametre, WDObjet valeur) throws RemoteException, WDJNIException;
	public boolean HSupprimeCollection(long idConnexion, java.lang.String nomCollection) throws RemoteException, WDJNIException;
	  
	/**
	 * With a WDObjet last, an int as the third argument selects this form and a String selects the
	 * typeSocket form. Leaving out the third argument selects the three-argument form.
	 */
	public boolean HVersRubrique(long idFichier, int  adresseRubrique, int  typeVariable, WDObjet valeurRubrique) throws RemoteException, WDJNIException;
	public boolean HVersRubrique(long idFichier, int  typeSocket, java.lang.String idRub, WDObjet valeurRubrique) throws RemoteException, WDJNIException;
	public boolean HVersRubrique(long idFichier, int  adresseRubrique, WDObjet valeurRubrique) throws RemoteException, WDJNIException;
	  
	/**
	 * The statistic methods take the same file-handle and field-handle pair, with HStatCalcule
	 * adding an int statistic type.
	 */
	public boolean HStatCalcule(long idFichier, long idRubrique, int  typeStatistique) throws RemoteException, WDJNIException;
	public java.lang.String HStatDate(long idFichier, long idRubrique) throws RemoteException, WDJNIException;
	public java.lang.String HStatHeure(long idFichier, long idRubrique) throws RemoteException, WDJNIException;
	public long HStatNbDoublon(long idFichier, long idRubrique) throws RemoteException, WDJNIException;
	public long HStatNbEnr(long idFichier, long idRubrique) throws RemoteException, WDJNIException;
	public long HStatNbEnrIntervalle(long idFichier, long idRubrique, WDObjet borneInferieure, WDObjet borneSuperieure) throws RemoteException, WDJNIException;
	/**
	 * The C-style declarator WDObjet borneInferieure[] has the same type as WDObjet[], so this
	 * overload takes arrays of bounds and the previous one single bounds.
	 */
	public long HStatNbEnrIntervalle(long idFichier, long idRubrique, WDObjet borneInferieure[], WDObjet borneSuperieure[]) throws RemoteException, WDJNIException;
	public boolean HModifieStructure(long idFichier, int  typeVariable, java.lang.String nomRubrique, java.lang.String nouvelleDescriptionDeLaRubrique) throws RemoteException, WDJNIException;
	/**
	 * Takes no handle, only an int and two names.
	 */
	public boolean HModifieStructureTous(int i, java.lang.String base, java.lang.String fichier) throws RemoteException, WDJNIException;
	
	/**
	 * Takes two connection handles, the source first and the destination as cnxDest. Both are
	 * long, so swapping them still compiles.
	 */
	public boolean HCopieFichier(long idConnexion, java.lang.String code, long cnxDest, java.lang.String nomDestination, int  typeDest, WDJaugeJNI jaugeDeProgressionJNI, String options) throws RemoteException, WDJNIException;
	public boolean HSupprimeFichier(long idConnexion, java.lang.String base, int  typeFichier) throws RemoteException, WDJNIException;
  
	public boolean HSupprimeRepertoire(long idConnexion, java.lang.String nomRepertoire) throws RemoteException, WDJNIException;

	/**
	 * When the implementation is an exported remote object, RMI hands the caller a stub; otherwise
	 * the result arrives as a serialized copy.
	 */
	public IWDHF_RMI getClone() throws RemoteException, WDJNIException;
	
  public String getNomPhysique (long idFichier) throws RemoteException, WDJNIException;
  
	public boolean getNouvelEnregistrement(long idFichier) throws RemoteException, WDJNIException;

  public String getLangue(long idConnexion, long idFichier) throws RemoteException, WDJNIException;
  public String getLangueDecrit(long idConnexion, long idFichier) throws RemoteException, WDJNIException;
	/**
	 * Takes only a file handle and returns a boolean.
	 */
	public boolean HAnnuleDeclaration(long idFichier) throws RemoteException, WDJNIException;
	
  /**
   * HDeclareExterneClassic and HDeclareExterneCS both return raw bytes. HDeclareExterneCS alone
   * takes a long parent connection handle.
   */
  public byte[] HDeclareExterneClassic (String connexion, String nomFichier, String options) throws RemoteException, WDJNIException;
  public byte[] HDeclareExterneCS (String descriptionProtocole, String login, long idConnexionMere) throws RemoteException, WDJNIException; 
  
  /**
   * Takes a record handle, an int field code and a String, and returns a String.
   */
  public String HDbg(long idEnregistrement,int codeRubrique, String description) throws RemoteException, WDJNIException;

	//////////////////////////////////
	// TRANSACTION
	//////////////////////////////////
  /* Initialise une transaction
   */
  public boolean HTransactionDebut(String nomFichierListe,String codeModeTransaction) throws RemoteException, WDJNIException;
	/**
	 * Adds a leading long connection to the two-String form. A long with two Strings resolves
	 * here, and two Strings alone resolve to the form above.
	 */
	public boolean HTransactionDebut(long idConnection,String nomFichierListe,String codeModeTransaction) throws RemoteException, WDJNIException;
	/* Cloture de la transac en cours
	 *  utilise sur n'importequelle connection
	 */
	public boolean HTransactionFin() throws RemoteException, WDJNIException;
	
	/**
	 * The form with a long argument names its connection, while HTransactionFin with no argument
	 * does not.
	 */
	public boolean HTransactionFin(long idConnection) throws RemoteException, WDJNIException;
	/* Liberation de la transac pour la connection puisse etre utilise
	 */
	public boolean HTransactionLibere(long idConnection) throws RemoteException, WDJNIException;
	
	/**
	 * Takes the connection handle followed by a long record number. Both are long, so the compiler
	 * cannot catch a swap.
	 */
	public boolean HTransactionLibereEnreg(long idConnection,long numeroEnregistrement) throws RemoteException, WDJNIException;
	
	/**
	 * Returns the list as one String for the given connection handle.
	 */
	public String HTransactionListe(long idConnexion) throws RemoteException, WDJNIException;
	/* Annuler la derniere transaction
	 */
	public boolean HTransactionAnnule(String arg0) throws RemoteException, WDJNIException;

	/**
	 * A long argument selects this form and a String selects the other. A bare null can only match
	 * the String form.
	 */
	public boolean HTransactionAnnule(long idConection) throws RemoteException, WDJNIException;
	
	/**
	 * Takes a String like the String form of HTransactionAnnule.
	 */
	public boolean HTransactionInterrompue(String arg0) throws RemoteException, WDJNIException;

	/**
	 * Takes a connection handle and a boolean. HGereTransactionTous takes only the boolean.
	 */
	public boolean HGereTransaction(long idConnection,boolean arg1) throws RemoteException, WDJNIException;
	/* Utilise la precedente iterativement pour toutes les connexions
	 */
	public boolean HGereTransactionTous(boolean arg0) throws RemoteException, WDJNIException;
	
	/**
	 * Creer un trigger HFSQL
	 */
	public boolean HCreeTriggerServeur(String description) throws RemoteException, WDJNIException;

	/**
	 * Takes a connection handle, then a file name and a trigger name as Strings.
	 */
	public boolean HActiveTriggerServeur(long idConnexion,String nomFichier,String nomTrigger) throws RemoteException, WDJNIException;

	
	/**
	 * Description d'un trigger HFSQL
	 */
	public boolean HDecritTriggerServeur(long idConnexion,String nomFichiers,String nomTrigger,int typeTrigger,String expressionEtatAutorisant,String nomBase) throws RemoteException, WDJNIException;
	
	/**
	 * The two-String form takes a base name and a trigger name. The other form adds a leading
	 * connection handle and takes file names instead, so the argument count selects the form.
	 */
	public boolean HDetruitTriggerServeur(String nomBase,String nomTrigger) throws RemoteException, WDJNIException;
	
	public boolean HDetruitTriggerServeur(long idConnexion,String nomFichiers,String nomTrigger) throws RemoteException, WDJNIException;
	
	/**
	 * HDesactiveTriggerServeur follows the same overload pattern, with and without a leading long
	 * connection handle.
	 */
	public boolean HDesactiveTriggerServeur(String nomFichiers,String nomTrigger) throws RemoteException, WDJNIException;
	
	public boolean HDesactiveTriggerServeur(long idConnexion,String nomFichiers,String nomTrigger) throws RemoteException, WDJNIException;
	
	/**
	 * Lists triggers for one connection handle and base name, returned as a single String.
	 */
	public String HListeTriggerServeur(long idConnexion,String nomBase) throws RemoteException, WDJNIException;
	
	/**
	 * The reindexing and checking methods report progress through a WDJaugeJNI argument. The same
	 * marshalling rule as the other gauge-taking methods applies.
	 */
	public boolean HReindexe(long idConnexion, int typeIndex, WDJaugeJNI jauge, int modeSynchro) throws RemoteException, WDJNIException;
	
	public int HReindexationEnCours(long idConnexion, WDJaugeJNI jauge) throws RemoteException, WDJNIException;
	
	/**
	 * Takes a long record position between the connection handle and the gauge, and returns an
	 * int.
	 */
	public int HVerifieIndex(long idConnexion,long indiceEnregistrement, WDJaugeJNI jauge) throws RemoteException, WDJNIException;	

  /**
   * Takes a file handle and a long mask. tableVirtualMove also takes a long mask.
   */
  public boolean isNbEnrNeedParse(long idFichier, long mask) throws RemoteException, WDJNIException;

  /**
   * Takes three longs in a row, so the compiler cannot catch them being passed in the wrong order.
   * The int mode comes last.
   */
  public long tableVirtualMove(long mask, long idEnregCourant, long decal, int mode) throws RemoteException, WDJNIException;
  
  /**
   * Its parameter is a long named base, and it returns a boolean. getNbEnrWhileFilling takes a
   * long file handle instead.
   */
  public boolean isCanGiveNbEnrWhileFilling(long base) throws RemoteException, WDJNIException;
 
  /**
   * isNull and setValeurNull share the same two long parameters, a key number and a field handle.
   */
  public boolean isNull (long noClef, long idRub) throws RemoteException, WDJNIException;
  
  public void setValeurNull (long noClef, long idRub) throws RemoteException, WDJNIException;

	/**
	 * setVariableHF and getVariableHF address values by an int index. The WDObjet passed in or
	 * returned must marshal when the call is remote.
	 */
	public void setVariableHF(int indice, WDObjet data) throws RemoteException, WDJNIException;

	public WDObjet getVariableHF(int i) throws RemoteException, WDJNIException;

  /**
   * Takes and returns a String array. Through RMI, each direction carries a copy.
   */
  public String[] setHClient(String[] parm1) throws RemoteException, WDJNIException;

  /**
   * Takes an array of WDRubriqueDescription, a type from this package. It returns a long, the same
   * type as the file handles elsewhere.
   */
  public long enregistrerFichier(String nomFichier, WDRubriqueDescription[] vecRubriques) throws RemoteException, WDJNIException;
	
  /**
   * Declares Object as its result, so its runtime type is not fixed here. Through RMI it must be
   * serializable or remote to reach the caller.
   */
  public Object executeRequeteLiaisonMultiFichier(String contexteAnalyse,String requete) throws RemoteException, WDJNIException;

	/**
	 * Takes no arguments, so it can only act on state the implementation holds.
	 */
	public void libererContexteHF() throws RemoteException, WDJNIException;

	/**
	 * Returns an array of WDRubriqueDescriptionEtendu, another type from this package, for a long
	 * request handle.
	 */
	public WDRubriqueDescriptionEtendu[] getDescriptionRequete(long idRequete) throws WDJNIException, RemoteException;

}
