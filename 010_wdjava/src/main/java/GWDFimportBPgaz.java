/*
 * Defines a small dialog window that imports a gazetteer text file into the BP_Gazetteer data file
 * and then normalises the stored records. Each control is an inner class. Its initialiserObjet
 * sets the control's look and position, and its clicSurBoutonGauche, where present, holds the
 * click behaviour. creerChamps builds the control objects, and the window's initialiserObjet then
 * initialises and registers them in order. The Import button's handler does all the data work in
 * two passes: it appends one record per CR+LF-terminated line, then walks the file by postcode,
 * trimming text columns and flipping eight flag columns. Both the Import and Close buttons end by
 * closing the window.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Window class whose six public fields hold one instance of each top-level control; they stay null
 * until creerChamps assigns them.
 */
public class GWDFimportBPgaz extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDBTN_Button2 mWD_BTN_Button2;
	public GWDSTC_Static1 mWD_STC_Static1;
	/**
	 * Super-control grouping three title-bar style buttons. Its nested buttons are built by field
	 * initialisers when this object is constructed, but they are configured only when
	 * initialiserSousObjets runs from this control's own initialiserObjet.
	 */
	class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp {
		/**
		 * Close-style button: on click it closes the window and then runs predefined action 1, the
		 * same number it registers through setTypeActionPredefinie.
		 */
		class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
			@Override
			public void initialiserObjet() {
				// Base initialisation goes first so the setters below act on a prepared object;
				// every control in this file keeps the same order: base init, property setters,
				// activerEcoute, then terminerInitialisation last.
				super.initialiserObjet();
				// Binds the control to the enclosing window through the outer-class reference,
				// which is why these control classes are inner classes rather than static ones.
				super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
				super.setQuid(2677304575415844085L);
				super.setChecksum("-1302841752");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				// Tooltip text only; the label is empty and setPresenceLibelle(false) further down
				// leaves the button showing just its image.
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// The three system buttons sit at x 351, 327 and 303, each 24 wide, so together
				// they cover 303 to 375, exactly the 72-unit width given to the enclosing
				// super-control.
				super.setPositionInitiale(351, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				// Tab number -1 together with setNavigable(false) sets these buttons apart from
				// the Import and Close buttons, which are navigable with tab numbers 1 and 2.
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				// Records the predefined action number that clicSurBoutonGauche also executes
				// explicitly; keep the two numbers in step if either one changes.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// Listening is switched on before terminerInitialisation; for this button
				// activerEcoute registers only the click listener, which the click handler below
				// relies on.
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// Base button click handling runs before this button's own action.
				super.clicSurBoutonGauche();
				// The window is closed first, then the predefined action 1 matching
				// setTypeActionPredefinie(1) is executed.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1, null);
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}
		/**
		 * Created when the super-control object is constructed, so it already exists when
		 * initialiserSousObjets configures it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
		/**
		 * Second system button, laid out like the close button one slot to the left; its click
		 * only runs predefined action 35 and does not call ferme.
		 */
		class GWDBTN_SYST_MAXIMIZE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
				super.setQuid(2677304575415909621L);
				super.setChecksum("-1302776216");
				super.setNom("BTN_SYST_MAXIMIZE");
				super.setType(4);
				super.setBulle("Increase");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(327, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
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
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// Uses the same number 35 that initialiserObjet registered with
				// setTypeActionPredefinie.
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(35, null);
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}
		/**
		 * Built with the super-control, like the other two system buttons.
		 */
		public GWDBTN_SYST_MAXIMIZE mWD_BTN_SYST_MAXIMIZE = new GWDBTN_SYST_MAXIMIZE();
		/**
		 * Third system button, leftmost at x 303; its click runs predefined action 7 only.
		 */
		class GWDBTN_SYST_MINIMIZE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
				super.setQuid(2677304575415975157L);
				super.setChecksum("-1302710680");
				super.setNom("BTN_SYST_MINIMIZE");
				super.setType(4);
				super.setBulle("Minimize");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(303, 3);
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
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// Uses the same number 7 that initialiserObjet registered with
				// setTypeActionPredefinie.
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(7, null);
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_SYST_MINIMIZE mWD_BTN_SYST_MINIMIZE = new GWDBTN_SYST_MINIMIZE();
		/**
		 * Configures each nested button and registers it with the super-control. Each button is
		 * initialised before ajouter so that it is added fully set up. The names passed are the
		 * same strings each button gives to setNom.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
			mWD_BTN_SYST_MAXIMIZE.initialiserObjet();
			super.ajouter("BTN_SYST_MAXIMIZE",mWD_BTN_SYST_MAXIMIZE);
			mWD_BTN_SYST_MINIMIZE.initialiserObjet();
			super.ajouter("BTN_SYST_MINIMIZE",mWD_BTN_SYST_MINIMIZE);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
			super.setQuid(2677304575415778549L);
			super.setChecksum("-1302890872");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			// Tab number 3 places the super-control after the Import (1) and Close (2) buttons.
			super.setNumTab(3);
			super.setEtatInitial(0);
			// Same origin as the minimise button and a width of 72, the sum of the three 24-wide
			// buttons; setTailleUtile below repeats the 72 by 24 size.
			super.setPositionInitiale(303, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Sub-objects are initialised after this control's own properties and listeners and
			// before terminerInitialisation, so the children are in place when its initialisation
			// completes.
			initialiserSousObjets();
			terminerInitialisation();
		}
		/**
		 * The container registers no listeners of its own; clicks are handled by the nested
		 * buttons.
		 */
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Title label showing the window heading; it has no behaviour beyond its initial layout.
	 */
	class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
			super.setQuid(2677304575416106245L);
			super.setChecksum("-1302580048");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Same text as the window title set in the window's initialiserObjet.
			super.setLibelle("Import BP gazetteer");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(82, 6);
			super.setTailleInitiale(292, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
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
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13d, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Image control with no click handler. Its initial position of 447, -18 lies right of and
	 * above the 383-by-171 window area set in the window's initialiserObjet.
	 */
	class GWDBtnSyst_Restore extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
			super.setQuid(2677304575416368404L);
			super.setChecksum("-1302315609");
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
			// For this image control the initial value is the image file it displays.
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Import button. All the import work runs synchronously inside its click handler, so the
	 * handler does not return until the whole file has been read, written and post-processed.
	 */
	class GWDBTN_Button1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
			super.setQuid(3003539646818993186L);
			super.setChecksum("1596031655");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Import");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Import sits at 293, 58 and Close at 293, 88; with a height of 24 that leaves a
			// 6-unit gap between them.
			super.setPositionInitiale(293, 58);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			// Tab number 1 makes Import the first navigable control in the window.
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11d, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11d, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11d, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * First pass: loads the chosen file as text, creates and opens BP_Gazetteer, and cuts the
		 * text at each CR+LF. The pipes in each line become line breaks so that CSVVersTableau
		 * fills one array element per field. Elements 1 to 19 are copied into the matching columns
		 * and the record is appended. All files are then closed. Second pass: reopens BP_Gazetteer
		 * and reads it in postcode order. It trims postal town, postcode and county, flips eight
		 * flag columns and writes each record back. The window is closed whether or not a file was
		 * chosen.
		 */
		@Override
		public void clicSurBoutonGauche() {
			// Base click handling runs before the file selector opens.
			super.clicSurBoutonGauche();
			// Ouverture de la fenêtre de choix d'un fichier
			WDObjet pWD_fileSpec = new WDChaineU();
			// The filter limits the choice to *.DAT files, and the chosen path is stored with
			// surrounding spaces removed. An empty result makes the later test skip all file work
			// and fall straight through to closing the window.
			pWD_fileSpec.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIFichier.fSelecteur("", "", "Select File", "BP Gazetteer file\t*.DAT", "", 2)));
			// Déclaration locale
			WDObjet pWD_Fields = new WDTableauSimple( 1, new int[] {19}, 0, 16 );
			// Scratch value reused by both passes. In the first pass it holds one line with pipes
			// turned into CR+LF for CSVVersTableau. In the second it holds each column value being
			// trimmed or tested. There, a flag equal to "0" becomes "1", and any other value,
			// empty included, becomes "0".
			WDObjet pWD_temp = new WDChaineU();
			WDVarNonAllouee pWD_FileName = WDVarNonAllouee.ref;
			// Holds the current line cut out of the file text. Its fields are read in the order
			// hubletter, postaltown, county, postcode, zone, 9am, 1030am, am, nextday, 48hour,
			// primarysort, secondarysort, lnt, lct, homeam, homepm, homeevening, locality and
			// pc_version, matching array elements 1 to 19.
			WDObjet pWD_sSortie = new WDChaineU();
			// 1-based start of the next line to cut. After each line it moves to the CR+LF
			// position plus 2, past both characters. Example: with 'abc|def' followed by CR+LF,
			// the CR is at 8, so the next line starts at 10.
			WDObjet pWD_iDébut = new WDEntier();
			// Position of the next CR+LF searched from iDébut. Starting at 1 lets the while loop
			// run at least once, and the loop ends when the search gives no positive position. A
			// final line with no CR+LF after it therefore never reaches the append step.
			WDObjet pWD_iPosSCrlf = new WDEntier();
			WDObjet pWD_sVide = new WDChaineU();
			// Whole content of the chosen file, loaded once by fChargeTexte and searched
			// repeatedly, so the complete file is held in memory for the entire first pass.
			WDObjet pWD_sFichier = new WDChaineU();
			// Length handed to Milieu, computed as (iPosSCrlf - iDébut) - 1. With iDébut 1 and
			// CR+LF at 9 it is 7, so Milieu takes characters 1 to 7 and the character at 8 is not
			// part of sSortie.
			WDObjet pWD_iLongueur = new WDEntier();

			// Instructions
			// sSortie = ""
			pWD_sSortie.setValeur("");
			// iDébut = 1
			pWD_iDébut.setValeur(1);
			// iPosSCrlf = 1
			pWD_iPosSCrlf.setValeur(1);
			// sVide = ""
			pWD_sVide.setValeur("");
			// iLongueur = 0
			pWD_iLongueur.setValeur(0);
			// SI SupprimeEspace(selecteur) <> "" ALORS
			if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(pWD_fileSpec).opDiff(""))
			{ 
				// sFichier = fChargeTexte(selecteur)
				pWD_sFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fChargeTexte(pWD_fileSpec.getString()));
				// hCréation("BP_Gazetteer")
				fr.pcsoft.wdjava.api.WDAPIHF.hCreation(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
				// hOuvre("BP_Gazetteer")
				fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
				// TANTQUE iPosSCrlf > 0
				while (pWD_iPosSCrlf.opSup(0)) 
				{
					// iPosSCrlf = Position(sFichier, CR+LF, iDébut)
					pWD_iPosSCrlf.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(pWD_sFichier, (new WDChaineU("\r\n")), pWD_iDébut.getInt()));
					// SI iPosSCrlf > 0 ALORS
					if ( (pWD_iPosSCrlf.opSup(0) == true) )
					{ 
						// iLongueur = (iPosSCrlf - iDébut) - 1
						pWD_iLongueur.setValeur((pWD_iPosSCrlf.opMoins(pWD_iDébut)).opMoins(1));
						// sSortie = Milieu(sFichier, iDébut, iLongueur)
						pWD_sSortie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(pWD_sFichier, pWD_iDébut.getInt(), pWD_iLongueur.getInt()));
						// temp = Remplace(sSortie, "|", CR+LF)
						pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(pWD_sSortie, (new WDChaineU("|")), (new WDChaineU("\r\n"))));
						// Fields = CSVVersTableau(temp)
						fr.pcsoft.wdjava.api.WDAPITableau.csvVersTableau(pWD_temp, pWD_Fields);
						// BP_Gazetteer.hubletter = Tab[1]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_hubletter").setValeur(pWD_Fields.get(1));
						// BP_Gazetteer.postaltown = Tab[2]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown").setValeur(pWD_Fields.get(2));
						// BP_Gazetteer.county = Tab[3]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county").setValeur(pWD_Fields.get(3));
						// BP_Gazetteer.postcode = Tab[4]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postcode").setValeur(pWD_Fields.get(4));
						// BP_Gazetteer.zone = Tab[5]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_zone").setValeur(pWD_Fields.get(5));
						// BP_Gazetteer."9am" = Tab[6]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").setValeur(pWD_Fields.get(6));
						// BP_Gazetteer."1030am" = Tab[7]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").setValeur(pWD_Fields.get(7));
						// BP_Gazetteer.am = Tab[8]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").setValeur(pWD_Fields.get(8));
						// BP_Gazetteer.nextday = Tab[9]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").setValeur(pWD_Fields.get(9));
						// BP_Gazetteer."48hour" = Tab[10]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").setValeur(pWD_Fields.get(10));
						// BP_Gazetteer.primarysort = Tab[11]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_primarysort").setValeur(pWD_Fields.get(11));
						// BP_Gazetteer.secondarysort = Tab[12]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_secondarysort").setValeur(pWD_Fields.get(12));
						// BP_Gazetteer.lnt = Tab[13]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_lnt").setValeur(pWD_Fields.get(13));
						// BP_Gazetteer.lct = Tab[14]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_lct").setValeur(pWD_Fields.get(14));
						// BP_Gazetteer.homeam = Tab[15]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeam").setValeur(pWD_Fields.get(15));
						// BP_Gazetteer.homepm = Tab[16]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homepm").setValeur(pWD_Fields.get(16));
						// BP_Gazetteer.homeevening = Tab[17]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeevening").setValeur(pWD_Fields.get(17));
						// BP_Gazetteer.locality = Tab[18]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_locality").setValeur(pWD_Fields.get(18));
						// BP_Gazetteer.pc_version = Tab[19]
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_pc_version").setValeur(pWD_Fields.get(19));
						// hAjoute("BP_Gazetteer")
						fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						// iDébut = iPosSCrlf + 2
						pWD_iDébut.setValeur(pWD_iPosSCrlf.opPlus(2));
						// Message(iDébut)
						fr.pcsoft.wdjava.api.WDAPIDivers.message(pWD_iDébut.getString());
					} 
				} 
				// Message("")
				fr.pcsoft.wdjava.api.WDAPIDivers.message("");
				// hFerme("BP_Gazetteer")
				fr.pcsoft.wdjava.api.WDAPIHF.hFerme(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
				// hFerme("*")
				fr.pcsoft.wdjava.api.WDAPIHF.hFerme( (new WDChaineU("*")));
				// Index sur Postcode
				// hOuvre("BP_Gazetteer")
				fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
				// hLitPremier("BP_Gazetteer", BP_Gazetteer.postcode)
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"));
				// TANTQUE NON hEnDehors("BP_Gazetteer")
				while (!fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")).getBoolean()) 
				{
					// Corrige, enlève espaces de debut et de fin
					// temp = SansEspace(BP_Gazetteer.postaltown)
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown")));
					// BP_Gazetteer.postaltown = temp
					fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown").setValeur(pWD_temp);
					// temp = SansEspace(BP_Gazetteer.postcode)
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postcode")));
					// Message(temp)
					fr.pcsoft.wdjava.api.WDAPIDivers.message(pWD_temp.getString());
					// BP_Gazetteer.postcode = temp
					fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postcode").setValeur(pWD_temp);
					// temp = SansEspace(BP_Gazetteer.county)
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county")));
					// BP_Gazetteer.county = temp
					fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county").setValeur(pWD_temp);
					// temp = BP_Gazetteer."1030am"
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer."1030am" = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").setValeur("1");
					}
					else
					{
						// BP_Gazetteer."1030am" = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").setValeur("0");
					} 
					// temp = BP_Gazetteer."9am"
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer."9am" = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").setValeur("1");
					}
					else
					{
						// BP_Gazetteer."9am" = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").setValeur("0");
					} 
					// temp = BP_Gazetteer.am
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer.am = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").setValeur("1");
					}
					else
					{
						// BP_Gazetteer.am = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").setValeur("0");
					} 
					// temp = BP_Gazetteer.nextday
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer.nextday = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").setValeur("1");
					}
					else
					{
						// BP_Gazetteer.nextday = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").setValeur("0");
					} 
					// temp = BP_Gazetteer."48hour"
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer."48hour" = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").setValeur("1");
					}
					else
					{
						// BP_Gazetteer."48hour" = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").setValeur("0");
					} 
					// temp = BP_Gazetteer.homeam
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeam"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer.homeam = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeam").setValeur("1");
					}
					else
					{
						// BP_Gazetteer.homeam = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeam").setValeur("0");
					} 
					// temp = BP_Gazetteer.homepm
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homepm"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer.homepm = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homepm").setValeur("1");
					}
					else
					{
						// BP_Gazetteer.homepm = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homepm").setValeur("0");
					} 
					// temp = BP_Gazetteer.homeevening
					pWD_temp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeevening"));
					// SI temp="0" ALORS
					if ( (pWD_temp.opEgal("0") == true) )
					{ 
						// BP_Gazetteer.homeevening = "1"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeevening").setValeur("1");
					}
					else
					{
						// BP_Gazetteer.homeevening = "0"
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_homeevening").setValeur("0");
					} 
					// hModifie()
					fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), 0l);
					// hLitSuivant("BP_Gazetteer")
					fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
				} 
				// hFerme("BP_Gazetteer")
				fr.pcsoft.wdjava.api.WDAPIHF.hFerme(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
			} 
			// Ferme
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}

		/**
		 * Registers the click listener that the import handler above depends on to be reached.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}
	/**
	 * Close button: its click only closes the window, with no data work.
	 */
	class GWDBTN_Button2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
			super.setQuid(3003539689768873253L);
			super.setChecksum("1596238772");
			super.setNom("BTN_Button2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(293, 88);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			// Tab number 2 puts Close right after Import in keyboard order.
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11d, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11d, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11d, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}
	/**
	 * Static description label placed left of the two buttons; layout only.
	 */
	class GWDSTC_Static1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFimportBPgaz.this.getWDFenetreThis());
			super.setQuid(3003540398550052812L);
			super.setChecksum("1707814200");
			super.setNom("STC_Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("This will import the Business Post postal gazetteer into the program.");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 62);
			super.setTailleInitiale(261, 68);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11d, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * The window itself registers no listeners; all event handling sits on its controls.
	 */
	@Override
	public void activerEcoute() {
	}
	/**
	 * These fields have to be assigned before the window's initialiserObjet runs, since that
	 * method calls initialiserObjet on each of them and a null one would throw.
	 */
	@Override
	protected void creerChamps() {
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_BTN_Button1 = new GWDBTN_Button1();
		mWD_BTN_Button2 = new GWDBTN_Button2();
		mWD_STC_Static1 = new GWDSTC_Static1();
	}
	/**
	 * Sets the window's own properties, then initialises each control and registers it by name
	 * with ajouter. The registration order follows the altitude values 1 to 6 that the controls
	 * give themselves.
	 */
	@Override
	public void initialiserObjet() {
		super.setQuid(3003539612457936579L);
		super.setChecksum("1596804593");
		super.setNom("importBPgaz");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// The controls fit inside this width of 383: the title label at 82 plus 292 ends at 374,
		// the buttons at 293 plus 80 end at 373, and the system buttons end at 375.
		super.setTailleInitiale(383, 171);
		super.setTitre("Import BP gazetteer");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		// The Import handler's Message calls show their text in this message bar: the next line's
		// start offset during the first pass, an empty message between passes, then each trimmed
		// postcode during the second pass.
		super.setBarreDeMessage(true);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		// Fixed-size window that can still be moved by dragging its background.
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] {1,4,1,4,0,4,1,4,1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setMargeZoneCliente(56, 23, 5, 5);
		// Window listeners are activated before the controls are initialised, and
		// terminerInitialisation runs only after all six controls have been added.
		activerEcoute();
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1",mWD_BTN_Button1);
		mWD_BTN_Button2.initialiserObjet();
		super.ajouter("BTN_Button2",mWD_BTN_Button2);
		mWD_STC_Static1.initialiserObjet();
		super.ajouter("STC_Static1",mWD_STC_Static1);
		terminerInitialisation();
	}
}
