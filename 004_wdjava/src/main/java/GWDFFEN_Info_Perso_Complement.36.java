import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	
	/**
	 * Onglet 'Information Charges'
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		// Liste des sous-objets de l'onglet
		public GWDSAI_Comment_Charge              mWD_SAI_Comment_Charge              = new GWDSAI_Comment_Charge();
		public GWDSAIS_Loyer_EM                   mWD_SAIS_Loyer_EM                   = new GWDSAIS_Loyer_EM();
		public GWDSAIS_Pret_Immo_Locatif_EM       mWD_SAIS_Pret_Immo_Locatif_EM       = new GWDSAIS_Pret_Immo_Locatif_EM();
		public GWDSAIS_Credit_Voiture_EM          mWD_SAIS_Credit_Voiture_EM          = new GWDSAIS_Credit_Voiture_EM();
		public GWDSAIS_Autre_Credit_EM            mWD_SAIS_Autre_Credit_EM            = new GWDSAIS_Autre_Credit_EM();
		public GWDSAIS_Pension_Alimentaire_EM     mWD_SAIS_Pension_Alimentaire_EM     = new GWDSAIS_Pension_Alimentaire_EM();
		public GWDSAIS_Autres_Charges_EM          mWD_SAIS_Autres_Charges_EM          = new GWDSAIS_Autres_Charges_EM();
		public GWDSAIS_PImmo_EM                   mWD_SAIS_PImmo_EM                   = new GWDSAIS_PImmo_EM();
		public GWDSAIS_Total_Charge_EM            mWD_SAIS_Total_Charge_EM            = new GWDSAIS_Total_Charge_EM();
		/**
		 * The _EM fields and the _CO fields form two parallel sets of charges, one per column.
		 * Emprunteur8 and Co_emprunteur8 head those columns.
		 */
		public GWDEmprunteur8                     mWD_Emprunteur8                     = new GWDEmprunteur8();
		public GWDSAIS_Total_Charge_CO            mWD_SAIS_Total_Charge_CO            = new GWDSAIS_Total_Charge_CO();
		public GWDSAIS_PImmo_CO                   mWD_SAIS_PImmo_CO                   = new GWDSAIS_PImmo_CO();
		public GWDSAIS_Credit_Voiture_CO          mWD_SAIS_Credit_Voiture_CO          = new GWDSAIS_Credit_Voiture_CO();
		public GWDSAIS_Autre_Credit_CO            mWD_SAIS_Autre_Credit_CO            = new GWDSAIS_Autre_Credit_CO();
		public GWDSAIS_Loyer_CO                   mWD_SAIS_Loyer_CO                   = new GWDSAIS_Loyer_CO();
		public GWDSAIS_Pension_Alimentaire_CO     mWD_SAIS_Pension_Alimentaire_CO     = new GWDSAIS_Pension_Alimentaire_CO();
		public GWDSAIS_Pret_Immo_Locatif_CO       mWD_SAIS_Pret_Immo_Locatif_CO       = new GWDSAIS_Pret_Immo_Locatif_CO();
		public GWDSAIS_Autres_Charges_CO          mWD_SAIS_Autres_Charges_CO          = new GWDSAIS_Autres_Charges_CO();
		public GWDCo_emprunteur8                  mWD_Co_emprunteur8                  = new GWDCo_emprunteur8();
		
		/**
		 * Panneau 'ONG_SansNom1'
		 */
		class GWDONG_SansNom1_Volet8 extends WDVoletOnglet
		{	
			@Override
			public void initialiserSousObjets()
			{
				// Every child is initialised before it is added under its name. The string names
				// must match the control names, because lookups by name depend on them.
				super.initialiserSousObjets();
				
				mWD_SAI_Comment_Charge             .initialiserObjet();
				super.ajouterFils("SAI_Comment_Charge", mWD_SAI_Comment_Charge); 
				mWD_SAIS_Loyer_EM                  .initialiserObjet();
				super.ajouterFils("SAIS_Loyer_EM", mWD_SAIS_Loyer_EM); 
				mWD_SAIS_Pret_Immo_Locatif_EM      .initialiserObjet();
				super.ajouterFils("SAIS_Pret_Immo_Locatif_EM", mWD_SAIS_Pret_Immo_Locatif_EM); 
				mWD_SAIS_Credit_Voiture_EM         .initialiserObjet();
				super.ajouterFils("SAIS_Credit_Voiture_EM", mWD_SAIS_Credit_Voiture_EM); 
				mWD_SAIS_Autre_Credit_EM           .initialiserObjet();
				super.ajouterFils("SAIS_Autre_Credit_EM", mWD_SAIS_Autre_Credit_EM); 
				mWD_SAIS_Pension_Alimentaire_EM    .initialiserObjet();
				super.ajouterFils("SAIS_Pension_Alimentaire_EM", mWD_SAIS_Pension_Alimentaire_EM); 
				mWD_SAIS_Autres_Charges_EM         .initialiserObjet();
				super.ajouterFils("SAIS_Autres_Charges_EM", mWD_SAIS_Autres_Charges_EM); 
				mWD_SAIS_PImmo_EM                  .initialiserObjet();
				super.ajouterFils("SAIS_PImmo_EM", mWD_SAIS_PImmo_EM); 
				mWD_SAIS_Total_Charge_EM           .initialiserObjet();
				super.ajouterFils("SAIS_Total_Charge_EM", mWD_SAIS_Total_Charge_EM); 
				mWD_Emprunteur8                    .initialiserObjet();
				super.ajouterFils("Emprunteur8", mWD_Emprunteur8); 
				mWD_SAIS_Total_Charge_CO           .initialiserObjet();
				super.ajouterFils("SAIS_Total_Charge_CO", mWD_SAIS_Total_Charge_CO); 
				mWD_SAIS_PImmo_CO                  .initialiserObjet();
				super.ajouterFils("SAIS_PImmo_CO", mWD_SAIS_PImmo_CO); 
				mWD_SAIS_Credit_Voiture_CO         .initialiserObjet();
				super.ajouterFils("SAIS_Credit_Voiture_CO", mWD_SAIS_Credit_Voiture_CO); 
				mWD_SAIS_Autre_Credit_CO           .initialiserObjet();
				super.ajouterFils("SAIS_Autre_Credit_CO", mWD_SAIS_Autre_Credit_CO); 
				mWD_SAIS_Loyer_CO                  .initialiserObjet();
				super.ajouterFils("SAIS_Loyer_CO", mWD_SAIS_Loyer_CO); 
				mWD_SAIS_Pension_Alimentaire_CO    .initialiserObjet();
				super.ajouterFils("SAIS_Pension_Alimentaire_CO", mWD_SAIS_Pension_Alimentaire_CO); 
				mWD_SAIS_Pret_Immo_Locatif_CO      .initialiserObjet();
				super.ajouterFils("SAIS_Pret_Immo_Locatif_CO", mWD_SAIS_Pret_Immo_Locatif_CO); 
				mWD_SAIS_Autres_Charges_CO         .initialiserObjet();
				super.ajouterFils("SAIS_Autres_Charges_CO", mWD_SAIS_Autres_Charges_CO); 
				mWD_Co_emprunteur8                 .initialiserObjet();
				super.ajouterFils("Co_emprunteur8", mWD_Co_emprunteur8); 
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// Attachement de l'onglet
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Information Charges ");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				
				// Child controls are registered only after the tab attachment and the panel
				// properties are set. terminerInitialisation() then closes the setup.
				initialiserSousObjets();
				
				terminerInitialisation();
			}
		}
		/**
		 * The panel is created when the tab object is created, so the child fields declared above
		 * already exist when its initialisation runs.
		 */
		public GWDONG_SansNom1_Volet8 mWD_ONG_SansNom1_Volet8 = new GWDONG_SansNom1_Volet8();
		
		/**
		 * Sélecteur 'Usage du bien ?'
		 */
		class GWDSEL_Usage extends WDSelecteur
		{	
			// Description d'une option
			/**
			 * Bouton radio 'Privé'
			 */
			class GWDSEL_Usage_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("Privé");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// The returned values "0", "1" and "2" for Privé, Locatif and Professionnel
					// are what gets stored in PROJET.sUsage_Bien. Changing them changes the
					// meaning of data that is already saved.
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Usage_Option_0 mWD_SEL_Usage_Option_0 = new GWDSEL_Usage_Option_0();
			/**
			 * Bouton radio 'Locatif'
			 */
			class GWDSEL_Usage_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("Locatif");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Usage_Option_1 mWD_SEL_Usage_Option_1 = new GWDSEL_Usage_Option_1();
			/**
			 * Bouton radio 'Professionnel'
			 */
			class GWDSEL_Usage_Option_2 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("Professionnel");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("2"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Usage_Option_2 mWD_SEL_Usage_Option_2 = new GWDSEL_Usage_Option_2();
			
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				
				// Options are added in display order. positionnerOptions() places them afterwards,
				// so it has to run after every ajouterOption call.
				super.ajouterOption(mWD_SEL_Usage_Option_0);
				super.ajouterOption(mWD_SEL_Usage_Option_1);
				super.ajouterOption(mWD_SEL_Usage_Option_2);
				
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The label takes the top 16 px and the options take the remaining 45 px. Together
				// they give the 61 px height set by setTailleInitiale.
				super.setRectLibelle(0,0,198,16);
				super.setRectCompPrincipal(0,16,198,45);
				super.setQuid(2393503460247735242l);
				super.setChecksum("1576240433");
				super.setNom("SEL_Usage");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Usage du bien ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(601,352);
				super.setTailleInitiale(198,61);
				// The start value "1" picks the 'Locatif' option, since that option returns "1".
				// init() then replaces it with the value stored in the project.
				super.setValeurInitiale("1");
				super.setPlan(0);

				// Binds the selector to PROJET.sUsage_Bien; init() and modification() read and
				// write the same project member by hand, so a rename must be made in all three
				// places.
				super.setLiaisonVariable("PROJET.sUsage_Bien");

				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1, which here means no practical upper size limit.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				// Tab order 21, followed by SEL_Commercial at 22, so focus moves from usage to the
				// commercial question.
				super.setNumTab(21);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				// Allows the selected value to be set from code, which is what init() relies on
				// when it pushes the project value into the selector.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS",-11,0),0, 0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1),0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1, 1, 2, false,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1}, new int[]{4,4,4,4},14983806,1,5));

				// Listening is turned on before the options are added. That way a change made
				// while the options are set up still reaches modification().
				activerEcoute();
				initialiserSousObjets();
				
				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();				
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored project usage into the selector when it opens. The
				// getInstance() call on the line before runs first, so the project object exists
				// before the static vWD_PROJET is read.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sUsage_Bien);
			}	

			@Override
			public void modification()
			{
				super.modification();
				// Writes the selected value back to the project each time the user changes the
				// choice. This is what keeps the project member in sync with the screen.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sUsage_Bien.setValeur(WDContexte.getMoiMeme());
			}		
			
			@Override
			public void activerEcoute()
			{
				// Only the modification listener is turned on. Without it, modification() never
				// runs and user changes are not saved to the project.
				super.activerEcouteurModification();
			}
					
		}
		public GWDSEL_Usage mWD_SEL_Usage = new GWDSEL_Usage();
		/**
		 * Sélecteur 'Bien à usage commercial ou mixte ?'
		 */
		class GWDSEL_Commercial extends WDSelecteur
		{	
			// Description d'une option
			/**
			 * Bouton radio 'OUI'
			 */
			class GWDSEL_Commercial_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("OUI");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// OUI returns "1" and NON returns "0". This mapping, not the position of the
					// option, is what PROJET.nCommercial holds.
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Commercial_Option_0 mWD_SEL_Commercial_Option_0 = new GWDSEL_Commercial_Option_0();
			/**
			 * Bouton radio 'NON'
			 */
			class GWDSEL_Commercial_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("NON");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Commercial_Option_1 mWD_SEL_Commercial_Option_1 = new GWDSEL_Commercial_Option_1();
			
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				
				super.ajouterOption(mWD_SEL_Commercial_Option_0);
				super.ajouterOption(mWD_SEL_Commercial_Option_1);
				
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,198,16);
				super.setRectCompPrincipal(0,16,198,45);
				super.setQuid(2393504285956044952l);
				super.setChecksum("-1644137793");
				super.setNom("SEL_Commercial");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Bien à usage commercial ou mixte ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(834,354);
				super.setTailleInitiale(198,61);
				// The start value "1" picks 'OUI', whose returned value is "1". Note the order:
				// OUI returns "1" but sits first, and NON returns "0".
				super.setValeurInitiale("1");
				super.setPlan(0);

				// Binds the selector to PROJET.nCommercial; init() and modification() read and
				// write mWD_nCommercial directly, so keep the three in step when renaming.
				super.setLiaisonVariable("PROJET.nCommercial");

				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(22);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS",-11,0),0, 0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1),0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1, 1, 2, false,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1}, new int[]{4,4,4,4},14983806,1,5));

				activerEcoute();
				initialiserSousObjets();
				
				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();				
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored commercial flag from the project into the selector.
				// getInstance() is called first for the same reason as in SEL_Usage.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCommercial);
			}	

			@Override
			public void modification()
			{
				super.modification();
				// Copies the new OUI/NON value back to PROJET.nCommercial on every change.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCommercial.setValeur(WDContexte.getMoiMeme());
			}	
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
					
		}
		public GWDSEL_Commercial mWD_SEL_Commercial = new GWDSEL_Commercial();
	}
	
}
