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
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

// Day-end window: builds the BP consignment export file from the parameters and the
// consignments table, then e-mails it.
public class GWDFdayend extends WDFenetre
{
public GWDEDT_Edit1 mWD_EDT_Edit1 = null;
public GWDprogressbar1 mWD_progressbar1 = null;

public void fWD_bPMAIL()
{
initExecProcLocale("BPMAIL");
try{
WDObjet vWD_status = new WDEntier();
WDObjet vWD_field = new WDChaineU();
WDObjet vWD_filetoexport = new WDEntier();
WDObjet vWD_directory = new WDChaineU();
WDObjet vWD_filename = new WDChaineU();
WDObjet vWD_fich = new WDEntier();
WDObjet vWD_buf = new WDChaineU();
WDObjet vWD_todate = new WDChaineU();
WDObjet vWD_quote = new WDChaineU();
WDObjet vWD_quotes = new WDChaineU();
WDObjet vWD_test = new WDChaineU();
WDObjet vWD_customers = new WDChaineU();
WDObjet vWD_toname = new WDChaineU();
WDObjet vWD_add_1 = new WDChaineU();
WDObjet vWD_add_2 = new WDChaineU();
WDObjet vWD_add_3 = new WDChaineU();
WDObjet vWD_add_4 = new WDChaineU();
WDObjet vWD_postcode = new WDChaineU();
WDObjet vWD_service = new WDChaineU();
WDObjet vWD_surcharge = new WDChaineU();
WDObjet vWD_default_service = new WDChaineU();
WDObjet vWD_default_surcharge = new WDChaineU();
WDObjet vWD_default_depot = new WDChaineU();
WDObjet vWD_consignments = new WDEntier();
WDObjet vWD_bpaccount = new WDChaineU();
WDObjet vWD_number = new WDEntier();
WDObjet vWD_product = new WDChaineU();
WDObjet vWD_usecrlf = new WDBooleen();
WDObjet vWD_createasdat = new WDBooleen();
WDObjet vWD_emailto = new WDChaineU();
WDObjet vWD_labelprefix = new WDChaineU();
WDObjet vWD_smtpuser = new WDChaineU();
WDObjet vWD_smtpaddress = new WDChaineU();
WDObjet vWD_server = new WDChaineU();
WDObjet vWD_timeout = new WDEntier();
mWD_progressbar1.setVisible(true);
vWD_status.setValeur(0);
vWD_filetoexport.setValeur(0);
vWD_directory.setValeur("");
vWD_filename.setValeur("");
// convert the entered date (yyyymmdd) into dd/mm/yyyy
vWD_todate.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)));
vWD_quote.setValeur(WDAPIChaine.caract(34));
// the fields in a CSV file are separated by ","
vWD_quotes.setValeur(vWD_quote.opPlus(",").opPlus(vWD_quote));
vWD_test.setValeur("");
vWD_default_service.setValeur("A");
vWD_default_surcharge.setValeur("");
vWD_default_depot.setValeur("BP");
GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
vWD_consignments.setValeur(0);
vWD_bpaccount.setValeur("");
vWD_emailto.setValeur("");
vWD_labelprefix.setValeur("");
vWD_smtpuser.setValeur("");
vWD_smtpaddress.setValeur("");
vWD_server.setValeur("");
// read the account and file settings from the parameters table
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()))
{
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account"))).opDiff(""))
{
vWD_bpaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account"))).opDiff(""))
{
GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service"))).opDiff(""))
{
vWD_default_service.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge"))).opDiff(""))
{
vWD_default_surcharge.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot"))).opDiff(""))
{
vWD_default_depot.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
}
vWD_usecrlf.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf"));
vWD_createasdat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat"));
vWD_labelprefix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix"));
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()))
{
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).opDiff(""))
{
vWD_directory.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
if(vWD_createasdat.opEgal(false))
{
vWD_filename.setValeur(vWD_directory.opPlus("customermanifest").opPlus(vWD_bpaccount).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".lck"));
}
else
{
vWD_filename.setValeur(vWD_directory.opPlus("customermanifest").opPlus(vWD_bpaccount).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".dat"));
}
vWD_filetoexport.setValeur(1);
}
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
if(vWD_filetoexport.opEgal(1))
{
vWD_fich.setValeur(WDAPIFichier.fOuvre(vWD_filename.getString(),2563));
if(vWD_fich.opEgal(-1))
{
WDAPIDialogue.erreur("Unable to create the BP file",new String[]{WDAPIVM.erreurInfo().getString()});
}
else
{
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1,524288L);
while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
{
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal(mWD_EDT_Edit1))
{
vWD_buf.setValeur("");
vWD_customers.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
vWD_toname.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
vWD_add_1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
vWD_add_2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
vWD_add_3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
vWD_add_4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
vWD_postcode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
vWD_service.setValeur(vWD_default_service);
vWD_surcharge.setValeur(vWD_default_surcharge);
// the BP service comes from the on_service field
GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
// non-home deliveries are written as DOMESTIC + DOM_SUB records, home deliveries as HOME + HOME_SUB
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal(false))
{
vWD_buf.setValeur("");
// header record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOMESTIC").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// header record - layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// Docket number formed of the prefix plus 6 digits zero padded (total 14 digits)
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// account
vWD_field.setValeur(WDAPIChaine.gauche(vWD_bpaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch date
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch reference
vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// contact
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 4
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// county
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// postcode
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dead weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// product code (service)
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// surcharge
vWD_field.setValeur("       0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// overnight
vWD_field.setValeur(" 0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// delivery time
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// book in
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// pick up (swap out)
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// IOD
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of pallets
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// date created
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// time created
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 1
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 2
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 1
vWD_field.setValeur("N");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 2
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 3
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
vWD_buf.setValeur("");
// detail record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOM_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - record layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - despatch number
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - sequence
vWD_field.setValeur("   1");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact name
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact telephone
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IOD e-mail address
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IODType - E - email, N - none
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("E");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
}
else
{
vWD_buf.setValeur("");
// header record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// header record - layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// Docket number formed of the prefix plus 6 digits zero padded (total 14 digits)
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// account
vWD_field.setValeur(WDAPIChaine.gauche(vWD_bpaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch date
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// collection date - set to the same date
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch reference
vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")).opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 4
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// county
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// postcode
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dead weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// product code (service)
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// stand nominate
vWD_field.setValeur(" 0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// details1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// details2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// securelocation
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// securelocation2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// date created
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// time created
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 1
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 2
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 1
vWD_field.setValeur("N");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// IOD
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 3
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 4 - set to zero
vWD_field.setValeur("0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 5
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 6 - swap out
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 7
vWD_field.setValeur("       0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
// repeat as a sub-record
vWD_buf.setValeur("");
// detail record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - record layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - despatch number
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - sequence
vWD_field.setValeur("   1");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact name
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact telephone
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IOD e-mail address
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IODType - E - email, N - none
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("E");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
}
vWD_consignments.setValeur(vWD_consignments.opPlus(1));
}
WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
}
WDAPIFichier.fFerme(vWD_fich.getInt());
// prepend the header and append the footer
vWD_number.setValeur(vWD_number.opPlus(3));
vWD_buf.setValeur("");
// header record - type of file
vWD_field.setValeur("SIMPLEHEAD");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// header record - layout
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.01").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// originator
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("ORIGINCO").opPlus(WDAPIChaine.repete(new WDChaineU(" "),50)),50));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of records (right justified, space padded)
vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(vWD_number)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// current date in format DDMMYYYY
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// current time
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("      "),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// location
vWD_field.setValeur(WDAPIChaine.gauche(WDAPINet.netAdresseIP().opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
// software version
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("PRODVERS").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// software issue
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// software name
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("EXPORTAPP").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// this file header revision is 1.00
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("2.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
vWD_product.setValeur(vWD_buf.opPlus(WDAPIFichier.fChargeTexte(vWD_filename.getString())));
// footer record - type of file
vWD_buf.setValeur("");
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("FOOTER").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// footer record - layout revision 1.00
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of records (right justified, space padded)
vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(vWD_number)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
vWD_product.setValeur(vWD_product.opPlus(vWD_buf));
WDAPIFichier.fSauveTexte(vWD_filename.getString(),vWD_product);
WDAPIDivers.message(new WDChaineU("Exported ").opPlus(vWD_consignments).opPlus(" consignments").getString());
// then email the file
if(vWD_consignments.opSup(0))
{
WDObjet vWD_smtpsession = new WDEntier();
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()))
{
GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
vWD_emailto.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
}
else
{
vWD_status.setValeur(1);
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
// get the smtp information from the local parameter table
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()))
{
vWD_smtpuser.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
vWD_smtpaddress.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
vWD_server.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
vWD_smtpsession.setValeur(WDAPIEmail.emailOuvreSessionSMTP(vWD_smtpuser.getString(),vWD_server.getString()));
vWD_timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
if(vWD_timeout.opEgal(0))
{
vWD_timeout.setValeur(30);
}
WDAPIEmail.emailChangeTimeOut(vWD_timeout.getInt());
}
else
{
vWD_status.setValeur(1);
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
if(vWD_smtpsession.opDiff(0))
{
WDAPIDivers.sablier(true);
WDAPIDivers.message("Attempting to send...please wait");
WDAPIEmail.NbDestinataire.setValeur(1);
WDAPIEmail.Destinataire.get(1).setValeur(vWD_emailto);
WDAPIEmail.NbAttache.setValeur(1);
WDAPIEmail.Attache.setValeur(vWD_filename);
WDAPIEmail.NbCci.setValeur(0);
WDAPIEmail.Sujet.setValeur(new WDChaineU("BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
WDAPIEmail.Message_2.setValeur(new WDChaineU("BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)).opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(vWD_consignments)).opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"))).opPlus("\r"+"\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"))).opPlus("\r"+"\n"));
WDAPIEmail.AdresseExpediteur.setValeur(vWD_smtpaddress);
WDAPIEmail.Expediteur.setValeur(vWD_smtpaddress);
if(!(WDAPIEmail.emailEnvoieMessage(vWD_smtpuser.getString()).getBoolean()))
{
WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
}
else
{
WDAPIDivers.message("");
}
WDAPIDivers.sablier(false);
}
}
}
WDAPIDivers.message(new WDChaineU("Exported ").opPlus(vWD_consignments).opPlus(" consignments to BP").getString());
}
mWD_progressbar1.setEtat(2);
}finally{
finExecProcLocale();
}
}
}
