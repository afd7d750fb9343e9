import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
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
	//Déclaration des variables Globales champs
	public GWDEDT_Edit1 mWD_EDT_Edit1;

	/**
	 * Classe champ graphique BTN_Button9
	*/
	class GWDBTN_Button9 extends WDBouton
	{		
		/**
		 * Clic sur bouton gauche
		*/
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_useexport = new WDEntier();
			WDObjet vWD_export = new WDChaineU();
			WDObjet vWD_exportfile = new WDChaineU();
			WDObjet vWD_exportdata = new WDEntier();
			WDObjet vWD_data = new WDChaineU();
			WDObjet vWD_date = new WDChaineU();
			WDObjet vWD_quote = new WDChaineU();
			WDObjet vWD_commadelim = new WDChaineU();
			WDObjet vWD_dateformat = new WDChaineU();
			WDObjet vWD_custsref = new WDChaineU();
			WDObjet vWD_demail1 = new WDChaineU();
			WDObjet vWD_demail2 = new WDChaineU();
			WDObjet vWD_demail3 = new WDChaineU();
			WDObjet vWD_demail4 = new WDChaineU();
			WDObjet vWD_demail5 = new WDChaineU();
			WDObjet vWD_demail6 = new WDChaineU();
			WDObjet vWD_sfre = new WDChaineU();
			WDObjet vWD_sfri = new WDChaineU();
			WDObjet vWD_sfrc = new WDChaineU();
			WDObjet vWD_rphone = new WDChaineU();
			WDObjet vWD_remail = new WDChaineU();
			WDObjet vWD_rfre = new WDChaineU();
			WDObjet vWD_collinstr1 = new WDChaineU();
			WDObjet vWD_collinstr2 = new WDChaineU();
			WDObjet vWD_delinstr1 = new WDChaineU();
			WDObjet vWD_delinstr2 = new WDChaineU();
			WDObjet vWD_service = new WDChaineU();
			WDObjet vWD_bptmpevp = new WDChaineU();
			WDObjet vWD_bpctmpevp = new WDChaineU();
			WDObjet vWD_defbptmpevp = new WDChaineU();
			WDObjet vWD_defbpctmpevp = new WDChaineU();
			WDObjet vWD_defbpd = new WDChaineU();
			WDObjet vWD_count = new WDEntier();
			WDObjet vWD_plc = new WDChaineU();
			WDObjet vWD_cnote = new WDChaineU();
			WDObjet vWD_exporterror = new WDEntier();
			WDObjet vWD_email = new WDChaineU();
			WDObjet vWD_emailsession = new WDEntier();
			WDObjet vWD_weight = new WDChaineU();
			WDObjet vWD_items = new WDChaineU();
			WDObjet vWD_ousen = new WDChaineU();
			WDObjet vWD_ouradr = new WDChaineU();
			WDObjet vWD_ousvr = new WDChaineU();
			WDObjet vWD_ouruna = new WDChaineU();
			WDObjet vWD_remailsecs = new WDEntier();
			vWD_useexport.setValeur(0);
			vWD_export.setValeur("");
			vWD_exportfile.setValeur("");
			//============= LOAD DATA FOR export
			vWD_date.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1, 2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1, 4)));
			vWD_quote.setValeur(WDAPIChaine.caract(34));
			vWD_commadelim.setValeur(vWD_quote.opPlus(",").opPlus(vWD_quote));
			vWD_dateformat.setValeur("");
			vWD_defbptmpevp.setValeur("A");
			vWD_defbpctmpevp.setValeur("");
			vWD_defbpd.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			vWD_count.setValeur(0);
			vWD_plc.setValeur("");
			vWD_cnote.setValeur("");
			vWD_exporterror.setValeur(0);
			vWD_email.setValeur("");
			vWD_emailsession.setValeur(0);
			vWD_weight.setValeur("");
			vWD_items.setValeur("");
			vWD_ousen.setValeur("");
			vWD_ouradr.setValeur("");
			vWD_ousvr.setValeur("");
			vWD_remailsecs.setValeur(30);
			vWD_ouruna.setValeur("");
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff(""))
				{
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff(""))
				{
					vWD_defbptmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff(""))
				{
					vWD_defbpctmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff(""))
				{
					vWD_defbpd.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
				}
				vWD_plc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix"));
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff(""))
				{
					vWD_export.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
					vWD_exportfile.setValeur(vWD_export.opPlus(GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"));
					vWD_useexport.setValeur(1);
				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIDivers.message("");
			//============= EXPORT CONS DATA
			if (vWD_useexport.opEgal(1))
			{
				vWD_exportdata.setValeur(WDAPIFichier.fOuvre(vWD_exportfile.getString(), 2563));
				if (vWD_exportdata.opEgal(-1))
				{
					WDAPIDialogue.erreur("Unable to create the file", new String[]{WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), mWD_EDT_Edit1, 0x00080000L);
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
					{
						vWD_data.setValeur("");
						vWD_custsref.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						vWD_demail1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						vWD_demail2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						vWD_demail3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						vWD_demail4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						vWD_demail5.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						vWD_demail6.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						vWD_rphone.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_telephone")));
						vWD_remail.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email")));
						vWD_rfre.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_contact")));
						vWD_sfrc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone")));
						vWD_sfre.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_email")));
						vWD_sfri.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact")));
						vWD_collinstr1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("collection_instructions_1")));
						vWD_collinstr2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("collection_instructions_2")));
						vWD_delinstr1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1")));
						vWD_delinstr2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2")));
						vWD_service.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service")));
						vWD_bptmpevp.setValeur(vWD_defbptmpevp);
						vWD_bpctmpevp.setValeur(vWD_defbpctmpevp);
						GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"), WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"), GWDPBP4JAVA.vWD_useservice);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean())
						{
							vWD_bptmpevp.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							vWD_bpctmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						}
						else
						{
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), GWDPBP4JAVA.vWD_useservice);
							if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
							{
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")).opDiff(""))
								{
									vWD_bptmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								}
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")).opDiff(""))
								{
									vWD_bpctmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
								}
							}
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
						{
							vWD_cnote.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_plc).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
						}
						else
						{
							vWD_cnote.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
						}
						vWD_weight.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")));
						vWD_items.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")));
						vWD_data.setValeur(vWD_quote.opPlus(vWD_cnote).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_custsref).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail1).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail2).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail3).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail4).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail5).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail6).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_items).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_weight).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_bptmpevp).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_bpctmpevp).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_defbpd).opPlus(vWD_commadelim));
						vWD_data.setValeur(vWD_data.opPlus(vWD_rphone).opPlus(vWD_commadelim).opPlus(vWD_remail).opPlus(vWD_commadelim).opPlus(vWD_rfre).opPlus(vWD_commadelim).opPlus(vWD_sfrc).opPlus(vWD_commadelim).opPlus(vWD_sfre).opPlus(vWD_commadelim).opPlus(vWD_sfri).opPlus(vWD_commadelim).opPlus(vWD_collinstr1).opPlus(vWD_commadelim).opPlus(vWD_collinstr2).opPlus(vWD_commadelim).opPlus(vWD_delinstr1).opPlus(vWD_commadelim).opPlus(vWD_delinstr2).opPlus(vWD_commadelim).opPlus(vWD_service).opPlus(vWD_quote));
						//======WRITING TO FILE
						WDAPIFichier.fEcritLigne(vWD_exportdata.getInt(), vWD_data.getString());
						vWD_count.setValeur(vWD_count.opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					WDAPIFichier.fFerme(vWD_exportdata.getInt());
				}
				//============ EMAIL EXPORT FILE
				if (vWD_count.opSup(0))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
					{
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
						vWD_email.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
					}
					else
					{
						vWD_exporterror.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
					{
						vWD_ouruna.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
						vWD_ouradr.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
						vWD_ousvr.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
						vWD_ousen.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_password")));
						vWD_emailsession.setValeur(WDAPIEmail.emailOuvreSessionSMTP(vWD_ouruna.getString(), vWD_ousen.getString(), vWD_ousvr));
						vWD_remailsecs.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("email_to")).opDiff(""))
						{
							vWD_email.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("email_to")));
						}
						if (vWD_remailsecs.opEgal(0))
						{
							vWD_remailsecs.setValeur(30);
						}
						WDAPIEmail.emailChangeTimeOut(vWD_remailsecs.getInt());
					}
					else
					{
						vWD_exporterror.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					if (vWD_emailsession.opDiff(0))
					{
						WDAPIDivers.message("Attempting to send...please wait");
						WDAPIEmail.NbDestinataire.setValeur(1);
						WDAPIEmail.Destinataire.get(1).setValeur(vWD_email);
						WDAPIEmail.NbAttache.setValeur(1);
						WDAPIEmail.Attache.setValeur(vWD_exportfile);
						WDAPIEmail.NbCci.setValeur(0);
						WDAPIEmail.Sujet.setValeur(new WDChaineU("BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
						WDAPIEmail.Message_2.setValeur(new WDChaineU("BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1, 2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1, 4)).opPlus("\r\n").opPlus("\r\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(vWD_count)).opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"))).opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"))).opPlus("\r\n"));
						WDAPIEmail.AdresseExpediteur.setValeur(vWD_ouradr);
						WDAPIEmail.Expediteur.setValeur(vWD_ouradr);
						if (!WDAPIEmail.emailEnvoieMessage(vWD_ouruna.getString()).getBoolean())
						{
							WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
						}
					}
					else
					{
						WDAPIDivers.message("Cannot Email");
					}
				}
				WDAPIDialogue.info(new WDChaineU("Exported ").opPlus(vWD_count).opPlus(" consignments.").getString());
			}
			else
			{
				WDAPIDialogue.info("Set the export directory in Local Parameters");
			}
		}
	}


}
