/*
 * Shows the rows of the bp_gazetteer data file in a table control and lets the user move through,
 * add, modify and delete them, with an optional timer that refreshes the display. creerChamps
 * builds the control objects, and initialiserObjet then configures each one and registers it under
 * its name. declarerGlobale takes an optional filter string, sets up the window's global
 * variables, applies the filter to the table and starts the timer. Each time the timer fires it
 * runs the procedure registered as "Refresh", which redisplays the table only when the file's
 * version number has gone up and no row is being edited. The buttons that change data pause the
 * timer around their work through fWD_suspendRefresh, and closing the window switches automatic
 * refresh off.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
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
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window whose inner classes are its controls; each control configures itself in initialiserObjet
 * and reaches the window through GWDFWIN_Browse_Gazetteer.this.
 */
public class GWDFWIN_Browse_Gazetteer extends WDFenetre
{	
	/**
	 * Super-control that holds one close button; it handles no events itself, so its child reacts
	 * to the clicks.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		/**
		 * Close button inside the super-control; its x 1072 plus width 24 gives 1096, which equals
		 * the super-control's 1024 plus 72, so the two right edges line up.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				// Every initialiserObjet in this window keeps the same order: parent
				// initialisation, then the setters, then activerEcoute, then
				// terminerInitialisation last.
				super.initialiserObjet();
				
				// Binds the button to the enclosing window instance, not to the super-control that
				// contains it.
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003810651573071551L);
				super.setChecksum("-1791237186");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(1072, 3);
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
				// Predefined action 1 matches the executeActionPredefinie(1, null) call made by
				// the click handler below.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(0xf4000000, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(0xf4000000, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(0xf4000000, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, 0xf1000000, 0xf3000000, 4, 4);
				super.setStyleCadreSurvol(1, -1, 0xf1000000, 0xf3000000, 4, 4);
				super.setStyleCadreEnfonce(1, -1, 0xf1000000, 0xf3000000, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				
				// Enabling the click listener here is what makes clicSurBoutonGauche run; without
				// the activerEcouterClic call in activerEcoute the button would ignore clicks.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				// Inherited click handling runs before this button's own reaction, as in every
				// button of this window.
				super.clicSurBoutonGauche();

				// Closes the current window first and then runs predefined action 1 with no
				// argument.
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		
		/**
		 * Created together with the super-control but left unconfigured until
		 * initialiserSousObjets runs.
		 */
		public GWDSCSystemButtons.GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDSCSystemButtons.GWDBTN_SYST_CLOSE();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// The button is configured before it is added under the name BTN_SYST_CLOSE, so it is
			// complete when the super-control registers it.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setQuid(3003810651573006015L);
			super.setChecksum("-1791286306");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(11);
			super.setEtatInitial(0);
			super.setPositionInitiale(1024, 3);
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
			super.setCadreExterieur(1, -1, 0xf1000000, 0xf3000000, 4, 4);
			
			// Sub-objects are initialised after the super-control's own settings and listeners and
			// before terminerInitialisation, so the close button already exists when
			// initialisation ends.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Empty on purpose; only the child button listens for clicks.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Static label that shows the window heading; it handles no events.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setQuid(3003810651573268159L);
			super.setChecksum("-1791041034");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Same text as the window title set in the window's initialiserObjet.
			super.setLibelle("Browse Gazetteer");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(65, 11);
			super.setTailleInitiale(388, 51);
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
			super.setCouleurClignotement(0xffffffff);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, 0xffffffff, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Image control with no event handlers, so clicking it triggers nothing in this window.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setQuid(3003810651573399231L);
			super.setChecksum("-1790907682");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(543, -18);
			super.setTailleInitiale(13, 12);
			// For this image control the initial value is the image it displays.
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
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 0xffffffff);
			super.setCadreExterieur(1, -1, 0x2d2d2d, 0x000000, 4, 4);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Table bound directly to the bp_gazetteer data file; each column class below links one item
	 * of that file, and the table reads rows through those links.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{
		/**
		 * Text column for item bp_postcode, which is also the item the table browses on by default
		 * (see setSourceRemplissage).
		 */
		class GWDBP_Postcode extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003810651578576638L);
				super.setNom("BP_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(74);
				super.setTitre("Postcode");
				// Links the column to item bp_postcode of file bp_gazetteer, so the cell shows
				// that item of each record.
				super.setLiaisonFichier("bp_gazetteer", "bp_postcode");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				// Sorting, moving, resizing and search are switched on for all twelve columns of
				// this table.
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
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Each column object is created with the table, but it is configured only in
		 * initialiserSousObjets.
		 */
		public GWDTable.GWDBP_Postcode mWD_BP_Postcode = new GWDTable.GWDBP_Postcode();
		
		/**
		 * Text column for item bp_postaltown; apart from title, width 129 and size 22 its settings
		 * match BP_Postcode.
		 */
		class GWDBP_Postaltown extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003810651578314494L);
				super.setNom("BP_Postaltown");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(129);
				super.setTitre("Postal town");
				super.setLiaisonFichier("bp_gazetteer", "bp_postaltown");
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
				super.setTaille(22);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_Postaltown mWD_BP_Postaltown = new GWDTable.GWDBP_Postaltown();
		
		/**
		 * Text column for item bp_county; apart from title, width 136 and size 18 its settings
		 * match BP_Postcode.
		 */
		class GWDBP_County extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003810651578445566L);
				super.setNom("BP_County");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(136);
				super.setTitre("County");
				super.setLiaisonFichier("bp_gazetteer", "bp_county");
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
				super.setTaille(18);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_County mWD_BP_County = new GWDTable.GWDBP_County();
		
		/**
		 * Text column for item bp_zone; it differs from the other text columns in width 53, size 1
		 * and input mask "0" instead of "2".
		 */
		class GWDBP_Zone extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003810651578707725L);
				super.setNom("BP_Zone");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(53);
				super.setTitre("Zone");
				super.setLiaisonFichier("bp_gazetteer", "bp_zone");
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
				super.setTaille(1);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_Zone mWD_BP_Zone = new GWDTable.GWDBP_Zone();
		
		/**
		 * Switch column for item bp_9am; it and the seven switch columns after it share their
		 * settings except title, width and linked item, and they use horizontal alignment 1 where
		 * the text columns use 0.
		 */
		class GWDBP_9AM extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003827489528152691L);
				super.setNom("BP_9AM");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(48);
				super.setTitre("9AM");
				super.setLiaisonFichier("bp_gazetteer", "bp_9am");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_9AM mWD_BP_9AM = new GWDTable.GWDBP_9AM();
		
		/**
		 * Switch column for item bp_1030am, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_1030AM extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814066434364473L);
				super.setNom("BP_1030AM");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("1030AM");
				super.setLiaisonFichier("bp_gazetteer", "bp_1030am");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_1030AM mWD_BP_1030AM = new GWDTable.GWDBP_1030AM();
		
		/**
		 * Switch column for item bp_am, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_AM extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814169572455226L);
				super.setNom("BP_AM");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("AM");
				super.setLiaisonFichier("bp_gazetteer", "bp_am");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_AM mWD_BP_AM = new GWDTable.GWDBP_AM();
		
		/**
		 * Switch column for item bp_nextday, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_Nextday extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814289949794273L);
				super.setNom("BP_Nextday");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("Nextday");
				super.setLiaisonFichier("bp_gazetteer", "bp_nextday");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_Nextday mWD_BP_Nextday = new GWDTable.GWDBP_Nextday();
		
		/**
		 * Switch column for item bp_48hour, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_48Hour extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814436046087275L);
				super.setNom("BP_48Hour");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("48hour");
				super.setLiaisonFichier("bp_gazetteer", "bp_48hour");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_48Hour mWD_BP_48Hour = new GWDTable.GWDBP_48Hour();
		
		/**
		 * Switch column for item bp_homeam, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_HomeAM extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814221171122773L);
				super.setNom("BP_HomeAM");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("Home AM");
				super.setLiaisonFichier("bp_gazetteer", "bp_homeam");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_HomeAM mWD_BP_HomeAM = new GWDTable.GWDBP_HomeAM();
		
		/**
		 * Switch column for item bp_homepm, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_HomePM extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814436046349684L);
				super.setNom("BP_HomePM");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("Home PM");
				super.setLiaisonFichier("bp_gazetteer", "bp_homepm");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_HomePM mWD_BP_HomePM = new GWDTable.GWDBP_HomePM();
		
		/**
		 * Switch column for item bp_homeevening, set up like BP_9AM but 75 wide.
		 */
		class GWDBP_HomeEvening extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
				super.setQuid(3003814440341579405L);
				super.setNom("BP_HomeEvening");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("Home Evening");
				super.setLiaisonFichier("bp_gazetteer", "bp_homeevening");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.0, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				
				super.terminerInitialisation();
			}
		}
		
		public GWDTable.GWDBP_HomeEvening mWD_BP_HomeEvening = new GWDTable.GWDBP_HomeEvening();
		
		/**
		 * Registers all twelve columns first, in the order listed, and configures them afterwards,
		 * so each column is already attached to the table when its initialiserObjet runs. Adding a
		 * column takes a field, an ajouterColonne call and an initialiserObjet call here.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			super.ajouterColonne("BP_Postcode", mWD_BP_Postcode);
			super.ajouterColonne("BP_Postaltown", mWD_BP_Postaltown);
			super.ajouterColonne("BP_County", mWD_BP_County);
			super.ajouterColonne("BP_Zone", mWD_BP_Zone);
			super.ajouterColonne("BP_9AM", mWD_BP_9AM);
			super.ajouterColonne("BP_1030AM", mWD_BP_1030AM);
			super.ajouterColonne("BP_AM", mWD_BP_AM);
			super.ajouterColonne("BP_Nextday", mWD_BP_Nextday);
			super.ajouterColonne("BP_48Hour", mWD_BP_48Hour);
			super.ajouterColonne("BP_HomeAM", mWD_BP_HomeAM);
			super.ajouterColonne("BP_HomePM", mWD_BP_HomePM);
			super.ajouterColonne("BP_HomeEvening", mWD_BP_HomeEvening);
			
			mWD_BP_Postcode.initialiserObjet();
			mWD_BP_Postaltown.initialiserObjet();
			mWD_BP_County.initialiserObjet();
			mWD_BP_Zone.initialiserObjet();
			mWD_BP_9AM.initialiserObjet();
			mWD_BP_1030AM.initialiserObjet();
			mWD_BP_AM.initialiserObjet();
			mWD_BP_Nextday.initialiserObjet();
			mWD_BP_48Hour.initialiserObjet();
			mWD_BP_HomeAM.initialiserObjet();
			mWD_BP_HomePM.initialiserObjet();
			mWD_BP_HomeEvening.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setQuid(3003810651578248911L);
			super.setChecksum("-1786057545");
			super.setNom("Table");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("BP_GAZETTEER");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleur(0x2d2d2d);
			super.setCouleurFond(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(982, 629);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Fills the table from file bp_gazetteer, browsing on item bp_postcode;
			// fWD_initialFilter can replace the browsed item and add a filter once the window has
			// its parameters.
			super.setSourceRemplissage("bp_gazetteer", "bp_postcode", "", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			// Tab order runs from the table (1) through BTN_First (2) to BTN_Close (10), with the
			// system-button super-control last (11).
			super.setNumTab(1);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			// Together with the empty rows drawn further down, this leaves a row past
			// tableOccurrence for direct input; the Modify and Delete buttons reject that row when
			// it is selected.
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(2);
			super.setRetourLigneParEntree(true);
			// Saving on row exit ties in with fWD_refresh, which skips its redisplay while
			// tableSaisieEnCours reports an edit in progress.
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 0xc0c0c0, 0x808080, 4, 4);
			
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] {1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[] {2, 2, 2, 2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 0xf6800000, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSelection(0x2d2d2d, 0x37d0fc, creerPolice("Trebuchet MS", -11.0, 0));
			super.setCouleurFondLignePaire(0xffffff);
			super.setCouleurFondLigneImpaire(0xfef7ee);
			super.setCouleurLignePaire(0x2d2d2d);
			super.setCouleurLigneImpaire(0x2d2d2d);
			super.setStyleSeparateurVerticaux(true, 0xe0e0e0);
			super.setStyleSeparateurHorizontaux(false, 0xe0e0e0);
			super.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 0, 5, true);
			super.setStyleTitreColonne(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 1, true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			// Draws empty rows below the last record.
			super.setDessinerLigneVide(true);

			activerEcoute();
			// Columns are attached only after the table's own settings and listeners are in place,
			// and before terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * The table registers no listeners here; rows are changed through the table itself and
		 * through the buttons.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Selects the first row of the table.
	 */
	class GWDBTN_First extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			// mWD_GP_BUTTON is created in creerChamps and initialised by the window before any
			// button, so it is ready when this button joins the group.
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651580346141L);
			super.setChecksum("-1783962596");
			super.setNom("BTN_First");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("<<");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The four navigation buttons sit at x 1006, 1024, 1042 and 1060 and are 18 wide each,
			// so they touch without gaps; the table ends at 18 + 982 = 1000, which leaves 6 pixels
			// before them.
			super.setPositionInitiale(1006, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_First.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Row indices start at 1: this selects row 1, BTN_Last selects row tableOccurrence,
			// and BTN_Previous stops at 1.
			WDAPITable.tableSelectPlus(mWD_Table, new int[] {1});
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Moves the selection up one row.
	 */
	class GWDBTN_Previous extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651580542780L);
			super.setChecksum("-1783765957");
			super.setNom("BTN_Previous");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("<");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1024, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Forward.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Moves up only while the selection is above 1: a selection of 5 selects 4, a
			// selection of 1 stays where it is, and with no selection (-1) the test fails and
			// nothing happens.
			if (WDAPITable.tableSelect(mWD_Table).opSup(1))
				WDAPITable.tableSelectPlus(mWD_Table, new int[] {WDAPITable.tableSelect(mWD_Table).opMoins(1).getInt()});
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Moves the selection down one row.
	 */
	class GWDBTN_Next extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651580739419L);
			super.setChecksum("-1783569318");
			super.setNom("BTN_Next");
			super.setType(4);
			super.setBulle("");
			super.setLibelle(">");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1042, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Next.gif", 0, 1);
			super.setStyleLibelleRepos(0xff0000, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0xff0000, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0xff0000, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Moves down only while the selection is below the row count: with 10 rows, row 9 goes
			// to row 10, and row 10 or the input row 11 stays where it is.
			if (WDAPITable.tableSelect(mWD_Table).opInf(WDAPITable.tableOccurrence(mWD_Table)))
				WDAPITable.tableSelectPlus(mWD_Table, new int[] {WDAPITable.tableSelect(mWD_Table).opPlus(1).getInt()});
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Selects the last filled row.
	 */
	class GWDBTN_Last extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651580936027L);
			super.setChecksum("-1783372710");
			super.setNom("BTN_Last");
			super.setType(4);
			super.setBulle("");
			super.setLibelle(">>");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1060, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Last.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// The row count is also the index of the last row, so a table with 250 rows selects
			// row 250; tableOccurrence is read again on every click, so rows added later are
			// included.
			WDAPITable.tableSelectPlus(mWD_Table, new int[] {WDAPITable.tableOccurrence(mWD_Table).getInt()});
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Redisplays the table with option "*" while the refresh timer is paused.
	 */
	class GWDBTN_NewLine extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651581132651L);
			super.setChecksum("-1783176086");
			super.setNom("BTN_NewLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(4);
			// The action buttons are stacked at x 1006 from y 105 to 225, 30 apart; each is 24
			// high, which leaves 6 pixels between them.
			super.setPositionInitiale(1006, 105);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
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
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// The timer is stopped before the table changes, so a timed refresh cannot run during
			// tableAffiche.
			fWD_suspendRefresh(new WDBooleen(true));
			WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
			// Resuming starts a fresh timer only if automatic refresh is on; otherwise gnTimerNum
			// stays 0.
			GWDFWIN_Browse_Gazetteer.this.fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Redisplays the table at the current position for the selected stored row.
	 */
	class GWDBTN_Modify extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651581394826L);
			super.setChecksum("-1782913911");
			super.setNom("BTN_Modify");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Modify");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(1006, 135);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// A selection of -1 means no row is selected, so the click is ignored without a
			// message.
			if (WDAPITable.tableSelect(mWD_Table).opEgal(-1))
				return;
			// An index above tableOccurrence can only be the direct-input row, not a stored
			// record: with 10 rows, selecting row 11 shows this message and stops.
			if (WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table)))
			{
				WDAPIDialogue.info("The selected row is used for direct input in the table", new String[] {"This row cannot be modified"});
				return;
			}
			// Redisplays with option "P", the same one fWD_refresh uses. The pause-and-resume pair
			// that follows ends the timer and, when automatic refresh is on, starts a new one, so
			// the refresh interval counts again from this click.
			WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
			fWD_suspendRefresh(new WDBooleen(true));
			GWDFWIN_Browse_Gazetteer.this.fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Deletes the selected stored row after the user confirms.
	 */
	class GWDBTN_DeleteLine extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651581656986L);
			super.setChecksum("-1782651751");
			super.setNom("BTN_DeleteLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Delete");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1006, 165);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Same guards as BTN_Modify: no selection leaves silently, and the direct-input row is
			// refused with a message.
			if (WDAPITable.tableSelect(mWD_Table).opEgal(-1))
				return;
			if (WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table)))
			{
				WDAPIDialogue.info("The selected row is used for direct input in the table", new String[] {"This row cannot be deleted"});
				return;
			}
			// The timer is paused before the confirmation dialog, so no refresh runs while the
			// question is open or while the row is being deleted.
			fWD_suspendRefresh(new WDBooleen(true));
			if (WDAPIDialogue.ouiNon("Do you want to delete the row?").getBoolean())
			{
				// tableSupprime acts on the selected row; hErreurIntegrite is checked right after
				// it, and on an integrity error the text from hErreurInfo is added to the error
				// dialog.
				WDAPITable.tableSupprime(mWD_Table);
				if (WDAPIHF.hErreurIntegrite().getBoolean())
					WDAPIDialogue.erreur("The selected row has not been deleted: ", new String[] {WDAPIHF.hErreurInfo().getString()});
			}

			// Runs whether or not the user confirmed, so the timer is always resumed after the
			// pause above.
			GWDFWIN_Browse_Gazetteer.this.fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Not placed in GP_BUTTON, unlike the other action and navigation buttons.
	 */
	class GWDBTN_Print extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setQuid(3003810651581919145L);
			super.setChecksum("-1782389592");
			super.setNom("BTN_Print");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Print");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(1006, 195);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Pausing and then resuming ends the current timer and, when automatic refresh is on,
			// starts a new one, so the refresh interval starts over from this click.
			fWD_suspendRefresh(new WDBooleen(true));
			GWDFWIN_Browse_Gazetteer.this.fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	class GWDBTN_Close extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Browse_Gazetteer.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Browse_Gazetteer.this.mWD_GP_BUTTON);
			super.setQuid(3003810651582181305L);
			super.setChecksum("-1782127432");
			super.setNom("BTN_Close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1006, 225);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Closes the current window; this handler does not touch the table or the timer
			// itself.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Only enters and leaves the local-procedure context named "DeleteRow"; the window's actual
	 * row deletion is in the BTN_DeleteLine click handler.
	 */
	public void fWD_deleteRow()
	{
		initExecProcLocale("DeleteRow");
		finExecProcLocale();
	}
	
	/**
	 * Switches automatic refresh on or off and keeps gnTimerNum in step. A positive gnTimerNum is
	 * the id of a running system timer and 0 means none. The timer runs the procedure registered
	 * as "Refresh", which is fWD_refresh, using the interval stored in gnNoRef.
	 */
	public void fWD_manageRefresh(WDObjet vWD_gbActivate)
	{
		initExecProcLocale("ManageRefresh");
		// initExecProcLocale and finExecProcLocale bracket every procedure of this window; the
		// finally keeps them paired even when a call inside throws.
		try
		{
			// The flag is stored first because fWD_suspendRefresh and fWD_refresh read
			// gbManageAutoRef to decide whether to start a new timer.
			vWD_gbManageAutoRef.setValeur(vWD_gbActivate);
			// With a timer running, switching on replaces the stored id with a new timer, and
			// switching off ends the timer and zeroes the id. With no timer, only switching on
			// does anything. Example: declarerGlobale calls this with true while gnTimerNum is
			// still 0, so a single timer is started.
			if (vWD_gnTimerNum.opSup(0))
			{
				if (vWD_gbManageAutoRef.opEgal(true))
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				else
				{
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					vWD_gnTimerNum.setValeur(0);
				}
			}
			else
			if (vWD_gbManageAutoRef.opEgal(true))
				vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * The overload with no argument switches automatic refresh off, not on.
	 */
	public void fWD_manageRefresh()
	{
		fWD_manageRefresh(new WDBooleen(false));
	}
	
	/**
	 * Pauses (true) or resumes (false) the timer without changing gbManageAutoRef. Pausing ends
	 * any running timer and leaves gnTimerNum at 0. Resuming starts a timer only when automatic
	 * refresh is on, and it ends any existing timer first so that only one id is ever stored.
	 */
	public void fWD_suspendRefresh(WDObjet vWD_gbSuspend)
	{
		initExecProcLocale("SuspendRefresh");
		try
		{
			if (vWD_gbSuspend.opEgal(true))
			{
				// gnTimerNum 0 means no timer, so finTimerSys is skipped and the value is still
				// set to 0.
				if (vWD_gnTimerNum.opDiff(0))
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				vWD_gnTimerNum.setValeur(0);
			}
			else
			if (vWD_gbManageAutoRef.opEgal(true))
			{
				// When automatic refresh is off, resuming does nothing, and the timer stays
				// stopped until fWD_manageRefresh(true).
				if (vWD_gnTimerNum.opDiff(0))
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
			}
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * The overload with no argument pauses.
	 */
	public void fWD_suspendRefresh()
	{
		fWD_suspendRefresh(new WDBooleen(true));
	}
	
	/**
	 * Handler the timer runs under the name "Refresh". It ends the timer first, redisplays the
	 * table if the data file has changed, and then starts a new timer when automatic refresh is
	 * on, so each interval is counted from the end of the previous pass.
	 */
	public void fWD_refresh()
	{
		initExecProcLocale("Refresh");
		try
		{
			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
			// The version check runs only when no row is being edited in the table; during an edit
			// the pass skips straight to re-arming the timer.
			if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false))
				if (vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"))))
				{
					// hVersion of bp_gazetteer is compared with the stored value, and the table is
					// redisplayed only when the stored value is lower. Example: stored 12 and file
					// 14, so the stored value becomes 14 and the table redisplays; the next pass
					// sees 14 against 14 and skips. The stored value is updated before the
					// redisplay, so the same change is never handled twice.
					vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")));
					WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
					try
					{
						// Runs the "RADDisplay" processing with argument 10 after the redisplay.
						WDAPIVM.executeTraitement(new WDChaineU("RADDisplay"), 10);
					} catch(WDException e) {
						// An exception whose exceptionInfo(0) equals 1027 is ignored here, and any
						// other exception is passed on to the caller.
						if (WDAPIVM.exceptionInfo(0).opDiff(1027))
							throw e;
					} finally {
						// Clears the framework's pending exception state on every path, including
						// after an ignored exception.
						WDException.reset();
					}
				}
			// Starts a new timer only when automatic refresh is on, using the same gnNoRef
			// interval as everywhere else.
			if (vWD_gbManageAutoRef.opEgal(true))
				vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
		} finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Splits a string of the form item=value at its first "=": the text before it becomes the item
	 * the table browses, and the text after it becomes the table filter. Example: "bp_zone=A"
	 * gives position 8, so the item is characters 1 to 7, "bp_zone", and the filter starts at
	 * character 9, "A".
	 */
	public void fWD_initialFilter(WDObjet vWD_vsFilterValue)
	{
		initExecProcLocale("InitialFilter");
		try
		{
			WDObjet vWD_nPosEgal = new WDEntier();
			
			vWD_nPosEgal.setValeur(WDAPIChaine.position(vWD_vsFilterValue, new WDChaineU("=")));
			// Uses the loose comparison opEgalSouple rather than opEgal; when it matches the empty
			// string, the table keeps the browse settings from its initialiserObjet.
			if (!vWD_vsFilterValue.opEgalSouple(""))
			{
				// Both values are taken from the same position found above, so the item name must
				// come before the first "=" in the string.
				mWD_Table.setRubriqueParcourue(vWD_vsFilterValue.extraireSousChaine(1, vWD_nPosEgal.opMoins(1).getInt()).getString());
				// Passing the total string length as the last argument takes every character after
				// the "=" up to the end.
				mWD_Table.setFiltre(vWD_vsFilterValue.extraireSousChaine(vWD_nPosEgal.opPlus(1).getInt(), WDAPIChaine.taille(vWD_vsFilterValue).getInt()));
			}
		} finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Receives the parameters given when the window opens and allocates every global before the
	 * filter and the timer use them.
	 */
	@Override
	public void declarerGlobale(WDObjet vDWD_PARAM_GDES[])
	{
		super.declarerGlobale(vDWD_PARAM_GDES);

		int nNbVariable = 0;
		// A null array and an empty array both count as no parameters; only the first parameter is
		// read, and any others are ignored.
		if (vDWD_PARAM_GDES != null)
			nNbVariable = vDWD_PARAM_GDES.length;
		// Without a parameter the filter is the empty string, so fWD_initialFilter leaves the
		// table unfiltered.
		if (0 < nNbVariable)
			vWD_FilterValue = vDWD_PARAM_GDES[0];
		else
			vWD_FilterValue = new WDChaineU("");

		// Each global is registered with the window under the name given here, as well as being
		// held in its field.
		super.ajouterVariableGlobale("FilterValue", vWD_FilterValue);

		vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);

		// gnTimerNum starts at the WDEntier default; fWD_manageRefresh and fWD_suspendRefresh
		// treat 0 as no running timer.
		vWD_gnTimerNum = new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);

		vWD_gnNoRef = new WDEntier();
		// 1500 is the interval passed to every timerSys call in this window, so changing it
		// changes how often fWD_refresh runs.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);

		vWD_gbManageAutoRef = new WDBooleen();
		// Automatic refresh starts off and is switched on by the fWD_manageRefresh(true) call at
		// the end of this method.
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);

		vWD_gnFileVersionNum = new WDEntier();
		// The file version is captured at opening, so fWD_refresh redisplays only after the file
		// changes later.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")));
		super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);

		// These calls come last because they read globals allocated above; called earlier they
		// would meet fields still set to WDVarNonAllouee.ref.
		fWD_initialFilter(vWD_FilterValue);
		fWD_manageRefresh(new WDBooleen(true));
	}
	
	@Override
	public void fermetureFenetre()
	{
		// The parent's closing runs first; switching automatic refresh off afterwards ends a
		// running timer and zeroes gnTimerNum.
		super.fermetureFenetre();
		fWD_manageRefresh(new WDBooleen(false));
	}
	
	/**
	 * The window itself listens to no events; each button enables its own click listener.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * Every global field starts as WDVarNonAllouee.ref and is replaced with an allocated value
	 * only in declarerGlobale.
	 */
	public WDObjet vWD_FilterValue = WDVarNonAllouee.ref;
	
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;
	
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;
	
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;
	
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;
	
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;
	
	/**
	 * BTN_First, BTN_Previous, BTN_Next, BTN_Last, BTN_NewLine, BTN_Modify, BTN_DeleteLine and
	 * BTN_Close join this group in their initialiserObjet.
	 */
	public WDGroupe mWD_GP_BUTTON;

	public WDGroupe mWD_GP_CONTROL;

	public WDGroupe mWD_GP_LINK;

	public GWDSCSystemButtons mWD_SCSystemButtons;

	public GWDRadTitle mWD_RadTitle;

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	public GWDTable mWD_Table;

	public GWDBTN_First mWD_BTN_First;

	public GWDBTN_Previous mWD_BTN_Previous;

	public GWDBTN_Next mWD_BTN_Next;

	public GWDBTN_Last mWD_BTN_Last;

	public GWDBTN_NewLine mWD_BTN_NewLine;

	public GWDBTN_Modify mWD_BTN_Modify;

	public GWDBTN_DeleteLine mWD_BTN_DeleteLine;

	public GWDBTN_Print mWD_BTN_Print;

	public GWDBTN_Close mWD_BTN_Close;

	/**
	 * Only constructs the objects and configures nothing. Because the groups are built here, the
	 * buttons can join mWD_GP_BUTTON when initialiserObjet runs later.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GP_BUTTON = new WDGroupe();
		mWD_GP_CONTROL = new WDGroupe();
		mWD_GP_LINK = new WDGroupe();
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_Table = new GWDTable();
		mWD_BTN_First = new GWDBTN_First();
		mWD_BTN_Previous = new GWDBTN_Previous();
		mWD_BTN_Next = new GWDBTN_Next();
		mWD_BTN_Last = new GWDBTN_Last();
		mWD_BTN_NewLine = new GWDBTN_NewLine();
		mWD_BTN_Modify = new GWDBTN_Modify();
		mWD_BTN_DeleteLine = new GWDBTN_DeleteLine();
		mWD_BTN_Print = new GWDBTN_Print();
		mWD_BTN_Close = new GWDBTN_Close();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3003810651572874943L);
		super.setChecksum("-1782811609");
		super.setNom("WIN_Browse_Gazetteer");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(0xe3b28d);
		super.setPositionInitiale(0, 0);
		// At 1104 x 752, the window has room to the right of the table (x 18 to 1000) for the
		// button column at x 1006, which is 80 wide.
		super.setTailleInitiale(1104, 752);
		super.setTitre("Browse Gazetteer");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] {1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		
		activerEcoute();
		
		// The groups are initialised and registered before any control, because the buttons join
		// mWD_GP_BUTTON during their own initialisation.
		mWD_GP_BUTTON.init("GP_BUTTON");
		ajouter("GP_BUTTON", mWD_GP_BUTTON);
		
		mWD_GP_CONTROL.init("GP_CONTROL");
		ajouter("GP_CONTROL", mWD_GP_CONTROL);
		
		mWD_GP_LINK.init("GP_LINK");
		ajouter("GP_LINK", mWD_GP_LINK);

		// Each control is configured and then registered under its name, in the same order as the
		// altitudes 1 to 13 set in the controls.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);

		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);

		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);

		// The table is registered before the navigation and action buttons whose click handlers
		// use mWD_Table.
		mWD_Table.initialiserObjet();
		super.ajouter("Table", mWD_Table);

		mWD_BTN_First.initialiserObjet();
		super.ajouter("BTN_First", mWD_BTN_First);

		mWD_BTN_Previous.initialiserObjet();
		super.ajouter("BTN_Previous", mWD_BTN_Previous);

		mWD_BTN_Next.initialiserObjet();
		super.ajouter("BTN_Next", mWD_BTN_Next);

		mWD_BTN_Last.initialiserObjet();
		super.ajouter("BTN_Last", mWD_BTN_Last);

		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter("BTN_NewLine", mWD_BTN_NewLine);

		mWD_BTN_Modify.initialiserObjet();
		super.ajouter("BTN_Modify", mWD_BTN_Modify);

		mWD_BTN_DeleteLine.initialiserObjet();
		super.ajouter("BTN_DeleteLine", mWD_BTN_DeleteLine);

		mWD_BTN_Print.initialiserObjet();
		super.ajouter("BTN_Print", mWD_BTN_Print);

		mWD_BTN_Close.initialiserObjet();
		super.ajouter("BTN_Close", mWD_BTN_Close);

		// Ends window initialisation once every group and control has been registered.
		super.terminerInitialisation();
	}
}
