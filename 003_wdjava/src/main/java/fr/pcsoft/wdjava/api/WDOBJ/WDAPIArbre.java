/*
 * Exposes tree-control commands as static methods, each under a French name (arbre...) with an
 * English alias (tree...) that forwards its arguments unchanged. Every French method first
 * resolves the target control through getArbre, passing a message from encodedStrings that names
 * the command in error reports, then makes one call on WDArbre and wraps its result in WDBooleen,
 * WDEntier or WDChaine. Overloads differ only in which fixed argument slots of ajouterNoeud,
 * insererNoeud or modifierNoeud they fill; unfilled string slots get "" and an int given where a
 * string could go must be 7. The message table and SYNT_ESC_ID are built once, at class
 * initialization, by toCharArray and decode.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Holds no per-instance state: every member is static, and the only fields are SYNT_ESC_ID and the
 * encodedStrings message table, both computed once when the class is initialized. Callers use it
 * purely as a namespace of commands, so nothing here needs to be created or reset between calls.
 */
public class WDAPIArbre
{
	/**
	 * Adds a node with only the first content slot filled: ajouterNoeud receives the text, four
	 * empty strings and a final int of 0. Every add overload ends in the same six-argument
	 * ajouterNoeud call, so changing that method's signature means revisiting each of them. The
	 * WDBooleen result is whatever ajouterNoeud returns.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu)
	{
		// getArbre receives the message at index 0 so that, if the control cannot be resolved, the
		// error names this command; every arbreAjoute overload passes the same index.
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", "", "", "", 0));
	}

	/**
	 * The second string goes into ajouterNoeud's second slot, so arbreAjoute(t, "A", "B") becomes
	 * ajouterNoeud("A", "B", "", "", "", 0).
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu1, p_sContenu2, "",
				"", "", 0));
	}

	/**
	 * Accepts an int in the position where a second string could appear; the int is never
	 * forwarded, only checked, and the slot it occupies is sent to ajouterNoeud as "".
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		// any type other than 7 is reported as a wrong parameter type
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The node is added regardless of the check above: if signalerErreur returns instead of
		// ending the call, a bad type still leads to the same ajouterNoeud call as the one-string
		// overload.
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", "", "", "", 0));
	}

	/**
	 * The only add overload that changes control state before inserting: it turns on the two
	 * by-programming flags, which stay set after the call because nothing in this class sets them
	 * back. The two image strings go into slots two and three.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			String p_sImageDebut, String p_sImageFin)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		// Both setters run before ajouterNoeud, so the flags are already in effect while the node
		// is being added; treeAdd with three strings also reaches this overload, so English
		// callers set the flags too.
		arbre.setEnrouleParProgrammation(true);
		arbre.setSelectionParProgrammation(true);
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, p_sImageDebut,
				p_sImageFin, "", "", 0));
	}

	/**
	 * The int sits after the image, so the image stays in slot two and the int's position, slot
	 * three, is sent empty. Example: arbreAjoute(t, "A", "img", 7) calls ajouterNoeud("A", "img",
	 * "", "", "", 0) with no error.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			String p_sImage, int p_nType)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, p_sImage, "", "",
				"", 0));
	}

	/**
	 * Mirror of the previous overload with the int first: the string after it moves to slot three
	 * and slot two stays empty, so arbreAjoute(t, "A", 7, "img") calls ajouterNoeud("A", "",
	 * "img", "", "", 0).
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, String p_sImage)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", p_sImage, "",
				"", 0));
	}

	/**
	 * Both ints stand in for slots two and three, so after the check the call is identical to the
	 * one-string add.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, int p_nType2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		// The test fails if either int differs from 7, yet even when both differ the error is
		// signalled once. With types 7 and 3 one report is made; with 7 and 7 nothing is reported.
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", "", "", "", 0));
	}

	/**
	 * The fourth string reaches slot four of ajouterNoeud; the trailing int remains 0 because no
	 * p_nTypeGras is given.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			String p_sImageDebut, String p_sImageFin, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, p_sImageDebut,
				p_sImageFin, p_sInfo, "", 0));
	}

	/**
	 * Combines the type check with a slot-four string: arbreAjoute(t, "A", "img", 7, "info") calls
	 * ajouterNoeud("A", "img", "", "info", "", 0).
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			String p_sImage, int p_nType, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, p_sImage, "", p_sInfo, "", 0));
	}

	/**
	 * Same slots as the overload before it, except that the string after the int goes to slot
	 * three and slot two is sent empty.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, String p_sImage, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", p_sImage, p_sInfo, "", 0));
	}

	/**
	 * Both ints stand in for slots two and three, so only the content and the slot-four string
	 * reach ajouterNoeud.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, int p_nType2, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", "", p_sInfo, "", 0));
	}

	/**
	 * First add overload whose trailing int comes from the caller: p_nTypeGras replaces the 0 used
	 * by the shorter forms and is passed on unchecked, while slot five stays empty. Unlike the
	 * four-string form it does not touch the by-programming flags.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sImageDebut, String p_sImageFin,
			int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu1, p_sContenu2,
				p_sImageDebut, p_sImageFin, "", p_nTypeGras));
	}

	/**
	 * Like the five-argument image-and-type form, plus p_nTypeGras forwarded as ajouterNoeud's
	 * last argument; slot five stays empty.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			String p_sImage, int p_nType, String p_sInfo, int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, p_sImage, "", p_sInfo, "", p_nTypeGras));
	}

	/**
	 * p_nType1 stands in for slot two, so the image goes to slot three; p_nTypeGras is forwarded
	 * untouched.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, String p_sImage, String p_sInfo, int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", p_sImage, p_sInfo, "", p_nTypeGras));
	}

	/**
	 * The ints stand in for slots two and three; only the content, the slot-four string and
	 * p_nTypeGras reach ajouterNoeud.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, int p_nType2, String p_sInfo, int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu, "", "", p_sInfo, "", p_nTypeGras));
	}

	/**
	 * The only add overload that fills all five string slots from its own parameters. p_nTypeGras
	 * comes before p_sInfo in this signature but is still placed last in the ajouterNoeud call,
	 * and p_sInfo lands in slot five here whereas the shorter overloads put their p_sInfo into
	 * slot four.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sImageDebut, String p_sImageFin,
			int p_nTypeGras, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu1, p_sContenu2,
				p_sImageDebut, p_sImageFin, p_sInfo, p_nTypeGras));
	}

	/**
	 * The int stands in for slot three; p_sImageFin and p_sInfo fill slots four and five. Example:
	 * arbreAjoute(t, "A", "B", 7, "end", 1, "info") calls ajouterNoeud("A", "B", "", "end",
	 * "info", 1).
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType, String p_sImageFin,
			int p_nTypeGras, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu1, p_sContenu2, "",
				p_sImageFin, p_sInfo, p_nTypeGras));
	}

	/**
	 * The int stands in for slot two, so the parameter named p_sContenu2 fills slot three of
	 * ajouterNoeud.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu1,
			int p_nType1, String p_sContenu2, String p_sImageFin, int p_nTypeGras,
			String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu1, "", p_sContenu2,
				p_sImageFin, p_sInfo, p_nTypeGras));
	}

	/**
	 * Both ints stand in for slots two and three; the remaining strings fill slots four and five
	 * and p_nTypeGras is passed last.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_oArbre, String p_sContenu1,
			int p_nType1, int p_nType2, String p_sImageFin, int p_nTypeGras,
			String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[0])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.ajouterNoeud(p_sContenu1, "", "",
				p_sImageFin, p_sInfo, p_nTypeGras));
	}

	// ------------------- TREE ---------------
	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu)
	{
		// Each English add alias forwards its arguments in the same order to the arbreAjoute
		// overload with the same parameter types, so checks, defaults and side effects are exactly
		// those of the French form.
		return arbreAjoute(p_oArbre, p_sContenu);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2)
	{
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			int p_nType)
	{
		// The int third argument selects arbreAjoute(String, int), so the 7 check applies to
		// English callers as well.
		return arbreAjoute(p_oArbre, p_sContenu, p_nType);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sImageDebut)
	{
		// Three strings resolve to the image overload: p_sContenu2 becomes slot two, p_sImageDebut
		// becomes slot three, and the by-programming flags are switched on.
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2, p_sImageDebut);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType)
	{
		// Resolves to arbreAjoute(String, String, int), so p_sContenu2 is placed in slot two and
		// the int must be 7.
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2, p_nType);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			int p_nType, String p_sContenu2)
	{
		// Resolves to arbreAjoute(String, int, String); p_sContenu2 is sent as slot three with
		// slot two empty.
		return arbreAjoute(p_oArbre, p_sContenu1, p_nType, p_sContenu2);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, int p_nType2)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_nType1, p_nType2);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sImageDebut, String p_sImageFin)
	{
		// Four strings reach the overload that carries p_sInfo, so p_sImageFin here lands in slot
		// four of ajouterNoeud and no flags are set.
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2, p_sImageDebut, p_sImageFin);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			String p_sImage, int p_nType, String p_sInfo)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_sImage, p_nType, p_sInfo);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, String p_sImage, String p_sInfo)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_nType1, p_sImage, p_sInfo);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, int p_nType2, String p_sInfo)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_nType1, p_nType2, p_sInfo);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sImageDebut, String p_sImageFin,
			int p_nTypeGras)
	{
		// Forms with p_nTypeGras keep the caller's value as ajouterNoeud's last argument through
		// the forwarding.
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2, p_sImageDebut,
				p_sImageFin, p_nTypeGras);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			String p_sImage, int p_nType, String p_sInfo, int p_nTypeGras)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_sImage, p_nType, p_sInfo, p_nTypeGras);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, String p_sImage, String p_sInfo, int p_nTypeGras)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_nType1, p_sImage, p_sInfo, p_nTypeGras);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu,
			int p_nType1, int p_nType2, String p_sInfo, int p_nTypeGras)
	{
		return arbreAjoute(p_oArbre, p_sContenu, p_nType1, p_nType2, p_sInfo, p_nTypeGras);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sImageDebut, String p_sImageFin,
			int p_nTypeGras, String p_sInfo)
	{
		// The seven-argument aliases forward to the matching arbreAjoute; Java picks the target by
		// where the ints fall, which decides which slots end up empty.
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2, p_sImageDebut,
				p_sImageFin, p_nTypeGras, p_sInfo);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType, String p_sImageFin, int p_nTypeGras,
			String p_sInfo)
	{
		return arbreAjoute(p_oArbre, p_sContenu1, p_sContenu2, p_nType, p_sImageFin, p_nTypeGras, p_sInfo);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			int p_nType, String p_sContenu2, String p_sImageFin, int p_nTypeGras,
			String p_sInfo)
	{
		return arbreAjoute(p_oArbre, p_sContenu1, p_nType, p_sContenu2, p_sImageFin, p_nTypeGras, p_sInfo);
	}

	public static WDBooleen treeAdd(WDObjet p_oArbre, String p_sContenu1,
			int p_nType1, int p_nType2, String p_sImageFin, int p_nTypeGras,
			String p_sInfo)
	{
		return arbreAjoute(p_oArbre, p_sContenu1, p_nType1, p_nType2, p_sImageFin, p_nTypeGras, p_sInfo);
	}

	// ------------------------- ARBRECOPIE ELEMENT ---------------------
	public static WDBooleen arbreCopieElement(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible, int p_nIndex)
	{
		// Copies through copierNoeud with true as its last argument; the move commands call the
		// same method with false, so copy and move share one implementation. p_nIndex is passed on
		// as given.
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[13]));
		try
		{
			return new WDBooleen(arbre.copierNoeud(p_sOrigine, p_sCible, p_nIndex, true));
		}
		catch (WDFrameworkException e)
		{
			// A WDFrameworkException from copierNoeud is reported with the command's name and the
			// exception's own message on a second line; if signalerErreur returns, the method
			// falls through and answers false.
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[13])) + 
				"\n" + e.getMessage());
		}
		return new WDBooleen(false);
	}

	public static WDBooleen arbreCopieElement(WDObjet p_oArbre, String p_sOrigine, String p_sCible)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[13]));
		try
		{
			// The three-argument copy uses index 0 for copierNoeud.
			return new WDBooleen(arbre.copierNoeud(p_sOrigine, p_sCible, 0, true));
		}
		catch (WDFrameworkException e)
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[13])) + 
				"\n" + e.getMessage());
		}
		return new WDBooleen(false);
	}

	// ---------------------- Tree CopyItem
	public static WDBooleen treeCopyItem(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible, int p_nIndex)
	{
		// English copy aliases forward to the French overload with the same arity.
		return arbreCopieElement(p_oArbre, p_sOrigine, p_sCible, p_nIndex);
	}

	public static WDBooleen treeCopyItem(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible)
	{
		return arbreCopieElement(p_oArbre, p_sOrigine, p_sCible);
	}

	// ---------------------- ARBREDEPLACE ELEMENT ------------------------
	public static WDBooleen arbreDeplaceElement(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible, int p_nIndex)
	{
		// Moves reuse copierNoeud with false as its last argument, sharing the copy path, but the
		// catch below calls no error reporter, unlike the copy commands.
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[27]));
		try
		{
			return new WDBooleen(arbre.copierNoeud(p_sOrigine, p_sCible, p_nIndex, false));
		}
		catch (WDFrameworkException e)
		{
			// a failed move is only reported through the return value
		}
		return new WDBooleen(false);
	}

	public static WDBooleen arbreDeplaceElement(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[27]));
		try
		{
			// The three-argument move uses index 0, as the copy does.
			return new WDBooleen(arbre.copierNoeud(p_sOrigine, p_sCible, 0, false));
		}
		catch (WDFrameworkException e)
		{
			// a failed move is only reported through the return value
		}
		return new WDBooleen(false);
	}

	// ------------------ Tree MoveItem
	public static WDBooleen treeMoveItem(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible, int p_nIndex)
	{
		// English move aliases forward to the French overload with the same arity.
		return arbreDeplaceElement(p_oArbre, p_sOrigine, p_sCible, p_nIndex);
	}

	public static WDBooleen treeMoveItem(WDObjet p_oArbre, String p_sOrigine,
			String p_sCible)
	{
		return arbreDeplaceElement(p_oArbre, p_sOrigine, p_sCible);
	}

	// -------------------- ARBREDEROULE -------------------------------
	public static WDBooleen arbreDeroule(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[14]));
		// Expands one node; the WDBooleen is deroulerNoeud's own answer.
		return new WDBooleen(arbre.deroulerNoeud(p_sNoeud));
	}

	// ----------------- TREE EXPAND ---------------
	public static WDBooleen treeExpand(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreDeroule(p_oArbre, p_sNoeud);
	}
	
	// -------------------- ARBREDEROULETOUT ----------------
	public static WDBooleen arbreDerouleTout(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[17]));
		// The node path is forwarded unchanged to deroulerTout.
		return new WDBooleen(arbre.deroulerTout(p_sNoeud));
	}

	public static WDBooleen arbreDerouleTout(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[17]));
		// Without a node argument an empty path is passed, the same call a caller gets by passing
		// "" to the two-argument form.
		return new WDBooleen(arbre.deroulerTout(""));
	}

	// ----------------- TREE EXPANDALL ---------------
	public static WDBooleen treeExpandAll(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreDerouleTout(p_oArbre, p_sNoeud);
	}

	public static WDBooleen treeExpandAll(WDObjet p_oArbre)
	{
		return arbreDerouleTout(p_oArbre);
	}

	//-------------------------- ARBREENROULE -----------------
	public static WDBooleen arbreEnroule(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[28]));
		// Collapses one node through enroulerNoeud; it resolves the control with its own message
		// index, separate from the expand commands.
		return new WDBooleen(arbre.enroulerNoeud(p_sNoeud));
	}

	// ---------------- TREE COLLAPSE ---------------
	public static WDBooleen treeCollapse(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreEnroule(p_oArbre, p_sNoeud);
	}

	//------------------- ARBREENROULETOUT ----------------
	public static WDBooleen arbreEnrouleTout(WDObjet p_oArbre, String p_sChemin)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[7]));
		// The path is forwarded unchanged to enroulerTout.
		return new WDBooleen(arbre.enroulerTout(p_sChemin));
	}

	public static WDBooleen arbreEnrouleTout(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[7]));
		// Without a path an empty one is passed, matching the two-argument form called with "".
		return new WDBooleen(arbre.enroulerTout(""));
	}

	// --------------- TREE COLLAPSEALL ---------------
	public static WDBooleen treeCollapseAll(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreEnrouleTout(p_oArbre, p_sNoeud);
	}

	public static WDBooleen treeCollapseAll(WDObjet p_oArbre)
	{
		return arbreEnrouleTout(p_oArbre);
	}

	//--------------------- ARBREETAT ------------------
	public static WDEntier arbreEtat(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[15]));
		// Returns getEtatNoeud's int unchanged in a WDEntier; no value is interpreted here.
		return new WDEntier(arbre.getEtatNoeud(p_sNoeud));
	}

	//------------------ TREE STATUS -----------------------
	public static WDEntier treeStatus(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreEtat(p_oArbre, p_sNoeud);
	}

	// ------------------------ Arbreinsere -----------------------------
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// Inserts relative to p_sAvant through insererNoeud, whose first argument is that
		// reference node and whose last int defaults to 6 in the insert commands, unlike the 0
		// used by add. Example: arbreInsere(t, "N", "A") calls insererNoeud("N", "A", "", "", "",
		// "", 6).
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu, "", "", "", "", 6));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// The second content string fills insererNoeud's third slot.
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, p_sContenu2, "", "", "", 6));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu, int p_nType)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// Same 7 rule as the add commands: the int only occupies a position, and the slot it
		// stands in for is sent empty; insertion still runs if signalerErreur returns.
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu, "", "", "", "", 6));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, p_sContenu2, p_sContenu3, "", "", 6));
	}

	/**
	 * The first parameter, though named p_sContenu1, is the reference node passed first to
	 * insererNoeud, exactly like p_sAvant elsewhere. Example: arbreInsere(t, "N", "A", 7, "img")
	 * calls insererNoeud("N", "A", "", "img", "", "", 6).
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType, String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, "", p_sContenu3, "", "", 6));
	}

	/**
	 * Here the int comes last, so slot four is empty and the three strings fill slots one to
	 * three.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sContenu3, int p_nType)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, p_sContenu3, "", "", "", 6));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType1, int p_nType2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// Both ints stand in for slots three and four; either one differing from 7 triggers a
		// single report.
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, "", "", "", "", 6));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sContenu3, String p_sContenu4, String p_sContenu5)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// The strings after the tree fill insererNoeud's first four slots in order, and the last
		// int keeps the default 6.
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, p_sContenu3, p_sContenu4,  "", "", 6));
	}

	/**
	 * The int stands in for slot three, so p_sContenu3 and p_sContenu4 move to slots four and
	 * five.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType, String p_sContenu3, String p_sContenu4)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, "", p_sContenu3,
				p_sContenu4, "", 6));
	}

	/**
	 * The int stands in for slot four; p_sContenu4 goes to slot five.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sContenu3, int p_nType, String p_sContenu4)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, p_sContenu3, "",
				p_sContenu4, "", 6));
	}

	/**
	 * The ints stand in for slots three and four, so p_sContenu3 is sent as slot five.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType1, int p_nType2, String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sContenu1, p_sContenu2, "", "",
				p_sContenu3, "", 6));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4, int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// From this overload on, p_nTypeGras replaces the default 6 as insererNoeud's last
		// argument and is forwarded without any check.
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, p_sContenu2, p_sContenu3, "", "", p_nTypeGras));
	}

	/**
	 * p_sContenu2 and p_sContenu3 fill slots four and five after the empty third slot.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3, int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, "", p_sContenu2, p_sContenu3, "", p_nTypeGras));
	}

	/**
	 * The int stands in for slot four, leaving p_sContenu3 in slot five.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3, int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, p_sContenu2, "", p_sContenu3, "", p_nTypeGras));
	}

	/**
	 * The ints stand in for slots three and four; p_sContenu2 reaches slot five.
	 */
	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2,
			int p_nTypeGras)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, "", "", p_sContenu2, "", p_nTypeGras));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4, int p_nTypeGras, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		// p_sInfo fills insererNoeud's sixth slot, which every insert form without a p_sInfo
		// parameter sends empty.
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, p_sContenu2, p_sContenu3,  "", p_sInfo, p_nTypeGras));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3, int p_nTypeGras, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// Full insert with a type check: arbreInsere(t, "N", "A", 7, "img", "end", 2, "info")
		// calls insererNoeud("N", "A", "", "img", "end", "info", 2).
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, "", p_sContenu2,
				p_sContenu3, p_sInfo, p_nTypeGras));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3, int p_nTypeGras, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The int stands in for slot four; p_sContenu3 and p_sInfo fill slots five and six.
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, p_sContenu2, "",
				p_sContenu3, p_sInfo, p_nTypeGras));
	}

	public static WDBooleen arbreInsere(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2,
			int p_nTypeGras, String p_sInfo)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[6]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[6])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The ints stand in for slots three and four; p_sContenu2, p_sInfo and p_nTypeGras fill
		// the remaining positions.
		return new WDBooleen(arbre.insererNoeud(p_sAvant, p_sContenu1, "", "",
				p_sContenu2, p_sInfo, p_nTypeGras));
	}

	// --------------------------- Tree Insert ---------------------------------
	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu)
	{
		// English insert aliases forward to arbreInsere with identical argument order, so Java
		// picks the same overload and the same slot mapping applies.
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_sContenu2);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu, int p_nType)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu, p_nType);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, String p_sContenu3)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_sContenu2, p_sContenu3);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sContenu3, int p_nType)
	{
		// Resolves to the (String, String, String, int) overload, where the int stands in for slot
		// four.
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_sContenu3, p_nType);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType, String p_sContenu3)
	{
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_nType, p_sContenu3);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType1, int p_nType2)
	{
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_nType1, p_nType2);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sContenu3, String p_sContenu4, String p_sContenu5)
	{
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_sContenu3, p_sContenu4, p_sContenu5);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType, String p_sContenu3, String p_sContenu4)
	{
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_nType, p_sContenu3, p_sContenu4);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, String p_sContenu3, int p_nType, String p_sContenu4)
	{
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_sContenu3, p_nType, p_sContenu4);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sContenu1,
			String p_sContenu2, int p_nType1, int p_nType2, String p_sContenu3)
	{
		return arbreInsere(p_oArbre, p_sContenu1, p_sContenu2, p_nType1, p_nType2, p_sContenu3);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4, int p_nTypeGras)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_sContenu2, p_sContenu3,
				p_sContenu4, p_nTypeGras);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3, int p_nTypeGras)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_nType, p_sContenu2,
				p_sContenu3, p_nTypeGras);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3, int p_nTypeGras)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_sContenu2, p_nType,
				p_sContenu3, p_nTypeGras);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2,
			int p_nTypeGras)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_nType1, p_nType2,
				p_sContenu2, p_nTypeGras);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4, int p_nTypeGras, String p_sInfo)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_sContenu2, p_sContenu3,
				p_sContenu4, p_nTypeGras, p_sInfo);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3, int p_nTypeGras, String p_sInfo)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_nType, p_sContenu2,
				p_sContenu3, p_nTypeGras, p_sInfo);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3, int p_nTypeGras, String p_sInfo)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_sContenu2, p_nType,
				p_sContenu3, p_nTypeGras, p_sInfo);
	}

	public static WDBooleen treeInsert(WDObjet p_oArbre, String p_sAvant,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2,
			int p_nTypeGras, String p_sInfo)
	{
		return arbreInsere(p_oArbre, p_sAvant, p_sContenu1, p_nType1, p_nType2,
				p_sContenu2, p_nTypeGras, p_sInfo);
	}

	// ------------------------ Arbremodifie -----------------------------
	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		// Modifies the node named by p_sNoeud through modifierNoeud, whose first argument is that
		// node and whose five following string slots take the new values; unfilled slots are sent
		// as "". Unlike add and insert there is no trailing int.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu, "", "", "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		// The second string fills slot three of modifierNoeud.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, p_sContenu2, "", "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu, int p_nType)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// Reported but not blocking: modifierNoeud still runs if signalerErreur returns.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu, "", "", "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		// Three strings fill slots two to four of modifierNoeud.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, p_sContenu2, p_sContenu3, "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType, String p_sContenu2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// Example: arbreModifie(t, "N", "X", 7, "Y") calls modifierNoeud("N", "X", "", "Y", "",
		// "").
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, "", p_sContenu2, "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, int p_nType)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The trailing int stands in for slot four, so the call matches the two-string modify.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1,  p_sContenu2, "", "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType1, int p_nType2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// Both ints stand in for slots three and four; the call reduces to the one-string modify.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, "", "", "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		// The first three strings fill slots two to four of modifierNoeud.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, p_sContenu2, p_sContenu3, "", ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The int stands in for slot three; p_sContenu2 and p_sContenu3 fill slots four and five.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, "", p_sContenu2, p_sContenu3, ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The int stands in for slot four; p_sContenu3 moves to slot five.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, p_sContenu2, "", p_sContenu3, ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The ints stand in for slots three and four; p_sContenu2 lands in slot five.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, "", "", p_sContenu2, ""));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4, String p_sContenu5)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		// modifierNoeud's sixth slot is filled only by the seven-parameter modify forms; here it
		// takes p_sContenu5.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, p_sContenu2, p_sContenu3, "", p_sContenu5));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3, String p_sContenu4)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// With the int in slot three, p_sContenu2 to p_sContenu4 fill slots four to six.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, "", p_sContenu2, p_sContenu3, p_sContenu4));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3, String p_sContenu4)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The int stands in for slot four; p_sContenu3 and p_sContenu4 fill slots five and six.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, p_sContenu2, "", p_sContenu3, p_sContenu4));
	}

	public static WDBooleen arbreModifie(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2,
			String p_sContenu3)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[3]));
		if (p_nType2 != 7 || p_nType1 != 7)
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(encodedStrings[1], WDMSG.getString(encodedStrings[3])) + "\n" + WDMSG.formatSecondary(encodedStrings[2]));
		// The ints stand in for slots three and four; the last two strings fill slots five and
		// six.
		return new WDBooleen(arbre.modifierNoeud(p_sNoeud, p_sContenu1, "", "", p_sContenu2, p_sContenu3));
	}

	// --------------------------- Tree Modify ---------------------------------
	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu)
	{
		// English modify aliases forward with the same argument order, so the French overload with
		// matching types handles slots and checks.
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu, int p_nType)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu, p_nType);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, String p_sContenu3)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2, p_sContenu3);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType, String p_sContenu2)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_nType, p_sContenu2);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, int p_nType)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2, p_nType);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType1, int p_nType2)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_nType1, p_nType2);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2, p_sContenu3, p_sContenu4);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_nType, p_sContenu2, p_sContenu3);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2, p_nType, p_sContenu3);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_nType1, p_nType2, p_sContenu2);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, String p_sContenu3,
			String p_sContenu4, String p_sContenu5)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2, p_sContenu3, p_sContenu4, p_sContenu5);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType, String p_sContenu2,
			String p_sContenu3, String p_sContenu4)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_nType, p_sContenu2, p_sContenu3, p_sContenu4);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, String p_sContenu2, int p_nType,
			String p_sContenu3, String p_sContenu4)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_sContenu2, p_nType, p_sContenu3, p_sContenu4);
	}

	public static WDBooleen treeModify(WDObjet p_oArbre, String p_sNoeud,
			String p_sContenu1, int p_nType1, int p_nType2, String p_sContenu2,
			String p_sContenu3)
	{
		return arbreModifie(p_oArbre, p_sNoeud, p_sContenu1, p_nType1, p_nType2, p_sContenu2, p_sContenu3);
	}

	//--------------------------- ARBREOCCURENCE ---------------------------------
	public static WDEntier arbreOccurrence(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[5]));
		// Counts from the root: getNbFils receives null as its start and false as its flag, the
		// same flag the one-path form uses.
		return new WDEntier(arbre.getNbFils(null, false));
	}

	public static WDEntier arbreOccurrence(WDObjet p_oArbre, String p_sAvant)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[5]));
		// Passes the caller's path with the flag false.
		return new WDEntier(arbre.getNbFils(p_sAvant, false));
	}

	public static WDEntier arbreOccurrence(WDObjet p_oArbre, String p_sAvant,
			int p_nRegistre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[5]));
		// Only 0 maps to false; any other value, for example 1 or -1, sends true to getNbFils.
		if(p_nRegistre == 0)
			return new WDEntier(arbre.getNbFils(p_sAvant, false));
		return new WDEntier(arbre.getNbFils(p_sAvant, true));
	}

	//--------------------------- Tree Count ---------------------------------
	public static WDEntier treeCount(WDObjet p_oArbre)
	{
		// English count aliases forward with the same arity and defaults.
		return arbreOccurrence(p_oArbre);
	}

	public static WDEntier treeCount(WDObjet p_oArbre, String p_sAvant)
	{
		return arbreOccurrence(p_oArbre, p_sAvant);
	}

	public static WDEntier treeCount(WDObjet p_oArbre, String p_sAvant,
			int p_nRegistre)
	{
		return arbreOccurrence(p_oArbre, p_sAvant, p_nRegistre);
	}

	//------------------ ARBREPOSITION -------------------
	public static WDChaine arbrePosition(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[18]));
		// Without a path getPosition is called with no argument; the other overload passes
		// p_sAvant instead.
		return new WDChaine(arbre.getPosition());
	}

	public static WDChaine arbrePosition(WDObjet p_oArbre, String p_sAvant)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[18]));
		return new WDChaine(arbre.getPosition(p_sAvant));
	}

	//--------------------- Tree Position ------------
	public static WDChaine treePosition(WDObjet p_oArbre)
	{
		return arbrePosition(p_oArbre);
	}

	public static WDChaine treePosition(WDObjet p_oArbre, String p_sAvant)
	{
		return arbrePosition(p_oArbre, p_sAvant);
	}

	// -------------------------- ARBRERECUPEREFILS -------------------
	public static WDChaine arbreRecupereFils(WDObjet p_oArbre, String p_sAvant,
			int p_nNiveau)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[12]));
		// Passes p_sAvant and p_nNiveau straight to getFilsSuivant and wraps the returned string;
		// treeGiveChild forwards here.
		return new WDChaine(arbre.getFilsSuivant(p_sAvant, p_nNiveau));
	}

	// ----------------- Tree GiveChild -----------------------------
	public static WDChaine treeGiveChild(WDObjet p_oArbre, String p_sAvant,
			int p_nNiveau)
	{
		return arbreRecupereFils(p_oArbre, p_sAvant, p_nNiveau);
	}

	// -------------------------- ARBREIDENTIFIANT -------------------
	public static WDChaine arbreRecupereIdentifiant(WDObjet p_oArbre,
			String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[10]));
		// Returns getIdentifiant's string for the node as a WDChaine.
		return new WDChaine(arbre.getIdentifiant(p_sNoeud));
	}

	// ------------------ Tree Identifier-------------
	public static WDChaine treeIdentifier(WDObjet p_oArbre, String p_sNoeud)
	{
		// treeIdentifier repeats the resolution and the getIdentifiant call instead of forwarding,
		// with the same message index, so a change to one command has to be copied to the other to
		// keep them alike.
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[10]));
		return new WDChaine(arbre.getIdentifiant(p_sNoeud));
	}

	//------------------------- ARBRESELECT ---------------------
	public static WDChaine arbreSelect(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[8]));
		// Wraps getNoeudSelectionne's string as a WDChaine.
		return new WDChaine(arbre.getNoeudSelectionne());
	}

	//---------------------- TREE SELECT --------------
	public static WDChaine treeSelect(WDObjet p_oArbre)
	{
		return arbreSelect(p_oArbre);
	}

	//---------------------- ARBRESELECTPLUS -----------------
	public static WDBooleen arbreSelectPlus(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[16]));
		// Selects the node through selectionnerNoeud and returns its boolean.
		return new WDBooleen(arbre.selectionnerNoeud(p_sNoeud));
	}

	// ---------------------- TREE SELECTPLUS -----------------
	public static WDBooleen treeSelectPlus(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreSelectPlus(p_oArbre, p_sNoeud);
	}

	// ---------------------- ARBRESUPPRIME ---------------
	public static WDBooleen arbreSupprime(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[26]));
		// Deletes one node through supprimerNoeud and returns its boolean.
		return new WDBooleen(arbre.supprimerNoeud(p_sNoeud));
	}

	// ---------------- TREE DELETE ------------------
	public static WDBooleen treeDelete(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreSupprime(p_oArbre, p_sNoeud);
	}

	// ---------------------- ARBRESUPPRIMETOUT -------------------
	public static WDBooleen arbreSupprimeTout(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[4]));
		// Clears the whole tree through supprimerTout; no node argument is taken.
		return new WDBooleen(arbre.supprimerTout());
	}

	// ------------------ TREE DELETEALL -------------
	public static WDBooleen treeDeleteAll(WDObjet p_oArbre)
	{
		return arbreSupprimeTout(p_oArbre);
	}

	// ---------------------- ARBRESUPPRIMEFILS -------------------
	public static WDBooleen arbreSupprimeFils(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[9]));
		// Removes the children of p_sNoeud through supprimerFils and returns its boolean.
		return new WDBooleen(arbre.supprimerFils(p_sNoeud));
	}

	// ---------------------- TREE DELETECHILD -----------------------
	public static WDBooleen treeDeleteChild(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreSupprimeFils(p_oArbre, p_sNoeud);
	}

	// ---------------------- ARBRETYPEELEMENT -----------------------
	public static WDEntier arbreTypeElement(WDObjet p_oArbre, String p_sNoeud)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[25]));
		// Returns getTypeNoeud's int unchanged in a WDEntier.
		return new WDEntier(arbre.getTypeNoeud(p_sNoeud));
	}

	// ------------------ Tree TypeItem -------------
	public static WDEntier treeTypeItem(WDObjet p_oArbre, String p_sNoeud)
	{
		return arbreTypeElement(p_oArbre, p_sNoeud);
	}

	//-------------------- ARBRETRIE -------------------------
	public static WDBooleen arbreTrie(WDObjet p_oArbre, String p_sAvant, int p_nCritere)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[11]));
		// p_nCritere is passed unchanged to trierArbre.
		return new WDBooleen(arbre.trierArbre(p_sAvant, p_nCritere));
	}

	public static WDBooleen arbreTrie(WDObjet p_oArbre, String p_sAvant)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[11]));
		// Without a criterion, 10 is used.
		return new WDBooleen(arbre.trierArbre(p_sAvant, 10));
	}

	public static WDBooleen arbreTrie(WDObjet p_oArbre)
	{
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[11]));
	    // With neither path nor criterion the start is null and the criterion 10, matching the
	    // default of the one-path form.
	    return new WDBooleen(arbre.trierArbre(null, 10));
	}

	//--------------------- TREE SORT ------------------
	public static WDBooleen treeSort(WDObjet p_oArbre, String p_sAvant, int p_nCritere)
	{
		return arbreTrie(p_oArbre, p_sAvant, p_nCritere);
	}

	public static WDBooleen treeSort(WDObjet p_oArbre, String p_sAvant)
	{
		return arbreTrie(p_oArbre, p_sAvant);
	}

	public static WDBooleen treeSort(WDObjet p_oArbre)
	{
		return arbreTrie(p_oArbre);
	}

	// 015, 017, 018 : le chemin de l'élément d'un identifiant, les fils d'un élément passés à une procédure
	public static WDChaine arbreCherche(WDObjet p_oArbre, String p_sIdentifiant, WDObjet p_oDepart, int p_nMode)
	{
		// Searches through WDArbre._arbreCherche with the resolved start, the identifier and
		// p_nMode, returning its string as a WDChaine.
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		// Either a Java null or an object whose string is "" selects the null start, so both
		// behave the same.
		String depart = p_oDepart == null || p_oDepart.getString().equals("") ? null : p_oDepart.getString(); // NULL: the whole tree
		return new WDChaine(arbre._arbreCherche(depart, p_sIdentifiant, p_nMode));
	}

	public static WDChaine arbreCherche(WDObjet p_oArbre, String p_sIdentifiant, WDObjet p_oDepart)
	{
		// Default mode is 0.
		return arbreCherche(p_oArbre, p_sIdentifiant, p_oDepart, 0);
	}

	public static WDChaine arbreCherche(WDObjet p_oArbre, String p_sIdentifiant)
	{
		// WDObjet.NULL is an object reference rather than Java null, so the start is decided by
		// its getString() value in the four-argument form.
		return arbreCherche(p_oArbre, p_sIdentifiant, WDObjet.NULL, 0);
	}

	// 015, 017, 018 : l'identifiant d'un élément, encadré (le séparateur est une chaîne cachée)
	public final static String SYNT_ESC_ID = decode(toCharArray(""));

	public static WDChaine arbreId(String p_sIdentifiant)
	{
		// Brackets the identifier between two copies of SYNT_ESC_ID; a null identifier gives just
		// the two separators. Example: "A" becomes SYNT_ESC_ID + "A" + SYNT_ESC_ID.
		return new WDChaine(SYNT_ESC_ID + (p_sIdentifiant == null ? "" : p_sIdentifiant) + SYNT_ESC_ID);
	}

	public static WDChaine treeId(String p_sIdentifiant)
	{
		// English alias with the same null handling.
		return arbreId(p_sIdentifiant);
	}

	public static WDEntier arbreListeFils(WDObjet p_oArbre, WDObjet p_oDepart, IWDElement p_procedure, WDObjet p_oParametre, boolean p_bRecursif)
	{
		// Walks children through WDArbre._arbreListeFils, handing it the procedure as its
		// toString() text along with p_oParametre and the recursion flag, and returns the
		// resulting int as a WDEntier.
		WDArbre arbre = getArbre(p_oArbre, WDMSG.getString(encodedStrings[0]));
		String depart = p_oDepart == null || p_oDepart.getString().equals("") ? null : p_oDepart.getString(); // NULL: the whole tree
		// p_procedure must not be null, since toString() is called on it directly.
		return new WDEntier(arbre._arbreListeFils(depart, p_procedure.toString(), p_oParametre, p_bRecursif));
	}

	public static WDEntier arbreListeFils(WDObjet p_oArbre, WDObjet p_oDepart, IWDElement p_procedure, WDObjet p_oParametre)
	{
		// Defaults to a recursive walk.
		return arbreListeFils(p_oArbre, p_oDepart, p_procedure, p_oParametre, true);
	}

	public static WDEntier arbreListeFils(WDObjet p_oArbre, WDObjet p_oDepart, IWDElement p_procedure)
	{
		// Without a parameter, null is passed as p_oParametre and the walk stays recursive.
		return arbreListeFils(p_oArbre, p_oDepart, p_procedure, null, true);
	}

	// Resolves the tree control from the given object or name, reporting an error when it is not a tree
	private static WDArbre getArbre(WDObjet p_oArbre, String p_sNomRequete)
	{
		// res is set only in the tree branch below; for a non-tree object the method reports and
		// returns null.
		WDArbre res = null;
		WDObjet arbre = p_oArbre;

		// WDAPIDivers.singleLine is read once into a local so the empty-name branch and the
		// non-tree branch below decide on the same value.
		boolean bSigleLine = WDAPIDivers.singleLine;

		// A null argument becomes an empty WDChaine, so it follows the empty-name path below.
		if (arbre == null)
			arbre = new WDChaine("");

		if (arbre.isChaine())
		{
			WDChaine param = (WDChaine) arbre;
			if (param.getString().equals(""))
			{
				// An empty name takes the object currently in progress from the call context.
				arbre = WDAppelContexte.getContexte().getObjetEnCours();
				// When singleLine is set, that context object is replaced by a trouverArbre lookup
				// with the empty name.
				if (bSigleLine)
					arbre = WDAPIJava.trouverArbre(param.getString());
			}
			else
				arbre = WDAPIJava.trouverArbre(param.getString());

			// Reached only for string arguments: the report combines the command name, a line from
			// index 21 and the name that was looked up.
			if (arbre == null)
				WDAPIJava
						.signalerErreur(WDMSG.formatMessage1(encodedStrings[1],
								p_sNomRequete)
								+ "\n"
								+ WDMSG
										.formatMessage1(encodedStrings[21],
												"")
								+ "\n"
								+ WDMSG.formatMessage1(encodedStrings[22], param
										.getString()));
		}

		// Anything that reports itself as a tree is returned as is; other objects fall into the
		// error branch.
		if (arbre.isArbre())
			res = (WDArbre) arbre;
		else
		{
			// An object that carries code gets a specific report naming it; outside singleLine
			// mode the method returns null right after.
			if (arbre.isObjetAPCode())
			{
				WDAPIJava
						.signalerErreur(WDMSG.formatMessage1(encodedStrings[1],
								p_sNomRequete)
								+ "\n"
								+ WDMSG.formatMessage2(encodedStrings[20],
										arbre.getNom().getString(),
										WDMSG.formatTertiary(encodedStrings[19])));
				// In singleLine mode execution continues to the generic report below as well, so
				// two errors are signalled for one call if signalerErreur returns.
				if (!bSigleLine)
					return res;
			}

			// Generic report: command name, a line from index 21, and a line combining the
			// object's type name with a second message.
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(encodedStrings[1],
					p_sNomRequete)
					+ "\n"
					+ WDMSG.formatMessage1(encodedStrings[21],
							"")
					+ "\n"
					+ WDMSG.formatMessage2(encodedStrings[24],
							arbre.getNomType(), WDMSG
									.formatTertiary(encodedStrings[23])));

		}
		return res;
	}

	/**
	 * Messages and fragments used in error reports, each picked by a fixed index throughout the
	 * class; reordering or removing an entry changes which text every command shows. Each entry is
	 * produced by toCharArray followed by decode when the class is initialized.
	 */
	private static String encodedStrings[] =
	{
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")), 
		decode(toCharArray("")) 
	};

	private static char[] toCharArray(String s)
	{
		// String.toCharArray returns a new array, so decode can modify it in place without
		// affecting the literal.
		char[] chars = s.toCharArray();
		// Applies only to input of length exactly 1. That character is XORed again at position 0
		// in decode, giving a net XOR of 0x7b ^ 0x37 = 0x4c; longer input reaches decode
		// unchanged.
		if (chars.length < 2 && chars.length > 0)
			chars[0] = (char) (chars[0] ^ 0x7b);
		return chars;
	};

	private static String decode(char[] x)
	{
		int length = x.length;
		for (int i = 0; length > i; ++i)
		{
			// Each character is XORed with a key chosen by its position modulo 5: positions 0 and
			// 1 use 0x37, 2 uses 0x47, 3 uses 0x0b and 4 uses 0x7b. For instance index 7 gives 7 %
			// 5 = 2 and uses 0x47; the cycle repeats every five characters.
			switch (i % 5)
			{

			case 0:
				x[i] = (char) (x[i] ^ 0x37);
				break;

			case 1:
				x[i] = (char) (x[i] ^ 0x37);
				break;

			case 2:
				x[i] = (char) (x[i] ^ 0x47);
				break;

			case 3:
				x[i] = (char) (x[i] ^ 0xb);
				break;

			default:
				x[i] = (char) (x[i] ^ 0x7b);
				break;

			}
		}
		// intern() makes equal results share one String instance.
		return new String(x).intern();
	};

}
