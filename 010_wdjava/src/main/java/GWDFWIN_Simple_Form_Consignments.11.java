import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	/**
	 * Tab control holding the consignment entry fields; each field is created when this tab is
	 * built, and the button handlers below read them directly.
	 */
	class GWD_Form_ extends WDOnglet
	{
		public GWDAccount_Ref mWD_Account_Ref = new GWDAccount_Ref();
		public GWDTo_Name mWD_To_Name = new GWDTo_Name();
		public GWDTo_Address_1 mWD_To_Address_1 = new GWDTo_Address_1();
		public GWDTo_Address_2 mWD_To_Address_2 = new GWDTo_Address_2();
		public GWDTo_Address_3 mWD_To_Address_3 = new GWDTo_Address_3();
		public GWDTo_Address_4 mWD_To_Address_4 = new GWDTo_Address_4();
		public GWDT2o_Cnty mWD_T2o_Cnty = new GWDT2o_Cnty();
		public GWDTo_Postcode mWD_To_Postcode = new GWDTo_Postcode();
		public GWDTo_Telephone mWD_To_Telephone = new GWDTo_Telephone();
		public GWDTo_Contact mWD_To_Contact = new GWDTo_Contact();
		public GWDEDT_Items mWD_EDT_Items = new GWDEDT_Items();
		public GWDEDT_Weight mWD_EDT_Weight = new GWDEDT_Weight();
		public GWDEDT_Item_height mWD_EDT_Item_height = new GWDEDT_Item_height();
		public GWDEDT_Item_length mWD_EDT_Item_length = new GWDEDT_Item_length();
		public GWDEDT_Item_Width mWD_EDT_Item_Width = new GWDEDT_Item_Width();

		/**
		 * Entry field bound to consignments.insured_value, so its value is read from and written
		 * to that item of the record.
		 */
		class GWDEDT_Insured_Value extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0, 2, 33, 20);
				setRectCompPrincipal(33, 2, 69, 20);
				setQuid(3029047754712715032L);
				setChecksum("-1922916601");
				setNom("EDT_Insured_Value");
				setType(20005);
				setBulle("");
				setLibelle("Value");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(595, 689);
				setTailleInitiale(133, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "insured_value");
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU(" 99 999,99"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(47);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(20);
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
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()		
			{
			}
		}

		/**
		 * Created after the fields declared above, so the button handlers below can already reach
		 * them.
		 */
		public GWDEDT_Insured_Value mWD_EDT_Insured_Value = new GWDEDT_Insured_Value();

		/**
		 * "Cube" button: works out a weight from the item's height, length and width and writes it
		 * into EDT_Weight.
		 */
		class GWDBTN_Button8 extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3029049133788394412L);
				setChecksum("-1531784465");
				setNom("BTN_Button8");
				setType(4);
				setBulle("");
				setLibelle("Cube");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(297, 689);
				setTailleInitiale(80, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(48);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setNumTab(21);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(true);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\VST01710.png", 0, 2);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Does nothing to the file. It only overwrites the Weight field, and only when every
			 * check passes.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Only counts above 1 are refused. A count of 0 or 1 goes on to the cubing below.
				if (mWD_EDT_Items.opSup(1))
				{
					WDAPIDialogue.info("You can only cube single items!");
				}
				else
				{
					// Copies the three dimensions into real variables so the products and the
					// division below keep their fractions instead of being truncated.
					WDObjet varh = new WDReel();
					varh.setValeur(mWD_EDT_Item_height);
					WDObjet varl = new WDReel();
					varl.setValeur(mWD_EDT_Item_length);
					WDObjet varw = new WDReel();
					varw.setValeur(mWD_EDT_Item_Width);
					// The checks run in the order length, width, height, and only the first
					// missing dimension is reported. Any zero leaves EDT_Weight unchanged, so the
					// result is never zero.
					if (mWD_EDT_Item_length.opEgal(0))
					{
						WDAPIDialogue.info("No length");
						return;
					}
					if (mWD_EDT_Item_Width.opEgal(0))
					{
						WDAPIDialogue.info("No width");
						return;
					}
					if (mWD_EDT_Item_height.opEgal(0))
					{
						WDAPIDialogue.info("No height");
						return;
					}
					// Weight computed from the item volume divided by 5000
					WDObjet area = new WDReel();
					WDObjet volume = new WDReel();
					// Worked example: 10 x 10 x 10 = 1000, and 1000 / 5000 = 0.2. Likewise 50 x 40
					// x 30 = 60000, giving 12.
					area.setValeur(varh.opMult(varl));
					volume.setValeur(area.opMult(varw));
					mWD_EDT_Weight.setValeur(volume.opDiv(5000));
				}
			}

			/**
			 * Registering the click listener is what makes clicSurBoutonGauche run. The fields
			 * with an empty activerEcoute get no event handling.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_Button8 mWD_BTN_Button8 = new GWDBTN_Button8();

		class GWDIMG_Image1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3029087153252436695L);
				setChecksum("-1118235698");
				setNom("IMG_Image1");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(268, 417);
				setTailleInitiale(24, 24);
				setValeurInitiale("C:\\My Projects\\BP4JAVA\\VST01610.png");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(49);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setTransparence(1);
				setPositionImage(2);
				setSymetrie(0);
				setLettreAppel(0);
				setZoneClicage(true);
				setOrientationExif(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
				setCadreExterieur(1, -1, 2960685, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		public GWDIMG_Image1 mWD_IMG_Image1 = new GWDIMG_Image1();

		/**
		 * "Learn" button: copies the delivery address on screen into the
		 * alternativedeliveryaddresses file under the current account reference.
		 */
		class GWDBTN_Button9 extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3029090546545563586L);
				setChecksum("-849273681");
				setNom("BTN_Button9");
				setType(4);
				setBulle("Learn address");
				setLibelle("Learn");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(740, 417);
				setTailleInitiale(53, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(50);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(true);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\VST016051.png", 0, 2);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
				setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Stores the delivery address as an alternative address of the account
				if (WDAPIChaine.sansEspace(mWD_Account_Ref).opDiff(""))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					// The reference is stored trimmed, the same form the check above tested.
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("account_number").setValeur(WDAPIChaine.sansEspace(mWD_Account_Ref));
					// These assignments fill the file's current record buffer. hAjoute below
					// writes them as one new record, so all of them must come first.
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_name").setValeur(mWD_To_Name);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_1").setValeur(mWD_To_Address_1);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_2").setValeur(mWD_To_Address_2);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_3").setValeur(mWD_To_Address_3);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_4").setValeur(mWD_To_Address_4);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_county").setValeur(mWD_T2o_Cnty);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_postcode").setValeur(mWD_To_Postcode);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_contact").setValeur(mWD_To_Contact);
					WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_phone").setValeur(mWD_To_Telephone);
					// Each click adds another record with the current screen values. Nothing here
					// looks for an existing matching address.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					// The file is opened and closed inside this handler, so each click leaves it
					// closed again.
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					// Moves this button to plane 1, but only after a record has been added. A
					// blank account reference leaves it on plane 0.
					setPlan(1);
				}
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_Button9 mWD_BTN_Button9 = new GWDBTN_Button9();

		/**
		 * Time field bound to consignments.delivery_time.
		 */
		class GWDEDT_Delivery_Time extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 52, 20);
				setQuid(3036908305944615666L);
				setChecksum("-1049984260");
				setNom("EDT_Delivery_Time");
				setType(20003);
				setBulle("");
				setLibelle("Delivery time");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(396, 568);
				setTailleInitiale(180, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "delivery_time");
				setTypeSaisie(3);
				// The user types HH:MM, but the value is kept as four digits with no colon, e.g.
				// 14:30 is stored as "1430". Code reading the file item must expect that form.
				setFormatMemorise("HHMM");
				setMasqueSaisie(new WDChaineU("HH:MM"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(51);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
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
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()		
			{
			}
		}

		public GWDEDT_Delivery_Time mWD_EDT_Delivery_Time = new GWDEDT_Delivery_Time();

		/**
		 * Numeric field bound to consignments.total_pallets.
		 */
		class GWDEDT_Total_Pallets extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0, 2, 66, 20);
				setRectCompPrincipal(66, 2, 34, 20);
				setQuid(3036910101373614813L);
				setChecksum("-917407345");
				setNom("EDT_Total_Pallets");
				setType(20004);
				setBulle("");
				setLibelle("Total Pallets");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(710, 658);
				setTailleInitiale(100, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "total_pallets");
				setTypeSaisie(1);
				// The mask accepts at most four digits, so 9999 pallets is the most that can be
				// typed.
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(52);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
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
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			public void activerEcoute()		
			{
			}
		}

		public GWDEDT_Total_Pallets mWD_EDT_Total_Pallets = new GWDEDT_Total_Pallets();
	}

}
