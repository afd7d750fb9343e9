import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFdayend extends WDFenetre {
	
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	public GWDprogressbar1 mWD_progressbar1;
	class GWDBTN_Button6 extends WDBouton {
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			{
				WDObjet vWD_field = new WDChaineU();
				WDObjet vWD_canexport = new WDEntier();
				WDObjet vWD_csimanlocation = new WDChaineU();
				WDObjet vWD_localfile = new WDChaineU();
				WDObjet vWD_filehandle = new WDEntier();
				WDObjet vWD_record0 = new WDChaineU();
				WDObjet vWD_formatteddate = new WDChaineU();
				WDObjet vWD_cote = new WDChaineU();
				WDObjet vWD_cotecomma = new WDChaineU();
				WDObjet vWD_empty = new WDChaineU();
				WDObjet vWD_olbl_recf = new WDChaineU();
				WDObjet vWD_toname = new WDChaineU();
				WDObjet vWD_toads1 = new WDChaineU();
				WDObjet vWD_toads2 = new WDChaineU();
				WDObjet vWD_toads3 = new WDChaineU();
				WDObjet vWD_toads4 = new WDChaineU();
				WDObjet vWD_topc = new WDChaineU();
				WDObjet vWD_invlbl = new WDChaineU();
				WDObjet vWD_surcharge = new WDChaineU();
				WDObjet vWD_defservice = new WDChaineU();
				WDObjet vWD_defsurc = new WDChaineU();
				WDObjet vWD_defdepot = new WDChaineU();
				WDObjet vWD_numcons = new WDEntier();
				WDObjet vWD_olbl_sacc = new WDChaineU();
				WDObjet vWD_totcon = new WDEntier();
				WDObjet vWD_neworder = new WDChaineU();
				WDObjet vWD_usecrlf = new WDBooleen();
				WDObjet vWD_createasdat = new WDBooleen();
				WDObjet vWD_File_lck = new WDChaineU();
				WDObjet vWD_File_dat = new WDChaineU();
				WDObjet vWD_labelprefix = new WDChaineU();
				WDObjet vWD_error = new WDEntier();
				WDObjet vWD_size = new WDEntier();
				WDObjet vWD_server_dir = new WDChaineU();
				WDObjet vWD_remotepath_lck = new WDChaineU();
				WDObjet vWD_remotepath_dat = new WDChaineU();
				WDObjet vWD_ftpserver = new WDChaineU();
				WDObjet vWD_ftpusername = new WDChaineU();
				WDObjet vWD_ftppassword = new WDChaineU();
				WDObjet vWD_ftpremotedirectory = new WDChaineU();
				WDObjet vWD_ftpport = new WDEntier();
				WDObjet vWD_exists = new WDBooleen();
				WDObjet vWD_transfertype = new WDEntier();
				WDObjet vWD_test = new WDBooleen();
				WDObjet vWD_timeout = new WDEntier();
				WDObjet vWD_ftppassive = new WDBooleen();
				WDObjet vWD_csimanfilename = new WDChaineU();
				vWD_canexport.setValeur(0);
				vWD_csimanlocation.setValeur("");
				vWD_localfile.setValeur("");
				vWD_formatteddate.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1, 2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1, 4)));
				vWD_cote.setValeur(WDAPIChaine.caract(34));
				vWD_cotecomma.setValeur(vWD_cote.opPlus(",").opPlus(vWD_cote));
				vWD_empty.setValeur("");
				vWD_defservice.setValeur("A");
				vWD_defsurc.setValeur("");
				vWD_defdepot.setValeur("BP");
				GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
				vWD_numcons.setValeur(0);
				vWD_olbl_sacc.setValeur("");
				vWD_labelprefix.setValeur("");
				mWD_progressbar1.setVisible(true);
				vWD_error.setValeur(0);
				vWD_size.setValeur(0);
				vWD_server_dir.setValeur("");
				vWD_remotepath_lck.setValeur("");
				vWD_remotepath_dat.setValeur("");
				vWD_exists.setValeur(false);
				vWD_csimanfilename.setValeur("");
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account")).opDiff("")) {
						vWD_olbl_sacc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff("")) {
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff("")) {
						vWD_defservice.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff("")) {
						vWD_defsurc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff("")) {
						vWD_defdepot.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
					}
					vWD_usecrlf.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf"));
					vWD_createasdat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat"));
					vWD_labelprefix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix"));
				}
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()) {
					vWD_ftpserver.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_server")));
					vWD_ftpusername.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_username")));
					vWD_ftppassword.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_password")));
					vWD_ftpremotedirectory.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_remote_directory")));
					vWD_transfertype.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_transfer_type"));
					vWD_timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
					vWD_ftppassive.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_passive"));
					vWD_ftpport.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_port"));
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff("")) {
						vWD_csimanlocation.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
						vWD_csimanfilename.setValeur(new WDChaineU("customermanifest").opPlus(vWD_olbl_sacc).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(), 6)));
						vWD_localfile.setValeur(vWD_csimanlocation.opPlus(vWD_csimanfilename).opPlus(".lck"));
						vWD_File_lck.setValeur(vWD_csimanfilename.opPlus(".lck"));
						vWD_remotepath_lck.setValeur(vWD_ftpremotedirectory.opPlus("/").opPlus(vWD_csimanfilename).opPlus(".lck"));
						vWD_File_dat.setValeur(vWD_csimanfilename.opPlus(".dat"));
						vWD_remotepath_dat.setValeur(vWD_ftpremotedirectory.opPlus("/").opPlus(vWD_File_dat));
						vWD_canexport.setValeur(1);
					}
				}
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
				if (vWD_canexport.opEgal(1)) {
					vWD_filehandle.setValeur(WDAPIFichier.fOuvre(vWD_localfile.getString(), 2563));
					if (vWD_filehandle.opEgal(-1)) {
						WDAPIDialogue.erreur("Unable to create the BP file", new String[] {WDAPIVM.erreurInfo().getString()});
					} else {
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), mWD_EDT_Edit1, 524288L);
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
							if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal(mWD_EDT_Edit1)) {
								vWD_record0.setValeur("");
								vWD_olbl_recf.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
								vWD_toname.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
								vWD_toads1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
								vWD_toads2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
								vWD_toads3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
								vWD_toads4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
								vWD_topc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
								vWD_invlbl.setValeur(vWD_defservice);
								vWD_surcharge.setValeur(vWD_defsurc);
								GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal(false)) {
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOMESTIC").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									// Dockets of up to six digits are prefixed with the label prefix
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(vWD_olbl_sacc.opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "), 18)), 18));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 9)), 9));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))), 3));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("       0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(" 0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus(" "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("N");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOM_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("   1");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("E");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
								} else {
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(vWD_olbl_sacc.opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")).opPlus(WDAPIChaine.repete(new WDChaineU(" "), 18)), 18));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 9)), 9));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))), 3));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(" 0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("N");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("       0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("   1");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("E");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
								}
								vWD_numcons.setValeur(vWD_numcons.opPlus(1));
							}
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
						}
						WDAPIFichier.fFerme(vWD_filehandle.getInt());
						// The record count includes the header, version and footer lines
						vWD_totcon.setValeur(vWD_totcon.opPlus(3));
						vWD_record0.setValeur("");
						vWD_field.setValeur("SIMPLEHEAD");
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.01").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("TRANSLINK").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 50)), 50));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "), 10).opPlus(WDAPINum.numeriqueVersChaine(vWD_totcon)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("      "), 6));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(WDAPINet.netAdresseIP().opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						if (vWD_usecrlf.opEgal(true)) {
							vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
						}
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("PRODVERS").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("ZIPZAP").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("2.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						if (vWD_usecrlf.opEgal(true)) {
							vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
						}
						// Header lines go before the written body, the footer after it
						vWD_neworder.setValeur(vWD_record0.opPlus(WDAPIFichier.fChargeTexte(vWD_localfile.getString())));
						vWD_record0.setValeur("");
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("FOOTER").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "), 10).opPlus(WDAPINum.numeriqueVersChaine(vWD_totcon)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						if (vWD_usecrlf.opEgal(true)) {
							vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
						}
						vWD_neworder.setValeur(vWD_neworder.opPlus(vWD_record0));
						WDAPIFichier.fSauveTexte(vWD_localfile.getString(), vWD_neworder);
						vWD_size.setValeur(WDAPIFichier.fTaille(vWD_localfile.getString()));
						mWD_progressbar1.setBorneMax(vWD_size);
						if (vWD_ftpport.opEgal(0)) {
							vWD_ftpport.setValeur(21);
						}
						WDObjet vWD_file = new WDChaineU();
						vWD_file.setValeur(vWD_localfile);
						WDAPIFenetre.multitacheRepeint();
						WDAPIDivers.message("Attempting to sendby FTP");
						WDObjet vWD_connection = new WDEntier();
						vWD_connection.setValeur(WDAPIFtp.ftpConnecte(vWD_ftpserver.getString(), vWD_ftpusername.getString(), vWD_ftppassword.getString(), vWD_ftpport.getInt(), vWD_ftppassive.getBoolean(), vWD_timeout.getInt()));
						if (vWD_connection.opDiff(-1)) {
							WDAPIDivers.message("Changing into remote directory");
							WDAPIFtp.ftpRepEnCours(vWD_connection.getInt(), vWD_ftpremotedirectory.getString());
							vWD_server_dir.setValeur(WDAPIFtp.ftpRepEnCours(vWD_connection.getInt()));
							if (WDAPIChaine.sansEspace(vWD_server_dir).opDiff("")) {
								WDAPIDivers.message("Attempting to send");
								// The file is uploaded as .lck and renamed to .dat once complete
								if (vWD_transfertype.opEgal(1)) {
									vWD_test.setValeur(WDAPIFtp.ftpEnvoie(vWD_connection.getInt(), vWD_file.getString(), vWD_File_lck.getString(), new WDChaineU("fWD_transfer_Progress"), 0));
									if (vWD_test.opEgal(true)) {
										if (!WDAPIFtp.ftpRenommeFichier(vWD_connection.getInt(), vWD_remotepath_lck.getString(), vWD_remotepath_dat.getString()).getBoolean()) {
											WDAPIDivers.message("File sent but cannot rename the file on the FTP site");
											vWD_error.setValeur(1);
										}
									}
								} else {
									vWD_test.setValeur(WDAPIFtp.ftpEnvoie(vWD_connection.getInt(), vWD_file.getString(), vWD_File_lck.getString(), new WDChaineU("fWD_transfer_Progress"), 1));
									if (vWD_test.opEgal(true)) {
										if (!WDAPIFtp.ftpRenommeFichier(vWD_connection.getInt(), vWD_remotepath_lck.getString(), vWD_remotepath_dat.getString()).getBoolean()) {
											WDAPIDivers.message("File sent but cannot rename the file on the FTP site");
											vWD_error.setValeur(1);
										}
									}
								}
								if (vWD_test.opEgal(true)) {
									WDAPIFtp.ftpDeconnecte(vWD_connection.getInt());
									if (vWD_error.opEgal(0)) {
										WDAPIDialogue.info(new WDChaineU("Sent ").opPlus(vWD_numcons).opPlus(" consignments to FTP site OK").getString());
									}
								} else {
									WDAPIFtp.ftpDeconnecte(vWD_connection.getInt());
									WDAPIDialogue.info("The transfer has FAILED. Please check settings and internet access.");
								}
							} else {
								WDAPIFtp.ftpDeconnecte(vWD_connection.getInt());
								WDAPIDialogue.info("Cannot change to remote directory on the FTP site. Check the directory settings in Local Parameters.");
							}
						} else {
							WDAPIDialogue.info("Cannot get to FTP site");
						}
					}
				}
				mWD_progressbar1.setEtat(2);
				if (vWD_error.opEgal(1)) {
					WDAPIDialogue.info("A problem has occurred");
				}
				WDAPIDivers.message("");
			}
		}
	}
}
