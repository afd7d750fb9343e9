/*
 * Builds a fixed-size Check Services window that checks each consignment's service against the
 * service its destination postcode allows. creerChamps constructs the five controls,
 * initialiserObjet configures each one and registers it under its name, and init then puts the
 * system date into the Date field. Pressing Check reads consignments by despatch_date starting
 * from that date and turns each to_postcode into a lookup key. It finds a level for that key in
 * bp_gazetteer, compares it with the level of the consignment's on_service in bp_service, and
 * records a line for each consignment whose gazetteer level is higher. Any lines found are copied
 * to the clipboard, and the window then closes; the other two buttons close it at once.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFcheckservices extends WDFenetre {
/**
 * Super control for title-bar style buttons, of which only a close button is built here; its
 * initialiserObjet sets up the group first and then calls initialiserSousObjets, so the child is
 * configured and registered inside an already configured group.
 */
class GWDSCSystemButtons extends WDSuperChamp {
class GWDBTN_SYST_CLOSE extends WDBouton {
@Override
public void initialiserObjet() {
super.initialiserObjet();
// Binds the control to the enclosing window instance, which these inner classes reach through
// GWDFcheckservices.this.
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setQuid(3101471613938796149L);
super.setChecksum("1355952533");
super.setNom("BTN_SYST_CLOSE");
super.setType(4);
super.setBulle("Close");
super.setLibelle("");
super.setMenuContextuelSysteme();
super.setNote("");
super.setCurseurSouris(0);
super.setNavigable(false);
super.setEtatInitial(0);
super.setPositionInitiale(225, 3);
super.setTailleInitiale(24, 24);
super.setPlan(0);
super.setImageEtat(1);
super.setImageFondEtat(5);
super.setTailleMin(0, 0);
super.setTailleMax(134217727, 134217727);
super.setVisibleInitial(true);
super.setAltitude(1);
super.setAncrageInitial(0, 1000, 1000, 500, 1000);
super.setNumTab(-1);
super.setLettreAppel(1073741824);
super.setTypeBouton(0);
super.setTypeActionPredefinie(1);
super.setTailleHalo(0, 0);
super.setBoutonOnOff(false);
super.setDessinLisereFocus(false);
super.setLibelleVAlign(1);
super.setLibelleHAlign(1);
super.setPresenceLibelle(false);
super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0,
1);
super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS",
-11.0, 0));
super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS",
-11.0, 0));
super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS",
-11.0, 0));
super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",
1, 0, 2, 0);
// The click listener is attached here; without activerEcoute, clicSurBoutonGauche would not be
// reached.
activerEcoute();
super.terminerInitialisation();
}




@Override
public void clicSurBoutonGauche() {
super.clicSurBoutonGauche();
WDAPIFenetre.ferme();
WDActionPredefinie.executeActionPredefinie(1,null) ;
}
public void activerEcoute() {
super.activerEcouteurClic();
}
}
/**
 * Constructed together with the super control, so it already exists when initialiserSousObjets
 * configures it.
 */
public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
/**
 * The button is initialised before ajouter registers it under BTN_SYST_CLOSE, so the group only
 * ever holds a configured child.
 */
public void initialiserSousObjets() {
super.initialiserSousObjets();
mWD_BTN_SYST_CLOSE.initialiserObjet();
super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
}
@Override
public void initialiserObjet() {
super.initialiserObjet();
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setQuid(3101471613938730582L);
super.setChecksum("1355903382");
super.setNom("SCSystemButtons");
super.setBulle("");
super.setMenuContextuelSysteme();
super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
super.setNumTab(4);
super.setEtatInitial(0);
super.setPositionInitiale(177, 3);
super.setTailleInitiale(72, 24);
super.setValeurInitiale("");
super.setPlan(0);
super.setTailleMin(0, 0);
super.setTailleMax(2147483647, 2147483647);
super.setVisibleInitial(true);
super.setAltitude(1);
super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
super.setPersistant(false);
super.setTailleUtile(72, 24);
super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
activerEcoute();
// Children are set up after the group's own settings and listener, and before
// terminerInitialisation closes the group's setup.
initialiserSousObjets();
super.terminerInitialisation();
}
public void activerEcoute() {}
}
/**
 * Static label showing the window title; its activerEcoute is empty, so it reacts to no events.
 */
class GWDRadTitle extends WDLibelle {
@Override
public void initialiserObjet() {
super.initialiserObjet();
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setQuid(3101471613938861700L);
super.setChecksum("1356017628");
super.setNom("RadTitle");
super.setType(3);
super.setBulle("");
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("Check Services");
super.setNote("");
super.setCurseurSouris(0);
super.setEtatInitial(0);
super.setPositionInitiale(53, 6);
super.setTailleInitiale(152, 51);
super.setPlan(0);
super.setCadrageHorizontal(0);
super.setCadrageVertical(0);
super.setTailleMin(0, 0);
super.setTailleMax(134217727, 134217727);
super.setVisibleInitial(true);
super.setAltitude(2);
super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
super.setEllipse(32768);
super.setAnimationInitiale(false);
super.setTypeAnimation(2);
super.setCouleurClignotement(-1);
super.setDureeAnimation(300);
super.setPresenceLibelle(true);
super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0,
0), 3);
super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute() {}
}
/**
 * Check button; its click handler does all of the window's data work.
 */
class GWDBTN_Button1 extends WDBouton {
@Override
public void initialiserObjet() {
super.initialiserObjet();
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setQuid(3101471613938992819L);
super.setChecksum("1356149203");
super.setNom("BTN_Button1");
super.setType(4);
super.setBulle("");
super.setLibelle("Check");
super.setMenuContextuelSysteme();
super.setNote("");
super.setCurseurSouris(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(162, 63);
super.setTailleInitiale(80, 24);
super.setPlan(0);
super.setImageEtat(5);
super.setImageFondEtat(5);
super.setTailleMin(0, 0);
super.setTailleMax(134217727, 134217727);
super.setVisibleInitial(true);
super.setAltitude(3);
super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
super.setNumTab(2);
super.setLettreAppel(65535);
super.setTypeBouton(0);
super.setTypeActionPredefinie(0);
super.setTailleHalo(0, 0);
super.setBoutonOnOff(false);
super.setDessinLisereFocus(false);
super.setLibelleVAlign(1);
super.setLibelleHAlign(5);
super.setPresenceLibelle(true);
super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0,
0));
super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0,
0));
super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0,
0));
super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
super.setImageFond9Images();
super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
1, 0, 1, 1);
activerEcoute();
super.terminerInitialisation();
}




@Override
public void clicSurBoutonGauche() {
super.clicSurBoutonGauche();
WDObjet lWD_vpostcode= new WDChaineU();
WDObjet lWD_vpos= new WDEntier();
WDObjet lWD_vpc1= new WDChaineU();
WDObjet lWD_vpc2= new WDChaineU();
WDObjet lWD_vlookup_pc= new WDChaineU();
WDObjet lWD_vlookup_level= new WDEntier();
WDObjet lWD_vproblems= new WDChaineU();
WDObjet lWD_vcount= new WDEntier();
WDObjet lWD_vNA= new WDEntier();
// The report and counter restart on every click, so a second press reports only what that pass
// finds.
lWD_vpostcode.setValeur("");
lWD_vproblems.setValeur("");
lWD_vcount.setValeur(0);
lWD_vNA.setValeur(0);
// Positions on the first consignments record whose despatch_date key equals the Date field's
// value, which init set to today's date.
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),  mWD_EDT_Edit1);
// Loops until hEnDehors reports that the consignments position has left the file; hLitSuivant at
// the end of the body moves on along despatch_date.
while ( !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
// Shows the current docket while it is processed; the message is cleared after the loop.
WDAPIDivers.message(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").getString());
// Trimmed postcode of the current consignment. When it is empty, the block below is skipped and
// vlookup_pc stays empty.
lWD_vpostcode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
// Reset for each record so that a blank postcode cannot reuse the previous record's key.
lWD_vlookup_pc.setValeur("");
if (WDAPIChaine.sansEspace(lWD_vpostcode).opDiff("")) {
// Position is 1-based and returns 0 when there is no space, which the check below relies on; "AB12
// 3CD" gives 5.
lWD_vpos.setValeur(WDAPIChaine.position(lWD_vpostcode,  new WDChaineU(" ")));
lWD_vpc1.setValeur(WDAPIChaine.sansEspace(lWD_vpostcode));
lWD_vpc2.setValeur("");
// With no space, the key is the whole trimmed postcode and vpc2 stays empty.
if (lWD_vpos.opDiff(0)) {
// A space after position 4 is dropped from the left part, while one at position 4 or earlier is
// kept: "AB12 3CD" gives "AB12", but "AB1 2CD" gives "AB1 " with its space.
if (lWD_vpos.opSup(4)) {
lWD_vpc1.setValeur(WDAPIChaine.gauche(lWD_vpostcode, lWD_vpos.opMoins(1).getInt()));
} else {
lWD_vpc1.setValeur(WDAPIChaine.gauche(lWD_vpostcode, lWD_vpos.getInt()));
}
// Only the first character after the space is appended, so "AB12 3CD" looks up "AB123" and "AB1
// 2CD" looks up "AB1 2".
lWD_vpc2.setValeur(WDAPIChaine.milieu(lWD_vpostcode, lWD_vpos.opPlus(1).getInt(), 1));
}
lWD_vlookup_pc.setValeur(lWD_vpc1.opPlus(lWD_vpc2));
}
// bp_gazetteer and bp_service are opened for each consignment and closed again at the end of the
// loop body.
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
lWD_vlookup_level.setValeur(0);
// Only on an exact gazetteer match are to_county and the lookup level refreshed. If nothing
// matches, vlookup_level stays 0, as for the first consignment.
if ( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),  lWD_vlookup_pc).opEgal( true)) {
WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county")));
// 80 is the level for a match with none of the flags below set; the explicit else repeats the same
// value.
lWD_vlookup_level.setValeur(80);
// The first flag equal to 1 in the order 9am, 1030am, am, nextday, 48hour decides the level: 30,
// 40, 50, 60 or 70 respectively. For example, a row with both bp_am and bp_nextday set gets 50.
if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").opEgal(1)) {
lWD_vlookup_level.setValeur(30);
} else
if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").opEgal(1)) {
lWD_vlookup_level.setValeur(40);
} else
if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").opEgal(1)) {
lWD_vlookup_level.setValeur(50);
} else
if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").opEgal(1)) {
lWD_vlookup_level.setValeur(60);
} else
if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").opEgal(1)) {
lWD_vlookup_level.setValeur(70);
} else {
lWD_vlookup_level.setValeur(80);
}
}
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
// Looks up the consignment's on_service value by bp_servicekey; the comparison below runs only if
// that search leaves the position inside bp_service.
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),  WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
if ( !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean()) {
// vNA takes the service's bp_service_level, which is compared directly against the gazetteer
// level.
lWD_vNA.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level"));
// The comparison is strict: gazetteer level 60 against a service level of 50 is reported, but 50
// against 50 is not. When no gazetteer row matched, level 0 is compared.
if (lWD_vlookup_level.opSup(lWD_vNA)) {
if (lWD_vlookup_level.opEgal(30)) {
}
if (lWD_vlookup_level.opEgal(40)) {
}
if (lWD_vlookup_level.opEgal(50)) {
}
// vcount only gates the clipboard step after the loop; the report text itself is built in
// vproblems.
lWD_vcount.setValeur(lWD_vcount.opPlus(1));
// Appends one CRLF-terminated line per finding, e.g. "Consignment D1 on BP Service S2 exceeds
// available service".
lWD_vproblems.setValeur(lWD_vproblems.opPlus("Consignment ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket")).opPlus(" on BP Service ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service")).opPlus(" exceeds available service").opPlus("\r\n"));
}
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
// Advances consignments along the same despatch_date key used for the first search, then the while
// condition tests hEnDehors again.
WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
}
// Clears the docket text left in the message bar by the loop.
WDAPIDivers.message("");
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
// The clipboard and the info box are used only when at least one consignment was reported; the
// window closes in either case.
if(lWD_vcount.opSup(0)) {
WDAPIDiversSTD.versPressePapier(lWD_vproblems) ;
WDAPIDialogue.info("Problems pasted to clipboard") ;
}
WDAPIFenetre.ferme();
}
public void activerEcoute() {
super.activerEcouteurClic();
}
}
/**
 * Date entry field whose value the Check handler uses as the despatch_date search key.
 */
class GWDEDT_Edit1 extends WDChampSaisieSimple {
@Override
public void initialiserObjet() {
super.initialiserObjet();
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setRectLibelle(0, 2, 65, 20);
super.setRectCompPrincipal(65, 2, 77, 20);
super.setQuid(3101471613939058386L);
super.setChecksum("1356306780");
super.setNom("EDT_Edit1");
super.setType(20002);
super.setBulle("");
super.setLibelle("Date");
super.setMenuContextuelSysteme();
super.setNote("");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setTaille(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(6, 63);
super.setTailleInitiale(150, 24);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(0);
super.setMotDePasse(false);
super.setTypeSaisie(2);
// The value is stored as AAAAMMJJ and typed or shown through the JJ/MM/AAAA mask; the
// despatch_date search uses the stored form.
super.setFormatMemorise("AAAAMMJJ");
super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
super.setTailleMin(0, 0);
super.setTailleMax(134217727, 134217727);
super.setVisibleInitial(true);
super.setAltitude(4);
super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
super.setEllipse(0);
super.setIndication("");
super.setBoutonCalendrier(false);
super.setNumTab(1);
super.setModeAscenseur(2, 2);
super.setDefilementHorizontal(true);
super.setDefilementVertical(false);
super.setSaisieObligatoire(false);
super.setEffacementAutomatique(true);
super.setFinSaisieAutomatique(false);
super.setLettreAppel(65535);
super.setSelectionEnAffichage(true);
super.setNullSiVide(false);
super.setPersistant(false);
super.setMasqueAffichage(new WDChaineU(""));
super.setPresenceLibelle(true);
super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0),
4);
super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1,
5);
super.setStyleAscenseur9Images(14737632, 16777215,
"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS",
-11.0, 0));
activerEcoute();
super.terminerInitialisation();
}




public void activerEcoute() {}
/**
 * Builds a new calendar popup on every call, named after this field and storing dates in the same
 * AAAAMMJJ format as the field.
 */
public WDCalendrier creerChampCalendrierPopup()    {
return (new WDCalendrier() {
@Override
public void initialiserObjet() {
super.initialiserObjet();
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setQuid(2681734982343059285L);
super.setChecksum("830712537");
super.setNom("EDT_Edit1");
super.setType(47);
super.setBulle("");
super.setLibelle("");
super.setMenuContextuelSysteme();
super.setNote("");
super.setCouleur(0);
super.setCouleurFond(-1);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(0, 0);
super.setTailleInitiale(0, 0);
super.setPlan(0);
super.setImage("");
super.setBorneMin("");
super.setBorneMax("");
super.setTailleMin(0, 0);
super.setTailleMax(2147483647, 2147483647);
super.setVisibleInitial(true);
super.setFormatMemorise("AAAAMMJJ");
super.setAltitude(0);
super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
super.setMultiselection(false);
super.setDateDebut("");
super.setDateFin("");
super.setNumTab(0);
super.setModeSelection(0);
super.setLettreAppel(0);
super.setPremierJourSemaine(1);
super.setParamJourHorsMois(true, true, true);
super.setFormatAffichageMois("MMMM AAAA");
super.setParamBtnAjourdhui(true, "");
super.setPresenceLibelle(false);
super.setStyleCadreCalendrier(
creerCadre(2, -251658240,-218103808,4,4),
15790320, 0, creerPolice("MS Shell Dlg", -13.0, 0),
-1);
super.setStyleDefaut(creerCadre(2, 16771031, 8349527, 4, 4),
-1, 0, creerPolice("MS Shell Dlg",  -13.0, 0));
super.setStyleLignePaire(
creerCadre(1, -251658240,-218103808,4,4),
-234881024, -1, null);
super.setStyleLigneImpaire(
creerCadre(1, -251658240,-218103808,4,4),
-251658240, -1, null);
super.setStyleSamedi(
creerCadre(1, -251658240,-218103808,4,4),
-1, -1, null);
super.setStyleDimanche(
creerCadre(1, -251658240,-218103808,4,4),
11337689, -1, null);
super.setStyleJourFerie(
creerCadre(1, -251658240,-218103808,4,4),
11337689, -1, null);
super.setStyleJourHorsBorne(
creerCadre(1, -251658240,-218103808,4,4),
16777215, 12632256, creerPolice("MS Shell Dlg", -13.0, 2 ,4));
super.setStyleJourHorsMois(
creerCadre(1, -251658240,-218103808,4,4),
16771031, 12632256, null);
super.setStyleAjourdhui(
creerCadre(2, 255, 255,4,4),
-1, -1, null);
super.setStyleJourSelectionne(
creerCadre(2, 16771031, 8349527,4,4),
-184549376, -1, null);
super.setStyleBtnSuivPrec(
creerCadre(17, -251658240,-218103808,4,4),
-1, 0, creerPolice("MS Shell Dlg", -13.0, 0));
super.setStyleBtnAjourdhui(
creerCadre(17, -251658240,-218103808,4,4),
-1, -1, null);
super.setStyleLibJourSemaine(
creerCadre(13, 16771031, 16771031,4,4),
-1, 0, null);
super.setStyleLibMois(
creerCadre(1, -251658240,-218103808,4,4),
-1, -1, null);
activerEcoute();
super.terminerInitialisation();
}
});
}
}
/**
 * Plain Close button; its click only closes the window, with no data access.
 */
class GWDBTN_Button2 extends WDBouton {
@Override
public void initialiserObjet() {
super.initialiserObjet();
super.setFenetre(GWDFcheckservices.this.getWDFenetreThis());
super.setQuid(3101471613939189505L);
super.setChecksum("1356345889");
super.setNom("BTN_Button2");
super.setType(4);
super.setBulle("");
super.setLibelle("Close");
super.setMenuContextuelSysteme();
super.setNote("");
super.setCurseurSouris(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(162, 93);
super.setTailleInitiale(80, 24);
super.setPlan(0);
super.setImageEtat(5);
super.setImageFondEtat(5);
super.setTailleMin(0, 0);
super.setTailleMax(134217727, 134217727);
super.setVisibleInitial(true);
super.setAltitude(5);
super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
super.setNumTab(3);
super.setLettreAppel(65535);
super.setTypeBouton(0);
super.setTypeActionPredefinie(0);
super.setTailleHalo(0, 0);
super.setBoutonOnOff(false);
super.setDessinLisereFocus(false);
super.setLibelleVAlign(1);
super.setLibelleHAlign(5);
super.setPresenceLibelle(true);
super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0,
0));
super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0,
0));
super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0,
0));
super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
super.setImageFond9Images();
super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
1, 0, 1, 1);
activerEcoute();
super.terminerInitialisation();
}




@Override
public void clicSurBoutonGauche() {
super.clicSurBoutonGauche();
WDAPIFenetre.ferme();
}
public void activerEcoute() {
super.activerEcouteurClic();
}
}
/**
 * These stay null until creerChamps assigns them, and initialiserObjet and the Check handler both
 * dereference them.
 */
public GWDSCSystemButtons mWD_SCSystemButtons;
public GWDRadTitle mWD_RadTitle;
public GWDBTN_Button1 mWD_BTN_Button1;
public GWDEDT_Edit1 mWD_EDT_Edit1;
public GWDBTN_Button2 mWD_BTN_Button2;
@Override
public void init() {
super.init();
mWD_EDT_Edit1.setValeur(WDAPIDate.dateSys());
}
public void activerEcoute() {}
@Override
protected void creerChamps() {

mWD_SCSystemButtons = new GWDSCSystemButtons();
mWD_RadTitle = new GWDRadTitle();
mWD_BTN_Button1 = new GWDBTN_Button1();
mWD_EDT_Edit1 = new GWDEDT_Edit1();
mWD_BTN_Button2 = new GWDBTN_Button2();
}


@Override
public void initialiserObjet() {
super.setQuid(3101471613938599463L);
super.setChecksum("1357761032");
super.setNom("checkservices");
super.setType(1);
super.setBulle("");
super.setMenuContextuelSysteme();
super.setNote("");
super.setCouleur(0);
super.setCouleurFond(14922381);
super.setPositionInitiale(0, 0);
super.setTailleInitiale(257, 175);
super.setTitre("Check Services");
super.setTailleMin(-1, -1);
super.setTailleMax(-1, -1);
super.setVisibleInitial(true);
// The message bar enabled here is where the Check loop shows each docket.
super.setBarreDeMessage(true);
super.setPositionFenetre(2);
super.setBarreDeTitre(true);
super.setTypeCadre(2);
super.setRedimensionnable(false);
super.setDeplacementParLeFond(true);
super.setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 },90, 107, 142, 23);
super.setMenuOfficeXP(true);
super.setThemeXP(true);
super.setPersistant(false);
super.setGFI(true);
super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0,
2);
super.setMargeZoneCliente(56, 23, 5, 5);
activerEcoute();
// Each control is initialised before ajouter registers it under the name the window uses to find
// it, and terminerInitialisation runs last after all five are added.
mWD_SCSystemButtons.initialiserObjet() ;
super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
mWD_RadTitle.initialiserObjet() ;
super.ajouter("RadTitle",mWD_RadTitle);
mWD_BTN_Button1.initialiserObjet() ;
super.ajouter("BTN_Button1",mWD_BTN_Button1);
mWD_EDT_Edit1.initialiserObjet() ;
super.ajouter("EDT_Edit1",mWD_EDT_Edit1);
mWD_BTN_Button2.initialiserObjet() ;
super.ajouter("BTN_Button2",mWD_BTN_Button2);
super.terminerInitialisation();
}
}
