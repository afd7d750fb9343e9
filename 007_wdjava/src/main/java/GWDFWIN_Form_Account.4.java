import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFWIN_Form_Account extends WDFenetre {

	class GWDSC_Form extends WDSuperChamp
	{

		// Images
		public GWDIMG_Account_Logo mWD_IMG_Account_Logo = new GWDIMG_Account_Logo();

		// Boutons
		class GWDBTN_Upload extends WDBouton
		{
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setQuid(2546280299408339263L);
				this.setChecksum("740650192");
				this.setNom("BTN_Upload");
				this.setType(4);
				this.setBulle("");
				this.setLibelle("Upload");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(607, 294);
				this.setTailleInitiale(80, 24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(23);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(4);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(0);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(true);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(true);
				this.setImage("", 0, 1);
				this.setStyleLibelleRepos(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleSurvol(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleEnfonce(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setImageFond9Images();
				this.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();

				WDObjet LOC_ImagePath = new WDChaineU();			// Image path
				
				// Selectionner une image et l'ajouter au champ image du formulaire
				LOC_ImagePath.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fSelecteurImage( "", "", "Select your image..." ));						// Selectionner une image
				if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(LOC_ImagePath).opDiff("")) {																// Si une image à été sélectionnée (pas vide)
					GWDSC_Form.this.mWD_IMG_Account_Logo.setValeur(fr.pcsoft.wdjava.api.WDAPIDessin.dChargeImage(LOC_ImagePath, 0) );		// Charger l'image sélectionnée dans le champ image du formulaire
					fr.pcsoft.wdjava.api.WDAPIHF.hAttacheMemo(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("account"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("account_logo"), LOC_ImagePath.getString(), 20 );
					
					fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("account"), 0L );
				}
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Upload mWD_BTN_Upload = new GWDBTN_Upload();
		
		class GWDBTN_Remove extends WDBouton
		{
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setQuid(2546280488389631841L);
				this.setChecksum("743381790");
				this.setNom("BTN_Remove");
				this.setType(4);
				this.setBulle("");
				this.setLibelle("Remove");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(607, 370);
				this.setTailleInitiale(80, 24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(24);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(4);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(0);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(true);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(true);
				this.setImage("", 0, 1);
				this.setStyleLibelleRepos(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleSurvol(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleEnfonce(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setImageFond9Images();
				this.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		public GWDBTN_Remove mWD_BTN_Remove = new GWDBTN_Remove();
		
		// CheckBox
		class GWDCBOX_Budget_Service extends WDInterrupteur
		{
			class GWDCBOX_Budget_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Budget");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			public GWDCBOX_Budget_Service_Option_0 mWD_CBOX_Budget_Service_Option_0 = new GWDCBOX_Budget_Service_Option_0();

			
			
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Budget_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659647994769773L);
				this.setChecksum("635717578");
				this.setNom("CBOX_Budget_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(113, 526);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "budget_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(25);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(7);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		public GWDCBOX_Budget_Service mWD_CBOX_Budget_Service = new GWDCBOX_Budget_Service();
		
		class GWDCBOX_Courier_Service extends WDInterrupteur
		{
			class GWDCBOX_Courier_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Courier");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			
			public GWDCBOX_Courier_Service_Option_0 mWD_CBOX_Courier_Service_Option_0 = new GWDCBOX_Courier_Service_Option_0();
			
			

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Courier_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659613633188287L);
				this.setChecksum("633874452");
				this.setNom("CBOX_Courier_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(113, 458);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "courier_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(26);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(5);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		public GWDCBOX_Courier_Service mWD_CBOX_Courier_Service = new GWDCBOX_Courier_Service();
		
		class GWDCBOX_Overnight_Service extends WDInterrupteur
		{
			class GWDCBOX_Overnight_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Overnight");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			
			public GWDCBOX_Overnight_Service_Option_0 mWD_CBOX_Overnight_Service_Option_0 = new GWDCBOX_Overnight_Service_Option_0();
			
			
			
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Overnight_Service_Option_0);
				positionnerOptions();
			}
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659630813913377L);
				this.setChecksum("634730362");
				this.setNom("CBOX_Overnight_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(113, 492);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "overnight_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(27);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(6);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		public GWDCBOX_Overnight_Service mWD_CBOX_Overnight_Service = new GWDCBOX_Overnight_Service();
		
		class GWDCBOX_Sameday_Service extends WDInterrupteur
		{
			class GWDCBOX_Sameday_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Sameday");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			
			public GWDCBOX_Sameday_Service_Option_0 mWD_CBOX_Sameday_Service_Option_0 = new GWDCBOX_Sameday_Service_Option_0();
			
			

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Sameday_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659596452593942L);
				this.setChecksum("633149287");
				this.setNom("CBOX_Sameday_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(113, 424);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "sameday_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(28);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(4);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		public GWDCBOX_Sameday_Service mWD_CBOX_Sameday_Service = new GWDCBOX_Sameday_Service();
	}

}
