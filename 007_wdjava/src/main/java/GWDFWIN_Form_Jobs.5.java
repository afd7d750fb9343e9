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
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Form_Jobs extends WDFenetre
{
	/**
	 * This is the tab page holding the customer address fields and the job's invoice controls. The
	 * address fields are created here so the postcode button can write into them.
	 */
	class GWDTAB_Job extends WDOnglet
	{
		public	GWDEDT_Cust_Address_2		mWD_EDT_Cust_Address_2 = new GWDEDT_Cust_Address_2();
		public	GWDEDT_Cust_Address_3		mWD_EDT_Cust_Address_3 = new GWDEDT_Cust_Address_3();
		public	GWDEDT_Cust_Town		mWD_EDT_Cust_Town = new GWDEDT_Cust_Town();
		public	GWDEDT_Cust_County		mWD_EDT_Cust_County = new GWDEDT_Cust_County();
		public	GWDEDT_Cust_Postcode		mWD_EDT_Cust_Postcode = new GWDEDT_Cust_Postcode();
		public	GWDEDT_Cust_Country		mWD_EDT_Cust_Country = new GWDEDT_Cust_Country();

		/**
		 * This is the "Check" button that fills the address fields from the postcode through two
		 * web lookups.
		 */
		class GWDBTN_pcde extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2547078793831243214L);
				super.setChecksum("613871513");
				super.setNom("BTN_pcde");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Check");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(246,274);
				super.setTailleInitiale(80,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,1);
				super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
				// This registers the click listener before initialisation is finished. Without it,
				// the click handler below would never run.
				activerEcoute();
				super.terminerInitialisation();
			}
			// Looks up the postcode on Nominatim, then reverse-geocodes its coordinates to fill the address fields
			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs before the lookup starts.
				super.clicSurBoutonGauche();
				WDObjet url = new WDChaineA();
				WDObjet postcode = new WDChaineA();
				WDObjet reponse = new WDChaineA();
				WDObjet latitude = new WDChaineA();
				WDObjet longitude = new WDChaineA();
				WDObjet index = new WDEntier();
				WDObjet fin = new WDEntier();

				url.setValeur("");
				// The trimmed postcode is copied from the field, and every later step uses this
				// copy.
				postcode.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_EDT_Cust_Postcode));
				reponse.setValeur("");
				latitude.setValeur("");
				longitude.setValeur("");
				index.setValeur(0);
				fin.setValeur(0);

				// The postcode is trimmed at both ends first, so this test needs a space inside
				// it, such as between the two halves of "AB1 2CD". A postcode typed with no inner
				// space does nothing and shows no message. The position calls here are treated as
				// returning 0 when the text is not found.
				if (fr.pcsoft.wdjava.api.WDAPIChaine.position(postcode,new WDChaineU(" ")).opDiff(0))
				{
					url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(postcode).opPlus("&format=xml&polygon=1&addressdetails=1"));
					if (fr.pcsoft.wdjava.api.WDAPIHttp.HTTPRequete(url.getString()).getBoolean())
					{
						reponse.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPDonneResultat(2));
						if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(reponse).opDiff(""))
						{
							// Only the first "lat='" in the response is used, so when the search
							// returns several places, the first one wins.
							index.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("lat='")));
							if (index.opSup(0))
							{
								// This skips the five characters of "lat='" so the index points at
								// the first character of the value. For example, a match at 40
								// gives a start of 45; a closing quote at 54 gives a length of 54
								// - 45 = 9.
								index.setValeur(index.opPlus(5));
								// The closing quote is searched from the start of the value, so it
								// cannot match the quote inside "lat='" itself.
								fin.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("'"),index.getInt()));
								if (fin.opSup(0))
								{
									latitude.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(reponse,index.getInt(),fin.opMoins(index).getInt()));
								}
							}
							// The same index and fin variables are reused for the longitude, so
							// the latitude's positions are overwritten here.
							index.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("lon='")));
							if (index.opSup(0))
							{
								// This skips the five characters of "lon='", as for the latitude.
								index.setValeur(index.opPlus(5));
								fin.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("'"),index.getInt()));
								if (fin.opSup(0))
								{
									longitude.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(reponse,index.getInt(),fin.opMoins(index).getInt()));
									// The reverse lookup is built and sent only inside the branch
									// where a longitude was extracted. The latitude is inserted as
									// it stands at this point.
									url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(latitude).opPlus("&lon=").opPlus(longitude).opPlus("&zoom=17&addressdetails=1"));
									if (fr.pcsoft.wdjava.api.WDAPIHttp.HTTPRequete(url.getString()).getBoolean())
									{
										// The second response replaces the first one in the same
										// variable, so the search result is no longer available
										// after this.
										reponse.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPDonneResultat(2));
										if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(reponse).opDiff(""))
										{
											// Each address part is upper-cased before it is
											// stored. Only these five fields are written; the
											// postcode field keeps what the user typed.
											mWD_EDT_Cust_Address_2.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"road",1,16)));
											mWD_EDT_Cust_Address_3.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"suburb",1,16)));
											mWD_EDT_Cust_Town.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"city",1,16)));
											mWD_EDT_Cust_County.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"county",1,16)));
											mWD_EDT_Cust_Country.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"country",1,16)));
										}
									}
								}
							}
						}
						else
						{
							// This message appears only when the first lookup returns blank text.
							// A failed request, a missing coordinate or an empty reverse response
							// leaves the fields unchanged without any message.
							fr.pcsoft.wdjava.api.WDAPIDialogue.info("Check Postcode");
						}
					}
				}
			}
			@Override
			public void activerEcoute()
			{
				// Only clicks are listened for, so the lookup starts from clicSurBoutonGauche and
				// from nothing else.
				super.activerEcouteurClic();
			}
		}
		/**
		 * A single instance is created with the tab page, and the button refers to the address
		 * fields of that same page.
		 */
		public	GWDBTN_pcde		mWD_BTN_pcde = new GWDBTN_pcde();

		/**
		 * This is the invoice number entry. It is bound to the invoice_number column of jobs.
		 */
		class GWDEDT_Invoice_Number extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,84,21);
				super.setQuid(2544426587340542087L);
				super.setChecksum("852387860");
				super.setNom("EDT_Invoice_Number");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Invoice Number");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(464,59);
				super.setTailleInitiale(202,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","invoice_number");
				super.setTypeSaisie(1);
				// The mask allows at most ten digits.
				super.setMasqueSaisie(new WDChaineU("9999999999"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// An empty entry is kept as a value, not turned into null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				// A zero value is shown as blank instead of "0".
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public	GWDEDT_Invoice_Number		mWD_EDT_Invoice_Number = new GWDEDT_Invoice_Number();

		/**
		 * This is the "Invoice paid" switch, bound to the invoiced column of jobs. It has a single
		 * checkbox option.
		 */
		class GWDCBOX_Invoiced extends WDInterrupteur
		{
			class GWDCBOX_Invoiced_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Invoice Paid");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.terminerInitialisation();
				}
			}
			/**
			 * The option must exist before initialiserSousObjets adds it to the switch.
			 */
			public	GWDCBOX_Invoiced_Option_0		mWD_CBOX_Invoiced_Option_0 = new GWDCBOX_Invoiced_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The option is added before positionnerOptions so that it is included when the
				// options are laid out.
				super.ajouterOption(mWD_CBOX_Invoiced_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,0,104,1);
				super.setRectCompPrincipal(1,1,102,26);
				super.setQuid(2544426587340411015L);
				super.setChecksum("852211695");
				super.setNom("CBOX_Invoiced");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Invoice paid");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(582,90);
				super.setTailleInitiale(104,28);
				// It starts unchecked until a record is loaded into it.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs","invoiced");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				// A tab number of -1, together with navigation turned off, keeps this switch out
				// of the tab order.
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,1,true,true,false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// The sub-options are set up after the switch's own properties and before
				// terminerInitialisation, so the option is in place when initialisation finishes.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public	GWDCBOX_Invoiced		mWD_CBOX_Invoiced = new GWDCBOX_Invoiced();

		/**
		 * This is the "Ok to delete" switch, bound to the ok_to_delete column of jobs. It is built
		 * the same way as the invoiced switch.
		 */
		class GWDCBOX_OK_to_delete extends WDInterrupteur
		{
			class GWDCBOX_OK_to_delete_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Ok to delete");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.terminerInitialisation();
				}
			}
			public	GWDCBOX_OK_to_delete_Option_0		mWD_CBOX_OK_to_delete_Option_0 = new GWDCBOX_OK_to_delete_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The option is added before positionnerOptions so that it is included when the
				// options are laid out.
				super.ajouterOption(mWD_CBOX_OK_to_delete_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,0,95,1);
				super.setRectCompPrincipal(1,1,93,26);
				super.setQuid(2544426587340607623L);
				super.setChecksum("852408303");
				super.setNom("CBOX_OK_to_delete");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Ok to delete");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(582,124);
				super.setTailleInitiale(95,28);
				// It starts unchecked until a record is loaded into it.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs","ok_to_delete");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,1,true,true,false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// As with the invoiced switch, the option is attached before initialisation
				// finishes.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public	GWDCBOX_OK_to_delete		mWD_CBOX_OK_to_delete = new GWDCBOX_OK_to_delete();

	}
}
