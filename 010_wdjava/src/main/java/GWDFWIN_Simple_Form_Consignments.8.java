import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;

	public WDObjet vWD_gnCurrentbutton = WDVarNonAllouee.ref;

	class GWD_Form_ extends WDOnglet
	{

		public GWDAccount_Ref mWD_Account_Ref = new GWDAccount_Ref();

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

		public GWDDelivery_instructions_1 mWD_Delivery_instructions_1 = new GWDDelivery_instructions_1();

		public GWDDelivery_instructions_2 mWD_Delivery_instructions_2 = new GWDDelivery_instructions_2();

		public GWDOn_Service mWD_On_Service = new GWDOn_Service();

		public GWDservicetext mWD_servicetext = new GWDservicetext();

		class GWDBTN_Button1 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3027598967700106627l);
				setChecksum("-1977686565");
				setNom("BTN_Button1");
				setType(4);
				setBulle("Look up account");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(264, 177);
				setTailleInitiale(24, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(34);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Stays 1 while the account lookup runs and is reset to 0 at the end of this
				// handler, so other code can tell which lookup is in progress.
				vWD_gnCurrentbutton.setValeur(1);
				// Cleared before the lookup window opens, so an account left over from an earlier
				// lookup is never applied when this lookup is closed without a choice.
				GWDPBP4JAVA.vWD_useaccount.setValeur("");
				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
				// Only a non-blank account reference loads data. A cancelled or all-space result
				// leaves every field on the form as it was.
				if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"),
							WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
					// If no account matches, nothing is copied, but the file is still closed
					// below.
					if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean() == false)
					{
						// Name, address, contact, phone and email are always overwritten from the
						// account, even with empty values.
						mWD_Account_Ref.setValeur(GWDPBP4JAVA.vWD_useaccount);
						mWD_To_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_name"));
						mWD_To_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_1"));
						mWD_To_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_2"));
						mWD_To_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_3"));
						mWD_To_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_address_4"));
						mWD_T2o_Cnty.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_county"));
						mWD_To_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_postcode"));
						mWD_To_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_contact"));
						mWD_To_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_phone"));
						mWD_To_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_email"));
						// Instruction fields are replaced only when the account holds a non-blank
						// value, so instructions already typed on the form survive an account with
						// none.
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1")).opDiff(""))
						{
							mWD_Collection_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr1"));
						}
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2")).opDiff(""))
						{
							mWD_Collection_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_coll_instr2"));
						}
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1")).opDiff(""))
						{
							mWD_Delivery_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr1"));
						}
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2")).opDiff(""))
						{
							mWD_Delivery_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_del_instr2"));
						}
						// The service is defaulted only when the form was opened in "Creation"
						// mode. In any other mode the consignment keeps the service it already
						// has.
						if (vWD_OpeningMode.opEgal("Creation"))
						{
							// A preferred_service of 0 means the account has no preferred service.
							if (WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service").opDiff(0))
							{
								mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service"));
								WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),
										WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
								// The description is set only when the service key exists in
								// bp_service. Otherwise mWD_servicetext keeps its previous text,
								// while mWD_On_Service already holds the new key.
								if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean() == false)
								{
									mWD_servicetext
											.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
								}
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							}
							else
							{
								// no preferred service on the account: use the default service from the parameters record
								WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
								// The default service is read from record number 1 of parameters.
								WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1l);
								// If record 1 is missing or its default_service is 0, both service
								// fields are left untouched.
								if ((WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean() == false) &&
									WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
								{
									mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
									WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),
											WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
									if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean() == false)
									{
										mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
									}
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
								}
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
							}
						}
					}
					// Closes accounts only in this branch, which is the only path that opened it.
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				}
				vWD_gnCurrentbutton.setValeur(0);
			}

			/**
			 * Registers only the click listener, which is all that clicSurBoutonGauche needs.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		public GWDBTN_Button1 mWD_BTN_Button1 = new GWDBTN_Button1();

		class GWDBTN_Button3 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3028634332452602453l);
				setChecksum("778807382");
				setNom("BTN_Button3");
				setType(4);
				setBulle("Look up Alternative Address");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(700, 236);
				setTailleInitiale(24, 24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(35);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
				setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
				setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet vWD_look = new WDChaineU();
				// Reset to 0 before the window opens, so a value still 0 afterwards means no
				// address was chosen.
				GWDPBP4JAVA.vWD_gnRelatedrecord.setValeur(0);
				vWD_look.setValeur(WDAPIChaine.sansEspace(mWD_Account_Ref));
				// Without an account reference the lookup window is never opened, so alternative
				// addresses cannot be picked before an account is set.
				if (WDAPIChaine.sansEspace(vWD_look).opDiff(""))
				{
					// show only the alternative addresses of this account in the lookup window
					WDAPIHF.hFiltreIdentique(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
							WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), vWD_look);
					WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Alternativedeliveryaddresses);
					// The filter is turned off and the file closed before the record is read by
					// id, so the read below is not limited by the account filter.
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					// The id set by the lookup window selects the row. 0 means nothing was
					// selected.
					if (GWDPBP4JAVA.vWD_gnRelatedrecord.opDiff(0))
					{
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
								WDAPIHF.getRubriqueSansCasseNiAccent("alternativedeliveryaddressesid"), GWDPBP4JAVA.vWD_gnRelatedrecord);
						if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")).getBoolean() == false)
						{
							// Only name, address, county, postcode, contact and phone are
							// replaced. Email, instructions, account reference and service keep
							// their current values.
							mWD_To_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_name"));
							mWD_To_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_1"));
							mWD_To_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_2"));
							mWD_To_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_3"));
							mWD_To_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_address_4"));
							mWD_T2o_Cnty.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_county"));
							mWD_To_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_postcode"));
							mWD_To_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_contact"));
							mWD_To_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses").getRubriqueSansCasseNiAccent("alt_phone"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
					}
				}
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		public GWDBTN_Button3 mWD_BTN_Button3 = new GWDBTN_Button3();

	}
}
