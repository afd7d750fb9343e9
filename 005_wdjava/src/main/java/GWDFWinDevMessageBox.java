/*
 * Builds a message dialog window whose title, text, icon, buttons and size are chosen when it
 * opens, from up to four positional parameters: title, message, a type from 0 to 5 and the number
 * of the button that takes focus first. creerChamps creates the nine controls, and
 * initialiserObjet configures the window and then initialises and registers each control.
 * declarerGlobale then reads the parameters, shows the controls that fit the type, stores the
 * button row width in vWD_nBtnWidth, presets the return value, and runs the resize, centring and
 * beep procedures in that order. Each button handler closes the window with its own code: OK 1,
 * Yes 6, No 7, Cancel 2.
 */
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Each control is an inner class so its initialisation and handlers can reach the window instance
 * through GWDFWinDevMessageBox.this and read shared fields such as vWD_nType and mWD_STC_INFO.
 */
public class GWDFWinDevMessageBox extends WDFenetre
{
	////////////////////////////////////////////////////////////////////////////
	// Alias
	class GWDBTN_OK extends WDBouton
	{
		GWDBTN_OK()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Binds the control to the enclosing window instance, so the window object must
			// already exist when this runs.
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234374886603l);
			super.setChecksum("2105142157");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The column is only a starting value; fWD_centerTheButtons moves it to the centred
			// start column, while row 154 is kept.
			super.setPositionInitiale(6, 154);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			// Every button in the dialog row starts hidden; only the type branches in
			// declarerGlobale make the right ones visible.
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(1, 1000, 1000, 1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleCadreRepos(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreSurvol(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreEnfonce(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(
				"C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
				
			// Buttons register a click listener here, while the label and the icons have an empty
			// activerEcoute and register none.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/* (non-Javadoc)
		 * @see fr.pcsoft.wdjava.ui.champs.bouton.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, and the window is closed only afterwards by the
			// handler.
			super.clicSurBoutonGauche();
			bouton_ok();
		}

		/**
		 * Closes the current window, named by the empty string, with return code 1, which is also
		 * the value preset for types 0, 1 and 4.
		 */
		private void bouton_ok()
		{
			
			// DEBUT ÉDITEUR WINDEV
			WDAPIFenetre.ferme(new WDChaineU(""),new WDEntier(1));
			// FIN ÉDITEUR WINDEV
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			
		}
	}
	
	/**
	 * Message label. Its placeholder text is replaced in declarerGlobale, and fWD_resizeDialog
	 * later resizes it and sets the text again.
	 */
	class GWDSTC_INFO extends WDLibelle
	{
		GWDSTC_INFO()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234374952139l);
			super.setChecksum("2105207237");
			super.setNom("STC_INFO");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("<Text of Info/Error>");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(74, 6);
			// These 271 by 142 pixel values are the baseline that fWD_resizeDialog reads back
			// through getLargeurInitiale and getHauteurInitiale to work out how far the window
			// must grow or shrink.
			super.setTailleInitiale(271, 142);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,-1, creerPolice(
				"Trebuchet MS",-11.0, 0), 3);
			super.setCadreExterieur(1,-1,0xe0e0e0,
				0x808080, 4, 4);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * No listener is registered, so the label handles no clicks.
		 */
		public void activerEcoute()
		{
		}

	}
	
	/**
	 * Yes button, shown for types 2, 3 and 5; for type 5 it carries the OK caption.
	 */
	class GWDBTN_YES extends WDBouton
	{
		GWDBTN_YES()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375017675l);
			super.setChecksum("2105273229");
			super.setNom("BTN_YES");
			super.setType(4);
			super.setBulle("");
			// The ampersand marks the caption letter used as the keyboard shortcut.
			super.setLibelle("&Yes");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Starts 86 pixels to the right of OK (an 80 wide button plus a 6 pixel gap); centring
			// later places it at the same start column as OK.
			super.setPositionInitiale(92, 154);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(1, 1000, 1000, 1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleCadreRepos(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreSurvol(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreEnfonce(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(
				"C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/* (non-Javadoc)
		 * @see fr.pcsoft.wdjava.ui.champs.bouton.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			bouton_yes();
		}

		
		/**
		 * For type 5, where this button shows the OK caption, a close with code 1 is requested
		 * first; the close with 6, the usual Yes code, follows it.
		 */
		private void bouton_yes()
		{
			
			// DEBUT ÉDITEUR WINDEV
			if (vWD_nType.opEgal(5))
			{
				WDAPIFenetre.ferme(new WDChaineU(""),new WDEntier(1));
			}
			WDAPIFenetre.ferme(new WDChaineU(""),new WDEntier(6));
			// FIN ÉDITEUR WINDEV
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			
		}
	}

	/**
	 * No button, shown for types 2, 3 and 5; for type 5 it takes the Cancel caption and still
	 * closes with 7.
	 */
	class GWDBTN_NO extends WDBouton
	{
		GWDBTN_NO()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375083211l);
			super.setChecksum("2105338765");
			super.setNom("BTN_NO");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&No");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Centring places this button one Yes width plus 6 pixels right of the start column,
			// so only its row of 154 stays in effect.
			super.setPositionInitiale(178, 154);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(1, 1000, 1000, 1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleCadreRepos(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreSurvol(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreEnfonce(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(
				"C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/* (non-Javadoc)
		 * @see fr.pcsoft.wdjava.ui.champs.bouton.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			bouton_no();
		}

		/**
		 * Closes the current window with code 7, which is also the value preset for types 2 and 5,
		 * the two-button question types.
		 */
		private void bouton_no()
		{
			
			// DEBUT ÉDITEUR WINDEV
			WDAPIFenetre.ferme(new WDChaineU(""),new WDEntier(7));
			// FIN ÉDITEUR WINDEV
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			
		}
	}

	/**
	 * Cancel button, shown only for type 3, where the preset return value is its own code, 2.
	 */
	class GWDBTN_CANCEL extends WDBouton
	{
		GWDBTN_CANCEL()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375148747l);
			super.setChecksum("2105404301");
			super.setNom("BTN_CANCEL");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("C&ancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Centring recomputes this column from the No button's column and width, so the value
			// matters only before fWD_centerTheButtons runs.
			super.setPositionInitiale(267, 154);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(1, 1000, 1000, 1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleCadreRepos(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreSurvol(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreEnfonce(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(
				"C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/* (non-Javadoc)
		 * @see fr.pcsoft.wdjava.ui.champs.bouton.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			bouton_cancel();
		}

		/**
		 * Closes the current window with code 2.
		 */
		private void bouton_cancel()
		{
			
			// DEBUT ÉDITEUR WINDEV
			WDAPIFenetre.ferme(new WDChaineU(""),new WDEntier(2));
			// FIN ÉDITEUR WINDEV
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			
		}
	}
	
	/**
	 * Information icon, shown for types 0 and 4. Its 48 pixel height is the minimum message height
	 * in fWD_resizeDialog and the basis for the row all three icons share after centring.
	 */
	class GWDICON_INFORMATION extends WDChampImage
	{
		GWDICON_INFORMATION()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375214283l);
			super.setChecksum("2105471661");
			super.setNom("ICON_INFORMATION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// All three icons share column 6 and start stacked at rows 6, 56 and 106;
			// fWD_centerTheButtons later puts them on one row, and only the one for the type is
			// visible.
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-info.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000,1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice(
				"MS Shell Dlg",-11.0, 0),-1);
			super.setCadreExterieur(1,-1,0,
				0, 4, 4);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Question icon, shown for types 2, 3 and 5.
	 */
	class GWDICON_QUESTION extends WDChampImage
	{
		GWDICON_QUESTION()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375279819l);
			super.setChecksum("2105537197");
			super.setNom("ICON_QUESTION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 56);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-question.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000,1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice(
				"MS Shell Dlg",-11.0, 0),-1);
			super.setCadreExterieur(1,-1,0,
				0, 4, 4);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Error icon, shown only for type 1.
	 */
	class GWDICON_ERROR extends WDChampImage
	{
		GWDICON_ERROR()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375345355l);
			super.setChecksum("2105602733");
			super.setNom("ICON_ERROR");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 106);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-ERROR.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000,1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice(
				"MS Shell Dlg",-11.0, 0),-1);
			super.setCadreExterieur(1,-1,0,
				0, 4, 4);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}

	}
	
	/**
	 * Copy button that is visible but placed outside the client area; its click puts the title and
	 * message on the clipboard.
	 */
	class GWDBTN_Copy_Hidden extends WDBouton
	{
		GWDBTN_Copy_Hidden()
		{
			super();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3445429234375410891l);
			super.setChecksum("2105666445");
			super.setNom("BTN_Copy_Hidden");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Copy (hidden)");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At row -52 with a height of 24 the button ends at row -28, so it lies wholly above
			// the client area.
			super.setPositionInitiale(6, -52);
			super.setTailleInitiale(127, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 0, 1000, 1000,1000);
			super.setNumTab(5);
			super.setLettreAppel(536870979);
			super.setTypeBouton(2);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice(
				"Trebuchet MS",-12.0, 0));
			super.setStyleCadreRepos(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreSurvol(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setStyleCadreEnfonce(2,-1,0xe0e0e0,
				0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(
				"C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
				
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/* (non-Javadoc)
		 * @see fr.pcsoft.wdjava.ui.champs.bouton.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			bouton_copy_hidden();
		}

		// Copies the window title and the message text to the clipboard
		private void bouton_copy_hidden()
		{
			
			// DEBUT ÉDITEUR WINDEV
			WDObjet vWD_sSeparator = new WDChaineU();
			vWD_sSeparator.setValeur("---------------------------");
			// With the title "Test" and message "Test Message", the clipboard receives four lines:
			// the dash line, "Test", the dash line again, then the text of mWD_STC_INFO.
			WDAPIDiversSTD.versPressePapier(vWD_sSeparator.opPlus("\r\n").opPlus(WDContexte.getMaFenetre().getTitre()).opPlus("\r\n").opPlus(vWD_sSeparator).opPlus("\r\n").opPlus(mWD_STC_INFO));
			// FIN ÉDITEUR WINDEV
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			
		}
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Fin Alias
	
	public GWDFWinDevMessageBox()
	{
		// Controls are not created here; creerChamps and initialiserObjet do that later, and the
		// fields below stay null until then.
		super();
	}
	
	/**
	 * Control fields are null until creerChamps fills them; initialiserObjet and declarerGlobale
	 * both dereference them.
	 */
	public GWDBTN_OK mWD_BTN_OK = null;	
	public GWDSTC_INFO mWD_STC_INFO = null;	
	public GWDBTN_YES mWD_BTN_YES = null;	
	public GWDBTN_NO mWD_BTN_NO = null;	
	public GWDBTN_CANCEL mWD_BTN_CANCEL = null;	
	public GWDICON_INFORMATION mWD_ICON_INFORMATION = null;	
	public GWDICON_QUESTION mWD_ICON_QUESTION = null;	
	public GWDICON_ERROR mWD_ICON_ERROR = null;	
	public GWDBTN_Copy_Hidden mWD_BTN_Copy_Hidden = null;	
	

	/**
	 * The window itself registers no listeners; only the buttons do, in their own activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * The parameter fields hold the unallocated marker until declarerGlobale replaces them with a
	 * passed argument or a default value.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_szTitle = WDVarNonAllouee.ref;
	public fr.pcsoft.wdjava.core.WDObjet vWD_swCaption = WDVarNonAllouee.ref;
	public fr.pcsoft.wdjava.core.WDObjet vWD_nType = WDVarNonAllouee.ref;
	public fr.pcsoft.wdjava.core.WDObjet vWD_nButtonNum = WDVarNonAllouee.ref;
	/**
	 * Total pixel width of the visible button row, set by the type branch in declarerGlobale and
	 * read by both fWD_resizeDialog and fWD_centerTheButtons; it stays 0 for a type outside 0 to
	 * 5.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_nBtnWidth = WDVarNonAllouee.ref;
	
	
	// Sizes the text and the window to fit the message, keeping the window centered
	public void fWD_resizeDialog()
	{
		// Opens a local procedure context that the finally block always closes, even when a step
		// in between throws.
		initExecProcLocale("ResizeDialog");
		try
		{
			// DEBUT ÉDITEUR WINDEV
			WDObjet vWD_nDlgWidth = new WDEntier();
			WDObjet vWD_nMaxWidth = new WDEntier();
			WDObjet vWD_nStcWidth = new WDEntier();
			WDObjet vWD_nStcHeight = new WDEntier();
			// The window is never narrower than the button row plus 20; for type 0 with an 80 wide
			// OK button that minimum is 100.
			vWD_nMaxWidth.setValeur(vWD_nBtnWidth.opPlus(20));
			vWD_nDlgWidth.setValeur(600);
			// The measured text width plus 10 pixels of margin is capped at 600, so a 700 pixel
			// measurement gives a width of 600 and a 300 pixel one gives 310.
			vWD_nStcWidth.setValeur(WDAPIDivers.texteLargeur(mWD_STC_INFO, vWD_swCaption.getString()).opPlus(10));
			if (vWD_nStcWidth.opSup(vWD_nDlgWidth))
			{
				vWD_nStcWidth.setValeur(vWD_nDlgWidth);
			}
			// The label is narrowed or widened before its height is measured, so the control
			// passed to texteHauteur already has the width the text will get.
			mWD_STC_INFO.setLargeur(vWD_nStcWidth.getInt());
			vWD_nStcHeight.setValeur(WDAPIDivers.texteHauteur(mWD_STC_INFO, vWD_swCaption.getString(),1));
			// The text height is never below the 48 pixel icon height, which keeps the icon
			// centring offset in fWD_centerTheButtons from going negative.
			if (vWD_nStcHeight.opInf(mWD_ICON_INFORMATION.getHauteur()))
			{
				vWD_nStcHeight.setValeur(mWD_ICON_INFORMATION.getHauteur());
			}
			mWD_STC_INFO.setCadrageVertical(1);
			WDObjet vWD_nNewColonne = new WDEntier();
			// The new width is the current window width plus the label's change in width: with a
			// 359 wide window and a label going from 271 to 310, it is 359 + 310 - 271 = 398.
			vWD_nNewColonne.setValeur(vWD_nStcWidth.opPlus(WDContexte.getMaFenetre().getLargeur()).opMoins(mWD_STC_INFO.getLargeurInitiale()));
			if (vWD_nNewColonne.opInf(vWD_nMaxWidth))
			{
				vWD_nNewColonne.setValeur(vWD_nMaxWidth);
			}
			WDObjet vWD_nNewLigne = new WDEntier();
			// The height follows the same rule: a 219 high window with a 48 high label against the
			// initial 142 becomes 219 + 48 - 142 = 125.
			vWD_nNewLigne.setValeur(WDContexte.getMaFenetre().getHauteur().opPlus(vWD_nStcHeight).opMoins(mWD_STC_INFO.getHauteurInitiale()));
			// Moving left and up by half the growth keeps the centre fixed; these moves read the
			// window size before fenTaille changes it, so they must stay ahead of that call (398
			// wide: 39 pixels of growth, a shift of 19.5).
			WDContexte.getMaFenetre().opDecProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COLONNE,vWD_nNewColonne.opMoins(WDContexte.getMaFenetre().getLargeur()).opDiv(2));
			WDContexte.getMaFenetre().opDecProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LIGNE,vWD_nNewLigne.opMoins(WDContexte.getMaFenetre().getHauteur()).opDiv(2));
			WDAPIFenetre.fenTaille(new WDChaineU(""),vWD_nNewColonne.getInt(),vWD_nNewLigne.getInt());
			// Width and height are applied after fenTaille, so they are the values the label keeps
			// once the window has taken its new size.
			mWD_STC_INFO.setLargeur(vWD_nStcWidth.getInt());
			mWD_STC_INFO.setHauteur(vWD_nStcHeight.getInt());
			mWD_STC_INFO.setValeur(vWD_swCaption);
			// FIN ÉDITEUR WINDEV
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	// Centers the buttons horizontally and the icons vertically beside the text
	public void fWD_centerTheButtons()
	{
		initExecProcLocale("CenterTheButtons");
		try
		{
			// DEBUT ÉDITEUR WINDEV
			WDObjet vWD_nStartColumn = new WDEntier();
			// The start column centres the whole button row: with an interior width of 353 and a
			// Yes/No row of 166, it is (353 - 166) / 2 = 93.5.
			vWD_nStartColumn.setValeur(WDAPIFenetre.fenIntLarg().opMoins(vWD_nBtnWidth).opDiv(2));
			// OK and Yes share the start column because no type shows both of them.
			mWD_BTN_OK.setColonne(vWD_nStartColumn.getInt());
			mWD_BTN_YES.setColonne(vWD_nStartColumn.getInt());
			// The 6 pixel gaps here match the 6 and 12 added per gap when declarerGlobale computes
			// vWD_nBtnWidth, so the row is exactly that wide.
			mWD_BTN_NO.setColonne(vWD_nStartColumn.opPlus(mWD_BTN_YES.getLargeur()).opPlus(6).getInt());
			mWD_BTN_CANCEL.setColonne(mWD_BTN_NO.getColonne().opPlus(mWD_BTN_NO.getLargeur()).opPlus(6).getInt());
			// The information icon is centred on the label's height: with the label at row 6 and
			// 48 high and the icon 48 high, it lands on row 6 + (48 - 48) / 2 = 6.
			mWD_ICON_INFORMATION.setLigne(mWD_STC_INFO.getLigne().opPlus(mWD_STC_INFO.getHauteur().opMoins(mWD_ICON_INFORMATION.getHauteur()).opDiv(2)).getInt());
			// The other two icons copy that row, so whichever one is visible sits at the same
			// place.
			mWD_ICON_QUESTION.setLigne(mWD_ICON_INFORMATION.getLigne().getInt());
			mWD_ICON_ERROR.setLigne(mWD_ICON_INFORMATION.getLigne().getInt());
			// FIN ÉDITEUR WINDEV
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	public void fWD_warningSound()
	{
		// Plays the system beep as the last step of opening, for every type.
		initExecProcLocale("WarningSound");
		try
		{
			// DEBUT ÉDITEUR WINDEV
			WDAPIDivers.bip();
			// FIN ÉDITEUR WINDEV
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	/**
	 * Runs with the opening parameters and expects the controls to be created and initialised,
	 * since it writes to them directly.
	 */
	public void declarerGlobale(WDObjet apTabParametres[])
	{
		super.declarerGlobale(apTabParametres);
		// A null array is treated like an empty one, so every parameter takes its default value.
		int nNbArgs = 0;
		if (apTabParametres != null)
			nNbArgs = apTabParametres.length;
		// Parameters are positional: a missing one and any after it fall back to "Test", "Test
		// Message", type 1 and button 1.
		if (0 < nNbArgs)			vWD_szTitle = apTabParametres[0];
		else			vWD_szTitle = new WDChaineU("Test");
		super.ajouterVariableGlobale("szTitle",vWD_szTitle);
		if (1 < nNbArgs)			vWD_swCaption = apTabParametres[1];
		else			vWD_swCaption = new WDChaineU("Test Message");
		super.ajouterVariableGlobale("swCaption",vWD_swCaption);
		if (2 < nNbArgs)			vWD_nType = apTabParametres[2];
		else			vWD_nType = new WDEntier(1);
		super.ajouterVariableGlobale("nType",vWD_nType);
		if (3 < nNbArgs)			vWD_nButtonNum = apTabParametres[3];
		else			vWD_nButtonNum = new WDEntier(1);
		super.ajouterVariableGlobale("nButtonNum",vWD_nButtonNum);
		
		// Always starts at 0 and is set only inside a type branch, so a type outside 0 to 5 shows
		// no buttons or icon and leaves the width at 0.
		vWD_nBtnWidth = new WDEntier();
		vWD_nBtnWidth.setValeur(0);
		super.ajouterVariableGlobale("nBtnWidth",vWD_nBtnWidth);
		// DEBUT ÉDITEUR WINDEV
		mWD_STC_INFO.setValeur(vWD_swCaption);
		WDContexte.getMoiMeme().setTitre(vWD_szTitle.getString());
		// Each branch shows the buttons and icon for its type, records the button row width and
		// presets the return value: 1 for types 0, 1 and 4, 7 for types 2 and 5, and 2 for type 3.
		if (vWD_nType.opEgal(0)){
			mWD_BTN_OK.setVisible(true);
			mWD_ICON_INFORMATION.setVisible(true);
			vWD_nBtnWidth.setValeur(mWD_BTN_OK.getLargeur());
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1));
		}else if (vWD_nType.opEgal(1)){
			mWD_BTN_OK.setVisible(true);
			mWD_ICON_ERROR.setVisible(true);
			vWD_nBtnWidth.setValeur(mWD_BTN_OK.getLargeur());
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1));
		}else if (vWD_nType.opEgal(2)){
			mWD_BTN_YES.setVisible(true);
			mWD_BTN_NO.setVisible(true);
			mWD_ICON_QUESTION.setVisible(true);
			// Two buttons and one 6 pixel gap: 80 * 2 + 6 = 166.
			vWD_nBtnWidth.setValeur(mWD_BTN_YES.getLargeur().opMult(2).opPlus(6));
			// Button number 2 gives the first focus to No; any other value leaves the default
			// focus order.
			if (vWD_nButtonNum.opEgal(2)){
				WDAPIDivers.ecranPremier(mWD_BTN_NO);
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(7));
		}else if (vWD_nType.opEgal(3)){
			mWD_BTN_YES.setVisible(true);
			mWD_BTN_NO.setVisible(true);
			mWD_BTN_CANCEL.setVisible(true);
			mWD_ICON_QUESTION.setVisible(true);
			// Three buttons and two gaps: 80 * 3 + 12 = 252. Button number 2 focuses No and 3
			// focuses Cancel.
			vWD_nBtnWidth.setValeur(mWD_BTN_YES.getLargeur().opMult(3).opPlus(12));
			if (vWD_nButtonNum.opEgal(2)){
				WDAPIDivers.ecranPremier(mWD_BTN_NO);
			}
			if (vWD_nButtonNum.opEgal(3)){
				WDAPIDivers.ecranPremier(mWD_BTN_CANCEL);
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(2));
		}else if (vWD_nType.opEgal(4)){
			mWD_BTN_OK.setVisible(true);
			mWD_ICON_INFORMATION.setVisible(true);
			vWD_nBtnWidth.setValeur(mWD_BTN_OK.getLargeur());
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1));
		}else if (vWD_nType.opEgal(5)){
			mWD_BTN_YES.setVisible(true);
			mWD_BTN_NO.setVisible(true);
			mWD_ICON_QUESTION.setVisible(true);
			// Type 5 reuses the Yes and No buttons with the OK and Cancel captions, so the row
			// width is measured from Yes as in type 2.
			mWD_BTN_YES.setLibelle(mWD_BTN_OK.getLibelle().getString());
			mWD_BTN_NO.setLibelle(mWD_BTN_CANCEL.getLibelle().getString());
			vWD_nBtnWidth.setValeur(mWD_BTN_YES.getLargeur().opMult(2).opPlus(6));
			if (vWD_nButtonNum.opEgal(2)){
				WDAPIDivers.ecranPremier(mWD_BTN_NO);
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(7));
		}
		// Resizing has to come before centring, because fWD_centerTheButtons reads the new
		// interior width and the label's final height.
		fWD_resizeDialog();
		fWD_centerTheButtons();
		fWD_warningSound();
		// FIN ÉDITEUR WINDEV
	}

	/**
	 * Creates the controls in the order initialiserObjet later uses; this must run before
	 * initialiserObjet and declarerGlobale, which both use these fields.
	 */
	protected void creerChamps()
	{
		mWD_BTN_OK = new GWDBTN_OK();	
		mWD_STC_INFO = new GWDSTC_INFO();	
		mWD_BTN_YES = new GWDBTN_YES();	
		mWD_BTN_NO = new GWDBTN_NO();	
		mWD_BTN_CANCEL = new GWDBTN_CANCEL();	
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION();	
		mWD_ICON_QUESTION = new GWDICON_QUESTION();	
		mWD_ICON_ERROR = new GWDICON_ERROR();	
		mWD_BTN_Copy_Hidden = new GWDBTN_Copy_Hidden();	
	}
	
	/**
	 * Sets the window's own properties first, then initialises each control and adds it by name,
	 * and closes with terminerInitialisation once all nine are registered.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3445429234374821067l);
		super.setChecksum("2107623806");
		super.setNom("WinDevMessageBox");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16250871);
		super.setPositionInitiale(0, 0);
		// The 359 by 219 initial size is the window's starting size, which fWD_resizeDialog then
		// grows or shrinks by the label's change in size.
		super.setTailleInitiale(359, 219);
		super.setTitre("");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();
		// Each control is initialised before it is added, so it is already bound to this window
		// and fully configured when registered.
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK",mWD_BTN_OK);
		mWD_STC_INFO.initialiserObjet();
		super.ajouter("STC_INFO",mWD_STC_INFO);
		mWD_BTN_YES.initialiserObjet();
		super.ajouter("BTN_YES",mWD_BTN_YES);
		mWD_BTN_NO.initialiserObjet();
		super.ajouter("BTN_NO",mWD_BTN_NO);
		mWD_BTN_CANCEL.initialiserObjet();
		super.ajouter("BTN_CANCEL",mWD_BTN_CANCEL);
		mWD_ICON_INFORMATION.initialiserObjet();
		super.ajouter("ICON_INFORMATION",mWD_ICON_INFORMATION);
		mWD_ICON_QUESTION.initialiserObjet();
		super.ajouter("ICON_QUESTION",mWD_ICON_QUESTION);
		mWD_ICON_ERROR.initialiserObjet();
		super.ajouter("ICON_ERROR",mWD_ICON_ERROR);
		mWD_BTN_Copy_Hidden.initialiserObjet();
		super.ajouter("BTN_Copy_Hidden",mWD_BTN_Copy_Hidden);
		
		
		super.terminerInitialisation();
	}	
}
