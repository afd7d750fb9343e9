/*
 * A utility window that makes sure the application's data files exist, seeds each settings or
 * counter file with a default first record, and then closes itself. Control flow: creerChamps
 * builds the control objects, initialiserObjet configures the window and then each control in
 * turn, and activerEcoute registers a focus listener so that priseDeFocus runs once the window
 * gains focus. priseDeFocus reads two directories from the shared GWDPBP4JAVA globals:
 * vWD_datadirectory for the shared files and vWD_startdirectory for the per-machine files. The
 * only control that handles an event is the close button nested inside the SCSystemButtons
 * super-control.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFcreatefiles extends WDFenetre
{
	/**
	 * Super-control holding the close button. Its initialiserObjet configures the group first and
	 * then calls initialiserSousObjets, so the child button is set up inside the parent's
	 * initialisation, before the parent's terminerInitialisation.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			/**
			 * Settings are applied to the base control and then finalised by
			 * terminerInitialisation. activerEcoute runs just before that call, so the click
			 * listener is in place when initialisation finishes.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFcreatefiles.this.getWDFenetreThis());
				super.setQuid(3027256207063439748L);
				super.setChecksum("1545591327");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(252, 3);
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
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11D, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11D, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11D, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Runs the base click handling and then closes the current window. After that it runs
			 * predefined action 0x1 with no argument, which matches the predefined-action type
			 * this button is given in initialiserObjet.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(0x1, null);
			}

			/**
			 * Of all the controls in this window, only this button registers a listener. The
			 * activerEcoute methods of the other controls are empty, so those controls react to no
			 * events.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * This field is created together with the super-control instance itself. The window-level
		 * fields, by contrast, stay null until creerChamps runs.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * The child has to be fully initialised before ajouter registers it under the name
		 * "BTN_SYST_CLOSE". That name is the key under which the super-control holds the child.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		/**
		 * The order here is configuration, then the empty activerEcoute, then child creation
		 * through initialiserSousObjets, then terminerInitialisation. If initialiserSousObjets
		 * were skipped, the super-control would contain no close button.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFcreatefiles.this.getWDFenetreThis());
			super.setQuid(3027256207063374212L);
			super.setChecksum("1545542207");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(0x1);
			super.setEtatInitial(0);
			super.setPositionInitiale(204, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0x4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * This field is assigned in creerChamps, not at its declaration. initialiserObjet dereferences
	 * it directly, so creerChamps must run before initialiserObjet or that call throws a
	 * NullPointerException.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;

	/**
	 * A display-only label with the text "Window Title". Its activerEcoute is empty, so it handles
	 * no events.
	 */
	class GWDRadTitle extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFcreatefiles.this.getWDFenetreThis());
			super.setQuid(3027256207063505284L);
			super.setChecksum("1545656407");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Window Title");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(82, 6);
			super.setTailleInitiale(0, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0x8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13D, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDRadTitle mWD_RadTitle;

	/**
	 * An image control whose initial value is the path of a restore-button image. It is given a
	 * negative initial position, and because its activerEcoute is empty, any click on it is not
	 * handled here.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFcreatefiles.this.getWDFenetreThis());
			super.setQuid(3027256207063570820L);
			super.setChecksum("1545724223");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-293, -18);
			super.setTailleInitiale(13, 12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0x4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11D, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * A display-only label that shows "Create Files" as the visible heading of the window. It sits
	 * at altitude 4, just above the restore image, which is at altitude 3.
	 */
	class GWDRadTitle1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFcreatefiles.this.getWDFenetreThis());
			super.setQuid(3027256207063701892L);
			super.setChecksum("1545853015");
			super.setNom("RadTitle1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Create Files");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(59, 6);
			super.setTailleInitiale(117, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0x4, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13D, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDRadTitle1 mWD_RadTitle1;

	/**
	 * A static text explaining to the user what the window does. Like the labels above, it
	 * registers no listener.
	 */
	class GWDSTC_Static1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFcreatefiles.this.getWDFenetreThis());
			super.setQuid(3027256207063767428L);
			super.setChecksum("1545918551");
			super.setNom("STC_Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Create new data files if they do not exist");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 63);
			super.setTailleInitiale(260, 93);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11D, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDSTC_Static1 mWD_STC_Static1;

	// Creates any missing data files, seeds default first records, then closes the window
	public void priseDeFocus()
	{
		// The base focus handling runs first, and the file work below follows on every call of
		// this handler.
		super.priseDeFocus();
		// Closes every open data file, so that the directory changes made below apply when the
		// files are opened again.
		WDAPIHF.hFerme(new WDChaineU("*"));
		// Redirects files that are located in the current directory "." to the shared data
		// directory. The eight files checked next are therefore created or opened there.
		WDAPIHF.hSubstRep(".", GWDPBP4JAVA.vWD_datadirectory.getString());
		// hCreationSiInexistant creates the file if it is missing and returns false on failure. A
		// failure only shows an info box with the text from hErreurInfo and does not stop the
		// sequence: if "accounts" fails, "alternativedeliveryaddresses" is still attempted. The
		// file name shown in each message is written by hand and does not always match the logical
		// name, for example "bp_gazetteer" is reported as "Gazetteer".
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Accounts", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Alternativedeliveryaddresses", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Gazetteer", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Services", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Global Parameters", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : PT CODES", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Next Number", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Consignments", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		// Each of the next five files is moved to the start directory with hChangeRep just before
		// it is created. If that call came after the creation, the file would be created in the
		// data directory set earlier.
		WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), GWDPBP4JAVA.vWD_startdirectory.getString());
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Local Parameters", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("tempimport"), GWDPBP4JAVA.vWD_startdirectory.getString());
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("tempimport")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Tempimport", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("tempimport1"), GWDPBP4JAVA.vWD_startdirectory.getString());
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("tempimport1")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Tempimport 1", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("tempimport2"), GWDPBP4JAVA.vWD_startdirectory.getString());
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("tempimport2")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Tempimport 2", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("trans"), GWDPBP4JAVA.vWD_startdirectory.getString());
		if (!(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("trans")).getBoolean()))
		{
			WDAPIDialogue.info("Impossible to create or initialize File : Trans", new String[]{WDAPIHF.hErreurInfo().getString()});
		}
		// Opens "parameters" and tries to read record number 1. hEnDehors is true when no record
		// was read, which means the file has no first record yet.
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
		if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
		{
			// Seeds the defaults: a placeholder name and four flags set to true, added as a new
			// record by hAjoute. Example: on a freshly created file the read finds nothing, so one
			// record is added. On the next run record 1 exists and nothing is added, which keeps
			// the file at a single settings record.
			WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name").setValeur("Please enter your name");
			WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("allowemail").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("allowftp").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("use_pt").setValeur(true);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		}
		// Each file is closed before the next one is opened, so at most one of these three files
		// is open at any time during seeding.
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
		if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
		{
			// Only the timeout field is set, to 30, using the same check on record 1 as for
			// "parameters". This file was redirected to the start directory above, so the default
			// is written there.
			WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout").setValeur(30);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
		}
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"), 1L);
		if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean())
		{
			// The counter field starts at 1 when the file has no first record. An existing counter
			// is never reset, because hLit then finds record 1 and the block is skipped.
			WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").setValeur(0x1);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
		}
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
		// Closes the window once all files have been checked and seeded, so it stays on screen
		// only while this work runs.
		WDAPIFenetre.ferme();
	}

	/**
	 * Registers the focus listener that makes priseDeFocus run. initialiserObjet calls this method
	 * after the window properties are set and before any control is initialised.
	 */
	public void activerEcoute()
	{
		super.activerEcouteurFocus();
	}

	/**
	 * Only instantiates the controls without configuring them. It must run before
	 * initialiserObjet, which calls initialiserObjet on each of these fields.
	 */
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_RadTitle1 = new GWDRadTitle1();
		mWD_STC_Static1 = new GWDSTC_Static1();
	}

	/**
	 * Sets the window properties first. It then initialises each control and registers it with
	 * ajouter under its name, in the order the controls were created, and calls
	 * terminerInitialisation last.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3027256207063243140L);
		super.setChecksum("1547656904");
		super.setNom("createfiles");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(284, 198);
		super.setTitre("Window Title");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute();
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		mWD_RadTitle1.initialiserObjet();
		super.ajouter("RadTitle1", mWD_RadTitle1);
		mWD_STC_Static1.initialiserObjet();
		super.ajouter("STC_Static1", mWD_STC_Static1);
		super.terminerInitialisation();
	}
}
