/*
 * Sets up the application's project object for the wdjava runtime and wires the application
 * together. Construction creates seven window objects, stores the instance as a static singleton,
 * attaches the global procedure collection, and registers each window under a string name.
 * trtInitProjet replaces every static global placeholder with a new structure, array or string
 * object and registers it by name. Constant getters supply project settings, declarerRessources
 * pairs each bundled image with an internal file name, and main passes this class and the
 * arguments to WDJavaApp.demarrerApplication.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Subclass of WDProjet whose windows and global variables are public fields, so other code can
 * reach them through getInstance or, for the globals, through the static fields directly.
 */
public class GWDPFox_Simulateur_Mac extends WDProjet {
/**
 * Returns whatever the last constructor call stored; before any instance has been built this is
 * null, and nothing here creates one on demand.
 */
public static GWDPFox_Simulateur_Mac getInstance() {
return ms_instance;
}
/**
 * Written only by the constructor, right after super() and the field initializers; if a second
 * instance were built, it would overwrite the first.
 */
private static GWDPFox_Simulateur_Mac ms_instance = null;
/**
 * FENETRE "WinDevMessageBox"
*/
public GWDFWinDevMessageBox mWD_WinDevMessageBox = new GWDFWinDevMessageBox();
/**
 * Retourne l'instance de la fenêtre "WinDevMessageBox". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "WinDevMessageBox". 
*/
public GWDFWinDevMessageBox getWinDevMessageBox() {
// checkOuverture runs on every call, not only the first, so the returned field is the same object
// each time but the check is repeated; the other window getters follow this exact pattern.
mWD_WinDevMessageBox.checkOuverture();
return mWD_WinDevMessageBox;
}
/**
 * FENETRE "FEN_Impression"
*/
public GWDFFEN_Impression mWD_FEN_Impression = new GWDFFEN_Impression();
/**
 * Retourne l'instance de la fenêtre "FEN_Impression". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "FEN_Impression". 
*/
public GWDFFEN_Impression getFEN_Impression() {
mWD_FEN_Impression.checkOuverture();
return mWD_FEN_Impression;
}
/**
 * FENETRE "FEN_PRINCIPALE"
*/
public GWDFFEN_PRINCIPALE mWD_FEN_PRINCIPALE = new GWDFFEN_PRINCIPALE();
/**
 * Retourne l'instance de la fenêtre "FEN_PRINCIPALE". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "FEN_PRINCIPALE". 
*/
public GWDFFEN_PRINCIPALE getFEN_PRINCIPALE() {
mWD_FEN_PRINCIPALE.checkOuverture();
return mWD_FEN_PRINCIPALE;
}
/**
 * FENETRE "WinDevDialogBox"
*/
public GWDFWinDevDialogBox mWD_WinDevDialogBox = new GWDFWinDevDialogBox();
/**
 * Retourne l'instance de la fenêtre "WinDevDialogBox". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "WinDevDialogBox". 
*/
public GWDFWinDevDialogBox getWinDevDialogBox() {
mWD_WinDevDialogBox.checkOuverture();
return mWD_WinDevDialogBox;
}
/**
 * FENETRE "FEN_Info_Perso_Complement"
*/
public GWDFFEN_Info_Perso_Complement mWD_FEN_Info_Perso_Complement = new GWDFFEN_Info_Perso_Complement();
/**
 * Retourne l'instance de la fenêtre "FEN_Info_Perso_Complement". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "FEN_Info_Perso_Complement". 
*/
public GWDFFEN_Info_Perso_Complement getFEN_Info_Perso_Complement() {
mWD_FEN_Info_Perso_Complement.checkOuverture();
return mWD_FEN_Info_Perso_Complement;
}
/**
 * FENETRE "FEN_garanties"
*/
public GWDFFEN_garanties mWD_FEN_garanties = new GWDFFEN_garanties();
/**
 * Retourne l'instance de la fenêtre "FEN_garanties". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "FEN_garanties". 
*/
public GWDFFEN_garanties getFEN_garanties() {
mWD_FEN_garanties.checkOuverture();
return mWD_FEN_garanties;
}
/**
 * FENETRE "FEN_Calcul_PTZ"
*/
public GWDFFEN_Calcul_PTZ mWD_FEN_Calcul_PTZ = new GWDFFEN_Calcul_PTZ();
/**
 * Retourne l'instance de la fenêtre "FEN_Calcul_PTZ". Si elle n'est pas ouverte, elle est ouverte automatiquement.
 * @return L'instance de la fenêtre "FEN_Calcul_PTZ". 
*/
public GWDFFEN_Calcul_PTZ getFEN_Calcul_PTZ() {
mWD_FEN_Calcul_PTZ.checkOuverture();
return mWD_FEN_Calcul_PTZ;
}
/**
 * Order matters: super() builds the base project, the field initializers create the windows, then
 * the singleton is published and the procedures and windows are attached, so each ajouterFenetre
 * call receives a non-null window.
 */
public GWDPFox_Simulateur_Mac() {
super();
// Published before the registrations that follow, so getInstance already returns this object while
// the rest of the constructor is still running.
ms_instance = this;
// Passes fixed language arguments to the base class; the literal values are kept exactly as they
// stand.
this.setLangueProjet(new int[]{1},new int[]{0},1,false);
// Attaches the shared procedure collection instance; its own setup and teardown are triggered
// separately by initCollections and terminaisonCollections.
this.ajouterCollectionProcedures(GWDCPCOL_ProceduresGlobales.getInstance());
// Each ajouterFenetre call links a lookup name to one window field; there are seven calls, one for
// each window field, and the names must stay unique and match the strings used elsewhere, such as
// in getNomPremiereFenetre.
this.ajouterFenetre("WinDevMessageBox",mWD_WinDevMessageBox);
this.ajouterFenetre("FEN_Impression",mWD_FEN_Impression);
this.ajouterFenetre("FEN_PRINCIPALE",mWD_FEN_PRINCIPALE);
this.ajouterFenetre("WinDevDialogBox",mWD_WinDevDialogBox);
this.ajouterFenetre("FEN_Info_Perso_Complement",mWD_FEN_Info_Perso_Complement);
this.ajouterFenetre("FEN_garanties",mWD_FEN_garanties);
this.ajouterFenetre("FEN_Calcul_PTZ",mWD_FEN_Calcul_PTZ);
}
/**
 * Allocates each global, assigns it to its static field first and then registers that same object
 * under a name, so the static field and the registered entry refer to the same object; calling
 * this again would replace them all with fresh objects.
 */
public void trtInitProjet() {
// InitSerie is the only global wrapped in WDInstance around a class object rather than created as
// a plain structure; that class is also the one initialised by initClasses.
vWD_InitSerie = new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCSerialisation());
super.ajouterVariableGlobale("InitSerie",vWD_InitSerie);
vWD_FRANCHISE = new GWDCST_Franchise();
super.ajouterVariableGlobale("FRANCHISE",vWD_FRANCHISE);
// EMPRUNTEUR and COEMPRNTEUR share the type GWDCST_Emprunteur but are separate objects, so filling
// one leaves the other unchanged.
vWD_EMPRUNTEUR = new GWDCST_Emprunteur();
super.ajouterVariableGlobale("EMPRUNTEUR",vWD_EMPRUNTEUR);
vWD_COEMPRNTEUR = new GWDCST_Emprunteur();
super.ajouterVariableGlobale("COEMPRNTEUR",vWD_COEMPRNTEUR);
// GARANTIE is the only array global; the anonymous allocator supplies a new GWDCST_garantie from
// creerInstance on every call and reports a fixed type code, non-dynamic status and the element
// class, so elements are created as instances of that structure.
vWD_GARANTIE = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,new fr.pcsoft.wdjava.core.allocation.IWDAllocateur() {public fr.pcsoft.wdjava.core.WDObjet creerInstance() {return new GWDCST_garantie();}public int getTypeWL() {return 36;}public boolean isDynamique() {return false;}public Class getClasseWD() {return GWDCST_garantie.class;}});
super.ajouterVariableGlobale("GARANTIE",vWD_GARANTIE);
vWD_PROJET = new GWDCST_Projet();
super.ajouterVariableGlobale("PROJET",vWD_PROJET);
vWD_FINANCEMENT = new GWDCST_Financement();
super.ajouterVariableGlobale("FINANCEMENT",vWD_FINANCEMENT);
// From here most globals are separate GWDCST_Pret objects; PRET_PRINCIPAL, PRET_MENSUALITE, the
// five COMPAR_EMPRUNT and five COMPAR_MENS entries and PRET1 to PRET5 each get their own new
// instance.
vWD_PRET_PRINCIPAL = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET_PRINCIPAL",vWD_PRET_PRINCIPAL);
vWD_PRET_MENSUALITE = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET_MENSUALITE",vWD_PRET_MENSUALITE);
vWD_COMPAR_EMPRUNT1 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_EMPRUNT1",vWD_COMPAR_EMPRUNT1);
vWD_COMPAR_EMPRUNT2 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_EMPRUNT2",vWD_COMPAR_EMPRUNT2);
vWD_COMPAR_EMPRUNT3 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_EMPRUNT3",vWD_COMPAR_EMPRUNT3);
vWD_COMPAR_EMPRUNT4 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_EMPRUNT4",vWD_COMPAR_EMPRUNT4);
vWD_COMPAR_EMPRUNT5 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_EMPRUNT5",vWD_COMPAR_EMPRUNT5);
vWD_COMPAR_MENS1 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_MENS1",vWD_COMPAR_MENS1);
vWD_COMPAR_MENS2 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_MENS2",vWD_COMPAR_MENS2);
vWD_COMPAR_MENS3 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_MENS3",vWD_COMPAR_MENS3);
vWD_COMPAR_MENS4 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_MENS4",vWD_COMPAR_MENS4);
vWD_COMPAR_MENS5 = new GWDCST_Pret();
super.ajouterVariableGlobale("COMPAR_MENS5",vWD_COMPAR_MENS5);
vWD_PRET1 = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET1",vWD_PRET1);
vWD_PRET2 = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET2",vWD_PRET2);
vWD_PRET3 = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET3",vWD_PRET3);
vWD_PRET4 = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET4",vWD_PRET4);
vWD_PRET5 = new GWDCST_Pret();
super.ajouterVariableGlobale("PRET5",vWD_PRET5);
// LISSAGE and the five PALIER globals form one group: a GWDCST_Pret followed by GWDCST_Palier
// objects numbered 1 to 5.
vWD_LISSAGE = new GWDCST_Pret();
super.ajouterVariableGlobale("LISSAGE",vWD_LISSAGE);
vWD_PALIER1 = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER1",vWD_PALIER1);
vWD_PALIER2 = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER2",vWD_PALIER2);
vWD_PALIER3 = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER3",vWD_PALIER3);
vWD_PALIER4 = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER4",vWD_PALIER4);
vWD_PALIER5 = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER5",vWD_PALIER5);
// The D group repeats the same layout, one GWDCST_Pret and five GWDCST_Palier objects, as distinct
// instances, so the two groups never share state.
vWD_LISSAGED = new GWDCST_Pret();
super.ajouterVariableGlobale("LISSAGED",vWD_LISSAGED);
vWD_PALIER1D = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER1D",vWD_PALIER1D);
vWD_PALIER2D = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER2D",vWD_PALIER2D);
vWD_PALIER3D = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER3D",vWD_PALIER3D);
vWD_PALIER4D = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER4D",vWD_PALIER4D);
vWD_PALIER5D = new GWDCST_Palier();
super.ajouterVariableGlobale("PALIER5D",vWD_PALIER5D);
// ENCOURS, RACHAT and the three DUO globals are further independent GWDCST_Pret objects,
// registered under names whose case differs in the DUO entries, so the exact strings must be kept
// as written.
vWD_ENCOURS = new GWDCST_Pret();
super.ajouterVariableGlobale("ENCOURS",vWD_ENCOURS);
vWD_RACHAT = new GWDCST_Pret();
super.ajouterVariableGlobale("RACHAT",vWD_RACHAT);
vWD_DUO_ref = new GWDCST_Pret();
super.ajouterVariableGlobale("DUO_ref",vWD_DUO_ref);
vWD_DUO_court = new GWDCST_Pret();
super.ajouterVariableGlobale("DUO_court",vWD_DUO_court);
vWD_DUO_long = new GWDCST_Pret();
super.ajouterVariableGlobale("DUO_long",vWD_DUO_long);
// gsP_config is the only string global and is registered last; it starts as a new WDChaineU rather
// than a structure.
vWD_gsP_config = new fr.pcsoft.wdjava.core.types.WDChaineU();
super.ajouterVariableGlobale("gsP_config",vWD_gsP_config);
}
/**
 * Every static global starts as the same shared WDVarNonAllouee.ref placeholder and holds a real
 * object only after trtInitProjet assigns it; code that reads a field before then gets the
 * placeholder.
 */
public static WDObjet vWD_InitSerie = WDVarNonAllouee.ref;
public static WDObjet vWD_FRANCHISE = WDVarNonAllouee.ref;
public static WDObjet vWD_EMPRUNTEUR = WDVarNonAllouee.ref;
public static WDObjet vWD_COEMPRNTEUR = WDVarNonAllouee.ref;
/**
 * Declared as WDObjet like the others even though trtInitProjet stores an array here, so callers
 * have to treat it as an array themselves.
 */
public static WDObjet vWD_GARANTIE = WDVarNonAllouee.ref;
public static WDObjet vWD_PROJET = WDVarNonAllouee.ref;
public static WDObjet vWD_FINANCEMENT = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET_PRINCIPAL = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET_MENSUALITE = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_EMPRUNT1 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_EMPRUNT2 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_EMPRUNT3 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_EMPRUNT4 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_EMPRUNT5 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_MENS1 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_MENS2 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_MENS3 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_MENS4 = WDVarNonAllouee.ref;
public static WDObjet vWD_COMPAR_MENS5 = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET1 = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET2 = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET3 = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET4 = WDVarNonAllouee.ref;
public static WDObjet vWD_PRET5 = WDVarNonAllouee.ref;
public static WDObjet vWD_LISSAGE = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER1 = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER2 = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER3 = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER4 = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER5 = WDVarNonAllouee.ref;
public static WDObjet vWD_LISSAGED = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER1D = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER2D = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER3D = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER4D = WDVarNonAllouee.ref;
public static WDObjet vWD_PALIER5D = WDVarNonAllouee.ref;
public static WDObjet vWD_ENCOURS = WDVarNonAllouee.ref;
public static WDObjet vWD_RACHAT = WDVarNonAllouee.ref;
public static WDObjet vWD_DUO_ref = WDVarNonAllouee.ref;
public static WDObjet vWD_DUO_court = WDVarNonAllouee.ref;
public static WDObjet vWD_DUO_long = WDVarNonAllouee.ref;
/**
 * Each field below trtInitProjet is matched by one assignment and one registration there; adding a
 * global means adding it in both places.
 */
public static WDObjet vWD_gsP_config = WDVarNonAllouee.ref;
/**
 * Returns a fixed literal; the version text changes only by editing this string.
 */
public String getVersionApplication() {
return "MAC-GP 10-11-2023";
}
/**
 * Constant company name string, returned unchanged on every call.
 */
public String getNomSociete() {
return "SOCIETEXEMPLE";
}
/**
 * The application name differs from getNomProjet's value; both are fixed literals and may be
 * changed independently.
 */
public String getNomApplication() {
return "Fox_Simulateur_GP-Mac 10-11-2023";
}
/**
 * Like the other boolean settings below, this returns a constant, so the setting it reports cannot
 * vary at run time.
 */
public boolean isModeAnsi() {
return false;
}
public boolean isAffectationTableauParCopie() {
return false;
}
public boolean isAssistanceAutoHFActive() {
return true;
}
public boolean isIgnoreErreurCertificatHTTPS() {
return false;
}
public boolean isUniteAffichageLogique() {
return false;
}
/**
 * The returned project name equals the part of this class's name after the GWDP prefix.
 */
public String getNomProjet() {
return "Fox_Simulateur_Mac";
}
/**
 * Fixed configuration name string, returned as written.
 */
public String getNomConfiguration() {
return "Archive Java";
}
public String getNomAnalyse() {
return "";
}
public String getMotDePasseAnalyse() {
return "";
}
/**
 * Returns true on every call, like isCreationAutoFichierDonnees below.
 */
public boolean isModeGestionFichierMultiUtilisateur() {
return true;
}
public boolean isCreationAutoFichierDonnees() {
return true;
}
/**
 * The mask orders day, month and year: two letters each for day and month, four for the year,
 * separated by slashes.
 */
public String getFormatMasqueDate() {
return "JJ/MM/AAAA";
}
/**
 * Seven semicolon-separated names beginning with Lundi, so the list starts on Monday; the entry
 * count and order must be kept if edited.
 */
public String getJourSemaine() {
return "Lundi;Mardi;Mercredi;Jeudi;Vendredi;Samedi;Dimanche";
}
/**
 * Twelve semicolon-separated names in calendar order starting with Janvier; removing or reordering
 * an entry would shift every later month.
 */
public String getMoisAnnee() {
return "Janvier;Février;Mars;Avril;Mai;Juin;Juillet;Août;Septembre;Octobre;Novembre;Décembre";
}
public String getFichierWDM() {
return null;
}
/**
 * Each call pairs a file path on the build machine with an internal resource name; the numeric
 * suffix of the internal names drops by one per entry, from 132 down to 0, so no two internal
 * names clash even where the same image file appears under several folders.
 */
protected void declarerRessources() {
// For example, ISTYLE_WDMSGBOX-QUESTION.GIF becomes istyle_wdmsgbox_question_131.gif: lowercased,
// hyphen turned into an underscore and the suffix added before the extension.
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PICT_OK_16_5.GIF","istyle_pict_ok_16_5_132.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_WDMSGBOX-QUESTION.GIF","istyle_wdmsgbox_question_131.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_WDMSGBOX-INFO.GIF","istyle_wdmsgbox_info_130.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_WDMSGBOX-ERROR.GIF","istyle_wdmsgbox_error_129.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_BG_LIGHT.JPG","istyle_bg_light_128.jpg");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEPC\\ATTIMAGESTYLECADRE1.GIF","attimagestylecadre1_127.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\SUPPRIME.PNG","supprime_126.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\PLUS.PNG","plus_125.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\IMAGEFOND.PNG","imagefond_124.png");
// ISTYLE_BTN_STD.PNG is declared three times from different folders, here and further down, and
// each copy gets its own suffix, 123, 23 and 3.
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEPC\\ISTYLE_BTN_STD.PNG","istyle_btn_std_123.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\TAMPON1.PNG","tampon1_122.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\OEIL.PNG","oeil_121.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\LOGO-REDIM.PNG","logo_redim_120.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\LOGO-SOCIETEXEMPLE (1).PNG","logo_immofinance__1__119.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_TABLE_COLTITLE.GIF","istyle_table_coltitle_118.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_SPIN_BTNV_MORE.GIF","istyle_spin_btnv_more_117.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_SPIN_BTNV_LESS.GIF","istyle_spin_btnv_less_116.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_ROLLOVER.PNG","istyle_rollover_115.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PROGBAR_C_CENTER.SVG","istyle_progbar_c_center_114.svg");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PROGBAR_C_BORDER.SVG","istyle_progbar_c_border_113.svg");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PROGBAR_BG.GIF","istyle_progbar_bg_112.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PROGBAR_ACTIV.JPG","istyle_progbar_activ_111.jpg");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_CBOX.GIF","istyle_cbox_110.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_BREAK_PICT.PNG","istyle_break_pict_109.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\IMAGEFOND2.PNG","imagefond2_108.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\IMAGEFOND1.PNG","imagefond1_107.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\EXPORT FOX_MINI.JPG","export_fox_mini_106.jpg");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE19.PNG","attimagestylecadre19_105.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE18.PNG","attimagestylecadre18_104.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE171.PNG","attimagestylecadre171_103.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE170.PNG","attimagestylecadre170_102.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE17.PNG","attimagestylecadre17_101.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE169.PNG","attimagestylecadre169_100.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE168.PNG","attimagestylecadre168_99.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE167.PNG","attimagestylecadre167_98.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE166.PNG","attimagestylecadre166_97.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE165.PNG","attimagestylecadre165_96.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE164.PNG","attimagestylecadre164_95.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE163.PNG","attimagestylecadre163_94.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE162.PNG","attimagestylecadre162_93.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE161.PNG","attimagestylecadre161_92.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE160.PNG","attimagestylecadre160_91.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE16.PNG","attimagestylecadre16_90.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE159.PNG","attimagestylecadre159_89.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE158.PNG","attimagestylecadre158_88.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE157.PNG","attimagestylecadre157_87.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE156.PNG","attimagestylecadre156_86.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE155.PNG","attimagestylecadre155_85.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE154.PNG","attimagestylecadre154_84.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE153.PNG","attimagestylecadre153_83.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE152.PNG","attimagestylecadre152_82.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE151.PNG","attimagestylecadre151_81.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE150.PNG","attimagestylecadre150_80.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE15.PNG","attimagestylecadre15_79.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE149.PNG","attimagestylecadre149_78.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE148.PNG","attimagestylecadre148_77.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE147.PNG","attimagestylecadre147_76.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE146.PNG","attimagestylecadre146_75.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE145.PNG","attimagestylecadre145_74.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE144.PNG","attimagestylecadre144_73.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE143.PNG","attimagestylecadre143_72.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE142.PNG","attimagestylecadre142_71.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE141.PNG","attimagestylecadre141_70.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE140.PNG","attimagestylecadre140_69.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE14.PNG","attimagestylecadre14_68.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE139.PNG","attimagestylecadre139_67.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE138.PNG","attimagestylecadre138_66.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE137.PNG","attimagestylecadre137_65.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE136.PNG","attimagestylecadre136_64.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE135.PNG","attimagestylecadre135_63.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE134.PNG","attimagestylecadre134_62.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE133.PNG","attimagestylecadre133_61.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE132.PNG","attimagestylecadre132_60.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE131.PNG","attimagestylecadre131_59.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE130.PNG","attimagestylecadre130_58.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE13.PNG","attimagestylecadre13_57.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE129.PNG","attimagestylecadre129_56.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE128.PNG","attimagestylecadre128_55.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE127.PNG","attimagestylecadre127_54.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE126.PNG","attimagestylecadre126_53.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE125.PNG","attimagestylecadre125_52.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE124.PNG","attimagestylecadre124_51.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE123.PNG","attimagestylecadre123_50.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE122.PNG","attimagestylecadre122_49.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE121.PNG","attimagestylecadre121_48.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE120.PNG","attimagestylecadre120_47.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE12.PNG","attimagestylecadre12_46.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE119.PNG","attimagestylecadre119_45.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE118.PNG","attimagestylecadre118_44.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE117.PNG","attimagestylecadre117_43.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE116.PNG","attimagestylecadre116_42.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE115.PNG","attimagestylecadre115_41.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE114.PNG","attimagestylecadre114_40.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE113.PNG","attimagestylecadre113_39.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE112.PNG","attimagestylecadre112_38.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE111.PNG","attimagestylecadre111_37.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE110.PNG","attimagestylecadre110_36.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE11.PNG","attimagestylecadre11_35.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ATTIMAGESTYLECADRE1.PNG","attimagestylecadre1_34.png");
// The following group reads from a second source folder; these entries follow the same naming and
// numbering rule as those before and after them.
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_TABLE_COLTITLE.GIF","istyle_table_coltitle_33.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_SPIN_BTNV_MORE.GIF","istyle_spin_btnv_more_32.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_SPIN_BTNV_LESS.GIF","istyle_spin_btnv_less_31.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_ROLLOVER.PNG","istyle_rollover_30.png");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_RADIO.GIF","istyle_radio_29.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_PROGBAR_C_BCKGRD.PNG","istyle_progbar_c_bckgrd_28.png");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_PICT_PRINT_16_5.GIF","istyle_pict_print_16_5_27.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_PICT_MODIFY_16_5.GIF","istyle_pict_modify_16_5_26.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_PICT_APPLY_16_5.GIF","istyle_pict_apply_16_5_25.gif");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_EDT.PNG","istyle_edt_24.png");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_BTN_STD.PNG","istyle_btn_std_23.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_TAB_TOP.GIF","istyle_tab_top_22.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_TAB_RIGHT.GIF","istyle_tab_right_21.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_TAB_MDI_BTN-NEW.PNG","istyle_tab_mdi_btn_new_20.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_TAB_LEFT.GIF","istyle_tab_left_19.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_TAB_BOTTOM.GIF","istyle_tab_bottom_18.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_SCROLL_V.GIF","istyle_scroll_v_17.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_SCROLL_H.GIF","istyle_scroll_h_16.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_RADIO.GIF","istyle_radio_15.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PICT_TAB_CLOSE_16_5.PNG","istyle_pict_tab_close_16_5_14.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PICT_TAB_ADD_16_5.PNG","istyle_pict_tab_add_16_5_13.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PICT_MODIFY_16_5.GIF","istyle_pict_modify_16_5_12.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_EDT.PNG","istyle_edt_11.png");
super.ajouterFichierAssocie("C:\\WINDEV 22\\PERSONNEL\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_TAB_TOP_BG.PNG","istyle_tab_top_bg_10.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_SELECT.PNG","istyle_select_9.png");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PICT_PRINT_16_5.GIF","istyle_pict_print_16_5_8.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_CBOX_TABLE.GIF","istyle_cbox_table_7.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\LOGOFOX.ICO","logofox_6.ico");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_RESIZE.GIF","istyle_resize_5.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_PICT_CLOSE_16_5.GIF","istyle_pict_close_16_5_4.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\ISTYLE_BTN_STD.PNG","istyle_btn_std_3.png");
// The last three entries come from a subfolder and take suffixes 2, 1 and 0, ending the sequence.
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_SCROLL_V.GIF","istyle_scroll_v_2.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_SCROLL_H.GIF","istyle_scroll_h_1.gif");
super.ajouterFichierAssocie("D:\\MES PROJETS\\VERSION_SOCIETEXEMPLEMAC\\GABARITS\\WD\\140 ISTYLE\\ISTYLE_EDT.PNG","istyle_edt_0.png");
}
/**
 * Runs the static init of the same class that trtInitProjet wraps in WDInstance for InitSerie.
 */
public void initClasses() {
GWDCSerialisation.init();
}
/**
 * Starts the procedure collection that the constructor attached; terminaisonCollections calls its
 * term counterpart.
 */
public void initCollections() {
GWDCPCOL_ProceduresGlobales.init();
}
/**
 * The returned name must match one of the strings the constructor passed to ajouterFenetre, here
 * the one linked to mWD_FEN_PRINCIPALE.
 */
public String getNomPremiereFenetre() {
return "FEN_PRINCIPALE";
}
/**
 * Pairs with initCollections by calling term on the same collection class.
 */
public void terminaisonCollections() {
GWDCPCOL_ProceduresGlobales.term();
}
/**
 * Entry point: passes this class object and the command-line arguments unchanged to
 * WDJavaApp.demarrerApplication rather than building the project itself.
 */
public static void main(java.lang.String[] args) {
fr.pcsoft.wdjava.core.application.WDJavaApp.demarrerApplication(GWDPFox_Simulateur_Mac.class,args);
}
}
