/*
 * Shows a small dialog with a date entry field and two buttons, and uses the chosen date to open
 * the jobs table filtered for that day. The fields are constructed in creerChamps, then configured
 * and attached to the window in initialiserObjet, and init finally sets the field to today's date.
 * The "View" button's click handler builds a filter string whose conditions depend on the
 * project-wide user level and account values. It applies that filter to the "jobs" file, opens the
 * jobs window and removes the filter once that call returns. The "Close" button closes the window.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;

@SuppressWarnings("all")
public class GWDFWIN_VIEWDATE extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * Created in creerChamps and configured in initialiserObjet; the View click handler reads its
	 * value as the date to filter on.
	 */
	public GWDEDT_Date mWD_EDT_Date;
	public GWDBTN_NoName1 mWD_BTN_NoName1;
	public GWDBTN_NoName2 mWD_BTN_NoName2;
	/**
	 * Runs after the base initialisation, so the entry field already exists when the default value
	 * is written to it.
	 */
	@Override
	public void init()
	{
		super.init();
		// Pre-fills the field with the current system date, so pressing View right away filters on
		// today.
		mWD_EDT_Date.setValeur(WDAPIDate.dateSys());
	}

	/**
	 * Left empty, so the window itself registers no listeners; only the two buttons register one.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Date entry field with a drop-down calendar button; the popup calendar is supplied by
	 * creerChampCalendrierPopup.
	 */
	class GWDEDT_Date extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		/**
		 * Calendar shown when the field's calendar button is used; it carries the same name and
		 * stored format as the field it serves.
		 */
		class GWDEDT_Date_Calendar extends fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_VIEWDATE.this.getWDFenetreThis());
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
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(0,0);
				super.setPlan(0);
				super.setImage("");
				super.setBorneMin("");
				super.setBorneMax("");
				super.setTailleMin(0,0);
				super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				// Uses the same stored format as the entry field, so both exchange the date in one
				// representation.
				super.setFormatMemorise("AAAAMMJJ");
				super.setAltitude(0);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setMultiselection(false);
				super.setDateDebut("");
				super.setDateFin("");
				super.setNumTab(0);
				super.setModeSelection(0);
				super.setLettreAppel(0);
				super.setPremierJourSemaine(1);
				super.setParamJourHorsMois(true,true,true);
				super.setFormatAffichageMois("MMMM AAAA");
				// Shows a button captioned "today" in the calendar.
				super.setParamBtnAjourdhui(true,"today");
				super.setPresenceLibelle(false);
				// The calendar-wide frame, then the default, alternating-row, weekend, holiday,
				// out-of-range, out-of-month, today, selected-day, navigation-button and caption
				// styles each get their own frame, colours and font.
				super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,-251658240,-218103808,(int)15790320,4,4,1,1),15790320,0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1);
				super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-1,4,4,1,1),-1,0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,4,4,1,1),-234881024,-1,null);
				super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-251658240,4,4,1,1),-251658240,-1,null);
				super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),-1,-1,null);
				super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,(int)11337689,4,4,1,1),(int)11337689,-1,null);
				super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,(int)11337689,4,4,1,1),(int)11337689,-1,null);
				super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16777215,4,4,1,1),16777215,12632256,creerPolice_GEN("",0.0,2,4));
				super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16771031,4,4,1,1),16771031,12632256,null);
				super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,255,255,-1,4,4,1,1),-1,-1,null);
				super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,(int)-184549376,4,4,1,1),(int)-184549376,-1,null);
				super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,4,4,1,1),-1,0);
				super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,4,4,1,1),-1,-1,null);
				super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,16771031,16771031,-1,4,4,1,1),-1,0,null);
				super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),-1,-1,null);
				// The listener hook is called before terminerInitialisation, following the same
				// order as every other control in this window.
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Places the caption at x 0 to 75 and the input area at x 75 to 178, which together fill
		 * the 178-pixel initial width.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_VIEWDATE.this.getWDFenetreThis());
			super.setRectLibelle(0,2,75,20);
			super.setRectCompPrincipal(75,2,103,20);
			super.setQuid(2546712704190910074L);
			super.setChecksum("1100954298");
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
			super.setPositionInitiale(6,6);
			super.setTailleInitiale(178,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			// Makes this a date entry: users type through the day/month/year mask, while the value
			// is held in the stored format set next.
			super.setTypeSaisie(2);
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJ/MM/AAAA"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			// Adds the button that opens the popup built by creerChampCalendrierPopup.
			super.setBoutonCalendrier(true);
			super.setNumTab(1);
			super.setModeAscenseur(2,2);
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
			super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4,},16777215,1,5));
			super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Left empty, so the field registers no listeners of its own.
		 */
		@Override
		public void activerEcoute()
		{
		}
		/**
		 * Returns a new calendar instance on every call; it is not cached.
		 */
		@Override
		public fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier creerChampCalendrierPopup()
		{
			return new GWDEDT_Date_Calendar();
		}
	}
	/**
	 * "View" button; its click handler turns the selected date into a filter on the jobs file.
	 */
	class GWDBTN_NoName1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_VIEWDATE.this.getWDFenetreThis());
			super.setQuid(2546712704190975610L);
			super.setChecksum("1100927824");
			super.setNom("BTN_NoName1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("View");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(190,6);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH12440.png",0,2);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Exactly one filter is applied, chosen by user level. Above 2, it matches account,
		 * customer account and date. At exactly 2, it matches account and date. At exactly 1, it
		 * matches the date only. At 0 or below, nothing happens.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// All four working values are ANSI string objects, so the filter values are built from
			// converted, non-Unicode text.
			WDObjet ProcID_Str = new WDChaineA();
			WDObjet CustID_Str = new WDChaineA();
			WDObjet vsRechercheUser = new WDChaineA();
			WDObjet vsDateToUse = new WDChaineA();
			// The project-wide account and customer-account values are converted from Unicode to
			// ANSI before they go into the filter text.
			ProcID_Str.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
			CustID_Str.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
			// Starts empty and is only given a value inside one of the level branches.
			vsRechercheUser.setValeur("");
			// Formats the field's date as "YYYYMMDD", which gives eight digits (four for the year,
			// then two for the month and two for the day) that fill the Collection_Date
			// placeholder.
			vsDateToUse.setValeur(WDAPIDate.dateVersChaine(mWD_EDT_Date,"YYYYMMDD"));
			// Tests are ordered from the highest level down, so a level of 3 takes this branch and
			// never reaches the narrower filters below.
			if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
			{
				// %1, %2 and %3 are replaced in array order by account, customer account and date;
				// the two accounts are quoted and the date is inserted unquoted.
				vsRechercheUser.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Collection_Date = %3"),new String[]{ProcID_Str.getString(), CustID_Str.getString(), vsDateToUse.getString(), }));
				// The filter is set, then activated, then the jobs window is opened; the filter is
				// turned off only after the open call returns, so the jobs window sees filtered
				// data.
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vsRechercheUser.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else
			if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
			{
				// Level exactly 2, because levels above 2 were taken earlier: the customer-account
				// condition is left out and only account and date are matched.
				vsRechercheUser.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Collection_Date = %2"),new String[]{ProcID_Str.getString(), vsDateToUse.getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vsRechercheUser.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else
			if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opEgal(1))
			{
				// Level exactly 1: the date alone is matched, passed as a single value rather than
				// an array.
				vsRechercheUser.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Collection_Date = %1"),vsDateToUse));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vsRechercheUser.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}
		/**
		 * Registers the click listener through which this button's clicSurBoutonGauche takes
		 * effect.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * "Close" button placed under the View button, which sits 30 pixels higher at y 6.
	 */
	class GWDBTN_NoName2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_VIEWDATE.this.getWDFenetreThis());
			super.setQuid(2546713047822189815L);
			super.setChecksum("1134758429");
			super.setNom("BTN_NoName2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(190,36);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Calls the close function with no argument after the base click handling.
			WDAPIFenetre.ferme();
		}
		/**
		 * Same click-listener registration as the View button.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Only constructs the three controls; initialiserObjet dereferences these fields, so they must
	 * be created before it runs.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_EDT_Date=new GWDEDT_Date();
		mWD_BTN_NoName1=new GWDBTN_NoName1();
		mWD_BTN_NoName2=new GWDBTN_NoName2();
	}
	/**
	 * Configures the window itself first, then initialises each control and adds it under its
	 * name, and only then finishes the window's own initialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2546712704190844538L);
		super.setChecksum("1102070937");
		super.setNom("WIN_VIEWDATE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(278,132);
		super.setTitre("Select Date to use");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("",1,0,1);
		super.setMargeZoneCliente(0,0,0,0);
		// The 276 by 100 client area lies inside the 278 by 132 outer size set above, leaving room
		// for the title and message bars.
		super.setTailleZoneCliente(276,100);
		activerEcoute();
		// Each control is initialised before it is added, so it is fully configured when the
		// window registers it.
		mWD_EDT_Date.initialiserObjet();
		super.ajouter("EDT_Date",mWD_EDT_Date);
		mWD_BTN_NoName1.initialiserObjet();
		super.ajouter("BTN_NoName1",mWD_BTN_NoName1);
		mWD_BTN_NoName2.initialiserObjet();
		super.ajouter("BTN_NoName2",mWD_BTN_NoName2);
		super.terminerInitialisation();
	}
	/**
	 * Reports false for the logical display unit setting.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
