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

public class GWDFWIN_Form_Jobs extends WDFenetre
{
	// region Onglet Job
	class GWDTAB_Job extends WDOnglet
	{
		// region Champ Delivery Address_2
		public GWDEDT_Delivery_Address_2  mWD_EDT_Delivery_Address_2 = new GWDEDT_Delivery_Address_2();
		// region Champ Delivery Address_3
		public GWDEDT_Delivery_Address_3  mWD_EDT_Delivery_Address_3 = new GWDEDT_Delivery_Address_3();
		// region Champ Delivery Town
		class GWDEDT_Delivery_Town extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				// The base initialisation comes first, and every setter below configures the
				// object it prepares.
				super.initialiserObjet();
				// This attaches the control to the enclosing window before any other property is
				// set.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339427975L);
				super.setChecksum(String.valueOf(851227287));
				super.setNom("EDT_Delivery_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Town");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 162);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_town column of the jobs file, so any value
				// written by the Check button goes to that column.
				super.setLiaisonFichier("jobs", "delivery_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				// Altitudes 25 to 29 set the stacking order of town, county, postcode, the Check
				// button and country.
				super.setAltitude(25);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab numbers 5 to 8 give town, county, postcode and country their keyboard order.
				// Changing one means renumbering the others.
				super.setNumTab(5);
				super.setModeAscenseur(2, 2);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				// Listeners are attached before terminerInitialisation, following the same order
				// in every control here.
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_Town  mWD_EDT_Delivery_Town = new GWDEDT_Delivery_Town();
		// region Champ Delivery County
		class GWDEDT_Delivery_County extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339493511L);
				super.setChecksum(String.valueOf(851292823));
				super.setNom("EDT_Delivery_County");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery County");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 193);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_county column of the jobs file.
				super.setLiaisonFichier("jobs", "delivery_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(26);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(6);
				super.setModeAscenseur(2, 2);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_County  mWD_EDT_Delivery_County = new GWDEDT_Delivery_County();
		// region Champ Delivery Postcode
		class GWDEDT_Delivery_Postcode extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				// The input area is 119 pixels wide, compared with 245 for the other delivery
				// fields, to leave room for the Check button.
				super.setRectCompPrincipal(118, 2, 119, 21);
				super.setQuid(2544426587339559047L);
				super.setChecksum(String.valueOf(851358359));
				super.setNom("EDT_Delivery_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Postcode");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// The postcode field is limited to 10 characters, while the other delivery fields
				// allow 50.
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 224);
				super.setTailleInitiale(237, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_postcode column of the jobs file.
				super.setLiaisonFichier("jobs", "delivery_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(27);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
				super.setModeAscenseur(2, 2);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_Postcode  mWD_EDT_Delivery_Postcode = new GWDEDT_Delivery_Postcode();
		// region Bouton pcde2
		class GWDBTN_pcde2 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2547081495378489204L);
				super.setChecksum(String.valueOf(626688948));
				super.setNom("BTN_pcde2");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Check");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				// The button is not navigable, and the tab number of -1 below keeps it out of the
				// keyboard tab order between the postcode and country fields.
				super.setNavigable(false);
				super.setEtatInitial(0);
				// The button sits at the same vertical position as the postcode field, just to the
				// right of its narrower 237-pixel box.
				super.setPositionInitiale(621, 224);
				super.setTailleInitiale(80, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(28);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 1);
				super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			// Looks up the postcode's coordinates, then reverse-geocodes them to fill the delivery address fields
			@Override
			public void clicSurBoutonGauche()
			{
				// The inherited click handling runs before the lookup starts.
				super.clicSurBoutonGauche();
				
				WDObjet varWD_url = new WDChaineA();
				WDObjet varWD_postcode = new WDChaineA();
				WDObjet varWD_reponse = new WDChaineA();
				WDObjet varWD_latitude = new WDChaineA();
				WDObjet varWD_longitude = new WDChaineA();
				WDObjet varWD_poslat = new WDEntier();
				WDObjet varWD_posfin = new WDEntier();
				varWD_url.setValeur("");
				// The postcode is read once from the field and inserted into the search URL
				// exactly as it is.
				varWD_postcode.setValeur(WDAPIChaine.sansEspace(GWDTAB_Job.this.mWD_EDT_Delivery_Postcode));
				varWD_reponse.setValeur("");
				varWD_latitude.setValeur("");
				varWD_longitude.setValeur("");
				varWD_poslat.setValeur(0);
				varWD_posfin.setValeur(0);
				// The lookup runs only when the postcode, after sansEspace, still contains a
				// space. A postcode without a space does nothing and shows no message.
				if (WDAPIChaine.position(varWD_postcode, new WDChaineU(" ")).opDiff(0))
				{
					// The first query searches by postcode text and asks for an XML response,
					// which the lat='…' and lon='…' scans below depend on.
					varWD_url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(varWD_postcode).opPlus("&format=xml&polygon=1&addressdetails=1"));
					// If the request fails, nothing below runs and the address fields keep their
					// current values.
					if (WDAPIHttp.HTTPRequete(varWD_url.getString()).getBoolean())
					{
						varWD_reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
						// A response containing only spaces counts as empty and leads to the
						// "Check Postcode" message.
						if (WDAPIChaine.sansEspace(varWD_reponse).opDiff(""))
						{
							// The coordinates are found by plain text search for the first lat='
							// in the response, not by XML parsing. Only the first match is used.
							varWD_poslat.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("lat='")));
							if (varWD_poslat.opSup(0))
							{
								// Skip the five characters of "lat='" so the position lands on the
								// first character of the value. For example, if "lat='" is found
								// at 10, the value starts at 15.
								varWD_poslat.setValeur(varWD_poslat.opPlus(5));
								// Search for the closing quote starting at the first value
								// character, so the quote inside "lat='" itself is never matched.
								varWD_posfin.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("'"), varWD_poslat.getInt()));
								if (varWD_posfin.opSup(0))
								{
									// The length passed is the closing-quote position minus the
									// start. For example, a start of 15 and a closing quote at 22
									// extract the 7 characters in between. If no closing quote is
									// found, the latitude stays empty.
									varWD_latitude.setValeur(WDAPIChaine.milieu(varWD_reponse, varWD_poslat.getInt(), varWD_posfin.opMoins(varWD_poslat).getInt()));
								}
								
							}
							
							// The position variable is reused for the longitude, so the latitude
							// positions are no longer available after this line.
							varWD_poslat.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("lon='")));
							if (varWD_poslat.opSup(0))
							{
								// Skip the five characters of "lon='", the same way as for the
								// latitude.
								varWD_poslat.setValeur(varWD_poslat.opPlus(5));
								varWD_posfin.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("'"), varWD_poslat.getInt()));
								if (varWD_posfin.opSup(0))
								{
									// The reverse lookup below runs only when a longitude was
									// extracted. The latitude is used as it stands, even if it was
									// never found and is still empty.
									varWD_longitude.setValeur(WDAPIChaine.milieu(varWD_reponse, varWD_poslat.getInt(), varWD_posfin.opMoins(varWD_poslat).getInt()));
									// The reverse query sends the extracted latitude and longitude
									// unchanged, with zoom 17 and address details requested.
									varWD_url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(varWD_latitude).opPlus("&lon=").opPlus(varWD_longitude).opPlus("&zoom=17&addressdetails=1"));
									if (WDAPIHttp.HTTPRequete(varWD_url.getString()).getBoolean())
									{
										varWD_reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
										if (WDAPIChaine.sansEspace(varWD_reponse).opDiff(""))
										{
											// Each address field is overwritten with the
											// uppercased text of its XML element. The fields are
											// filled from the second response only, never from the
											// first search result.
											GWDTAB_Job.this.mWD_EDT_Delivery_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "road", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "suburb", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_Town.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "city", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_County.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "county", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_Country.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "country", 1, 16)));
										}
										
									}
									
								}
								
							}
							
						}
						else
						{
							// This message appears only when the first search returns a blank
							// body. A failed request, a missing lat or lon, or an empty reverse
							// response ends the handler without any message.
							WDAPIDialogue.info("Check Postcode");
						}
						
					}
					
				}
				
			}
			
			
			@Override
			public void activerEcoute() {
					// Only this button registers a click listener. The edit fields' activerEcoute
					// bodies are empty, so they react to no events here.
					super.activerEcouteurClic();
				}
		}
		
		public GWDBTN_pcde2  mWD_BTN_pcde2 = new GWDBTN_pcde2();
		// region Champ Delivery Country
		class GWDEDT_Delivery_Country extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339624583L);
				super.setChecksum(String.valueOf(851423895));
				super.setNom("EDT_Delivery_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Country");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 255);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_country column of the jobs file. The Check
				// button overwrites it with the uppercased country text.
				super.setLiaisonFichier("jobs", "delivery_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(29);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
				super.setModeAscenseur(2, 2);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_Country  mWD_EDT_Delivery_Country = new GWDEDT_Delivery_Country();
	}
	
}
