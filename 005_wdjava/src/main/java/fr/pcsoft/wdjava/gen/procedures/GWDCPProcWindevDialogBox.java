/*
 * Lays out and drives a question dialog whose controls are found by name at run time. Static
 * fields hold the window name, the title label, the message text control, the default button, the
 * button count and the total button width, and the procedures share them. fWD_winDevQuestionInit
 * fills those fields and then calls the button, image, resize and centering procedures in that
 * order, because each one reads values the previous one leaves in the fields. Each fWD_ procedure
 * brackets its body with initExecProcGlobale and finExecProcGlobale, the latter in a finally
 * block.
 */
package fr.pcsoft.wdjava.gen.procedures;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

public class GWDCPProcWindevDialogBox extends WDCollProc {

	/**
	 * Sum of the widths of every button plus the 12-pixel gaps between them. AfficherBoutons sets
	 * it, and RedimensionnerFenetre and CentrerBoutons read it.
	 */
	public static WDObjet pWD_ProcQuestionLargeurBoutons;
	/**
	 * Number of buttons, taken from the label list. It also bounds the naming loops that build
	 * strings[17] plus the index.
	 */
	public static WDObjet pWD_ProcQuestionCompteurBoutons;
	/**
	 * Name of the dialog window. It is passed to WDIndirection with mode 1 to get the window
	 * object and used as a prefix for the image control names.
	 */
	public static WDObjet pWD_ProcQuestionFenetre;
	/**
	 * Name of the control that receives the title. Init leaves it on the last of strings[10],
	 * strings[30] or strings[27] that matches.
	 */
	public static WDObjet pWD_ProcQuestionLibelleGB;
	/**
	 * Name of the default button. It keeps its previous value unless the control enumeration in
	 * Init finds a match.
	 */
	public static WDObjet pWD_ProcQuestionBoutonDefaut;
	/**
	 * Name of the control that shows the message. Its width and height are changed while the text
	 * is measured and while the window is resized.
	 */
	public static WDObjet pWD_ProcQuestionTexte;
	/**
	 * Lookup table used by index throughout the class. Static initializers run in textual order,
	 * so this array is built before the static block below reads entries 8 to 11.
	 */
	private static final String[] strings=new String[]{decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),decodeString(stringToChars(""))};

	static {
		pWD_ProcQuestionLargeurBoutons=null;
		pWD_ProcQuestionCompteurBoutons=null;
		pWD_ProcQuestionFenetre=null;
		pWD_ProcQuestionLibelleGB=null;
		pWD_ProcQuestionBoutonDefaut=null;
		pWD_ProcQuestionTexte=null;
		// Replaces the null placeholders with typed values so that later setValeur calls have an
		// object to write into.
		GWDCProcWindevDialogBox_Init();
	}
	/**
	 * Resets the shared fields to their starting values: zero width, one button, and the name
	 * entries from the table. It can be called again to clear state left by an earlier dialog.
	 */
	public static void GWDCProcWindevDialogBox_Init()
	{
		pWD_ProcQuestionLargeurBoutons=new WDEntier();
		pWD_ProcQuestionLargeurBoutons.setValeur(0);
		pWD_ProcQuestionCompteurBoutons=new WDEntier();
		pWD_ProcQuestionCompteurBoutons.setValeur(1);
		pWD_ProcQuestionFenetre=new WDChaine();
		pWD_ProcQuestionFenetre.setValeur(strings[9]);
		pWD_ProcQuestionLibelleGB=new WDChaine();
		pWD_ProcQuestionLibelleGB.setValeur(strings[10]);
		pWD_ProcQuestionBoutonDefaut=new WDChaine();
		pWD_ProcQuestionBoutonDefaut.setValeur(strings[11]);
		pWD_ProcQuestionTexte=new WDChaine();
		pWD_ProcQuestionTexte.setValeur(strings[8]);
		}
	/**
	 * Entry point that prepares an already opened question window. Its arguments are the window
	 * name, the title, the message, the label list, the return value, the default button index,
	 * the image type, the image and the keyboard shortcut.
	 */
	public static void fWD_winDevQuestionInit(final WDObjet vWD_ProcParamTexteFenetre,final WDObjet vWD_ProcParamTexteTitre,final WDObjet vWD_ProcParamEntierLargeurForcee,final WDObjet vWD_ProcParamLibelleBoutons,final WDObjet vWD_ProcParamValeurRetourne,final WDObjet vWD_ProcParamBoutonDefautSpecifie,final WDObjet vWD_ProcParamTypeImage,final WDObjet vWD_ProcParamImage,final WDObjet vWD_ProcParamRaccourci)
	{
		initExecProcGlobale(strings[28]);
		WDObjet vWD_iDialogBoucle=new WDEntier();
		WDObjet vWD_ChampEnCours=new WDChaine();
		try
		{
			pWD_ProcQuestionFenetre.setValeur(vWD_ProcParamTexteFenetre);
			((FenetreChamp) WDIndirection.get(pWD_ProcQuestionFenetre.getString(),1)).setTitre(vWD_ProcParamTexteTitre.getString());
			pWD_ProcQuestionLibelleGB.setValeur(strings[10]);
			// Each candidate title control is checked in turn, and every one that exists gets the
			// title. The field ends up holding the last one found.
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionLibelleGB.getString()).getBoolean())
				WDIndirection.get(pWD_ProcQuestionLibelleGB.getString(),4).setValeur(vWD_ProcParamTexteTitre);
			if(WDAPIDivers_Commun.champExiste(strings[30]).getBoolean()){
				pWD_ProcQuestionLibelleGB.setValeur(strings[30]);
				WDIndirection.get(pWD_ProcQuestionLibelleGB.getString(),4).setValeur(vWD_ProcParamTexteTitre);
				}
			if(WDAPIDivers_Commun.champExiste(strings[27]).getBoolean()){
				pWD_ProcQuestionLibelleGB.setValeur(strings[27]);
				WDIndirection.get(pWD_ProcQuestionLibelleGB.getString(),4).setValeur(vWD_ProcParamTexteTitre);
				}
			// Resets the text control name first, so a later candidate overrides it only when that
			// control exists. strings[31] wins over strings[29].
			pWD_ProcQuestionTexte.setValeur(strings[8]);
			if(WDAPIDivers_Commun.champExiste(strings[29]).getBoolean())
				pWD_ProcQuestionTexte.setValeur(strings[29]);
			if(WDAPIDivers_Commun.champExiste(strings[31]).getBoolean())
				pWD_ProcQuestionTexte.setValeur(strings[31]);
			// Enumeration starts at index 1 and walks the window's controls until enumereChamp
			// returns an empty string. The first name that starts with strings[11] becomes the
			// default button.
			vWD_iDialogBoucle.setValeur(1);
			vWD_ChampEnCours.setValeur(WDAPIDivers_Commun.enumereChamp(pWD_ProcQuestionFenetre,vWD_iDialogBoucle.getInt()));
			while(vWD_ChampEnCours.opDiff(""))
			{
				if(vWD_ChampEnCours.opCommencePar(strings[11]))
				{
					pWD_ProcQuestionBoutonDefaut.setValeur(vWD_ChampEnCours);
					break;
				}
				vWD_iDialogBoucle.opInc();
				vWD_ChampEnCours.setValeur(WDAPIDivers_Commun.enumereChamp(pWD_ProcQuestionFenetre,vWD_iDialogBoucle.getInt()));
			}
			// The order matters: AfficherBoutons sets the count and total width, resizing needs
			// that width, and centering needs both the final window width and the total.
			fWD_winDevQuestion_AfficherBoutons(vWD_ProcParamLibelleBoutons,vWD_ProcParamBoutonDefautSpecifie,vWD_ProcParamRaccourci);
			fWD_winDevQuestion_AfficherImage(vWD_ProcParamTypeImage,vWD_ProcParamImage);
			fWD_winDevQuestion_RedimensionnerFenetre(vWD_ProcParamEntierLargeurForcee);
			fWD_winDevQuestion_CentrerBoutons();
			((FenetreChamp) WDIndirection.get(pWD_ProcQuestionFenetre.getString(),1)).setValeurRenvoyee(vWD_ProcParamValeurRetourne);
			// Focus goes to the default button found by enumeration. Otherwise it goes to the
			// button named strings[17] followed by the requested default index.
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionBoutonDefaut.getString()).getBoolean())
				WDAPIDivers_Commun.ecranPremier(pWD_ProcQuestionBoutonDefaut);
			else
				WDAPIDivers_Commun.ecranPremier(new WDChaine(strings[17]).opPlus(vWD_ProcParamBoutonDefautSpecifie));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Creates, labels and sizes one button per entry of a label list whose separator is the
	 * character with code 8. The total width it leaves in pWD_ProcQuestionLargeurBoutons is used
	 * later for layout.
	 */
	public static void fWD_winDevQuestion_AfficherBoutons(final WDObjet vWD_ProcParamLibelles,final WDObjet vWD_ProcParamBoutonDefaut,final WDObjet vWD_ProcParamRaccourci)
	{
		initExecProcGlobale(strings[16]);
		WDObjet vWD_ProcParamRaccourciBis=vWD_ProcParamRaccourci.getClone();
		WDObjet vWD_sChar=new WDChaine();
		WDObjet vWD_sPerspectiveCoef=new WDEntier();
		WDObjet vWD_Bouton=new WDEntier();
		WDObjet vWD_sBoutonLibelle=new WDChaine();
		WDObjet vWD_sBouton=new WDChaine();
		WDObjet vWD_BoutonLibelle=new WDChaine();
		try
		{
			pWD_ProcQuestionLargeurBoutons.setValeur(0);
			vWD_sChar.setValeur(WDAPIChaine.caract(8));
			vWD_sPerspectiveCoef.setValeur(1);
			// The count is the number of separators plus one, divided by a coefficient of 1. For
			// example, three labels joined by two separators give a count of 3.
			pWD_ProcQuestionCompteurBoutons.setValeur(WDAPIChaine.chaineOccurrence(vWD_ProcParamLibelles,vWD_sChar).opPlus(1).opDiv(vWD_sPerspectiveCoef));
			// When a shortcut is given but no valid default index, button 1 becomes the default,
			// so the shortcut suffix has a button to attach to.
			if(vWD_ProcParamRaccourciBis.opSup(0)&&vWD_ProcParamBoutonDefaut.opInfEgal(0))
				vWD_ProcParamBoutonDefaut.setValeur(1);
			// The loop bound is copied once, so the count stays fixed for the loop even though the
			// shared field could change.
			WDEntier _vWD_Bouton_0=new WDEntier(pWD_ProcQuestionCompteurBoutons);
			for(vWD_Bouton.setValeur(1);
					vWD_Bouton.opInfEgal(_vWD_Bouton_0);
					vWD_Bouton.opInc())
			{
				// Takes field number 1+(n-1)*coef of the list, which is simply field n because the
				// coefficient is 1.
				vWD_sBouton.setValeur(WDAPIChaine.extraitChaine(vWD_ProcParamLibelles,new WDEntier(1).opPlus(vWD_Bouton.opMoins(1).opMult(vWD_sPerspectiveCoef)).getInt(),vWD_sChar));
				vWD_BoutonLibelle.setValeur(new WDChaine(strings[17]).opPlus(vWD_Bouton));
				// Button 1 must already exist. Each later button is cloned from strings[15] only
				// if no control with its name exists yet, so buttons left from an earlier call are
				// reused.
				if((vWD_Bouton.opSup(1))&&(!WDAPIDivers_Commun.champExiste(vWD_BoutonLibelle.getString()).getBoolean()))
				{
					WDAPIDivers.champClone(new WDChaine(strings[15]),vWD_BoutonLibelle.getString());
				}
				WDIndirection.get(vWD_BoutonLibelle.getString(),4).setNumTab(vWD_Bouton.getInt());
				WDIndirection.get(vWD_BoutonLibelle.getString(),4).setLibelle(vWD_sBouton.getString());
				// The shortcut suffix is added only to the string that is measured, not to the
				// label that is set. This makes the default button wide enough to show the suffix.
				if(vWD_ProcParamRaccourciBis.opSup(0)&&vWD_Bouton.opEgal(vWD_ProcParamBoutonDefaut))
					vWD_sBoutonLibelle.setValeur(WDIndirection.get(vWD_BoutonLibelle.getString(),4).getLibelle().opPlus(strings[14]).opPlus(WDAPINum.numeriqueVersChaine(vWD_ProcParamRaccourciBis,"")).opPlus(strings[13]));
				else
					vWD_sBoutonLibelle.setValeur(WDIndirection.get(vWD_BoutonLibelle.getString(),4).getLibelle());
				// Width is the larger of 80 and the text width plus 24. For example, text 100
				// pixels wide gives 124, and text 40 pixels wide gives 80.
				WDIndirection.get(vWD_BoutonLibelle.getString(),4).setLargeur(WDAPINum.max(new WDObjet[]{new WDEntier(80),WDAPIDivers_Commun.texteLargeur(WDIndirection.get(vWD_BoutonLibelle.getString(),4),vWD_sBoutonLibelle.getString(),0).opPlus(24)}).getInt());
				pWD_ProcQuestionLargeurBoutons.setValeur(pWD_ProcQuestionLargeurBoutons.opPlus(WDIndirection.get(vWD_BoutonLibelle.getString(),4).getLargeur()));
			}
			((FenetreChamp) WDIndirection.get(pWD_ProcQuestionFenetre.getString(),1)).setValeurRenvoyee(pWD_ProcQuestionCompteurBoutons);
			// Adds one 12-pixel gap between each pair of neighbouring buttons. For example, widths
			// 80, 124 and 80 give 284 + 2*12 = 308.
			pWD_ProcQuestionLargeurBoutons.setValeur(pWD_ProcQuestionLargeurBoutons.opPlus(pWD_ProcQuestionCompteurBoutons.opMoins(1).opMult(12)));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_winDevQuestion_AvertissementSonore()
	{
		initExecProcGlobale(strings[18]);
		try
		{
			;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_winDevQuestion_BoutonDefaut()
	{
		initExecProcGlobale(strings[0]);
		try
		{
			;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Places the buttons side by side, centred in the window, using the total width from
	 * AfficherBoutons. It must therefore run after that procedure and after the window is resized.
	 */
	public static void fWD_winDevQuestion_CentrerBoutons()
	{
		initExecProcGlobale(strings[34]);
		WDObjet vWD_SubmitLeft=new WDEntier();
		WDObjet vWD_Bouton=new WDEntier();
		WDObjet vWD_BoutonLibelle=new WDChaine();
		try
		{
			vWD_SubmitLeft.setValeur(0);
			// Left margin is (window width - total width) / 2. For example, a 400-pixel window
			// with a 308-pixel total starts at 46.
			vWD_SubmitLeft.setValeur(WDIndirection.get(pWD_ProcQuestionFenetre.getString(),1).getLargeur().opMoins(pWD_ProcQuestionLargeurBoutons).opDiv(2));
			WDEntier _vWD_Bouton_0=new WDEntier(pWD_ProcQuestionCompteurBoutons);
			for(vWD_Bouton.setValeur(1);
					vWD_Bouton.opInfEgal(_vWD_Bouton_0);
					vWD_Bouton.opInc())
			{
				vWD_BoutonLibelle.setValeur(new WDChaine(strings[17]).opPlus(vWD_Bouton));
				WDIndirection.get(vWD_BoutonLibelle.getString(),4).setX(vWD_SubmitLeft.getInt());
				// Each next button starts 12 pixels after the previous one. Continuing the
				// example, the buttons sit at 46, 138 (46+80+12) and 274 (138+124+12), ending at
				// 354, which leaves 46 pixels on the right.
				vWD_SubmitLeft.setValeur(vWD_SubmitLeft.opPlus(WDIndirection.get(vWD_BoutonLibelle.getString(),4).getLargeur().opPlus(12)));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Sizes the window around the message and the buttons, then positions the image, the text, the
	 * default button and the button row. The argument is used as the message text: it is measured
	 * and then written into the text control.
	 */
	public static void fWD_winDevQuestion_RedimensionnerFenetre(final WDObjet vWD_ProcParamLarg)
	{
		initExecProcGlobale(strings[23]);
		WDObjet vWD_MoniteurLargeur=new WDEntier();
		WDObjet vWD_iLargTot=new WDEntier();
		WDObjet vWD_LargeurTexte=new WDEntier();
		WDObjet vWD_HauteurFenetre=new WDEntier();
		WDObjet vWD_LargeurFenetre=new WDEntier();
		WDObjet vWD_LargeurTexteMini=new WDEntier();
		WDObjet vWD_HauteurTexteFenetre=new WDEntier();
		WDObjet vWD_HauteurBoutons=new WDEntier();
		WDObjet vWD_sImage=new WDChaine();
		WDObjet vWD_sChamp=new WDChaine();
		WDObjet vWD_left_area=new WDEntier();
		WDObjet vWD_Submit_Top=new WDEntier();
		WDObjet vWD_iDialogBoucle=new WDEntier();
		try
		{
			vWD_MoniteurLargeur.setValeur(800);
			vWD_iLargTot.setValeur(0);
			vWD_LargeurTexte.setValeur(0);
			vWD_HauteurFenetre.setValeur(0);
			vWD_LargeurFenetre.setValeur(0);
			vWD_HauteurTexteFenetre.setValeur(0);
			// The minimum total width is the button width plus 100. It is raised below to fit the
			// title and to at least 200.
			vWD_iLargTot.setValeur(pWD_ProcQuestionLargeurBoutons.opPlus(100));
			// The title is measured with the title control's font if that control exists.
			// Otherwise it is measured with the text control's font, plus 50.
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionLibelleGB.getString()).getBoolean())
				vWD_LargeurTexteMini.setValeur(WDAPIDivers_Commun.texteLargeur(pWD_ProcQuestionLibelleGB,WDContexte.getMoiMeme().getTitre(),0));
			else
				vWD_LargeurTexteMini.setValeur(WDAPIDivers_Commun.texteLargeur(pWD_ProcQuestionTexte,WDContexte.getMoiMeme().getTitre(),0).opPlus(50));
			if(vWD_iLargTot.opInf(vWD_LargeurTexteMini.opPlus(100)))
				vWD_iLargTot.setValeur(vWD_LargeurTexteMini.opPlus(100));
			if(vWD_iLargTot.opInf(200))
				vWD_iLargTot.setValeur(200);
			// Writes the best text width and height into the two local variables passed as output
			// parameters.
			fWD_winDevQuestionCalculeMeilleureDimensionTexte(vWD_LargeurTexte,vWD_HauteurTexteFenetre,vWD_ProcParamLarg);
			vWD_HauteurBoutons.setValeur(0);
			// A default button found in the window takes vertical room: its height is added, the
			// text area shrinks by 20, and the text area must be at least as wide as the button.
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionBoutonDefaut.getString()).getBoolean())
			{
				vWD_HauteurBoutons.setValeur(WDIndirection.get(pWD_ProcQuestionBoutonDefaut.getString(),4).getHauteur());
				vWD_HauteurTexteFenetre.setValeur(vWD_HauteurTexteFenetre.opMoins(20));
				vWD_LargeurTexte.setValeur(WDAPINum.max(new WDObjet[]{vWD_LargeurTexte,WDIndirection.get(pWD_ProcQuestionBoutonDefaut.getString(),4).getLargeur()}));
			}
			// Text area plus buttons plus 6 may not be shorter than the strings[22] control.
			// Otherwise the text height is raised to fill the difference.
			if(vWD_HauteurTexteFenetre.opPlus(vWD_HauteurBoutons).opPlus(6).opInf(WDIndirection.get(strings[22],4).getHauteur()))
			{
				vWD_HauteurTexteFenetre.setValeur(WDIndirection.get(strings[22],4).getHauteur().opMoins(vWD_HauteurBoutons).opMoins(6));
			}
			// Keeps the margins around the text control constant. For example, text 300, window
			// 400 and text control 250 give 450, which is then clamped between the minimum total
			// width and 800.
			vWD_LargeurFenetre.setValeur(vWD_LargeurTexte.opPlus(WDIndirection.get(pWD_ProcQuestionFenetre.getString(),1).getLargeur()).opMoins(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getLargeur()));
			if(vWD_LargeurFenetre.opInf(vWD_iLargTot))
				vWD_LargeurFenetre.setValeur(vWD_iLargTot);
			if(vWD_LargeurFenetre.opSup(vWD_MoniteurLargeur))
				vWD_LargeurFenetre.setValeur(vWD_MoniteurLargeur);
			// Height follows the same rule: the current window height, minus the old text height,
			// plus the new text height and the button height, plus 6 when buttons exist.
			vWD_HauteurFenetre.setValeur(WDIndirection.get(pWD_ProcQuestionFenetre.getString(),1).getHauteur().opPlus(vWD_HauteurTexteFenetre).opPlus(vWD_HauteurBoutons).opMoins(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getHauteur()));
			if(vWD_HauteurBoutons.opSup(0))
				vWD_HauteurFenetre.setValeur(vWD_HauteurFenetre.opPlus(6));
			WDAPIFenetre.fenTaille(new WDChaine(""),vWD_LargeurFenetre.getInt(),vWD_HauteurFenetre.getInt());
			WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setHauteur(vWD_HauteurTexteFenetre.getInt());
			WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setValeur(vWD_ProcParamLarg);
			// The image control and the companion field each have a default name and a replacement
			// that is used when that control exists.
			vWD_sImage.setValeur(strings[20]);
			if(WDAPIDivers_Commun.champExiste(strings[21]).getBoolean())
				vWD_sImage.setValeur(strings[21]);
			vWD_sChamp.setValeur(strings[26]);
			if(WDAPIDivers_Commun.champExiste(strings[25]).getBoolean())
				vWD_sChamp.setValeur(strings[25]);
			// The spare width is split in three. For example, 450 - (40 + 250) = 160 gives a left
			// offset of 53, and the text starts at 2*53 plus the image width.
			vWD_left_area.setValeur(vWD_LargeurFenetre.opMoins(WDIndirection.get(strings[22],4).getLargeur().opPlus(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getLargeur())).opDiv(3));
			WDIndirection.get(vWD_sImage.getString(),4).setX(vWD_left_area.getInt());
			WDIndirection.get(vWD_sChamp.getString(),4).setX(vWD_left_area.getInt());
			WDIndirection.get(strings[22],4).setX(vWD_left_area.getInt());
			WDIndirection.get(strings[19],4).setX(vWD_left_area.getInt());
			WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setX(new WDEntier(2).opMult(vWD_left_area).opPlus(WDIndirection.get(vWD_sImage.getString(),4).getLargeur()).getInt());
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionBoutonDefaut.getString()).getBoolean())
			{
				WDIndirection.get(pWD_ProcQuestionBoutonDefaut.getString(),4).setX(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getX().getInt());
				// Puts the default button under the text, aligned with its left edge, 6 pixels
				// above the bottom of the new text height.
				WDIndirection.get(pWD_ProcQuestionBoutonDefaut.getString(),4).setY(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getY().opPlus(vWD_HauteurTexteFenetre).opMoins(6).getInt());
			}
			// Vertically centres the image beside the text, but never moves it upward: a negative
			// offset is clamped to 0.
			vWD_Submit_Top.setValeur(vWD_HauteurTexteFenetre.opMoins(WDIndirection.get(vWD_sImage.getString(),4).getHauteur()).opDiv(2));
			if(vWD_Submit_Top.opInf(0))
				vWD_Submit_Top.setValeur(0);
			WDIndirection.get(vWD_sImage.getString(),4).setY(WDIndirection.get(vWD_sImage.getString(),4).getY().opPlus(vWD_Submit_Top).getInt());
			WDIndirection.get(vWD_sChamp.getString(),4).setY(WDIndirection.get(vWD_sChamp.getString(),4).getY().opPlus(vWD_Submit_Top).getInt());
			WDIndirection.get(strings[22],4).setY(WDIndirection.get(strings[22],4).getY().opPlus(vWD_Submit_Top).getInt());
			WDIndirection.get(strings[19],4).setY(WDIndirection.get(strings[19],4).getY().opPlus(vWD_Submit_Top).getInt());
			WDEntier _vWD_iDialogBoucle_1=new WDEntier(pWD_ProcQuestionCompteurBoutons);
			// The loop starts at 2, so button 1 keeps its own Y. Every other button takes the Y of
			// the strings[24] control.
			for(vWD_iDialogBoucle.setValeur(2);
					vWD_iDialogBoucle.opInfEgal(_vWD_iDialogBoucle_1);
					vWD_iDialogBoucle.opInc())
			{
				WDIndirection.get(new WDChaine(strings[17]).opPlus(vWD_iDialogBoucle).getString(),4).setY(WDIndirection.get(strings[24],4).getY().getInt());
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Closes the dialog window named in the shared field and passes the given value to ferme.
	 */
	public static void fWD_winDevQuestionFerme(final WDObjet vWD_ProcParamQui)
	{
		initExecProcGlobale(strings[12]);
		try
		{
			WDAPIFenetre_Commun.ferme(pWD_ProcQuestionFenetre,vWD_ProcParamQui);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Hides all four image controls and then shows at most one, chosen by the bits of the image
	 * type. Their names are the window name followed by suffixes from the table.
	 */
	public static void fWD_winDevQuestion_AfficherImage(final WDObjet vWD_ProcParamTypeImage,final WDObjet vWD_ProcParamImage)
	{
		initExecProcGlobale(strings[7]);
		WDObjet vWD_sAide=new WDChaine();
		WDObjet vWD_sAvert=new WDChaine();
		try
		{
			vWD_sAide.setValeur(pWD_ProcQuestionFenetre.opPlus(strings[2]));
			// The alternate suffixes strings[4] and strings[5] are used only when a control with
			// that name exists in the window.
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionFenetre.opPlus(strings[4]).getString()).getBoolean())
				vWD_sAide.setValeur(pWD_ProcQuestionFenetre.opPlus(strings[4]));
			vWD_sAvert.setValeur(pWD_ProcQuestionFenetre.opPlus(strings[3]));
			if(WDAPIDivers_Commun.champExiste(pWD_ProcQuestionFenetre.opPlus(strings[5]).getString()).getBoolean())
				vWD_sAvert.setValeur(pWD_ProcQuestionFenetre.opPlus(strings[5]));
			WDIndirection.get(vWD_sAide.getString(),4).setVisible(false);
			WDIndirection.get(pWD_ProcQuestionFenetre.opPlus(strings[6]).getString(),4).setVisible(false);
			WDIndirection.get(pWD_ProcQuestionFenetre.opPlus(strings[1]).getString(),4).setVisible(false);
			WDIndirection.get(vWD_sAvert.getString(),4).setVisible(false);
			// Type 0 shows the warning control loaded with the caller's image. Any other type
			// shows a standard control, and a type that matches no branch leaves all four hidden.
			if(!vWD_ProcParamTypeImage.opDiff(0))
			{
				WDIndirection.get(vWD_sAvert.getString(),4).setValeur(vWD_ProcParamImage);
				WDIndirection.get(vWD_sAvert.getString(),4).setVisible(true);
			}
			else
				if(fWD___bBitPresent(vWD_ProcParamTypeImage,new WDEntier(32)).getBoolean()&&fWD___bBitPresent(vWD_ProcParamTypeImage,new WDEntier(16)).getBoolean())
				{
					WDIndirection.get(vWD_sAide.getString(),4).setVisible(true);
				}
				else
					if(fWD___bBitPresent(vWD_ProcParamTypeImage,new WDEntier(32)).getBoolean())
					{
						WDIndirection.get(pWD_ProcQuestionFenetre.opPlus(strings[6]).getString(),4).setVisible(true);
					}
					else
						if(fWD___bBitPresent(vWD_ProcParamTypeImage,new WDEntier(64)).getBoolean())
						{
							WDIndirection.get(pWD_ProcQuestionFenetre.opPlus(strings[1]).getString(),4).setVisible(true);
						}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Finds a text box shape that is not too wide for the message. The first two parameters are
	 * output parameters that receive the chosen width and height, and the third is the text to
	 * measure.
	 */
	public static void fWD_winDevQuestionCalculeMeilleureDimensionTexte(final WDObjet vWD_ProcParamLarg,final WDObjet vWD_ProcParamHaut,final WDObjet vWD_ProcParamTexteMesg)
	{
		initExecProcGlobale(strings[32]);
		WDObjet vWD_PreviousChampLargeur=new WDEntier();
		WDObjet vWD_PreviousChampHauteur=new WDEntier();
		WDObjet vWD_iLinesInit=new WDEntier();
		WDObjet vWD_iLinesTrials=new WDEntier();
		WDObjet vWD_dRatio=new WDMonetaire();
		WDObjet vWD_i=new WDEntier();
		try
		{
			vWD_PreviousChampLargeur.setValeur(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getLargeur());
			vWD_PreviousChampHauteur.setValeur(WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).getHauteur());
			// Measures the text in a 1000-pixel-wide control first, which gives the widest layout.
			// 40 is added to the width and 20 to the height.
			WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setLargeur(1000);
			vWD_iLinesInit.setValeur(WDAPIDivers_Commun.texteLargeur(pWD_ProcQuestionTexte,vWD_ProcParamTexteMesg.getString(),1).opPlus(40));
			vWD_iLinesTrials.setValeur(WDAPIDivers_Commun.texteHauteur(pWD_ProcQuestionTexte,vWD_ProcParamTexteMesg.getString(),1).opPlus(20));
			vWD_ProcParamLarg.setValeur(vWD_iLinesInit);
			vWD_ProcParamHaut.setValeur(vWD_iLinesTrials);
			vWD_dRatio.setValeur(vWD_ProcParamLarg.opDiv(vWD_ProcParamHaut));
			vWD_i.setValeur(0);
			// Narrows the control while width/height is above 2, for at most 10 passes. Each pass
			// removes 100 pixels, or 50 once the width is 100 or less.
			while(vWD_dRatio.opSup(2)&&vWD_i.opInf(10))
			{
				if(vWD_ProcParamLarg.opSup(100))
					WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setLargeur(vWD_ProcParamLarg.opMoins(100).getInt());
				else
					WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setLargeur(vWD_ProcParamLarg.opMoins(50).getInt());
				vWD_iLinesInit.setValeur(WDAPIDivers_Commun.texteLargeur(pWD_ProcQuestionTexte,vWD_ProcParamTexteMesg.getString(),1).opPlus(40));
				vWD_iLinesTrials.setValeur(WDAPIDivers_Commun.texteHauteur(pWD_ProcQuestionTexte,vWD_ProcParamTexteMesg.getString(),1).opPlus(20));
				vWD_dRatio.setValeur(vWD_iLinesInit.opDiv(vWD_iLinesTrials));
				// Stops when the ratio drops below 1.4 or the width no longer changes. On that
				// break, the output parameters keep the previous pass's size rather than the new
				// measurement.
				if(vWD_dRatio.opInf(1.4d)||vWD_ProcParamLarg.opEgal(vWD_iLinesInit))
					break;
				else
				{
					vWD_ProcParamLarg.setValeur(vWD_iLinesInit);
					vWD_ProcParamHaut.setValeur(vWD_iLinesTrials);
					vWD_i.opInc();
				}
			}
			// Restores the text control's original size, so measuring leaves the layout unchanged.
			// The caller applies the size it computed.
			WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setLargeur(vWD_PreviousChampLargeur.getInt());
			WDIndirection.get(pWD_ProcQuestionTexte.getString(),4).setHauteur(vWD_PreviousChampHauteur.getInt());
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Tests whether a flag is set by dividing by it and checking that the quotient is odd. For
	 * example, 48/16 = 3 gives true and 64/32 = 2 gives false, so the flag is expected to be a
	 * power of two.
	 */
	public static WDObjet fWD___bBitPresent(final WDObjet vWD_ProcParamCompare,final WDObjet vWD_ProcParamBit)
	{
		initExecProcGlobale(strings[33]);
		WDObjet vWD_Valeur=new WDEntier();
		try
		{
			// A value equal to the flag returns true directly, without dividing.
			if(vWD_ProcParamCompare.opEgal(vWD_ProcParamBit))
				return new WDBooleen(true);
			vWD_Valeur.setValeur(vWD_ProcParamCompare.opDiv(vWD_ProcParamBit));
			return WDAPIDiversSTD_Commun.estImpair(vWD_Valeur);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Changes only strings of length 1, XORing that single character with 40. Longer or empty
	 * strings come back unchanged.
	 */
	private static char [] stringToChars(String s) {
		char [] rslt = s.toCharArray();
		int i = 0;
		if (rslt.length < 2 && rslt.length > 0) {
			i = 0;
			rslt[i] ^= 40;
		}
		return rslt;
	}
	// XORs each character with a key cycling over five values
	private static String decodeString(char[] parmString) {
		int xorIdx = 0;
		int key = 0;
		int i = 0;
		// The key starts at the array length, but that value is never used: index 0 always selects
		// 126 before the first XOR.
		for (i = 0, xorIdx = 0, key = (parmString.length); i < parmString.length;) {
			switch (xorIdx) {
				case 0:
					key = 126;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 3;
					break;
				case 3:
					key = 51;
					break;
				case 4:
					key = 40;
					break;
			}
			parmString[i] ^= key;
			i++;
			xorIdx = i % 5;
		}
		// The result is interned, so equal decoded entries share one String instance.
		return new String(parmString).intern();
	}
}
