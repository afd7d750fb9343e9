/*
 * Builds a fixed-size window where the user ticks data files in up to ten check boxes, picks one
 * of three rebuild modes, and reindexes the ticked files. Each control is an inner class.
 * creerChamps instantiates them, and the window's initialiserObjet configures the window, then
 * initialises each control and registers it under its name. init then preselects the second mode.
 * The controls share no state of their own; the Fix handler reads the selector and the check boxes
 * through the window's mWD_ fields. That handler closes every open file, reindexes each ticked
 * file in a fixed order, shows an error for each failure, and finishes with a completion message.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * The window itself. Its inner control classes reach it through GWDFfilefix.this, so they can only
 * be instantiated once a window instance exists, which creerChamps guarantees.
 */
@SuppressWarnings("all")
public class GWDFfilefix extends WDFenetre
{

	/**
	 * Supercontrol grouping the custom system buttons. Its one child, the close button, is created
	 * as a field at construction time and initialised from initialiserSousObjets.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{

		/**
		 * Close button drawn inside the supercontrol. A left click closes the window and then runs
		 * predefined action 1, the same action type set for it in initialiserObjet.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{

			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs first so that every setter below overrides a base
				// default, not the other way round.
				super.initialiserObjet();
				// Binds the control to the enclosing window instance; the other controls do the
				// same, which is how they all report to one window.
				super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
				super.setQuid(3028686755963471216L);
				super.setChecksum("-81126626");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				// The tooltip is the only visible text, because the caption is empty and
				// setPresenceLibelle(false) hides the caption area.
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				// Not navigable, so keyboard focus skips this button; together with setNumTab(-1)
				// below it stays out of the tab order the other buttons use.
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Coordinates are in the window's space: the supercontrol starts at x 384 and is
				// 72 wide, so it ends at 456, and this 24-wide button at x 432 ends exactly at
				// that right edge.
				super.setPositionInitiale(432, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				// Predefined action type 1 matches the executeActionPredefinie(1, null) call in
				// the click handler below.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				// The same image file is reused for all button states; the trailing numbers select
				// how the image is split and drawn.
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(-201326592, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(-201326592, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// Listeners are wired before terminerInitialisation, so the button can react to
				// clicks as soon as initialisation completes.
				this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Runs on a left click, once the click listener from activerEcoute is active.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				// Keeps the base class's click processing ahead of the window-specific behaviour.
				super.clicSurBoutonGauche();
				// Closes the current window first; the predefined action runs only after the close
				// call returns.
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			// Autogénéré
			@Override
			public void activerEcoute()
			{
				// Registers only the click listener; no other events are listened to for this
				// button.
				super.activerEcouteurClic();
			}

		}

		/**
		 * Created eagerly when the supercontrol object is built, but left unconfigured until
		 * initialiserSousObjets calls its initialiserObjet.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * Called from the supercontrol's initialiserObjet after its own properties are set, so the
		 * child is configured inside an already sized container.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The child is fully initialised before it is added, so the container never holds a
			// half-configured control.
			this.mWD_BTN_SYST_CLOSE.initialiserObjet();
			// The registration name equals the name set by setNom inside the child, which keeps
			// lookups by name consistent.
			super.ajouter("BTN_SYST_CLOSE", this.mWD_BTN_SYST_CLOSE);
		}

		/**
		 * Configures the container first, then activates listeners, then builds the child, and
		 * only then finishes; moving terminerInitialisation earlier would finalise the container
		 * before its child exists.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028686755963405680L);
			super.setChecksum("-81175746");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\n"
					+ "It simulates the system buttons found in the window title bar:\r\n"
					+ "- Close\r\n- Maximize/Restore\r\n- Iconize");
			// Tab number 1 puts the supercontrol ahead of the radio group (2) and the three
			// buttons (11 to 13); the check boxes use -1.
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(384, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// The maximum size here is Integer.MAX_VALUE, while the other controls use a fixed
			// large constant.
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			// The usable area equals the initial size of 72 by 24, which is exactly what the
			// 24-by-24 close button at the right needs, with 48 units spare to its left.
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			this.activerEcoute();
			// The sub-objects are built after activerEcoute, which is empty here, and before the
			// final terminerInitialisation.
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Static label that shows the caption "Filefix" near the top left of the window; it has no
	 * event handling.
	 */
	class GWDRadTitle extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028686755963536752L);
			super.setChecksum("-81061546");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			// Uses an input type of 0 and a mask string of "0", the same pair as the notice label
			// further down.
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Filefix");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(60, 6);
			super.setTailleInitiale(96, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// The ellipsis setting differs from the notice label, which passes 0.
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			// The label style takes a text colour, a background value of -1, a 13-point Trebuchet
			// MS font and an alignment code.
			super.setStyleLibelle(2960685, -1, this.creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Image control whose value is an image file path rather than data; it has no event handling.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028686755963602288L);
			super.setChecksum("-80993730");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The initial position is negative in both axes, unlike every other control in this
			// window.
			super.setPositionInitiale(-113, -18);
			super.setTailleInitiale(13, 12);
			// The value of an image control is the file to display, so changing this path changes
			// the picture shown.
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			// Transparency mode 1 and image position 1 control how the picture blends and sits
			// inside its 13-by-12 box.
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			// Clicks are limited to the image's own area, but no click listener is registered
			// because activerEcoute is empty.
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, this.creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Radio-button group that picks the rebuild mode read by the Fix button handler. It holds
	 * three options, added in the order of their leading digits 1, 2 and 3.
	 */
	class GWDRadio1 extends WDSelecteur
	{

		/**
		 * First option, labelled "1 Standard"; when Radio1's value is 1, the Fix handler passes
		 * reindex option 4.
		 */
		class GWDRadio1_Option_0 extends WDBoutonRadio
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("1 Standard");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				// The returned value is an empty string; because
				// setValeurRenvoyeeParProgrammation(false) is set on the group, the handler
				// compares the group's value with the numbers 1 to 3.
				super.setValeurRenvoyee(new WDChaineU(""));
				// The same tick style is repeated on all three options so they render identically.
				super.setStyleCoche(14, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				// Each option finishes its own initialisation before the group adds it, in
				// initialiserSousObjets.
				super.terminerInitialisation();
			}

		}

		/**
		 * Built when the group object is constructed and configured later by ajouterOption's
		 * caller in initialiserSousObjets.
		 */
		public GWDRadio1_Option_0 mWD_Radio1_Option_0 = new GWDRadio1_Option_0();

		/**
		 * Second option; value 2 makes the Fix handler pass reindex option 1, and init selects
		 * this option when the window opens.
		 */
		class GWDRadio1_Option_1 extends WDBoutonRadio
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The label text describes the mode only for the user; the behaviour comes
				// entirely from the number mapping in the Fix handler.
				super.setLibelle("2 Compact and remove deleted records");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleCoche(14, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDRadio1_Option_1 mWD_Radio1_Option_1 = new GWDRadio1_Option_1();

		/**
		 * Third option; value 3 makes the Fix handler pass reindex option 16, which is also the
		 * handler's default before the selector is read.
		 */
		class GWDRadio1_Option_2 extends WDBoutonRadio
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Its mode number, 3, is the last value the Fix handler tests before its fallback
				// branch.
				super.setLibelle("3 Standard and remove deleted records");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleCoche(14, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDRadio1_Option_2 mWD_Radio1_Option_2 = new GWDRadio1_Option_2();

		/**
		 * Adds the options in display order and then lays them out once; adding an option after
		 * positionnerOptions would leave it outside the computed layout.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_Radio1_Option_0);
			super.ajouterOption(this.mWD_Radio1_Option_1);
			super.ajouterOption(this.mWD_Radio1_Option_2);
			// Lays out the three added options inside the component rectangle set in
			// initialiserObjet, one per row because the group has a single column.
			super.positionnerOptions();
		}

		/**
		 * Splits the 423-by-92 control into a caption strip and an option area, then builds the
		 * options after the group's own properties and listeners are set.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			// The caption occupies the top 19 units across the full 423 width.
			super.setRectLibelle(0, 0, 423, 19);
			// The option area starts at y 19, just below the caption, and is 72 high, so 19 + 72 =
			// 91 fits within the control's height of 92.
			super.setRectCompPrincipal(1, 19, 421, 72);
			super.setQuid(3028686755963733360L);
			super.setChecksum("-80863570");
			super.setNom("Radio1");
			super.setType(6);
			super.setBulle("");
			super.setLibelle("Type");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(19, 195);
			super.setTailleInitiale(423, 92);
			// The design-time value is option 1, but the window's init sets it to 2, so the second
			// option is the one shown when the window opens.
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab number 2 follows the system-button supercontrol (1) and precedes the Fix button
			// (11).
			super.setNumTab(2);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(false);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			// With this flag false, the group's value is compared as a plain option number, which
			// is what the 1, 2 and 3 tests in the Fix handler expect.
			super.setValeurRenvoyeeParProgrammation(false);
			super.setPresenceLibelle(true);
			// The caption uses a 12-point font with a style flag of 1, unlike the 11-point fonts
			// of the options and check boxes.
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -12.0, 1), 2);
			super.setCadreExterieur(23, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Single check box labelled "Accounts"; when ticked, the Fix handler reindexes the file named
	 * Accounts. The other nine check-box classes repeat this pattern with their own label,
	 * position and file.
	 */
	class GWDCheckBox1 extends WDInterrupteur
	{

		/**
		 * The one option inside the switch. Its label is the text the user sees, while the group's
		 * own caption "&Check box" stays hidden by setPresenceLibelle(false).
		 */
		class GWDCheckBox1_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Accounts");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		/**
		 * Each switch holds exactly one option, so the switch's value stands for that option's
		 * ticked state.
		 */
		public GWDCheckBox1_Option_0 mWD_CheckBox1_Option_0 = new GWDCheckBox1_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			// The options are added and then laid out, with the same order rule as in the radio
			// group.
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox1_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			// The inner rectangle is 100 by 23, the same as the control size, so the tick box and
			// label fill the whole control.
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 100, 23);
			super.setQuid(3028686755963798896L);
			super.setChecksum("-80798490");
			super.setNom("CheckBox1");
			super.setType(5);
			super.setBulle("");
			// This caption is never shown because setPresenceLibelle(false) is set further down;
			// the visible text comes from the option's label.
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The left-hand column of boxes sits at x 18 and steps 23 units down per box, starting
			// at y 69.
			super.setPositionInitiale(18, 69);
			super.setTailleInitiale(100, 23);
			// Starts unticked ("0"); the "All" button can set it to true, and the Fix handler
			// tests it with opEgal(true).
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// This check box and the other nine all have tab number -1, while the buttons and the
			// radio group have positive numbers.
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			// Finishes after the option has been added, so the single tick box exists when the
			// control is finalised.
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "Alt Del Add"; when ticked, the Fix handler reindexes the file named
	 * Alternativedeliveryaddresses.
	 */
	class GWDCheckBox2 extends WDInterrupteur
	{

		class GWDCheckBox2_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Alt Del Add");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox2_Option_0 mWD_CheckBox2_Option_0 = new GWDCheckBox2_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox2_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 100, 23);
			super.setQuid(3028686755963864432L);
			super.setChecksum("-80732954");
			super.setNom("CheckBox2");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Placed 23 units below CheckBox1 (y 69 + 23 = 92), keeping the left column evenly
			// spaced.
			super.setPositionInitiale(18, 92);
			super.setTailleInitiale(100, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "BP Gazetteer"; when ticked, the Fix handler reindexes the file named
	 * BP_GAZETTEER.
	 */
	class GWDCheckBox3 extends WDInterrupteur
	{

		class GWDCheckBox3_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("BP Gazetteer");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox3_Option_0 mWD_CheckBox3_Option_0 = new GWDCheckBox3_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox3_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			// Wider than the first two boxes, at 119 units, so the longer label fits; the control
			// size below matches.
			super.setRectCompPrincipal(0, 0, 119, 23);
			super.setQuid(3028686755963929968L);
			super.setChecksum("-80667418");
			super.setNom("CheckBox3");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The third box in the left column: 92 + 23 = 115.
			super.setPositionInitiale(18, 115);
			super.setTailleInitiale(119, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "BP Services"; when ticked, the Fix handler reindexes the file named
	 * BP_SERVICE.
	 */
	class GWDCheckBox4 extends WDInterrupteur
	{

		class GWDCheckBox4_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("BP Services");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox4_Option_0 mWD_CheckBox4_Option_0 = new GWDCheckBox4_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox4_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 100, 23);
			super.setQuid(3028686755963995504L);
			super.setChecksum("-80601882");
			super.setNom("CheckBox4");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The fourth box in the left column: 115 + 23 = 138.
			super.setPositionInitiale(18, 138);
			super.setTailleInitiale(100, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "Consignments"; when ticked, the Fix handler reindexes the file named
	 * Consignments.
	 */
	class GWDCheckBox5 extends WDInterrupteur
	{

		class GWDCheckBox5_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Consignments");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox5_Option_0 mWD_CheckBox5_Option_0 = new GWDCheckBox5_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox5_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 100, 23);
			super.setQuid(3028686755964061040L);
			super.setChecksum("-80536346");
			super.setNom("CheckBox5");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The fifth and last box in the left column: 138 + 23 = 161.
			super.setPositionInitiale(18, 161);
			super.setTailleInitiale(100, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "Local Parameters"; when ticked, the Fix handler reindexes the file named
	 * Local_Parameters.
	 */
	class GWDCheckBox6 extends WDInterrupteur
	{

		class GWDCheckBox6_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Local Parameters");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox6_Option_0 mWD_CheckBox6_Option_0 = new GWDCheckBox6_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox6_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 119, 23);
			super.setQuid(3028686755964126576L);
			super.setChecksum("-80470810");
			super.setNom("CheckBox6");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Starts the right-hand column at x 143; the boxes here step 23 units down from y 71.
			super.setPositionInitiale(143, 71);
			super.setTailleInitiale(119, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "Login"; when ticked, the Fix handler reindexes the file named Login.
	 */
	class GWDCheckBox7 extends WDInterrupteur
	{

		class GWDCheckBox7_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Login");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox7_Option_0 mWD_CheckBox7_Option_0 = new GWDCheckBox7_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox7_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 100, 23);
			super.setQuid(3028686755964192128L);
			super.setChecksum("-80405258");
			super.setNom("CheckBox7");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The second box in the right column: 71 + 23 = 94.
			super.setPositionInitiale(143, 94);
			super.setTailleInitiale(100, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Check box labelled "Next Number"; when ticked, the Fix handler reindexes the file named
	 * NextNumber.
	 */
	class GWDCheckBox8 extends WDInterrupteur
	{

		class GWDCheckBox8_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Next Number");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox8_Option_0 mWD_CheckBox8_Option_0 = new GWDCheckBox8_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox8_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			// Widened to 136 units to fit its label; CheckBox9 and CheckBox10 use the same width.
			super.setRectCompPrincipal(0, 0, 136, 23);
			super.setQuid(3028686755964257664L);
			super.setChecksum("-80339722");
			super.setNom("CheckBox8");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(143, 117);
			super.setTailleInitiale(136, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Static notice label under the radio group; it shows two paragraphs of instructions and has
	 * no event handling.
	 */
	class GWDStatic1 extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028686755964323200L);
			super.setChecksum("-80275098");
			super.setNom("Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// The explicit carriage-return and line-feed pairs produce the blank line between the
			// two paragraphs.
			super.setLibelle("Notice: You should ensure that you are the ONLY person using the system when you run this routine.\r\n\r\n"
					+ "This procedure will repair damaged files, remove deleted records and re-index in one operation.");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Placed at y 295, just below the radio group, which runs from y 195 to 287 (195 +
			// 92).
			super.setPositionInitiale(18, 295);
			super.setTailleInitiale(422, 78);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, this.creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * The Fix button. Its click handler runs the whole close, reindex and report sequence for the
	 * ticked files.
	 */
	class GWDButton1 extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028686755964388736L);
			super.setChecksum("-80209106");
			super.setNom("Button1");
			super.setType(4);
			super.setBulle("Check and fix selected files");
			super.setLibelle("Fix");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(362, 69);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab number 11, followed by the Close button (12) and the All button (13).
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// Predefined action 0, so a click only runs the handler below, with no built-in action
			// added.
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Runs synchronously on the click. Each ticked file is reindexed in turn, a failure shows
		 * an error and moves on to the next file, and "Complete" is shown after the last one
		 * whatever the individual results were.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Local working values: vbOK holds each reindex result, pReindexOption holds the mode
			// code, and vbTable names the file passed to the reindex call.
			WDObjet vbOK = new WDBooleen();
			WDObjet pReindexOption = new WDEntier();
			WDObjet vbTable = new WDChaineU();
			WDObjet sTable = new WDChaineU();

			// Closes every open data file ("*") before any rebuild, so no file is still open while
			// it is being reindexed.
			WDAPIHF.hFerme(new WDChaineU("*"));

			// Default mode code. It stays in effect only when the selector's value is none of 1, 2
			// or 3.
			pReindexOption.setValeur(16);

			// Reads the radio group's current value once; the same code is then used for every
			// file in this run.
			WDObjet vFixOption = GWDFfilefix.this.mWD_Radio1.getValeur();

			// Maps the selector's value to a reindex code: 1 gives 4, 2 gives 1 and 3 gives 16.
			// With the window's initial selection of 2, every ticked file is reindexed with code
			// 1. Any other value shows "How was that?" and keeps the default of 16, and the
			// reindexing still goes ahead.
			if (vFixOption.opEgal(1))
				pReindexOption.setValeur(4);
			else if (vFixOption.opEgal(2))
				pReindexOption.setValeur(1);
			else
				if (vFixOption.opEgal(3))
					pReindexOption.setValeur(16);
				else
					WDAPIDialogue.info("How was that?");

			// Checks the switch's value against true; an unticked box skips this file with no
			// message.
			if (GWDFfilefix.this.mWD_CheckBox1.opEgal(true))
			{
				// vbTable is reused for every file; each block overwrites it before the reindex
				// call, so the order of blocks does not matter for correctness.
				vbTable.setValeur("Accounts");
				sTable.setValeur("Accounts");
				// Reindexes the named file with the selected mode code as an integer and stores
				// the boolean outcome for the test below.
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				// On failure, shows the data-layer error text, prefixed by "Hyper File error: ",
				// in a blocking error box, then continues with the next file.
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			// Repaints the window between files so the interface keeps updating during what can be
			// a long series of rebuilds; the repaint runs even when the file was skipped.
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named Alternativedeliveryaddresses, ticked through CheckBox2.
			if (GWDFfilefix.this.mWD_CheckBox2.opEgal(true))
			{
				vbTable.setValeur("Alternativedeliveryaddresses");
				sTable.setValeur("Alternativedeliveryaddresses");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named BP_GAZETTEER, ticked through CheckBox3.
			if (GWDFfilefix.this.mWD_CheckBox3.opEgal(true))
			{
				vbTable.setValeur("BP_GAZETTEER");
				sTable.setValeur("BP_GAZETTEER");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named BP_SERVICE, ticked through CheckBox4.
			if (GWDFfilefix.this.mWD_CheckBox4.opEgal(true))
			{
				vbTable.setValeur("BP_SERVICE");
				sTable.setValeur("BP_SERVICE");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named Consignments, ticked through CheckBox5.
			if (GWDFfilefix.this.mWD_CheckBox5.opEgal(true))
			{
				vbTable.setValeur("Consignments");
				sTable.setValeur("Consignments");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named Local_Parameters, ticked through CheckBox6; only
			// vbTable is passed to the reindex call.
			if (GWDFfilefix.this.mWD_CheckBox6.opEgal(true))
			{
				vbTable.setValeur("Local_Parameters");
				sTable.setValeur("Local_parameters");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named Login, ticked through CheckBox7.
			if (GWDFfilefix.this.mWD_CheckBox7.opEgal(true))
			{
				vbTable.setValeur("Login");
				sTable.setValeur("Login");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named NextNumber, ticked through CheckBox8.
			if (GWDFfilefix.this.mWD_CheckBox8.opEgal(true))
			{
				vbTable.setValeur("NextNumber");
				sTable.setValeur("NextNumber");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// Same step for the file named Parameters, ticked through CheckBox9, which is labelled
			// "Parameters (Global)".
			if (GWDFfilefix.this.mWD_CheckBox9.opEgal(true))
			{
				vbTable.setValeur("Parameters");
				sTable.setValeur("Parameters");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}
			WDAPIFenetre.multitacheRepeint();
			// The last file in the sequence, PTCODES, ticked through CheckBox10; no repaint
			// follows it before the final message.
			if (GWDFfilefix.this.mWD_CheckBox10.opEgal(true))
			{
				vbTable.setValeur("PTCODES");
				sTable.setValeur("PTCODES");
				vbOK.setValeur(WDAPIHF.hReindexe(vbTable, pReindexOption.getInt()));
				if (vbOK.opEgal(false))
					WDAPIDialogue.erreur(new WDChaineU("Hyper File error: ").opPlus(WDAPIHF.hErreurInfo()).getString());
			}

			// Shown on every run, even when no box was ticked or some reindex calls failed.
			WDAPIDialogue.info("Complete");
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
			// Without this click listener, the handler above would not be reached; only the three
			// command buttons and the system close button register one.
			super.activerEcouteurClic();
		}

	}

	/**
	 * The Close button. A click closes the window without running any predefined action, unlike
	 * the system close button.
	 */
	class GWDButton2 extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028686755964454272L);
			super.setChecksum("-80143570");
			super.setNom("Button2");
			super.setType(4);
			super.setBulle("Exit this screen");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(362, 97);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Only closes the window; files already closed by a previous Fix run stay closed.
			WDAPIFenetre.ferme();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Check box labelled "Parameters (Global)"; when ticked, the Fix handler reindexes the file
	 * named Parameters.
	 */
	class GWDCheckBox9 extends WDInterrupteur
	{

		class GWDCheckBox9_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Parameters (Global)");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox9_Option_0 mWD_CheckBox9_Option_0 = new GWDCheckBox9_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox9_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 136, 23);
			super.setQuid(3028686755964519808L);
			super.setChecksum("-80077578");
			super.setNom("CheckBox9");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Continues the right column: 117 + 23 = 140.
			super.setPositionInitiale(143, 140);
			super.setTailleInitiale(136, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * The "All" button, which ticks every one of the ten file check boxes.
	 */
	class GWDBTN_Button1 extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setQuid(3028687941899008691L);
			super.setChecksum("443437429");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("All");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(362, 165);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			// Unlike the Fix and Close buttons, this one draws the focus outline and uses frame
			// style 2.
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Add.gif", 0, 2);
			super.setStyleLibelleRepos(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, this.creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(2, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Only sets values; it starts no reindexing, so the user still has to press Fix.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Sets each of the ten switches to true. There is no matching "none" action, so boxes
			// can only be cleared one at a time.
			GWDFfilefix.this.mWD_CheckBox1.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox2.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox3.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox4.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox5.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox6.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox7.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox8.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox9.setValeur(true);
			GWDFfilefix.this.mWD_CheckBox10.setValeur(true);
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Check box labelled "PT Codes"; when ticked, the Fix handler reindexes the file named
	 * PTCODES.
	 */
	class GWDCheckBox10 extends WDInterrupteur
	{

		class GWDCheckBox10_Option_0 extends WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("PT Codes");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 8421504, 8421504);
				super.setStyleLibelleOption(0, this.creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, this.creerPolice("MS Shell Dlg", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDCheckBox10_Option_0 mWD_CheckBox10_Option_0 = new GWDCheckBox10_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_CheckBox10_Option_0);
			super.positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFfilefix.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 136, 23);
			super.setQuid(3029006070758209283L);
			super.setChecksum("1075097828");
			super.setNom("CheckBox10");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The last box in the right column, 22 units below CheckBox9 (140 + 22 = 162), rather
			// than the usual 23.
			super.setPositionInitiale(143, 162);
			super.setTailleInitiale(136, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, this.creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0, 4, 4);
			super.setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Autogénéré
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Control fields stay null until creerChamps runs. Every handler that reads them, such as the
	 * Fix and All buttons, depends on that having happened first.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;

	public GWDRadTitle mWD_RadTitle;

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	public GWDRadio1 mWD_Radio1;

	public GWDCheckBox1 mWD_CheckBox1;

	public GWDCheckBox2 mWD_CheckBox2;

	public GWDCheckBox3 mWD_CheckBox3;

	public GWDCheckBox4 mWD_CheckBox4;

	public GWDCheckBox5 mWD_CheckBox5;

	public GWDCheckBox6 mWD_CheckBox6;

	public GWDCheckBox7 mWD_CheckBox7;

	public GWDCheckBox8 mWD_CheckBox8;

	public GWDStatic1 mWD_Static1;

	public GWDButton1 mWD_Button1;

	public GWDButton2 mWD_Button2;

	public GWDCheckBox9 mWD_CheckBox9;

	public GWDBTN_Button1 mWD_BTN_Button1;

	public GWDCheckBox10 mWD_CheckBox10;

	/**
	 * Runs the base window initialisation, then overrides the radio group's design-time value.
	 */
	@Override
	public void init()
	{
		super.init();
		// Selects the second mode, so a Fix run with no change by the user uses reindex code 1.
		this.mWD_Radio1.setValeur(2);
	}

	// Autogénéré
	@Override
	public void activerEcoute()
	{
	}

	// Autogénéré
	@Override
	protected void creerChamps()
	{
		// Instantiates every control. Creation order is independent of configuration order;
		// initialiserObjet later configures and registers them one by one.
		this.mWD_SCSystemButtons = new GWDSCSystemButtons();
		this.mWD_RadTitle = new GWDRadTitle();
		this.mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		this.mWD_Radio1 = new GWDRadio1();
		this.mWD_CheckBox1 = new GWDCheckBox1();
		this.mWD_CheckBox2 = new GWDCheckBox2();
		this.mWD_CheckBox3 = new GWDCheckBox3();
		this.mWD_CheckBox4 = new GWDCheckBox4();
		this.mWD_CheckBox5 = new GWDCheckBox5();
		this.mWD_CheckBox6 = new GWDCheckBox6();
		this.mWD_CheckBox7 = new GWDCheckBox7();
		this.mWD_CheckBox8 = new GWDCheckBox8();
		this.mWD_Static1 = new GWDStatic1();
		this.mWD_Button1 = new GWDButton1();
		this.mWD_Button2 = new GWDButton2();
		this.mWD_CheckBox9 = new GWDCheckBox9();
		this.mWD_BTN_Button1 = new GWDBTN_Button1();
		this.mWD_CheckBox10 = new GWDCheckBox10();
	}

	/**
	 * Configures the window, then initialises and registers each control in a fixed order, and
	 * finishes last. Any new control must be both created in creerChamps and initialised and added
	 * here, or it will not appear.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3028686755963274608L);
		super.setChecksum("-76531049");
		super.setNom("filefix");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// The window is 464 by 428... 464 wide and 433 high; with resizing disabled below, the
		// control positions above are absolute.
		super.setTailleInitiale(464, 433);
		super.setTitre("Filefix");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		// Window position mode 2 and frame type 2 apply to the window as a whole; its own minimum
		// and maximum sizes are -1.
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		// Allows the window to be dragged by its background, which matters because the custom
		// close button stands in for title-bar handling.
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		// Window-level listeners are activated before any control is initialised; the method is
		// empty here.
		this.activerEcoute();
		// Each control is fully initialised before being added under the same name its setNom
		// uses, so lookups by name find a finished control.
		this.mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", this.mWD_SCSystemButtons);
		this.mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", this.mWD_RadTitle);
		this.mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", this.mWD_BtnSyst_Restore);
		this.mWD_Radio1.initialiserObjet();
		super.ajouter("Radio1", this.mWD_Radio1);
		this.mWD_CheckBox1.initialiserObjet();
		super.ajouter("CheckBox1", this.mWD_CheckBox1);
		this.mWD_CheckBox2.initialiserObjet();
		super.ajouter("CheckBox2", this.mWD_CheckBox2);
		this.mWD_CheckBox3.initialiserObjet();
		super.ajouter("CheckBox3", this.mWD_CheckBox3);
		this.mWD_CheckBox4.initialiserObjet();
		super.ajouter("CheckBox4", this.mWD_CheckBox4);
		this.mWD_CheckBox5.initialiserObjet();
		super.ajouter("CheckBox5", this.mWD_CheckBox5);
		this.mWD_CheckBox6.initialiserObjet();
		super.ajouter("CheckBox6", this.mWD_CheckBox6);
		this.mWD_CheckBox7.initialiserObjet();
		super.ajouter("CheckBox7", this.mWD_CheckBox7);
		this.mWD_CheckBox8.initialiserObjet();
		super.ajouter("CheckBox8", this.mWD_CheckBox8);
		this.mWD_Static1.initialiserObjet();
		super.ajouter("Static1", this.mWD_Static1);
		this.mWD_Button1.initialiserObjet();
		super.ajouter("Button1", this.mWD_Button1);
		this.mWD_Button2.initialiserObjet();
		super.ajouter("Button2", this.mWD_Button2);
		this.mWD_CheckBox9.initialiserObjet();
		super.ajouter("CheckBox9", this.mWD_CheckBox9);
		this.mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1", this.mWD_BTN_Button1);
		this.mWD_CheckBox10.initialiserObjet();
		super.ajouter("CheckBox10", this.mWD_CheckBox10);
		// Called only after the last control, CheckBox10, has been added, so the window is
		// finalised with all of its controls present.
		super.terminerInitialisation();
	}

}
