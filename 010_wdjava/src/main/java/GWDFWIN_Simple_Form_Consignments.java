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

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{

	public WDGroupe   mWD_GP_MODIF;
	public WDGroupe   mWD_GP_BROWSE;
	public WDGroupe   mWD_GP_CONTROL;
	public WDGroupe   mWD_GP_LINK;
	/**
	 * The control classes are inner classes so they can reach the enclosing window through
	 * getWDFenetreThis and the window's group fields.
	 */
	class GWDShape1 extends WDForme
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the control to the enclosing window instance. Each control does this at the
			// start of its setup, right after the base initialiserObjet.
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
			// Sits at 18, 725 with size 880 x 113, so it covers y 725 to 838.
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
			activerEcoute();
		terminerInitialisation();
		}
		public void activerEcoute()
		{
		}

	}
	/**
	 * Holds no object until it is assigned, so it is null before then.
	 */
	public GWDShape1   mWD_Shape1;
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			public void clicSurBoutonGauche()
			{
				// Calls the base handler first, then closes the window, then runs predefined
				// action 1, the same action number this button declares in its own setup.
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
				// Placed at x 976 with width 24, so its right edge is 976 + 24 = 1000. That is the
				// same right edge as the system-buttons group, which spans 928 + 72.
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
				// Must stay equal to the action number passed to executeActionPredefinie in the
				// click handler.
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
				// Only this button registers a listener in activerEcoute. Every other control in
				// the window leaves that method empty.
				activerEcouteurClic();
			}

		}
		/**
		 * Created when the field is declared, so it already exists when initialiserSousObjets
		 * configures it and registers it.
		 */
		public GWDBTN_SYST_CLOSE   mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Configured before it is added under the name "BTN_SYST_CLOSE", so the group
			// registers a control that is already set up.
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
			setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			setNumTab(18);
			setEtatInitial(0);
			// Spans x 928 to 1000 (928 + 72), matching the useful size set below.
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
			// Child controls are set up after the group's own properties and before
			// terminerInitialisation. Every control here calls terminerInitialisation as the last
			// step of initialiserObjet.
			initialiserSousObjets();
		terminerInitialisation();
		}
		public void activerEcoute()
		{
		}

	}
	public GWDSCSystemButtons   mWD_SCSystemButtons;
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
	class GWD_Form_ extends WDOnglet
	{
		class GWDDespatch_Date extends WDChampSaisieSimple
		{
			/**
			 * Builds a new calendar object on every call, with the same name as the field it
			 * belongs to. Its stored format matches the field's stored format, so the two pass
			 * dates in the same year-month-day digit form.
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
				// Reads the outer group field when this method runs, so that field must already be
				// set. Until it is assigned it is null, as are the other group fields.
				setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				// The label takes x 0 to 128 and the input starts at 128 with width 82. That gives
				// 128 + 82 = 210, the control width set below. Resize all three together.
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
				// Binds the field to item "despatch_date" of file "consignments". The names must
				// match the data file for reads and writes to reach it.
				setLiaisonFichier("consignments", "despatch_date");
				setTypeSaisie(2);
				// Input is typed day/month/year through the mask below but kept as year-month-day
				// digits, the same format the popup calendar uses. Changing one format without the
				// other makes them disagree on the value.
				setFormatMemorise("AAAAMMJJ");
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
		/**
		 * Created when the field is declared, so both input fields exist as soon as the tab object
		 * does. Their initialiserObjet still has to be called before use.
		 */
		public GWDDespatch_Date   mWD_Despatch_Date = new GWDDespatch_Date();

		class GWDDocket extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				// The label is 128 wide and the input 122, so 128 + 122 = 250, the control width
				// set below.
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
				// This control starts in initial state 1, unlike Despatch_Date and the other
				// controls here, which start in state 0.
				setEtatInitial(1);
				setPositionInitiale(38, 147);
				setTailleInitiale(250, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// Binds the field to item "docket" of file "consignments".
				setLiaisonFichier("consignments", "docket");
				setTypeSaisie(1);
				// This mask is fifteen characters long.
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

	}
	public GWD_Form_   mWD__Form_;
	public GWDBTN_OK   mWD_BTN_OK;
	public GWDBTN_Cancel   mWD_BTN_Cancel;
	public GWDBTN_OK1   mWD_BTN_OK1;
	public GWDEdit1   mWD_Edit1;

}
