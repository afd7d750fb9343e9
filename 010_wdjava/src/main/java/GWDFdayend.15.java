import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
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
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFdayend extends WDFenetre {
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	public GWDBTN_Button3 mWD_BTN_Button3;
	public GWDprogressbar1 mWD_progressbar1;
	public GWDBTN_Button6 mWD_BTN_Button6;
	public GWDEDT_Edit2 mWD_EDT_Edit2;
	public void fWD_pTMAIL() {
		initExecProcLocale("PTMAIL");
		try {
			// PROCEDURE pTMAIL()
			
			WDObjet vWD_xc = new WDEntier();
			/*
			 x = variable to indicate if file to email is available
			 */
			
			WDObjet vWD_ucsf = new WDChaineU();
			/*
			 server local sharing server directory
			 */
			
			WDObjet vWD_ucf = new WDChaineU();
			/*
			 path and filename for local and server data file
			 */
			
			WDObjet vWD_fhcsvf = new WDEntier();
			/*
			 file handle for file defined above
			 */
			
			WDObjet vWD_rub3 = new WDChaineU();
			WDObjet vWD_rv = new WDChaineU();
			WDObjet vWD_qt = new WDChaineU();
			WDObjet vWD_qta = new WDChaineU();
			WDObjet vWD_ucn = new WDChaineU();
			WDObjet vWD_ucr = new WDChaineU();
			WDObjet vWD_uscq = new WDChaineU();
			WDObjet vWD_ua1wh = new WDChaineU();
			WDObjet vWD_ua2wh = new WDChaineU();
			WDObjet vWD_ua3wh = new WDChaineU();
			WDObjet vWD_ua4wh = new WDChaineU();
			WDObjet vWD_udp = new WDChaineU();
			WDObjet vWD_ups = new WDChaineU();
			WDObjet vWD_cs = new WDChaineU();
			WDObjet vWD_us4wf = new WDChaineU();
			WDObjet vWD_us3wf = new WDChaineU();
			WDObjet vWD_us2wh = new WDChaineU();
			WDObjet vWD_rc = new WDEntier();
			WDObjet vWD_uoe = new WDChaineU();
			WDObjet vWD_ons = new WDChaineU();
			WDObjet vWD_cto = new WDEntier();
			WDObjet vWD_ous = new WDChaineU();
			/*
			 sxtart export, prepare file transfer data
			 */
			
			mWD_progressbar1.setVisible(true);
			vWD_xc.setValeur(0);
			vWD_ucsf.setValeur("");
			vWD_ucf.setValeur("");
			
			vWD_rv.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)));
			/*
			 selected date as dd/mm/yyyy
			 */
			
			vWD_qt.setValeur(WDAPIChaine.caract(34));
			/*
			 for quotes around data
			 */
			
			vWD_qta.setValeur(vWD_qt.opPlus(",").opPlus(vWD_qt));
			vWD_ucn.setValeur("");
			vWD_us4wf.setValeur("A");
			vWD_us3wf.setValeur("");
			vWD_us2wh.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			vWD_rc.setValeur(0);
			vWD_uoe.setValeur("");
			vWD_ons.setValeur("");
			/*
			 read our company parameters that we already have to hand
			 */
			
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1l);
			if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())) {
				//data read ok
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account"))).opDiff("")) {
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
				}
				/*
				 use our pt/bp account
				 */
				
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service"))).opDiff("")) {
					vWD_us4wf.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
				}
				/*
				 use our default pt/bp service if specified
				 */
				
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge"))).opDiff("")) {
					vWD_us3wf.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
				}
				/*
				 use our default pt/bp surcharge if specified
				 */
				
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot"))).opDiff("")) {
					vWD_us2wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
				}
				/*
				 use our default pt/bp depot if specified
				 */
				
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1l);
			if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
				//data read ok
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).opDiff("")) {
					vWD_ucsf.setValeur(WDAPIChaine.completeRep((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).getString()));
					vWD_ucf.setValeur(vWD_ucsf.opPlus(GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"));
					/*
					 determine latest filepath and filename to use
					 */
					
					vWD_xc.setValeur(1);
				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			/*
			 end of using local parameters file
			 */
			
			WDAPIDivers.message("");
			
			if (vWD_xc.opEgal(1)) {
				/*
				 only send a file to pt/bp if expected directory found on server (or local pc)
				 */
				
				/*
				 open csv file to write data to - set up this file as a standard file
				 */
				
				vWD_fhcsvf.setValeur(WDAPIFichier.fOuvre(vWD_ucf.getString(),2563));
				
				if (vWD_fhcsvf.opEgal(-1)) {
					WDAPIDialogue.erreur("Unable to create the file",new String [] {WDAPIVM.erreurInfo().getString()});
				}
				else {
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1,524288l);
					/*
					 find a matching date in consignments
					 */
					
					/*
					 one consignment at a time
					 */
					
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
						vWD_rub3.setValeur("");
						vWD_ucr.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						vWD_uscq.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						vWD_ua1wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						vWD_ua2wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						vWD_ua3wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						vWD_ua4wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						vWD_udp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						vWD_ups.setValeur(vWD_us4wf);
						/*
						 reset default service
						 */
						
						vWD_cs.setValeur(vWD_us3wf);
						/*
						 reset default surcharge
						 */
						
						GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"),WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"),GWDPBP4JAVA.vWD_useservice);
						/*
						 attempt to find pt service and surcharge info bpcode ptabc ptcode
						 if not found then resort to local bp_service file
						 defaults applied already above
						 */
						
						if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean())) {
							vWD_ups.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							vWD_cs.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						}
						else {
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),GWDPBP4JAVA.vWD_useservice);
							if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())) {
								if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service"))).opDiff("")) {
									vWD_ups.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								}
								if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge"))).opDiff("")) {
									vWD_cs.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
								}
							}
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						vWD_ucn.setValeur(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6));
						vWD_rub3.setValeur(vWD_qt.opPlus(vWD_ucn).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ucr).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_uscq).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua1wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua2wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua3wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua4wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_udp).opPlus(vWD_qt).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ups).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_cs).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1")))).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_us2wh).opPlus(vWD_qt));
						
						WDAPIFichier.fEcritLigne(vWD_fhcsvf.getInt(),vWD_rub3.getString());
						vWD_rc.setValeur(vWD_rc.opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					/*
					 close the exported file
					 */
					
					WDAPIFichier.fFerme(vWD_fhcsvf.getInt());
				}
				/*
				 email the exported file if any consignments were written to it
				 */
				
				WDObjet vWD_xe = new WDEntier();
				vWD_xe.setValeur(0);
				WDObjet vWD_ote = new WDChaineU();
				if (vWD_rc.opSup(0)) {
					
					WDObjet vWD_sws = new WDEntier();
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1l);
					if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())) {
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
						vWD_ote.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
					}
					else {
						vWD_xe.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					/*
					 get email user, email address and smtp server, then open the smtp session
					 */
					
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1l);
					if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
						vWD_ous.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
						vWD_uoe.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
						vWD_ons.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
						vWD_sws.setValeur(WDAPIEmail.emailOuvreSessionSMTP(vWD_ous.getString(),vWD_ons.getString()));
						vWD_cto.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
						if (vWD_cto.opEgal(0)) {
							/*
							 no timeout entered, use 30 seconds
							 */
							
							vWD_cto.setValeur(30);
						}
						WDAPIEmail.emailChangeTimeOut(vWD_cto.getInt());
					}
					else {
						vWD_xe.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					
					if (vWD_sws.opDiff(0)) {
						/*
						 check smtp session open successfully
						 */
						
						WDAPIDivers.sablier(true);
						WDAPIDivers.message("Attempting to send...please wait");
						/*
						 email csv file as attachment
						 */
						
						WDAPIEmail.NbDestinataire.setValeur(1);
						WDAPIEmail.Destinataire.get(1).setValeur(vWD_ote);
						WDAPIEmail.NbAttache.setValeur(1);
						WDAPIEmail.Attache.setValeur(vWD_ucf);
						WDAPIEmail.NbCci.setValeur(0);
						WDAPIEmail.Sujet.setValeur(new WDChaineU("PT/BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
						WDAPIEmail.Message_2.setValeur(new WDChaineU("PT/BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)).opPlus("\r\n").opPlus("\r\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(vWD_rc)).opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name")))).opPlus("\r\n").opPlus((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone")))).opPlus("\r\n"));
						
						WDAPIEmail.AdresseExpediteur.setValeur(vWD_uoe);
						WDAPIEmail.Expediteur.setValeur(vWD_uoe);
						if (!(WDAPIEmail.emailEnvoieMessage(vWD_ous.getString()).getBoolean())) {
							//Could not send the mail
							WDAPIDialogue.erreur((WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt())).getString());
						}
					}
					else {
						WDAPIDivers.message("Cannot Email");
					}
					WDAPIDivers.sablier(false);
				}
			}
			
			WDAPIDivers.message(new WDChaineU("Exported ").opPlus(vWD_rc).opPlus(" consignments to PT").getString());
			
			mWD_progressbar1.setEtat(2);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	@Override
	public void init() {
		super.init();
		mWD_EDT_Edit1.setValeur(WDAPIDate.dateSys());
	}
	@Override
	public void priseDeFocus() {
		super.priseDeFocus();
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1l);
		if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())) {
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("allowemail").opEgal(false)) {
				mWD_BTN_Button3.setEtat(4);
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("allowftp").opEgal(false)) {
				mWD_BTN_Button6.setEtat(4);
			}
		}
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1l);
		if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
			if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).opDiff("")) {
				mWD_EDT_Edit2.setValeur(WDAPIChaine.completeRep((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).getString()));
			}
		}
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
	}
	@Override
	public void activerEcoute() {
		super.activerEcouteurFocus();
	}
}
