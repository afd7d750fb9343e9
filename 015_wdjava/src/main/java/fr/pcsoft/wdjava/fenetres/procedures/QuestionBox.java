/*
 * Builds and lays out a question dialog on a window whose name is held in a static global. It
 * fills in the title, message and buttons, shows one of several icon controls, sizes the window to
 * the message, then centres the buttons and sets the focus. showQuestionBox drives the work by
 * calling layoutButtons, updateButtonVisibility, layoutControls and positionButtons in that order.
 * layoutButtons must run first, because it sets the button count and the total row width that the
 * later steps read. Each procedure opens with initExecProcGlobale and closes with
 * finExecProcGlobale in a finally block, so the pair stays matched even when a step throws.
 */
package fr.pcsoft.wdjava.fenetres.procedures;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class QuestionBox extends WDCollProc
{
	/**
	 * Total width of the button row: the sum of the button widths plus a 12-pixel gap between each
	 * pair of neighbours. layoutButtons writes it; layoutControls and positionButtons read it.
	 */
	public static WDObjet vWD_nLargeurBtn = null;
	/**
	 * Number of buttons, derived by layoutButtons from the label list. The loops in
	 * positionButtons and layoutControls run up to this count.
	 */
	public static WDObjet vWD_nNbBouton = null;
	/**
	 * Name of the dialog window that every procedure resolves controls against. showQuestionBox
	 * overwrites it on each call.
	 */
	public static WDObjet vWD_gsNomFenetreQuestionBox = null;
	/**
	 * Name of the title label actually found on the window. When several candidates exist, the
	 * last one found wins.
	 */
	public static WDObjet vWD_gsLibTitre = null;
	/**
	 * Name of the input control found by scanning the window's controls. Nothing resets it on a
	 * new call, so when no control matches it keeps its earlier value, and callers test that the
	 * control exists before using it.
	 */
	public static WDObjet vWD_gsChampSaisie = null;
	public static WDObjet vWD_gsLibInfo = null;

	/**
	 * Names used by the procedures, indexed by position. Each entry passes through decodeString
	 * and then prepareChars when the class loads. This initializer must stay above the static
	 * block, because Java runs static initializers in textual order and initGlobals reads this
	 * table.
	 */
	private static final String[] tabEncodedStrings = new String[] { prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")),
			prepareChars(decodeString("")) };

	/**
	 * Sets every global to null and then builds fresh objects through initGlobals, so the globals
	 * are ready before any procedure runs.
	 */
	static
	{
		vWD_nLargeurBtn = null;
		vWD_nNbBouton = null;
		vWD_gsNomFenetreQuestionBox = null;
		vWD_gsLibTitre = null;
		vWD_gsChampSaisie = null;
		vWD_gsLibInfo = null;
		initGlobals();
	}

	public QuestionBox()
	{
	}

	/**
	 * Gives the globals their starting values: a width of 0, one button, and default window and
	 * control names taken from the table. showQuestionBox later replaces most of these values.
	 */
	public static void initGlobals()
	{
		vWD_nLargeurBtn = new WDEntier();
		vWD_nLargeurBtn.setValeur(0);
		vWD_nNbBouton = new WDEntier();
		vWD_nNbBouton.setValeur(1);
		vWD_gsNomFenetreQuestionBox = new WDChaine();
		vWD_gsNomFenetreQuestionBox.setValeur(tabEncodedStrings[0x14]);
		vWD_gsLibTitre = new WDChaine();
		vWD_gsLibTitre.setValeur(tabEncodedStrings[0xa]);
		vWD_gsChampSaisie = new WDChaine();
		vWD_gsChampSaisie.setValeur(tabEncodedStrings[4]);
		vWD_gsLibInfo = new WDChaine();
		vWD_gsLibInfo.setValeur(tabEncodedStrings[2]);
	}

	/**
	 * Entry point that prepares the dialog. Its arguments are handed on to the layout steps: the
	 * label list, default button and last argument go to layoutButtons, the icon-type and counter
	 * arguments go to updateButtonVisibility, and the message goes to layoutControls.
	 */
	public static void showQuestionBox(WDObjet vWD_sNomFenetre, WDObjet vWD_nIcone, WDObjet vWD_sMessage, WDObjet vWD_sLibellesBoutons,
			WDObjet vWD_valeurRenvoyee, WDObjet vWD_nBoutonDefaut, WDObjet vWD_nTypeIcone, WDObjet vWD_nCompteur,
			WDObjet vWD_sLibelleAide)
	{
		initExecProcGlobale(tabEncodedStrings[9]);
		WDObjet vWD_nDefaut = new WDEntier();
		WDObjet vWD_sNomChamp = new WDChaine();
		try
		{
			vWD_gsNomFenetreQuestionBox.setValeur(vWD_sNomFenetre);
			// Sets the window title from the second argument's string form. That same argument is
			// then copied into whichever title labels exist.
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).setTitre(vWD_nIcone.getString());
			vWD_gsLibTitre.setValeur(tabEncodedStrings[0xa]);
			// Tries the default title label and then two alternates. Each one that exists receives
			// the value, and gsLibTitre is left naming the last one found.
			if( WDAPIDivers_Commun.champExiste(vWD_gsLibTitre.getString()).getBoolean())
				WDIndirection.get(vWD_gsLibTitre.getString(), 4).setValeur(vWD_nIcone);
			if( WDAPIDivers_Commun.champExiste(tabEncodedStrings[8]).getBoolean())
			{
				vWD_gsLibTitre.setValeur(tabEncodedStrings[8]);
				WDIndirection.get(vWD_gsLibTitre.getString(), 4).setValeur(vWD_nIcone);
			}
			if( WDAPIDivers_Commun.champExiste(tabEncodedStrings[6]).getBoolean())
			{
				vWD_gsLibTitre.setValeur(tabEncodedStrings[6]);
				WDIndirection.get(vWD_gsLibTitre.getString(), 4).setValeur(vWD_nIcone);
			}
			// Picks the message label: the default name first, overridden by each alternate that
			// exists, so the later alternate takes priority.
			vWD_gsLibInfo.setValeur(tabEncodedStrings[2]);
			if( WDAPIDivers_Commun.champExiste(tabEncodedStrings[7]).getBoolean())
				vWD_gsLibInfo.setValeur(tabEncodedStrings[7]);
			if( WDAPIDivers_Commun.champExiste(tabEncodedStrings[3]).getBoolean())
				vWD_gsLibInfo.setValeur(tabEncodedStrings[3]);
			// Walks the window's controls by position, starting at 1, until enumereChamp returns
			// an empty name. The first control whose name starts with the input prefix becomes
			// gsChampSaisie.
			vWD_nDefaut.setValeur(1);
			vWD_sNomChamp.setValeur(WDAPIDivers_Commun.enumereChamp(vWD_gsNomFenetreQuestionBox, vWD_nDefaut.getInt()));
			boolean vWD_T1 = false;
			while (!vWD_T1)
			{
				if( vWD_sNomChamp.opDiff(""))
				{
					if( vWD_sNomChamp.opCommencePar(tabEncodedStrings[4]))
					{
						vWD_gsChampSaisie.setValeur(vWD_sNomChamp);
						break;
					}
					vWD_nDefaut.opInc();
					vWD_sNomChamp.setValeur(WDAPIDivers_Commun.enumereChamp(vWD_gsNomFenetreQuestionBox, vWD_nDefaut.getInt()));
				} else
				{
					break;
				}
			}
			// The order matters here. layoutButtons sets nNbBouton and nLargeurBtn; layoutControls
			// needs nLargeurBtn for its minimum width; positionButtons needs the final window
			// width chosen by layoutControls.
			layoutButtons(vWD_sLibellesBoutons, vWD_nBoutonDefaut, vWD_sLibelleAide);
			updateButtonVisibility(vWD_nTypeIcone, vWD_nCompteur);
			layoutControls(vWD_sMessage);
			positionButtons();
			// Overwrites the return value that layoutButtons stored on the window (the button
			// count) with the caller's value.
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1)
					.setValeurRenvoyee(vWD_valeurRenvoyee);
			// Gives focus to the input control if one exists. Otherwise focus goes to the button
			// whose name is the button prefix followed by the default-button number, for example
			// button 2.
			if( WDAPIDivers_Commun.champExiste(vWD_gsChampSaisie.getString()).getBoolean())
				WDAPIDivers_Commun.ecranPremier(vWD_gsChampSaisie);
			else
			{
				WDAPIDivers_Commun.ecranPremier(new WDChaine(tabEncodedStrings[5]).opPlus(vWD_nBoutonDefaut));
			}
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Splits the label list on the character with code 8 and gives one button to each piece. For
	 * example, two separators give 3 buttons, and an empty list gives 1 button. Button 1 must
	 * already exist; buttons 2 and up are cloned from a template control when they are missing.
	 */
	public static void layoutButtons(WDObjet vWD_sLibBouton, WDObjet vWD_nTypeBouton, WDObjet vWD_sBoutonTag)
	{
		initExecProcGlobale(tabEncodedStrings[0x18]);
		WDObjet vWD_sIgnoreParam = vWD_sBoutonTag.getClone();
		WDObjet vWD_sSeparateur = new WDChaineA();
		WDObjet vWD_nPas = new WDEntier();
		WDObjet vWD_nIndex = new WDEntier();
		WDObjet vWD_sLibelleBouton = new WDChaine();
		WDObjet vWD_sNomBouton = new WDChaine();
		WDObjet vWD_sMessage = new WDChaine();
		try
		{
			vWD_nLargeurBtn.setValeur(0);
			// nPas is 1, so each step takes the next piece of the list and the count is simply the
			// number of occurrences plus 1.
			vWD_sSeparateur.setValeur(WDAPIChaine.caract(8));
			vWD_nPas.setValeur(1);
			vWD_nNbBouton.setValeur(
					WDAPIChaine.chaineOccurrence(vWD_sLibBouton, vWD_sSeparateur).opPlus(1).opDiv(vWD_nPas));
			// A positive third argument forces the default-button index up to at least 1. This
			// guarantees that one button gets the extended width text measured below.
			if( vWD_sIgnoreParam.opSup(0))
			{
				if( vWD_nTypeBouton.opInfEgal(0))
					vWD_nTypeBouton.setValeur(1);
			}
			WDEntier vWD_T0;
			vWD_T0 = new WDEntier(vWD_nNbBouton);
			vWD_nIndex.setValeur(1);
			while (vWD_nIndex.opInfEgal(vWD_T0))
			{
				vWD_sLibelleBouton.setValeur(WDAPIChaine.extraitChaine(vWD_sLibBouton,
						new WDEntier(1).opPlus(vWD_nIndex.opMoins(1).opMult(vWD_nPas)).getInt(), vWD_sSeparateur));
				vWD_sNomBouton.setValeur(new WDChaine(tabEncodedStrings[5]).opPlus(vWD_nIndex));
				if( vWD_nIndex.opSup(1))
				{
					if( !WDAPIDivers_Commun.champExiste(vWD_sNomBouton.getString()).getBoolean())
						WDAPIDivers.champClone(new WDChaine(tabEncodedStrings[0x17]), vWD_sNomBouton.getString());
				}
				// Tab order follows the button index.
				WDIndirection.get(vWD_sNomBouton.getString(), 4).setNumTab(vWD_nIndex.getInt());
				WDIndirection.get(vWD_sNomBouton.getString(), 4).setLibelle(vWD_sLibelleBouton.getString());
				// The extended text (label, a table string, the number, another table string) is
				// used only to measure width. The button's caption keeps the plain label, so the
				// width leaves room for the appended number.
				if( vWD_sIgnoreParam.opSup(0))
				{
					if( vWD_nIndex.opEgal(vWD_nTypeBouton))
						vWD_sMessage.setValeur(WDIndirection.get(vWD_sNomBouton.getString(), 4).getLibelle()
								.opPlus(tabEncodedStrings[0x16]).opPlus(WDAPINum.numeriqueVersChaine(vWD_sIgnoreParam, ""))
								.opPlus(tabEncodedStrings[0x15]));
					else
						vWD_sMessage.setValeur(WDIndirection.get(vWD_sNomBouton.getString(), 4).getLibelle());
				} else
				{
					vWD_sMessage.setValeur(WDIndirection.get(vWD_sNomBouton.getString(), 4).getLibelle());
				}
				// Each button is max(80, text width + 24) pixels wide. For example, a label
				// measuring 40 pixels still gets 80, while one measuring 76 gets 100.
				WDIndirection.get(vWD_sNomBouton.getString(), 4).setLargeur(
						WDAPINum.max(new WDObjet[] { new WDEntier(80),
								WDAPIDivers_Commun
										.texteLargeur(WDIndirection.get(vWD_sNomBouton.getString(), 4),
												vWD_sMessage.getString(), 0)
										.opPlus(24) }).getInt());
				vWD_nLargeurBtn
						.setValeur(vWD_nLargeurBtn.opPlus(WDIndirection.get(vWD_sNomBouton.getString(), 4)
								.getLargeur()));
				vWD_nIndex.opInc();
			}
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1)
					.setValeurRenvoyee(vWD_nNbBouton);
			// Adds the 12-pixel gaps. For example, widths 80, 100 and 80 sum to 260, and with 2
			// gaps the total is 284.
			vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus(vWD_nNbBouton.opMoins(1).opMult(12)));
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Only registers and ends a procedure context; it has no other effect.
	 */
	public static void noOpProc()
	{
		initExecProcGlobale(tabEncodedStrings[0x21]);
		finExecProcGlobale();
	}

	/**
	 * Same as noOpProc, but registers a different table name.
	 */
	public static void noOpProcAlt()
	{
		initExecProcGlobale(tabEncodedStrings[0]);
		finExecProcGlobale();
	}

	/**
	 * Centres the button row in the window and places the buttons left to right. For example, with
	 * a 400-pixel window and a row of 284 the row starts at 58, and buttons 80, 100 and 80 wide
	 * land at x = 58, 150 and 262, ending at 342.
	 */
	public static void positionButtons()
	{
		initExecProcGlobale(tabEncodedStrings[0x13]);
		WDObjet vWD_nX = new WDEntier();
		WDObjet vWD_nIndex = new WDEntier();
		WDObjet vWD_sNomBouton = new WDChaine();
		try
		{
			vWD_nX.setValeur(0);
			vWD_nX.setValeur(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).getLargeur()
					.opMoins(vWD_nLargeurBtn).opDiv(2));
			WDEntier vWD_T0;
			vWD_T0 = new WDEntier(vWD_nNbBouton);
			vWD_nIndex.setValeur(1);
			while (vWD_nIndex.opInfEgal(vWD_T0))
			{
				vWD_sNomBouton.setValeur(new WDChaine(tabEncodedStrings[5]).opPlus(vWD_nIndex));
				WDIndirection.get(vWD_sNomBouton.getString(), 4).setX(vWD_nX.getInt());
				vWD_nX.setValeur(
						vWD_nX.opPlus(WDIndirection.get(vWD_sNomBouton.getString(), 4).getLargeur().opPlus(12)));
				vWD_nIndex.opInc();
			}
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Sizes the window around the message and places the icon, the message label and the input
	 * control. The window width is kept between a minimum and 800 pixels.
	 */
	public static void layoutControls(WDObjet vWD_sLibMsg)
	{
		initExecProcGlobale(tabEncodedStrings[0xc]);
		WDObjet vWD_nLargeurMax = new WDEntier();
		WDObjet vWD_nLargeurMin = new WDEntier();
		WDObjet vWD_nLargeurMsg = new WDEntier();
		WDObjet vWD_nHauteurMsg = new WDEntier();
		WDObjet vWD_nLargeurFen = new WDEntier();
		WDObjet vWD_nHauteurFen = new WDEntier();
		WDObjet vWD_nLargeurEntete = new WDEntier();
		WDObjet vWD_nHauteurChampSaisie = new WDEntier();
		WDObjet vWD_sNomImage = new WDChaine();
		WDObjet vWD_sNomLibelle = new WDChaine();
		WDObjet vWD_nX = new WDEntier();
		WDObjet vWD_nDecalHauteur = new WDEntier();
		WDObjet vWD_nCount = new WDEntier();
		try
		{
			vWD_nLargeurMax.setValeur(800);
			vWD_nLargeurMin.setValeur(0);
			vWD_nLargeurMsg.setValeur(0);
			vWD_nHauteurMsg.setValeur(0);
			vWD_nLargeurFen.setValeur(0);
			vWD_nHauteurFen.setValeur(0);
			// The minimum width is the larger of the button row + 100, the header text width +
			// 100, and 200. For example, a 284-pixel row gives 384.
			vWD_nLargeurMin.setValeur(vWD_nLargeurBtn.opPlus(100));
			// The header width is measured on the current window's title. When no title label
			// exists, it is measured with the message label's font and 50 pixels are added.
			if( WDAPIDivers_Commun.champExiste(vWD_gsLibTitre.getString()).getBoolean())
				vWD_nLargeurEntete.setValeur(WDAPIDivers_Commun.texteLargeur(vWD_gsLibTitre,
						WDContexte.getMoiMeme().getTitre().getString(), 0));
			else
				vWD_nLargeurEntete.setValeur(WDAPIDivers_Commun.texteLargeur(vWD_gsLibInfo,
						WDContexte.getMoiMeme().getTitre().getString(), 0).opPlus(50));
			if( vWD_nLargeurMin.opInf(vWD_nLargeurEntete.opPlus(100)))
				vWD_nLargeurMin.setValeur(vWD_nLargeurEntete.opPlus(100));
			if( vWD_nLargeurMin.opInf(200))
				vWD_nLargeurMin.setValeur(200);
			// fitTextSize writes the message's chosen width and height into the two variables
			// passed to it.
			fitTextSize(vWD_nLargeurMsg, vWD_nHauteurMsg, vWD_sLibMsg);
			vWD_nHauteurChampSaisie.setValeur(0);
			// With an input control, the message loses 20 pixels of height, the control's height
			// is added below it, and the message width grows to at least the control's width.
			if( WDAPIDivers_Commun.champExiste(vWD_gsChampSaisie.getString()).getBoolean())
			{
				vWD_nHauteurChampSaisie
						.setValeur(WDIndirection.get(vWD_gsChampSaisie.getString(), 4).getHauteur());
				vWD_nHauteurMsg.setValeur(vWD_nHauteurMsg.opMoins(20));
				vWD_nLargeurMsg.setValeur(WDAPINum.max(new WDObjet[] { vWD_nLargeurMsg,
						WDIndirection.get(vWD_gsChampSaisie.getString(), 4).getLargeur() }));
			}
			// Keeps the message plus the input control (and a 6-pixel gap) at least as tall as the
			// control named by table entry 0xf.
			if( vWD_nHauteurMsg.opPlus(vWD_nHauteurChampSaisie).opPlus(6).opInf(
					WDIndirection.get(tabEncodedStrings[0xf], 4).getHauteur()))
			{
				vWD_nHauteurMsg.setValeur(WDIndirection
						.get(tabEncodedStrings[0xf], 4)
						.getHauteur()
						.opMoins(vWD_nHauteurChampSaisie).opMoins(6));
			}
			// The window grows by exactly the change in the message label's width, so the margins
			// around the label stay the same. For example, a 300-pixel message in a 400-pixel
			// window whose label is 250 gives 450.
			vWD_nLargeurFen.setValeur(vWD_nLargeurMsg
					.opPlus(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1).getLargeur())
					.opMoins(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getLargeur()));
			if( vWD_nLargeurFen.opInf(vWD_nLargeurMin))
				vWD_nLargeurFen.setValeur(vWD_nLargeurMin);
			if( vWD_nLargeurFen.opSup(vWD_nLargeurMax))
				vWD_nLargeurFen.setValeur(vWD_nLargeurMax);
			vWD_nHauteurFen.setValeur(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(), 1)
					.getHauteur()
					.opPlus(vWD_nHauteurMsg)
					.opPlus(vWD_nHauteurChampSaisie)
					.opMoins(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getHauteur()));
			if( vWD_nHauteurChampSaisie.opSup(0))
				vWD_nHauteurFen.setValeur(vWD_nHauteurFen.opPlus(6));
			// The new size is applied before the controls are repositioned, because the positions
			// below depend on the final window width.
			WDAPIFenetre.fenTaille(new WDChaine(""), vWD_nLargeurFen.getInt(), vWD_nHauteurFen.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 4).setHauteur(vWD_nHauteurMsg.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 4).setValeur(vWD_sLibMsg);
			vWD_sNomImage.setValeur(tabEncodedStrings[0x11]);
			if( WDAPIDivers_Commun.champExiste(tabEncodedStrings[0xe]).getBoolean())
				vWD_sNomImage.setValeur(tabEncodedStrings[0xe]);
			vWD_sNomLibelle.setValeur(tabEncodedStrings[0x12]);
			if( WDAPIDivers_Commun.champExiste(tabEncodedStrings[0xb]).getBoolean())
				vWD_sNomLibelle.setValeur(tabEncodedStrings[0xb]);
			// Splits the free width into three equal gaps. For example, a 450-pixel window with
			// controls 32 and 301 wide leaves 117, so each gap is 39. The message label then
			// starts at twice the gap plus the width of the chosen image.
			vWD_nX.setValeur(vWD_nLargeurFen
					.opMoins(
							WDIndirection.get(tabEncodedStrings[0xf], 4).getLargeur()
									.opPlus(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getLargeur()))
					.opDiv(3));
			WDIndirection.get(vWD_sNomImage.getString(), 4).setX(vWD_nX.getInt());
			WDIndirection.get(vWD_sNomLibelle.getString(), 4).setX(vWD_nX.getInt());
			WDIndirection.get(tabEncodedStrings[0xf], 4).setX(vWD_nX.getInt());
			WDIndirection.get(tabEncodedStrings[0x10], 4).setX(vWD_nX.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 4).setX(
					new WDEntier(2).opMult(vWD_nX).opPlus(WDIndirection.get(vWD_sNomImage.getString(), 4)
							.getLargeur()).getInt());
			if( WDAPIDivers_Commun.champExiste(vWD_gsChampSaisie.getString()).getBoolean())
			{
				WDIndirection.get(vWD_gsChampSaisie.getString(), 4).setX(
						WDIndirection.get(vWD_gsLibInfo.getString(), 4).getX().getInt());
				// Places the input control under the message: same x as the message, y = message y
				// + message height − 6.
				WDIndirection.get(vWD_gsChampSaisie.getString(), 4).setY(
						WDIndirection.get(vWD_gsLibInfo.getString(), 4).getY().opPlus(vWD_nHauteurMsg)
								.opMoins(6).getInt());
			}
			// Centres the icon-side controls vertically against the message, never shifting them
			// upward. For example, a message 80 high and an image 32 high give an offset of 24.
			vWD_nDecalHauteur
					.setValeur(vWD_nHauteurMsg.opMoins(WDIndirection.get(vWD_sNomImage.getString(), 4).getHauteur())
							.opDiv(2));
			if( vWD_nDecalHauteur.opInf(0))
				vWD_nDecalHauteur.setValeur(0);
			WDIndirection.get(vWD_sNomImage.getString(), 4).setY(
					WDIndirection.get(vWD_sNomImage.getString(), 4).getY().opPlus(vWD_nDecalHauteur)
							.getInt());
			WDIndirection.get(vWD_sNomLibelle.getString(), 4).setY(
					WDIndirection.get(vWD_sNomLibelle.getString(), 4).getY().opPlus(vWD_nDecalHauteur)
							.getInt());
			WDIndirection.get(tabEncodedStrings[0xf], 4).setY(
					WDIndirection.get(tabEncodedStrings[0xf], 4).getY().opPlus(vWD_nDecalHauteur)
							.getInt());
			WDIndirection.get(tabEncodedStrings[0x10], 4).setY(
					WDIndirection.get(tabEncodedStrings[0x10], 4).getY().opPlus(vWD_nDecalHauteur)
							.getInt());
			// Buttons 2 and up are aligned on the y of the control named by table entry 0xd;
			// button 1 keeps its own position.
			WDEntier vWD_T0;
			vWD_T0 = new WDEntier(vWD_nNbBouton);
			vWD_nCount.setValeur(2);
			while (vWD_nCount.opInfEgal(vWD_T0))
			{
				WDIndirection.get(new WDChaine(tabEncodedStrings[5]).opPlus(vWD_nCount).getString(), 4)
						.setY(WDIndirection.get(tabEncodedStrings[0xd], 4).getY().getInt());
				vWD_nCount.opInc();
			}
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Closes the dialog window named in the global and hands it the given return value.
	 */
	public static void closeWindow(WDObjet vWD_valeurRetour)
	{
		initExecProcGlobale(tabEncodedStrings[0x20]);
		try
		{
			WDAPIFenetre_Commun.ferme(vWD_gsNomFenetreQuestionBox, vWD_valeurRetour);
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Hides all four icon controls, then shows at most one, chosen by the flags in the first
	 * argument. A value of 0 shows the second control, filled with the second argument. The
	 * combined check for 32 and 16 must come before the check for 32 alone. A value with none of
	 * the tested flags leaves every icon hidden.
	 */
	public static void updateButtonVisibility(WDObjet vWD_nParam, WDObjet vWD_sLibAide)
	{
		initExecProcGlobale(tabEncodedStrings[0x1e]);
		WDObjet vWD_sNomBouton = new WDChaine();
		WDObjet vWD_sNomBouton2 = new WDChaine();
		try
		{
			// Each icon control name is the window name plus a suffix. An alternate suffix is used
			// when a control with that name exists.
			vWD_sNomBouton.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1d]));
			if( WDAPIDivers_Commun.champExiste(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1c]).getString())
					.getBoolean())
				vWD_sNomBouton.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1c]));
			vWD_sNomBouton2.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x19]));
			if( WDAPIDivers_Commun.champExiste(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1f]).getString())
					.getBoolean())
				vWD_sNomBouton2.setValeur(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1f]));
			WDIndirection.get(vWD_sNomBouton.getString(), 4).setVisible(false);
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1a]).getString(),
					4).setVisible(false);
			WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1b]).getString(),
					4).setVisible(false);
			WDIndirection.get(vWD_sNomBouton2.getString(), 4).setVisible(false);
			if( !vWD_nParam.opDiff(0))
			{
				WDIndirection.get(vWD_sNomBouton2.getString(), 4).setValeur(vWD_sLibAide);
				WDIndirection.get(vWD_sNomBouton2.getString(), 4).setVisible(true);
				return;
			}
			if( isBitSet(vWD_nParam, new WDEntier(32)).getBoolean()
					&& isBitSet(vWD_nParam, new WDEntier(16)).getBoolean())
			{
				WDIndirection.get(vWD_sNomBouton.getString(), 4).setVisible(true);
				return;
			}
			if( isBitSet(vWD_nParam, new WDEntier(32)).getBoolean())
			{
				WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1a]).getString(),
						4).setVisible(true);
				return;
			}
			if( isBitSet(vWD_nParam, new WDEntier(64)).getBoolean())
			{
				WDIndirection.get(vWD_gsNomFenetreQuestionBox.opPlus(tabEncodedStrings[0x1b]).getString(),
						4).setVisible(true);
				return;
			}
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Finds a message box size whose width-to-height ratio is no more than 2 where possible,
	 * trying at most 10 narrowings. The message label is widened to 1000 pixels to measure the
	 * text on as few lines as possible, and its original size is restored afterwards. Results come
	 * back through the first two arguments, which are updated in place.
	 */
	public static void fitTextSize(WDObjet vWD_nLargeur, WDObjet vWD_nHauteur, WDObjet vWD_sChaine)
	{
		initExecProcGlobale(tabEncodedStrings[1]);
		WDObjet vWD_nLargeurInitiale = new WDEntier();
		WDObjet vWD_nHauteurInitiale = new WDEntier();
		WDObjet vWD_nLargeurCalculee = new WDEntier();
		WDObjet vWD_nHauteurCalculee = new WDEntier();
		WDObjet vWD_nRatio = new WDMonetaire();
		WDObjet vWD_nIter = new WDEntier();
		try
		{
			vWD_nLargeurInitiale
					.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getLargeur());
			vWD_nHauteurInitiale
					.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(), 4).getHauteur());
			WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(1000);
			// The measured size adds 40 pixels of width and 20 of height as padding. For example,
			// text measuring 640 × 20 gives 680 × 40, a ratio of 17.
			vWD_nLargeurCalculee
					.setValeur(WDAPIDivers_Commun.texteLargeur(vWD_gsLibInfo, vWD_sChaine.getString(), 1).opPlus(40));
			vWD_nHauteurCalculee
					.setValeur(WDAPIDivers_Commun.texteHauteur(vWD_gsLibInfo, vWD_sChaine.getString(), 1).opPlus(20));
			vWD_nLargeur.setValeur(vWD_nLargeurCalculee);
			vWD_nHauteur.setValeur(vWD_nHauteurCalculee);
			vWD_nRatio.setValeur(vWD_nLargeur.opDiv(vWD_nHauteur));
			vWD_nIter.setValeur(0);
			// Narrow the text area until the width/height ratio is acceptable
			while (vWD_nRatio.opSup(2) && vWD_nIter.opInf(10))
			{
				// Each step narrows the label by 100 pixels below the current width, or by 50
				// pixels once that width is 100 or less.
				if( vWD_nLargeur.opSup(100))
					WDIndirection.get(vWD_gsLibInfo.getString(), 4)
							.setLargeur(vWD_nLargeur.opMoins(100).getInt());
				else
				{
					WDIndirection.get(vWD_gsLibInfo.getString(), 4)
							.setLargeur(vWD_nLargeur.opMoins(50).getInt());
				}
				vWD_nLargeurCalculee
						.setValeur(WDAPIDivers_Commun.texteLargeur(vWD_gsLibInfo, vWD_sChaine.getString(), 1).opPlus(40));
				vWD_nHauteurCalculee
						.setValeur(WDAPIDivers_Commun.texteHauteur(vWD_gsLibInfo, vWD_sChaine.getString(), 1).opPlus(20));
				vWD_nRatio.setValeur(vWD_nLargeurCalculee.opDiv(vWD_nHauteurCalculee));
				// The loop stops when the new ratio drops below 1.4 or the width no longer
				// changes. In the first case the outputs keep the previous, wider measurement,
				// because the new values are only adopted after this check.
				if( vWD_nRatio.opInf(1.4) || vWD_nLargeur.opEgal(vWD_nLargeurCalculee))
					break;
				vWD_nLargeur.setValeur(vWD_nLargeurCalculee);
				vWD_nHauteur.setValeur(vWD_nHauteurCalculee);
				vWD_nIter.opInc();
			}
			// The label is restored because this procedure only measures; layoutControls sets the
			// final height itself.
			WDIndirection.get(vWD_gsLibInfo.getString(), 4).setLargeur(vWD_nLargeurInitiale.getInt());
			WDIndirection.get(vWD_gsLibInfo.getString(), 4).setHauteur(vWD_nHauteurInitiale.getInt());
		} finally
		{
			finExecProcGlobale();
		}
	}

	// True when the value equals the mask or the quotient value / mask is odd
	public static WDObjet isBitSet(WDObjet vWD_nValeur, WDObjet vWD_nMasque)
	{
		initExecProcGlobale(tabEncodedStrings[0x22]);
		WDObjet vWD_nTemp = new WDEntier();
		try
		{
			if( vWD_nValeur.opEgal(vWD_nMasque))
				return new WDBooleen(true);
			vWD_nTemp.setValeur(vWD_nValeur.opDiv(vWD_nMasque));
			return WDAPIDiversSTD_Commun.estImpair(vWD_nTemp);
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Changes only strings shorter than 2 characters, XOR-ing the first character with 0x1c.
	 * Longer strings come back as their characters unchanged.
	 */
	private static char[] decodeString(String s)
	{
		char[] cs = s.toCharArray();
		if( cs.length < 2)
		{
			cs[0] ^= 0x1c;
		}
		return cs;
	}

	// XOR each character with a five-value rotating key
	private static String prepareChars(char[] cs)
	{
		for (int i = 0; i < cs.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 67;
					break;
				case 1:
					key = 92;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 28;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}
}
