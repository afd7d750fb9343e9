/*
 * Builds the sign-in window: identity and password fields, plus Log in, Set Site and Close
 * buttons. Log in looks the identity up first among the account records, then among the customer
 * account records. On a match with the right password it stores a user level and account
 * references in the project's global variables and opens the main window. When that call returns,
 * it clears those globals and the password. Set Site opens the site window, and Close runs
 * predefined action 1. creerChamps creates the five controls, and initialiserObjet then configures
 * each one and adds it by name.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * The first window (lancerProjet("login")), written from its callers: the user's identity and
 * password open main at the user's level; WIN_setsite sets the server's site.
 */
public class GWDFlogin extends WDFenetre {
	class GWDEDT_Identity extends WDChampSaisieSimple {
		/**
		 * Runs the base initialisation, then ties the field to the enclosing window before its
		 * label and input areas are laid out.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFlogin.this.getWDFenetreThis());
			// The label covers x 0 to 80 and the input starts at x 80 with width 262, so together
			// they fill the 342-pixel field width set below.
			super.setRectLibelle(0, 2, 80, 20);
			super.setRectCompPrincipal(80, 2, 262, 20);
			super.setQuid(3031656370257815901L);
			super.setChecksum("0");
			super.setNom("EDT_Identity");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Identity");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Identity sits at y 12 and password at y 42; both are 24 high, so the first ends at y
			// 36 and leaves a 6-pixel gap.
			super.setPositionInitiale(6, 12);
			super.setTailleInitiale(342, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// Plain text entry; the password field turns this on so that what is typed there is
			// hidden.
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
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
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0), 4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
			super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Empty: the field registers no listener, because Log in reads its value directly through
		 * mWD_EDT_Identity.
		 */
		public void activerEcoute() {
		}
	}

	class GWDEDT_Password extends WDChampSaisieSimple {
		/**
		 * Same setup as the identity field. Apart from its identifier, name, label, position and
		 * tab stop, the only difference is password mode.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFlogin.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 80, 20);
			super.setRectCompPrincipal(80, 2, 262, 20);
			super.setQuid(3031656370257815902L);
			super.setChecksum("0");
			super.setNom("EDT_Password");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Password");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 42);
			super.setTailleInitiale(342, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// Password mode hides the typed characters; the value stays readable by code, as Log
			// in compares it and later clears it.
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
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
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0), 4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
			super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Empty like the identity field; Log in reads the value and later clears it.
		 */
		public void activerEcoute() {
		}
	}

	class GWDBTN_Login extends WDBouton {
		/**
		 * Same setup order as the fields: base initialisation, window binding, properties, then
		 * the click listener and terminerInitialisation.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFlogin.this.getWDFenetreThis());
			super.setQuid(3031656370257815903L);
			super.setChecksum("0");
			super.setNom("BTN_Login");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Log in");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// All three buttons sit on row y 72, below the password field, which ends at y 66. Log
			// in is at x 6, Set Site at 176 and Close at 262, each 80 wide, so Close ends at x
			// 342, level with the fields' right edge.
			super.setPositionInitiale(6, 72);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab stop 3, after the identity (1) and password (2) fields, so tabbing goes through
			// both entries before reaching Log in.
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Ok_16_5.gif", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
			// Registers the click listener for Log in before initialisation finishes.
			super.activerEcouteurClic();
		}

		/**
		 * Checks the identity and password against the accounts (level 2: the account's user),
		 * then against the customer sub-accounts (level 3), opens main for the session, and
		 * clears the session when main closes (Log out); a wrong identity or password is refused.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Clears the level and both account globals first, so a refused attempt never keeps
			// the level or accounts from an earlier sign-in.
			GWDPLogistics_Manager_4_Java.vWD_myuserlevel.setValeur(0);
			GWDPLogistics_Manager_4_Java.vWD_myaccount.setValeur("");
			GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount.setValeur("");
			// The && chain stops at the first false test. hLitRecherchePremier positions on the
			// first account record whose identity equals the typed one. Only when one is found is
			// that record's password compared with the field and its valid flag checked. For
			// example, a right password on an account whose valid flag is false fails here and
			// falls through to the customer lookup.
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("account_identity"), mWD_EDT_Identity).getBoolean()
				&& WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("account_password").opEgal(mWD_EDT_Password)
				&& WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("account_valid").getBoolean()) {
				// Level 2 for an account record that matched, and the account reference comes from
				// the record just read.
				GWDPLogistics_Manager_4_Java.vWD_myuserlevel.setValeur(2);
				GWDPLogistics_Manager_4_Java.vWD_myaccount.setValeur(WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("accref"));
			} else if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("cust_identity"), mWD_EDT_Identity).getBoolean()
				&& WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_password").opEgal(mWD_EDT_Password)
				&& !WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_on_hold").getBoolean()) {
				// Reached only when the account test failed: the identity is found among customer
				// accounts, the password matches and the on-hold flag is false. This gives level 3
				// and stores both the parent account reference and the customer account's own
				// reference.
				GWDPLogistics_Manager_4_Java.vWD_myuserlevel.setValeur(3);
				GWDPLogistics_Manager_4_Java.vWD_myaccount.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("accref"));
				GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_accref"));
			} else {
				// Neither lookup matched, so the error shows and the handler returns before main
				// opens. The globals keep the cleared values set at the top, and both fields keep
				// what was typed.
				WDAPIDialogue.erreur("Invalid identity or password.");
				return;
			}
			// The main window reads the level and account globals set above. Ouvre opens it
			// modally, so the handler waits here until main is closed, and the lines after it then
			// end the session.
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_main);
			// Resets the level and both account references, so nothing of this session stays in
			// the globals once main is closed.
			GWDPLogistics_Manager_4_Java.vWD_myuserlevel.setValeur(0);
			GWDPLogistics_Manager_4_Java.vWD_myaccount.setValeur("");
			GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount.setValeur("");
			// Empties the password field but leaves the identity, so the next sign-in must type
			// the password again.
			mWD_EDT_Password.setValeur("");
		}
	}

	class GWDBTN_Site extends WDBouton {
		/**
		 * Same setup order as Log in; only the identifier, name, label, image, position, altitude
		 * and tab stop differ.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFlogin.this.getWDFenetreThis());
			super.setQuid(3031656370257815904L);
			super.setChecksum("0");
			super.setNom("BTN_Site");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Set Site");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At x 176, in the middle of the button row between Log in (x 6) and Close (x 262).
			super.setPositionInitiale(176, 72);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Browse_16_5.gif", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		/** Set Site: the server's host name, kept for the next start (WIN_setsite). */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens the site window taken from the project object. Nothing runs after it in this
			// handler, so the login fields are left as they were.
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_setsite);
		}
	}

	class GWDBTN_Close extends WDBouton {
		/**
		 * Set up like the other buttons, but with predefined action type 1 instead of 0.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFlogin.this.getWDFenetreThis());
			super.setQuid(3031656370257815905L);
			super.setChecksum("0");
			super.setNom("BTN_Close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(262, 72);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// Predefined action type 1, the same number the click handler passes to
			// executeActionPredefinie.
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Runs predefined action 1 with no parameter, after the base click handling.
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
	}

	/**
	 * The Log in handler uses the identity and password fields directly through these references,
	 * so creerChamps must have assigned them before any click.
	 */
	public GWDEDT_Identity mWD_EDT_Identity;
	public GWDEDT_Password mWD_EDT_Password;
	public GWDBTN_Login mWD_BTN_Login;
	public GWDBTN_Site mWD_BTN_Site;
	public GWDBTN_Close mWD_BTN_Close;

	/**
	 * Only passes the global zones to the base window.
	 */
	public void declarerGlobale(WDObjet[] p_zonesGlobales) {
		super.declarerGlobale(p_zonesGlobales);
	}

	/**
	 * Empty: the window registers no listener of its own; each button registers its click listener
	 * itself.
	 */
	public void activerEcoute() {
	}

	/**
	 * Creates the five control objects; initialiserObjet calls methods on each of them, so this
	 * must run first.
	 */
	protected void creerChamps() {
		mWD_EDT_Identity = new GWDEDT_Identity();
		mWD_EDT_Password = new GWDEDT_Password();
		mWD_BTN_Login = new GWDBTN_Login();
		mWD_BTN_Site = new GWDBTN_Site();
		mWD_BTN_Close = new GWDBTN_Close();
	}

	/**
	 * Sets the window's own properties first, then initialises and adds each control, and finishes
	 * with terminerInitialisation.
	 */
	public void initialiserObjet() {
		super.setQuid(3031656370257815900L);
		super.setChecksum("0");
		super.setNom("login");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// Outer size 356 by 140 with a client area of 354 by 108. The button row ends at y 96 (72
		// plus 24), inside the client area.
		super.setTailleInitiale(356, 140);
		super.setTitre("Logistics Manager - Log in");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		// The size cannot be changed, so the fixed positions above always fit.
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(354, 108);
		// Window listeners are set up before any control is initialised.
		activerEcoute();
		// Controls are initialised and added in tab order, each under the name its setNom gives
		// it. terminerInitialisation runs only after the last one is added.
		mWD_EDT_Identity.initialiserObjet();
		super.ajouter("EDT_Identity", mWD_EDT_Identity);
		mWD_EDT_Password.initialiserObjet();
		super.ajouter("EDT_Password", mWD_EDT_Password);
		mWD_BTN_Login.initialiserObjet();
		super.ajouter("BTN_Login", mWD_BTN_Login);
		mWD_BTN_Site.initialiserObjet();
		super.ajouter("BTN_Site", mWD_BTN_Site);
		mWD_BTN_Close.initialiserObjet();
		super.ajouter("BTN_Close", mWD_BTN_Close);
		terminerInitialisation();
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}
}
