/*
 * Shows a fixed-size window that imports account records from a CSV file into the accounts data
 * file. The window holds a title label, an explanation label, an Import button, a Format button
 * that lists the expected columns, a Close button, and a supercontrol with a title-bar style close
 * button. Each control is an inner class whose initialiserObjet sets its geometry, captions and
 * styles. The window's creerChamps builds the control instances, and its own initialiserObjet then
 * initializes and registers each one in turn. The Import click handler reads defaults from the
 * first parameters record and walks the file line by line, splitting each line into up to ten
 * fields. It then updates the matching account or adds a new one, and finally closes the data
 * files and the window.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The control fields below stay null until creerChamps runs, and initialiserObjet dereferences
 * every one of them.
 */
public class GWDFimportaccounts extends WDFenetre
{
	/**
	 * Supercontrol that groups the title-bar style close button; its child is created together
	 * with the supercontrol instance, and initialiserSousObjets configures it.
	 */
	class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			/**
			 * Configures the title-bar close button: first its identity and geometry, then its
			 * image and style states, then its listener and the end of initialization.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds the control to the enclosing window through the outer instance, which is
				// why each control class is an inner class and not a static one.
				this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
				this.setQuid(3029012166568517506l);
				this.setChecksum("-1968153306");
				this.setNom("BTN_SYST_CLOSE");
				this.setType(4);
				this.setBulle("Close");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(false);
				this.setEtatInitial(0);
				this.setPositionInitiale(374, 3);
				this.setTailleInitiale(24, 24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(1);
				this.setAncrageInitial(0, 1000, 1000, 500, 1000);
				this.setNumTab(-1);
				this.setLettreAppel(1073741824);
				this.setTypeBouton(0);
				// The predefined action type 1 set here is the same code that clicSurBoutonGauche
				// passes to executeActionPredefinie.
				this.setTypeActionPredefinie(1);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(false);
				this.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				this.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.000000d, 0));
				this.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.000000d, 0));
				this.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.000000d, 0));
				this.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// The listener is set up before terminerInitialisation, so it is already in place
				// when initialization completes.
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Runs the base click handling first, then calls ferme for the current window, then
			 * executes predefined action 1 with a null argument.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1, null);
			}

			/**
			 * Button classes override activerEcoute to call activerEcouteurClic, while the label
			 * classes and the window leave it empty.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Created when the supercontrol instance is constructed, unlike the window-level controls,
		 * which are created in creerChamps; it is still unconfigured until initialiserSousObjets
		 * runs.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * Initializes the child before registering it under "BTN_SYST_CLOSE", so the container
		 * only ever holds a configured button.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			this.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		/**
		 * Sets the supercontrol's own properties first, then builds its children, and only then
		 * finishes initialization.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
			this.setQuid(3029012166568451970l);
			this.setChecksum("-1968202426");
			this.setNom("SCSystemButtons");
			this.setBulle("");
			this.setMenuContextuelSysteme();
			this.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			this.setNumTab(1);
			this.setEtatInitial(0);
			this.setPositionInitiale(326, 3);
			this.setTailleInitiale(72, 24);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(2147483647, 2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			this.setPersistant(false);
			this.setTailleUtile(72, 24);
			this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Children are initialized after this container's listener setup and before
			// terminerInitialisation, so the container is complete only once its button is
			// registered.
			initialiserSousObjets();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Label that shows the window heading "Import Accounts" in a larger font than the other
	 * captions.
	 */
	class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
			this.setQuid(3029012166568976258l);
			this.setChecksum("-1967695010");
			this.setNom("RadTitle");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			this.setLibelle("Import Accounts");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(56, 8);
			this.setTailleInitiale(248, 51);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setEllipse(32768);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.000000d, 0), 3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Label that explains the import to the user; its text matches the two branches of the Import
	 * handler, update when found and create otherwise.
	 */
	class GWDImport_CSV_file_into extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
			this.setQuid(3029012166568714114l);
			this.setChecksum("-1967957154");
			this.setNom("Import_CSV_file_into");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			this.setLibelle(
					"This imports an external data file into the program. New accounts are created and existing accounts are updated.\r\n\r\nThis file is in the standard CSV format.");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(17, 64);
			this.setTailleInitiale(274, 86);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.000000d, 0), 3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * The Import button; its click handler performs the whole import and then closes the window.
	 */
	class GWDExcel extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
			this.setQuid(3029012166568779650l);
			this.setChecksum("-1967891162");
			this.setNom("Excel");
			this.setType(4);
			this.setBulle("Select and import file");
			this.setLibelle("Import");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(310, 63);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab numbers run 1 for the supercontrol, 2 for Import, 3 for Format and 4 for Close;
			// the title-bar close button uses -1.
			this.setNumTab(2);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Asks for a CSV file, loads it as one string, and cuts it into lines at each "\r\n". Each
		 * line loses its double quotes and is split on commas into at most ten fields. The first
		 * field is looked up in account_number: a match gets fields 2 to 10 written over it, and
		 * otherwise a new record is added with defaults from the parameters file. The parameters
		 * file stays open for the whole import because new records copy values from its buffer.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet WDVARFiledata = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARAccountnumber = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARName = new fr.pcsoft.wdjava.core.types.WDChaineU();
			// One-dimensional array of ten elements; csvVersTableau fills it, and the code reads
			// it with 1-based get calls from 1 to 10.
			WDObjet WDVARFieldarray = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1, new int[]{10}, 0, 16);
			WDObjet WDVARRecord = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARPosstart = new fr.pcsoft.wdjava.core.types.WDEntier();
			WDObjet WDVARPosend = new fr.pcsoft.wdjava.core.types.WDEntier();
			WDObjet WDVARTempbuffer = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARBuffer = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARPosdiff = new fr.pcsoft.wdjava.core.types.WDEntier();
			WDObjet WDVARCleanrecord = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARQuotemark = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARDefaultservice = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet WDVARCommacount = new fr.pcsoft.wdjava.core.types.WDEntier();
			// Variables locales

			WDVARFiledata
					.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine
							.sansEspace(fr.pcsoft.wdjava.api.WDAPIFichier
									.fSelecteur("C:\\", "", "Select File",
											"CSV files\t*.CSV", "", 2)));
			// Sélection du fichier
			WDVARAccountnumber.setValeur(""); // Initialise

			// Record, Cleanrecord and Tempbuffer are overwritten for every line, so these starting
			// values only matter before the first line is read.
			WDVARRecord.setValeur(""); // Initialise
			// Posstart starts at 1 because string positions here are 1-based; Posend starts at 1
			// only so that the loop test passes on the first pass.
			WDVARPosstart.setValeur(1); // Initialise
			WDVARPosend.setValeur(1); // Initialise
			WDVARTempbuffer.setValeur(""); // Initialise
			WDVARPosdiff.setValeur(0); // Initialise
			WDVARCleanrecord.setValeur(""); // Initialise
			// Character code 34 is the ASCII double quote; every quote is removed from a line
			// before it is split, so a quoted field that contains a comma is split into two
			// fields.
			WDVARQuotemark.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.caract(34)); // Initialise
			WDVARDefaultservice.setValeur(""); // Initialise
			WDVARCommacount.setValeur(0); // Initialise
			// Reads record 1 of parameters, the only record consulted, and leaves its values in
			// the file buffer for the rest of the handler.
			fr.pcsoft.wdjava.api.WDAPIHF
					.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			fr.pcsoft.wdjava.api.WDAPIHF
					.hLit(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
			// When the read lands out of range, the default service stays the empty string set
			// above.
			if (!fr.pcsoft.wdjava.api.WDAPIHF
					.hEnDehors(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parameters"))
					.getBoolean()) {
				// Only a value that is not blank after trimming is used, and it is stored trimmed;
				// for example "  STD " becomes "STD".
				if (fr.pcsoft.wdjava.api.WDAPIChaine
						.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF
								.getFichierSansCasseNiAccent("parameters")
								.getRubriqueSansCasseNiAccent("default_service"))
						.opDiff("")) {
					WDVARDefaultservice
							.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine
									.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF
											.getFichierSansCasseNiAccent("parameters")
											.getRubriqueSansCasseNiAccent("default_service")));
				}
			}
			// Charge paramètres
			fr.pcsoft.wdjava.api.WDAPIHF
					.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("accounts"));
			// Any non-blank path from the selector counts as a selection; a blank result skips the
			// whole import but still closes parameters and the window below.
			if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(WDVARFiledata).opDiff("")) // Fichier sélectionné ?
			{
				// Loads the whole file into memory as one string; lines are found only by the
				// two-character sequence "\r\n".
				WDVARBuffer.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fChargeTexte(WDVARFiledata.getString())); // Charge données
				// The loop ends as soon as position finds no further "\r\n" and returns 0, so text
				// after the last "\r\n" is never read as a record.
				while (WDVARPosend.opSup(0)) // Boucle dans le fichier
				{
					// Searches for the next line end starting at Posstart, so each search begins
					// just after the previous line end.
					WDVARPosend.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(WDVARBuffer, new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n"), WDVARPosstart.getInt())); // Position nouvelle ligne
					if (WDVARPosend.opSup(0)) // Trouvé une nouvelle ligne ?
					{
						// Posend is the position of the "\r" and Posstart the first character of
						// the line, so the length is Posend - Posstart. Example: a line
						// starting at 1 whose "\r" is at 11 gives 10 characters, positions 1 to
						// 10.
						WDVARPosdiff.setValeur(WDVARPosend.opMoins(WDVARPosstart));
						// Position ligne en cours
						WDVARRecord
								.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(WDVARBuffer, WDVARPosstart.getInt(),
										WDVARPosdiff.getInt()));
						// Lit ligne
						WDVARCleanrecord
								.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(WDVARRecord, WDVARQuotemark,
										new fr.pcsoft.wdjava.core.types.WDChaineU("")));
						// Nettoie ligne
						WDVARCommacount.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(WDVARCleanrecord,
								new fr.pcsoft.wdjava.core.types.WDChaineU(",")));
						// Count commas
						if (WDVARCommacount.opInfEgal(9)) // Compte les 10 champs ?
						{
							// Reached only with nine commas or fewer, so at most ten fields; for
							// example "A1,SMITH" becomes "A1\r\nSMITH", and csvVersTableau then
							// gives get(1) = "A1" and get(2) = "SMITH". A line with ten or more
							// commas skips this block, and only Posstart advances.
							WDVARTempbuffer
									.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(WDVARCleanrecord,
											new fr.pcsoft.wdjava.core.types.WDChaineU(","),
											new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n")));
							// Mettre les enregistrements CSV dans un tableau
							fr.pcsoft.wdjava.api.WDAPITableau.csvVersTableau(WDVARTempbuffer, WDVARFieldarray);
							// Extrait compte pour vérifier s'il existe
							WDVARAccountnumber.setValeur(WDVARFieldarray.get(1));
							// Passes each account number to message() before it is looked up, once
							// per imported line.
							fr.pcsoft.wdjava.api.WDAPIDivers.message(WDVARAccountnumber.getString());
							// Searches accounts on account_number for the value of field 1;
							// hTrouve then tells the branch below whether a matching record was
							// read.
							fr.pcsoft.wdjava.api.WDAPIHF
									.hLitRecherche(
											fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("accounts"),
											fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("account_number"),
											WDVARAccountnumber,
											524288L);
							// Found branch: only fields 2 to 10 are overwritten, each in
							// uppercase; account_number, account_last_used, the service, the
							// instructions, the flag and the email keep their stored values.
							if (fr.pcsoft.wdjava.api.WDAPIHF
									.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF
											.getFichierSansCasseNiAccent("accounts"))
									.getBoolean()) {
								// Trouvé donc
								// modifie
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_name").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(2)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_1").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(3)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_2").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(4)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_3").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(5)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_4").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(6)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_postcode").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(7)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_contact").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(8)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_phone").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(9)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_fax").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(10)));
								// Writes the changed buffer back to the record that the search
								// found.
								fr.pcsoft.wdjava.api.WDAPIHF
										.hModifie(fr.pcsoft.wdjava.api.WDAPIHF
												.getFichierSansCasseNiAccent("accounts"), 0L);
							} else {
								// Non donc ajoute
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_number").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(1)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_name").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(2)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_1").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(3)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_2").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(4)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_3").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(5)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_address_4").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(6)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_postcode").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(7)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_contact").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(8)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_phone").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(9)));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_fax").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(WDVARFieldarray.get(10)));
								// Remplit
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_last_used").setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys());
								// New accounts get the default service read at the start, or an
								// empty string if none was usable, and today's date is set just
								// above. The four instruction fields are copied from the current
								// parameters buffer, so they depend on the earlier read of record
								// 1.
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("preferred_service")
										.setValeur(WDVARDefaultservice);
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_coll_instr1")
										.setValeur(fr.pcsoft.wdjava.api.WDAPIHF
												.getFichierSansCasseNiAccent("parameters")
												.getRubriqueSansCasseNiAccent("collection_instructions_1"));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_coll_instr2")
										.setValeur(fr.pcsoft.wdjava.api.WDAPIHF
												.getFichierSansCasseNiAccent("parameters")
												.getRubriqueSansCasseNiAccent("collection_instructions_2"));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_del_instr1")
										.setValeur(fr.pcsoft.wdjava.api.WDAPIHF
												.getFichierSansCasseNiAccent("parameters")
												.getRubriqueSansCasseNiAccent("delivery_instructions_1"));
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_del_instr2")
										.setValeur(fr.pcsoft.wdjava.api.WDAPIHF
												.getFichierSansCasseNiAccent("parameters")
												.getRubriqueSansCasseNiAccent("delivery_instructions_2"));
								// The CSV has no column for the flag or the email, so new records
								// get explicit values of false and an empty string.
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_flag").setValeur(false);
								fr.pcsoft.wdjava.api.WDAPIHF
										.getFichierSansCasseNiAccent("accounts")
										.getRubriqueSansCasseNiAccent("account_email").setValeur("");
								// Appends the filled buffer to accounts as a new record.
								fr.pcsoft.wdjava.api.WDAPIHF
										.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF
												.getFichierSansCasseNiAccent("accounts"));
								// N'oublie pas de sauver
								// l'enregistrement
							}
						}
						// Skips the two characters of "\r\n": a "\r" at 11 puts the "\n" at 12 and
						// the next line at 13. This also runs for lines rejected by the comma
						// check.
						WDVARPosstart.setValeur(WDVARPosend.opPlus(2));
						// Début du prochain enregistrement
					}
				}
				// Accounts is closed only after every line has been processed.
				fr.pcsoft.wdjava.api.WDAPIHF
						.hFerme(fr.pcsoft.wdjava.api.WDAPIHF
								.getFichierSansCasseNiAccent("accounts"));
				// Both outcomes end by passing an empty string to message() before parameters is
				// closed.
				fr.pcsoft.wdjava.api.WDAPIDivers.message("");
			} else {
				fr.pcsoft.wdjava.api.WDAPIDivers.message("");
			}
			// Parameters is closed on both paths, and the window then closes even when no file was
			// chosen.
			fr.pcsoft.wdjava.api.WDAPIHF
					.hFerme(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * The Format button only shows the expected column layout and touches no data.
	 */
	class GWDButton4 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
			this.setQuid(3029012166568845186l);
			this.setChecksum("-1967825626");
			this.setNom("Button4");
			this.setType(4);
			this.setBulle("Displays format of import file");
			this.setLibelle("Format");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(310, 91);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(5);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The ten columns listed map in order to Fieldarray 1 to 10: account, name, then
			// address 1 to 3 and town into account_address_1 to 4, then postcode, contact, phone
			// and fax.
			fr.pcsoft.wdjava.api.WDAPIDialogue.info(
					"CSV file containing account, name, address 1,address 2,address 3, town, postcode/zip, contact, tel, fax");
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plain Close button; its predefined action type is 0, unlike the title-bar close button.
	 */
	class GWDButton2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFimportaccounts.this.getWDFenetreThis());
			this.setQuid(3029012166568910722l);
			this.setChecksum("-1967760090");
			this.setNom("Button2");
			this.setType(4);
			this.setBulle("Closes this screen");
			this.setLibelle("Close");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(310, 119);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(6);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setNumTab(4);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000000d, 0));
			this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Only closes the window, with no predefined action after it, unlike the title-bar
			// close handler.
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Control instances owned by the window; each is assigned in creerChamps and used in
	 * initialiserObjet.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDImport_CSV_file_into mWD_Import_CSV_file_into;
	public GWDExcel mWD_Excel;
	public GWDButton4 mWD_Button4;
	public GWDButton2 mWD_Button2;

	/**
	 * The window registers no listener of its own; the clicks are handled by the button classes.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Creates each control as an inner instance bound to this window; this must happen before
	 * initialiserObjet, which dereferences every field.
	 */
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_Import_CSV_file_into = new GWDImport_CSV_file_into();
		mWD_Excel = new GWDExcel();
		mWD_Button4 = new GWDButton4();
		mWD_Button2 = new GWDButton2();
	}

	/**
	 * Sets the window's size, title, frame and background, then initializes and registers each
	 * control, and finishes last.
	 */
	public void initialiserObjet()
	{
		this.setQuid(3029012166568320882l);
		this.setChecksum("-1965685745");
		this.setNom("importaccounts");
		this.setType(1);
		this.setBulle("");
		this.setMenuContextuelSysteme();
		this.setNote("");
		this.setCouleur(0);
		this.setCouleurFond(14922381);
		this.setPositionInitiale(0, 0);
		this.setTailleInitiale(406, 226);
		this.setTitre("Import Accounts");
		this.setTailleMin(-1, -1);
		this.setTailleMax(-1, -1);
		this.setVisibleInitial(true);
		this.setBarreDeMessage(false);
		this.setPositionFenetre(2);
		this.setBarreDeTitre(true);
		this.setTypeCadre(2);
		this.setRedimensionnable(false);
		this.setDeplacementParLeFond(true);
		this.setMode9Images(new int[]{1,4,1,4,0,4,1,4,1}, 90, 107, 142, 23);
		this.setMenuOfficeXP(true);
		this.setThemeXP(false);
		this.setPersistant(false);
		this.setGFI(true);
		this.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		this.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		this.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute();
		// Each control is initialized before ajouter registers it under its name, in the same
		// order as the fields are declared.
		mWD_SCSystemButtons.initialiserObjet();
		this.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		this.ajouter("RadTitle", mWD_RadTitle);
		mWD_Import_CSV_file_into.initialiserObjet();
		this.ajouter("Import_CSV_file_into", mWD_Import_CSV_file_into);
		mWD_Excel.initialiserObjet();
		this.ajouter("Excel", mWD_Excel);
		mWD_Button4.initialiserObjet();
		this.ajouter("Button4", mWD_Button4);
		mWD_Button2.initialiserObjet();
		this.ajouter("Button2", mWD_Button2);
		terminerInitialisation();
	}
}
