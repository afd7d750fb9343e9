/*
 * Runs SQL queries through a remote IWDHF_RMI endpoint, implementing each SqlStatement operation
 * as remote calls keyed by the inherited query name nomRequete. RemoteWDException and
 * SerializableWDException never leave these methods. The first is reported through
 * WDAPISQL.erreurRMI with a message picked from the messages table, the second through
 * WDAPISQL.erreurJNI, and the method then returns an empty, zero or false default. After every
 * move, the cursor methods copy the server's out-of-range and in-progress flags into the static
 * WDAPISQL.EnDehors and EnCours values. They then use EnDehors to decide whether to load the new
 * row with lisValeur.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.RemoteWDException;
import fr.pcsoft.wdjava.framework.exception.SerializableWDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;

public class RmiSqlStatement extends SqlStatement {
	
	/**
	 * Remote endpoint behind every operation of this statement; set once by the constructor.
	 */
	IWDHF_RMI rmi;
	
	/**
	 * Keeps the connection name in the base class and the remote endpoint here for all later
	 * calls.
	 */
	public RmiSqlStatement(String nomConn, IWDHF_RMI rmi) {
		super(nomConn);
		this.rmi = rmi;
	}

	
	@Override
	public WDEntier advance() {
		// etat is set to 2 before the remote call, so it changes even when the call fails. The
		// result is the step count reported by the server, or 0 after a failure because
		// nbPasEffectuees keeps its initial value.
		etat = 2;
		int nbPasEffectuees = 0;
		try {
			nbPasEffectuees = rmi.SQLAvance(nomRequete);
		} catch (RemoteWDException e1) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[11]), e1);
		} catch (SerializableWDException e1) {
			WDAPISQL.erreurJNI(e1);
		}

		return new WDEntier(nbPasEffectuees);
	}
	
	
	@Override
	public void close() {
		try {
			rmi.SQLFerme(nomRequete);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[6]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

	}
	
	
	@Override
	public boolean execute(String requete) {
		boolean ok = false;
		
		try {
			// A query equal to WDAPISQL.requeteIgnoree is answered false without contacting the
			// server, and nbColonnes stays as it was.
			if (requete.equals(WDAPISQL.requeteIgnoree))
				return false;
			
			// The server reports success as an int, and any non-zero value counts as true. The
			// column count is read back right after, so nbColonnes matches the query just run.
			ok = rmi.SQLExec(requete, nomRequete)!=0;
			nbColonnes = rmi.getSQLNbCol();
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[13]), e);
			ok = false;
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
			ok = false;
		}

		return ok;
	}

	@Override
	public String getColumn(int numColonne) {
		try {
			return rmi.SQLCol(nomRequete, numColonne);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[1]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		// Reached only after an exception has been reported; callers get an empty string instead
		// of an error, as in the other read methods.
		return "";
	}

	@Override
	public String readColumn(int indice) {
		try {
			return rmi.SQLLitCol(nomRequete, indice);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[5]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		return "";
	}

	@Override
	public String readMemoText(int indice) {
		try {
			return rmi.SQLLitMemoTexte(nomRequete, indice);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[3]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		return "";
	}

	@Override
	public WDChaine readMemo(int indice) {
		try {

			byte[] b = rmi.SQLLitMemo(nomRequete, indice);
			// A null byte array from the server yields an empty string, the same value returned
			// after an error.
			if (b==null)
				return new WDChaine("");

			// The raw bytes are handed to WDChaine as a stream so it builds the value from binary
			// content.
			ByteArrayInputStream bais = new ByteArrayInputStream(b);

			return new WDChaine(bais);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[10]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		return new WDChaine("");
	}

	@Override
	public String getColumnName(boolean nomCourt) {
		try {
			return rmi.sqlColonne(nomRequete, nomCourt);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[2]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		return "";
	}

	@Override
	public void first() {
		// first, last and moveTo set etat to 1; next and previous leave it unchanged.
		etat = 1;
		try {
			rmi.SQLPremier(nomRequete, -1);
			// The flags are copied from the server so the shared WDAPISQL values describe the
			// position just reached.
			WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[12]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		// The row is read only when the cursor landed on a record. If the remote call failed
		// before the flags were copied, this test uses whatever EnDehors held before.
		if (!WDAPISQL.EnDehors.getBoolean())
			lisValeur();
	}

	@Override
	public void last() {
		etat = 1;
		try {
			rmi.SQLDernier(nomRequete);
			WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[0]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		if (!WDAPISQL.EnDehors.getBoolean())
			lisValeur();
	}

	@Override
	public void next() {
		try {
			rmi.SQLSuivant(nomRequete);
			WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[8]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		// Same rule as in first: read the row only when not out of range.
		if (!WDAPISQL.EnDehors.getBoolean())
			lisValeur();
	}

	@Override
	public void previous() {
		try {
			rmi.SQLPrecedent(nomRequete);
			WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[4]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		if (!WDAPISQL.EnDehors.getBoolean())
			lisValeur();
	}

	@Override
	public void moveTo(int position) {
		etat = 1;
		try {
			// position is forwarded unchanged; the flags read back afterwards tell whether it
			// landed on a record.
			rmi.SQLPositionne(nomRequete, position);
			WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[7]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}

		if (!WDAPISQL.EnDehors.getBoolean())
			lisValeur();
	}

	@Override
	public void modify(int numColonne, String valeur) {
		try {
			// Changes column numColonne of the current row on the server. Failures are only
			// reported, so the caller has no result to check.
			rmi.SQLModifie(nomRequete, numColonne, valeur);
		} catch (RemoteWDException e) {
			WDAPISQL.erreurRMI(WDMSG.getMessage(messages[9]), e);
		} catch (SerializableWDException e) {
			WDAPISQL.erreurJNI(e);
		}
	}
	
	
	/* Chaines internationalisables */
	private static final String[] messages =
	{
		/* 0-3 */
		decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
		/* 4-6 */
		decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
		/* 7-9 */
		decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
		/* 10-12 */
		decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
		/* 13 */
		decode(toXorChars(""))
	};

	/**
	 * A one-character string has that character XORed with 0x4b before decode applies its
	 * positional key; longer strings pass through unchanged.
	 */
	private static char[] toXorChars(String s)
	{
		char[] string = s.toCharArray();
		if(string.length<2)
			string[0]^=0x4b;
		return string;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, cycling 3, 73, 29,
	 * 24, 75. For example, index 7 gives 7 % 5 = 2 and uses 29.
	 */
	private static String decode(char[] s)
	{
		int size = s.length, i;
		for(i=0; i<size; i++)
		{
			int xor;
			switch(i%5)
			{
			  case 0:
				xor = 3;
				break;
			  case 1:
				xor = 73;
				break;
			  case 2:
				xor = 29;
				break;
			  case 3:
				xor = 24;
				break;
			  default:
				xor = 75;
				break;
			}
			s[i] ^= (char) xor;
		}
		// Interning returns the canonical shared String instance for this content.
		return new String(s).intern();
	}
}
