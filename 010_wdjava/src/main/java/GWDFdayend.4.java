import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFichier;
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

public class GWDFdayend extends WDFenetre
{
	public GWDEDT_Edit1 mWD_EDT_Edit1;

	class GWDBTN_Button3 extends WDBouton {
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			WDObjet WD_BUF_error = new WDEntier();
			WDObjet WD_STR_b = new WDChaineU();
			WDObjet WD_BUF_ok = new WDEntier();
			WDObjet WD_BUF_dir = new WDChaineU();
			WDObjet WD_BUF_file = new WDChaineU();
			WDObjet WD_FIC_001 = new WDEntier();
			WDObjet WD_STR_line = new WDChaineU();
			WDObjet WD_STR_date = new WDChaineU();
			WDObjet WD_STR_q = new WDChaineU();
			WDObjet WD_STR_qq = new WDChaineU();
			WDObjet WD_STR_blank = new WDChaineU();
			WDObjet WD_STR_cusref = new WDChaineU();
			WDObjet WD_STR_to1 = new WDChaineU();
			WDObjet WD_STR_to2 = new WDChaineU();
			WDObjet WD_STR_to3 = new WDChaineU();
			WDObjet WD_STR_to4 = new WDChaineU();
			WDObjet WD_STR_to5 = new WDChaineU();
			WDObjet WD_STR_pc = new WDChaineU();
			WDObjet WD_STR_serv = new WDChaineU();
			WDObjet WD_STR_sur = new WDChaineU();
			WDObjet WD_DEF_serv = new WDChaineU();
			WDObjet WD_DEF_sur = new WDChaineU();
			WDObjet WD_DEF_dep = new WDChaineU();
			WDObjet WD_VAL_rcount = new WDEntier();
			WDObjet WD_VAL_account = new WDChaineU();
			WDObjet WD_VAL_records = new WDEntier();
			WDObjet WD_STR_final = new WDChaineU();
			WDObjet WD_USE_crlf = new WDBooleen();
			WDObjet WD_USE_dat = new WDBooleen();
			WDObjet WD_EMAIL_to = new WDChaineU();
			WDObjet WD_STR_prefix = new WDChaineU();
			WDObjet WD_EMAIL_user = new WDChaineU();
			WDObjet WD_EMAIL_from = new WDChaineU();
			WDObjet WD_EMAIL_server = new WDChaineU();
			WDObjet WD_VAL_timeout = new WDEntier();
			WD_BUF_error.setValeur(0);
			WD_BUF_ok.setValeur(0);
			WD_BUF_dir.setValeur("");
			WD_BUF_file.setValeur("");
			// Edit field holds the date as YYYYMMDD; shown as DD/MM/YYYY
			WD_STR_date.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)));
			WD_STR_q.setValeur(WDAPIChaine.caract(34));
			WD_STR_qq.setValeur(WD_STR_q.opPlus(",").opPlus(WD_STR_q));
			WD_STR_blank.setValeur("");
			WD_DEF_serv.setValeur("A");
			WD_DEF_sur.setValeur("");
			WD_DEF_dep.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			WD_VAL_rcount.setValeur(0);
			WD_VAL_account.setValeur("");
			WD_EMAIL_to.setValeur("");
			WD_STR_prefix.setValeur("");
			WD_EMAIL_user.setValeur("");
			WD_EMAIL_from.setValeur("");
			WD_EMAIL_server.setValeur("");
			// Read the defaults from the parameters file
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ).opDiff(""))
				{
					WD_VAL_account.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ).opDiff(""))
				{
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ).opDiff(""))
				{
					WD_DEF_serv.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ).opDiff(""))
				{
					WD_DEF_sur.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ).opDiff(""))
				{
					WD_DEF_dep.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ));
				}
				WD_USE_crlf.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf") );
				WD_USE_dat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat") );
				WD_STR_prefix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix") );
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()
					&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory") ).opDiff(""))
			{
				WD_BUF_dir.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory") ).getString()));
				if (WD_USE_dat.opEgal(false))
				{
					WD_BUF_file.setValeur(WD_BUF_dir.opPlus("customermanifest").opPlus(WD_VAL_account).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".lck"));
				}
				else
				{
					WD_BUF_file.setValeur(WD_BUF_dir.opPlus("customermanifest").opPlus(WD_VAL_account).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".dat"));
				}
				WD_BUF_ok.setValeur(1);
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			if (WD_BUF_ok.opEgal(1))
			{
				WD_FIC_001.setValeur(WDAPIFichier.fOuvre(WD_BUF_file.getString(),2563));
				if (WD_FIC_001.opEgal(-1))
				{
					WDAPIDialogue.erreur("Unable to create the BP file",new String[]{WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1,524288L);
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal(mWD_EDT_Edit1))
						{
							WD_STR_line.setValeur("");
							WD_STR_cusref.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref") ));
							WD_STR_to1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name") ));
							WD_STR_to2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1") ));
							WD_STR_to3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2") ));
							WD_STR_to4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3") ));
							WD_STR_to5.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4") ));
							WD_STR_pc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode") ));
							WD_STR_serv.setValeur(WD_DEF_serv);
							WD_STR_sur.setValeur(WD_DEF_sur);
							GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") );
							if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal(false))
							{
								// DOMESTIC record
								WD_STR_line.setValeur("");
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("DOMESTIC").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// Docket number, prefixed when it fits in six digits
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WD_VAL_account.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("       0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(" 0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("N");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
								// DOM_SUB record
								WD_STR_line.setValeur("");
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("DOM_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("   1");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("E");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
							}
							else
							{
								// HOME record
								WD_STR_line.setValeur("");
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WD_VAL_account.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")).opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(" 0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("N");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("       0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
								// HOME_SUB record
								WD_STR_line.setValeur("");
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("   1");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("E");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
							}
							WD_VAL_rcount.setValeur(WD_VAL_rcount.opPlus(1));
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					WDAPIFichier.fFerme(WD_FIC_001.getInt());
					// Header and footer lines count as records too
					WD_VAL_records.setValeur(WD_VAL_records.opPlus(3));
					WD_STR_line.setValeur("");
					WD_STR_b.setValeur("SIMPLEHEAD");
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.01").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("TRANSLINK").opPlus(WDAPIChaine.repete(new WDChaineU(" "),50)),50));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(WD_VAL_records)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("      "),6));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPINet.netAdresseIP().opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					if (WD_USE_crlf.opEgal(true))
					{
						WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
					}
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("PRODVERS").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("ZIPZAP").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("2.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					if (WD_USE_crlf.opEgal(true))
					{
						WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
					}
					// Header followed by the records written so far
					WD_STR_final.setValeur(WD_STR_line.opPlus(WDAPIFichier.fChargeTexte( WD_BUF_file.getString())));
					WD_STR_line.setValeur("");
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("FOOTER").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(WD_VAL_records)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					if (WD_USE_crlf.opEgal(true))
					{
						WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
					}
					WD_STR_final.setValeur(WD_STR_final.opPlus(WD_STR_line));
					WDAPIFichier.fSauveTexte( WD_BUF_file.getString(),WD_STR_final);
					WDAPIDivers.message(new WDChaineU("Exported ").opPlus(WD_VAL_rcount).opPlus(" consignments").getString());
					// E-mail the manifest when something was exported
					if (WD_VAL_rcount.opSup(0))
					{
						WDObjet WD_EMAIL_handle = new WDEntier();
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
						WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
							GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ));
							WD_EMAIL_to.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to") ));
						}
						else
						{
							WD_BUF_error.setValeur(1);
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
						WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()) {
							WD_EMAIL_user.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username") ));
							WD_EMAIL_from.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address") ));
							WD_EMAIL_server.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server") ));
							WD_EMAIL_handle.setValeur(WDAPIEmail.emailOuvreSessionSMTP( WD_EMAIL_user.getString(), WD_EMAIL_server.getString()));
							WD_VAL_timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout") );
							// Default timeout when none is configured
							if (WD_VAL_timeout.opEgal(0))
							{
								WD_VAL_timeout.setValeur(30);
							}
							WDAPIEmail.emailChangeTimeOut(WD_VAL_timeout.getInt());
						}
						else
						{
							WD_BUF_error.setValeur(1);
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
						if (WD_EMAIL_handle.opDiff(0))
						{
							WDAPIDivers.message("Attempting to send...please wait");
							WDAPIEmail.NbDestinataire.setValeur(1);
							WDAPIEmail.Destinataire.get(1).setValeur(WD_EMAIL_to);
							WDAPIEmail.NbAttache.setValeur(1);
							WDAPIEmail.Attache.setValeur(WD_BUF_file);
							WDAPIEmail.NbCci.setValeur(0);
							WDAPIEmail.Sujet.setValeur(new WDChaineU("BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
							WDAPIEmail.Message_2.setValeur(new WDChaineU("BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)).opPlus("\r\n").opPlus("\r\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(WD_VAL_rcount)).opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name") )).opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone") )).opPlus("\r\n"));
							WDAPIEmail.AdresseExpediteur.setValeur(WD_EMAIL_from);
							WDAPIEmail.Expediteur.setValeur(WD_EMAIL_from);
							if (!WDAPIEmail.emailEnvoieMessage( WD_EMAIL_user.getString()).getBoolean())
							{
								WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
							}
							else
							{
								WDAPIDivers.message("");
							}
						}
					}
				}
				WDAPIDivers.message(new WDChaineU("Exported ").opPlus(WD_VAL_rcount).opPlus(" consignments to BP").getString());
			}
		}

	}

}
