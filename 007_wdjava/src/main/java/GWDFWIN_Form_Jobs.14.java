import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/*
 * Jobs form: the Job tab, with its From/To page, the delivery remarks field
 * and the same-day service checkbox.
 */
public class GWDFWIN_Form_Jobs
		extends
		WDFenetre
{
	// Declaration des groupes

	public WDGroupe
		mWD_GR_service;

	// Declaration des classes
	class GWDTAB_Job
			extends
			WDOnglet
	{
		/**
		 * Single-line edit field for the delivery remarks; its value is bound to column
		 * delivery_remarks of the jobs file, so renaming either breaks loading and saving of that
		 * column.
		 */
		class GWDEDT_Delivery_Remarks
				extends
				WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The owning window must be set before any geometry or style call, since the field
				// resolves its parent through it; it is taken from the outer form instance, not
				// from the tab.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// Label and entry area share one 21-pixel-high row: the label spans x 0 to 118 and
				// the entry starts at x 118 and is 242 wide, giving 118 + 242 = 360, the initial
				// width set below.
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 242, 21);
				super.setQuid(2544426587340279943L);
				super.setChecksum("852079255");
				super.setNom("EDT_Delivery_Remarks");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Remarks");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Limits input to 50 characters; values longer than the bound column can hold
				// would otherwise be rejected or cut when saved.
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 468);
				super.setTailleInitiale(360, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the field to jobs.delivery_remarks, so file reads and writes move data
				// between this field and that column.
				super.setLiaisonFichier("jobs", "delivery_remarks");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				// 134217727 is 2^27 - 1, used here as the no-upper-limit value for both width and
				// height.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(40);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order position 4 within the page; keep it distinct from the other fields on
				// the From/To page to keep keyboard navigation predictable.
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				// 65535 means no access key letter is assigned.
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,
						creerPolice_GEN("Trebuchet MS", -11.0, 0),
						4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						11842740,
						3421236,
						-1,
						4,
						4,
						1,
						1));
				// The inner frame is drawn from an image sliced into a 3x3 grid, as the nine-entry
				// array shows, with 4-pixel margins on each side; the path is absolute, so the
				// image must exist at that location on the running machine.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
						new int[]
						{
								1, 4, 1, 2, 2, 2, 1, 4, 1
						},
						new int[]
						{
								4, 4, 4, 4
						},
						16777215,
						1,
						5));
				super.setStyleAscenseur9Images(15461355,
						15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
						0);
				super.setStyleSaisie(2960685,
						creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// Listeners are activated before terminerInitialisation so any handlers are in
				// place once the field is live; this override registers none.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the field reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * The From/To page of the Job tab. It holds the collection and delivery fields, the
		 * collected and delivered checkboxes, and the buttons beside them.
		 */
		class GWDTAB_Job_Volet2
				extends
				WDVoletOnglet
		{

			/**
			 * Each child is initialised before it is added under its name; adding it first would
			 * register an incomplete control. The names passed must match the names the children
			 * give themselves, since lookup by name depends on them.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_EDT_Collect_Name.initialiserObjet();
				super.ajouterFils("EDT_Collect_Name", mWD_EDT_Collect_Name);
				mWD_EDT_Collect_Address_2.initialiserObjet();
				super.ajouterFils("EDT_Collect_Address_2", mWD_EDT_Collect_Address_2);
				mWD_EDT_Collect_Address_1.initialiserObjet();
				super.ajouterFils("EDT_Collect_Address_1", mWD_EDT_Collect_Address_1);
				mWD_EDT_Collection_Address_3.initialiserObjet();
				super.ajouterFils("EDT_Collection_Address_3", mWD_EDT_Collection_Address_3);
				mWD_EDT_Collection_Town.initialiserObjet();
				super.ajouterFils("EDT_Collection_Town", mWD_EDT_Collection_Town);
				mWD_EDT_Collection_Postcode.initialiserObjet();
				super.ajouterFils("EDT_Collection_Postcode", mWD_EDT_Collection_Postcode);
				mWD_EDT_Collection_County.initialiserObjet();
				super.ajouterFils("EDT_Collection_County", mWD_EDT_Collection_County);
				mWD_EDT_Collection_Country.initialiserObjet();
				super.ajouterFils("EDT_Collection_Country", mWD_EDT_Collection_Country);
				mWD_EDT_Collection_Contact.initialiserObjet();
				super.ajouterFils("EDT_Collection_Contact", mWD_EDT_Collection_Contact);
				mWD_EDT_Collection_Phone.initialiserObjet();
				super.ajouterFils("EDT_Collection_Phone", mWD_EDT_Collection_Phone);
				mWD_EDT_Collection_Fax.initialiserObjet();
				super.ajouterFils("EDT_Collection_Fax", mWD_EDT_Collection_Fax);
				mWD_EDT_Collection_Email.initialiserObjet();
				super.ajouterFils("EDT_Collection_Email", mWD_EDT_Collection_Email);
				mWD_EDT_Collection_Description.initialiserObjet();
				super.ajouterFils("EDT_Collection_Description", mWD_EDT_Collection_Description);
				mWD_EDT_Collection_Reference.initialiserObjet();
				super.ajouterFils("EDT_Collection_Reference", mWD_EDT_Collection_Reference);
				mWD_EDT_Collection_Remarks.initialiserObjet();
				super.ajouterFils("EDT_Collection_Remarks", mWD_EDT_Collection_Remarks);
				mWD_EDT_Collection_Date.initialiserObjet();
				super.ajouterFils("EDT_Collection_Date", mWD_EDT_Collection_Date);
				mWD_EDT_Collection_Time.initialiserObjet();
				super.ajouterFils("EDT_Collection_Time", mWD_EDT_Collection_Time);
				mWD_CBOX_Collected.initialiserObjet();
				super.ajouterFils("CBOX_Collected", mWD_CBOX_Collected);
				mWD_BTN_colldate.initialiserObjet();
				super.ajouterFils("BTN_colldate", mWD_BTN_colldate);
				mWD_BTN_pcde1.initialiserObjet();
				super.ajouterFils("BTN_pcde1", mWD_BTN_pcde1);
				mWD_EDT_Delivery_Name.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Name", mWD_EDT_Delivery_Name);
				mWD_EDT_Delivery_Address_1.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Address_1", mWD_EDT_Delivery_Address_1);
				mWD_EDT_Delivery_Address_2.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Address_2", mWD_EDT_Delivery_Address_2);
				mWD_EDT_Delivery_Address_3.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Address_3", mWD_EDT_Delivery_Address_3);
				mWD_EDT_Delivery_Town.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Town", mWD_EDT_Delivery_Town);
				mWD_EDT_Delivery_County.initialiserObjet();
				super.ajouterFils("EDT_Delivery_County", mWD_EDT_Delivery_County);
				mWD_EDT_Delivery_Postcode.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Postcode", mWD_EDT_Delivery_Postcode);
				mWD_BTN_pcde2.initialiserObjet();
				super.ajouterFils("BTN_pcde2", mWD_BTN_pcde2);
				mWD_EDT_Delivery_Country.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Country", mWD_EDT_Delivery_Country);
				mWD_EDT_Delivery_Contact.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Contact", mWD_EDT_Delivery_Contact);
				mWD_EDT_Delivery_Phone.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Phone", mWD_EDT_Delivery_Phone);
				mWD_EDT_Delivery_Fax.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Fax", mWD_EDT_Delivery_Fax);
				mWD_EDT_Delivery_Email.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Email", mWD_EDT_Delivery_Email);
				mWD_EDT_Price.initialiserObjet();
				super.ajouterFils("EDT_Price", mWD_EDT_Price);
				mWD_EDT_Delivery_Date.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Date", mWD_EDT_Delivery_Date);
				mWD_CBOX_Delivered.initialiserObjet();
				super.ajouterFils("CBOX_Delivered", mWD_CBOX_Delivered);
				mWD_BTN_Now.initialiserObjet();
				super.ajouterFils("BTN_Now", mWD_BTN_Now);
				mWD_EDT_Delivery_Time.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Time", mWD_EDT_Delivery_Time);
				mWD_EDT_Signed_by.initialiserObjet();
				super.ajouterFils("EDT_Signed_by", mWD_EDT_Signed_by);
				mWD_EDT_Delivery_Remarks.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Remarks", mWD_EDT_Delivery_Remarks);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The page is attached to its tab before its children are built, so they are
				// created inside a page that already has an owner.
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				super.setLibelle("From/To");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				// Children are created after the page's own properties and before
				// terminerInitialisation, so the page is complete only once all its fields exist.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Same-day service switch, bound to jobs.sameday_service and placed in the service group
		 * declared on the form.
		 */
		class GWDCBOX_Sameday_Service
				extends
				WDInterrupteur
		{
			/**
			 * The single option of the switch, labelled Sameday; its label and sub-label use the
			 * same colour and font as the rest of the form.
			 */
			class GWDCBOX_Sameday_Service_Option_0
					extends
					WDCaseACocher
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Sameday");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,
							2960685,
							16777215,
							786444,
							786444);
					super.setStyleLibelleOption(2960685,
							creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685,
							creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			/**
			 * Created at construction time, so initialiserSousObjets can add it without checking
			 * for null.
			 */
			public GWDCBOX_Sameday_Service_Option_0
					mWD_CBOX_Sameday_Service_Option_0 = new GWDCBOX_Sameday_Service_Option_0();

			@Override
			public void activerEcoute()
			{
			}

			/**
			 * The option is added before positionnerOptions so that the layout includes it.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Sameday_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The group field must already be assigned on the form before this runs; a null
				// group leaves the switch outside the service group.
				super.setGroupe(GWDFWIN_Form_Jobs.this.mWD_GR_service);
				// The label area is a 84x1 strip because the label is turned off further down; the
				// option itself takes the 82x26 area inset by 1 pixel.
				super.setRectLibelle(0, 0, 84, 1);
				super.setRectCompPrincipal(1, 1, 82, 26);
				super.setQuid(2546673344673844130L);
				super.setChecksum("664088180");
				super.setNom("CBOX_Sameday_Service");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// The stored position and size are adjusted by 4 horizontally and 2 vertically for
				// the frame: position 57,81 becomes 53,79 and size 88x30 becomes 84x28, which
				// matches the 84-wide label strip.
				super.setPositionInitiale(57 - 4, 81 - 2);
				super.setTailleInitiale(88 - 4, 30 - 2);
				// Starts unchecked ("0") until a bound record supplies a value.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs", "sameday_service");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,
						134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,
						1000,
						1000,
						1000,
						1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				// Tab order position 1 places the switch ahead of the page fields.
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,
						creerPolice_GEN("Trebuchet MS", -11.0, 0),
						-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,
						11842740,
						3421236,
						-1,
						4,
						4,
						1,
						1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,
						11842740,
						3421236,
						-1,
						4,
						4,
						1,
						1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",
						6);
				super.setStyleModeVista(64,
						1,
						1,
						2,
						true,
						16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",
						new int[]
						{
								1, 2, 1, 2, 2, 2, 1, 2, 1
						},
						new int[]
						{
								4, 4, 4, 4
						},
						14983806,
						1,
						5));
				activerEcoute();
				// Sub-objects are initialised after the listeners and the styles, and before
				// terminerInitialisation, so the option inherits the finished frame and check
				// image.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		// Déclarations
		public GWDEDT_Collect_Name
			mWD_EDT_Collect_Name = new GWDEDT_Collect_Name();
		public GWDEDT_Collect_Address_2
			mWD_EDT_Collect_Address_2 = new GWDEDT_Collect_Address_2();
		public GWDEDT_Collect_Address_1
			mWD_EDT_Collect_Address_1 = new GWDEDT_Collect_Address_1();
		public GWDEDT_Collection_Address_3
			mWD_EDT_Collection_Address_3 = new GWDEDT_Collection_Address_3();
		public GWDEDT_Collection_Town
			mWD_EDT_Collection_Town = new GWDEDT_Collection_Town();
		public GWDEDT_Collection_Postcode
			mWD_EDT_Collection_Postcode = new GWDEDT_Collection_Postcode();
		public GWDEDT_Collection_County
			mWD_EDT_Collection_County = new GWDEDT_Collection_County();
		public GWDEDT_Collection_Country
			mWD_EDT_Collection_Country = new GWDEDT_Collection_Country();
		public GWDEDT_Collection_Contact
			mWD_EDT_Collection_Contact = new GWDEDT_Collection_Contact();
		public GWDEDT_Collection_Phone
			mWD_EDT_Collection_Phone = new GWDEDT_Collection_Phone();
		public GWDEDT_Collection_Fax
			mWD_EDT_Collection_Fax = new GWDEDT_Collection_Fax();
		public GWDEDT_Collection_Email
			mWD_EDT_Collection_Email = new GWDEDT_Collection_Email();
		public GWDEDT_Collection_Description
			mWD_EDT_Collection_Description = new GWDEDT_Collection_Description();
		public GWDEDT_Collection_Reference
			mWD_EDT_Collection_Reference = new GWDEDT_Collection_Reference();
		public GWDEDT_Collection_Remarks
			mWD_EDT_Collection_Remarks = new GWDEDT_Collection_Remarks();
		public GWDEDT_Collection_Date
			mWD_EDT_Collection_Date = new GWDEDT_Collection_Date();
		public GWDEDT_Collection_Time
			mWD_EDT_Collection_Time = new GWDEDT_Collection_Time();
		public GWDCBOX_Collected
			mWD_CBOX_Collected = new GWDCBOX_Collected();
		public GWDBTN_colldate
			mWD_BTN_colldate = new GWDBTN_colldate();
		public GWDBTN_pcde1
			mWD_BTN_pcde1 = new GWDBTN_pcde1();
		public GWDEDT_Delivery_Name
			mWD_EDT_Delivery_Name = new GWDEDT_Delivery_Name();
		public GWDEDT_Delivery_Address_1
			mWD_EDT_Delivery_Address_1 = new GWDEDT_Delivery_Address_1();
		public GWDEDT_Delivery_Address_2
			mWD_EDT_Delivery_Address_2 = new GWDEDT_Delivery_Address_2();
		public GWDEDT_Delivery_Address_3
			mWD_EDT_Delivery_Address_3 = new GWDEDT_Delivery_Address_3();
		public GWDEDT_Delivery_Town
			mWD_EDT_Delivery_Town = new GWDEDT_Delivery_Town();
		public GWDEDT_Delivery_County
			mWD_EDT_Delivery_County = new GWDEDT_Delivery_County();
		public GWDEDT_Delivery_Postcode
			mWD_EDT_Delivery_Postcode = new GWDEDT_Delivery_Postcode();
		public GWDBTN_pcde2
			mWD_BTN_pcde2 = new GWDBTN_pcde2();
		public GWDEDT_Delivery_Country
			mWD_EDT_Delivery_Country = new GWDEDT_Delivery_Country();
		public GWDEDT_Delivery_Contact
			mWD_EDT_Delivery_Contact = new GWDEDT_Delivery_Contact();
		public GWDEDT_Delivery_Phone
			mWD_EDT_Delivery_Phone = new GWDEDT_Delivery_Phone();
		public GWDEDT_Delivery_Fax
			mWD_EDT_Delivery_Fax = new GWDEDT_Delivery_Fax();
		public GWDEDT_Delivery_Email
			mWD_EDT_Delivery_Email = new GWDEDT_Delivery_Email();
		public GWDEDT_Price
			mWD_EDT_Price = new GWDEDT_Price();
		public GWDEDT_Delivery_Date
			mWD_EDT_Delivery_Date = new GWDEDT_Delivery_Date();
		public GWDCBOX_Delivered
			mWD_CBOX_Delivered = new GWDCBOX_Delivered();
		public GWDBTN_Now
			mWD_BTN_Now = new GWDBTN_Now();
		public GWDEDT_Delivery_Time
			mWD_EDT_Delivery_Time = new GWDEDT_Delivery_Time();
		public GWDEDT_Signed_by
			mWD_EDT_Signed_by = new GWDEDT_Signed_by();
		public GWDEDT_Delivery_Remarks
			mWD_EDT_Delivery_Remarks = new GWDEDT_Delivery_Remarks();
		public GWDTAB_Job_Volet2
			mWD_TAB_Job_Volet2 = new GWDTAB_Job_Volet2();
		public GWDCBOX_Sameday_Service
			mWD_CBOX_Sameday_Service = new GWDCBOX_Sameday_Service();
	}
}
