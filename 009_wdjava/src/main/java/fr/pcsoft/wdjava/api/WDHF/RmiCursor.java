/*
 * Forwards each cursor operation to a remote IWDHF_RMI object, passing this cursor's queryName on
 * every call. Each method catches RemoteException, which goes to WDAPISQL.erreurRMI with a
 * localized message picked from the string table, and WDJNIException, which goes to erreurJNI; it
 * then returns a neutral default such as "", 0, false or an empty WDChaine. The navigation methods
 * copy the remote out-of-range and current-position values into the shared WDAPISQL.EnDehors and
 * EnCours. They call refreshCurrentRow only when the cursor is still in range.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.WDJNIException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;

public class RmiCursor extends SqlCursorBase
{
	/**
	 * The remote endpoint; every call also passes queryName to identify this cursor.
	 */
	IWDHF_RMI rmi;
	private static String[] strings;

	public RmiCursor(String cursorId, IWDHF_RMI rmi)
	{
		super(cursorId);
		this.rmi = rmi;
	}

	public WDEntier advance()
	{
		// Set before the remote call, so it changes even when the call fails. advance uses 2,
		// while first, last and moveTo use 1.
		browseMode = 2;
		int endOfBase = 0;
		try
		{
			// The remote result is wrapped in a WDEntier as is; it stays 0 if the call fails.
			endOfBase = this.rmi.SQLAvance(queryName);
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[13]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		WDEntier ret = new WDEntier(endOfBase);
		return ret;
	}

	public void closeCursor()
	{
		try
		{
			rmi.SQLFerme(queryName);
		} catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[2]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
	}

	public boolean execute(String request)
	{
		int hasResult = 0;
		try
		{
			hasResult = rmi.SQLExec(request, queryName);
			// The column count is read from the remote side after each exec; if an exception
			// occurs, columnCount keeps its previous value.
			columnCount = rmi.getSQLNbCol();
		} catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[0]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}

		return hasResult!=0;
	}

	public String getColumn(int i)
	{
		String val = "";
		try {
			val = rmi.SQLCol(queryName, i);
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[4]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return val;
	}

	public String readColumn(int numero)
	{
		String val = "";
		try {
			val = rmi.SQLLitCol(queryName, numero);
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[3]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return val;
	}

	public String readMemoText(int numero)
	{
		String val = "";
		try {
			val = rmi.SQLLitMemoTexte(queryName, numero);
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[1]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return val;
	}

	public WDChaine readMemo(int numero)
	{
		byte[] val = null;
		try {
			val = rmi.SQLLitMemo(queryName, numero);
			// A null array from the remote side becomes an empty string, the same result the
			// failure path gives.
			if (null == val)
				return new WDChaine("");
			// The bytes are handed to WDChaine as a stream instead of being converted here.
			return new WDChaine(new ByteArrayInputStream(val));
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[11]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return new WDChaine("");
	}

	public String getColumnTitle(boolean format)
	{
		String val = "";
		try {
			val = rmi.sqlColonne(queryName, format);
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[7]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return val;
	}

	public void first()
	{
		browseMode = 1;
		try {
			this.rmi.SQLPremier(queryName,-1);
			WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[9]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		// If the remote call threw before EnDehors was set, this test reads the value left by an
		// earlier navigation.
		if (!WDAPISQL.EnDehors.getBoolean()) {
			refreshCurrentRow();
		}
	}

	public void last()
	{
		browseMode = 1;
		try {
			this.rmi.SQLDernier(queryName);
			WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[12]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		if (!WDAPISQL.EnDehors.getBoolean()) {
			refreshCurrentRow();
		}
	}

	public void next()
	{
		// Unlike first, last and moveTo, this method leaves browseMode unchanged; previous does
		// the same.
		try {
			this.rmi.SQLSuivant(queryName);
			WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[5]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		if (!WDAPISQL.EnDehors.getBoolean()) {
			refreshCurrentRow();
		}
	}

	public void previous()
	{
		try {
			this.rmi.SQLPrecedent(queryName);
			WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[8]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		if (!WDAPISQL.EnDehors.getBoolean()) {
			refreshCurrentRow();
		}
	}

	public void moveTo(int position)
	{
		browseMode = 1;
		try
		{
			this.rmi.SQLPositionne(queryName, position);
			WDAPISQL.EnDehors.setValeur(this.rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(this.rmi.getSQLEnCours());
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[10]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		if (!WDAPISQL.EnDehors.getBoolean()) {
			refreshCurrentRow();
		}
	}

	public void modify(int numeroColumn, String contenu)
	{

		try {
			// Sends the new column content only; the local current row is not refreshed here.
			this.rmi.SQLModifie(queryName, numeroColumn, contenu);
		}
		catch (RemoteException e)
		{
			WDAPISQL.erreurRMI(WDMSG.getMessage(strings[6]), e);
		}
		catch (WDJNIException e)
		{
			WDAPISQL.erreurJNI(e);
		}
	}

	// première étape du décodage : chaîne d'un seul caractère masquée par 0x20
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		// Only strings shorter than two characters get the 0x20 mask.
		if (chars.length < 2)
		{
			chars[0] ^= 0x20;
		}
		return chars;
	}

	// seconde étape du décodage : XOR avec une clé tournante de 5 valeurs
	private static String decodeString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Key by position: index 3 gives 3 % 5 = 3, so key 125.
			switch (i % 5)
			{
				case 0:
					key = 68;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 11;
					break;
				case 3:
					key = 125;
					break;
				default:
					key = 32;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static
	{
		// Fourteen entries, indices 0 to 13, each selecting the error message for one remote
		// operation.
		strings = new String[] {
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars(""))
				};
	}
}
