/*
 * Declares the remote-callable surface of the HF engine. SQL-style calls address a query by a name
 * string, while record, file, connection, filter, lock and transaction calls take long handles of
 * the kind returned by the getId... methods. getRemoteHandle is the only member with no checked
 * exception. isDistant declares only RmiException, and every other method declares both
 * RmiException and WDExceptionJNI, so callers must handle transport and native failures
 * separately. Cloneable contributes no method, so copying an instance goes through getClone,
 * declared at the end.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Jauge;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;

public abstract interface IWDHF_RMI
  extends RemoteBase, Cloneable
{
  /**
   * One of the two members without WDExceptionJNI; it declares only the transport exception.
   */
  public abstract boolean isDistant()
    throws RmiException;
  
  /**
   * No checked exception is declared, so a caller can read this value without any try block.
   */
  public abstract long getRemoteHandle();
  
  /**
   * All connection settings arrive as seven strings and the result is an int, the same type used
   * for connections by the int overload of sqlColonne and by getSQLConnexion.
   */
  public abstract int nSQLConnecte(String source, String user, String password, String database, String type, String provider, String info)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Takes no argument, so which connection it acts on is decided by state the implementation
   * holds, not by the caller.
   */
  public abstract void SQLDeconnecte()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean sqlTransaction(int mode)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Same as sqlTransaction but with a connection named by a String, whereas the HTransaction...
   * calls identify connections by long handle.
   */
  public abstract boolean sqlTransactionSurConnexion(int mode, String connection)
    throws RmiException, WDExceptionJNI;
  
  public abstract void sqlInfoGene(String queryName)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The list comes back as one String rather than an array, unlike getSQLTitreCol.
   */
  public abstract String sqlListeTable(boolean includeSystem, boolean includeViews)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Without a connection argument the choice of connection is left to the implementation; the
   * overload below takes it as an int.
   */
  public abstract String sqlColonne(String table, boolean detailed)
    throws RmiException, WDExceptionJNI;
  
  public abstract String sqlColonne(int connection, String table, boolean detailed)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Returns an int, while the neighbouring SQLSuivant and SQLPrecedent return nothing.
   */
  public abstract int SQLAvance(String queryName)
    throws RmiException, WDExceptionJNI;
  
  public abstract void SQLSuivant(String queryName)
    throws RmiException, WDExceptionJNI;
  
  public abstract void SQLPrecedent(String queryName)
    throws RmiException, WDExceptionJNI;
  
  /**
   * SQLLitCol and SQLCol share the same parameters and String result; both read a column of the
   * query named by queryName.
   */
  public abstract String SQLLitCol(String queryName, int column)
    throws RmiException, WDExceptionJNI;
  
  public abstract String SQLCol(String queryName, int column)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Binary counterpart of SQLLitMemoTexte: same query name and column arguments, but the value
   * comes back as bytes instead of text.
   */
  public abstract byte[] SQLLitMemo(String queryName, int column)
    throws RmiException, WDExceptionJNI;
  
  public abstract String SQLLitMemoTexte(String queryName, int column)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The getSQL... getters take no arguments, so each reports state held by the implementation from
   * earlier calls rather than for a query chosen by the caller.
   */
  public abstract String getSQLBase()
    throws RmiException, WDExceptionJNI;
  
  public abstract int getSQLConnexion()
    throws RmiException, WDExceptionJNI;
  
  public abstract int getSQLEnCours()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean getSQLEnDehors()
    throws RmiException, WDExceptionJNI;
  
  public abstract String getSQLErreur()
    throws RmiException, WDExceptionJNI;
  
  public abstract String getSQLMesErreur()
    throws RmiException, WDExceptionJNI;
  
  public abstract int getSQLNbCol()
    throws RmiException, WDExceptionJNI;
  
  public abstract int getSQLNbLig()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean getSQLRecupEnCours()
    throws RmiException, WDExceptionJNI;
  
  public abstract int getSQLRequete()
    throws RmiException, WDExceptionJNI;
  
  /**
   * The only SQL getter that returns an array, one String per entry.
   */
  public abstract String[] getSQLTitreCol()
    throws RmiException, WDExceptionJNI;
  
  /**
   * query carries the SQL text and queryName is the name that the other SQL... calls take to
   * address the same query later.
   */
  public abstract int SQLExec(String query, String queryName)
    throws RmiException, WDExceptionJNI;
  
  public abstract void SQLFerme(String queryName)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Unlike SQLDernier, this takes a count in addition to the query name.
   */
  public abstract void SQLPremier(String queryName, int count)
    throws RmiException, WDExceptionJNI;
  
  public abstract void SQLDernier(String queryName)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The new value is always passed as a String, whatever the column's type.
   */
  public abstract void SQLModifie(String queryName, int column, String value)
    throws RmiException, WDExceptionJNI;
  
  public abstract void SQLPositionne(String queryName, int row)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Files are named by String here, whereas most H calls below take a long fileId.
   */
  public abstract boolean HPasse(String fileName, String password)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HPasseTous(String password)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The one-argument overload takes only a password; the two-argument one adds a name.
   */
  public abstract boolean HPasseSQL(String password)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HPasseSQL(String name, String password)
    throws RmiException, WDExceptionJNI;
  
  /**
   * HChangeRepSQL names its target by String, while HChangeRep takes a long fileId and
   * HChangeRepTous takes only the directory.
   */
  public abstract boolean HChangeRepSQL(String name, String directory)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HChangeRep(long fileId, String directory)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HChangeRepTous(String directory)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HSubstRep(String alias, String directory)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The last eight parameters match those of the long-handle overload of HOuvreConnexion, but here
   * the connection is named by a String.
   */
  public abstract boolean HDecritConnexion(String connection, String user, String password, String server, String database, String provider, int access, String extendedInfo, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HReconnecte()
    throws RmiException, WDExceptionJNI;
  
  /**
   * In the record-navigation calls that follow, the leading boolean picks one of two directions
   * (first, next or forward versus the opposite), so each method covers both ends. The item is
   * given as an int index and the result is a WDStructureHF.
   */
  public abstract WDStructureHF HLitPremierDernier(boolean first, long fileId, int itemIndex, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HPremierDernier(boolean first, long fileId, int itemIndex, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HLitSuivantPrecedent(boolean next, long fileId, int itemIndex, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HSuivantPrecedent(boolean next, long fileId, int itemIndex, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * count is a long, so moves are not limited to the int range.
   */
  public abstract WDStructureHF HAvanceRecule(boolean forward, long fileId, int itemIndex, long count, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The ...Bin variants take the searched value as bytes, while these take it as a String;
   * otherwise the parameters match.
   */
  public abstract WDStructureHF HLitRecherchePremierDernier(boolean first, long fileId, int itemIndex, String value, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HLitRecherchePremierDernierBin(boolean first, long fileId, int itemIndex, byte[] value, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HRecherchePremierDernier(boolean first, long fileId, int itemIndex, String value, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HRecherchePremierDernierBin(boolean first, long fileId, int itemIndex, byte[] value, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HOuvreAnalyse(String analysisPath, String password)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Adds server, user and userPassword to the two-argument form.
   */
  public abstract boolean HOuvreAnalyse(String analysisPath, String password, String server, String user, String userPassword)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Maps an int to an int; HErreurInfo maps an int to a String.
   */
  public abstract int HErreur(int code)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HErreurInfo(int info)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean isErreurFatale()
    throws RmiException, WDExceptionJNI;
  
  /**
   * getIdConnexionHF, getIdFichierHF and getIdRubriqueHF return longs of the type the other calls
   * take as connectionId, fileId and itemId. An item id needs a fileId, so the file handle has to
   * be obtained first.
   */
  public abstract long getIdConnexionHF(String connectionName)
    throws RmiException, WDExceptionJNI;
  
  public abstract long getIdFichierHF(String fileName)
    throws RmiException, WDExceptionJNI;
  
  public abstract long getIdRubriqueHF(long fileId, String itemName)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Takes the same int item index the navigation calls use, together with a flag, and returns a
   * long of the type that the itemId parameters use.
   */
  public abstract long getIdRubriqueHF2(long fileId, int itemIndex, boolean flag)
    throws RmiException, WDExceptionJNI;
  
  public abstract void libererIdFichierEtRubrique(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract void libererIdConnexionHF(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HOuvreConnexion(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Carries the full set of settings next to the handle; the one-argument overload passes only the
   * handle.
   */
  public abstract boolean HOuvreConnexion(long connectionId, String user, String password, String server, String database, String provider, int access, String extendedInfo, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HChangeConnexion(long fileId, long connectionId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Covers every file with one connection handle, where HChangeConnexion targets a single fileId.
   */
  public abstract boolean HChangeConnexionTous(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HFermeConnexion(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HOuvre(long fileId, String password, int mode)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HFerme(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HCreation(long fileId, String password, String physicalName, String directory, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Same signature as HCreation, so the two differ only in what the implementation does.
   */
  public abstract boolean HCreationSiInexistant(long fileId, String password, String physicalName, String directory, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Returns a WDStructureHF rather than a boolean, like the navigation calls.
   */
  public abstract WDStructureHF HRaz(long fileId, int value)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HRazTous(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HAnnuleRecherche(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The count is a long, so totals above the int range fit.
   */
  public abstract long HNbEnr(long fileId, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Returns an int that HRetourPosition and HLiberePosition take back as positionId; one overload
   * also takes an itemId, the other does not.
   */
  public abstract int HSauvePosition(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HSauvePosition(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HRetourPosition(long fileId, int positionId, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HLiberePosition(int positionId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * HAjoute reports only success, while HAjouteAvecMaj also takes int flags and returns a
   * WDStructureHF.
   */
  public abstract boolean HAjoute(WDStructureHF record, long fileId, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HAjouteAvecMaj(WDStructureHF record, int flags, long fileId, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * No record argument is passed, only the file handle and a record number.
   */
  public abstract boolean HEcrit(long fileId, long recordNumber, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HModifie(WDStructureHF record, long fileId, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The overloads with a recordNumber target a given record; the ones without it leave the target
   * to the implementation.
   */
  public abstract boolean HModifie(WDStructureHF record, long fileId, long recordNumber, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HModifieAvecMaj(WDStructureHF record, int flags, long fileId, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HModifieAvecMaj(WDStructureHF record, int flags, long fileId, long recordNumber, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HSupprime(long fileId, long recordNumber, int options)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Takes only the file handle, unlike HSupprime, which needs a record number.
   */
  public abstract boolean HSupprimeTout(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HRaye(long fileId, long recordNumber, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HLibere(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HErreurDoublon()
    throws RmiException, WDExceptionJNI;
  
  /**
   * The first four HFiltre overloads give the lower and upper bounds as byte[] or String in every
   * combination; the fifth takes only a condition. Each returns a String.
   */
  public abstract String HFiltre(long fileId, long itemId, byte[] minValue, byte[] maxValue, String condition)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltre(long fileId, long itemId, byte[] minValue, String maxValue, String condition)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltre(long fileId, long itemId, String minValue, byte[] maxValue, String condition)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltre(long fileId, long itemId, String minValue, String maxValue, String condition)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltre(long fileId, String condition)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HActiveFiltre(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HDesactiveFiltre(long fileId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Several values can be passed as a String array, while the ...Bin variant takes a single byte
   * array.
   */
  public abstract String HFiltreCommencePar(long fileId, long itemId, String[] values)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltreCommenceParBin(long fileId, long itemId, byte[] value)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltreIdentique(long fileId, long itemId, String[] values)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HFiltreIdentiqueBin(long fileId, long itemId, byte[] value)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The only method here returning WDChaine.
   */
  public abstract WDChaine HConstruitValCle(long fileId, long itemId, String[] values)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HListeRubrique(long fileId, String name, String separator, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HPositionCourante(long fileId, long itemId, int precision)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The HExecuteRequete overloads pass parameters as a String array, while the HExecuteRequeteSQL
   * ones pass SQL text; in each pair one overload adds a connectionId.
   */
  public abstract boolean HExecuteRequete(long queryId, int mode, String[] parameters)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HExecuteRequete(long queryId, long connectionId, int mode, String[] parameters)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HExecuteRequeteSQL(long queryId, long connectionId, int mode, String sql)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HExecuteRequeteSQL(long queryId, int mode, String sql)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Takes only the file handle and returns a long, the type the recordNumber parameters use.
   */
  public abstract long HNumEnr(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HErreurMotDePasse()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HErreurIntegrite()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HErreurBlocage()
    throws RmiException, WDExceptionJNI;
  
  public abstract int HVersion(long fileId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The record's value comes back as a String, keyed by file handle and record number.
   */
  public abstract String HDateEnreg(long fileId, long recordNumber)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HEtat(long fileId, long recordNumber)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HVerifieStructure(long fileId, int mode)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDStructureHF HLit(long fileId, long recordNumber, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HChangeCle(long fileId, long itemId, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract void HForceEcriture(long fileId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Returns an int; HModeTous takes the same mode and lockMode for all files at once.
   */
  public abstract int HMode(long fileId, int mode, int lockMode)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HModeTous(int mode, int lockMode)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HAlias(long fileId, String alias)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HAliasTous()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HAnnuleAlias(String alias)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HChangeNom(long fileId, String physicalName)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HInfoMemo(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The path and the info are Strings and type is an int; the result reports success as a boolean.
   */
  public abstract boolean HAttacheMemo(long fileId, long itemId, String path, int type, String info)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Locking goes by file handle plus record number or by file handle alone; each form has a
   * matching unlock call below.
   */
  public abstract boolean HBloqueNumEnr(long fileId, long recordNumber, int mode)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HBloqueFichier(long fileId, int mode)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HDebloqueNumEnr(long fileId, long recordNumber)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HDebloqueFichier(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HModifieStructure(long fileId, int options, String password, String directory)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Same options, password and directory as HModifieStructure, with no file handle.
   */
  public abstract boolean HModifieStructureTous(int options, String password, String directory)
    throws RmiException, WDExceptionJNI;
  
  /**
   * One of four methods taking a WDHF_Jauge, with HReindexe, HReindexationEnCours and
   * HVerifieIndex; source and destination each pair a connection handle with a file name.
   */
  public abstract boolean HCopieFichier(long sourceConnectionId, String sourceFile, long destConnectionId, String destFile, int options, WDHF_Jauge gauge, String password)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HSupprimeFichier(long connectionId, String fileName, int options)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HSupprimeRepertoire(long connectionId, String directory)
    throws RmiException, WDExceptionJNI;
  
  public abstract String getNomPhysique(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean getNouvelEnregistrement(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract String getLangue(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  public abstract String getLangueDecrit(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HAnnuleDeclaration(long fileId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Both HDeclareExterne... calls return raw bytes; the classic form identifies the file by path
   * and password, the other by name and a connection handle.
   */
  public abstract byte[] HDeclareExterneClassic(String path, String alias, String password)
    throws RmiException, WDExceptionJNI;
  
  public abstract byte[] HDeclareExterneCS(String fileName, String alias, long connectionId)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HDbg(long fileId, int command, String argument)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Transaction calls come in pairs: one overload names a log file as a String or takes no
   * argument, and the other takes a long connectionId.
   */
  public abstract boolean HTransactionDebut(String logFile, String identifier)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionDebut(long connectionId, String logFile, String identifier)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionFin()
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionFin(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * HTransactionLibere takes only the file handle; HTransactionLibereEnreg adds a record number.
   */
  public abstract boolean HTransactionLibere(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionLibereEnreg(long fileId, long recordNumber)
    throws RmiException, WDExceptionJNI;
  
  public abstract String HTransactionListe(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionAnnule(String logFile)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionAnnule(long connectionId)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HTransactionInterrompue(String logFile)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HGereTransaction(long fileId, boolean enabled)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HGereTransactionTous(boolean enabled)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean HReindexe(long fileId, int options, WDHF_Jauge gauge, int density)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HReindexationEnCours(long fileId, WDHF_Jauge gauge)
    throws RmiException, WDExceptionJNI;
  
  public abstract int HVerifieIndex(long fileId, long itemId, WDHF_Jauge gauge)
    throws RmiException, WDExceptionJNI;
  
  /**
   * These helpers take file and item handles and answer with a boolean or a long.
   */
  public abstract boolean isNbEnrNeedParse(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  public abstract long tableVirtualMove(long fileId, long itemId, long offset, int direction)
    throws RmiException, WDExceptionJNI;
  
  public abstract boolean isCanGiveNbEnrWhileFilling(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract long getNbEnrWhileFilling(long fileId)
    throws RmiException, WDExceptionJNI;
  
  public abstract void setAlphabet(int alphabet)
    throws RmiException, WDExceptionJNI;
  
  /**
   * isNull reads and setValeurNull writes the null state of the value identified by a file and
   * item handle pair.
   */
  public abstract boolean isNull(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  public abstract void setValeurNull(long fileId, long itemId)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Properties are selected by an int code, with separate calls for long and String results, for
   * files and for items.
   */
  public abstract long getPropFichierLong(long fileId, int property)
    throws RmiException, WDExceptionJNI;
  
  public abstract String getPropFichierString(long fileId, int property)
    throws RmiException, WDExceptionJNI;
  
  public abstract long getPropRubriqueLong(long fileId, long itemId, int property)
    throws RmiException, WDExceptionJNI;
  
  public abstract String getPropRubriqueString(long fileId, long itemId, int property)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Variables are keyed by int and carry a WDObjet in both directions.
   */
  public abstract void setVariableHF(int variable, WDObjet value)
    throws RmiException, WDExceptionJNI;
  
  public abstract WDObjet getVariableHF(int variable)
    throws RmiException, WDExceptionJNI;
  
  /**
   * Each item travels as a WDRubriqueDescription, which is Externalizable and so can be written to
   * an object stream.
   */
  public abstract long enregistrerFichier(String fileName, WDRubriqueDescription[] items)
    throws RmiException, WDExceptionJNI;
  
  /**
   * The result is declared as a plain Object, so callers must cast it.
   */
  public abstract Object executeRequeteLiaisonMultiFichier(String query, String parameters)
    throws RmiException, WDExceptionJNI;
  
  public abstract void libererContexteHF()
    throws RmiException, WDExceptionJNI;
  
  /**
   * Declares the same two exceptions as the other calls, listed in the other order.
   */
  public abstract WDRubriqueDescriptionEtendu[] getDescriptionRequete(long queryId)
    throws WDExceptionJNI, RmiException;
  
  /**
   * Returns the interface type itself, so the copy is usable through the same calls.
   */
  public abstract IWDHF_RMI getClone()
    throws RmiException, WDExceptionJNI;
}
