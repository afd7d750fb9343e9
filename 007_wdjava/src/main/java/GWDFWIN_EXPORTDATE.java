/**
 * Shows a small dialog where the user picks a date, then opens the export-jobs window with the
 * "jobs" file filtered to that collection date. How far the filter is narrowed by the account
 * references depends on the project's user level. creerChamps builds the date field and two
 * buttons. The window's initialiserObjet then sets up the window, initialises each control and
 * registers it under its name, and init puts the system date into the field. The View button
 * builds the filter text, activates it on "jobs", opens the export window and deactivates the
 * filter again. The Close button closes this window.
 */
public class GWDFWIN_EXPORTDATE extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public GWDFWIN_EXPORTDATE()
	{
		super();
	}

	@Override
	public void init()
	{
		// super.init runs first so the base window finishes opening before the date field is
		// touched; dateSys then replaces the empty initial value given by setValeurInitiale, so
		// the field opens on today's date.
		super.init();

		// Code pour initialiser la fenêtre à son ouverture
		this.mWD_EDT_Date.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys());
	}

	/**
	 * Empty, so the window itself registers no listeners; initialiserObjet still calls it before
	 * the controls are set up.
	 */
	@Override
	public void activerEcoute()
	{
	}


	// Nombre de champs : 3
	// Il s'agit d'un nombre purement indicatif, c'est le total
	// des composants directs de la fenêtre dans l'analyseur.
	public GWDEDT_Date mWD_EDT_Date;
	/**
	 * Date entry field: the value is stored as AAAAMMJJ but typed and shown through the JJ/MM/AAAA
	 * mask, and its calendar button pops up the calendar built by creerChampCalendrierPopup.
	 */
	class GWDEDT_Date extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		//	Constructeur par défaut
		public GWDEDT_Date()
		{
			super();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Binds the field to the enclosing window instance through the outer this, the same
			// way every control here does.
			super.setFenetre(GWDFWIN_EXPORTDATE.this.getWDFenetreThis()); 
			// Label and input sit side by side: the label spans x 0 to 75 and the input starts at
			// 75 with width 103, so 75 + 103 = 178 matches the field width given to
			// setTailleInitiale.
			super.setRectLibelle(0, 2, 75, 20); 
			super.setRectCompPrincipal(75, 2, 103, 20); 
			super.setQuid(2546716144532080201L); 
			super.setChecksum("1173321130"); 
			super.setNom("EDT_Date"); 
			super.setType(20002); 
			super.setBulle(""); 
			super.setLibelle("Date to view"); 
			super.setMenuContextuelSysteme(); 
			super.setNote(""); 
			super.setCurseurSouris(0); 
			super.setDndCible(0); 
			super.setDndSource(0); 
			super.setTaille(0); 
			super.setNavigable(true); 
			super.setEtatInitial(0); 
			super.setPositionInitiale(6, 6); 
			super.setTailleInitiale(178, 24); 
			super.setValeurInitiale(""); 
			super.setPlan(0); 
			super.setCadrageHorizontal(0); 
			super.setMotDePasse(false); 
			super.setTypeSaisie(2); 
			// The View button reads this stored value back through dateVersChaine, so the filter
			// date comes from the stored form and not from the displayed JJ/MM/AAAA text.
			super.setFormatMemorise("AAAAMMJJ"); 
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJ/MM/AAAA")); 
			super.setTailleMin(0, 0); 
			super.setTailleMax(134217727, 134217727); 
			super.setVisibleInitial(true); 
			super.setAltitude(1); 
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000); 
			super.setEllipse(0); 
			super.setIndication(""); 
			// Turning the calendar button on is what makes the framework use
			// creerChampCalendrierPopup for this field.
			super.setBoutonCalendrier(true); 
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
			super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU("")); 
			super.setRetraitGauche(2); 
			super.setMiseABlancSiZero(false); 
			super.setPresenceLibelle(true); 
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4); 
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1)); 
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5)); 
			super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0); 
			super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			// activerEcoute runs before terminerInitialisation, matching the order used by every
			// control in this window; here it registers nothing.
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

		/**
		 * Returns a new anonymous WDCalendrier on each call, configured in its own
		 * initialiserObjet; it reuses the name EDT_Date and the stored format AAAAMMJJ so picked
		 * dates fit the field's value format.
		 */
		public fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier creerChampCalendrierPopup()
		{
			return new fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier(){
				public void initialiserObjet()
				{
					super.initialiserObjet();

					super.setFenetre(GWDFWIN_EXPORTDATE.this.getWDFenetreThis()); 
					super.setQuid(2546712193087586292L); 
					super.setChecksum("1098666229"); 
					super.setNom("EDT_Date"); 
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
					super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE); 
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
					// Shows a button captioned "today" in the popup.
					super.setParamBtnAjourdhui(true, "today"); 
					super.setPresenceLibelle(false); 
					super.setStyleCadreCalendrier(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 4, 4, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1); 
					super.setStyleDefaut(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 4, 4, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0)); 
					super.setStyleLignePaire(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 4, 4, 1, 1), -234881024, -1, null); 
					super.setStyleLigneImpaire(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 4, 4, 1, 1), -251658240, -1, null); 
					super.setStyleSamedi(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null); 
					super.setStyleDimanche(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null); 
					super.setStyleJourFerie(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null); 
					super.setStyleJourHorsBorne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 4, 4, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.0, 2, 4)); 
					super.setStyleJourHorsMois(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 4, 4, 1, 1), 16771031, 12632256, null); 
					super.setStyleAjourdhui(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 4, 4, 1, 1), -1, -1, null); 
					super.setStyleJourSelectionne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 4, 4, 1, 1), -184549376, -1, null); 
					super.setStyleBtnSuivPrec(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, 0); 
					super.setStyleBtnAjourdhui(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null); 
					super.setStyleLibJourSemaine(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 4, 4, 1, 1), -1, 0, null); 
					super.setStyleLibMois(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null); 
					activerEcoute();

					super.terminerInitialisation();
				}

			};
		}

	}

	/**
	 * Created in creerChamps and registered as BTN_NoName1 by the window's initialiserObjet.
	 */
	public GWDBTN_NoName1 mWD_BTN_NoName1;
	/**
	 * "View" button: activerEcoute enables its click listener, and clicSurBoutonGauche filters the
	 * jobs file and opens the export window.
	 */
	class GWDBTN_NoName1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		//	Constructeur par défaut
		public GWDBTN_NoName1()
		{
			super();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWIN_EXPORTDATE.this.getWDFenetreThis()); 
			super.setQuid(2546716144532145737L); 
			super.setChecksum("1173294656"); 
			super.setNom("BTN_NoName1"); 
			super.setType(4); 
			super.setBulle(""); 
			super.setLibelle("View"); 
			super.setMenuContextuelSysteme(); 
			super.setNote(""); 
			super.setCurseurSouris(0); 
			super.setNavigable(true); 
			super.setEtatInitial(0); 
			super.setPositionInitiale(190, 6); 
			super.setTailleInitiale(80, 24); 
			super.setPlan(0); 
			super.setImageEtat(5); 
			super.setImageFondEtat(5); 
			super.setTailleMin(0, 0); 
			super.setTailleMax(134217727, 134217727); 
			super.setVisibleInitial(true); 
			super.setAltitude(2); 
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000); 
			super.setNumTab(2); 
			super.setLettreAppel(65535); 
			super.setTypeBouton(0); 
			super.setTypeActionPredefinie(0); 
			super.setTailleHalo(0, 0); 
			super.setBoutonOnOff(false); 
			super.setDessinLisereFocus(true); 
			super.setLibelleVAlign(1); 
			super.setLibelleHAlign(4); 
			super.setPresenceLibelle(true); 
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH12440.png", 0, 2); 
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1)); 
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1)); 
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1)); 
			super.setImageFond9Images(); 
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6); 
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the filter logic below.
			super.clicSurBoutonGauche();

			// Four ANSI string locals: the two account references, the filter text and the date
			// string; filtre starts empty and stays empty when no branch matches.
			fr.pcsoft.wdjava.core.WDObjet accref;
			accref = new fr.pcsoft.wdjava.core.types.WDChaineA();
			fr.pcsoft.wdjava.core.WDObjet Cust_Accref;
			Cust_Accref = new fr.pcsoft.wdjava.core.types.WDChaineA();
			fr.pcsoft.wdjava.core.WDObjet filtre;
			filtre = new fr.pcsoft.wdjava.core.types.WDChaineA();
			fr.pcsoft.wdjava.core.WDObjet CollectionDate;
			CollectionDate = new fr.pcsoft.wdjava.core.types.WDChaineA();
			// Code pour le clic sur le champ/l'élément : BTN_NoName1
			accref.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
			// Both project values are converted from Unicode to ANSI before being stored in the
			// WDChaineA locals that feed the filter.
			Cust_Accref.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
			filtre.setValeur("");
			// Reads the date field's value and formats it with the mask YYYYMMDD; the result is
			// inserted into the filter unquoted.
			CollectionDate.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(GWDFWIN_EXPORTDATE.this.mWD_EDT_Date, "YYYYMMDD"));
			// The branches are tested from the highest level down: above 2 filters on both
			// accounts and the date, above 1 on Accref and the date, equal to 1 on the date only.
			// Any other level builds no filter and opens nothing.
			if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2)) {
				// %1, %2 and %3 are replaced in order by the array items. With accref A1,
				// Cust_Accref C7 and date string D, the result is Accref = 'A1' AND Cust_Accref =
				// 'C7' AND Collection_Date = D.
				filtre.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Collection_Date = %3"), new String[]{accref.getString(), Cust_Accref.getString(), CollectionDate.getString()}));
				// The filter is declared first and only takes effect once hActiveFiltre runs on
				// the same file.
				fr.pcsoft.wdjava.api.WDAPIHF.hFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"), filtre.getString());
				fr.pcsoft.wdjava.api.WDAPIHF.hActiveFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"));
				// The export window opens while the filter is active, so it sees only the matching
				// jobs records.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
				// Runs after ouvre returns, so the filter does not stay on the jobs file for later
				// reads elsewhere.
				fr.pcsoft.wdjava.api.WDAPIHF.hDesactiveFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			} else {
				// Reached only when the level is not above 2; this filter has no Cust_Accref
				// condition, so every customer account under accref is included.
				if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1)) {
					filtre.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("Accref = '%1'  AND Collection_Date = %2"), new String[]{accref.getString(), CollectionDate.getString()}));
					fr.pcsoft.wdjava.api.WDAPIHF.hFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"), filtre.getString());
					fr.pcsoft.wdjava.api.WDAPIHF.hActiveFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"));
					fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
					fr.pcsoft.wdjava.api.WDAPIHF.hDesactiveFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"));
				} else {
					// Level exactly 1: only the date restricts the jobs. A level below 1 falls
					// through all three tests and nothing happens.
					if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opEgal(1)) {
						// The date object itself is passed as the only replacement for %1.
						filtre.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("Collection_Date = %1"), CollectionDate));
						fr.pcsoft.wdjava.api.WDAPIHF.hFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"), filtre.getString());
						fr.pcsoft.wdjava.api.WDAPIHF.hActiveFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
						fr.pcsoft.wdjava.api.WDAPIHF.hDesactiveFiltre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("jobs"));
					}
				}
			}
		}

	}

	/**
	 * Created in creerChamps and registered as BTN_NoName2 by the window's initialiserObjet.
	 */
	public GWDBTN_NoName2 mWD_BTN_NoName2;
	/**
	 * "Close" button: it sets up like the View button, at y 36 below it, and its click handler
	 * closes this window.
	 */
	class GWDBTN_NoName2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		//	Constructeur par défaut
		public GWDBTN_NoName2()
		{
			super();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFWIN_EXPORTDATE.this.getWDFenetreThis()); 
			super.setQuid(2546716144532211273L); 
			super.setChecksum("1173360192"); 
			super.setNom("BTN_NoName2"); 
			super.setType(4); 
			super.setBulle(""); 
			super.setLibelle("Close"); 
			super.setMenuContextuelSysteme(); 
			super.setNote(""); 
			super.setCurseurSouris(0); 
			super.setNavigable(true); 
			super.setEtatInitial(0); 
			super.setPositionInitiale(190, 36); 
			super.setTailleInitiale(80, 24); 
			super.setPlan(0); 
			super.setImageEtat(5); 
			super.setImageFondEtat(5); 
			super.setTailleMin(0, 0); 
			super.setTailleMax(134217727, 134217727); 
			super.setVisibleInitial(true); 
			super.setAltitude(3); 
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000); 
			super.setNumTab(3); 
			super.setLettreAppel(65535); 
			super.setTypeBouton(0); 
			super.setTypeActionPredefinie(0); 
			super.setTailleHalo(0, 0); 
			super.setBoutonOnOff(false); 
			super.setDessinLisereFocus(false); 
			super.setLibelleVAlign(1); 
			super.setLibelleHAlign(5); 
			super.setPresenceLibelle(true); 
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif", 0, 1); 
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0)); 
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1)); 
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1)); 
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1)); 
			super.setImageFond9Images(); 
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6); 
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Base click handling runs first, then ferme closes the current window with no filter or
		 * data work.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Code pour le clic sur le champ/l'élément : BTN_NoName2
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}

	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Builds the three controls. initialiserObjet dereferences these fields, so this must run
	 * before it.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_EDT_Date=new GWDEDT_Date();
		mWD_BTN_NoName1=new GWDBTN_NoName1();
		mWD_BTN_NoName2=new GWDBTN_NoName2();
	}
	/**
	 * Sets the window properties, runs activerEcoute, then for each control calls its
	 * initialiserObjet before ajouter registers it, and ends with terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2546716144532014665L);
		super.setChecksum("1174467769");
		super.setNom("WIN_EXPORTDATE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// The outer size is 278 by 135, while the client area given by setTailleZoneCliente is 276
		// by 103.
		super.setTailleInitiale(278, 135);
		super.setTitre("Select Date to export");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		// Not resizable, so the fixed control positions (field at 6,6, buttons at 190,6 and
		// 190,36) stay as laid out.
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(276, 103);
		activerEcoute();
		// Each control is fully initialised before ajouter adds it under the same name it gave
		// setNom, so lookups by name find a ready control.
		mWD_EDT_Date.initialiserObjet();
		super.ajouter("EDT_Date", this.mWD_EDT_Date);
		mWD_BTN_NoName1.initialiserObjet();
		super.ajouter("BTN_NoName1", this.mWD_BTN_NoName1);
		mWD_BTN_NoName2.initialiserObjet();
		super.ajouter("BTN_NoName2", this.mWD_BTN_NoName2);


		// Runs last, after all three controls have been added to the window.
		super.terminerInitialisation();
	}
}
