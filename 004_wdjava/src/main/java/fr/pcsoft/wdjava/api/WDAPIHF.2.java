package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.database.model.QueryAlias;
import fr.pcsoft.wdjava.database.model.ISQLConstants;

/**
 * Static wrappers for the HF functions. Each one opens a named context, calls WDHF_Manager, wraps
 * the result in a WD type and releases the context. The overloads fill in defaults, or separate a
 * numeric argument from an object one, before delegating.
 */
public class WDAPIHF implements ISQLConstants
{

// Un second paramètre numérique (hors alias de requête) est traité comme une valeur entière et non comme une rubrique
public static WDBooleen hLitDernier( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet pDernier = null;
	WDObjet pObj2 = pDernierN;

	// The QueryAlias test comes first, so an alias is always forwarded as the second object even
	// when it reports itself numeric. pDernierN must be non-null because isNumerique is called on
	// it. Example: hLitDernier(r, 10) becomes hLitDernier(r, null, 10), and a non-numeric x gives
	// hLitDernier(r, x, 0).
	if( !( pObj2 instanceof QueryAlias ) && pObj2.isNumerique() )
	{
		pDernier = pObj2;
		pObj2 = null;
	}
	return hLitDernier( pRupture, pObj2, pDernier != null ? pDernier.getInt() : 0 );
}

public static WDBooleen hLitDernier( WDObjet pRupture )
{
	return hLitDernier( pRupture, null, 0 );
}

public static WDBooleen hLitDernier()
{
	return hLitDernier( null, null, 0 );
}

public static WDBooleen hDernier( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;
	// The context is always released in finally, even when the manager throws. In that case the
	// exception propagates and the null resultat is never returned. Every wrapper in this class
	// keeps this open, try, release shape.
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[119], true, true );
	try
	{
		// hDernier passes false as the third argument to the manager. The hLit forms of the
		// navigation and search functions pass true, and that flag is the only difference from
		// their h counterparts.
		resultat = new WDBooleen( WDHF_Manager.dernier( pRupture, pDernierN, false, pLimite ) );
	}
	finally
	{
		contexte.liberer();
	}

	return resultat;
}

public static WDBooleen hDernier( WDObjet pRupture, WDObjet pDernierN )
{
	WDObjet limite = null;
	WDObjet dernierN = pDernierN;

	// The split works as in hLitDernier. A numeric, non-alias second argument becomes the limit
	// through getInt and the object slot is set to null; otherwise the limit is 0. The argument
	// must be non-null.
	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
	return hDernier( pRupture, dernierN, limite != null ? limite.getInt() : 0 );
}

public static WDBooleen hDernier( WDObjet pRupture )
{
	return hDernier( pRupture, null, 0 );
}

public static WDBooleen hDernier()
{
	return hDernier( null, null, 0 );
}

public static WDBooleen hLitSuivant( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[108], true, true );
	try
	{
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

	// A numeric, non-alias second argument is moved into the limit; anything else is kept with a
	// limit of 0.
	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
	return hLitSuivant( pRupture, dernierN, limite != null ? limite.getInt() : 0 );
}

public static WDBooleen hLitSuivant( WDObjet pRupture )
{
	return hLitSuivant( pRupture, null, 0 );
}

public static WDBooleen hLitSuivant()
{
	return hLitSuivant( null, null, 0 );
}

public static WDBooleen hSuivant( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[97], true, true );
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

	// A numeric, non-alias second argument is moved into the limit; anything else is kept with a
	// limit of 0.
	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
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

public static WDBooleen hLitPrecedent( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[184], true, true );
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

	// A numeric, non-alias second argument is moved into the limit; anything else is kept with a
	// limit of 0.
	if( !( pObj2 instanceof QueryAlias ) && pObj2.isNumerique() )
	{
		pDernier = pObj2;
		pObj2 = null;
	}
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

public static WDBooleen hPrecedent( WDObjet pRupture, WDObjet pDernierN, long pLimite )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[199], true, true );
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

	// A numeric, non-alias second argument is moved into the limit; anything else is kept with a
	// limit of 0.
	if( !( dernierN instanceof QueryAlias ) && dernierN.isNumerique() )
	{
		limite = dernierN;
		dernierN = null;
	}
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


public static WDBooleen hTrouve( WDObjet pFichier )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[99], true, true );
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

public static WDBooleen hTrouve()
{
	// With no argument, null is passed as the file, and WDHF_Manager decides what that selects.
	return hTrouve( null );
}

public static WDBooleen hEnDehors( WDObjet pFichier )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[80], true, true );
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

public static WDBooleen hEnDehors()
{
	return hEnDehors( null );
}

public static WDBooleen hLitRecherchePremier(	WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes,
												long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[177], true, true );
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

public static WDBooleen hLitRecherchePremier(	WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes )
{
	return hLitRecherchePremier( pRubrique, pCondition, pToutes, 0 );
}

public static WDBooleen hRecherchePremier(  WDObjet pRubrique,
											WDObjet pCondition,
											WDObjet pToutes,
											long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[3], true, true );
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

public static WDBooleen hRecherchePremier(  WDObjet pRubrique,
											WDObjet pCondition,
											WDObjet pToutes )
{
	return hRecherchePremier( pRubrique, pCondition, pToutes, 0 );
}

public static WDBooleen hLitRechercheDernier(  WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes,
												long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[16], true, true );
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

public static WDBooleen hLitRechercheDernier(   WDObjet pRubrique,
												WDObjet pCondition,
												WDObjet pToutes )
{
	return hLitRechercheDernier( pRubrique, pCondition, pToutes, 0 );
}


public static WDBooleen hRechercheDernier(  WDObjet pRubrique,
											WDObjet pCondition,
											WDObjet pToutes,
											long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[88], true, true );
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

public static WDBooleen hRechercheDernier(  WDObjet pRubrique, 
											WDObjet pCondition,
											WDObjet pToutes )
{
	return hRechercheDernier( pRubrique, pCondition, pToutes, 0 );
}

public static WDBooleen hLitRecherche( WDObjet pRubrique, 
										WDObjet pCondition,
										WDObjet pToutes,
										long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[181], true, true );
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

public static WDBooleen hLitRecherche(  WDObjet pRubrique,
										WDObjet pCondition,
										WDObjet pToutes )
{
	return hLitRecherche( pRubrique, pCondition, pToutes, 0 );
}


public static WDBooleen hRecherche(    WDObjet pRubrique,
										WDObjet pCondition,
										WDObjet pToutes,
										long pNbEnreg )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[53], true, true );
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

public static WDBooleen hRecherche( WDObjet pRubrique,
									WDObjet pCondition,
									WDObjet pToutes )
{
	return hRecherche( pRubrique, pCondition, pToutes, 0 );
}

public static WDBooleen hOuvreConnexion( WDObjet pDescription )
{

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[61], true, true );
	try
	{
		// Returning from inside try still runs the finally block, so the context is released after
		// the result is built.
		return new WDBooleen( WDHF_Manager.ouvreConnexionDescription( pDescription ) );
	}
	finally
	{
		contexte.liberer();
	}
}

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

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[61], true, true );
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

public static WDBooleen hOuvreConnexion(    WDObjet pDescription,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur,
											int pTimeOut)
{

	// The server name is lowercased before the prefix test, so the match does not depend on the
	// case of pServeur, which must be non-null. Only this seven-argument form runs the check,
	// along with the five- and six-argument forms that delegate to it. The eight- and
	// nine-argument forms go to the manager without it.
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[61], true, true );
	try
	{
		// Hors Android, certains serveurs sont refusés avec une erreur
		if( PlatformInfo.getOsType() != ApplicationPlatform.ANDROID && pServeur.toLowerCase().startsWith( chaines[103] ) )
		{
			WDErreurManager.declencherErreur( MessageBuilder.getMessage( chaines[104], contexte.getNomFonction() ) );
			return new WDBooleen( false );
		}
		else
		{
			// This path always sends an empty pParamSup and mode 0 to the manager.
			return new WDBooleen( WDHF_Manager.ouvreConnexion( pDescription, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, pTimeOut, "", 0 ) );
		}
	}
	finally
	{
		contexte.liberer();
	}
}

public static WDBooleen hOuvreConnexion(    WDObjet pDescription,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur )
{
	// The timeout defaults to 3 when none is given. The five-argument form below also passes an
	// empty server.
	return hOuvreConnexion( pDescription, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, 3 );
}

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

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[203], true, true );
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

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[77], true, true );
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

	// This runs the same server check as the seven-argument hOuvreConnexion. The eight- and
	// nine-argument hDecritConnexion forms skip it.
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[77], true, true );
	try
	{
		// Hors Android, certains serveurs sont refusés avec une erreur
		if( PlatformInfo.getOsType() != ApplicationPlatform.ANDROID && pServeur.toLowerCase().startsWith( chaines[103] ) )
		{
			WDErreurManager.declencherErreur( MessageBuilder.getMessage( chaines[104], contexte.getNomFonction() ) );
			return new WDBooleen( false );
		}
		else
		{
			return new WDBooleen( WDHF_Manager.decritConnexion( pSource, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, pTimeOut, "", 0 ) );
		}
	}
	finally
	{
		contexte.liberer();
	}
}

public static WDBooleen hDecritConnexion(   WDObjet pSource,
											String pTypeGestion,
											String stNomConnexion,
											String pMotDePasse,
											String pBase,
											String pServeur )
{
	return hDecritConnexion( pSource, pTypeGestion, stNomConnexion, pMotDePasse, pBase, pServeur, 3 );
}

public static WDBooleen hFermeConnexion( WDObjet pFichier )
{
	WDBooleen partieConnexion = null;

	WDContexte pContexte = GestionnaireContexte.ouvrirContexte( chaines[122], true, true );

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

public static WDBooleen hOuvre( WDObjet pFichier, WDObjet pCaracteristique, int pConnexionIsole )
{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[155], true, true );
	try
	{
		return new WDBooleen( WDHF_Manager.ouvre( pFichier, pCaracteristique, pConnexionIsole ) );
	}
	finally
	{
		contexte.liberer();
	}
}

public static WDBooleen hOuvre( WDObjet pFichier, WDObjet pCaracteristique )
{
	int wConnexionIsole = 0;
	// A numeric second argument is taken as pConnexionIsole and the characteristic is dropped, so
	// hOuvre(f, 1) becomes hOuvre(f, null, 1). A non-numeric one is kept with the default 3, the
	// same value the shorter overloads use. pCaracteristique must be non-null here.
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

public static WDBooleen hOuvre( WDObjet pFichier )
{
	return hOuvre( pFichier, null, 3 );
}

public static WDBooleen hOuvre()
{
	return hOuvre( null, null, 3 );
}

public static WDBooleen hFerme( WDObjet pFichier )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[30], true, true );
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

public static WDBooleen hFerme()
{
	// With no argument, "*" is passed as the file, as hRaz does.
	return hFerme( new WDChaine( "*" ) );
}
public static WDBooleen hCreation( WDObjet pStDescription, String pUtilisateur, String pPassword, String pRecordSupp, int pConnexionIsole )
{
	WDBooleen resultat = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[125], true, true );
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

public static WDBooleen hCreation( WDObjet pDescription, String pNomFichier, String pDescription2, WDObjet pConnexionIsole )
{
	WDBooleen wbResulat = null;

	// A non-numeric fourth argument is passed on as pRecordSupp with mode 0. A numeric one becomes
	// the int mode, and pDescription2 is replaced by an empty string. hCreationSiInexistant keeps
	// pDescription2 in the same case.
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

public static WDBooleen hCreation( WDObjet pDescription, String pNomFichier, WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	// Example: hCreation(d, "f", 2) becomes hCreation(d, "f", "", "", 2), and hCreation(d, "f",
	// "x") becomes hCreation(d, "f", "x", null, 0). The numeric branch passes empty strings, while
	// the text branch passes null.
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


public static WDBooleen hCreation( WDObjet pDescription, WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	// A numeric second argument only sets the int mode, with empty strings in the three string
	// slots. A text one fills the second slot and leaves the rest null.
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

public static WDBooleen hCreation( WDObjet pDescription )
{
	return hCreation( pDescription, null, null, null, 0 );
}



public static WDBooleen hCreationSiInexistant( WDObjet pStDescription, 
												String pUtilisateur, 
												String pPassword, 
												String pRecordSupp, 
												int prmInt1 )
{
	WDBooleen resultat = null;

	// Ouverture du contexte
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[208], true, true );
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



public static WDBooleen hCreationSiInexistant( WDObjet pDescription, 
												String pNomFichier, 
												String pDescription2, 
												WDObjet pConnexionIsole )
{
	WDBooleen wbResulat = null;

	// Unlike hCreation, the numeric branch keeps pDescription2 and passes null, not an empty
	// string, for pRecordSupp.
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

public static WDBooleen hCreationSiInexistant( WDObjet pDescription, 
												String pNomFichier, 
												WDObjet pDescription2 )
{
	WDBooleen wbResulat = null;

	// Example: hCreationSiInexistant(d, "f", 2) becomes hCreationSiInexistant(d, "f", null, null,
	// 2).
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

public static WDBooleen hCreationSiInexistant( WDObjet pDescription )
{
	return hCreationSiInexistant( pDescription, null, null, null, 0 );
}

public static WDBooleen hCreationSiInexistant()
{
	return hCreationSiInexistant( null, null, null, null, 0 );
}

public static WDBooleen hAvance( WDObjet pFichier, WDObjet pNombre, long pOngletN, int pObj4 )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[169], true, true );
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
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		// A numeric count is rerouted through _hAvance. That call passes null as pNombre and
		// carries the count in pOngletN, while the caller's pOngletN is narrowed by an int cast
		// and becomes pObj4. Example: hAvance(f, 5, 2) ends as hAvance(f, null, 5, 2). A long
		// outside the int range wraps in the cast.
		return _hAvance( pFichier, pNombre.getInt(), (int) pOngletN );
	}
	return hAvance( pFichier, pNombre, pOngletN, 0 );
}

public static WDBooleen hAvance( WDObjet pFichier, WDObjet pNombre )
{
	WDBooleen ret = null;
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		// A numeric count without a third argument becomes the step: hAvance(f, 5) turns into
		// hAvance(f, null, 5, 0). Any other value, including a QueryAlias, stays as pNombre with a
		// count of 1.
		ret = _hAvance( pFichier, pNombre.getInt() );
	}
	else
	{
		ret = hAvance( pFichier, pNombre, 1, 0 );
	}
	return ret;
}

public static WDBooleen hAvance( WDObjet pFichier )
{
	return hAvance( pFichier, null, 1, 0 );
}

public static WDBooleen hAvance()
{
	return hAvance( null, null, 1, 0 );
}

public static WDBooleen _hAvance( WDObjet pFichier, long pOngletN, int pObj4 )
{
	return hAvance( pFichier, null, pOngletN, pObj4 );
}

public static WDBooleen _hAvance( WDObjet pFichier, long pOngletN )
{
	// _hAvance and _hRecule always pass null as pNombre, so the number travels only in the third
	// argument.
	return hAvance( pFichier, null, pOngletN, 0 );
}

public static WDBooleen hRecule( WDObjet pFichier, WDObjet pNombre, long pOngletN, int pObj4 )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[154], true, true );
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
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		// This follows the same rerouting as hAvance. hRecule(f, 5, 2) ends as hRecule(f, null, 5,
		// 2), with the third argument narrowed to int and moved into pObj4.
		return _hRecule( pFichier, pNombre.getInt(), (int) pOngletN );
	}
	return hRecule( pFichier, pNombre, pOngletN, 0 );
}

public static WDBooleen hRecule( WDObjet pFichier, WDObjet pNombre )
{
	WDBooleen ret = null;
	if( !( pNombre instanceof QueryAlias ) && pNombre.isNumerique() )
	{
		// This mirrors hAvance. hRecule(f, 5) becomes hRecule(f, null, 5, 0); otherwise pNombre is
		// kept with a count of 1.
		ret = _hRecule( pFichier, pNombre.getInt() );
	}
	else
	{
		ret = hRecule( pFichier, pNombre, 1, 0 );
	}
	return ret;
}

public static WDBooleen hRecule( WDObjet pFichier )
{
	return hRecule( pFichier, null, 1, 0 );
}

public static WDBooleen hRecule()
{
	return hRecule( null, null, 1, 0 );
}

public static WDBooleen _hRecule( WDObjet pFichier, long pNombre, int pObj4 )
{
	return hRecule( pFichier, null, pNombre, pObj4 );
}

public static WDBooleen _hRecule( WDObjet pFichier, long pNombre )
{
	return hRecule( pFichier, null, pNombre, 0 );
}

public static WDEntier4 hErreur( int pCodeErreur )
{
	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[32], true, true );
	try
	{
		return new WDEntier4( WDHF_Manager.erreur( pCodeErreur ) );
	}
	finally
	{
		contexte.liberer();
	}

}

public static WDEntier4 hErreur()
{
	return hErreur( 2000 );
}

public static WDChaine hErreurInfo( int pCodeErreur )
{
	WDContexte pContexte = GestionnaireContexte.ouvrirContexte( chaines[57], true, true );
	try
	{
		// The error text is read from the WDHF_Contexte instance rather than through WDHF_Manager,
		// but still inside its own context.
		return new WDChaine( WDHF_Contexte.getInstance().getErreurInfo( pCodeErreur ) );
	}
	finally
	{
		pContexte.liberer();
	}
}

public static WDChaine hErreurInfo()
{
	return hErreurInfo( 1070 );
}

public static WDBooleen hRaz( WDObjet pKey, WDObjet nomFichier )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[56], true, true );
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

public static WDBooleen hRaz( WDObjet pKey )
{
	// The file defaults to "*" when only a key, or nothing, is given.
	return hRaz( pKey, new WDChaine( "*" ) );
}

public static WDBooleen hRaz()
{
	return hRaz( null, new WDChaine( "*" ) );
}

public static WDBooleen hAnnuleRecherche( WDObjet nomRubrique, WDObjet contenuRubrique )
{
	WDBooleen ret = null;

	WDContexte contexte = GestionnaireContexte.ouvrirContexte( chaines[209], true, true );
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

}
