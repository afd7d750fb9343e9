import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Consignment tab of the form: its fields, its pane and the two home-details input fields.
public class GWDFWIN_Simple_Form_Consignments 
    extends WDFenetre
{
	
	
	// Les controles de la Fenetre__

   
   
   
   
   
   
   
   /**
    * Onglet 'Form_' 
   */
   
   class GWD_Form_ extends WDOnglet {

		public GWDDespatch_Date mWD_Despatch_Date = new GWDDespatch_Date();

		public GWDDocket mWD_Docket = new GWDDocket();

		public GWDAccount_Ref mWD_Account_Ref = new GWDAccount_Ref();

		public GWDCustomers_Ref mWD_Customers_Ref = new GWDCustomers_Ref();

		public GWDFrom_Name mWD_From_Name = new GWDFrom_Name();

		public GWDFrom_Address_1 mWD_From_Address_1 = new GWDFrom_Address_1();

		public GWDFrom_Address_2 mWD_From_Address_2 = new GWDFrom_Address_2();

		public GWDFrom_Address_3 mWD_From_Address_3 = new GWDFrom_Address_3();

		public GWDFrom_Address_4 mWD_From_Address_4 = new GWDFrom_Address_4();

		public GWDFrom_County mWD_From_County = new GWDFrom_County();

		public GWDFrom_Postcode mWD_From_Postcode = new GWDFrom_Postcode();

		public GWDFrom_Telephone mWD_From_Telephone = new GWDFrom_Telephone();

		public GWDFrom_Email mWD_From_Email = new GWDFrom_Email();

		public GWDFrom_Contact mWD_From_Contact = new GWDFrom_Contact();

		public GWDFrom_Open_Lunchtime mWD_From_Open_Lunchtime = new GWDFrom_Open_Lunchtime();

		public GWDFrom_Collection_Time mWD_From_Collection_Time = new GWDFrom_Collection_Time();

		public GWDCollection_instructions_1 mWD_Collection_instructions_1 = new GWDCollection_instructions_1();

		public GWDCollection_instructions_2 mWD_Collection_instructions_2 = new GWDCollection_instructions_2();

		public GWDTo_Name mWD_To_Name = new GWDTo_Name();

		public GWDTo_Address_1 mWD_To_Address_1 = new GWDTo_Address_1();

		public GWDTo_Address_2 mWD_To_Address_2 = new GWDTo_Address_2();

		public GWDTo_Address_3 mWD_To_Address_3 = new GWDTo_Address_3();

		public GWDTo_Address_4 mWD_To_Address_4 = new GWDTo_Address_4();

		public GWDT2o_Cnty mWD_T2o_Cnty = new GWDT2o_Cnty();

		public GWDTo_Postcode mWD_To_Postcode = new GWDTo_Postcode();

		public GWDTo_Telephone mWD_To_Telephone = new GWDTo_Telephone();

		public GWDTo_Email mWD_To_Email = new GWDTo_Email();

		public GWDTo_Contact mWD_To_Contact = new GWDTo_Contact();

		public GWDTo_Open_lunchtime mWD_To_Open_lunchtime = new GWDTo_Open_lunchtime();

		public GWDDelivery_instructions_1 mWD_Delivery_instructions_1 = new GWDDelivery_instructions_1();

		public GWDDelivery_instructions_2 mWD_Delivery_instructions_2 = new GWDDelivery_instructions_2();

		public GWDOn_Service mWD_On_Service = new GWDOn_Service();

		public GWDInsurance mWD_Insurance = new GWDInsurance();

		public GWDBTN_Button1 mWD_BTN_Button1 = new GWDBTN_Button1();

		public GWDBTN_Button3 mWD_BTN_Button3 = new GWDBTN_Button3();

		public GWDservicetext mWD_servicetext = new GWDservicetext();

		public GWDBTN_Button2 mWD_BTN_Button2 = new GWDBTN_Button2();

		public GWDEDT_Items mWD_EDT_Items = new GWDEDT_Items();

		public GWDEDT_Weight mWD_EDT_Weight = new GWDEDT_Weight();

		public GWDEDT_Item_height mWD_EDT_Item_height = new GWDEDT_Item_height();

		public GWDEDT_Item_length mWD_EDT_Item_length = new GWDEDT_Item_length();

		public GWDEDT_Item_Width mWD_EDT_Item_Width = new GWDEDT_Item_Width();

		public GWDSTC_Static1 mWD_STC_Static1 = new GWDSTC_Static1();

		public GWDBTN_Button5 mWD_BTN_Button5 = new GWDBTN_Button5();

		public GWDBTN_Button7 mWD_BTN_Button7 = new GWDBTN_Button7();

		public GWDCBOX_Home_Delivery mWD_CBOX_Home_Delivery = new GWDCBOX_Home_Delivery();

		public GWDEDT_Insured_Value mWD_EDT_Insured_Value = new GWDEDT_Insured_Value();

		public GWDBTN_Button8 mWD_BTN_Button8 = new GWDBTN_Button8();

		public GWDIMG_Image1 mWD_IMG_Image1 = new GWDIMG_Image1();

		public GWDBTN_Button9 mWD_BTN_Button9 = new GWDBTN_Button9();

		public GWDEDT_Delivery_Time mWD_EDT_Delivery_Time = new GWDEDT_Delivery_Time();
      
		class GWDEDT_HomeDetails1 extends WDChampSaisieSimple {
		   public void initialiserObjet()
		   {
		      super.initialiserObjet();
		      
		      // The field is tied to the outer window, not to the tab, through getWDFenetreThis.
		      setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
		      setRectLibelle(0, 2, 128, 20);
		      // The label takes x 0 to 128 and the input box starts at 128 and is 258 wide. 128 +
		      // 258 = 386, the width given to setTailleInitiale, so widening one part means
		      // shrinking the other or the total.
		      setRectCompPrincipal(128, 2, 258, 20);
		      setQuid(3086886952655712717L);
		      setChecksum("1034668209");
		      // The name given here matches the class name without its GWD prefix and the field
		      // name without mWD_. Keep all three aligned when renaming.
		      setNom("EDT_HomeDetails1");
		      setType(20001);
		      setBulle("");
		      setLibelle("Home details1");
		      setMenuContextuelSysteme();
		      setNote("");
		      setCurseurSouris(0);
		      setDndCible(0);
		      setDndSource(0);
		      setTaille(30);
		      setNavigable(true);
		      setEtatInitial(0);
		      // Placed 30 pixels above EDT_HomeDetails2 (y 118 against 148). With a height of 24
		      // that leaves a 6-pixel gap between the two fields.
		      setPositionInitiale(39, 118);
		      // Height 24 holds the 20-high label and input placed at y = 2, ending at 22.
		      setTailleInitiale(386, 24);
		      setValeurInitiale("");
		      setPlan(0);
		      setCadrageHorizontal(0);
		      setMotDePasse(false);
		      // Binds the field to item homedetails1 of file consignments. The file and item names
		      // must match the data description, or the field is no longer read or saved with the
		      // record.
		      setLiaisonFichier("consignments", "homedetails1");
		      setTypeSaisie(0);
		      setMasqueSaisie(new WDChaineU("0"));
		      setTailleMin(0, 0);
		      setTailleMax(134217727, 134217727);
		      setVisibleInitial(true);
		      setAltitude(1);
		      setAncrageInitial(8, 1000, 1000, 1000, 1000);
		      setEllipse(0);
		      setIndication("");
		      setBoutonCalendrier(false);
		      // Tab stop 22. EDT_HomeDetails2 follows at 23, so the cursor moves from the first
		      // home-details field straight to the second.
		      setNumTab(22);
		      setModeAscenseur(2, 2);
		      setDefilementHorizontal(true);
		      setDefilementVertical(false);
		      // The field may be left blank when the form is validated.
		      setSaisieObligatoire(false);
		      setEffacementAutomatique(true);
		      setFinSaisieAutomatique(false);
		      setLettreAppel(65535);
		      setSelectionEnAffichage(true);
		      // With this false and the initial value "", a blank field keeps an empty string
		      // rather than becoming null. Code that reads the item should test for "".
		      setNullSiVide(false);
		      setPersistant(false);
		      setMasqueAffichage(new WDChaineU(""));
		      setPresenceLibelle(true);
		      setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
		      setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		      setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
		      setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
		      // Same font and colours as the label style above. Changing one without the other
		      // makes the label and input text differ.
		      setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
		      
		      // Called before terminerInitialisation, so any listeners it registered would be in
		      // place once the field is finished.
		      activerEcoute();
		      
		      terminerInitialisation();
		   }

		   
		   /**
		    * Left empty: no event code is hooked to this field, so typing in it runs nothing
		    * beyond the built-in behaviour.
		    */
		   public void activerEcoute()
		   {
		   }

		}

		public GWDEDT_HomeDetails1 mWD_EDT_HomeDetails1 = new GWDEDT_HomeDetails1();
		
		/**
		 * Copy of EDT_HomeDetails1 with its own name, identifiers, position, tab stop, altitude
		 * and bound item. Style changes made to one should be repeated in the other to keep the
		 * two alike.
		 */
		class GWDEDT_HomeDetails2 extends WDChampSaisieSimple {
			   public void initialiserObjet()
			   {
			      super.initialiserObjet();
			      
			      setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			      setRectLibelle(0, 2, 128, 20);
			      setRectCompPrincipal(128, 2, 258, 20);
			      setQuid(3086887077209923921L);
			      setChecksum("1034827858");
			      // Must stay distinct from EDT_HomeDetails1, whose setup is otherwise the same
			      // apart from position, tab stop, altitude, identifiers and bound item.
			      setNom("EDT_HomeDetails2");
			      setType(20001);
			      setBulle("");
			      setLibelle("Home details2");
			      setMenuContextuelSysteme();
			      setNote("");
			      setCurseurSouris(0);
			      setDndCible(0);
			      setDndSource(0);
			      setTaille(30);
			      setNavigable(true);
			      setEtatInitial(0);
			      setPositionInitiale(39, 148);
			      setTailleInitiale(386, 24);
			      setValeurInitiale("");
			      setPlan(0);
			      setCadrageHorizontal(0);
			      setMotDePasse(false);
			      // Bound to item homedetails2 of the same consignments file, next to
			      // homedetails1.
			      setLiaisonFichier("consignments", "homedetails2");
			      setTypeSaisie(0);
			      setMasqueSaisie(new WDChaineU("0"));
			      setTailleMin(0, 0);
			      setTailleMax(134217727, 134217727);
			      setVisibleInitial(true);
			      // Altitude 2, one above EDT_HomeDetails1, which uses 1.
			      setAltitude(2);
			      setAncrageInitial(8, 1000, 1000, 1000, 1000);
			      setEllipse(0);
			      setIndication("");
			      setBoutonCalendrier(false);
			      // Tab stop 23, one after EDT_HomeDetails1. Keep the two consecutive if either is
			      // moved.
			      setNumTab(23);
			      setModeAscenseur(2, 2);
			      setDefilementHorizontal(true);
			      setDefilementVertical(false);
			      setSaisieObligatoire(false);
			      setEffacementAutomatique(true);
			      setFinSaisieAutomatique(false);
			      setLettreAppel(65535);
			      setSelectionEnAffichage(true);
			      setNullSiVide(false);
			      setPersistant(false);
			      setMasqueAffichage(new WDChaineU(""));
			      setPresenceLibelle(true);
			      setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
			      setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			      setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
			      setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			      setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
			      
			      activerEcoute();
			      
			      terminerInitialisation();
			   }

			   
			   /**
			    * Empty like the one in EDT_HomeDetails1: the field has no event code of its own.
			    */
			   public void activerEcoute()
			   {
			   }

			}
		
		public GWDEDT_HomeDetails2 mWD_EDT_HomeDetails2 = new GWDEDT_HomeDetails2();
		
		/**
	    * Volet 'Volet1' 
	   */

		
	   class GWD_Form__Volet1 extends WDVoletOnglet {
	      /**
	       * Builds every control of the pane. Each control calls initialiserObjet before
	       * ajouterFils, so it is fully set up before the pane holds it. The string passed to
	       * ajouterFils repeats the field name without its mWD_ prefix, so rename both together.
	       */
	      public void initialiserSousObjets()
	      {
	         super.initialiserSousObjets();
	         
	         GWD_Form_.this.mWD_Despatch_Date.initialiserObjet();
	         super.ajouterFils("Despatch_Date", GWD_Form_.this.mWD_Despatch_Date);
	         GWD_Form_.this.mWD_Docket.initialiserObjet();
	         super.ajouterFils("Docket", GWD_Form_.this.mWD_Docket);
	         GWD_Form_.this.mWD_Account_Ref.initialiserObjet();
	         super.ajouterFils("Account_Ref", GWD_Form_.this.mWD_Account_Ref);
	         GWD_Form_.this.mWD_Customers_Ref.initialiserObjet();
	         super.ajouterFils("Customers_Ref", GWD_Form_.this.mWD_Customers_Ref);
	         GWD_Form_.this.mWD_From_Name.initialiserObjet();
	         super.ajouterFils("From_Name", GWD_Form_.this.mWD_From_Name);
	         GWD_Form_.this.mWD_From_Address_1.initialiserObjet();
	         super.ajouterFils("From_Address_1", GWD_Form_.this.mWD_From_Address_1);
	         GWD_Form_.this.mWD_From_Address_2.initialiserObjet();
	         super.ajouterFils("From_Address_2", GWD_Form_.this.mWD_From_Address_2);
	         GWD_Form_.this.mWD_From_Address_3.initialiserObjet();
	         super.ajouterFils("From_Address_3", GWD_Form_.this.mWD_From_Address_3);
	         GWD_Form_.this.mWD_From_Address_4.initialiserObjet();
	         super.ajouterFils("From_Address_4", GWD_Form_.this.mWD_From_Address_4);
	         GWD_Form_.this.mWD_From_County.initialiserObjet();
	         super.ajouterFils("From_County", GWD_Form_.this.mWD_From_County);
	         GWD_Form_.this.mWD_From_Postcode.initialiserObjet();
	         super.ajouterFils("From_Postcode", GWD_Form_.this.mWD_From_Postcode);
	         GWD_Form_.this.mWD_From_Telephone.initialiserObjet();
	         super.ajouterFils("From_Telephone", GWD_Form_.this.mWD_From_Telephone);
	         GWD_Form_.this.mWD_From_Email.initialiserObjet();
	         super.ajouterFils("From_Email", GWD_Form_.this.mWD_From_Email);
	         GWD_Form_.this.mWD_From_Contact.initialiserObjet();
	         super.ajouterFils("From_Contact", GWD_Form_.this.mWD_From_Contact);
	         GWD_Form_.this.mWD_From_Open_Lunchtime.initialiserObjet();
	         super.ajouterFils("From_Open_Lunchtime", GWD_Form_.this.mWD_From_Open_Lunchtime);
	         GWD_Form_.this.mWD_From_Collection_Time.initialiserObjet();
	         super.ajouterFils("From_Collection_Time", GWD_Form_.this.mWD_From_Collection_Time);
	         GWD_Form_.this.mWD_Collection_instructions_1.initialiserObjet();
	         super.ajouterFils("Collection_instructions_1", GWD_Form_.this.mWD_Collection_instructions_1);
	         GWD_Form_.this.mWD_Collection_instructions_2.initialiserObjet();
	         super.ajouterFils("Collection_instructions_2", GWD_Form_.this.mWD_Collection_instructions_2);
	         GWD_Form_.this.mWD_To_Name.initialiserObjet();
	         super.ajouterFils("To_Name", GWD_Form_.this.mWD_To_Name);
	         GWD_Form_.this.mWD_To_Address_1.initialiserObjet();
	         super.ajouterFils("To_Address_1", GWD_Form_.this.mWD_To_Address_1);
	         GWD_Form_.this.mWD_To_Address_2.initialiserObjet();
	         super.ajouterFils("To_Address_2", GWD_Form_.this.mWD_To_Address_2);
	         GWD_Form_.this.mWD_To_Address_3.initialiserObjet();
	         super.ajouterFils("To_Address_3", GWD_Form_.this.mWD_To_Address_3);
	         GWD_Form_.this.mWD_To_Address_4.initialiserObjet();
	         super.ajouterFils("To_Address_4", GWD_Form_.this.mWD_To_Address_4);
	         GWD_Form_.this.mWD_T2o_Cnty.initialiserObjet();
	         super.ajouterFils("T2o_Cnty", GWD_Form_.this.mWD_T2o_Cnty);
	         GWD_Form_.this.mWD_To_Postcode.initialiserObjet();
	         super.ajouterFils("To_Postcode", GWD_Form_.this.mWD_To_Postcode);
	         GWD_Form_.this.mWD_To_Telephone.initialiserObjet();
	         super.ajouterFils("To_Telephone", GWD_Form_.this.mWD_To_Telephone);
	         GWD_Form_.this.mWD_To_Email.initialiserObjet();
	         super.ajouterFils("To_Email", GWD_Form_.this.mWD_To_Email);
	         GWD_Form_.this.mWD_To_Contact.initialiserObjet();
	         super.ajouterFils("To_Contact", GWD_Form_.this.mWD_To_Contact);
	         GWD_Form_.this.mWD_To_Open_lunchtime.initialiserObjet();
	         super.ajouterFils("To_Open_lunchtime", GWD_Form_.this.mWD_To_Open_lunchtime);
	         GWD_Form_.this.mWD_Delivery_instructions_1.initialiserObjet();
	         super.ajouterFils("Delivery_instructions_1", GWD_Form_.this.mWD_Delivery_instructions_1);
	         GWD_Form_.this.mWD_Delivery_instructions_2.initialiserObjet();
	         super.ajouterFils("Delivery_instructions_2", GWD_Form_.this.mWD_Delivery_instructions_2);
	         GWD_Form_.this.mWD_On_Service.initialiserObjet();
	         super.ajouterFils("On_Service", GWD_Form_.this.mWD_On_Service);
	         GWD_Form_.this.mWD_Insurance.initialiserObjet();
	         super.ajouterFils("Insurance", GWD_Form_.this.mWD_Insurance);
	         GWD_Form_.this.mWD_BTN_Button1.initialiserObjet();
	         super.ajouterFils("BTN_Button1", GWD_Form_.this.mWD_BTN_Button1);
	         GWD_Form_.this.mWD_BTN_Button3.initialiserObjet();
	         super.ajouterFils("BTN_Button3", GWD_Form_.this.mWD_BTN_Button3);
	         GWD_Form_.this.mWD_servicetext.initialiserObjet();
	         super.ajouterFils("servicetext", GWD_Form_.this.mWD_servicetext);
	         GWD_Form_.this.mWD_BTN_Button2.initialiserObjet();
	         super.ajouterFils("BTN_Button2", GWD_Form_.this.mWD_BTN_Button2);
	         GWD_Form_.this.mWD_EDT_Items.initialiserObjet();
	         super.ajouterFils("EDT_Items", GWD_Form_.this.mWD_EDT_Items);
	         GWD_Form_.this.mWD_EDT_Weight.initialiserObjet();
	         super.ajouterFils("EDT_Weight", GWD_Form_.this.mWD_EDT_Weight);
	         GWD_Form_.this.mWD_EDT_Item_height.initialiserObjet();
	         super.ajouterFils("EDT_Item_height", GWD_Form_.this.mWD_EDT_Item_height);
	         GWD_Form_.this.mWD_EDT_Item_length.initialiserObjet();
	         super.ajouterFils("EDT_Item_length", GWD_Form_.this.mWD_EDT_Item_length);
	         GWD_Form_.this.mWD_EDT_Item_Width.initialiserObjet();
	         super.ajouterFils("EDT_Item_Width", GWD_Form_.this.mWD_EDT_Item_Width);
	         GWD_Form_.this.mWD_STC_Static1.initialiserObjet();
	         super.ajouterFils("STC_Static1", GWD_Form_.this.mWD_STC_Static1);
	         GWD_Form_.this.mWD_BTN_Button5.initialiserObjet();
	         super.ajouterFils("BTN_Button5", GWD_Form_.this.mWD_BTN_Button5);
	         GWD_Form_.this.mWD_BTN_Button7.initialiserObjet();
	         super.ajouterFils("BTN_Button7", GWD_Form_.this.mWD_BTN_Button7);
	         GWD_Form_.this.mWD_CBOX_Home_Delivery.initialiserObjet();
	         super.ajouterFils("CBOX_Home_Delivery", GWD_Form_.this.mWD_CBOX_Home_Delivery);
	         GWD_Form_.this.mWD_EDT_Insured_Value.initialiserObjet();
	         super.ajouterFils("EDT_Insured_Value", GWD_Form_.this.mWD_EDT_Insured_Value);
	         GWD_Form_.this.mWD_BTN_Button8.initialiserObjet();
	         super.ajouterFils("BTN_Button8", GWD_Form_.this.mWD_BTN_Button8);
	         GWD_Form_.this.mWD_IMG_Image1.initialiserObjet();
	         super.ajouterFils("IMG_Image1", GWD_Form_.this.mWD_IMG_Image1);
	         GWD_Form_.this.mWD_BTN_Button9.initialiserObjet();
	         super.ajouterFils("BTN_Button9", GWD_Form_.this.mWD_BTN_Button9);
	         GWD_Form_.this.mWD_EDT_Delivery_Time.initialiserObjet();
	         super.ajouterFils("EDT_Delivery_Time", GWD_Form_.this.mWD_EDT_Delivery_Time);
	         GWD_Form_.this.mWD_EDT_Total_Pallets.initialiserObjet();
	         super.ajouterFils("EDT_Total_Pallets", GWD_Form_.this.mWD_EDT_Total_Pallets);
	         GWD_Form_.this.mWD_BTN_Button10.initialiserObjet();
	         super.ajouterFils("BTN_Button10", GWD_Form_.this.mWD_BTN_Button10);
	         GWD_Form_.this.mWD_BTN_Button4.initialiserObjet();
	         super.ajouterFils("BTN_Button4", GWD_Form_.this.mWD_BTN_Button4);
	         GWD_Form_.this.mWD_BTN_Button6.initialiserObjet();
	         super.ajouterFils("BTN_Button6", GWD_Form_.this.mWD_BTN_Button6);
	         GWD_Form_.this.mWD_IMG_Image2.initialiserObjet();
	         super.ajouterFils("IMG_Image2", GWD_Form_.this.mWD_IMG_Image2);
			   
	      }

	     
	      /**
	       * Sets up the "Consignment" pane. The base setup runs first, then the pane's own
	       * properties, then its children, and finally terminerInitialisation.
	       */
	      public void initialiserObjet()
	      {
	         super.initialiserObjet();
	         
	         // The pane reaches its tab and controls only through GWD_Form_.this. It can be set up
	         // only once the enclosing tab object exists, which is why it is a field of that tab.
	         super.setOnglet(GWD_Form_.this.getWDOngletThis());
	         // Text shown on the pane's tab.
	         super.setLibelle("Consignment");
	         super.setEtatInitial(0);
	         super.setVisibleInitial(true);
	         super.setImage("");
	         
	         // Children are built only after this pane is bound to its tab and given its own
	         // properties, and before terminerInitialisation. That last call therefore runs with
	         // every child already attached.
	         initialiserSousObjets();
	         
	         super.terminerInitialisation();
	      }

	   }

	   /**
	    * Declared after all the control fields, so Java's in-order field initialisation has
	    * created every control before this pane object exists.
	    */
	   public GWD_Form__Volet1 mWD__Form__Volet1 = new GWD_Form__Volet1();
	   

	  

	   
	}

}
