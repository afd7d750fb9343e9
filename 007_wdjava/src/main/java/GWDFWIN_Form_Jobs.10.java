import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * This window holds the job form controls. Nested control classes reach it through
 * GWDFWIN_Form_Jobs.this.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre  {

	/**
	 * The tab control owns the collection address fields and the check button. The button's click
	 * handler writes directly into those fields.
	 */
	class GWDTAB_Job extends WDOnglet  {
		public GWDEDT_Collect_Address_2 mWD_EDT_Collect_Address_2 = new GWDEDT_Collect_Address_2();
		public GWDEDT_Collection_Address_3 mWD_EDT_Collection_Address_3 = new GWDEDT_Collection_Address_3();
		public GWDEDT_Collection_Town mWD_EDT_Collection_Town = new GWDEDT_Collection_Town();
		public GWDEDT_Collection_Postcode mWD_EDT_Collection_Postcode = new GWDEDT_Collection_Postcode();
		public GWDEDT_Collection_County mWD_EDT_Collection_County = new GWDEDT_Collection_County();
		public GWDEDT_Collection_Country mWD_EDT_Collection_Country = new GWDEDT_Collection_Country();

		/**
		 * The button fills the collection address from the postcode field by a forward lookup
		 * followed by a reverse lookup.
		 */
		class GWDBTN_pcde1 extends WDBouton  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The window must be attached before the remaining properties are set and
				// initialisation is finished.
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setQuid(2547080932735480287L);
				super.setChecksum("624395676");
				super.setNom("BTN_pcde1");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Check");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(247, 224);
				super.setTailleInitiale(80, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setNumTab(2);
				super.setLettreAppel(0xffff);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff( false);
				super.setDessinLisereFocus( true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle( true);
				super.setImage("", 0, 1);
				super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);

				// Listeners are registered before terminerInitialisation so the click handler is
				// live once the control is ready.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// The base handler runs first, and the lookup follows it.
				super.clicSurBoutonGauche();
				WDObjet url = new WDChaineA();
				WDObjet postcode = new WDChaineA();
				WDObjet reponse = new WDChaineA();
				WDObjet latitude = new WDChaineA();
				WDObjet longitude = new WDChaineA();
				WDObjet debut = new WDEntier();
				WDObjet fin = new WDEntier();
				url.setValeur("");
				// The postcode is trimmed before the space test, so leading or trailing spaces
				// alone never satisfy it.
				postcode.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Collection_Postcode));
				reponse.setValeur("");
				latitude.setValeur("");
				longitude.setValeur("");
				debut.setValeur(0);
				fin.setValeur(0);
				
				// The lookup runs only when the trimmed postcode still contains a space, as in the
				// usual two-part form. Otherwise the click does nothing and shows no message.
				if (WDAPIChaine.position(postcode, new WDChaineU(" ")).opDiff(0)) {
					// This forward search asks for XML. The latitude and longitude are then read
					// from the attributes of the first match by plain text search rather than by
					// XML parsing.
					url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(postcode).opPlus("&format=xml&polygon=1&addressdetails=1"));
					// If the request fails, the click ends silently and the address fields keep
					// their current values.
					if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
						reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
						
						// Only a response that is blank after trimming triggers the "Check
						// Postcode" message. A non-blank response without coordinates leaves the
						// fields untouched and shows nothing.
						if (WDAPIChaine.sansEspace(reponse).opDiff("")) {
							
							// position is 1-based and returns 0 when the text is absent, so 0
							// means no latitude attribute was found.
							debut.setValeur(WDAPIChaine.position(reponse, new WDChaineU("lat='")));
							if (debut.opSup(0)) {
								// This skips the five characters of the opening text so that debut
								// points at the first digit. For example, if it is found at 10,
								// the value starts at 15. If the closing quote is at 24,
								// milieu(15, 9) takes the nine characters in between.
								debut.setValeur(debut.opPlus(5));
								// The search for the closing quote starts at debut, so it finds
								// the quote ending this value and not an earlier one.
								fin.setValeur(WDAPIChaine.position(reponse, new WDChaineU("'"), debut.getInt()));
								if (fin.opSup(0)) {
									latitude.setValeur(WDAPIChaine.milieu(reponse, debut.getInt(), fin.opMoins(debut).getInt()));
								}
							}
							
							// debut and fin are reused for longitude. The same offset rule
							// applies, and only the first occurrence in the response is read.
							debut.setValeur(WDAPIChaine.position(reponse, new WDChaineU("lon='")));
							if (debut.opSup(0)) {
								debut.setValeur(debut.opPlus(5));
								fin.setValeur(WDAPIChaine.position(reponse, new WDChaineU("'"), debut.getInt()));
								if (fin.opSup(0)) {
									longitude.setValeur(WDAPIChaine.milieu(reponse, debut.getInt(), fin.opMoins(debut).getInt()));
									
									// The reverse lookup is built only once a longitude has been
									// extracted. It uses whatever latitude text the step above
									// produced.
									url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(latitude).opPlus("&lon=").opPlus(longitude).opPlus("&zoom=17&addressdetails=1"));
									if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
										// The new response overwrites the forward-search response,
										// which is no longer needed.
										reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
	
										if (WDAPIChaine.sansEspace(reponse).opDiff("")) {
											// Each field receives the first occurrence of its XML
											// tag, converted to upper case. Each of the five tags
											// is extracted independently from the same response
											// text.
											mWD_EDT_Collect_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"road",1,16)));
											mWD_EDT_Collection_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"suburb",1,16)));								
											mWD_EDT_Collection_Town.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"city",1,16)));								
											mWD_EDT_Collection_County.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"county",1,16)));								
											mWD_EDT_Collection_Country.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"country",1,16)));								
										}
									}
	
								}
							}
						} else {
							// This message appears only for a blank first response.
							WDAPIDialogue.info("Check Postcode");
						}
						
					}
				}
			}

			@Override
			public void activerEcoute() {
				// Only the click listener is registered, which is what routes user clicks to
				// clicSurBoutonGauche.
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_pcde1 mWD_BTN_pcde1 = new GWDBTN_pcde1();

		/**
		 * This edit field is bound to jobs.delivery_name and holds at most 50 characters.
		 */
		class GWDEDT_Delivery_Name extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339165831L);
				super.setChecksum("850965143");
				super.setNom("EDT_Delivery_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 38);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				// The file binding ties the field's value to the named column.
				super.setLiaisonFichier("jobs", "delivery_name");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * The edit fields register no listeners, so they have no event code of their own.
			 */
			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Name mWD_EDT_Delivery_Name = new GWDEDT_Delivery_Name();

		/**
		 * This field is bound to jobs.delivery_address_1, with the same layout and limits as the
		 * delivery name.
		 */
		class GWDEDT_Delivery_Address_1 extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339231367L);
				super.setChecksum("851030679");
				super.setNom("EDT_Delivery_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 69);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				super.setLiaisonFichier("jobs", "delivery_address_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(2);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Address_1 mWD_EDT_Delivery_Address_1 = new GWDEDT_Delivery_Address_1();

		/**
		 * This field is bound to jobs.delivery_address_2. It is placed one row below address 1 and
		 * comes next in tab order.
		 */
		class GWDEDT_Delivery_Address_2 extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339296903L);
				super.setChecksum("851096215");
				super.setNom("EDT_Delivery_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 100);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				super.setLiaisonFichier("jobs", "delivery_address_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(23);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(3);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Address_2 mWD_EDT_Delivery_Address_2 = new GWDEDT_Delivery_Address_2();

		/**
		 * This field is bound to jobs.delivery_address_3. It is the last of the delivery rows in
		 * tab order.
		 */
		class GWDEDT_Delivery_Address_3 extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339362439L);
				super.setChecksum("851161751");
				super.setNom("EDT_Delivery_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 131);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				super.setLiaisonFichier("jobs", "delivery_address_3");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(24);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Address_3 mWD_EDT_Delivery_Address_3 = new GWDEDT_Delivery_Address_3();

	}

}
