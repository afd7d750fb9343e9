import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFdayend extends WDFenetre
{
	public GWDEDT_Edit1 mWD_EDT_Edit1;

	class GWDBTN_Button10 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335615814546407123L);
			super.setChecksum("1132544732");
			super.setNom("BTN_Button10");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("SAVE\r\nDATA");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(527, 145);
			super.setTailleInitiale(80, 54);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST13215.png", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();

		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDObjet vWD_createok = new WDEntier();
			WDObjet vWD_csvdir = new WDChaineU();
			WDObjet vWD_executable_dr = new WDChaineU();
			WDObjet vWD_csv_handle = new WDEntier();
			WDObjet vWD_line = new WDChaineU();
			WDObjet vWD_date_string = new WDChaineU();
			WDObjet vWD_quote = new WDChaineU();
			WDObjet vWD_sep = new WDChaineU();
			WDObjet vWD_notused = new WDChaineU();
			WDObjet vWD_customersref = new WDChaineU();
			WDObjet vWD_to_name = new WDChaineU();
			WDObjet vWD_to_address_1 = new WDChaineU();
			WDObjet vWD_to_address_2 = new WDChaineU();
			WDObjet vWD_to_address_3 = new WDChaineU();
			WDObjet vWD_to_address_4 = new WDChaineU();
			WDObjet vWD_to_postcode = new WDChaineU();
			WDObjet vWD_from_telephone = new WDChaineU();
			WDObjet vWD_from_email = new WDChaineU();
			WDObjet vWD_from_contact = new WDChaineU();
			WDObjet vWD_to_telephone = new WDChaineU();
			WDObjet vWD_to_email = new WDChaineU();
			WDObjet vWD_to_contact = new WDChaineU();
			WDObjet vWD_colinst_1 = new WDChaineU();
			WDObjet vWD_colinst_2 = new WDChaineU();
			WDObjet vWD_delinst_1 = new WDChaineU();
			WDObjet vWD_delinst_2 = new WDChaineU();
			WDObjet vWD_onservice = new WDChaineU();
			WDObjet vWD_ptservice = new WDChaineU();
			WDObjet vWD_ptsurchage = new WDChaineU();
			WDObjet vWD_ptservice_default = new WDChaineU();
			WDObjet vWD_ptsurchage_default = new WDChaineU();
			WDObjet vWD_depot_default = new WDChaineU();
			WDObjet vWD_creatcount = new WDEntier();
			WDObjet vWD_labprefix = new WDChaineU();
			WDObjet vWD_docket = new WDChaineU();
			WDObjet vWD_vad = new WDEntier();
			WDObjet vWD_vcc = new WDChaineU();
			WDObjet vWD_wgt = new WDChaineU();
			WDObjet vWD_its = new WDChaineU();
			vWD_createok.setValeur(0);
			vWD_csvdir.setValeur((""));
			vWD_executable_dr.setValeur((""));
			vWD_date_string.setValeur(
					(WDAPIChaine.droite(mWD_EDT_Edit1, 2)).opPlus("/").opPlus(
							(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2))).opPlus("/").opPlus(
									(WDAPIChaine.gauche(mWD_EDT_Edit1, 4))));
			vWD_quote.setValeur((WDAPIChaine.caract(34)));
			vWD_sep.setValeur((vWD_quote.opPlus(",").opPlus(vWD_quote)));
			vWD_notused.setValeur((""));
			vWD_ptservice_default.setValeur(("A"));
			vWD_ptsurchage_default.setValeur((""));
			vWD_depot_default.setValeur(("BP"));
			GWDPBP4JAVA.vWD_useaccount.setValeur(("XXX"));
			vWD_creatcount.setValeur(0);
			vWD_labprefix.setValeur("");
			vWD_docket.setValeur("");
			vWD_vad.setValeur(0);
			vWD_vcc.setValeur("");
			vWD_wgt.setValeur("");
			vWD_its.setValeur("");

			WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("parameters")));
			WDAPIHF.hLit((WDAPIHF.getFichierSansCasseNiAccent("parameters")), 1L);
			if (!WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("parameters"))).getBoolean())
			{
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("our_account"))).opDiff((("")))) 
				{
					GWDPBP4JAVA.vWD_useaccount.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("our_account"))));
				}
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_service"))).opDiff((("")))) 
				{
					vWD_ptservice_default.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_service"))));
				}
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_surcharge"))).opDiff((("")))) 
				{
					vWD_ptsurchage_default.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_surcharge"))));
				}
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_depot"))).opDiff((("")))) 
				{
					vWD_depot_default.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_depot"))));
				}
				vWD_labprefix.setValeur(((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("label_prefix")));
			}
			WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("parameters")));
			WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")));
			WDAPIHF.hLit((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")), 1L);
			if (!WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("local_parameters"))).getBoolean())
			{
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getRubriqueSansCasseNiAccent("export_directory"))).opDiff((("")))) 
				{
					vWD_csvdir.setValeur((WDAPIChaine.completeRep((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getRubriqueSansCasseNiAccent("export_directory"))).getString())));
					vWD_executable_dr.setValeur((vWD_csvdir.opPlus((GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"))));
					vWD_createok.setValeur(1);
				}
			}
			WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")));
			WDAPIDivers.message("");
			if ((vWD_createok.opEgal(1))) 
			{			
				vWD_csv_handle.setValeur((WDAPIFichier.fOuvre(vWD_executable_dr.getString(), 2563)));
				if ((vWD_csv_handle.opEgal(- 1))) 
				{

					WDAPIDialogue.erreur("Unable to create the file", (new String[]{(WDAPIVM.erreurInfo()).getString()}));
				}
				else 
				{
					WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("consignments")));
					WDAPIHF.hLitRecherche((WDAPIHF.getFichierSansCasseNiAccent("consignments")), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), GWDFdayend.this.mWD_EDT_Edit1, 524288L);
					while (((WDAPIHF.hTrouve((WDAPIHF.getFichierSansCasseNiAccent("consignments")))).getBoolean()))
					{
						vWD_line.setValeur("");
						vWD_customersref.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("customers_ref")))));
						vWD_to_name.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_name")))));
						vWD_to_address_1.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_1")))));
						vWD_to_address_2.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_2")))));
						vWD_to_address_3.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_3")))));
						vWD_to_address_4.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_4")))));
						vWD_to_postcode.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_postcode")))));
						vWD_from_telephone.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("from_telephone")))));
						vWD_from_email.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("from_email")))));
						vWD_from_contact.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("from_contact")))));
						vWD_to_telephone.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_telephone")))));
						vWD_to_email.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_email")))));
						vWD_to_contact.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_contact")))));
						vWD_colinst_1.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("collection_instructions_1")))));
						vWD_colinst_2.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("collection_instructions_2")))));
						vWD_delinst_1.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("delivery_instructions_1")))));
						vWD_delinst_2.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("delivery_instructions_2")))));

						vWD_onservice.setValeur((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("on_service")))));
						vWD_ptservice.setValeur(vWD_ptservice_default);
						vWD_ptsurchage.setValeur(vWD_ptsurchage_default);

						GWDPBP4JAVA.vWD_useservice.setValeur(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("on_service")));
						WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));
						WDAPIHF.hLitRecherchePremier((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")), WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"), GWDPBP4JAVA.vWD_useservice);
						if (!(((WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")))).getBoolean())))
						{
							vWD_ptservice.setValeur(((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getRubriqueSansCasseNiAccent("ptabc")));
							vWD_ptsurchage.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getRubriqueSansCasseNiAccent("ptcode")))));
						}
						else 
						{
							WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
							WDAPIHF.hLitRecherchePremier((WDAPIHF.getFichierSansCasseNiAccent("bp_service")), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), GWDPBP4JAVA.vWD_useservice);
							if (!((WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("bp_service")))).getBoolean())) 
							{
								if ((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_service")))).opDiff((("")))) 
								{
									vWD_ptservice.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_service")))));

								}
								if ((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_surcharge")))).opDiff((("")))) 
								{
									vWD_ptsurchage.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_surcharge")))));
								}
							}						
							WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("bp_service")));	
						}
						WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));

						if (((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("docket")).opInfEgal(999999)) 
						{
							vWD_docket.setValeur((WDAPIChaine.droite(((new WDChaineU((("00000000000000")))).opPlus(vWD_labprefix)).opPlus((WDAPIChaine.droite(((new WDChaineU(("000000"))).opPlus((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("docket")))))),6))),14)));
						}
						else 
						{
							vWD_docket.setValeur((WDAPIChaine.droite(((new WDChaineU((("00000000000000")))).opPlus((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("docket")))))),14)));
						}

						vWD_wgt.setValeur((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("weight")))));
						
						vWD_its.setValeur((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("items")))));

						vWD_line.setValeur(vWD_quote.opPlus(vWD_docket).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_customersref).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_name).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_1).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_2).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_3).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_4).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_postcode).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_its).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_wgt).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_ptservice).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_ptsurchage).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("delivery_instructions_1"))))).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_depot_default).opPlus(vWD_sep));
						
						// Additional fields
						vWD_line.setValeur((vWD_line.opPlus(vWD_from_telephone).opPlus(vWD_sep).opPlus(vWD_from_email).opPlus(vWD_sep).opPlus(vWD_from_contact).opPlus(vWD_sep).opPlus(vWD_to_telephone).opPlus(vWD_sep).opPlus(vWD_to_email).opPlus(vWD_sep).opPlus(vWD_to_contact).opPlus(vWD_sep).opPlus(vWD_colinst_1).opPlus(vWD_sep).opPlus(vWD_colinst_2).opPlus(vWD_sep).opPlus(vWD_delinst_1).opPlus(vWD_sep).opPlus(vWD_delinst_2).opPlus(vWD_sep).opPlus(vWD_onservice).opPlus(vWD_quote)));
						
						WDAPIFichier.fEcritLigne((vWD_csv_handle.getInt()), (vWD_line.getString()));
						vWD_creatcount.setValeur((vWD_creatcount.opPlus(1)));																					
						
						WDAPIHF.hLitSuivant((WDAPIHF.getFichierSansCasseNiAccent("consignments")), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}										
					
					WDAPIFichier.fFerme((vWD_csv_handle.getInt()));
					
				}
				if ((vWD_creatcount.opSup(0))) 
				{
					WDAPIDialogue.info(((new WDChaineU((("Exported ")))).opPlus(vWD_creatcount).opPlus((" consignments."))).getString());
				}
				else 
				{
					WDAPIDialogue.info("No data to export");
				}
			}
			else 
			{
				WDAPIDialogue.info("Set the export directory in Local Parameters");
			}
		}
	}
}
