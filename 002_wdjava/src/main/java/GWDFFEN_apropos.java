/*
 * Builds an about window: the outer window class creates ten controls, sets up each one, and
 * registers it under a name. The controls sit on two planes. Plane 1 holds the title, version
 * caption, separator, warning text, web button and two pictures; plane 2 holds a larger picture
 * and a multi-line text. The window opens on plane 1. Clicking the small lower picture asks a
 * question, and an answer containing a set word switches the window to plane 2. The version
 * caption reads a global version string from the project class, and the OK button closes the
 * window through the project's own reference to it.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

/**
 * Window class whose controls are non-static inner classes, so each control can reach this window
 * through GWDFFEN_apropos.this. creerChamps must run before initialiserObjet, because
 * initialiserObjet dereferences every control field.
 */
public class GWDFFEN_apropos extends WDFenetre
{
 /**
  * Main logo picture on plane 1, in the window's top-left corner at (6,6), 200 by 139.
  */
 class GWDIMG_SansNom1 extends WDChampImage
 {
  /**
   * Sets up the control in a fixed order: base initialisation first, then the link to the
   * enclosing window, then every property, then activerEcoute, and terminerInitialisation last.
   * Every control in this window follows the same order, so any new setter belongs before the
   * listener and completion calls.
   */
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844805259453805L);
   super.setChecksum("450014127");
   super.setNom("IMG_SansNom1");
   super.setType(30001);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("",""));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setNavigable(false);
   super.setEtatInitial(0);
   super.setPositionInitiale(6,6);
   super.setTailleInitiale(200,139);;
   super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\logo.png","E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\logo.png"));
   // Plane 1 puts this logo in the default view that the window's init selects.
   super.setPlan(1);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(1);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setTransparence(1);
   super.setPositionImage(1);
   super.setSymetrie(0);
   super.setLettreAppel(0);
   super.setZoneClicage(true);
   super.setOrientationExif(false);
   super.setPresenceLibelle(false);
   super.setStyleLibelle(0,creerPolice("Verdana",-11,0),0xffffffff);
   super.setCadreExterieur(1,-1,9800841,1379337,4,4);
   activerEcoute();
   super.terminerInitialisation();
  }

  /**
   * Left empty, so no event listener is enabled for this picture.
   */
  public void activerEcoute()
  {
  }

 }

 /**
  * Title label on plane 1. Its design-time caption is replaced by a version caption when init
  * runs.
  */
 class GWDLIB_Libelle1 extends WDLibelle
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844379908629392L);
   super.setChecksum("300949639");
   super.setNom("LIB_Libellé1");
   super.setType(3);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setTypeSaisie(0);
   super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
   super.setLibelle(WDChaineMultilangue.getString("Logiplex Photo Réducteur","Logiplex Photo Réducteur"));
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setEtatInitial(0);
   super.setPositionInitiale(212,6);
   super.setTailleInitiale(299,20);;
   super.setPlan(1);
   super.setCadrageHorizontal(0);
   super.setCadrageVertical(0);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(2);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setEllipse(0);
   super.setAnimationInitiale(false);
   super.setTypeAnimation(2);
   super.setCouleurClignotement(0xffffffff);
   super.setDureeAnimation(300);
   super.setPresenceLibelle(true);
   super.setStyleLibelle(0,0xffffffff,creerPolice("Trebuchet MS",-11,0),3);
   super.setCadreExterieur(1,-1,14737632,8421504,4,4);
   activerEcoute();
   super.terminerInitialisation();
  }

  public void activerEcoute()
  {
  }

  /**
   * Runs after initialiserObjet and replaces the caption. chaineConstruit swaps %1 in the template
   * for GWDPPhoto_Reducteur_Mac.vWD_gsVersionExe. For example, a version string "2.1" gives a
   * caption ending in "v2.1". The French and English templates differ, so the active language
   * decides the wording.
   */
  public void init()
  {
   // Base init runs first, so the value set next is not overwritten by the base setup.
   super.init();
   // getMoiMeme refers to the control whose code is running, here this label.
   WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Photo Réducteur v%1","Photo Reducer v%1")),GWDPPhoto_Reducteur_Mac.vWD_gsVersionExe));
  }

 }

 /**
  * Thin separator shape, 318 wide and 2 tall, at y 32. That places it just below the title label,
  * which ends at y 26 (6 + 20).
  */
 class GWDFRM_Forme1 extends WDForme
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844379908760480L);
   super.setChecksum("301088479");
   super.setNom("FRM_Forme1");
   super.setType(20);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("",""));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setEtatInitial(0);
   super.setPositionInitiale(212,32);
   super.setTailleInitiale(318,2);;
   super.setPlan(1);
   super.setTailleMin(0,0);
   super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
   super.setVisibleInitial(true);
   super.setAltitude(3);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setNavigable(false);
   super.setAntiAliasing(true);
   super.setPresenceLibelle(true);
   super.setStyleLibelle(0,creerPolice("MS Shell Dlg",-11,0));
   super.setTypeForme(2);
   super.setStyleForme(2,0xffffff,8421504,-251658240,0);
   activerEcoute();
   super.terminerInitialisation();
  }

  public void activerEcoute()
  {
  }

 }

 /**
  * Warning label on plane 1, 299 by 73 at (212,66), tall enough for the several lines the long
  * caption needs.
  */
 class GWDLIB_AVERTISSEMENT extends WDLibelle
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844379908891567L);
   super.setChecksum("301211814");
   super.setNom("LIB_AVERTISSEMENT");
   super.setType(3);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setTypeSaisie(0);
   super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
   // The French and English texts are supplied as a pair, and getString returns the one for the
   // current language.
   super.setLibelle(WDChaineMultilangue.getString("Avertissement : ce logiciel est protégé par la loi du copyright et par les conventions internationales.Pour utiliser ce produit, vous avez accepté la licence d'utilisation.","Warning: This software is protected by copyright law and conventions internationales.Pour using this product, you accept the license."));
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setEtatInitial(0);
   super.setPositionInitiale(212,66);
   super.setTailleInitiale(299,73);;
   super.setPlan(1);
   super.setCadrageHorizontal(0);
   super.setCadrageVertical(0);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(4);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setEllipse(0);
   super.setAnimationInitiale(false);
   super.setTypeAnimation(2);
   super.setCouleurClignotement(0xffffffff);
   super.setDureeAnimation(300);
   super.setPresenceLibelle(true);
   super.setStyleLibelle(0,0xffffffff,creerPolice("Trebuchet MS",-11,0),3);
   super.setCadreExterieur(1,-1,14737632,8421504,4,4);
   activerEcoute();
   super.terminerInitialisation();
  }

  public void activerEcoute()
  {
  }

 }

 /**
  * Link-style button on plane 1, with a red caption and a custom mouse cursor loaded from a file.
  * Its click opens a fixed web address.
  */
 class GWDBTN_WEB extends WDBouton
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844379909022639L);
   super.setChecksum("301343342");
   super.setNom("BTN_WEB");
   super.setType(4);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("www.logiplex.example","www.logiplex.example"));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris("E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\Main.cur");
   super.setNavigable(true);
   super.setEtatInitial(0);
   super.setPositionInitiale(212,40);
   super.setTailleInitiale(144,20);;
   super.setPlan(1);
   super.setImageEtat(1);
   super.setImageFondEtat(1);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(5);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setNumTab(1);
   super.setLettreAppel(65535);
   super.setTypeBouton(0);
   super.setTypeActionPredefinie(0);
   super.setTailleHalo(0,0);
   super.setBoutonOnOff(false);
   super.setDessinLisereFocus(false);
   super.setLibelleVAlign(1);
   super.setLibelleHAlign(0);
   super.setPresenceLibelle(true);
   super.setImage(WDChaineMultilangue.getString("",""),0,1);;
   super.setStyleLibelleRepos(0xff0000,creerPolice("Verdana",-11,0));
   super.setStyleLibelleSurvol(0xff0000,creerPolice("Verdana",-11,4));
   super.setStyleLibelleEnfonce(0xff0000,creerPolice("Verdana",-11,4));
   super.setStyleCadreRepos(1,-1,0xf2000000,0xf3000000,4,4);
   super.setStyleCadreSurvol(1,-1,0xf2000000,0xf3000000,4,4);
   super.setStyleCadreEnfonce(1,-1,0xf2000000,0xf3000000,4,4);
   super.setImageFondTroisImage();
   super.setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
   activerEcoute();
   super.terminerInitialisation();
  }

  /**
   * Calls the base click handler first, then passes the fixed address to the browser helper in
   * GWDCPCOL_divers.
   */
  public void clicSurBoutonGauche()
  {
   super.clicSurBoutonGauche();
   GWDCPCOL_divers.fWD_ouvreNavigateurInternet(new WDChaineU("http://www.logiplex.example/"));
  }

  /**
   * Turns on click listening. Without it, clicSurBoutonGauche above would never be called.
   */
  public void activerEcoute()
  {
   super.activerEcouteurClic();
  }

 }

 /**
  * Footnote label on plane 1 at y 151, placed below the warning block, which ends at y 139 (66 +
  * 73).
  */
 class GWDLIB_Libelle2 extends WDLibelle
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844418567275982L);
   super.setChecksum("304890574");
   super.setNom("LIB_Libellé2");
   super.setType(3);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setTypeSaisie(0);
   super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
   super.setLibelle(WDChaineMultilangue.getString("Logiciel déposé auprès d'un Huissier de Justice","This software is deposited with a Judicial Officer"));
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setEtatInitial(0);
   super.setPositionInitiale(212,151);
   super.setTailleInitiale(299,20);;
   super.setPlan(1);
   super.setCadrageHorizontal(0);
   super.setCadrageVertical(0);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(6);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setEllipse(0);
   super.setAnimationInitiale(false);
   super.setTypeAnimation(2);
   super.setCouleurClignotement(0xffffffff);
   super.setDureeAnimation(300);
   super.setPresenceLibelle(true);
   super.setStyleLibelle(0,0xffffffff,creerPolice("Trebuchet MS",-11,1),3);
   super.setCadreExterieur(1,-1,14737632,8421504,4,4);
   activerEcoute();
   super.terminerInitialisation();
  }

  public void activerEcoute()
  {
  }

 }

 /**
  * Small picture on plane 1 that also acts as the way into plane 2 through the question its press
  * handler asks.
  */
 class GWDIMG_Image11 extends WDChampImage
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328844418567603677L);
   super.setChecksum("305220549");
   super.setNom("IMG_Image11");
   super.setType(30001);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("",""));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setNavigable(false);
   super.setEtatInitial(0);
   super.setPositionInitiale(20,135);
   super.setTailleInitiale(107,57);;
   super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\logiplex.png","E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\logiplex.png"));
   super.setPlan(1);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(7);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setTransparence(1);
   super.setPositionImage(1);
   super.setSymetrie(0);
   super.setLettreAppel(0);
   super.setZoneClicage(true);
   super.setOrientationExif(false);
   super.setPresenceLibelle(false);
   super.setStyleLibelle(0,creerPolice("MS Shell Dlg",-11,0),0xffffffff);
   super.setCadreExterieur(1,-1,0,0,4,4);
   activerEcoute();
   super.terminerInitialisation();
  }

  /**
   * Enables click listening so that appuiSurBoutonGauche runs when this picture is pressed.
   */
  public void activerEcoute()
  {
   super.activerEcouteurClic();
  }

  /**
   * Shows an input dialog with an OK and a Cancel button, which the int array maps to return
   * values 1 and 2. The typed text goes into sReponse, and vRes holds the button value.
   */
  public void appuiSurBoutonGauche()
  {
   super.appuiSurBoutonGauche();
   // Starts empty and is filled by the dialog with whatever the user typed.
   WDChaineU sReponse = new WDChaineU();
   WDObjet vRes = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Que signifie Logiplex ?","What does Logiplex?"),new String[]{WDChaineMultilangue.getString("OK","OK"),WDChaineMultilangue.getString("Annuler","Cancel")},new int[]{1,2},0,1,1,"",sReponse);
   // Any answer except "Annuler" is checked; a matching answer shows the hidden plane 2
   if (vRes.opEgal(1) || !vRes.opEgal(2))
   {
    // position looks for "initial" in the answer, starting from 0 with mode 4, and yields 0 when
    // the word is absent. For example, an answer of "abc" gives 0 and takes the else branch, while
    // any answer containing "initial" gives a non-zero result and reveals plane 2.
    if (WDAPIChaine.position(sReponse,new WDChaineU("initial"),0,4).opDiff(0))
    {
     // getMaFenetre is this window. Switching it to plane 2 shows the picture and text controls
     // assigned to plane 2.
     WDContexte.getMaFenetre().setPlan(2);
    }
    else
    {
     // A wrong answer only shows a short message and leaves the window on plane 1.
     WDAPIDialogue.info("):");
    }

   }

  }

 }

 /**
  * Button that closes the window. It is the only control here assigned to plane 0; all the others
  * use plane 1 or 2.
  */
 class GWDBTN_OK extends WDBouton
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328845196153407498L);
   super.setChecksum("501942151");
   super.setNom("BTN_OK");
   super.setType(4);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("OK","OK"));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setNavigable(true);
   super.setEtatInitial(0);
   super.setPositionInitiale(431,192);
   super.setTailleInitiale(80,24);;
   super.setPlan(0);
   super.setImageEtat(1);
   super.setImageFondEtat(5);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(8);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setNumTab(2);
   super.setLettreAppel(65535);
   super.setTypeBouton(0);
   super.setTypeActionPredefinie(0);
   super.setTailleHalo(0,0);
   super.setBoutonOnOff(false);
   super.setDessinLisereFocus(true);
   super.setLibelleVAlign(1);
   super.setLibelleHAlign(1);
   super.setPresenceLibelle(true);
   super.setImage(WDChaineMultilangue.getString("",""),0,1);;
   super.setStyleLibelleRepos(0,creerPolice("Verdana",-11,0));
   super.setStyleLibelleSurvol(0,creerPolice("Verdana",-11,0));
   super.setStyleLibelleEnfonce(0,creerPolice("Verdana",-11,0));
   super.setStyleCadreRepos(2,14408667,0,0,4,4);
   super.setStyleCadreSurvol(2,14408667,0,0,4,4);
   super.setStyleCadreEnfonce(2,14408667,0,0,4,4);
   super.setImageFond9Images();
   super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
   activerEcoute();
   super.terminerInitialisation();
  }

  public void clicSurBoutonGauche()
  {
   super.clicSurBoutonGauche();
   // Closes the window through the project-level field mWD_FEN_apropos, the same reference that
   // the window's init sets to plane 1, rather than through this instance.
   WDAPIFenetre.ferme(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_apropos);
  }

  public void activerEcoute()
  {
   // Click listening must be on, or the close handler above is never reached.
   super.activerEcouteurClic();
  }

 }

 /**
  * Plane-2 picture at the same origin as the logo, (6,6), and larger than it (202 by 210 against
  * 200 by 139), so it covers the logo's area.
  */
 class GWDIMG_Auteur1 extends WDChampImage
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   super.setQuid(2328845634302631139L);
   super.setChecksum("564503527");
   super.setNom("IMG_Auteur1");
   super.setType(30001);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("",""));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setNavigable(false);
   super.setEtatInitial(0);
   super.setPositionInitiale(6,6);
   super.setTailleInitiale(202,210);;
   super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\ndogfsd.png","E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\ndogfsd.png"));
   // Plane 2 keeps this picture out of the default view until the correct answer is given.
   super.setPlan(2);
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(9);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setTransparence(1);
   super.setPositionImage(1);
   super.setSymetrie(0);
   super.setLettreAppel(0);
   super.setZoneClicage(true);
   super.setOrientationExif(false);
   super.setPresenceLibelle(false);
   super.setStyleLibelle(0,creerPolice("MS Shell Dlg",-11,0),0xffffffff);
   super.setCadreExterieur(1,-1,0,0,4,4);
   activerEcoute();
   super.terminerInitialisation();
  }

  public void activerEcoute()
  {
  }

 }

 /**
  * Multi-line text on plane 2 at (214,15), 297 by 171, occupying the area where the plane-1 labels
  * sit.
  */
 class GWDSAI_Texte_RTF extends WDChampSaisieMultiLigne
 {
  public void initialiserObjet()
  {
   super.initialiserObjet();
   super.setFenetre(GWDFFEN_apropos.this.getWDFenetreThis());
   // The inner rectangle is 297 by 167 at a 2-pixel vertical offset, which fits inside the
   // control's 297 by 171 size.
   super.setRectCompPrincipal(0,2,297,167);
   super.setQuid(2328845634302893314L);
   super.setChecksum("564770824");
   super.setNom("SAI_Texte_RTF");
   super.setType(20001);
   super.setBulle(WDChaineMultilangue.getString("",""));
   super.setLibelle(WDChaineMultilangue.getString("",""));
   super.setMenuContextuelSysteme();
   super.setNote(WDChaineMultilangue.getString("",""));
   super.setCurseurSouris(0);
   super.setDndCible(0);
   super.setDndSource(0);
   super.setTaille(0);
   super.setNavigable(true);
   // Initial state 1, while every other control in this window uses 0.
   super.setEtatInitial(1);
   super.setPositionInitiale(214,15);
   super.setTailleInitiale(297,171);;
   // Multi-line message using CRLF line breaks; the same text is given for both languages.
   super.setValeurInitiale(WDChaineMultilangue.getString("Il est difficile d'attraper un chat noir dans une pièce sombre, surtout lorsqu'il n'y est pas.\r\n\r\nSi vous lisez ce message, envoyez moi un email à jean@logiplex.example\r\n\r\n\r\n\r\n                                                        Jean DUPONT","Il est difficile d'attraper un chat noir dans une pièce sombre, surtout lorsqu'il n'y est pas.\r\n\r\nSi vous lisez ce message, envoyez moi un email à jean@logiplex.example\r\n\r\n\r\n\r\n                                                        Jean DUPONT"));
   super.setPlan(2);
   super.setCadrageHorizontal(0);
   super.setMotDePasse(false);
   super.setTypeSaisie(0);
   super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
   super.setTailleMin(0,0);
   super.setTailleMax(134217727,134217727);
   super.setVisibleInitial(true);
   super.setAltitude(10);
   super.setAncrageInitial(0,1000,1000,1000,1000);
   super.setEllipse(0);
   super.setIndication(WDChaineMultilangue.getString("",""));
   super.setBoutonCalendrier(false);
   super.setNumTab(3);
   // Only vertical scrolling is enabled, so long lines wrap inside the 297-wide field instead of
   // scrolling sideways.
   super.setModeAscenseur(2,1);
   super.setDefilementHorizontal(false);
   super.setDefilementVertical(true);
   super.setSaisieObligatoire(false);
   super.setEffacementAutomatique(false);
   super.setFinSaisieAutomatique(false);
   super.setLettreAppel(65535);
   super.setSelectionEnAffichage(true);
   super.setNullSiVide(false);
   super.setPersistant(false);
   super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
   super.setRetraitGauche(0);
   super.setPresenceLibelle(false);
   super.setStyleLibelle(0,creerPolice("Trebuchet MS",-11,0),4);
   super.setCadreExterieur(1,-1,14737632,8421504,4,4);
   super.setCadreInterne(1,-1,8421504,0,4,4);
   super.setStyleAscenseur(0x17,0xffffff,14737632,12632256,8421504,4,4);
   super.setStyleSaisie(0,0xffffffff,creerPolice("Trebuchet MS",-11,0));
   activerEcoute();
   super.terminerInitialisation();
  }

  public void activerEcoute()
  {
  }

 }

 /**
  * Window init forces plane 1 through the project's reference each time it runs. This keeps the
  * plane-2 content hidden until the picture question is answered correctly.
  */
 public void init()
 {
  // Base init runs before the plane is set, so the base setup does not override the chosen plane.
  super.init();
  GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_apropos.setPlan(1);
 }

 /**
  * Left empty at window level; each control enables its own listeners.
  */
 public void activerEcoute()
 {
 }

 /**
  * One public field per control. Each is null until creerChamps assigns it, and initialiserObjet
  * reads all of them.
  */
 public GWDIMG_SansNom1 mWD_IMG_SansNom1;
 public GWDLIB_Libelle1 mWD_LIB_Libelle1;
 public GWDFRM_Forme1 mWD_FRM_Forme1;
 public GWDLIB_AVERTISSEMENT mWD_LIB_AVERTISSEMENT;
 public GWDBTN_WEB mWD_BTN_WEB;
 public GWDLIB_Libelle2 mWD_LIB_Libelle2;
 public GWDIMG_Image11 mWD_IMG_Image11;
 public GWDBTN_OK mWD_BTN_OK;
 public GWDIMG_Auteur1 mWD_IMG_Auteur1;
 public GWDSAI_Texte_RTF mWD_SAI_Texte_RTF;
 /**
  * Creates one instance of each control class. Each instance captures this window as its outer
  * instance, which its setFenetre call relies on.
  */
 protected void creerChamps()
 {
  mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
  mWD_LIB_Libelle1 = new GWDLIB_Libelle1();
  mWD_FRM_Forme1 = new GWDFRM_Forme1();
  mWD_LIB_AVERTISSEMENT = new GWDLIB_AVERTISSEMENT();
  mWD_BTN_WEB = new GWDBTN_WEB();
  mWD_LIB_Libelle2 = new GWDLIB_Libelle2();
  mWD_IMG_Image11 = new GWDIMG_Image11();
  mWD_BTN_OK = new GWDBTN_OK();
  mWD_IMG_Auteur1 = new GWDIMG_Auteur1();
  mWD_SAI_Texte_RTF = new GWDSAI_Texte_RTF();
 }

 /**
  * Sets the window's own properties, then sets up and registers the controls in creation order.
  * Their altitudes, 1 to 10, follow that same order.
  */
 public void initialiserObjet()
 {
  super.setQuid(2328844281087330353L);
  super.setChecksum("266930026");
  super.setNom("FEN_apropos");
  super.setType(1);
  super.setBulle(WDChaineMultilangue.getString("",""));
  super.setMenuContextuelSysteme();
  super.setNote(WDChaineMultilangue.getString("",""));
  super.setCouleur(0);
  super.setCouleurFond(0xffffff);
  super.setPositionInitiale(0,0);
  // A fixed size of 523 by 251, which encloses every control; the OK button, for instance, ends at
  // x 511 and y 216.
  super.setTailleInitiale(523,251);;
  super.setTitre(WDChaineMultilangue.getString("",""));
  super.setTailleMin(-1,-1);
  super.setTailleMax(20000,20000);
  super.setVisibleInitial(true);
  super.setBarreDeMessage(false);
  super.setPositionFenetre(3);
  super.setBarreDeTitre(true);
  super.setTypeCadre(0);
  // Not resizable, so the fixed control positions above stay valid.
  super.setRedimensionnable(false);
  super.setDeplacementParLeFond(false);
  super.setMenuOfficeXP(true);
  super.setThemeXP(false);
  super.setPersistant(false);
  super.setGFI(false);
  super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
  super.setPoigneeRedimensionnement("E:\\Dev\\Windev\\Projets\\Logiplex\\Mac\\Photo Réducteur\\Elegant_Resize.gif");
  super.setMargeZoneCliente(0,0,0,0);
  activerEcoute();
  // Each control is set up before ajouter registers it under its design name. Two of those names
  // keep an accented letter that the field names drop, so lookups by name must use the registered
  // spelling.
  mWD_IMG_SansNom1.initialiserObjet();
  ajouter("IMG_SansNom1", mWD_IMG_SansNom1);
  mWD_LIB_Libelle1.initialiserObjet();
  ajouter("LIB_Libellé1", mWD_LIB_Libelle1);
  mWD_FRM_Forme1.initialiserObjet();
  ajouter("FRM_Forme1", mWD_FRM_Forme1);
  mWD_LIB_AVERTISSEMENT.initialiserObjet();
  ajouter("LIB_AVERTISSEMENT", mWD_LIB_AVERTISSEMENT);
  mWD_BTN_WEB.initialiserObjet();
  ajouter("BTN_WEB", mWD_BTN_WEB);
  mWD_LIB_Libelle2.initialiserObjet();
  ajouter("LIB_Libellé2", mWD_LIB_Libelle2);
  mWD_IMG_Image11.initialiserObjet();
  ajouter("IMG_Image11", mWD_IMG_Image11);
  mWD_BTN_OK.initialiserObjet();
  ajouter("BTN_OK", mWD_BTN_OK);
  mWD_IMG_Auteur1.initialiserObjet();
  ajouter("IMG_Auteur1", mWD_IMG_Auteur1);
  mWD_SAI_Texte_RTF.initialiserObjet();
  ajouter("SAI_Texte_RTF", mWD_SAI_Texte_RTF);
  // Completes the window only after all ten controls have been set up and registered.
  super.terminerInitialisation();
 }

}
