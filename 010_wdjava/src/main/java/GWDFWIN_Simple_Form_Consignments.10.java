import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{

	/**
	 * The consignment form tab. It holds the address, postcode and service controls that the
	 * buttons below read and update.
	 */
	class GWD_Form_ extends WDOnglet
	{

		public GWDTo_Address_4 mWD_To_Address_4 = new GWDTo_Address_4();

		public GWDT2o_Cnty mWD_T2o_Cnty = new GWDT2o_Cnty();

		public GWDTo_Postcode mWD_To_Postcode = new GWDTo_Postcode();

		public GWDTo_Telephone mWD_To_Telephone = new GWDTo_Telephone();

		public GWDOn_Service mWD_On_Service = new GWDOn_Service();

		public GWDBTN_Button9 mWD_BTN_Button9 = new GWDBTN_Button9();

		public GWDIMG_Image2 mWD_IMG_Image2 = new GWDIMG_Image2();

		/**
		 * Item width entry. It has no event handlers, so it only carries the bound value.
		 */
		class GWDEDT_Item_Width extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setRectLibelle(0,2,41,20);
				super.setRectCompPrincipal(41,2,34,20);
				super.setQuid(3028666876674532167L);
				super.setChecksum("2033588430");
				super.setNom("EDT_Item_Width");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Width");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(201,689);
				super.setTailleInitiale(75,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binding to consignments.item_width is what moves this value to and from the
				// consignment record.
				super.setLiaisonFichier("consignments","item_width");
				super.setTypeSaisie(1);
				// The mask "9999" limits input to four digit positions. The value is stored in
				// consignments.item_width, in centimetres according to STC_Static1.
				super.setMasqueSaisie(new WDChaineU("9999"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(42);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(-1);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice("Trebuchet MS", -11.0,0),4);
				super.setCadreExterieur(1,-1,14737632,8421504,4,4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
				super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS", -11.0,0));
				activerEcoute();
			super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Item_Width mWD_EDT_Item_Width = new GWDEDT_Item_Width();

		class GWDSTC_Static1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setQuid(3028667409615046089L);
				super.setChecksum("-1896855529");
				super.setNom("STC_Static1");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Dimensions in cm if required :");
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(38,665);
				super.setTailleInitiale(192,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(43);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS", -11.0,0),3);
				super.setCadreExterieur(1,-1,14737632,8421504,4,4);
				activerEcoute();
			super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_Static1 mWD_STC_Static1 = new GWDSTC_Static1();

		class GWDBTN_Button5 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setQuid(3028703572136476619L);
				super.setChecksum("1294918853");
				super.setNom("BTN_Button5");
				super.setType(4);
				super.setBulle("Validate Postcode");
				super.setLibelle("Verify");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(656,417);
				super.setTailleInitiale(80,24);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(44);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Projects\\BP4JAVA\\VST04170.png",0,2);
				super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
				activerEcoute();
			super.terminerInitialisation();
			}
			/**
			 * Checks the typed postcode against bp_gazetteer and the chosen service against
			 * bp_service. On a match it fills town and county. It then shows Image2 on plan 1 when
			 * the service cannot reach the area, or puts Image2 and Button9 on plan 0 when it can.
			 * On every path, including an empty postcode, focus ends on To_Telephone.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				WDObjet vWD_postcode = new WDChaineU();
				WDObjet vWD_codefriend = new WDChaineU();
				WDObjet vWD_i = new WDEntier();
				WDObjet vWD_outcode = new WDChaineU();
				WDObjet vWD_incode = new WDChaineU();
				WDObjet vWD_minimum = new WDEntier();
				WDObjet vWD_servicesrvkey = new WDEntier();
				WDObjet vWD_hinttext = new WDChaineU();

				vWD_postcode.setValeur(WDAPIChaine.sansEspace(mWD_To_Postcode));
				vWD_i.setValeur(0);
				vWD_outcode.setValeur("");
				vWD_incode.setValeur("");
				vWD_minimum.setValeur(0);
				// The value of On_Service is used as the bp_service key, not as a level; the level
				// is read from the record found.
				vWD_servicesrvkey.setValeur(mWD_On_Service);
				vWD_hinttext.setValeur("");

				// An empty or all-space postcode skips every file access and leaves town, county
				// and Image2 unchanged.
				if (WDAPIChaine.sansEspace(vWD_postcode).opDiff(""))
				{
					// Split the postcode into outcode and the first character of the incode
					vWD_i.setValeur(WDAPIChaine.position(vWD_postcode,new WDChaineU(" ")));
					vWD_outcode.setValeur(WDAPIChaine.sansEspace(vWD_postcode));

					if (vWD_i.opDiff(0))
					{
						// Position is 1-based, with 0 meaning no space, so i-1 is the length of
						// the text before the space.
						if (vWD_i.opSup(3))
						{
							vWD_outcode.setValeur(WDAPIChaine.gauche(vWD_postcode,vWD_i.opMoins(1).getInt()));
						}
						else
						{
							vWD_outcode.setValeur(WDAPIChaine.gauche(vWD_postcode,vWD_i.getInt()));
						}
						;
						// Only one character after the space is taken, so the rest of the incode
						// plays no part in the match.
						vWD_incode.setValeur(WDAPIChaine.milieu(vWD_postcode,vWD_i.opPlus(1).getInt(),1));
					}
					;
					vWD_codefriend.setValeur(vWD_outcode.opPlus(vWD_incode));

					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

					if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),vWD_codefriend).opEgal(true))
					{
						mWD_To_Address_4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown")));

						mWD_T2o_Cnty.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county")));

						// Minimum service level that reaches this postcode area
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").opEgal(1))
						{
							vWD_minimum.setValeur(30);
						}
						else
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").opEgal(1))
							{
								vWD_minimum.setValeur(40);
							}
							else
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").opEgal(1))
								{
									vWD_minimum.setValeur(50);
								}
								else
								{
									if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").opEgal(1))
									{
										vWD_minimum.setValeur(60);
									}
									else
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").opEgal(1))
										{
											vWD_minimum.setValeur(70);
										}
										else
										{
											vWD_minimum.setValeur(80);
										}
									}
								}
							}
						}
						;

						// The gazetteer is closed on both branches before bp_service is opened, so
						// only one of the two files is open at a time in this handler.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

						// The return value of this search is not used; the outcome is read through
						// hEnDehors just below.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),vWD_servicesrvkey);

						// hEnDehors is true when no bp_service record matched the service key.
						// That case is refused with the same message as a service level that is
						// too low.
						if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
						{
							mWD_IMG_Image2.setPlan(1);

							WDAPIDialogue.info("You cannot get the level of service that you are requesting to this postcode");
						}
						else
						{
							// A service is accepted only when its bp_service_level is at least the
							// area minimum. For example, an area flagged only bp_nextday has
							// minimum 60, so level 50 is refused and level 60 is accepted.
							if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level").opInf(vWD_minimum))
							{
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

								mWD_IMG_Image2.setPlan(1);

								WDAPIDialogue.info("You cannot get the level of service that you are requesting to this postcode");
							}
							else
							{
								// Button9 is moved only here, to plan 0, and no refusal path moves
								// it back.
								mWD_IMG_Image2.setPlan(0);

								mWD_BTN_Button9.setPlan(0);

							}
						}
						;

						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					}
					else
					{
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

						// A failed match shows Image2 on plan 1 but keeps any town and county
						// filled by an earlier successful check.
						mWD_IMG_Image2.setPlan(1);

						WDAPIDialogue.info("Unable to match postcode");
					}
					;
				}
				;

				WDAPIDivers.repriseSaisie(mWD_To_Telephone);
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Button5 mWD_BTN_Button5 = new GWDBTN_Button5();

		class GWDBTN_Button7 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setQuid(3028753758594403556L);
				super.setChecksum("1060003715");
				super.setNom("BTN_Button7");
				super.setType(4);
				super.setBulle("Get hint");
				super.setLibelle("Hint");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(467,418);
				super.setTailleInitiale(53,24);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(45);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Projects\\BP4JAVA\\SXP04170.png",0,2);
				super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS", -11.0,0));
				super.setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
				super.setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
				super.setImageFondTroisImage();
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
				activerEcoute();
			super.terminerInitialisation();
			}
			/**
			 * Opens WIN_Vision_BP_GAZETTEER and then tests the shared vWD_usepostcode for a chosen
			 * postcode.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Cleared before the gazetteer window opens so that a non-empty value afterwards
				// can only come from this opening.
				GWDPBP4JAVA.vWD_usepostcode.setValeur("");

				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_BP_GAZETTEER);
				// check whether a postcode was chosen

				if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_usepostcode).opDiff(""))
				{
				}
				;
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Button7 mWD_BTN_Button7 = new GWDBTN_Button7();

		class GWDCBOX_Home_Delivery extends WDInterrupteur
		{
			class GWDCBOX_Home_Delivery_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setLibelle("Home delivery");
				super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,8421504,8421504);
					super.setStyleLibelleOption(2960685,creerPolice("Trebuchet MS", -11.0,0));
					super.setStyleLibelleSousOption(0,creerPolice("MS Shell Dlg", -11.0,0));
				super.terminerInitialisation();
				}
			}
			public GWDCBOX_Home_Delivery_Option_0 mWD_CBOX_Home_Delivery_Option_0 = new GWDCBOX_Home_Delivery_Option_0();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
					super.ajouterOption(mWD_CBOX_Home_Delivery_Option_0);
				// Positioning runs after all options are added so the layout covers every option.
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());

				super.setRectCompPrincipal(0,0,101,26);
				super.setQuid(3029046092378842891L);
				super.setChecksum("-2104490670");
				super.setNom("CBOX_Home_Delivery");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(767,206);
				super.setTailleInitiale(101,26);
				super.setValeurInitiale("0");
				super.setPlan(0);
				// Bound to consignments.home_delivery. Its initial value "0" means the single
				// option starts unchecked.
				super.setLiaisonFichier("consignments","home_delivery");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(46);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice("Trebuchet MS", -11.0,0),2);
				super.setCadreExterieur(1,-1,8421504,2960685,4,4);
				super.setCadreInterne(1,-1,14737632,8421504,4,4);
				super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
				super.setStyleModeVista(64,1,1,2,true,-176160768);
				super.setBandeauSelectionVista(1,-184549376,-176160768,12566463,4,4);
				activerEcoute();
				// Options are built during initialisation, after listeners are set and before
				// terminerInitialisation.
				initialiserSousObjets();
			super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Home_Delivery mWD_CBOX_Home_Delivery = new GWDCBOX_Home_Delivery();
	}

}
