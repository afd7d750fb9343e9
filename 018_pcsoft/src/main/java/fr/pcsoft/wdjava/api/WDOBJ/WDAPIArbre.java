/*
 * Exposes the tree-control functions as static entry points: each one that works on a tree
 * resolves its WDObjet argument to a WDArbre through WDObjetLocator.verifArbre, calls one WDArbre
 * method and wraps the primitive result in a WDBooleen, WDEntier or WDChaine. Those bodies open a
 * context with WDContextManager.startFunction, named from the shared strings table, and close it
 * with finExecFoncWL in a finally block, so the context is closed even when resolution or the tree
 * call throws. Short overloads only fill in defaults and forward to the longest signature. The
 * strings table and SYNT_ESC_ID are built at class initialisation by the private toXorChars and
 * decodeChars helpers, so they are ready before any public method runs.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIArbre
{

	/**
	 * Séparateur placé autour des identifiants (voir arbreId).
	 */
	public final static String SYNT_ESC_ID = 

decodeChars (toXorChars (""));
	
	/**
	 * Entries are looked up by the index in the trailing comment. Most are function names handed
	 * to startFunction, and several methods share one index: both arbrePosition overloads use 12,
	 * and all three arbreTrie overloads use 4. arbreCherche also reads entries 20, 21 and 22 as
	 * message identifiers.
	 */
	private static String[] strings = {

decodeChars(toXorChars ("")), //0
decodeChars(toXorChars ("")), //1
decodeChars(toXorChars ("")), //2
decodeChars(toXorChars ("")), //3
decodeChars(toXorChars ("")), //4
decodeChars(toXorChars ("")), //5
decodeChars(toXorChars ("")), //6
decodeChars(toXorChars ("")), //7
decodeChars(toXorChars ("")), //8
decodeChars(toXorChars ("")), //9
decodeChars(toXorChars ("")), //10
decodeChars(toXorChars ("")), //11
decodeChars(toXorChars ("")), //12
decodeChars(toXorChars ("")), //13
decodeChars(toXorChars ("")), //14
decodeChars(toXorChars ("")), //15
decodeChars(toXorChars ("")), //16
decodeChars(toXorChars ("")), //17
decodeChars(toXorChars ("")), //18
decodeChars(toXorChars ("")), //19
decodeChars(toXorChars ("")), //20
decodeChars(toXorChars ("")), //21
decodeChars(toXorChars ("")), //22
decodeChars(toXorChars ("")), //23
decodeChars(toXorChars ("")) //24

		};


	/**
	 * Shortest add form: null target, null insert-after object, empty identifier, element type 0
	 * and empty split string. Every arbreAjoute overload ends in the seven-argument version.
	 */
	public static WDBooleen arbreAjoute(WDObjet pArbre, String pNoeudAjouter)
	{
		return arbreAjoute(pArbre, pNoeudAjouter, null, null, "", 0, "");
	}

	public static WDBooleen arbreAjoute(WDObjet pArbre, String pNoeudAjouter, WDObjet pCible)
	{
		return arbreAjoute(pArbre, pNoeudAjouter, pCible, null, "", 0, "");
	}

	public static WDBooleen arbreAjoute(WDObjet pArbre, String pNoeudAjouter, WDObjet pCible, WDObjet pInsererApres)
	{
		return arbreAjoute(pArbre, pNoeudAjouter, pCible, pInsererApres, "", 0, "");
	}

	public static WDBooleen arbreAjoute(WDObjet pArbre, String pNoeudAjouter, WDObjet pCible, WDObjet pInsererApres, String pIdentifiantDonnee)
	{
		return arbreAjoute(pArbre, pNoeudAjouter, pCible, pInsererApres, pIdentifiantDonnee, 0, "");
	}

	public static WDBooleen arbreAjoute(WDObjet pArbre, String pNoeudAjouter, WDObjet pCible, WDObjet pInsererApres, String pIdentifiantDonnee, int pTypeElement)
	{
		return arbreAjoute(pArbre, pNoeudAjouter, pCible, pInsererApres, pIdentifiantDonnee, pTypeElement, "");
	}

	/**
	 * The call to WDArbre.ajouterNoeud swaps the last two arguments, so pCarDecoupe goes before
	 * pTypeElement; keep that order if either signature changes.
	 */
	public static WDBooleen arbreAjoute(WDObjet pArbre, String pNoeudAjouter, WDObjet pCible, WDObjet pInsererApres, String pIdentifiantDonnee, int pTypeElement, String pCarDecoupe)
	{
		// The context opened here must be matched by the finExecFoncWL in finally on every exit,
		// including an exception from verifArbre or from the tree call.
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[1]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.ajouterNoeud(pNoeudAjouter, pCible, pInsererApres, pIdentifiantDonnee, pCarDecoupe, pTypeElement));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}	

	/**
	 * Copy and move both go through WDArbre.copierNoeud. The final flag is true here and false in
	 * arbreDeplaceElement, and that flag is the only difference between the two calls.
	 */
	public static WDBooleen arbreCopieElement(WDObjet pArbre, String pNoeudSource, String pNoeudCible, int pNoeudCibleTypePosition)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[10]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.copierNoeud(pNoeudSource, pNoeudCible, pNoeudCibleTypePosition, true));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}

	public static WDBooleen arbreCopieElement(WDObjet pArbre, String pNoeudSource, String pNoeudCible)
	{
		return arbreCopieElement(pArbre, pNoeudSource, pNoeudCible, 0);
	}

	public static WDBooleen arbreDeplaceElement(WDObjet pArbre, String pNoeudADeplacer, String pNoeudCible, int pNoeudCibleTypePosition)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[11]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.copierNoeud(pNoeudADeplacer, pNoeudCible, pNoeudCibleTypePosition, false));
		}
		catch (WDException e)
		{
			// A WDException from verifArbre or copierNoeud becomes a false result here instead of
			// propagating, unlike arbreCopieElement; the finally still closes the context
			// afterwards.
			return new WDBooleen(false);
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}	

	public static WDBooleen arbreDeplaceElement(WDObjet pArbre, String pNoeudADeplacer, String pNoeudCible)
	{
		return arbreDeplaceElement(pArbre, pNoeudADeplacer, pNoeudCible, 0);
	}

	public static WDBooleen arbreDeroule(WDObjet pArbre, String pNoeudDerouler)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[24]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.deroulerNoeud(pNoeudDerouler));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreDerouleTout(WDObjet pArbre, String pNoeudDerouler)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[2]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.deroulerTout(pNoeudDerouler));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	/**
	 * Forwards an empty node string rather than null to the two-argument form;
	 * arbreEnrouleTout(pArbre) does the same.
	 */
	public static WDBooleen arbreDerouleTout(WDObjet pArbre)
	{
		return arbreDerouleTout(pArbre, "");
	}
	
	public static WDBooleen arbreEnroule(WDObjet pArbre, String pNoeudEnrouler)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[17]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.enroulerNoeud(pNoeudEnrouler));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreEnrouleTout(WDObjet pArbre, String pNoeudEnrouler)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[8]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.enroulerTout(pNoeudEnrouler));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreEnrouleTout(WDObjet pArbre)
	{
		return arbreEnrouleTout(pArbre, "");
	}
	
	public static WDEntier arbreEtat(WDObjet pArbre, String pNoeudTester)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[7]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDEntier(cTmpObj_.getEtatNoeud(pNoeudTester));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}

	/**
	 * The insert overloads default the element type to 6, not the 0 used by arbreAjoute, so the
	 * shortest add and insert calls hand WDArbre different element types.
	 */
	public static WDBooleen arbreInsere(WDObjet pArbre, String pNoeudAInserer, String pNoeudInsererDevant)
	{
		return arbreInsere(pArbre, pNoeudAInserer, pNoeudInsererDevant, null, null, "", 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet pArbre, String pNoeudAInserer, String pNoeudInsererDevant, WDObjet pCible)
	{
		return arbreInsere(pArbre, pNoeudAInserer, pNoeudInsererDevant, pCible, null, "", 6, "");
	}
	
	public static WDBooleen arbreInsere(WDObjet pArbre, String pNoeudAInserer, String pNoeudInsererDevant, WDObjet pCible, WDObjet pInsererApres)
	{
		return arbreInsere(pArbre, pNoeudAInserer, pNoeudInsererDevant, pCible, pInsererApres, "", 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet pArbre, String pNoeudAInserer, String pNoeudInsererDevant, WDObjet pCible, WDObjet pInsererApres, String pIdentifiantDonnee)
	{
		return arbreInsere(pArbre, pNoeudAInserer, pNoeudInsererDevant, pCible, pInsererApres, pIdentifiantDonnee, 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet pArbre, String pNoeudAInserer, String pNoeudInsererDevant, WDObjet pCible, WDObjet pInsererApres, String pIdentifiantDonnee, int pTypeElement)
	{
		return arbreInsere(pArbre, pNoeudAInserer, pNoeudInsererDevant, pCible, pInsererApres, pIdentifiantDonnee, pTypeElement, "");
	}

	/**
	 * As in arbreAjoute, insererNoeud takes pCarDecoupe before pTypeElement, which is the reverse
	 * of this method's parameter order.
	 */
	public static WDBooleen arbreInsere(WDObjet pArbre, String pNoeudAInserer, String pNoeudInsererDevant, WDObjet pCible, WDObjet pInsererApres, String pIdentifiantDonnee, int pTypeElement, String pCarDecoupe)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[14]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.insererNoeud(pNoeudAInserer, pNoeudInsererDevant, pCible, pInsererApres, pIdentifiantDonnee, pCarDecoupe, pTypeElement));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}

	/**
	 * No element-type parameter exists for modification. The defaults are a null target, a null
	 * insert-after object, and an empty identifier and split string.
	 */
	public static WDBooleen arbreModifie(WDObjet pArbre, String pNoeudAModifier, String pNewValeur)
	{
		return arbreModifie(pArbre, pNoeudAModifier, pNewValeur, null, null, "", "");
	}

	public static WDBooleen arbreModifie(WDObjet pArbre, String pNoeudAModifier, String pNewValeur, WDObjet pCible)
	{
		return arbreModifie(pArbre, pNoeudAModifier, pNewValeur, pCible, null, "", "");
	}

	public static WDBooleen arbreModifie(WDObjet pArbre, String pNoeudAModifier, String pNewValeur, WDObjet pCible, WDObjet pInsererApres)
	{
		return arbreModifie(pArbre, pNoeudAModifier, pNewValeur, pCible, pInsererApres, "", "");
	}

	public static WDBooleen arbreModifie(WDObjet pArbre, String pNoeudAModifier, String pNewValeur, WDObjet pCible, WDObjet pInsererApres, String pNewIdentifiantDonnee)
	{
		return arbreModifie(pArbre, pNoeudAModifier, pNewValeur, pCible, pInsererApres, pNewIdentifiantDonnee, "");
	}

	public static WDBooleen arbreModifie(WDObjet pArbre, String pNoeudAModifier, String pNewValeur, WDObjet pCible, WDObjet pInsererApres, String pNewIdentifiantDonnee, String pCarDecoupe)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[6]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.modifierNoeud(pNoeudAModifier, pNewValeur, pCible, pInsererApres, pNewIdentifiantDonnee, pCarDecoupe));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDEntier arbreOccurrence(WDObjet pArbre)
	{
		// The zero-argument form counts with a null node and position type 0.
		return arbreOccurrence(pArbre, null, 0);
	}
	
	public static WDEntier arbreOccurrence(WDObjet pArbre, String pNoeudRechercher)
	{
		return arbreOccurrence(pArbre, pNoeudRechercher, 0);
	}
	
	public static WDEntier arbreOccurrence(WDObjet pArbre, String pNoeudRechercher, int pNoeudRechercherTypePosition)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[9]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			// Only 0 selects the false form of getNbFils; any other value, such as 1, 2 or -1,
			// selects true.
			if(pNoeudRechercherTypePosition == 0)
				return new WDEntier(cTmpObj_.getNbFils(pNoeudRechercher, false));
			else
				return new WDEntier(cTmpObj_.getNbFils(pNoeudRechercher, true));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDChaine arbrePosition(WDObjet pArbre)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[12]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			// With no second argument, getPosition is called with the boolean false.
			return new WDChaine(cTmpObj_.getPosition(false));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDChaine arbrePosition(WDObjet pArbre, WDObjet pNumeroElement)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[12]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			// One parameter picks between two getPosition overloads. A numeric value is read as a
			// boolean flag, while any other value is passed as its string form.
			if(pNumeroElement.getValeur().isNumerique())
				return new WDChaine(cTmpObj_.getPosition(pNumeroElement.getBoolean()));
			return new WDChaine(cTmpObj_.getPosition(pNumeroElement.getString()));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDChaine arbreRecupereFils(WDObjet pArbre, String pNoeudFils, int pNumeroFils)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[0]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDChaine(cTmpObj_.getFilsSuivant(pNoeudFils, pNumeroFils));
			
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDChaine arbreRecupereIdentifiant(WDObjet pArbre, String pNoeudRef)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[15]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDChaine(cTmpObj_.getIdentifiant(pNoeudRef));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDChaine arbreSelect(WDObjet pArbre)
	{
		// Passes false for pUniquementPremierNiveau.
		return arbreSelect(pArbre, false);
	}
	
	public static WDChaine arbreSelect(WDObjet pArbre, boolean pUniquementPremierNiveau)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[19]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDChaine(cTmpObj_.getNoeudSelectionne(pUniquementPremierNiveau));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreSelectPlus(WDObjet pArbre, String pNoeudSelectionner)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[18]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.selectionnerNoeud(pNoeudSelectionner));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreSupprime(WDObjet pArbre, String pNoeudASupprimer)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[13]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.supprimerNoeud(pNoeudASupprimer));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreSupprimeTout(WDObjet pArbre)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[23]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.supprimerTout());
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreSupprimeFils(WDObjet pArbre, String pNoeudASupprimer)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[5]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.supprimerFils(pNoeudASupprimer));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDEntier arbreTypeElement(WDObjet pArbre, String pNoeudAGerer)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[16]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDEntier(cTmpObj_.getTypeNoeud(pNoeudAGerer));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreTrie(WDObjet pArbre, String pNoeudADeplacer, int pNoeudCibleTypePosition)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[4]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.trierArbre(pNoeudADeplacer, pNoeudCibleTypePosition));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDBooleen arbreTrie(WDObjet pArbre, WDObjet pNoeudADeplacer)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[4]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			// A non-null numeric argument is taken as the sort type and applied with a null node.
			// Anything else, including a null value, is used as a node name and sorted with type
			// 8, the same type the one-argument form uses.
			if(pNoeudADeplacer.getValeur().isNumerique() && !pNoeudADeplacer.isNull())
				return new WDBooleen(cTmpObj_.trierArbre(null, pNoeudADeplacer.getInt()));
			return new WDBooleen(cTmpObj_.trierArbre(pNoeudADeplacer.getString(), 8));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
				
	public static WDBooleen arbreTrie(WDObjet pArbre)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[4]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
			return new WDBooleen(cTmpObj_.trierArbre(null, 8));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
			
	public static WDChaine arbreId(String pId)
	{
		// A null id is treated as empty, so arbreId(null) returns two separators with nothing
		// between them. For example, arbreId("A") returns SYNT_ESC_ID + "A" + SYNT_ESC_ID. No
		// context is opened, because only a string is built.
		if(pId == null) pId = "";
		return new WDChaine(SYNT_ESC_ID + pId + SYNT_ESC_ID);
	}

	public static WDChaine treeId(String pId)
	{
		// English-named alias that returns exactly what arbreId returns.
		return arbreId(pId);
	}

	public static WDChaine arbreCherche(WDObjet pArbre, String pIdentifiant, WDObjet pNoeudTester, int pRechercheSansCasse)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[22]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
	
			// The node stays null when the argument is missing or null. An empty string is not
			// turned into null: it triggers reportError with a message built from entries 20, 21
			// and 22, and whether the search still runs afterwards depends on reportError.
			String cNoeudTester = null;
			if(pNoeudTester != null && !pNoeudTester.isNull())
			{
				cNoeudTester = pNoeudTester.getString();
				if(cNoeudTester.equals(""))
					WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[20], WDMSG.getMainMessage(strings[22]))
							+ "\n"
							+ WDMSG.getFormattedMessage(strings[21]));
			}

			return new WDChaine(cTmpObj_._arbreCherche(cNoeudTester, pIdentifiant, pRechercheSansCasse));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDChaine arbreCherche(WDObjet pArbre, String pIdentifiant, WDObjet pNoeudTester)
	{
		return arbreCherche(pArbre, pIdentifiant, pNoeudTester, 0);
	}
	
	public static WDChaine arbreCherche(WDObjet pArbre, String pIdentifiant)
	{
		// Passing WDObjet.NULL makes the search start from a null node and skips the empty-string
		// check.
		return arbreCherche(pArbre, pIdentifiant, WDObjet.NULL, 0);
	}
	
	public static WDEntier arbreListeFils(WDObjet pArbre, WDObjet pNoeudTester, IWDElement pTableau, WDObjet pIdentifiant, boolean pDetailTableau)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[3]);
		try
		{
			WDArbre cTmpObj_ = WDObjetLocator.verifArbre(pArbre);
	
			String cNoeudTester = null;
			if(pNoeudTester != null && !pNoeudTester.isNull())
			{
				cNoeudTester = pNoeudTester.getString();
				// An empty node string returns 0 at once without reporting an error, unlike
				// arbreCherche.
				if(cNoeudTester.equals(""))
					return new WDEntier(0);
			}
	
			// The array is passed in its toString() form, so pTableau must not be null.
			return new WDEntier(cTmpObj_._arbreListeFils(cNoeudTester, pTableau.toString(), pIdentifiant, pDetailTableau));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}
	
	public static WDEntier arbreListeFils(WDObjet pArbre, WDObjet pNoeudTester, IWDElement pTableau, WDObjet pIdentifiant)
	{
		return arbreListeFils(pArbre, pNoeudTester, pTableau, pIdentifiant, false);
	}
	
	public static WDEntier arbreListeFils(WDObjet pArbre, WDObjet pNoeudTester, IWDElement pTableau)
	{
		// Passes a null identifier object and false for the detail flag.
		return arbreListeFils(pArbre, pNoeudTester, pTableau, null, false);
	}

//---------------------------------------------------------------------------
//--------- Fonctions privées
//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
	private static char[] toXorChars(String ch)
	{
		// For single-character input, that one character is flipped with '|'. Longer input comes
		// back as its character array unchanged.
		char[] vtemp = ch.toCharArray();
		final char cXor='|';
		if (vtemp.length<2)vtemp[0]^=cXor;
		return vtemp;
	}

	private static String decodeChars(char[] ch)
	{
		// XORs each character in place with a key chosen by position modulo 5, cycling through 10,
		// 28, 22, 4 and 124. The result is interned, so equal entries share one String instance.
		for (int cpt=0,max=ch.length;max>cpt;++cpt)
		{
			int cle;
			switch (cpt % 5)
			{
				case 0:
					cle = 10;
					break;
				case 1:
					cle = 28;
					break;
				case 2:
					cle = 22;
					break;
				case 3:
					cle = 4;
					break;
				default:
					cle = 124;
					break;
			}
			ch[cpt]^=cle; 
		}
		return new String(ch).intern();
	}	
}
