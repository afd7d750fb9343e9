/*
 * Builds a small window where the user picks a date, then opens the consignments table filtered to
 * records whose despatch_date equals that date. creerChamps creates six controls, initialiserObjet
 * configures each one and registers it with the window, and init then fills the date field with
 * the system date. Each control class follows the same steps: call the parent initialiserObjet,
 * attach the window, set its properties, call activerEcoute, and finish with
 * terminerInitialisation. Only the Display button touches data: it sets and activates a filter on
 * consignments, opens the table window, then removes the filter and closes the file. The other two
 * buttons only close the window.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * The six control fields stay null until creerChamps runs, and both initialiserObjet and init
 * dereference them, so creerChamps must run before either or they throw NullPointerException.
 */
public class GWDFfilterconsbydate extends WDFenetre
{
	/**
	 * Supercontrol that groups the window's system buttons; here it creates, initialises and
	 * registers one child, the close button.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				// The parent click handling runs first; the window is closed only after it
				// returns.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				// After the window closes, this runs predefined action 1, the same code this
				// button declares through setTypeActionPredefinie(1) during initialisation.
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void activerEcoute()
			{
				// Registers the click listener that routes left clicks to clicSurBoutonGauche; the
				// controls whose activerEcoute is empty register none, so clicks on them run
				// nothing here.
				super.activerEcouteurClic();
			}



			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( getWDFenetreThis() );
				super.setQuid( 3102174468292384922L );
				super.setChecksum( "1491583736" );
				super.setNom( "BTN_SYST_CLOSE" );
				super.setType( 4 );
				super.setBulle( "Close" );
				super.setLibelle( "" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				// Unlike the other controls, which take tab numbers 1 to 4, this button is marked
				// not navigable and gets tab number -1.
				super.setNavigable( false );
				super.setEtatInitial( 0 );
				// The box runs from x 222 to 246 (222 + 24), the same right edge as the
				// supercontrol (174 + 72 = 246), so the button fills the supercontrol's last
				// 24-pixel slot.
				super.setPositionInitiale( 222, 3 );
				super.setTailleInitiale( 24, 24 );
				super.setPlan( 0 );
				super.setImageEtat( 1 );
				super.setImageFondEtat( 5 );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 1 );
				super.setAncrageInitial( 0, 1000, 1000, 500, 1000 );
				super.setNumTab( -1 );
				super.setLettreAppel( 1073741824 );
				super.setTypeBouton( 0 );
				super.setTypeActionPredefinie( 1 );
				super.setTailleHalo( 0, 0 );
				super.setBoutonOnOff( false );
				super.setDessinLisereFocus( false );
				super.setLibelleVAlign( 1 );
				super.setLibelleHAlign( 1 );
				super.setPresenceLibelle( false );
				super.setImage( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1 );
				super.setStyleLibelleRepos( -201326592, creerPolice( "Trebuchet MS", -11, 0 ) );
				super.setStyleLibelleSurvol( -201326592, creerPolice( "Trebuchet MS", -11, 0 ) );
				super.setStyleLibelleEnfonce( -201326592, creerPolice( "Trebuchet MS", -11, 0 ) );
				super.setStyleCadreRepos( 1, -1, -251658240, -218103808, 4, 4 );
				super.setStyleCadreSurvol( 1, -1, -251658240, -218103808, 4, 4 );
				super.setStyleCadreEnfonce( 1, -1, -251658240, -218103808, 4, 4 );
				super.setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0 );
				// activerEcoute comes before terminerInitialisation here, and every control in
				// this window keeps that order.
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * The child object is constructed together with the supercontrol, but none of its
		 * properties are set until initialiserSousObjets calls its initialiserObjet.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();


		@Override
		public void activerEcoute()
		{
		}


		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The child is configured before ajouter registers it under the name BTN_SYST_CLOSE,
			// the same configure-then-add order the window uses for its own controls.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter( "BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE );
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid( 3102174468292319370L );
			super.setChecksum( "1491534600" );
			super.setNom( "SCSystemButtons" );
			super.setBulle( "" );
			super.setMenuContextuelSysteme();
			super.setNote( "This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize" );
			super.setNumTab( 1 );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 174, 3 );
			super.setTailleInitiale( 72, 24 );
			super.setValeurInitiale( "" );
			super.setPlan( 0 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 2147483647, 2147483647 );
			super.setVisibleInitial( true );
			super.setAltitude( 1 );
			super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
			super.setPersistant( false );
			// The usable size equals the initial size of 72 by 24, which is exactly the span taken
			// by the close button's slot.
			super.setTailleUtile( 72, 24 );
			super.setCadreExterieur( 1, -1, -251658240, -218103808, 4, 4 );
			activerEcoute();
			// Children are initialised after the supercontrol's own properties and listener are
			// set, and before terminerInitialisation, so the group is complete when it finishes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}

	/**
	 * Static heading label; its activerEcoute is empty, so it does not react to clicks.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid( 3102174468292450489L );
			super.setChecksum( "1491648847" );
			super.setNom( "RadTitle" );
			super.setType( 3 );
			super.setBulle( "" );
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie( new WDChaineU("0" ));
			// Shows the same text that the window sets as its title in initialiserObjet.
			super.setLibelle( "Filter by date" );
			super.setNote( "" );
			super.setCurseurSouris( 0 );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 62, 6 );
			super.setTailleInitiale( 105, 51 );
			super.setPlan( 0 );
			super.setCadrageHorizontal( 0 );
			super.setCadrageVertical( 0 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 2 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			super.setEllipse( 32768 );
			super.setAnimationInitiale( false );
			super.setTypeAnimation( 2 );
			super.setCouleurClignotement( -1 );
			super.setDureeAnimation( 300 );
			super.setPresenceLibelle( true );
			super.setStyleLibelle( /*Fond:*/ 2960685, /*Cadre:*/ -1, /*Police:*/ creerPolice( "Trebuchet MS", -13, 0), /*Alignement horizontal:*/ 3 );
			super.setCadreExterieur( 1, -1, 14737632, 8421504, 4, 4 );
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Image control with an empty activerEcoute, so it has no click behaviour in this window.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid( 3102174468292516041L );
			super.setChecksum( "1491716679" );
			super.setNom( "BtnSyst_Restore" );
			super.setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			super.setNote( "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( -323, -18 );
			super.setTailleInitiale( 13, 12 );
			super.setValeurInitiale( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif" );
			super.setPlan( 0 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 3 );
			super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
			super.setTransparence( 1 );
			super.setPositionImage( 1 );
			super.setSymetrie( 0 );
			super.setLettreAppel( /* Aucune */ 0 );
			super.setZoneClicage( true );
			super.setOrientationExif( false );
			super.setPresenceLibelle( false );
			super.setStyleLibelle( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0), /*Alignement horizontal:*/ -1 );
			super.setCadreExterieur( 1, -1, 2960685, 0, 4, 4 );
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Date entry field; the Display button reads its content as the filter value, and init fills
	 * it with the system date.
	 */
	class GWDEDT_Edit1 extends WDChampSaisieSimple
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public WDCalendrier creerChampCalendrierPopup()
		{
			// Builds the popup calendar for this field as an anonymous WDCalendrier that carries
			// the same name, EDT_Edit1, and the same stored format, AAAAMMJJ, as the field, so
			// both hold a date in one layout.
			return new WDCalendrier()
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre( getWDFenetreThis() );
					super.setQuid( 2681734986643794015L );
					super.setChecksum( "836479972" );
					super.setNom( "EDT_Edit1" );
					super.setType( 47 );
					super.setBulle( "" );
					super.setLibelle( "" );
					super.setMenuContextuelSysteme();
					super.setNote( "" );
					super.setCouleur( 0 );
					super.setCouleurFond( -1 );
					super.setNavigable( true );
					super.setEtatInitial( 0 );
					super.setPositionInitiale( 0, 0 );
					super.setTailleInitiale( 0, 0 );
					super.setPlan( 0 );
					super.setImage( "" );
					super.setBorneMin( "" );
					super.setBorneMax( "" );
					super.setTailleMin( 0, 0 );
					super.setTailleMax( 2147483647, 2147483647 );
					super.setVisibleInitial( true );
					super.setFormatMemorise( "AAAAMMJJ" );
					super.setAltitude( 0 );
					super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
					super.setMultiselection( false );
					super.setDateDebut( "" );
					super.setDateFin( "" );
					super.setNumTab( 0 );
					// Single-date selection fits the filter, which compares despatch_date to one
					// value.
					super.setModeSelection( /*Une date*/ 0 );
					super.setLettreAppel( /* Aucune */ 0 );
					super.setPremierJourSemaine( 1 );
					super.setParamJourHorsMois( true, true, true );
					super.setFormatAffichageMois( "MMMM AAAA" );
					// Enables the calendar's button for jumping to today's date.
					super.setParamBtnAjourdhui( true, "" );
					super.setPresenceLibelle( false );
					super.setStyleCadreCalendrier( /* cadre extérieur */ creerCadre( 2, -251658240, -218103808, 4, 4 ), /* couleur du fond du titre */ 15790320, /* couleur du texte du titre */0, /* police du titre */ creerPolice( "MS Shell Dlg", -13, 0), /* couleur des textes de la légende des jours */ -1 );
					super.setStyleDefaut( /* cadre extérieur */ creerCadre( 2, 16771031, 8349527, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ 0, /* police du texte */ creerPolice( "MS Shell Dlg", -13, 0) );
					super.setStyleLignePaire( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ -234881024, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleLigneImpaire( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ -251658240, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleSamedi( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleDimanche( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ 11337689, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleJourFerie( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ 11337689, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleJourHorsBorne( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ 16777215, /* couleur de texte */ 12632256, /* police du texte */ creerPolice( "MS Shell Dlg", -13,  2, 4) );
					super.setStyleJourHorsMois( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ 16771031, /* couleur de texte */  12632256, /* police du texte */ null );
					super.setStyleAjourdhui( /* cadre extérieur */ creerCadre( 2, 255, 255, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleJourSelectionne( /* cadre extérieur */ creerCadre( 2, 16771031, 8349527, 4, 4 ), /* couleur de fond */ -184549376, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleBtnSuivPrec( /* cadre extérieur */ creerCadre( 17, -251658240, -218103808, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ 0, /* police du texte */ creerPolice( "MS Shell Dlg", -13, 0) );
					super.setStyleBtnAjourdhui( /* cadre extérieur */ creerCadre( 17, -251658240, -218103808, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ -1, /* police du texte */ null );
					super.setStyleLibJourSemaine( /* cadre extérieur */ creerCadre( 13, 16771031, 16771031, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ 0, /* police du texte */ null );
					super.setStyleLibMois( /* cadre extérieur */ creerCadre( 1, -251658240, -218103808, 4, 4 ), /* couleur de fond */ -1, /* couleur de texte */ -1, /* police du texte */ null );
					activerEcoute();
					super.terminerInitialisation();
				}
			};
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			// The label takes x 0 to 38 and the input starts at x 38 with width 70, so the two end
			// at 108, which matches the width passed to setTailleInitiale below.
			super.setRectLibelle( 0, 2, 38, 20 );
			super.setRectCompPrincipal( 38, 2, 70, 20 );
			super.setQuid( 3102174468292647175L );
			super.setChecksum( "1491937999" );
			super.setNom( "EDT_Edit1" );
			super.setType( 20002 );
			super.setBulle( "" );
			super.setLibelle( "Date" );
			super.setMenuContextuelSysteme();
			super.setNote( "" );
			super.setCurseurSouris( 0 );
			super.setDndCible( 0 );
			super.setDndSource( 0 );
			super.setTaille( 0 );
			super.setNavigable( true );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 6, 63 );
			super.setTailleInitiale( 108, 24 );
			super.setValeurInitiale( "" );
			super.setPlan( 0 );
			super.setCadrageHorizontal( 0 );
			super.setMotDePasse( false );
			super.setTypeSaisie( 2 );
			// The value is stored as AAAAMMJJ while the mask below shows JJ/MM/AAAA, so a date
			// typed as 05/03/2024 is held as 20240305, and that stored form is what the filter
			// receives.
			super.setFormatMemorise( "AAAAMMJJ" );
			super.setMasqueSaisie( new WDChaineU("JJ/MM/AAAA" ));
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 4 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			super.setEllipse( 0 );
			super.setIndication( "" );
			// The field shows no calendar button of its own.
			super.setBoutonCalendrier( false );
			super.setNumTab( 2 );
			super.setModeAscenseur( 2, 2 );
			super.setDefilementHorizontal( true );
			super.setDefilementVertical( false );
			super.setSaisieObligatoire( false );
			// Automatic clearing is on and automatic end of entry is off.
			super.setEffacementAutomatique( true );
			super.setFinSaisieAutomatique( false );
			super.setLettreAppel( /* Aucune */ 65535 );
			super.setSelectionEnAffichage( true );
			super.setNullSiVide( false );
			super.setPersistant( false );
			super.setMasqueAffichage( new WDChaineU("" ));
			super.setPresenceLibelle( true );
			super.setStyleLibelle( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0), /*Alignement horizontal:*/ 4 );
			super.setCadreExterieur( 1, -1, 14737632, 8421504, 4, 4 );
			super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5 );
			super.setStyleAscenseur9Images( 14737632, /* Fond du curseur */ 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", /*Fond:*/ 0 );
			super.setStyleSaisie( /*Titre*/ 2960685, /*Texte:*/ /*Invit*/ 16511722, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Display button: applies the date filter and opens the consignments table window.
	 */
	class GWDBTN_Button1 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Passes the field object mWD_EDT_Edit1 itself as the value, so the filter uses
			// whatever date the field holds at the moment of the click, not the date set by init.
			WDAPIHF.hFiltreIdentique( WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), mWD_EDT_Edit1 );
			// Defining the filter does not apply it; it takes effect only once hActiveFiltre is
			// called on the same file.
			WDAPIHF.hActiveFiltre( WDAPIHF.getFichierSansCasseNiAccent("consignments"));
			// Opens the table window through the project object while the filter is active, so any
			// reads of consignments made during this call see only the matching records.
			WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Table_Consignments);
			// The filter is removed as soon as ouvre returns and before hFerme closes the file;
			// this window then closes itself, so each click builds a fresh filter from the current
			// field value.
			WDAPIHF.hDesactiveFiltre( WDAPIHF.getFichierSansCasseNiAccent("consignments"));
			WDAPIHF.hFerme( WDAPIHF.getFichierSansCasseNiAccent("consignments"));
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}



		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid( 3102174468292712727L );
			super.setChecksum( "1491911541" );
			super.setNom( "BTN_Button1" );
			super.setType( 4 );
			super.setBulle( "" );
			super.setLibelle( "Display" );
			super.setMenuContextuelSysteme();
			super.setNote( "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( true );
			super.setEtatInitial( 0 );
			// Sits on the same row as the date field (y 63); the Close button sits below at y 93,
			// which is 63 + 24 + 6.
			super.setPositionInitiale( 166, 63 );
			super.setTailleInitiale( 80, 24 );
			super.setPlan( 0 );
			super.setImageEtat( 5 );
			super.setImageFondEtat( 5 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 5 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			super.setNumTab( 3 );
			super.setLettreAppel( /* Aucune */ 65535 );
			super.setTypeBouton( 0 );
			// Predefined action 0, unlike the system close button's 1, so all of this button's
			// behaviour is in clicSurBoutonGauche.
			super.setTypeActionPredefinie( 0 );
			super.setTailleHalo( 0, 0 );
			super.setBoutonOnOff( false );
			super.setDessinLisereFocus( false );
			super.setLibelleVAlign( 1 );
			super.setLibelleHAlign( 5 );
			super.setPresenceLibelle( true );
			super.setImage( "C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1 );
			super.setStyleLibelleRepos( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			super.setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			super.setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			super.setImageFond9Images();
			super.setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1 );
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Close button: only closes the window and leaves the consignments file and any filter
	 * untouched.
	 */
	class GWDBTN_Button2 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes the window only after the parent click handling has run.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}



		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid( 3102174468292778294L );
			super.setChecksum( "1491977108" );
			super.setNom( "BTN_Button2" );
			super.setType( 4 );
			super.setBulle( "" );
			super.setLibelle( "Close" );
			super.setMenuContextuelSysteme();
			super.setNote( "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( true );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 166, 93 );
			super.setTailleInitiale( 80, 24 );
			super.setPlan( 0 );
			super.setImageEtat( 5 );
			super.setImageFondEtat( 5 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 6 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			super.setNumTab( 4 );
			super.setLettreAppel( /* Aucune */ 65535 );
			super.setTypeBouton( 0 );
			super.setTypeActionPredefinie( 0 );
			super.setTailleHalo( 0, 0 );
			super.setBoutonOnOff( false );
			super.setDessinLisereFocus( false );
			super.setLibelleVAlign( 1 );
			super.setLibelleHAlign( 5 );
			super.setPresenceLibelle( true );
			super.setImage( "C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1 );
			super.setStyleLibelleRepos( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce( /*Fond:*/ 2960685, /*Police:*/ creerPolice( "Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			super.setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			super.setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			super.setImageFond9Images();
			super.setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1 );
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * One field per control, assigned only in creerChamps; the Display button reaches the date
	 * field through mWD_EDT_Edit1.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDBTN_Button2 mWD_BTN_Button2;


	/**
	 * Runs the parent init first and then sets the default date, so mWD_EDT_Edit1 must already be
	 * assigned when this method runs.
	 */
	@Override
	public void init()
	{
		super.init();
		// Fills the date field with the system date, so Display filters on the current date unless
		// the user changes it.
		mWD_EDT_Edit1.setValeur(WDAPIDate.dateSys());
	}


	@Override
	public void activerEcoute()
	{
	}


	/**
	 * Only constructs the controls; none is configured or registered until initialiserObjet runs.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_EDT_Edit1 = new GWDEDT_Edit1();
		mWD_BTN_Button1 = new GWDBTN_Button1();
		mWD_BTN_Button2 = new GWDBTN_Button2();
	}

	@Override
	public void initialiserObjet()
	{
		// Unlike the control classes, this method does not call super.initialiserObjet and starts
		// directly with the window's own setters.
		super.setQuid( 3102174468292188236L );
		super.setChecksum( "1493229235" );
		super.setNom( "filterconsbydate" );
		super.setType( 1 );
		super.setBulle( "" );
		super.setMenuContextuelSysteme();
		super.setNote( "" );
		super.setCouleur( 0 );
		super.setCouleurFond( 14922381 );
		super.setPositionInitiale( 0, 0 );
		// At 254 by 159, the window leaves room for the rightmost controls, which end at x 246,
		// the right edge of both buttons and of the supercontrol.
		super.setTailleInitiale( 254, 159 );
		super.setTitre( "Filter by date" );
		super.setTailleMin( -1, -1 );
		super.setTailleMax( 20000, 20000 );
		super.setVisibleInitial( true );
		super.setBarreDeMessage( false );
		super.setPositionFenetre( 2 );
		super.setBarreDeTitre( true );
		super.setTypeCadre( 2 );
		// Resizing is turned off even though a resize handle image is set below.
		super.setRedimensionnable( false );
		super.setDeplacementParLeFond( true );
		super.setMode9Images( new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107, 142, 23 );
		super.setMenuOfficeXP( true );
		super.setThemeXP( false );
		super.setPersistant( false );
		super.setGFI( true );
		super.setImageFond( "C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2 );
		super.setPoigneeRedimensionnement( "C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif" );
		// Sets the client-area margins as 56, 23, 5 and 5.
		super.setMargeZoneCliente( 56, 23, 5, 5 );
		activerEcoute();
		// Each control is configured and then added under its own name, in the same order as their
		// altitudes 1 to 6; the supercontrol also initialises its own child during this call.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter( "SCSystemButtons", mWD_SCSystemButtons );
		mWD_RadTitle.initialiserObjet();
		super.ajouter( "RadTitle", mWD_RadTitle );
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter( "BtnSyst_Restore", mWD_BtnSyst_Restore );
		mWD_EDT_Edit1.initialiserObjet();
		super.ajouter( "EDT_Edit1", mWD_EDT_Edit1 );
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter( "BTN_Button1", mWD_BTN_Button1 );
		mWD_BTN_Button2.initialiserObjet();
		super.ajouter( "BTN_Button2", mWD_BTN_Button2 );
		// Completes the window's setup only after all six controls are registered, matching the
		// last step of each control's own initialiserObjet.
		super.terminerInitialisation();
	}
}
