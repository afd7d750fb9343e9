import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

public class GWDFWIN_Form_Jobs extends WDFenetre
{
	class GWDTAB_Job extends WDOnglet
	{
		
		class GWDTAB_Job_Volet3 extends WDVoletOnglet
		{
			/**
			 * Each child is initialised before it is added to the pane, so the pane never holds a
			 * half-built control. The names passed to ajouterFils are the lookup names used at
			 * runtime and must match the control names.
			 */
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_CBOX_Sameday_Service.initialiserObjet();
				super.ajouterFils("CBOX_Sameday_Service", mWD_CBOX_Sameday_Service);
				mWD_CBOX_Courier_Service.initialiserObjet();
				super.ajouterFils("CBOX_Courier_Service", mWD_CBOX_Courier_Service);
				mWD_CBOX_Overnight_Service.initialiserObjet();
				super.ajouterFils("CBOX_Overnight_Service", mWD_CBOX_Overnight_Service);
				mWD_CBOX_Budget_Service.initialiserObjet();
				super.ajouterFils("CBOX_Budget_Service", mWD_CBOX_Budget_Service);
				mWD_STC_NoName1.initialiserObjet();
				super.ajouterFils("STC_NoName1", mWD_STC_NoName1);
				mWD_EDT_No_Envelope.initialiserObjet();
				super.ajouterFils("EDT_No_Envelope", mWD_EDT_No_Envelope);
				mWD_EDT_Wt_Envelope.initialiserObjet();
				super.ajouterFils("EDT_Wt_Envelope", mWD_EDT_Wt_Envelope);
				mWD_EDT_No_Carton.initialiserObjet();
				super.ajouterFils("EDT_No_Carton", mWD_EDT_No_Carton);
				mWD_EDT_Wt_Carton.initialiserObjet();
				super.ajouterFils("EDT_Wt_Carton", mWD_EDT_Wt_Carton);
				mWD_EDT_No_Q_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_Q_Pallet", mWD_EDT_No_Q_Pallet);
				mWD_EDT_Wt_Q_Pallet.initialiserObjet();
				super.ajouterFils("EDT_Wt_Q_Pallet", mWD_EDT_Wt_Q_Pallet);
				mWD_EDT_No_H_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_H_Pallet", mWD_EDT_No_H_Pallet);
				mWD_EDT_Wt_H_Pallet.initialiserObjet();
				super.ajouterFils("EDT_Wt_H_Pallet", mWD_EDT_Wt_H_Pallet);
				mWD_EDT_No_F_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_F_Pallet", mWD_EDT_No_F_Pallet);
				mWD_EDT_Wt_F_Pallets.initialiserObjet();
				super.ajouterFils("EDT_Wt_F_Pallets", mWD_EDT_Wt_F_Pallets);
				mWD_EDT_No_HOS_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_HOS_Pallet", mWD_EDT_No_HOS_Pallet);
				mWD_EDT_Wt_HOS_Pallets.initialiserObjet();
				super.ajouterFils("EDT_Wt_HOS_Pallets", mWD_EDT_Wt_HOS_Pallets);
				mWD_EDT_No_FOS_Pallets.initialiserObjet();
				super.ajouterFils("EDT_No_FOS_Pallets", mWD_EDT_No_FOS_Pallets);
				mWD_EDT_Wt_FOS_Pallets.initialiserObjet();
				super.ajouterFils("EDT_Wt_FOS_Pallets", mWD_EDT_Wt_FOS_Pallets);
				mWD_EDT_Specified_Del_Date.initialiserObjet();
				super.ajouterFils("EDT_Specified_Del_Date", mWD_EDT_Specified_Del_Date);
				mWD_EDT_Specified_Del_Time.initialiserObjet();
				super.ajouterFils("EDT_Specified_Del_Time", mWD_EDT_Specified_Del_Time);
				mWD_EDT_No_Parcel.initialiserObjet();
				super.ajouterFils("EDT_No_Parcel", mWD_EDT_No_Parcel);
				mWD_EDT_Wt_Parcel.initialiserObjet();
				super.ajouterFils("EDT_Wt_Parcel", mWD_EDT_Wt_Parcel);
			}
			/**
			 * The owning tab is set before the children are built so they attach to the right tab.
			 * terminerInitialisation runs last, after every child has been added.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				super.setLibelle("Service");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		/**
		 * Picture control on the "POD Image" pane. Its listener method is empty, so it handles no
		 * events.
		 */
		class GWDIMG_POD_image extends WDChampImage
		{
			public void activerEcoute()
			{
			}
			/**
			 * Linked to the pod_image item of the jobs file, so the picture shown follows the
			 * current jobs record instead of a fixed value. The empty initial value means nothing
			 * is shown until a record is loaded.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2544426587340345479l);
				super.setChecksum("852147527");
				super.setNom("IMG_POD_image");
				super.setType(30001);
				super.setBulle("");
				super.setLibelle("Pod Image");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(12, 35);
				super.setTailleInitiale(754, 488);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setLiaisonFichier("jobs", "pod_image");
				super.setTailleMin(0, 0);
				// 134217727 is 2^27 - 1, used here as the largest allowed width and height, so the
				// control has no practical size limit.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setPositionImage(10);
				super.setSymetrie(0);
				super.setLettreAppel(0);
				super.setZoneClicage(true);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0xffffffff);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00b4b4b4, 0x00343434, 0xffffffff, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Pane holding only the POD image. The image must be initialised before it is added to the
		 * pane.
		 */
		class GWDTAB_Job_Volet4 extends WDVoletOnglet
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_IMG_POD_image.initialiserObjet();
				super.ajouterFils("IMG_POD_image", mWD_IMG_POD_image);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				super.setLibelle("POD Image");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		
		public GWDTAB_Job_Volet1 mWD_TAB_Job_Volet1 = new GWDTAB_Job_Volet1();
		public GWDTAB_Job_Volet2 mWD_TAB_Job_Volet2 = new GWDTAB_Job_Volet2();
		public GWDCBOX_Sameday_Service mWD_CBOX_Sameday_Service = new GWDCBOX_Sameday_Service();
		public GWDCBOX_Courier_Service mWD_CBOX_Courier_Service = new GWDCBOX_Courier_Service();
		public GWDCBOX_Overnight_Service mWD_CBOX_Overnight_Service = new GWDCBOX_Overnight_Service();
		public GWDCBOX_Budget_Service mWD_CBOX_Budget_Service = new GWDCBOX_Budget_Service();
		public GWDSTC_NoName1 mWD_STC_NoName1 = new GWDSTC_NoName1();
		public GWDEDT_No_Envelope mWD_EDT_No_Envelope = new GWDEDT_No_Envelope();
		public GWDEDT_Wt_Envelope mWD_EDT_Wt_Envelope = new GWDEDT_Wt_Envelope();
		public GWDEDT_No_Carton mWD_EDT_No_Carton = new GWDEDT_No_Carton();
		public GWDEDT_Wt_Carton mWD_EDT_Wt_Carton = new GWDEDT_Wt_Carton();
		public GWDEDT_No_Q_Pallet mWD_EDT_No_Q_Pallet = new GWDEDT_No_Q_Pallet();
		public GWDEDT_Wt_Q_Pallet mWD_EDT_Wt_Q_Pallet = new GWDEDT_Wt_Q_Pallet();
		public GWDEDT_No_H_Pallet mWD_EDT_No_H_Pallet = new GWDEDT_No_H_Pallet();
		public GWDEDT_Wt_H_Pallet mWD_EDT_Wt_H_Pallet = new GWDEDT_Wt_H_Pallet();
		public GWDEDT_No_F_Pallet mWD_EDT_No_F_Pallet = new GWDEDT_No_F_Pallet();
		public GWDEDT_Wt_F_Pallets mWD_EDT_Wt_F_Pallets = new GWDEDT_Wt_F_Pallets();
		public GWDEDT_No_HOS_Pallet mWD_EDT_No_HOS_Pallet = new GWDEDT_No_HOS_Pallet();
		public GWDEDT_Wt_HOS_Pallets mWD_EDT_Wt_HOS_Pallets = new GWDEDT_Wt_HOS_Pallets();
		public GWDEDT_No_FOS_Pallets mWD_EDT_No_FOS_Pallets = new GWDEDT_No_FOS_Pallets();
		public GWDEDT_Wt_FOS_Pallets mWD_EDT_Wt_FOS_Pallets = new GWDEDT_Wt_FOS_Pallets();
		public GWDEDT_Specified_Del_Date mWD_EDT_Specified_Del_Date = new GWDEDT_Specified_Del_Date();
		public GWDEDT_Specified_Del_Time mWD_EDT_Specified_Del_Time = new GWDEDT_Specified_Del_Time();
		public GWDEDT_No_Parcel mWD_EDT_No_Parcel = new GWDEDT_No_Parcel();
		public GWDEDT_Wt_Parcel mWD_EDT_Wt_Parcel = new GWDEDT_Wt_Parcel();
		public GWDTAB_Job_Volet3 mWD_TAB_Job_Volet3 = new GWDTAB_Job_Volet3();
		public GWDIMG_POD_image mWD_IMG_POD_image = new GWDIMG_POD_image();
		public GWDTAB_Job_Volet4 mWD_TAB_Job_Volet4 = new GWDTAB_Job_Volet4();
		/**
		 * Left empty: the tab control registers no event listeners of its own.
		 */
		public void activerEcoute()
		{
		}
		/**
		 * Panes are added in this order, Volet1 to Volet4. Their position in the tab depends on
		 * this order, so reordering these calls changes which pane each index selects.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_TAB_Job_Volet1.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet1);
			mWD_TAB_Job_Volet2.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet2);
			mWD_TAB_Job_Volet3.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet3);
			mWD_TAB_Job_Volet4.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet4);
		}
		/**
		 * The tab's own properties are set before the child panes are built. The initial value of
		 * 1 selects the first pane when the window opens. setPersistant(true) may restore a
		 * previously selected pane instead.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544427201567735302l);
			super.setChecksum("899217813");
			super.setNom("TAB_Job");
			super.setType(16);
			super.setBulle("");
			super.setLibelle("&Tab");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleurFond(0xffffffff);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 3);
			super.setTailleInitiale(766, 560);
			super.setValeurInitiale(1);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(0xffff);
			super.setPersistant(true);
			super.setImageEtat(1);
			super.setStyleVoletActif(0x002d2d2d, 0x00ebebeb, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
			super.setStyleVoletInactif(0x002d2d2d, 0x00b4b4b4, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
			// These are absolute paths on the build machine. The template images have to exist at
			// these locations, or be packaged under the same names, for the tab to look as
			// designed.
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Tab_Top.gif", true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Tab_Top_Bg.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, new int[] { 8, 8, 8, 8 }, 0x00ebebeb, 1, 1));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}
	

	class GWDIMG_Account_Logo extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		/**
		 * Bound to account.account_logo, so it shows the current account record's logo. Anchor
		 * mode 4 differs from the POD image's 0 and sets how the logo moves when the window is
		 * resized.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2547037094418002692l);
			super.setChecksum("1038099970");
			super.setNom("IMG_Account_Logo");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("Logo");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(783, 123);
			super.setTailleInitiale(100, 100);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setLiaisonFichier("account", "account_logo");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(10);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0xffffffff);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00b4b4b4, 0x00343434, 0xffffffff, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	

	class GWDBTN_Validate1 extends WDBouton
	{
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Sets gnDolabel to 1 and then runs the handler numbered 18 of BTN_Validate, so that
		 * handler can tell it was started from this button. The flag must be set before the call,
		 * because the handler reads it during the call.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Non-fatal errors raised after this point, including any from the delegated handler,
			// go to the automatic error handling with mode 4 instead of stopping the click.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
			vWD_gnDolabel.setValeur(1);
			// mWD_BTN_Validate is assigned nowhere in this file. If it is still null when the
			// button is clicked, the handler cannot be found.
			WDAPIVM.executeTraitement(mWD_BTN_Validate, 18);
		}
		/**
		 * This button starts inactive (initial state 1), has no tab stop (-1), and is labelled
		 * "Label". Its click reuses BTN_Validate's handler instead of repeating that code.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2806841448136454241l);
			super.setChecksum("670572270");
			super.setNom("BTN_Validate1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Label");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(806, 36);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Print_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00bfbfbf, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00bfbfbf, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00bfbfbf, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public GWDBTN_Validate mWD_BTN_Validate;
	/**
	 * Declares two print fonts for the label output: font 1 at size 9 and font 2 at size 28, both
	 * "Roman". Anything printed with these font numbers depends on this running first.
	 */
	public void fWD_dolabel()
	{
		// Every path out of the body must reach finExecProcLocale, so the begin call sits outside
		// the try and the matching end call sits in the finally block.
		initExecProcLocale("dolabel");
		try
		{
			WDAPIPrint.iCreePolice(1, 9, 1, "Roman", 0);
			WDAPIPrint.iCreePolice(2, 28, 1, "Roman", 0);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Starts as the shared unallocated reference, not null. declarerGlobale replaces it with a
	 * real integer.
	 */
	public WDObjet vWD_gnDolabel = WDVarNonAllouee.ref;
	/**
	 * Registers the window's global gnDolabel under its runtime name, starting at 0. vWD_gnDolabel
	 * holds the unallocated placeholder until this method runs, so a click that comes earlier
	 * would not find an integer there.
	 */
	public void declarerGlobale(WDObjet[] table)
	{
		super.declarerGlobale(table);
		int i = 0;
		// The parameter table may be null. Its length is only read here, and nothing else in this
		// method uses it.
		if(table != null)
		{
			int WD_NB_PARAMETRES_PROJET_COURANT = table.length;
		}
		vWD_gnDolabel = new WDEntier();
		vWD_gnDolabel.setValeur(0);
		super.ajouterVariableGlobale("gnDolabel", vWD_gnDolabel);
	}
}
