/*
 * Shows a small window that prints a consignment manifest for one despatch date. Setup runs in two
 * steps: creerChamps creates the five controls, then initialiserObjet sets up the window, sets up
 * and adds each control, and finishes; init then fills the date field with today's date. Pressing
 * Print reads the account and name from the parameters file and picks a printer from
 * local_parameters. It then walks the consignments found by a search on despatch_date, printing a
 * header, one row per consignment, and a footer with running totals after every 40 rows. The Print
 * button, the Close button and the close button inside the system-buttons supercontrol each end by
 * closing the window.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Each field holds one top-level control. Each control is an instance of an inner class below, and
 * that class reaches back to this window through GWDFprintthemanifest.this.
 */
public class GWDFprintthemanifest extends WDFenetre {
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	/**
	 * Date field. Its value is the search key for consignments and is also copied to
	 * GWDPBP4JAVA.vWD_usedate when printing starts.
	 */
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDBTN_Button2 mWD_BTN_Button2;

@Override
public void init()
 {
  super.init();
  // Runs after the base initialisation, so the field already exists. Because today's system date
  // is preloaded, pressing Print without editing searches with today's date.
  mWD_EDT_Edit1.setValeur(WDAPIDate.dateSys());
 }
/**
 * No window-level listeners are needed here. Each control registers its own listeners in its own
 * activerEcoute.
 */
@Override
public void activerEcoute() {  // activation des ecouteurs
 }

@Override
protected void creerChamps() {
  // Only creates the control objects. initialiserObjet dereferences every one of these fields, so
  // it needs this to have run first or it would meet a null field.
  mWD_SCSystemButtons= new GWDSCSystemButtons();
  mWD_RadTitle = new GWDRadTitle();
  mWD_EDT_Edit1= new GWDEDT_Edit1();
  mWD_BTN_Button1= new GWDBTN_Button1();
  mWD_BTN_Button2= new GWDBTN_Button2();
 }
@Override
public void initialiserObjet() {
  		// The identity and checksum values are fixed constants. The setters that follow give the
  		// window's title, size, frame, background and client margins before any control is added.
  		super.setQuid(3029025827527895199L);
  		super.setChecksum("997353473");
  		super.setNom("printthemanifest");
  		super.setType(1);
  		super.setBulle("");
  		super.setMenuContextuelSysteme();
  		super.setNote("");
  		super.setCouleur(0);
  		super.setCouleurFond(14922381);
  		super.setPositionInitiale(0 , 0);
  		// The window starts at 309 by 182 and resizing is switched off below, so the control
  		// positions set later stay within this fixed area.
  		super.setTailleInitiale(309 , 182);
  		super.setTitre("Print Manifest");
  		super.setTailleMin(-1 , -1);
  		super.setTailleMax(-1 , -1);
  		super.setVisibleInitial(true);
  		super.setBarreDeMessage(false);
  		super.setPositionFenetre(2);
  		super.setBarreDeTitre(true);
  		super.setTypeCadre(2);
  		super.setRedimensionnable(false);
  		super.setDeplacementParLeFond(true);
  		super.setMode9Images(new int[]{ 1 , 4 , 1 , 4 , 0 , 4 , 1 , 4 , 1 } ,90 , 107 , 142 , 23);
  		super.setMenuOfficeXP(true);
  		super.setThemeXP(false);
  		super.setPersistant(true);
  		super.setGFI(true);
  		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif" ,1 , 0 , 2);
  		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
  		super.setMargeZoneCliente(56 , 23 , 5 , 5);
		// Called before the controls are added, matching the order each control follows:
		// properties, then listeners, then finishing.
		activerEcoute();
  		// Each control is set up before it is added under its name. They are added in the same
  		// order as their altitudes, 1 to 5.
  		mWD_SCSystemButtons.initialiserObjet();
  		super.ajouter("SCSystemButtons",mWD_SCSystemButtons); 
  		mWD_RadTitle.initialiserObjet();
  		super.ajouter("RadTitle",mWD_RadTitle); 
  		mWD_EDT_Edit1.initialiserObjet();
  		super.ajouter("EDT_Edit1",mWD_EDT_Edit1); 
  		mWD_BTN_Button1.initialiserObjet();
  		super.ajouter("BTN_Button1",mWD_BTN_Button1); 
  		mWD_BTN_Button2.initialiserObjet();
  		super.ajouter("BTN_Button2",mWD_BTN_Button2); 
  		// Must come last, once all five controls have been added.
  		super.terminerInitialisation();
 }

//////////////////////////////////////////////////////////
// ECOUTEURS SUPERCONTROL DE LA FENETRE
//////////////////////////////////////////////////////////
	class GWDSCSystemButtons extends WDSuperChamp {
		/**
		 * The supercontrol's only child. It is created along with the supercontrol rather than in
		 * creerChamps, and it is set up and added in initialiserSousObjets.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE= new GWDBTN_SYST_CLOSE();

		/**
		 * Called from initialiserObjet after listeners are activated and before finishing, so the
		 * child joins a container that is already set up.
		 */
		public void initialiserSousObjets() {
	 		super.initialiserSousObjets();
	 		mWD_BTN_SYST_CLOSE.initialiserObjet();
	 		super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE); 
		 }
		public void initialiserObjet() {
	  		// As with every control here, the base setup runs first and the control is tied to the
	  		// enclosing window before any property is set.
	  		super.initialiserObjet();  		super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  		super.setQuid(3029025827528026271L);
	  		super.setChecksum("995373776");
	  		super.setNom("SCSystemButtons");
	  		super.setBulle("");
	  		super.setMenuContextuelSysteme();
	  		super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
	  		super.setNumTab(1);
	  		super.setEtatInitial(0);
	  		super.setPositionInitiale(229 , 3);
	  		super.setTailleInitiale(72 , 24);
	  		super.setValeurInitiale("");
	  		super.setPlan(0);
	  		super.setTailleMin(0 , 0);
	  		super.setTailleMax(2147483647 , 2147483647);
	  		super.setVisibleInitial(true);
	  		super.setAltitude(1);
	  		super.setAncrageInitial(4 , 1000 , 1000 , 1000 , 1000);
	  		super.setPersistant(false);
	  		super.setTailleUtile(72 , 24);
	  		super.setCadreExterieur(1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
			activerEcoute();
			// The child button is set up only after the supercontrol's own properties, listeners
			// included, are in place.
			initialiserSousObjets();
	  		super.terminerInitialisation();
		 }

		public void activerEcoute() {
		 }

		/**
		 * A close button drawn from images only: its caption is empty and hidden, it is not
		 * navigable, and its tab number is -1.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton {

			public void initialiserObjet() {
		  		super.initialiserObjet();  		super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  		super.setQuid(3029025827528091807L);
		  		super.setChecksum("995422896");
		  		super.setNom("BTN_SYST_CLOSE");
		  		super.setType(4);
		  		super.setBulle("Close");
		  		super.setLibelle("");
		  		super.setMenuContextuelSysteme();
		  		super.setNote("");
		  		super.setCurseurSouris(0);
		  		super.setNavigable(false);
		  		super.setEtatInitial(0);
		  		super.setPositionInitiale(277 , 3);
		  		super.setTailleInitiale(24 , 24);
		  		super.setPlan(0);
		  		super.setImageEtat(1);
		  		super.setImageFondEtat(5);
		  		super.setTailleMin(0 , 0);
		  		super.setTailleMax(134217727 , 134217727);
		  		super.setVisibleInitial(true);
		  		super.setAltitude(1);
		  		super.setAncrageInitial(0 , 1000 , 1000 , 500 , 1000);
		  		super.setNumTab(-1);
		  		super.setLettreAppel(1073741824);
		  		super.setTypeBouton(0);
		  		// This predefined action number is the same one the click handler runs after
		  		// closing the window.
		  		super.setTypeActionPredefinie(1);
		  		super.setTailleHalo(0 , 0);
		  		super.setBoutonOnOff(false);
		  		super.setDessinLisereFocus(false);
		  		super.setLibelleVAlign(1);
		  		super.setLibelleHAlign(1);
		  		super.setPresenceLibelle(false);
		  		super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif" ,0 , 1);
		  		super.setStyleLibelleRepos(-201326592 ,creerPolice("Trebuchet MS" ,-11 ,0));
		  		super.setStyleLibelleSurvol(-201326592 ,creerPolice("Trebuchet MS" ,-11 ,0));
		  		super.setStyleLibelleEnfonce(-201326592 ,creerPolice("Trebuchet MS" ,-11 ,0));
		  		super.setStyleCadreRepos(1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
		  		super.setStyleCadreSurvol(1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
		  		super.setStyleCadreEnfonce(1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
		  		super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif" ,1 , 0 , 2 , 0);
				activerEcoute();
		  		super.terminerInitialisation();
			 }

			//////////////////////////////////////////////////////////
			// ECOUTEURS DU CONTROL
			//////////////////////////////////////////////////////////
			public void clicSurBoutonGauche() {
				// The base handler runs first, so the framework's own click handling happens
				// before the window is closed.
				super.clicSurBoutonGauche();
				// Closes the window first, then runs predefined action 1 with a null argument.
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1,null);
			}
		
			public void activerEcoute() {
				// Registers the click listener that routes left clicks to clicSurBoutonGauche.
				super.activerEcouteurClic();
		 	}
		}
	}
	/**
	 * Static title label with a caption and a frame. It reacts to nothing, so its activerEcoute is
	 * empty.
	 */
	class GWDRadTitle extends WDLibelle {

		public void initialiserObjet() {
	  		super.initialiserObjet();  		super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  		super.setQuid(3029025827528157343L);
	  		super.setChecksum("995487976");
	  		super.setNom("RadTitle");
	  		super.setType(3);
	  		super.setBulle("");
	  		super.setTypeSaisie(0);
	  		super.setMasqueSaisie(new WDChaineU("0"));
	  		super.setLibelle("Print Manifest");
	  		super.setNote("");
	  		super.setCurseurSouris(0);
	  		super.setEtatInitial(0);
	  		super.setPositionInitiale(58 , 9);
	  		super.setTailleInitiale(113 , 51);
	  		super.setPlan(0);
	  		super.setCadrageHorizontal(0);
	  		super.setCadrageVertical(0);
	  		super.setTailleMin(0 , 0);
	  		super.setTailleMax(134217727 , 134217727);
	  		super.setVisibleInitial(true);
	  		super.setAltitude(2);
	  		super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
	  		super.setEllipse(32768);
	  		super.setAnimationInitiale(false);
	  		super.setTypeAnimation(2);
	  		super.setCouleurClignotement(-1);
	  		super.setDureeAnimation(300);
	  		super.setPresenceLibelle(true);
	  		super.setStyleLibelle(2960685 , -1 ,creerPolice("Trebuchet MS" ,-13 ,0) , 3);
	  		super.setCadreExterieur(1 , -1 ,14737632 ,8421504 ,4 ,4);
			activerEcoute();
	  		super.terminerInitialisation();
		 }

		public void activerEcoute() {
		 }

	}
	/**
	 * Labelled date entry field. The caption takes the first 82 pixels and the input box the next
	 * 72, which together make up the field's 154-pixel width.
	 */
	class GWDEDT_Edit1 extends WDChampSaisieSimple {

		public void initialiserObjet() {
	  		super.initialiserObjet();  		super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  		super.setRectLibelle(0 , 2 , 82 , 20);  		super.setRectCompPrincipal(82 , 2 , 72 , 20);  		super.setQuid(3029025827528353951L);
	  		super.setChecksum("995777050");
	  		super.setNom("EDT_Edit1");
	  		super.setType(20002);
	  		super.setBulle("");
	  		super.setLibelle("Manifest Date");
	  		super.setMenuContextuelSysteme();
	  		super.setNote("");
	  		super.setCurseurSouris(0);
	  		super.setDndCible(0);
	  		super.setDndSource(0);
	  		super.setTaille(0);
	  		super.setNavigable(true);
	  		super.setEtatInitial(0);
	  		super.setPositionInitiale(17 , 66);
	  		super.setTailleInitiale(154 , 24);
	  		super.setValeurInitiale("");
	  		super.setPlan(0);
	  		super.setCadrageHorizontal(0);
	  		super.setMotDePasse(false);
	  		super.setTypeSaisie(2);
	  		// Values are held as year, month and day digits, while the user types and reads them
	  		// as day/month/year. The stored form therefore does not depend on the display mask.
	  		super.setFormatMemorise("AAAAMMJJ");
	  		super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
	  		super.setTailleMin(0 , 0);
	  		super.setTailleMax(134217727 , 134217727);
	  		super.setVisibleInitial(true);
	  		super.setAltitude(3);
	  		super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
	  		super.setEllipse(0);
	  		super.setIndication("");
	  		super.setBoutonCalendrier(false);
	  		super.setNumTab(2);
	  		super.setModeAscenseur(2 , 2);
	  		super.setDefilementHorizontal(true);
	  		super.setDefilementVertical(false);
	  		super.setSaisieObligatoire(false);
	  		super.setEffacementAutomatique(true);
	  		super.setFinSaisieAutomatique(false);
	  		super.setLettreAppel(65535);
	  		super.setSelectionEnAffichage(true);
	  		super.setNullSiVide(false);
	  		super.setPersistant(false);
	  		super.setMasqueAffichage(new WDChaineU(""));
	  		super.setPresenceLibelle(true);
	  		super.setStyleLibelle(2960685 , creerPolice("Trebuchet MS" ,-11 ,0) , 4);
	  		super.setCadreExterieur(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{ 1 , 4 , 1 , 4 , 0 , 4 , 1 , 4 , 1 } ,new int[]{ 2 , 2 , 2 , 2 } , 1 , 5);
	  		super.setStyleAscenseur9Images(14737632 , 16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	  		super.setStyleSaisie(2960685 , 16511722 ,creerPolice("Trebuchet MS" ,-11 ,0));
			activerEcoute();
	  		super.terminerInitialisation();
		 }

		public void activerEcoute() {
		 }

		/**
		 * Builds the popup calendar tied to this field. It reuses the field's name and keeps dates
		 * in the same AAAAMMJJ stored format as the field.
		 */
		public WDCalendrier creerChampCalendrierPopup() {
		 	return new WDCalendrier() {

		 		public void initialiserObjet() {
		  			// Follows the same pattern as the other controls: base setup, tie to the
		  			// window, properties and styles, listeners, then finishing.
		  			super.initialiserObjet();  			super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  			super.setQuid(2681734986652379465L);
		  			super.setChecksum("845065422");
		  			super.setNom("EDT_Edit1");
		  			super.setType(47);
		  			super.setBulle("");
		  			super.setLibelle("");
		  			super.setMenuContextuelSysteme();
		  			super.setNote("");
		  			super.setCouleur(0);
		  			super.setCouleurFond(-1);
		  			super.setNavigable(true);
		  			super.setEtatInitial(0);
		  			super.setPositionInitiale(0 , 0);
		  			super.setTailleInitiale(0 , 0);
		  			super.setPlan(0);
		  			super.setImage("");
		  			super.setBorneMin("");
		  			super.setBorneMax("");
		  			super.setTailleMin(0 , 0);
		  			super.setTailleMax(2147483647 , 2147483647);
		  			super.setVisibleInitial(true);
		  			super.setFormatMemorise("AAAAMMJJ");
		  			super.setAltitude(0);
		  			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
		  			super.setMultiselection(false);
		  			super.setDateDebut("");
		  			super.setDateFin("");
		  			super.setNumTab(0);
		  			super.setModeSelection(0);
		  			super.setLettreAppel(0);
		  			super.setPremierJourSemaine(1);
		  			super.setParamJourHorsMois(true , true , true);
		  			super.setFormatAffichageMois("MMMM AAAA");
		  			super.setParamBtnAjourdhui(true , "");
		  			super.setPresenceLibelle(false);
		  			super.setStyleCadreCalendrier(creerCadre(2 ,-251658240 ,-218103808 , 4 , 4) , 15790320 , 0 ,creerPolice("MS Shell Dlg" ,-13 ,0) ,-1);
		  			super.setStyleDefaut(creerCadre(2 ,16771031 , 8349527 , 4 , 4) ,-1 , 0 ,creerPolice("MS Shell Dlg" ,-13 ,0));
		  			super.setStyleLignePaire(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) ,-234881024 ,-1 ,null);
		  			super.setStyleLigneImpaire(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) ,-251658240 ,-1 ,null);
		  			super.setStyleSamedi(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) ,-1 ,-1 ,null);
		  			super.setStyleDimanche(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) , 11337689 ,-1 ,null);
		  			super.setStyleJourFerie(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) , 11337689 ,-1 ,null);
		  			super.setStyleJourHorsBorne(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) , 16777215 , 12632256 ,creerPolice("MS Shell Dlg" ,-13 ,2 , 4));
		  			super.setStyleJourHorsMois(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) , 16771031 , 12632256 ,null);
		  			super.setStyleAjourdhui(creerCadre(2 , 255 , 255 , 4 , 4) ,-1 ,-1 ,null);
		  			super.setStyleJourSelectionne(creerCadre(2 , 16771031 , 8349527 , 4 , 4) ,-184549376 ,-1 ,null);
		  			super.setStyleBtnSuivPrec(creerCadre(17 ,-251658240 ,-218103808 , 4 , 4) ,-1 , 0 ,creerPolice("MS Shell Dlg" ,-13 ,0));
		  			super.setStyleBtnAjourdhui(creerCadre(17 ,-251658240 ,-218103808 , 4 , 4) ,-1 ,-1 ,null);
		  			super.setStyleLibJourSemaine(creerCadre(13 , 16771031 , 16771031 , 4 , 4) ,-1 , 0 ,null);
		  			super.setStyleLibMois(creerCadre(1 ,-251658240 ,-218103808 , 4 , 4) ,-1 ,-1 ,null);
					activerEcoute();
		  			super.terminerInitialisation();
				 }

			};
		 }
	}
	/**
	 * Print button. Its click handler produces the whole manifest and then closes the window.
	 */
	class GWDBTN_Button1 extends WDBouton {

		public void initialiserObjet() {
	  		super.initialiserObjet();  		super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  		super.setQuid(3029025827528419487L);
	  		super.setChecksum("995750576");
	  		super.setNom("BTN_Button1");
	  		super.setType(4);
	  		super.setBulle("");
	  		super.setLibelle("Print");
	  		super.setMenuContextuelSysteme();
	  		super.setNote("");
	  		super.setCurseurSouris(0);
	  		super.setNavigable(true);
	  		super.setEtatInitial(0);
	  		super.setPositionInitiale(214 , 66);
	  		super.setTailleInitiale(80 , 24);
	  		super.setPlan(0);
	  		super.setImageEtat(5);
	  		super.setImageFondEtat(5);
	  		super.setTailleMin(0 , 0);
	  		super.setTailleMax(134217727 , 134217727);
	  		super.setVisibleInitial(true);
	  		super.setAltitude(4);
	  		super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
	  		super.setNumTab(3);
	  		super.setLettreAppel(65535);
	  		super.setTypeBouton(0);
	  		super.setTypeActionPredefinie(0);
	  		super.setTailleHalo(0 , 0);
	  		super.setBoutonOnOff(false);
	  		super.setDessinLisereFocus(false);
	  		super.setLibelleVAlign(1);
	  		super.setLibelleHAlign(5);
	  		super.setPresenceLibelle(true);
	  		super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif" ,0 , 1);
	  		super.setStyleLibelleRepos(2960685 ,creerPolice("Trebuchet MS" ,-11 ,0));
	  		super.setStyleLibelleSurvol(2960685 ,creerPolice("Trebuchet MS" ,-11 ,0));
	  		super.setStyleLibelleEnfonce(2960685 ,creerPolice("Trebuchet MS" ,-11 ,0));
	  		super.setStyleCadreRepos(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setStyleCadreSurvol(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setStyleCadreEnfonce(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setImageFond9Images();
	  		super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif" ,1 , 0 , 1 , 1);
			activerEcoute();
	  		super.terminerInitialisation();
		 }

		//////////////////////////////////////////////////////////
		// ECOUTEURS DU CONTROL
		//////////////////////////////////////////////////////////
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Locals hold the header text, a header-printed flag, the row counter within the
			// current page, the page number and the two running totals. All counters and totals
			// are integers.
			WDObjet vWD_account = new WDChaineU();
			WDObjet vWD_name = new WDChaineU();
			WDObjet vWD_address = new WDChaineU();
			WDObjet vWD_header = new WDEntier();
			WDObjet vWD_continueheader = new WDEntier();
			WDObjet vWD_cpt_line = new WDEntier();
			WDObjet vWD_cpt_page = new WDEntier();
			WDObjet vWD_totalitems = new WDEntier();
			WDObjet vWD_totalweight = new WDEntier();
			// Copies the chosen date into the shared GWDPBP4JAVA.vWD_usedate before anything is
			// printed.
			GWDPBP4JAVA.vWD_usedate.setValeur(mWD_EDT_Edit1);
			vWD_account.setValeur("");
			// The account starts empty and the name starts as Not set. These are what the header
			// shows when the parameters record below cannot be read.
			vWD_name.setValeur("Not set");
			vWD_address.setValeur("");
			vWD_header.setValeur(0);
			vWD_continueheader.setValeur(0);
			vWD_cpt_line.setValeur(0);
			// Pages are numbered from 1. The row counter starts at 0, so the first row lands at y
			// 40.
			vWD_cpt_page.setValeur(1);
			vWD_totalitems.setValeur(0);
			vWD_totalweight.setValeur(0);
			// Only record 1 of parameters is read. If hEnDehors reports that record out of range,
			// the defaults above are kept; otherwise account and name are taken with spaces
			// trimmed.
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1);
			if(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
			 	vWD_account.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
			 	vWD_name.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name")));
			}
			// Closed whichever branch ran, before the next file is opened.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			// use the printer stored in the local parameters, otherwise ask for one
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			// Only record 1 is read. The printer name is trimmed before the test, so a name made
			// only of spaces counts as empty and falls back to iConfigure with no argument, just
			// as a missing record does.
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1);
			if(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()) {
			 	if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("manifest_printer")).opDiff("")) {
					WDAPIPrint.iConfigure(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("manifest_printer")).getString());
				} else {
					WDAPIPrint.iConfigure();
				}
			}
			 else 
			{
				WDAPIPrint.iConfigure();
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			// The abandon window is turned off for the whole print run and turned back on just
			// before this window closes.
			WDAPIPrint.iFenetreAbandon(false);
			// Font 1, 12 point, is the one selected for every printed line, header, rows and
			// footers alike.
			WDAPIPrint.iCreePolice(1 , 12 , 1 , "@Arial Unicode MS" , 0 , 0);
			WDAPIPrint.iCreePolice(2 , 18 , 1 , "@Arial Unicode MS" , 0 , 0);
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
			// Moves to the first consignment found by searching despatch_date with the date
			// field's value. hTrouve then stays true only while hLitSuivant on the same key keeps
			// finding records.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1);
			while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
				// header is 0 at the start and after each page break. The header block therefore
				// prints once at the top of each page, at y 10, 15, 20 and 30, above the first row
				// at 40.
				if(vWD_header.opEgal(0)) {
					// The fonts are created again for each new page, following the iFinImprime
					// that ended the previous one.
					WDAPIPrint.iCreePolice(1 , 12 , 1 , "@Arial Unicode MS" , 0 , 0);
					WDAPIPrint.iCreePolice(2 , 18 , 1 , "@Arial Unicode MS" , 0 , 0);
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(10)).opPlus(WDAPIPrint.iPosX(2)).opPlus("Outbound manifest for ").opPlus(vWD_account).getString());
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(15)).opPlus(WDAPIPrint.iPosX(2)).opPlus(vWD_name).getString());
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(20)).opPlus(WDAPIPrint.iPosX(2)).opPlus(vWD_address).getString());
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(30)).opPlus(WDAPIPrint.iPosX(2)).opPlus("Details").getString());
					vWD_header.setValeur(1);
				}
				// Each row's y position is 40 + 5 × cpt_line, so row 0 prints at 40 and row 39 at
				// 235. The columns are docket at x 2, the first 20 characters of to_name at 45,
				// postcode at 100, items at 130 and weight at 150.
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(2)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket")).getString());
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(45)).opPlus(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name"),20)).getString());
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(100)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")).getString());
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(130)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")).getString());
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(150)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).getString());
				// The totals are never reset, so each page footer shows running totals since the
				// first page, not that page's own sums.
				vWD_totalitems.setValeur(vWD_totalitems.opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")));
				vWD_totalweight.setValeur(vWD_totalweight.opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")));
				// page full: print the footer with the totals and start a new page
				vWD_cpt_line.setValeur(vWD_cpt_line.opPlus(1));
				// Worked page break: after the 40th row cpt_line is 40. Adding 2 gives 42, so Page
				// prints at y 250; adding 1 gives 43, so the totals print at 255 under the items
				// and weight columns. The page then ends, the page number goes up and the counter
				// returns to 0.
				if(vWD_cpt_line.opEgal(40)) {
					// Clearing the flag makes the next consignment print a fresh header on the new
					// page.
					vWD_header.setValeur(0);
					vWD_cpt_line.setValeur(vWD_cpt_line.opPlus(2));
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(2)).opPlus("Page ").opPlus(vWD_cpt_page).getString());
					vWD_cpt_line.setValeur(vWD_cpt_line.opPlus(1));
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(130)).opPlus(vWD_totalitems).getString());
					WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(150)).opPlus(vWD_totalweight).getString());
					WDAPIPrint.iFinImprime();
					vWD_cpt_page.setValeur(vWD_cpt_page.opPlus(1));
					vWD_cpt_line.setValeur(0);
				}
				// Reads the next record along the same despatch_date key, which is what lets
				// hTrouve end the loop.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
			}
			// After the loop, cpt_line is between 0 and 39, because reaching 40 resets it inside
			// the loop.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
			// footer of the last, partly filled page
			if(vWD_cpt_line.opSup(0) & vWD_cpt_line.opInfEgal(40)) {
				vWD_header.setValeur(0);
				// The same plus 2, then plus 1, spacing as the in-loop page break, so the last
				// footer sits two blank row positions below the final row.
				vWD_cpt_line.setValeur(vWD_cpt_line.opPlus(2));
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(2)).opPlus("Page ").opPlus(vWD_cpt_page).getString());
				vWD_cpt_line.setValeur(vWD_cpt_line.opPlus(1));
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(130)).opPlus(vWD_totalitems).getString());
				WDAPIPrint.iImprime(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosY(new WDEntier(40).opPlus(new WDEntier(5).opMult(vWD_cpt_line)).getDouble())).opPlus(WDAPIPrint.iPosX(150)).opPlus(vWD_totalweight).getString());
				WDAPIPrint.iFinImprime();
			}
			WDAPIPrint.iFenetreAbandon(true);
			// The window closes as soon as printing ends, whether or not any consignment was
			// found.
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			// Registers the click listener that routes left clicks to clicSurBoutonGauche.
			super.activerEcouteurClic();
		 }

	}
	/**
	 * Close button. Its handler only closes the window, without reading any file or printing.
	 */
	class GWDBTN_Button2 extends WDBouton {

		public void initialiserObjet() {
	  		super.initialiserObjet();  		super.setFenetre(GWDFprintthemanifest.this.getWDFenetreThis());  		super.setQuid(3029025827528485023L);
	  		super.setChecksum("995816112");
	  		super.setNom("BTN_Button2");
	  		super.setType(4);
	  		super.setBulle("");
	  		super.setLibelle("Close");
	  		super.setMenuContextuelSysteme();
	  		super.setNote("");
	  		super.setCurseurSouris(0);
	  		super.setNavigable(true);
	  		super.setEtatInitial(0);
	  		super.setPositionInitiale(214 , 96);
	  		super.setTailleInitiale(80 , 24);
	  		super.setPlan(0);
	  		super.setImageEtat(5);
	  		super.setImageFondEtat(5);
	  		super.setTailleMin(0 , 0);
	  		super.setTailleMax(134217727 , 134217727);
	  		super.setVisibleInitial(true);
	  		super.setAltitude(5);
	  		super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
	  		super.setNumTab(4);
	  		super.setLettreAppel(65535);
	  		super.setTypeBouton(0);
	  		super.setTypeActionPredefinie(0);
	  		super.setTailleHalo(0 , 0);
	  		super.setBoutonOnOff(false);
	  		super.setDessinLisereFocus(false);
	  		super.setLibelleVAlign(1);
	  		super.setLibelleHAlign(5);
	  		super.setPresenceLibelle(true);
	  		super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif" ,0 , 1);
	  		super.setStyleLibelleRepos(2960685 ,creerPolice("Trebuchet MS" ,-11 ,0));
	  		super.setStyleLibelleSurvol(2960685 ,creerPolice("Trebuchet MS" ,-11 ,0));
	  		super.setStyleLibelleEnfonce(2960685 ,creerPolice("Trebuchet MS" ,-11 ,0));
	  		super.setStyleCadreRepos(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setStyleCadreSurvol(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setStyleCadreEnfonce(1 , -1 ,14737632 ,8421504 ,4 ,4);
	  		super.setImageFond9Images();
	  		super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif" ,1 , 0 , 1 , 1);
			activerEcoute();
	  		super.terminerInitialisation();
		 }

		//////////////////////////////////////////////////////////
		// ECOUTEURS DU CONTROL
		//////////////////////////////////////////////////////////
		public void clicSurBoutonGauche() {
			// The base click handling runs before the window is closed.
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			// Registers the click listener that routes left clicks to clicSurBoutonGauche.
			super.activerEcouteurClic();
		 }

	}
}
