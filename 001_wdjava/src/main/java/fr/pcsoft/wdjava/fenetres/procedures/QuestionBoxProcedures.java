/*
 * Lays out and opens a question box window: it fills in the title and message, builds one button
 * per label, shows one of several input or check controls, sizes the window to fit the text and
 * centres the button row. showQuestionBox drives everything, and the call order matters:
 * layoutButtons, then setupFields, then layoutWindow, then positionButtons. Control names and
 * widths pass between these steps through the static vWD_ fields, and closeWindow later reuses the
 * stored window name. When loopFlag is nonzero, every loop here stops after its first pass.
 */
package fr.pcsoft.wdjava.fenetres.procedures;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class QuestionBoxProcedures {
	/**
	 * Total width of the button row, including the 12-pixel gaps. layoutButtons computes it, and
	 * layoutWindow and positionButtons read it.
	 */
	public static WDObjet vWD_nLargeurBtn;
	/**
	 * Number of buttons, counted by layoutButtons from the label list. It bounds the loops in
	 * layoutWindow and positionButtons.
	 */
	public static WDObjet vWD_nNbBouton;
	/**
	 * Name of the question box window. showQuestionBox sets it, and setupFields, layoutWindow,
	 * positionButtons and closeWindow all resolve controls and the window through it.
	 */
	public static WDObjet vWD_gsNomFenetreQuestionBox;
	/**
	 * Name of the label control that holds the title, picked by showQuestionBox from the candidate
	 * names that exist.
	 */
	public static WDObjet vWD_gsLibTitre;
	/**
	 * Name of the input control. It changes only when a control whose name starts with labels[3]
	 * is found; otherwise it keeps its earlier value.
	 */
	public static WDObjet vWD_gsChampSaisie;
	/**
	 * Name of the label control that shows the message text. layoutWindow and fitLabelSize resize
	 * and move it.
	 */
	public static WDObjet vWD_gsLibInfo;

	/**
	 * Read into a local copy at the start of most methods. Any nonzero value cuts each loop to a
	 * single pass and changes some branches. fitLabelSize increments it.
	 */
	public static int loopFlag;

	/**
	 * Names and fragments used here are looked up by index in this table. Indices 0 to 24 are
	 * referenced.
	 */
	private static String[] labels = { decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")) };

	static {
		vWD_nLargeurBtn = new WDEntier();
		vWD_nNbBouton = new WDEntier();
		vWD_gsNomFenetreQuestionBox = new WDChaine();
		vWD_gsLibTitre = new WDChaine();
		vWD_gsChampSaisie = new WDChaine();
		vWD_gsLibInfo = new WDChaine();
		// Runs once at class load, so the shared fields hold defaults before any procedure reads
		// them.
		initDefaults();
	}

	/**
	 * Resets the shared layout state to defaults: no button width, one button, and the first
	 * candidate name for each control.
	 */
	public static void initDefaults() {
		vWD_nLargeurBtn.setValeur(0);
		vWD_nNbBouton.setValeur(1);
		vWD_gsNomFenetreQuestionBox.setValeur(labels[24]);
		vWD_gsLibTitre.setValeur(labels[7]);
		vWD_gsChampSaisie.setValeur(labels[3]);
		vWD_gsLibInfo.setValeur(labels[2]);
	}

	public static void showQuestionBox(WDObjet nomFenetre, WDObjet titre, WDObjet texte, WDObjet libelles, WDObjet valeurRenvoyee, WDObjet boutonDefaut, WDObjet flags, WDObjet valeurSaisie, WDObjet numDefaut) {
		// Local copy of loopFlag. A nonzero value makes the control scan below stop after one
		// step, and it skips the early return that follows focusing the input.
		int loop_flag = QuestionBoxProcedures.loopFlag;
		WDObjet var_nIndice = new WDEntier();
		WDObjet var_sChaine = new WDChaine();
		vWD_gsNomFenetreQuestionBox.setValeur(nomFenetre);
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).setTitre(titre.getString());
		vWD_gsLibTitre.setValeur(labels[7]);
		// Each candidate title label that exists gets the title. The last one found stays in
		// vWD_gsLibTitre for layoutWindow to measure.
		if (WDAPIDivers.champExiste(vWD_gsLibTitre.getString()).getBoolean()) {
			WDIndirection.get(vWD_gsLibTitre.getString(), 4).setValeur(titre);
		}
		if (WDAPIDivers.champExiste(labels[1]).getBoolean()) {
			vWD_gsLibTitre.setValeur(labels[1]);
			WDIndirection.get(vWD_gsLibTitre.getString(), 4).setValeur(titre);
		}
		if (WDAPIDivers.champExiste(labels[6]).getBoolean()) {
			vWD_gsLibTitre.setValeur(labels[6]);
			WDIndirection.get(vWD_gsLibTitre.getString(), 4).setValeur(titre);
		}
		// The message label name falls back to labels[2], and labels[0] and then labels[5]
		// override it when they exist, so the last existing candidate wins.
		vWD_gsLibInfo.setValeur(labels[2]);
		if (WDAPIDivers.champExiste(labels[0]).getBoolean()) {
			vWD_gsLibInfo.setValeur(labels[0]);
		}
		if (WDAPIDivers.champExiste(labels[5]).getBoolean()) {
			vWD_gsLibInfo.setValeur(labels[5]);
		}
		var_nIndice.setValeur(1);
		// Walks the window's controls by index from 1 until an empty name comes back. The first
		// name starting with labels[3] becomes the input control.
		var_sChaine.setValeur(WDAPIDivers.enumereChamp(vWD_gsNomFenetreQuestionBox, var_nIndice.getInt()));
		while (var_sChaine.opDiff("")) {
			if (var_sChaine.opCommencePar(labels[3])) {
				vWD_gsChampSaisie.setValeur(var_sChaine);
				if (loop_flag == 0) {
					break;
				}
			}
			var_nIndice.opInc();
			var_sChaine.setValeur(WDAPIDivers.enumereChamp(vWD_gsNomFenetreQuestionBox, var_nIndice.getInt()));
			if (loop_flag != 0) {
				break;
			}
		}
		// The order is required. layoutWindow needs the button width from layoutButtons to set its
		// minimum width, and positionButtons needs the final window width from layoutWindow to
		// centre the row.
		layoutButtons(libelles, boutonDefaut, numDefaut);
		setupFields(flags, valeurSaisie);
		layoutWindow(texte);
		positionButtons();
		// Overwrites the return value that layoutButtons set to the button count, so the caller's
		// valeurRenvoyee is what the window starts with.
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).setValeurRenvoyee(valeurRenvoyee);
		if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
			WDAPIDivers.ecranPremier(vWD_gsChampSaisie);
			if (loop_flag == 0) {
				return;
			}
		}
		// Without an input control, focus goes to the default button, whose name is labels[4]
		// followed by the button number.
		WDAPIDivers.ecranPremier(new WDChaine(labels[4]).opPlus(boutonDefaut));
	}

	public static void layoutButtons(WDObjet libelles, WDObjet boutonDefaut, WDObjet numDefaut) {
		int loop_flag = QuestionBoxProcedures.loopFlag;
		WDObjet var_sSeparateur = new WDChaine();
		WDObjet var_nUnEntier = new WDEntier();
		WDObjet var_nCompteur = new WDEntier();
		WDObjet var_sLibelle = new WDChaine();
		WDObjet var_sNomChampTmp = new WDChaine();
		WDObjet var_sLibelleTmp = new WDChaine();
		vWD_nLargeurBtn.setValeur(0);
		// Button labels arrive in one string separated by character code 8.
		var_sSeparateur.setValeur(WDAPIChaine.caract(8));
		var_nUnEntier.setValeur(1);
		// Button count is separator occurrences plus one. For example, "Yes", "No" and "Cancel"
		// joined by two separators give 3 buttons. Dividing by var_nUnEntier, which is 1, leaves
		// the count unchanged.
		vWD_nNbBouton.setValeur(WDAPIChaine.chaineOccurrence(libelles, var_sSeparateur).opPlus(1).opDiv(var_nUnEntier));
		// When a default number is supplied but no valid default button is given, button 1 becomes
		// the default. This changes the caller's boutonDefaut object.
		if (numDefaut.opSup(0) && boutonDefaut.opInfEgal(0)) {
			boutonDefaut.setValeur(1);
		}
		WDEntier loopEnd = new WDEntier(vWD_nNbBouton);
		var_nCompteur.setValeur(1);
		while (var_nCompteur.opInfEgal(loopEnd)) {
			// Takes the n-th separated segment, where the segment index is 1 + (n-1) × 1.
			var_sLibelle.setValeur(WDAPIChaine.extraitChaine(libelles, new WDEntier(1).opPlus(var_nCompteur.opMoins(1).opMult(var_nUnEntier)).getInt(), var_sSeparateur));
			var_sNomChampTmp.setValeur(new WDChaine(labels[4]).opPlus(var_nCompteur));
			// Only the first button has to exist in the window. Buttons 2 and up are cloned from
			// the labels[23] control when they are missing.
			if (var_nCompteur.opSup(1) && !WDAPIDivers.champExiste(var_sNomChampTmp.getString()).getBoolean()) {
				WDAPIDivers.champClone(new WDChaine(labels[23]), var_sNomChampTmp.getString());
			}
			WDIndirection.get(var_sNomChampTmp.getString(), 4).setNumTab(var_nCompteur.getInt());
			WDIndirection.get(var_sNomChampTmp.getString(), 4).setLibelle(var_sLibelle.getString());
			if (numDefaut.opSup(0) && var_nCompteur.opEgal(boutonDefaut)) {
				// For the default button, the measured text is the label plus labels[22],
				// numDefaut and labels[21]. The width leaves room for that suffix, but the
				// button's own label is not changed here.
				var_sLibelleTmp.setValeur(WDIndirection.get(var_sNomChampTmp.getString(), 4).getLibelle()
						.opPlus(labels[22]).opPlus(WDAPINum.numeriqueVersChaine(numDefaut, "")).opPlus(labels[21]));
				if (loop_flag != 0) {
					var_sLibelleTmp.setValeur(WDIndirection.get(var_sNomChampTmp.getString(), 4).getLibelle());
				}
			} else {
				var_sLibelleTmp.setValeur(WDIndirection.get(var_sNomChampTmp.getString(), 4).getLibelle());
			}
			// Each button is at least 80 pixels wide, otherwise text width plus 24. For example, a
			// text 100 pixels wide gives a 124-pixel button.
			WDIndirection.get(var_sNomChampTmp.getString(), 4).setLargeur(
					WDAPINum.max(new WDObjet[] { new WDEntier(80), WDAPIDiversSTD.texteLargeur(WDIndirection.get(var_sNomChampTmp.getString(), 4), var_sLibelleTmp.getString(), 0).opPlus(24) }).getInt());
			vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus(WDIndirection.get(var_sNomChampTmp.getString(), 4).getLargeur()));
			var_nCompteur.opInc();
			if (loop_flag != 0) {
				break;
			}
		}
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).setValeurRenvoyee(vWD_nNbBouton);
		// Adds a 12-pixel gap between neighbouring buttons. Three 80-pixel buttons give 240 + 2 ×
		// 12 = 264.
		vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus(vWD_nNbBouton.opMoins(1).opMult(12)));
	}

	public static void onStart() {
	}

	public static void onStop() {
	}

	/**
	 * Centres the button row in the current window width and places the buttons left to right with
	 * 12-pixel gaps.
	 */
	public static void positionButtons() {
		WDObjet var_nLargeurTmp = new WDEntier();
		WDObjet var_nCptBtn = new WDEntier();
		WDObjet var_sNomBtnTmp = new WDChaine();
		var_nLargeurTmp.setValeur(0);
		// Starting x is half the leftover width. For a 400-pixel window and a 264-pixel row it is
		// 68, which places buttons of 80 pixels at 68, 160 and 252.
		var_nLargeurTmp.setValeur(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).getLargeur()
				.opMoins(vWD_nLargeurBtn).opDiv(2));
		WDEntier loopEnd = new WDEntier(vWD_nNbBouton);
		var_nCptBtn.setValeur(1);
		while (var_nCptBtn.opInfEgal(loopEnd)) {
			var_sNomBtnTmp.setValeur(new WDChaine(labels[4]).opPlus(var_nCptBtn));
			WDIndirection.get(var_sNomBtnTmp.getString(), 4).setX(var_nLargeurTmp.getInt());
			var_nLargeurTmp.setValeur(var_nLargeurTmp.opPlus(WDIndirection.get(var_sNomBtnTmp.getString(), 4).getLargeur().opPlus(12)));
			var_nCptBtn.opInc();
			if (loopFlag != 0) {
				break;
			}
		}
	}

	/**
	 * Sizes the window around the message and places the icon-area controls, the message, the
	 * input and the extra buttons. It relies on vWD_nLargeurBtn, vWD_gsLibInfo and
	 * vWD_gsChampSaisie already being set.
	 */
	public static void layoutWindow(WDObjet texte) {
		int loop_flag = QuestionBoxProcedures.loopFlag;
		WDObjet var_nLrgMaxFen = new WDEntier();
		WDObjet var_nLrgMinFen = new WDEntier();
		WDObjet var_nLargeurTxt = new WDEntier();
		WDObjet var_nHauteurTxt = new WDEntier();
		WDObjet var_nLrgFen = new WDEntier();
		WDObjet var_nHauFen = new WDEntier();
		WDObjet var_nLargeurTitre = new WDEntier();
		WDObjet var_nHauteurChampSaisie = new WDEntier();
		WDObjet var_sLabel1 = new WDChaine();
		WDObjet var_sLabel2 = new WDChaine();
		WDObjet var_nXImage = new WDEntier();
		WDObjet var_nOffsetHauteur = new WDEntier();
		WDObjet var_nCompteur = new WDEntier();
		var_nLrgMaxFen.setValeur(800);
		var_nLrgMinFen.setValeur(0);
		var_nLargeurTxt.setValeur(0);
		var_nHauteurTxt.setValeur(0);
		var_nLrgFen.setValeur(0);
		var_nHauFen.setValeur(0);
		// The minimum width is the button row plus 100. It is then raised to title width plus 100
		// when that is larger, and finally to at least 200.
		var_nLrgMinFen.setValeur(vWD_nLargeurBtn.opPlus(100));
		if (WDAPIDivers.champExiste(vWD_gsLibTitre.getString()).getBoolean()) {
			// The title is measured in the title label when one exists. Otherwise it is measured
			// in the message label with 50 added.
			var_nLargeurTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibTitre, WDAppelContexte.getContexte().getObjetEnCours().getTitre().getString(), 0));
			if (loop_flag != 0) {
				int counter = WDObjet.guardCounter;
				counter++;
				WDObjet.guardCounter = counter;
				var_nLargeurTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, WDAppelContexte.getContexte().getObjetEnCours().getTitre().getString(), 0)
						.opPlus(50));
			}
		} else {
			var_nLargeurTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, WDAppelContexte.getContexte().getObjetEnCours().getTitre().getString(), 0).opPlus(50));
		}
		if (var_nLrgMinFen.opInf(var_nLargeurTitre.opPlus(100))) {
			var_nLrgMinFen.setValeur(var_nLargeurTitre.opPlus(100));
		}
		if (var_nLrgMinFen.opInf(200)) {
			var_nLrgMinFen.setValeur(200);
		}
		// Fills var_nLargeurTxt and var_nHauteurTxt with the message size that fitLabelSize
		// computes.
		fitLabelSize(var_nLargeurTxt, var_nHauteurTxt, texte);
		var_nHauteurChampSaisie.setValeur(0);
		if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
			var_nHauteurChampSaisie.setValeur(WDIndirection.get(vWD_gsChampSaisie.getString(), 4).getHauteur());
			// With an input control present, the text height drops by 20 and the text width grows
			// to at least the input's width.
			var_nHauteurTxt.setValeur(var_nHauteurTxt.opMoins(20));
			var_nLargeurTxt.setValeur(WDAPINum.max(new WDObjet[] { var_nLargeurTxt, WDIndirection.get(vWD_gsChampSaisie.getString(), 4).getLargeur() }));
		}
		// Text plus input plus 6 must be at least as tall as the labels[10] control. Otherwise the
		// text height is raised to make up the difference.
		if (var_nHauteurTxt.opPlus(var_nHauteurChampSaisie).opPlus(6).opInf(WDIndirection.get(labels[10], 4).getHauteur())) {
			var_nHauteurTxt.setValeur(WDIndirection.get(labels[10], 4).getHauteur().opMoins(var_nHauteurChampSaisie).opMoins(6));
		}
		// The new window width keeps the window's current margins around the message label: text
		// width + window width − label width. It is then clamped between the minimum width and
		// 800.
		var_nLrgFen.setValeur(var_nLargeurTxt.opPlus(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).getLargeur())
				.opMoins(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getLargeur()));
		if (var_nLrgFen.opInf(var_nLrgMinFen)) {
			var_nLrgFen.setValeur(var_nLrgMinFen);
		}
		if (var_nLrgFen.opSup(var_nLrgMaxFen)) {
			var_nLrgFen.setValeur(var_nLrgMaxFen);
		}
		// Height follows the same rule: window height plus text and input heights minus the
		// message label's current height, with 6 more when an input exists.
		var_nHauFen.setValeur(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).getHauteur().opPlus(var_nHauteurTxt)
				.opPlus(var_nHauteurChampSaisie).opMoins(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getHauteur()));
		if (var_nHauteurChampSaisie.opSup(0)) {
			var_nHauFen.setValeur(var_nHauFen.opPlus(6));
		}
		WDAPIFenetre.fenTaille(new WDChaine(""), var_nLrgFen.getInt(), var_nHauFen.getInt());
		WDIndirection.get(vWD_gsLibInfo.getString(), 4).setHauteur(var_nHauteurTxt.getInt());
		WDIndirection.get(vWD_gsLibInfo.getString(), 4).setValeur(texte);
		var_sLabel1.setValeur(labels[14]);
		if (WDAPIDivers.champExiste(labels[11]).getBoolean()) {
			var_sLabel1.setValeur(labels[11]);
		}
		var_sLabel2.setValeur(labels[8]);
		if (WDAPIDivers.champExiste(labels[13]).getBoolean()) {
			var_sLabel2.setValeur(labels[13]);
		}
		// The left gap is one third of the width left after the labels[10] control and the message
		// label. The message goes at twice that gap plus the width of var_sLabel1.
		var_nXImage.setValeur(
				(var_nLrgFen.opMoins(WDIndirection.get(labels[10], 4).getLargeur().opPlus(WDIndirection.get(vWD_gsLibInfo.getString(), 4)
						.getLargeur()))).opDiv(3));
		WDIndirection.get(var_sLabel1.getString(), 4).setX(var_nXImage.getInt());
		WDIndirection.get(var_sLabel2.getString(), 4).setX(var_nXImage.getInt());
		WDIndirection.get(labels[10], 4).setX(var_nXImage.getInt());
		WDIndirection.get(labels[12], 4).setX(var_nXImage.getInt());
		WDIndirection.get(vWD_gsLibInfo.getString(), 4).setX(
				new WDEntier(2).opMult(var_nXImage).opPlus(WDIndirection.get(var_sLabel1.getString(), 4).getLargeur())
						.getInt());
		if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
			WDIndirection.get(vWD_gsChampSaisie.getString(), 4).setX(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getX().getInt());
			// The input sits under the message text, 6 pixels up from its bottom edge.
			WDIndirection.get(vWD_gsChampSaisie.getString(), 4).setY(
					WDIndirection.get(vWD_gsLibInfo.getString(), 4).getY().opPlus(var_nHauteurTxt).opMoins(6).getInt());
		}
		// Centres the side controls vertically against the text by half the height difference,
		// never moving them up (negative offsets become 0).
		var_nOffsetHauteur.setValeur(var_nHauteurTxt.opMoins(WDIndirection.get(var_sLabel1.getString(), 4).getHauteur()).opDiv(2));
		if (var_nOffsetHauteur.opInf(0)) {
			var_nOffsetHauteur.setValeur(0);
		}
		WDIndirection.get(var_sLabel1.getString(), 4).setY(WDIndirection.get(var_sLabel1.getString(), 4).getY().opPlus(var_nOffsetHauteur).getInt());
		WDIndirection.get(var_sLabel2.getString(), 4).setY(WDIndirection.get(var_sLabel2.getString(), 4).getY().opPlus(var_nOffsetHauteur).getInt());
		WDIndirection.get(labels[10], 4).setY(WDIndirection.get(labels[10], 4).getY().opPlus(var_nOffsetHauteur).getInt());
		WDIndirection.get(labels[12], 4).setY(WDIndirection.get(labels[12], 4).getY().opPlus(var_nOffsetHauteur).getInt());
		WDEntier loopEnd = new WDEntier(vWD_nNbBouton);
		// Buttons from 2 upward are aligned to the y of the labels[9] control, so cloned buttons
		// share one row.
		var_nCompteur.setValeur(2);
		while (var_nCompteur.opInfEgal(loopEnd)) {
			WDIndirection.get(new WDChaine(labels[4]).opPlus(var_nCompteur).getString(), 4).setY(
					WDIndirection.get(labels[9], 4).getY().getInt());
			var_nCompteur.opInc();
			if (loop_flag != 0) {
				break;
			}
		}
	}

	/**
	 * Closes the window stored by showQuestionBox, returning valeur to the caller.
	 */
	public static void closeWindow(WDObjet valeur) {
		WDAPIFenetre.ferme(vWD_gsNomFenetreQuestionBox, valeur);
	}

	/**
	 * Hides all four optional controls named from the window name plus a suffix, then shows at
	 * most one. A zero flags value shows the var_sChampTouche3 control filled with valeur;
	 * otherwise the bit tests choose. For example, 64 fails the 32 test (64 / 32 = 2 is even) and
	 * shows the labels[15] control, while 96 passes 32 (quotient 3) but fails 16 (quotient 6) and
	 * shows the labels[16] control.
	 */
	public static void setupFields(WDObjet flags, WDObjet valeur) {
		WDObjet var_sChampTouche1 = new WDChaine();
		WDObjet var_sChampTouche3 = new WDChaine();
		var_sChampTouche1.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(labels[20]));
		if (WDAPIDivers.champExiste(vWD_gsNomFenetreQuestionBox.opPlus(labels[19]).getString()).getBoolean()) {
			var_sChampTouche1.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(labels[19]));
		}
		var_sChampTouche3.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(labels[18]));
		if (WDAPIDivers.champExiste(vWD_gsNomFenetreQuestionBox.opPlus(labels[17]).getString()).getBoolean()) {
			var_sChampTouche3.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(labels[17]));
		}
		WDIndirection.get(var_sChampTouche1.getString(), 4).setVisible(false);
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(labels[16]).getString(), 4).setVisible(false);
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(labels[15]).getString(), 4).setVisible(false);
		WDIndirection.get(var_sChampTouche3.getString(), 4).setVisible(false);
		if (flags.opDiff(0)) {
			if (isDivisibleBy(flags, new WDEntier(32)).getBoolean() && isDivisibleBy(flags, new WDEntier(16)).getBoolean()) {
				WDIndirection.get(var_sChampTouche1.getString(), 4).setVisible(true);
			} else {
				if (isDivisibleBy(flags, new WDEntier(32)).getBoolean()) {
					WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(labels[16]).getString(), 4).setVisible(true);
				} else {
					if (isDivisibleBy(flags, new WDEntier(64)).getBoolean()) {
						WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(labels[15]).getString(), 4).setVisible(true);
					}
				}
			}
		} else {
			WDIndirection.get(var_sChampTouche3.getString(), 4).setValeur(valeur);
			WDIndirection.get(var_sChampTouche3.getString(), 4).setVisible(true);
		}
	}

	/**
	 * Computes a good width and height for the message and writes them into the largeur and
	 * hauteur out-parameters. The message label's own size is restored before returning.
	 */
	public static void fitLabelSize(WDObjet largeur, WDObjet hauteur, WDObjet texte) {
		int loop_flag = QuestionBoxProcedures.loopFlag;
		WDObjet var_nOldLargeur = new WDEntier();
		WDObjet var_nOldHauteur = new WDEntier();
		WDObjet var_nSizePreferredLargeur = new WDEntier();
		WDObjet var_nSizePreferredHauteur = new WDEntier();
		WDObjet var_rProportionLabel = new WDReel();
		WDObjet var_nNbLigne = new WDEntier();
		var_nOldLargeur.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getLargeur());
		var_nOldHauteur.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getHauteur());
		// Widening the label to 1000 lets the first measurement take the text at its widest. Both
		// measurements then get padding: 40 on width and 20 on height.
		WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(1000);
		var_nSizePreferredLargeur.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, texte.getString(), 1).opPlus(40));
		var_nSizePreferredHauteur.setValeur(WDAPIDiversSTD.texteHauteur(vWD_gsLibInfo, texte.getString(), 1).opPlus(20));
		largeur.setValeur(var_nSizePreferredLargeur);
		hauteur.setValeur(var_nSizePreferredHauteur);
		var_rProportionLabel.setValeur(largeur.opDiv(hauteur));
		var_nNbLigne.setValeur(0);
		// Narrow the label until its width/height ratio drops below 1.4 (at most 10 tries)
		while (var_rProportionLabel.opSup(2) && var_nNbLigne.opInf(10)) {
			if (largeur.opSup(100)) {
				WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(largeur.opMoins(100).getInt());
				if (loop_flag != 0) {
					WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(largeur.opMoins(50).getInt());
				}
			} else {
				WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(largeur.opMoins(50).getInt());
			}
			var_nSizePreferredLargeur.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, texte.getString(), 1).opPlus(40));
			var_nSizePreferredHauteur.setValeur(WDAPIDiversSTD.texteHauteur(vWD_gsLibInfo, texte.getString(), 1).opPlus(20));
			var_rProportionLabel.setValeur(var_nSizePreferredLargeur.opDiv(var_nSizePreferredHauteur));
			// When it stops here, the out-parameters keep the previous accepted size, not the
			// measurement that triggered the stop. An unchanged width also stops the loop, since
			// further narrowing had no effect.
			if (var_rProportionLabel.opInf(1.4) || largeur.opEgal(var_nSizePreferredLargeur)) {
				break;
			}
			largeur.setValeur(var_nSizePreferredLargeur);
			hauteur.setValeur(var_nSizePreferredHauteur);
			var_nNbLigne.opInc();
			if (loop_flag != 0) {
				break;
			}
		}
		WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(var_nOldLargeur.getInt());
		WDIndirection.get(vWD_gsLibInfo.getString(), 4).setHauteur(var_nOldHauteur.getInt());
		// Counts up loopFlag whenever WDObjet.guardCounter is nonzero, which layoutWindow
		// increments.
		if (WDObjet.guardCounter != 0) {
			loop_flag++;
			QuestionBoxProcedures.loopFlag = loop_flag;
		}
	}

	// True when the value equals the bit, or when the quotient value / bit is odd
	public static WDObjet isDivisibleBy(WDObjet diviseur, WDObjet diviseur2) {
		WDObjet var_nDivision = new WDEntier();
		if (diviseur.opEgal(diviseur2)) {
			return new WDBooleen(true);
		}
		// The quotient is stored in an integer variable before its parity is tested.
		var_nDivision.setValeur(diviseur.opDiv(diviseur2));
		return WDAPIDiversSTD.estImpair(var_nDivision);
	}

	private static char[] toChars(String str) {
		char[] array = str.toCharArray();
		if (array.length < 2) {
			array[0] = (char) (array[0] ^ 104);
		}
		return array;
	}

	// XOR-decodes the characters with a key cycling over five values
	private static String decode(char[] array) {
		int loop_1_end = array.length;
		char[] chars = array;
		for (int var_i = 0; (loop_1_end = loop_1_end) > var_i; var_i++) {
			chars[var_i] = (char) (chars[var_i] ^ ((var_i % 5 == 0) ? 81 : ((var_i % 5 == 1) ? 20 : ((var_i % 5 == 2) ? 71 : ((var_i % 5 == 3) ? 19 : 104)))));
		}
		// Interning returns the pooled instance, so equal table entries share one String.
		return (new String(chars)).intern();
	}
}
