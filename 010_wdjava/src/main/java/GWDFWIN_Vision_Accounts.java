/*
 * Implements an account picker window whose table is bound to the "accounts" file and ordered by
 * account_number, with OK, Cancel and New buttons plus a close button inside a supercontrol.
 * declarerGlobale takes an optional account number as the first window parameter. It remembers the
 * current record number, moves to the matching account and starts a system timer that calls the
 * "Refresh" procedure. fWD_refresh redraws the table when hVersion of the file has risen since the
 * last check, then re-arms the timer. The buttons suspend that timer before acting, only Validate
 * sets the returned value to true, and fermetureFenetre always switches refresh off.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

public class GWDFWIN_Vision_Accounts extends WDFenetre
{
	public void fWD_deleteRow()
	{
		// Opens a local procedure context named DeleteRow and closes it again without running
		// anything in between.
		initExecProcLocale("DeleteRow");

		finExecProcLocale();
	}

	/**
	 * Runs on each tick of the system timer started under the name "Refresh", with the delay held
	 * in vWD_gnNoRef. It compares the stored file version with the live one and redraws only when
	 * the file has changed. It then starts a new timer and stores its number in vWD_gnTimerNum, so
	 * that field always names the timer to end next.
	 */
	public void fWD_refresh()
	{
		initExecProcLocale("Refresh");

		try
		{
			// Pour afficher les modifications.
			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());

			// Both conditions must hold: the table is not in input mode and the stored version is
			// below the file's. For example, with 7 stored and hVersion returning 9, the table is
			// redrawn and 9 is kept. While a row is being edited nothing is redrawn and the stored
			// version stays at 7, so the change is picked up on a later tick after editing ends.
			if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false)
					&& vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF
							.getFichierSansCasseNiAccent("accounts"))))
			{
				// The new version is stored before the redraw, so the same change does not cause a
				// second redraw on the next tick.
				vWD_gnFileVersionNum.setValeur(WDAPIHF
						.hVersion(WDAPIHF
								.getFichierSansCasseNiAccent("accounts")));
				WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
			}

			// Relance du timer.
			vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"),
					vWD_gnNoRef.getInt()));
		}
		finally
		{
			// The finally block pairs this call with initExecProcLocale even when a file, table or
			// timer call throws.
			finExecProcLocale();
		}
	}

	/**
	 * Records the requested state in vWD_gbManageAutoRef and then reconciles the timer with it.
	 * There are four cases: with a stored timer, true starts a new timer and false ends the stored
	 * one and zeroes the field. With no stored timer, true starts one and false does nothing.
	 * fWD_suspendRefresh later reads the flag stored here to decide whether resuming may restart
	 * the timer.
	 */
	public void fWD_manageRefresh(WDObjet activer)
	{
		initExecProcLocale("ManageRefresh");

		try
		{
			// The flag is stored first, before any timer call, so it reflects the request even if
			// starting or ending the timer fails.
			vWD_gbManageAutoRef.setValeur(activer);

			// Only a positive number counts as a running timer here, while fWD_suspendRefresh
			// tests for any non-zero value.
			if (vWD_gnTimerNum.opSup(0))
			{
				if (vWD_gbManageAutoRef.opEgal(true))
				{
					// Lancement du timer.
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(
							new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
				else
				{
					// Arrêt du timer.
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					// Zero is the "no timer" marker that every other check in this class tests
					// against.
					vWD_gnTimerNum.setValeur(0);
				}
			}
			else
			{
				if (vWD_gbManageAutoRef.opEgal(true))
				{
					// Lancement du timer.
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(
							new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Surcharge par défaut
	public void fWD_manageRefresh()
	{
		// With no argument the flag becomes false, so this overload stops auto-refresh rather than
		// enabling it.
		fWD_manageRefresh(new WDBooleen(false));
	}

	/**
	 * With true, ends any running timer and zeroes its number, but leaves vWD_gbManageAutoRef
	 * unchanged. With false, starts a new timer only when that flag is still true, so resuming
	 * does nothing after auto-refresh has been switched off by fWD_manageRefresh or window
	 * closing.
	 */
	public void fWD_suspendRefresh(WDObjet suspendre)
	{
		initExecProcLocale("SuspendRefresh");

		try
		{
			// Suspending does not touch vWD_gbManageAutoRef; that flag is what lets a later resume
			// know that refresh was active before.
			if (suspendre.opEgal(true))
			{
				// Arrêt du timer.
				if (vWD_gnTimerNum.opDiff(0))
				{
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				}
				// The field is zeroed even when no timer was running, so a repeated suspend is a
				// no-op.
				vWD_gnTimerNum.setValeur(0);
			}
			else
			{
				// The running timer, if any, is ended before a new one is started, so two timers
				// are never pending at once on this path.
				if (vWD_gbManageAutoRef.opEgal(true))
				{
					// Arrêt du timer.
					if (vWD_gnTimerNum.opDiff(0))
					{
						WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					}
					
					// Lancement du timer.
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(
							new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Surcharge par défaut
	public void fWD_suspendRefresh()
	{
		// With no argument this overload suspends, the same effect as passing true.
		fWD_suspendRefresh(new WDBooleen(true));
	}

	/**
	 * Supercontrol that holds the window's close button; its only child is created with the
	 * supercontrol and initialised in initialiserSousObjets.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				// Closes the window and then runs predefined action 1, matching
				// setTypeActionPredefinie(1) below. The returned value is not set here, so the
				// caller receives the false set in init. The timer is stopped by fermetureFenetre
				// rather than by fWD_suspendRefresh.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
				super.setQuid(3027605094520353383l);
				super.setChecksum("219197521");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(434, 3);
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
				super.setStyleLibelleRepos(-201326592, creerPolice(
						"Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice(
						"Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice(
						"Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif"
								, 1, 0, 2, 0);

				// The click listener is registered before terminerInitialisation, as in every
				// button of this window; clicSurBoutonGauche above is wired through
				// activerEcouterClic.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		/**
		 * Built together with the supercontrol, but configured only when initialiserSousObjets
		 * runs from initialiserObjet.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// The child is initialised before it is added under its name "BTN_SYST_CLOSE".
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			super.setQuid(3027605094520287847l);
			super.setChecksum("219148401");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar."
							+ "\r\nIt simulates the system buttons found in the window title bar:"
							+ "\r\n- Close"
							+ "\r\n- Maximize/Restore"
							+ "\r\n- Iconize");
			super.setNumTab(5);
			super.setEtatInitial(0);
			super.setPositionInitiale(386, 3);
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

			activerEcoute();
			// Sub-objects are initialised after the supercontrol's own settings and before
			// terminerInitialisation, so the close button is complete before the supercontrol
			// finishes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDSCSystemButtons mWD_SCSystemButtons;

	/**
	 * Static caption showing "Select Account"; it has no event handling.
	 */
	class GWDRadTitle extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			super.setQuid(3027605094520549991l);
			super.setChecksum("219393673");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Account");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(57, 9);
			super.setTailleInitiale(250, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1,
					creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDRadTitle mWD_RadTitle;

	/**
	 * Image control showing a restore picture; it registers no listener, so clicks on it run no
	 * code in this window.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			super.setQuid(3027605094520681063l);
			super.setChecksum("219527025");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-95, -18);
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
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",
					-11.0, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * Direct-access table filled from the "accounts" file browsed on account_number; each of its
	 * three columns is bound to one field of that file.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{
		class GWDAccount_Number extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
				super.setQuid(3027605094524220039l);

				super.setNom("Account_Number");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(92);
				super.setTitre("Accref");
				// Binds this column to accounts.account_number; this is the column that
				// GWDBTN_Validate copies into the project-wide selected account.
				super.setLiaisonFichier("accounts", "account_number");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(15);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("8"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}

		}

		public GWDAccount_Number mWD_Account_Number = new GWDAccount_Number();

		class GWDAccount_Name extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
				super.setQuid(3027605094524351111l);

				super.setNom("Account_Name");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(242);
				super.setTitre("Name");
				super.setLiaisonFichier("accounts", "account_name");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(40);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}

		}

		public GWDAccount_Name mWD_Account_Name = new GWDAccount_Name();

		class GWDAccount_Postcode extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
				super.setQuid(3027605094524482183l);

				super.setNom("Account_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(76);
				super.setTitre("Postcode");
				super.setLiaisonFichier("accounts", "account_postcode");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(8);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("8"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}

		}

		public GWDAccount_Postcode mWD_Account_Postcode = new GWDAccount_Postcode();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// All three columns are added to the table before any of them is initialised, the
			// opposite order from the supercontrol's child above.
			super.ajouterColonne("Account_Number", mWD_Account_Number);

			super.ajouterColonne("Account_Name", mWD_Account_Name);

			super.ajouterColonne("Account_Postcode", mWD_Account_Postcode);

			mWD_Account_Number.initialiserObjet();
			mWD_Account_Name.initialiserObjet();
			mWD_Account_Postcode.initialiserObjet();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			super.setQuid(3027605094524154487l);
			super.setChecksum("223000906");
			super.setNom("Table");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Accounts");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleur(2960685);
			super.setCouleurFond(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(430, 623);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Double-clicking a row is routed to the OK button. mWD_BTN_Validate is read when this
			// method runs, so creerChamps must already have constructed it; it does so right after
			// the table.
			super.setDoubleClic(mWD_BTN_Validate);
			// The table is filled from the "accounts" file using account_number as the browse key.
			super.setSourceRemplissage("accounts",
					"account_number",
					"", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(2);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0,
					0), 3);
			super.setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4
							, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);

			super.setStyleAscenseur9Images(14737632, -159383552,
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSelection(2960685, 3657980,
					creerPolice("Trebuchet MS", -11.0, 0));
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(false, 14737632);
			super.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4
									, 4 }, 0, 5, true);
			super.setStyleTitreColonne(2960685, creerPolice("Trebuchet MS",
					-11.0, 0), 1, true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4
									, 4 }, 1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			super.setDessinerLigneVide(true);

			activerEcoute();
			// Columns are set up after the table's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}

	}

	public GWDTable mWD_Table;

	/**
	 * OK button: confirms the highlighted account and closes the window with a true result.
	 */
	class GWDBTN_Validate extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Refresh is suspended first, so no timer tick redraws the table between reading the
			// column and closing.
			fWD_suspendRefresh(new WDBooleen(true));
			// Copies the Account_Number column's value into the project-wide variable
			// vWD_useaccount, which is how the choice leaves this window.
			GWDPBP4JAVA.vWD_useaccount.setValeur(mWD_Table.mWD_Account_Number);
			// The returned value is set to true before closing; every other way out keeps the
			// false set in init.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
			WDAPIFenetre.ferme();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			// Assigns the button to GP_BUTTON; initialiserObjet of the window has already
			// initialised that group before this runs.
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027605094524678791l);
			super.setChecksum("223522929");
			super.setNom("BTN_Validate");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 702);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
					1, 0, 1, 1);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	public GWDBTN_Validate mWD_BTN_Validate;

	/**
	 * Cancel button: returns false and restores the file position that was current when the window
	 * opened.
	 */
	class GWDBTN_Cancel extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_suspendRefresh(new WDBooleen(true));
			// Sets false explicitly, although init already set it, so the result is false even if
			// something changed it earlier.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));

			// Retour sur l'enregistrement mémorisé à l'ouverture.
			if (vWD_gnRecNum.opDiff(0))
			{
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("accounts")
						, vWD_gnRecNum.getLong());
				vWD_gnRecNum.setValeur(0);
			}
			WDAPIFenetre.ferme();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027605094524940950l);
			super.setChecksum("223785088");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(104, 702);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
					1, 0, 1, 1);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	public GWDBTN_Cancel mWD_BTN_Cancel;

	/**
	 * New button: opens WIN_Form_Accounts in creation mode and, if that form reports success,
	 * confirms through the OK button's handler.
	 */
	class GWDBTN_NewLine extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Refresh is suspended while the modal form is open, so the table is not redrawn under
			// it.
			fWD_suspendRefresh(new WDBooleen(true));

			// Argument d'appel : "Creation"
			if (WDAPIFenetre.ouvre(new WDChaineU("WIN_Form_Accounts")
					, new WDObjet[] { new WDChaineU("Creation") }).getBoolean())
			{
				// Validation et fermeture de la fenêtre si la fiche a été validée.
				WDAPIVM.executeTraitement(mWD_BTN_Validate, 18);
			}
			else
			{
				// After a cancelled creation the table is redrawn at the current position. The
				// timer is then resumed on this path.
				WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
				// Passing false resumes the timer only if vWD_gbManageAutoRef is still true. On
				// the success branch refresh stays suspended, because the OK handler closes the
				// window.
				fWD_suspendRefresh(new WDBooleen(false));
			}

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Vision_Accounts.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027605094525203125l);
			super.setChecksum("224047263");
			super.setNom("BTN_NewLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(190, 702);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",
					-11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
					1, 0, 1, 1);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	public GWDBTN_NewLine mWD_BTN_NewLine;

	/**
	 * Account number passed as the first window parameter, or WDObjet.NULL when none is given.
	 * Like the other vWD_ fields, it holds the WDVarNonAllouee placeholder until declarerGlobale
	 * assigns it.
	 */
	public WDObjet vWD_RecID = WDVarNonAllouee.ref;

	/**
	 * Record number of "accounts" saved at opening and used by Cancel to return there; 0 means
	 * nothing to restore.
	 */
	public WDObjet vWD_gnRecNum = WDVarNonAllouee.ref;

	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;

	/**
	 * Number of the pending refresh timer, or 0 when none is running. It is written by
	 * fWD_refresh, fWD_manageRefresh and fWD_suspendRefresh.
	 */
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;

	/**
	 * Delay passed to timerSys each time the "Refresh" timer is started.
	 */
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;

	/**
	 * True while auto-refresh is wanted. fWD_suspendRefresh checks it before restarting the timer,
	 * and fWD_manageRefresh alone writes it after declarerGlobale.
	 */
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;

	/**
	 * Last hVersion of "accounts" for which the table was drawn; fWD_refresh redraws when the live
	 * value exceeds it.
	 */
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;

	public WDGroupe mWD_GP_BUTTON;

	public WDGroupe mWD_GP_CHAMP;

	public WDGroupe mWD_GP_LIAISON;

	/**
	 * Declares the window's variables from the opening parameters, records the file state,
	 * positions on the requested account and switches auto-refresh on. A null parameter array is
	 * treated as zero parameters, and only the first parameter is used; any further ones are
	 * ignored.
	 */
	@Override
	public void declarerGlobale(WDObjet parametres[])
	{
		int nbParams = 0;
		super.declarerGlobale(parametres);
		if (parametres != null)
		{
			nbParams = parametres.length;
		}


		if (0 < nbParams)
		{
			vWD_RecID = parametres[0];
		}
		else
		{
			vWD_RecID = WDObjet.NULL;
		}
		// Each variable is registered under its WLanguage name so the framework can reach it by
		// that name.
		super.ajouterVariableGlobale("RecID", vWD_RecID);
		
		vWD_gnRecNum = new WDEntier();
		super.ajouterVariableGlobale("gnRecNum", vWD_gnRecNum);

		vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);

		vWD_gnTimerNum = new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);

		// Délai en millisecondes du timer de rafraîchissement.
		vWD_gnNoRef = new WDEntier();
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);

		// VRAI si la gestion des auto refresh est en cours.
		vWD_gbManageAutoRef = new WDBooleen();
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);

		// Permet de détecter les mises à jour.
		vWD_gnFileVersionNum = new WDEntier();
		// The version baseline is taken at opening, so the first timer tick redraws only if the
		// file changed after the window opened.
		vWD_gnFileVersionNum.setValeur(WDAPIHF
				.hVersion(
				WDAPIHF
						.getFichierSansCasseNiAccent("accounts")));
		super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);

		// Numéro de l'enregistrement courant.
		vWD_gnRecNum.setValeur(WDAPIHF.hNumEnr(WDAPIHF
				.getFichierSansCasseNiAccent("accounts")));
		// This record number is captured before hLitRecherchePremier below moves the current
		// record, so Cancel can return to the record that was current before the window opened.
		// When an account number was passed, the first record whose account_number equals it is
		// read, and the table is then displayed with "*".
		if (vWD_RecID.isNotNull())
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF
					.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), vWD_RecID );
			WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
		}

		// Auto-refresh starts last, after the file position and table display have been settled,
		// so the first tick runs against the final position.
		fWD_manageRefresh(new WDBooleen(true)); 
		
	}

	/**
	 * Constructs the groups and controls without configuring them; configuration happens in
	 * initialiserObjet. The groups are built first because the buttons' initialisation refers to
	 * mWD_GP_BUTTON, and the OK button must exist before the table's initialisation reads it.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GP_BUTTON = new WDGroupe();
		mWD_GP_CHAMP = new WDGroupe();
		mWD_GP_LIAISON = new WDGroupe();

		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();

		mWD_Table = new GWDTable();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_NewLine = new GWDBTN_NewLine();
	}

	@Override
	public void init()
	{
		super.init();

		// Sets the window's default returned value to false, so closing by Cancel, the close
		// button or any path other than OK reports false.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}

	/**
	 * Sets the window's own properties, then initialises and registers the groups before the
	 * controls, because the buttons join GP_BUTTON during their own initialisation. Each control
	 * is initialised before it is added under its name, and terminerInitialisation runs once
	 * everything is in place.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3027605094520156775l);
		super.setChecksum("226985098");
		super.setNom("WIN_Vision_Accounts");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(466, 752);
		super.setTitre("Select Account");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107,
				142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0,
				2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);

		activerEcoute();

		mWD_GP_BUTTON.init("GP_BUTTON");
		ajouter("GP_BUTTON", mWD_GP_BUTTON);
		mWD_GP_CHAMP.init("GP_CHAMP");
		ajouter("GP_CHAMP", mWD_GP_CHAMP);
		mWD_GP_LIAISON.init("GP_LIAISON");
		ajouter("GP_LIAISON", mWD_GP_LIAISON);

		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);

		// The table is initialised before the OK button even though it points to it for
		// double-clicks; only the button object's existence from creerChamps is needed here.
		mWD_Table.initialiserObjet();
		super.ajouter("Table", mWD_Table);
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate", mWD_BTN_Validate);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter("BTN_NewLine", mWD_BTN_NewLine);

		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Runs on every close, whichever control closed the window. Passing false ends any running
	 * timer and clears vWD_gbManageAutoRef, so no "Refresh" tick fires against a closed window.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		fWD_manageRefresh(new WDBooleen(false));
	}

}
