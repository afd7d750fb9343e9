/*
 * Exposes list and combo operations as static functions: each French-named function resolves its
 * first argument to a ChampListe, WDListe or WDCombo, makes one call on it and wraps any result in
 * a WDBooleen or WDEntier, while each English-named function only delegates to its French
 * counterpart. Resolution goes through resolveChampListe, resolveListe or resolveCombo, which
 * accept the control itself, its name as a WDChaine, or an empty string or null meaning the object
 * the current call context is working on, and report failures through WDAPIJava.signalerErreur.
 * Most operations on a ChampListe are bracketed by setSelectionParProgrammation(true) and
 * setSelectionParProgrammation(false), so the list is flagged as driven by code for the length of
 * the call. Every error text raised here starts with messageKeys[3] formatted with the calling
 * function's label. Combo opening and closing then yield through WDAPVM._multitache.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIListe {

	/**
	 * Message identifiers built once at class initialisation, 28 entries, each passed through
	 * toKeyedChars and then decodeString; index 3 heads every error message, index 4 is the
	 * separator used by listeAjoute, and the other indexes serve as function labels for
	 * WDMSG.getMessage or as formats for error details.
	 */
	private static String[] messageKeys = {
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars(""))
	};

	/**
	 * Adds one element per piece of prm1 after splitting on messageKeys[4], which String.split
	 * treats as a regular expression and after which trailing empty pieces are dropped. A failed
	 * add does not stop the loop: with three pieces where only the second is refused, all three
	 * are attempted and false is returned. testeMulti is false here, so a list failing isMemoire
	 * is reported.
	 */
	public static WDBooleen listeAjoute(WDObjet prm0, String prm1) {
		boolean ok = true;
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[5]),false);
		liste.setSelectionParProgrammation(true);
		String[] valeurs = prm1.split(messageKeys[4]);
		for (int i = 0; i < valeurs.length; i++)
		{
			if (! liste.ajouterElement(valeurs[i]))
				ok = false;
		}
		liste.setSelectionParProgrammation(false);
		return new WDBooleen(ok);
	}

	/**
	 * Adds a single empty element and returns whether ajouterElement accepted it, under the same
	 * isMemoire check as the other adding calls.
	 */
	public static WDBooleen listeAjoute(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[5]),false);
		liste.setSelectionParProgrammation(true);
		WDBooleen ok = new WDBooleen(liste.ajouterElement(""));
		liste.setSelectionParProgrammation(false);
		return ok;
	}

	@SuppressWarnings("unused")
	public static WDBooleen listeAjoute(WDObjet prm0, String prm1, String prm2)
	{
		return null;
	}
	
	/**
	 * English alias; passes both arguments unchanged to listeAjoute.
	 */
	public static WDBooleen listAdd(WDObjet prm0, String prm1) {
		return listeAjoute(prm0, prm1);
	}
	
	public static WDBooleen listAdd(WDObjet prm0)
	{
		return listeAjoute(prm0);
	}
	
	@SuppressWarnings("unused")
	public static WDBooleen listAdd(WDObjet prm0, String prm1, String prm2)
	{
		return listeAjoute(prm0,prm1,prm2);
	}

	/**
	 * Returns the element count from getNbElement; testeMulti is true, so the isMemoire check is
	 * skipped and any resolved list is accepted.
	 */
	public static WDEntier listeOccurrence(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[5]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier occurrences = new WDEntier(liste.getNbElement());
		liste.setSelectionParProgrammation(false);
		return occurrences;
	}
	
	public static WDEntier listCount(WDObjet prm0)
	{
		return listeOccurrence(prm0);
	}

	public static void listeModifie(WDObjet prm0, String prm1)
	{
		// A table is refused before resolveChampListe runs, with an error that names the control
		// through getNom.
		if (prm0.isTable())
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[7]))+"\n"+WDMSG.formatMessage(messageKeys[6],WDMSG.getMessage(messageKeys[7]),prm0.getNom().getString()));

		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[7]),true);
		liste.setSelectionParProgrammation(true);
		liste.modifierElement(prm1);
		liste.setSelectionParProgrammation(false);
	}

	/**
	 * A prm2 of -1 selects the one-argument modifierElement, so for that value both listeModifie
	 * overloads end in the same call; any other value goes to modifierElement with that index. A
	 * WDException from either call becomes a signalled error whose first line carries this
	 * function's label.
	 */
	public static void listeModifie(WDObjet prm0, String prm1, int prm2)
	{
		if (prm0.isTable())
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[7]))+"\n"+WDMSG.formatMessage(messageKeys[6],WDMSG.getMessage(messageKeys[7]),prm0.getNom().getString()));

		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[7]),true);
		try {
			liste.setSelectionParProgrammation(true);
			if(prm2==-1) {
				liste.modifierElement(prm1);
			}
			else {
				liste.modifierElement(prm1,prm2);
			}
			liste.setSelectionParProgrammation(false);
		}
		catch (WDException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[7]))+"\n"+e.getMessage());
		}
	}
	
	@SuppressWarnings("unused")
	public static void listeModifie(WDObjet prm0, String prm1, String prm2, int prm3) {
	}
	
	
	/**
	 * English alias; forwards the value and index to listeModifie.
	 */
	public static void listModify(WDObjet prm0, String prm1, int prm2)
	{
		listeModifie(prm0,prm1,prm2);
	}

	public static void listModify(WDObjet prm0, String prm1)
	{
		listeModifie(prm0,prm1);
	}
	
	public static void listModify(WDObjet prm0, String prm1, String prm2, int prm3)
	{
		listeModifie(prm0,prm1,prm2,prm3);
	}

	/**
	 * Inserts prm1 at index prm2 through insererElement; like listeAjoute, listeSupprime and
	 * listeSupprimeTout it passes testeMulti false, so a list failing isMemoire is reported.
	 */
	public static WDBooleen listeInsere(WDObjet prm0, String prm1, int prm2)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[9]),false);
		liste.setSelectionParProgrammation(true);
		WDBooleen ok = new WDBooleen(liste.insererElement(prm1,prm2));
		liste.setSelectionParProgrammation(false);
		return ok;
	}

	/**
	 * Inserts without an index through the one-argument insererElement and returns its success
	 * flag.
	 */
	public static WDBooleen listeInsere(WDObjet prm0, String prm1) {
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[9]),false);
		liste.setSelectionParProgrammation(true);
		WDBooleen ok = new WDBooleen(liste.insererElement(prm1));
		liste.setSelectionParProgrammation(false);
		return ok;
	}
	
	public static WDBooleen listeInsere(WDObjet prm0, String prm1, String prm2, int prm3)
	{
		return null;
	}
	
	public static WDBooleen listeInsere(WDObjet prm0, String prm1, String prm2)
	{
		return null;
	}
	
	/**
	 * English alias; forwards to the indexed listeInsere.
	 */
	public static WDBooleen listInsert(WDObjet prm0, String prm1, int prm2)
	{
		return listeInsere(prm0,prm1,prm2);
	}

	public static WDBooleen listInsert(WDObjet prm0, String prm1)
	{
		return listeInsere(prm0,prm1);
	}
	
	public static WDBooleen listInsert(WDObjet prm0, String prm1, String prm2, int prm3)
	{
		return listeInsere(prm0,prm1,prm2,prm3);
	}
	
	public static WDBooleen listInsert(WDObjet prm0, String prm1, String prm2)
	{
		return listeInsere(prm0,prm1,prm2);
	}
	
	/**
	 * Passes prm1 to getPosition and drops any result; a WDException from that call is reported
	 * under this function's label instead of propagating to the caller.
	 */
	public static void listePosition(WDObjet prm0, int prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[12]),true);
		try {
			liste.setSelectionParProgrammation(true);
			liste.getPosition(prm1);
			liste.setSelectionParProgrammation(false);
		}
		catch (WDException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[12]))+"\n"+e.getMessage());
		}
	}

	/**
	 * Reads the position with the no-argument getPosition and wraps it in a WDEntier.
	 */
	public static WDEntier listePosition(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[12]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier position = new WDEntier(liste.getPosition());
		liste.setSelectionParProgrammation(false);
		return position;
	}
	
	public static void listPosition(WDObjet prm0, int prm1)
	{
		listePosition(prm0,prm1);
	}
	
	/**
	 * The Champ goes straight to listePosition(WDObjet), so it is resolved like any other control
	 * argument.
	 */
	public static WDEntier listPosition(Champ prm0)
	{
		return listePosition(prm0);
	}
	
	/**
	 * Returns getElementSelectionne() as a WDEntier; the overload below passes prm1 through to
	 * getElementSelectionne(int) instead.
	 */
	public static WDEntier listeSelect(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[26]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier position = new WDEntier(liste.getElementSelectionne());
		liste.setSelectionParProgrammation(false);
		return position;
	}

	public static WDEntier listeSelect(WDObjet prm0, int prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[26]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier position = new WDEntier(liste.getElementSelectionne(prm1));
		liste.setSelectionParProgrammation(false);
		return position;
	}
	
	/**
	 * English alias taking a Champ, resolved by listeSelect(WDObjet) like any other control.
	 */
	public static WDEntier listSelect(Champ prm0)
	{
		return listeSelect(prm0);
	}
	
	public static WDEntier listSelect(WDObjet prm0, int prm1)
	{
		return listeSelect(prm0,prm1);
	}	
	
	/**
	 * Counts selected elements through getNbElementSelectionne, with no isMemoire requirement.
	 */
	public static WDEntier listeSelectOccurrence(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[16]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier position = new WDEntier(liste.getNbElementSelectionne());
		liste.setSelectionParProgrammation(false);
		return position;
	}
	
	public static WDEntier listSelectCount(WDObjet prm0)
	{
		return listeSelectOccurrence(prm0);
	}	
	
	/**
	 * Without an index, removes the selected element via supprimerElementSelectionne; the indexed
	 * overload below calls supprimerElementA and reports its WDException under this function's
	 * label.
	 */
	public static void listeSupprime(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[1]),false);
		liste.setSelectionParProgrammation(true);
		liste.supprimerElementSelectionne();
		liste.setSelectionParProgrammation(false);
	}

	public static void listeSupprime(WDObjet prm0, int prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[1]),false);
		try {
			liste.setSelectionParProgrammation(true);
			liste.supprimerElementA(prm1);
			liste.setSelectionParProgrammation(false);
		}
		catch (WDException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[1]))+"\n"+e.getMessage());
		}
	}

	/**
	 * English alias; both forms map one to one onto listeSupprime.
	 */
	public static void listDelete(WDObjet prm0)
	{
		listeSupprime(prm0);
	}
	
	public static void listDelete(WDObjet prm0, int prm1)
	{
		listeSupprime(prm0,prm1);
	}
	
	/**
	 * Clears every element with supprimerTout, after the same isMemoire check as the other
	 * mutating calls.
	 */
	public static void listeSupprimeTout(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[15]),false);
		liste.setSelectionParProgrammation(true);
		liste.supprimerTout();
		liste.setSelectionParProgrammation(false);
	}

	public static void listDeleteAll(WDObjet prm0)
	{
		listeSupprimeTout(prm0);
	}
	
	/**
	 * The no-argument form calls ajouterSelection() directly; only the overload taking an index
	 * array catches WDException and turns it into a signalled error.
	 */
	public static void listeSelectPlus(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[17]),true);
		liste.setSelectionParProgrammation(true);
		liste.ajouterSelection();
		liste.setSelectionParProgrammation(false);
	}

	public static void listeSelectPlus(WDObjet prm0, int[] prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[17]),true);
		try {
			liste.setSelectionParProgrammation(true);
			liste.ajouterSelection(prm1);
			liste.setSelectionParProgrammation(false);
		}
		catch (WDException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[17]))+"\n"+e.getMessage());
		}
	}
	
	public static void listSelectPlus(WDObjet prm0)
	{
		listeSelectPlus(prm0);
	}
	
	public static void listSelectPlus(WDObjet prm0, int[] prm1)
	{
		listeSelectPlus(prm0,prm1);
	}
	
	/**
	 * Mirror of listeSelectPlus through supprimerSelection, with the same split: only the array
	 * overload catches WDException and reports it.
	 */
	public static void listeSelectMoins(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[2]),true);
		liste.setSelectionParProgrammation(true);
		liste.supprimerSelection();
		liste.setSelectionParProgrammation(false);
	}
	
	public static void listeSelectMoins(WDObjet prm0, int[] prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[2]),true);
		try {
			liste.setSelectionParProgrammation(true);
			liste.supprimerSelection(prm1);
			liste.setSelectionParProgrammation(false);
		}
		catch (WDException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[2]))+"\n"+e.getMessage());
		}
	}
	
	public static void listSelectMinus(WDObjet prm0)
	{
		listeSelectMoins(prm0);
	}
	
	public static void listSelectMinus(WDObjet prm0, int[] prm1)
	{
		listeSelectMoins(prm0,prm1);
	}	
	
	/**
	 * Searches with chercherElement(prm1, true, 1): the shorter forms fill in true for the flag
	 * and 1 for the last argument, so listeCherche(x, s) behaves as listeCherche(x, s, true, 1).
	 */
	public static WDEntier listeCherche(WDObjet prm0, String prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[0]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier ligne = new WDEntier(liste.chercherElement(prm1,true,1));
		liste.setSelectionParProgrammation(false);
		return ligne;
	}

	/**
	 * Same search with the caller's flag and the last argument still fixed at 1.
	 */
	public static WDEntier listeCherche(WDObjet prm0, String prm1, boolean prm2)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[0]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier ligne = new WDEntier(liste.chercherElement(prm1,prm2,1));
		liste.setSelectionParProgrammation(false);
		return ligne;
	}

	/**
	 * Full form: every search argument comes from the caller, and the found value is wrapped as a
	 * WDEntier.
	 */
	public static WDEntier listeCherche(WDObjet prm0, String prm1, boolean prm2, int prm3)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[0]),true);
		liste.setSelectionParProgrammation(true);
		WDEntier ligne = new WDEntier(liste.chercherElement(prm1,prm2,prm3));
		liste.setSelectionParProgrammation(false);
		return ligne;
	}	
	
	/**
	 * English aliases for the three listeCherche overloads, forwarding the same arguments.
	 */
	public static WDEntier listSeek(WDObjet prm0, String prm1)
	{
		return listeCherche(prm0,prm1);
	}
	
	public static WDEntier listSeek(WDObjet prm0, String prm1, boolean prm2)
	{
		return listeCherche(prm0,prm1,prm2);
	}	
	
	public static WDEntier listSeek(WDObjet prm0, String prm1, boolean prm2, int prm3)
	{
		return listeCherche(prm0,prm1,prm2,prm3);
	}
	
	/**
	 * Reads getGLienActive before applying prm1, so the result is the previous state: calling with
	 * false on an active list returns true and leaves it inactive.
	 */
	public static WDBooleen gLienActive(WDObjet prm0, boolean prm1)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[14]),true);
		boolean isActive = liste.getGLienActive();
		liste.setGLienActive(prm1);
		return new WDBooleen(isActive);
	}

	/**
	 * Read-only form: returns getGLienActive without changing it.
	 */
	public static WDBooleen gLienActive(WDObjet prm0)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[14]),true);
		return new WDBooleen(liste.getGLienActive());
	}

	public static WDBooleen gLinkActivate(WDObjet prm0, boolean prm1)
	{
		return gLienActive(prm0,prm1);
	}
	
	public static WDBooleen gLinkActivate(WDObjet prm0)
	{
		return gLienActive(prm0);
	}
	
	/**
	 * A WDColonneCombo is handled on its own table: the flag is set on getTable(), and deroule
	 * runs only when getCompTable().getSelectedRow() is not -1. Any other argument goes through
	 * resolveCombo, whose own column unwrapping is therefore never reached from here. Both
	 * branches end with WDAPIVM._multitache.
	 */
	public static void comboOuvre(WDObjet prm0)
	{
		if (prm0.isColonneCombo())
		{
			WDColonneCombo colonne = (WDColonneCombo) prm0;
			colonne.getTable().setSelectionParProgrammation(true);
			if (colonne.getCompTable().getSelectedRow() != -1)
				colonne.deroule();
			colonne.getTable().setSelectionParProgrammation(false);
		}
		else
		{
			WDCombo combo = resolveCombo(prm0,WDMSG.getMessage(messageKeys[8]));
			combo.setSelectionParProgrammation(true);
			combo.deroule();
			combo.setSelectionParProgrammation(false);
		}
		WDAPIVM._multitache();
	}
	
	public static void comboOpen(WDObjet prm0)
	{
		comboOuvre(prm0);
	}
	
	/**
	 * Same structure as comboOuvre but calls enroule; a column combo with no selected row is left
	 * as it is, and the error label comes from messageKeys[13] instead of messageKeys[8].
	 */
	public static void comboFerme(WDObjet prm0)
	{
		if (prm0.isColonneCombo())
		{
			WDColonneCombo colonne = (WDColonneCombo) prm0;
			colonne.getTable().setSelectionParProgrammation(true);
			if (colonne.getCompTable().getSelectedRow() != -1)
				colonne.enroule();
			colonne.getTable().setSelectionParProgrammation(false);
		}
		else
		{
			WDCombo combo = resolveCombo(prm0,WDMSG.getMessage(messageKeys[13]));
			combo.setSelectionParProgrammation(true);
			combo.enroule();
			combo.setSelectionParProgrammation(false);
		}
		WDAPIVM._multitache();
	}
	
	public static void comboClose(WDObjet prm0)
	{
		comboFerme(prm0);
	}

	/**
	 * prm1 goes to setCouleurSelection and prm2 to setCouleurFondSelection; a repaint of
	 * getCompPrincipal() is then requested so the new colours are drawn.
	 */
	public static void couleurSelection(WDObjet prm0, int prm1, int prm2)
	{
		ChampListe liste = resolveChampListe(prm0,WDMSG.getMessage(messageKeys[25]),true);
		liste.setCouleurSelection(prm1);
		liste.setCouleurFondSelection(prm2);
		liste.getCompPrincipal().repaint();
	}
	
	public static void selectionColor(WDObjet prm0, int prm1, int prm2)
	{
		couleurSelection(prm0,prm1,prm2);
	}
	
	/**
	 * Uses resolveListe, so only a WDListe is accepted here, not a combo or column combo; prm2 and
	 * prm3 pass straight to getInfoXY together with basePixel.
	 */
	public static WDEntier listeInfoXY(WDObjet prm0, int prm1, int prm2, int prm3)
	{
		WDListe liste = resolveListe(prm0,WDMSG.getMessage(messageKeys[10]));
		boolean basePixel = false;
		// 65537 and 1 are the only accepted modes; anything else is reported
		if (prm1 == 65537)
			basePixel = true;
		else if (prm1 != 1)
		{
			// The error quotes the rejected mode through messageKeys[11]; mode 1 leaves basePixel
			// false and mode 65537 sets it true.
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],WDMSG.getMessage(messageKeys[10]))+"\n" + WDMSG.formatMessage(messageKeys[11],String.valueOf(prm1)));
		}		
		return new WDEntier(liste.getInfoXY(prm2,prm3,basePixel));		
	}
	/**
	 * A numeric prm1 is sent to listeAffiche(int) as its int value, anything else to
	 * listeAffiche(String) as its string value.
	 */
	public static void listeAffiche(WDObjet prm0, WDObjet prm1)
	{
		ChampListe liste = resolveChampListe(prm0, WDMSG.getMessage(messageKeys[24]),true);
		if(prm1.isNumerique()) {
			liste.listeAffiche(prm1.getInt());
		}
		else {
			liste.listeAffiche(prm1.getString());
		}
	}
	
	/**
	 * Delegates with an empty WDChaine as the second argument, which takes the non-numeric branch
	 * only if isNumerique reports false for it.
	 */
	public static void listeAffiche(WDObjet prm0)
	{
		listeAffiche(prm0, new WDChaine(""));
	}	
	
	/**
	 * Resolves prm0 in three steps. Null becomes an empty WDChaine; an empty string then stands
	 * for the object in use in the current WDAppelContexte, and any other string is looked up by
	 * name with rechercherChampListe, with an error quoting that name if nothing comes back. The
	 * object must then be a list control; an isObjetAPCode object and any other type get different
	 * errors, the latter naming the type. Last, when testeMulti is false, a list whose isMemoire
	 * is false is reported with its name and type.
	 */
	private static ChampListe resolveChampListe(WDObjet prm0, String fonction, boolean testeMulti) {
		ChampListe l = null;
		if (prm0 == null)
			prm0 = new WDChaine("");
		if (prm0.isChaine())
		{
			WDChaine chaine = (WDChaine) prm0;
			if (chaine.getString().equals(""))
				prm0 = WDAppelContexte.getContexte().getObjetEnCours();
			else{
				prm0 = WDAPIJava.rechercherChampListe(chaine.getString());
			}
			if (prm0 == null)
				WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[21],"")+WDMSG.formatMessage(messageKeys[20],chaine.getString()));
		}
		if (prm0.isChampListe()) {	
			// A column combo counts as a list control, but operations act on the combo it holds
			// rather than on the column.
			if(prm0 instanceof WDColonneCombo) {				
				l = ((WDColonneCombo) prm0).getCombo();	
			}
			else {
			l = (ChampListe) prm0;
			}
		}
		else if (prm0.isObjetAPCode())
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[23],prm0.getNom().getString()));
		else
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[21],"")+WDMSG.formatMessage(messageKeys[19],prm0.getNomType(),WDMSG.getDetailMessage(messageKeys[18])));
		if(! testeMulti && !l.isMemoire())
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[27],prm0.getNom().getString(),l.getNomType()));
		}
		return l;
	}
	
	/**
	 * Same resolution as resolveChampListe, but the lookup uses rechercherListe and only a WDListe
	 * is accepted, with no column unwrapping and no isMemoire check.
	 */
	private static WDListe resolveListe(WDObjet prm0, String fonction) {
		WDListe l = null;
		if (prm0 == null)
			prm0 = new WDChaine("");
		if (prm0.isChaine())
		{
			WDChaine chaine = (WDChaine) prm0;
			if (chaine.getString().equals(""))
				prm0 = WDAppelContexte.getContexte().getObjetEnCours();
			else
				prm0 = WDAPIJava.rechercherListe(chaine.getString());
			if (prm0 == null)
				WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[21],"")+WDMSG.formatMessage(messageKeys[20],chaine.getString()));
		}
		if (prm0.isListe())
			l = (WDListe) prm0;
		else if (prm0.isObjetAPCode())
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[23],prm0.getNom().getString()));
		else
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[21],"")+WDMSG.formatMessage(messageKeys[19],prm0.getNomType(),WDMSG.getDetailMessage(messageKeys[18])));
		return l;		
	}
	
	/**
	 * Same resolution steps for combos; isColonneCombo is tested before isCombo so a column is
	 * unwrapped to getCombo(), and an isObjetAPCode object is reported through messageKeys[22]
	 * rather than the messageKeys[23] used by the list resolvers.
	 */
	private static WDCombo resolveCombo(WDObjet prm0, String fonction) {	
		WDCombo comboResolu = null;
		if (prm0 == null)
			prm0 = new WDChaine("");
		if (prm0.isChaine())
		{
			WDChaine chaine = (WDChaine) prm0;
			if (chaine.getString().equals(""))
				prm0 = WDAppelContexte.getContexte().getObjetEnCours();
			else{
				prm0 = WDAPIJava.rechercherCombo(chaine.getString());
			}
			if (prm0 == null)
				WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[21],"")+WDMSG.formatMessage(messageKeys[20],chaine.getString()));
		}
		if(prm0.isColonneCombo()) {
			comboResolu = ((WDColonneCombo) prm0).getCombo();
		}
		else if (prm0.isCombo()) {
			comboResolu = (WDCombo) prm0;
		}
		else if (prm0.isObjetAPCode()){
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[22],prm0.getNom().getString()));
		}
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messageKeys[3],fonction)+"\n"+WDMSG.formatMessage(messageKeys[21],"")+WDMSG.formatMessage(messageKeys[19],prm0.getNomType(),WDMSG.getDetailMessage(messageKeys[18])));
		}
		return comboResolu;
	}
	
		
	// First step of the string decoding: single-character values get an extra XOR
	private static char[] toKeyedChars(String value) 
	{
		// Only a value of length one is altered here, and only its first character; longer values
		// reach decodeString untouched.
		char[] chars = value.toCharArray();
		if(chars.length < 2)
			chars[0] = (char)(chars[0] ^ 3);
		
		return chars;
	}        
	        
	// XORs each character with a key cycling over five values
	private static String decodeString(char[] values) 
	{
		// Works in place on the given array and returns an interned String, so equal decoded texts
		// share one instance. Example: index 7 gives 7 % 5 = 2 and key 104, while index 5 wraps
		// back to key 6.
		int  length = values.length;                 
		for (int index = 0; length > index; ++index) 
		{
			int key = 0;
			switch(index % 5) 
			{                
			case 0:                        
				key = 6;
				break;
			case 1:                        
				key = 70;
				break;
			case 2:                        
				key = 104;
				break;
			case 3:                        
				key = 8;
				break;
			default:
				key = 3;
			}
			values[index] = (char)(values[index] ^ key);
		}        
		return new String(values).intern();
	}
	           
}
