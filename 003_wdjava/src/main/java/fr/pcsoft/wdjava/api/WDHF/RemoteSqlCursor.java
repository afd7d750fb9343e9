/*
 * Wraps a server-side SQL cursor, reached through the IWDHF_RMI remote interface, as an SQLRequest
 * so the SQL functions of WDAPISQL can run a query on a remote HF server, move through it and read
 * it. Each method forwards to one rmi call keyed by m_id. A RemoteException is reported with a
 * message picked from strings, and a WDSpecificException is reported as it is; the method then
 * returns a neutral value. Moves copy the server's out-of-range and current-row flags into the
 * shared WDAPISQL.EnDehors and EnCours values, and read the row only while still inside the
 * result. execute stores the query text that toSqlText returns and the column count kept in
 * nbColumns.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.base.WDSpecificException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;

public class RemoteSqlCursor
  extends SQLRequest
{
  /**
   * The handle goes to SQLRequest, and rmi is the link that every later call uses.
   */
  public RemoteSqlCursor(String handle, IWDHF_RMI rmiHandle)
  {
    super(handle);
    rmi = rmiHandle;
  }
  
  /**
   * Steps the server cursor once with SQLAvance and returns its integer status, or 0 if the call
   * failed. Sets m_state to 2, while first, last and position set 1. EnDehors and EnCours are not
   * refreshed here.
   */
  public WDEntier avance()
  {
    m_state = 2;
    int iOk = 0;
    try
    {
      iOk = rmi.SQLAvance(m_id);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[1]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return new WDEntier(iOk);
  }
  
  /**
   * Asks the server to close the cursor. Errors are only reported, so nothing returned tells the
   * caller that the close failed.
   */
  public void close()
  {
    try
    {
      rmi.SQLFerme(m_id);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[0]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
  }
  
  /**
   * texteSql is stored before the remote call, so toSqlText returns the text even when the server
   * rejects it. The column count is fetched after SQLExec and is skipped if SQLExec throws. Any
   * nonzero status becomes true, and a failure becomes false.
   */
  public boolean execute(String requete)
  {
    texteSql = requete;
    int iOk = 0;
    try
    {
      iOk = rmi.SQLExec(requete, m_id);
      nbColumns = rmi.getSQLNbCol();
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[13]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return iOk != 0;
  }
  
  /**
   * Returns "" on failure, as the other column readers below do, so the caller cannot tell an
   * error from an empty value.
   */
  public String getColumn(int column)
  {
    try
    {
      return rmi.SQLCol(m_id, column);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[3]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return "";
  }
  
  public String getLitColumn(int column)
  {
    try
    {
      return rmi.SQLLitCol(m_id, column);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[8]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return "";
  }
  
  public String getLitMemoText(int column)
  {
    try
    {
      return rmi.SQLLitMemoTexte(m_id, column);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[4]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return "";
  }
  
  /**
   * A null byte array from the server gives an empty string rather than an error. Otherwise the
   * bytes are wrapped in a stream for WDChaine to read.
   */
  public WDChaine getLitMemo(int column)
  {
    try
    {
      byte[] vm = rmi.SQLLitMemo(m_id, column);
      if (vm == null) {
        return new WDChaine("");
      }
      ByteArrayInputStream is = new ByteArrayInputStream(vm);
      return new WDChaine(is);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[6]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return new WDChaine("");
  }
  
  public String getColumnName(boolean nomTable)
  {
    try
    {
      return rmi.sqlColonne(m_id, nomTable);
    }
    catch (RemoteException mre)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[7]), mre);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return "";
  }
  
  /**
   * If the remote call throws, EnDehors keeps the value left by the previous move, and the check
   * at the end uses that older value.
   */
  public void first()
  {
    m_state = 1;
    try
    {
      rmi.SQLPremier(m_id, -1);
      WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[11]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    // No row is read when the move has left the result.
    if (!WDAPISQL.EnDehors.getBoolean()) {
      readCurrentRow();
    }
  }
  
  public void last()
  {
    m_state = 1;
    try
    {
      rmi.SQLDernier(m_id);
      WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[9]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    if (!WDAPISQL.EnDehors.getBoolean()) {
      readCurrentRow();
    }
  }
  
  /**
   * next and previous leave m_state as it is, while first, last and position set it to 1.
   */
  public void next()
  {
    try
    {
      rmi.SQLSuivant(m_id);
      WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[5]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    if (!WDAPISQL.EnDehors.getBoolean()) {
      readCurrentRow();
    }
  }
  
  public void previous()
  {
    try
    {
      rmi.SQLPrecedent(m_id);
      WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[12]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    if (!WDAPISQL.EnDehors.getBoolean()) {
      readCurrentRow();
    }
  }
  
  /**
   * n is passed unchanged to SQLPositionne. The server decides what an out-of-range n does, and
   * EnDehors carries its answer back.
   */
  public void position(int n)
  {
    m_state = 1;
    try
    {
      rmi.SQLPositionne(m_id, n);
      WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[2]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    if (!WDAPISQL.EnDehors.getBoolean()) {
      readCurrentRow();
    }
  }
  
  /**
   * Sends the new value for one column of the current row. The string is not checked here.
   */
  public void modify(int column, String valeur)
  {
    try
    {
      rmi.SQLModifie(m_id, column, valeur);
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[10]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
  }
  
  // --- SQLRequest : les fonctions SQL sur le curseur du serveur HF ---

  /** le texte de la dernière requête exécutée (toSqlText) */
  private String texteSql = "";

  /**
   * Parameter binding has no separate step here: the text is executed again through execute.
   */
  public boolean bindParameter(String requete)
  {
    return execute(requete);
  }

  /**
   * Only clears local state, m_state back to 0 and outOfRange to false. Nothing is sent to the
   * server.
   */
  public void reset()
  {
    m_state = 0;
    outOfRange = false;
  }

  public WDEntier fetch()
  {
    return avance();
  }

  public String getColumnValue(int index)
  {
    return getColumn(index);
  }

  /**
   * Returns the row count from the server, or 0 if the call fails, so an empty result and an error
   * both give 0.
   */
  public WDEntier getCount()
  {
    try
    {
      return new WDEntier(rmi.getSQLNbLig());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[7]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return new WDEntier(0);
  }

  public void setValue(int index, String value)
  {
    modify(index, value);
  }

  public String getColumnName(int index)
  {
    return getColumnTitle(index);
  }

  /**
   * index is 1-based. With titles {"A","B"}, index 1 gives "A" and 2 gives "B", while 0, 3 or a
   * null array give "". The title array is fetched from the server on every call.
   */
  public String getColumnTitle(int index)
  {
    try
    {
      String[] titres = rmi.getSQLTitreCol();
      if (titres != null && index > 0 && index <= titres.length) {
        return titres[index - 1];
      }
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[7]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
    return "";
  }

  /**
   * Goes through getLitMemo, so every value arrives as a WDChaine built from raw bytes.
   */
  public WDChaine getWDValue(int index)
  {
    return getLitMemo(index);
  }

  /**
   * full is ignored. The stored text of the last execute is returned, or the initial "" before any
   * execute.
   */
  public String toSqlText(boolean full)
  {
    return texteSql;
  }

  /**
   * Opening moves to the first row, which also reads it when the result is not empty.
   */
  public void open()
  {
    first();
  }

  public void closeCursor()
  {
    close();
  }

  public void moveFirst()
  {
    first();
  }

  public void moveTo(int index)
  {
    position(index);
  }

  public void seek(int position)
  {
    position(position);
  }

  public String getColumnNames(boolean detailed)
  {
    return getColumnName(detailed);
  }

  /**
   * Copies six status values from the server into the shared WDAPISQL fields in order. If one call
   * throws, the fields after it keep their old values.
   */
  public void updateInfo()
  {
    try
    {
      WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
      WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
      WDAPISQL.NbCol.setValeur(rmi.getSQLNbCol());
      WDAPISQL.NbLig.setValeur(rmi.getSQLNbLig());
      WDAPISQL.Erreur.setValeur(rmi.getSQLErreur());
      WDAPISQL.MesErreur.setValeur(rmi.getSQLMesErreur());
    }
    catch (RemoteException e)
    {
      WDAPISQL.reportRemoteError(WDMSG.getString(strings[7]), e);
    }
    catch (WDSpecificException e)
    {
      WDAPISQL.reportError(e);
    }
  }

  IWDHF_RMI rmi;
  /**
   * Message keys, picked by index in each catch block. getColumnName, getCount, getColumnTitle and
   * updateInfo all share index 7.
   */
  private static String[] strings = {
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars(""))
  };
  
  // Decodes an obfuscated literal with a rotating five-value XOR key.
  private static String unpackChars(char[] chars)
  {
    char[] arr = chars;
    
    int i = 0;
    for (int len = arr.length; i < len; i++) {
      chars[i] = ((char)(chars[i] ^ 
        "\u00113)T*".charAt(i % 5)));
    }
    // intern makes equal results share one String instance.
    return new String(chars).intern();
  }
  
  /**
   * Only a one-character text is altered, by XOR on its single char, and longer text passes
   * through unchanged. unpackChars then applies its own key to every char.
   */
  private static char[] packChars(String text)
  {
    char[] chars = text.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] = ((char)(chars[0] ^ 0x2A));
    }
    return chars;
  }
}
