/*
 * Shows the rows of the bp_service data file in a table and lets the user pick one service, with a
 * timer that keeps the table current. creerChamps builds every control, and initialiserObjet then
 * configures the window, its groups and each control in turn. declarerGlobale allocates the window
 * variables and remembers the file's current record number. If a RecID parameter is given, it
 * seeks that key, then starts a system timer that calls the Refresh procedure every gnNoRef units.
 * OK copies the selected key into GWDPBP4JAVA.vWD_gnUsebpservice and returns true. Cancel returns
 * false and rereads the record remembered at opening, and every path that closes the window stops
 * the shared timer whose id lives in gnTimerNum.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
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
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window class; its control fields stay null until creerChamps runs, and initialiserObjet
 * dereferences every one of them, so creerChamps must have been called first.
 */
public class GWDFWIN_Vision_BP_SERVICE extends WDFenetre
{
	// Déclaration des groupes
	public WDGroupe mWD_GP_BUTTON;
	public WDGroupe mWD_GP_CHAMP;
	public WDGroupe mWD_GP_LIAISON;
	
	// Déclaration des supercontrôles
	class GWDSCSystemButtons extends WDSuperChamp
	{
		// Déclaration des champs internes
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
		
			/**
			 * Configures the close button; it has no label and no tab stop, so it is reached only
			 * by mouse.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// Binds the control to the enclosing window instance, not to the super-control, so
				// window-level calls made on its behalf act on this window.
				super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027600264963835870l);
				super.setChecksum("-1794080412");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(385,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS",-11,0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS",-11,0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS",-11,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				
				// The click listener must be registered before terminerInitialisation, otherwise
				// clicSurBoutonGauche would never be called.
				activerEcoute();
			
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			/**
			 * Closes the window and then runs predefined action 1; unlike OK and Cancel it does
			 * not suspend the timer itself and sets no return value, so the caller sees the false
			 * set in init and the timer is stopped by fermetureFenetre.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1,null);
			}

		}
		
		/**
		 * Created eagerly with the super-control, unlike the window-level controls, which
		 * creerChamps creates.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * The inner button is fully initialised before it is added under its name, so lookups by
		 * "BTN_SYST_CLOSE" always find a configured control.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027600264963770334L);
			super.setChecksum("-1794129532");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(5);
			super.setEtatInitial(0);
			super.setPositionInitiale(337,3);
			super.setTailleInitiale(72,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(72,24);
			super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			
			// Positionne la gestion des événements.
			activerEcoute();
			
			// Initialise les sous-objets
			initialiserSousObjets();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}

	}
	
	public GWDSCSystemButtons mWD_SCSystemButtons;
	/**
	 * Static label showing the "Select Service" heading at the top of the window; it has no event
	 * handling.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027600264964032478L);
			super.setChecksum("-1793884260");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Service");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(58,6);
			super.setTailleInitiale(259,51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS",-13,0),3);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			
			// Positionne la gestion des événements.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}

	}
	
	public GWDRadTitle mWD_RadTitle;
	/**
	 * Image control loading a restore-button picture; its negative initial position places it left
	 * of and above the client origin.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027600264964163550L);
			super.setChecksum("-1793750908");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Coordinates are relative to the client area, so a negative value starts the control
			// outside it.
			super.setPositionInitiale(-144,-18);
			super.setTailleInitiale(13,12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,2960685,0,4,4);
			
			// Positionne la gestion des événements.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}

	}
	
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	
	/**
	 * Table fed by direct access to the bp_service file; each inner class is one column bound to
	 * an item of that file, and the table's own initialiserObjet registers them through
	 * initialiserSousObjets.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{
		// Déclaration des colonnes internes
		class GWDBP_ServiceKey extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027600264967702525L);
				super.setNom("BP_ServiceKey");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(60);
				super.setTitre("Service");
				// Binds the column to file bp_service, item bp_servicekey, which is also the
				// browse key set by setSourceRemplissage.
				super.setLiaisonFichier("bp_service","bp_servicekey");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2,2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				
				super.terminerInitialisation();
			}


		}
		
		public GWDBP_ServiceKey mWD_BP_ServiceKey = new GWDBP_ServiceKey();
		/**
		 * Column showing bp_service_description as left-aligned text limited to 40 characters by
		 * setTaille.
		 */
		class GWDBP_Service_Description extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027600264967833597L);
				super.setNom("BP_Service_Description");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(242);
				super.setTitre("Service description");
				super.setLiaisonFichier("bp_service","bp_service_description");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2,2);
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
		
		public GWDBP_Service_Description mWD_BP_Service_Description = new GWDBP_Service_Description();
		/**
		 * Switch column showing the bp_timed item as a check box.
		 */
		class GWDBP_Timed extends WDColonneInterrupteur
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027600264967964669L);
				super.setNom("BP_Timed");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(31);
				super.setTitre("Timed");
				super.setLiaisonFichier("bp_service","bp_timed");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.terminerInitialisation();
			}


		}
		
		public GWDBP_Timed mWD_BP_Timed = new GWDBP_Timed();
		/**
		 * Switch column showing the bp_saturday item, titled "Sat".
		 */
		class GWDBP_Saturday extends WDColonneInterrupteur
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027600264968292365L);
				super.setNom("BP_Saturday");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(31);
				super.setTitre("Sat");
				super.setLiaisonFichier("bp_service","bp_saturday");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.terminerInitialisation();
			}


		}
		
		public GWDBP_Saturday mWD_BP_Saturday = new GWDBP_Saturday();

		/**
		 * Columns are added to the table first and configured afterwards, the reverse of the
		 * super-control, which configures its button before adding it.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			super.ajouterColonne("BP_ServiceKey", mWD_BP_ServiceKey); 
			super.ajouterColonne("BP_Service_Description", mWD_BP_Service_Description); 
			super.ajouterColonne("BP_Timed", mWD_BP_Timed); 
			super.ajouterColonne("BP_Saturday", mWD_BP_Saturday);
			
			mWD_BP_ServiceKey.initialiserObjet();
			mWD_BP_Service_Description.initialiserObjet();
			mWD_BP_Timed.initialiserObjet();
			mWD_BP_Saturday.initialiserObjet();
		}
		
		/**
		 * Configures the table and then its columns; activerEcoute is empty here, so all its
		 * behaviour comes from the settings below and the double-click link.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027600264967636989L);
			super.setChecksum("-1790277012");
			super.setNom("Table");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("BP_SERVICE");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleur(2960685);
			super.setCouleurFond(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(18,75);
			super.setTailleInitiale(381,461);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Initialise l'action sur double-clic
			super.setDoubleClic(GWDFWIN_Vision_BP_SERVICE.this.mWD_BTN_Validate);
			// The table is filled from file bp_service and browsed on key bp_servicekey, so rows
			// appear in key order.
			super.setSourceRemplissage("bp_service","bp_servicekey","",true,"",false);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setModeAscenseur(1,0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(2);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(false);
			// The table is persistent, unlike the window and the super-control, so its user layout
			// can be kept between openings.
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11,0),3);
			super.setCadreExterieur(1,-1,12632256,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,-159383552,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSelection(2960685,3657980, creerPolice("Trebuchet MS",-11,0));
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true,14737632);
			super.setStyleSeparateurHorizontaux(false,14737632);
			super.setCadreTitreColonne9Images(23,"C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0,5,true);
			super.setStyleTitreColonne(2960685, creerPolice("Trebuchet MS",-11,0),1,true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			super.setDessinerLigneVide(true);
			
			// Positionne la gestion des événements.
			activerEcoute();
			
			// Initialise les sous-objets
			initialiserSousObjets();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}

	}
	
	public GWDTable mWD_Table;
	/**
	 * OK button; it and the table's double-click both finish through its clicSurBoutonGauche.
	 */
	class GWDBTN_Validate extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Vision_BP_SERVICE.this.mWD_GP_BUTTON);
			super.setQuid(3027600264968685581L);
			super.setChecksum("-1789230701");
			super.setNom("BTN_Validate");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,542);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif",0,1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			
			// Positionne la gestion des événements.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Stops the refresh timer and zeroes gnTimerNum first, so no Refresh call remains
		 * scheduled and the later fermetureFenetre finds no running timer to end.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_suspendRefresh(new WDBooleen(true));
			// Assigning the column object copies the key value of the table's selected row into
			// the project variable the caller reads.
			GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(GWDFWIN_Vision_BP_SERVICE.this.mWD_Table.mWD_BP_ServiceKey);
			// The return value true tells the opener that a service was chosen; every other way
			// out keeps the false set in init.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
			WDAPIFenetre.ferme();
		}

	}
	
	public GWDBTN_Validate mWD_BTN_Validate;
	/**
	 * Cancel button; it closes without exporting a key and puts the file back on the record that
	 * was current when the window opened.
	 */
	class GWDBTN_Cancel extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Vision_BP_SERVICE.this.mWD_GP_BUTTON);
			super.setQuid(3027600264968816653L);
			super.setChecksum("-1789099629");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(104,542);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif",0,1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);

			// Positionne la gestion des événements.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_suspendRefresh(new WDBooleen(true));
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
			// gnRecNum holds the record number captured by hNumEnr in declarerGlobale. If it is
			// not 0, that record is reread with hLit and the variable is cleared, so a second pass
			// will not reread it; for example, gnRecNum 12 rereads record 12 and then becomes 0.
			if(vWD_gnRecNum.opDiff(0))
			{
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), vWD_gnRecNum.getLong());
				vWD_gnRecNum.setValeur(0);
			}
			WDAPIFenetre.ferme();
		}

	}
	
	public GWDBTN_Cancel mWD_BTN_Cancel;
	/**
	 * "New" button; it starts hidden, and its click only stops the refresh timer, without closing
	 * the window or touching the file.
	 */
	class GWDBTN_NewLine extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_Vision_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFWIN_Vision_BP_SERVICE.this.mWD_GP_BUTTON);
			super.setQuid(3027600264968947756L);
			super.setChecksum("-1788968526");
			super.setNom("BTN_NewLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(190,542);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif",0,1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			
			// Positionne la gestion des événements.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_suspendRefresh(new WDBooleen(true));
		}

	}
	
	public GWDBTN_NewLine mWD_BTN_NewLine;

	// Déclaration des variables globales de la fenêtre
	public WDObjet vWD_RecID = WDVarNonAllouee.ref;
	/**
	 * Record number of bp_service that was current when the window opened; it is read by Cancel
	 * and reset to 0 after use.
	 */
	public WDObjet vWD_gnRecNum = WDVarNonAllouee.ref;
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;
	/**
	 * Id of the running system timer, with 0 meaning none; Refresh, ManageRefresh and
	 * SuspendRefresh all read and rewrite it.
	 */
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;
	/**
	 * Delay passed to each timerSys call; declarerGlobale sets it to 1500.
	 */
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;
	/**
	 * Whether automatic refresh is wanted; SuspendRefresh(false) restarts the timer only when this
	 * is true, so a suspend never loses the setting.
	 */
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;
	/**
	 * Last hVersion seen for bp_service; Refresh redraws the table only when the file's current
	 * version is greater than this.
	 */
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;

	// Code de la procédure 'DeleteRow'
	public void fWD_deleteRow()
	{
		// Initialise l'activité
		initExecProcLocale("DeleteRow");
		finExecProcLocale();
	}

	// Exécution de la procédure
	// Code de la procédure 'Refresh'
	public void fWD_refresh()
	{
		// initialise l'activité
		initExecProcLocale("Refresh");
		// Ends the timer that fired and always arms a new one at the end, storing its id, so each
		// tick leaves exactly the id of the newest timer in gnTimerNum.
		try
		{
			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
			// The redraw is skipped while a row is being edited, and the stored version is not
			// advanced either, so the pending change is redrawn on the first tick after editing
			// ends.
			if(WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false))
			{
				// Example: with stored version 5 and hVersion now 7, the variable becomes 7 and
				// the table is redisplayed; a later tick still reading 7 does nothing.
				if(vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service"))))
				{
					vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
					WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
				}
			}
			// Rearming does not test gbManageAutoRef, so a Refresh call made while auto refresh is
			// off still starts a timer.
			vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
		}
		finally
		{
			// Libère le contexte d'exécution
			finExecProcLocale();
		}
	}

	// Exécution de la procédure
	// Code de la procédure 'ManageRefresh'
	public void fWD_manageRefresh(WDObjet pWD_bEtat)
	{
		// initialise l'activité
		initExecProcLocale("ManageRefresh");
		// Records the wanted state, then handles four cases: timer running and true starts a new
		// timer and stores its id; running and false ends it and zeroes the id; none and true
		// starts one; none and false does nothing.
		try
		{
			vWD_gbManageAutoRef.setValeur(pWD_bEtat);
			// This branch tests for an id greater than 0, while SuspendRefresh tests for an id
			// different from 0.
			if(vWD_gnTimerNum.opSup(0))
			{
				if(vWD_gbManageAutoRef.opEgal(true))
				{
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
				else
				{
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					vWD_gnTimerNum.setValeur(0);
				}
			}
			else
			{
				if(vWD_gbManageAutoRef.opEgal(true))
				{
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		}
		finally
		{
			// Libère le contexte d'exécution
			finExecProcLocale();
		}
	}

	/**
	 * The overload without an argument passes false, so it switches automatic refresh off and
	 * stops any positive timer id.
	 */
	public void fWD_manageRefresh()
	{
		fWD_manageRefresh(new WDBooleen(false));
	}

	// Exécution de la procédure
	// Code de la procédure 'SuspendRefresh'
	public void fWD_suspendRefresh(WDObjet pWD_bEtat)
	{
		// initialise l'activité
		initExecProcLocale("SuspendRefresh");
		// true ends any running timer and zeroes its id but leaves gbManageAutoRef untouched.
		// false restarts the timer only if auto refresh is wanted, ending the current one first,
		// so at most one id is held at a time.
		try
		{
			if(pWD_bEtat.opEgal(true))
			{
				if(vWD_gnTimerNum.opDiff(0))
				{
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				}
				vWD_gnTimerNum.setValeur(0);
			}
			else
			{
				if(vWD_gbManageAutoRef.opEgal(true))
				{
					if(vWD_gnTimerNum.opDiff(0))
					{
						WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					}
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		}
		finally
		{
			// Libère le contexte d'exécution
			finExecProcLocale();
		}
	}

	/**
	 * The overload without an argument passes true, so it suspends refresh.
	 */
	public void fWD_suspendRefresh()
	{
		fWD_suspendRefresh(new WDBooleen(true));
	}

	/**
	 * Receives the parameters the window was opened with; only the first, RecID, is used, and it
	 * is optional.
	 */
	@Override
	public void declarerGlobale(WDObjet pWD_parObjetLocal[])
	{
		super.declarerGlobale(pWD_parObjetLocal);
		// Index of the next parameter to consume; each optional parameter advances it once.
		int i=0;
		
		// Allocation de RecID
		int nNombreParametreLocal = 0;
		// A null parameter array is treated like an empty one, so RecID falls back to NULL.
		if(pWD_parObjetLocal != null)
		{
			nNombreParametreLocal = pWD_parObjetLocal.length;
		}
		if(i<nNombreParametreLocal)
		{
			vWD_RecID = pWD_parObjetLocal[i++];
		}
		else
		{
			vWD_RecID = WDObjet.NULL;
		}
		super.ajouterVariableGlobale("RecID", vWD_RecID);
		
		// Allocation locale de gnRecNum
		vWD_gnRecNum = new WDEntier();
		super.ajouterVariableGlobale("gnRecNum", vWD_gnRecNum);
		
		// Allocation locale de gbLocalQuery
		vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);
		
		// Allocation locale de gnTimerNum
		vWD_gnTimerNum = new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);
		
		// Allocation locale de gnNoRef
		vWD_gnNoRef = new WDEntier();
		// Delay used by every timerSys call in this window.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);
		
		// Allocation locale de gbManageAutoRef
		vWD_gbManageAutoRef = new WDBooleen();
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);
		
		// Allocation locale de gnFileVersionNum
		vWD_gnFileVersionNum = new WDEntier();
		// The version is captured at opening, so the first Refresh tick redraws only if bp_service
		// changed after the window opened.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
		super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);
		
		
		// The file's current record number is captured before the RecID search moves it, so Cancel
		// can return to it.
		vWD_gnRecNum.setValeur(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
		// When a RecID was passed, reads the first bp_service record whose bp_servicekey equals it
		// and redisplays the table with the "*" option; otherwise the table keeps its normal fill.
		if(vWD_RecID.isNotNull())
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), vWD_RecID);
			WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
		}
		// Turns auto refresh on; gnTimerNum is a freshly allocated integer, 0, so ManageRefresh
		// takes its no-timer branch and starts the first timer.
		fWD_manageRefresh(new WDBooleen(true));
	}

	// Evénement de la fenêtre
	@Override
	public void init()
	{
		// Defaults the return value to false, so closing by any means other than OK reports that
		// nothing was chosen.
		super.init();
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}

	// Evénement de la fenêtre
	@Override
	public void fermetureFenetre()
	{
		// Switches auto refresh off and ends the timer if its id is still positive; after OK or
		// Cancel it is already 0, so nothing more happens.
		super.fermetureFenetre();
		fWD_manageRefresh(new WDBooleen(false));
	}

	public void activerEcoute()
	{
	}

	/**
	 * Creates groups and controls without configuring them; every one must exist before
	 * initialiserObjet runs, because the table links to mWD_BTN_Validate and the buttons attach to
	 * mWD_GP_BUTTON.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GP_BUTTON= new WDGroupe();
		mWD_GP_CHAMP= new WDGroupe();
		mWD_GP_LIAISON= new WDGroupe();
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_Table = new GWDTable();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_NewLine = new GWDBTN_NewLine();
	}

	/**
	 * Configures the window itself, then initialises and registers each group and then each
	 * control in declaration order; every control is initialised before it is added under its
	 * name.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3027600264963639262L);
		super.setChecksum("-1787921835");
		super.setNom("WIN_Vision_BP_SERVICE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(417,594);
		super.setTitre("Select Service");
		super.setTailleMin(-1,-1);
		super.setTailleMax(-1,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] {1,4,1,4,0,4,1,4,1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56,23,5,5);
		
		// Positionne la gestion des événements.
		activerEcoute();
		
		// Groups are initialised and added before any control, so the buttons that call setGroupe
		// attach to a ready group.
		mWD_GP_BUTTON.init("GP_BUTTON");
		ajouter("GP_BUTTON",mWD_GP_BUTTON);
		mWD_GP_CHAMP.init("GP_CHAMP");
		ajouter("GP_CHAMP",mWD_GP_CHAMP);
		mWD_GP_LIAISON.init("GP_LIAISON");
		ajouter("GP_LIAISON",mWD_GP_LIAISON);
		
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		
		mWD_Table.initialiserObjet();
		super.ajouter("Table", mWD_Table);
		
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate", mWD_BTN_Validate);
		
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		
		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter("BTN_NewLine", mWD_BTN_NewLine);
		
		// Called only after all controls are registered, so window initialisation completes with
		// every control in place.
		super.terminerInitialisation();
	}

}
