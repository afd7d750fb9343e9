import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFWIN_Form_Account extends WDFenetre  {
	public GWDBTN_Validate mWD_BTN_Validate;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDSC_Form mWD_SC_Form;
	
	class GWDSC_Form extends WDSuperChamp {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_EDT_Accref.initialiserObjet();
			super.ajouter("EDT_Accref",mWD_EDT_Accref);
			mWD_EDT_Account_Name.initialiserObjet();
			super.ajouter("EDT_Account_Name",mWD_EDT_Account_Name);
			mWD_EDT_Account_Address_1.initialiserObjet();
			super.ajouter("EDT_Account_Address_1",mWD_EDT_Account_Address_1);
			mWD_EDT_Account_Address_2.initialiserObjet();
			super.ajouter("EDT_Account_Address_2",mWD_EDT_Account_Address_2);
			mWD_EDT_Account_Address_3.initialiserObjet();
			super.ajouter("EDT_Account_Address_3",mWD_EDT_Account_Address_3);
			mWD_EDT_Account_Town.initialiserObjet();
			super.ajouter("EDT_Account_Town",mWD_EDT_Account_Town);
			mWD_EDT_Account_County.initialiserObjet();
			super.ajouter("EDT_Account_County",mWD_EDT_Account_County);
			mWD_EDT_Account_Postcode.initialiserObjet();
			super.ajouter("EDT_Account_Postcode",mWD_EDT_Account_Postcode);
			mWD_EDT_Accounty_Country.initialiserObjet();
			super.ajouter("EDT_Accounty_Country",mWD_EDT_Accounty_Country);
			mWD_EDT_Account_Contact.initialiserObjet();
			super.ajouter("EDT_Account_Contact",mWD_EDT_Account_Contact);
			mWD_EDT_Account_Phone.initialiserObjet();
			super.ajouter("EDT_Account_Phone",mWD_EDT_Account_Phone);
			mWD_EDT_Account_Fax.initialiserObjet();
			super.ajouter("EDT_Account_Fax",mWD_EDT_Account_Fax);
			mWD_EDT_Account_Email.initialiserObjet();
			super.ajouter("EDT_Account_Email",mWD_EDT_Account_Email);
			mWD_CBOX_Account_Valid.initialiserObjet();
			super.ajouter("CBOX_Account_Valid",mWD_CBOX_Account_Valid);
			mWD_EDT_Account_Renewal.initialiserObjet();
			super.ajouter("EDT_Account_Renewal",mWD_EDT_Account_Renewal);
			mWD_EDT_Account_Notes.initialiserObjet();
			super.ajouter("EDT_Account_Notes",mWD_EDT_Account_Notes);
			mWD_EDT_Account_Identity.initialiserObjet();
			super.ajouter("EDT_Account_Identity",mWD_EDT_Account_Identity);
			mWD_EDT_Account_Password.initialiserObjet();
			super.ajouter("EDT_Account_Password",mWD_EDT_Account_Password);
			mWD_EDT_Account_Reminder_1.initialiserObjet();
			super.ajouter("EDT_Account_Reminder_1",mWD_EDT_Account_Reminder_1);
			mWD_EDT_Account_Reminder_2.initialiserObjet();
			super.ajouter("EDT_Account_Reminder_2",mWD_EDT_Account_Reminder_2);
			mWD_IMG_Account_Logo.initialiserObjet();
			super.ajouter("IMG_Account_Logo",mWD_IMG_Account_Logo);
			mWD_STC_NoName1.initialiserObjet();
			super.ajouter("STC_NoName1",mWD_STC_NoName1);
			mWD_BTN_Upload.initialiserObjet();
			super.ajouter("BTN_Upload",mWD_BTN_Upload);
			mWD_BTN_Remove.initialiserObjet();
			super.ajouter("BTN_Remove",mWD_BTN_Remove);
			mWD_CBOX_Budget_Service.initialiserObjet();
			super.ajouter("CBOX_Budget_Service",mWD_CBOX_Budget_Service);
			mWD_CBOX_Courier_Service.initialiserObjet();
			super.ajouter("CBOX_Courier_Service",mWD_CBOX_Courier_Service);
			mWD_CBOX_Overnight_Service.initialiserObjet();
			super.ajouter("CBOX_Overnight_Service",mWD_CBOX_Overnight_Service);
			mWD_CBOX_Sameday_Service.initialiserObjet();
			super.ajouter("CBOX_Sameday_Service",mWD_CBOX_Sameday_Service);
			mWD_CBOX_Envelope_Type.initialiserObjet();
			super.ajouter("CBOX_Envelope_Type",mWD_CBOX_Envelope_Type);
			mWD_CBOX_Carton_Type.initialiserObjet();
			super.ajouter("CBOX_Carton_Type",mWD_CBOX_Carton_Type);
			mWD_CBOX_Parcel_Type.initialiserObjet();
			super.ajouter("CBOX_Parcel_Type",mWD_CBOX_Parcel_Type);
			mWD_CBOX_Quarter_Pallet.initialiserObjet();
			super.ajouter("CBOX_Quarter_Pallet",mWD_CBOX_Quarter_Pallet);
			mWD_CBOX_Half_Pallet.initialiserObjet();
			super.ajouter("CBOX_Half_Pallet",mWD_CBOX_Half_Pallet);
			mWD_CBOX_Full_Pallet.initialiserObjet();
			super.ajouter("CBOX_Full_Pallet",mWD_CBOX_Full_Pallet);
			mWD_CBOX_Half_Oversize_Pallet.initialiserObjet();
			super.ajouter("CBOX_Half_Oversize_Pallet",mWD_CBOX_Half_Oversize_Pallet);
			mWD_CBOX_Full_Oversize_Pallet.initialiserObjet();
			super.ajouter("CBOX_Full_Oversize_Pallet",mWD_CBOX_Full_Oversize_Pallet);
			mWD_BTN_pcde.initialiserObjet();
			super.ajouter("BTN_pcde",mWD_BTN_pcde);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
			super.setQuid(2544144850294371275l);
			super.setChecksum("775838030");
			super.setNom("SC_Form");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(6,6);
			super.setTailleInitiale(762,609);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(762,609);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
		public GWDEDT_Accref mWD_EDT_Accref = new GWDEDT_Accref() ;
		public GWDEDT_Account_Name mWD_EDT_Account_Name = new GWDEDT_Account_Name() ;
		public GWDEDT_Account_Address_1 mWD_EDT_Account_Address_1 = new GWDEDT_Account_Address_1() ;
		public GWDEDT_Account_Address_2 mWD_EDT_Account_Address_2 = new GWDEDT_Account_Address_2() ;
		public GWDEDT_Account_Address_3 mWD_EDT_Account_Address_3 = new GWDEDT_Account_Address_3() ;
		public GWDEDT_Account_Town mWD_EDT_Account_Town = new GWDEDT_Account_Town() ;
		public GWDEDT_Account_County mWD_EDT_Account_County = new GWDEDT_Account_County() ;
		public GWDEDT_Account_Postcode mWD_EDT_Account_Postcode = new GWDEDT_Account_Postcode() ;
		public GWDEDT_Accounty_Country mWD_EDT_Accounty_Country = new GWDEDT_Accounty_Country() ;
		public GWDEDT_Account_Contact mWD_EDT_Account_Contact = new GWDEDT_Account_Contact() ;
		public GWDEDT_Account_Phone mWD_EDT_Account_Phone = new GWDEDT_Account_Phone() ;
		public GWDEDT_Account_Fax mWD_EDT_Account_Fax = new GWDEDT_Account_Fax() ;
		public GWDEDT_Account_Email mWD_EDT_Account_Email = new GWDEDT_Account_Email() ;
		public GWDCBOX_Account_Valid mWD_CBOX_Account_Valid = new GWDCBOX_Account_Valid() ;
		public GWDEDT_Account_Renewal mWD_EDT_Account_Renewal = new GWDEDT_Account_Renewal() ;
		public GWDEDT_Account_Notes mWD_EDT_Account_Notes = new GWDEDT_Account_Notes() ;
		public GWDEDT_Account_Identity mWD_EDT_Account_Identity = new GWDEDT_Account_Identity() ;
		public GWDEDT_Account_Password mWD_EDT_Account_Password = new GWDEDT_Account_Password() ;
		public GWDEDT_Account_Reminder_1 mWD_EDT_Account_Reminder_1 = new GWDEDT_Account_Reminder_1() ;
		public GWDEDT_Account_Reminder_2 mWD_EDT_Account_Reminder_2 = new GWDEDT_Account_Reminder_2() ;
		public GWDIMG_Account_Logo mWD_IMG_Account_Logo = new GWDIMG_Account_Logo() ;
		public GWDSTC_NoName1 mWD_STC_NoName1 = new GWDSTC_NoName1() ;
		public GWDBTN_Upload mWD_BTN_Upload = new GWDBTN_Upload() ;
		public GWDBTN_Remove mWD_BTN_Remove = new GWDBTN_Remove() ;
		public GWDCBOX_Budget_Service mWD_CBOX_Budget_Service = new GWDCBOX_Budget_Service() ;
		public GWDCBOX_Courier_Service mWD_CBOX_Courier_Service = new GWDCBOX_Courier_Service() ;
		public GWDCBOX_Overnight_Service mWD_CBOX_Overnight_Service = new GWDCBOX_Overnight_Service() ;
		public GWDCBOX_Sameday_Service mWD_CBOX_Sameday_Service = new GWDCBOX_Sameday_Service() ;
		public GWDCBOX_Envelope_Type mWD_CBOX_Envelope_Type = new GWDCBOX_Envelope_Type() ;
		public GWDCBOX_Carton_Type mWD_CBOX_Carton_Type = new GWDCBOX_Carton_Type() ;
		public GWDCBOX_Parcel_Type mWD_CBOX_Parcel_Type = new GWDCBOX_Parcel_Type() ;
		public GWDCBOX_Quarter_Pallet mWD_CBOX_Quarter_Pallet = new GWDCBOX_Quarter_Pallet() ;
		public GWDCBOX_Half_Pallet mWD_CBOX_Half_Pallet = new GWDCBOX_Half_Pallet() ;
		public GWDCBOX_Full_Pallet mWD_CBOX_Full_Pallet = new GWDCBOX_Full_Pallet() ;
		public GWDCBOX_Half_Oversize_Pallet mWD_CBOX_Half_Oversize_Pallet = new GWDCBOX_Half_Oversize_Pallet() ;
		public GWDCBOX_Full_Oversize_Pallet mWD_CBOX_Full_Oversize_Pallet = new GWDCBOX_Full_Oversize_Pallet() ;
		public GWDBTN_pcde mWD_BTN_pcde = new GWDBTN_pcde() ;
	}
	
	// Tells the user that the account already exists
	public WDObjet fWD_duplo(
	) {
		initExecProcLocale("duplo");
		WDObjet result = null;
		try {
			WDAPIDialogue.info("The account already exists");
			result =  new WDEntier8(-2147483647L);
		} finally {
			finExecProcLocale();
		}
		return(result);
	}
	
	@Override
	public void declarerGlobale(WDObjet[] parametres) {
		super.declarerGlobale(parametres);
		int debParametre = 0;
		int finParametre = 0;
		if (parametres != null) {
			finParametre = (parametres.length);
		}
	}
	
	@Override
	public void init() {
		super.init();
		
		WDAPIFenetre.fichierVersEcran();
		
		if (WDAPIHF.getFichierSansCasseNiAccent("account").getNouvelEnregistrement().opEgal(false)) {
			// existing record
			mWD_SC_Form.mWD_EDT_Accref.setEtat(1);
		}
		else {
			// new record
			mWD_SC_Form.mWD_BTN_Upload.setEtat( 4 );
			mWD_SC_Form.mWD_BTN_Remove.setEtat( 4 );
		}
		
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
			mWD_SC_Form.mWD_CBOX_Account_Valid.setEtat( 4 );
			mWD_SC_Form.mWD_EDT_Account_Renewal.setEtat( 4 );
			mWD_SC_Form.mWD_EDT_Account_Identity.setEtat( 4 );
		}
		
		WDContexte.getMaFenetre().setValeurRenvoyee( new WDBooleen(false) );
	}
	@Override
	public void activerEcoute() {
	}
	@Override
	protected void creerChamps() {
		mWD_BTN_Validate=new GWDBTN_Validate();
		mWD_BTN_Cancel=new GWDBTN_Cancel();
		mWD_SC_Form=new GWDSC_Form();
	}
	@Override
	public void initialiserObjet() {
		super.setQuid(2544144850294174667l);
		super.setChecksum("782695191");
		super.setNom("WIN_Form_Account");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(864,653);
		super.setTitre("Create/Amend Master Account");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("",1,0,1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0,0,0,0);
		super.setTailleZoneCliente(862,621);
		activerEcoute();
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate",mWD_BTN_Validate);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_SC_Form.initialiserObjet();
		super.ajouter("SC_Form",mWD_SC_Form);
		super.terminerInitialisation();
	}
	public boolean isUniteAffichageLogique() {
		return false;
	}
	
}
