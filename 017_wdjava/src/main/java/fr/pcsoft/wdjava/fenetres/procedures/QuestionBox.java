/*
 * Lays out and shows a question dialog. It names the window, copies the title into the existing
 * title labels, picks the message label, and finds the entry field by enumerating the window's
 * controls. It then sizes and places the buttons and the window. showQuestionBox runs
 * layoutButtons, updateButtonVisibility, layoutWindow and positionButtons in that order because
 * they share the public static fields: button count and total button width are filled first, then
 * read to size the window, whose new width then centers the buttons. controlFlag, read at the
 * start of most methods, makes their loops stop after the first pass when nonzero; fitTextSize may
 * raise it.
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

public class QuestionBox
{
	/**
	 * Total width of all buttons plus a 12-unit gap between each pair, summed by layoutButtons and
	 * read by layoutWindow for the minimum window width and by positionButtons for centering.
	 */
	public static WDObjet vWD_nLargeurBtn = new WDEntier();
	/**
	 * Button count derived by layoutButtons from the separators in the button list; the loops in
	 * layoutButtons, positionButtons and layoutWindow all run up to it.
	 */
	public static WDObjet vWD_nNbBouton = new WDEntier();
	/**
	 * Window name used as the indirection target for window-level reads and writes, and as the
	 * prefix of the cancel-button names in updateButtonVisibility.
	 */
	public static WDObjet vWD_gsNomFenetreQuestionBox = new WDChaine();
	/**
	 * Name of the title label; showQuestionBox leaves in it the last of its three candidates that
	 * exists, and layoutWindow measures the title with it.
	 */
	public static WDObjet vWD_gsLibTitre = new WDChaine();
	/**
	 * Entry-field name found by the control scan in showQuestionBox; showQuestionBox does not
	 * reset it, so a value from an earlier call persists unless resetDefaults runs.
	 */
	public static WDObjet vWD_gsChampSaisie = new WDChaine();
	/**
	 * Message-label name chosen among three candidates; layoutWindow and fitTextSize read and
	 * resize this control.
	 */
	public static WDObjet vWD_gsLibInfo = new WDChaine();
	/**
	 * When nonzero, loops here exit after their first pass and some alternate measurements are
	 * taken; fitTextSize increments it when WDObjet.a_2 is nonzero.
	 */
	public static int controlFlag;
	/**
	 * Control names and name prefixes looked up by index throughout the class, each built at class
	 * load through toXorChars and xorDecode.
	 */
	private static String[] strings = {xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars(""))};
static {
    	// Runs at class load so the shared fields hold their starting values before any method
    	// reads them.
    	resetDefaults();
	}
	
	/**
	 * Restores the shared fields to zero button width, one button and the default control names.
	 * showQuestionBox re-sets the window, title and message names itself, but not the entry-field
	 * name.
	 */
	public static void resetDefaults()
	{
		vWD_nLargeurBtn.setValeur(0);
		vWD_nNbBouton.setValeur(1);
		vWD_gsNomFenetreQuestionBox.setValeur(strings[11]);
		vWD_gsLibTitre.setValeur(strings[4]);
		vWD_gsChampSaisie.setValeur(strings[5]);
		vWD_gsLibInfo.setValeur(strings[9]);
	}

	public static void showQuestionBox(
			WDObjet pWDParamchaNomFenetreQuestionBox,
			WDObjet pWDParamchaTitre,
			WDObjet pWDParamchaMessage,
			WDObjet pWDParamchaListeBouton,
			WDObjet pWDParamnValeurRetour,
			WDObjet pWDParamnIndiceBtnPardefaut,
			WDObjet pWDParamnStyle,
			WDObjet pWDParamchaBtnAnnuler,
			WDObjet pWDParamnIndexBtnAnnuler)
	{
		// Snapshot of controlFlag; a nonzero value ends the control scan after the first control
		// and makes the entry-field focus fall through to the default button.
		int result=controlFlag;
		WDObjet vWD_nI = new WDEntier();
		WDObjet vWD_gsLibChpSaisie = new WDChaine();
		vWD_gsNomFenetreQuestionBox.setValeur(pWDParamchaNomFenetreQuestionBox);
		// Indirection kind 0x01 is used with the window name and kind 0x04 with control names,
		// throughout the class.
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 0x01).setTitre(pWDParamchaTitre.getString());
		// Start from the default title label. Each later candidate that exists also receives the
		// title and replaces the stored name, so strings[6] wins over strings[10], which wins over
		// strings[4].
		vWD_gsLibTitre.setValeur(strings[4]);
		if (WDAPIDivers.champExiste(vWD_gsLibTitre.getString()).getBoolean()) {
		    WDIndirection.get(vWD_gsLibTitre.getString(), 0x04).setValeur(pWDParamchaTitre);
		}
		if (WDAPIDivers.champExiste(strings[10]).getBoolean()) {
		    vWD_gsLibTitre.setValeur(strings[10]);
		    WDIndirection.get(vWD_gsLibTitre.getString(), 0x04).setValeur(pWDParamchaTitre);
		}
		if (WDAPIDivers.champExiste(strings[6]).getBoolean()) {
		    vWD_gsLibTitre.setValeur(strings[6]);
		    WDIndirection.get(vWD_gsLibTitre.getString(), 0x04).setValeur(pWDParamchaTitre);
		}
		// Same priority for the message label: strings[7] over strings[8] over strings[9]. Only
		// the name is chosen here; layoutWindow sets the text.
		vWD_gsLibInfo.setValeur(strings[9]);
		if (WDAPIDivers.champExiste(strings[8]).getBoolean()) {
		    vWD_gsLibInfo.setValeur(strings[8]);
		}
		if (WDAPIDivers.champExiste(strings[7]).getBoolean()) {
		vWD_gsLibInfo.setValeur(strings[7]);
		}
		// Enumeration starts at index 1 and the loop runs until enumereChamp yields an empty name.
		vWD_nI.setValeur(0x01);
		vWD_gsLibChpSaisie.setValeur(WDAPIDivers.enumereChamp(vWD_gsNomFenetreQuestionBox, vWD_nI.getInt()));
		while (vWD_gsLibChpSaisie.opDiff("")) {
				// With controlFlag zero, the first control whose name starts with strings[5]
				// becomes the entry field and the scan stops. Otherwise only the first control is
				// tested before the check below breaks out.
				if (vWD_gsLibChpSaisie.opCommencePar(strings[5])) {
					vWD_gsChampSaisie.setValeur(vWD_gsLibChpSaisie);
					if (result == 0x00) {
					    break;
					}
				}
				vWD_nI.opInc();
				vWD_gsLibChpSaisie.setValeur(WDAPIDivers.enumereChamp(vWD_gsNomFenetreQuestionBox, vWD_nI.getInt()));
		    if (result != 0x00) {
                break;
            }
		}
		// Order matters: layoutButtons sets the count and total width, layoutWindow uses that
		// width for the minimum size and resizes, and positionButtons centers against the resized
		// width.
		layoutButtons(pWDParamchaListeBouton, pWDParamnIndiceBtnPardefaut, pWDParamnIndexBtnAnnuler);
	    updateButtonVisibility(pWDParamnStyle, pWDParamchaBtnAnnuler);
		layoutWindow(pWDParamchaMessage);
		positionButtons();
		// Overwrites the button count that layoutButtons stored as the window's returned value
		// with the caller's default value.
		WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 0x01).setValeurRenvoyee(pWDParamnValeurRetour);
		// An existing entry field takes focus and, with controlFlag zero, ends the method there.
		// Otherwise focus moves on to the default button named strings[0] plus its index, for
		// example index 2 gives strings[0] followed by 2.
		if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
				WDAPIDivers.ecranPremier(vWD_gsChampSaisie);
				if (result == 0x00) {
					return;
				}
		}
		WDAPIDivers.ecranPremier(new WDChaine(strings[0]).opPlus(pWDParamnIndiceBtnPardefaut));
	}
	
	
	/**
	 * Splits the list into captions, creates missing buttons, sets tab order, caption and width
	 * for each, and sums the widths into vWD_nLargeurBtn. Example: widths 80, 100 and 80 plus two
	 * 12-unit gaps give 284.
	 */
	public static void layoutButtons(WDObjet pWDParamchaListeBouton,WDObjet pWDParamnIndiceBtnPardefaut,WDObjet pWDParamnIndexBtnAnnuler)
	{
			int result = controlFlag;
			WDObjet vWD_nLargBtn = new WDChaine();
			WDObjet vWD_nStep = new WDEntier();
			WDObjet vWD_nI = new WDEntier();
			WDObjet vWD_gsLibBouton = new WDChaine();
			WDObjet vWD_gsChampBouton = new WDChaine();
			WDObjet vWD_gsLibIndiceChamp = new WDChaine();
			vWD_nLargeurBtn.setValeur(0x00);
			// The separator is the character with code 8; a list without it yields exactly one
			// button.
			vWD_nLargBtn.setValeur(WDAPIChaine.caract(8));
			vWD_nStep.setValeur(0x01);
			// Count is separators plus one, divided by the step of 1: two separators give 3
			// buttons.
			vWD_nNbBouton.setValeur(WDAPIChaine.chaineOccurrence(pWDParamchaListeBouton, vWD_nLargBtn).opPlus(0x01).opDiv(vWD_nStep));
			// When a cancel index is given but no default index, button 1 becomes the default so
			// the cancel hint below has a target.
			if (pWDParamnIndexBtnAnnuler.opSup(0x00) && pWDParamnIndiceBtnPardefaut.opInfEgal(0x00)) {
				pWDParamnIndiceBtnPardefaut.setValeur(0x01);
			}
			// The bound is copied once, so the loop runs a fixed number of times.
			WDEntier bvWD_nNbBouton = new WDEntier(vWD_nNbBouton);
			vWD_nI.setValeur(0x01);
			while (vWD_nI.opInfEgal(bvWD_nNbBouton)) {
				// The segment position is 1 + (i − 1) × step, which is i with step 1, so button i
				// gets the i-th caption.
				vWD_gsLibBouton.setValeur(WDAPIChaine.extraitChaine(pWDParamchaListeBouton, new WDEntier(0x01).opPlus(vWD_nI.opMoins(0x01).opMult(vWD_nStep)).getInt(), vWD_nLargBtn));
				vWD_gsChampBouton.setValeur(new WDChaine(strings[0]).opPlus(vWD_nI));
				// Button 1 must already exist. Later buttons are cloned from strings[2] only when
				// missing, so a second call reuses earlier clones.
				if (vWD_nI.opSup(0x01)) {
					if (WDAPIDivers.champExiste(vWD_gsChampBouton.getString()).getBoolean() == false) {
						WDAPIDivers.champClone(new WDChaine(strings[2]), vWD_gsChampBouton.getString());
					}
				}
				WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).setNumTab(vWD_nI.getInt());
				WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).setLibelle(vWD_gsLibBouton.getString());
				// For the default button, the measured text is its caption with strings[1], the
				// cancel index and strings[3] appended, so its width leaves room for that text
				// while the caption itself is unchanged. With controlFlag nonzero, the plain
				// caption is measured.
				if (pWDParamnIndexBtnAnnuler.opSup(0x00) && vWD_nI.opEgal(pWDParamnIndiceBtnPardefaut)) {
					vWD_gsLibIndiceChamp.setValeur(WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).getLibelle().opPlus(strings[1]).opPlus(WDAPINum.numeriqueVersChaine(pWDParamnIndexBtnAnnuler, "")).opPlus(strings[3]));
					if (result != 0x00) {
						vWD_gsLibIndiceChamp.setValeur(WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).getLibelle());
					}
				}
				else {
					vWD_gsLibIndiceChamp.setValeur(WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).getLibelle());
				}
				// Width is max(80, text width + 24): a text of 70 gives 94, and a text of 40 gives
				// 80.
				WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).setLargeur(WDAPINum.max(new WDObjet[] {new WDEntier(0x50), WDAPIDiversSTD.texteLargeur(WDIndirection.get(vWD_gsChampBouton.getString(), 0x04), vWD_gsLibIndiceChamp.getString(), 0x00).opPlus(0x18)}).getInt());
				vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus(WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).getLargeur()));
				vWD_nI.opInc();
				if (result != 0x00) {
					break;
				}
			}
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 0x01).setValeurRenvoyee(vWD_nNbBouton);
			// Adds one 12-unit gap per adjacent pair, which is count − 1 gaps: 3 buttons add 24.
			vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus(vWD_nNbBouton.opMoins(0x01).opMult(0x0C)));
	}
	
	public static void onBeforeShow()
	{
	        // vide
	}

        
	public static void onAfterShow()
	{
            // vide
	}
	
	/**
	 * Centers the button row: the first x is (window width − total width) / 2, and each next x
	 * adds the previous width plus 12. Example: window 400, total 284 and widths 80, 100, 80 give
	 * x positions 58, 150 and 262, leaving 58 on the right.
	 */
	public static void positionButtons()
	{
			int result = controlFlag;
			WDObjet vWD_nPos = new WDEntier();
			WDObjet vWD_nI = new WDEntier();
			WDObjet vWD_gsChampBouton = new WDChaine();
			vWD_nPos.setValeur(0x00);
			vWD_nPos.setValeur(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 0x01).getLargeur().opMoins(vWD_nLargeurBtn).opDiv(0x02));
			WDEntier bvWD_nNbBouton = new WDEntier(vWD_nNbBouton);
			vWD_nI.setValeur(0x01);
			while (vWD_nI.opInfEgal(bvWD_nNbBouton)) {
				vWD_gsChampBouton.setValeur(new WDChaine(strings[0]).opPlus(vWD_nI));
				WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).setX(vWD_nPos.getInt());
				vWD_nPos.setValeur(vWD_nPos.opPlus(WDIndirection.get(vWD_gsChampBouton.getString(), 0x04).getLargeur().opPlus(0x0C)));
				vWD_nI.opInc();
				if (result != 0x00) {
					break;
				}
			}
	}
	
	/**
	 * Derives the minimum width from the buttons and the title, sizes the message from
	 * fitTextSize, and clamps the window width to at most 800. It resizes the window, then places
	 * the icon-side controls, the message label and the entry field, and aligns extra buttons
	 * vertically.
	 */
	public static void layoutWindow(WDObjet pWDParamchaMessage)
	{
			int result = controlFlag;
			WDObjet vWD_nMaxLarg = new WDEntier();
			WDObjet vWD_nMinLarg = new WDEntier();
			WDObjet vWD_nInfoLarg = new WDEntier();
			WDObjet vWD_nInfoHaut = new WDEntier();
			WDObjet vWD_nLargFen = new WDEntier();
			WDObjet vWD_nHautFen = new WDEntier();
			WDObjet vWD_nLargTitre = new WDEntier();
			WDObjet vWD_nHautChp = new WDEntier();
			WDObjet vWD_gsChampGauche = new WDChaine();
			WDObjet vWD_gsLibChpSaisie = new WDChaine();
			WDObjet vWD_nXPos = new WDEntier();
			WDObjet vWD_nYPos = new WDEntier();
			WDObjet vWD_nI = new WDEntier();
			vWD_nMaxLarg.setValeur(0x320);
			vWD_nMinLarg.setValeur(0x00);
			vWD_nInfoLarg.setValeur(0x00);
			vWD_nInfoHaut.setValeur(0x00);
			vWD_nLargFen.setValeur(0x00);
			vWD_nHautFen.setValeur(0x00);
			// The starting minimum is the button row plus 100, for example 284 + 100 = 384.
			vWD_nMinLarg.setValeur(vWD_nLargeurBtn.opPlus(0x64));
			if (WDAPIDivers.champExiste(vWD_gsLibTitre.getString()).getBoolean()) {
				// Measured with the title label's font when it exists. Otherwise, or when
				// controlFlag is nonzero, the title is measured with the message label's font plus
				// 50, and WDObjet.a_2 is incremented for fitTextSize to check.
				vWD_nLargTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibTitre, WDAppelContexte.getContexte().getObjetEnCours().getTitre().getString(), 0x00));
				if (result != 0x00) {
				WDObjet.a_2++;
				vWD_nLargTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, WDAppelContexte.getContexte().getObjetEnCours().getTitre().getString(), 0x00).opPlus(0x32));
				}
			}
			else {
				vWD_nLargTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, WDAppelContexte.getContexte().getObjetEnCours().getTitre().getString(), 0x00).opPlus(0x32));
			}
			// The minimum becomes at least title + 100, then at least 200: a title of 150 leaves
			// 384 unchanged.
			if (vWD_nMinLarg.opInf(vWD_nLargTitre.opPlus(0x64))) {
				vWD_nMinLarg.setValeur(vWD_nLargTitre.opPlus(0x64));
			}
			if (vWD_nMinLarg.opInf(0xC8)) {
				vWD_nMinLarg.setValeur(0xC8);
			}
			// fitTextSize writes the message width and height into these two locals through their
			// references.
			fitTextSize(vWD_nInfoLarg, vWD_nInfoHaut, pWDParamchaMessage);
			vWD_nHautChp.setValeur(0x00);
			// An entry field's height is counted separately and the message height shrinks by 20.
			// The message width is at least the field's width.
			if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
				vWD_nHautChp.setValeur(WDIndirection.get(vWD_gsChampSaisie.getString(), 0x04).getHauteur());
				vWD_nInfoHaut.setValeur(vWD_nInfoHaut.opMoins(0x14));
				vWD_nInfoLarg.setValeur(WDAPINum.max(new WDObjet[] {vWD_nInfoLarg, WDIndirection.get(vWD_gsChampSaisie.getString(), 0x04).getLargeur()}));
			}
			// The strings[19] control's height is a floor: for a height of 48 with no field, the
			// message height rises to at least 42.
			if (vWD_nInfoHaut.opPlus(vWD_nHautChp).opPlus(0x06).opInf(WDIndirection.get(strings[19], 0x04).getHauteur())) {
				vWD_nInfoHaut.setValeur(WDIndirection.get(strings[19], 0x04).getHauteur().opMoins(vWD_nHautChp).opMoins(0x06));
			}
			// Keeps the margins around the label: message width + current window width − current
			// label width, for example 300 + 400 − 250 = 450, clamped to the minimum and to 800.
			vWD_nLargFen.setValeur(vWD_nInfoLarg.opPlus(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 0x01).getLargeur()).opMoins(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getLargeur()));
			if (vWD_nLargFen.opInf(vWD_nMinLarg)) {
				vWD_nLargFen.setValeur(vWD_nMinLarg);
			}
			if (vWD_nLargFen.opSup(vWD_nMaxLarg)) {
				vWD_nLargFen.setValeur(vWD_nMaxLarg);
			}
			// Height follows the same rule with heights, plus 6 more when an entry field is
			// present.
			vWD_nHautFen.setValeur(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 0x01).getHauteur().opPlus(vWD_nInfoHaut).opPlus(vWD_nHautChp).opMoins(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getHauteur()));
			if (vWD_nHautChp.opSup(0x00)) {
				vWD_nHautFen.setValeur(vWD_nHautFen.opPlus(0x06));
			}
			WDAPIFenetre.fenTaille(new WDChaine(""), vWD_nLargFen.getInt(), vWD_nHautFen.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setHauteur(vWD_nInfoHaut.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setValeur(pWDParamchaMessage);
			// The left control and the entry label each default to one name and switch to an
			// alternative when that exists.
			vWD_gsChampGauche.setValeur(strings[22]);
			if (WDAPIDivers.champExiste(strings[18]).getBoolean()) {
				vWD_gsChampGauche.setValeur(strings[18]);
			}
			vWD_gsLibChpSaisie.setValeur(strings[21]);
			if (WDAPIDivers.champExiste(strings[23]).getBoolean()) {
				vWD_gsLibChpSaisie.setValeur(strings[23]);
			}
			// Spare width is split in three: (window width − (icon width + label width)) / 3, so
			// 450, 48 and 250 give 50. The label then sits at 2 × 50 + left-control width.
			vWD_nXPos.setValeur(vWD_nLargFen.opMoins(WDIndirection.get(strings[19], 0x04).getLargeur().opPlus(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getLargeur())).opDiv(0x03));
			WDIndirection.get(vWD_gsChampGauche.getString(), 0x04).setX(vWD_nXPos.getInt());
			WDIndirection.get(vWD_gsLibChpSaisie.getString(), 0x04).setX(vWD_nXPos.getInt());
			WDIndirection.get(strings[19], 0x04).setX(vWD_nXPos.getInt());
			WDIndirection.get(strings[24], 0x04).setX(vWD_nXPos.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setX(new WDEntier(0x02).opMult(vWD_nXPos).opPlus(WDIndirection.get(vWD_gsChampGauche.getString(), 0x04).getLargeur()).getInt());
			if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
				// The entry field aligns under the message: same x, with y at label y + message
				// height − 6.
				WDIndirection.get(vWD_gsChampSaisie.getString(), 0x04).setX(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getX().getInt());
				WDIndirection.get(vWD_gsChampSaisie.getString(), 0x04).setY(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getY().opPlus(vWD_nInfoHaut).opMoins(0x06).getInt());
			}
			// Centers the left control against the message height, never negative. The offset is
			// added to each control's current y, not set absolutely.
			vWD_nYPos.setValeur(vWD_nInfoHaut.opMoins(WDIndirection.get(vWD_gsChampGauche.getString(), 0x04).getHauteur()).opDiv(0x02));
			if (vWD_nYPos.opInf(0x00)) {
				vWD_nYPos.setValeur(0x00);
			}
			WDIndirection.get(vWD_gsChampGauche.getString(), 0x04).setY(WDIndirection.get(vWD_gsChampGauche.getString(), 0x04).getY().opPlus(vWD_nYPos).getInt());
			WDIndirection.get(vWD_gsLibChpSaisie.getString(), 0x04).setY(WDIndirection.get(vWD_gsLibChpSaisie.getString(), 0x04).getY().opPlus(vWD_nYPos).getInt());
			WDIndirection.get(strings[19], 0x04).setY(WDIndirection.get(strings[19], 0x04).getY().opPlus(vWD_nYPos).getInt());
			WDIndirection.get(strings[24], 0x04).setY(WDIndirection.get(strings[24], 0x04).getY().opPlus(vWD_nYPos).getInt());
			WDEntier bvWD_nNbBouton = new WDEntier(vWD_nNbBouton);
			// Buttons from 2 onward take the y of the strings[20] control; button 1 keeps its own.
			vWD_nI.setValeur(0x02);
			while (vWD_nI.opInfEgal(bvWD_nNbBouton)) {
				WDIndirection.get(new WDChaine(strings[0]).opPlus(vWD_nI).getString(), 0x04).setY(WDIndirection.get(strings[20], 0x04).getY().getInt());
				vWD_nI.opInc();
				if (result != 0x00) {
					break;
				}
			}
	}
	
	public static void closeWindow(WDObjet pWDParamnValeurRetour)
	{
		WDAPIFenetre.ferme(vWD_gsNomFenetreQuestionBox, pWDParamnValeurRetour);
	}
	
	/**
	 * Prefers the alternative cancel-button names when those controls exist, then hides all four
	 * candidates and shows at most one. A nonzero style is tested in priority order: style 32
	 * shows the strings[17] control, style 64 the strings[15] one, and no match leaves all hidden.
	 * Style 0 shows the other button with the given caption.
	 */
	public static void updateButtonVisibility(WDObjet pWDParamnStyle,WDObjet pWDParamchaBtnAnnuler)
	{
			WDObjet vWD_gsBtnAnnuler = new WDChaine();
			WDObjet vWD_gsBtnPasAnnuler = new WDChaine();
			vWD_gsBtnAnnuler.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(strings[13]));
			if (WDAPIDivers.champExiste(vWD_gsNomFenetreQuestionBox.opPlus(strings[16]).getString()).getBoolean()) {
				vWD_gsBtnAnnuler.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(strings[16]));
			}
			vWD_gsBtnPasAnnuler.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(strings[14]));
			if (WDAPIDivers.champExiste(vWD_gsNomFenetreQuestionBox.opPlus(strings[12]).getString()).getBoolean()) {
				vWD_gsBtnPasAnnuler.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(strings[12]));
			}
			WDIndirection.get(vWD_gsBtnAnnuler.getString(), 0x04).setVisible(false);
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(strings[17]).getString(), 0x04).setVisible(false);
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(strings[15]).getString(), 0x04).setVisible(false);
			WDIndirection.get(vWD_gsBtnPasAnnuler.getString(), 0x04).setVisible(false);
			if (pWDParamnStyle.opDiff(0x00)) {
			
			    if (isQuotientOdd(pWDParamnStyle, new WDEntier(0x20)).getBoolean() && isQuotientOdd(pWDParamnStyle, new WDEntier(0x10)).getBoolean()) {
					WDIndirection.get(vWD_gsBtnAnnuler.getString(), 0x04).setVisible(true);
					return;
			    }
			    if (isQuotientOdd(pWDParamnStyle, new WDEntier(0x20)).getBoolean()) {
			    		WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(strings[17]).getString(), 0x04).setVisible(true);
			    		return;
			    }
			    if (isQuotientOdd(pWDParamnStyle, new WDEntier(0x40)).getBoolean()) {
			    	WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(strings[15]).getString(), 0x04).setVisible(true);
			    	return;
			    }
			}
			else {
					WDIndirection.get(vWD_gsBtnPasAnnuler.getString(), 0x04).setValeur(pWDParamchaBtnAnnuler);
					WDIndirection.get(vWD_gsBtnPasAnnuler.getString(), 0x04).setVisible(true);
			}
	}
	
	/**
	 * Measures the message in a 1000-wide label, then narrows it while width/height > 2, for at
	 * most 10 rounds: by 100 when wider than 100, otherwise by 50. Results go to the two out
	 * parameters with 40 and 20 padding.
	 */
	public static void fitTextSize(WDObjet pWDParamnLargeur,WDObjet pWDParamnHauteur,WDObjet pWDParamchaMessage)
	{
			int result = controlFlag;
			WDObjet vWD_nAncienLargeur = new WDEntier();
			WDObjet vWD_nAncienHauteur = new WDEntier();
			WDObjet vWD_nLargeur = new WDEntier();
			WDObjet vWD_nHauteur = new WDEntier();
			WDObjet vWD_nRatio = new WDReel();
			WDObjet vWD_nCompteur = new WDEntier();
			vWD_nAncienLargeur.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getLargeur());
			vWD_nAncienHauteur.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).getHauteur());
			// Widening first lets the first measurement find the unwrapped text width.
			WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setLargeur(0x3E8);
			vWD_nLargeur.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, pWDParamchaMessage.getString(), 0x01).opPlus(0x28));
			vWD_nHauteur.setValeur(WDAPIDiversSTD.texteHauteur(vWD_gsLibInfo, pWDParamchaMessage.getString(), 0x01).opPlus(0x14));
			pWDParamnLargeur.setValeur(vWD_nLargeur);
			pWDParamnHauteur.setValeur(vWD_nHauteur);
			vWD_nRatio.setValeur(pWDParamnLargeur.opDiv(pWDParamnHauteur));
			vWD_nCompteur.setValeur(0x00);
			// Narrow the text box until the width/height ratio is acceptable
			while (vWD_nRatio.opSup(0x02) && vWD_nCompteur.opInf(0x0A)) {
				if (pWDParamnLargeur.opSup(0x64)) {
					WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setLargeur(pWDParamnLargeur.opMoins(0x64).getInt());
					if (result != 0x00) {
						WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setLargeur(pWDParamnLargeur.opMoins(0x32).getInt());
					}
				}
				else {
					WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setLargeur(pWDParamnLargeur.opMoins(0x32).getInt());
				}
				vWD_nLargeur.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, pWDParamchaMessage.getString(), 0x01).opPlus(0x28));
				vWD_nHauteur.setValeur(WDAPIDiversSTD.texteHauteur(vWD_gsLibInfo, pWDParamchaMessage.getString(), 0x01).opPlus(0x14));
				vWD_nRatio.setValeur(vWD_nLargeur.opDiv(vWD_nHauteur));
				// Stops when the new ratio drops below 1.4 or the width no longer changes. The
				// break comes before the assignment, so the out parameters keep the previous
				// round's size.
				if (vWD_nRatio.opInf(1.4) || pWDParamnLargeur.opEgal(vWD_nLargeur)) {
					break;
				}
				pWDParamnLargeur.setValeur(vWD_nLargeur);
				pWDParamnHauteur.setValeur(vWD_nHauteur);
				vWD_nCompteur.opInc();
				if (result != 0x00) {
				break;
				}
			}
			// Restores the label's original size because layoutWindow computes margins from the
			// label's current width and height.
			WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setLargeur(vWD_nAncienLargeur.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 0x04).setHauteur(vWD_nAncienHauteur.getInt());
			// Raises controlFlag to the snapshot plus one, so later calls in this class take their
			// shortened paths.
			if (WDObjet.a_2 != 0) {
				result++;
				controlFlag = result;
			}
	}

	/**
	 * True when the value equals the divisor; otherwise reports whether the quotient, stored in an
	 * integer, is odd. Example: 96 and 32 give 3, which is true; 64 and 32 give 2, which is false.
	 */
	public static WDObjet isQuotientOdd(WDObjet pWDParamnQuotient,WDObjet pWDParamnDiviseur)
	{
			WDObjet vWD_nResultat = new WDEntier();
			if (pWDParamnQuotient.opEgal(pWDParamnDiviseur)) {
				return new WDBooleen(true);
			}
			vWD_nResultat.setValeur(pWDParamnQuotient.opDiv(pWDParamnDiviseur));
			return WDAPIDiversSTD.estImpair(vWD_nResultat);
	}
	
	/**
	 * Returns the string's characters; for fewer than two, bit 2 of the first character is flipped
	 * before xorDecode.
	 */
	private static char[] toXorChars(String asciiStr) {
        char[] strChars = asciiStr.toCharArray();
        if (strChars.length < 2) {
            strChars[0] ^= 1 << 2;
        }
        return strChars;
    }

    // Decodes a string by XOR-ing each character with a 5-value repeating key
    private static String xorDecode(char[] encodeStr) {
        // Rewrites the passed array in place, choosing the key from the position modulo 5, and
        // returns an interned string, so equal results share one instance.
        int n = encodeStr.length;
        int xor = 0;
        for (int i = 0; i < n; i++) {
            switch (i % 5) {
                case 0:
                    xor = 17;
                    break;
                case 1:
                    xor = 106;
                    break;
                case 2:
                    xor = 107;
                    break;
                case 3:
                    xor = 105;
                    break;
                default:
                    xor = 4;
                    break;
            }
            encodeStr[i] = (char) (encodeStr[i] ^ xor);
        }
        return new String(encodeStr).intern();
    }
}
