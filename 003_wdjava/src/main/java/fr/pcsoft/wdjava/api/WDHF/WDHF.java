/*
 * Java side of a native HF engine reached through JNI. bInitWDHF must run first: it loads the
 * shared library, loads the engine, and then gets a context handle that it stores in hfContext.
 * After that, each public SQL or H method passes hfContext and its own arguments to one native
 * method and returns the result. An UnsatisfiedLinkError from that call becomes a
 * WDSpecificException whose text comes from buildErrorMessage. bUnloadWDHF frees the context and
 * unloads the engine in the reverse order. A wrapper called before initialisation, or after
 * unloading, passes a context of 0. With the RMI constructor, remote callers can reach the same
 * methods through IWDHF_RMI.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.base.WDSpecificException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class WDHF
  implements IWDHF_RMI, Serializable
{
  /**
   * Library name given to System.loadLibrary and System.mapLibraryName, built once at class load
   * through toXorChars and xorDecode. It is static, so all instances share it.
   */
  public static String m_sAccesHF = xorDecode(toXorChars(""));
  /**
   * Full library path, set only by the fallback branch of loadLibrary. Otherwise it stays empty,
   * and jniLoadHF receives it as is.
   */
  public static String m_sNomCompletAccesHF = "";
  /**
   * Native context handle, where 0 means no context. bInitWDHF sets it, bUnloadWDHF clears it, and
   * every context-taking native call receives it as its first argument.
   */
  protected int hfContext = 0;
  /**
   * Set once the shared library is in the JVM, so bInitWDHF loads it only once per instance.
   * bUnloadWDHF never resets it.
   */
  protected boolean libraryLoaded = false;
  /**
   * True between a successful jniLoadHF and the next bUnloadWDHF, so the engine is not loaded
   * twice.
   */
  protected boolean hfLoaded = false;
  /**
   * Strings looked up by index: 17, 18 and 19 serve as property names and a prefix in loadLibrary,
   * 10 is a message key, and the others are message parameters, one per wrapper. Each is built
   * through toXorChars and xorDecode during static initialisation, so editing an entry shifts
   * nothing, but reordering entries changes which message each wrapper reports.
   */
  private static String[] encodedStrings = {
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), 
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
    };
  
  /**
   * If the library is not loaded or lacks one of these native methods, a call raises
   * UnsatisfiedLinkError. Each Java caller below turns that error into a checked exception.
   */
  protected native String jniMessageErreur();
  
  protected native boolean jniLoadHF(String sNomComplet);
  
  protected native void jniUnLoadHF();
  
  protected native int jniHFContext();
  
  protected native void jniFreeHFContext(int nContexte);
  
  protected native int jniSQLConnecte(int nContexte, String sPilote, String sServeur, String sLogin, String sMotDePasse, String sBase, String sParamLong, String sInfoSupplementaire);
  
  protected native int jniSQLDeconnecte(int nContexte);
  
  protected native int jniSQLChangeConnexion(int nContexte, int nConnexion);
  
  protected native boolean jniSQLTransaction(int nContexte, int nType);
  
  protected native String jniSQLListeTables(int nContexte, boolean bTable, boolean bVue);
  
  protected native String jniSQLColonne(int nContexte, String sTable, boolean bAvecClassification);
  
  protected native String jniSQLColonneTable(int nContexte, int nType, String sTable, boolean bAvecClassification);
  
  protected native int jniSQLBloque(int nContexte, String sRequete, String sOption);
  
  protected native int jniSQLAvance(int nContexte, String sRequete);
  
  protected native void jniSQLSuivant(int nContexte, String sRequete);
  
  protected native void jniSQLPrecedent(int nContexte, String sRequete);
  
  protected native void jniSQLPremier(int nContexte, String sRequete, int nStatique);
  
  protected native void jniSQLDernier(int nContexte, String sRequete);
  
  protected native String jniSQLCol(int nContexte, String sRequete, int nCol);
  
  protected native int jniSQLExec(int nContexte, String sRequete, String sAliasRequete);
  
  protected native int jniSQLFerme(int nContexte, String sRequete);
  
  protected native String jniSQLFormatColonne(int nContexte);
  
  protected native void jniSQLInfoGene(int nContexte, String sTexte);
  
  protected native String jniSQLLitCol(int nContexte, String sRequete, int nCol);
  
  protected native byte[] jniSQLLitMemo(int nContexte, String sRequete, int nCol);
  
  protected native String jniSQLLitMemoTexte(int nContexte, String sRequete, int nCol);
  
  protected native int jniSQLModifie(int nContexte, String sRequete, int nCol, String sValeur);
  
  protected native void jniSQLPositionne(int nContexte, String sRequete, int nPos);
  
  protected native int jniSQLReqExiste(int nContexte, String sRequete);
  
  protected native String jniSQLBase(int nContexte);
  
  protected native int jniSQLConnexion(int nContexte);
  
  protected native int jniSQLEnCours(int nContexte);
  
  protected native boolean jniSQLEnDehors(int nContexte);
  
  protected native String jniSQLErreur(int nContexte);
  
  protected native String jniSQLMesErreur(int nContexte);
  
  protected native int jniSQLNbCol(int nContexte);
  
  protected native int jniSQLNbLig(int nContexte);
  
  protected native boolean jniSQLRecupEnCours(int nContexte);
  
  protected native int jniSQLRequete(int nContexte);
  
  protected native String[] jniSQLTitreCol(int nContexte);
  
  protected native boolean jniHPasse(int nContexte, String sLigne);
  
  /**
   * Overload of jniHPasse with the command and its parameters passed separately. Both HPasse
   * wrappers use it or its one-line twin.
   */
  protected native boolean jniHPasse(int nContexte, String sCommande, String sParametres);
  
  protected native boolean jniHChangeRep(int nContexte, String sFichier, String sNouveauRepertoire);
  
  /**
   * When bPontageRMI is true, the object is exported through UnicastRemoteObject so that remote
   * clients can call it through IWDHF_RMI. A failed export throws RemoteException before the
   * object can be used. When it is false, the object stays purely local.
   */
  public WDHF(boolean bPontageRMI)
    throws RemoteException
  {
    if (bPontageRMI) {
      UnicastRemoteObject.exportObject(this);
    }
  }

  /** Accès HF local (sans pontage RMI). */
  public WDHF() {}

  /** Charge le moteur HF local. */
  public void initialiser()
  {
    // Runs bInitWDHF and rethrows its checked exceptions as WDSerializableException, so callers
    // need not declare them. Only the message is carried over, not the exception or its cause.
    try {
      bInitWDHF();
    } catch (RemoteException | WDFrameworkException e) {
      throw new fr.pcsoft.wdjava.framework.exception.WDSerializableException(e.getMessage());
    }
  }
  
  /**
   * First tries System.loadLibrary, which searches the JVM's library path. If that fails, it
   * builds an explicit path from two system properties and the platform file name from
   * System.mapLibraryName, then loads that path with System.load. An error from System.load is not
   * caught here, so it reaches the catch in bInitWDHF.
   */
  protected void loadLibrary()
  {
    try
    {
      System.loadLibrary(m_sAccesHF);
      libraryLoaded = true;
    }
    catch (UnsatisfiedLinkError ule)
    {
      String sRepertoireLibrary = System.getProperty(encodedStrings[19]);
      String sNomLibraryLoad = System.mapLibraryName(m_sAccesHF);
      // When the mapped name begins with the index-18 string, its first three characters are cut
      // off, so a 10-character name becomes 7 characters. The cut is always three characters,
      // whatever the length of that prefix string.
      if (sNomLibraryLoad.startsWith(encodedStrings[18])) {
        sNomLibraryLoad = sNomLibraryLoad.substring(3);
      }
      String sSeparatorRepertoire = System.getProperty(encodedStrings[17]);
      // Stored in the static field, so the path also reaches jniLoadHF and is shared by every
      // instance.
      m_sNomCompletAccesHF = new StringBuffer().append(sRepertoireLibrary).append(sSeparatorRepertoire).append(sNomLibraryLoad).toString();
      System.load(m_sNomCompletAccesHF);
    }
  }
  
  /**
   * Returns true at once when a context already exists, so repeated calls are cheap. Otherwise it
   * runs three steps in order, each guarded by its own flag, so a retry after a failure skips the
   * steps that already succeeded. It either returns true or throws WDFrameworkException, never
   * false.
   */
  public boolean bInitWDHF()
    throws RemoteException, WDFrameworkException
  {
    if (hfContext != 0) {
      return true;
    }
    if (!libraryLoaded)
    {
      try
      {
        loadLibrary();
      }
      catch (UnsatisfiedLinkError ule)
      {
        // The message holds the localised text, then the error's message, its cause and its
        // toString, each on its own line.
        throw new WDFrameworkException(new StringBuffer().append(WDMSG.getMessage(encodedStrings[34], m_sAccesHF)).append("\n").append(ule
                                                                                                                              .getMessage())
          .append("\n").append(ule
                                 .getCause())
          .append("\n").append(ule.toString()).toString());
      }
      libraryLoaded = true;
    }
    if (!hfLoaded)
    {
      try
      {
        // When loadLibrary succeeded on its first try, the name passed here is the empty string. A
        // false result throws the engine's own error text and leaves hfLoaded false, so the next
        // call tries again.
        if (!jniLoadHF(m_sNomCompletAccesHF)) {
          throw new WDFrameworkException(jniMessageErreur());
        }
      }
      catch (UnsatisfiedLinkError ule)
      {
        throw new WDFrameworkException(new StringBuffer().append(WDMSG.getMessage(encodedStrings[10], encodedStrings[32], m_sAccesHF)).append("\n").append(ule
                                                                                                                                                   .getMessage())
          .append("\n").append(ule
                                 .getCause()).toString());
      }
      hfLoaded = true;
    }
    try
    {
      // A handle of 0 counts as failure. hfContext then stays 0, so a later bInitWDHF retries only
      // this step.
      hfContext = jniHFContext();
      if (hfContext == 0) {
        throw new WDFrameworkException(jniMessageErreur());
      }
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDFrameworkException(new StringBuffer().append(WDMSG.getMessage(encodedStrings[10], encodedStrings[33], m_sAccesHF)).append("\n").append(ule
                                                                                                                                                   .getMessage())
        .append("\n").append(ule
                               .getCause()).toString());
    }
    return true;
  }
  
  /**
   * Frees the context first and then unloads the engine, reversing bInitWDHF. Each flag or handle
   * is cleared before its native call, so a call that throws still leaves the object marked as
   * released. A second call then skips that native call instead of repeating it. libraryLoaded is
   * kept, so a later bInitWDHF reuses the loaded library.
   */
  public boolean bUnloadWDHF()
    throws RemoteException, WDFrameworkException
  {
    if (hfContext != 0)
    {
      int iHFContext = hfContext;
      hfContext = 0;
      try
      {
        jniFreeHFContext(iHFContext);
      }
      catch (UnsatisfiedLinkError ule)
      {
        throw new WDFrameworkException(new StringBuffer().append(WDMSG.getMessage(encodedStrings[10], encodedStrings[9], m_sAccesHF)).append("\n").append(ule
                                                                                                                                                  .getMessage())
          .append("\n").append(ule
                                 .getCause()).toString());
      }
    }
    if (hfLoaded)
    {
      hfLoaded = false;
      try
      {
        jniUnLoadHF();
      }
      catch (UnsatisfiedLinkError ule)
      {
        throw new WDFrameworkException(new StringBuffer().append(WDMSG.getMessage(encodedStrings[10], encodedStrings[8], m_sAccesHF)).append("\n").append(ule
                                                                                                                                               .getMessage())
          .append("\n").append(ule
                                 .getCause()).toString());
      }
    }
    return true;
  }
  
  /**
   * Like every wrapper below, it catches only UnsatisfiedLinkError. Errors that the native code
   * reports through its return value or through getSQLErreur pass through unchanged.
   */
  public int nSQLConnecte(String sPilote, String sServeur, String sLogin, String sMotDePasse, String sBase, String sParamLong, String sInfoSupplementaire)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLConnecte(hfContext, sPilote, sServeur, sLogin, sMotDePasse, sBase, sParamLong, sInfoSupplementaire);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[29], ule));
    }
  }
  
  /**
   * The int returned by jniSQLDeconnecte is discarded. The same holds for SQLFerme and SQLModifie.
   */
  public void SQLDeconnecte()
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLDeconnecte(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[4], ule));
    }
  }
  
  public boolean sqlTransaction(int nTypeIndependant)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLTransaction(hfContext, nTypeIndependant);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[38], ule));
    }
  }
  
  public void sqlInfoGene(String sTexte)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLInfoGene(hfContext, sTexte);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[6], ule));
    }
  }
  
  public String sqlListeTable(boolean bTable, boolean bVue)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLListeTables(hfContext, bTable, bVue);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[35], ule));
    }
  }
  
  public String sqlColonne(String sTable, boolean bAvecClassification)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLColonne(hfContext, sTable, bAvecClassification);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[2], ule));
    }
  }
  
  /**
   * Overload with nType, which calls jniSQLColonneTable and uses a different message entry from
   * the two-argument form.
   */
  public String sqlColonne(int nType, String sTable, boolean bAvecClassification)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLColonneTable(hfContext, nType, sTable, bAvecClassification);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[28], ule));
    }
  }
  
  /**
   * Returns the native int unchanged, without interpreting it here.
   */
  public int SQLAvance(String sRequete)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLAvance(hfContext, sRequete);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[25], ule));
    }
  }
  
  public void SQLSuivant(String sRequete)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLSuivant(hfContext, sRequete);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[37], ule));
    }
  }
  
  public void SQLPrecedent(String sRequete)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLPrecedent(hfContext, sRequete);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[16], ule));
    }
  }
  
  /**
   * SQLLitCol and SQLCol take the same arguments but call different native functions.
   */
  public String SQLLitCol(String sRequete, int nCol)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLLitCol(hfContext, sRequete, nCol);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[31], ule));
    }
  }
  
  public String SQLCol(String sRequete, int nCol)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLCol(hfContext, sRequete, nCol);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[27], ule));
    }
  }
  
  /**
   * Returns the raw bytes from native code. SQLLitMemoTexte reads the same column as text.
   */
  public byte[] SQLLitMemo(String sRequete, int nCol)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLLitMemo(hfContext, sRequete, nCol);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[36], ule));
    }
  }
  
  public String SQLLitMemoTexte(String sRequete, int nCol)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLLitMemoTexte(hfContext, sRequete, nCol);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[30], ule));
    }
  }
  
  public String getSQLBase()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLBase(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[13], ule));
    }
  }
  
  public int getSQLConnexion()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLConnexion(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[12], ule));
    }
  }
  
  public int getSQLEnCours()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLEnCours(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[5], ule));
    }
  }
  
  public boolean getSQLEnDehors()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLEnDehors(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[24], ule));
    }
  }
  
  public String getSQLErreur()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLErreur(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[23], ule));
    }
  }
  
  public String getSQLMesErreur()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLMesErreur(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[40], ule));
    }
  }
  
  public int getSQLNbCol()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLNbCol(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[26], ule));
    }
  }
  
  public int getSQLNbLig()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLNbLig(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[21], ule));
    }
  }
  
  public boolean getSQLRecupEnCours()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLRecupEnCours(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[7], ule));
    }
  }
  
  public int getSQLRequete()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLRequete(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[0], ule));
    }
  }
  
  /**
   * The array is built by the native side and returned as received.
   */
  public String[] getSQLTitreCol()
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLTitreCol(hfContext);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[14], ule));
    }
  }
  
  /**
   * sAliasRequete names the query so that later calls such as SQLAvance, SQLLitCol and SQLFerme
   * can refer to it by the same string.
   */
  public int SQLExec(String sRequete, String sAliasRequete)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniSQLExec(hfContext, sRequete, sAliasRequete);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[39], ule));
    }
  }
  
  public void SQLFerme(String sRequete)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLFerme(hfContext, sRequete);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[11], ule));
    }
  }
  
  /**
   * nstatique is passed through untouched to jniSQLPremier.
   */
  public void SQLPremier(String sRequete, int nstatique)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLPremier(hfContext, sRequete, nstatique);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[1], ule));
    }
  }
  
  public void SQLDernier(String sRequete)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLDernier(hfContext, sRequete);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[41], ule));
    }
  }
  
  public void SQLModifie(String sRequete, int nCol, String sValeur)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLModifie(hfContext, sRequete, nCol, sValeur);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[20], ule));
    }
  }
  
  public void SQLPositionne(String sRequete, int nPos)
    throws RemoteException, WDSpecificException
  {
    try
    {
      jniSQLPositionne(hfContext, sRequete, nPos);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[22], ule));
    }
  }
  
  public boolean HPasse(String sLigne)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniHPasse(hfContext, sLigne);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[3], ule));
    }
  }
  
  /**
   * Both HPasse overloads report failures with the same entry, encodedStrings[3].
   */
  public boolean HPasse(String sCommande, String sParametres)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniHPasse(hfContext, sCommande, sParametres);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[3], ule));
    }
  }
  
  public boolean HChangeRep(String sFichier, String sNouveauRepertoire)
    throws RemoteException, WDSpecificException
  {
    try
    {
      return jniHChangeRep(hfContext, sFichier, sNouveauRepertoire);
    }
    catch (UnsatisfiedLinkError ule)
    {
      throw new WDSpecificException(buildErrorMessage(encodedStrings[15], ule));
    }
  }
  
  /**
   * Package-private accessor for the static library name shared by all instances.
   */
  String getAccesHF()
  {
    return m_sAccesHF;
  }
  
  /**
   * The text is built from message key 10, sParam and the library name, followed by the error
   * message and its cause on separate lines. A null message or cause appears as "null", because
   * StringBuffer.append(Object) prints that for null.
   */
  private String buildErrorMessage(String sParam, UnsatisfiedLinkError ule)
  {
    return new StringBuffer().append(WDMSG.getMessage(encodedStrings[10], sParam, m_sAccesHF)).append("\n").append(ule.getMessage())
      .append("\n").append(ule
                             .getCause()).toString();
  }
  
  // XORs each character with a key cycling over five values
  private static String xorDecode(char[] sParam)
  {
    // Changes the given array in place. The key for each position is chosen by i % 5, so position
    // 7 gives 7 % 5 = 2 and uses key 40. XOR undoes itself, so running the same loop again
    // restores the input. An empty array gives the empty string.
    int length = sParam.length;
    for (int i = 0; i < length; i++)
    {
      int nCle;
      switch (i % 5)
      {
      case 0: 
        nCle = 108;
        break;
      case 1: 
        nCle = 26;
        break;
      case 2: 
        nCle = 40;
        break;
      case 3: 
        nCle = 57;
        break;
      default: 
        nCle = 64;
      }
      sParam[i] = ((char)(sParam[i] ^ nCle));
    }
    // intern() returns the JVM's canonical instance, so equal decoded strings share one object.
    return new String(sParam).intern();
  }
  
  private static char[] toXorChars(String sTour)
  {
    char[] cTor = sTour.toCharArray();
    // Compares the length with the char constant 2, so only one-character strings take this
    // branch. Their character is first XORed with 0x40. xorDecode then XORs position 0 with 108,
    // so the net key is 108 ^ 64 = 44.
    if (cTor.length < '\002' && cTor.length > 0) {
      cTor[0] = ((char)(0x40 ^ cTor[0]));
    }
    return cTor;
  }
}
