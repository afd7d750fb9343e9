import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The window creates and amends jobs. It sets which controls are available from the global user
 * level and from the logged-in account's allowed services and package types.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre
{

	// proprietes
	public boolean isUniteAffichageLogique()
	{
		return false;
	}



	/**
	 * The variable starts unallocated and is not assigned anywhere in this class.
	 */
	public WDObjet vWD_gnDolabel = WDVarNonAllouee.ref;

	// fonctions membres


	@Override
	public void init()
	{
		super.init();

		// Account references are kept as ANSI copies because the key searches below are run with
		// them.
		WDObjet accountRef = new WDChaineA();
		WDObjet customerAccountRef = new WDChaineA();
		WDObjet blank = new WDChaineA();
		accountRef.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
		customerAccountRef.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
		blank.setValeur("");
		// Level 3 users get a different state on the second tab page and, further down, on several
		// service, price and delivery fields. Levels are compared as numbers, so the level-3
		// blocks also fall under the "above 2" and "above 1" checks.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3))
		{
			mWD_TAB_Job.get(1).setEtat(2);
		}
		// This copies the current record values into the controls, so every state change and
		// prefill below must come after it; any value set before it would be overwritten.
		WDAPIFenetre.fichierVersEcran();

		// disable the services and package types that the user's account does not offer
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3))
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), accountRef);
			// Every field below is read only when the search landed on a record. If there is no
			// match for the account reference, all services and package types stay as they were
			// and no logo is shown.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("account")).getBoolean())
			{
				// A service or package type is switched off only when its flag is exactly false.
				// For package types, both the count and the weight field are switched off
				// together.
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("sameday_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Sameday_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("courier_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Courier_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("overnight_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Overnight_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("budget_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Budget_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("envelope_type").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Envelope.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Envelope.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("carton_type").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Carton.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Carton.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("parcel_type").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Parcel.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Parcel.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("quarter_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Q_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Q_Pallet.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("half_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_H_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_No_H_Pallet.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("full_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_F_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_F_Pallets.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("half_oversize_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_HOS_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_HOS_Pallets.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("full_oversize_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_FOS_Pallets.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_FOS_Pallets.setEtat(4);
				}
				// The logo is loaded only when the account record was found, so a missing account
				// leaves the image control empty.
				mWD_IMG_Account_Logo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("account_logo"));
			}
			// The account file is closed on both branches of the search so that later reads start
			// from a fresh search.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("account"));
			mWD_TAB_Job.mWD_EDT_Price.setEtat(1);
		}
		// A new job gets defaults and a customer prefill. An existing job keeps the values loaded
		// above and only has fields locked depending on its progress.
		if (WDAPIHF.getFichierSansCasseNiAccent("jobs").getNouvelEnregistrement().opEgal(true))
		{
			mWD_STC_JobsID.setEtat(2);
			mWD_TAB_Job.mWD_EDT_Cust_Accref.setValeur(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount);
			mWD_TAB_Job.mWD_COMBO_Accref.setValeur(GWDPLogistics_Manager_4_Java.vWD_myaccount);
			// The collection date and time default to the moment the window opens, not to any
			// stored value.
			mWD_TAB_Job.mWD_EDT_Collection_Date.setValeur(WDAPIDate.dateSys());
			mWD_TAB_Job.mWD_EDT_Collection_Time.setValeur(WDAPIDate.heureSys());
			// prefill customer and collection details from the customer account
			WDObjet customerAccountKey = new WDChaineU();
			// The composite key is built from the ANSI copies of both account references in that
			// order, so the lookup only matches the customer record that belongs to the current
			// account and customer account pair.
			customerAccountKey.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), new String[]{accountRef.getString(), customerAccountRef.getString()}));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), customerAccountKey);
			// If no customer record matches the key, the customer and collection fields stay as
			// loaded, and the file is still closed below.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts")).getBoolean())
			{
				mWD_TAB_Job.mWD_EDT_Cust_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_name"));
				mWD_TAB_Job.mWD_EDT_Cust_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_1"));
				mWD_TAB_Job.mWD_EDT_Cust_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_2"));
				mWD_TAB_Job.mWD_EDT_Cust_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_3"));
				mWD_TAB_Job.mWD_EDT_Cust_Town.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_town"));
				mWD_TAB_Job.mWD_EDT_Cust_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_postcode"));
				mWD_TAB_Job.mWD_EDT_Cust_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_county"));
				mWD_TAB_Job.mWD_EDT_Cust_Country.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_country"));
				mWD_TAB_Job.mWD_EDT_Cust_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_contact"));
				mWD_TAB_Job.mWD_EDT_Cust_Phone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_phone"));
				mWD_TAB_Job.mWD_EDT_Cust_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_email"));
				mWD_TAB_Job.mWD_EDT_Cust_Fax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_fax"));
				mWD_TAB_Job.mWD_EDT_Cust_Identity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_identity"));
				// The collection details start as a copy of the customer's own address and
				// contact, so the user only has to edit them when the pickup point differs.
				mWD_TAB_Job.mWD_EDT_Collect_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_name"));
				mWD_TAB_Job.mWD_EDT_Collect_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_1"));
				mWD_TAB_Job.mWD_EDT_Collect_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_2"));
				mWD_TAB_Job.mWD_EDT_Collection_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_3"));
				mWD_TAB_Job.mWD_EDT_Collection_Town.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_town"));
				mWD_TAB_Job.mWD_EDT_Collection_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_postcode"));
				mWD_TAB_Job.mWD_EDT_Collection_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_county"));
				mWD_TAB_Job.mWD_EDT_Collection_Country.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_country"));
				mWD_TAB_Job.mWD_EDT_Collection_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_contact"));
				mWD_TAB_Job.mWD_EDT_Collection_Phone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_phone"));
				mWD_TAB_Job.mWD_EDT_Collection_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_email"));
				mWD_TAB_Job.mWD_EDT_Collection_Fax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_fax"));
			}
			// The file is closed whether or not the search found a record, so no position is left
			// open on it after the window opens.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
		}
		else
		{
			// Higher-level users editing an existing job cannot change the collection side once it
			// is marked collected, or the delivery side once it is marked delivered. The checkbox
			// values come from the record loaded above.
			if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				if (mWD_TAB_Job.mWD_CBOX_Collected.opEgal(true))
				{
					mWD_TAB_Job.mWD_EDT_Collect_Name.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collect_Address_1.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collect_Address_2.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Address_3.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Town.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Postcode.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_County.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Country.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Contact.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Date.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Time.setEtat(1);
					mWD_TAB_Job.mWD_BTN_colldate.setEtat(1);
					mWD_TAB_Job.mWD_BTN_pcde1.setEtat(1);
				}
				if (mWD_TAB_Job.mWD_CBOX_Delivered.opEgal(true))
				{
					mWD_TAB_Job.mWD_EDT_Delivery_Name.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Address_1.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Address_2.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Address_3.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Town.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_County.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Country.setEtat(1);
					mWD_GR_service.setEtat(1);
					mWD_TAB_Job.mWD_BTN_pcde2.setEtat(1);
				}
			}
		}
		// This runs for new and existing jobs alike, after the branch above, so for level 3 it
		// sets the same state on the Delivered and Collected checkboxes regardless of the job's
		// progress.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3))
		{
			mWD_TAB_Job.mWD_EDT_Delivery_Date.setEtat(1);
			mWD_TAB_Job.mWD_EDT_Delivery_Time.setEtat(1);
			mWD_TAB_Job.mWD_CBOX_Delivered.setEtat(1);
			mWD_TAB_Job.mWD_CBOX_Collected.setEtat(1);
			mWD_TAB_Job.mWD_EDT_Signed_by.setEtat(1);
			mWD_TAB_Job.mWD_EDT_Delivery_Remarks.setEtat(1);
			mWD_TAB_Job.mWD_BTN_Now.setEtat(1);
		}
		// Any level above 1 gets the identity field set to one state and the two account reference
		// fields set to another. This runs last in init, so it overrides any earlier state set on
		// these controls.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
		{
			mWD_TAB_Job.mWD_EDT_Cust_Identity.setEtat(1);
			mWD_TAB_Job.mWD_COMBO_Accref.setEtat(4);
			mWD_TAB_Job.mWD_EDT_Cust_Accref.setEtat(4);
		}

		// The window starts with a false return value. Anything that closes it without setting
		// another value reports false to the caller.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}


	@Override
	public void activerEcoute()
	{
	}



	// variables globales (issues de la fenetre)
	public WDGroupe mWD_GR_service;
	public GWDBTN_Validate mWD_BTN_Validate;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDSTC_JobsID mWD_STC_JobsID;
	public GWDTAB_Job mWD_TAB_Job;
	public GWDIMG_Account_Logo mWD_IMG_Account_Logo;
	public GWDBTN_Validate1 mWD_BTN_Validate1;


	/**
	 * Every field created here must also be initialised and added in initialiserObjet. Otherwise
	 * later references, such as those in init, reach a control that was never registered.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_service = new WDGroupe();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_STC_JobsID = new GWDSTC_JobsID();
		mWD_TAB_Job = new GWDTAB_Job();
		mWD_IMG_Account_Logo = new GWDIMG_Account_Logo();
		mWD_BTN_Validate1 = new GWDBTN_Validate1();
	}




	// initialisations globales
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2544426587336478839L);
		super.setChecksum("854821248");
		super.setNom("WIN_Form_Jobs");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");

		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(896, 597);
		super.setTitre("Create/Amend Jobs");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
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
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);

		// The client area is set before the controls are added, so the controls are placed inside
		// the final area.
		super.setTailleZoneCliente(894, 565);
		activerEcoute();
		// Creation des champs
		mWD_GR_service.init("GR_service");
		ajouter("GR_service", mWD_GR_service);

		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate", mWD_BTN_Validate);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_STC_JobsID.initialiserObjet();
		super.ajouter("STC_JobsID", mWD_STC_JobsID);
		mWD_TAB_Job.initialiserObjet();
		super.ajouter("TAB_Job", mWD_TAB_Job);
		mWD_IMG_Account_Logo.initialiserObjet();
		super.ajouter("IMG_Account_Logo", mWD_IMG_Account_Logo);
		mWD_BTN_Validate1.initialiserObjet();
		super.ajouter("BTN_Validate1", mWD_BTN_Validate1);
		// This must run after every control has been added.
		super.terminerInitialisation();
	}

}
