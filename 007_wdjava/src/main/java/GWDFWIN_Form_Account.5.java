import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

// Envelope, carton, parcel and pallet type checkbox controls inside the form's super field.
// Members used here and declared elsewhere in the class:
//   public void initialiserSousObjets()
//   public void initialiserObjet()
//   public void activerEcoute()
public class GWDFWIN_Form_Account extends WDFenetre
{
	class GWDSC_Form extends WDSuperChamp
	{
		class GWDCBOX_Envelope_Type extends WDInterrupteur
		{
			class GWDCBOX_Envelope_Type_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Envelope");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDCBOX_Envelope_Type_Option_0 mWD_CBOX_Envelope_Type_Option_0 = new GWDCBOX_Envelope_Type_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Envelope_Type_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660167689210217L);
				super.setChecksum("639115327");
				super.setNom("CBOX_Envelope_Type");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(248, 424);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "envelope_type");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(29);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(21);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Envelope_Type mWD_CBOX_Envelope_Type = new GWDCBOX_Envelope_Type();
		class GWDCBOX_Carton_Type extends WDInterrupteur
		{
			class GWDCBOX_Carton_Type_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Carton");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDCBOX_Carton_Type_Option_0 mWD_CBOX_Carton_Type_Option_0 = new GWDCBOX_Carton_Type_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Carton_Type_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660184870329054L);
				super.setChecksum("640364984");
				super.setNom("CBOX_Carton_Type");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(248, 458);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "carton_type");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(30);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(22);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Carton_Type mWD_CBOX_Carton_Type = new GWDCBOX_Carton_Type();
		class GWDCBOX_Parcel_Type extends WDInterrupteur
		{
			class GWDCBOX_Parcel_Type_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Parcel");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDCBOX_Parcel_Type_Option_0 mWD_CBOX_Parcel_Type_Option_0 = new GWDCBOX_Parcel_Type_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Parcel_Type_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660202051578087L);
				super.setChecksum("641744837");
				super.setNom("CBOX_Parcel_Type");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(248, 492);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "parcel_type");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(31);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(23);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Parcel_Type mWD_CBOX_Parcel_Type = new GWDCBOX_Parcel_Type();
		class GWDCBOX_Quarter_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Quarter_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Quarter Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDCBOX_Quarter_Pallet_Option_0 mWD_CBOX_Quarter_Pallet_Option_0 = new GWDCBOX_Quarter_Pallet_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Quarter_Pallet_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660214937990944L);
				super.setChecksum("643255809");
				super.setNom("CBOX_Quarter_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(383, 424);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "quarter_pallet");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(32);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(24);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Quarter_Pallet mWD_CBOX_Quarter_Pallet = new GWDCBOX_Quarter_Pallet();
		class GWDCBOX_Half_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Half_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Half Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDCBOX_Half_Pallet_Option_0 mWD_CBOX_Half_Pallet_Option_0 = new GWDCBOX_Half_Pallet_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Half_Pallet_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660227824534185L);
				super.setChecksum("644897165");
				super.setNom("CBOX_Half_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(383, 458);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "half_pallet");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(33);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(25);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Half_Pallet mWD_CBOX_Half_Pallet = new GWDCBOX_Half_Pallet();
		class GWDCBOX_Full_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Full_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Full Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDCBOX_Full_Pallet_Option_0 mWD_CBOX_Full_Pallet_Option_0 = new GWDCBOX_Full_Pallet_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Full_Pallet_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660240711208264L);
				super.setChecksum("646669359");
				super.setNom("CBOX_Full_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(383, 492);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "full_pallet");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(34);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(26);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Full_Pallet mWD_CBOX_Full_Pallet = new GWDCBOX_Full_Pallet();
	}
}
