/*
 * Creates or amends one record of the accounts data file through a window with one entry field
 * bound to each account item. declarerGlobale stores the opening mode (default "Creation") and a
 * modified flag as window globals. init then runs fWD_initializing, which empties or keeps the
 * record buffer and copies it into the controls. BTN_OK copies the controls back, adds or modifies
 * the record according to the mode, and closes the window returning the flag; BTN_Cancel and the
 * system close button leave without writing. Two helper buttons fill fields from elsewhere: one
 * reads a project global set by a service-picking window, the other looks the postcode up in the
 * bp_gazetteer file.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Each control is an inner class whose initialiserObjet sets its fixed properties and ends with
 * terminerInitialisation. The window holds one field per control, constructs them in creerChamps,
 * and initialises and registers them by name in its own initialiserObjet. A new control therefore
 * needs an inner class, a field, a construction line and an init-and-add pair, or it will never
 * appear.
 */
public class GWDFWIN_Form_Accounts extends WDFenetre {
	/**
	 * Opening mode taken from the first window parameter. The shown code compares it only with
	 * "Creation" and "Modif", so any other value skips both the buffer clearing and the file
	 * writes. It holds the unallocated placeholder until declarerGlobale replaces it.
	 */
	public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;
	/**
	 * Result passed back each time the window closes. declarerGlobale starts it at false, and only
	 * BTN_OK sets it true, after hAjoute or hModifie reports no error, so a caller can tell from
	 * it whether the accounts file was written.
	 */
	public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;

	public GWDFWIN_Form_Accounts() {
		super();
	}

	/**
	 * Runs the base initialisation, then the loading procedure, and only then sets Account_Number
	 * to state 1 when the mode is "Modif". That is the same initial state value Preferred_service
	 * is declared with. In "Creation" mode the account number keeps the state 0 from its own
	 * declaration.
	 */
	@Override
	public void init() {
		super.init();
		this.fWD_initializing();
		// Evaluated after fWD_initializing, which in "Modif" mode on an empty file has already
		// shown its message and called ferme.
		if (this.vWD_OpeningMode.opEgal("Modif")) {
			this.mWD_Account_Number.setEtat(1);
		}

	}

	/**
	 * Copies the bound file's record buffer into the controls linked to file items by
	 * setLiaisonFichier. Like every local procedure here it is bracketed by initExecProcLocale and
	 * finExecProcLocale, and the finally block makes the closing call run even when the copy
	 * throws.
	 */
	public void fWD_rADDisplay() {
		this.initExecProcLocale("RADDisplay");
		try {
			WDAPIFenetre.fichierVersEcran();
			return;
		} finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Resets the window's controls through raz. fWD_initializing calls it only in "Creation" mode,
	 * right after hRaz empties the record buffer, so the controls and the buffer start empty
	 * together.
	 */
	public void fWD_rADClear() {
		this.initExecProcLocale("RADClear");
		try {
			WDAPIDivers.raz();
			return;
		} finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Copies control values into the record buffer of their linked items and returns a boolean
	 * true once the copy returns. Nothing reaches the disk here; BTN_OK does that afterwards with
	 * hAjoute or hModifie.
	 */
	public WDObjet fWD_rADSave() {
		this.initExecProcLocale("RADSave");
		try {
			WDAPIFenetre.ecranVersFichier();
			return new WDBooleen(true);
		} finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Prepares the record buffer for the mode before the window is shown. In "Modif" mode with an
	 * empty accounts file it informs the user and asks to close the window. In "Creation" mode it
	 * empties the buffer and the controls. Its last step copies the buffer into the controls, so
	 * in "Modif" mode the form shows whichever record the buffer holds on entry.
	 */
	public void fWD_initializing() {
		this.initExecProcLocale("Initializing");
		try {
			// The single & is Java's non-short-circuit AND, so hNbEnr counts the accounts records
			// even when the mode is not "Modif". The message only appears when the mode is "Modif"
			// and the count equals 0.
			if (this.vWD_OpeningMode.opEgal("Modif")
					& WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("accounts")).opEgal(0)) {
				// The window is closed with vWD_gbModifiedWindow still false, so the caller learns
				// that nothing was written.
				WDAPIDialogue.info("No record found in file.");
				WDAPIFenetre.ferme(new WDChaineU(""), this.vWD_gbModifiedWindow);
			}
			if (this.vWD_OpeningMode.opEgal("Creation")) {
				// Emptying the buffer first keeps values from an earlier read out of the controls;
				// fWD_rADClear and fWD_rADDisplay then show the blank record.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				this.fWD_rADClear();
			}
			// Runs whatever the mode; in "Creation" mode it displays the emptied buffer.
			this.fWD_rADDisplay();
			return;
		} finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Shows a duplicate warning and returns the fixed negative value written below as an 8-byte
	 * integer. It uses the same local-procedure bracket as the other procedures, so
	 * finExecProcLocale still runs after the return.
	 */
	public WDObjet fWD_duplo() {
		this.initExecProcLocale("duplo");
		try {
			WDAPIDialogue.info("That would cause a duplicate");
			return new WDEntier8(-2147483647l);
		} finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Receives the window's parameters. A null array and an empty array both count as zero
	 * parameters, so opening without arguments gives mode "Creation". Example: one argument
	 * "Modif" makes vWD_OpeningMode that argument object, and any second or later argument is
	 * ignored. Both values are registered with ajouterVariableGlobale under their names,
	 * "OpeningMode" and "gbModifiedWindow".
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_vWD_OpeningMode) {
		super.declarerGlobale(p_vWD_OpeningMode);
		int nbParam = 0;
		if (p_vWD_OpeningMode != null) {
			nbParam = p_vWD_OpeningMode.length;
		}
		if (0 < nbParam) {
			// The argument object itself is kept by reference; the shown code makes no copy of it.
			this.vWD_OpeningMode = p_vWD_OpeningMode[0];
		} else {
			this.vWD_OpeningMode = new WDChaineU("Creation");
		}
		super.ajouterVariableGlobale("OpeningMode", this.vWD_OpeningMode);
		// A new boolean set to false on each call, so each opening starts with the window counted
		// as unmodified.
		this.vWD_gbModifiedWindow = new WDBooleen();
		this.vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow", this.vWD_gbModifiedWindow);
	}
	// Redéclaration des champs
	public WDGroupe mWD_GP_MODIF;
	/**
	 * Groups are created in creerChamps and registered in initialiserObjet. GP_CONTROL is given to
	 * every entry field and to the flag switch, and GP_MODIF to the OK and Cancel buttons.
	 */
	public WDGroupe mWD_GP_BROWSE;
	public WDGroupe mWD_GP_CONTROL;
	public WDGroupe mWD_GP_LINK;
	/**
	 * One field per control, in the order creerChamps constructs them and initialiserObjet
	 * registers them. They stay null until creerChamps runs, so inner-class code that reads them,
	 * such as setGroupe calls and click handlers, depends on that call having happened first.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDAccount_Number mWD_Account_Number;
	public GWDAccount_Name mWD_Account_Name;
	public GWDAccount_Address_1 mWD_Account_Address_1;
	public GWDAccount_Address_2 mWD_Account_Address_2;
	public GWDAccount_Address_3 mWD_Account_Address_3;
	public GWDAccount_Address_4 mWD_Account_Address_4;
	public GWDAccount_County mWD_Account_County;
	public GWDAccount_Postcode mWD_Account_Postcode;
	public GWDAccount_Phone mWD_Account_Phone;
	public GWDAccount_Fax mWD_Account_Fax;
	public GWDAccount_Email mWD_Account_Email;
	public GWDAccount_last_used mWD_Account_last_used;
	public GWDAccount_Contact mWD_Account_Contact;
	public GWDPreferred_service mWD_Preferred_service;
	public GWDAccount_FLAG mWD_Account_FLAG;
	public GWDAccount_Coll_Instr1 mWD_Account_Coll_Instr1;
	public GWDAccount_Coll_Instr2 mWD_Account_Coll_Instr2;
	public GWDAccount_Del_Instr1 mWD_Account_Del_Instr1;
	public GWDAccount_Del_Instr2 mWD_Account_Del_Instr2;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDBTN_Button6 mWD_BTN_Button6;

	/**
	 * Supercontrol holding one close button. Its initialiserObjet sets its own frame and
	 * anchoring, then calls initialiserSousObjets, so the child is initialised and registered
	 * under "BTN_SYST_CLOSE" inside this supercontrol rather than directly in the window.
	 */
	class GWDSCSystemButtons extends WDSuperChamp {
		public GWDSCSystemButtons() {
		}

		// Redéclaration des champs
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		// Fin des redéclarations

		@Override
		@SuppressWarnings("all")
		public void initialiserSousObjets() {
			// The base call comes first, and the child is initialised before it is added, the same
			// init-then-add order the window uses for its own controls.
			super.initialiserSousObjets();
			this.mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", this.mWD_BTN_SYST_CLOSE);
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Each control links back to the window through getWDFenetreThis. Because these are
			// inner classes, that window is reached with the qualified GWDFWIN_Form_Accounts.this.
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setQuid(3003889266141657825l);
			super.setChecksum("1990965120");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote(
					"This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(22);
			super.setEtatInitial(0);
			// Placed at x 605 with width 72, so it ends at x 677 inside the 685-pixel window. The
			// close button inside it sits at x 653 with width 24, and also ends at 677.
			super.setPositionInitiale(605, 3);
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
			// activerEcoute is empty for the supercontrol, so clicks are handled only by the child
			// button's own listener.
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

		/**
		 * Image-only close button with no visible label. It is not navigable and has tab number
		 * -1, unlike the numbered entry fields, so it takes no part in the form's tab sequence.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton {
			public GWDBTN_SYST_CLOSE() {
			}

			@Override
			@SuppressWarnings("all")
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
				super.setQuid(3003889266141723361l);
				super.setChecksum("1991014240");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(653, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				// Tab number -1 keeps this button out of the sequence that runs 1 to 23 across the
				// other controls.
				super.setNumTab(-1);
				super.setLettreAppel(0x40000000);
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
				this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Closes the window without a return value, then runs predefined action 1, the same
			 * action type set by setTypeActionPredefinie above. Unlike BTN_Cancel, it does not
			 * hand vWD_gbModifiedWindow back to the caller.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			/**
			 * Registering the click listener is what lets clicSurBoutonGauche run. Controls whose
			 * activerEcoute is empty have no click handling.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

		}
	}

	/**
	 * Static label showing "Create/Amend Accounts", the same text the window uses as its title. It
	 * has no handlers and spans 549 by 51 pixels from (59, 8) across the top of the form.
	 */
	class GWDRadTitle extends WDLibelle {
		public GWDRadTitle() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setQuid(3003889266141919969l);
			super.setChecksum("1991210392");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Create/Amend Accounts");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(59, 8);
			super.setTailleInitiale(549, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0x8000);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1,
					creerPolice("Trebuchet MS", -13.0, 0),
					3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Image control whose initial value is an image file rather than text. It has no handlers,
	 * being given an empty activerEcoute.
	 */
	class GWDBtnSyst_Restore extends WDChampImage {
		public GWDBtnSyst_Restore() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setQuid(3003889266142051041l);
			super.setChecksum("1991343744");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// With y -18 and height 12, the whole control lies above y 0; its bottom edge is at
			// -6.
			super.setPositionInitiale(704, -18);
			super.setTailleInitiale(13, 12);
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
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					-1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Entry field bound to accounts.account_number and first in tab order. init sets it to state 1
	 * in "Modif" mode, which makes it the only field whose state depends on the opening mode. The
	 * 129-pixel label plus the 94-pixel input give its declared width of 223.
	 */
	class GWDAccount_Number extends WDChampSaisieSimple {
		public GWDAccount_Number() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			// The input box starts right where the label rectangle ends (x 129), the split shared
			// by every entry field in the form.
			super.setRectCompPrincipal(129, 2, 94, 20);
			super.setQuid(3003889266145852145l);
			super.setChecksum("1995142112");
			super.setNom("Account_Number");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Accref");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(15);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(223, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			// This link is what fichierVersEcran and ecranVersFichier use to move the value
			// between the record buffer and the field. The file and item names here must match
			// those in the data file, or load and save skip this field.
			super.setLiaisonFichier("accounts", "account_number");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			// Tab numbers run 1 to 13 down the left column, then 15 for the flag switch and 16 to
			// 19 down the right column, with OK and Cancel at 20 and 21.
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to accounts.account_name at y 105, 30 pixels below the account number at 75; tab 2.
	 * The 129-pixel label and the 171-pixel input make up its 300-pixel width, the layout most
	 * left-column fields share.
	 */
	class GWDAccount_Name extends WDChampSaisieSimple {
		public GWDAccount_Name() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266145983217l);
			super.setChecksum("1995273184");
			super.setNom("Account_Name");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Name");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 105);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_name");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(2);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_address_1 at y 135, tab 3. Apart from its identifiers, it differs from the
	 * name field only in item, label, position, tab number and altitude.
	 */
	class GWDAccount_Address_1 extends WDChampSaisieSimple {
		public GWDAccount_Address_1() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266146114304l);
			super.setChecksum("1995404271");
			super.setNom("Account_Address_1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address 1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 135);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_address_1");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(3);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_address_2 at y 165, tab 4. The right column of instruction fields starts
	 * level with it, at x 360 and y 165.
	 */
	class GWDAccount_Address_2 extends WDChampSaisieSimple {
		public GWDAccount_Address_2() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266146245376l);
			super.setChecksum("1995535343");
			super.setNom("Account_Address_2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address 2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 165);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_address_2");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(4);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_address_3 at y 195, tab 5, level with Account_Coll_Instr2 in the right
	 * column.
	 */
	class GWDAccount_Address_3 extends WDChampSaisieSimple {
		public GWDAccount_Address_3() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266146376464l);
			super.setChecksum("1995666431");
			super.setNom("Account_Address_3");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address 3");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 195);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_address_3");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(5);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Labelled "Postal Town" and bound to account_address_4 at y 225, tab 6. Besides user input,
	 * BTN_Button6 writes the gazetteer's bp_postaltown value here when a postcode matches.
	 */
	class GWDAccount_Address_4 extends WDChampSaisieSimple {
		public GWDAccount_Address_4() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266146507536l);
			super.setChecksum("1995797503");
			super.setNom("Account_Address_4");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Postal Town");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 225);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_address_4");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(6);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_county at y 255, tab 7. BTN_Button6 overwrites it with bp_county in the
	 * same lookup that fills the postal town, so both change together or neither does.
	 */
	class GWDAccount_County extends WDChampSaisieSimple {
		public GWDAccount_County() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266146638624l);
			super.setChecksum("1995928591");
			super.setNom("Account_County");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("County");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 255);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_county");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(7);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_postcode at y 285, tab 8. It has a narrower 82-pixel input (211 in all) and
	 * a size value of 8 against 40 for the address lines. The validate button sits at x 233, 4
	 * pixels past this control's right edge at 18 + 211 = 229.
	 */
	class GWDAccount_Postcode extends WDChampSaisieSimple {
		public GWDAccount_Postcode() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 82, 20);
			super.setQuid(3003889266146769696l);
			super.setChecksum("1996059663");
			super.setNom("Account_Postcode");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Postcode");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(8);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 285);
			super.setTailleInitiale(211, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_postcode");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("8"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(8);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_phone at y 315, tab 9. It has a size value of 30 and input mask "0", where
	 * the name and address fields use "2".
	 */
	class GWDAccount_Phone extends WDChampSaisieSimple {
		public GWDAccount_Phone() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266146900783l);
			super.setChecksum("1996190750");
			super.setNom("Account_Phone");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Phone");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 315);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_phone");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(9);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_fax at y 345, tab 10, with the same size value and mask as the phone field.
	 */
	class GWDAccount_Fax extends WDChampSaisieSimple {
		public GWDAccount_Fax() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266147031855l);
			super.setChecksum("1996321822");
			super.setNom("Account_Fax");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Fax");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 345);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_fax");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(10);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_email at y 375, tab 11. Its size value of 50 is the largest in the form.
	 */
	class GWDAccount_Email extends WDChampSaisieSimple {
		public GWDAccount_Email() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266147162943l);
			super.setChecksum("1996452910");
			super.setNom("Account_Email");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Email");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 375);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_email");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(11);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Date field (type 20002, input type 2) bound to account_last_used at y 405, tab 12. Its
	 * stored format "AAAAMMJJ" runs year, month, day with no separators, while its input mask
	 * "JJ/MM/AAAA" shows day, month, year with slashes.
	 */
	class GWDAccount_last_used extends WDChampSaisieSimple {
		public GWDAccount_last_used() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 82, 20);
			super.setQuid(3003889266147294015l);
			super.setChecksum("1996676904");
			super.setNom("Account_last_used");
			super.setType(20002);
			super.setBulle("");
			super.setLibelle("Account last used");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 405);
			super.setTailleInitiale(211, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_last_used");
			super.setTypeSaisie(2);
			// The stored format must match the popup calendar's setFormatMemorise below, so a date
			// chosen there is kept in the same form the field saves.
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(12);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

		/**
		 * Builds the popup calendar on request as an anonymous WDCalendrier. It carries the
		 * field's own name and the same "AAAAMMJJ" stored format, and it is initialised and
		 * finished the same way as every other control here.
		 */
		@Override
		public WDCalendrier creerChampCalendrierPopup() {
			return new WDCalendrier() {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
					super.setQuid(2681734982306882772l);
					super.setChecksum("794536024");
					super.setNom("Account_last_used");
					super.setType(47);
					super.setBulle("");
					super.setLibelle("");
					super.setMenuContextuelSysteme();
					super.setNote("");
					super.setCouleur(0);
					super.setCouleurFond(-1);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(0, 0);
					super.setTailleInitiale(0, 0);
					super.setPlan(0);
					super.setImage("");
					super.setBorneMin("");
					super.setBorneMax("");
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setFormatMemorise("AAAAMMJJ");
					super.setAltitude(0);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
					super.setMultiselection(false);
					super.setDateDebut("");
					super.setDateFin("");
					super.setNumTab(0);
					super.setModeSelection(0);
					super.setLettreAppel(0);
					super.setPremierJourSemaine(1);
					super.setParamJourHorsMois(true, true, true);
					super.setFormatAffichageMois("MMMM AAAA");
					super.setParamBtnAjourdhui(true, "");
					super.setPresenceLibelle(false);
					super.setStyleCadreCalendrier(creerCadre(2, -251658240, -218103808, 4,
							4), 15790320, 0,
									creerPolice("MS Shell Dlg", -13.0, 0),
									-1);
					super.setStyleDefaut(creerCadre(2, 16771031,
							8349527, 4, 4), -1,
									0,
									creerPolice("MS Shell Dlg", -13.0, 0));
					super.setStyleLignePaire(creerCadre(1, -251658240, -218103808, 4, 4),
							-234881024, -1, null);
					super.setStyleLigneImpaire(creerCadre(1, -251658240, -218103808, 4, 4),
							-251658240, -1, null);
					super.setStyleSamedi(creerCadre(1, -251658240, -218103808, 4, 4),
							-1, -1, null);
					super.setStyleDimanche(creerCadre(1, -251658240, -218103808, 4, 4),
							11337689, -1, null);
					super.setStyleJourFerie(creerCadre(1, -251658240, -218103808, 4, 4),
							11337689, -1, null);
					super.setStyleJourHorsBorne(creerCadre(1, -251658240, -218103808, 4, 4),
							16777215, 12632256,
									creerPolice("MS Shell Dlg", -13.0, 2, 4));
					super.setStyleJourHorsMois(creerCadre(1, -251658240, -218103808, 4, 4),
							16771031, 12632256, null);
					super.setStyleAjourdhui(creerCadre(2, 255,
							255, 4, 4), -1,
									-1, null);
					super.setStyleJourSelectionne(creerCadre(2, 16771031,
							8349527, 4, 4), -184549376, -1, null);
					super.setStyleBtnSuivPrec(creerCadre(17, -251658240, -218103808, 4, 4),
							-1, 0,
							creerPolice("MS Shell Dlg", -13.0, 0));
					super.setStyleBtnAjourdhui(creerCadre(17, -251658240, -218103808, 4,
							4), -1, -1, null);
					super.setStyleLibJourSemaine(creerCadre(13, 16771031,
							16771031, 4, 4), -1,
									0, null);
					super.setStyleLibMois(creerCadre(1, -251658240, -218103808, 4, 4),
							-1, -1, null);
					this.activerEcoute();
					super.terminerInitialisation();
				}

			};
		}

	}

	/**
	 * Bound to account_contact at y 435, tab 13, the last full-width field in the left column.
	 */
	class GWDAccount_Contact extends WDChampSaisieSimple {
		public GWDAccount_Contact() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266147425102l);
			super.setChecksum("1996715069");
			super.setNom("Account_Contact");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Contact");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(40);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 435);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_contact");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(13);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Numeric field (input type 1, mask "999") bound to preferred_service at y 465. It is not
	 * navigable and has tab -1, and in the shown code its value is set only by BTN_Button1, which
	 * copies in the chosen service number.
	 */
	class GWDPreferred_service extends WDChampSaisieSimple {
		public GWDPreferred_service() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 52, 20);
			super.setQuid(3003889266147556174l);
			super.setChecksum("1996892602");
			super.setNom("Preferred_service");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("Preferred service");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(false);
			// Starts in state 1, the value init also gives the account number in "Modif" mode.
			super.setEtatInitial(1);
			super.setPositionInitiale(18, 465);
			super.setTailleInitiale(181, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "preferred_service");
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Switch bound to accounts.account_flag, with one option labelled "On stop" and initial value
	 * "0". It sits beside the account number at (247, 76) and joins GP_CONTROL like the entry
	 * fields. initialiserObjet calls initialiserSousObjets before terminerInitialisation, so the
	 * option exists and is positioned by the time the switch is finished.
	 */
	class GWDAccount_FLAG extends WDInterrupteur {
		public GWDAccount_FLAG() {
		}

		// Redéclaration des champs
		public GWDAccount_FLAG_Option_0 mWD_Account_FLAG_Option_0 = new GWDAccount_FLAG_Option_0();

		// Fin des redéclarations

		@Override
		@SuppressWarnings("all")
		public void initialiserSousObjets() {
			// The option is added before positionnerOptions runs, so the layout pass includes it.
			super.initialiserSousObjets();
			super.ajouterOption(this.mWD_Account_FLAG_Option_0);
			this.positionnerOptions();
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectCompPrincipal(0, 0, 106, 25);
			super.setQuid(3003889266148932446l);
			super.setChecksum("1998223781");
			super.setNom("Account_FLAG");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("Account_FLAG");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(247, 76);
			super.setTailleInitiale(106, 25);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("accounts", "account_flag");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(15);
			super.setNombreColonne(1);
			super.setLettreAppel(0xffff);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592,
					creerPolice("MS Shell Dlg", -11.0, 0),
					3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(0x40, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

		/**
		 * The switch's single checkbox option. It sets only its label and styling, and takes its
		 * window, position and file link from the parent switch.
		 */
		class GWDAccount_FLAG_Option_0 extends WDCaseACocher {
			public GWDAccount_FLAG_Option_0() {
			}

			@Override
			@SuppressWarnings("all")
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setLibelle("On stop");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0,
						0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0,
						0));
				super.terminerInitialisation();
			}

		}
	}

	/**
	 * First field of the right column, at (360, 165), bound to account_coll_instr1. Tab 16 makes
	 * tabbing go from the flag switch (15) into this column.
	 */
	class GWDAccount_Coll_Instr1 extends WDChampSaisieSimple {
		public GWDAccount_Coll_Instr1() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266149063518l);
			super.setChecksum("1998353485");
			super.setNom("Account_Coll_Instr1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Collection Instructions 1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(360, 165);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_coll_instr1");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(16);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_coll_instr2 at (360, 195), tab 17; same size value of 30 and mask "2" as
	 * the first collection line.
	 */
	class GWDAccount_Coll_Instr2 extends WDChampSaisieSimple {
		public GWDAccount_Coll_Instr2() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266149194606l);
			super.setChecksum("1998484573");
			super.setNom("Account_Coll_Instr2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Collection Instructions 2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(360, 195);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_coll_instr2");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(17);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_del_instr1 at (360, 225), tab 18, continuing the right column 30 pixels per
	 * row.
	 */
	class GWDAccount_Del_Instr1 extends WDChampSaisieSimple {
		public GWDAccount_Del_Instr1() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266149325678l);
			super.setChecksum("1998615645");
			super.setNom("Account_Del_Instr1");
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
			super.setPositionInitiale(360, 225);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_del_instr1");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(18);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Bound to account_del_instr2 at (360, 255), tab 19. It is the last entry field in tab order,
	 * before OK (20) and Cancel (21).
	 */
	class GWDAccount_Del_Instr2 extends WDChampSaisieSimple {
		public GWDAccount_Del_Instr2() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 129, 20);
			super.setRectCompPrincipal(129, 2, 171, 20);
			super.setQuid(3003889266149456765l);
			super.setChecksum("1998746732");
			super.setNom("Account_Del_Instr2");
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
			super.setPositionInitiale(360, 255);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("accounts", "account_del_instr2");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(19);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0),
					4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722,
					creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		@SuppressWarnings("all")
		public void activerEcoute() {
		}

	}

	/**
	 * Saves the record and closes the window. It shares GP_MODIF with Cancel and sits at (587,
	 * 75), directly above Cancel at (587, 105).
	 */
	class GWDBTN_OK extends WDBouton {
		public GWDBTN_OK() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_MODIF);
			super.setQuid(3003889266149587837l);
			super.setChecksum("1998878716");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(587, 75);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(20);
			super.setLettreAppel(0xffff);
			// OK uses button type 1 and Cancel type 3, while the image buttons use 0.
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			super.setStyleLibelleRepos(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Writes according to the opening mode and stops at the first error. If hAjoute or
		 * hModifie raises ErreurDetectee, the handler returns with the window open and the flag
		 * unchanged, so the user can correct the data and press OK again. On success the flag
		 * becomes true and the window closes returning it. In any other mode nothing is written
		 * and the window closes with the flag as it was.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// fWD_rADSave copies the controls into the record buffer. A false result would end the
			// handler with a message before any file call.
			if (GWDFWIN_Form_Accounts.this.fWD_rADSave().opEgal(false)) {
				WDAPIDialogue.info("Record backup cancelled");
				return;
			}
			WDAPIFenetre.ecranVersFichier();
			if (GWDFWIN_Form_Accounts.this.vWD_OpeningMode.opEgal("Creation")) {
				// hAjoute adds the buffer as a new accounts record. A failed add is reported
				// through ErreurDetectee, which is checked before the flag is set.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				if (WDObjet.ErreurDetectee.getBoolean()) {
					return;
				}
				// Set only after the error check passes, so a failed add never reports the window
				// as modified.
				GWDFWIN_Form_Accounts.this.vWD_gbModifiedWindow.setValeur(true);
			} else if (GWDFWIN_Form_Accounts.this.vWD_OpeningMode.opEgal("Modif")) {
				// hModifie rewrites the file's current record with the buffer, so "Modif" mode
				// relies on the file being positioned on the account being amended when the window
				// opened.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				if (WDObjet.ErreurDetectee.getBoolean()) {
					return;
				}
				GWDFWIN_Form_Accounts.this.vWD_gbModifiedWindow.setValeur(true);
			}
			// ferme passes vWD_gbModifiedWindow to the caller as the window's return value.
			WDAPIFenetre.ferme(new WDChaineU(""), GWDFWIN_Form_Accounts.this.vWD_gbModifiedWindow);
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Leaves without copying the controls to the buffer or writing the file, and sits at (587,
	 * 105) in GP_MODIF with OK.
	 */
	class GWDBTN_Cancel extends WDBouton {
		public GWDBTN_Cancel() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Form_Accounts.this.mWD_GP_MODIF);
			super.setQuid(3003889266149850028l);
			super.setChecksum("1999140907");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(587, 105);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(21);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			super.setStyleLibelleRepos(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Passes back the modified flag, which the shown code sets true only just before BTN_OK
		 * closes the window.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(new WDChaineU(""), GWDFWIN_Form_Accounts.this.vWD_gbModifiedWindow);
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Unlabelled image button at (202, 466), just right of Preferred_service, which ends at 18 +
	 * 181 = 199. It lets the user choose the preferred service in another window.
	 */
	class GWDBTN_Button1 extends WDBouton {
		public GWDBTN_Button1() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setQuid(3027271967162751287l);
			super.setChecksum("-885069785");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Button");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(202, 466);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(23);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(2);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
			super.setStyleLibelleRepos(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Exchanges the choice through the project-wide global vWD_gnUsebpservice. It is reset to
		 * 0 before the window opens, so a 0 after ouvre returns leaves Preferred_service
		 * unchanged. Example: if the service window leaves 12 in the global, the field becomes 12;
		 * if it leaves 0, nothing changes. Without the reset, a value from an earlier pick would
		 * be copied again.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(0);
			// The check below runs once ouvre returns, so it reads whatever the opened window left
			// in the global.
			WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Vision_BP_SERVICE);
			if (GWDPBP4JAVA.vWD_gnUsebpservice.opDiff(0)) {
				GWDFWIN_Form_Accounts.this.mWD_Preferred_service.setValeur(GWDPBP4JAVA.vWD_gnUsebpservice);
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Image button with the tooltip "Validate Postcode", at (233, 285) beside the postcode field
	 * and out of tab order. Its click looks the postcode up in the bp_gazetteer file and fills the
	 * postal town and county.
	 */
	class GWDBTN_Button6 extends WDBouton {
		public GWDBTN_Button6() {
		}

		@Override
		@SuppressWarnings("all")
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Accounts.this.getWDFenetreThis());
			super.setQuid(3105184848982235664l);
			super.setChecksum("949663323");
			super.setNom("BTN_Button6");
			super.setType(4);
			super.setBulle("Validate Postcode");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(233, 285);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(26);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST04170.png", 0, 2);
			super.setStyleLibelleRepos(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Builds a lookup key from the trimmed postcode and reads the first bp_gazetteer record
		 * whose bp_postcode matches it. On a match it copies two gazetteer items into the address
		 * fields. A blank postcode, or one with no space, does nothing and shows no message; only
		 * a search that finds no record shows "Cannot match postcode".
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// result holds the trimmed postcode, esp the space position, str1 and str2 the two key
			// parts, and inter the joined key.
			WDObjet vWD_lang_result = new WDChaineU();
			WDObjet vWD_lang_inter = new WDChaineU();
			WDObjet vWD_lang_esp = new WDEntier();
			WDObjet vWD_lang_str1 = new WDChaineU();
			WDObjet vWD_lang_str2 = new WDChaineU();
			// sansEspace trims the postcode control's value. The space between the two halves is
			// still searched for afterwards.
			vWD_lang_result
					.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Form_Accounts.this.mWD_Account_Postcode));
			vWD_lang_esp.setValeur(0);
			vWD_lang_str1.setValeur("");
			vWD_lang_str2.setValeur("");
			// The second sansEspace check ends the click without any lookup when the postcode is
			// empty or made only of spaces.
			if (WDAPIChaine.sansEspace(vWD_lang_result).opDiff("")) {
				// position gives the 1-based index of the first space, or 0 when there is none,
				// and 0 skips the whole lookup.
				vWD_lang_esp.setValeur(WDAPIChaine.position(vWD_lang_result, new WDChaineU(" ")));
				if (vWD_lang_esp.opDiff(0)) {
					// The gazetteer key is cut from the postcode according to where its space falls
					vWD_lang_str1.setValeur(vWD_lang_result);
					// Traced: for "AB12 3CD" the space is at 5, above 3, so str1 = gauche(result,
					// 4) = "AB12" and str2 stays empty. For "A1 2BC" the space is at 3, so str1 =
					// gauche(result, 3) = "A1 " (space included) and str2 = milieu(result, 4, 1) =
					// "2", giving "A1 2". A space at 4 follows the same branch: "AB1 2CD" gives
					// "AB1 2".
					if (vWD_lang_esp.opSup(3)) {
						vWD_lang_str1.setValeur(WDAPIChaine.gauche(vWD_lang_result, vWD_lang_esp.opMoins(1).getInt()));
					} else {
						vWD_lang_str1.setValeur(WDAPIChaine.gauche(vWD_lang_result, vWD_lang_esp.getInt()));
						vWD_lang_str2.setValeur(
								WDAPIChaine.milieu(vWD_lang_result, vWD_lang_esp.opPlus(1).getInt(), 1));
					}
					// str2 stays empty in the first branch, so joining the parts gives str1 alone
					// there.
					vWD_lang_inter.setValeur(vWD_lang_str1.opPlus(vWD_lang_str2));
					// The gazetteer file is opened on each click and closed on both the match and
					// no-match branches, so it is not held open between lookups.
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),
							WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), vWD_lang_inter);
					// hEnDehors is true when the search found no record. Only when it is false do
					// bp_postaltown and bp_county in the buffer belong to the matched postcode.
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")).getBoolean()) {
						GWDFWIN_Form_Accounts.this.mWD_Account_Address_4
								.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")
										.getRubriqueSansCasseNiAccent("bp_postaltown"));
						GWDFWIN_Form_Accounts.this.mWD_Account_County
								.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")
										.getRubriqueSansCasseNiAccent("bp_county"));
						// Closed only after both values are copied, since they are read from the
						// open file's record buffer.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					} else {
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						WDAPIDialogue.info("Cannot match postcode");
					}
				}
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * The window registers no listeners of its own; all event handling sits in the button classes.
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Constructs every group and control object. The control constructors are empty, so all
	 * configuration happens later in initialiserObjet, which relies on these fields being
	 * non-null, including the groups passed to setGroupe.
	 */
	@SuppressWarnings("all")
	@Override
	protected void creerChamps() {
		this.mWD_GP_MODIF = new WDGroupe();
		this.mWD_GP_BROWSE = new WDGroupe();
		this.mWD_GP_CONTROL = new WDGroupe();
		this.mWD_GP_LINK = new WDGroupe();
		this.mWD_SCSystemButtons = new GWDSCSystemButtons();
		this.mWD_RadTitle = new GWDRadTitle();
		this.mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		this.mWD_Account_Number = new GWDAccount_Number();
		this.mWD_Account_Name = new GWDAccount_Name();
		this.mWD_Account_Address_1 = new GWDAccount_Address_1();
		this.mWD_Account_Address_2 = new GWDAccount_Address_2();
		this.mWD_Account_Address_3 = new GWDAccount_Address_3();
		this.mWD_Account_Address_4 = new GWDAccount_Address_4();
		this.mWD_Account_County = new GWDAccount_County();
		this.mWD_Account_Postcode = new GWDAccount_Postcode();
		this.mWD_Account_Phone = new GWDAccount_Phone();
		this.mWD_Account_Fax = new GWDAccount_Fax();
		this.mWD_Account_Email = new GWDAccount_Email();
		this.mWD_Account_last_used = new GWDAccount_last_used();
		this.mWD_Account_Contact = new GWDAccount_Contact();
		this.mWD_Preferred_service = new GWDPreferred_service();
		this.mWD_Account_FLAG = new GWDAccount_FLAG();
		this.mWD_Account_Coll_Instr1 = new GWDAccount_Coll_Instr1();
		this.mWD_Account_Coll_Instr2 = new GWDAccount_Coll_Instr2();
		this.mWD_Account_Del_Instr1 = new GWDAccount_Del_Instr1();
		this.mWD_Account_Del_Instr2 = new GWDAccount_Del_Instr2();
		this.mWD_BTN_OK = new GWDBTN_OK();
		this.mWD_BTN_Cancel = new GWDBTN_Cancel();
		this.mWD_BTN_Button1 = new GWDBTN_Button1();
		this.mWD_BTN_Button6 = new GWDBTN_Button6();
	}

	/**
	 * Sets the window's properties, 685 by 556 with the title "Create/Amend Accounts". It
	 * initialises and registers the four groups before any control, because each entry field's
	 * initialiserObjet passes one of them to setGroupe. Each control is then initialised and added
	 * under the same name it gives itself with setNom.
	 */
	@Override
	@SuppressWarnings("all")
	public void initialiserObjet() {
		super.setQuid(3003889266141526738l);
		super.setChecksum("1997060802");
		super.setNom("WIN_Form_Accounts");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// At 685 pixels wide, the window holds the system buttons ending at x 677 and the right
		// column, which starts at x 360 with width 300 and ends at 660.
		super.setTailleInitiale(685, 556);
		super.setTitre("Create/Amend Accounts");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		this.activerEcoute();
		// Groups are named through init rather than initialiserObjet and added before the controls
		// that refer to them.
		this.mWD_GP_MODIF.init("GP_MODIF");
		super.ajouter("GP_MODIF", this.mWD_GP_MODIF);
		this.mWD_GP_BROWSE.init("GP_BROWSE");
		super.ajouter("GP_BROWSE", this.mWD_GP_BROWSE);
		this.mWD_GP_CONTROL.init("GP_CONTROL");
		super.ajouter("GP_CONTROL", this.mWD_GP_CONTROL);
		this.mWD_GP_LINK.init("GP_LINK");
		super.ajouter("GP_LINK", this.mWD_GP_LINK);
		// Controls are registered in order of their altitude values, from 1 for SCSystemButtons up
		// to 26 for BTN_Button6.
		this.mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", this.mWD_SCSystemButtons);
		this.mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", this.mWD_RadTitle);
		this.mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", this.mWD_BtnSyst_Restore);
		this.mWD_Account_Number.initialiserObjet();
		super.ajouter("Account_Number", this.mWD_Account_Number);
		this.mWD_Account_Name.initialiserObjet();
		super.ajouter("Account_Name", this.mWD_Account_Name);
		this.mWD_Account_Address_1.initialiserObjet();
		super.ajouter("Account_Address_1", this.mWD_Account_Address_1);
		this.mWD_Account_Address_2.initialiserObjet();
		super.ajouter("Account_Address_2", this.mWD_Account_Address_2);
		this.mWD_Account_Address_3.initialiserObjet();
		super.ajouter("Account_Address_3", this.mWD_Account_Address_3);
		this.mWD_Account_Address_4.initialiserObjet();
		super.ajouter("Account_Address_4", this.mWD_Account_Address_4);
		this.mWD_Account_County.initialiserObjet();
		super.ajouter("Account_County", this.mWD_Account_County);
		this.mWD_Account_Postcode.initialiserObjet();
		super.ajouter("Account_Postcode", this.mWD_Account_Postcode);
		this.mWD_Account_Phone.initialiserObjet();
		super.ajouter("Account_Phone", this.mWD_Account_Phone);
		this.mWD_Account_Fax.initialiserObjet();
		super.ajouter("Account_Fax", this.mWD_Account_Fax);
		this.mWD_Account_Email.initialiserObjet();
		super.ajouter("Account_Email", this.mWD_Account_Email);
		this.mWD_Account_last_used.initialiserObjet();
		super.ajouter("Account_last_used", this.mWD_Account_last_used);
		this.mWD_Account_Contact.initialiserObjet();
		super.ajouter("Account_Contact", this.mWD_Account_Contact);
		this.mWD_Preferred_service.initialiserObjet();
		super.ajouter("Preferred_service", this.mWD_Preferred_service);
		this.mWD_Account_FLAG.initialiserObjet();
		super.ajouter("Account_FLAG", this.mWD_Account_FLAG);
		this.mWD_Account_Coll_Instr1.initialiserObjet();
		super.ajouter("Account_Coll_Instr1", this.mWD_Account_Coll_Instr1);
		this.mWD_Account_Coll_Instr2.initialiserObjet();
		super.ajouter("Account_Coll_Instr2", this.mWD_Account_Coll_Instr2);
		this.mWD_Account_Del_Instr1.initialiserObjet();
		super.ajouter("Account_Del_Instr1", this.mWD_Account_Del_Instr1);
		this.mWD_Account_Del_Instr2.initialiserObjet();
		super.ajouter("Account_Del_Instr2", this.mWD_Account_Del_Instr2);
		this.mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", this.mWD_BTN_OK);
		this.mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", this.mWD_BTN_Cancel);
		this.mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1", this.mWD_BTN_Button1);
		this.mWD_BTN_Button6.initialiserObjet();
		super.ajouter("BTN_Button6", this.mWD_BTN_Button6);
		// Called once after the last control is added, ending the window's initialisation the same
		// way each control ends its own.
		super.terminerInitialisation();
	}

}
