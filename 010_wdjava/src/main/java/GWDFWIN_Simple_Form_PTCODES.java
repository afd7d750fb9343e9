/**
 * Shows a fixed-size form that creates or amends one record of the ptcodes data file through four
 * entry controls, which are bound to the items bpcode, ptcode, ptabc and ppt_notes.
 * declarerGlobale sets the opening mode from the first window parameter, defaulting to Creation,
 * and resets the modified flag. creerChamps builds the group and control objects, initialiserObjet
 * configures the window and initialises and registers them, and init runs the initialization
 * procedure, which clears the buffer for a creation or shows the current record for an amendment.
 * The OK button copies the screen into the record buffer and adds or modifies the record according
 * to the mode, while Cancel and the system close button leave without writing. OK and Cancel close
 * the window returning gbModifiedWindow, which becomes true only after a successful add or modify,
 * and a lookup button copies a BP service chosen in another window into BPCODE.
 */
public class GWDFWIN_Simple_Form_PTCODES extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * Supercontrol holding the title-bar style buttons; its only child here is the close button,
	 * which is created when the supercontrol is built and is initialised and registered in
	 * initialiserSousObjets.
	 */
	class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		/**
		 * Close button inside the supercontrol: it cannot be reached with the keyboard (not
		 * navigable, tab number -1), and it carries predefined action type 1, which its click
		 * handler also runs explicitly.
		 */
		class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Each control resolves its owning window through the outer window instance, so
				// these inner control classes can only be created from a live window object.
				super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
				super.setQuid(3029008858780294741l);
				super.setChecksum("1663408375");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(372,3);
				// The x of 372 plus the width of 24 ends at 396, the same right edge as the
				// supercontrol placed at x 324 with width 72, so the button sits at the right end
				// of the supercontrol.
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("Trebuchet MS",-11d,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("Trebuchet MS",-11d,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("Trebuchet MS",-11d,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Closes the current window with no return value, then also runs predefined action
				// 1 with no argument, the same action number set by setTypeActionPredefinie above.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1,null);
			}			public void activerEcoute()
			{
				// Only the controls that have a click handler turn on the click listener in
				// activerEcoute; the controls without one leave that method empty.
				super.activerEcouteurClic();
			}
		}
		/**
		 * Created together with the supercontrol instance, so it already exists when
		 * initialiserSousObjets initialises it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE=new GWDBTN_SYST_CLOSE();

		/**
		 * Initialises the close button and registers it under BTN_SYST_CLOSE, the same name its
		 * own setNom gives it, so lookups by name on the supercontrol find it.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setQuid(3029008858780229205l);
			super.setChecksum("1663359255");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(7);
			super.setEtatInitial(0);
			super.setPositionInitiale(324,3);
			super.setTailleInitiale(72,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(72,24);
			super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			// Children are set up after this supercontrol's own window, position and size are set,
			// and before terminerInitialisation ends its initialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDSCSystemButtons mWD_SCSystemButtons;
	/**
	 * Static label showing the form caption; it has no file link, no listener and no handler.
	 */
	class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setQuid(3029008858780491349l);
			super.setChecksum("1663604527");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("Create/Amend PT Code");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(54,9);
			super.setTailleInitiale(204,51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS",-13d,0),3);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDRadTitle mWD_RadTitle;
	/**
	 * Image control showing the restore picture; it is placed at x 447, y -18, which lies outside
	 * the 404 by 222 area the window sets in initialiserObjet, and it has no click handler.
	 */
	class GWDBtnSyst_Restore extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setQuid(3029008858780622421l);
			super.setChecksum("1663737879");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(447,-18);
			super.setTailleInitiale(13,12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),-1);
			super.setCadreExterieur(1,-1,2960685,0,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	/**
	 * Groups created in creerChamps: GP_CONTROL receives the four entry controls and GP_MODIF the
	 * OK and Cancel buttons, while GP_BROWSE and GP_LINK get no members in this class.
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_MODIF;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_BROWSE;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_CONTROL;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_LINK;
	/**
	 * Numeric entry for the BP service code; it is not mandatory, so the OK handler checks it
	 * against 0 itself, and it can also be filled by the lookup button next to it.
	 */
	class GWDBPCODE extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Simple_Form_PTCODES.this.mWD_GP_CONTROL);
			super.setRectLibelle(0,2,46,20);
			// The label rect of 46 pixels plus the entry rect of 76 pixels give the 122-pixel
			// width set below; the other entry controls follow the same split.
			super.setRectCompPrincipal(46,2,76,20);
			super.setQuid(3029008858784423525l);
			super.setChecksum("1667582708");
			super.setNom("BPCODE");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("BPCODE");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,75);
			super.setTailleInitiale(122,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			// This file link is what ecranVersFichier and fichierVersEcran use to move the value
			// of this control to and from the bpcode item of the ptcodes record buffer.
			super.setLiaisonFichier(("ptcodes"),("bpcode"));
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("9999"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			// Tab order runs BPCODE 1, PTCODE 2, PTABC 3, Notes 4, OK 5, Cancel 6, the system
			// buttons 7 and the lookup button 8.
			super.setNumTab(1);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
			activerEcoute();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDBPCODE mWD_BPCODE;
	/**
	 * Text entry for the PT code, bound to item ptcode; 46 pixels of label plus 38 of entry give
	 * its 84-pixel width.
	 */
	class GWDPTCODE extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Simple_Form_PTCODES.this.mWD_GP_CONTROL);
			super.setRectLibelle(0,2,46,20);
			super.setRectCompPrincipal(46,2,38,20);
			super.setQuid(3029008858784554613l);
			super.setChecksum("1667667335");
			super.setNom("PTCODE");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("PT code");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(4);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,105);
			super.setTailleInitiale(84,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier(("ptcodes"),("ptcode"));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(2);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			// PTCODE and PTABC are the only entry controls marked mandatory; BPCODE and Notes are
			// not.
			super.setSaisieObligatoire(true);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
			activerEcoute();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDPTCODE mWD_PTCODE;
	/**
	 * Short entry bound to ptabc; in any opening mode other than Modif, init puts A into it after
	 * the form has been cleared, so a new record starts with that value.
	 */
	class GWDPTABC extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Simple_Form_PTCODES.this.mWD_GP_CONTROL);
			super.setRectLibelle(0,2,46,20);
			super.setRectCompPrincipal(46,2,18,20);
			super.setQuid(3029008858784685685l);
			super.setChecksum("1667798407");
			super.setNom("PTABC");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("A B C");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(1);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,135);
			super.setTailleInitiale(64,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier(("ptcodes"),("ptabc"));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(3);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(true);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
			activerEcoute();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDPTABC mWD_PTABC;
	/**
	 * Optional notes entry bound to ppt_notes and the widest control: 46 pixels of label plus 315
	 * of entry give 361, and at x 18 it ends at 379, inside the 404-pixel window.
	 */
	class GWDPPT_Notes extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Simple_Form_PTCODES.this.mWD_GP_CONTROL);
			super.setRectLibelle(0,2,46,20);
			super.setRectCompPrincipal(46,2,315,20);
			super.setQuid(3029008858784816772l);
			super.setChecksum("1667929494");
			super.setNom("PPT_Notes");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Notes");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,165);
			super.setTailleInitiale(361,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier(("ptcodes"),("ppt_notes"));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(4);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
			activerEcoute();
			super.terminerInitialisation();
		}		public void activerEcoute()
		{
		}
	}
	public GWDPPT_Notes mWD_PPT_Notes;
	/**
	 * Confirms the form and is the only place in this class where the ptcodes file is written.
	 */
	class GWDBTN_OK extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Simple_Form_PTCODES.this.mWD_GP_MODIF);
			super.setQuid(3029008858784947844l);
			super.setChecksum("1668061478");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(308,75);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Validates and saves: it stops with a message if RADSave yields false or BPCODE is 0,
		 * otherwise writes by mode and closes; on a write error it shows the database error
		 * details and returns early, so the window stays open for correction.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_rADSave copies the screen into the record buffer and, as written, returns true,
			// so control passes on to the BPCODE check.
			if (GWDFWIN_Simple_Form_PTCODES.this.fWD_rADSave().opEgal(false))
			{
				fr.pcsoft.wdjava.api.WDAPIDialogue.info("Record backup cancelled");
			}
			else
			{
				// A BPCODE of 0 is taken as no service chosen; nothing is written and the window
				// stays open.
				if (GWDFWIN_Simple_Form_PTCODES.this.mWD_BPCODE.opEgal(0))
				{
					fr.pcsoft.wdjava.api.WDAPIDialogue.info("Choose a BP Service");
				}
				else
				{
					// The screen is copied into the record buffer again right before the write, so
					// the buffer holds the values the controls show at this moment.
					fr.pcsoft.wdjava.api.WDAPIFenetre.ecranVersFichier();
					if (GWDFWIN_Simple_Form_PTCODES.this.vWD_OpeningMode.opEgal("Creation"))
					{
						// In Creation mode the buffer is added to ptcodes as a new record.
						fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						// ErreurDetectee is read right after the write, so no other data-file call
						// may be placed between the write and this test.
						if (fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
						{
							fr.pcsoft.wdjava.api.WDAPIDialogue.info(new fr.pcsoft.wdjava.core.types.WDChaineU("Unable to add record\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).getString());
							return;
						}
						else
						{
							// Set only after a successful write; this is the value the window
							// hands back to its caller when it closes.
							GWDFWIN_Simple_Form_PTCODES.this.vWD_gbModifiedWindow.setValeur(true);
						}
					}
					else if (GWDFWIN_Simple_Form_PTCODES.this.vWD_OpeningMode.opEgal("Modif"))
					{
						// In Modif mode the current ptcodes record is overwritten with the buffer.
						fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						if (fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
						{
							fr.pcsoft.wdjava.api.WDAPIDialogue.info(new fr.pcsoft.wdjava.core.types.WDChaineU("Unable to modify record\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).getString());
							return;
						}
						else
						{
							GWDFWIN_Simple_Form_PTCODES.this.vWD_gbModifiedWindow.setValeur(true);
						}
					}
					// Reached after a successful write in either mode, and also for any other
					// opening mode, in which case nothing is written and the flag keeps its
					// earlier value.
					fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(new fr.pcsoft.wdjava.core.types.WDChaineU(""),GWDFWIN_Simple_Form_PTCODES.this.vWD_gbModifiedWindow);
				}
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_OK mWD_BTN_OK;
	/**
	 * Leaves the form without touching the data file.
	 */
	class GWDBTN_Cancel extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Simple_Form_PTCODES.this.mWD_GP_MODIF);
			super.setQuid(3029008858785210035l);
			super.setChecksum("1668323669");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(308,105);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Returns gbModifiedWindow, which is still false unless a successful write set it
			// earlier.
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(new fr.pcsoft.wdjava.core.types.WDChaineU(""),GWDFWIN_Simple_Form_PTCODES.this.vWD_gbModifiedWindow);
		}		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Cancel mWD_BTN_Cancel;
	/**
	 * Lookup button that fetches a BP service code from another window; init sets state 1 on it in
	 * Modif mode along with BPCODE.
	 */
	class GWDBTN_Button1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_PTCODES.this.getWDFenetreThis());
			super.setQuid(3029009430146409925l);
			super.setChecksum("1798873324");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(143,75);
			super.setTailleInitiale(24,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche()
;			GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(0);
			// The variable is read right after ouvre returns, so this relies on the opened window
			// having stored its choice before control comes back here.
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Vision_BP_SERVICE);
			// A non-zero value is taken as the chosen service and copied into BPCODE; 0 leaves
			// BPCODE as it was.
			if (GWDPBP4JAVA.vWD_gnUsebpservice.opDiff(0))
			{
				GWDFWIN_Simple_Form_PTCODES.this.mWD_BPCODE.setValeur(GWDPBP4JAVA.vWD_gnUsebpservice);
			}
		}		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Button1 mWD_BTN_Button1;
	/**
	 * Copies the current ptcodes record buffer into the file-linked controls inside a named local
	 * procedure frame; the finally block ends the frame even if the copy throws.
	 */
	public void fWD_rADDisplay()
	{
		initExecProcLocale("RADDisplay");
		try {
			fr.pcsoft.wdjava.api.WDAPIFenetre.fichierVersEcran();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Resets the controls of the window to empty values inside the same kind of procedure frame,
	 * so a new record starts from a blank form.
	 */
	public void fWD_rADClear()
	{
		initExecProcLocale("RADClear");
		try {
			fr.pcsoft.wdjava.api.WDAPIDivers.raz();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Copies the control values into the record buffer and returns a boolean true; it performs no
	 * write to the file, which is left to the OK handler.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_rADSave()
	{
		initExecProcLocale("RADSave");
		try {
			fr.pcsoft.wdjava.api.WDAPIFenetre.ecranVersFichier();
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Prepares the form for the opening mode; it reads vWD_OpeningMode, so declarerGlobale must
	 * have run before it.
	 */
	public void fWD_initializing()
	{
		initExecProcLocale("Initializing");
		try {
			// The non-short-circuit & evaluates both sides, so the record count of ptcodes is
			// queried in every mode; the message and the close happen only when the mode is Modif
			// and the file has 0 records.
			if (vWD_OpeningMode.opEgal("Modif")&fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).opEgal(0))
			{
				fr.pcsoft.wdjava.api.WDAPIDialogue.info("No record found in file.");
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(new fr.pcsoft.wdjava.core.types.WDChaineU(""),vWD_gbModifiedWindow);
			}
			if (vWD_OpeningMode.opEgal("Creation"))
			{
				// For a creation the record buffer is reset and the controls cleared, so the
				// display step that follows shows a blank form instead of a previous record.
				fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
				fWD_rADClear();
			}
			// Runs in every mode: in Modif it shows the record currently in the buffer, and after
			// the creation reset it shows the blank buffer.
			fWD_rADDisplay();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows a duplicate warning and returns a fixed negative 8-byte integer; no code in this class
	 * calls it.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_duplo()
	{
		initExecProcLocale("duplo");
		try {
			fr.pcsoft.wdjava.api.WDAPIDialogue.info("That would be a duplicate");
			return new fr.pcsoft.wdjava.core.types.WDEntier8(-2147483647l);
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Receives the window parameters and sets up the two window globals before init or any handler
	 * uses them.
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] p_tParam)
	{
		super.declarerGlobale(p_tParam);
		int nNbParam=0;
		if (p_tParam!=null)
		{
			nNbParam=p_tParam.length;
		}
		// When at least one parameter is given, the first becomes the opening mode as passed; with
		// no parameters or a null array the mode is Creation, and any extra parameters are
		// ignored.
		if (0<nNbParam)
		{
			vWD_OpeningMode=p_tParam[0];
		}
		else
		{
			vWD_OpeningMode=new fr.pcsoft.wdjava.core.types.WDChaineU("Creation");
		}
		super.ajouterVariableGlobale("OpeningMode",vWD_OpeningMode);
		// The modified flag starts false on every opening and is registered as a window global so
		// it can be returned when the window closes.
		vWD_gbModifiedWindow=new fr.pcsoft.wdjava.core.types.WDBooleen();
		vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow",vWD_gbModifiedWindow);
	}	public void init()
	{
		// The base init runs first, then the initialization procedure prepares the buffer and
		// controls before the mode-specific control changes below are applied.
		super.init();
		fWD_initializing();
		// In Modif mode BPCODE and the lookup button both get state 1; in any other mode PTABC
		// receives A instead.
		if (vWD_OpeningMode.opEgal("Modif"))
		{
			mWD_BPCODE.setEtat(1);
			mWD_BTN_Button1.setEtat(1);
		}
		else
		{
			mWD_PTABC.setValeur("A");
		}
	}	public void activerEcoute()
	{
	}
	/**
	 * Both globals start as the unallocated reference and are replaced in declarerGlobale, which
	 * must run before init, fWD_initializing or any click handler reads them.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_OpeningMode=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public fr.pcsoft.wdjava.core.WDObjet vWD_gbModifiedWindow=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Builds the group and control objects only; their settings are applied later in
	 * initialiserObjet, and the groups must already exist here because the entry controls and
	 * OK/Cancel attach to them during their own initialisation.
	 */
	protected void creerChamps()
	{
		this.mWD_GP_MODIF = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		this.mWD_GP_BROWSE = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		this.mWD_GP_CONTROL = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		this.mWD_GP_LINK = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		this.mWD_SCSystemButtons = new GWDSCSystemButtons();
		this.mWD_RadTitle = new GWDRadTitle();
		this.mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		this.mWD_BPCODE = new GWDBPCODE();
		this.mWD_PTCODE = new GWDPTCODE();
		this.mWD_PTABC = new GWDPTABC();
		this.mWD_PPT_Notes = new GWDPPT_Notes();
		this.mWD_BTN_OK = new GWDBTN_OK();
		this.mWD_BTN_Cancel = new GWDBTN_Cancel();
		this.mWD_BTN_Button1 = new GWDBTN_Button1();
	}

	/**
	 * Sets the window properties, then initialises and registers the four groups, then initialises
	 * each control and registers it under its name, so every group is ready before any control
	 * attaches to it.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3029008858780098133l);
		super.setChecksum("1665833952");
		super.setNom("WIN_Simple_Form_PTCODES");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0,0);
		// The 404 by 222 size holds all visible controls; the rightmost, the supercontrol at x 324
		// with width 72, ends at 396.
		super.setTailleInitiale(404,222);
		super.setTitre("Create/Amend PT Code");
		super.setTailleMin(-1,-1);
		super.setTailleMax(-1,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1,4,1,4,0,4,1,4,1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56,23,5,5);
		activerEcoute();
		mWD_GP_MODIF.init("GP_MODIF");
		this.ajouter("GP_MODIF",mWD_GP_MODIF);
		mWD_GP_BROWSE.init("GP_BROWSE");
		this.ajouter("GP_BROWSE",mWD_GP_BROWSE);
		mWD_GP_CONTROL.init("GP_CONTROL");
		this.ajouter("GP_CONTROL",mWD_GP_CONTROL);
		mWD_GP_LINK.init("GP_LINK");
		this.ajouter("GP_LINK",mWD_GP_LINK);
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		mWD_BPCODE.initialiserObjet();
		super.ajouter("BPCODE",mWD_BPCODE);
		mWD_PTCODE.initialiserObjet();
		super.ajouter("PTCODE",mWD_PTCODE);
		mWD_PTABC.initialiserObjet();
		super.ajouter("PTABC",mWD_PTABC);
		mWD_PPT_Notes.initialiserObjet();
		super.ajouter("PPT_Notes",mWD_PPT_Notes);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK",mWD_BTN_OK);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1",mWD_BTN_Button1);
		super.terminerInitialisation();
	}
	/**
	 * Performs no setup of its own; the controls are built in creerChamps and configured in
	 * initialiserObjet.
	 */
	public GWDFWIN_Simple_Form_PTCODES()
	{
		super();
	}


}
