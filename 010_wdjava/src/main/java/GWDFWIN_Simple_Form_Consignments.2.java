import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Consignment entry form. The account reference field fills the addressee details from the
 * accounts file when the user leaves it.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	public WDGroupe mWD_GP_CONTROL;

	/**
	 * Both variables start unallocated. sortieChamp compares them to "Creation" and to 0.
	 */
	public WDObjet vWD_OpeningMode=WDVarNonAllouee.ref;
	public WDObjet vWD_gnCurrentbutton=WDVarNonAllouee.ref;

	/**
	 * Tab control that holds the consignment fields which the account lookup writes into.
	 */
	class GWD_Form_ extends WDOnglet
	{
		public GWDCollection_instructions_1 mWD_Collection_instructions_1=new GWDCollection_instructions_1();
		public GWDCollection_instructions_2 mWD_Collection_instructions_2=new GWDCollection_instructions_2();
		public GWDTo_Name mWD_To_Name=new GWDTo_Name();
		public GWDTo_Address_1 mWD_To_Address_1=new GWDTo_Address_1();
		public GWDTo_Address_2 mWD_To_Address_2=new GWDTo_Address_2();
		public GWDTo_Address_3 mWD_To_Address_3=new GWDTo_Address_3();
		public GWDTo_Address_4 mWD_To_Address_4=new GWDTo_Address_4();
		public GWDT2o_Cnty mWD_T2o_Cnty=new GWDT2o_Cnty();
		public GWDTo_Postcode mWD_To_Postcode=new GWDTo_Postcode();
		public GWDTo_Telephone mWD_To_Telephone=new GWDTo_Telephone();
		public GWDTo_Email mWD_To_Email=new GWDTo_Email();
		public GWDTo_Contact mWD_To_Contact=new GWDTo_Contact();
		public GWDDelivery_instructions_1 mWD_Delivery_instructions_1=new GWDDelivery_instructions_1();
		public GWDDelivery_instructions_2 mWD_Delivery_instructions_2=new GWDDelivery_instructions_2();
		public GWDOn_Service mWD_On_Service=new GWDOn_Service();
		public GWDservicetext mWD_servicetext=new GWDservicetext();

		/**
		 * Account reference entry field, bound to consignments.account_ref.
		 */
		class GWDAccount_Ref extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				// Attached to the GP_CONTROL group of the window.
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0,2,128,20);
				setRectCompPrincipal(128,2,94,20);
				setQuid(3027596892349615746L);
				setChecksum("1435992423");
				setNom("Account_Ref");
				setType(20001);
				setBulle("");
				setLibelle("Accref");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				// Entry is limited to 15 characters.
				setTaille(15);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(38,177);
				setTailleInitiale(222,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","account_ref");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("8"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// First stop in the tab order.
				setNumTab(1);
				setModeAscenseur(2,2);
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
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",(double)-11,0),4);
				setCadreExterieur(1,-1,14737632,8421504,4,4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",(double)-11,0));
				// Listening is enabled before terminerInitialisation. The override below turns on
				// focus listening only.
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Runs only when vWD_gnCurrentbutton equals 0; any other value skips the lookup,
				// and the typed text stays as entered.
				if (vWD_gnCurrentbutton.opEgal(0))
				{
					// The shared account value is the trimmed field text, so leading or trailing
					// spaces never take part in the search.
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(this));
					// Blank input does nothing: no file is opened and no field is changed.
					if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
					{
						
						// Account Number Search
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
						// An exact match fills the form directly. Only a failed search falls
						// through to the prefix filter and picker below.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean())
						{
							// Address, contact, phone and email are always overwritten from the
							// account, even when the account value is blank.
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
							// Instruction fields are overwritten only when the account value is
							// not blank after trimming. Otherwise any instructions already on the
							// form are kept.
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
							// The service is only defaulted when the form is opened in "Creation"
							// mode. In any other mode the service already on the consignment is
							// left alone.
							if (vWD_OpeningMode.opEgal("Creation"))
							{
								// A preferred_service of 0 means the account has no preferred
								// service, so the default from parameters is used instead.
								if (WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service").opDiff(0))
								{
									mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service"));
									WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
									// The lookup uses the service value just written into
									// mWD_On_Service. The description is filled only if a
									// bp_service record is read. Otherwise servicetext keeps its
									// previous text.
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
									if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
									{
										mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
									}
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
								}
								else
								{
									WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
									// The default service comes from record 1 of parameters. If
									// that record cannot be read, or default_service is 0, the
									// service is left unset.
									WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
									if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
										{
											mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
											WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
											WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
											if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
											{
												mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
											}
											WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
										}
									}
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
								}
							}
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
						}
						else
						{
							
							// No exact match: list the accounts starting with the typed text and let the user pick one
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount.opPlus(IWDConstanteGen.WL_CARACT_MIN), GWDPBP4JAVA.vWD_useaccount.opPlus(IWDConstanteGen.WL_CARACT_MAX));
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
							// Cleared before the picker opens, so a non-blank value afterwards is
							// taken as the chosen account number. If it stays blank, the form is
							// left unchanged.
							GWDPBP4JAVA.vWD_useaccount.setValeur("");
							WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
							if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
							{
								WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
								if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean())
								{
									// Replaces the typed prefix in this field with the full chosen
									// account number.
									setValeur(GWDPBP4JAVA.vWD_useaccount);
									// This block repeats the exact-match fill-in above, so any
									// change to one must also be made to the other.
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
									if (vWD_OpeningMode.opEgal("Creation"))
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service").opDiff(0))
										{
											mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("preferred_service"));
											WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
											WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
											if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
											{
												mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
											}
											WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
										}
										else
										{
											WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
											WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
											if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
											{
												if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
												{
													mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
													WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
													WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), mWD_On_Service);
													if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
													{
														mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
													}
													WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
												}
											}
											WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
										}
									}
								}
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
							}
							// The filter is removed only on the picker path, which is the only
							// path that sets it.
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
						}
					}
				}
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurFocus();
			}
		}

		public GWDAccount_Ref mWD_Account_Ref=new GWDAccount_Ref();
	}
}
