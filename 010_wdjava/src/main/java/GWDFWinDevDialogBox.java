/*
 * Builds a dialog window and its twelve top-level controls. creerChamps creates one inner-class
 * object per control. initialiserObjet then sets the window's own properties, initialises each
 * control, adds it under its name and ends with terminerInitialisation. Because the control fields
 * stay null until creerChamps assigns them, creerChamps must run before initialiserObjet. Every
 * control class uses the same sequence: base initialisation, binding to the enclosing window,
 * layout and style setters, activerEcoute, then terminerInitialisation. Four button classes
 * register for clicks, and their clicSurBoutonGauche overrides run the base handling and then a
 * numbered predefined action.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Window subclass that holds one public field per top-level control. Each control is an inner
 * class, so it reaches this window instance through the qualified this when it binds itself in
 * initialiserObjet.
 */
public class GWDFWinDevDialogBox extends WDFenetre
{
	/**
	 * Container for three 24-by-24 buttons. Its button fields are filled by field initialisers
	 * when the container is constructed, so they exist before initialiserObjet runs, unlike the
	 * window's own controls, which wait for creerChamps.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		public GWDSCSystemButtons()
		{
			super();
		}

		/**
		 * Subscribes the container itself to nothing; the three buttons inside it make their own
		 * activerEcouterClic calls.
		 */
		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Button that closes the window on a left click; it is the rightmost of the three
		 * container buttons.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			public GWDBTN_SYST_CLOSE()
			{
				super();
			}

			@Override
			public void activerEcoute()
			{
				// Unlike the controls whose activerEcoute is empty, this button subscribes to
				// clicks through the base class; initialiserObjet calls this just before
				// terminerInitialisation.
				super.activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				// Base click handling runs first, then WDAPIFenetre.ferme, then predefined action
				// 1. That action is the same number set by setTypeActionPredefinie(1) in
				// initialiserObjet, so keep the two values in step if either one changes.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void initialiserObjet()
			{
				// Base initialisation comes first and terminerInitialisation last, with all the
				// property setters between them; every control class in this window keeps this
				// bracket.
				super.initialiserObjet();

				// Binds the button to the window that owns the enclosing container, so each window
				// instance gets its own set of control objects.
				super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
				super.setQuid(3027262997624453444L);
				super.setChecksum("1763311628");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// x 223 with width 24 ends at 223 + 24 = 247, which is the container's right edge
				// at 175 + 72.
				super.setPositionInitiale(223, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				// Tab number -1 is paired with setNavigable(false) here, as on the other two
				// container buttons and BTN_ESC. The controls with a tab order use 2, 3 and 4.
				super.setNumTab(-1);
				// The close button is the only one that passes this call-letter value; its two
				// sibling buttons pass 65535.
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// activerEcoute runs after every style setter and before terminerInitialisation,
				// so the click subscription is made on a fully configured button.
				activerEcoute();

				super.terminerInitialisation();
			}
		}

		/**
		 * Created as soon as the container object is constructed; it gets its properties only
		 * later, when initialiserSousObjets calls initialiserObjet on it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * Middle container button. A left click runs predefined action 35 and does not call
		 * WDAPIFenetre.ferme.
		 */
		class GWDBTN_SYST_MAXIMIZE extends WDBouton
		{
			public GWDBTN_SYST_MAXIMIZE()
			{
				super();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Runs base handling, then action 35, the same number passed to
				// setTypeActionPredefinie below.
				WDActionPredefinie.executeActionPredefinie(35, null);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
				super.setQuid(3027262997624518980L);
				super.setChecksum("1763377164");
				super.setNom("BTN_SYST_MAXIMIZE");
				super.setType(4);
				super.setBulle("Increase");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// x 199 puts it directly after the minimize button: 175 + 24 = 199.
				super.setPositionInitiale(199, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				// The three container buttons use altitudes 3, 2 and 1 from left to right, which
				// is the reverse of the order in which initialiserSousObjets adds them.
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(35);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Maximise.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();

				super.terminerInitialisation();
			}
		}

		public GWDBTN_SYST_MAXIMIZE mWD_BTN_SYST_MAXIMIZE = new GWDBTN_SYST_MAXIMIZE();

		/**
		 * Leftmost container button. A left click runs predefined action 7 after the base
		 * handling.
		 */
		class GWDBTN_SYST_MINIMIZE extends WDBouton
		{
			public GWDBTN_SYST_MINIMIZE()
			{
				super();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Action 7 matches setTypeActionPredefinie(7) in initialiserObjet; changing one
				// without the other makes the click and the configured type disagree.
				WDActionPredefinie.executeActionPredefinie(7, null);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
				super.setQuid(3027262997624584516L);
				super.setChecksum("1763442700");
				super.setNom("BTN_SYST_MINIMIZE");
				super.setType(4);
				super.setBulle("Minimize");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// x 175 equals the container's own x, so this button starts the 72-unit row.
				super.setPositionInitiale(175, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(7);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Minimize.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();

				super.terminerInitialisation();
			}
		}

		public GWDBTN_SYST_MINIMIZE mWD_BTN_SYST_MINIMIZE = new GWDBTN_SYST_MINIMIZE();

		@Override
		public void initialiserSousObjets()
		{
			// Configures each button before adding it under its name, in close, maximize, minimize
			// order. Calling ajouter first would add a button whose window binding and properties
			// are not yet set.
			super.initialiserSousObjets();

			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
			mWD_BTN_SYST_MAXIMIZE.initialiserObjet();
			super.ajouter("BTN_SYST_MAXIMIZE", mWD_BTN_SYST_MAXIMIZE);
			mWD_BTN_SYST_MINIMIZE.initialiserObjet();
			super.ajouter("BTN_SYST_MINIMIZE", mWD_BTN_SYST_MINIMIZE);
		}

		@Override
		public void initialiserObjet()
		{
			// The container follows the same bracket as its buttons, but it inserts
			// initialiserSousObjets between activerEcoute and terminerInitialisation.
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997624387908L);
			super.setChecksum("1763262508");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(3);
			super.setEtatInitial(0);
			// The 72-by-24 size holds exactly three 24-by-24 buttons side by side: they start at
			// 175, 199 and 223, and 223 + 24 = 247 = 175 + 72.
			super.setPositionInitiale(175, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// The container's maximum size arguments are larger than the 134217727 passed by its
			// own buttons.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();

			// Children are initialised and added only after the container's own settings, and the
			// container's terminerInitialisation runs after all three children are in place.
			initialiserSousObjets();

			super.terminerInitialisation();
		}
	}

	/**
	 * Null until creerChamps assigns it; initialiserObjet dereferences it, so it must not be read
	 * before then.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;

	/**
	 * Label control with the text "Window Title", placed at (82, 6) with size 292 by 51; it
	 * registers no listener.
	 */
	class GWDRadTitle1 extends WDLibelle
	{
		public GWDRadTitle1()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997624715588L);
			super.setChecksum("1763573316");
			super.setNom("RadTitle1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Window Title");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(82, 6);
			super.setTailleInitiale(292, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			// Label style overload: colour, -1, font and 3. The image controls below use a
			// different argument order (colour, font, -1).
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	/**
	 * Assigned in creerChamps, then configured and added in initialiserObjet.
	 */
	public GWDRadTitle1 mWD_RadTitle1;

	/**
	 * Button that starts hidden but still subscribes to clicks and runs predefined action 34 when
	 * left-clicked.
	 */
	class GWDBTN_UMC extends WDBouton
	{
		public GWDBTN_UMC()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Base handling first, then action 34, matching setTypeActionPredefinie(34) below.
			WDActionPredefinie.executeActionPredefinie(34, null);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997624846660L);
			super.setChecksum("1763704844");
			super.setNom("BTN_UMC");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Button");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(135, 3);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			// Tab number 4, the highest of the three tab-ordered controls (BTN_1 is 2 and the
			// container is 3).
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(34);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_UMC.gif", 0, 1);
			super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
			super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
			super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_UMC mWD_BTN_UMC;

	/**
	 * Image control whose picture is given as its initial value. It is positioned at (447, -18):
	 * with size 13 by 12, its x lies beyond the window's initial width of 255 and its bottom edge
	 * is at -18 + 12 = -6.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		public GWDBtnSyst_Restore()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997624977732L);
			super.setChecksum("1763837740");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(447, -18);
			super.setTailleInitiale(13, 12);
			// Here the image comes through setValeurInitiale rather than setImage; the four icon
			// controls further down pass an empty initial value instead.
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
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
	}

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * Labelled button at (61, 114) with tab number 2. Its activerEcoute is empty and it overrides
	 * no click method, so this class attaches no click behaviour to it.
	 */
	class GWDBTN_1 extends WDBouton
	{
		public GWDBTN_1()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621045526L);
			super.setChecksum("1759903710");
			super.setNom("BTN_1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(61, 114);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(1, 1000, 1000, 500, 1000);
			super.setNumTab(2);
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
			// Selects the nine-part background mode before setImageFond supplies the image;
			// BTN_ESC makes setImageFondTroisImage in the same position.
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_1 mWD_BTN_1;

	/**
	 * Button placed at (-33, -24) with size 24 by 24, so it spans x -33 to -9 and y -24 to 0. It
	 * is its only button with type 3; every other button uses 0.
	 */
	class GWDBTN_ESC extends WDBouton
	{
		public GWDBTN_ESC()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621111062L);
			super.setChecksum("1759969246");
			super.setNom("BTN_ESC");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-33, -24);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			// Chooses the three-image background mode before the background image is set,
			// mirroring the ordering in BTN_1.
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_ESC mWD_BTN_ESC;

	/**
	 * Image control sharing position (11, 62) with ICON_ERROR, ICON_QUESTION and ICON_INFORMATION.
	 * It is the only one of the four visible at start, and it is 46 by 46 where the others are 48
	 * by 48.
	 */
	class GWDICON_USER extends WDChampImage
	{
		public GWDICON_USER()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621176598L);
			super.setChecksum("1760036606");
			super.setNom("ICON_USER");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 62);
			super.setTailleInitiale(46, 46);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			// Passes a different image-position value from the other three icons, which all pass
			// 1.
			super.setPositionImage(327681);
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
	}

	public GWDICON_USER mWD_ICON_USER;

	/**
	 * Label at (6, -55) with size 100 by 20, so its bottom edge is at -55 + 20 = -35. Its text
	 * equals the window title set in the window's initialiserObjet.
	 */
	class GWDRADTitle extends WDLibelle
	{
		public GWDRADTitle()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621242149L);
			super.setChecksum("1760099877");
			super.setNom("RADTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("<Title>");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, -55);
			super.setTailleInitiale(100, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			// Its second anchoring argument is 0, where the other anchoring calls here pass 1000
			// or 500.
			super.setAncrageInitial(0, 0, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDRADTitle mWD_RADTitle;

	/**
	 * Label beside the icons. It starts at x 61, two units right of the 48-wide icons' right edge
	 * (11 + 48 = 59), and spans to 61 + 170 = 231, inside the 255-wide window.
	 */
	class GWDSTA_INFO extends WDLibelle
	{
		public GWDSTA_INFO()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621307685L);
			super.setChecksum("1760165413");
			super.setNom("STA_INFO");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("<Text of Info/Error>");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(61, 62);
			super.setTailleInitiale(170, 46);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			// Its style passes a -16.0 size argument, where the other labels pass -11.0 or -13.0,
			// and its last font argument is 1 rather than 0.
			super.setStyleLibelle(16777215, -1, creerPolice("Trebuchet MS", -16.0, 1), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDSTA_INFO mWD_STA_INFO;

	/**
	 * Image control stacked under ICON_USER at (11, 62); it starts hidden.
	 */
	class GWDICON_ERROR extends WDChampImage
	{
		public GWDICON_ERROR()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621373221L);
			super.setChecksum("1760233229");
			super.setNom("ICON_ERROR");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 62);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			// Hidden at start, like ICON_QUESTION and ICON_INFORMATION; among the stacked icons
			// only ICON_USER begins visible.
			super.setVisibleInitial(false);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(1);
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
	}

	public GWDICON_ERROR mWD_ICON_ERROR;

	/**
	 * Image control at the same position and size as ICON_ERROR; it starts hidden.
	 */
	class GWDICON_QUESTION extends WDChampImage
	{
		public GWDICON_QUESTION()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621438757L);
			super.setChecksum("1760298765");
			super.setNom("ICON_QUESTION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 62);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(1);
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
	}

	public GWDICON_QUESTION mWD_ICON_QUESTION;

	/**
	 * Image control at the same position and size as ICON_ERROR; it starts hidden, and at altitude
	 * 12 it is the last control added to the window.
	 */
	class GWDICON_INFORMATION extends WDChampImage
	{
		public GWDICON_INFORMATION()
		{
			super();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3027262997621504293L);
			super.setChecksum("1760364301");
			super.setNom("ICON_INFORMATION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 62);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(1);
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
	}

	public GWDICON_INFORMATION mWD_ICON_INFORMATION;

	/**
	 * The window subscribes to nothing itself; click handling lives only in the four button
	 * classes that override activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only instantiates the twelve controls, in the same order that initialiserObjet later
	 * initialises and adds them. No properties are set here, so a control read between this call
	 * and initialiserObjet is still unconfigured.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle1 = new GWDRadTitle1();
		mWD_BTN_UMC = new GWDBTN_UMC();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_BTN_1 = new GWDBTN_1();
		mWD_BTN_ESC = new GWDBTN_ESC();
		mWD_ICON_USER = new GWDICON_USER();
		mWD_RADTitle = new GWDRADTitle();
		mWD_STA_INFO = new GWDSTA_INFO();
		mWD_ICON_ERROR = new GWDICON_ERROR();
		mWD_ICON_QUESTION = new GWDICON_QUESTION();
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION();
	}

	/**
	 * Window setup: the window's own properties come first, then each control is initialised and
	 * added, and terminerInitialisation closes the sequence.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3027262997620914454L);
		super.setChecksum("1761695823");
		super.setNom("WinDevDialogBox");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// The initial size is 255 by 167, and setRedimensionnable(false) below keeps it fixed. The
		// child positions above are measured against this size.
		super.setTailleInitiale(255, 167);
		super.setTitre("<Title>");
		super.setTailleMin(0, 0);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		// The nine-entry array reads the same in both directions, so each cell gets the same value
		// as the cell opposite it; the centre entry is 0.
		super.setMode9Images(new int[] {1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement(null);
		super.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute();

		// Each control is initialised before ajouter registers it under the same name its setNom
		// call uses. The order matches creerChamps and the altitudes 1 to 12 given to the twelve
		// controls.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle1.initialiserObjet();
		super.ajouter("RadTitle1", mWD_RadTitle1);
		mWD_BTN_UMC.initialiserObjet();
		super.ajouter("BTN_UMC", mWD_BTN_UMC);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		mWD_BTN_1.initialiserObjet();
		super.ajouter("BTN_1", mWD_BTN_1);
		mWD_BTN_ESC.initialiserObjet();
		super.ajouter("BTN_ESC", mWD_BTN_ESC);
		mWD_ICON_USER.initialiserObjet();
		super.ajouter("ICON_USER", mWD_ICON_USER);
		mWD_RADTitle.initialiserObjet();
		super.ajouter("RADTitle", mWD_RADTitle);
		mWD_STA_INFO.initialiserObjet();
		super.ajouter("STA_INFO", mWD_STA_INFO);
		mWD_ICON_ERROR.initialiserObjet();
		super.ajouter("ICON_ERROR", mWD_ICON_ERROR);
		mWD_ICON_QUESTION.initialiserObjet();
		super.ajouter("ICON_QUESTION", mWD_ICON_QUESTION);
		mWD_ICON_INFORMATION.initialiserObjet();
		super.ajouter("ICON_INFORMATION", mWD_ICON_INFORMATION);

		// Runs only after all twelve controls have been added, so the window completes last, just
		// as each control class calls terminerInitialisation after its own settings.
		super.terminerInitialisation();
	}
}
