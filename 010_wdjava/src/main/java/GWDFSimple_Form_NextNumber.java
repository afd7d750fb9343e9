/*
 * Shows and edits the counter kept in the "nextnumber" data file, through one input control bound
 * to the file item "numbertouse". declarerGlobale takes the opening mode from the first window
 * parameter, or "Creation" if none is given, and creates the gbModifiedWindow flag. init then runs
 * fWD_initializing, which clears the record buffer in creation mode and copies file values to the
 * screen. OK copies the screen back to the file, adds or modifies the record according to the
 * mode, sets the flag on success and closes the window with the flag as its return value; Cancel
 * closes with the flag unchanged. Nested classes each configure one control, and creerChamps must
 * build every control before initialiserObjet configures and registers them.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Window class; the controls are non-static inner classes so each can reach the window instance
 * and its global variables through GWDFSimple_Form_NextNumber.this.
 */
public class GWDFSimple_Form_NextNumber extends WDFenetre
{
	/**
	 * Control groups: GP_MODIF holds OK and Cancel, and GP_CONTROL holds the number field. They
	 * are created in creerChamps and registered before any control calls setGroupe on them.
	 */
	public WDGroupe mWD_GP_MODIF;
	public WDGroupe mWD_GP_BROWSE;
	public WDGroupe mWD_GP_CONTROL;
	public WDGroupe mWD_GP_LINK;
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDNumbertouse mWD_Numbertouse;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	/**
	 * Supercontrol that hosts a close button. Its own properties are set first, and
	 * initialiserSousObjets then configures and adds the child button.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The owning window comes from the outer instance, which is why this button class
				// is nested inside the window class.
				super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
				super.setQuid(3027587923454227218l);
				super.setChecksum("432316766");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(265, 3);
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
			/**
			 * Closes the window without passing gbModifiedWindow, unlike Cancel and OK, and then
			 * runs predefined action 1, the same action type set in initialiserObjet.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Created when the supercontrol object is constructed, so it already exists when
		 * initialiserSousObjets configures it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
		/**
		 * The child is configured before it is added under the name "BTN_SYST_CLOSE", so it is
		 * complete by the time it is registered.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
			super.setQuid(3027587923454161682l);
			super.setChecksum("432267646");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(4);
			super.setEtatInitial(0);
			super.setPositionInitiale(217, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			// initialiserSousObjets runs after activerEcoute and before terminerInitialisation, so
			// the child is registered while the container is still being initialised.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Static title label for the window. It has no event handlers, since activerEcoute is empty.
	 */
	class GWDRadTitle extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
			super.setQuid(3027587923454423826l);
			super.setChecksum("432512918");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Set Next Number");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(62, 6);
			super.setTailleInitiale(185, 51);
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
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Image control showing a restore picture. Its initial y position is negative, and it
	 * registers no listeners.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
			super.setQuid(3027587923454554898l);
			super.setChecksum("432646270");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(340, -18);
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
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Number input control. Its value is linked to the file item, so screen-to-file and
	 * file-to-screen copies move data through it.
	 */
	class GWDNumbertouse extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
			// mWD_GP_CONTROL must already be non-null here; creerChamps creates the groups before
			// the controls, and the window's initialiserObjet initialises the groups before this
			// method runs.
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0, 2, 44, 20);
			super.setRectCompPrincipal(44, 2, 116, 20);
			super.setQuid(3027587923457897265l);
			super.setChecksum("436032362");
			super.setNom("Numbertouse");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("Number");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(160, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			// Binds the control to item "numbertouse" of file "nextnumber". This binding is what
			// ecranVersFichier and fichierVersEcran use in the OK handler and in fWD_initializing.
			super.setLiaisonFichier("nextnumber", "numbertouse");
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("99999999999999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(1);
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
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int [] {1, 4, 1, 4, 0, 4, 1, 4, 1}, new int [] {2, 2, 2, 2}, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * OK button in group GP_MODIF. Its click handler performs the save and then closes the window.
	 */
	class GWDBTN_OK extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_MODIF);
			super.setQuid(3027587923459207985l);
			super.setChecksum("437297533");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(198, 75);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_rADSave copies the screen into the file buffer and returns a boolean. A false
			// result shows a message and ends the handler before any record is written and before
			// the window closes.
			if (fWD_rADSave().opEgal(false))
			{
				WDAPIDialogue.info("Record backup cancelled");
				return;
			}
			// A number of 0 in the bound control is replaced by 1 in the "nextnumber" record, so
			// the counter never starts at zero. This write goes to the bound control, and the
			// screen-to-file copy on the next step then carries it into the file item.
			if (mWD_Numbertouse.opEgal(0))
			{
				mWD_Numbertouse.setValeur(1);
			}
			WDAPIFenetre.ecranVersFichier();
			// The mode is compared with exactly "Creation" or "Modif". Any other value skips both
			// writes, and the window still closes, returning the flag as it stood.
			WDObjet vWD_OpeningMode = GWDFSimple_Form_NextNumber.this.vWD_OpeningMode;
			if (vWD_OpeningMode.opEgal("Creation"))
			{
				// hAjoute inserts a new record built from the file buffer that was just filled
				// from the screen. ErreurDetectee is tested straight after the call to catch a
				// failure of that call.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					// The message joins a fixed text with hErreurInfo. Returning here leaves the
					// window open and the flag false, so the user can retry or cancel.
					WDAPIDialogue.info(new WDChaineU("Unable to add record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
					return;
				}
				// The flag becomes true only after a successful write. Both failure paths return
				// before reaching this line.
				GWDFSimple_Form_NextNumber.this.vWD_gbModifiedWindow.setValeur(true);
			}
			else
			{
				if (vWD_OpeningMode.opEgal("Modif"))
				{
					// hModifie rewrites the record currently held in the buffer, which is the one
					// loaded into the screen by fichierVersEcran during initialisation.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						WDAPIDialogue.info(new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
						return;
					}
					GWDFSimple_Form_NextNumber.this.vWD_gbModifiedWindow.setValeur(true);
				}
			}
			// The window is closed twice in a row. Both closes hand gbModifiedWindow back to
			// the caller as the return value.
			WDAPIFenetre.ferme(new WDChaineU(""), GWDFSimple_Form_NextNumber.this.vWD_gbModifiedWindow);
			WDAPIFenetre.ferme(new WDChaineU(""), GWDFSimple_Form_NextNumber.this.vWD_gbModifiedWindow);
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Cancel button in group GP_MODIF. It writes nothing to the file.
	 */
	class GWDBTN_Cancel extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSimple_Form_NextNumber.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_MODIF);
			super.setQuid(3027587923459470176l);
			super.setChecksum("437559724");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(198, 105);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Returns gbModifiedWindow as it stands. It is false from declarerGlobale, because
			// only a successful OK sets it, and OK closes the window itself.
			WDAPIFenetre.ferme(new WDChaineU(""), GWDFSimple_Form_NextNumber.this.vWD_gbModifiedWindow);
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Copies bound file items to the screen. initExecProcLocale and finExecProcLocale bracket the
	 * call, and the finally block ensures the bracket is closed even if the copy throws.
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
	 * Resets the window's controls through raz, using the same local-procedure bracket.
	 * fWD_initializing calls it in creation mode.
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
	 * Copies screen values to the file buffer and returns a boolean. The OK handler stops without
	 * saving when that result is false.
	 */
	public WDObjet fWD_rADSave()
	{
		initExecProcLocale("RADSave");
		try
		{
			WDAPIFenetre.ecranVersFichier();
	        return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Runs once, from init, after declarerGlobale has set OpeningMode and gbModifiedWindow.
	 */
	public void fWD_initializing()
	{
		initExecProcLocale("Initializing");
		try
		{
			// The single & evaluates both operands, so hNbEnr is called whatever the mode.
			// Example: mode "Modif" with 0 records shows the message and closes with
			// gbModifiedWindow false.
			if (vWD_OpeningMode.opEgal("Modif") & WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).opEgal(0))
			{
				WDAPIDialogue.info("No record found in file.");
				WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
			}
			if (vWD_OpeningMode.opEgal("Creation"))
			{
				// In creation mode, hRaz empties the file buffer and fWD_rADClear empties the
				// controls. The following file-to-screen copy then shows that empty buffer rather
				// than an existing record.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
				fWD_rADClear();
			}
			// Runs in every mode: in "Modif" it fills the number control from the current record,
			// and in "Creation" from the buffer cleared above.
			WDAPIFenetre.fichierVersEcran();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Receives the window's opening parameters, and parametres may be null. Example: no parameters
	 * gives nbParam 0, so OpeningMode becomes "Creation"; passing "Modif" as the first element
	 * selects modify mode.
	 */
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres);
		int nbParam = 0;
		if (parametres != null)
		{
			nbParam = parametres.length;
		}
		if (0 < nbParam)
		{
			// The caller's object is used directly, and any further parameters are ignored.
			vWD_OpeningMode = parametres[0];
		}
		else
		{
			vWD_OpeningMode = new WDChaineU("Creation");
		}
		// Each variable is registered under its name once its value is set, so it is reachable as
		// "OpeningMode" and "gbModifiedWindow".
		super.ajouterVariableGlobale("OpeningMode", vWD_OpeningMode);
		// The flag starts false and is returned to the caller by every close that passes it.
		vWD_gbModifiedWindow = new WDBooleen();
		vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow", vWD_gbModifiedWindow);
	}
	public void init()
	{
		// The base initialisation runs first, then the window's own start-up logic, which depends
		// on the globals declared above.
		super.init();
		fWD_initializing();
	}
	public void activerEcoute()
	{
	}
	/**
	 * Both hold the unallocated reference until declarerGlobale assigns real values; the OK
	 * handler and fWD_initializing read them afterwards.
	 */
	public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;
	public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;
	/**
	 * Only constructs the objects. Their properties are set later in initialiserObjet, which
	 * dereferences these fields and needs them non-null.
	 */
	protected void creerChamps()
	{
		mWD_GP_MODIF = new WDGroupe();
		mWD_GP_BROWSE = new WDGroupe();
		mWD_GP_CONTROL = new WDGroupe();
		mWD_GP_LINK = new WDGroupe();
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_Numbertouse = new GWDNumbertouse();
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
	}
	/**
	 * Sets window properties first, then initialises and registers the groups, then each control.
	 * The groups come first because the controls attach themselves to groups during their own
	 * initialisation.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3027587923454030610l);
		super.setChecksum("434295343");
		super.setNom("Simple_Form_NextNumber");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(297, 188);
		super.setTitre("Set Next Number");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int [] {1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute();
		// Each group is initialised with its name and then added to the window under that same
		// name.
		mWD_GP_MODIF.init("GP_MODIF");
		ajouter("GP_MODIF", mWD_GP_MODIF);
		mWD_GP_BROWSE.init("GP_BROWSE");
		ajouter("GP_BROWSE", mWD_GP_BROWSE);
		mWD_GP_CONTROL.init("GP_CONTROL");
		ajouter("GP_CONTROL", mWD_GP_CONTROL);
		mWD_GP_LINK.init("GP_LINK");
		ajouter("GP_LINK", mWD_GP_LINK);
		// Each control is configured before it is added, so it is complete when registered;
		// terminerInitialisation then closes the window's initialisation.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		mWD_Numbertouse.initialiserObjet();
		super.ajouter("Numbertouse", mWD_Numbertouse);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		super.terminerInitialisation();
	}
}
