/*
 * Defines the Create/Amend Consignment window. It holds a two-pane tab of input controls bound to
 * the consignments file, SAVE, LABEL and Cancel buttons, and a display edit used for label text.
 * declarerGlobale sets the opening mode, which is "Creation" unless a first parameter is passed.
 * creerChamps and initialiserObjet then build every control, and init loads or clears the record,
 * reserves a docket number and fills in defaults. Exit and click handlers look up accounts,
 * alternative addresses, services and gazetteer postcodes with WDAPIHF calls and copy the results
 * into the controls. Shared state lives in window globals and in project globals on GWDPBP4JAVA,
 * which carry choices back from lookup windows.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * WDFenetre subclass in which each control is an inner class whose initialiserObjet sets geometry,
 * style, file binding and listeners, with a public field holding the instance. Inner classes reach
 * window state through GWDFWIN_Simple_Form_Consignments.this, so a handler deep inside the tab can
 * read OpeningMode or gnCurrentbutton directly. Nothing here is drawn until the framework calls
 * creerChamps, then initialiserObjet, then declarerGlobale and init in the platform's own order.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{

	/**
	 * Four control groups. creerChamps creates them, and initialiserObjet initialises and
	 * registers them before any control. That order matters because most edit controls call
	 * setGroupe(mWD_GP_CONTROL) inside their own initialiserObjet, and SAVE, LABEL and Cancel join
	 * GP_MODIF the same way; a null group field at that moment would break those calls.
	 */
	public WDGroupe   mWD_GP_MODIF;
	public WDGroupe   mWD_GP_BROWSE;
	public WDGroupe   mWD_GP_CONTROL;
	public WDGroupe   mWD_GP_LINK;
	/**
	 * Plain decorative shape at 18,725 sized 880x113, at altitude 1. Its rectangle encloses the
	 * one given to Edit1 (24,738, 852x94, altitude 9), the edit that LABEL fills with the barcode
	 * text. The shape has no listeners and no file binding, so it takes no part in saving.
	 */
	class GWDShape1 extends WDForme
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Every control starts by linking itself to this window instance through the
			// outer-class reference; nested controls inside the tab do the same, so all of them
			// report to the same window object.
			this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setQuid(2677298669273910521L);
			setChecksum("-1864737395");
			setNom("Shape1");
			setType(20);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(18, 725);
			setTailleInitiale(880, 113);
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNavigable(false);
			setAntiAliasing(true);
			setPresenceLibelle(true);
			setStyleLibelle(16711680, creerPolice("MS Shell Dlg", -11.0, 0));
			setTypeForme(3);
			setStyleForme(1, 16777215, 16777215, false);
			// activerEcoute then terminerInitialisation closes every initialiserObjet in this
			// window. Listeners are declared while the object is still being set up, and only then
			// is initialisation marked finished.
			activerEcoute();
		terminerInitialisation();
		}
		public void activerEcoute()
		{
		}

	}
	public GWDShape1   mWD_Shape1;
	/**
	 * Supercontrol that groups a single close button at the window's top right. Its child is
	 * created as a field when the supercontrol is constructed, but it is initialised and
	 * registered only in initialiserSousObjets, which the supercontrol's own initialiserObjet
	 * calls near its end.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			/**
			 * Click handler of the close button. It first runs the base click behaviour, then
			 * closes the window through WDAPIFenetre.ferme with no return value, and finally runs
			 * predefined action 1 with a null argument. That is the same action number the button
			 * declares through setTypeActionPredefinie(1).
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3027596892345683555L);
				setChecksum("1432061144");
				setNom("BTN_SYST_CLOSE");
				setType(4);
				setBulle("Close");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(976, 3);
				setTailleInitiale(24, 24);
				setPlan(0);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(0, 1000, 1000, 500, 1000);
				setNumTab(-1);
				setLettreAppel(1073741824);
				setTypeBouton(0);
				setTypeActionPredefinie(1);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(false);
				setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();
			terminerInitialisation();
			}
			public void activerEcoute()
			{
				// Controls that override a click handler enable the click listener here; controls
				// with no handler in this window leave activerEcoute empty.
				activerEcouteurClic();
			}

		}
		public GWDBTN_SYST_CLOSE   mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * Initialises the close button, then adds it under the name "BTN_SYST_CLOSE". The button
		 * must be initialised before it is added, which is the order used for every child in this
		 * window.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setQuid(3027596892345618019L);
			setChecksum("1432012024");
			setNom("SCSystemButtons");
			setBulle("");
			setMenuContextuelSysteme();
			// The note text only documents the supercontrol; nothing in this window reads it back.
			setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			setNumTab(18);
			setEtatInitial(0);
			setPositionInitiale(928, 3);
			setTailleInitiale(72, 24);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setPersistant(false);
			setTailleUtile(72, 24);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Children are initialised after the supercontrol's own properties and listeners and
			// before terminerInitialisation, so the button exists by the time the supercontrol
			// reports itself ready.
			initialiserSousObjets();
		terminerInitialisation();
		}
		public void activerEcoute()
		{
		}

	}
	public GWDSCSystemButtons   mWD_SCSystemButtons;
	/**
	 * Static label showing the heading "Create/Amend Consignment" at the top left. The same text
	 * is set as the window title in initialiserObjet; no code changes this label afterwards.
	 */
	class GWDRadTitle extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setQuid(3027596892345880163L);
			setChecksum("1432257296");
			setNom("RadTitle");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Create/Amend Consignment");
			setNote("");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(59, 8);
			setTailleInitiale(292, 51);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(32768);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
		terminerInitialisation();
		}
		public void activerEcoute()
		{
		}

	}
	public GWDRadTitle   mWD_RadTitle;
	/**
	 * Image control holding a restore glyph image. It is placed with a negative vertical position
	 * (-18) and has no listeners, so it reacts to nothing.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setQuid(3027596892346011235L);
			setChecksum("1432390648");
			setNom("BtnSyst_Restore");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(447, -18);
			setTailleInitiale(13, 12);
			setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
			setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
		terminerInitialisation();
		}
		public void activerEcoute()
		{
		}

	}
	public GWDBtnSyst_Restore   mWD_BtnSyst_Restore;
	/**
	 * Tab control that holds every consignment input. Its sub-controls are public fields
	 * constructed together with the tab object. Two panes, Volet1 ("Consignment") and Volet2
	 * ("Home Delivery Additional"), initialise and register those fields in their
	 * initialiserSousObjets. The panes are themselves initialised from the tab's
	 * initialiserSousObjets, which the tab's initialiserObjet calls.
	 */
	class GWD_Form_ extends WDOnglet
	{
		/**
		 * Despatch date edit bound to consignments.despatch_date. In Creation mode init sets it to
		 * the system date. LABEL prints it twice through dateVersChaine with the pattern
		 * DD/MM/YYYY, once beside the postcode and once after the consignment number.
		 */
		class GWDDespatch_Date extends WDChampSaisieSimple
		{
			/**
			 * Supplies the popup calendar for this date edit as an anonymous WDCalendrier
			 * subclass. It reuses the edit's name "Despatch_Date" and is configured entirely
			 * inside its own initialiserObjet.
			 */
			public fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier creerChampCalendrierPopup()
			{
				return new fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier()
				{
					public void initialiserObjet()
					{
						super.initialiserObjet();
						this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
						setQuid(2681734982313895171L);
						setChecksum("801548423");
						setNom("Despatch_Date");
						setType(47);
						setBulle("");
						setLibelle("");
						setMenuContextuelSysteme();
						setNote("");
						setCouleur(0);
						setCouleurFond(-1);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(0, 0);
						setTailleInitiale(0, 0);
						setPlan(0);
						setImage("");
						setBorneMin("");
						setBorneMax("");
						setTailleMin(0, 0);
						setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						setVisibleInitial(true);
						// Same stored format as the edit itself (AAAAMMJJ), so a date chosen in
						// the calendar is held in the same year-month-day digit layout as a typed
						// one.
						setFormatMemorise("AAAAMMJJ");
						setAltitude(0);
						setAncrageInitial(0, 1000, 1000, 1000, 1000);
						setMultiselection(false);
						setDateDebut("");
						setDateFin("");
						setNumTab(0);
						setModeSelection(0);
						setLettreAppel(0);
						setPremierJourSemaine(1);
						setParamJourHorsMois(true, true, true);
						setFormatAffichageMois("MMMM AAAA");
						setParamBtnAjourdhui(true, "");
						setPresenceLibelle(false);
						setStyleCadreCalendrier(creerCadre(2, -251658240, -218103808, 4, 4), 15790320, 0, creerPolice("MS Shell Dlg", -13.0, 0), -1);
						setStyleDefaut(creerCadre(2, 16771031, 8349527, 4, 4), -1, 0, creerPolice("MS Shell Dlg", -13.0, 0));
						setStyleLignePaire(creerCadre(1, -251658240, -218103808, 4, 4), -234881024, -1, null);
						setStyleLigneImpaire(creerCadre(1, -251658240, -218103808, 4, 4), -251658240, -1, null);
						setStyleSamedi(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
						setStyleDimanche(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
						setStyleJourFerie(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
						setStyleJourHorsBorne(creerCadre(1, -251658240, -218103808, 4, 4), 16777215, 12632256, creerPolice("MS Shell Dlg", -13.0, 2, 4));
						setStyleJourHorsMois(creerCadre(1, -251658240, -218103808, 4, 4), 16771031, 12632256, null);
						setStyleAjourdhui(creerCadre(2, 255, 255, 4, 4), -1, -1, null);
						setStyleJourSelectionne(creerCadre(2, 16771031, 8349527, 4, 4), -184549376, -1, null);
						setStyleBtnSuivPrec(creerCadre(17, -251658240, -218103808, 4, 4), -1, 0, creerPolice("MS Shell Dlg", -13.0, 0));
						setStyleBtnAjourdhui(creerCadre(17, -251658240, -218103808, 4, 4), -1, -1, null);
						setStyleLibJourSemaine(creerCadre(13, 16771031, 16771031, 4, 4), -1, 0, null);
						setStyleLibMois(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
						activerEcoute();
					terminerInitialisation();
					}
				};
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				// Joins GP_CONTROL. The group field is read at this moment, which is why the
				// window creates and initialises the groups before any control.
				setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 82, 20);
				setQuid(3027596892349353587L);
				setChecksum("1435823186");
				setNom("Despatch_Date");
				setType(20002);
				setBulle("");
				setLibelle("Despatch date");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 117);
				setTailleInitiale(210, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// File binding: ecranVersFichier and fichierVersEcran move this control's value to
				// and from consignments.despatch_date. That is how SAVE, LABEL and fWD_rADDisplay
				// reach it without naming it.
				setLiaisonFichier("consignments", "despatch_date");
				setTypeSaisie(2);
				setFormatMemorise("AAAAMMJJ");
				// With stored format AAAAMMJJ and entry mask JJ/MM/AAAA, the user types
				// day/month/year while the value is held as year, month and day digits. For the
				// same reason LABEL formats it back with an explicit pattern rather than printing
				// the raw value.
				setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] {1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[] {2, 2, 2, 2}, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
			terminerInitialisation();
			}
			public void activerEcoute()
			{
			}

		}
		public GWDDespatch_Date   mWD_Despatch_Date = new GWDDespatch_Date();

		/**
		 * Numeric edit bound to consignments.docket, holding the consignment number. In Creation
		 * mode init copies the number reserved in the nextnumber record into it. LABEL reads it
		 * for the barcode text and for the "Cons Number" lines, and SAVE stores it through the
		 * file binding.
		 */
		class GWDDocket extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 122, 20);
				setQuid(3027596892349484674L);
				setChecksum("1435907812");
				setNom("Docket");
				setType(20004);
				setBulle("");
				setLibelle("Docket");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				// Starts in state 1 rather than the 0 used by most inputs. servicetext and Edit1,
				// which are also filled only by code, get state 1 as well.
				setEtatInitial(1);
				setPositionInitiale(38, 147);
				setTailleInitiale(250, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "docket");
				setTypeSaisie(1);
				// Mask of fifteen 9s. LABEL pads the number with zeros and keeps only its
				// rightmost 14 digits when building the barcode text, so a 15-digit number would
				// lose its first digit there.
				setMasqueSaisie(new WDChaineU("999999999999999"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] {1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[] {2, 2, 2, 2}, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
			terminerInitialisation();
			}
			public void activerEcoute()
			{
			}

		}
		public GWDDocket   mWD_Docket = new GWDDocket();
		/**
		 * Fields whose classes are declared further down in the tab. Java allows the forward use,
		 * and all of them are constructed here together with the tab, before any pane calls their
		 * initialiserObjet.
		 */
		public GWDCollection_instructions_1 mWD_Collection_instructions_1=new GWDCollection_instructions_1();
		public GWDCollection_instructions_2 mWD_Collection_instructions_2=new GWDCollection_instructions_2();
		public GWDTo_Name mWD_To_Name=new GWDTo_Name();
		public GWDTo_Address_1 mWD_To_Address_1=new GWDTo_Address_1();
		public GWDTo_Address_2 mWD_To_Address_2=new GWDTo_Address_2();
		public GWDTo_Address_3 mWD_To_Address_3=new GWDTo_Address_3();
		public GWDTo_Address_4 mWD_To_Address_4=new GWDTo_Address_4();
		public GWDT2o_Cnty mWD_T2o_Cnty=new GWDT2o_Cnty();
		public GWDTo_Postcode mWD_To_Postcode=new GWDTo_Postcode();
		public GWDTo_Telephone mWD_To_Telephone=new GWDTo_Telephone();
		public GWDTo_Email mWD_To_Email=new GWDTo_Email();
		public GWDTo_Contact mWD_To_Contact=new GWDTo_Contact();
		public GWDDelivery_instructions_1 mWD_Delivery_instructions_1=new GWDDelivery_instructions_1();
		public GWDDelivery_instructions_2 mWD_Delivery_instructions_2=new GWDDelivery_instructions_2();
		public GWDOn_Service mWD_On_Service=new GWDOn_Service();
		public GWDservicetext mWD_servicetext=new GWDservicetext();

		/**
		 * Account number edit bound to consignments.account_ref. Leaving it runs an account lookup
		 * in sortieChamp that fills the delivery side. Button1 offers the same lookup from a list.
		 * In Modif mode init sets this control and Button1 to state 1, while SAVE and LABEL use
		 * its trimmed value to stamp the account's last-used date.
		 */
		class GWDAccount_Ref extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0,2,128,20);
				setRectCompPrincipal(128,2,94,20);
				setQuid(3027596892349615746L);
				setChecksum("1435992423");
				setNom("Account_Ref");
				setType(20001);
				setBulle("");
				setLibelle("Accref");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				// Size 15. The exit handler compares this text with accounts.account_number both
				// by exact seek and by prefix filter.
				setTaille(15);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(38,177);
				setTailleInitiale(222,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","account_ref");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("8"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// Tab number 1, the lowest in the window. Customers_Ref follows at 2, the delivery
				// fields run from 3 to 14, and the From fields use -1.
				setNumTab(1);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",(double)-11,0),4);
				setCadreExterieur(1,-1,14737632,8421504,4,4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",(double)-11,0));
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Runs when focus leaves the field. It acts only while gnCurrentbutton is 0. It trims
			 * the entry into the project global vWD_useaccount and, if that is not blank, tries an
			 * exact seek on accounts.account_number. When the seek fails, it falls back to a
			 * prefix-filtered pick list in the accounts lookup window.
			 */
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Button1 and Button2 set gnCurrentbutton to 1 or 2 for the length of their click
				// handlers and back to 0 at the end. While either handler runs, this exit handler
				// skips the whole lookup.
				if (vWD_gnCurrentbutton.opEgal(0))
				{
					// The trimmed number goes into the shared project global. Both the exact seek
					// below and the fallback lookup window use that same variable.
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(this));
					if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
					{
						
						// Account Number Search
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
						// Seeks the first accounts record whose account_number equals the key.
						// hTrouve then says whether the record read actually matches, and only a
						// match takes the direct-fill branch.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean())
						{
							// Ten delivery fields (name, four address lines, county, postcode,
							// contact, phone, email) are overwritten from the account record
							// unconditionally, blank values included. Anything typed on the To
							// side before choosing the account is lost.
							mWD_To_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_name"));
							mWD_To_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_1"));
							mWD_To_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_2"));
							mWD_To_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_3"));
							mWD_To_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_4"));
							mWD_T2o_Cnty.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_county"));
							mWD_To_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_postcode"));
							mWD_To_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_contact"));
							mWD_To_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_phone"));
							mWD_To_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_email"));
							// Each of the four instruction fields is copied only when the
							// account's value is non-blank after trimming. Defaults that init
							// loaded from the parameters file therefore survive for accounts that
							// carry no instructions of their own.
							if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1")).opDiff(""))
							{
								mWD_Collection_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1"));
							}
							if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2")).opDiff(""))
							{
								mWD_Collection_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2"));
							}
							if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1")).opDiff(""))
							{
								mWD_Delivery_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1"));
							}
							if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2")).opDiff(""))
							{
								mWD_Delivery_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2"));
							}
							// Service defaults apply only when creating. In Modif mode the stored
							// on_service value is kept even when the account is looked up again.
							if (vWD_OpeningMode.opEgal("Creation"))
							{
								// A preferred_service of 0 means the account names no service. The
								// code then reads parameters record 1 and uses its default_service
								// if that is non-zero. If both are 0, On_Service and servicetext
								// are left unchanged.
								if (WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service").opDiff(0))
								{
									mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service"));
									WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
									// Description lookup on the key just written to On_Service.
									// When hEnDehors is false a bp_service record is current and
									// its description goes to servicetext. Only servicetext is
									// refreshed here; the Delivery_Time and Total_Pallets planes
									// stay as they were.
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
									if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
									{
										mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
									}
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
								}
								else
								{
									WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
									// The parameters file is read by record number 1, so the
									// window treats it as a single settings record; the same
									// access is used in init and Button1.
									WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
									if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
										{
											mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
											WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
											WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
											if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
											{
												mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
											}
											WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
										}
									}
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
								}
							}
							// Closes accounts on the exact-match path, whatever the mode.
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
						}
						else
						{
							
							// No exact match: list the accounts starting with the typed text and let the user pick one
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount.opPlus(IWDConstanteGen.WL_CARACT_MIN), GWDPBP4JAVA.vWD_useaccount.opPlus(IWDConstanteGen.WL_CARACT_MAX));
							// The filter set just above keeps account_number values between the
							// entry followed by WL_CARACT_MIN and the entry followed by
							// WL_CARACT_MAX, which is every number starting with the entry. For
							// example, "AB1" keeps AB1, AB100 and AB1Z but drops AB2. Activating
							// the filter makes the lookup window see only those accounts.
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
							// The global is cleared before the window opens. Afterwards a
							// non-blank value can only have come from a choice made in that
							// window, which is how the code below detects a selection.
							GWDPBP4JAVA.vWD_useaccount.setValeur("");
							// The lookup window is opened and the handler continues once it
							// returns; the result is read back from vWD_useaccount.
							WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
							if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
							{
								WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
								if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean())
								{
									// Writes the chosen number into this field, replacing the
									// partial text the user typed. The fills below mirror the
									// exact-match branch, including the Creation-only service
									// defaults.
									setValeur(GWDPBP4JAVA.vWD_useaccount);
									mWD_To_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_name"));
									mWD_To_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_1"));
									mWD_To_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_2"));
									mWD_To_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_3"));
									mWD_To_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_4"));
									mWD_T2o_Cnty.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_county"));
									mWD_To_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_postcode"));
									mWD_To_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_contact"));
									mWD_To_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_phone"));
									mWD_To_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_email"));
									if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1")).opDiff(""))
									{
										mWD_Collection_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1"));
									}
									if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2")).opDiff(""))
									{
										mWD_Collection_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2"));
									}
									if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1")).opDiff(""))
									{
										mWD_Delivery_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1"));
									}
									if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2")).opDiff(""))
									{
										mWD_Delivery_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2"));
									}
									if (vWD_OpeningMode.opEgal("Creation"))
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service").opDiff(0))
										{
											mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service"));
											WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
											WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
											if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
											{
												mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
											}
											WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
										}
										else
										{
											WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
											WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
											if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
											{
												if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
												{
													mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
													WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
													WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
													if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
													{
														mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
													}
													WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
												}
											}
											WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
										}
									}
								}
								// Closes accounts after the chosen account's values have been
								// copied.
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
							}
							// The filter is removed and accounts closed whether or not the user
							// picked an account, so later lookups in this window are not
							// restricted by the prefix filter.
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
						}
					}
				}
			}

			@Override
			public void activerEcoute()
			{
				// Focus listener for this edit, through which its sortieChamp runs; the plain
				// edits without exit code leave activerEcoute empty.
				activerEcouteurFocus();
			}
		}

		/**
		 * Account_Ref instance, reached by Button1, Button3, Button4, Button9, SAVE, LABEL and
		 * init under this field name.
		 */
		public GWDAccount_Ref mWD_Account_Ref=new GWDAccount_Ref();
		public GWDCustomers_Ref mWD_Customers_Ref = new GWDCustomers_Ref();
		/**
		 * Customer reference bound to consignments.customers_ref, size 20, typed freely with tab
		 * number 2. LABEL prints it twice as "Cust Ref", trimmed; no lookup touches it.
		 */
		class GWDCustomers_Ref extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 170, 20);
				setQuid(3027596892349746834L);
				setChecksum("1436123511");
				setNom("Customers_Ref");
				setType(20001);
				setBulle("");
				setLibelle("Customers Ref");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(20);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(38, 207);
				setTailleInitiale(298, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "customers_ref");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(4);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(2);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
		public GWDFrom_Name mWD_From_Name = new GWDFrom_Name();
		/**
		 * Collection name bound to consignments.from_name. In Creation mode init fills it from
		 * parameters.our_name, and Button4 can replace it with an alternative address's alt_name.
		 * LABEL prints it under "Collection Point".
		 */
		class GWDFrom_Name extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892349877906L);
				setChecksum("1436254583");
				setNom("From_Name");
				setType(20001);
				setBulle("");
				setLibelle("From");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				// Not navigable and tab number -1, as on every From field, whereas the To fields
				// carry tab numbers 3 to 14.
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 237);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_name");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		public GWDFrom_Address_1 mWD_From_Address_1 = new GWDFrom_Address_1();
		/**
		 * First collection address line, bound to from_address_1. It is filled from
		 * parameters.our_address_1 when creating, or by Button4 from alt_address_1, and printed
		 * trimmed in the lower label block.
		 */
		class GWDFrom_Address_1 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350008994L);
				setChecksum("1436385671");
				setNom("From_Address_1");
				setType(20001);
				setBulle("");
				setLibelle("From Address 1");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 267);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_1");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		public GWDFrom_Address_2 mWD_From_Address_2 = new GWDFrom_Address_2();
		/**
		 * Second collection address line, bound to from_address_2. Its sources are
		 * parameters.our_address_2 at creation and alt_address_2 through Button4.
		 */
		class GWDFrom_Address_2 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350140066L);
				setChecksum("1436516743");
				setNom("From_Address_2");
				setType(20001);
				setBulle("");
				setLibelle("From Address 2");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 297);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_2");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		public GWDFrom_Address_3 mWD_From_Address_3 = new GWDFrom_Address_3();
		/**
		 * Third collection address line, bound to from_address_3. Its sources are
		 * parameters.our_address_3 at creation and alt_address_3 through Button4.
		 */
		class GWDFrom_Address_3 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350271153L);
				setChecksum("1436647830");
				setNom("From_Address_3");
				setType(20001);
				setBulle("");
				setLibelle("From Address 3");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 327);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_3");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		public GWDFrom_Address_4 mWD_From_Address_4 = new GWDFrom_Address_4();
		/**
		 * Collection postal town, bound to from_address_4. Button6 overwrites it with the
		 * gazetteer's bp_postaltown after a postcode match. SAVE and LABEL refuse to continue when
		 * its trimmed value differs from the town stored for the collection postcode.
		 */
		class GWDFrom_Address_4 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350402225L);
				setChecksum("1436778902");
				setNom("From_Address_4");
				setType(20001);
				setBulle("");
				setLibelle("From Postal Town");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 357);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_4");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Collection county, bound to from_county. It comes from parameters.our_county at
		 * creation, from alt_county through Button4, and from bp_county when Button6 matches the
		 * postcode.
		 */
		class GWDFrom_County extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350533313L);
				setChecksum("1436909990");
				setNom("From_County");
				setType(20001);
				setBulle("");
				setLibelle("From County");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 387);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_county");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(10);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}

		/**
		 * From_County instance, declared after its class.
		 */
		public GWDFrom_County mWD_From_County = new GWDFrom_County();
		/**
		 * Collection postcode, size 9, bound to from_postcode. SAVE and LABEL stop with "Source
		 * Postcode required" when it is blank after trimming. Button6 checks it against the
		 * gazetteer, and the lower label block prints it trimmed.
		 */
		class GWDFrom_Postcode extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				super.setRectCompPrincipal(128,  2,  94,  20);		 		
				super.setQuid(3027596892350664385L);		 		
				super.setChecksum("1437041062");		 		
				super.setNom("From_Postcode");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Postcode");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				// Size 9 leaves room for an outward part, one space and an inward part. The split
				// rules used across the window depend on that inner space.
				super.setTaille(9);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  417);		 		
				super.setTailleInitiale(222,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_postcode");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("8"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(11);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Postcode mWD_From_Postcode = new GWDFrom_Postcode();
		/**
		 * Collection telephone, bound to from_telephone. It comes from parameters.our_telephone or
		 * Button4's alt_phone, and Button6 moves input here once its check finishes.
		 */
		class GWDFrom_Telephone extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				super.setRectCompPrincipal(128,  2,  170,  20);		 		
				super.setQuid(3027596892350795472L);		 		
				super.setChecksum("1437172149");		 		
				super.setNom("From_Telephone");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Telephone");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(20);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  447);		 		
				super.setTailleInitiale(298,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_telephone");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("0"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(12);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Telephone mWD_From_Telephone = new GWDFrom_Telephone();
		/**
		 * Collection email, bound to from_email, size 30. Only init writes it, from
		 * parameters.our_email; Button4 leaves it alone because no alt_email item is read.
		 */
		class GWDFrom_Email extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				super.setRectCompPrincipal(128,  2,  172,  20);		 		
				super.setQuid(3027596892350926544L);		 		
				super.setChecksum("1437303221");		 		
				super.setNom("From_Email");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Email");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(30);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  477);		 		
				super.setTailleInitiale(300,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_email");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("0"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(13);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Email mWD_From_Email = new GWDFrom_Email();
		/**
		 * Collection contact, bound to from_contact. Its sources are parameters.our_contact at
		 * creation and alt_contact through Button4.
		 */
		class GWDFrom_Contact extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				super.setRectCompPrincipal(128,  2,  172,  20);		 		
				super.setQuid(3027596892351057632L);		 		
				super.setChecksum("1437434309");		 		
				super.setNom("From_Contact");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Contact");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(40);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  507);		 		
				super.setTailleInitiale(300,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_contact");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("2"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(14);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Contact mWD_From_Contact = new GWDFrom_Contact();
		/**
		 * Single-option check box bound to consignments.from_open_lunchtime, initial value "0". It
		 * takes part in saving only through the file binding; no handler reads it.
		 */
		class GWDFrom_Open_Lunchtime extends WDInterrupteur {
			/**
			 * The one option of the check box, carrying the caption "Open lunchtime". It has its
			 * own initialiserObjet but no window, group or binding, since those belong to the
			 * parent control.
			 */
			class GWDFrom_Open_Lunchtime_Option_0 extends WDCaseACocher {

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Open lunchtime");		 		
					super.setImage("");		 		
					super.setSousLibelle("");		 		
					super.setHauteurOption(0);		 		
					super.setStyleCoche(3,  -201326592,  -192937984,  -251658240,  -218103808);		 		
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11d, 0));		 		
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11d, 0));		 		
					super.terminerInitialisation();
				} 
			}

			public GWDFrom_Open_Lunchtime_Option_0 mWD_From_Open_Lunchtime_Option_0 = new GWDFrom_Open_Lunchtime_Option_0();

			/**
			 * Adds the only option and lays the options out. This runs from the parent's
			 * initialiserObjet after activerEcoute, so the option exists before the parent calls
			 * terminerInitialisation.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_From_Open_Lunchtime_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectCompPrincipal(0,  0,  131,  25);		 		
				super.setQuid(3027596892351254240L);		 		
				super.setChecksum("1437632285");		 		
				super.setNom("From_Open_Lunchtime");		 		
				super.setType(5);		 		
				super.setBulle("");		 		
				super.setLibelle("Open lunchtime");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(165,  539);		 		
				super.setTailleInitiale(131,  25);		 		
				super.setValeurInitiale("0");		 		
				super.setPlan(0);		 		
				super.setLiaisonFichier("consignments", "from_open_lunchtime");		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(15);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setNumTab(-1);		 		
				super.setNombreColonne(1);		 		
				super.setLettreAppel(65535);		 		
				super.setColonneProportionnelle(true);		 		
				super.setPersistant(false);		 		
				super.setLibelleMultiligne(false);		 		
				super.setHauteurOptionAuto(true);		 		
				super.setLookVista(false);		 		
				super.setPresenceLibelle(false);		 		
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11d, 0), 3);		 		
				super.setCadreExterieur(1,  -1,  -251658240,  -218103808,  4,  4);		 		
				super.setCadreInterne(1,  -1,  -251658240,  -218103808,  4,  4);		 		
				super.setImageCoche("", 1);		 		
				super.setStyleModeVista(64,  1,  1,  2,  true,  -176160768);		 		
				super.setBandeauSelectionVista(1,  -184549376,  -176160768,  12566463,  4,  4);
				
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Open_Lunchtime mWD_From_Open_Lunchtime = new GWDFrom_Open_Lunchtime();
		/**
		 * Collection time entered through the HH:MM mask and stored as HHMM, bound to
		 * consignments.from_collection_time. No handler validates it.
		 */
		class GWDFrom_Collection_Time extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				super.setRectCompPrincipal(128,  2,  48,  20);		 		
				super.setQuid(3027596892351385312L);		 		
				super.setChecksum("1437901372");		 		
				super.setNom("From_Collection_Time");		 		
				super.setType(20003);		 		
				super.setBulle("");		 		
				super.setLibelle("From collection time");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(0);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  568);		 		
				super.setTailleInitiale(176,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_collection_time");		 		
				super.setTypeSaisie(3);		 		
				super.setFormatMemorise("HHMM");		 		
				super.setMasqueSaisie(new WDChaineU("HH:MM"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(16);		 		
				super.setAncrageInitial(0,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Collection_Time mWD_From_Collection_Time = new GWDFrom_Collection_Time();
    class GWDCollection_instructions_1 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351516400L );
        super.setChecksum( "1437893077" );
        super.setNom( "Collection_instructions_1" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "Collection Instructions 1" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 30 );
        super.setNavigable( false );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 38, 598 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "collection_instructions_1" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "0" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 17 );
        super.setAncrageInitial( 8, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( -1 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        // The hexadecimal values equal the decimal ones used elsewhere: 0xffffffff is -1 as an
        // int, 0xE0E0E0 is 14737632 and 0x808080 is 8421504. The frame therefore matches the other
        // edits.
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }

    class GWDCollection_instructions_2 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351647472L );
        super.setChecksum( "1438024149" );
        super.setNom( "Collection_instructions_2" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "Collection Instructions 2" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 30 );
        super.setNavigable( false );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 38, 628 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "collection_instructions_2" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "0" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 18 );
        super.setAncrageInitial( 8, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( -1 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }

    /**
     * Delivery name, bound to to_name, navigable with tab number 3. It is filled by account
     * lookups (account_name) and by Button3 (alt_name). Button9 stores it as alt_name, and LABEL
     * prints it in both label blocks.
     */
    class GWDTo_Name extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351778559L );
        super.setChecksum( "1438155236" );
        super.setNom( "To_Name" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 237 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_name" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 19 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 3 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }

    class GWDTo_Address_1 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351909631L );
        super.setChecksum( "1438286308" );
        super.setNom( "To_Address_1" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Address 1" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 267 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_1" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 20 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 4 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }

    class GWDTo_Address_2 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892352040719L );
        super.setChecksum( "1438417396" );
        super.setNom( "To_Address_2" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Address 2" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 297 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_2" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 21 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 5 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }

    class GWDTo_Address_3 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892352171791L );
        super.setChecksum( "1438548468" );
        super.setNom( "To_Address_3" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Address 3" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 327 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_3" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 22 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 6 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }

    /**
     * Delivery postal town, bound to to_address_4. The postcode checks overwrite it with the
     * trimmed gazetteer bp_postaltown. SAVE and LABEL refuse to proceed when its trimmed value
     * differs from the town the gazetteer holds for the delivery postcode.
     */
    class GWDTo_Address_4 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892352302878L );
        super.setChecksum( "1438679555" );
        super.setNom( "To_Address_4" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Postal Town" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 357 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_4" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 23 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 7 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }   
   /**
    * Fields for Button9 and Image2, whose classes appear later. To_Postcode's exit handler and
    * Button5 move both of them between planes 0 and 1.
    */
   public GWDBTN_Button9 mWD_BTN_Button9 = new GWDBTN_Button9();      
   public GWDIMG_Image2 mWD_IMG_Image2 = new GWDIMG_Image2();      
      /**
       * Delivery county, bound to to_county. Account lookups and Button3 write it, and both
       * delivery postcode checks overwrite it with the trimmed gazetteer bp_county.
       */
      class GWDT2o_Cnty extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,172,20);
          super.setQuid(3027596892352433950l);
          super.setChecksum("1438810627");
          super.setNom("T2o_Cnty");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To County");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(40);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,387);
          super.setTailleInitiale(300,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_county");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("2"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(24);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
          super.setBoutonCalendrier(false);
          super.setNumTab(8);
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
          super.setMasqueAffichage(new WDChaineU(""));
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }       
      /**
       * Delivery postcode, size 9, bound to to_postcode. Its exit handler checks it against the
       * gazetteer and the selected service. SAVE and LABEL require it and validate it again, and
       * LABEL builds the barcode's postcode part from its untrimmed value.
       */
      class GWDTo_Postcode extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,91,20);
          super.setQuid(3027596892352565038l);
          super.setChecksum("1438941715");
          super.setNom("To_Postcode");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Postcode");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(9);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,417);
          super.setTailleInitiale(219,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_postcode");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("8"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(25);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
          super.setBoutonCalendrier(false);
          super.setNumTab(9);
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
          super.setMasqueAffichage(new WDChaineU(""));
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
          // Focus listener through which sortieChamp runs; this is the one To field with exit
          // code.
          super.activerEcouteurFocus();
        }
        /**
         * On exit, builds a gazetteer key from the postcode and fills town and county from the
         * match. It then derives from the area's flags the lowest bp_service_level acceptable
         * there and checks the service in On_Service against it. The outcome shows through the
         * planes of Image2 and Button9 and through info messages.
         */
        public void sortieChamp() {
          super.sortieChamp();
          WDObjet wL0_postcode=new WDChaineU();
          WDObjet wL0_postcode_search=new WDChaineU();
          WDObjet wL0_postcode_space=new WDEntier();
          WDObjet wL0_postcode_outward=new WDChaineU();
          WDObjet wL0_postcode_inward=new WDChaineU();
          WDObjet wL0_cutoff_time=new WDEntier();
          WDObjet wL0_service_level_key=new WDEntier();
          WDObjet wL0_service_level_description=new WDChaineU();
          // The postcode is trimmed at its ends only. The inner space stays in place, and the
          // split below depends on it.
          wL0_postcode.setValeur(WDAPIChaine.sansEspace(this));
          wL0_postcode_space.setValeur(0);
          wL0_postcode_outward.setValeur("");
          wL0_postcode_inward.setValeur("");
          wL0_cutoff_time.setValeur(0);
          // The service key is taken from On_Service before any lookup. A 0 or unknown key ends in
          // the not-found branch of the service seek further down.
          wL0_service_level_key.setValeur(mWD_On_Service);
          wL0_service_level_description.setValeur("");
          if (WDAPIChaine.sansEspace(wL0_postcode).opDiff("")) {
            // Search key: outward code followed by the first character of the inward code
            wL0_postcode_space.setValeur(WDAPIChaine.position(wL0_postcode,new WDChaineU(" ")));
            // Outward part defaults to the whole trimmed postcode. With no inner space the key is
            // the full text and the inward part stays empty; for example, "AB123CD" is looked up
            // as it is.
            wL0_postcode_outward.setValeur(WDAPIChaine.sansEspace(wL0_postcode));
            if (wL0_postcode_space.opDiff(0)) {
              // Split rule with this handler's threshold of 4. For "AB12 3CD" the space is at 5,
              // so the outward part is the left 4 characters "AB12" and the key is "AB123". For
              // "AB1 2CD" the space is at 4, so the outward part is the left 4 characters "AB1 "
              // with the space kept, and the key is "AB1 2".
              if (wL0_postcode_space.opSup(4)) {
                wL0_postcode_outward.setValeur(WDAPIChaine.gauche(wL0_postcode,(wL0_postcode_space.opMoins(1)).getInt()));
              }
              else {
                wL0_postcode_outward.setValeur(WDAPIChaine.gauche(wL0_postcode,wL0_postcode_space.getInt()));
              }
              // The inward part is the single character right after the space, so the key never
              // holds more than the first inward character.
              wL0_postcode_inward.setValeur(WDAPIChaine.milieu(wL0_postcode,(wL0_postcode_space.opPlus(1)).getInt(),1));
            }
            wL0_postcode_search.setValeur(wL0_postcode_outward.opPlus(wL0_postcode_inward));
            WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
            // The seek result itself is compared with true; any other outcome takes the "Unable to
            // match postcode" branch.
            if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),wL0_postcode_search).opEgal(true)) {
              // Town and county are trimmed as they are copied. The SAVE and LABEL town comparison
              // reads the same bp_postaltown item, so a postcode that passed here also meets that
              // rule when nothing else changes.
              mWD_To_Address_4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown")));
              mWD_T2o_Cnty.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county")));
              // Best service level offered at this postcode
              if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").opEgal(1)) {
                // The first flag equal to 1, tested in the fixed order 9am, 10:30am, am, next day,
                // 48 hour, sets the threshold to 30, 40, 50, 60 or 70. If none is set, the
                // threshold is 80. An area with both bp_9am and bp_48hour set therefore gets 30.
                wL0_cutoff_time.setValeur(30);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").opEgal(1)) {
                wL0_cutoff_time.setValeur(40);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").opEgal(1)) {
                wL0_cutoff_time.setValeur(50);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").opEgal(1)) {
                wL0_cutoff_time.setValeur(60);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").opEgal(1)) {
                wL0_cutoff_time.setValeur(70);
              }
              else {
                wL0_cutoff_time.setValeur(80);
              }
              // The gazetteer is closed before bp_service is opened, so only one of the two files
              // is open at a time in this handler.
              WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
              WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
              WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),wL0_service_level_key);
              if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean()) {
                // A service whose bp_service_level is below the threshold is refused. For example,
                // with only bp_nextday set the threshold is 60, so a level 50 service is refused
                // while level 60 or 70 passes.
                if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level").opInf(wL0_cutoff_time)) {
                  WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
                  // Refusal moves Image2 to plane 1 and shows a message. Button9 keeps whatever
                  // plane it had.
                  mWD_IMG_Image2.setPlan(1);
                  WDAPIDialogue.info("You cannot get the level of service that you are requesting to this postcode");
                }
                else {
                  // Acceptance moves Image2 and the Learn button (Button9) to plane 0. init put
                  // both on plane 1, so they are placed with the rest of the form only after a
                  // successful check.
                  mWD_IMG_Image2.setPlan(0);
                  mWD_BTN_Button9.setPlan(0);
                }
              }
              else {
                // Service key not found in bp_service: Image2 goes to plane 1 without a message.
                // Button5 reports the same case with the refusal text.
                mWD_IMG_Image2.setPlan(1);
              }
              WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
            }
            else {
              // No gazetteer match: the gazetteer is closed, Image2 goes to plane 1, the user is
              // told, the postcode is cleared, and input returns to this field.
              WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
              mWD_IMG_Image2.setPlan(1);
              WDAPIDialogue.info("Unable to match postcode");
              setValeur("");
              WDAPIDivers.repriseSaisie(this);
            }
          }
          // Runs at the end of every path, including a blank postcode. It asks for input to
          // continue in To_Telephone.
          WDAPIDivers.repriseSaisie(mWD_To_Telephone);
        }
      }       
      /**
       * Delivery telephone, bound to to_telephone. It is filled from account_phone or alt_phone,
       * saved by Button9 as alt_phone, printed trimmed on both label blocks, and named as the next
       * input by the postcode checks.
       */
      class GWDTo_Telephone extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,168,20);
          super.setQuid(3027596892352696110l);
          super.setChecksum("1439072787");
          super.setNom("To_Telephone");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Telephone");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(20);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,447);
          super.setTailleInitiale(296,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_telephone");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("0"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(26);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
          super.setBoutonCalendrier(false);
          super.setNumTab(10);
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
          super.setMasqueAffichage(new WDChaineU(""));
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }       
      /**
       * Delivery email, bound to to_email, size 30. Only account lookups fill it; Button3 and
       * Button9 do not touch it.
       */
      class GWDTo_Email extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,172,20);
          super.setQuid(3027596892352827198l);
          super.setChecksum("1439203875");
          super.setNom("To_Email");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Email");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(30);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,477);
          super.setTailleInitiale(300,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_email");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("0"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(27);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
          super.setBoutonCalendrier(false);
          super.setNumTab(11);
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
          super.setMasqueAffichage(new WDChaineU(""));
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }       
      /**
       * Delivery contact, bound to to_contact. It comes from account_contact or alt_contact and is
       * saved by Button9 as alt_contact.
       */
      class GWDTo_Contact extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,172,20);
          super.setQuid(3027596892352958270l);
          super.setChecksum("1439334947");
          super.setNom("To_Contact");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Contact");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(40);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,507);
          super.setTailleInitiale(300,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_contact");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("2"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(28);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
          super.setBoutonCalendrier(false);
          super.setNumTab(12);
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
          super.setMasqueAffichage(new WDChaineU(""));
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }

		/**
		 * Items, Weight and Total_Pallets are constructed here so that On_Service's exit handler
		 * and the buttons can compare them with service limits and move Total_Pallets between
		 * planes.
		 */
		public GWDEDT_Items mWD_EDT_Items = new GWDEDT_Items();

		public GWDEDT_Weight mWD_EDT_Weight = new GWDEDT_Weight();

		public GWDEDT_Total_Pallets mWD_EDT_Total_Pallets = new GWDEDT_Total_Pallets();

		/**
		 * Delivery-side check box bound to consignments.to_open_lunchtime, initial value "0", with
		 * one option. Like its collection counterpart, it is read only through the file binding.
		 */
		class GWDTo_Open_lunchtime extends WDInterrupteur
		{
			class GWDTo_Open_lunchtime_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Open lunchtime");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);

					super.setStyleCoche( 3 ,-201326592 ,-192937984 ,-251658240 ,-218103808 );
					super.setStyleLibelleOption( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) );
					super.setStyleLibelleSousOption( 0 ,creerPolice("MS Shell Dlg",-11.0,0) );

					super.terminerInitialisation();
				}
			}
			public GWDTo_Open_lunchtime_Option_0 mWD_To_Open_lunchtime_Option_0 = new GWDTo_Open_lunchtime_Option_0();

			/**
			 * Adds the single option and lays it out, called from initialiserObjet after
			 * activerEcoute.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption( mWD_To_Open_lunchtime_Option_0 );
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0 ,0 ,121 ,25);
				super.setQuid(3027596892353154893l);
				super.setChecksum("1439532938");
				super.setNom("To_Open_lunchtime");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("To open lunchtime");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(522 ,540);
				super.setTailleInitiale(121 ,25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("consignments" ,"to_open_lunchtime");
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(29);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);

				super.setStyleLibelle( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) ,3);
				super.setCadreExterieur( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setCadreInterne( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setImageCoche( "" ,1);
				super.setStyleModeVista( 64 ,1 ,1 ,2 ,true ,-176160768);
				super.setBandeauSelectionVista(1 ,-184549376 ,-176160768 ,12566463 ,4 ,4);
				activerEcoute();
				initialiserSousObjets();

				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDTo_Open_lunchtime mWD_To_Open_lunchtime = new GWDTo_Open_lunchtime();

		class GWDDelivery_instructions_1 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectLibelle(0 ,2 ,128 ,20);
				super.setRectCompPrincipal(128 ,2 ,172 ,20);
				super.setQuid(3027596892353285965l);
				super.setChecksum("1439662642");
				super.setNom("Delivery_instructions_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Instructions 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(396 ,598);
				super.setTailleInitiale(300 ,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("consignments" ,"delivery_instructions_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(30);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
				super.setModeAscenseur( 2 ,2 );
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage( new WDChaineU("") );
				super.setPresenceLibelle(true);

				super.setStyleLibelle(2960685 ,creerPolice("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(1 ,-1 ,14737632 ,8421504 ,4 ,4);
				super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{1 ,4 ,1 ,4 ,0 ,4 ,1 ,4 ,1} ,new int[]{2 ,2 ,2 ,2} ,1 ,5);
				super.setStyleAscenseur9Images(14737632 ,16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif" ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" ,0);
				super.setStyleSaisie(2960685 ,16511722 ,creerPolice("Trebuchet MS",-11.0,0));
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		class GWDDelivery_instructions_2 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectLibelle(0 ,2 ,128 ,20);
				super.setRectCompPrincipal(128 ,2 ,172 ,20);
				super.setQuid(3027596892353417037l);
				super.setChecksum("1439793714");
				super.setNom("Delivery_instructions_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Instructions 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(396 ,628);
				super.setTailleInitiale(300 ,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("consignments" ,"delivery_instructions_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(31);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(14);
				super.setModeAscenseur( 2 ,2 );
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage( new WDChaineU("") );
				super.setPresenceLibelle(true);

				super.setStyleLibelle(2960685 ,creerPolice("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(1 ,-1 ,14737632 ,8421504 ,4 ,4);
				super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{1 ,4 ,1 ,4 ,0 ,4 ,1 ,4 ,1} ,new int[]{2 ,2 ,2 ,2} ,1 ,5);
				super.setStyleAscenseur9Images(14737632 ,16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif" ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" ,0);
				super.setStyleSaisie(2960685 ,16511722 ,creerPolice("Trebuchet MS",-11.0,0));
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Numeric service key, mask 9999, bound to consignments.on_service. It is set by init from
		 * parameters, by account lookups in Creation mode, and by Button2's lookup window. Its
		 * exit handler validates a typed key, and SAVE and LABEL seek it again to enforce limits.
		 */
		class GWDOn_Service extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectLibelle(0 ,2 ,128 ,20);
				super.setRectCompPrincipal(128 ,2 ,34 ,20);
				super.setQuid(3027596892353548125l);
				super.setChecksum("1439971263");
				super.setNom("On_Service");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Service");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(396 ,207);
				super.setTailleInitiale(162 ,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("consignments" ,"on_service");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9999"));
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(32);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab number 17, after Items (15) and Weight (16), so keyboard entry reaches the
				// service once the quantities are filled.
				super.setNumTab(17);
				super.setModeAscenseur( 2 ,2 );
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage( new WDChaineU("") );
				super.setPresenceLibelle(true);

				super.setStyleLibelle(2960685 ,creerPolice("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(1 ,-1 ,14737632 ,8421504 ,4 ,4);
				super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{1 ,4 ,1 ,4 ,0 ,4 ,1 ,4 ,1} ,new int[]{2 ,2 ,2 ,2} ,1 ,5);
				super.setStyleAscenseur9Images(14737632 ,16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif" ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" ,0);
				super.setStyleSaisie(2960685 ,16511722 ,creerPolice("Trebuchet MS",-11.0,0));
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				// Focus listener through which the service validation in sortieChamp runs.
				super.activerEcouteurFocus();
			}

			/**
			 * Validates a typed service key on exit. Copying the field into an integer lets 0
			 * stand for "no service", which is skipped. The check is also skipped while Button1 or
			 * Button2 is running, because gnCurrentbutton is then non-zero.
			 */
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				WDObjet serviceKey = new WDEntier();
				serviceKey.setValeur(this);
				// Look up the entered service and check the consignment against its limits
				if(serviceKey.opDiff(0) && GWDFWIN_Simple_Form_Consignments.this.vWD_gnCurrentbutton.opEgal(0))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),serviceKey);
					// An exact match is required here (hTrouve), not merely a current record as in
					// the description lookups elsewhere.
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
					{
						GWD_Form_.this.mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
						// Limit checks only warn. A bp_item_limit of 0 means no limit; otherwise,
						// for example, 5 items against a limit of 3 shows "Exceeds item limit of
						// 3" but keeps the service. SAVE and LABEL turn the same excess into a
						// hard stop.
						if(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0) && GWD_Form_.this.mWD_EDT_Items.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")))
						{
							WDAPIDialogue.info(new WDChaineU("Exceeds item limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")).getString());
						}
						if(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0) && GWD_Form_.this.mWD_EDT_Weight.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")))
						{
							WDAPIDialogue.info(new WDChaineU("Exceeds weight limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")).getString());
						}
						// bp_pallets puts Total_Pallets on plane 0 for pallet services and on
						// plane 1 otherwise.
						if(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true))
						{
							GWD_Form_.this.mWD_EDT_Total_Pallets.setPlan(0);
						}
						else
						{
							GWD_Form_.this.mWD_EDT_Total_Pallets.setPlan(1);
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					}
					else
					{
						// Unknown key: bp_service is closed, the user is told, and the field is
						// reset to 0. servicetext keeps its old text.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						WDAPIDialogue.info("Invalid Service");
						setValeur(0);
					}
				}
			}
		}

		/**
		 * Insurance check box bound to consignments.insurance, initial value "0". Checking it
		 * shows a reminder to tell the local depot.
		 */
		class GWDInsurance extends WDInterrupteur
		{
			class GWDInsurance_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Insure");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);

					super.setStyleCoche( 3 ,-201326592 ,-192937984 ,-251658240 ,-218103808 );
					super.setStyleLibelleOption( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) );
					super.setStyleLibelleSousOption( 0 ,creerPolice("MS Shell Dlg",-11.0,0) );

					super.terminerInitialisation();
				}
			}
			public GWDInsurance_Option_0 mWD_Insurance_Option_0 = new GWDInsurance_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption( mWD_Insurance_Option_0 );
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0 ,0 ,69 ,25);
				super.setQuid(3027596892353744733l);
				super.setChecksum("1440122778");
				super.setNom("Insurance");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Insuranced");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(520 ,690);
				super.setTailleInitiale(69 ,25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("consignments" ,"insurance");
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(33);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);

				super.setStyleLibelle( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) ,3);
				super.setCadreExterieur( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setCadreInterne( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setImageCoche( "" ,1);
				super.setStyleModeVista( 64 ,1 ,1 ,2 ,true ,-176160768);
				super.setBandeauSelectionVista(1 ,-184549376 ,-176160768 ,12566463 ,4 ,4);
				activerEcoute();
				initialiserSousObjets();

				super.terminerInitialisation();
			}

			/**
			 * Runs on each change of the check box. Only the checked state shows the message;
			 * unchecking is silent.
			 */
			@Override
			public void modification()
			{
				super.modification();
				if(opEgal(true))
				{
					WDAPIDialogue.info("Please advise local depot by telephone");
				}
			}

			@Override
			public void activerEcoute()
			{
				// Modification listener, needed for this check box because its code reacts to
				// changes rather than clicks.
				super.activerEcouteurModification();
			}
		}
		public GWDInsurance mWD_Insurance = new GWDInsurance();

		/**
		 * Look-up-account button beside Account_Ref; it shows an image and a tooltip but has no
		 * caption.
		 */
		class GWDBTN_Button1 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3027598967700106627l);
				setChecksum("-1977686565");
				setNom("BTN_Button1");
				setType(4);
				setBulle("Look up account");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(264, 177);
				setTailleInitiale(24, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(34);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Opens the accounts list window and, if an account is chosen, fills Account_Ref and
			 * the delivery side with the same rules as Account_Ref's exit handler. gnCurrentbutton
			 * is 1 for the whole handler, which holds off the exit lookups of Account_Ref and
			 * On_Service. It returns to 0 on the single exit path at the end.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				vWD_gnCurrentbutton.setValeur(1);
				// Cleared before the window opens; a non-blank value afterwards is read as the
				// chosen account number.
				GWDPBP4JAVA.vWD_useaccount.setValeur("");
				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
				if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"),
							WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
					// hEnDehors false means an accounts record is current after the seek, and this
					// handler accepts that as the chosen account.
					if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean() == false)
					{
						// The chosen number is written into Account_Ref explicitly, because this
						// handler does not run from the field itself.
						mWD_Account_Ref.setValeur(GWDPBP4JAVA.vWD_useaccount);
						mWD_To_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_name"));
						mWD_To_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_1"));
						mWD_To_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_2"));
						mWD_To_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_3"));
						mWD_To_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_4"));
						mWD_T2o_Cnty.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_county"));
						mWD_To_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_postcode"));
						mWD_To_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_contact"));
						mWD_To_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_phone"));
						mWD_To_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_email"));
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1")).opDiff(""))
						{
							mWD_Collection_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1"));
						}
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2")).opDiff(""))
						{
							mWD_Collection_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2"));
						}
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1")).opDiff(""))
						{
							mWD_Delivery_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1"));
						}
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2")).opDiff(""))
						{
							mWD_Delivery_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2"));
						}
						// As in the exit handler, the preferred or default service is applied only
						// in Creation mode.
						if (vWD_OpeningMode.opEgal("Creation"))
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service").opDiff(0))
							{
								mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service"));
								WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),
										WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
								if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean() == false)
								{
									mWD_servicetext
											.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
								}
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							}
							else
							{
								// no preferred service on the account: use the default service from the parameters record
								WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
								WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1l);
								// Both conditions in one test: parameters record 1 was read, and
								// its default_service is non-zero.
								if ((WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean() == false) &&
									WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
								{
									mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
									WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),
											WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
									if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean() == false)
									{
										mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
									}
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
								}
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
							}
						}
					}
					// accounts is closed whenever a choice was made, whether or not the seek found
					// a record.
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				}
				// Reset at the end so the exit handlers act again once focus moves.
				vWD_gnCurrentbutton.setValeur(0);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		public GWDBTN_Button1 mWD_BTN_Button1 = new GWDBTN_Button1();

		/**
		 * Looks up an alternative delivery address of the account in Account_Ref and copies it
		 * into the delivery fields.
		 */
		class GWDBTN_Button3 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3028634332452602453l);
				setChecksum("778807382");
				setNom("BTN_Button3");
				setType(4);
				setBulle("Look up Alternative Address");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(700, 236);
				setTailleInitiale(24, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(35);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Clears the project global gnRelatedrecord and filters alternativedeliveryaddresses
			 * to the trimmed account number. It then opens the list window, removes the filter and
			 * closes the file. A non-zero gnRelatedrecord afterwards is taken as the chosen
			 * record's id and read back by alternativedeliveryaddressesid. When Account_Ref is
			 * blank nothing happens.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet vWD_look = new WDChaineU();
				GWDPBP4JAVA.vWD_gnRelatedrecord.setValeur(0);
				vWD_look.setValeur(WDAPIChaine.sansEspace(mWD_Account_Ref));
				if (WDAPIChaine.sansEspace(vWD_look).opDiff(""))
				{
					// show only the alternative addresses of this account in the lookup window
					WDAPIHF.hFiltreIdentique(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
							WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), vWD_look);
					// The filter set just above matches account_number exactly (hFiltreIdentique),
					// unlike the prefix filter used for accounts.
					WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Alternativedeliveryaddresses);
					// The filter is removed and the file closed before the chosen id is read back,
					// so the id seek starts from a freshly opened file.
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					if (GWDPBP4JAVA.vWD_gnRelatedrecord.opDiff(0))
					{
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
								WDAPIHF.getRubriqueSansCasseNiAccent("alternativedeliveryaddressesid"), GWDPBP4JAVA.vWD_gnRelatedrecord);
						if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")).getBoolean() == false)
						{
							// Nine delivery fields are filled from the alt_ items; To_Email is
							// left as it was because no alt_ email item is read.
							mWD_To_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_name"));
							mWD_To_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_1"));
							mWD_To_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_2"));
							mWD_To_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_3"));
							mWD_To_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_4"));
							mWD_T2o_Cnty.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_county"));
							mWD_To_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_postcode"));
							mWD_To_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_contact"));
							mWD_To_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_phone"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					}
				}
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		public GWDBTN_Button3 mWD_BTN_Button3 = new GWDBTN_Button3();
		/**
		 * Delivery_Time instance; Button2 and init move it between planes according to bp_timed.
		 */
		public GWDEDT_Delivery_Time mWD_EDT_Delivery_Time=new GWDEDT_Delivery_Time() ;
		/**
		 * Description display for the selected service, with no file binding, so it is not saved
		 * with the consignment. It is refilled by every service lookup: init in both modes,
		 * account defaults, On_Service's exit handler and Button2. LABEL prints its trimmed text
		 * after the service key.
		 */
		class GWDservicetext extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,4,20);
				setRectCompPrincipal(4,2,172,20);
				setQuid(3028652438211729708l);
				setChecksum("-1044181996");
				setNom("servicetext");
				setType(20001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				// Starts in state 1, like Docket and Edit1, the other controls written only by
				// code.
				setEtatInitial(1);
				setPositionInitiale(586,207);
				setTailleInitiale(176,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(36);
				setAncrageInitial(4,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Look-up-service button beside On_Service; it has no caption, only a tooltip.
		 */
		class GWDBTN_Button2 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3027599423046240768l);
				setChecksum("-1898085694");
				setNom("BTN_Button2");
				setType(4);
				setBulle("Look up Service");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(562,207);
				setTailleInitiale(24,24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(37);
				setAncrageInitial(4,1000,1000,1000,1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0,0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif",0,1);
				setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d, 0));
				setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d, 0));
				setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d, 0));
				setStyleCadreRepos(1, -1,14737632,8421504,4, 4);
				setStyleCadreSurvol(1, -1,14737632,8421504,4, 4);
				setStyleCadreEnfonce(1, -1,14737632,8421504,4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
				activerEcoute();
				super.terminerInitialisation();
			}
			// Opens the service lookup window, then applies the chosen service's options and warns on exceeded limits
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// gnCurrentbutton 2 keeps the Account_Ref and On_Service exit lookups from running
				// while the service window is open; it returns to 0 at the end.
				vWD_gnCurrentbutton.setValeur(2);
				// The project global is cleared first; a non-zero value afterwards is read as the
				// chosen service key.
				GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(0);
				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_BP_SERVICE);
				if (GWDPBP4JAVA.vWD_gnUsebpservice.opDiff(0)) {
					mWD_On_Service.setValeur(GWDPBP4JAVA.vWD_gnUsebpservice);
					// No seek here. The description and flags come from whatever bp_service record
					// is current when the lookup window returns, so the handler depends on that
					// window leaving the chosen record current.
					mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
					// bp_timed puts EDT_Delivery_Time on plane 0, otherwise on plane 1. SAVE and
					// LABEL then require a delivery time for timed services.
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true)) {
						mWD_EDT_Delivery_Time.setPlan(0);
					}
					else {
						mWD_EDT_Delivery_Time.setPlan(1);
					}
					// Warnings only, as in On_Service's exit handler. A limit of 0 is skipped, and
					// an excess is reported with the limit value appended.
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0)) {
						if (mWD_EDT_Items.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit"))) {
							WDAPIDialogue.info(new WDChaineU("Exceeds item limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")).getString());
						}
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0)) {
						if (mWD_EDT_Weight.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit"))) {
							WDAPIDialogue.info(new WDChaineU("Exceeds weight limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")).getString());
						}
					}
					// Total_Pallets goes to plane 0 for pallet services, plane 1 otherwise, the
					// same rule as in On_Service's exit handler and init.
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true)) {
						mWD_EDT_Total_Pallets.setPlan(0);
					}
					else {
						mWD_EDT_Total_Pallets.setPlan(1);
					}
				}
				vWD_gnCurrentbutton.setValeur(0);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}
		public GWDBTN_Button2 mWD_BTN_Button2=new GWDBTN_Button2() ;
		/**
		 * Item count, mask 9999, bound to consignments.items, tab number 15. SAVE and LABEL
		 * require it to be non-zero and test it against bp_item_limit. Cube needs it to be at most
		 * 1, and LABEL prints one label per saved item.
		 */
		class GWDEDT_Items extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,128,20);
				setRectCompPrincipal(128,2,34,20);
				setQuid(3028664651567561608l);
				setChecksum("1719676681");
				setNom("EDT_Items");
				setType(20004);
				setBulle("");
				setLibelle("Items");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(396,657);
				setTailleInitiale(162,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","items");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(38);
				setAncrageInitial(4,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(15);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Weight, mask 9999, bound to consignments.weight, tab number 16. It must be non-zero to
		 * save and is compared with bp_weight_limit; Cube writes its computed value here.
		 */
		class GWDEDT_Weight extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,67,20);
				setRectCompPrincipal(67,2,34,20);
				setQuid(3028664673042599828l);
				setChecksum("1719878426");
				setNom("EDT_Weight");
				setType(20004);
				setBulle("");
				setLibelle("Weight");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(595,658);
				setTailleInitiale(101,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","weight");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(39);
				setAncrageInitial(4,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(16);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Height in cm, according to the static caption, bound to item_height. Only Cube reads it.
		 */
		class GWDEDT_Item_height extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,41,20);
				setRectCompPrincipal(41,2,34,20);
				setQuid(3028666717760377298l);
				setChecksum("2033223476");
				setNom("EDT_Item_height");
				setType(20004);
				setBulle("");
				setLibelle("Height");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(39,689);
				setTailleInitiale(75,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","item_height");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(40);
				setAncrageInitial(0,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Item_height mWD_EDT_Item_height=new GWDEDT_Item_height() ;
		/**
		 * Length in cm, bound to item_length. Cube checks it first among the three dimensions.
		 */
		class GWDEDT_Item_length extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,41,20);
				setRectCompPrincipal(41,2,34,20);
				setQuid(3028666786480000581l);
				setChecksum("2033370039");
				setNom("EDT_Item_length");
				setType(20004);
				setBulle("");
				setLibelle("Length");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(120,689);
				setTailleInitiale(75,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","item_length");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(41);
				setAncrageInitial(0,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Item_length mWD_EDT_Item_length=new GWDEDT_Item_length() ;

		/**
		 * Width in cm, bound to item_width, the third factor of Cube's volume.
		 */
		class GWDEDT_Item_Width extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setRectLibelle(0,2,41,20);
				super.setRectCompPrincipal(41,2,34,20);
				super.setQuid(3028666876674532167L);
				super.setChecksum("2033588430");
				super.setNom("EDT_Item_Width");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Width");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(201,689);
				super.setTailleInitiale(75,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("consignments","item_width");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9999"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(42);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(-1);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice("Trebuchet MS", -11.0,0),4);
				super.setCadreExterieur(1,-1,14737632,8421504,4,4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
				super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS", -11.0,0));
				activerEcoute();
			super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Item_Width mWD_EDT_Item_Width = new GWDEDT_Item_Width();

		/**
		 * Static caption introducing the three dimension fields; it carries no code.
		 */
		class GWDSTC_Static1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setQuid(3028667409615046089L);
				super.setChecksum("-1896855529");
				super.setNom("STC_Static1");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Dimensions in cm if required :");
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(38,665);
				super.setTailleInitiale(192,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(43);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS", -11.0,0),3);
				super.setCadreExterieur(1,-1,14737632,8421504,4,4);
				activerEcoute();
			super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_Static1 mWD_STC_Static1 = new GWDSTC_Static1();

		/**
		 * Verify button for the delivery postcode. It runs the same gazetteer and service check as
		 * To_Postcode's exit handler, with a different split threshold and different failure
		 * handling.
		 */
		class GWDBTN_Button5 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setQuid(3028703572136476619L);
				super.setChecksum("1294918853");
				super.setNom("BTN_Button5");
				super.setType(4);
				super.setBulle("Validate Postcode");
				super.setLibelle("Verify");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(656,417);
				super.setTailleInitiale(80,24);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(44);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Projects\\BP4JAVA\\VST04170.png",0,2);
				super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
				activerEcoute();
			super.terminerInitialisation();
			}
			/**
			 * Trims To_Postcode, splits it, looks it up in the gazetteer and compares the service
			 * in On_Service with the area's threshold. It shows the result through Image2, Button9
			 * and messages, then moves input to To_Telephone.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				WDObjet vWD_postcode = new WDChaineU();
				WDObjet vWD_codefriend = new WDChaineU();
				WDObjet vWD_i = new WDEntier();
				WDObjet vWD_outcode = new WDChaineU();
				WDObjet vWD_incode = new WDChaineU();
				WDObjet vWD_minimum = new WDEntier();
				WDObjet vWD_servicesrvkey = new WDEntier();
				WDObjet vWD_hinttext = new WDChaineU();

				vWD_postcode.setValeur(WDAPIChaine.sansEspace(mWD_To_Postcode));
				vWD_i.setValeur(0);
				vWD_outcode.setValeur("");
				vWD_incode.setValeur("");
				vWD_minimum.setValeur(0);
				vWD_servicesrvkey.setValeur(mWD_On_Service);
				vWD_hinttext.setValeur("");

				if (WDAPIChaine.sansEspace(vWD_postcode).opDiff(""))
				{
					// Split the postcode into outcode and the first character of the incode
					vWD_i.setValeur(WDAPIChaine.position(vWD_postcode,new WDChaineU(" ")));
					vWD_outcode.setValeur(WDAPIChaine.sansEspace(vWD_postcode));

					if (vWD_i.opDiff(0))
					{
						// This button's threshold is 3. For "AB1 2CD" the space is at 4, so the
						// outward part is "AB1" and the key "AB12". For "A1 2BC" the space is at
						// 3, giving "A1 " and the key "A1 2".
						if (vWD_i.opSup(3))
						{
							vWD_outcode.setValeur(WDAPIChaine.gauche(vWD_postcode,vWD_i.opMoins(1).getInt()));
						}
						else
						{
							vWD_outcode.setValeur(WDAPIChaine.gauche(vWD_postcode,vWD_i.getInt()));
						}
						;
						vWD_incode.setValeur(WDAPIChaine.milieu(vWD_postcode,vWD_i.opPlus(1).getInt(),1));
					}
					;
					vWD_codefriend.setValeur(vWD_outcode.opPlus(vWD_incode));

					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

					// As in the exit handler, only a true seek result counts as a match.
					if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),vWD_codefriend).opEgal(true))
					{
						mWD_To_Address_4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown")));

						mWD_T2o_Cnty.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county")));

						// Minimum service level that reaches this postcode area
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").opEgal(1))
						{
							// Thresholds 30 to 80 are picked by the first set flag in the same
							// order as in To_Postcode's exit handler.
							vWD_minimum.setValeur(30);
						}
						else
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").opEgal(1))
							{
								vWD_minimum.setValeur(40);
							}
							else
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").opEgal(1))
								{
									vWD_minimum.setValeur(50);
								}
								else
								{
									if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").opEgal(1))
									{
										vWD_minimum.setValeur(60);
									}
									else
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").opEgal(1))
										{
											vWD_minimum.setValeur(70);
										}
										else
										{
											vWD_minimum.setValeur(80);
										}
									}
								}
							}
						}
						;

						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),vWD_servicesrvkey);

						// Here a missing service record shows the refusal message, where the exit
						// handler stays silent.
						if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
						{
							mWD_IMG_Image2.setPlan(1);

							WDAPIDialogue.info("You cannot get the level of service that you are requesting to this postcode");
						}
						else
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level").opInf(vWD_minimum))
							{
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

								mWD_IMG_Image2.setPlan(1);

								WDAPIDialogue.info("You cannot get the level of service that you are requesting to this postcode");
							}
							else
							{
								// Success puts Image2 and Button9 on plane 0, offering the Learn
								// button.
								mWD_IMG_Image2.setPlan(0);

								mWD_BTN_Button9.setPlan(0);

							}
						}
						;

						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					}
					else
					{
						// No match: unlike the exit handler, the postcode is kept and input is not
						// sent back to the field.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

						mWD_IMG_Image2.setPlan(1);

						WDAPIDialogue.info("Unable to match postcode");
					}
					;
				}
				;

				// Runs on every path, including a blank postcode.
				WDAPIDivers.repriseSaisie(mWD_To_Telephone);
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Button5 mWD_BTN_Button5 = new GWDBTN_Button5();

		/**
		 * Hint button that opens the gazetteer browse window.
		 */
		class GWDBTN_Button7 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setQuid(3028753758594403556L);
				super.setChecksum("1060003715");
				super.setNom("BTN_Button7");
				super.setType(4);
				super.setBulle("Get hint");
				super.setLibelle("Hint");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(467,418);
				super.setTailleInitiale(53,24);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(45);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Projects\\BP4JAVA\\SXP04170.png",0,2);
				super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
				super.setImageFondTroisImage();
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
				activerEcoute();
			super.terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				// Clears the shared usepostcode global before the gazetteer browse window opens.
				super.clicSurBoutonGauche();
				GWDPBP4JAVA.vWD_usepostcode.setValeur("");

				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_BP_GAZETTEER);
				// check whether a postcode was chosen

				if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_usepostcode).opDiff(""))
				{
				}
				;
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Button7 mWD_BTN_Button7 = new GWDBTN_Button7();

		/**
		 * Home delivery check box bound to consignments.home_delivery, initial value "0". The
		 * second tab pane holds the extra fields that its static text ties to home deliveries, but
		 * no code links the two.
		 */
		class GWDCBOX_Home_Delivery extends WDInterrupteur
		{
			class GWDCBOX_Home_Delivery_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setLibelle("Home delivery");
				super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,8421504,8421504);
					super.setStyleLibelleOption(2960685,creerPolice("Trebuchet MS", -11.0,0));
					super.setStyleLibelleSousOption(0,creerPolice("MS Shell Dlg", -11.0,0));
				super.terminerInitialisation();
				}
			}
			public GWDCBOX_Home_Delivery_Option_0 mWD_CBOX_Home_Delivery_Option_0 = new GWDCBOX_Home_Delivery_Option_0();
			/**
			 * Adds its single option and lays it out, called from initialiserObjet after
			 * activerEcoute.
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
					super.ajouterOption(mWD_CBOX_Home_Delivery_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setRectCompPrincipal(0,0,101,26);
				super.setQuid(3029046092378842891L);
				super.setChecksum("-2104490670");
				super.setNom("CBOX_Home_Delivery");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(767,206);
				super.setTailleInitiale(101,26);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("consignments","home_delivery");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(46);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice("Trebuchet MS", -11.0,0),2);
				super.setCadreExterieur(1,-1,8421504,2960685,4,4);
				super.setCadreInterne(1,-1,14737632,8421504,4,4);
				super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
				super.setStyleModeVista(64,1,1,2,true,-176160768);
				super.setBandeauSelectionVista(1,-184549376,-176160768,12566463,4,4);
				activerEcoute();
				initialiserSousObjets();
			super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Home_Delivery mWD_CBOX_Home_Delivery = new GWDCBOX_Home_Delivery();

		/**
		 * Insured value bound to consignments.insured_value, entered through the mask " 99
		 * 999,99". No handler reads it.
		 */
		class GWDEDT_Insured_Value extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0, 2, 33, 20);
				setRectCompPrincipal(33, 2, 69, 20);
				setQuid(3029047754712715032L);
				setChecksum("-1922916601");
				setNom("EDT_Insured_Value");
				setType(20005);
				setBulle("");
				setLibelle("Value");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(595, 689);
				setTailleInitiale(133, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "insured_value");
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU(" 99 999,99"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(47);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(20);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()		
			{
			}
		}

		public GWDEDT_Insured_Value mWD_EDT_Insured_Value = new GWDEDT_Insured_Value();

		/**
		 * "Cube" button: derives a weight from the single item's dimensions.
		 */
		class GWDBTN_Button8 extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3029049133788394412L);
				setChecksum("-1531784465");
				setNom("BTN_Button8");
				setType(4);
				setBulle("");
				setLibelle("Cube");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(297, 689);
				setTailleInitiale(80, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(48);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setNumTab(21);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(true);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\VST01710.png", 0, 2);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Refuses more than one item. It then checks length, width and height in that order
			 * and stops with a message at the first that is 0. Otherwise it writes height × length
			 * × width / 5000 into EDT_Weight; for example, 50 × 40 × 30 = 60000 gives a weight of
			 * 12.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// The test is "greater than 1", so 0 items also passes on to cubing.
				if (mWD_EDT_Items.opSup(1))
				{
					WDAPIDialogue.info("You can only cube single items!");
				}
				else
				{
					// The three dimensions are copied into real variables before the zero checks,
					// so the arithmetic runs on reals and the division can leave a fraction. The
					// checks below read the fields themselves.
					WDObjet varh = new WDReel();
					varh.setValeur(mWD_EDT_Item_height);
					WDObjet varl = new WDReel();
					varl.setValeur(mWD_EDT_Item_length);
					WDObjet varw = new WDReel();
					varw.setValeur(mWD_EDT_Item_Width);
					if (mWD_EDT_Item_length.opEgal(0))
					{
						WDAPIDialogue.info("No length");
						return;
					}
					if (mWD_EDT_Item_Width.opEgal(0))
					{
						WDAPIDialogue.info("No width");
						return;
					}
					if (mWD_EDT_Item_height.opEgal(0))
					{
						WDAPIDialogue.info("No height");
						return;
					}
					// Weight computed from the item volume divided by 5000
					WDObjet area = new WDReel();
					// area holds height × length, and volume multiplies that by width.
					WDObjet volume = new WDReel();
					area.setValeur(varh.opMult(varl));
					volume.setValeur(area.opMult(varw));
					mWD_EDT_Weight.setValeur(volume.opDiv(5000));
				}
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_Button8 mWD_BTN_Button8 = new GWDBTN_Button8();

		/**
		 * Indicator image beside From_Postcode. init puts it on plane 1; Button6 moves it to plane
		 * 0 after a gazetteer match and back to 1 on a failed match or a blank postcode.
		 */
		class GWDIMG_Image1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3029087153252436695L);
				setChecksum("-1118235698");
				setNom("IMG_Image1");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(268, 417);
				setTailleInitiale(24, 24);
				setValeurInitiale("C:\\My Projects\\BP4JAVA\\VST01610.png");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(49);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setTransparence(1);
				setPositionImage(2);
				setSymetrie(0);
				setLettreAppel(0);
				setZoneClicage(true);
				setOrientationExif(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
				setCadreExterieur(1, -1, 2960685, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		public GWDIMG_Image1 mWD_IMG_Image1 = new GWDIMG_Image1();

		/**
		 * "Learn" button: saves the current delivery address as an alternative address of the
		 * account.
		 */
		class GWDBTN_Button9 extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3029090546545563586L);
				setChecksum("-849273681");
				setNom("BTN_Button9");
				setType(4);
				setBulle("Learn address");
				setLibelle("Learn");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(740, 417);
				setTailleInitiale(53, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(50);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(true);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\VST016051.png", 0, 2);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Writes the delivery fields into a new alternativedeliveryaddresses record for the
			 * trimmed account number. It then moves itself to plane 1, where init placed it, until
			 * a successful delivery postcode check puts it back on plane 0. When Account_Ref is
			 * blank nothing is saved.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Stores the delivery address as an alternative address of the account
				if (WDAPIChaine.sansEspace(mWD_Account_Ref).opDiff(""))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					// Ten items are set on the file's record buffer: the account number plus nine
					// alt_ fields copied from the To controls. To_Email is not stored.
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("account_number").setValeur(WDAPIChaine.sansEspace(mWD_Account_Ref));
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_name").setValeur(mWD_To_Name);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_1").setValeur(mWD_To_Address_1);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_2").setValeur(mWD_To_Address_2);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_3").setValeur(mWD_To_Address_3);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_4").setValeur(mWD_To_Address_4);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_county").setValeur(mWD_T2o_Cnty);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_postcode").setValeur(mWD_To_Postcode);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_contact").setValeur(mWD_To_Contact);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_phone").setValeur(mWD_To_Telephone);
					// hAjoute adds the buffer as a new record. The file is closed right after, and
					// no error is checked here.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					setPlan(1);
				}
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Delivery time, stored as HHMM through the HH:MM mask, bound to delivery_time. SAVE and
		 * LABEL require a value above 0 when the service has bp_timed set, and bp_timed also picks
		 * its plane.
		 */
		class GWDEDT_Delivery_Time extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 52, 20);
				setQuid(3036908305944615666L);
				setChecksum("-1049984260");
				setNom("EDT_Delivery_Time");
				setType(20003);
				setBulle("");
				setLibelle("Delivery time");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(396, 568);
				setTailleInitiale(180, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "delivery_time");
				setTypeSaisie(3);
				setFormatMemorise("HHMM");
				setMasqueSaisie(new WDChaineU("HH:MM"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(51);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()		
			{
			}
		}

		/**
		 * Total pallets, mask 9999, bound to total_pallets. It is placed on plane 0 only for
		 * bp_pallets services, where SAVE and LABEL require it to be non-zero.
		 */
		class GWDEDT_Total_Pallets extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0, 2, 66, 20);
				setRectCompPrincipal(66, 2, 34, 20);
				setQuid(3036910101373614813L);
				setChecksum("-917407345");
				setNom("EDT_Total_Pallets");
				setType(20004);
				setBulle("");
				setLibelle("Total Pallets");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(710, 658);
				setTailleInitiale(100, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "total_pallets");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(52);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()		
			{
			}
		}

        /**
         * "Help" button for the delivery postcode.
         */
        class GWDBTN_Button10 extends WDBouton {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3046919903440834767L);
                super.setChecksum("1911647601");
                super.setNom("BTN_Button10");
                super.setType(4);
                super.setBulle("Help with Postcode");
                super.setLibelle("Help");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(797, 418);
                super.setTailleInitiale(53, 24);
                super.setPlan(0);
                super.setImageEtat(1);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(53);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setTailleHalo(0, 0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(true);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(1);
                super.setPresenceLibelle(true);
                super.setImage("", 0, 1);
                super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
                super.setImageFond9Images();
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche() {
                // When To_Postcode is not blank, passes its trimmed value through the project
                // global usepostcode and opens the PCDE2 window. A blank postcode does nothing.
                super.clicSurBoutonGauche();
                if (WDAPIChaine.sansEspace(GWD_Form_.this.mWD_To_Postcode).opDiff("")) {
                    GWDPBP4JAVA.vWD_usepostcode.setValeur(WDAPIChaine.sansEspace(GWD_Form_.this.mWD_To_Postcode));
                    WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_PCDE2);
                }
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        public GWDBTN_Button10 mWD_BTN_Button10 = new GWDBTN_Button10();

        /**
         * Collection-side counterpart of Button3. It follows the same filter and gnRelatedrecord
         * steps, but it opens WIN_Vision_Accounts and writes the chosen address into the From
         * fields.
         */
        class GWDBTN_Button4 extends WDBouton {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3028638520643986304L);
                super.setChecksum("1377078608");
                super.setNom("BTN_Button4");
                super.setType(4);
                super.setBulle("Look up Alternative Address");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(341, 237);
                super.setTailleInitiale(24, 24);
                super.setPlan(0);
                super.setImageEtat(5);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(54);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setTailleHalo(0, 0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(false);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(5);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
                super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
                super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
                super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
                super.setImageFond9Images();
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche() {
                // Filters alternativedeliveryaddresses to the trimmed Account_Ref and opens the
                // window. A non-zero gnRelatedrecord afterwards is read back by id, and nine From
                // fields, From_County and From_Telephone included, are overwritten. A blank
                // account does nothing.
                super.clicSurBoutonGauche();
                WDObjet accountRef = new WDChaineU();
                GWDPBP4JAVA.vWD_gnRelatedrecord.setValeur(0);
                accountRef.setValeur(WDAPIChaine.sansEspace(GWD_Form_.this.mWD_Account_Ref));
                if (WDAPIChaine.sansEspace(accountRef).opDiff("")) {
                    WDAPIHF.hFiltreIdentique(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
                            WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), accountRef);
                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    if (GWDPBP4JAVA.vWD_gnRelatedrecord.opDiff(0)) {
                        WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
                                WDAPIHF.getRubriqueSansCasseNiAccent("alternativedeliveryaddressesid"),
                                GWDPBP4JAVA.vWD_gnRelatedrecord);
                        if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"))
                                .getBoolean()) {
                            GWD_Form_.this.mWD_From_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_name"));
                            GWD_Form_.this.mWD_From_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_1"));
                            GWD_Form_.this.mWD_From_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_2"));
                            GWD_Form_.this.mWD_From_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_3"));
                            GWD_Form_.this.mWD_From_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_4"));
                            GWD_Form_.this.mWD_From_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_county"));
                            GWD_Form_.this.mWD_From_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_postcode"));
                            GWD_Form_.this.mWD_From_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_contact"));
                            GWD_Form_.this.mWD_From_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_phone"));
                        }
                        WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    }
                }
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        public GWDBTN_Button4 mWD_BTN_Button4 = new GWDBTN_Button4();

        /**
         * Verify button for the collection postcode, which checks it against the gazetteer only.
         * No service level is tested.
         */
        class GWDBTN_Button6 extends WDBouton {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3028718849411975388L);
                super.setChecksum("1371749307");
                super.setNom("BTN_Button6");
                super.setType(4);
                super.setBulle("Validate Postcode");
                super.setLibelle("Verify");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(297, 417);
                super.setTailleInitiale(80, 24);
                super.setPlan(0);
                super.setImageEtat(5);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(55);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setTailleHalo(0, 0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(true);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(4);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Projects\\BP4JAVA\\VST04170.png", 0, 2);
                super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
                super.setImageFond9Images();
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche() {
                // Trims From_Postcode and, when it has an inner space, builds the gazetteer key.
                // On a match it copies town and county into the From fields and shows Image1; on a
                // miss it hides Image1 and reports. Input then moves to From_Telephone.
                super.clicSurBoutonGauche();
                WDObjet postcode = new WDChaineU();
                WDObjet searchKey = new WDChaineU();
                WDObjet spacePosition = new WDEntier();
                WDObjet outwardPart = new WDChaineU();
                WDObjet inwardFirstChar = new WDChaineU();
                postcode.setValeur(WDAPIChaine.sansEspace(GWD_Form_.this.mWD_From_Postcode));
                spacePosition.setValeur(0);
                outwardPart.setValeur("");
                inwardFirstChar.setValeur("");
                if (WDAPIChaine.sansEspace(postcode).opDiff("")) {
                    spacePosition.setValeur(WDAPIChaine.position(postcode, new WDChaineU(" ")));
                    // A postcode without an inner space is not looked up at all, and Image1 keeps
                    // its plane.
                    if (spacePosition.opDiff(0)) {
                        // Gazetteer key: the part before the space followed by the first character after it
                        outwardPart.setValeur(postcode);
                        // Threshold 3, as in Button5. For example, "AB12 3CD" gives the key
                        // "AB123" and "AB1 2CD" gives "AB12".
                        if (spacePosition.opSup(3)) {
                            outwardPart.setValeur(WDAPIChaine.gauche(postcode, spacePosition.opMoins(1).getInt()));
                        } else {
                            outwardPart.setValeur(WDAPIChaine.gauche(postcode, spacePosition.getInt()));
                        }
                        inwardFirstChar.setValeur(WDAPIChaine.milieu(postcode, spacePosition.opPlus(1).getInt(), 1));
                        searchKey.setValeur(outwardPart.opPlus(inwardFirstChar));
                        WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),
                                WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), searchKey);
                        if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")).getBoolean()) {
                            // Unlike the delivery checks, town and county are copied untrimmed.
                            GWD_Form_.this.mWD_From_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")
                                    .getRubriqueSansCasseNiAccent("bp_postaltown"));
                            GWD_Form_.this.mWD_From_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")
                                    .getRubriqueSansCasseNiAccent("bp_county"));
                            WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
                            GWD_Form_.this.mWD_IMG_Image1.setPlan(0);
                        } else {
                            WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
                            GWD_Form_.this.mWD_IMG_Image1.setPlan(1);
                            WDAPIDialogue.info("Cannot match postcode");
                        }
                    }
                } else {
                    // A blank collection postcode moves Image1 to plane 1 without a message.
                    GWD_Form_.this.mWD_IMG_Image1.setPlan(1);
                }
                WDAPIDivers.repriseSaisie(GWD_Form_.this.mWD_From_Telephone);
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        public GWDBTN_Button6 mWD_BTN_Button6 = new GWDBTN_Button6();

        /**
         * Indicator image beside To_Postcode, driven by To_Postcode's exit handler and Button5.
         * init starts it on plane 1.
         */
        class GWDIMG_Image2 extends WDChampImage {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3029087694529722651L);
                super.setChecksum("-1006828912");
                super.setNom("IMG_Image2");
                super.setType(30001);
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(624, 417);
                super.setTailleInitiale(24, 24);
                super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\VST01610.png");
                super.setPlan(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(56);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setTransparence(1);
                super.setPositionImage(2);
                super.setSymetrie(0);
                super.setLettreAppel(0);
                super.setZoneClicage(true);
                super.setOrientationExif(false);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
                super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }
      
		/**
		 * First home-details line on the second pane, bound to homedetails1, navigable with tab
		 * number 22. No code reads or fills it.
		 */
		class GWDEDT_HomeDetails1 extends WDChampSaisieSimple {
		   public void initialiserObjet()
		   {
		      super.initialiserObjet();
		      
		      setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
		      setRectLibelle(0, 2, 128, 20);
		      setRectCompPrincipal(128, 2, 258, 20);
		      setQuid(3086886952655712717L);
		      setChecksum("1034668209");
		      setNom("EDT_HomeDetails1");
		      setType(20001);
		      setBulle("");
		      setLibelle("Home details1");
		      setMenuContextuelSysteme();
		      setNote("");
		      setCurseurSouris(0);
		      setDndCible(0);
		      setDndSource(0);
		      setTaille(30);
		      setNavigable(true);
		      setEtatInitial(0);
		      setPositionInitiale(39, 118);
		      setTailleInitiale(386, 24);
		      setValeurInitiale("");
		      setPlan(0);
		      setCadrageHorizontal(0);
		      setMotDePasse(false);
		      setLiaisonFichier("consignments", "homedetails1");
		      setTypeSaisie(0);
		      setMasqueSaisie(new WDChaineU("0"));
		      setTailleMin(0, 0);
		      setTailleMax(134217727, 134217727);
		      setVisibleInitial(true);
		      setAltitude(1);
		      setAncrageInitial(8, 1000, 1000, 1000, 1000);
		      setEllipse(0);
		      setIndication("");
		      setBoutonCalendrier(false);
		      setNumTab(22);
		      setModeAscenseur(2, 2);
		      setDefilementHorizontal(true);
		      setDefilementVertical(false);
		      setSaisieObligatoire(false);
		      setEffacementAutomatique(true);
		      setFinSaisieAutomatique(false);
		      setLettreAppel(65535);
		      setSelectionEnAffichage(true);
		      setNullSiVide(false);
		      setPersistant(false);
		      setMasqueAffichage(new WDChaineU(""));
		      setPresenceLibelle(true);
		      setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
		      setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		      setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
		      setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
		      setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
		      
		      activerEcoute();
		      
		      terminerInitialisation();
		   }

		   
		   public void activerEcoute()
		   {
		   }

		}

		public GWDEDT_HomeDetails1 mWD_EDT_HomeDetails1 = new GWDEDT_HomeDetails1();
		
		/**
		 * Second home-details line, bound to homedetails2, tab number 23.
		 */
		class GWDEDT_HomeDetails2 extends WDChampSaisieSimple {
			   public void initialiserObjet()
			   {
			      super.initialiserObjet();
			      
			      setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			      setRectLibelle(0, 2, 128, 20);
			      setRectCompPrincipal(128, 2, 258, 20);
			      setQuid(3086887077209923921L);
			      setChecksum("1034827858");
			      setNom("EDT_HomeDetails2");
			      setType(20001);
			      setBulle("");
			      setLibelle("Home details2");
			      setMenuContextuelSysteme();
			      setNote("");
			      setCurseurSouris(0);
			      setDndCible(0);
			      setDndSource(0);
			      setTaille(30);
			      setNavigable(true);
			      setEtatInitial(0);
			      setPositionInitiale(39, 148);
			      setTailleInitiale(386, 24);
			      setValeurInitiale("");
			      setPlan(0);
			      setCadrageHorizontal(0);
			      setMotDePasse(false);
			      setLiaisonFichier("consignments", "homedetails2");
			      setTypeSaisie(0);
			      setMasqueSaisie(new WDChaineU("0"));
			      setTailleMin(0, 0);
			      setTailleMax(134217727, 134217727);
			      setVisibleInitial(true);
			      setAltitude(2);
			      setAncrageInitial(8, 1000, 1000, 1000, 1000);
			      setEllipse(0);
			      setIndication("");
			      setBoutonCalendrier(false);
			      setNumTab(23);
			      setModeAscenseur(2, 2);
			      setDefilementHorizontal(true);
			      setDefilementVertical(false);
			      setSaisieObligatoire(false);
			      setEffacementAutomatique(true);
			      setFinSaisieAutomatique(false);
			      setLettreAppel(65535);
			      setSelectionEnAffichage(true);
			      setNullSiVide(false);
			      setPersistant(false);
			      setMasqueAffichage(new WDChaineU(""));
			      setPresenceLibelle(true);
			      setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
			      setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			      setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
			      setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			      setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
			      
			      activerEcoute();
			      
			      terminerInitialisation();
			   }

			   
			   public void activerEcoute()
			   {
			   }

			}
		
		public GWDEDT_HomeDetails2 mWD_EDT_HomeDetails2 = new GWDEDT_HomeDetails2();
		
		/**
	    * Volet 'Volet1' 
	   */

		
	   class GWD_Form__Volet1 extends WDVoletOnglet {
	      /**
	       * Initialises each first-pane control and then adds it under its name. The order follows
	       * the altitudes 1 to 56 set in the controls' initialisers. Every control here must be
	       * initialised before ajouterFils, and Despatch_Date comes first.
	       */
	      public void initialiserSousObjets()
	      {
	         super.initialiserSousObjets();
	         
	         GWD_Form_.this.mWD_Despatch_Date.initialiserObjet();
	         super.ajouterFils("Despatch_Date", GWD_Form_.this.mWD_Despatch_Date);
	         GWD_Form_.this.mWD_Docket.initialiserObjet();
	         super.ajouterFils("Docket", GWD_Form_.this.mWD_Docket);
	         GWD_Form_.this.mWD_Account_Ref.initialiserObjet();
	         super.ajouterFils("Account_Ref", GWD_Form_.this.mWD_Account_Ref);
	         GWD_Form_.this.mWD_Customers_Ref.initialiserObjet();
	         super.ajouterFils("Customers_Ref", GWD_Form_.this.mWD_Customers_Ref);
	         GWD_Form_.this.mWD_From_Name.initialiserObjet();
	         super.ajouterFils("From_Name", GWD_Form_.this.mWD_From_Name);
	         GWD_Form_.this.mWD_From_Address_1.initialiserObjet();
	         super.ajouterFils("From_Address_1", GWD_Form_.this.mWD_From_Address_1);
	         GWD_Form_.this.mWD_From_Address_2.initialiserObjet();
	         super.ajouterFils("From_Address_2", GWD_Form_.this.mWD_From_Address_2);
	         GWD_Form_.this.mWD_From_Address_3.initialiserObjet();
	         super.ajouterFils("From_Address_3", GWD_Form_.this.mWD_From_Address_3);
	         GWD_Form_.this.mWD_From_Address_4.initialiserObjet();
	         super.ajouterFils("From_Address_4", GWD_Form_.this.mWD_From_Address_4);
	         GWD_Form_.this.mWD_From_County.initialiserObjet();
	         super.ajouterFils("From_County", GWD_Form_.this.mWD_From_County);
	         GWD_Form_.this.mWD_From_Postcode.initialiserObjet();
	         super.ajouterFils("From_Postcode", GWD_Form_.this.mWD_From_Postcode);
	         GWD_Form_.this.mWD_From_Telephone.initialiserObjet();
	         super.ajouterFils("From_Telephone", GWD_Form_.this.mWD_From_Telephone);
	         GWD_Form_.this.mWD_From_Email.initialiserObjet();
	         super.ajouterFils("From_Email", GWD_Form_.this.mWD_From_Email);
	         GWD_Form_.this.mWD_From_Contact.initialiserObjet();
	         super.ajouterFils("From_Contact", GWD_Form_.this.mWD_From_Contact);
	         GWD_Form_.this.mWD_From_Open_Lunchtime.initialiserObjet();
	         super.ajouterFils("From_Open_Lunchtime", GWD_Form_.this.mWD_From_Open_Lunchtime);
	         GWD_Form_.this.mWD_From_Collection_Time.initialiserObjet();
	         super.ajouterFils("From_Collection_Time", GWD_Form_.this.mWD_From_Collection_Time);
	         GWD_Form_.this.mWD_Collection_instructions_1.initialiserObjet();
	         super.ajouterFils("Collection_instructions_1", GWD_Form_.this.mWD_Collection_instructions_1);
	         GWD_Form_.this.mWD_Collection_instructions_2.initialiserObjet();
	         super.ajouterFils("Collection_instructions_2", GWD_Form_.this.mWD_Collection_instructions_2);
	         GWD_Form_.this.mWD_To_Name.initialiserObjet();
	         super.ajouterFils("To_Name", GWD_Form_.this.mWD_To_Name);
	         GWD_Form_.this.mWD_To_Address_1.initialiserObjet();
	         super.ajouterFils("To_Address_1", GWD_Form_.this.mWD_To_Address_1);
	         GWD_Form_.this.mWD_To_Address_2.initialiserObjet();
	         super.ajouterFils("To_Address_2", GWD_Form_.this.mWD_To_Address_2);
	         GWD_Form_.this.mWD_To_Address_3.initialiserObjet();
	         super.ajouterFils("To_Address_3", GWD_Form_.this.mWD_To_Address_3);
	         GWD_Form_.this.mWD_To_Address_4.initialiserObjet();
	         super.ajouterFils("To_Address_4", GWD_Form_.this.mWD_To_Address_4);
	         GWD_Form_.this.mWD_T2o_Cnty.initialiserObjet();
	         super.ajouterFils("T2o_Cnty", GWD_Form_.this.mWD_T2o_Cnty);
	         GWD_Form_.this.mWD_To_Postcode.initialiserObjet();
	         super.ajouterFils("To_Postcode", GWD_Form_.this.mWD_To_Postcode);
	         GWD_Form_.this.mWD_To_Telephone.initialiserObjet();
	         super.ajouterFils("To_Telephone", GWD_Form_.this.mWD_To_Telephone);
	         GWD_Form_.this.mWD_To_Email.initialiserObjet();
	         super.ajouterFils("To_Email", GWD_Form_.this.mWD_To_Email);
	         GWD_Form_.this.mWD_To_Contact.initialiserObjet();
	         super.ajouterFils("To_Contact", GWD_Form_.this.mWD_To_Contact);
	         GWD_Form_.this.mWD_To_Open_lunchtime.initialiserObjet();
	         super.ajouterFils("To_Open_lunchtime", GWD_Form_.this.mWD_To_Open_lunchtime);
	         GWD_Form_.this.mWD_Delivery_instructions_1.initialiserObjet();
	         super.ajouterFils("Delivery_instructions_1", GWD_Form_.this.mWD_Delivery_instructions_1);
	         GWD_Form_.this.mWD_Delivery_instructions_2.initialiserObjet();
	         super.ajouterFils("Delivery_instructions_2", GWD_Form_.this.mWD_Delivery_instructions_2);
	         GWD_Form_.this.mWD_On_Service.initialiserObjet();
	         super.ajouterFils("On_Service", GWD_Form_.this.mWD_On_Service);
	         GWD_Form_.this.mWD_Insurance.initialiserObjet();
	         super.ajouterFils("Insurance", GWD_Form_.this.mWD_Insurance);
	         GWD_Form_.this.mWD_BTN_Button1.initialiserObjet();
	         super.ajouterFils("BTN_Button1", GWD_Form_.this.mWD_BTN_Button1);
	         GWD_Form_.this.mWD_BTN_Button3.initialiserObjet();
	         super.ajouterFils("BTN_Button3", GWD_Form_.this.mWD_BTN_Button3);
	         GWD_Form_.this.mWD_servicetext.initialiserObjet();
	         super.ajouterFils("servicetext", GWD_Form_.this.mWD_servicetext);
	         GWD_Form_.this.mWD_BTN_Button2.initialiserObjet();
	         super.ajouterFils("BTN_Button2", GWD_Form_.this.mWD_BTN_Button2);
	         GWD_Form_.this.mWD_EDT_Items.initialiserObjet();
	         super.ajouterFils("EDT_Items", GWD_Form_.this.mWD_EDT_Items);
	         GWD_Form_.this.mWD_EDT_Weight.initialiserObjet();
	         super.ajouterFils("EDT_Weight", GWD_Form_.this.mWD_EDT_Weight);
	         GWD_Form_.this.mWD_EDT_Item_height.initialiserObjet();
	         super.ajouterFils("EDT_Item_height", GWD_Form_.this.mWD_EDT_Item_height);
	         GWD_Form_.this.mWD_EDT_Item_length.initialiserObjet();
	         super.ajouterFils("EDT_Item_length", GWD_Form_.this.mWD_EDT_Item_length);
	         GWD_Form_.this.mWD_EDT_Item_Width.initialiserObjet();
	         super.ajouterFils("EDT_Item_Width", GWD_Form_.this.mWD_EDT_Item_Width);
	         GWD_Form_.this.mWD_STC_Static1.initialiserObjet();
	         super.ajouterFils("STC_Static1", GWD_Form_.this.mWD_STC_Static1);
	         GWD_Form_.this.mWD_BTN_Button5.initialiserObjet();
	         super.ajouterFils("BTN_Button5", GWD_Form_.this.mWD_BTN_Button5);
	         GWD_Form_.this.mWD_BTN_Button7.initialiserObjet();
	         super.ajouterFils("BTN_Button7", GWD_Form_.this.mWD_BTN_Button7);
	         GWD_Form_.this.mWD_CBOX_Home_Delivery.initialiserObjet();
	         super.ajouterFils("CBOX_Home_Delivery", GWD_Form_.this.mWD_CBOX_Home_Delivery);
	         GWD_Form_.this.mWD_EDT_Insured_Value.initialiserObjet();
	         super.ajouterFils("EDT_Insured_Value", GWD_Form_.this.mWD_EDT_Insured_Value);
	         GWD_Form_.this.mWD_BTN_Button8.initialiserObjet();
	         super.ajouterFils("BTN_Button8", GWD_Form_.this.mWD_BTN_Button8);
	         GWD_Form_.this.mWD_IMG_Image1.initialiserObjet();
	         super.ajouterFils("IMG_Image1", GWD_Form_.this.mWD_IMG_Image1);
	         GWD_Form_.this.mWD_BTN_Button9.initialiserObjet();
	         super.ajouterFils("BTN_Button9", GWD_Form_.this.mWD_BTN_Button9);
	         GWD_Form_.this.mWD_EDT_Delivery_Time.initialiserObjet();
	         super.ajouterFils("EDT_Delivery_Time", GWD_Form_.this.mWD_EDT_Delivery_Time);
	         GWD_Form_.this.mWD_EDT_Total_Pallets.initialiserObjet();
	         super.ajouterFils("EDT_Total_Pallets", GWD_Form_.this.mWD_EDT_Total_Pallets);
	         GWD_Form_.this.mWD_BTN_Button10.initialiserObjet();
	         super.ajouterFils("BTN_Button10", GWD_Form_.this.mWD_BTN_Button10);
	         GWD_Form_.this.mWD_BTN_Button4.initialiserObjet();
	         super.ajouterFils("BTN_Button4", GWD_Form_.this.mWD_BTN_Button4);
	         GWD_Form_.this.mWD_BTN_Button6.initialiserObjet();
	         super.ajouterFils("BTN_Button6", GWD_Form_.this.mWD_BTN_Button6);
	         GWD_Form_.this.mWD_IMG_Image2.initialiserObjet();
	         super.ajouterFils("IMG_Image2", GWD_Form_.this.mWD_IMG_Image2);
			   
	      }

	     
	      /**
	       * Attaches the pane to this tab and captions it "Consignment". It builds its controls
	       * before terminerInitialisation, so the pane is complete when the tab adds it.
	       */
	      public void initialiserObjet()
	      {
	         super.initialiserObjet();
	         
	         super.setOnglet(GWD_Form_.this.getWDOngletThis());
	         super.setLibelle("Consignment");
	         super.setEtatInitial(0);
	         super.setVisibleInitial(true);
	         super.setImage("");
	         
	         initialiserSousObjets();
	         
	         super.terminerInitialisation();
	      }

	   }

	   public GWD_Form__Volet1 mWD__Form__Volet1 = new GWD_Form__Volet1();
      /**
       * First secure-location line on the second pane, bound to securelocation1, tab number 24,
       * free text with no handler.
       */
      class GWDEDT_SecureLocation1 extends WDChampSaisieSimple
      {
         public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 128, 20);
            super.setRectCompPrincipal(128, 2, 258, 20);
            super.setQuid(3086887214649106621l);
            super.setChecksum("1035057118");
            super.setNom("EDT_SecureLocation1");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Secure location 1");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(30);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(39, 177);
            super.setTailleInitiale(386, 24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("consignments", "securelocation1");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(24);
            super.setModeAscenseur(2, 2);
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
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
            super.setCadreExterieur(1, (-1), 14737632, 8421504, 4, 4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
            super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
            super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() { }
      }
      public GWDEDT_SecureLocation1 mWD_EDT_SecureLocation1 = new GWDEDT_SecureLocation1();
      /**
       * Second secure-location line, bound to securelocation2, tab number 25.
       */
      class GWDEDT_SecureLocation2 extends WDChampSaisieSimple
      {
         public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 128, 20);
            super.setRectCompPrincipal(128, 2, 258, 20);
            super.setQuid(3086887279073761750l);
            super.setChecksum("1035202822");
            super.setNom("EDT_SecureLocation2");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Secure location 2");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(30);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(39, 207);
            super.setTailleInitiale(386, 24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("consignments", "securelocation2");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(25);
            super.setModeAscenseur(2, 2);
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
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
            super.setCadreExterieur(1, (-1), 14737632, 8421504, 4, 4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
            super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
            super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() { }
      }
      public GWDEDT_SecureLocation2 mWD_EDT_SecureLocation2 = new GWDEDT_SecureLocation2();
      /**
       * Multi-line static text explaining the second pane's fields; it contains no logic.
       */
      class GWDSTC_Static2 extends WDLibelle
      {
         public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
            super.setQuid(3086889813622462919l);
            super.setChecksum("1553200397");
            super.setNom("STC_Static2");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("These are to give additional help. They only apply if using the HOME delivery.\r\nHome details are to give additional delivery information.\r\nSecure details are to allow drop off at neighbours etc.");
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(448, 118);
            super.setTailleInitiale(422, 101);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setAnimationInitiale(false);
            super.setTypeAnimation(2);
            super.setCouleurClignotement((-1));
            super.setDureeAnimation(300);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, (-1), creerPolice("Trebuchet MS", -11, 0), 3);
            super.setCadreExterieur(1, (-1), 14737632, 8421504, 4, 4);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() { }
      }
      public GWDSTC_Static2 mWD_STC_Static2 = new GWDSTC_Static2();
      /**
       * Second pane, captioned "Home Delivery Additional", holding the two home-details lines, the
       * two secure-location lines and the explanatory text.
       */
      class GWD_Form__Volet2 extends WDVoletOnglet
      {
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
            mWD_EDT_HomeDetails1.initialiserObjet();
            super.ajouterFils("EDT_HomeDetails1", mWD_EDT_HomeDetails1);
            mWD_EDT_HomeDetails2.initialiserObjet();
            super.ajouterFils("EDT_HomeDetails2", mWD_EDT_HomeDetails2);
            mWD_EDT_SecureLocation1.initialiserObjet();
            super.ajouterFils("EDT_SecureLocation1", mWD_EDT_SecureLocation1);
            mWD_EDT_SecureLocation2.initialiserObjet();
            super.ajouterFils("EDT_SecureLocation2", mWD_EDT_SecureLocation2);
            mWD_STC_Static2.initialiserObjet();
            super.ajouterFils("STC_Static2", mWD_STC_Static2);
         }
         public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setOnglet(GWD_Form_.this.getWDOngletThis());
            super.setLibelle("Home Delivery Additional");
            super.setEtatInitial(0);
            super.setVisibleInitial(true);
            super.setImage("");
            initialiserSousObjets();
            super.terminerInitialisation();
         }
      }
      public GWD_Form__Volet2 mWD__Form__Volet2 = new GWD_Form__Volet2();
      /**
       * Initialises and adds the two panes, Consignment first. The pane added first is the one the
       * tab's initial value of 1 selects.
       */
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
         mWD__Form__Volet1.initialiserObjet();
         super.ajouterVolet(mWD__Form__Volet1);
         mWD__Form__Volet2.initialiserObjet();
         super.ajouterVolet(mWD__Form__Volet2);
      }
      /**
       * Configures the tab itself, then calls initialiserSousObjets so panes and their controls
       * are built before terminerInitialisation.
       */
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
         super.setQuid(3027596892353875805l);
         super.setChecksum("1440258866");
         super.setNom("_Form_");
         super.setType(16);
         super.setBulle("");
         super.setLibelle("");
         super.setMenuContextuelSysteme();
         super.setNote("");
         super.setCurseurSouris(0);
         super.setCouleurFond(-1);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(18, 75);
         super.setTailleInitiale(880, 644);
         // Initial value 1 selects the first pane added, Consignment.
         super.setValeurInitiale(1);
         super.setPlan(0);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(5);
         super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
         super.setNumTab(19);
         super.setLettreAppel(65535);
         super.setPersistant(true);
         super.setImageEtat(1);
         super.setStyleVoletActif(2960685, 12632256, creerPolice("Trebuchet MS", -11, 0), 1, 0, 0);
         super.setStyleVoletInactif(2960685, 12632256, creerPolice("Trebuchet MS", -11, 0), 1, 0, 0);
         super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Tab_Top.png", true);
         super.setPresenceLibelle(false);
         super.setCadreExterieur(2, 16511724, 15120786, 6699282, 4, 4);
         activerEcoute();
         initialiserSousObjets();
         super.terminerInitialisation();
      }
      public void activerEcoute() { }

	}
	public GWD_Form_   mWD__Form_;
	public GWDBTN_OK   mWD_BTN_OK;
	public GWDBTN_Cancel   mWD_BTN_Cancel;
	public GWDBTN_OK1   mWD_BTN_OK1;
	public GWDEdit1   mWD_Edit1;

	/**
	 * Opening mode and current-button flag start as the shared WDVarNonAllouee.ref object and are
	 * replaced by real variables in declarerGlobale. Every handler that reads them relies on that
	 * having happened first.
	 */
	public WDObjet vWD_OpeningMode=WDVarNonAllouee.ref;
	public WDObjet vWD_gnCurrentbutton=WDVarNonAllouee.ref;
	/**
	 * SAVE button in GP_MODIF: validates the form and writes the consignment, then closes the
	 * window.
	 */
	class GWDBTN_OK extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setGroupe(mWD_GP_MODIF);
			setQuid(3027596892354662252L);
			setChecksum("1441039841");
			setNom("BTN_OK");
			setType(4);
			setBulle("");
			setLibelle("SAVE");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(910, 75);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(0x05);
			setImageFondEtat(0x05);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(26);
			setLettreAppel(0xFFFF);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			// END INITIALISATION
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Any failed check shows a message and returns with the window still open. Checks run in
		 * this order: both postcodes present, items and weight non-zero, delivery postcode and
		 * town against the gazetteer, collection postcode and town, then the service's item,
		 * weight, timed and pallet rules. Then the record is written according to OpeningMode.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_Message = null;
			vWD_Message = new WDChaineU();
			WDObjet vWD_myspace = null;
			vWD_myspace = new WDChaineU();
			WDObjet vWD_Restep = null;
			vWD_Restep = new WDEntier();
			WDObjet vWD_P1 = null;
			vWD_P1 = new WDChaineU();
			WDObjet vWD_P2 = null;
			vWD_P2 = new WDChaineU();
			
			/* We validate the from and to addresses and postcodes etc */ ;
			// Blank means blank after trimming, so a postcode of only spaces counts as missing.
			if( WDAPIChaine.sansEspace( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_From_Postcode ).opEgal("") ) { 
				WDAPIDialogue.info("Source Postcode required") ;
				return;
			}
			if( WDAPIChaine.sansEspace( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_To_Postcode ).opEgal("") ) { 
				WDAPIDialogue.info("Destination Postcode required") ;
				return;
			}
			if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Items.opEgal(0) ) { 
				WDAPIDialogue.info("Items set to zero") ;
				return;
			}
			if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Weight.opEgal(0) ) { 
				WDAPIDialogue.info("Weight set to zero") ;
				return;
			}
			;
			
			// setup postcode for initial check
			vWD_Message.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_To_Postcode));
			// Split with threshold 3, as in the Verify buttons. A postcode with no inner space
			// skips the gazetteer check entirely and passes.
			vWD_Restep.setValeur(0);
			
			if( WDAPIChaine.sansEspace(vWD_Message).opDiff("") ) { 
				vWD_Restep.setValeur(WDAPIChaine.position(vWD_Message, new WDChaineU(" ")));
				
				
				if( vWD_Restep.opDiff(0) ) { 
					vWD_P1.setValeur(WDAPIChaine.sansEspace(vWD_Message));
					if( vWD_Restep.opSup(3) ) { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.opMoins(1).getInt()));
					} else { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.getInt()));
					}
					
					vWD_P2.setValeur(WDAPIChaine.milieu(vWD_Message, vWD_Restep.opPlus(1).getInt(), 1));
					vWD_myspace.setValeur(vWD_P1.opPlus(vWD_P2));
					
					;
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),vWD_myspace).opEgal(true) ) { 
						
						
						/* We also need to check if the gazetteer Postal Town is the same as the one on the screen!!!! */ ;
						// Compares the trimmed town on screen with bp_postaltown from the matched
						// gazetteer record. The postcode checks fill the town from that same item,
						// so a town set by a successful check normally passes here.
						if( WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_To_Address_4).opDiff( WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown") ) ) { 
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							WDAPIDialogue.info("To Postal Town incorrect") ;
							return;
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					} else { 
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						WDAPIDialogue.info("Cannot match TO postcode") ;
						return;
					}
					;
				}
			}
			
			// setup postcode for initial check
			vWD_Message.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_From_Postcode));
			// Same split and check for the collection postcode against From_Address_4.
			vWD_Restep.setValeur(0);
			
			if( WDAPIChaine.sansEspace(vWD_Message).opDiff("") ) { 
				vWD_Restep.setValeur(WDAPIChaine.position(vWD_Message, new WDChaineU(" ")));
				
				
				if( vWD_Restep.opDiff(0) ) { 
					if( vWD_Restep.opSup(3) ) { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.opMoins(1).getInt()));
					} else { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.getInt()));
					}
					
					vWD_P2.setValeur(WDAPIChaine.milieu(vWD_Message, vWD_Restep.opPlus(1).getInt(), 1));
					vWD_myspace.setValeur(vWD_P1.opPlus(vWD_P2));
					
					;
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),vWD_myspace).opEgal(true) ) { 
						
						
						/* We also need to check if the gazetteer Postal Town is the same as the one on the screen!!!! */ ;
						if( WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_From_Address_4).opDiff( WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown") ) ) { 
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							WDAPIDialogue.info("From Postal Town incorrect") ;
							return;
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					} else { 
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						WDAPIDialogue.info("Cannot match FROM postcode") ;
						return;
					}
					;
				}
			}
			
			
			/* We need to validate the Item and weight limits against the tables also Timed etc and pallets. */ ;
			// If the service key is not found, all service rules below are skipped and saving goes
			// ahead.
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
			if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_On_Service).opEgal(true) ) { 
				// Unlike the warnings in On_Service and Button2, exceeding a non-zero limit here
				// stops the save.
				if( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0) ) { 
					if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Items.opSup( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit") ) ) { 
						WDAPIDialogue.info( new WDChaineU("Exceeds item limit of ").opPlus( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit") ).getString() ) ;
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}
				}
				
				if( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0) ) { 
					if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Weight.opSup( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit") ) ) { 
						WDAPIDialogue.info( new WDChaineU("Exceeds weight limit of ").opPlus( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit") ).getString() ) ;
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}
				}
				
				// The timed rule uses the non-short-circuit &, so both sides are evaluated. A
				// delivery time of 0 fails whenever the service has bp_timed set.
				if( (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true) & GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Delivery_Time.opInfEgal(0)) ) { 
					WDAPIDialogue.info("Enter a delivery time") ;
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					return;
				} //if
				
				// Pallet services need non-zero pallets, items and weight; any one at 0 stops the
				// save.
				if( (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true) & (GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Total_Pallets.opEgal(0) | GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Items.opEgal(0) | GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Weight.opEgal(0)) ) ) { 
					WDAPIDialogue.info("Enter the items/weight/pallets") ;
					return;
				} //if
			} //if
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
			
			// Finally store the records
			/* First check the mode - if modify or new (we need to use the current date) */ ;
			// ecranVersFichier copies every file-bound control into the consignments record buffer
			// before the add or modify below.
			WDAPIFenetre.ecranVersFichier();
			// Creation adds a new record. An error raised through ErreurDetectee shows hErreurInfo
			// and keeps the window open, so the user can correct and retry.
			if( vWD_OpeningMode.opEgal("Creation") ) { 
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				if( WDObjet.ErreurDetectee.getBoolean() ) { 
					WDAPIDialogue.info( new WDChaineU("Unable to add record\r\n").opPlus( WDAPIHF.hErreurInfo() ).getString() ) ;
					return;
				}
				/* Now modify the account record */ ;
				// After adding, stamps the system date into account_last_used of the account in
				// Account_Ref, provided a record is current after the seek.
				GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_Account_Ref));
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"),WDAPIHF.getRubriqueSansCasseNiAccent("account_number"),GWDPBP4JAVA.vWD_useaccount);
				
				if( !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean() ) { 
					WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_last_used").setValeur(WDAPIDate.dateSys());
					// hModifie writes the current accounts record back, with 0 as the second
					// argument; the same form is used for nextnumber.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("accounts"), 0L);
				}
				
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				// The flag set here is passed back when the window closes.
				vWD_gbModifiedWindow.setValeur(true);
				
			} else if( vWD_OpeningMode.opEgal("Modif") ) { 
				// Modif rewrites the current consignments record from the buffer just filled.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				if( WDObjet.ErreurDetectee.getBoolean() ) { 
					WDAPIDialogue.info( new WDChaineU("Unable to modify record\r\n").opPlus( WDAPIHF.hErreurInfo() ).getString() ) ;
					return;
				}
				vWD_gbModifiedWindow.setValeur(true);
			}
			
			// Closes and returns gbModifiedWindow. If OpeningMode is neither "Creation" nor
			// "Modif", nothing is written and the flag keeps its previous value.
			WDAPIFenetre.ferme( new WDChaineU(""), vWD_gbModifiedWindow ) ;
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	};
	/**
	 * Cancel button in GP_MODIF: closes without saving.
	 */
	class GWDBTN_Cancel extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setGroupe(mWD_GP_MODIF);
			setQuid(3027596892354924428L);
			setChecksum("1441302017");
			setNom("BTN_Cancel");
			setType(4);
			setBulle("");
			setLibelle("Cancel");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(910, 131);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(0x05);
			setImageFondEtat(0x05);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(27);
			setLettreAppel(0xFFFF);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			// END INITIALISATION
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// In Creation mode it gives back the docket number init reserved. If
			// nextnumber.numbertouse still equals mynumbertouse + 1, it is set back to
			// mynumbertouse. For example, init read 100 and stored 101: a record still at 101
			// returns to 100, but one already moved to 102 by another session is left alone.
			if( vWD_OpeningMode.opEgal("Creation") ) { 
				/* we have to reverse the addition of 1 on the serial number */ ;
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),1L);
				if( !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean() ) { 
					if( WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").opEgal(vWD_mynumbertouse.opPlus(1)) ) { 
						WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").setValeur(vWD_mynumbertouse);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"), 0L);
					}
				}
			} //end of if
			
			// Closes returning gbModifiedWindow, which only the save paths of SAVE and LABEL set
			// to true.
			WDAPIFenetre.ferme( new WDChaineU(""), vWD_gbModifiedWindow ) ;
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * "LABEL" button in GP_MODIF: saves like SAVE, then prints one label per item and closes.
	 */
	class GWDBTN_OK1 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setGroupe(mWD_GP_MODIF);
			setQuid(3029123461799511686L);
			setChecksum("2070292835");
			setNom("BTN_OK1");
			setType(4);
			setBulle("");
			setLibelle("LABEL");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(910, 103);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(0x05);
			setImageFondEtat(0x05);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(8);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(28);
			setLettreAppel(0xFFFF);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			// END INITIALISATION
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche() {
			// Runs the same validations as SAVE and writes the record. It configures the label
			// printer, then prints, for each item, a label holding a barcode built from the
			// postcode, docket and item number, followed by delivery, collection and service
			// details.
			super.clicSurBoutonGauche();
			WDObjet vWD_base_post = new WDChaineU();
			WDObjet vWD_wsp_service = new WDChaineU();
			WDObjet vWD_space_pos = new WDEntier();
			WDObjet vWD_post_part_1 = new WDChaineU();
			WDObjet vWD_post_part_2 = new WDChaineU();
			WDObjet vWD_from_post = new WDChaineU();
			WDObjet vWD_wsp_freefood = new WDChaineU();
			WDObjet vWD_wsp_add_on_printer = new WDChaineU();
			WDObjet vWD_img_file = new WDChaineU();
			WDObjet vWD_text_prefix = new WDChaineU();
			WDObjet vWD_text_string = new WDChaineU();
			WDObjet vWD_text_docket = new WDChaineU();
			WDObjet vWD_text_length = new WDEntier();
			WDObjet vWD_to_post = new WDChaineU();
			WDObjet vWD_docket_number = new WDEntier();
			WDObjet vWD_docket_max = new WDEntier();
			WDObjet vWD_docket_loop = new WDEntier();
			WDObjet vWD_docket_track = new WDEntier();
			WDObjet vWD_img_string = new WDChaineU();
			vWD_base_post.setValeur("");
			vWD_wsp_service.setValeur("");
			vWD_space_pos.setValeur(0);
			vWD_post_part_1.setValeur("");
			vWD_post_part_2.setValeur("");
			vWD_from_post.setValeur("");
			vWD_wsp_freefood.setValeur("");
			vWD_wsp_add_on_printer.setValeur("");
			vWD_img_file.setValeur((WDAPIFichier.fRepertoireTemp()	.opPlus(new WDChaineU("tempimage.png"))));
			vWD_text_prefix.setValeur("");
			vWD_text_string.setValeur("");
			vWD_text_docket.setValeur("");
			vWD_text_length.setValeur(0);
			// to_post keeps the delivery postcode as entered, untrimmed; the print loop splits it
			// again with its own rule.
			vWD_to_post.setValeur(mWD__Form_.mWD_To_Postcode);
			vWD_docket_number.setValeur(0);
			// docket_max is replaced before printing by the items value of the record just saved.
			vWD_docket_max.setValeur(mWD__Form_.mWD_EDT_Items);
			vWD_docket_loop.setValeur(0);
			vWD_docket_track.setValeur(0);
			vWD_img_string.setValeur("");

			// Save the record then check the service limits!
			if (fWD_rADSave().opEgal(false)) {
				// The message and return run only when fWD_rADSave returns false.
				WDAPIDialogue.info("Record backup cancelled");
				return;
			}

			
			if (WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Postcode).opEgal("")) {
				WDAPIDialogue.info("Source Postcode required");
				return;
			}

			if (WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Postcode).opEgal(
					""))

			{
				WDAPIDialogue.info("Destination Postcode required");
				return;
			}

			if (mWD__Form_.mWD_EDT_Items.opEgal(0))

			{
				WDAPIDialogue.info("Items set to zero");
				return;
			}

			if (mWD__Form_.mWD_EDT_Weight.opEgal(0))

			{
				WDAPIDialogue.info("Weight set to zero");
				return;
			}

			// Check postcodes and postal towns against the gazetteer file
			vWD_base_post.setValeur((WDAPIChaine
					.sansEspace(mWD__Form_.mWD_To_Postcode)));
			// Delivery postcode check with threshold 3, as in SAVE. A postcode without a space
			// skips it.
			if (WDAPIChaine.sansEspace(vWD_base_post).opDiff("")) {
				vWD_space_pos.setValeur((WDAPIChaine.position(vWD_base_post,
						new WDChaineU(" "))));
				if (vWD_space_pos.opDiff(0))

				{
					if (vWD_space_pos.opSup(3)) {
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.opMoins(1)
										.getInt())));
					}

					else

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.getInt())));
					}

					vWD_post_part_2.setValeur((WDAPIChaine.milieu(
							vWD_base_post, vWD_space_pos.opPlus(1).getInt(), 1)));

							vWD_wsp_service.setValeur((vWD_post_part_1.opPlus(vWD_post_part_2)));
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

							if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), vWD_wsp_service).opEgal(true))

							{
								if (WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_4).opDiff(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown"))) {
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
									WDAPIDialogue.info("To Postal Town incorrect");
									return;
								}

								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							}

							else

							{
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
								WDAPIDialogue.info("Cannot match TO postcode");
								return;
							}
				}
			}

			vWD_base_post.setValeur(mWD__Form_.mWD_From_Postcode);
			vWD_space_pos.setValeur(0);
			if (WDAPIChaine.sansEspace(vWD_base_post).opDiff("")) {
				vWD_space_pos.setValeur((WDAPIChaine.position(vWD_base_post,
						new WDChaineU(" "))));
				if (vWD_space_pos.opDiff(0))

				{
					if (vWD_space_pos.opSup(3)) {
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.opMoins(1)
										.getInt())));
					}

					else

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.getInt())));
					}

					vWD_post_part_2.setValeur((WDAPIChaine.milieu(
							vWD_base_post, vWD_space_pos.opPlus(1).getInt(), 1)));

					vWD_wsp_service.setValeur((vWD_post_part_1.opPlus(vWD_post_part_2)));

							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

							if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), vWD_wsp_service).opEgal(true))

							{

								if (WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_4).opDiff(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown"))) {
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
									WDAPIDialogue.info("From Postal Town incorrect");
									return;
								}

								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							}

							else

							{
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
								WDAPIDialogue.info("Cannot match FROM postcode");
								return;
							}
				}
			}

			// Specific requirements of the selected service
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

						// Service rules as in SAVE. When the key is not found, the rules are
						// skipped and the save continues.
						if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), 	mWD__Form_.mWD_On_Service).opEgal(true))

							// Check against item limits
			{
				// The nested ifs have no braces, so each inner test belongs only to its limit
				// check.
				if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0))
					if (mWD__Form_.mWD_EDT_Items
							.opSup((WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")))) {
						WDAPIDialogue.info((new WDChaineU("Exceeds item limit of ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")).getString());
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}

				// Check against weight limits

						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0))
					if (mWD__Form_.mWD_EDT_Weight.opSup((WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")))) {
						WDAPIDialogue.info((new WDChaineU("Exceeds weight limit of ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")).getString());
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}

						// Timed services need a delivery time above 0; both sides of & are
						// evaluated.
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true) & mWD__Form_.mWD_EDT_Delivery_Time.opInfEgal(0)) {
					WDAPIDialogue.info("Enter a delivery time");
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					return;
				}

				// Pallet services need pallets, items and weight
			if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true)
					& (mWD__Form_.mWD_EDT_Total_Pallets.opEgal(0)
							| mWD__Form_.mWD_EDT_Items.opEgal(0)
							| mWD__Form_.mWD_EDT_Weight.opEgal(0)))

			{
				// Pallet services need non-zero pallets, items and weight before anything is saved
				// or printed.
				WDAPIDialogue.info("Enter the items/weight/pallets");
				return;
			}

		}

		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

		// Save the screen to the record
					WDAPIFenetre.ecranVersFichier();
			// Creation adds the record. An add error returns without a message, so no labels
			// print.
			if (vWD_OpeningMode.opEgal("Creation")) {
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				if (WDObjet.ErreurDetectee.getBoolean())
					return;

		// Update the account's last used date
			GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(mWD__Form_.mWD_Account_Ref));
			// Stamps the account's last-used date, as SAVE does.
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean() == false) {
				WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_last_used").setValeur(WDAPIDate.dateSys());
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("accounts"), 0L);
			}
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));

		// Flag the window as modified
					vWD_gbModifiedWindow.setValeur(true);

			} else if (vWD_OpeningMode.opEgal("Modif")) {
				// Modif rewrites the record and stops with the error text if that fails.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				if (WDObjet.ErreurDetectee.getBoolean()) {
					WDAPIDialogue
							.info((new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo())).getString());
					return;
				}

				vWD_gbModifiedWindow.setValeur(true);

			}

			// Docket number and label count are taken after the save: the count is the record's
			// items value.
			vWD_docket_number.setValeur(mWD__Form_.mWD_Docket);
			vWD_docket_max.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"));

		// Open local parameters and check on printer setting
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));

			// local_parameters record 1 names the label printer. When the name is blank or the
			// record is missing, iConfigure runs without a printer name.
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);

			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean() == false) {
				if (
						WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer"))
									.opDiff("")									)

					WDAPIPrint.iConfigure(WDAPIChaine.sansEspace(
							WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer")).getString());

				else
					WDAPIPrint.iConfigure();
			}

			else {
				WDAPIPrint.iConfigure();
			}

			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));

			// The print-abandon window is switched off for the whole run and switched back on
			// after the loop.
			WDAPIPrint.iFenetreAbandon(false);
			// Print one label per item, each with its own item number
					vWD_docket_loop.setValeur(1);

			// Prints labels for items 1 to docket_max, each closed by iFinImprime. With 0 items
			// the loop body never runs.
			while (vWD_docket_loop.opInfEgal(vWD_docket_max)) {
				vWD_space_pos.setValeur(WDAPIChaine.position(vWD_to_post, new WDChaineU(" ")));
				if (vWD_space_pos.opDiff(0)) {
					// Just need the front part of the postcode for barcode
											vWD_post_part_1.setValeur(vWD_to_post);

					// Barcode postcode part with threshold 4: for "AB12 3CD" the space is at 5,
					// giving "AB12" and "3"; for "AB1 2CD" it is at 4, giving "AB1" and "2".
					// Without a space, the parts keep their values from earlier code in this
					// handler.
					if (vWD_space_pos.opSup(4))

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(vWD_to_post, 4)));
						vWD_post_part_2.setValeur((WDAPIChaine.milieu(
								vWD_to_post, vWD_space_pos.opPlus(1).getInt(), 1)));
					}

					else

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(vWD_to_post, (vWD_space_pos.opMoins(1)).getInt())));
						vWD_post_part_2.setValeur((WDAPIChaine.milieu(
								vWD_to_post, vWD_space_pos.opPlus(1).getInt(), 1)));
					}

				}

				vWD_text_string.setValeur(vWD_post_part_1);

				vWD_text_docket.setValeur(vWD_post_part_2);

				// Pad the outward postcode to four characters
				vWD_text_length.setValeur(WDAPIChaine.taille(vWD_text_string));
					// For example, "AB1" becomes "AB1 " and an empty part becomes four spaces, so
					// the outward part always fills four positions.
					if (vWD_text_length.opEgal(3))

					vWD_text_string.setValeur((vWD_text_string.opPlus(" ")));

				if (vWD_text_length.opEgal(2))
					vWD_text_string.setValeur((vWD_text_string.opPlus("  ")));

				if (vWD_text_length.opEgal(1))
					vWD_text_string.setValeur((vWD_text_string.opPlus("   ")));

				if (vWD_text_length.opEgal(0))
					vWD_text_string.setValeur("    ");

				// An empty inward character becomes one space, which keeps the barcode text at a
				// fixed length.
				vWD_text_length.setValeur(WDAPIChaine.taille(vWD_text_docket));

				if (vWD_text_length.opEgal(0))

					vWD_text_docket.setValeur(" ");

				// Barcode text: "A", the 4-character outward part, 1 inward character, the docket
				// padded to 14 digits and the item number padded to 3. For example, docket 12345,
				// item 2 of "AB12 3CD" gives "AAB12300000000012345002", 23 characters. Item
				// numbers above 999 keep only their last three digits.
				vWD_text_prefix.setValeur((new WDChaineU("A"))

						.opPlus((vWD_text_string))

						.opPlus((vWD_text_docket))

						.opPlus((WDAPIChaine
								.droite(
										(new WDChaineU("00000000000000"))
												.opPlus((WDAPINum
														.numeriqueVersChaine(mWD__Form_.mWD_Docket))), 14)))

						.opPlus((WDAPIChaine.droite(
								(new WDChaineU("000"))

										.opPlus((WDAPINum
												.numeriqueVersChaine(vWD_docket_loop))),
								3))));

				// Build the code 128 barcode from the text above, every loop
				mWD_Edit1.setValeur(vWD_text_prefix);

				// fWD_createbarcode returns the encoded symbol string, or an empty string when the
				// text holds a character outside codes 32 to 126. It is printed with font 3,
				// created under the name "Code 128".
				vWD_img_string.setValeur(fWD_createbarcode(vWD_text_prefix));

				// Fonts used on the label
								WDAPIPrint.iCreePolice(1, 12, 1, "@Arial Unicode MS", 0, 0);
				// Fonts 1 to 3 are recreated on every pass and selected by iPolice(n) in each
				// printed line.
				WDAPIPrint.iCreePolice(2, 18, 1, "@Arial Unicode MS", 0, 0);
				WDAPIPrint.iCreePolice(3, 48, 1, "Code 128", 0, 0);

				// Print the 128 encoded information
								WDAPIPrint.iImprime((WDAPIPrint.iPolice(3)
						.opPlus((WDAPIPrint.iPosY(2.0))).opPlus((WDAPIPrint
						.iPosX(10.0))).opPlus(vWD_img_string)).getString());

				// Each iImprime joins font, Y position, X position and text. The upper block runs
				// from Y 2 to 80, with the barcode at the top. The lower block starts at Y 160 and
				// lists the collection point at X 2 and the delivery point at X 80.
				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(20.0))).opPlus((WDAPIPrint
						.iPosX(20.0))).opPlus(mWD_Edit1)).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(30.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Name))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(30.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Cons Number: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_Docket)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(35.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_1))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(35.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Weight: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_EDT_Weight)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(40.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_2))).getString());

				// Item line, for example "Item: 2 of 5", using the loop counter and the screen's
				// item count.
				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(40.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Item: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(vWD_docket_loop)))
						.opPlus((new WDChaineU(" of ")))
						.opPlus((mWD__Form_.mWD_EDT_Items)))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(45.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_3))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(45.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Telephone: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_To_Telephone)))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(50.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_4))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(50.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Cust Ref: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_Customers_Ref)))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(2)
						.opPlus((WDAPIPrint.iPosY(60.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((vWD_to_post))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(2)
						.opPlus((WDAPIPrint.iPosY(60.0))).opPlus((WDAPIPrint
						.iPosX(75.0)))
						.opPlus((WDAPIDate
								.dateVersChaine(mWD__Form_.mWD_Despatch_Date, "DD/MM/YYYY"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(2)
						.opPlus((WDAPIPrint.iPosY(70.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((WDAPINum
						.numeriqueVersChaine(mWD__Form_.mWD_On_Service))).opPlus((" "))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_servicetext))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(80.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_Account_Ref))))
						.getString());

				// Three rules separate the blocks: a vertical one at X 150 from Y 1 to 105, a
				// horizontal one at Y 105, and another at Y 145.
				WDAPIPrint.iTrait(150.0, 1.0, 150.0, 105.0);
				WDAPIPrint.iTrait(2.0, 105.0, 150.0, 105.0);
				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(110.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((new WDChaineU(
								"BP4J by Sample Systems Ltd (c) 2015"))))
						.getString());

				WDAPIPrint.iTrait(2.0, 145.0, 200.0, 145.0);

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(160.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((new WDChaineU("Consignment Number: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_Docket)))
						.opPlus(" on ")
						.opPlus((WDAPIDate
								.dateVersChaine(mWD__Form_.mWD_Despatch_Date, "DD/MM/YYYY"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(170.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((new WDChaineU("Collection Point"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(170.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Delivery Point"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(190.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Name))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(190.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Name))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(195.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_1))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(195.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_1))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(200.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_2))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(200.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_2))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(205.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_3))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(205.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_3))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(210.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_4))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(210.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_4))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(215.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Postcode))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(215.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((vWD_to_post))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(220.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Telephone))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(230.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Cons Number: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_Docket)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(235.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Items: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_EDT_Items)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(240.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Weight: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_EDT_Weight)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(245.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Service: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_On_Service)))

						.opPlus((" "))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_servicetext))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(250.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Account: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_Account_Ref)))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(255.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Cust Ref: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_Customers_Ref)))))
						.getString());

				// iFinImprime ends the document for this item, so each label is sent separately
				// before the counter advances.
				WDAPIPrint.iFinImprime();
								vWD_docket_loop.opInc();

			}

			// Restore the print abandon window
						WDAPIPrint.iFenetreAbandon(true);

			// Closes returning gbModifiedWindow once every label has been sent.
			WDAPIFenetre.ferme((new WDChaineU("")), vWD_gbModifiedWindow);

		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Return flag and reserved docket number. Like OpeningMode, they are real variables only after
	 * declarerGlobale.
	 */
	public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;
	public WDObjet vWD_mynumbertouse = WDVarNonAllouee.ref;

	/**
	 * Display edit outside the tab with no file binding and state 1. LABEL writes each barcode
	 * text into it and prints its value on the label; its caption style uses the "Code 128" font
	 * name.
	 */
	class GWDEdit1 extends WDChampSaisieSimple
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			super.setRectLibelle(0,2,15,90);
			super.setRectCompPrincipal(15,2,837,90);
			super.setQuid(2681066999098945878l);
			super.setChecksum("965068065");
			super.setNom("Edit1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(24,738);
			super.setTailleInitiale(852,94);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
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
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,creerPolice("Code 128",-60.0,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int [] {1,4,1,4,0,4,1,4,1},new int [] {2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Times New Roman",-33.0,0));
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Copies the current consignments record into the bound controls. Like every local procedure
	 * here it runs between initExecProcLocale and finExecProcLocale, and the finally block makes
	 * the closing call run even when the body throws.
	 */
	public void fWD_rADDisplay()
	{
		initExecProcLocale("RADDisplay");
		try
		{
			WDAPIFenetre.fichierVersEcran();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Resets the window's controls through WDAPIDivers.raz, inside the same local-procedure
	 * bracket.
	 */
	public void fWD_rADClear()
	{
		initExecProcLocale("RADClear");
		try
		{
			WDAPIDivers.raz();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Copies the screen into the consignments buffer and always returns true. LABEL calls it
	 * before its own checks, which copy the screen again before writing.
	 */
	public WDObjet fWD_rADSave()
	{
		initExecProcLocale("RADSave");
		try
		{
			WDAPIFenetre.ecranVersFichier();
			return((new WDBooleen(true)));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Called first from init. It stops early in Modif mode with an empty file, clears everything
	 * in Creation mode, and in both cases shows the current record.
	 */
	public void fWD_initializing()
	{
		initExecProcLocale("Initializing");
		try
		{
			// Modif with no record in consignments: the user is told and the window closes,
			// returning gbModifiedWindow.
			if ((vWD_OpeningMode.opEgal("Modif") & WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("consignments")).opEgal(0)))
			{
				WDAPIDialogue.info("No record found in file.");
				WDAPIFenetre.ferme(new WDChaineU(""),vWD_gbModifiedWindow);
			}
			if (vWD_OpeningMode.opEgal("Creation"))
			{
				// hRaz empties the record buffer and fWD_rADClear empties the controls. The
				// display refresh below then shows an empty record, and init fills the defaults.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				fWD_rADClear();
			}
			fWD_rADDisplay();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Shows a duplicate-key warning and returns the fixed 8-byte integer -2147483647.
	 */
	public WDObjet fWD_duplo()
	{
		initExecProcLocale("duplo");
		try
		{
			WDAPIDialogue.info("Saving would cause a duplicate. Are you re-using the next number?");
			return((new WDEntier8(-2147483647l)));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Encodes printable text as a barcode symbol string. It alternates between copying single
	 * characters and packing pairs of digits into one character, records each switch with a marker
	 * character, and appends a modulo-103 check character and a closing character. It returns an
	 * empty string for empty input or for any character outside codes 32 to 126.
	 */
	public WDObjet fWD_createbarcode(WDObjet pWD_tocreate)
	{
		initExecProcLocale("Createbarcode");
		try
		{
			WDObjet vWD_Pos=new WDEntier();
			WDObjet vWD_Sum=new WDMonetaire();
			WDObjet vWD_Len=new WDEntier();
			WDObjet vWD_ScanCode=new WDEntier();
			WDObjet vWD_FirstBar=new WDBooleen();
			WDObjet vWD_BarString=new WDChaineU();
			WDObjet vWD_TotalLength=new WDEntier();
			vWD_Pos.setValeur(0);
			vWD_Len.setValeur(0);
			vWD_ScanCode.setValeur(0);
			vWD_BarString.setValeur("");
			vWD_BarString.setValeur("");
			// Empty input returns an empty string before any encoding.
			vWD_TotalLength.setValeur(WDAPIChaine.taille(pWD_tocreate));
			if (vWD_TotalLength.opEgal(0))
			{
				return((new WDChaineU("")));
			}
			vWD_Pos.setValeur(1);
			// Pre-check: every character must have a code from 32 to 126, otherwise nothing is
			// encoded.
			while (vWD_Pos.opInfEgal(vWD_TotalLength))
			{
				if (!(WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),1)).opSupEgal(32)&WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),1)).opInfEgal(126)))
				{
					return((new WDChaineU("")));
				}
				vWD_Pos.opInc();
			}
			// FirstBar true means single-character mode; false means digit pairs are being packed.
			vWD_FirstBar.setValeur(true);
			vWD_Pos.setValeur(1);
			while (vWD_Pos.opInfEgal(vWD_TotalLength))
			{
				if (vWD_FirstBar.opEgal(true))
				{
					// Digit-run rule: at the start, or when exactly 4 characters remain, 4 digits
					// are enough to switch to pairs; elsewhere 6 are needed. Len becomes the
					// offset of the last character to test.
					if (vWD_Pos.opEgal(1)|vWD_Pos.opPlus(3).opEgal(vWD_TotalLength))
					{
						vWD_Len.setValeur(4);
					}
					else
					{
						vWD_Len.setValeur(6);
					}
					vWD_Len.setValeur(vWD_Len.opMoins(1));
					// The run is tested only when it fits inside the text. The inner loop counts
					// Len down to -1 when every tested character is a digit and stops at the first
					// non-digit otherwise.
					if (vWD_Pos.opPlus(vWD_Len).opInfEgal(vWD_TotalLength))
					{
						while (vWD_Len.opSupEgal(0))
						{
							if (WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opInf(48)|WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opSup(57))
							{
								break;
							}
							vWD_Len.setValeur(vWD_Len.opMoins(1));
						}
					}
					// All digits: caract(210) starts the string when Pos is 1, caract(204) is
					// appended mid-text, and pair mode begins. A text whose first run is too short
					// starts with caract(209) instead.
					if (vWD_Len.opInf(0))
					{
						if (vWD_Pos.opEgal(1))
						{
							vWD_BarString.setValeur(WDAPIChaine.caract(210));
						}
						else
						{
							vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(204)));
						}
						vWD_FirstBar.setValeur(false);
					}
					else
					{
						if (vWD_Pos.opEgal(1))
						{
							vWD_BarString.setValeur(WDAPIChaine.caract(209));
						}
					}
				}
				// Pair mode: tests the next two characters. When both are digits they become one
				// character and Pos advances by 2.
				if (vWD_FirstBar.opEgal(false))
				{
					vWD_Len.setValeur(2);
					vWD_Len.setValeur(vWD_Len.opMoins(1));
					if (vWD_Pos.opPlus(vWD_Len).opInfEgal(vWD_TotalLength))
					{
						while (vWD_Len.opSupEgal(0))
						{
							if (WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opInf(48)|WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opSup(57))
							{
								break;
							}
							vWD_Len.setValeur(vWD_Len.opMoins(1));
						}
					}
					if (vWD_Len.opInf(0))
					{
						// The pair's value (0 to 99) maps to one character: add 32 below 95, add
						// 105 from 95. For example, "12" gives 44 (",") and "97" gives 202.
						vWD_ScanCode.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),2)));
						if (vWD_ScanCode.opInf(95))
						{
							vWD_ScanCode.setValeur(vWD_ScanCode.opPlus(32));
						}
						else
						{
							vWD_ScanCode.setValeur(vWD_ScanCode.opPlus(105));
						}
						vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(vWD_ScanCode.getInt())));
						vWD_Pos.setValeur(vWD_Pos.opPlus(2));
					}
					else
					{
						// A non-digit or a lone last digit appends caract(205) and returns to
						// single-character mode at the same Pos. The block below then copies that
						// character.
						vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(205)));
						vWD_FirstBar.setValeur(true);
					}
				}
				if (vWD_FirstBar.opEgal(true))
				{
					// Single-character mode copies the character itself and advances Pos by 1.
					vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),1)));
					vWD_Pos.setValeur(vWD_Pos.opPlus(1));
				}
			}
			// Checksum over the built string. Each character maps back to a value (code minus 32
			// below 127, minus 105 from 127). The first value starts the sum, each later value is
			// weighted by its 0-based position, and the running sum is kept modulo 103.
			vWD_Pos.setValeur(1);
			while (vWD_Pos.opInfEgal(WDAPIChaine.taille(vWD_BarString)))
			{
				vWD_ScanCode.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vWD_BarString,vWD_Pos.getInt(),1)));
				if (vWD_ScanCode.opInf(127))
				{
					vWD_ScanCode.setValeur(vWD_ScanCode.opMoins(32));
				}
				else
				{
					vWD_ScanCode.setValeur(vWD_ScanCode.opMoins(105));
				}
				if (vWD_Pos.opEgal(1))
				{
					vWD_Sum.setValeur(vWD_ScanCode);
				}
				vWD_Sum.setValeur(vWD_Sum.opPlus(vWD_Pos.opMoins(1).opMult(vWD_ScanCode)).opMod(103));
				vWD_Pos.opInc();
			}
			if (vWD_Sum.opInf(95))
			{
				vWD_Sum.setValeur(vWD_Sum.opPlus(32));
			}
			else
			{
				vWD_Sum.setValeur(vWD_Sum.opPlus(105));
			}
			// The check value maps to a character by the same +32/+105 rule, and caract(211) ends
			// the string. Example for "AB1234": caract(209), "A", "B", caract(204), "," (pair 12),
			// "B" (pair 34). The running sums are 104→1, +1×33=34, +2×34=102, +3×99→90, +4×12→35,
			// +5×34→102, so caract(207) and caract(211) follow.
			vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(vWD_Sum.getInt())).opPlus(WDAPIChaine.caract(211)));
			return((vWD_BarString));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Receives the window's parameters. The first one, if any, is taken by reference as
	 * OpeningMode, and the code compares it with "Creation" and "Modif". With no parameters the
	 * mode is "Creation". Each variable is registered by name as a window global.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pWD_noms_parametres)
	{
		super.declarerGlobale(pWD_noms_parametres);
		int vWD_nbParam=0;
		if (pWD_noms_parametres!=null)
		{
			vWD_nbParam=pWD_noms_parametres.length;
		}
		if (0<vWD_nbParam)
		{
			vWD_OpeningMode=pWD_noms_parametres[0];
		}
		else
		{
			vWD_OpeningMode=(new WDChaineU("Creation"));
		}
		super.ajouterVariableGlobale("OpeningMode",vWD_OpeningMode);
		// The return flag starts false and becomes true only when a save succeeds.
		vWD_gbModifiedWindow=(new WDBooleen());
		vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow",vWD_gbModifiedWindow);
		vWD_gnCurrentbutton=(new WDEntier());
		vWD_gnCurrentbutton.setValeur(0);
		super.ajouterVariableGlobale("gnCurrentbutton",vWD_gnCurrentbutton);
		// 8-byte integer that init fills with the reserved docket number and Cancel uses to give
		// it back.
		vWD_mynumbertouse=(new WDEntier8());
		super.ajouterVariableGlobale("mynumbertouse",vWD_mynumbertouse);
	}

	/**
	 * Runs once the controls exist. fWD_initializing loads or clears the record, then the three
	 * indicators go to plane 1. Creation then reserves a docket number and fills defaults; Modif
	 * sets the account controls to state 1 and shows the stored service's details.
	 */
	@Override
	public void init()
	{
		super.init();
		fWD_initializing();
		mWD__Form_.mWD_IMG_Image1.setPlan(1);
		mWD__Form_.mWD_IMG_Image2.setPlan(1);
		mWD__Form_.mWD_BTN_Button9.setPlan(1);
		if (vWD_OpeningMode.opEgal("Creation"))
		{
			// Reads nextnumber record 1, keeps its numbertouse as the new docket and writes back
			// numbertouse + 1. For example, if 100 is read, the docket is 100 and the record
			// becomes 101; Cancel can undo this.
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),1L);
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean())
			{
				WDAPIDialogue.info("Cannot get the next number");
				WDAPIFenetre.ferme();
			}
			else
			{
				vWD_mynumbertouse.setValeur(WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse"));
				WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").setValeur(vWD_mynumbertouse.opPlus(1));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),0L);
				mWD__Form_.mWD_Docket.setValeur(vWD_mynumbertouse);
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
			// The despatch date defaults to the system date on creation.
			mWD__Form_.mWD_Despatch_Date.setValeur(WDAPIDate.dateSys());
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
			{
				// The collection side defaults to the organisation's own details from the
				// parameters record.
				mWD__Form_.mWD_From_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"));
				mWD__Form_.mWD_From_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_1"));
				mWD__Form_.mWD_From_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_2"));
				mWD__Form_.mWD_From_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_3"));
				mWD__Form_.mWD_From_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_4"));
				mWD__Form_.mWD_From_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_county"));
				mWD__Form_.mWD_From_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_postcode"));
				mWD__Form_.mWD_From_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_contact"));
				mWD__Form_.mWD_From_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"));
				mWD__Form_.mWD_From_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_email"));
				// A non-zero default_service sets On_Service, shows its description, and places
				// Delivery_Time and Total_Pallets according to bp_timed and bp_pallets.
				if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
				{
					mWD__Form_.mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),mWD__Form_.mWD_On_Service);
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
					{
						mWD__Form_.mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true))
						{
							mWD__Form_.mWD_EDT_Delivery_Time.setPlan(0);
						}
						else
						{
							mWD__Form_.mWD_EDT_Delivery_Time.setPlan(1);
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true))
						{
							mWD__Form_.mWD_EDT_Total_Pallets.setPlan(0);
						}
						else
						{
							mWD__Form_.mWD_EDT_Total_Pallets.setPlan(1);
						}
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
				}
			}
			// Default items and weight are applied only when non-zero, so a 0 in parameters leaves
			// the fields at their initial values.
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_items").opDiff(0))
			{
				mWD__Form_.mWD_EDT_Items.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_items"));
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_weight").opDiff(0))
			{
				mWD__Form_.mWD_EDT_Weight.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_weight"));
			}
			// Instruction defaults are copied unconditionally. An account lookup later replaces
			// each one only when the account's own value is non-blank.
			mWD__Form_.mWD_Collection_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("collection_instructions_1"));
			mWD__Form_.mWD_Collection_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("collection_instructions_2"));
			mWD__Form_.mWD_Delivery_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("delivery_instructions_1"));
			mWD__Form_.mWD_Delivery_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("delivery_instructions_2"));
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		}
		else
		{
			// Modif: Button1 and Account_Ref go to state 1. The stored service key is then looked
			// up so servicetext and the Delivery_Time and Total_Pallets planes match the saved
			// service.
			mWD__Form_.mWD_BTN_Button1.setEtat(1);
			mWD__Form_.mWD_Account_Ref.setEtat(1);
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),mWD__Form_.mWD_On_Service);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
			{
				mWD__Form_.mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
				if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true))
				{
					mWD__Form_.mWD_EDT_Delivery_Time.setPlan(0);
				}
				else
				{
					mWD__Form_.mWD_EDT_Delivery_Time.setPlan(1);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true))
				{
					mWD__Form_.mWD_EDT_Total_Pallets.setPlan(0);
				}
				else
				{
					mWD__Form_.mWD_EDT_Total_Pallets.setPlan(1);
				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
		}
	}

	@Override
	public void activerEcoute()
	{
	}

/**
 * Instantiates the groups and the top-level controls. Constructing GWD_Form_ here also builds all
 * its sub-controls through the tab's field initialisers.
 */
@Override
protected void creerChamps()
{
	// Déclaration des champ de la fenêtre
	mWD_GP_MODIF = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_GP_BROWSE = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_GP_CONTROL = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_GP_LINK = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_Shape1 = new GWDShape1();
	mWD_SCSystemButtons = new GWDSCSystemButtons();
	mWD_RadTitle = new GWDRadTitle();
	mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
	mWD__Form_ = new GWD_Form_();
	mWD_BTN_OK = new GWDBTN_OK();
	mWD_BTN_Cancel = new GWDBTN_Cancel();
	mWD_BTN_OK1 = new GWDBTN_OK1();
	mWD_Edit1 = new GWDEdit1();
}
/**
 * Sets the window's own properties, then initialises and registers groups first and controls
 * after. Initialising the tab cascades into both panes and every sub-control.
 */
@Override
public void initialiserObjet()
{
	super.setQuid( 3027596892345486947L );
	super.setChecksum( "1441620721" );
	super.setNom( "WIN_Simple_Form_Consignments" );
	super.setType( 1 );
	super.setBulle( "" );
	super.setMenuContextuelSysteme();
	super.setNote( "" );
	super.setCouleur( 0 );
	super.setCouleurFond( 14922381 );
	super.setPositionInitiale( 0, 0 );
	super.setTailleInitiale( 1008, 875 );
	super.setTitre( "Create/Amend Consignment" );
	super.setTailleMin( -1, -1 );
	super.setTailleMax( -1, -1 );
	super.setVisibleInitial( true );
	super.setBarreDeMessage( false );
	super.setPositionFenetre( 2 );
	super.setBarreDeTitre( true );
	super.setTypeCadre( 2 );
	super.setRedimensionnable( false );
	super.setDeplacementParLeFond( true );
	super.setMode9Images( new int[] {1,4,1,4,0,4,1,4,1}, 90, 107, 142, 23 );
	super.setMenuOfficeXP( true );
	super.setThemeXP( false );
	super.setPersistant( false );
	super.setGFI( true );
	super.setImageFond( "C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2 );
	super.setPoigneeRedimensionnement( "C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif" );
	super.setMargeZoneCliente( 56, 23, 5, 5 );
	activerEcoute( );
		// Groups are initialised and registered before any control, because control initialisers
		// call setGroupe with these fields.
		mWD_GP_MODIF.init( "GP_MODIF" );
		ajouter( "GP_MODIF", mWD_GP_MODIF );
		mWD_GP_BROWSE.init( "GP_BROWSE" );
		ajouter( "GP_BROWSE", mWD_GP_BROWSE );
		mWD_GP_CONTROL.init( "GP_CONTROL" );
		ajouter( "GP_CONTROL", mWD_GP_CONTROL );
		mWD_GP_LINK.init( "GP_LINK" );
		ajouter( "GP_LINK", mWD_GP_LINK );
		mWD_Shape1.initialiserObjet();
		super.ajouter( "Shape1", mWD_Shape1 );
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter( "SCSystemButtons", mWD_SCSystemButtons );
		mWD_RadTitle.initialiserObjet();
		super.ajouter( "RadTitle", mWD_RadTitle );
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter( "BtnSyst_Restore", mWD_BtnSyst_Restore );
		// Initialising the tab builds both panes and all their controls, so by the time init runs
		// every tab control can be written to.
		mWD__Form_.initialiserObjet();
		super.ajouter( "_Form_", mWD__Form_ );
		mWD_BTN_OK.initialiserObjet();
		super.ajouter( "BTN_OK", mWD_BTN_OK );
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter( "BTN_Cancel", mWD_BTN_Cancel );
		mWD_BTN_OK1.initialiserObjet();
		super.ajouter( "BTN_OK1", mWD_BTN_OK1 );
		mWD_Edit1.initialiserObjet();
		super.ajouter( "Edit1", mWD_Edit1 );
	super.terminerInitialisation( );
}

}
