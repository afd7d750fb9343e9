/*
 * Static entry points for the HF data-access functions. A typical entry point opens a WDContexte
 * named by an entry of encodedStrings, hands its arguments to WDHF_Manager (sometimes
 * WDHF_Contexte), wraps the raw result in a WDBooleen, WDEntier4, WDEntier8, WDChaine or an object
 * built by WDObjetAllocator, and releases the context in a finally block, so the context is
 * released even when the HF call throws. Many shorter overloads only fill in default values and
 * call a fuller overload, so the context is opened once per call chain. Where one parameter slot
 * can hold two kinds of value, the overload tests it with isNumerique, instanceof or checkType and
 * moves a numeric value into the integer slot, shifting the later arguments. encodedStrings is
 * filled once at class load by running each entry through toXoredChars and then decodeXorString,
 * and the methods read it only by fixed index.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.QueryAlias;
import fr.pcsoft.wdjava.database.model.ISQLConstants;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import java.util.Arrays;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.memoire.BufferMemoire;
import fr.pcsoft.wdjava.core.types.database.SourceDonneesHolder;
import fr.pcsoft.wdjava.core.types.database.WDRequeteSQL;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.core.ConvertisseurDuree;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.types.DateUnit;
import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;
import fr.pcsoft.wdjava.core.types.UniteTemps;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.database.model.HfElement;
import fr.pcsoft.wdjava.database.model.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.requete.QueryDefinition;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;
public class WDAPIHF implements SqlDialect {
	// String table decoded once when the class is loaded
	private static final String[] encodedStrings = {decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars(""))};

	/**
	 * Reads the first record of pFichier in the order of pRubrIndex. The only difference from
	 * hPremier is the true flag passed to searchFirst; hPremier passes false with otherwise
	 * identical arguments. pNumeroInfo reaches searchFirst unchanged.
	 */
	public static WDBooleen hLitPremier(WDObjet pFichier, WDObjet pRubrIndex, long pNumeroInfo) {
		// The context is opened before the try, so the finally block only runs once opening has
		// succeeded; a failure inside ouvrirContexte propagates with nothing to close.
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[36], true, true);
		try {
			return new WDBooleen(WDHF_Manager.searchFirst(pFichier, pRubrIndex, true, pNumeroInfo));
		} finally {
			// Runs whether searchFirst returns or throws. Other entry points call liberer, leave
			// or fermer at this point instead of close.
			contexte.close();
		}
	}

	/**
	 * The second argument is kept as the index item when it is a ColumnDefinition or is not
	 * numeric; otherwise its integer value becomes pNumeroInfo and no item is passed. Example:
	 * hLitPremier(f, 3) calls hLitPremier(f, null, 3). pRubrIndex must be non-null, because a null
	 * value fails the instanceof test and isNumerique is then called on it.
	 */
	public static WDBooleen hLitPremier(WDObjet pFichier, WDObjet pRubrIndex) {
		// The ColumnDefinition test comes first so that an item which reports itself as numeric is
		// still treated as an item, not as a number.
		if (pRubrIndex instanceof ColumnDefinition || !pRubrIndex.isNumerique()) {
			return hLitPremier(pFichier, pRubrIndex, 0);
		}
		return hLitPremier(pFichier, null, pRubrIndex.getInt());
	}

	/**
	 * No item and info number 0; the file itself is forwarded as given.
	 */
	public static WDBooleen hLitPremier(WDObjet pFichier) {
		return hLitPremier(pFichier, null, 0);
	}

	/**
	 * Passes null for both the file and the item, leaving searchFirst to work without either.
	 */
	public static WDBooleen hLitPremier() {
		return hLitPremier(null, null, 0);
	}

	/**
	 * Same dispatch as hLitPremier, but the false flag is passed to searchFirst.
	 */
	public static WDBooleen hPremier(WDObjet pFichier, WDObjet pRubrIndex, long pNumeroInfo) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[204], true, true);
		try {
			return new WDBooleen(WDHF_Manager.searchFirst(pFichier, pRubrIndex, false, pNumeroInfo));
		} finally {
			contexte.close();
		}
	}

	/**
	 * Same rule as the two-argument hLitPremier: a ColumnDefinition or non-numeric value is the
	 * item, any other numeric value becomes the info number. Example: hPremier(f, 2) calls
	 * hPremier(f, null, 2). pRubrIndex must be non-null.
	 */
	public static WDBooleen hPremier(WDObjet pFichier, WDObjet pRubrIndex) {
		if (pRubrIndex instanceof ColumnDefinition || !pRubrIndex.isNumerique()) {
			return hPremier(pFichier, pRubrIndex, 0);
		}
		return hPremier(pFichier, null, pRubrIndex.getInt());
	}

	/**
	 * Default item null and info number 0.
	 */
	public static WDBooleen hPremier(WDObjet pFichier) {
		return hPremier(pFichier, null, 0);
	}

	public static WDBooleen hPremier() {
		return hPremier(null, null, 0);
	}

	/**
	 * Reads the last record through searchLast with the true flag; the hDernier family goes
	 * through WDHF_Manager.dernier instead.
	 */
	public static WDBooleen hLitDernier(WDObjet pFichier, WDObjet pRubrIndex, long pNumeroInfo) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[128], true, true);
		try {
			return new WDBooleen(WDHF_Manager.searchLast(pFichier, pRubrIndex, true, pNumeroInfo));
		} finally {
			contexte.close();
		}
	}


// Un second paramètre numérique (hors alias de requête) est traité comme une valeur entière et non comme une rubrique
public static WDBooleen hLitDernier( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet pDernier = null;
	WDObjet pObj2 = pDernierN;

	// Only QueryAlias is excluded here, so any other object that reports numeric, a
	// ColumnDefinition included, is taken as the number. pDernierN must be non-null for
	// isNumerique to be called.
	if( !( pObj2 instanceof QueryAlias ) && pObj2.isNumerique() )
	{
		pDernier = pObj2;
		pObj2 = null;
	}
	// Example: hLitDernier(f, 10) ends as hLitDernier(f, null, 10); a non-numeric item ends as
	// hLitDernier(f, item, 0).
	return hLitDernier( pRupture, pObj2, pDernier != null ? pDernier.getInt() : 0 );
}

/**
 * One-argument form: no item and a limit of 0.
 */
public static WDBooleen hLitDernier( WDObjet pRupture )
{
	return hLitDernier( pRupture, null, 0 );
}

/**
 * No argument at all: null file, null item, limit 0.
 */
public static WDBooleen hLitDernier()
{
	return hLitDernier( null, null, 0 );
}

/**
 * Goes through WDHF_Manager.dernier with the false flag. resultat stays null only when dernier
 * throws, and then the exception leaves the method after liberer, so a null is never returned.
 */
public static WDBooleen hDernier( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[119], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.dernier( pRupture, pDernierN, false, pLimite ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

/**
 * A numeric second argument that is not a QueryAlias becomes the limit and the item slot is
 * cleared; anything else is kept as the item with limit 0. Example: hDernier(f, 5) calls
 * hDernier(f, null, 5).
 */
public static WDBooleen hDernier( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet limite = null;
	WDObjet dernierN = pDernierN;

	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
	return hDernier( pRupture, dernierN, limite != null ? limite.getInt() : 0 );
}

/**
 * Default item null and limit 0.
 */
public static WDBooleen hDernier( WDObjet pRupture )
{
	return hDernier( pRupture, null, 0 );
}

public static WDBooleen hDernier()
{
	return hDernier( null, null, 0 );
}

/**
 * Moves to the next record through WDHF_Manager.suivant with the true flag; hSuivant uses the same
 * call with false.
 */
public static WDBooleen hLitSuivant( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[108], true, true );
	try
	{
		// The long limit is forwarded unchanged to suivant.
		resultat = new WDBooleen( WDHF_Manager.suivant( pRupture, pDernierN, true, pLimite ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

public static WDBooleen hLitSuivant( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet limite = null;
	WDObjet dernierN = pDernierN;

	// A numeric second argument, neither an alias nor an item, is moved into the limit; anything
	// else is kept with a limit of 0.
	if( !( dernierN instanceof QueryAlias ) && !( dernierN instanceof ColumnDefinition ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
	// Example: hLitSuivant(f, 4) calls hLitSuivant(f, null, 4), while hLitSuivant(f, someItem)
	// calls hLitSuivant(f, someItem, 0) even when the item reports numeric.
	return hLitSuivant( pRupture, dernierN, limite != null ? limite.getInt() : 0 );
}

/**
 * Default item null and limit 0.
 */
public static WDBooleen hLitSuivant( WDObjet pRupture )
{
	return hLitSuivant( pRupture, null, 0 );
}

public static WDBooleen hLitSuivant()
{
	return hLitSuivant( null, null, 0 );
}

/**
 * Same as hLitSuivant but with the false flag passed to suivant.
 */
public static WDBooleen hSuivant( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[97], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.suivant( pRupture, pDernierN, false, pLimite ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

public static WDBooleen hSuivant( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet limite = null;
	WDObjet dernierN = pDernierN;

	// Here only QueryAlias is excluded, unlike hLitSuivant which also keeps a ColumnDefinition as
	// the item. pDernierN must be non-null.
	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
	// Example: hSuivant(f, 3) calls hSuivant(f, null, 3).
	return hSuivant( pRupture, dernierN, limite != null ? limite.getInt() : 0 );
}

public static WDBooleen hSuivant( WDObjet pRupture )
{
	return hSuivant( pRupture, null, 0 );
}

public static WDBooleen hSuivant()
{
	return hSuivant( null, null, 0 );
}

/**
 * Moves to the previous record through WDHF_Manager.precedent with the true flag.
 */
public static WDBooleen hLitPrecedent( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[184], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.precedent( pRupture, pDernierN, true, pLimite ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

public static WDBooleen hLitPrecedent( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet pDernier = null;
	WDObjet pObj2 = pDernierN;

	// A numeric value that is not a QueryAlias becomes the limit; pDernierN must be non-null.
	if( !( pObj2 instanceof QueryAlias ) && pObj2.isNumerique() )
	{
		pDernier = pObj2;
		pObj2 = null;
	}
	// Example: hLitPrecedent(f, 2) calls hLitPrecedent(f, null, 2); a QueryAlias is kept with
	// limit 0.
	return hLitPrecedent( pRupture, pObj2, pDernier != null ? pDernier.getInt() : 0 );
}

public static WDBooleen hLitPrecedent( WDObjet pRupture )
{
	return hLitPrecedent( pRupture, null, 0 );
}

public static WDBooleen hLitPrecedent()
{
	return hLitPrecedent( null, null, 0 );
}

/**
 * Same as hLitPrecedent with the false flag passed to precedent.
 */
public static WDBooleen hPrecedent( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[199], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.precedent( pRupture, pDernierN, false, pLimite ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

public static WDBooleen hPrecedent( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet limite = null;
	WDObjet dernierN = pDernierN;

	// Numeric, non-alias values become the limit and clear the item slot.
	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
	// Example: hPrecedent(f, 6) calls hPrecedent(f, null, 6).
	return hPrecedent( pRupture, dernierN, limite != null ? limite.getInt() : 0 );
}

public static WDBooleen hPrecedent( WDObjet pRupture )
{
	return hPrecedent( pRupture, null, 0 );
}

public static WDBooleen hPrecedent()
{
	return hPrecedent( null, null, 0 );
}


/**
 * Wraps the boolean from WDHF_Manager.trouve for pFichier.
 */
public static WDBooleen hTrouve( WDObjet pFichier )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[99], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.trouve( pFichier ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

/**
 * Null is forwarded as the file.
 */
public static WDBooleen hTrouve()
{
	return hTrouve( null );
}

/**
 * Wraps the boolean from WDHF_Manager.enDehors for pFichier.
 */
public static WDBooleen hEnDehors( WDObjet pFichier )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[80], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.enDehors( pFichier ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

/**
 * Null is forwarded as the file.
 */
public static WDBooleen hEnDehors()
{
	return hEnDehors( null );
}

/**
 * Searches for the first record matching pCondition on pRubrique; the true flag here is what
 * separates it from hRecherchePremier. pToutes and pNbEnreg reach recherchePremier unchanged.
 */
public static WDBooleen hLitRecherchePremier(	WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes,
												long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[177], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.recherchePremier( pRubrique, pCondition, pToutes, true, pNbEnreg ) );
	}
	finally
	{
		contexte.liberer();
	}
	return ret;
}

/**
 * Default record count 0.
 */
public static WDBooleen hLitRecherchePremier(	WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes )
{
	return hLitRecherchePremier( pRubrique, pCondition, pToutes, 0 );
}

/**
 * Same call as hLitRecherchePremier with the false flag.
 */
public static WDBooleen hRecherchePremier(  WDObjet pRubrique,
											WDObjet pCondition,
											WDObjet pToutes,
											long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[3], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.recherchePremier( pRubrique, pCondition, pToutes, false, pNbEnreg ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Default record count 0.
 */
public static WDBooleen hRecherchePremier(  WDObjet pRubrique,
											WDObjet pCondition,
											WDObjet pToutes )
{
	return hRecherchePremier( pRubrique, pCondition, pToutes, 0 );
}

/**
 * Searches from the end through rechercheDernier with the true flag.
 */
public static WDBooleen hLitRechercheDernier(  WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes,
												long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[16], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.rechercheDernier( pRubrique, pCondition, pToutes, true, pNbEnreg ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Default record count 0.
 */
public static WDBooleen hLitRechercheDernier(   WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes )
{
	return hLitRechercheDernier( pRubrique, pCondition, pToutes, 0 );
}


/**
 * Same as hLitRechercheDernier with the false flag.
 */
public static WDBooleen hRechercheDernier(  WDObjet pRubrique,
											WDObjet pCondition,
											WDObjet pToutes,
											long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[88], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.rechercheDernier( pRubrique, pCondition, pToutes, false, pNbEnreg ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Default record count 0.
 */
public static WDBooleen hRechercheDernier(  WDObjet pRubrique, 
											WDObjet pCondition,
											WDObjet pToutes )
{
	return hRechercheDernier( pRubrique, pCondition, pToutes, 0 );
}

/**
 * Generic search through WDHF_Manager.recherche with the true flag.
 */
public static WDBooleen hLitRecherche( WDObjet pRubrique, 
										WDObjet pCondition,
										WDObjet pToutes,
										long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[181], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.recherche( pRubrique, pCondition, pToutes, true, pNbEnreg ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;

}

/**
 * Default record count 0.
 */
public static WDBooleen hLitRecherche(  WDObjet pRubrique,
										WDObjet pCondition,
										WDObjet pToutes )
{
	return hLitRecherche( pRubrique, pCondition, pToutes, 0 );
}


/**
 * Same as hLitRecherche with the false flag.
 */
public static WDBooleen hRecherche(    WDObjet pRubrique,
										WDObjet pCondition,
										WDObjet pToutes,
										long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[53], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.recherche( pRubrique, pCondition, pToutes, false, pNbEnreg ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Default record count 0.
 */
public static WDBooleen hRecherche( WDObjet pRubrique,
									WDObjet pCondition,
									WDObjet pToutes )
{
	return hRecherche( pRubrique, pCondition, pToutes, 0 );
}

/**
 * Opens a connection from a single description object through ouvreConnexionDescription; it uses
 * the same context name as the other hOuvreConnexion overloads.
 */
public static WDBooleen hOuvreConnexion( WDObjet pDescription )
{

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[61], true, true );
	try
	{
		return new WDBooleen( WDHF_Manager.ouvreConnexionDescription( pDescription ) );
	}
	finally
	{
		contexte.liberer();
	}
}

/**
 * Full form: every argument, the extra parameters and launcher mode included, goes to
 * ouvreConnexion without any server check.
 */
public static WDBooleen hOuvreConnexion(	WDObjet pDescription,
											String stTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String stNomServeur,
											int pTimeOut,
											String pParamSup,
											int pModeLauncher )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[61], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.ouvreConnexion( pDescription, stTypeGestion, stNomConnexion, pMotDePasse, pBase, stNomServeur, pTimeOut, pParamSup, pModeLauncher ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Launcher mode defaults to 0; no server check is done on this path.
 */
public static WDBooleen hOuvreConnexion(    WDObjet pDescription,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur,
											int pTimeOut,
											String pParamSup)
{
	return hOuvreConnexion(pDescription, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, pTimeOut, pParamSup, 0);
}

/**
 * The only hOuvreConnexion overload that filters servers; the eight- and nine-argument forms call
 * ouvreConnexion without the test.
 */
public static WDBooleen hOuvreConnexion(    WDObjet pDescription,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur,
											int pTimeOut)
{

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[61], true, true );
	try
	{
		// Hors Android, certains serveurs sont refusés avec une erreur (préfixe caché : vide, il ne refuse rien)
		if( PlatformInfo.getOsType() != ApplicationPlatform.ANDROID && encodedStrings[103].length() > 0 && pServeur.toLowerCase().startsWith( encodedStrings[103] ) )
		{
			// The message at index 104 is formatted with the name of the current function from the
			// context. If declencherErreur returns, false is returned without opening anything,
			// and the finally block still releases the context.
			WDErreurManager.declencherErreur( MessageBuilder.getMessage( encodedStrings[104], contexte.getNomFonction() ) );
			return new WDBooleen( false );
		}
		else
		{
			// Extra parameters default to an empty string and launcher mode to 0.
			return new WDBooleen( WDHF_Manager.ouvreConnexion( pDescription, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, pTimeOut, "", 0 ) );
		}
	}
	finally
	{
		contexte.liberer();
	}
}

/**
 * Default timeout 3, then the server check of the seven-argument overload.
 */
public static WDBooleen hOuvreConnexion(    WDObjet pDescription,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur )
{
	return hOuvreConnexion( pDescription, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, 3 );
}

/**
 * Empty server name and timeout 3, so the seven-argument check runs on an empty string.
 */
public static WDBooleen hOuvreConnexion(    WDObjet pDescription,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase )
{
	return hOuvreConnexion( pDescription, pTypeGestion, stNomConnexion, pMotDePasse, pBase, "", 3 );
}

// hChangeConnexion renvoi Vrais si la connexion s'est déroulée ok
public static WDBooleen hChangeConnexion( WDObjet pSource, WDObjet pDestination )
{
	WDBooleen ret = null;

	// Wraps the boolean from changeConnexion, which receives the source and destination as given.
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[203], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.changeConnexion( pSource, pDestination ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Full form: all nine values go to decritConnexion without any server check.
 */
public static WDBooleen hDecritConnexion(   WDObjet pSource,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String stNomServeur,
											int pTimeOut,
											String pParamSup,
											int pModeLauncher )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[77], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.decritConnexion( pSource, pTypeGestion, stNomConnexion, pMotDePasse, pBase, stNomServeur, pTimeOut, pParamSup, pModeLauncher ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Launcher mode defaults to 0.
 */
public static WDBooleen hDecritConnexion(   WDObjet pSource,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur,
											int pTimeOut,
											String pParamSup)
{
	return hDecritConnexion(pSource, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, pTimeOut, pParamSup, 0);
}

public static WDBooleen hDecritConnexion(   WDObjet pSource,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur,
											int pTimeOut)
{

	// On platforms other than Android, a server whose lowercase name starts with the entry at
	// index 103 is refused: error 104 is raised and false returned without calling
	// decritConnexion. pServeur must be non-null when the test runs.
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[77], true, true );
	try
	{
		// Hors Android, certains serveurs sont refusés avec une erreur
		if( PlatformInfo.getOsType() != ApplicationPlatform.ANDROID && pServeur.toLowerCase().startsWith( encodedStrings[103] ) )
		{
			WDErreurManager.declencherErreur( MessageBuilder.getMessage( encodedStrings[104], contexte.getNomFonction() ) );
			return new WDBooleen( false );
		}
		else
		{
			// Extra parameters default to an empty string and launcher mode to 0.
			return new WDBooleen( WDHF_Manager.decritConnexion( pSource, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, pTimeOut, "", 0 ) );
		}
	}
	finally
	{
		contexte.liberer();
	}
}

/**
 * Default timeout 3.
 */
public static WDBooleen hDecritConnexion(   WDObjet pSource,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur )
{
	return hDecritConnexion( pSource, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, 3 );
}

/**
 * Wraps the boolean from fermeConnexion for the given file or connection.
 */
public static WDBooleen hFermeConnexion( WDObjet pFichier )
{
	WDBooleen partieConnexion = null;

	WDContexte pContexte = GestionnaireContexte.ouvrirContexte( encodedStrings[122], true, true );

	try
	{
		partieConnexion = new WDBooleen( WDHF_Manager.fermeConnexion( pFichier ) );
	}
	finally
	{
		pContexte.liberer();
	}

	return partieConnexion;
}

/**
 * Full form: the file, its characteristic and the isolated-connection value go to ouvre unchanged.
 */
public static WDBooleen hOuvre( WDObjet pFichier, WDObjet pCaracteristique, int pConnexionIsole )
{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[155], true, true );
	try
	{
		return new WDBooleen( WDHF_Manager.ouvre( pFichier, pCaracteristique, pConnexionIsole ) );
	}
	finally
	{
		contexte.liberer();
	}
}

/**
 * A numeric second argument is the isolated-connection value and clears the characteristic; any
 * other value is kept as the characteristic with value 3. Example: hOuvre(f, 1) calls hOuvre(f,
 * null, 1); hOuvre(f, "x") calls hOuvre(f, "x", 3). pCaracteristique must be non-null.
 */
public static WDBooleen hOuvre( WDObjet pFichier, WDObjet pCaracteristique )
{
	int wConnexionIsole = 0;
	if( pCaracteristique.isNumerique() )
	{
		wConnexionIsole = pCaracteristique.getInt();
		pCaracteristique = null;
	}
	else
	{
		wConnexionIsole = 3;
	}

	return hOuvre( pFichier, pCaracteristique, wConnexionIsole );
}

/**
 * No characteristic and the default value 3.
 */
public static WDBooleen hOuvre( WDObjet pFichier )
{
	return hOuvre( pFichier, null, 3 );
}

/**
 * Null file, null characteristic, value 3.
 */
public static WDBooleen hOuvre()
{
	return hOuvre( null, null, 3 );
}

/**
 * Wraps the boolean from WDHF_Manager.ferme.
 */
public static WDBooleen hFerme( WDObjet pFichier )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[30], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.ferme( pFichier ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * Passes the string "*" as the file argument, the same value hRaz and hGereTransaction use when no
 * file is given.
 */
public static WDBooleen hFerme()
{
	return hFerme( new WDChaine( "*" ) );
}
/**
 * Full form: every argument goes to WDHF_Manager.creation unchanged.
 */
public static WDBooleen hCreation( WDObjet pStDescription, String pUtilisateur, String pPassword, String pRecordSupp, int pConnexionIsole )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[125], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.creation( pStDescription, pUtilisateur, pPassword, pRecordSupp, pConnexionIsole ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

/**
 * A non-numeric last argument is taken as a string and placed in the fourth slot with 0 as the
 * integer. A numeric one becomes the integer and both the third and fourth strings become empty,
 * so pDescription2 is not passed on. Example: hCreation(d, "n", "p", 2) calls hCreation(d, "n",
 * "", "", 2). pConnexionIsole must be non-null.
 */
public static WDBooleen hCreation( WDObjet pDescription, String pNomFichier, String pDescription2, WDObjet pConnexionIsole )
{
	WDBooleen wbResulat = null;

	if( !pConnexionIsole.isNumerique() )
	{
		String wsNomConnexion = pConnexionIsole.getString();
		wbResulat = hCreation( pDescription, pNomFichier, pDescription2, wsNomConnexion, 0 );
	}
	else
	{
		wbResulat = hCreation( pDescription, pNomFichier, "", "", pConnexionIsole.getInt() );
	}

	return wbResulat;
}

/**
 * A numeric third argument becomes the integer with empty strings in slots three and four;
 * otherwise its string is placed in slot three with null in slot four and 0. pDescription2 must be
 * non-null.
 */
public static WDBooleen hCreation( WDObjet pDescription, String pNomFichier, WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	if( pDescription2.isNumerique() )
	{
		String wsVide = "";
		wbResulat = hCreation( pDescription, pNomFichier, wsVide, wsVide, pDescription2.getInt() );
	}
	else
	{
		String wsDescription2 = pDescription2.getString();
		wbResulat = hCreation( pDescription, pNomFichier, wsDescription2, null, 0 );
	}

	return wbResulat;
}


/**
 * A numeric second argument becomes the integer and slots two to four are all empty strings;
 * otherwise its string goes into slot two, with null in slots three and four. Example:
 * hCreation(d, 1) calls hCreation(d, "", "", "", 1).
 */
public static WDBooleen hCreation( WDObjet pDescription, WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	if( pDescription2.isNumerique() )
	{
		String wsVide = "";
		wbResulat = hCreation( pDescription, wsVide, wsVide, wsVide, pDescription2.getInt() );
	}
	else
	{

		String wsDescription2 = pDescription2.getString();
		wbResulat = hCreation( pDescription, wsDescription2, null, null, 0 );
	}

	return wbResulat;
}

/**
 * Only the description: the three strings are null and the integer is 0.
 */
public static WDBooleen hCreation( WDObjet pDescription )
{
	return hCreation( pDescription, null, null, null, 0 );
}



/**
 * Full form: the five values go to creationSiInexistant unchanged.
 */
public static WDBooleen hCreationSiInexistant( WDObjet pStDescription, 
												String pUtilisateur, 
												String pPassword, 
												String pRecordSupp, 
												int prmInt1 )
{
	WDBooleen resultat = null;

	// Ouverture du contexte
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[208], true, true );
	try
	{
		resultat = new WDBooleen( WDHF_Manager.creationSiInexistant( pStDescription, pUtilisateur, pPassword, pRecordSupp, prmInt1 ) );
	}
	finally
	{
		contexte.liberer();
	}
	
	return resultat;
}



/**
 * Unlike the matching hCreation overload, the numeric branch keeps pDescription2 and puts null,
 * not an empty string, in slot four. A non-numeric value becomes the fourth string with 0.
 * pConnexionIsole must be non-null.
 */
public static WDBooleen hCreationSiInexistant( WDObjet pDescription, 
												String pNomFichier, 
												String pDescription2, 
												WDObjet pConnexionIsole )
{
	WDBooleen wbResulat = null;

	if( !pConnexionIsole.isNumerique() )
	{
		String wsNomConnexion = pConnexionIsole.getString();
		wbResulat = hCreationSiInexistant( pDescription, pNomFichier, pDescription2, wsNomConnexion, 0 );
	}
	else
	{
		wbResulat = hCreationSiInexistant( pDescription, pNomFichier, pDescription2, null, pConnexionIsole.getInt() );
	}

	return wbResulat;
}

/**
 * A numeric third argument becomes the integer with null strings; otherwise its string goes into
 * slot three.
 */
public static WDBooleen hCreationSiInexistant( WDObjet pDescription, 
												String pNomFichier, 
												WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	if( pDescription2.isNumerique() )
	{
		wbResulat = hCreationSiInexistant( pDescription, pNomFichier, null, null, pDescription2.getInt() );
	}
	else
	{
		String wsDescription2 = pDescription2.getString();
		wbResulat = hCreationSiInexistant( pDescription, pNomFichier, wsDescription2, null, 0 );
	}

	return wbResulat;
}


/**
 * A numeric second argument gives hCreationSiInexistant(d, null, null, null, n); otherwise its
 * string goes into slot two with integer 0.
 */
public static WDBooleen hCreationSiInexistant( WDObjet pDescription, WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	if( pDescription2.isNumerique() )
	{
		wbResulat = hCreationSiInexistant( pDescription, null, null, null, pDescription2.getInt() );
	}
	else
	{

		String wsDescription2 = pDescription2.getString();
		wbResulat = hCreationSiInexistant( pDescription, wsDescription2, null, null, 0 );
	}

	return wbResulat;
}

/**
 * Only the description: null strings and integer 0.
 */
public static WDBooleen hCreationSiInexistant( WDObjet pDescription )
{
	return hCreationSiInexistant( pDescription, null, null, null, 0 );
}

/**
 * Everything null and the integer 0.
 */
public static WDBooleen hCreationSiInexistant()
{
	return hCreationSiInexistant( null, null, null, null, 0 );
}

/**
 * Full form: pNombre, the long count and the last int go to WDHF_Manager.avance unchanged.
 */
public static WDBooleen hAvance( WDObjet pFichier, WDObjet pNombre, long pOngletN, int pObj4 )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[169], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.avance( pFichier, pNombre, pOngletN, pObj4 ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

public static WDBooleen hAvance( WDObjet pFichier, WDObjet pNombre, long pOngletN )
{
	// pNombre must be non-null. A numeric value that is not a QueryAlias becomes the count, and
	// the former count is narrowed to int for the last slot, so values outside the int range lose
	// their high bits.
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		// Example: hAvance(f, 5, 2) goes through _hAvance(f, 5, 2) to hAvance(f, null, 5, 2).
		return _hAvance( pFichier, pNombre.getInt(), (int) pOngletN );
	}
	// A non-numeric or alias pNombre is kept as an object, with 0 in the last slot.
	return hAvance( pFichier, pNombre, pOngletN, 0 );
}

public static WDBooleen hAvance( WDObjet pFichier, WDObjet pNombre )
{
	WDBooleen ret = null;
	// Example: hAvance(f, 3) becomes hAvance(f, null, 3, 0); hAvance(f, item) becomes hAvance(f,
	// item, 1, 0).
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		ret = _hAvance( pFichier, pNombre.getInt() );
	}
	else
	{
		ret = hAvance( pFichier, pNombre, 1, 0 );
	}
	return ret;
}

/**
 * Default count 1 and last value 0.
 */
public static WDBooleen hAvance( WDObjet pFichier )
{
	return hAvance( pFichier, null, 1, 0 );
}

/**
 * Null file and object, count 1, last value 0.
 */
public static WDBooleen hAvance()
{
	return hAvance( null, null, 1, 0 );
}

/**
 * Helper that takes the count as a number and always passes a null object.
 */
public static WDBooleen _hAvance( WDObjet pFichier, long pOngletN, int pObj4 )
{
	return hAvance( pFichier, null, pOngletN, pObj4 );
}

/**
 * Same helper with 0 in the last slot.
 */
public static WDBooleen _hAvance( WDObjet pFichier, long pOngletN )
{
	return hAvance( pFichier, null, pOngletN, 0 );
}

/**
 * Full form: the arguments go to WDHF_Manager.recule unchanged.
 */
public static WDBooleen hRecule( WDObjet pFichier, WDObjet pNombre, long pOngletN, int pObj4 )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[154], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.recule( pFichier, pNombre, pOngletN, pObj4 ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

public static WDBooleen hRecule( WDObjet pFichier, WDObjet pNombre, long pOngletN )
{
	// Same rule as hAvance: a numeric, non-alias pNombre becomes the count and the former count is
	// narrowed to int. pNombre must be non-null.
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		return _hRecule( pFichier, pNombre.getInt(), (int) pOngletN );
	}
	return hRecule( pFichier, pNombre, pOngletN, 0 );
}

public static WDBooleen hRecule( WDObjet pFichier, WDObjet pNombre )
{
	WDBooleen ret = null;
	// Example: hRecule(f, 4) becomes hRecule(f, null, 4, 0); a non-numeric value is kept with
	// count 1.
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		ret = _hRecule( pFichier, pNombre.getInt() );
	}
	else
	{
		ret = hRecule( pFichier, pNombre, 1, 0 );
	}
	return ret;
}

/**
 * Default count 1 and last value 0.
 */
public static WDBooleen hRecule( WDObjet pFichier )
{
	return hRecule( pFichier, null, 1, 0 );
}

public static WDBooleen hRecule()
{
	return hRecule( null, null, 1, 0 );
}

/**
 * Helper: numeric count and a null object.
 */
public static WDBooleen _hRecule( WDObjet pFichier, long pNombre, int pObj4 )
{
	return hRecule( pFichier, null, pNombre, pObj4 );
}

/**
 * Same helper with 0 in the last slot.
 */
public static WDBooleen _hRecule( WDObjet pFichier, long pNombre )
{
	return hRecule( pFichier, null, pNombre, 0 );
}

/**
 * Wraps the integer from WDHF_Manager.erreur for the given code.
 */
public static WDEntier4 hErreur( int pCodeErreur )
{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[32], true, true );
	try
	{
		return new WDEntier4( WDHF_Manager.erreur( pCodeErreur ) );
	}
	finally
	{
		contexte.liberer();
	}

}

/**
 * Uses 2000 as the code when none is given.
 */
public static WDEntier4 hErreur()
{
	return hErreur( 2000 );
}

/**
 * Reads the text from the WDHF_Contexte singleton rather than through WDHF_Manager.
 */
public static WDChaine hErreurInfo( int pCodeErreur )
{
	WDContexte pContexte = GestionnaireContexte.ouvrirContexte( encodedStrings[57], true, true );
	try
	{
		return new WDChaine( WDHF_Contexte.getInstance().getErreurInfo( pCodeErreur ) );
	}
	finally
	{
		pContexte.liberer();
	}
}

/**
 * Uses 1070 as the code when none is given.
 */
public static WDChaine hErreurInfo()
{
	return hErreurInfo( 1070 );
}

/**
 * Wraps the boolean from WDHF_Manager.raz.
 */
public static WDBooleen hRaz( WDObjet pKey, WDObjet nomFichier )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[56], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.raz( pKey, nomFichier ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}

/**
 * The file defaults to the string "*".
 */
public static WDBooleen hRaz( WDObjet pKey )
{
	return hRaz( pKey, new WDChaine( "*" ) );
}

/**
 * Null key and "*" as the file.
 */
public static WDBooleen hRaz()
{
	return hRaz( null, new WDChaine( "*" ) );
}

/**
 * Wraps the boolean from annuleRecherche; the second value may be null.
 */
public static WDBooleen hAnnuleRecherche( WDObjet nomRubrique, WDObjet contenuRubrique )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[209], true, true );
	try
	{
		ret = new WDBooleen( WDHF_Manager.annuleRecherche( nomRubrique, contenuRubrique ) );
	}
	finally
	{
		contexte.liberer();
	}

	return ret;
}
	/**
	 * Only the item; the content is null.
	 */
	public static WDBooleen hAnnuleRecherche(WDObjet hfnom)
	{
		return hAnnuleRecherche(hfnom, null);
	}

	/**
	 * Both values null.
	 */
	public static WDBooleen hAnnuleRecherche()
	{
		return hAnnuleRecherche(null, null);
	}

	/**
	 * Returns a WDEntier8 so the long count from nbEnr is kept at 64 bits.
	 */
	public static WDEntier8 hNbEnr(WDObjet hfnom,int planning)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[64], true, true);
	try
	{
		return new WDEntier8(WDHF_Manager.nbEnr(hfnom, planning));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Default second value 0.
	 */
	public static WDEntier8 hNbEnr(WDObjet hfnom)
	{
		return hNbEnr(hfnom, 0);
	}

	/**
	 * Null file and 0.
	 */
	public static WDEntier8 hNbEnr()
	{
		return hNbEnr((WDObjet)null, 0);
	}

	/**
	 * Also a WDEntier8, keeping the full long record number from numEnr.
	 */
	public static WDEntier8 hNumEnr(WDObjet hfnom)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[161], true, true);
	try
	{
		return new WDEntier8(WDHF_Manager.numEnr(hfnom));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier8 hNumEnr()
	{
		return hNumEnr((WDObjet)null);
	}

	/**
	 * Wraps the boolean from WDHF_Manager.lit with both long values forwarded.
	 */
	public static WDBooleen hLit(WDObjet hfnom,long generique,long horaire)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[214], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.lit(hfnom, generique, horaire));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Default third value 0.
	 */
	public static WDBooleen hLit(WDObjet hfnom,long generique)
	{
		return hLit(hfnom, generique, 0);
	}

	/**
	 * Both long values 0.
	 */
	public static WDBooleen hLit(WDObjet hfnom)
	{
		return hLit(hfnom, 0, 0);
	}

	/**
	 * Wraps the integer from sauvePosition.
	 */
	public static WDEntier4 hSauvePosition(WDObjet hfnom, WDObjet position, int pBooleen) 
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[213], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.sauvePosition(hfnom, position, pBooleen));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hSauvePosition(WDObjet hfnom, WDObjet pBooleen) 
	{
		// Tests the class with instanceof NumericValue rather than isNumerique: a numeric object
		// is the mode and the position is null, anything else is the position with mode 0. A null
		// argument fails instanceof and is forwarded as the position.
		if ( pBooleen instanceof NumericValue ) 
			return hSauvePosition(hfnom, (WDObjet) null, pBooleen.getInt());
		else
			return hSauvePosition(hfnom, pBooleen, 0);
	}

	/**
	 * Null position and mode 0.
	 */
	public static WDEntier4 hSauvePosition(WDObjet hfnom) 
	{
		return hSauvePosition(hfnom, null, 0);
	}

	/**
	 * Everything null and mode 0.
	 */
	public static WDEntier4 hSauvePosition()
	{
		return hSauvePosition(null, null, 0);
	}

	/**
	 * Wraps the boolean from retourPosition for the two ints.
	 */
	public static WDBooleen hRetourPosition(int position,int idPosition)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[123], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.retourPosition(position, idPosition));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Default second value 0.
	 */
	public static WDBooleen hRetourPosition(int position)
	{
		return hRetourPosition(position, 0);
	}

	/**
	 * Wraps the boolean from liberePosition.
	 */
	public static WDBooleen hLiberePosition(int position)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[105], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.liberePosition(position));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the boolean from WDHF_Manager.ajoute.
	 */
	public static WDBooleen hAjoute(WDObjet hfnom, WDObjet enregistrement,long verrou)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[2], true, true);
	try
	{
		// A null record is allowed and passed as null (the record type WDEnregistrement is not built).
		WDObjet enr = enregistrement;
		
		return new WDBooleen(WDHF_Manager.ajoute(hfnom, enr, verrou));
	}
	finally { contexte.leave(); }
	}

	// the second parameter is either a record or the lock mode
	public static WDBooleen hAjoute(WDObjet hfnom, WDObjet verrou)
	{
		// verrou must be non-null. Example: hAjoute(f, rec) calls hAjoute(f, rec, 128); hAjoute(f,
		// 0) calls hAjoute(f, null, 0).
		if(!verrou.isNumerique())
		{  return hAjoute(hfnom, verrou, 128L); }
		else
		{  return hAjoute(hfnom, null, verrou.getInt()); }
	}

	/**
	 * No record and lock value 128.
	 */
	public static WDBooleen hAjoute(WDObjet hfnom)
	{
		return hAjoute(hfnom, null, 128L);
	}

	/**
	 * Null file, null record, lock value 128.
	 */
	public static WDBooleen hAjoute()
	{
		return hAjoute(null, null, 128L);
	}

	/**
	 * The long lock value is narrowed to int before ecrit is called, so values outside the int
	 * range lose their high bits.
	 */
	public static final WDBooleen hEcrit(WDObjet hfnom,long generique,long verrou)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[25], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.ecrit(hfnom, generique, (int) verrou));
	}
	finally { contexte.leave(); }
	}

	/**
	 * The second value goes into the generique slot, with lock value 128.
	 */
	public static WDBooleen hEcrit(WDObjet hfnom,long cleDeRecherche)
	{
		return hEcrit(hfnom, cleDeRecherche, 128L);
	}

	/**
	 * Values 0 and 128.
	 */
	public static WDBooleen hEcrit(WDObjet hfnom)
	{
		return hEcrit(hfnom, 0L, 128L);
	}

	public static WDBooleen hEcrit()
	{
		return hEcrit(null, 0L, 128L);
	}

	/**
	 * Wraps the boolean from WDHF_Manager.modifie with both longs unchanged.
	 */
	public static WDBooleen hModifie(WDObjet hfnom,long cleDeRecherche,long verrou)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[158], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.modifie(hfnom, cleDeRecherche, verrou));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Unlike hEcrit and hAjoute, the lock value defaults to 0 here.
	 */
	public static WDBooleen hModifie(WDObjet hfnom,long cleDeRecherche)
	{
		return hModifie(hfnom, cleDeRecherche, 0L);
	}

	public static WDBooleen hModifie(WDObjet hfnom)
	{
		// Both values 0.
		return hModifie(hfnom, 0L, 0L);
	}

	public static WDBooleen hModifie()
	{
		return hModifie(null, 0L, 0L);
	}

	/**
	 * Wraps the boolean from WDHF_Manager.supprime.
	 */
	public static WDBooleen hSupprime(WDObjet hfnom,long cleDeRecherche,long verrou)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[41], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.supprime(hfnom, cleDeRecherche, verrou));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Lock value 0.
	 */
	public static WDBooleen hSupprime(WDObjet hfnom,long cleDeRecherche)
	{
		return hSupprime(hfnom, cleDeRecherche, 0);
	}

	/**
	 * Both values 0.
	 */
	public static WDBooleen hSupprime(WDObjet hfnom)
	{
		return hSupprime(hfnom, 0, 0);
	}

	public static WDBooleen hSupprime()
	{
		return hSupprime(null, 0, 0);
	}

	/**
	 * Wraps the string from listeConnexion.
	 */
	public static WDChaine hListeConnexion(int param)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[9], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.listeConnexion(param));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Uses 256 when no option is given.
	 */
	public static WDChaine hListeConnexion()
	{
		return hListeConnexion(256);
	}

	/**
	 * Wraps the boolean from attacheMemo with all five values.
	 */
	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo,String cheminDuFichier,int taille,String description)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[166], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.attacheMemo(hfnom, memo, cheminDuFichier, taille, description));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Empty description.
	 */
	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo,String cheminDuFichier,int taille)
	{
		return hAttacheMemo(hfnom, memo, cheminDuFichier, taille, "");
	}

	/**
	 * Size 0 and empty description.
	 */
	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo,String cheminDuFichier)
	{
		return hAttacheMemo(hfnom, memo, cheminDuFichier, 0, "");
	}

	/**
	 * Empty path, size 0, empty description.
	 */
	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo)
	{
		return hAttacheMemo(hfnom, memo, "", 0, "");
	}

	/**
	 * Three-argument form: goes to extraitMemoFichier with the path.
	 */
	public static WDBooleen hExtraitMemo(WDObjet hfnom, WDObjet memo, String cheminFichier)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[17], true, true);
		try
		{
		   return new WDBooleen(WDHF_Manager.extraitMemoFichier(hfnom, memo, cheminFichier));
		}
     finally { contexte.leave(); }
	}

	/**
	 * The String second argument selects extraitMemoRubrique, so the choice between the two
	 * Manager calls is made by Java overload resolution on arity and type.
	 */
	public static WDBooleen hExtraitMemo(WDObjet hfnom, String rubrique)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[17], true, true);
	try
	{
	   return new WDBooleen(WDHF_Manager.extraitMemoRubrique(hfnom, rubrique));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen herreurDoublon()
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[17], true, true);
	try
	{
	   // Wraps the boolean from WDHF_Manager.erreurDoublon.
	   return new WDBooleen(WDHF_Manager.erreurDoublon());
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the string returned by WDHF_Manager.filtre.
	 */
	public static WDChaine hFiltre(WDObjet hfnom, WDObjet filtres, WDObjet associations, WDObjet updates, String sousTables)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[7], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtre(hfnom, filtres, associations, updates, sousTables));
	}
	finally { contexte.leave(); }
   }

	/**
	 * Empty sub-table list.
	 */
	public static WDChaine hFiltre(WDObjet hfnom, WDObjet filtres, WDObjet associations, WDObjet updates)
	{
		return hFiltre(hfnom, filtres, associations, updates, "");
	}

	/**
	 * No updates and an empty sub-table list.
	 */
	public static WDChaine hFiltre(WDObjet hfnom, WDObjet filtres, WDObjet associations)
	{
		return hFiltre(hfnom, filtres, associations, null, "");
	}

   /**
    * Only the sub-table list is passed; filters, associations and updates are null.
    */
   public static WDChaine hFiltre(WDObjet hfnom, String sousTables)
	{
		return hFiltre(hfnom, null, null, null, sousTables);
	}

   /**
    * Wraps the boolean from activeFiltre.
    */
   public static WDBooleen hActiveFiltre(WDObjet hfnom)
   {
   WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[197], true, true);
   try
   {
   	return new WDBooleen(WDHF_Manager.activeFiltre(hfnom));
   }
   finally { contexte.leave(); }
   }

   /**
    * Null file.
    */
   public static WDBooleen hActiveFiltre()
   {
      return hActiveFiltre(null);
   }

   /**
    * Wraps the boolean from desactiveFiltre.
    */
   public static WDBooleen hDesactiveFiltre(WDObjet hfnom)
   {
   WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[165], true, true);
   try
   {
   	return new WDBooleen(WDHF_Manager.desactiveFiltre(hfnom));
   }
   finally { contexte.leave(); }
   }

   public static WDBooleen hDesactiveFiltre()
   {
      return hDesactiveFiltre((WDObjet) null);
   }

	/**
	 * Array form: every value of valeursFiltre goes to filtreCommenceParValeurs; the single-value
	 * overload below uses filtreCommencePar.
	 */
	public static WDChaine hFiltreCommencePar(WDObjet hfnom, WDObjet rubrique,String[] valeursFiltre)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[167], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreCommenceParValeurs(hfnom, rubrique, valeursFiltre));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Single-value form, chosen by Java overload resolution when the third argument is a WDObjet.
	 */
	public static WDChaine hFiltreCommencePar(WDObjet hfnom, WDObjet rubrique,WDObjet valeurFiltre)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[167], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreCommencePar(hfnom, rubrique, valeurFiltre));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Array form through filtreIdentiqueValeurs.
	 */
	public static WDChaine hFiltreIdentique(WDObjet hfnom, WDObjet rubrique,String[] valeursFiltre)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[132], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreIdentiqueValeurs(hfnom, rubrique, valeursFiltre));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Single-value form through filtreIdentique.
	 */
	public static WDChaine hFiltreIdentique(WDObjet hfnom, WDObjet rubrique,WDObjet valeurFiltre)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[132], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreIdentique(hfnom, rubrique, valeurFiltre));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the string from filtreContient.
	 */
	public static WDChaine hFiltreContient(WDObjet hfnom, WDObjet rubrique,WDObjet valeurFiltre)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[218], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreContient(hfnom, rubrique, valeurFiltre));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Returns the WDChaine from construitValCle as is, with no extra wrapping.
	 */
	public static WDChaine hConstruitValCle(WDObjet hfnom, WDObjet index, String[] valeurs)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[48], true, true);
	try
	{
		return WDHF_Manager.construitValCle(hfnom, index, valeurs);
	}
	finally { contexte.leave(); }
	}

	/**
	 * Builds a key from the values alone, passing null file and index.
	 */
	public static WDChaine _hConstruitValCle(String[] valeurs)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[48], true, true);
	try
	{
		return WDHF_Manager.construitValCle(null, null, valeurs);
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the string from enregistrementVersChaine.
	 */
	public static WDChaine hEnregistrementVersChaine(WDObjet hfnom, String tailleBloc, String decoupage)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[50], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.enregistrementVersChaine(hfnom, tailleBloc, decoupage));
	}
	finally { contexte.leave(); }
	}
	   
	/**
	 * Default separator tab.
	 */
	public static WDChaine hEnregistrementVersChaine(WDObjet hfnom, String tailleBloc)
	{
		return hEnregistrementVersChaine(hfnom, tailleBloc, "\t");
	}
	   
	/**
	 * Tab for both string values.
	 */
	public static WDChaine hEnregistrementVersChaine(WDObjet hfnom)
	{
		return hEnregistrementVersChaine(hfnom, "\t", "\t");
	}
	   
	/**
	 * Null file and tab for both.
	 */
	public static WDChaine hEnregistrementVersChaine()
	{
		return hEnregistrementVersChaine(null, "\t", "\t");
	}

	/**
	 * Wraps the string from listeRubrique.
	 */
	public static WDChaine hListeRubrique(WDObjet hfnom, String inclure, String exclure, int typeConnexion)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[95], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.listeRubrique(hfnom, inclure, exclure, typeConnexion));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hListeRubrique(WDObjet hfnom, String masque, WDObjet typeConnexion)
	{
		// A numeric last argument is the type with an empty exclusion; otherwise its string
		// becomes the exclusion and the type is 256. typeConnexion must be non-null.
		if ( typeConnexion.isNumerique() )
			return hListeRubrique(hfnom, masque, "", typeConnexion.getInt());
		else 
			return hListeRubrique(hfnom, masque, typeConnexion.getString(), 256);
	}

	public static WDChaine hListeRubrique(WDObjet hfnom, WDObjet typeConnexion)
	{
		// A numeric second argument is the type; otherwise its string becomes the inclusion mask
		// with type 256. Example: hListeRubrique(f, 1) calls hListeRubrique(f, "", "", 1).
		if ( typeConnexion.isNumerique() )
			return hListeRubrique(hfnom, "", "", typeConnexion.getInt());
		else 
			return hListeRubrique(hfnom, typeConnexion.getString(), "", 256);
		
	}

	public static WDChaine hListeRubrique(WDObjet hfnom)
	{
		// Empty masks and type 256.
		return hListeRubrique(hfnom, "", "", 256);
	}

	/**
	 * Synchronous form: the two callbacks of executeRequete are null.
	 */
	public static WDBooleen hExecuteRequete(WDObjet nomRequete, String nomDeConnexion, int verrou, WDObjet[] valeursFiltre)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[134], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.executeRequete(nomRequete, nomDeConnexion, verrou, valeursFiltre, null, null));
	}
	finally { contexte.leave(); }
	}

	// when the connection name is given, the first value is the lock mode
	public static WDBooleen hExecuteRequete(WDObjet nomRequete,WDObjet nomDeConnexion, WDObjet[] valeursFiltre)
	{
		// A numeric second argument is the lock value, the connection name is empty and
		// valeursFiltre is kept whole.
		if ( nomDeConnexion.isNumerique() )
			return hExecuteRequete(nomRequete, "", nomDeConnexion.getInt(), valeursFiltre);
		else {
			// valeursFiltre must have at least one element, because element 0 is read as the lock
			// value even when no copy is made. With one element, null is passed as the filter
			// values; with three, elements 1 and 2 are copied into a new array, so the caller's
			// array is not changed.
			WDObjet[] nouvValeursFiltre = null;
			if ( valeursFiltre.length > 1 )	
				nouvValeursFiltre = Arrays.copyOfRange(valeursFiltre, 1, valeursFiltre.length);
			int verrou = valeursFiltre[0].getInt();
			return hExecuteRequete(nomRequete, nomDeConnexion.getString(), verrou, nouvValeursFiltre);
		}
	}

	public static WDBooleen hExecuteRequete(WDObjet nomRequete, WDObjet nomDeConnexion)
	{
		// Numeric value is the lock with an empty connection name; otherwise its string is the
		// connection name with lock 0.
		if ( nomDeConnexion.isNumerique() ) 
			return hExecuteRequete(nomRequete, "", nomDeConnexion.getInt(), null);
		else
			return hExecuteRequete(nomRequete, nomDeConnexion.getString(), 0, null);
		
	}

	/**
	 * Empty connection name, lock 0, no values.
	 */
	public static WDBooleen hExecuteRequete(WDObjet nomRequete)
	{
		return hExecuteRequete(nomRequete, "", 0, null);
	}

	/**
	 * Shares executeRequete with the synchronous form, passing null filter values and both
	 * callbacks. The context is opened with the two-argument form of ouvrirContexte.
	 */
	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,String nomDeConnexion,int typeVerrou,ParcoursCallback traitementFin,ParcoursCallback traitementErreur)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[28], 11);
	try
	{
		return new WDBooleen(WDHF_Manager.executeRequete(hfnom, nomDeConnexion, typeVerrou, (WDObjet[]) null, traitementFin, traitementErreur));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,WDObjet nomDeConnexion,ParcoursCallback traitementFin,ParcoursCallback traitementErreur)
	{
		// A numeric connection argument, found through checkType, is the lock value with an empty
		// connection name.
		WDObjet udef = (WDObjet) nomDeConnexion.checkType(NumericValue.class);
		if(udef!=null)
		{
			return hExecuteRequeteAsynchrone(hfnom, "", udef.getInt(), traitementFin, traitementErreur);
		}

		// When the finish callback object is itself a NumericValue, it is the lock value and the
		// error callback shifts into the finish slot, leaving the error slot null.
		if(traitementFin instanceof NumericValue)
		{
			return hExecuteRequeteAsynchrone(hfnom, nomDeConnexion.getString(), ((NumericValue)traitementFin).getInt(), traitementErreur, null);
		}
		else
		{  return hExecuteRequeteAsynchrone(hfnom, nomDeConnexion.getString(), 0, traitementFin, traitementErreur); }

	}

	/**
	 * traitementFin must be non-null, since it is either tested as a NumericValue or turned into a
	 * string.
	 */
	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,ParcoursCallback traitementFin,ParcoursCallback traitementErreur)
	{
		if(traitementFin instanceof NumericValue)
		{
			return hExecuteRequeteAsynchrone(hfnom, "", ((NumericValue)traitementFin).getInt(), traitementErreur, null);
		}
		else 
		{
			// the second parameter may be a known connection name
			String ligneCommande = traitementFin.toString();
			// When the text of traitementFin names a connection known to WDHF_Contexte, it is
			// taken as the connection name and traitementErreur becomes the finish callback;
			// otherwise both are kept as callbacks with an empty connection name.
			if (WDHF_Contexte.getInstance().getConnexion(ligneCommande) != null)
				return hExecuteRequeteAsynchrone(hfnom, ligneCommande, 0, traitementErreur, null);
			else
				return hExecuteRequeteAsynchrone(hfnom, "", 0, traitementFin, traitementErreur);
		}
	}

	/**
	 * Empty connection name, lock 0, no error callback.
	 */
	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,ParcoursCallback traitementFin)
	{
		return hExecuteRequeteAsynchrone(hfnom, "", 0, traitementFin, null);
	}

	/**
	 * Wraps the integer from positionCourante.
	 */
	public static WDEntier4 hPositionCourante(WDObjet hfnom,WDObjet complete,int precision)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[126], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.positionCourante(hfnom, complete, precision));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hPositionCourante(WDObjet hfnom,WDObjet precision)
	{
		// A ColumnDefinition or non-numeric value is the item with precision 1041; any other
		// numeric value is the precision with a null item. Example: hPositionCourante(f, 10) calls
		// hPositionCourante(f, null, 10).
		if ( precision instanceof ColumnDefinition || ! precision.isNumerique())
			return hPositionCourante(hfnom, precision, 1041);
		else 
			return hPositionCourante(hfnom, (WDObjet) null, precision.getInt());
		
	}

	public static WDEntier4 hPositionCourante(WDObjet hfnom)
	{
		// Null item and precision 1041.
		return hPositionCourante(hfnom, (WDObjet) null, 1041);
	}

	public static WDEntier4 hPositionCourante()
	{
		// Null file and item, precision 1041.
		return hPositionCourante((WDObjet) null, (WDObjet) null, 1041);
	}

	/**
	 * Wraps the boolean from erreurMotDePasse.
	 */
	public static WDBooleen hErreurMotDePasse()
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[140], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.erreurMotDePasse());
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the boolean from erreurIntegrite.
	 */
	public static WDBooleen hErreurIntegrite()
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[171], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.erreurIntegrite());
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the boolean from erreurBlocage.
	 */
	public static WDBooleen hErreurBlocage()
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[143], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.erreurBlocage());
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the integer from WDHF_Manager.version.
	 */
	public static WDEntier4 hVersion(WDObjet hfnom)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[79], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.version(hfnom));
	}
	finally { contexte.leave(); }
	}

	/**
	 * Wraps the integer from verifieStructure.
	 */
	public static WDEntier4 hVerifieStructure(WDObjet lectureSeule,int recherche)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[35], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.verifieStructure(lectureSeule, recherche));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hVerifieStructure(WDObjet lectureSeule)
	{
		// Only the integer value of the argument is passed, with null as the object; the argument
		// must be non-null.
		return hVerifieStructure(null, lectureSeule.getInt());
	}

	/**
	 * Wraps the boolean from changeCle.
	 */
	public static WDBooleen hChangeCle(WDObjet hfnom,WDObjet version,int nContext)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[180], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.changeCle(hfnom, version, nContext));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hChangeCle(WDObjet hfnom,WDObjet version)
	{
		// Default third value 0.
		return hChangeCle(hfnom, version, 0);
	}

	public static WDBooleen hChangeCle(WDObjet hfnom)
	{
		// Null second value and 0.
		return hChangeCle(hfnom, null, 0);
	}

	/**
	 * Has no result; it only forwards to forceEcriture.
	 */
	public static void hForceEcriture(WDObjet hfnom)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[144], true, true);
	try
	{
		WDHF_Manager.forceEcriture(hfnom);
	}
	finally { contexte.leave(); }
	}

	public static void hForceEcriture()
	{
		hForceEcriture(null);
	}

	/**
	 * Wraps the integer from WDHF_Manager.mode.
	 */
	public static WDEntier4 hMode(WDObjet umode,int iInfo,int nContext)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[109], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.mode(umode, iInfo, nContext));
	}
	finally { contexte.leave(); }
	}

	// a numeric first parameter is the mode applied to all files
	public static WDEntier4 hMode(WDObjet mode,int nInfo)
	{
		// Example: hMode(f, 4) calls hMode(f, 4, 1020), while hMode(2, 4) calls hMode("*", 2, 4):
		// the numeric mode shifts into the second slot and nInfo into the third.
		if (mode instanceof ColumnDefinition || !mode.isNumerique() )
			return hMode(mode, nInfo, 1020);
		else
			return hMode(new WDChaine("*"), mode.getInt(), nInfo);
	}

	public static WDEntier4 hMode(int nInfo)
	{
		// "*" as the target and 1020 as the third value.
		return hMode(new WDChaine("*"), nInfo, 1020);
	}

	/**
	 * Wraps the boolean from copieEnreg with all five values.
	 */
	public static WDBooleen hCopieEnreg(WDObjet hfnom,WDObjet enregistrement,String sRubDestination,String sRubSource,int verrou)
	{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[55], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.copieEnreg(hfnom, enregistrement, sRubDestination, sRubSource, verrou));
	}
	finally { contexte.leave(); }
	}
	public static WDBooleen hCopieEnreg(WDObjet pSource, WDObjet pDestination, String pNomTypeValeurEnretExterne, WDObjet pModeVerrouillageRuptureFichier)
	{
		// A numeric last argument is the lock value with a null fourth string; otherwise its
		// string goes into the fourth slot with lock 0. The argument must be non-null.
		if( pModeVerrouillageRuptureFichier.isNumerique() )
			return hCopieEnreg( pSource, pDestination, pNomTypeValeurEnretExterne, null, pModeVerrouillageRuptureFichier.getInt() );
		else
			return hCopieEnreg( pSource, pDestination, pNomTypeValeurEnretExterne, pModeVerrouillageRuptureFichier.getString(), 0 );
	}

	public static WDBooleen hCopieEnreg(WDObjet pSource, WDObjet pDestination, WDObjet pModeVerrouillageRuptureFichier)
	{
		// A numeric third argument is the lock value with both strings null; otherwise its string
		// goes into the third slot.
		if( pModeVerrouillageRuptureFichier.isNumerique() )
			return hCopieEnreg( pSource, pDestination, null, null, pModeVerrouillageRuptureFichier.getInt() );
		else
			return hCopieEnreg( pSource, pDestination, pModeVerrouillageRuptureFichier.getString(),null,0 );
	}

	public static WDBooleen hCopieEnreg(WDObjet pSource, WDObjet pDestination)
	{
		// Both strings null and lock 0.
		return hCopieEnreg( pSource, pDestination, null, null, 0 );
	}

	/**
	 * Creates an alias of pSource named by pAlias through creerAlias.
	 */
	public static WDBooleen hAlias(WDObjet pSource, WDObjet pAlias)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[75] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.creerAlias( pSource, pAlias ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Without a name, creerAliasAuto is called instead; it shares context index 75 with hAlias and
	 * hAnnuleAlias.
	 */
	public static WDBooleen hAlias(WDObjet pSource)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[75] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.creerAliasAuto( pSource ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Cancels the alias named by the string through annulerAlias.
	 */
	public static WDBooleen hAnnuleAlias(String pAlias)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[75] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.annulerAlias( pAlias ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from changerNom.
	 */
	public static WDBooleen hChangeNom(WDObjet pSource, String pNom)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[131],true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.changerNom( pSource, pNom ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from annulerDeclaration.
	 */
	public static WDBooleen hAnnuleDeclaration(WDObjet pSource)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[130],true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.annulerDeclaration( pSource ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * An instance method, unlike its neighbours, so it needs an object; it calls the static
	 * hAnnuleDeclaration with null.
	 */
	public  WDBooleen annuleDeclaration()
	{
		return hAnnuleDeclaration( null );
	}

	public static WDBooleen hLibereRequete(WDObjet pSource)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[106],true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.annulerDeclaration( pSource ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hLibereRequete()
	{
		return hLibereRequete( null );

	}

	/**
	 * Synchronous form of executerRequeteSQL: both callbacks are null.
	 */
	public static WDBooleen hExecuteRequeteSQL(WDObjet pNomRequeteSQL, String pSQL, int pOptions, String pModele)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[66] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.executerRequeteSQL( pNomRequeteSQL, pSQL, pOptions, pModele, null, null ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hExecuteRequeteSQL(WDObjet pNomRequeteSQL, WDObjet pOptions, WDObjet pModele)
	{
		// A WDRequeteSQL is run as a query instead: pOptions gives the connection name and pModele
		// the lock value. pNomRequeteSQL must be non-null.
		WDRequeteSQL requete = pNomRequeteSQL.checkType( WDRequeteSQL.class );
		if( requete != null )
		{
			return hExecuteRequete( requete, pOptions.getString(), pModele.getInt(), null );
		}
		else
		{
			// Otherwise a numeric pOptions is the option value with an empty SQL text, and a
			// non-numeric one is the SQL text with option 0; pModele's string is the fourth value
			// in both cases.
			if( pOptions.isNumerique() )
				return hExecuteRequeteSQL( pNomRequeteSQL, "", pOptions.getInt(), pModele.getString() );
			else
				return hExecuteRequeteSQL( pNomRequeteSQL, pOptions.getString(), 0, pModele.getString() );
		}
	}

	public static WDBooleen hExecuteRequeteSQL(WDObjet pNomRequeteSQL, WDObjet pModele)
	{
		// For a WDRequeteSQL, a numeric pModele is the lock value and a non-numeric one the
		// connection name.
		if( (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class ) != null)
		{
			if( pModele.isNumerique() )
				return hExecuteRequete( pNomRequeteSQL, "", pModele.getInt(),null );
			else
				return hExecuteRequete( pNomRequeteSQL, pModele.getString(),0,null );
		}
		else
		{
			// Otherwise the SQL text is empty, the option is 0 and pModele's string is the fourth
			// value.
			return hExecuteRequeteSQL( pNomRequeteSQL, "", 0, pModele.getString() );
		}
	}

	/**
	 * Asynchronous form: the return and progress callbacks go to executerRequeteSQL; the context
	 * uses the two-argument ouvrirContexte.
	 */
	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pSource, String pRequeteSQL, int pOption, String pModele, ParcoursCallback pParcoursAsynchroneRetour, ParcoursCallback pParcoursAsynchroneProgession)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte(	encodedStrings[220]	, 11);
		try
		{
			return new WDBooleen(WDHF_Manager.executerRequeteSQL( pSource, pRequeteSQL, pOption, pModele, pParcoursAsynchroneRetour, pParcoursAsynchroneProgession ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, WDObjet pOptions, WDObjet pModele, ParcoursCallback pParcoursAsynchroneRetour, ParcoursCallback pParcoursAsynchroneProgession)
	{
		// A WDRequeteSQL is run through hExecuteRequeteAsynchrone with pOptions as connection name
		// and pModele as lock value.
		if( (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class ) != null)
		{
			return hExecuteRequeteAsynchrone( pNomRequeteSQL, pOptions.getString(),  pModele.getInt(),pParcoursAsynchroneRetour,pParcoursAsynchroneProgession );
		}

		NumericValue sourceNumeric = pOptions.checkType(NumericValue.class);
		NumericValue modeleNumeric = pModele.checkType(NumericValue.class);

		// A numeric pOptions is the option value with an empty SQL text.
		if (sourceNumeric != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, "", sourceNumeric.getInt(), pModele.getString(), pParcoursAsynchroneRetour, pParcoursAsynchroneProgession);

		// A numeric pModele means the arguments shift one slot to the left: pOptions is the SQL
		// text, pModele the option, the return callback's text the model, and the progress
		// callback the return callback.
		if (modeleNumeric != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, pOptions.getString(), pModele.getInt(), pParcoursAsynchroneRetour.toString(), pParcoursAsynchroneProgession,null);

		// Neither numeric: SQL text from pOptions, option 0, model from pModele.
		return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, pOptions.getString(), 0, pModele.getString(), pParcoursAsynchroneRetour,pParcoursAsynchroneProgession);
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, WDObjet pModele, ParcoursCallback pParcoursAsynchroneRetour, ParcoursCallback pParcoursAsynchroneProgession)
	{
		// A WDRequeteSQL with a model argument is dispatched to the four-argument
		// hExecuteRequeteAsynchrone.
		if( (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class ) != null)
		{
			return hExecuteRequeteAsynchrone( pNomRequeteSQL, pModele, pParcoursAsynchroneRetour, pParcoursAsynchroneProgession );
		}
		NumericValue modeleNumeric = pModele.checkType(NumericValue.class);

		// A numeric pModele is the option value; the first callback's text becomes the model and
		// the second callback the return callback.
		if (modeleNumeric != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, "", modeleNumeric.getInt(), pParcoursAsynchroneRetour.toString(), pParcoursAsynchroneProgession,null);
		
		String nomRequete = pModele.toString();
		// A pModele naming a query known to WDHF_Contexte is used as the SQL text slot value, with
		// the callbacks shifted as above.
		if (WDHF_Contexte.getInstance().getRequete(nomRequete) != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL,nomRequete,0,pParcoursAsynchroneRetour.toString(),pParcoursAsynchroneProgession,null);

		// Otherwise pModele's string is the model and both callbacks are kept.
		return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, "", 0, pModele.getString(), pParcoursAsynchroneRetour,pParcoursAsynchroneProgession);
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, ParcoursCallback pSQLAsynchroneRetour, ParcoursCallback pSQLAsynchroneProgession)
	{
		// A WDRequeteSQL goes to hExecuteRequeteAsynchrone with both callbacks; otherwise the
		// first callback's text is the model and the second the return callback.
		WDRequeteSQL requete = (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class );
		if( requete != null )
			return hExecuteRequeteAsynchrone( requete, pSQLAsynchroneRetour, pSQLAsynchroneProgession );
		else
			return hExecuteRequeteSQLAsynchrone( pNomRequeteSQL, "", 0, pSQLAsynchroneRetour.toString(), pSQLAsynchroneProgession,null );
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, ParcoursCallback pSQLAsynchroneRetour)
	{
		// Runs through hExecuteRequeteAsynchrone with an empty connection name and lock 0.
		return hExecuteRequeteAsynchrone( pNomRequeteSQL, "", 0, pSQLAsynchroneRetour, null );
	}

	/**
	 * Wraps the boolean from bloquerNumEnr.
	 */
	public static WDBooleen hBloqueNumEnr(WDObjet pSource, long pPosition, int pMode)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[86] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.bloquerNumEnr( pSource, pPosition, pMode ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hBloqueNumEnr(WDObjet pSource, long pPosition)
	{
		// Mode 16 when none is given.
		return hBloqueNumEnr( pSource, pPosition, 16 );
	}

	public static WDBooleen hBloqueNumEnr(WDObjet pSource)
	{
		// Position 0 and mode 16.
		return hBloqueNumEnr( pSource, 0L, 16 );
	}

	public static WDBooleen hBloqueNumEnr()
	{
		// Null source, position 0, mode 16.
		return hBloqueNumEnr( null, 0L, 16 );
	}

	/**
	 * Wraps the boolean from debloquerNumEnr.
	 */
	public static WDBooleen hDebloqueNumEnr(WDObjet pSource, long pPosition)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[141] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.debloquerNumEnr( pSource, pPosition ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hDebloqueNumEnr(WDObjet pSource)
	{
		// Position 0.
		return hDebloqueNumEnr( pSource, 0L );
	}

	public static WDBooleen hDebloqueNumEnr()
	{
		return hDebloqueNumEnr( null , 0L);
	}

	/**
	 * Binds the memory buffer pMemorisation to the file description of pFichier, with true passed
	 * to binderFichier; memoireVersFichier does the same with the roles swapped and false. The
	 * context uses the one-argument ouvrirContexte.
	 */
	public static void fichierVersMemoire(WDObjet pMemorisation, WDObjet pFichier)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[188]);

		try
		{
			TableDefinition dfFichier = null;
			// A data-source object is asked for its source; only a TableDefinition is accepted,
			// any other source leaves dfFichier null.
			if( pFichier.isSourceDonnees() )
			{
				SourceDonneesHolder pSourceDonnees = ((SourceDonneesHolder)pFichier).getSourceDonnees( true );
				if( pSourceDonnees instanceof TableDefinition )
					dfFichier = (TableDefinition) pSourceDonnees;
			}
			else
			{
				// A plain value is looked up by name through WDHF_Contexte, with false as the
				// second argument.
				dfFichier = WDHF_Contexte.getInstance().getDescriptionFichier( pFichier.getString(), false );
			}

			// A missing description raises error 189 formatted with the file's name.
			if( dfFichier == null )
				WDErreurManager.declencherErreur( MessageBuilder.formater( encodedStrings[189], pFichier.getString() ) );

			// pMemorisation must be a BufferMemoire; any other type raises error 187.
			BufferMemoire mBuffer = pMemorisation.checkType( BufferMemoire.class );
			if( mBuffer != null )
			{
				mBuffer.binderFichier( dfFichier, true );
			}
			else
			{
				WDErreurManager.declencherErreur( MessageBuilder.formater(
						encodedStrings[187]) );
			}
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Mirror of fichierVersMemoire: the description comes from pMemorisation, the buffer from
	 * pFichier, and binderFichier receives false.
	 */
	public static void memoireVersFichier(WDObjet pFichier, WDObjet pMemorisation)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[206]);

		try
		{
			TableDefinition dfFichier = null;
			// Same lookup as fichierVersMemoire: a TableDefinition source, or a name lookup with
			// false.
			if( pMemorisation.isSourceDonnees() )
			{
				SourceDonneesHolder pSourceDonnees = ((SourceDonneesHolder)pMemorisation).getSourceDonnees( true );
				if( pSourceDonnees instanceof TableDefinition )
					dfFichier = (TableDefinition) pSourceDonnees;
			}
			else
			{
				dfFichier = WDHF_Contexte.getInstance().getDescriptionFichier( pMemorisation.getString(),
						false );
			}

			// Error 189 is formatted with the name of pMemorisation.
			if( dfFichier == null )
				WDErreurManager.declencherErreur( MessageBuilder.formater( encodedStrings[189],
						pMemorisation.getString() ) );

			// pFichier must be a BufferMemoire, otherwise error 187 is raised.
			BufferMemoire mBuffer = pFichier.checkType( BufferMemoire.class );
			if( mBuffer != null )
			{
				mBuffer.binderFichier( dfFichier, false );
			}
			else
			{
				WDErreurManager.declencherErreur( MessageBuilder.formater(
						encodedStrings[187]) );
			}
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Forwards to WDHF_Manager.fichierVersTableau; the filter may be null.
	 */
	public static final void fichierVersTableau(WDObjet pFichier, WDObjet pTableau, WDObjet pFiltre)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[150] ,true,true);

		try
		{
			WDHF_Manager.fichierVersTableau( pFichier, pTableau, pFiltre );
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final void fichierVersTableau(WDObjet pFichier, WDObjet pTableau)
	{
		// No filter.
		fichierVersTableau( pFichier, pTableau, null );
	}

	/**
	 * The option and the connection are forwarded in swapped order: sqlTransaction takes the
	 * connection first.
	 */
	public final static WDBooleen sqlTransaction(int pOption, WDObjet pConnexion)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[81]);
		try
		{

			return new WDBooleen(WDHF_Manager.sqlTransaction( pConnexion, pOption ));
		}
		finally
		{
			contexte.liberer();
		}

	}

	/**
	 * pPostTraitement is turned into its string only when it is non-null and not a null value;
	 * otherwise null is passed to modifierStructure.
	 */
	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode, WDObjet pPostTraitement, String pContenu, String pRapport)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[164] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.modifierStructure( pFichier, pMode, (pPostTraitement != null
					&& pPostTraitement.isValeurNull() == false ? pPostTraitement.getString()
					: null), pContenu ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Empty fifth value.
	 */
	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode, WDObjet pPostTraitement, String pContenu)
	{
		return hModifieStructure( pFichier, pMode, pPostTraitement, pContenu, "" );
	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode, WDObjet pPostTraitement)
	{
		// Empty fourth and fifth values.
		return hModifieStructure( pFichier, pMode, pPostTraitement, "", "" );
	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode)
	{
		// No post-processing value.
		return hModifieStructure( pFichier, pMode, null, "", "" );
	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier)
	{
		// Mode 0 and no post-processing value.
		return hModifieStructure( pFichier, 0,null, "", "" );
	}

	/**
	 * Before the HF change, the static two-String method named at index 84 of the class named at
	 * index 85 is called by reflection with the group name and the new directory.
	 */
	public static final WDBooleen hChangeRep(WDObjet pNomGroupe, String pNouveauRepertoire)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[83] ,true,true);
		try
		{
			try
			{
				// The null receiver given to invoke works only because the method is static; any
				// exception on the way, from class lookup to the invoked method, is caught below.
				Class<?> cls = Class.forName( encodedStrings[85] );
				cls.getMethod(encodedStrings[84]	,
						new Class[]
						{	String.class,String.class}).invoke( null,
						pNomGroupe.getString(), pNouveauRepertoire );
			}
			catch( Exception e )
			{
				// A failure is only logged with message 82, and changerRepertoire still runs.
				DebugAssert.logError(	encodedStrings[82]	, e);
			}

			return new WDBooleen(WDHF_Manager.changerRepertoire( pNomGroupe, pNouveauRepertoire ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Same reflective pattern as hChangeRep, with method name 110 on class 85 and log message 111;
	 * the password change runs even when the reflective call fails.
	 */
	public final static WDBooleen hPasse(WDObjet pNomGroupe, String pNouveauMotPasse)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[112] ,true,true);
		try
		{
			try
			{
				Class<?> cls = Class.forName( encodedStrings[85] );
				cls.getMethod(
						encodedStrings[110]	,
						new Class[]
						{
						String.class	,String.class}).invoke( null,
						pNomGroupe.getString(), pNouveauMotPasse );
			}
			catch( Exception e )
			{
				DebugAssert.logError(	encodedStrings[111]	, e );
			}

			return new WDBooleen(WDHF_Manager.changerMotDePasse( pNomGroupe, pNouveauMotPasse ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hPasse(WDObjet pNomGroupe)
	{
		// Empty new password.
		return hPasse( pNomGroupe, "" );
	}

	/**
	 * Wraps the boolean from substituerRepertoire.
	 */
	public final static WDBooleen hSubstRep(String pRepRes, String pRepVise)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[89] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.substituerRepertoire( pRepRes, pRepVise ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from supprimerTout.
	 */
	public static final WDBooleen hSupprimeTout(WDObjet pNomGroupe)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[44] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.supprimerTout( pNomGroupe ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from copierFichier with all seven values.
	 */
	public static final WDBooleen hCopieFichier(WDObjet pFichierSource, String pNomRenommage, WDObjet pRepertoireDestination, String pMasqueFichier, int pPartage, WDObjet pAttributsOuvertureFichier,
			String pRapport)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[100] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.copierFichier( pFichierSource, pNomRenommage, pRepertoireDestination, pMasqueFichier, pPartage, pAttributsOuvertureFichier,
					pRapport ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hCopieFichier(WDObjet pFichierSource, String pNomRenommage, WDObjet pRepertoireDestination, String pMasqueFichier, int pPartage, WDObjet pAttributsOuvertureFichier)
	{
		// Empty report.
		return hCopieFichier( pFichierSource, pNomRenommage, pRepertoireDestination, pMasqueFichier, pPartage, pAttributsOuvertureFichier, "" );
	}

	public static final WDBooleen hCopieFichier(WDObjet pFichierSource, String pNomRenommage, WDObjet pRepertoireDestination, String pMasqueFichier)
	{
		// Share value 0, null attributes and an empty report.
		return hCopieFichier( pFichierSource, pNomRenommage, pRepertoireDestination, pMasqueFichier, 0, null, "" );
	}

	/**
	 * Three-argument form through debuterTransaction.
	 */
	public static final WDBooleen hTransactionDebut(String pDosNomAlias, String pDosDefFichier, String pTransaction)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[160],true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.debuterTransaction(pDosNomAlias,pDosDefFichier,pTransaction));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Two-argument form goes to debuterTransactionSimple, a different Manager call from the
	 * three-argument form.
	 */
	public static final WDBooleen hTransactionDebut(String pDosNomAlias, String pDosDefFichier)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[160],true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.debuterTransactionSimple(pDosNomAlias,pDosDefFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}


	public static final WDBooleen hTransactionDebut(String pDosDefFichier)
	{
		// The single argument is placed in the first slot, with an empty second value.
		return hTransactionDebut( pDosDefFichier, "" );
	}

	public static final WDBooleen hTransactionDebut()
	{
		// Null first value and an empty second value.
		return hTransactionDebut( null, "" );
	}

	public static final WDBooleen hTransactionFin()
	{
		// Null alias.
		return hTransactionFin( null );
	}

	/**
	 * Wraps the boolean from terminerTransaction.
	 */
	public static final WDBooleen hTransactionFin(WDObjet pDopNomAlias)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[192] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.terminerTransaction( pDopNomAlias ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from libererTransaction.
	 */
	public static final WDBooleen hTransactionLibere(WDObjet pFichier, long pNumeroEnregistrement)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[139] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.libererTransaction( pFichier, pNumeroEnregistrement ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hTransactionLibere(WDObjet pFichier)
	{
		// Record number -1 when none is given.
		return hTransactionLibere( pFichier, -1 );
	}

	public static final WDBooleen hTransactionLibere()
	{
		// Null file and -1.
		return hTransactionLibere( null, -1 );
	}

	/**
	 * Wraps the string from listerTransactions.
	 */
	public final static WDChaine hTransactionListe(WDObjet pNomFichier)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[195]	,true,true);
		try
		{
			return new WDChaine(WDHF_Manager.listerTransactions( pNomFichier ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from annulerTransaction.
	 */
	public final static WDBooleen hTransactionAnnule(String pNomTransaction)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[194] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.annulerTransaction( pNomTransaction ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hTransactionAnnule()
	{
		// Empty transaction name.
		return hTransactionAnnule( "" );
	}

	/**
	 * Wraps the boolean from gererTransaction for the given state.
	 */
	public final static WDBooleen hGereTransaction(WDObjet pNomFichier, boolean pEtat)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[91] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.gererTransaction( pNomFichier, pEtat ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hGereTransaction(boolean pEtat)
	{
		// "*" as the file.
		return hGereTransaction( new WDChaine( "*" ), pEtat );
	}

	/**
	 * Wraps the boolean from supprimerFichier.
	 */
	public static final WDBooleen hSupprimeFichier(WDObjet pMasque, String pChemin, int pFiltre)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[201] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.supprimerFichier( pMasque, pChemin, pFiltre ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hSupprimeFichier(WDObjet pMasque, String pChemin)
	{
		// Filter 0.
		return hSupprimeFichier( pMasque, pChemin, 0 );
	}

	/**
	 * Wraps the boolean from supprimerRepertoire.
	 */
	public static final WDBooleen hSupprimeRepertoire(WDObjet pMasque, String pChemin)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[193] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.supprimerRepertoire( pMasque, pChemin ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the string from dateEnreg.
	 */
	public static final WDChaine hDateEnreg(WDObjet pNomFichier, long pNumeroEnregistrement)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[96] ,true,true);

		try
		{
			return new WDChaine(
					WDHF_Manager.dateEnreg( pNomFichier, pNumeroEnregistrement ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDChaine hDateEnreg(WDObjet pNomFichier)
	{
		// Record number 0.
		return hDateEnreg( pNomFichier, 0L );
	}

	public static final WDChaine hDateEnreg()
	{
		// Null file and record 0.
		return hDateEnreg( null, 0L );
	}

	/**
	 * Wraps the integer from etatEnreg.
	 */
	public static final WDEntier4 HEtat(WDObjet pFichier, long pNumeroEnregistrement)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[102] ,true,true);
		try
		{
			return new WDEntier4(WDHF_Manager.etatEnreg( pFichier, pNumeroEnregistrement ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDEntier4 HEtat(WDObjet pFichier)
	{
		// Record number 0.
		return HEtat( pFichier, 0L );
	}

	public static final WDEntier4 HEtat()
	{
		// Null file and record 0.
		return HEtat( null, 0L );
	}

	/**
	 * Wraps the boolean from bloquerFichier.
	 */
	public static final WDBooleen hBloqueFichier(WDObjet pFichier, int pMode)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[170] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.bloquerFichier( pFichier, pMode ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hBloqueFichier(WDObjet pFichier)
	{
		// A numeric argument is the mode with no file; otherwise the file is kept with mode 16.
		// The argument must be non-null.
		if( pFichier.isNumerique() )
			return hBloqueFichier( null, pFichier.getInt() );
		else
			return hBloqueFichier( pFichier, 16 );
	}

	public static final WDBooleen hBloqueFichier()
	{
		// No file and mode 16.
		return hBloqueFichier( null, 16 );
	}

	/**
	 * Wraps the boolean from debloquerFichier.
	 */
	public static final WDBooleen hDebloqueFichier(WDObjet pFichier)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[47] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.debloquerFichier( pFichier ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hDebloqueFichier()
	{
		return hDebloqueFichier( null );
	}

	/**
	 * Wraps the boolean from declarerExterne.
	 */
	public final static WDBooleen hDeclareExterne(String pNom, WDObjet pRequete, String pDefinitionSortie)
	{
		WDContexte	contexte	= GestionnaireContexte.ouvrirContexte( encodedStrings[121]	,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.declarerExterne( pNom, pRequete, pDefinitionSortie ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hDeclareExterne(String pNom, WDObjet pRequete)
	{
		// Null output definition.
		return hDeclareExterne( pNom, pRequete, null );
	}

	/**
	 * Wraps the boolean from reindexer with all four values.
	 */
	public static WDBooleen hReindexe( WDObjet pFichier, int pLiaison, WDObjet pNewNameFichier, int pMaxRessourceIndexation )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte( encodedStrings[19] ,true,true );
		try
		{
			return new WDBooleen( WDHF_Manager.reindexer( pFichier, pLiaison, pNewNameFichier, pMaxRessourceIndexation ) );
		}
		finally
		{
			contexte.liberer();
		}
	}
	public static WDBooleen hReindexe( WDObjet pNomTable , int pIndex , WDObjet pNomAlias )
	{
		// Resource value 80.
		return hReindexe(pNomTable,pIndex,pNomAlias,80);
	}

	public static WDBooleen hReindexe( WDObjet pNomTable , int pIndex )
	{
		// Null new name.
		return hReindexe(pNomTable,pIndex,null);
	}

	public static WDBooleen hReindexe( WDObjet pNomTable )
	{
		// Example of the default chain: hReindexe(t) becomes hReindexe(t, 4), then hReindexe(t, 4,
		// null), then hReindexe(t, 4, null, 80).
		return hReindexe(pNomTable,4);
	}

	public static WDBooleen hReindexe()
	{
		// Null table through the same chain.
		return hReindexe(null);
	}

	/**
	 * Wraps the integer from reindexationEnCours.
	 */
	public static final WDEntier4 hReindexationEnCours( WDObjet pNomTable , WDObjet pNumeroIndex)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[46], true, true);
		try
		{
			return new WDEntier4(WDHF_Manager.reindexationEnCours(pNomTable,pNumeroIndex));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDEntier4 hReindexationEnCours( WDObjet pNomTableOuIndex )
	{
		// Null index number.
		return hReindexationEnCours(pNomTableOuIndex,null);
	}

	public static final WDEntier4 hReindexationEnCours()
	{
		return hReindexationEnCours(null);
	}

	/**
	 * Wraps the integer from verifieIndex.
	 */
	public static final WDEntier4 hVerifieIndex( WDObjet pNomTable , WDObjet pNumeroIndex , WDObjet pAfficherMessageEchec)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[222], true, true);
		try
		{
			return new WDEntier4(WDHF_Manager.verifieIndex(pNomTable,pNumeroIndex,pAfficherMessageEchec));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDEntier4 hVerifieIndex( WDObjet pNomTable , WDObjet pNumeroIndexOuAfficherMessageEchec)
	{
		// a UI field given as second argument is moved to the third position
		if(pNumeroIndexOuAfficherMessageEchec.checkType(ChampModeleBase.class)!=null)
			return hVerifieIndex(pNomTable,null,pNumeroIndexOuAfficherMessageEchec);
		// Any other second argument, numeric or not, is taken as the index number. The argument
		// must be non-null, since checkType is called on it.
		return hVerifieIndex(pNomTable,pNumeroIndexOuAfficherMessageEchec,null);
	}

	public static final WDEntier4 hVerifieIndex( WDObjet pNomTable )
	{
		// Null index and null message flag.
		return hVerifieIndex(pNomTable,null,null);
	}

	public static final WDEntier4 hVerifieIndex()
	{
		return hVerifieIndex(null,null,null);
	}

	/**
	 * Wraps the boolean from WDHF_Manager.raye.
	 */
	public static WDBooleen hRaye(WDObjet pToutEnregistrer,long pDelai,int pDeclancheurHF)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[58], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.raye(pToutEnregistrer,pDelai,pDeclancheurHF));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hRaye(WDObjet pToutEnregistrer,long pDelai)
	{
		// Third value 0.
		return hRaye(pToutEnregistrer,pDelai,0);
	}

	public static WDBooleen hRaye(WDObjet pDelai)
	{
		// The single object goes into the first slot with a delay of 0.
		return hRaye(pDelai,0);
	}

	public static WDBooleen hRaye()
	{
		return hRaye(null);
	}

	/**
	 * Wraps the string from infoMemo.
	 */
	public static final WDChaine hInfoMemo(WDObjet pFichier , WDObjet pEnregistrement)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[13], true, true);
		try
		{
			return new WDChaine(WDHF_Manager.infoMemo(pFichier,pEnregistrement));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from WDHF_Manager.libere.
	 */
	public static WDBooleen hLibere(WDObjet pNomFichier)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[217], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.libere(pNomFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hLibere()
	{
		return hLibere(null);
	}

	/**
	 * Wraps the boolean from reconnecte.
	 */
	public static final WDBooleen hReconnecte()
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[116], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.reconnecte());
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Form with a callback; the two-argument form below calls a surErreur overload without one,
	 * under the same context name.
	 */
	public static final WDBooleen hSurErreur( WDObjet pDeclancheurHF , int pParametreProcedureHF , ParcoursCallback pCallback)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[185], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.surErreur(pDeclancheurHF,pParametreProcedureHF,pCallback));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hSurErreur( WDObjet pDeclancheurHF , int pProcedureHF )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[185], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.surErreur(pDeclancheurHF,pProcedureHF));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the boolean from WDHF_Manager.enregistre.
	 */
	public static WDBooleen hEnregistre( WDObjet pToutesLesLignes , long pDelai)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[10], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.enregistre(pToutesLesLignes,pDelai));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hEnregistre( WDObjet pToutesLesLignes)
	{
		// Delay 128.
		return hEnregistre(pToutesLesLignes,128);
	}

	public static WDBooleen hEnregistre()
	{
		return hEnregistre(null);
	}

	/**
	 * Returns the string from dbg wrapped in a WDChaine, typed as WDObjet.
	 */
	public static final WDObjet hDbg( WDObjet pHG , int pFlags , String pNomFichierTrace )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[159], true, true);
		try
		{
			return new WDChaine(WDHF_Manager.dbg(pHG,pFlags,pNomFichierTrace));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hDbg( WDObjet pHG , int pFlags )
	{
		// Empty trace file name.
		return hDbg(pHG,pFlags,"");
	}

	/**
	 * Wraps the boolean from transactionInterrompue.
	 */
	public static final WDBooleen hTransactionInterrompue(String pNomFichierTrc)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[113], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.transactionInterrompue(pNomFichierTrc));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hTransactionInterrompue()
	{
		// Empty trace file name.
		return hTransactionInterrompue("");
	}

	/**
	 * The raw result of priorite is wrapped by WDObjetAllocator.allouer.
	 */
	public static final WDObjet HPriorite( WDObjet pGestionPriorite)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[127], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.priorite(pGestionPriorite));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Two-argument form of priorite, under the same context name.
	 */
	public static final WDObjet HPriorite( WDObjet pGestionPriorite , int pPriorite )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[127], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.priorite(pGestionPriorite,pPriorite));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of razClient through WDObjetAllocator.allouer.
	 */
	public static final WDObjet hRazClient()
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[4], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.razClient());
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of simuleReseau through WDObjetAllocator.allouer.
	 */
	public static final WDObjet hSimuleReseau( WDObjet pGestionSimulationReseau , int pDebitKO )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[215], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.simuleReseau(pGestionSimulationReseau,pDebitKO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hSimuleReseau( int pDebitKO )
	{
		// Null first value.
		return hSimuleReseau(null,pDebitKO);
	}

	/**
	 * Wraps the result of WDHF_Manager.securite.
	 */
	public static final WDObjet hSecurite( WDObjet pGOS , int pNiveau )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[133], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.securite(pGOS,pNiveau));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hSecurite( int pNiveau )
	{
		// Null first value.
		return hSecurite(null,pNiveau);
	}

	/**
	 * Wraps the result of statCalcule.
	 */
	public static final WDObjet hStatCalcule(WDObjet pNomBase, WDObjet pNomTable,int pNomUnite)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[205], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statCalcule(pNomBase,pNomTable, pNomUnite));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hStatCalcule(WDObjet pNomBase, WDObjet pNomTable)
	{
		// Third value 0.
		return hStatCalcule(pNomBase,pNomTable,0);
	}

	public static final WDObjet hStatCalcule( WDObjet pNomTable )
	{
		// The single argument fills the first slot, with null second: hStatCalcule(t) becomes
		// hStatCalcule(t, null, 0).
		return hStatCalcule(pNomTable,null);
	}
	public static final WDObjet hStatCalcule()
	{
		// Null through the same chain.
		return hStatCalcule(null);
	}

	/**
	 * Wraps the result of statDate.
	 */
	public static final WDObjet hStatDate( WDObjet pNomTable , WDObjet pNomGLO )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[54], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statDate(pNomTable,pNomGLO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hStatDate( WDObjet pNomGLO )
	{
		// The single argument goes into the first slot, with null as the second.
		return hStatDate(pNomGLO,null);
	}

	public static final WDObjet hStatDate( )
	{
		return hStatDate(null);
	}

	/**
	 * Wraps the result of statHeure.
	 */
	public static final WDObjet hStatHeure( WDObjet pNomTable , WDObjet pNomGLO )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[52], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statHeure(pNomTable,pNomGLO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hStatHeure( WDObjet pNomGLO )
	{
		// The single argument goes into the first slot, with null as the second.
		return hStatHeure(pNomGLO,null);
	}

	public static final WDObjet hStatHeure( )
	{
		return hStatHeure(null);
	}

	/**
	 * Wraps the result of statNbDoublon.
	 */
	public static final WDObjet hStatNbDoublon( WDObjet pNomTable , WDObjet pNomGLO )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[196], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statNbDoublon(pNomTable,pNomGLO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hStatNbDoublon(WDObjet pNomGLO)
	{
		// The single argument goes into the first slot, with null as the second.
		return hStatNbDoublon(pNomGLO,null);
	}

	public static final WDObjet hStatNbDoublon()
	{
		return hStatNbDoublon(null);
	}

	/**
	 * Wraps the result of statNbEnr.
	 */
	public static final WDObjet hStatNbEnr(WDObjet pNomFichier, WDObjet pNomGroupe)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[182], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statNbEnr(pNomFichier,pNomGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hStatNbEnr(WDObjet pNomGroupe)
	{
		// The single argument goes into the first slot, with null as the second.
		return hStatNbEnr(pNomGroupe,null);
	}

	public static final WDObjet hStatNbEnr()
	{
		return hStatNbEnr(null);
	}

	/**
	 * Wraps the result of statNbEnrIntervalle with both bounds.
	 */
	public static final WDObjet hStatNbEnrIntervalle(WDObjet pNomFichier, WDObjet pNomGroupe, WDObjet pDebutIntervalle, WDObjet pFinIntervalle)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[101], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statNbEnrIntervalle(pNomFichier, pNomGroupe, pDebutIntervalle,pFinIntervalle));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hStatNbEnrIntervalle( WDObjet pNomFichier, WDObjet pDebutIntervalle, WDObjet pFinIntervalle)
	{
		// No group.
		return hStatNbEnrIntervalle(pNomFichier,null,pDebutIntervalle, pFinIntervalle);
	}

	public static final WDObjet hStatNbEnrIntervalle( WDObjet pNomFichier, WDObjet pFinIntervalle)
	{
		// No group and no start bound; only the end bound is passed.
		return hStatNbEnrIntervalle(pNomFichier,null,null,pFinIntervalle);
	}

	/**
	 * Wraps the result of versFichier.
	 */
	public static final WDObjet hVersFichier(WDObjet pResultat, String pNomFichier)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[210], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.versFichier(pResultat, pNomFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of ajouteGroupe.
	 */
	public static final WDObjet hAjouteGroupe(WDObjet pNomGroupe)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[20], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.ajouteGroupe(pNomGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of ajouteUtilisateur.
	 */
	public static final WDObjet hAjouteUtilisateur(WDObjet pNomGroupe)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[39], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.ajouteUtilisateur(pNomGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of compareRubrique.
	 */
	public static final WDObjet hCompareRubrique( WDObjet pNomBase, WDObjet pRubrique1, WDObjet pRubrique2 , WDObjet pNomFichier )
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[18], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.compareRubrique(pNomBase, pRubrique1,pRubrique2,pNomFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of dupliqueBaseDeDonnees.
	 */
	public static final WDObjet hDupliqueBaseDeDonnees( WDObjet pNomBaseDestination ,String pNomBaseSource, WDObjet pMessage)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[163], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.dupliqueBaseDeDonnees(pNomBaseDestination,pNomBaseSource,pMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hDupliqueBaseDeDonnees( WDObjet pNomBaseDestination ,String pMessage)
	{
		// The String goes into the source-base slot and the message object is null.
		return hDupliqueBaseDeDonnees(pNomBaseDestination,pMessage,null);
	}

	/**
	 * Two-argument form of fichierExiste.
	 */
	public static final WDObjet hFichierExiste(WDObjet pNomFichier, String pMessage)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[0], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.fichierExiste(pNomFichier,pMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}
	/**
	 * One-argument form calls a different fichierExiste overload, under the same context name.
	 */
	public static final WDObjet hFichierExiste(WDObjet pMessage)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[0], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.fichierExiste(pMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}
	public static final WDObjet hFichierExiste()
	{
		// Null argument.
		return hFichierExiste(null);
	}

	/**
	 * The variable selections reach filtreComprisEntre as one array, which is empty when none are
	 * given.
	 */
	public static final WDObjet hFiltreComprisEntre(WDObjet pNomFichier, WDObjet pMessage, WDObjet ...pSelections)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[135], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.filtreComprisEntre(pNomFichier,pMessage,pSelections));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hEnvoieMessageVersClient( WDObjet pNumeroClient, String pMessage, WDObjet pNombreSecondeVisualisation)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[26], true, true);
		try
		{
			// The display time is converted with ConvertisseurDuree in seconds before it reaches
			// envoieMessageVersClient.
			return WDObjetAllocator.allouer(WDHF_Manager.envoieMessageVersClient(pNumeroClient, pMessage, ConvertisseurDuree.convertir(pNombreSecondeVisualisation,DateUnit.SECOND)));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of finInterditAccesBaseDeDonnees.
	 */
	public static final WDObjet hFinInterditAccesBaseDeDonnees( WDObjet pUtilisateur, String pCodeAuthentificationSupplementaire)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[147], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.finInterditAccesBaseDeDonnees(pUtilisateur, pCodeAuthentificationSupplementaire));
		}
		finally
		{
			contexte.liberer();
		}
	}
	public static final WDObjet hFinInterditAccesBaseDeDonnees( WDObjet pUtilisateur)
	{
		// Null authentication code.
		return hFinInterditAccesBaseDeDonnees(pUtilisateur,null);
	}

	/**
	 * Wraps the result of gereServeur.
	 */
	public static final WDObjet hGereServeur( WDObjet pAdresseIP, int pNumeroPorte, WDObjet pNumeroServeur)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[152], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereServeur(pAdresseIP,pNumeroPorte,pNumeroServeur));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hGereServeur( WDObjet pAdresseIP, int pNumeroPorte )
	{
		// Null third value.
		return hGereServeur(pAdresseIP,pNumeroPorte,null);
	}

	/**
	 * Wraps the result of gereCache.
	 */
	public static final WDObjet hGereCache(int pEtat, WDObjet pDebitKO, WDObjet pSimulationReseau, int pPortQuery)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[219], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereCache(pEtat,pDebitKO,pSimulationReseau,pPortQuery));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hGereCache( int pSimulationReseau, WDObjet pDebitKO, int pEtat)
	{
		// Values are passed by position: the first int, the object, null, and the last int.
		return hGereCache(pSimulationReseau,pDebitKO,null,pEtat);
	}

	public static final WDObjet hGereCache( int pEtat, int pPortQuery)
	{
		// Only the two ints, with null objects.
		return hGereCache(pEtat,null,null,pPortQuery);
	}

	/**
	 * Wraps the result of gereDoublon.
	 */
	public static final WDObjet hGereDoublon( WDObjet pNomFichier, WDObjet pNomGroupe, boolean pDebutGroupe)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[38], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereDoublon(pNomFichier,pNomGroupe,pDebutGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hGereDoublon( WDObjet pNomGroupe ,boolean pDebutGroupe)
	{
		// The object goes into the first slot with null as the second.
		return hGereDoublon(pNomGroupe,null,pDebutGroupe);
	}

	public static final WDObjet hGereDoublon( boolean pDebutGroupe)
	{
		// Both objects null.
		return hGereDoublon(null,null,pDebutGroupe);
	}

	/**
	 * Wraps the result of gereIntegrite.
	 */
	public static final WDObjet hGereIntegrite( String pNomBase, WDObjet pGrouperLesTransactions, int pTransactionIntegrite,boolean pAfficherMessage)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[115], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereIntegrite(pNomBase,pGrouperLesTransactions,pTransactionIntegrite,pAfficherMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hGereIntegrite(String pNomBase, WDObjet pTransactionIntegrite,boolean pAfficherMessage)
	{
		// a numeric argument is taken as the integrity option
		if(pTransactionIntegrite.checkType(NumericValue.class)!=null)
			return hGereIntegrite(pNomBase,null,pTransactionIntegrite.getInt(),pAfficherMessage);
		// Any other value is kept as the object with option 8.
		return hGereIntegrite(pNomBase,pTransactionIntegrite,8,pAfficherMessage);
	}

	public static final WDObjet hGereIntegrite(WDObjet pNomBase, boolean pAfficherMessage)
	{
		// A numeric base argument is the option with no base name; otherwise its string is the
		// base with option 8. pNomBase must be non-null.
		if(pNomBase.checkType(NumericValue.class)!=null)
			return hGereIntegrite(null,null,pNomBase.getInt(),pAfficherMessage);
		return hGereIntegrite(pNomBase.getString(),null,8,pAfficherMessage);
	}

	public static final WDObjet hGereIntegrite(boolean pAfficherMessage)
	{
		// No base, no object, option 8.
		return hGereIntegrite(null,null,8,pAfficherMessage);
	}

	/**
	 * Wraps the result of gereMemo.
	 */
	public static final WDObjet hGereMemo(WDObjet pNomFichier, WDObjet pRubrique, int pConstantePlacement)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[87], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereMemo(pNomFichier,pRubrique,pConstantePlacement));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hGereMemo(WDObjet pRubrique, int pConstantePlacement)
	{
		// The object goes into the first slot with null as the second.
		return hGereMemo(pRubrique,null,pConstantePlacement);
	}

	public static final WDObjet hGereMemo(int pConstantePlacement)
	{
		// Both objects null.
		return hGereMemo(null,null,pConstantePlacement);
	}

	/**
	 * Wraps the result of infoDroitBaseDeDonnees.
	 */
	public static final WDObjet hInfoDroitBaseDeDonnees(WDObjet pNomBase, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, int pNumeroInfo)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[202], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitBaseDeDonnees(pNomBase, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitBaseDeDonnees(WDObjet pNomBase, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe)
	{
		// Info number 0.
		return hInfoDroitBaseDeDonnees(pNomBase,pNomUtilisateur,pNomGroupe,pNomGestionGroupe,0);
	}

	/**
	 * Wraps the result of infoDroitFichier.
	 */
	public static final WDObjet hInfoDroitFichier(WDObjet pNomFichier, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique, int pNumeroInfo)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[33], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitFichier(pNomFichier, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitFichier(WDObjet pNomFichier, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique)
	{
		// Info number 0.
		return hInfoDroitFichier(pNomFichier, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique,0);
	}

	/**
	 * Wraps the result of infoDroitVue.
	 */
	public static final WDObjet hInfoDroitVue(WDObjet pNomVue, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique, int pNumeroInfo)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[29], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitVue(pNomVue, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitVue(WDObjet pNomVue, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique)
	{
		// Info number 0.
		return hInfoDroitVue(pNomVue, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique,0);
	}

	/**
	 * Wraps the result of infoDroitServeur.
	 */
	public static final WDObjet hInfoDroitServeur(WDObjet pNomSite, String pNomUtilisateur, String pNomGestionGroupe, int pNumeroInfo)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[14], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitServeur(pNomSite, pNomUtilisateur, pNomGestionGroupe, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitServeur(WDObjet pNomSite, String pNomUtilisateur, String pNomGestionGroupe)
	{
		// Info number 0.
		return hInfoDroitServeur(pNomSite,pNomUtilisateur,pNomGestionGroupe,0);
	}

	/**
	 * Wraps the result of infoGroupe.
	 */
	public static final WDObjet hInfoGroupe(WDObjet pNomBase, String pCodeGroupe)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[211], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoGroupe( pNomBase, pCodeGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of infoServeur.
	 */
	public static final WDObjet hInfoServeur(WDObjet pNomSite, int pNumeroInfo)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[40], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoServeur( pNomSite, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoServeur(WDObjet pNomSite)
	{
		// Info number 127.
		return hInfoServeur(pNomSite,127);
	}

	/**
	 * Wraps the result of infoUtilisateur.
	 */
	public static final WDObjet hInfoUtilisateur(WDObjet pNomBase, String pCodeUtilisateur)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[145], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoUtilisateur( pNomBase, pCodeUtilisateur));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Wraps the result of interditAccesBaseDeDonnees.
	 */
	public static final WDObjet hInterditAccesBaseDeDonnees(WDObjet pNomBase, String pCodeAuthentificationSupplementaire)
	{
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[73], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.interditAccesBaseDeDonnees( pNomBase, pCodeAuthentificationSupplementaire));
		}
		finally
		{
			contexte.liberer();
		}
	}
	public static final WDObjet hInterditAccesBaseDeDonnees(WDObjet pCodeAuthentificationSupplementaire)
	{
		// The single argument goes into the first slot with a null code.
		return hInterditAccesBaseDeDonnees(pCodeAuthentificationSupplementaire,null);
	}

	/**
	 * Wraps the result of listeBaseDeDonnees; this group of methods releases its context with
	 * fermer.
	 */
	public static final WDObjet hListeBaseDeDonnees(WDObjet pServeur, int pSens) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[118], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeBaseDeDonnees(pServeur, pSens));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeBaseDeDonnees(WDObjet pServeur) {
		// Direction value 256.
		return hListeBaseDeDonnees(pServeur, 256);
	}

	/**
	 * Wraps the result of listeCle.
	 */
	public static final WDObjet hListeCle(WDObjet pFichier, String pAliasVue, String pCle, int pSens) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[51], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeCle(pFichier, pAliasVue, pCle, pSens));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeCle(WDObjet pFichier, String pAliasVue, WDObjet pCriteres) {
		// A numeric last argument is the direction with an empty key; otherwise its string is the
		// key with 256.
		if (pCriteres.checkType(NumericValue.class) != null) {
			return hListeCle(pFichier, pAliasVue, "", pCriteres.getInt());
		}
		return hListeCle(pFichier, pAliasVue, pCriteres.getString(), 256);
	}

	public static final WDObjet hListeCle(WDObjet pFichier, WDObjet pCriteres) {
		// A numeric second argument is the direction with empty alias and key; otherwise its
		// string is the alias with 256. pCriteres must be non-null.
		if (pCriteres.checkType(NumericValue.class) != null) {
			return hListeCle(pFichier, "", "", pCriteres.getInt());
		}
		return hListeCle(pFichier, pCriteres.getString(), "", 256);
	}

	public static final WDObjet hListeCle(WDObjet pFichier) {
		// Empty alias and key, direction 256.
		return hListeCle(pFichier, "", "", 256);
	}

	/**
	 * Wraps the result of listeGroupe.
	 */
	public static final WDObjet hListeGroupe(WDObjet pServeur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[42], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeGroupe(pServeur));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of listeServeur.
	 */
	public static final WDObjet hListeServeur(String pAdresseServeur, int pTimeOut) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[15], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeServeur(pAdresseServeur, pTimeOut));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeServeur(String pAdresseServeur) {
		// Timeout 5000.
		return hListeServeur(pAdresseServeur, 5000);
	}

	/**
	 * Wraps the result of listeUtilisateur.
	 */
	public static final WDObjet hListeUtilisateur(WDObjet pServeur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[27], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeUtilisateur(pServeur));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of listeUtilisateurConnecte.
	 */
	public static final WDObjet hListeUtilisateurConnecte(WDObjet pServeur, String pNomBase, String pCaracteristiques) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[31], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeUtilisateurConnecte(pServeur, pNomBase, pCaracteristiques));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeUtilisateurConnecte(WDObjet pServeur, String pNomBase) {
		// Null characteristics.
		return hListeUtilisateurConnecte(pServeur, pNomBase, null);
	}

	public static final WDObjet hListeUtilisateurConnecte(WDObjet pServeur) {
		// Null base and characteristics.
		return hListeUtilisateurConnecte(pServeur, null, null);
	}

	/**
	 * Wraps the result of modifieDroitBaseDeDonnees.
	 */
	public static final WDObjet hModifieDroitBaseDeDonnees(WDObjet pServeur, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur, String pNomBase) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[138], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitBaseDeDonnees(pServeur, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur, pNomBase));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of modifieDroitFichier.
	 */
	public static final WDObjet hModifieDroitFichier(WDObjet pFichier, String pAliasVue, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur, String pNomFichier) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[178], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitFichier(pFichier, pAliasVue, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur, pNomFichier));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of modifieDroitServeur.
	 */
	public static final WDObjet hModifieDroitServeur(WDObjet pServeur, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[137], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitServeur(pServeur, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of modifieDroitVue.
	 */
	public static final WDObjet hModifieDroitVue(WDObjet pServeur, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur, String pNomBase, String pNomVue) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[107], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitVue(pServeur, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur, pNomBase, pNomVue));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of modifieGroupe.
	 */
	public static final WDObjet hModifieGroupe(WDObjet pServeur, String pNomGroupe) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[67], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieGroupe(pServeur, pNomGroupe));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of modifieUtilisateur.
	 */
	public static final WDObjet hModifieUtilisateur(WDObjet pServeur, String pNomUtilisateur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[65], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieUtilisateur(pServeur, pNomUtilisateur));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of positionne.
	 */
	public static final WDObjet hPositionne(WDObjet pFichier, WDObjet pEnregistrement, int pRang, int pPositionnement) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[136], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.positionne(pFichier, pEnregistrement, pRang, pPositionnement));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hPositionne(WDObjet pFichier, WDObjet pEnregistrement, int pPositionnement) {
		// An HfElement record keeps its slot, the third int becomes the rank and the last value is
		// 1041. Otherwise the record slot is null and its integer becomes the rank. Example:
		// hPositionne(f, 5, 2) calls hPositionne(f, null, 5, 2).
		if (pEnregistrement.checkType(HfElement.class) != null) {
			return hPositionne(pFichier, pEnregistrement, pPositionnement, 1041);
		}
		return hPositionne(pFichier, null, pEnregistrement.getInt(), pPositionnement);
	}

	public static final WDObjet hPositionne(WDObjet pFichier, int pPositionnement) {
		// No record and last value 1041.
		return hPositionne(pFichier, null, pPositionnement, 1041);
	}

	/**
	 * Wraps the result of razUtilisateur.
	 */
	public static final WDObjet hRAZUtilisateur() {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[92], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.razUtilisateur());
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of supprimeBaseDeDonnees.
	 */
	public static final WDObjet hSupprimeBaseDeDonnees(WDObjet pServeur, String pNomBase, int pOptions) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[162], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.supprimeBaseDeDonnees(pServeur, pNomBase, pOptions));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hSupprimeBaseDeDonnees(WDObjet pServeur, WDObjet pParametreSecondaire) {
		// A numeric second argument is the options value with no base name; otherwise its string
		// is the base with options 0.
		if (pParametreSecondaire.checkType(NumericValue.class) != null) {
			return hSupprimeBaseDeDonnees(pServeur, null, pParametreSecondaire.getInt());
		}
		return hSupprimeBaseDeDonnees(pServeur, pParametreSecondaire.getString(), 0);
	}

	public static final WDObjet hSupprimeBaseDeDonnees(WDObjet pServeur) {
		// No base and options 0.
		return hSupprimeBaseDeDonnees(pServeur, null, 0);
	}

	/**
	 * Wraps the result of supprimeGroupe.
	 */
	public static final WDObjet hSupprimeGroupe(WDObjet pServeur, String pNomGroupe) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[207], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.supprimeGroupe(pServeur, pNomGroupe));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of supprimeUtilisateur.
	 */
	public static final WDObjet hSupprimeUtilisateur(WDObjet pServeur, String pNomUtilisateur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[93], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.supprimeUtilisateur(pServeur, pNomUtilisateur));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDeconnecteClient(WDObjet pServeur, String pUtilisateur, WDObjet pDelai) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[23], true, true);
		try {
			// The delay is converted with CalendarFactory.convertirDuree in seconds before
			// deconnecteClient is called.
			return WDObjetAllocator.allouer(WDHF_Manager.deconnecteClient(pServeur, pUtilisateur, CalendarFactory.convertirDuree(pDelai, UniteTemps.SECOND)));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of transactionIsolation.
	 */
	public static final WDObjet hTransactionIsolation(WDObjet pFichier, int pNiveauIsolation) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[153], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.transactionIsolation(pFichier, pNiveauIsolation));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hExecuteProcedure(WDObjet pServeur, String pNomProcedure, WDObjet... pParametres) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[60], true, true);
		try {
			WDObjet resultat = WDHF_Manager.executeProcedure(pServeur, pNomProcedure, pParametres);
			// A null result from executeProcedure becomes an empty WDChaine, so callers get a
			// non-null object.
			return resultat != null ? resultat : new WDChaine("");
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hExecuteProcedure(WDObjet pServeur, String pNomProcedure) {
		// An explicit empty array, the same as calling the varargs form with no extra arguments.
		return hExecuteProcedure(pServeur, pNomProcedure, new WDObjet[0]);
	}

	/**
	 * Wraps the result of surAppelServeur.
	 */
	public static final WDObjet hSurAppelServeur(int pTimeOut, ParcoursCallback pCallback, int pOptionFlux) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[72], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.surAppelServeur(pTimeOut, pCallback, pOptionFlux));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hSurAppelServeur(int pTimeOut, ParcoursCallback pCallback) {
		// Flow option 0.
		return hSurAppelServeur(pTimeOut, pCallback, 0);
	}

	public static final WDObjet hSurAppelServeur(int pTimeOut) {
		// No callback and option 0.
		return hSurAppelServeur(pTimeOut, null, 0);
	}

	/**
	 * Wraps the result of infoBlocage.
	 */
	public static final WDObjet hInfoBlocage(WDObjet pServeur, String pNomBase, long pIdProcessus) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[69], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoBlocage(pServeur, pNomBase, pIdProcessus));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoBlocage(WDObjet pServeur, WDObjet pParametre) {
		if (pParametre.checkType(NumericValue.class) != null) {
			// A numeric value is read with getLong, not getInt, so a 64-bit process id is kept
			// whole; a non-numeric value is the base name with id 0.
			return hInfoBlocage(pServeur, null, pParametre.getLong());
		}
		return hInfoBlocage(pServeur, pParametre.getString(), 0L);
	}

	public static final WDObjet hInfoBlocage(WDObjet pServeur) {
		// No base and id 0.
		return hInfoBlocage(pServeur, null, 0L);
	}

	/**
	 * Wraps the result of listeFichier.
	 */
	public static final WDObjet hListeFichier(String pCaracteristiques, String pRepertoire, int pSens) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[8], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeFichier(pCaracteristiques, pRepertoire, pSens));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeFichier(WDObjet pCaracteristiques, WDObjet pSensOuRepertoire) {
		// A numeric second argument selects listeFichierConnexion, a different Manager call, and
		// opens its own context for it.
		if (pSensOuRepertoire.checkType(NumericValue.class) != null) {
			WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[8], true, true);
			try {
				return WDObjetAllocator.allouer(WDHF_Manager.listeFichierConnexion(pCaracteristiques, pSensOuRepertoire.getInt()));
			} finally {
				contexte.fermer();
			}
		}
		// Otherwise both arguments become strings with direction 256.
		return hListeFichier(pCaracteristiques.getString(), pSensOuRepertoire.getString(), 256);
	}

	public static final WDObjet hListeFichier(WDObjet pCaracteristiques) {
		// A numeric argument is the direction with empty strings; otherwise 256 is wrapped by
		// WDObjetAllocator.allouer and passed to the two-argument overload, which decides by that
		// object's type.
		if (pCaracteristiques.checkType(NumericValue.class) != null) {
			return hListeFichier("", "", pCaracteristiques.getInt());
		}
		return hListeFichier(pCaracteristiques, WDObjetAllocator.allouer(256));
	}

	public static final WDObjet hListeFichier() {
		// Empty strings and direction 256.
		return hListeFichier("", "", 256);
	}

	/**
	 * Wraps the result of creeTriggerServeur through WDObjetAllocator.allouer.
	 */
	public static final WDBooleen hCreeTriggerServeur(String pCaracteristiquesSQL) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[49], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.creeTriggerServeur(pCaracteristiquesSQL));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of activeTriggerServeur.
	 */
	public static final WDObjet hActiveTriggerServeur(WDObjet pServeur, String pNomBase, String pNomTrigger) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[114], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.activeTriggerServeur(pServeur, pNomBase, pNomTrigger));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hActiveTriggerServeur(WDObjet pServeur, String pNomBase) {
		// Null trigger name.
		return hActiveTriggerServeur(pServeur, pNomBase, null);
	}

	/**
	 * Wraps the result of decritTriggerServeur.
	 */
	public static final WDObjet hDecritTriggerServeur(WDObjet pServeur, String pNomTable, String pCaracteristiquesSQL, int pNiveau, String pNomBase, String pTypeDemandes) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[183], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.decritTriggerServeur(pServeur, pNomTable, pCaracteristiquesSQL, pNiveau, pNomBase, pTypeDemandes));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDecritTriggerServeur(WDObjet pServeur, String pNomTable, String pCaracteristiquesSQL, int pNiveau, String pNomBase) {
		// Empty request types.
		return hDecritTriggerServeur(pServeur, pNomTable, pCaracteristiquesSQL, pNiveau, pNomBase, "");
	}

	public static final WDObjet hDecritTriggerServeur(WDObjet pServeur, String pNomTable, String pCaracteristiquesSQL, int pNiveau) {
		// Empty base name and request types.
		return hDecritTriggerServeur(pServeur, pNomTable, pCaracteristiquesSQL, pNiveau, "", "");
	}

	/**
	 * Wraps the result of detruitTriggerServeur.
	 */
	public static final WDObjet hDetruitTriggerServeur(WDObjet pServeur, String pNomBase, String pNomTrigger) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[173], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.detruitTriggerServeur(pServeur, pNomBase, pNomTrigger));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDetruitTriggerServeur(WDObjet pServeur, String pNomBase) {
		// Null trigger name.
		return hDetruitTriggerServeur(pServeur, pNomBase, null);
	}

	/**
	 * Wraps the result of desactiveTriggerServeur.
	 */
	public static final WDObjet hDesactiveTriggerServeur(WDObjet pServeur, String pNomBase, String pNomTrigger) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[212], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.desactiveTriggerServeur(pServeur, pNomBase, pNomTrigger));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDesactiveTriggerServeur(WDObjet pServeur, String pNomBase) {
		// Null trigger name.
		return hDesactiveTriggerServeur(pServeur, pNomBase, null);
	}

	/**
	 * Wraps the result of listeTriggerServeur.
	 */
	public static final WDObjet hListeTriggerServeur(WDObjet pServeur, String pNomBase) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[6], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeTriggerServeur(pServeur, pNomBase));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeTriggerServeur(WDObjet pServeur) {
		// Empty base name.
		return hListeTriggerServeur(pServeur, "");
	}

	/**
	 * Wraps the result of changeMotDePasse.
	 */
	public static final WDObjet hChangeMotDePasse(WDObjet pServeur, String pNouveauMotDePasse) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[149], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.changeMotDePasse(pServeur, pNouveauMotDePasse));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of enregistrementVersXML.
	 */
	public static final WDObjet hEnregistrementVersXML(WDObjet pFichier, String pNomChampFichier, int pOptions) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[11], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.enregistrementVersXML(pFichier, pNomChampFichier, pOptions));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hEnregistrementVersXML(WDObjet pFichier, String pNomChampFichier) {
		// Options 0.
		return hEnregistrementVersXML(pFichier, pNomChampFichier, 0);
	}

	public static final WDObjet hEnregistrementVersXML(WDObjet pFichier) {
		// Empty field name and options 0.
		return hEnregistrementVersXML(pFichier, "", 0);
	}

	public static final WDObjet hEnregistrementVersXML() {
		// Null file, empty name, options 0.
		return hEnregistrementVersXML(null, "", 0);
	}

	/**
	 * Wraps the result of exporteXML.
	 */
	public static final WDObjet hExporteXML(WDObjet pFichier, String pFichierXML, String pListeRubriques, int pFormatExport, WDObjet pAnnotations) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[5], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.exporteXML(pFichier, pFichierXML, pListeRubriques, pFormatExport, pAnnotations));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, String pFichierXML, WDObjet pListeRubriquesOuFormat, WDObjet pFormatExport) {
		// A numeric third argument is the export format, and the fourth argument then holds the
		// annotations. Otherwise the third is the item list, the fourth is read as the
		// integer format, and no annotations are passed.
		if (pListeRubriquesOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, pFichierXML, "", pListeRubriquesOuFormat.getInt(), pFormatExport);
		}
		return hExporteXML(pFichier, pFichierXML, pListeRubriquesOuFormat.getString(), pFormatExport.getInt(), null);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, WDObjet pFichierXMLOuFormat, WDObjet pListeRubriquesOuFormat) {
		// A numeric second argument is the format; the XML file and item list are empty and the
		// third argument becomes the annotations.
		if (pFichierXMLOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, "", "", pFichierXMLOuFormat.getInt(), pListeRubriquesOuFormat);
		}
		// Otherwise a numeric third argument is the format with an empty item list and no
		// annotations.
		if (pListeRubriquesOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, pFichierXMLOuFormat.getString(), "", pListeRubriquesOuFormat.getInt(), null);
		}
		// Neither numeric: XML file and item list as strings with format 2.
		return hExporteXML(pFichier, pFichierXMLOuFormat.getString(), pListeRubriquesOuFormat.getString(), 2, null);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, WDObjet pFichierXMLOuFormat) {
		// A numeric second argument is the format; otherwise its string is the XML file with
		// format 2.
		if (pFichierXMLOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, "", "", pFichierXMLOuFormat.getInt(), null);
		}
		return hExporteXML(pFichier, pFichierXMLOuFormat.getString(), "", 2, null);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier) {
		// With only the file, the XML file and the item list are empty, and the export format is 2.
		return hExporteXML(pFichier, "", "", 2, null);
	}

	/**
	 * Wraps the result of importeTexte.
	 */
	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, String pNomFichier, String pTypeImport, int pTypeScission, WDObjet pModeConversion) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[90], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.importeTexte(pFichier, pAliasMappage, pNomFichier, pTypeImport, pTypeScission, pModeConversion));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, String pNomFichier, WDObjet pTypeImportOuScission, WDObjet pModeConversionOuTaille) {
		// A numeric fourth argument is the split type, with an empty import type and the fifth
		// argument as conversion mode. Otherwise the fourth is the import type and the fifth's
		// integer is the split type, with no conversion mode.
		if (pTypeImportOuScission.checkType(NumericValue.class) != null) {
			return hImporteTexte(pFichier, pAliasMappage, pNomFichier, "", pTypeImportOuScission.getInt(), pModeConversionOuTaille);
		}
		return hImporteTexte(pFichier, pAliasMappage, pNomFichier, pTypeImportOuScission.getString(), pModeConversionOuTaille.getInt(), null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, String pNomFichier, WDObjet pTypeImportOuScission) {
		// A numeric fourth argument is the split type; otherwise its string is the import type
		// with split 1024.
		if (pTypeImportOuScission.checkType(NumericValue.class) != null) {
			return hImporteTexte(pFichier, pAliasMappage, pNomFichier, "", pTypeImportOuScission.getInt(), null);
		}
		return hImporteTexte(pFichier, pAliasMappage, pNomFichier, pTypeImportOuScission.getString(), 1024, null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, WDObjet pNomFichierOuTypeImport) {
		// A numeric third argument is the split type with empty file name; otherwise its string is
		// the file name with split 1024.
		if (pNomFichierOuTypeImport.checkType(NumericValue.class) != null) {
			return hImporteTexte(pFichier, pAliasMappage, "", "", pNomFichierOuTypeImport.getInt(), null);
		}
		return hImporteTexte(pFichier, pAliasMappage, pNomFichierOuTypeImport.getString(), "", 1024, null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage) {
		// Empty file name and import type, split 1024.
		return hImporteTexte(pFichier, pAliasMappage, "", "", 1024, null);
	}

	/**
	 * Wraps the result of infoAnalyse.
	 */
	public static final WDObjet hInfoAnalyse(String pNomTable, String pNutilisationInterne) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[174], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoAnalyse(pNomTable, pNutilisationInterne));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoAnalyse(String pNomTable) {
		// Empty second value.
		return hInfoAnalyse(pNomTable, "");
	}

	public static final WDObjet hInfoAnalyse() {
		// Both values empty.
		return hInfoAnalyse("", "");
	}

	/**
	 * Wraps the result of infoProprieteBaseDeDonnees.
	 */
	public static final WDObjet hInfoProprieteBaseDeDonnees(WDObjet pServeur, String pNomBase, String pPropriete) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[1], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoProprieteBaseDeDonnees(pServeur, pNomBase, pPropriete));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of infoProprieteFichier.
	 */
	public static final WDObjet hInfoProprieteFichier(WDObjet pFichier, String pAliasDuFichier, String pProprieteRechercher, String pNomChampFichier) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[172], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoProprieteFichier(pFichier, pAliasDuFichier, pProprieteRechercher, pNomChampFichier));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of infoProprieteServeur.
	 */
	public static final WDObjet hInfoProprieteServeur(WDObjet pServeur, String pProprietesRechercher) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[68], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoProprieteServeur(pServeur, pProprietesRechercher));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of infoSauvegarde.
	 */
	public static final WDObjet hInfoSauvegarde(WDObjet pServeur, int pIdSauvegarde) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[78], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoSauvegarde(pServeur, pIdSauvegarde));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoSauvegarde(WDObjet pServeur) {
		// Backup id 0.
		return hInfoSauvegarde(pServeur, 0);
	}

	/**
	 * Wraps what ftListeMot returns in a new WDChaine instead of building the result through
	 * WDObjetAllocator like its neighbours.
	 */
	public static final WDObjet hFTListeMot(WDObjet pServeur, String pNomIndexFullText) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[63], true, true);
		try {
			// The result is built directly as a typed string array (WDChaine descriptor) rather
			// than through WDObjetAllocator. Arrays.asList gives a fixed-size list view of the
			// returned array.
			// the array type (WDTableauSimple) is not built: the list comes as one string
			return new WDChaine(WDHF_Manager.ftListeMot(pServeur, pNomIndexFullText));
		} finally {
			contexte.fermer();
		}
	}

	/**
	 * Wraps the result of listeIndexFullText.
	 */
	public static final WDObjet hListeIndexFullText(WDObjet pServeur, String pProprietesRechercher, String pFiltre, int pTypeRecherche) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[151], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeIndexFullText(pServeur, pProprietesRechercher, pFiltre, pTypeRecherche));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeIndexFullText(WDObjet pServeur, String pProprietesRechercher, WDObjet pFiltreOuTypeRecherche) {
		// A numeric third argument is the search type with an empty filter; otherwise its string
		// is the filter with type 256.
		if (pFiltreOuTypeRecherche.checkType(NumericValue.class) != null) {
			return hListeIndexFullText(pServeur, pProprietesRechercher, "", pFiltreOuTypeRecherche.getInt());
		}
		return hListeIndexFullText(pServeur, pProprietesRechercher, pFiltreOuTypeRecherche.getString(), 256);
	}

	public static final WDObjet hListeIndexFullText(WDObjet pServeur, WDObjet pProprietesRechercherOuTypeRecherche) {
		// A numeric second argument is the search type with null properties; otherwise its string
		// is the properties with type 256.
		if (pProprietesRechercherOuTypeRecherche.checkType(NumericValue.class) != null) {
			return hListeIndexFullText(pServeur, null, "", pProprietesRechercherOuTypeRecherche.getInt());
		}
		return hListeIndexFullText(pServeur, pProprietesRechercherOuTypeRecherche.getString(), "", 256);
	}

	public final static WDObjet hListeIndexFullText(WDObjet pFichier)	{
		// Null properties, empty filter, type 256.
		return hListeIndexFullText(pFichier,null,"",256);
	}

	public final static WDObjet hListeMotVide(WDObjet pFichier,String pCode)	{
		// Null table and empty options.
		return hListeMotVide(pFichier,pCode,null,"");
	}
	
	/**
	 * Uses WDObjetAllocator.allocate and leave, the pair used by the methods from here to the end
	 * of the class.
	 */
	public static final WDObjet hListeMotVide(WDObjet pFichier,String pCode,String pTable,String pOptions)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[142],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeMotVide(pFichier,pCode,pTable,pOptions));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeMotVide(WDObjet pFichier,String pCode,String pTable)	{
		// Empty options.
		return hListeMotVide(pFichier,pCode,pTable,"");
	}

	public final static WDObjet hListeSynonyme(WDObjet pFichier,String pCode)	{
		// Null table and empty options.
		return hListeSynonyme(pFichier,pCode,null,"");
	}
	
	/**
	 * Wraps the result of listeSynonyme.
	 */
	public final static WDObjet hListeSynonyme(WDObjet pFichier,String pCode,String pTable,String pOptions)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[71],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeSynonyme(pFichier,pCode,pTable,pOptions));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeSynonyme(WDObjet pFichier,String pCode,String pTable)	{
		// Empty options.
		return hListeSynonyme(pFichier,pCode,pTable,"");
	}

	/**
	 * Returns the object from infoFichier as is, with no wrapping.
	 */
	public final static WDObjet hInfoFichier(WDObjet pFichier,int pTypeInfo)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[76],true,true);
		try	{
			return WDHF_Manager.infoFichier(pFichier,pTypeInfo);
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Looks the file up by name through infoFichierParNom and returns its object as is.
	 */
	public static final WDObjet hInfoFichier(WDObjet pID,String pTable,int pIdentifiant)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[76],true,true);
		try	{
			return WDHF_Manager.infoFichierParNom(pID,pTable,pIdentifiant);
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Returns a plain String. A NumericValue item selects infoRubriqueParIndice with its integer;
	 * any other value goes to infoRubrique.
	 */
	public final static String hInfoRubrique(WDObjet pNumToProp,WDObjet pRubrique)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[37],true,true);
		try	{
			if (pRubrique instanceof NumericValue)	{
				return WDHF_Manager.infoRubriqueParIndice(pNumToProp,pRubrique.getInt());
			}
			return WDHF_Manager.infoRubrique(pNumToProp,pRubrique);
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of listeElementStocke.
	 */
	public final static WDObjet hListeElementStocke(WDObjet pInformation,int pMode)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[186],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeElementStocke(pInformation,pMode));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeElementStocke(WDObjet pInformation)	{
		// Mode 32.
		return hListeElementStocke(pInformation,32);
	}

	/**
	 * Wraps the result of listeLiaison.
	 */
	public static final WDObjet hListeLiaison(WDObjet pFichier,String pTablePere,String pTableFils,int pMode)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[176],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeLiaison(pFichier,pTablePere,pTableFils,pMode));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hListeLiaison(WDObjet pFichier,String pTablePere,WDObjet pTableFils)	{
		// A numeric last argument is the mode with an empty child table; otherwise its string is
		// the child table with mode 256.
		if (pTableFils.checkType(NumericValue.class)!=null)	{
			return hListeLiaison(pFichier,pTablePere,"",pTableFils.getInt());
		}
		return hListeLiaison(pFichier,pTablePere,pTableFils.getString(),256);
	}

	public static final WDObjet hListeLiaison(WDObjet pFichier,WDObjet pTablePere)	{
		// A numeric second argument is the mode with empty tables; otherwise its string is the
		// parent table with mode 256.
		if (pTablePere.checkType(NumericValue.class)!=null)	{
			return hListeLiaison(pFichier,"","",pTablePere.getInt());
		}
		return hListeLiaison(pFichier,pTablePere.getString(),"",256);
	}

	public static final WDObjet hListeLiaison(WDObjet pFichier)	{
		// A numeric first argument is the mode with no file; otherwise the file is kept with mode
		// 256. pFichier must be non-null.
		if (pFichier.checkType(NumericValue.class)!=null)	{
			return hListeLiaison(null,"","",pFichier.getInt());
		}
		return hListeLiaison(pFichier,"","",256);
	}

	public static final WDObjet hListeLiaison()	{
		// No file, empty tables, mode 256.
		return hListeLiaison(null,"","",256);
	}

	/**
	 * Wraps the result of listeParametre.
	 */
	public final static WDObjet hListeParametre(WDObjet pFichierAInterroger)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[175],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeParametre(pFichierAInterroger));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeParametre()	{
		return hListeParametre(null);
	}

	/**
	 * Wraps the result of listeTache.
	 */
	public final static WDObjet hListeTache(WDObjet pFichierAInterroger)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[146],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeTache(pFichierAInterroger));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of maintenanceServeur.
	 */
	public static final WDObjet hMaintenanceServeur(WDObjet pFichier,String pUtilisateur)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[216],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.maintenanceServeur(pFichier,pUtilisateur));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMaintenanceServeur(WDObjet pFichier)	{
		// Empty user.
		return hMaintenanceServeur(pFichier,"");
	}

	/**
	 * Wraps the result of miseAJourCollection.
	 */
	public static final WDObjet hMiseAJourCollection(WDObjet pCollection,String pRepertoireADecompresser,boolean pOuvertureDesTables)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[198],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.miseAJourCollection(pCollection,pRepertoireADecompresser,pOuvertureDesTables));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMiseAJourCollection(WDObjet pCollection,String pRepertoireADecompresser)	{
		// Tables are not opened: false.
		return hMiseAJourCollection(pCollection,pRepertoireADecompresser,false);
	}

	/**
	 * Wraps the result of miseAJourRequete.
	 */
	public static final WDObjet hMiseAJourRequete(WDObjet pRequete,String pRepertoireADecompresser,boolean pOuvertureDesTables)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[117],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.miseAJourRequete(pRequete,pRepertoireADecompresser,pOuvertureDesTables));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMiseAJourRequete(WDObjet pRequete,String pRepertoireADecompresser)	{
		// Tables are not opened: false.
		return hMiseAJourRequete(pRequete,pRepertoireADecompresser,false);
	}

	/**
	 * Wraps the result of razGroupe.
	 */
	public static final WDObjet hRAZGroupe()	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[190],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.razGroupe());
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hAnnuleSauvegarde(WDObjet pDescriptif,int pIdentifiant)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[221],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.razGroupe());
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of supprimeRequete.
	 */
	public final static WDObjet HSupprimeRequete(WDObjet pDescriptif,String pNomRequete)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[200],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeRequete(pDescriptif,pNomRequete));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of modifieProprieteBaseDeDonnees.
	 */
	public final static WDObjet hModifieProprieteBaseDeDonnees(WDObjet pDescriptif,String pPropriete,String pValeur,String pOption)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[74],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.modifieProprieteBaseDeDonnees(pDescriptif,pPropriete,pValeur,pOption));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of modifieProprieteFichier.
	 */
	public final static WDObjet hModifieProprieteFichier(WDObjet pFichier,String pPropriete,String pValeurChangee,String pValeurRemplacement,String pOption)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[24],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.modifieProprieteFichier(pFichier,pPropriete,pValeurChangee,pValeurRemplacement,pOption));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of modifieProprieteServeur.
	 */
	public final static WDObjet hModifieProprieteServeur(WDObjet pFichier,String pValeurChangee,String pValeurRemplacement)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[179],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.modifieProprieteServeur(pFichier,pValeurChangee,pValeurRemplacement));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Returns the object from recupereRubrique as is.
	 */
	public final static WDObjet HRecupereRubrique(WDObjet pFichier,int pIdentifiant,WDObjet pSeparateurs)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[124],true,true);
		try	{
			return WDHF_Manager.recupereRubrique(pFichier,pIdentifiant,pSeparateurs);
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet HRecupereRubrique(WDObjet pFichier,int pIdentifiant)	{
		// Separators default to a tab wrapped in a WDChaine.
		return HRecupereRubrique(pFichier,pIdentifiant,new WDChaine("\t"));
	}

	/**
	 * Wraps the result of WDHF_Manager.sauvegarde.
	 */
	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire,boolean pDecompteIndice,String pRepertoire,WDObjet pPageEncours)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[157],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.sauvegarde(pFichier,pIdentifiant,pCommentaire,pDecompteIndice,pRepertoire,pPageEncours));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire,boolean pDecompteIndice,String pRepertoire)	{
		// No current-page object.
		return hSauvegarde(pFichier,pIdentifiant,pCommentaire,pDecompteIndice,pRepertoire,null);
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire,boolean pDecompteIndice)	{
		// Empty directory and no current-page object.
		return hSauvegarde(pFichier,pIdentifiant,pCommentaire,pDecompteIndice,"",null);
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire)	{
		// Counter flag true, empty directory, no current-page object.
		return hSauvegarde(pFichier,pIdentifiant,pCommentaire,true,"",null);
	}

	/**
	 * Wraps the result of supprimeParametre.
	 */
	public final static WDObjet hSupprimeParametre(WDObjet pFichier,String pNom)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[62],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeParametre(pFichier,pNom));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of supprimeSauvegarde.
	 */
	public final static WDObjet hSupprimeSauvegarde(WDObjet pFichier,int pIdentifiant)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[22],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeSauvegarde(pFichier,pIdentifiant));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of supprimeTache.
	 */
	public final static WDObjet hSupprimeTache(WDObjet pFichier,int pIdentifiant)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[156],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeTache(pFichier,pIdentifiant));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Returns the object from chargeParametre as is; pValeurSiErreur is forwarded unchanged.
	 */
	public static final WDObjet hChargeParametre(WDObjet pID,String pNom,WDObjet pValeurSiErreur)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[70],true,true);
		try	{
			return WDHF_Manager.chargeParametre(pID,pNom,pValeurSiErreur);
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of exporteJSON.
	 */
	public static final WDObjet hExporteJSON(WDObjet pFichier,String pTable,String pModeleExport,int pFiltrePremier,WDObjet pVariableAvancement)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[12],true,true);
		try {
			return WDObjetAllocator.allocate(WDHF_Manager.exporteJSON(pFichier,pTable,pModeleExport,pFiltrePremier,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hExporteJSON(WDObjet pFichier,String pTable,WDObjet pModeleExport,WDObjet pVariableAvancement)	{
		// A numeric model argument is the filter value and the last argument the progress object;
		// otherwise the model is a string and the last argument's integer is the filter value,
		// with no progress object.
		if (pModeleExport.checkType(NumericValue.class)!=null)	{
			return hExporteJSON(pFichier,pTable,"",pModeleExport.getInt(),pVariableAvancement);
		}
		return hExporteJSON(pFichier,pTable,pModeleExport.getString(),pVariableAvancement.getInt(),null);
	}

	public static final WDObjet hExporteJSON(WDObjet pFichier,String pTable,WDObjet pModeleExport)	{
		// A ProgressGauge is tested first and becomes the progress object with filter value 2.
		if (pModeleExport.checkType(ProgressGauge.class)!=null)	{
			return hExporteJSON(pFichier,pTable,"",2,pModeleExport);
		}
		// A numeric value is the filter value with no progress object; any other value is the
		// model with filter 2.
		if (pModeleExport.checkType(NumericValue.class)!=null)	{
			return hExporteJSON(pFichier,pTable,"",pModeleExport.getInt(),null);
		}
		return hExporteJSON(pFichier,pTable,pModeleExport.getString(),2,null);
	}

	public static final WDObjet hExporteJSON(WDObjet pFichier,WDObjet pModeleExport)	{
		// A numeric second argument is the filter value with empty table and model; otherwise its
		// string is the table with filter 2.
		if (pModeleExport.checkType(NumericValue.class)!=null)	{
			return hExporteJSON(pFichier,"","",pModeleExport.getInt(),null);
		}
		return hExporteJSON(pFichier,pModeleExport.getString(),"",2,null);
	}

	public static final WDObjet hExporteJSON(WDObjet pFichier)	{
		// Empty table and model, filter 2.
		return hExporteJSON(pFichier,"","",2,null);
	}

	/**
	 * Wraps the string from enregistrementVersJSON.
	 */
	public static final WDObjet HEnregistrementVersJSON(WDObjet pFichier,String pNomColonnesObjet)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[43],true,true);
		try	{
			return new WDChaine(WDHF_Manager.enregistrementVersJSON(pFichier,pNomColonnesObjet));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HEnregistrementVersJSON(WDObjet pFichier)	{
		// Empty column names.
		return HEnregistrementVersJSON(pFichier,"");
	}

	public static final WDObjet HEnregistrementVersJSON()	{
		// Null file and empty column names.
		return HEnregistrementVersJSON(null,"");
	}

	/**
	 * Wraps the boolean from jsonVersEnregistrement.
	 */
	public static final WDObjet HJSONVersEnregistrement(WDObjet pJSONBase,WDObjet pDescriptif,String pNomColonnesObjet,String pNomColonnesFichier)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[43],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.jsonVersEnregistrement(pJSONBase,pDescriptif,pNomColonnesObjet,pNomColonnesFichier));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HJSONVersEnregistrement(WDObjet pJSONBase,WDObjet pDescriptif,String pNomColonnesObjet)	{
		// Empty file column names.
		return HJSONVersEnregistrement(pJSONBase,pDescriptif,pNomColonnesObjet,"");
	}

	public static final WDObjet HJSONVersEnregistrement(WDObjet pJSONBase,WDObjet pDescriptif)	{
		// Both column name lists empty.
		return HJSONVersEnregistrement(pJSONBase,pDescriptif,"","");
	}

	/**
	 * Wraps the result of importeJSON.
	 */
	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport,String pNomObjet,int pFiltrePremier,WDObjet pVariableAvancement)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[168],true,true);
		try {
			return WDObjetAllocator.allocate(WDHF_Manager.importeJSON(pFichier,pChemin,pModeleImport,pNomObjet,pFiltrePremier,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport,String pNomObjet,int pFiltrePremier)	{
		return hImporteTexte(pFichier,pChemin,pModeleImport,pNomObjet,pFiltrePremier,null);
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport,String pNomObjet)	{
		return hImporteTexte(pFichier,pChemin,pModeleImport,pNomObjet,1024,null);
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport)	{
		return hImporteTexte(pFichier,pChemin,pModeleImport,"",1024,null);
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin)	{
		return hImporteTexte(pFichier,pChemin,"","",1024,null);
	}

	/**
	 * Wraps the result of prioriteClient.
	 */
	public static final WDObjet hPrioriteClient(WDObjet pessai,int pindiceConfig)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[94],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.prioriteClient(pessai,pindiceConfig));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of restaureSauvegarde with all five values.
	 */
	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant,String pChemin,String pMotDePasse,WDObjet pVariableAvancement)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[59],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegarde(pDescriptif,pIdentifiant,pChemin,pMotDePasse,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant,String pChemin,WDObjet pVariableAvancement)	{
		// A ProgressGauge last argument selects restaureSauvegardeAvecJauge, with the identifier
		// turned into a string.
		if (pVariableAvancement.checkType(ProgressGauge.class)!=null)	{
			return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegardeAvecJauge(pDescriptif,pIdentifiant.getString(),pChemin,pVariableAvancement));
		}
		// Any other last argument is passed as a string in the password slot, with no progress
		// object.
		return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegarde(pDescriptif,pIdentifiant,pChemin,pVariableAvancement.getString(),null));
	}

	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant,WDObjet pVariableAvancement)	{
		// Goes to restaureSauvegardeParDefaut with the progress object.
		return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegardeParDefaut(pDescriptif,pIdentifiant,pVariableAvancement));
	}

	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant)	{
		// Goes to restaureSauvegardeParDefaut with no progress object.
		return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegardeParDefaut(pDescriptif,pIdentifiant,null));
	}

	/**
	 * Wraps the result of recupereSauvegarde.
	 */
	public final static WDObjet hRecupereSauvegarde(WDObjet pRetour,WDObjet pDescriptif,String pCode,WDObjet pVariableAvancement)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[191],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.recupereSauvegarde(pRetour,pDescriptif,pCode,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hRecupereSauvegarde(WDObjet pRetour,WDObjet pDescriptif,String pCode)	{
		// No progress object.
		return hRecupereSauvegarde(pRetour,pDescriptif,pCode,null);
	}

	/**
	 * Wraps the result of sauveParametre.
	 */
	public static final WDObjet hSauveParametre(WDObjet pCritereSauvegarde,String pNom,WDObjet pValeur)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[148],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.sauveParametre(pCritereSauvegarde,pNom,pValeur));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Wraps the result of supprimeCollection.
	 */
	public static final WDObjet HSupprimeCollection(WDObjet pDescriptif,String pCodeCollection)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[129],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeCollection(pDescriptif,pCodeCollection));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Has no result; it only forwards to versRubrique.
	 */
	public static void hVersRubrique(WDObjet pFichier,int pNumero,WDObjet pValeur,WDObjet pSeparateurs)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[98],true,true);
		try	{
			WDHF_Manager.versRubrique(pFichier,pNumero,pValeur,pSeparateurs);
		} finally	{
			contexte.leave();
		}
	}

	public static void hVersRubrique(WDObjet pFichier,int pNumero,WDObjet pValeur)	{
		hVersRubrique(pFichier,pNumero,null,pValeur);
	}

	/**
	 * Wraps the boolean from verifieInaltere.
	 */
	public final static WDBooleen hVerifieInaltere(WDObjet pFichier,long pStockage,WDObjet pTranche)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[34],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.verifieInaltere(pFichier,pStockage,pTranche));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDBooleen hVerifieInaltere(WDObjet pFichier,long pStockage)	{
		// No range object.
		return hVerifieInaltere(pFichier,pStockage,null);
	}

	public final static WDBooleen hVerifieInaltere(WDObjet pFichier)	{
		// Storage value -1 and no range object.
		return hVerifieInaltere(pFichier,-1L,null);
	}

	public final static WDBooleen hVerifieInaltere()	{
		// Null file, -1, no range object.
		return hVerifieInaltere(null,-1L,null);
	}

	/**
	 * Wraps the boolean from surveille.
	 */
	public static WDBooleen hSurveille(WDObjet pID,ParcoursCallback pCallback,long pNomDossier,int pInclusions)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[21],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.surveille(pID,pCallback,pNomDossier,pInclusions));
		} finally	{
			contexte.leave();
		}
	}

	public static WDBooleen hSurveille(WDObjet pID,ParcoursCallback pCallback,long pNomDossier)	{
		// Inclusion value 15.
		return hSurveille(pID,pCallback,pNomDossier,15);
	}

	public static WDBooleen hSurveille(WDObjet pID,ParcoursCallback pCallback)	{
		// Long value -1, then inclusion 15 through the three-argument form.
		return hSurveille(pID,pCallback,-1L);
	}

	/**
	 * Wraps the boolean from surveilleStop.
	 */
	public static WDBooleen hSurveilleStop(WDObjet pID,ParcoursCallback pCallback,long pNomDossier)	{
		WDContexte contexte=GestionnaireContexte.ouvrirContexte(encodedStrings[120],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.surveilleStop(pID,pCallback,pNomDossier));
		} finally	{
			contexte.leave();
		}
	}

	public static WDBooleen hSurveilleStop(WDObjet pID,ParcoursCallback pCallback)	{
		// Long value -2 when none is given.
		return hSurveilleStop(pID,pCallback,-2L);
	}

	// Recherche le fichier par son nom, sans tenir compte de la casse ni des accents
	public static TableDefinition getFichierSansCasseNiAccent(String pNomTable)	{
		// No context is opened for these lookups; the call goes straight to WDHF_Manager.
		return WDHF_Manager.getFichierSansCasseNiAccent(pNomTable);
	}

	// Recherche la requête par son nom, sans tenir compte de la casse ni des accents
	public static QueryDefinition getRequeteSansCasseNiAccent(String pNomRequete)	{
		return WDHF_Manager.getRequeteSansCasseNiAccent(pNomRequete);
	}

	// Recherche la rubrique dans le contexte HF courant, sans tenir compte de la casse ni des accents
	public static ColumnDefinition getRubriqueSansCasseNiAccent(String pNomRubrique)	{
		// The item lookup runs against the current HF context from
		// WDHF_Contexte.getContexteCourant.
		return WDHF_Manager.getRubriqueSansCasseNiAccent(WDHF_Contexte.getContexteCourant(),pNomRubrique);
	}

	// Retourne le descriptif de la connexion spécifiée
	public static WDHF_Connexion getConnexion(String pNomConnexion)	{
		return WDHF_Manager.getConnexion(pNomConnexion);
	}

	/**
	 * Returns what WDHF_Manager.getVariableHF gives for the code, without opening a context.
	 */
	public static WDObjet getProxyVariableHF(int pvariableCode)	{
		// A new proxy is built on every call, so two calls with the same code return distinct
		// objects.
		// 004's HFVariableProxy is not built: the engine gives the variable's value
		return WDHF_Manager.getVariableHF(pvariableCode);
	}

	// Une chaîne d'un seul caractère est masquée par 0x63 dès cette étape
	private static char[] toXoredChars(String pIn)	{
		// toCharArray returns a newly allocated array, so the in-place XORs here and in
		// decodeXorString never change the literal passed in.
		final char[] charArray=pIn.toCharArray();
		// Arrays of any other length, zero included, are returned unchanged.
		if (charArray.length==1)	{
			charArray[0]^=0x63;
		}
		return charArray;
	}

	// Applique la clé XOR cyclique de 5 caractères puis interne la chaîne obtenue
	private static String decodeXorString(char[] pIn)	{
		// in is the caller's array itself, so after the loop the caller's array holds the result;
		// toXoredChars hands over a fresh array for this reason.
		char[] in=pIn;
		final int length=in.length;

		// Position i takes the mask chosen by i % 5, so the masks repeat every five characters:
		// position 7 gets the same mask as position 2.
		for(int i=0;length>i;i++)	{
			switch (i%5)	{
				case 0:
					in[i]^=0x68;
					break;
				case 1:
					in[i]^=0x46;
					break;
				case 2:
					in[i]^=0x39;
					break;
				case 3:
					in[i]^=0x06;
					break;
				default:
					in[i]^=0x63;
					break;
			}
		}
		// intern returns the pooled instance, so entries with equal contents share one String
		// object.
		return new String(in).intern();
	}

}
