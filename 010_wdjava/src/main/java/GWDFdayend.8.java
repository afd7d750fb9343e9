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

public class GWDFdayend extends WDFenetre {

	class GWDBTN_Button6 extends WDBouton {
		public void activerEcoute() {
			super.activerEcouteurClic();
	
		}
	}
	
	class GWDBTN_Button7 extends WDBouton {
		public void initialiserObjet()
		{	super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3092218239857806732L);
			super.setChecksum("1168054471");
			super.setNom("BTN_Button7");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("PT Email");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(442,251);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png",0,2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.0,0));
			super.setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
			super.setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
			super.setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute() {
			super.activerEcouteurClic();
	
		}

		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			
			WDObjet pa_ord_filename = new WDEntier();
			WDObjet pa_any_row4 = new WDChaineU(); 
			WDObjet ld_order_filename = new WDChaineU();
			WDObjet pa_dt_sentdate = new WDChaineU();
			WDObjet pa_hv_iOrderFile = new WDEntier();
			WDObjet pa_stxt_thisrecord = new WDChaineU();
			WDObjet pa_stxt_c = new WDChaineU();
			WDObjet pa_stxt_cc = new WDChaineU();
			WDObjet pa_stxt_db = new WDChaineU();
			WDObjet pa_stxt_ours = new WDChaineU();
			WDObjet pa_stxt_name = new WDChaineU();
			WDObjet pa_stxt_add1 = new WDChaineU();
			WDObjet pa_stxt_add2 = new WDChaineU();
			WDObjet pa_stxt_add3 = new WDChaineU();
			WDObjet pa_stxt_add4 = new WDChaineU();
			WDObjet pa_stxt_add5 = new WDChaineU();
			WDObjet pa_stxt_data = new WDChaineU();
			WDObjet pa_stxt_surchargecode = new WDChaineU();
			WDObjet pa_stxt_defservicecode = new WDChaineU();
			WDObjet pa_stxt_defsurchargecode = new WDChaineU();
			WDObjet pa_stxt_defdepot = new WDChaineU();
			WDObjet pa_hv_sent = new WDEntier();
			WDObjet LD_BP_EMAIL_USER = new WDChaineU();
			WDObjet LD_BP_EMAIL_EMAIL = new WDChaineU();
			WDObjet LD_BP_EMAIL_HOST = new WDChaineU();
			WDObjet LD_TIMEOUT = new WDEntier();
			
			
			pa_ord_filename.setValeur(0);
			pa_any_row4.setValeur("");
			ld_order_filename.setValeur("");
			pa_dt_sentdate.setValeur(WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4)));
			pa_stxt_c.setValeur(WDAPIChaine.caract(34));
			pa_stxt_cc.setValeur(pa_stxt_c.opPlus(",").opPlus(pa_stxt_c));
			pa_stxt_db.setValeur("");
			pa_stxt_defservicecode.setValeur("A");
			pa_stxt_defsurchargecode.setValeur("");
			pa_stxt_defdepot.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			pa_hv_sent.setValeur(0);
			LD_BP_EMAIL_USER.setValeur("");
			LD_BP_EMAIL_EMAIL.setValeur("");
			LD_BP_EMAIL_HOST.setValeur("");
			
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
			if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()==false) {
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff(""))
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff(""))
					pa_stxt_defservicecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff(""))
					pa_stxt_defsurchargecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff(""))
					pa_stxt_defdepot.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
			} // endif
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
			if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()==false) {
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff("")) {
					pa_any_row4.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
					ld_order_filename.setValeur(pa_any_row4.opPlus(GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"));
					pa_ord_filename.setValeur(1);
				} // endif
			} // endif

			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));		
			WDAPIDivers.message("");
	
		
			if(pa_ord_filename.opEgal(1)) {
				pa_hv_iOrderFile.setValeur(WDAPIFichier.fOuvre(ld_order_filename.getString(),2563));
		
				if(pa_hv_iOrderFile.opEgal(-1)) {
					WDAPIDialogue.erreur("Unable to create the file",new String[] { WDAPIVM.erreurInfo().getString() } );
				} else {
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),GWDFdayend.this.mWD_EDT_Edit1,524288L);
					while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
						pa_stxt_thisrecord.setValeur("");
		
						pa_stxt_ours.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						pa_stxt_name.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						pa_stxt_add1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						pa_stxt_add2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						pa_stxt_add3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						pa_stxt_add4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						pa_stxt_add5.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						pa_stxt_data.setValeur(pa_stxt_defservicecode);
						pa_stxt_surchargecode.setValeur(pa_stxt_defsurchargecode);
						GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
							
						// look the service up in ptcodes, falling back to bp_service
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));			
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"),WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"),GWDPBP4JAVA.vWD_useservice);			
						if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean()==false) {
							pa_stxt_data.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							pa_stxt_surchargecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						} else {
							// TRY SOURCE TABLE 2
						
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),GWDPBP4JAVA.vWD_useservice);
							if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean()==false) {
		
								if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")).opDiff(""))
									pa_stxt_data.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")).opDiff(""))
									pa_stxt_surchargecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
							} // endif
		
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						} // endif
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						
						pa_stxt_db.setValeur(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)); // docket number zero-padded to 6 characters
		
						pa_stxt_thisrecord.setValeur(pa_stxt_c.opPlus(pa_stxt_db).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_ours).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_name).opPlus(pa_stxt_c)
								.opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add1).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add2).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add3).opPlus(pa_stxt_c).opPlus(",")
								.opPlus(pa_stxt_c).opPlus(pa_stxt_add4).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add5).opPlus(pa_stxt_c).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))
								.opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_data)
								.opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_surchargecode).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus(pa_stxt_c)
								.opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_defdepot)
								.opPlus(pa_stxt_c));			
						WDAPIFichier.fEcritLigne(pa_hv_iOrderFile.getInt(),pa_stxt_thisrecord.getString());
		
					// count exported consignments
						pa_hv_sent.setValeur(pa_hv_sent.opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					} // wend
		
					WDAPIFichier.fFerme(pa_hv_iOrderFile.getInt());			
				} //  endif
		
		//CODE POUR ENVOIE MAIL
				WDObjet LD_ERR = new WDEntier();
				LD_ERR.setValeur(0);
				WDObjet LD_EMAIL_TO = new WDChaineU();
				
				if(pa_hv_sent.opSup(0)) {
					WDObjet LD_HV_EMAILHANDLE = new WDEntier();								
					
					// BUILD INFO FROM CONTROL FILE
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()==false) {
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
						LD_EMAIL_TO.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
					} else {
						LD_ERR.setValeur(1);
					} // endif
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()==false) {
						LD_BP_EMAIL_USER.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
						LD_BP_EMAIL_EMAIL.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
						LD_BP_EMAIL_HOST.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
				
						LD_HV_EMAILHANDLE.setValeur(WDAPIEmail.emailOuvreSessionSMTP(LD_BP_EMAIL_USER.getString(),LD_BP_EMAIL_HOST.getString()));
						LD_TIMEOUT.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
						if(LD_TIMEOUT.opEgal(0))
							LD_TIMEOUT.setValeur(30);
						WDAPIEmail.emailChangeTimeOut(LD_TIMEOUT.getInt());
					} else {
						LD_ERR.setValeur(1);
					} //endif
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					if(LD_HV_EMAILHANDLE.opDiff(0)) {
					
						// ATTACH THE ORDER FILE
						WDAPIDivers.sablier(true);
						WDAPIDivers.message("Attempting to send...please wait");
					
						WDAPIEmail.NbDestinataire.setValeur(1);
						WDAPIEmail.Destinataire.get(1).setValeur(LD_EMAIL_TO);
						WDAPIEmail.NbAttache.setValeur(1);
						WDAPIEmail.Attache.setValeur(ld_order_filename);
						WDAPIEmail.NbCci.setValeur(0);
						WDAPIEmail.Sujet.setValeur(new WDChaineU("PT/BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
						WDAPIEmail.Message_2.setValeur(new WDChaineU("PT/BP Data for ").opPlus(WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4))
								.opPlus("\r\n").opPlus("\r\n")
								.opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(pa_hv_sent)).opPlus("\r\n")
								.opPlus("\r\n").opPlus("\r\n").opPlus("\r\n")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"))).opPlus("\r\n")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"))).opPlus("\r\n"));
						
						WDAPIEmail.AdresseExpediteur.setValeur(LD_BP_EMAIL_EMAIL);
						WDAPIEmail.Expediteur.setValeur(LD_BP_EMAIL_EMAIL);
						if(WDAPIEmail.emailEnvoieMessage(LD_BP_EMAIL_USER.getString()).getBoolean()==false) {
							WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());				
						} //endif
					} else {
						WDAPIDivers.message("Cannot Email");
					} // endif
					WDAPIDivers.sablier(false);
				} //endif
			} // endif	
			WDAPIDivers.message(new WDChaineU("Exported ").opPlus(pa_hv_sent).opPlus(" consignments to PT").getString());					
			
			
			
		}
	}
	public GWDEDT_Edit1 mWD_EDT_Edit1;

}
