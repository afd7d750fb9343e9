/*
 * Builds a message box window: the caller passes a title, a message, a box type and a focus
 * choice, and declarerGlobale shows the matching buttons and icon, sets the default return value,
 * then sizes and arranges the window around the text. The shared state lives in the five vWD_
 * window fields, which declarerGlobale fills first and which fWD_resizeDialog, fWD_centerButtons
 * and the click handlers read afterward. Layout runs in a fixed order: the type branch computes
 * the width of the button row, fWD_resizeDialog grows the label and window from it, and
 * fWD_centerButtons places buttons and icons using the resized window. creerChamps must build the
 * control objects before initialiserObjet configures and registers them, and the OK, No and Cancel
 * buttons close the window with 1, 7 and 2.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFWinDevMessageBox extends WDFenetre
{
	@Override
	public void declarerGlobale( WDObjet[] p_Parametres )
	{
		super.declarerGlobale(p_Parametres) ;
		
		// Parameters are positional and all optional, so a null array behaves like an empty one
		// and every variable falls back to its default below.
		int i_nNbParam = 0 ;
		
		if( p_Parametres != null )
		{
			i_nNbParam = p_Parametres.length ;
		}
		
		if(0 < i_nNbParam)
		{
			// Parameter 0 is the window title; without it the title becomes "Test title".
			vWD_szTitle = p_Parametres[0] ;
		}
		else
		{
			vWD_szTitle = new WDChaineU("Test title") ;
		}
		
		// Each variable is registered under its name right after it is assigned, so the runtime
		// can reach it by that name.
		super.ajouterVariableGlobale("szTitle", vWD_szTitle) ;
		
		if(1 < i_nNbParam)
		{
			// Parameter 1 is the message text that goes into STA_INFO and drives the resize; it
			// defaults to "Test message".
			vWD_swCaption = p_Parametres[1] ;
		}
		else
		{
			vWD_swCaption = new WDChaineU("Test message") ;
		}
		
		super.ajouterVariableGlobale("swCaption", vWD_swCaption) ;
		
		if(2 < i_nNbParam)
		{
			// Parameter 2 picks the box layout from 0 to 5 and defaults to 1, the OK box with the
			// error icon.
			vWD_nType = p_Parametres[2] ;
		}
		else
		{
			vWD_nType = new WDEntier(1) ;
		}
		
		super.ajouterVariableGlobale("nType", vWD_nType) ;
		
		if(3 < i_nNbParam)
		{
			// Parameter 3 chooses which button takes the first focus: 2 gives No and 3 gives
			// Cancel; any other value leaves the default focus.
			vWD_nButtonNumber = p_Parametres[3] ;
		}
		else
		{
			vWD_nButtonNumber = new WDEntier(1) ;
		}
		
		super.ajouterVariableGlobale("nButtonNumber", vWD_nButtonNumber) ;
		// nWidthBtn starts at 0 and becomes the total width of the visible button row inside the
		// type branch. A type outside 0 to 5 leaves it at 0 with no button or icon shown and no
		// return value set here.
		vWD_nWidthBtn = new WDEntier() ;
		vWD_nWidthBtn.setValeur(0) ;
		super.ajouterVariableGlobale("nWidthBtn", vWD_nWidthBtn) ;
		
		// The caption must be in the label before fWD_resizeDialog measures it, and the window
		// title is set from szTitle.
		mWD_STA_INFO.setValeur(vWD_swCaption) ;
		WDContexte.getMoiMeme().setTitre(vWD_szTitle.getString()) ;
		if( vWD_nType.opEgal(0) )
		{
			mWD_BTN_OK.setVisible(true) ;
			mWD_ICON_INFORMATION.setVisible(true) ;
			// A single visible button means the row width is just the OK button width, 80 with the
			// initial size.
			vWD_nWidthBtn.setValeur(mWD_BTN_OK.getLargeur()) ;
			// The value returned when the window closes without a button click matches what the OK
			// click handler closes with.
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1)) ;
		}
		else if( vWD_nType.opEgal(1) )
		{
			mWD_BTN_OK.setVisible(true) ;
			mWD_ICON_ERROR.setVisible(true) ;
			vWD_nWidthBtn.setValeur(mWD_BTN_OK.getLargeur()) ;
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1)) ;
		}
		else if( vWD_nType.opEgal(2) )
		{
			mWD_YES_BTN.setVisible(true) ;
			mWD_NO_BTN.setVisible(true) ;
			mWD_ICON_QUESTION.setVisible(true) ;
			// Two buttons plus one 6-pixel gap: with 80-pixel buttons the row is 80*2+6 = 166.
			// Only the Yes width is read, so the No button is assumed to be the same width.
			vWD_nWidthBtn.setValeur(mWD_YES_BTN.getLargeur().opMult(2).opPlus(6)) ;
			if( vWD_nButtonNumber.opEgal(2) )
			{
				/* Set first control */
				WDAPIDivers.ecranPremier(mWD_NO_BTN) ;
			}
			// The default return value 7 is the value the No button closes with, so a Yes/No box
			// closed any other way reads as No.
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(7)) ;
		}
		else if( vWD_nType.opEgal(3) )
		{
			mWD_YES_BTN.setVisible(true) ;
			mWD_NO_BTN.setVisible(true) ;
			mWD_BTN_CANCEL.setVisible(true) ;
			mWD_ICON_QUESTION.setVisible(true) ;
			// Three buttons and two 6-pixel gaps: 80*3+12 = 252 with the initial widths.
			vWD_nWidthBtn.setValeur(mWD_YES_BTN.getLargeur().opMult(3).opPlus(12)) ;
			if( vWD_nButtonNumber.opEgal(2) )
			{
				/* Set first control */
				WDAPIDivers.ecranPremier(mWD_NO_BTN) ;
			}
			// The two focus checks exclude each other, so at most one ecranPremier call runs for a
			// given button number.
			if( vWD_nButtonNumber.opEgal(3) )
			{
				/* Set first control */
				WDAPIDivers.ecranPremier(mWD_BTN_CANCEL) ;
			}
			// The default return value 2 equals the Cancel button's close value.
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(2)) ;
		}
		else if( vWD_nType.opEgal(4) )
		{
			// Type 4 sets up the same controls and return value as type 0: OK with the information
			// icon.
			mWD_BTN_OK.setVisible(true) ;
			mWD_ICON_INFORMATION.setVisible(true) ;
			vWD_nWidthBtn.setValeur(mWD_BTN_OK.getLargeur()) ;
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1)) ;
		}
		else if( vWD_nType.opEgal(5) )
		{
			mWD_YES_BTN.setVisible(true) ;
			mWD_NO_BTN.setVisible(true) ;
			mWD_ICON_QUESTION.setVisible(true) ;
			// Type 5 uses the same two-button row as type 2, 166 pixels with the initial widths.
			vWD_nWidthBtn.setValeur(mWD_YES_BTN.getLargeur().opMult(2).opPlus(6)) ;
			if( vWD_nButtonNumber.opEgal(2) )
			{
				/* Set first control */
				WDAPIDivers.ecranPremier(mWD_NO_BTN) ;
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(7)) ;
		}
		
		// Resizing must follow the type branch, because it reads nWidthBtn as the minimum window
		// width. Centering must follow the resize, because it reads the window's new inner width.
		fWD_resizeDialog() ;
		
		fWD_centerButtons() ;
		
		fWD_warningSound() ;
	}
	
	/**
	 * Fits the message label to its text and then resizes and moves the window to match, keeping
	 * the margins around the label from the initial layout. initExecProcLocale and
	 * finExecProcLocale bracket the body, and the finally block pairs them even when a step
	 * throws.
	 */
	public void fWD_resizeDialog()
	{
		initExecProcLocale("ResizeDialog") ;
		
		try
		{
			WDObjet vWD_nOutWidth = new WDEntier() ;
			WDObjet vWD_nOut1 = new WDEntier() ;
			WDObjet vWD_nOut2 = new WDEntier() ;
			WDObjet vWD_nOut3 = new WDEntier() ;
			WDObjet vWD_nOut4 = new WDEntier() ;
			WDObjet vWD_nOut5 = new WDEntier() ;
			
			// Minimum window width is the button row plus 20, for example 166+20 = 186 for a
			// Yes/No box.
			vWD_nOutWidth.setValeur(vWD_nWidthBtn.opPlus(20)) ;
			vWD_nOut1.setValeur(600) ;
			// The label width is the caption's measured text width plus 10, capped at 600. A
			// 400-pixel message gives 410; a 900-pixel one is cut to 600.
			vWD_nOut2.setValeur(WDAPIDivers.texteLargeur(mWD_STA_INFO, vWD_swCaption.getString()).opPlus(10)) ;
			if( vWD_nOut2.opSup(vWD_nOut1) )
			{
				vWD_nOut2.setValeur(vWD_nOut1) ;
			}
			// The width is applied first, so the height measured on the next line is taken with
			// the label already at its new width.
			mWD_STA_INFO.setLargeur(vWD_nOut2.getInt()) ;
			vWD_nOut3.setValeur(WDAPIDivers.texteHauteur(mWD_STA_INFO, vWD_swCaption.getString(), 1)) ;
			// The label is never shorter than the information icon (48 initially), so a one-line
			// message still leaves room beside the icon.
			if( vWD_nOut3.opInf(mWD_ICON_INFORMATION.getHauteur()) )
			{
				vWD_nOut3.setValeur(mWD_ICON_INFORMATION.getHauteur()) ;
			}
			
			/* Align center because of icon height */
			mWD_STA_INFO.setCadrageVertical(1) ;
			// New window width = label width + current window width − label initial width (271),
			// so the margins around the label are kept. With a window of 363 and a label of 410:
			// 363+410−271 = 502, raised to nOutWidth if that is larger.
			vWD_nOut4.setValeur(vWD_nOut2.opPlus(WDContexte.getMaFenetre().getLargeur()).opMoins(mWD_STA_INFO.getLargeurInitiale())) ;
			if( vWD_nOut4.opInf(vWD_nOutWidth) )
			{
				vWD_nOut4.setValeur(vWD_nOutWidth) ;
			}
			// The height is derived the same way from the label's initial height of 142. With a
			// window of 263 and a label of 48 the result is 263+48−142 = 169.
			vWD_nOut5.setValeur(WDContexte.getMaFenetre().getHauteur().opPlus(vWD_nOut3).opMoins(mWD_STA_INFO.getHauteurInitiale())) ;
			
			/* Keep the window centered on its current position */
			WDContexte.getMaFenetre().opDecProp(EWDPropriete.PROP_COLONNE, vWD_nOut4.opMoins(WDContexte.getMaFenetre().getLargeur()).opDiv(2)) ;
			// The column and row are each reduced by half the size change, so a window that grows
			// from 363 to 502 moves about 69 pixels left. A window that shrinks gets a negative
			// difference and moves right and down instead.
			WDContexte.getMaFenetre().opDecProp(EWDPropriete.PROP_LIGNE, vWD_nOut5.opMoins(WDContexte.getMaFenetre().getHauteur()).opDiv(2)) ;
			
			/* Resize Me */
			WDAPIFenetre.fenTaille(new WDChaineU(""), vWD_nOut4.getInt(), vWD_nOut5.getInt()) ;
			// The label size and caption are set again after the window resize, so the label ends
			// with the computed geometry and text once the window has changed.
			mWD_STA_INFO.setLargeur(vWD_nOut2.getInt()) ;
			mWD_STA_INFO.setHauteur(vWD_nOut3.getInt()) ;
			mWD_STA_INFO.setValeur(vWD_swCaption) ;
		}
		finally
		{
			finExecProcLocale() ;
		}
	}
	
	/**
	 * Places the visible button row horizontally centered in the resized window and lines the
	 * three icons up vertically with the message label. It relies on nWidthBtn from
	 * declarerGlobale and on the window and label sizes left by fWD_resizeDialog.
	 */
	public void fWD_centerButtons()
	{
		initExecProcLocale("CenterButtons") ;
		
		try
		{
			WDObjet vWD_nLeftBtn = new WDEntier() ;
			// The left edge of the row is half the free width. With an inner width of 490 and a
			// row of 166: (490−166)/2 = 162.
			vWD_nLeftBtn.setValeur(WDAPIFenetre.fenIntLarg().opMoins(vWD_nWidthBtn).opDiv(2)) ;
			// OK and Yes both start at the left edge, since no type shows them together. Hidden
			// buttons are moved as well, which does not affect what is displayed.
			mWD_BTN_OK.setColonne(vWD_nLeftBtn.getInt()) ;
			mWD_YES_BTN.setColonne(vWD_nLeftBtn.getInt()) ;
			// No follows Yes with a 6-pixel gap and Cancel follows No with another 6, the same
			// gaps used to compute nWidthBtn. This keeps the row centered: 162, 248 and 334 for
			// three 80-pixel buttons.
			mWD_NO_BTN.setColonne(vWD_nLeftBtn.opPlus(mWD_YES_BTN.getLargeur()).opPlus(6).getInt()) ;
			mWD_BTN_CANCEL.setColonne(mWD_NO_BTN.getColonne().opPlus(mWD_NO_BTN.getLargeur()).opPlus(6).getInt()) ;
			
			/* Center icons vertically */
			mWD_ICON_INFORMATION.setLigne(mWD_STA_INFO.getLigne().opPlus(mWD_STA_INFO.getHauteur().opMoins(mWD_ICON_INFORMATION.getHauteur()).opDiv(2)).getInt()) ;
			// The question and error icons copy the information icon's row, so whichever one is
			// visible sits at the same height.
			mWD_ICON_QUESTION.setLigne(mWD_ICON_INFORMATION.getLigne().getInt()) ;
			mWD_ICON_ERROR.setLigne(mWD_ICON_INFORMATION.getLigne().getInt()) ;
		}
		finally
		{
			finExecProcLocale() ;
		}
	}
	
	public void fWD_warningSound()
	{
		initExecProcLocale("WarningSound") ;
		
		try
		{
			if( vWD_nType.opEgal(0) || vWD_nType.opEgal(1) || vWD_nType.opEgal(2) || vWD_nType.opEgal(3) || vWD_nType.opEgal(4) || vWD_nType.opEgal(5) )
			{
			}
		}
		finally
		{
			finExecProcLocale() ;
		}
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * Controls are only instantiated here; their properties are set later in initialiserObjet.
	 * That method dereferences every one of these fields, so this must run first.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons() ;
		mWD_RadTitle = new GWDRadTitle() ;
		mWD_BTN_UMC = new GWDBTN_UMC() ;
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore() ;
		mWD_BTN_OK = new GWDBTN_OK() ;
		mWD_STA_INFO = new GWDSTA_INFO() ;
		mWD_YES_BTN = new GWDYES_BTN() ;
		mWD_NO_BTN = new GWDNO_BTN() ;
		mWD_BTN_CANCEL = new GWDBTN_CANCEL() ;
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION() ;
		mWD_ICON_QUESTION = new GWDICON_QUESTION() ;
		mWD_ICON_ERROR = new GWDICON_ERROR() ;
		mWD_BTN_Copy_hidden = new GWDBTN_Copy_hidden() ;
	}
	
	@Override
	public void initialiserObjet()
	{
		// Window properties are set before any child control is initialised, and
		// terminerInitialisation comes last, after every control has been added.
		super.setQuid(3027262993306416743L) ;
		super.setChecksum("1743233407") ;
		super.setNom("WinDevMessageBox") ;
		super.setType(1) ;
		super.setBulle("") ;
		super.setMenuContextuel(null) ;
		super.setNote("") ;
		super.setCouleur(0) ;
		super.setCouleurFond(14922381) ;
		super.setPositionInitiale(0, 0) ;
		// The initial 363 by 263 size is the base from which fWD_resizeDialog derives the new
		// size, together with the label's initial 271 by 142.
		super.setTailleInitiale(363, 263) ;
		super.setTitre("Window Title") ;
		super.setTailleMin(-1, -1) ;
		super.setTailleMax(20000, 20000) ;
		super.setVisibleInitial(true) ;
		super.setBarreDeMessage(false) ;
		super.setPositionFenetre(3) ;
		super.setBarreDeTitre(true) ;
		super.setTypeCadre(2) ;
		super.setRedimensionnable(false) ;
		super.setDeplacementParLeFond(true) ;
		super.setMode9Images(new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23) ;
		super.setMenuOfficeXP(true) ;
		super.setThemeXP(false) ;
		super.setPersistant(false) ;
		super.setGFI(true) ;
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2) ;
		super.setMargeZoneCliente(56, 23, 5, 5) ;
		
		activerEcoute() ;
		
		// Each control is initialised before it is added to the window under its string name; that
		// name is how the runtime identifies the control.
		mWD_SCSystemButtons.initialiserObjet() ;
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons) ;
		mWD_RadTitle.initialiserObjet() ;
		super.ajouter("RadTitle", mWD_RadTitle) ;
		mWD_BTN_UMC.initialiserObjet() ;
		super.ajouter("BTN_UMC", mWD_BTN_UMC) ;
		mWD_BtnSyst_Restore.initialiserObjet() ;
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore) ;
		mWD_BTN_OK.initialiserObjet() ;
		super.ajouter("BTN_OK", mWD_BTN_OK) ;
		mWD_STA_INFO.initialiserObjet() ;
		super.ajouter("STA_INFO", mWD_STA_INFO) ;
		mWD_YES_BTN.initialiserObjet() ;
		super.ajouter("YES_BTN", mWD_YES_BTN) ;
		mWD_NO_BTN.initialiserObjet() ;
		super.ajouter("NO_BTN", mWD_NO_BTN) ;
		mWD_BTN_CANCEL.initialiserObjet() ;
		super.ajouter("BTN_CANCEL", mWD_BTN_CANCEL) ;
		mWD_ICON_INFORMATION.initialiserObjet() ;
		super.ajouter("ICON_INFORMATION", mWD_ICON_INFORMATION) ;
		mWD_ICON_QUESTION.initialiserObjet() ;
		super.ajouter("ICON_QUESTION", mWD_ICON_QUESTION) ;
		mWD_ICON_ERROR.initialiserObjet() ;
		super.ajouter("ICON_ERROR", mWD_ICON_ERROR) ;
		mWD_BTN_Copy_hidden.initialiserObjet() ;
		super.ajouter("BTN_Copy_hidden", mWD_BTN_Copy_hidden) ;
		
		super.terminerInitialisation() ;
	}
	
	
	/** 
	 * Description du champ SCSystemButtons de la fenêtre
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons ;
	/**
	 * A super-control holding the close, maximize and minimize buttons. Unlike the window's own
	 * control fields, its three button fields are created with the object, so they already exist
	 * when initialiserSousObjets runs.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		/** 
		 * Description du champ BTN_SYST_CLOSE de la super-fenêtre du champ
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE() ;
		/**
		 * The close button closes the window with ferme and then runs predefined action 1, the
		 * same code this button declares through setTypeActionPredefinie.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche() ;
				
				WDAPIFenetre.ferme() ;
				
				WDActionPredefinie.executeActionPredefinie(1, null) ;
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
				super.setQuid(3027262993314150085L) ;
				super.setChecksum("1747975564") ;
				super.setNom("BTN_SYST_CLOSE") ;
				super.setType(4) ;
				super.setBulle("Close") ;
				super.setLibelle("") ;
				super.setMenuContextuelSysteme() ;
				super.setNote("") ;
				super.setCurseurSouris(0) ;
				super.setNavigable(false) ;
				super.setEtatInitial(0) ;
				// The three system buttons sit 24 pixels apart at columns 283, 307 and 331, each
				// 24 wide. Together they fill the 72-pixel strip the super-control declares at
				// column 283 (283+72 = 355).
				super.setPositionInitiale(331, 3) ;
				super.setTailleInitiale(24, 24) ;
				super.setPlan(0) ;
				super.setImageEtat(1) ;
				super.setImageFondEtat(5) ;
				super.setTailleMin(0, 0) ;
				super.setTailleMax(134217727, 134217727) ;
				super.setVisibleInitial(true) ;
				super.setAltitude(1) ;
				super.setAncrageInitial(0, 1000, 1000, 500, 1000) ;
				super.setNumTab(-1) ;
				super.setLettreAppel(1073741824) ;
				super.setTypeBouton(0) ;
				super.setTypeActionPredefinie(1) ;
				super.setTailleHalo(0, 0) ;
				super.setBoutonOnOff(false) ;
				super.setDessinLisereFocus(false) ;
				super.setLibelleVAlign(1) ;
				super.setLibelleHAlign(1) ;
				super.setPresenceLibelle(false) ;
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1) ;
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4) ;
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4) ;
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4) ;
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0) ;
				
				activerEcoute() ;
				
				super.terminerInitialisation() ;
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic() ;
			}
		}
		
		/**
		 * The maximize button runs predefined action 35, the code declared in its own initialiser,
		 * without closing the window.
		 */
		class GWDBTN_SYST_MAXIMIZE extends WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche() ;
				
				WDActionPredefinie.executeActionPredefinie(35, null) ;
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
				super.setQuid(3027262993314215621L) ;
				super.setChecksum("1748041100") ;
				super.setNom("BTN_SYST_MAXIMIZE") ;
				super.setType(4) ;
				super.setBulle("Increase") ;
				super.setLibelle("") ;
				super.setMenuContextuelSysteme() ;
				super.setNote("") ;
				super.setCurseurSouris(0) ;
				super.setNavigable(false) ;
				super.setEtatInitial(0) ;
				super.setPositionInitiale(307, 3) ;
				super.setTailleInitiale(24, 24) ;
				super.setPlan(0) ;
				super.setImageEtat(1) ;
				super.setImageFondEtat(5) ;
				super.setTailleMin(0, 0) ;
				super.setTailleMax(134217727, 134217727) ;
				super.setVisibleInitial(true) ;
				super.setAltitude(2) ;
				super.setAncrageInitial(0, 1000, 1000, 500, 1000) ;
				super.setNumTab(-1) ;
				super.setLettreAppel(65535) ;
				super.setTypeBouton(0) ;
				super.setTypeActionPredefinie(35) ;
				super.setTailleHalo(0, 0) ;
				super.setBoutonOnOff(false) ;
				super.setDessinLisereFocus(false) ;
				super.setLibelleVAlign(1) ;
				super.setLibelleHAlign(1) ;
				super.setPresenceLibelle(false) ;
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Maximise.gif", 0, 1) ;
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4) ;
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4) ;
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4) ;
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0) ;
				
				activerEcoute() ;
				
				super.terminerInitialisation() ;
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic() ;
			}
		}
		
		public GWDBTN_SYST_MAXIMIZE mWD_BTN_SYST_MAXIMIZE = new GWDBTN_SYST_MAXIMIZE() ;
		/**
		 * The minimize button runs predefined action 7, matching its setTypeActionPredefinie
		 * value.
		 */
		class GWDBTN_SYST_MINIMIZE extends WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche() ;
				
				WDActionPredefinie.executeActionPredefinie(7, null) ;
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
				super.setQuid(3027262993314281157L) ;
				super.setChecksum("1748106636") ;
				super.setNom("BTN_SYST_MINIMIZE") ;
				super.setType(4) ;
				super.setBulle("Minimize") ;
				super.setLibelle("") ;
				super.setMenuContextuelSysteme() ;
				super.setNote("") ;
				super.setCurseurSouris(0) ;
				super.setNavigable(false) ;
				super.setEtatInitial(0) ;
				super.setPositionInitiale(283, 3) ;
				super.setTailleInitiale(24, 24) ;
				super.setPlan(0) ;
				super.setImageEtat(1) ;
				super.setImageFondEtat(5) ;
				super.setTailleMin(0, 0) ;
				super.setTailleMax(134217727, 134217727) ;
				super.setVisibleInitial(true) ;
				super.setAltitude(3) ;
				super.setAncrageInitial(0, 1000, 1000, 500, 1000) ;
				super.setNumTab(-1) ;
				super.setLettreAppel(65535) ;
				super.setTypeBouton(0) ;
				super.setTypeActionPredefinie(7) ;
				super.setTailleHalo(0, 0) ;
				super.setBoutonOnOff(false) ;
				super.setDessinLisereFocus(false) ;
				super.setLibelleVAlign(1) ;
				super.setLibelleHAlign(1) ;
				super.setPresenceLibelle(false) ;
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Minimize.gif", 0, 1) ;
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4) ;
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4) ;
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4) ;
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0) ;
				
				activerEcoute() ;
				
				super.terminerInitialisation() ;
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic() ;
			}
		}
		
		public GWDBTN_SYST_MINIMIZE mWD_BTN_SYST_MINIMIZE = new GWDBTN_SYST_MINIMIZE() ;
		/**
		 * Initialises each child button and registers it under its name inside the super-control,
		 * in the same order the buttons are declared.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets() ;
			
			mWD_BTN_SYST_CLOSE.initialiserObjet() ;
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE) ;
			mWD_BTN_SYST_MAXIMIZE.initialiserObjet() ;
			super.ajouter("BTN_SYST_MAXIMIZE", mWD_BTN_SYST_MAXIMIZE) ;
			mWD_BTN_SYST_MINIMIZE.initialiserObjet() ;
			super.ajouter("BTN_SYST_MINIMIZE", mWD_BTN_SYST_MINIMIZE) ;
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		/**
		 * The super-control's own properties are set first, then its children are initialised, and
		 * terminerInitialisation runs last, mirroring the window's order.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993314084549L) ;
			super.setChecksum("1747926444") ;
			super.setNom("SCSystemButtons") ;
			super.setBulle("") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize") ;
			super.setNumTab(6) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(283, 3) ;
			super.setTailleInitiale(72, 24) ;
			super.setValeurInitiale("") ;
			super.setPlan(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(1) ;
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000) ;
			super.setPersistant(false) ;
			super.setTailleUtile(72, 24) ;
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4) ;
			
			activerEcoute() ;
			
			initialiserSousObjets() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDRadTitle mWD_RadTitle ;
	/**
	 * A title label showing the same placeholder text as the window's initial title;
	 * declarerGlobale changes the window title and never writes to this label.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993314412229L) ;
			super.setChecksum("1748237252") ;
			super.setNom("RadTitle") ;
			super.setType(3) ;
			super.setBulle("") ;
			super.setTypeSaisie(0) ;
			super.setMasqueSaisie(new WDChaineU("0")) ;
			super.setLibelle("Window Title") ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(82, 6) ;
			super.setTailleInitiale(292, 51) ;
			super.setPlan(0) ;
			super.setCadrageHorizontal(1) ;
			super.setCadrageVertical(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(2) ;
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000) ;
			super.setEllipse(32768) ;
			super.setAnimationInitiale(false) ;
			super.setTypeAnimation(2) ;
			super.setCouleurClignotement(-1) ;
			super.setDureeAnimation(300) ;
			super.setPresenceLibelle(true) ;
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3) ;
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDBTN_UMC mWD_BTN_UMC ;
	/**
	 * This button starts hidden and, when clicked, runs predefined action 34, the code it declares
	 * in its initialiser.
	 */
	class GWDBTN_UMC extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			
			WDActionPredefinie.executeActionPredefinie(34, null) ;
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993314543316L) ;
			super.setChecksum("1748368795") ;
			super.setNom("BTN_UMC") ;
			super.setType(4) ;
			super.setBulle("") ;
			super.setLibelle("Button") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(243, 3) ;
			super.setTailleInitiale(24, 24) ;
			super.setPlan(0) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(3) ;
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000) ;
			super.setNumTab(7) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(34) ;
			super.setTailleHalo(0, 0) ;
			super.setBoutonOnOff(false) ;
			super.setDessinLisereFocus(false) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(1) ;
			super.setPresenceLibelle(false) ;
			super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_UMC.gif", 0, 1) ;
			super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4) ;
			super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4) ;
			super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4) ;
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore ;
	/**
	 * An image control whose initial position lies above row 0 and beyond the window's initial
	 * width of 363, so it starts outside the initial window area.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993314674388L) ;
			super.setChecksum("1748501691") ;
			super.setNom("BtnSyst_Restore") ;
			super.setType(30001) ;
			super.setBulle("") ;
			super.setLibelle("") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(false) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(447, -18) ;
			super.setTailleInitiale(13, 12) ;
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif") ;
			super.setPlan(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(4) ;
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000) ;
			super.setTransparence(1) ;
			super.setPositionImage(1) ;
			super.setSymetrie(0) ;
			super.setLettreAppel(0) ;
			super.setZoneClicage(true) ;
			super.setOrientationExif(false) ;
			super.setPresenceLibelle(false) ;
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1) ;
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDBTN_OK mWD_BTN_OK ;
	/**
	 * OK closes the window with 1, the same value declarerGlobale sets as the default for every
	 * one-button type.
	 */
	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier(1)) ;
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306547815L) ;
			super.setChecksum("1740373294") ;
			super.setNom("BTN_OK") ;
			super.setType(4) ;
			super.setBulle("") ;
			super.setLibelle("OK") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(11, 210) ;
			super.setTailleInitiale(80, 24) ;
			super.setPlan(0) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			// Every answer button starts hidden; only the branch in declarerGlobale matching the
			// box type makes some of them visible.
			super.setVisibleInitial(false) ;
			super.setAltitude(5) ;
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000) ;
			super.setNumTab(1) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(1) ;
			super.setTypeActionPredefinie(0) ;
			super.setTailleHalo(0, 0) ;
			super.setBoutonOnOff(false) ;
			super.setDessinLisereFocus(true) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(1) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 1) ;
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4) ;
			super.setImageFond9Images() ;
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDSTA_INFO mWD_STA_INFO ;
	/**
	 * The message label. Its initial position of 79,62 and size of 271 by 142 define the margins
	 * fWD_resizeDialog keeps: 79 on the left and 363−79−271 = 13 on the right.
	 */
	class GWDSTA_INFO extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306613351L) ;
			super.setChecksum("1740438374") ;
			super.setNom("STA_INFO") ;
			super.setType(3) ;
			super.setBulle("") ;
			super.setTypeSaisie(0) ;
			super.setMasqueSaisie(new WDChaineU("0")) ;
			super.setLibelle("<Text of Info/Error>") ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(79, 62) ;
			super.setTailleInitiale(271, 142) ;
			super.setPlan(0) ;
			super.setCadrageHorizontal(0) ;
			super.setCadrageVertical(1) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(6) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setEllipse(0) ;
			super.setAnimationInitiale(false) ;
			super.setTypeAnimation(2) ;
			super.setCouleurClignotement(-1) ;
			super.setDureeAnimation(300) ;
			super.setPresenceLibelle(true) ;
			super.setStyleLibelle(16777215, -1, creerPolice("Trebuchet MS", -16.0, 1), 3) ;
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDYES_BTN mWD_YES_BTN ;
	class GWDYES_BTN extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			
			if( vWD_nType.opEgal(5) )
			{
				WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier(1)) ;
			}
			// Yes closes with 6, a value distinct from No's 7 and Cancel's 2, so the caller can
			// tell the three answers apart.
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier(6)) ;
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306678887L) ;
			super.setChecksum("1740504366") ;
			super.setNom("YES_BTN") ;
			super.setType(4) ;
			super.setBulle("") ;
			super.setLibelle("&Yes") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			// Initial columns 11, 97 and 183 for OK, Yes and No are only a starting layout;
			// fWD_centerButtons replaces them.
			super.setPositionInitiale(97, 210) ;
			super.setTailleInitiale(80, 24) ;
			super.setPlan(0) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(7) ;
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000) ;
			super.setNumTab(2) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(1) ;
			super.setTypeActionPredefinie(0) ;
			super.setTailleHalo(0, 0) ;
			super.setBoutonOnOff(false) ;
			super.setDessinLisereFocus(true) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(1) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 1) ;
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4) ;
			super.setImageFond9Images() ;
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDNO_BTN mWD_NO_BTN ;
	class GWDNO_BTN extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			
			// No closes with 7, the same value declarerGlobale presets for the Yes/No types, so
			// closing the window any other way matches pressing No.
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier(7)) ;
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306744423L) ;
			super.setChecksum("1740569902") ;
			super.setNom("NO_BTN") ;
			super.setType(4) ;
			super.setBulle("") ;
			super.setLibelle("&No") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(183, 210) ;
			super.setTailleInitiale(80, 24) ;
			super.setPlan(0) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(8) ;
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000) ;
			super.setNumTab(3) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(0) ;
			super.setTailleHalo(0, 0) ;
			super.setBoutonOnOff(false) ;
			super.setDessinLisereFocus(true) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(1) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 1) ;
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4) ;
			super.setImageFond9Images() ;
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDBTN_CANCEL mWD_BTN_CANCEL ;
	class GWDBTN_CANCEL extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			
			// Cancel closes with 2, matching the default preset for the Yes/No/Cancel type.
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier(2)) ;
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306809959L) ;
			super.setChecksum("1740635438") ;
			super.setNom("BTN_CANCEL") ;
			super.setType(4) ;
			super.setBulle("") ;
			super.setLibelle("&Cancel") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(272, 210) ;
			super.setTailleInitiale(80, 24) ;
			super.setPlan(0) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(9) ;
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000) ;
			super.setNumTab(4) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(0) ;
			super.setTailleHalo(0, 0) ;
			super.setBoutonOnOff(false) ;
			super.setDessinLisereFocus(true) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(1) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 1) ;
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4) ;
			super.setImageFond9Images() ;
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDICON_INFORMATION mWD_ICON_INFORMATION ;
	/**
	 * All three icons share column 11 and a 48 by 48 size but start on different rows.
	 * fWD_centerButtons moves them to one shared row, and declarerGlobale shows at most one of
	 * them.
	 */
	class GWDICON_INFORMATION extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306875495L) ;
			super.setChecksum("1740702798") ;
			super.setNom("ICON_INFORMATION") ;
			super.setType(30001) ;
			super.setBulle("") ;
			super.setLibelle("") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(false) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(11, 62) ;
			super.setTailleInitiale(48, 48) ;
			// The 48-pixel height set just above is the minimum label height in fWD_resizeDialog
			// and the basis for vertical icon centering.
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\WDMSGBOX-INFO.GIF") ;
			super.setPlan(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(10) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setTransparence(2) ;
			super.setPositionImage(1) ;
			super.setSymetrie(0) ;
			super.setLettreAppel(0) ;
			super.setZoneClicage(true) ;
			super.setOrientationExif(false) ;
			super.setPresenceLibelle(false) ;
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1) ;
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDICON_QUESTION mWD_ICON_QUESTION ;
	class GWDICON_QUESTION extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993306941031L) ;
			super.setChecksum("1740768334") ;
			super.setNom("ICON_QUESTION") ;
			super.setType(30001) ;
			super.setBulle("") ;
			super.setLibelle("") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(false) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(11, 112) ;
			super.setTailleInitiale(48, 48) ;
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\WDMSGBOX-QUESTION.GIF") ;
			super.setPlan(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(11) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setTransparence(2) ;
			super.setPositionImage(1) ;
			super.setSymetrie(0) ;
			super.setLettreAppel(0) ;
			super.setZoneClicage(true) ;
			super.setOrientationExif(false) ;
			super.setPresenceLibelle(false) ;
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1) ;
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDICON_ERROR mWD_ICON_ERROR ;
	class GWDICON_ERROR extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993307006567L) ;
			super.setChecksum("1740833870") ;
			super.setNom("ICON_ERROR") ;
			super.setType(30001) ;
			super.setBulle("") ;
			super.setLibelle("") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(false) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(11, 162) ;
			super.setTailleInitiale(48, 48) ;
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\WDMSGBOX-ERROR.GIF") ;
			super.setPlan(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(false) ;
			super.setAltitude(12) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setTransparence(2) ;
			super.setPositionImage(1) ;
			super.setSymetrie(0) ;
			super.setLettreAppel(0) ;
			super.setZoneClicage(true) ;
			super.setOrientationExif(false) ;
			super.setPresenceLibelle(false) ;
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1) ;
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	public GWDBTN_Copy_hidden mWD_BTN_Copy_hidden ;
	/**
	 * This button is visible but placed at row −52, above the window's area. Clicking it copies a
	 * text version of the box to the clipboard.
	 */
	class GWDBTN_Copy_hidden extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			
			WDObjet vWD_szString = new WDChaineU() ;
			vWD_szString.setValeur("---------------------------") ;
			// The clipboard text has four CRLF-separated parts: the dash separator, the window
			// title, the separator again, and the label's contents. A title of "Error" with the
			// message "Disk full" yields the separator, "Error", the separator, then "Disk full".
			WDAPIDiversSTD.versPressePapier(vWD_szString.opPlus("\r\n").opPlus(WDContexte.getMaFenetre().getTitre()).opPlus("\r\n").opPlus(vWD_szString).opPlus("\r\n").opPlus(mWD_STA_INFO)) ;
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis()) ;
			super.setQuid(3027262993307072103L) ;
			super.setChecksum("1740897582") ;
			super.setNom("BTN_Copy_hidden") ;
			super.setType(4) ;
			super.setBulle("") ;
			super.setLibelle("Copy (hidden)") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setCurseurSouris(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			// The negative row keeps the button out of the visible layout while it stays a
			// visible, navigable control.
			super.setPositionInitiale(6, -52) ;
			super.setTailleInitiale(127, 24) ;
			super.setPlan(0) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(134217727, 134217727) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(13) ;
			super.setAncrageInitial(0, 0, 1000, 1000, 1000) ;
			super.setNumTab(5) ;
			super.setLettreAppel(536870979) ;
			super.setTypeBouton(2) ;
			super.setTypeActionPredefinie(0) ;
			super.setTailleHalo(0, 0) ;
			super.setBoutonOnOff(false) ;
			super.setDessinLisereFocus(true) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(1) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 1) ;
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0)) ;
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4) ;
			super.setImageFond9Images() ;
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1) ;
			
			activerEcoute() ;
			
			super.terminerInitialisation() ;
		}
	}
	
	// Variables globales de la fenêtre.
	public WDObjet vWD_szTitle = WDVarNonAllouee.ref ;
	/**
	 * Each global starts as the shared unallocated reference and is only replaced in
	 * declarerGlobale. Every procedure and click handler that reads these fields therefore depends
	 * on declarerGlobale having run first.
	 */
	public WDObjet vWD_swCaption = WDVarNonAllouee.ref ;
	public WDObjet vWD_nType = WDVarNonAllouee.ref ;
	public WDObjet vWD_nButtonNumber = WDVarNonAllouee.ref ;
	/**
	 * The button row width in pixels, 0 until the type branch in declarerGlobale sets it, and read
	 * by both layout procedures.
	 */
	public WDObjet vWD_nWidthBtn = WDVarNonAllouee.ref ;
} ;
