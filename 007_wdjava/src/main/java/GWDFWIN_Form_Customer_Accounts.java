/*
 * Displays one customer_accounts record in a form, lets the user edit it, and writes it back
 * either as a new record or as a change to the existing one. Each input control is bound to a
 * customer_accounts column through setLiaisonFichier. init copies the current record into the
 * controls with fichierVersEcran, and the Save handler copies them back with ecranVersFichier
 * before it calls hAjoute or hModifie. The file's new-record flag is read in both init and the
 * Save handler, and it chooses between the create and amend paths; the project-wide user level
 * locks or changes some controls. A Check button looks up the postcode through the Nominatim
 * search and reverse endpoints and overwrites several address fields from the XML reply. The
 * window's returned value is set to false in init and becomes true only inside the Save handler,
 * after an add succeeds or a modify call returns.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Window class that owns four top-level controls: the Save and Cancel buttons, the SC_Form super
 * control holding every bound field, and the postcode Check button. Inner classes reach each other
 * through the outer instance, for example the Save handler reads mWD_SC_Form.mWD_EDT_Cust_Accref.
 * That only works once creerChamps has assigned mWD_SC_Form, which happens before initialiserObjet
 * configures and registers each control.
 */
public class GWDFWIN_Form_Customer_Accounts extends WDFenetre {
	/**
	 * Save button: copies the form into the customer_accounts record buffer, refuses an empty
	 * account key, then adds or modifies the record and triggers the predefined action also set on
	 * this button.
	 */
	class GWDBTN_Validate extends WDBouton {
		/**
		 * Configures the button's identity, geometry, styling and listener in a fixed order. Base
		 * initialisation comes first and terminerInitialisation comes last, and every other
		 * control in this window follows the same bracket.
		 */
		@Override
		public void initialiserObjet() {
			// Must run before any setter so that the base button state exists for the calls below
			// to fill.
			super.initialiserObjet();
			// Attaches the button to the enclosing window instance, so later lookups and
			// predefined actions apply to this form and not to another open window.
			super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2544157211409991932L);
			super.setChecksum("975567261");
			super.setNom("BTN_Validate");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Save");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Top-right corner of the window; Cancel sits directly below at y 38, which is this y
			// of 6 plus the height of 24 plus an 8-pixel gap.
			super.setPositionInitiale(398, 6);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			// The same predefined action number 36 is executed at the end of clicSurBoutonGauche,
			// so the click handler runs its own logic first and then hands over to the action
			// configured here.
			super.setTypeActionPredefinie(36);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			// Icon and background images are loaded from absolute paths on the build machine; if
			// the files are absent at run time, only the look of the button is affected, not the
			// save logic.
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_ok_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 4, 4, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 4, 4, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 4, 4, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			// Listener registration happens before terminerInitialisation so the click handler is
			// wired when the control is marked ready.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Save flow: 1) copy control values into the bound record buffer, 2) reject a blank
		 * account key with a message, 3) hAjoute for a new record or hModifie for an existing one,
		 * 4) set the returned value to true and run predefined action 36. A failed add shows a
		 * message and returns early, leaving the returned value at the false set in init.
		 */
		@Override
		public void clicSurBoutonGauche() {
			// Lets the base button do its own click processing before the form logic runs.
			super.clicSurBoutonGauche();
			// Turns on the runtime's automatic handling of non-fatal errors for this handler's
			// context, so HFSQL failures inside hAjoute or hModifie are handled by the runtime and
			// surface through the calls' results rather than interrupting the handler.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
			// Copies every bound control into the customer_accounts buffer. This has to come
			// before the key check and before hAjoute or hModifie, because those calls write the
			// buffer, not the screen; without it the stored record would keep its old values.
			WDAPIFenetre.ecranVersFichier();
			// The key test trims the Key 2 field first, so a value of only spaces such as "   "
			// counts as empty and blocks the save just as "" does.
			if (WDAPIChaine.sansEspace(mWD_SC_Form.mWD_EDT_Cust_Accref).opEgal("")) {
				WDAPIDialogue.info("Enter an account");
			} else {
				// Same new-record test used in init: true means the buffer was prepared for a new
				// entry, so an add is needed instead of a modify.
				if (WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getNouvelEnregistrement().opEgal(true)) {
					// hAjoute returns false when the add fails; the handler then informs the user
					// and stops without setting the returned value or running the closing action,
					// so the form stays open with the user's edits.
					if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts")).opEgal(false)) {
						WDAPIDialogue.info("The account could not be saved");
						return;
					}
				} else {
					// Amend path: the existing record is rewritten from the buffer filled by
					// ecranVersFichier. Its result is not tested, so control always falls through
					// to the success steps below.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
				}
				// Replaces the false set in init, so the window reports true whenever the handler
				// reaches this point.
				WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
				// Runs the predefined action configured on this button. It is placed last so the
				// record write and the returned value are already settled before it runs.
				WDActionPredefinie.executeActionPredefinie(36, null);
			}
		}

		/**
		 * Registers the click listener; clicSurBoutonGauche depends on this registration, unlike
		 * the bound fields whose activerEcoute bodies are empty.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	/**
	 * Cancel button: runs predefined action 36 without copying the screen into the record and
	 * without touching the returned value.
	 */
	class GWDBTN_Cancel extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2544157211410057468L);
			super.setChecksum("975632797");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Placed under Save in the same column, with the same 80 by 24 size.
			super.setPositionInitiale(398, 38);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			// Button type differs from Save's value of 1 while the predefined action number stays
			// the same; both buttons therefore end in the same action and differ only in what runs
			// before it.
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(36);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Cancel_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 4, 4, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 4, 4, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 4, 4, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Because ecranVersFichier is never called here, edits stay on screen only and the
		 * customer_accounts buffer is left as init loaded it; the returned value stays false from
		 * init.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDActionPredefinie.executeActionPredefinie(36, null);
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	/**
	 * Super control grouping every field bound to customer_accounts. Each field is created as an
	 * instance field initializer and is only configured and registered by name in
	 * initialiserSousObjets, which runs from this class's initialiserObjet.
	 */
	class GWDSC_Form extends WDSuperChamp {
		/**
		 * Account combo bound to customer_accounts.accref and filled from the accref column of the
		 * account file; init either preselects the project's current account or changes its state
		 * depending on the user level.
		 */
		class GWDCOMBO_Accref extends WDComboFichierAccesDirect {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				// Label and input rectangles split the control horizontally: label from x 0 with
				// width 104, input from x 104 with width 104, which together give the 208 width
				// set below.
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 104, 21);
				super.setQuid(2544157211410188540L);
				super.setChecksum("992152429");
				super.setNom("COMBO_Accref");
				super.setType(10002);
				super.setBulle("");
				super.setLibelle("Key 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// The combo sits at the bottom of the group at y 518, below the password field at
				// y 484, even though it is the first child registered.
				super.setPositionInitiale(6, 518);
				super.setTailleInitiale(208, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// Binding to customer_accounts.accref lets fichierVersEcran show the record's
				// value and ecranVersFichier write the choice back.
				super.setLiaisonFichier("customer_accounts", "accref");
				// Items come from the account file, using accref as both the shown text and the
				// stored value, so the combo can only offer keys that already exist there.
				super.setSourceRemplissage("account", "accref", "accref", "accref", true, "");
				super.setContenuInitial("");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
				// Input disabled, so the value can only come from the list or from code such as
				// the setValeur call in init.
				super.setAvecSaisie(false);
				super.setSaisieAssistee(false);
				super.setDefilementHorizontal(false);
				super.setSaisieObligatoire(false);
				super.setLettreAppel(65535);
				super.setNullSiVide(false);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Combo.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 24, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleElement(2960685, 16777215, creerPolice_GEN("Trebuchet MS", -11D, 0), 15);
				super.setStyleSelection(16777215, 14983806, creerPolice_GEN("Trebuchet MS", -11D, 0));
				super.setStyleTexteSaisie(2960685, 16777215, creerPolice_GEN("Trebuchet MS", -11D, 0));
				super.setStyleBouton(1, 2960685, -1, 11842740, 3421236, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * No listener is registered; the combo reacts to no event handled in this window.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Built when SC_Form is constructed, but usable only after initialiserSousObjets has
		 * called its initialiserObjet.
		 */
		public GWDCOMBO_Accref mWD_COMBO_Accref = new GWDCOMBO_Accref();

		/**
		 * Key 2 text field bound to customer_accounts.cust_accref; its trimmed value is the only
		 * input checked by the Save handler, and init changes its state when an existing record is
		 * amended.
		 */
		class GWDEDT_Cust_Accref extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				// Input width 135 plus the 104 label width gives the 239 total width below.
				super.setRectCompPrincipal(104, 2, 135, 21);
				super.setQuid(2544157211410254076L);
				super.setChecksum("975828493");
				super.setNom("EDT_Cust_Accref");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Key 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// First row of the stacked layout at y 16; each next field is 31 pixels lower (a
				// height of 25 plus 6 gap), so Name is at 47 and Address 1 at 78.
				super.setPositionInitiale(6, 16);
				super.setTailleInitiale(239, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binding read by both fichierVersEcran in init and ecranVersFichier in the Save
				// handler.
				super.setLiaisonFichier("customer_accounts", "cust_accref");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Lowest tab number among the fields, so this key field precedes Name (3) and the
				// later fields in tab order.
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
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Accref mWD_EDT_Cust_Accref = new GWDEDT_Cust_Accref();

		/**
		 * Name field bound to customer_accounts.cust_name, the second row of the form.
		 */
		class GWDEDT_Cust_Name extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				// Input width 260 plus label width 104 gives the 364 total width used by most
				// full-width fields.
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410319612L);
				super.setChecksum("975894029");
				super.setNom("EDT_Cust_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 47);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Column binding; changing the column name here is the only place that links this
				// control to the record.
				super.setLiaisonFichier("customer_accounts", "cust_name");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Name mWD_EDT_Cust_Name = new GWDEDT_Cust_Name();

		class GWDEDT_Cust_Address_1 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410385148L);
				super.setChecksum("975959565");
				super.setNom("EDT_Cust_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 78);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Bound column; ecranVersFichier stores whatever the user typed here on Save.
				super.setLiaisonFichier("customer_accounts", "cust_address_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Address_1 mWD_EDT_Cust_Address_1 = new GWDEDT_Cust_Address_1();

		/**
		 * Second address line bound to cust_address_2; the Check handler overwrites it with the
		 * upper-cased road name from the reverse lookup.
		 */
		class GWDEDT_Cust_Address_2 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410450684L);
				super.setChecksum("976025101");
				super.setNom("EDT_Cust_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 109);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binding is why a looked-up road name is saved to the record once Save runs
				// ecranVersFichier.
				super.setLiaisonFichier("customer_accounts", "cust_address_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Address_2 mWD_EDT_Cust_Address_2 = new GWDEDT_Cust_Address_2();

		/**
		 * Third address line bound to cust_address_3; the Check handler overwrites it with the
		 * upper-cased suburb.
		 */
		class GWDEDT_Cust_Address_3 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410516220L);
				super.setChecksum("976090637");
				super.setNom("EDT_Cust_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 140);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_address_3");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Address_3 mWD_EDT_Cust_Address_3 = new GWDEDT_Cust_Address_3();

		/**
		 * Town field bound to cust_town; the Check handler overwrites it with the upper-cased city
		 * element.
		 */
		class GWDEDT_Cust_Town extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410581756L);
				super.setChecksum("976156173");
				super.setNom("EDT_Cust_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Town");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 171);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Town mWD_EDT_Cust_Town = new GWDEDT_Cust_Town();

		/**
		 * County field bound to cust_county; the Check handler overwrites it with the upper-cased
		 * county element.
		 */
		class GWDEDT_Cust_County extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410647292L);
				super.setChecksum("976221709");
				super.setNom("EDT_Cust_County");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("County");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 202);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_County mWD_EDT_Cust_County = new GWDEDT_Cust_County();

		/**
		 * Postcode field bound to cust_postcode; its trimmed text is the input of the Check
		 * button's lookup, and the handler never writes back to it.
		 */
		class GWDEDT_Cust_Postcode extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 129, 21);
				super.setQuid(2544157211410712828L);
				super.setChecksum("976287245");
				super.setNom("EDT_Cust_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Postcode");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 233);
				// Total width 233 is the 104 label plus the narrower 129 input, leaving room for
				// the Check button that uses the same y value of 233.
				super.setTailleInitiale(233, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The looked-up fields are saved only if the user presses Save afterwards; the
				// lookup itself writes nothing to the file.
				super.setLiaisonFichier("customer_accounts", "cust_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Postcode mWD_EDT_Cust_Postcode = new GWDEDT_Cust_Postcode();

		/**
		 * Country field bound to cust_country; the Check handler overwrites it with the
		 * upper-cased country element.
		 */
		class GWDEDT_Cust_Country extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410778364L);
				super.setChecksum("976352781");
				super.setNom("EDT_Cust_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Country");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 264);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Country mWD_EDT_Cust_Country = new GWDEDT_Cust_Country();

		/**
		 * Single-option switch bound to cust_on_hold, with its initial value "0"; init changes its
		 * state for users whose level is above 2.
		 */
		class GWDCBOX_Cust_On_Hold extends WDInterrupteur {
			/**
			 * The one option of the switch; its label carries the visible "On hold" text, because
			 * the group's own label is turned off below.
			 */
			class GWDCBOX_Cust_On_Hold_Option_0 extends WDCaseACocher {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("On hold");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
					super.terminerInitialisation();
				}
			}

			/**
			 * Created with the switch but only attached to it in initialiserSousObjets.
			 */
			public GWDCBOX_Cust_On_Hold_Option_0 mWD_CBOX_Cust_On_Hold_Option_0 = new GWDCBOX_Cust_On_Hold_Option_0();

			/**
			 * Adds the option and then positions it; positionnerOptions runs after ajouterOption
			 * so the layout includes the added option.
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Cust_On_Hold_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 70, 1);
				super.setRectCompPrincipal(1, 1, 68, 26);
				super.setQuid(2544157211410843900L);
				super.setChecksum("976419685");
				super.setNom("CBOX_Cust_On_Hold");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("On hold");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106, 295);
				super.setTailleInitiale(70, 28);
				// Initial unchecked state used until fichierVersEcran loads the record's
				// cust_on_hold value.
				super.setValeurInitiale("0");
				super.setPlan(0);
				// Binding that lets the checkbox round-trip through fichierVersEcran and
				// ecranVersFichier like the text fields.
				super.setLiaisonFichier("customer_accounts", "cust_on_hold");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setNumTab(11);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				// Group label hidden; the label rectangle set above is only 1 pixel high,
				// consistent with this.
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				// The option must be attached before terminerInitialisation so the switch is
				// complete when marked ready.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDCBOX_Cust_On_Hold mWD_CBOX_Cust_On_Hold = new GWDCBOX_Cust_On_Hold();

		/**
		 * Contact name field bound to cust_contact.
		 */
		class GWDEDT_Cust_Contact extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211410974972L);
				super.setChecksum("976549389");
				super.setNom("EDT_Cust_Contact");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Contact");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 329);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_contact");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Contact mWD_EDT_Cust_Contact = new GWDEDT_Cust_Contact();

		/**
		 * Phone field bound to cust_phone; its input mask value "0" differs from the "2" used by
		 * the name and address fields.
		 */
		class GWDEDT_Cust_Phone extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211411040508L);
				super.setChecksum("976614925");
				super.setNom("EDT_Cust_Phone");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Phone");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 360);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_phone");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Phone, Fax, Email, Identity and Password all share tab number 17, so this value
				// alone does not order them relative to each other.
				super.setNumTab(17);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Phone mWD_EDT_Cust_Phone = new GWDEDT_Cust_Phone();

		/**
		 * Fax field bound to cust_fax, same mask and tab number as Phone.
		 */
		class GWDEDT_Cust_Fax extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211411106044L);
				super.setChecksum("976680461");
				super.setNom("EDT_Cust_Fax");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Fax");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 391);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_fax");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Fax mWD_EDT_Cust_Fax = new GWDEDT_Cust_Fax();

		/**
		 * Email field bound to cust_email.
		 */
		class GWDEDT_Cust_Email extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 260, 21);
				super.setQuid(2544157211411171580L);
				super.setChecksum("976745997");
				super.setNom("EDT_Cust_Email");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Email");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Larger size value (128) than the 50 used by the other contact fields.
				super.setTaille(128);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 422);
				super.setTailleInitiale(364, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_email");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Email mWD_EDT_Cust_Email = new GWDEDT_Cust_Email();

		/**
		 * Identity field bound to cust_identity; init changes its state together with the on-hold
		 * switch for user levels above 2.
		 */
		class GWDEDT_Cust_Identity extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 126, 21);
				super.setQuid(2544157211411237116L);
				super.setChecksum("976811533");
				super.setNom("EDT_Cust_Identity");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Identity");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(20);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 453);
				super.setTailleInitiale(230, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("customer_accounts", "cust_identity");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Identity mWD_EDT_Cust_Identity = new GWDEDT_Cust_Identity();

		/**
		 * Password field bound to cust_password; its typed text goes into the record through
		 * ecranVersFichier like any other bound field.
		 */
		class GWDEDT_Cust_Password extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 104, 21);
				super.setRectCompPrincipal(104, 2, 186, 21);
				super.setQuid(2544157211411302652L);
				super.setChecksum("976877069");
				super.setNom("EDT_Cust_Password");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Password");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6, 484);
				super.setTailleInitiale(290, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// The only field in the form with password mode turned on.
				super.setMotDePasse(true);
				super.setLiaisonFichier("customer_accounts", "cust_password");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Cust_Password mWD_EDT_Cust_Password = new GWDEDT_Cust_Password();

		/**
		 * Configures each child and registers it under its control name, one pair at a time. A
		 * child's initialiserObjet must run before ajouter so the container receives a fully
		 * set-up control.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// The combo is registered first even though it is drawn last, at y 518.
			mWD_COMBO_Accref.initialiserObjet();
			super.ajouter("COMBO_Accref", mWD_COMBO_Accref);
			mWD_EDT_Cust_Accref.initialiserObjet();
			super.ajouter("EDT_Cust_Accref", mWD_EDT_Cust_Accref);
			mWD_EDT_Cust_Name.initialiserObjet();
			super.ajouter("EDT_Cust_Name", mWD_EDT_Cust_Name);
			mWD_EDT_Cust_Address_1.initialiserObjet();
			super.ajouter("EDT_Cust_Address_1", mWD_EDT_Cust_Address_1);
			mWD_EDT_Cust_Address_2.initialiserObjet();
			super.ajouter("EDT_Cust_Address_2", mWD_EDT_Cust_Address_2);
			mWD_EDT_Cust_Address_3.initialiserObjet();
			super.ajouter("EDT_Cust_Address_3", mWD_EDT_Cust_Address_3);
			mWD_EDT_Cust_Town.initialiserObjet();
			super.ajouter("EDT_Cust_Town", mWD_EDT_Cust_Town);
			mWD_EDT_Cust_County.initialiserObjet();
			super.ajouter("EDT_Cust_County", mWD_EDT_Cust_County);
			mWD_EDT_Cust_Postcode.initialiserObjet();
			super.ajouter("EDT_Cust_Postcode", mWD_EDT_Cust_Postcode);
			mWD_EDT_Cust_Country.initialiserObjet();
			super.ajouter("EDT_Cust_Country", mWD_EDT_Cust_Country);
			mWD_CBOX_Cust_On_Hold.initialiserObjet();
			super.ajouter("CBOX_Cust_On_Hold", mWD_CBOX_Cust_On_Hold);
			mWD_EDT_Cust_Contact.initialiserObjet();
			super.ajouter("EDT_Cust_Contact", mWD_EDT_Cust_Contact);
			mWD_EDT_Cust_Phone.initialiserObjet();
			super.ajouter("EDT_Cust_Phone", mWD_EDT_Cust_Phone);
			mWD_EDT_Cust_Fax.initialiserObjet();
			super.ajouter("EDT_Cust_Fax", mWD_EDT_Cust_Fax);
			mWD_EDT_Cust_Email.initialiserObjet();
			super.ajouter("EDT_Cust_Email", mWD_EDT_Cust_Email);
			mWD_EDT_Cust_Identity.initialiserObjet();
			super.ajouter("EDT_Cust_Identity", mWD_EDT_Cust_Identity);
			mWD_EDT_Cust_Password.initialiserObjet();
			super.ajouter("EDT_Cust_Password", mWD_EDT_Cust_Password);
		}

		/**
		 * Sets the container's own geometry and frame, then builds its children through
		 * initialiserSousObjets, and only then calls terminerInitialisation so the group is marked
		 * ready with all children present.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2544157211410123004L);
			super.setChecksum("975714749");
			super.setNom("SC_Form");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			// Outer size 386 by 537, while the useful inner area set below is 369 by 524; the 537
			// height fits the combo's bottom edge at 518 plus 25, which is 543 relative to the 6
			// offset.
			super.setTailleInitiale(386, 537);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// Uses Integer.MAX_VALUE where the other controls pass 134217727.
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(369, 524);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
			activerEcoute();
			// Children are created here, after the container is configured, so each child's
			// setFenetre and layout refer to a prepared parent.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Postcode Check button: queries Nominatim with the postcode, takes the first coordinates in
	 * the reply, asks for the reverse-geocoded address and fills several address fields with it.
	 */
	class GWDBTN_pcde2 extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2547087220664351428L);
			super.setChecksum("721146937");
			super.setNom("BTN_pcde2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Check");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Sits level with the postcode field's y value of 233, to the right of it.
			super.setPositionInitiale(245, 233);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// No predefined action, so clicking runs only clicSurBoutonGauche.
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11D, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Two-step lookup. A forward search turns the postcode into lat and lon, read as raw text
		 * from the first lat=' and lon=' attributes in the XML; a reverse request with those
		 * values returns an address whose road, suburb, city, county and country elements are
		 * upper-cased into the form. Each step runs only if the previous HTTP call reports success
		 * and, except for the message on an empty first reply, any failure ends the handler
		 * silently.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Working strings and indexes are WinDev typed objects so the position, milieu and
			// concatenation helpers can be used on them.
			WDObjet url = new WDChaineA();
			WDObjet search = new WDChaineA();
			WDObjet reverse = new WDChaineA();
			WDObjet lat = new WDChaineA();
			WDObjet postcode = new WDChaineA();
			WDObjet response = new WDChaineA();
			WDObjet latCopy = new WDChaineA();
			WDObjet lon = new WDChaineA();
			WDObjet i = new WDEntier();
			WDObjet pos = new WDEntier();
			url.setValeur("");
			search.setValeur("");
			reverse.setValeur("");
			lat.setValeur("");
			// The lookup key is the postcode with surrounding spaces trimmed; the field's own
			// value is not changed.
			postcode.setValeur(WDAPIChaine.sansEspace(mWD_SC_Form.mWD_EDT_Cust_Postcode));
			response.setValeur("");
			latCopy.setValeur("");
			lon.setValeur("");
			i.setValeur(0);
			pos.setValeur(0);
			// Only postcodes with an inner space are looked up, for example "AB1 2CD" goes ahead
			// while "AB12CD" does nothing and shows no message. The search URL is built with the
			// postcode URL-encoded in UTF-8, so the inner space becomes "+" and other reserved
			// characters are escaped.
			if (WDAPIChaine.position(postcode, new WDChaineU(" ")).opDiff(0)) {
				// ----------------------------------------- CHECK
				// POSTCODE----------------------------------------------------------------- //
				url
						.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(java.net.URLEncoder.encode(postcode.getString(), java.nio.charset.StandardCharsets.UTF_8)).opPlus("&format=xml&polygon=1&addressdetails=1"));
				// HTTPRequete returns whether the request succeeded; on failure the handler ends
				// without any message.
				if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
					// Reads the body of the last HTTP request as the response text to parse.
					response.setValeur(WDAPIHttp.HTTPDonneResultat(2));
					// A reply that is empty or only spaces leads to the "Check Postcode" message
					// in the else branch.
					if (WDAPIChaine.sansEspace(response).opDiff("")) {
						// Position is 1-based and returns 0 when the marker is absent, so any
						// value above 0 means a lat attribute exists; only the first match is used
						// when several results come back.
						i.setValeur(WDAPIChaine.position(response, new WDChaineU("lat=\'")));
						if (i.opSup(0)) {
							// Skips the 5 characters of lat=' so i points at the first digit. For
							// example, if lat=' starts at 8, i becomes 13.
							i.setValeur(i.opPlus(5));
							// Finds the closing quote searching from i. In the example, with 51.5
							// at 13 to 16 the quote is at 17, so milieu takes 17 minus 13, which
							// is 4 characters, and returns "51.5".
							pos.setValeur(WDAPIChaine.position(response, new WDChaineU("\'"), i.getInt()));
							// Without a closing quote lat stays empty.
							if (pos.opSup(0))
								lat.setValeur(WDAPIChaine.milieu(response, i.getInt(), pos.opMoins(i).getInt()));
						}
						// Same extraction for lon, reusing i and pos; it runs whether or not lat
						// was found.
						i.setValeur(WDAPIChaine.position(response, new WDChaineU("lon=\'")));
						if (i.opSup(0)) {
							i.setValeur(i.opPlus(5));
							pos.setValeur(WDAPIChaine.position(response, new WDChaineU("\'"), i.getInt()));
							// Only a complete lon value leads to the reverse request.
							if (pos.opSup(0)) {
								lon.setValeur(WDAPIChaine.milieu(response, i.getInt(), pos.opMoins(i).getInt()));
								// Builds the reverse-geocoding URL from the raw lat and lon text
								// exactly as extracted, with XML output and zoom 17.
								url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(lat).opPlus("&lon=")
										.opPlus(lon).opPlus("&zoom=17&addressdetails=1"));
								// Second request; a failure here also ends the handler without a
								// message.
								if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
									response.setValeur(WDAPIHttp.HTTPDonneResultat(2));
									// An empty or blank reverse reply leaves all address fields as
									// they were.
									if (WDAPIChaine.sansEspace(response).opDiff("")) {
										// Overwrites Address 2 with the road element, upper-cased;
										// xmlExtraitChaine takes the first occurrence of the
										// element in the reply.
										mWD_SC_Form.mWD_EDT_Cust_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(response.getString(), "road",
												1, 16)));
										// Overwrites Address 3 with the suburb element,
										// upper-cased.
										mWD_SC_Form.mWD_EDT_Cust_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(response.getString(),
												"suburb", 1, 16)));
										// Overwrites Town with the city element, upper-cased.
										mWD_SC_Form.mWD_EDT_Cust_Town
												.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(response.getString(), "city", 1, 16)));
										// Overwrites County with the county element, upper-cased.
										mWD_SC_Form.mWD_EDT_Cust_County.setValeur(WDAPIChaine.majuscule(
												WDAPIXmlClassic.xmlExtraitChaine(response.getString(), "county", 1, 16)));
										// Overwrites Country with the country element,
										// upper-cased. These changes stay on screen until Save
										// copies them into the record.
										mWD_SC_Form.mWD_EDT_Cust_Country.setValeur(WDAPIChaine.majuscule(
												WDAPIXmlClassic.xmlExtraitChaine(response.getString(), "country", 1, 16)));
									}
								}
							}
						}
					} else {
						// Shown only when the forward search succeeded but returned a blank body.
						WDAPIDialogue.info("Check Postcode");
					}
				}
			}
		}

		/**
		 * Registers the click listener that clicSurBoutonGauche relies on.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	/**
	 * Local procedure that informs the user that a duplicate would result and returns the fixed
	 * value -2147483647 as an 8-byte integer.
	 */
	public WDObjet fWD_duplo() {
		// Opens the local-procedure execution context; it is paired with finExecProcLocale in the
		// finally block.
		initExecProcLocale("duplo");
		// The try/finally ensures finExecProcLocale runs even if the dialog call throws, so the
		// context is always closed.
		try {
			WDAPIDialogue.info("That would cause a duplicate");
			return new WDEntier8(-2147483647L);
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Passes the global declarations to the base window; no element of the array is bound to a
	 * field of this window.
	 */
	@Override
	public void declarerGlobale(WDObjet[] objets) {
		super.declarerGlobale(objets);
		int i = 0;
		if (objets != null) {
			int length = objets.length;
		}
	}

	/**
	 * Load sequence: fill the controls from the current record, adjust control states by user
	 * level, then either preselect the current account for a new record or change the key field's
	 * state for an existing one, and finally set the returned value to false.
	 */
	@Override
	public void init() {
		super.init();
		// Copies the current customer_accounts buffer into all bound controls; it runs before the
		// new-record branch so the setValeur below is not overwritten by the record.
		WDAPIFenetre.fichierVersEcran();
		// Users with level above 1 get a different combo state; a level of 1 or lower leaves it
		// unchanged.
		if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
			mWD_SC_Form.mWD_COMBO_Accref.setEtat(2);
		// Level above 2 also changes the on-hold switch and Identity field. For example, level 3
		// affects all three controls, level 2 only the combo.
		if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2)) {
			mWD_SC_Form.mWD_CBOX_Cust_On_Hold.setEtat(4);
			mWD_SC_Form.mWD_EDT_Cust_Identity.setEtat(4);
		}
		// Same new-record flag the Save handler tests, so the form's setup and its save path
		// always follow the same branch.
		if (WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getNouvelEnregistrement().opEgal(true)) {
			// A new record starts with the combo set to the project's current account value.
			mWD_SC_Form.mWD_COMBO_Accref.setValeur(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount);
		} else {
			// When amending, the Key 2 field's state is changed.
			mWD_SC_Form.mWD_EDT_Cust_Accref.setEtat(1);
		}
		// Default result false; only the Save handler replaces it with true.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}

	/**
	 * The window itself registers no listeners; only the buttons do.
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Creates the four top-level controls. This must happen before initialiserObjet, which
	 * configures and registers them, and before any handler that dereferences these fields.
	 */
	@Override
	protected void creerChamps() {
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_SC_Form = new GWDSC_Form();
		mWD_BTN_pcde2 = new GWDBTN_pcde2();
	}

    /**
     * Save button; assigned in creerChamps and registered as BTN_Validate.
     */
    public GWDBTN_Validate mWD_BTN_Validate;

    /**
     * Cancel button; assigned in creerChamps and registered as BTN_Cancel.
     */
    public GWDBTN_Cancel mWD_BTN_Cancel;

    /**
     * Super control holding every bound field; the handlers and init reach the fields through it.
     */
    public GWDSC_Form mWD_SC_Form;

    /**
     * Postcode Check button; assigned in creerChamps and registered as BTN_pcde2.
     */
    public GWDBTN_pcde2 mWD_BTN_pcde2;

    /**
     * Sets the window's own properties, then configures and registers each child in the order
     * Save, Cancel, form, Check, and ends with terminerInitialisation once every child is present.
     */
    @Override
    public void initialiserObjet() {
        super.setQuid(2544157211409926396L);
        super.setChecksum("981635910");
        super.setNom("WIN_Form_Customer_Accounts");
        super.setType(1);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCouleur(0);
        super.setCouleurFond(16053492);
        super.setPositionInitiale(0, 0);
        // Outer size 488 by 597 with a client area of 486 by 565, which holds the form's 537
        // height starting at y 6.
        super.setTailleInitiale(488, 597);
        super.setTitre("Create/Amend Customer Accounts");
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setBarreDeMessage(false);
        // Window positioning mode; together with the fixed size (not resizable) it governs where
        // the form first appears.
        super.setPositionFenetre(2);
        super.setBarreDeTitre(true);
        super.setTypeCadre(0);
        super.setRedimensionnable(false);
        super.setDeplacementParLeFond(true);
        super.setMenuOfficeXP(true);
        super.setThemeXP(false);
        super.setPersistant(false);
        super.setGFI(true);
        super.setImageFond("", 1, 0, 1);
        super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
        super.setMargeZoneCliente(0, 0, 0, 0);
        super.setTailleZoneCliente(486, 565);
        // Called before the children are initialised, matching the order used by each control.
        activerEcoute();
        // Each child's initialiserObjet runs before ajouter so the window registers fully
        // configured controls under their names.
        mWD_BTN_Validate.initialiserObjet();
        super.ajouter("BTN_Validate", mWD_BTN_Validate);
        mWD_BTN_Cancel.initialiserObjet();
        super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
        mWD_SC_Form.initialiserObjet();
        super.ajouter("SC_Form", mWD_SC_Form);
        mWD_BTN_pcde2.initialiserObjet();
        super.ajouter("BTN_pcde2", mWD_BTN_pcde2);
        // Marks the window ready only after all four children have been registered.
        super.terminerInitialisation();
    }

	/**
	 * Returns false for the base window's logical display unit query.
	 */
	public boolean isUniteAffichageLogique() {
		return false;
	}
}
