/*
 * Serves HF database operations to remote callers by forwarding each call to one native WDHF
 * engine, which is created and initialized after the RMI server is exported. Almost every method
 * passes the engine's context id to a jni method and turns an UnsatisfiedLinkError into a
 * JniException, whose text buildErrorMessage builds from the string table. Item descriptions
 * registered per file or query id in descriptionsByFile drive record traffic. buildStructure
 * copies the current record's values into a WDStructureHF, and writeValues pushes a structure's
 * values back before an add or a modify. libererContexteHF releases the registered ids and the
 * context, then unexports the server.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Implements Externalizable, but readExternal and writeExternal are empty, so serialization writes
 * and reads no field. The engine and the description map are also marked transient.
 */
public class WDAccesHFDistant implements Externalizable, IWDHF_RMI
{
	
	private static final long	serialVersionUID	= 1L;
	/**
	 * The native engine that every call goes through. It is built in the constructor and set to
	 * null by libererContexteHF, after which any call that reaches it dereferences null.
	 */
	private transient WDHF		hf;
	/**
	 * Maps a file or query id, boxed as Long, to the WDRubriqueDescription array registered for it
	 * by enregistrerFichier or getDescriptionRequete. The navigation and write methods look their
	 * descriptions up here. An id that was never registered gives null, and the first index into
	 * it throws NullPointerException.
	 */
	private transient HashMap	descriptionsByFile	= new HashMap();
	/**
	 * The RMI server handle. It is exported here at construction, and libererContexteHF
	 * disconnects it, unexports it and clears it.
	 */
	private IWDServeurRMI		serveurRMI;
	
	/**
	 * Exports the server before the engine exists, so if export throws RmiException no engine is
	 * created. init runs once here, before any other method of this object can reach the engine.
	 */
	public WDAccesHFDistant(final IWDServeurRMI serveurRMI) throws RmiException
	{
		this.serveurRMI = serveurRMI;
		serveurRMI.export();
		hf = new WDHF();
		hf.init();
	}
	
	/**
	 * Opens an SQL connection through the engine. The seven strings are passed unchanged after the
	 * context id, and the native int result is returned as it is.
	 */
	public int nSQLConnecte(final String p_chaineConnexion,
			final String p_login,
			final String p_motDePasse,
			final String p_fichierOptions,
			final String p_nomBaseHF,
			final String p_chGUID,
			final String p_driverCache) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLConnecte(hf.getIdContexte(),
					p_chaineConnexion,
					p_login,
					p_motDePasse,
					p_fichierOptions,
					p_nomBaseHF,
					p_chGUID,
					p_driverCache);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			// Only a missing or unlinked native entry point is caught. The string-table entry at
			// index 59 names this call in the message, and other runtime exceptions from the
			// native side propagate untouched.
			throw new JniException(buildErrorMessage(encodedStrings[59], e));
		}
	}
	
	/**
	 * Closes the SQL connection of this engine's context. It takes no connection argument, so it
	 * acts on the context alone.
	 */
	public void SQLDeconnecte() throws RmiException, JniException
	{
		try
		{
			hf.jniSQLDeconnecte(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[92], e));
		}
	}
	
	/**
	 * Forwards the transaction type code unchanged. The boolean result is the native outcome, not
	 * a check made in Java.
	 */
	public boolean sqlTransaction(final int nTypeTransaction) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLTransaction(hf.getIdContexte(), nTypeTransaction);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[76], e));
		}
	}
	
	/**
	 * Sends a general-information command string to the engine. Nothing is returned, so any result
	 * has to be read through another call.
	 */
	public void sqlInfoGene(final String p_commande) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLInfoGene(hf.getIdContexte(), p_commande);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[87], e));
		}
	}
	
	/**
	 * Returns the native table list as one string. Both flags are forwarded untouched, and any
	 * splitting of the string is left to the caller.
	 */
	public String sqlListeTable(final boolean p_parNomPhysique, final boolean p_tables) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLListeTables(hf.getIdContexte(), p_parNomPhysique, p_tables);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[58], e));
		}
	}
	
	/**
	 * First of two sqlColonne overloads: a table name plus a flag, sent to jniSQLColonne. The next
	 * overload adds an alias number, calls jniSQLColonneTable and reports under its own error
	 * label.
	 */
	public String sqlColonne(final String p_nomTable, final boolean p_versLog) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLColonne(hf.getIdContexte(), p_nomTable, p_versLog);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[66], e));
		}
	}
	
	public String sqlColonne(final int p_nTabAlias, final String p_nomTable, final boolean p_logique) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLColonneTable(hf.getIdContexte(), p_nTabAlias, p_nomTable, p_logique);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[11], e));
		}
	}
	
	/**
	 * Cursor calls take the cursor context string as their handle. This one returns the native
	 * int. The next, previous, first and last moves return nothing, so their outcome must be read
	 * through other calls afterwards.
	 */
	public int SQLAvance(final String p_servContexteCurseur) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLAvance(hf.getIdContexte(), p_servContexteCurseur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[75], e));
		}
	}
	
	public void SQLSuivant(final String p_servContexteCurseur) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLSuivant(hf.getIdContexte(), p_servContexteCurseur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[80], e));
		}
	}
	
	public void SQLPrecedent(final String p_servContexteCurseur) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLPrecedent(hf.getIdContexte(), p_servContexteCurseur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[50], e));
		}
	}
	
	/**
	 * SQLLitCol and SQLCol both return column p_nPosition of the named cursor as a string, but
	 * they reach different native functions and report under different error labels.
	 */
	public String SQLLitCol(final String p_servContexteCurseur, final int p_nPosition) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLLitCol(hf.getIdContexte(), p_servContexteCurseur, p_nPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[86], e));
		}
	}
	
	public String SQLCol(final String p_servContexteCurseur, final int p_nPosition) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLCol(hf.getIdContexte(), p_servContexteCurseur, p_nPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[48], e));
		}
	}
	
	/**
	 * Returns a memo column as raw bytes. SQLLitMemoTexte reads the same kind of column as text
	 * instead.
	 */
	public byte[] SQLLitMemo(final String p_servContexteCurseur, final int p_nPosition) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLLitMemo(hf.getIdContexte(), p_servContexteCurseur, p_nPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[25], e));
		}
	}
	
	public String SQLLitMemoTexte(final String p_servContexteCurseur, final int p_nPosition) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLLitMemoTexte(hf.getIdContexte(), p_servContexteCurseur, p_nPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[74], e));
		}
	}
	
	/**
	 * The status getters from here on pass only the context id, so they report on the engine's
	 * latest SQL state rather than on a particular cursor.
	 */
	public String getSQLBase() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLBase(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[79], e));
		}
	}
	
	public int getSQLConnexion() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLConnexion(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[70], e));
		}
	}
	
	public int getSQLEnCours() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLEnCours(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[14], e));
		}
	}
	
	public boolean getSQLEnDehors() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLEnDehors(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[5], e));
		}
	}
	
	/**
	 * Unlike the other getters, the two error-text getters replace a null native string with an
	 * empty one, so remote callers never receive null from them.
	 */
	public String getSQLErreur() throws RmiException, JniException
	{
		try
		{
			String s = hf.jniSQLErreur(hf.getIdContexte());
			if(s == null)
			{
				s = "";
			}
			return s;
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[77], e));
		}
	}
	
	public String getSQLMesErreur() throws RmiException, JniException
	{
		try
		{
			String s = hf.jniSQLMesErreur(hf.getIdContexte());
			if(s == null)
			{
				s = "";
			}
			return s;
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[15], e));
		}
	}
	
	public int getSQLNbCol() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLNbCol(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[41], e));
		}
	}
	
	public int getSQLNbLig() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLNbLig(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[43], e));
		}
	}
	
	public boolean getSQLRecupEnCours() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLRecupEnCours(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[17], e));
		}
	}
	
	public int getSQLRequete() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLRequete(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[53], e));
		}
	}
	
	/**
	 * Returns the native array of column titles as it is, with no null replacement.
	 */
	public String[] getSQLTitreCol() throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLTitreCol(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[29], e));
		}
	}
	
	/**
	 * Runs the query text on the named cursor and returns the native int status. p_requete is
	 * passed unchanged.
	 */
	public int SQLExec(String p_requete, final String p_curseur) throws RmiException, JniException
	{
		try
		{
			return hf.jniSQLExec(hf.getIdContexte(), p_requete, p_curseur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[84], e));
		}
	}
	
	/**
	 * Closes the cursor named by the context string. Later calls that use that string go to the
	 * native side as they are.
	 */
	public void SQLFerme(final String p_servContexteCurseur) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLFerme(hf.getIdContexte(), p_servContexteCurseur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[40], e));
		}
	}
	
	/**
	 * Moves to the first row of the cursor, with p_nOptions forwarded unchanged. SQLDernier below
	 * takes no options.
	 */
	public void SQLPremier(final String p_servContexteCurseur, final int p_nOptions) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLPremier(hf.getIdContexte(), p_servContexteCurseur, p_nOptions);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[96], e));
		}
	}
	
	public void SQLDernier(final String p_servContexteCurseur) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLDernier(hf.getIdContexte(), p_servContexteCurseur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[82], e));
		}
	}
	
	/**
	 * Writes p_valeur as a string into column p_nPosition of the cursor's current row.
	 */
	public void SQLModifie(final String p_servContexteCurseur, final int p_nPosition, final String p_valeur) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLModifie(hf.getIdContexte(), p_servContexteCurseur, p_nPosition, p_valeur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[65], e));
		}
	}
	
	/**
	 * Positions the cursor at p_nPosition. Any range check is done natively.
	 */
	public void SQLPositionne(final String p_servContexteCurseur, final int p_nPosition) throws RmiException, JniException
	{
		try
		{
			hf.jniSQLPositionne(hf.getIdContexte(), p_servContexteCurseur, p_nPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[8], e));
		}
	}
	
	/**
	 * The one-argument HPasse passes null as the field argument. Both overloads report under error
	 * label 35.
	 */
	public boolean HPasse(final String p_strRecherche) throws RmiException, JniException
	{
		try
		{
			return hf.jniHPasse(hf.getIdContexte(), p_strRecherche, null);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[35], e));
		}
	}
	
	public boolean HPasse(final String p_strRecherche, final String p_strRechercheChamp) throws RmiException, JniException
	{
		try
		{
			return hf.jniHPasse(hf.getIdContexte(), p_strRecherche, p_strRechercheChamp);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[35], e));
		}
	}
	
	/**
	 * Renames through the engine and returns the native success flag.
	 */
	public boolean HChangeRep(final String p_nom, final String p_nouveauNom) throws RmiException, JniException
	{
		try
		{
			return hf.jniHChangeRep(hf.getIdContexte(), p_nom, p_nouveauNom);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[22], e));
		}
	}
	
	/**
	 * Forwards all nine connection-description values in order after the context id. Two of them
	 * are ints and the rest are strings.
	 */
	public boolean HDecritConnexion(final String p_cheminPointSeul,
			final String p_cheminOuNom,
			final String p_nomHA,
			final String p_nomMotDePasse,
			final String p_chaineReseau,
			final String p_jakarta,
			final int p_propreJakarta,
			final String p_gestionRMI,
			final int p_gestionSQL) throws RmiException, JniException
	{
		try
		{
			return hf.jniHDecritConnexion(hf.getIdContexte(),
					p_cheminPointSeul,
					p_cheminOuNom,
					p_nomHA,
					p_nomMotDePasse,
					p_chaineReseau,
					p_jakarta,
					p_propreJakarta,
					p_gestionRMI,
					p_gestionSQL);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[91], e));
		}
	}
	
	/**
	 * Reads the first or last record on the item at p_nPositionRubrique, with every value copied.
	 * When inverse is set, a first-record request also runs the last-record call, and the returned
	 * structure carries that second outcome. Like the other structure-building methods, it has no
	 * UnsatisfiedLinkError handling.
	 */
	public WDStructureHF HLitPremierDernier(final boolean p_premier,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		// Throws NullPointerException if the file was never registered, and
		// ArrayIndexOutOfBoundsException if the position lies outside its description array.
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		// getIdRubrique resolves the item's native id from its description. That id names the key
		// item for the move.
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_premier)
		{
			hasTrouve = hf.jniHLitPremier(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, true, hf.jniHLitDernier(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHLitDernier(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, true, hasTrouve);
	}
	
	/**
	 * Same selection as HLitPremierDernier, but with the non-reading HPremier and HDernier calls.
	 * buildStructure is told not to read, so the result has only the found, out-of-range and
	 * outcome fields, and its values are null.
	 */
	public WDStructureHF HPremierDernier(final boolean p_premier,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_premier)
		{
			hasTrouve = hf.jniHPremier(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, false, hf.jniHDernier(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHDernier(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, false, hasTrouve);
	}
	
	/**
	 * Moves to the next or previous record on the chosen item and reads it. When inverse is set, a
	 * next request also runs the previous call, and the returned structure reflects that second
	 * call.
	 */
	public WDStructureHF HLitSuivantPrecedent(final boolean p_suivant,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_suivant)
		{
			hasTrouve = hf.jniHLitSuivant(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, true, hf.jniHLitPrecedent(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHLitPrecedent(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, true, hasTrouve);
	}
	
	/**
	 * Non-reading counterpart of HLitSuivantPrecedent. Only the status fields are filled and the
	 * values stay null.
	 */
	public WDStructureHF HSuivantPrecedent(final boolean p_suivant,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_suivant)
		{
			hasTrouve = hf.jniHSuivant(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, false, hf.jniHPrecedent(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHPrecedent(hf.getIdContexte(), p_idFichier, node, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, false, hasTrouve);
	}
	
	/**
	 * p_nombre is the step count handed to jniHAvance or jniHRecule, and the full record is read
	 * afterwards. For example, p_avance false with p_nombre 5 calls jniHRecule with 5.
	 */
	public WDStructureHF HAvanceRecule(final boolean p_avance,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final long p_nombre,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_avance)
		{
			hasTrouve = hf.jniHAvance(hf.getIdContexte(), p_idFichier, node, p_nombre, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, true, hf.jniHRecule(hf.getIdContexte(), p_idFichier, node, p_nombre, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHRecule(hf.getIdContexte(), p_idFichier, node, p_nombre, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, true, hasTrouve);
	}
	
	/**
	 * Searches the chosen item for p_valeur given as a string, starting from the first or last
	 * match, and reads the record it lands on.
	 */
	public WDStructureHF HLitRecherchePremierDernier(final boolean p_premier,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final String p_valeur,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_premier)
		{
			hasTrouve = hf.jniHLitRecherchePremier(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, true, hf.jniHLitRechercheDernier(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHLitRechercheDernier(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, true, hasTrouve);
	}
	
	/**
	 * Binary-key form of the reading search: p_valeur is a byte array and the Bin native calls are
	 * used. The switch to the other direction under inverse works as in the string form.
	 */
	public WDStructureHF HLitRecherchePremierDernierBin(final boolean p_premier,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final byte[] p_valeur,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_premier)
		{
			hasTrouve = hf.jniHLitRecherchePremierBin(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, true, hf.jniHLitRechercheDernierBin(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHLitRechercheDernierBin(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, true, hasTrouve);
	}
	
	/**
	 * Non-reading search by string value. Only the found, out-of-range and outcome fields are set.
	 */
	public WDStructureHF HRecherchePremierDernier(final boolean p_premier,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final String p_valeur,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve;
		if(p_premier)
		{
			hasTrouve = hf.jniHRecherchePremier(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
			if(WDRubriqueDescription.inverse)
			{
				return buildStructure(p_idFichier, description, false, hf.jniHRechercheDernier(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage));
			}
		}
		else
		{
			hasTrouve = hf.jniHRechercheDernier(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
		}
		return buildStructure(p_idFichier, description, false, hasTrouve);
	}
	
	public WDStructureHF HRecherchePremierDernierBin(final boolean p_premier,
			final long p_idFichier,
			final int p_nPositionRubrique,
			final byte[] p_valeur,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		// Takes a snapshot of inverse before any call. That snapshot, not the live flag, decides
		// whether the last-match search runs after the first-match one.
		final boolean b = WDRubriqueDescription.inverse;
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		boolean hasTrouve;
		if(p_premier)
		{
			hasTrouve = hf.jniHRecherchePremierBin(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
			if(b)
			{
				hasTrouve = hf.jniHRechercheDernierBin(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
			}
		}
		else
		{
			hasTrouve = hf.jniHRechercheDernierBin(hf.getIdContexte(), p_idFichier, node, p_valeur, p_nTypeBlocage);
		}
		final WDStructureHF result = buildStructure(p_idFichier, description, false, hasTrouve);
		// After the structure is built, a non-zero WDObjet.compteur sets inverse to the negation
		// of the snapshot. HRaz is the method in this class that increments that counter.
		if(WDObjet.compteur != 0)
		{
			WDRubriqueDescription.inverse = !b;
		}
		return result;
	}
	
	/**
	 * The two-argument form passes null for the key, parameter level and third-party module
	 * arguments. Both overloads share error label 73.
	 */
	public boolean HOuvreAnalyse(final String p_nomLogique, final String p_nomFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHOuvreAnalyse(hf.getIdContexte(), p_nomLogique, p_nomFichier, null, null, null);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[73], e));
		}
	}
	
	public boolean HOuvreAnalyse(final String p_nomLogique,
			final String p_nomFichier,
			final String p_key,
			final String p_niveauParametre,
			final String p_nomModuleTiers) throws RmiException, JniException
	{
		try
		{
			return hf.jniHOuvreAnalyse(hf.getIdContexte(), p_nomLogique, p_nomFichier, p_key, p_niveauParametre, p_nomModuleTiers);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[73], e));
		}
	}
	
	/**
	 * Opens an existing connection by id. The nine-argument overload further down opens a new one
	 * through jniHOuvreNouvelleConnexion under the same error label.
	 */
	public boolean HOuvreConnexion(final long p_idConnexion) throws RmiException, JniException
	{
		try
		{
			return hf.jniHOuvreConnexion(hf.getIdContexte(), p_idConnexion);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[9], e));
		}
	}
	
	/**
	 * Switches files from one connection id to another. HChangeConnexionTous below shares its
	 * error label 49.
	 */
	public boolean HChangeConnexion(final long p_idConnexionAvant, final long p_idConnexionApres) throws RmiException, JniException
	{
		try
		{
			return hf.jniHChangeConnexion(hf.getIdContexte(), p_idConnexionAvant, p_idConnexionApres);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[49], e));
		}
	}
	
	public boolean HChangeConnexionTous(final long p_ancienIdConnexion) throws RmiException, JniException
	{
		try
		{
			return hf.jniHChangeConnexionTous(hf.getIdContexte(), p_ancienIdConnexion);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[49], e));
		}
	}
	
	/**
	 * Describes and opens a new connection in one native call. The rights and SQL decision ints
	 * are passed as they are.
	 */
	public boolean HOuvreConnexion(final long idConnexion,
			final String nomAnalyse,
			final String niveauAnalyse,
			final String nomLogique,
			final String nomPhysique,
			final String nomMdp,
			final int rights,
			final String chaineReseau,
			final int decSQL) throws RmiException, JniException
	{
		try
		{
			return hf.jniHOuvreNouvelleConnexion(hf.getIdContexte(),
					idConnexion,
					nomAnalyse,
					niveauAnalyse,
					nomLogique,
					nomPhysique,
					nomMdp,
					rights,
					chaineReseau,
					decSQL);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[9], e));
		}
	}
	
	/**
	 * Returns the error information of the requested type as a native string. Unlike getSQLErreur,
	 * a null result is not replaced.
	 */
	public String HErreurInfo(final int nType) throws RmiException, JniException
	{
		try
		{
			return hf.jniHErreurInfo(hf.getIdContexte(), nType);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[62], e));
		}
	}
	
	/**
	 * Passes nouveauErreur to the engine and returns its int result. What the value changes is
	 * decided natively.
	 */
	public int HErreur(final int nouveauErreur) throws RmiException, JniException
	{
		try
		{
			return hf.jniHErreur(hf.getIdContexte(), nouveauErreur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[13], e));
		}
	}
	
	public boolean HFermeConnexion(final long p_idConnexion) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFermeConnexion(hf.getIdContexte(), p_idConnexion);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[56], e));
		}
	}
	
	/**
	 * Opens the file with the given id under the name p_nom and the lock type given.
	 */
	public boolean HOuvre(final long p_idFichier, final String p_nom, final int p_nTypeBlocage) throws RmiException, JniException
	{
		try
		{
			return hf.jniHOuvre(hf.getIdContexte(), p_idFichier, p_nom, p_nTypeBlocage);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[60], e));
		}
	}
	
	public boolean HFerme(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFerme(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[68], e));
		}
	}
	
	/**
	 * Creates the file with the given id. The global and physical name arguments are normalized
	 * before the native call.
	 */
	public boolean HCreation(final long p_idFichier,
			final String p_nom,
			String globale,
			String phys,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		try
		{
			// An empty string becomes null for either name, so "" and null reach the engine the
			// same way. Every other value passes through unchanged.
			if(globale != null && globale.equals(""))
			{
				globale = null;
			}
			if(phys != null && phys.equals(""))
			{
				phys = null;
			}
			return hf.jniHCreation(hf.getIdContexte(), p_idFichier, p_nom, globale, phys, p_nTypeBlocage);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[33], e));
		}
	}
	
	/**
	 * Same name normalization as HCreation, applied to the create-if-absent native call.
	 */
	public boolean HCreationSiInexistant(final long p_idFichier,
			final String p_nom,
			String globale,
			String phys,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		try
		{
			if(globale != null && globale.equals(""))
			{
				globale = null;
			}
			if(phys != null && phys.equals(""))
			{
				phys = null;
			}
			return hf.jniHCreationSiInexistant(hf.getIdContexte(), p_idFichier, p_nom, globale, phys, p_nTypeBlocage);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[42], e));
		}
	}
	
	/**
	 * Resets the chosen item and builds the structure from a one-element description holding only
	 * that item, so only its value is read. When the inverse snapshot is set, WDObjet.compteur is
	 * incremented after building, and HRecherchePremierDernierBin checks that counter.
	 */
	public WDStructureHF HRaz(final long p_idFichier, final int p_nPositionRubrique) throws RmiException, JniException
	{
		final boolean b = WDRubriqueDescription.inverse;
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final long node = description[p_nPositionRubrique].getIdRubrique(hf, p_idFichier);
		final boolean hasTrouve = hf.jniHRaz(hf.getIdContexte(), p_idFichier, node);
		final WDStructureHF result = buildStructure(p_idFichier, new WDRubriqueDescription[] { description[p_nPositionRubrique] }, true, hasTrouve);
		if(b)
		{
			WDObjet.compteur++;
		}
		return result;
	}
	
	/**
	 * Resets all items of the file and reads them back through the full registered description.
	 */
	public WDStructureHF HRazTous(final long p_idFichier) throws RmiException, JniException
	{
		final WDRubriqueDescription[] dataDescriptions = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final boolean hasTrouve = hf.jniHRazTous(hf.getIdContexte(), p_idFichier);
		return buildStructure(p_idFichier, dataDescriptions, true, hasTrouve);
	}
	
	/**
	 * Cancels a search that involves two file ids. Both are forwarded in the given order.
	 */
	public boolean HAnnuleRecherche(final long p_idFichier1, final long p_idFichier2) throws RmiException, JniException
	{
		try
		{
			return hf.jniHAnnuleRecherche(hf.getIdContexte(), p_idFichier1, p_idFichier2);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[24], e));
		}
	}
	
	/**
	 * Returns the record count as the native long. The lock type is forwarded.
	 */
	public long HNbEnr(final long p_idFichier, final int p_nTypeBlocage) throws RmiException, JniException
	{
		try
		{
			return hf.jniHNbEnr(hf.getIdContexte(), p_idFichier, p_nTypeBlocage);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[72], e));
		}
	}
	
	/**
	 * The single-argument form passes 0 as the maximum field count. Both forms return the native
	 * int position, and HRetourPosition and HLiberePosition take an int position id.
	 */
	public int HSauvePosition(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHSauvePosition(hf.getIdContexte(), p_idFichier, 0L);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[31], e));
		}
	}
	
	public int HSauvePosition(final long p_idFichier, final long p_nombreChampsMax) throws RmiException, JniException
	{
		try
		{
			return hf.jniHSauvePosition(hf.getIdContexte(), p_idFichier, p_nombreChampsMax);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[31], e));
		}
	}
	
	/**
	 * Returns to a saved position and reads the full record there. The lock type is forwarded to
	 * the native call.
	 */
	public WDStructureHF HRetourPosition(final long p_idFichier, final int p_idPosition, final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] dataDescriptions = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final boolean hasTrouve = hf.jniHRetourPosition(hf.getIdContexte(), p_idFichier, p_idPosition, p_nTypeBlocage);
		return buildStructure(p_idFichier, dataDescriptions, true, hasTrouve);
	}
	
	/**
	 * Frees a saved position id. It needs no file id, only the context.
	 */
	public boolean HLiberePosition(final int p_idPosition) throws RmiException, JniException
	{
		try
		{
			return hf.jniHLiberePosition(hf.getIdContexte(), p_idPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[4], e));
		}
	}
	
	/**
	 * Copies the structure's values into the engine through writeValues, then adds the record. A
	 * null structure or a null values array skips both steps and returns false. Only the native
	 * add is inside the try, so a failure in writeValues escapes without conversion.
	 */
	public boolean HAjoute(final WDStructureHF p_structure, final long p_idFichier, final int p_nTypeBlocage) throws RmiException, JniException
	{
		boolean ajout = false;
		if(p_structure != null && p_structure.getValeurs() != null)
		{
			writeValues(p_idFichier, p_structure, (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier)));
			try
			{
				ajout = hf.jniHAjoute(hf.getIdContexte(), p_idFichier, p_nTypeBlocage);
			}
			catch(final java.lang.UnsatisfiedLinkError e)
			{
				throw new JniException(buildErrorMessage(encodedStrings[44], e));
			}
		}
		return ajout;
	}
	
	/**
	 * Adds the record, then replaces the structure's values with one element: the value of the
	 * item at p_nPositionRubrique read back after the add. The same structure object is returned.
	 * The result is null when the input is missing or that description slot is null.
	 */
	public WDStructureHF HAjouteAvecMaj(final WDStructureHF p_structure,
			final int p_nPositionRubrique,
			final long p_idFichier,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		if(p_structure!= null && p_structure.getValeurs() != null)
		{
			final WDRubriqueDescription[] dataDescriptions = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
			writeValues(p_idFichier, p_structure, dataDescriptions);
			try
			{
				final boolean ajout = hf.jniHAjoute(hf.getIdContexte(), p_idFichier, p_nTypeBlocage);
				final WDRubriqueDescription descRubrique = dataDescriptions[p_nPositionRubrique];
				// A null slot makes the method return null after the add has already run, so a
				// record may be written even though the caller gets null.
				if(descRubrique == null)
				{
					return null;
				}
				// readValue uses the item's cached id. For example, with p_nPositionRubrique 2 the
				// returned values array holds only item 2's value, at index 0.
				p_structure.setValeurs(new Object[] { readValue(p_idFichier, descRubrique) });
				p_structure.setResultat(ajout);
				return p_structure;
			}
			catch(final java.lang.UnsatisfiedLinkError e)
			{
				throw new JniException(buildErrorMessage(encodedStrings[44], e));
			}
		}
		return null;
	}
	
	/**
	 * Writes the structure's values, then modifies the current record. As with HAjoute, a null
	 * structure or null values skip both steps and give false.
	 */
	public boolean HModifie(final WDStructureHF p_structure, final long p_idFichier, final int p_nTypeBlocage) throws RmiException, JniException
	{
		boolean bModifie = false;
		if(p_structure != null && p_structure.getValeurs() != null)
		{
			writeValues(p_idFichier, p_structure, (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier)));
			try
			{
				bModifie = hf.jniHModifie(hf.getIdContexte(), p_idFichier, p_nTypeBlocage);
			}
			catch(final java.lang.UnsatisfiedLinkError e)
			{
				throw new JniException(buildErrorMessage(encodedStrings[23], e));
			}
		}
		return bModifie;
	}
	
	/**
	 * Same as the three-argument HModifie, except that p_nListeVariable is forwarded to the
	 * four-argument jniHModifie.
	 */
	public boolean HModifie(final WDStructureHF p_structure, final long p_idFichier, final long p_nListeVariable, final int p_nTypeBlocage) throws RmiException, JniException
	{
		boolean bModifie = false;
		if(p_structure != null && p_structure.getValeurs() != null)
		{
			writeValues(p_idFichier, p_structure, (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier)));
			try
			{
				bModifie = hf.jniHModifie(hf.getIdContexte(), p_idFichier, p_nListeVariable, p_nTypeBlocage);
			}
			catch(final java.lang.UnsatisfiedLinkError e)
			{
				throw new JniException(buildErrorMessage(encodedStrings[23], e));
			}
		}
		return bModifie;
	}
	
	/**
	 * Modifies the record, then returns the same structure holding only the read-back value of the
	 * item at p_nPositionRubrique, with the outcome stored as its result.
	 */
	public WDStructureHF HModifieAvecMaj(final WDStructureHF p_structure,
			final int p_nPositionRubrique,
			final long p_idFichier,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		if(p_structure != null && p_structure.getValeurs() != null)
		{
			final WDRubriqueDescription[] dataDescriptions = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
			writeValues(p_idFichier, p_structure, dataDescriptions);
			try
			{
				final boolean bModifie = hf.jniHModifie(hf.getIdContexte(), p_idFichier, p_nTypeBlocage);
				final WDRubriqueDescription descRubrique = dataDescriptions[p_nPositionRubrique];
				if(descRubrique == null)
				{
					return null;
				}
				p_structure.setValeurs(new Object[] { readValue(p_idFichier, descRubrique) });
				p_structure.setResultat(bModifie);
				return p_structure;
			}
			catch(final java.lang.UnsatisfiedLinkError e)
			{
				throw new JniException(buildErrorMessage(encodedStrings[23], e));
			}
		}
		return null;
	}
	
	/**
	 * Variant of HModifieAvecMaj that forwards p_nListeVariable. The null cases and the
	 * single-value read-back are the same.
	 */
	public WDStructureHF HModifieAvecMaj(final WDStructureHF p_structure,
			final int p_nPositionRubrique,
			final long p_idFichier,
			final long p_nListeVariable,
			final int p_nTypeBlocage) throws RmiException, JniException
	{
		if(p_structure != null && p_structure.getValeurs() != null)
		{
			final WDRubriqueDescription[] dataDescriptions = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
			writeValues(p_idFichier, p_structure, dataDescriptions);
			try
			{
				final boolean bModifie = hf.jniHModifie(hf.getIdContexte(), p_idFichier, p_nListeVariable, p_nTypeBlocage);
				final WDRubriqueDescription descRubrique = dataDescriptions[p_nPositionRubrique];
				if(descRubrique == null)
				{
					return null;
				}
				p_structure.setValeurs(new Object[] { readValue(p_idFichier, descRubrique) });
				p_structure.setResultat(bModifie);
				return p_structure;
			}
			catch(final java.lang.UnsatisfiedLinkError e)
			{
				throw new JniException(buildErrorMessage(encodedStrings[23], e));
			}
		}
		return null;
	}
	
	/**
	 * Deletes through the engine, with p_nombreMax and the lock type passed unchanged.
	 */
	public boolean HSupprime(final long p_idFichier, final long p_nombreMax, final int p_nTypeBlocage) throws RmiException, JniException
	{
		try
		{
			return hf.jniHSupprime(hf.getIdContexte(), p_idFichier, p_nombreMax, p_nTypeBlocage);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[51], e));
		}
	}
	
	public boolean HErreurDoublon() throws RmiException, JniException
	{
		try
		{
			return hf.jniHErreurDoublon(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[61], e));
		}
	}
	
	/**
	 * Four overloads pick the native function by the types of the two bounds: byte[]/byte[],
	 * byte[]/String, String/byte[] and String/String, each under its own error label. Each returns
	 * the native result string.
	 */
	public String HFiltre(final long p_idFichier,
			final long p_idRubrique,
			final byte[] p_debCle,
			final byte[] p_finCle,
			final String p_ordreTri) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreBinBin(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle, p_finCle, p_ordreTri);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[78], e));
		}
	}
	
	public String HFiltre(final long p_idFichier,
			final long p_idRubrique,
			final byte[] p_debCle,
			final String p_finCle,
			final String p_ordreTri) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreBinString(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle, p_finCle, p_ordreTri);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[36], e));
		}
	}
	
	public String HFiltre(final long p_idFichier,
			final long p_idRubrique,
			final String p_debCle,
			final byte[] p_finCle,
			final String p_ordreTri) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreStringBin(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle, p_finCle, p_ordreTri);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[27], e));
		}
	}
	
	public String HFiltre(final long p_idFichier,
			final long p_idRubrique,
			final String p_debCle,
			final String p_finCle,
			final String p_ordreTri) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreStringString(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle, p_finCle, p_ordreTri);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[45], e));
		}
	}
	
	/**
	 * Sort-only filter. It passes item id 0 and null bounds to the string/string native call, and
	 * reports under a separate error label.
	 */
	public String HFiltre(final long p_idFichier, final String p_ordreTri) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreStringString(hf.getIdContexte(), p_idFichier, 0L, null, null, p_ordreTri);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[64], e));
		}
	}
	
	/**
	 * Turns the file's filter back on. HDesactiveFiltre below turns it off, and both return the
	 * native flag.
	 */
	public boolean HActiveFiltre(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHActiveFiltre(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[89], e));
		}
	}
	
	public boolean HDesactiveFiltre(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHDesactiveFiltre(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[54], e));
		}
	}
	
	/**
	 * Starts-with filter on string key parts given as an array. HFiltreCommenceParBin takes the
	 * key as a single byte array instead.
	 */
	public String HFiltreCommencePar(final long p_idFichier, final long p_idRubrique, final String[] p_debCle) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreCommencePar(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[90], e));
		}
	}
	
	public String HFiltreCommenceParBin(final long p_idFichier, final long p_idRubrique, final byte[] p_debCle) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreCommenceParBin(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[28], e));
		}
	}
	
	/**
	 * Exact-match filter on string key parts. Its Bin counterpart takes a byte array.
	 */
	public String HFiltreIdentique(final long p_idFichier, final long p_idRubrique, final String[] p_debCle) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreIdentique(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[30], e));
		}
	}
	
	public String HFiltreIdentiqueBin(final long p_idFichier, final long p_idRubrique, final byte[] p_debCle) throws RmiException, JniException
	{
		try
		{
			return hf.jniHFiltreIdentiqueBin(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[63], e));
		}
	}
	
	/**
	 * Builds a key value natively from the string parts and wraps the result in a WDChaine.
	 */
	public WDChaine HConstruitValCle(final long p_idFichier, final long p_idRubrique, final String[] p_debCle) throws RmiException, JniException
	{
		try
		{
			return new WDChaine(hf.jniHConstruitValCle(hf.getIdContexte(), p_idFichier, p_idRubrique, p_debCle));
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[7], e));
		}
	}
	
	/**
	 * Lists the file's items as one native string. The alias-inclusion int is forwarded.
	 */
	public String HListeRubrique(final long p_idFichier,
			final String p_nomRubrique,
			final String p_plan,
			final int p_nInclureAlias) throws RmiException, JniException
	{
		try
		{
			return hf.jniHListeRubrique(hf.getIdContexte(), p_idFichier, p_nomRubrique, p_plan, p_nInclureAlias);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[18], e));
		}
	}
	
	/**
	 * p_tabIdFichier is a long handle, passed as it is together with its size and the return-value
	 * selector.
	 */
	public int HPositionCourante(final long p_tabIdFichier, final long p_nTailleTabIdFichier, final int p_nValeurRetour) throws RmiException, JniException
	{
		try
		{
			return hf.jniHPositionCourante(hf.getIdContexte(), p_tabIdFichier, p_nTailleTabIdFichier, p_nValeurRetour);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[1], e));
		}
	}
	
	/**
	 * Without a file array, 0 is passed in its place. Both overloads report under error label 47.
	 */
	public boolean HExecuteRequete(final long p_idRequete, final int p_nTailleParametre, final String[] p_parametres) throws RmiException, JniException
	{
		try
		{
			return hf.jniHExecuteRequete(hf.getIdContexte(), p_idRequete, 0L, p_nTailleParametre, p_parametres);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[47], e));
		}
	}
	
	public boolean HExecuteRequete(final long p_idRequete,
			final long p_tabIdFichier,
			final int p_nTailleParametre,
			final String[] p_parametres) throws RmiException, JniException
	{
		try
		{
			return hf.jniHExecuteRequete(hf.getIdContexte(), p_idRequete, p_tabIdFichier, p_nTailleParametre, p_parametres);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[47], e));
		}
	}
	
	/**
	 * Executes SQL text as a query. This form passes 0 for the file-array handle and shares error
	 * label 16 with the overload below.
	 */
	public boolean HExecuteRequeteSQL(final long p_idRequete,
			final int p_tailleRequete,
			final String p_requete) throws RmiException, JniException
	{
		try
		{
			return hf.jniHExecuteRequeteSQL(hf.getIdContexte(), p_idRequete, 0L, p_tailleRequete, p_requete);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[16], e));
		}
	}
	
	public boolean HExecuteRequeteSQL(final long p_idRequete,
			final long tableauDeFichier,
			final int p_tailleRequete,
			final String p_requete) throws RmiException, JniException
	{
		try
		{
			return hf.jniHExecuteRequeteSQL(hf.getIdContexte(), p_idRequete, tableauDeFichier, p_tailleRequete, p_requete);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[16], e));
		}
	}
	
	/**
	 * Returns the current record number as the native long.
	 */
	public long HNumEnr(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHNumEnr(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[46], e));
		}
	}
	
	/**
	 * The three HErreur checks below return native flags for password, integrity and lock errors
	 * of the context.
	 */
	public boolean HErreurMotDePasse() throws RmiException, JniException
	{
		try
		{
			return hf.jniHErreurMotDePasse(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[20], e));
		}
	}
	
	public boolean HErreurIntegrite() throws RmiException, JniException
	{
		try
		{
			return hf.jniHErreurIntegrite(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[3], e));
		}
	}
	
	public boolean HErreurBlocage() throws RmiException, JniException
	{
		try
		{
			return hf.jniHErreurBlocage(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[94], e));
		}
	}
	
	/**
	 * Returns the native int version for the file.
	 */
	public int HVersion(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHVersion(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[67], e));
		}
	}
	
	/**
	 * A file id of -1 selects the structure check on all files. Any other id checks that file
	 * alone.
	 */
	public int HVerifieStructure(final long p_idFichier, final int p_nTypeBlocage) throws RmiException, JniException
	{
		try
		{
			if(p_idFichier == -1L)
			{
				return hf.jniHVerifieStrutureTous(hf.getIdContexte(), p_nTypeBlocage);
			}
			return hf.jniHVerifieStruture(hf.getIdContexte(), p_idFichier, p_nTypeBlocage);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[52], e));
		}
	}
	
	/**
	 * Reads the record with jniHLit, using p_idRequete and the lock type, then copies every item
	 * value into the result.
	 */
	public WDStructureHF HLit(final long p_idFichier, final long p_idRequete, final int p_nTypeBlocage) throws RmiException, JniException
	{
		final WDRubriqueDescription[] dataDescriptions = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		final boolean bLu = hf.jniHLit(hf.getIdContexte(), p_idFichier, p_idRequete, p_nTypeBlocage);
		return buildStructure(p_idFichier, dataDescriptions, true, bLu);
	}
	
	/**
	 * Changes the search key natively. The use-variable int is forwarded.
	 */
	public boolean HChangeCle(final long p_idFichier, final long p_idRequete, final int p_nUtiliserVariable) throws RmiException, JniException
	{
		try
		{
			return hf.jniHChangeCle(hf.getIdContexte(), p_idFichier, p_idRequete, p_nUtiliserVariable);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[55], e));
		}
	}
	
	/**
	 * A file id of -1 flushes all files through jniHForceEcritureTous. Only when inverse is set
	 * does it then also call jniHForceEcriture with -1. Any other id flushes that file alone.
	 */
	public void HForceEcriture(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			if(p_idFichier == -1L)
			{
				hf.jniHForceEcritureTous(hf.getIdContexte());
				if(!WDRubriqueDescription.inverse)
				{
					return;
				}
			}
			hf.jniHForceEcriture(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[95], e));
		}
	}
	
	/**
	 * Gets or sets a mode option for one file. HModeTous below applies it to the whole context,
	 * and both return the native int.
	 */
	public int HMode(final long p_idFichier, final int p_nOption, final int p_nNouvelleValeur) throws RmiException, JniException
	{
		try
		{
			return hf.jniHMode(hf.getIdContexte(), p_idFichier, p_nOption, p_nNouvelleValeur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[26], e));
		}
	}
	
	public int HModeTous(final int p_nOption, final int p_nNouvelleValeur) throws RmiException, JniException
	{
		try
		{
			return hf.jniHModeTous(hf.getIdContexte(), p_nOption, p_nNouvelleValeur);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[71], e));
		}
	}
	
	/**
	 * Sets an alias on the file. HAliasTous and HAnnuleAlias below work on the whole context and
	 * on a named alias.
	 */
	public boolean HAlias(final long p_idFichier, final String p_ralias) throws RmiException, JniException
	{
		try
		{
			return hf.jniHAlias(hf.getIdContexte(), p_idFichier, p_ralias);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[81], e));
		}
	}
	
	public boolean HAliasTous() throws RmiException, JniException
	{
		try
		{
			return hf.jniHAliasTous(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[12], e));
		}
	}
	
	public boolean HAnnuleAlias(final String p_ralias) throws RmiException, JniException
	{
		try
		{
			return hf.jniHAnnuleAlias(hf.getIdContexte(), p_ralias);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[39], e));
		}
	}
	
	/**
	 * Renames the file id to p_nom natively. The description map keyed by that id is left as it
	 * is.
	 */
	public boolean HChangeNom(final long p_idFichier, final String p_nom) throws RmiException, JniException
	{
		try
		{
			return hf.jniHChangeNom(hf.getIdContexte(), p_idFichier, p_nom);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[83], e));
		}
	}
	
	public boolean HAnnuleDeclaration(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniHAnnuleDeclaration(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[37], e));
		}
	}
	
	/**
	 * Returns the physical name natively, with no null replacement.
	 */
	public String getNomPhysique(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.jniGetNomPhysique(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[19], e));
		}
	}
	
	public boolean getNouvelEnregistrement(final long p_idConnexion) throws RmiException, JniException
	{
		try
		{
			return hf.jniGetNouvelEnregistrement(hf.getIdContexte(), p_idConnexion);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[10], e));
		}
	}
	
	public boolean isNbEnrNeedParse(final long p_idConnexion, final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.isNbEnrNeedParse(hf.getIdContexte(), p_idConnexion, p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[38], e));
		}
	}
	
	/**
	 * Moves within a virtual table by p_nPosition in mode p_nMode and returns the native long.
	 */
	public long tableVirtualMove(final long p_idFichier, final long p_idRequete, final long p_nPosition, final int p_nMode) throws RmiException, JniException
	{
		try
		{
			return hf.tableVirtualMove(hf.getIdContexte(), p_idFichier, p_idRequete, p_nPosition, p_nMode);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[2], e));
		}
	}
	
	public boolean isCanGiveNbEnrWhileFilling(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.isCanGiveNbEnrWhileFilling(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[57], e));
		}
	}
	
	public long getNbEnrWhileFilling(final long p_idFichier) throws RmiException, JniException
	{
		try
		{
			return hf.getNbEnrWhileFilling(hf.getIdContexte(), p_idFichier);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[21], e));
		}
	}
	
	/**
	 * isNull and setValeurNull declare no checked exceptions yet throw JniException. The compiler
	 * accepts this only because JniException is unchecked.
	 */
	public boolean isNull(final long p_idRequete, final long p_idPosition)
	{
		try
		{
			return hf.jniIsNull(hf.getIdContexte(), p_idRequete, p_idPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[88], e));
		}
	}
	
	public void setValeurNull(final long p_idRequete, final long p_idPosition)
	{
		try
		{
			hf.jniSetValeurNull(hf.getIdContexte(), p_idRequete, p_idPosition);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[0], e));
		}
	}
	
	/**
	 * Resolves the logical name to a file id and stores the descriptions under it, replacing any
	 * earlier array for that id. It must run before the navigation and write methods use that
	 * file, because they look the array up here.
	 */
	public long enregistrerFichier(final String nomLogique, final WDRubriqueDescription[] dataDescriptions) throws RmiException
	{
		final long idFichier = hf.getIdFichierHF(nomLogique);
		descriptionsByFile.put(Long.valueOf(idFichier), dataDescriptions);
		return idFichier;
	}
	
	/**
	 * Always reports this access as remote.
	 */
	public boolean isDistant() throws RmiException
	{
		return true;
	}
	
	public boolean isErreurFatale() throws RmiException, JniException
	{
		try
		{
			return hf.jniIsErreurFatale(hf.getIdContexte());
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[34], e));
		}
	}
	
	/**
	 * Collects each registered key and each item id other than -1 from its descriptions, clears
	 * the map, then frees item ids, file ids and the context in that order. An
	 * IllegalArgumentException in this phase is swallowed. The server is still disconnected and
	 * unexported, and both fields end up null.
	 */
	public void libererContexteHF() throws RmiException, WDException
	{
		// With the inverse snapshot set, each loop below stops after its first pass. Only the
		// first key and its first item are gathered, and the copy loops fill only index 0.
		boolean b = WDRubriqueDescription.inverse;
		try
		{
			if(descriptionsByFile.size() > 0)
			{
				long[] react;
				long[] version;
				int i;
				long l1;
				Iterator iter;
				// The capacities 30 and 200 are only size hints, and the lists grow as needed.
				final ArrayList listIdFichier = new ArrayList(30);
				final ArrayList listIdRequete = new ArrayList(200);
				for(iter = descriptionsByFile.keySet().iterator(); iter.hasNext();)
				{
					final Long l = (Long) iter.next();
					listIdFichier.add(l);
					final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(l);
					for(i = 0; i < description.length; i++)
					{
						// -1 marks an item whose id was never loaded, so there is nothing to free
						// for it.
						if((l1 = description[i].getId()) != -1)
						{
							listIdRequete.add(Long.valueOf(l1));
						}
						if(b)
						{
							break;
						}
					}
					if(b)
					{
						break;
					}
				}
				// trimToSize leaves size() unchanged, and the arrays below take exactly size()
				// slots.
				listIdFichier.trimToSize();
				react = new long[listIdFichier.size()];
				for(i = 0; i < listIdFichier.size(); i++)
				{
					react[i] = ((Long) listIdFichier.get(i)).longValue();
					if(b)
					{
						break;
					}
				}
				listIdRequete.trimToSize();
				version = new long[listIdRequete.size()];
				for(i = 0; i < listIdRequete.size(); i++)
				{
					version[i] = ((Long) listIdRequete.get(i)).longValue();
					if(b)
					{
						break;
					}
				}
				// The map is emptied before the native releases, so a failure inside them still
				// leaves no descriptions behind.
				descriptionsByFile.clear();
				hf.libererIdRubriques(version);
				hf.libererIdFichiers(react);
			}
			// Runs even when nothing was registered, so the context is released in both cases.
			hf.libererContexteHF();
		}
		catch(final IllegalArgumentException e1)
		{}
		// Reached after success or after a swallowed IllegalArgumentException. Any other exception
		// skips these steps.
		serveurRMI.deconnection();
		serveurRMI.unexport();
		serveurRMI = null;
		hf = null;
	}
	
	/**
	 * Frees one file: gathers its loaded item ids, removes its map entry, then releases the items
	 * before the file id. An id with no registered description does nothing.
	 */
	public void libererIdFichierEtRubrique(final long p_idFichier) throws RmiException, WDException
	{
		boolean b = WDRubriqueDescription.inverse;
		WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		if(description != null)
		{
			final ArrayList react = new ArrayList(20);
			long[] version;
			for(int i = 0; i < description.length; i++)
			{
				final long l = description[i].getId();
				if(l != -1)
				{
					react.add(Long.valueOf(l));
				}
				// Under the inverse snapshot, only the first item is considered, and the copy loop
				// below fills only index 0.
				if(b)
				{
					break;
				}
			}
			react.trimToSize();
			version = new long[react.size()];
			for(int i = 0; i < react.size(); i++)
			{
				version[i] = ((Long) react.get(i)).longValue();
				if(b)
				{
					break;
				}
			}
			descriptionsByFile.remove(Long.valueOf(p_idFichier));
			hf.libererIdRubriques(version);
			hf.libererIdFichier(p_idFichier);
		}
	}
	
	/**
	 * Releases a connection id natively under error label 85.
	 */
	public void libererIdConnexionHF(final long p_idConnexion) throws RmiException, WDException
	{
		try
		{
			hf.jniLibererIdConnexion(hf.getIdContexte(), p_idConnexion);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[85], e));
		}
	}
	
	// Builds the result structure; when p_bLu is set, the values of every item are read from the current record.
	private WDStructureHF buildStructure(final long p_idFichier,
			final WDRubriqueDescription[] description,
			final boolean p_bLu,
			final boolean p_trouve) throws RmiException
	{
		// The inverse flag is read once here. When it is set, each case breaks instead of
		// continuing, and the values array is dropped at the end.
		boolean b = WDRubriqueDescription.inverse;
		int i = 0;
		final WDStructureHF result = new WDStructureHF();
		// The found and out-of-range flags come from the engine on every call, whether or not
		// values are read.
		result.setTrouve(hf.jniGetHTrouve(hf.getIdContexte(), p_idFichier));
		result.setEnDehors(hf.jniGetHEnDehors(hf.getIdContexte(), p_idFichier));
		if(p_bLu)
		{
			// The array is sized from the description array, but each value goes to
			// rubDesc.getIndice(), so every index must fall in 0..length-1. For example, three
			// descriptions with indices 2, 0 and 1 fill data[2], data[0] and data[1].
			final Object[] data = new Object[description.length];
			for(i = 0; i < data.length; i++)
			{
				final WDRubriqueDescription rubDesc = description[i];
				// The resolved native id is what the typed getters below read from the current
				// record.
				final long pos = rubDesc.getIdRubrique(hf, p_idFichier);
				try
				{
					// The type code picks the Java box. Codes 3 and 9 give Short; 4 and 36 give
					// Byte; 5, 26 and 38 give Integer; 24, 25 and 27 give Long; 6 gives Float; 7
					// gives Double. Code 17 gives a BigDecimal parsed from the string value, 28 to
					// 30 give WDChaine from bytes, 37 gives Boolean, and any other code is stored
					// as a String.
					switch(rubDesc.getType())
					{
						case 3:
						case 9:
							data[rubDesc.getIndice()] = Short.valueOf(hf.getValeurShort(pos));
							if(b)
							{
								break;
							}
							// continue, and the break taken when inverse is set, both end this
							// item, since nothing follows the switch in the loop body.
							continue;
						case 4:
						case 36:
							data[rubDesc.getIndice()] = Byte.valueOf(hf.getValeurByte(pos));
							if(b)
							{
								break;
							}
							continue;
						case 5:
						case 26:
						case 38:
							data[rubDesc.getIndice()] = Integer.valueOf(hf.getValeurEntier(pos));
							if(b)
							{
								break;
							}
							continue;
						case 24:
						case 25:
						case 27:
							data[rubDesc.getIndice()] = Long.valueOf(hf.getValeurLong(pos));
							if(b)
							{
								break;
							}
							continue;
						case 6:
							data[rubDesc.getIndice()] = Float.valueOf(hf.getValeurFloat(pos));
							if(b)
							{
								break;
							}
							continue;
						case 7:
							data[rubDesc.getIndice()] = Double.valueOf(hf.getValeurDouble(pos));
							if(b)
							{
								break;
							}
							continue;
						case 17:
							// A string that BigDecimal cannot parse throws NumberFormatException,
							// which the catch below does not handle.
							data[rubDesc.getIndice()] = new BigDecimal(hf.getValeurChaine(pos));
							if(b)
							{
								break;
							}
							continue;
						case 28:
						case 29:
						case 30:
							data[rubDesc.getIndice()] = new WDChaine(hf.getValeurBinaire(pos));
							if(b)
							{
								break;
							}
							continue;
						case 37:
							data[rubDesc.getIndice()] = Boolean.valueOf(hf.getValeurBooleen(pos));
							if(b)
							{
								break;
							}
							continue;
						// Codes 99 and 100 store nothing, so that slot stays null.
						case 99:
						case 100:
							if(b)
							{
								break;
							}
							continue;
						default:
							data[rubDesc.getIndice()] = hf.getValeurChaine(pos);
							if(b)
							{
								break;
							}
							continue;
					}
				}
				catch(final IllegalArgumentException e)
				{
					// The item id is stale: reload it and read the same item again
					rubDesc.chargerIdRubrique(hf, p_idFichier);
					// Decrementing cancels the loop's increment, so the same index runs again. A
					// failure at i = 2 leads back to i = 2, and this repeats for as long as the
					// read throws.
					i--;
				}
			}
			result.setValeurs(data);
			// Under inverse, the values array just filled is dropped, so callers see null values.
			if(b)
			{
				result.setValeurs(null);
			}
		}
		else
		{
			// Non-reading callers get null values, so clients must not index into them.
			result.setValeurs(null);
		}
		// The result holds p_trouve, the outcome of the caller's native call, which is separate
		// from the trouve flag queried above.
		result.setResultat(p_trouve);
		return result;
	}
	
	/**
	 * Mirror of buildStructure: walks the structure's values, resolves each description's native
	 * id and writes the value with the setter chosen by type code. The loop runs over data.length
	 * and indexes description[i], so the description array must be at least as long as the values.
	 * Each value is taken from data[getIndice()].
	 */
	private void writeValues(final long p_idFichier, final WDStructureHF p_structure, final WDRubriqueDescription[] description) throws RmiException
	{
		final boolean b = WDRubriqueDescription.inverse;
		if(p_structure != null && p_structure.getValeurs() != null)
		{
			final Object[] data = p_structure.getValeurs();
			for(int i = 0; i < data.length; i++)
			{
				final WDRubriqueDescription rubDesc = description[i];
				final long pos = rubDesc.getIdRubrique(hf, p_idFichier);
				try
				{
					switch(rubDesc.getType())
					{
						case 3:
						case 9:
							// The casts require each slot to hold the box matching its type code,
							// for example a Short for code 3. A mismatch throws
							// ClassCastException, which the catch below does not handle.
							hf.setValeurShort(pos, ((Short) data[rubDesc.getIndice()]).shortValue());
							if(b)
							{
								break;
							}
							continue;
						case 4:
						case 36:
							hf.setValeurByte(pos, ((Byte) data[rubDesc.getIndice()]).byteValue());
							if(b)
							{
								break;
							}
							continue;
						case 5:
						case 26:
						case 38:
							hf.setValeurEntier(pos, ((Integer) data[rubDesc.getIndice()]).intValue());
							if(b)
							{
								break;
							}
							continue;
						case 24:
						case 25:
						case 27:
							hf.setValeurLong(pos, ((Long) data[rubDesc.getIndice()]).longValue());
							if(b)
							{
								break;
							}
							continue;
						case 6:
							hf.setValeurFloat(pos, ((Float) data[rubDesc.getIndice()]).floatValue());
							if(b)
							{
								break;
							}
							continue;
						case 7:
							hf.setValeurDouble(pos, ((Double) data[rubDesc.getIndice()]).doubleValue());
							if(b)
							{
								break;
							}
							continue;
						case 17:
							// Code 17 accepts any object and writes it through its toString form.
							// A null slot throws NullPointerException here.
							hf.setValeurChaine(pos, data[rubDesc.getIndice()].toString());
							if(b)
							{
								break;
							}
							continue;
						case 28:
						case 29:
						case 30:
							// Binary codes expect a WDObjet and write its binary content.
							hf.setValeurBinaire(pos, ((WDObjet) data[rubDesc.getIndice()]).getDonneeBinaire());
							if(b)
							{
								break;
							}
							continue;
						case 37:
							hf.setValeurBooleen(pos, ((Boolean) data[rubDesc.getIndice()]).booleanValue());
							if(b)
							{
								break;
							}
							continue;
						case 99:
						case 100:
							if(b)
							{
								break;
							}
							continue;
						default:
							// Every code that no case names expects a String in its slot.
							hf.setValeurChaine(pos, (String) data[rubDesc.getIndice()]);
							if(b)
							{
								break;
							}
							continue;
					}
				}
				catch(final IllegalArgumentException e)
				{
					// The item id is stale: reload it and write the same item again
					rubDesc.chargerIdRubrique(hf, p_idFichier);
					// Cancels the increment, so the item just reloaded is written again on the
					// next pass.
					i--;
				}
			}
		}
	}
	
	/**
	 * Reads one item by the id cached in its description, without re-resolving it through
	 * getIdRubrique. On IllegalArgumentException, it reloads the id and repeats the read by
	 * recursion, with no limit on attempts. Codes 99 and 100 return null, and the other codes are
	 * boxed as in buildStructure.
	 */
	public Object readValue(final long p_idFichier, final WDRubriqueDescription rubType) throws RmiException, JniException
	{
		final long pos = rubType.getId();
		try
		{
			switch(rubType.getType())
			{
				case 100:
				case 99:
					// Leaves the switch, so the method returns null for these two codes.
					break;
				case 37:
					return Boolean.valueOf(hf.getValeurBooleen(pos));
				case 17:
					return new BigDecimal(hf.getValeurChaine(pos));
				case 3:
				case 9:
					return Short.valueOf(hf.getValeurShort(pos));
				case 4:
				case 36:
					return Byte.valueOf(hf.getValeurByte(pos));
				case 5:
				case 26:
				case 38:
					return Integer.valueOf(hf.getValeurEntier(pos));
				case 24:
				case 25:
				case 27:
					return Long.valueOf(hf.getValeurLong(pos));
				case 6:
					return Float.valueOf(hf.getValeurFloat(pos));
				case 7:
					return Double.valueOf(hf.getValeurDouble(pos));
				case 28:
				case 29:
				case 30:
					return new WDChaine(hf.getValeurBinaire(pos));
				default:
					return hf.getValeurChaine(pos);
			}
			return null;
		}
		catch(final IllegalArgumentException e)
		{
			rubType.chargerIdRubrique(hf, p_idFichier);
			return readValue(p_idFichier, rubType);
		}
	}
	
	/**
	 * Resolves a logical file name to its id without registering any description. Unlike
	 * enregistrerFichier, the map is not touched.
	 */
	public long getIdFichierHF(final String nomLogique) throws RmiException, JniException
	{
		return hf.getIdFichierHF(nomLogique);
	}
	
	/**
	 * Resolves a logical connection name to its native id.
	 */
	public long getIdConnexionHF(final String nomLogique) throws RmiException, JniException
	{
		try
		{
			return hf.jniGetIdConnexionHF(hf.getIdContexte(), nomLogique);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[32], e));
		}
	}
	
	/**
	 * Resolves an item name within a file to its native id directly, bypassing the description
	 * map.
	 */
	public long getIdRubriqueHF(final long p_idFichier, final String p_rubrique) throws RmiException, JniException
	{
		try
		{
			return hf.jniGetIdRubriqueHF(hf.getIdContexte(), p_idFichier, p_rubrique);
		}
		catch(final java.lang.UnsatisfiedLinkError e)
		{
			throw new JniException(buildErrorMessage(encodedStrings[69], e));
		}
	}
	
	/**
	 * Returns -1 when no description is registered for the file. With p_verifRubrique, the id is
	 * reloaded first; otherwise the cached id is used. In both cases a result of -1 triggers one
	 * more reload. For example, with verification off and a cached id of -1, the id is reloaded
	 * and the fresh value returned. A position outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public long getIdRubriqueHF2(final long p_idFichier, final int p_nRubrique, final boolean p_verifRubrique) throws RmiException, JniException
	{
		long res = -1;
		final WDRubriqueDescription[] description = (WDRubriqueDescription[]) descriptionsByFile.get(Long.valueOf(p_idFichier));
		if(description != null)
		{
			final WDRubriqueDescription rub = description[p_nRubrique];
			if(p_verifRubrique)
			{
				rub.chargerIdRubrique(hf, p_idFichier);
				res = rub.getId();
				if(WDRubriqueDescription.inverse)
				{
					res = rub.getId();
				}
			}
			else
			{
				res = rub.getId();
			}
			if(res == -1)
			{
				rub.chargerIdRubrique(hf, p_idFichier);
				res = rub.getId();
			}
		}
		return res;
	}
	
	/**
	 * Stores the query's extended descriptions under the query id in the same map as files. The
	 * navigation, write and release methods then treat that id like a registered file.
	 */
	public WDRubriqueDescriptionEtendu[] getDescriptionRequete(final long p_idRequete) throws JniException, RmiException
	{
		final WDRubriqueDescriptionEtendu[] desc = hf.getDescriptionRequete(p_idRequete);
		descriptionsByFile.put(Long.valueOf(p_idRequete), desc);
		return desc;
	}
	
	/**
	 * Hands the query text and the SQL link name to the engine and returns its result object as it
	 * is.
	 */
	public Object executeRequeteLiaisonMultiFichier(final String p_requete, final String p_nomLienSQL) throws RmiException, JniException
	{
		return hf.executeRequeteLiaisonMultiFichier(p_requete, p_nomLienSQL);
	}
	
	/**
	 * Builds the message from the template at string-table index 6, the call's label and the
	 * engine's library name. The link error's message and cause are each appended on a new line
	 * when they are not null.
	 */
	private String buildErrorMessage(final String function, final UnsatisfiedLinkError e)
	{
		String erreur = WDMSG.getMessage(encodedStrings[6], function, hf.getNomLibrairie());
		if(e.getMessage() != null)
		{
			erreur = new StringBuffer().append(erreur).append("\n").append(e.getMessage()).toString();
		}
		if(e.getCause() != null)
		{
			erreur = new StringBuffer().append(erreur).append("\n").append(e.getCause()).toString();
		}
		return erreur;
	}
	
	/**
	 * Returns a copy with a fresh, empty description map and a cloned engine, so no descriptions
	 * are shared with the original. If CloneNotSupportedException occurs, it logs and returns this
	 * same instance. An RmiException goes to ErrorRaiser.throwWrapped, and null is returned only
	 * if that call returns.
	 */
	public IWDHF_RMI getClone()
	{
		try
		{
			final WDAccesHFDistant clone = (WDAccesHFDistant) super.clone();
			clone.descriptionsByFile = new HashMap();
			// The engine is null after libererContexteHF, so the clone then has no engine either.
			if(hf != null)
			{
				clone.hf = (WDHF) hf.getClone();
			}
			return clone;
		}
		catch(final RmiException e)
		{
			ErrorRaiser.throwWrapped(e);
			return null;
		}
		catch(final CloneNotSupportedException e)
		{
			Journal.logErreur(encodedStrings[93], e);
			return this;
		}
	}
	
	/**
	 * Reads nothing, and writeExternal writes nothing, so no state travels through serialization.
	 */
	public void readExternal(final ObjectInput _arg1) throws IOException, ClassNotFoundException
	{}
	
	public void writeExternal(final ObjectOutput _arg1) throws IOException
	{}
	
	/**
	 * Returns the key's characters. A one-character key first has that character XORed with 50,
	 * and decodeString then applies its own key on top. Longer keys are returned unchanged.
	 */
	private static char[] prepareKeyChars(final String key)
	{
		final char[] tabChars = key.toCharArray();
		if(tabChars.length < 2)
		{
			tabChars[0] = (char) (tabChars[0] ^ 50);
		}
		return tabChars;
	}
	
	// Decodes an entry of the string table with a five-character XOR key.
	private static String decodeString(final char[] p_chaine)
	{
		int id;
		int posCle = 0;
		final int taille = p_chaine.length;
		while(posCle < taille)
		{
			// The key repeats every five positions, and positions 3 and 4 use the same value. For
			// example, the character at index 7 takes the key of index 2, since 7 % 5 is 2.
			switch(posCle % 5)
			{
				case 0:
					id = 9;
					break;
				case 1:
					id = 51;
					break;
				case 2:
					id = 96;
					break;
				case 3:
					id = 50;
					break;
				default:
					id = 50;
					break;
			}
			// XOR is applied in place, so the passed char array is overwritten with the decoded
			// text.
			p_chaine[posCle] = (char) (p_chaine[posCle] ^ id);
			posCle++;
		}
		// intern() makes equal decoded strings share one instance.
		return new String(p_chaine).intern();
	}
	
	/**
	 * The string table that error reporting indexes by position. Each entry is decoded once, when
	 * the class is initialized.
	 */
	private static String[] encodedStrings = new String[] {
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")),
			decodeString(prepareKeyChars("")), decodeString(prepareKeyChars("")), decodeString(prepareKeyChars(""))
	};
}
