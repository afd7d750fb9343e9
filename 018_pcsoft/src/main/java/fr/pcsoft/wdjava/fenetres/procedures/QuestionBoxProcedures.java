/*
 * Builds and shows a question box window. showQuestionBox records the window name, writes the
 * title into whichever title fields exist, chooses the info label, and finds the entry field by
 * name prefix. It then calls layoutButtons, setFieldsVisible, sizeAndPlaceWindow and
 * positionButtons in that order and sets the focus. The steps share state through the static
 * fields set by initGlobals: the window and field names, the button count and the total button
 * width. layoutButtons must run first because both sizing and centring read the width it computes,
 * and positionButtons must run after the resize because it centres on the new window width.
 */
package fr.pcsoft.wdjava.fenetres.procedures;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class QuestionBoxProcedures extends WDCollProc {
  /**
   * Written by layoutButtons as the sum of every button width plus a 12-unit gap between
   * neighbours. It is read by sizeAndPlaceWindow for the minimum window width and by
   * positionButtons for centring.
   */
  public static WDObjet vWD_nLargeurBtn = null; // Largeur totale occupée par tous les boutons
  /**
   * Set by layoutButtons to the number of separator-delimited entries in the button string. It is
   * also the upper bound of the button loops in positionButtons and sizeAndPlaceWindow.
   */
  public static WDObjet vWD_nNbBouton = null; // Nombre de boutons affichés
  public static WDObjet vWD_gsNomFenetreQuestionBox = null; // Nom de la fenêtre en cours d'affichage
  public static WDObjet vWD_gsLibTitre = null; // Nom du champ servant de "Titre"
  public static WDObjet vWD_gsChampSaisie = null; // Nom du champ de saisie éventuel
  public static WDObjet vWD_gsLibInfo = null; // Nom du champ contenant le texte d'information
  public static int controlFlag; // Control-flow flag checked by the procedures' loops

  /**
   * Each entry is turned into a char array by xorToChars and then into an interned string by
   * xorDecode when the class loads. The procedures use entries only by index: as control names,
   * name prefixes and the procedure names passed to initExecProcGlobale.
   */
  private static String[] DECODAGE_CHAINE = {
    xorDecode(xorToChars("")),  // [0]
    xorDecode(xorToChars("")),  // [1]
    xorDecode(xorToChars("")),  // [2]
    xorDecode(xorToChars("")),  // [3]
    xorDecode(xorToChars("")),  // [4]
    xorDecode(xorToChars("")),  // [5]
    xorDecode(xorToChars("")),  // [6]
    xorDecode(xorToChars("")),  // [7]
    xorDecode(xorToChars("")),  // [8]
    xorDecode(xorToChars("")),  // [9]
    xorDecode(xorToChars("")),  // [10]
    xorDecode(xorToChars("")),  // [11]
    xorDecode(xorToChars("")),  // [12]
    xorDecode(xorToChars("")),  // [13]
    xorDecode(xorToChars("")),  // [14]
    xorDecode(xorToChars("")),  // [15]
    xorDecode(xorToChars("")),  // [16]
    xorDecode(xorToChars("")),  // [17]
    xorDecode(xorToChars("")),  // [18]
    xorDecode(xorToChars("")),  // [19]
    xorDecode(xorToChars("")),  // [20]
    xorDecode(xorToChars("")),  // [21]
    xorDecode(xorToChars("")),  // [22]
    xorDecode(xorToChars("")),  // [23]
    xorDecode(xorToChars("")),  // [24]
    xorDecode(xorToChars("")),  // [25]
    xorDecode(xorToChars("")),  // [26]
    xorDecode(xorToChars("")),  // [27]
    xorDecode(xorToChars("")),  // [28]
    xorDecode(xorToChars("")),  // [29]
    xorDecode(xorToChars("")),  // [30]
    xorDecode(xorToChars("")),  // [31]
    xorDecode(xorToChars("")),  // [32]
    xorDecode(xorToChars("")),  // [33]
    xorDecode(xorToChars(""))  // [34]
  };

  static {
    // Static initializers run in textual order, so DECODAGE_CHAINE is already filled when
    // initGlobals reads its entries here.
    initGlobals();
  }

  /**
   * Resets the shared state to its defaults: zero button width, one button, and the default window
   * and field names from the string table. Calling it again restores these values after a box has
   * been shown.
   */
  public static void initGlobals() {
    vWD_nLargeurBtn = new WDEntier(); // Largeur totale occupée par tous les boutons
    vWD_nLargeurBtn.setValeur(0);
    vWD_nNbBouton = new WDEntier(); // Nombre de boutons affichés
    vWD_nNbBouton.setValeur(1);
    vWD_gsNomFenetreQuestionBox = new WDChaine(); // Nom de la fenêtre en cours d'affichage
    vWD_gsNomFenetreQuestionBox.setValeur(
        QuestionBoxProcedures.DECODAGE_CHAINE[20]);
    vWD_gsLibTitre = new WDChaine(); // Nom du champ servant de "Titre"
    vWD_gsLibTitre.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[11]);
    vWD_gsChampSaisie = new WDChaine(); // Nom du champ de saisie éventuel
    vWD_gsChampSaisie.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[14]);
    vWD_gsLibInfo = new WDChaine(); // Nom du champ contenant le texte d'information 
    vWD_gsLibInfo.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[13]);
  }

  /**
   * The parameters come from the caller's own objects. layoutButtons may overwrite
   * wdParamBoutonDefaut in place, and the new value is the one used when focusing the default
   * button at the end.
   */
  public static void showQuestionBox(WDObjet wdParamNomFenetre,
      WDObjet wdParamTitre, WDObjet wdParamTexteInfo, WDObjet wdParamBoutons,
      WDObjet wdParamValeurRetourDefaut, WDObjet wdParamBoutonDefaut,
      WDObjet wdParamFlags, WDObjet wdParamTexteUtilisateur,
      WDObjet wdParamLibelles) {
    int flag = controlFlag;
    // Each procedure brackets its body with initExecProcGlobale and finExecProcGlobale. The
    // finally block ensures the closing call runs even when a step throws or returns early.
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[17]);
    WDObjet wdVarI = new WDEntier(); // i
    WDObjet wdVarCh1 = new WDChaine(); // ch1
    try {
      
      // The window name must be stored first, because every later lookup of the window, here and
      // in the helper procedures, goes through this field.
      vWD_gsNomFenetreQuestionBox.setValeur(wdParamNomFenetre);
      WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(),1).setTitre(wdParamTitre.getString()) ;
      // The title field name is reset to its default on each call. Then each alternative title
      // control that exists also receives the title, and the last existing one is left in
      // vWD_gsLibTitre, where sizeAndPlaceWindow uses it to measure the title.
      vWD_gsLibTitre.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[11]);
      if (WDAPIDivers.champExiste(vWD_gsLibTitre.getString()).getBoolean()) {
        WDIndirection.get(vWD_gsLibTitre.getString(),4).setValeur(wdParamTitre);
      }
      if (WDAPIDivers.champExiste(QuestionBoxProcedures.DECODAGE_CHAINE[18]).getBoolean()) {
        vWD_gsLibTitre.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[18]);
        WDIndirection.get(vWD_gsLibTitre.getString(),4).setValeur(wdParamTitre);
      }
      if (WDAPIDivers.champExiste(QuestionBoxProcedures.DECODAGE_CHAINE[12]).getBoolean()) {
        vWD_gsLibTitre.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[12]);
        WDIndirection.get(vWD_gsLibTitre.getString(),4).setValeur(wdParamTitre);
      }
      // Same override pattern for the info label: start from the default name and replace it with
      // the entry at index 15, then index 16, whenever that control exists. The last existing name
      // wins.
      vWD_gsLibInfo.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[13]);
      if (WDAPIDivers.champExiste(QuestionBoxProcedures.DECODAGE_CHAINE[15]).getBoolean()) {
        vWD_gsLibInfo.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[15]);
      }
      if (WDAPIDivers.champExiste(QuestionBoxProcedures.DECODAGE_CHAINE[16]).getBoolean()) {
        vWD_gsLibInfo.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[16]);
      }
      // enumereChamp returns the window's control names by 1-based position, and an empty string
      // ends the loop. The first name starting with the prefix at index 14 becomes the entry
      // field. If none matches, vWD_gsChampSaisie keeps its earlier value, and the existence
      // checks further on decide whether an entry field is used.
      wdVarI.setValeur(1);
      wdVarCh1.setValeur(WDAPIDivers.enumereChamp(vWD_gsNomFenetreQuestionBox, wdVarI.getInt()));
      while (wdVarCh1.opDiff("")) {
        if (wdVarCh1.opCommencePar(QuestionBoxProcedures.DECODAGE_CHAINE[14])) {
          vWD_gsChampSaisie.setValeur(wdVarCh1);
          if (flag == 0) {
            break;
          }
        }
        wdVarI.opInc();
        wdVarCh1.setValeur(WDAPIDivers.enumereChamp(vWD_gsNomFenetreQuestionBox, wdVarI.getInt()));
        if (flag != 0) {
          break;
        }
      }
      // The order matters. layoutButtons fills the button count and total width,
      // sizeAndPlaceWindow needs that width for its minimum, and positionButtons centres the
      // buttons on the window width that the resize produced.
      layoutButtons(wdParamBoutons, wdParamBoutonDefaut, wdParamLibelles);
      setFieldsVisible(wdParamFlags, wdParamTexteUtilisateur);
      sizeAndPlaceWindow(wdParamTexteInfo);
      positionButtons();
      // The return value set here replaces the button count that layoutButtons stored, so closing
      // without an explicit value yields the caller's default.
      WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(),1).setValeurRenvoyee(wdParamValeurRetourDefaut) ;
      // Focus goes to the entry field when one exists. Otherwise it goes to the default button,
      // whose name is the button prefix followed by its number, for example prefix plus 2 for the
      // second button.
      if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
        WDAPIDivers.ecranPremier(vWD_gsChampSaisie);
        if (flag == 0) {
          return;
        }
      }
      WDAPIDivers.ecranPremier(new WDChaine(QuestionBoxProcedures.DECODAGE_CHAINE[2]).opPlus(wdParamBoutonDefaut));
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Splits the button string on character 8, names the controls prefix+1, prefix+2 and so on, and
   * sizes each control to its label. The sum is stored in vWD_nLargeurBtn. Controls beyond the
   * first are cloned from a template when they are missing, and the cloned controls stay on the
   * window for later calls.
   */
  public static void layoutButtons(WDObjet wdParamBoutons,
      WDObjet wdParamBoutonDefaut, WDObjet wdParamLibelles) {
    int flag = controlFlag;
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[22]);
    WDObjet wdVarDejaAffiche = wdParamLibelles.getClone();
    WDObjet wdVarSeparateur = new WDChaine(); // Separateur
    WDObjet wdVarMax = new WDEntier(); // max
    WDObjet wdVarI = new WDEntier(); // i
    WDObjet wdVarBouton = new WDChaine(); // Bouton
    WDObjet wdVarChampBtn = new WDChaine(); // Champ bouton
    WDObjet wdVarLibBtn = new WDChaine(); // Libellé du bouton
    try {
      
      vWD_nLargeurBtn.setValeur(0);
      // Character 8 separates the button captions inside wdParamBoutons.
      wdVarSeparateur.setValeur(WDAPIChaine.caract(8));
      wdVarMax.setValeur(1);
      // The count is the number of separators plus one, divided by max, which is 1. For example,
      // three captions joined by two separators give (2+1)/1 = 3 buttons.
      vWD_nNbBouton.setValeur((WDAPIChaine.chaineOccurrence(wdParamBoutons, wdVarSeparateur).opPlus(1)).opDiv(wdVarMax));
      // When wdVarDejaAffiche is positive, a missing or non-positive default button becomes 1.
      // This writes into the caller's object, so showQuestionBox later focuses button 1.
      if (wdVarDejaAffiche.opSup(0)) {
        if (wdParamBoutonDefaut.opInfEgal(0)) {
          wdParamBoutonDefaut.setValeur(1);
        }
      }
      // The bound is copied once before the loop, so it stays fixed even if the shared count
      // changes while the loop runs.
      WDEntier wdVarMaxForInt0 = new WDEntier(vWD_nNbBouton);
      wdVarI.setValeur(1);
      while (wdVarI.opInfEgal(wdVarMaxForInt0)) {
        // Takes caption number 1+(i-1)*max. With max equal to 1 this is simply caption i.
        wdVarBouton.setValeur(WDAPIChaine.extraitChaine(wdParamBoutons, new WDEntier(1).opPlus((wdVarI.opMoins(1)).opMult(wdVarMax)).getInt(), wdVarSeparateur));
        wdVarChampBtn.setValeur((new WDChaine(QuestionBoxProcedures.DECODAGE_CHAINE[2]).opPlus(wdVarI)));
        // Button 1 must already exist on the window. Later buttons are cloned from the template
        // control at index 24 only when they are missing, so a window that already has them keeps
        // its own.
        if (wdVarI.opSup(1)) {
          if (!WDAPIDivers.champExiste(wdVarChampBtn.getString()).getBoolean()) {
            WDAPIDivers.champClone(new WDChaine(QuestionBoxProcedures.DECODAGE_CHAINE[24]), wdVarChampBtn.getString());
          }
        }
        // The tab order follows the caption order.
        WDIndirection.get(wdVarChampBtn.getString(),4).setNumTab(wdVarI.getInt()) ;
        WDIndirection.get(wdVarChampBtn.getString(),4).setLibelle(wdVarBouton.getString()) ;
        // For the default button, the measured text is the caption plus the wdVarDejaAffiche
        // number wrapped in the strings at indexes 25 and 23. This makes the button wide enough
        // for that longer text, while the caption set on the control stays unchanged.
        if (wdVarDejaAffiche.opSup(0) && wdVarI.opEgal(wdParamBoutonDefaut)) {
          wdVarLibBtn.setValeur((((WDIndirection.get(wdVarChampBtn.getString(),4).getLibelle()).opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[25])).opPlus(WDAPINum.numeriqueVersChaine(wdVarDejaAffiche, ""))).opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[23]));
          if (flag != 0) {
            wdVarLibBtn.setValeur(WDIndirection.get(wdVarChampBtn.getString(),4).getLibelle());
          }
        }
        else {
          wdVarLibBtn.setValeur(WDIndirection.get(wdVarChampBtn.getString(),4).getLibelle());
        }
        // The width is the measured text plus 24, with a floor of 80. A caption measuring 70 gives
        // 94, and one measuring 40 gives 80.
        WDIndirection.get(wdVarChampBtn.getString(),4).setLargeur(WDAPINum.max(new WDObjet[]{new WDEntier(80), (WDAPIDiversSTD.texteLargeur(WDIndirection.get(wdVarChampBtn.getString(),4), wdVarLibBtn.getString(), 0)).opPlus(24)}).getInt()) ;
        vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus(WDIndirection.get(wdVarChampBtn.getString(),4).getLargeur()));
        wdVarI.opInc();
        if (flag != 0) {
          break;
        }
      }
      // The button count is stored as the window's return value. showQuestionBox later overwrites
      // it with the caller's default.
      WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(),1).setValeurRenvoyee(vWD_nNbBouton) ;
      // Adds a 12-unit gap between neighbouring buttons. For example, widths 80, 94 and 80 give
      // 254 + 2*12 = 278.
      vWD_nLargeurBtn.setValeur(vWD_nLargeurBtn.opPlus((vWD_nNbBouton.opMoins(1)).opMult(12)));
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Only opens and closes a procedure context; no work happens in between.
   */
  public static void placeholderProc() {
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[0]);
    finExecProcGlobale();
  }

  /**
   * Same as placeholderProc, registered under the name at index 34.
   */
  public static void placeholderProcAlt() {
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[34]);
    finExecProcGlobale();
  }

  /**
   * Centres the row of buttons horizontally. The start offset is half the window's spare width,
   * and each button is placed at the running offset, which then advances by that button's width
   * plus 12.
   */
  public static void positionButtons() {
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[19]);
    WDObjet wdVarDecalage = new WDEntier(); // Decalage
    WDObjet wdVarI = new WDEntier(); // i
    WDObjet wdVarChampBtn = new WDChaine(); // Champ bouton
    try {
      
      wdVarDecalage.setValeur(0);
      // For example, a window 400 wide with a total button width of 278 gives (400-278)/2 = 61.
      // The buttons then land at x 61, 153 and 259, and the last one ends at 339, leaving 61 on
      // the right. If the buttons are wider than the window, the offset goes negative.
      wdVarDecalage.setValeur(((WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(),1).getLargeur()).opMoins(vWD_nLargeurBtn)).opDiv(2));
      WDEntier wdVarMaxForInt0 = new WDEntier(vWD_nNbBouton);
      wdVarI.setValeur(1);
      while (true) {
        if (wdVarI.opInfEgal(wdVarMaxForInt0)) {
          wdVarChampBtn.setValeur((new WDChaine(QuestionBoxProcedures.DECODAGE_CHAINE[2]).opPlus(wdVarI)));
          WDIndirection.get(wdVarChampBtn.getString(),4).setX(wdVarDecalage.getInt()) ;
          wdVarDecalage.setValeur(wdVarDecalage.opPlus((WDIndirection.get(wdVarChampBtn.getString(),4).getLargeur()).opPlus(12)));
          wdVarI.opInc();
          if (controlFlag != 0) {
            break;
          }
        }
        else {
          break;
        }
      }
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Computes the window size from the fitted info text, the title width, the entry field and the
   * button row, and then resizes the window. It then positions the side controls, the info label,
   * the entry field and the extra buttons relative to that size.
   */
  public static void sizeAndPlaceWindow(WDObjet wdParamTexteInfo) {
    int flag = controlFlag;
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[8]);
    WDObjet wdVarLargeurMax = new WDEntier(); // LargeurMax
    WDObjet wdVarLargeurMin = new WDEntier(); // LargeurMin
    WDObjet wdVarLargeurInfo = new WDEntier(); // Largeur info
    WDObjet wdVarHauteurInfo = new WDEntier(); // Hauteur info
    WDObjet wdVarLargeurFen = new WDEntier(); // Largeur fen
    WDObjet wdVarHauteurFen = new WDEntier(); // Hauteur fen
    WDObjet wdVarLargeurTitre = new WDEntier(); // Largeur titre
    WDObjet wdVarHauteurSaisie = new WDEntier(); // Hauteur saisie
    WDObjet wdVarChampEditInfo = new WDChaine(); // Champ edit info
    WDObjet wdVarChampEditBtn = new WDChaine(); // Champ edit bouton
    WDObjet wdVarDecalageH = new WDEntier(); // Decalage H
    WDObjet wdVarDecalageV = new WDEntier(); // Decalage V
    WDObjet wdVarI = new WDEntier(); // i
    try {
      
      wdVarLargeurMax.setValeur(800);
      wdVarLargeurMin.setValeur(0);
      wdVarLargeurInfo.setValeur(0);
      wdVarHauteurInfo.setValeur(0);
      wdVarLargeurFen.setValeur(0);
      wdVarHauteurFen.setValeur(0);
      // The minimum width is the button row plus 100. It is raised to the title width plus 100 and
      // then to at least 200. For example, a button row of 278 gives 378, and a title measuring
      // 150 (250 after adding 100) leaves it at 378.
      wdVarLargeurMin.setValeur(vWD_nLargeurBtn.opPlus(100));
      if (WDAPIDivers.champExiste(vWD_gsLibTitre.getString()).getBoolean()) {
        // The title is measured in the title field's font when that field exists. Otherwise it is
        // measured in the info label's font with 50 added.
        wdVarLargeurTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibTitre, (WDContexte.getMoiMeme().getTitre()).getString(), 0));
        if (flag != 0) {
          WDObjet.sharedCounter += 1;
          wdVarLargeurTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, (WDContexte.getMoiMeme().getTitre()).getString(), 0).opPlus(50));
        }
      }
      else {
        wdVarLargeurTitre.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, (WDContexte.getMoiMeme().getTitre()).getString(), 0).opPlus(50));
      }
      if (wdVarLargeurMin.opInf(wdVarLargeurTitre.opPlus(100))) {
        wdVarLargeurMin.setValeur(wdVarLargeurTitre.opPlus(100));
      }
      if (wdVarLargeurMin.opInf(200)) {
        wdVarLargeurMin.setValeur(200);
      }
      // fitLabelToText writes the fitted text width and height back into wdVarLargeurInfo and
      // wdVarHauteurInfo.
      fitLabelToText(wdVarLargeurInfo, wdVarHauteurInfo, wdParamTexteInfo);
      wdVarHauteurSaisie.setValeur(0);
      // With an entry field, the info height loses 20 and the info width becomes at least the
      // entry field's width.
      if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
        wdVarHauteurSaisie.setValeur(WDIndirection.get(vWD_gsChampSaisie.getString(),4).getHauteur());
        wdVarHauteurInfo.setValeur(wdVarHauteurInfo.opMoins(20));
        wdVarLargeurInfo.setValeur(WDAPINum.max(new WDObjet[]{wdVarLargeurInfo, WDIndirection.get(vWD_gsChampSaisie.getString(),4).getLargeur()}));
      }
      // Ensures that the info height, the entry height and a 6-unit gap together reach at least
      // the height of the control named at index 7.
      if ((wdVarHauteurInfo.opPlus(wdVarHauteurSaisie)).opPlus(6).opInf(WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[7],4).getHauteur())) {
        wdVarHauteurInfo.setValeur((WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[7],4).getHauteur().opMoins(wdVarHauteurSaisie)).opMoins(6));
      }
      // The window keeps the margins it already has around the info label: the fitted width plus
      // (window width - label width). For example, 300 + (420-250) = 470, which is then clamped
      // between the minimum width and 800.
      wdVarLargeurFen.setValeur((wdVarLargeurInfo.opPlus(WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(),1).getLargeur())).opMoins(WDIndirection.get(vWD_gsLibInfo.getString(),4).getLargeur()));
      if (wdVarLargeurFen.opInf(wdVarLargeurMin)) {
        wdVarLargeurFen.setValeur(wdVarLargeurMin);
      }
      if (wdVarLargeurFen.opSup(wdVarLargeurMax)) {
        wdVarLargeurFen.setValeur(wdVarLargeurMax);
      }
      // The height follows the same margin rule, and it gains 6 more when an entry field is shown.
      wdVarHauteurFen.setValeur(((WDIndirection.get(vWD_gsNomFenetreQuestionBox.getString(),1).getHauteur().opPlus(wdVarHauteurInfo)).opPlus(wdVarHauteurSaisie)).opMoins(WDIndirection.get(vWD_gsLibInfo.getString(),4).getHauteur()));
      if (wdVarHauteurSaisie.opSup(0)) {
        wdVarHauteurFen.setValeur(wdVarHauteurFen.opPlus(6));
      }
      WDAPIFenetre.fenTaille(new WDChaine(""), wdVarLargeurFen.getInt(), wdVarHauteurFen.getInt());
      WDIndirection.get(vWD_gsLibInfo.getString(),4).setHauteur(wdVarHauteurInfo.getInt()) ;
      WDIndirection.get(vWD_gsLibInfo.getString(),4).setValeur(wdParamTexteInfo);
      // The side controls default to the names at indexes 4 and 1 and switch to the names at
      // indexes 9 and 6 when those exist.
      wdVarChampEditInfo.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[4]);
      if (WDAPIDivers.champExiste(QuestionBoxProcedures.DECODAGE_CHAINE[9]).getBoolean()) {
        wdVarChampEditInfo.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[9]);
      }
      wdVarChampEditBtn.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[1]);
      if (WDAPIDivers.champExiste(QuestionBoxProcedures.DECODAGE_CHAINE[6]).getBoolean()) {
        wdVarChampEditBtn.setValeur(QuestionBoxProcedures.DECODAGE_CHAINE[6]);
      }
      // The spare width beyond the control at index 7 and the info label is split by 3. For
      // example, (470-(40+250))/3 = 60. The side controls sit at x 60, and the label sits at 2*60
      // plus the width of the side info control.
      wdVarDecalageH.setValeur(((wdVarLargeurFen.opMoins(WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[7],4).getLargeur().opPlus(WDIndirection.get(vWD_gsLibInfo.getString(),4).getLargeur()))).opDiv(3)));
      WDIndirection.get(wdVarChampEditInfo.getString(),4).setX(wdVarDecalageH.getInt()) ;
      WDIndirection.get(wdVarChampEditBtn.getString(),4).setX(wdVarDecalageH.getInt()) ;
      WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[7],4).setX(wdVarDecalageH.getInt()) ;
      WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[5],4).setX(wdVarDecalageH.getInt()) ;
      WDIndirection.get(vWD_gsLibInfo.getString(),4).setX(((new WDEntier(2).opMult(wdVarDecalageH)).opPlus(WDIndirection.get(wdVarChampEditInfo.getString(),4).getLargeur())).getInt()) ;
      // The entry field is aligned with the label's left edge and placed 6 units above the label's
      // bottom.
      if (WDAPIDivers.champExiste(vWD_gsChampSaisie.getString()).getBoolean()) {
        WDIndirection.get(vWD_gsChampSaisie.getString(),4).setX(WDIndirection.get(vWD_gsLibInfo.getString(),4).getX().getInt()) ;
        WDIndirection.get(vWD_gsChampSaisie.getString(),4).setY((((WDIndirection.get(vWD_gsLibInfo.getString(),4).getY().opPlus(wdVarHauteurInfo)).opMoins(6))).getInt()) ;
      }
      // Centres the side info control within the info height, and never shifts upward. The shift
      // is added to the controls' current Y, so it is relative to where they already sit.
      wdVarDecalageV.setValeur(((wdVarHauteurInfo.opMoins(WDIndirection.get(wdVarChampEditInfo.getString(),4).getHauteur())).opDiv(2)));
      if (wdVarDecalageV.opInf(0)) {
        wdVarDecalageV.setValeur(0);
      }
      WDIndirection.get(wdVarChampEditInfo.getString(),4).setY((WDIndirection.get(wdVarChampEditInfo.getString(),4).getY().opPlus(wdVarDecalageV)).getInt()) ;
      WDIndirection.get(wdVarChampEditBtn.getString(),4).setY((WDIndirection.get(wdVarChampEditBtn.getString(),4).getY().opPlus(wdVarDecalageV)).getInt()) ;
      WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[7],4).setY((WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[7],4).getY().opPlus(wdVarDecalageV)).getInt()) ;
      WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[5],4).setY((WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[5],4).getY().opPlus(wdVarDecalageV)).getInt()) ;
      WDEntier wdVarMaxForInt1 = new WDEntier(vWD_nNbBouton);
      // Buttons 2 and above take the Y of the control at index 3, so the whole row shares one
      // line.
      wdVarI.setValeur(2);
      while (true) {
        if (wdVarI.opInfEgal(wdVarMaxForInt1)) {
          WDIndirection.get((new WDChaine(QuestionBoxProcedures.DECODAGE_CHAINE[2]).opPlus(wdVarI)).getString(),4).setY((WDIndirection.get(QuestionBoxProcedures.DECODAGE_CHAINE[3],4).getY()).getInt()) ;
          wdVarI.opInc();
          if (flag != 0) {
            break;
          }
        }
        else {
          break;
        }
      }
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Closes the window whose name showQuestionBox stored, passing wdParamValeurRetour as its
   * result. It depends on showQuestionBox having run first.
   */
  public static void closeWindow(WDObjet wdParamValeurRetour) {
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[10]);
    try {
      WDAPIFenetre.ferme(vWD_gsNomFenetreQuestionBox, wdParamValeurRetour);
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Chooses among four optional controls named by the window name plus a suffix from the table.
   * Two of them use an alternative suffix when a control with that name exists. All four are
   * hidden first, and then at most one is shown.
   */
  public static void setFieldsVisible(WDObjet wdParamFlags,
      WDObjet wdParamTexteUtilisateur) {
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[29]);
    WDObjet wdVarChampEdit1 = new WDChaine(); // ChampEdit1
    WDObjet wdVarChampEdit2 = new WDChaine(); // ChampEdit2
    try {
      
      wdVarChampEdit1.setValeur((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[27])));
      if (WDAPIDivers.champExiste((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[33])).getString()).getBoolean()) {
        wdVarChampEdit1.setValeur((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[33])));
      }
      wdVarChampEdit2.setValeur((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[31])));
      if (WDAPIDivers.champExiste((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[28])).getString()).getBoolean()) {
        wdVarChampEdit2.setValeur((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[28])));
      }
      WDIndirection.get(wdVarChampEdit1.getString(),4).setVisible(false) ;
      WDIndirection.get((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[32])).getString(),4).setVisible(false) ;
      WDIndirection.get((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[30])).getString(),4).setVisible(false) ;
      WDIndirection.get(wdVarChampEdit2.getString(),4).setVisible(false) ;
      // A non-zero flags value picks a control by bits. For 96 (96/32=3 odd, 96/16=6 even) the
      // suffix-32 control is shown. For 64 (64/32=2 even, 64 equals 64) the suffix-30 control is
      // shown.
      if (wdParamFlags.opDiff(0)) {
        if (isOddQuotient(wdParamFlags, new WDEntier(32)).getBoolean() && isOddQuotient(wdParamFlags, new WDEntier(16)).getBoolean()) {
          WDIndirection.get(wdVarChampEdit1.getString(),4).setVisible(true) ;
        }
        else {
          if (isOddQuotient(wdParamFlags, new WDEntier(32)).getBoolean()) {
            WDIndirection.get((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[32])).getString(),4).setVisible(true) ;
          }
          else {
            if (isOddQuotient(wdParamFlags, new WDEntier(64)).getBoolean()) {
              WDIndirection.get((vWD_gsNomFenetreQuestionBox.opPlus(QuestionBoxProcedures.DECODAGE_CHAINE[30])).getString(),4).setVisible(true) ;
            }
          }
        }
      }
      else {
        // A zero flags value shows the second edit control, filled with the caller's text.
        WDIndirection.get(wdVarChampEdit2.getString(),4).setValeur(wdParamTexteUtilisateur) ;
        WDIndirection.get(wdVarChampEdit2.getString(),4).setVisible(true) ;
      }
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Measures the text in the info label, first at width 1000, and writes width+40 and height+20
   * into the first two parameters. While that ratio exceeds 2, for at most 10 passes, it narrows
   * the label and measures again. The label's original size is restored at the end, so only the
   * output parameters change.
   */
  public static void fitLabelToText(WDObjet wdParamLargeur,
      WDObjet wdParamHauteur, WDObjet wdParamTexte) {
    int flag = controlFlag;
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[21]);
    WDObjet wdVarLargeurOriginal = new WDEntier(); // LargeurOriginal
    WDObjet wdVarHauteurOriginal = new WDEntier(); // HauteurOriginal
    WDObjet wdVarNewLargeur = new WDEntier(); // NewLargeur
    WDObjet wdVarNewHauteur = new WDEntier(); // NewHauteur
    // A monetary type is used here so the ratio keeps its fractional part.
    WDObjet wdVarRatio = new WDMonetaire(); // Ratio
    WDObjet wdVarLimiteRatio = new WDEntier(); // LimiteRatio
    try {
      
      wdVarLargeurOriginal.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(),4).getLargeur());
      wdVarHauteurOriginal.setValeur(WDIndirection.get(vWD_gsLibInfo.getString(),4).getHauteur());
      WDIndirection.get(vWD_gsLibInfo.getString(),4).setLargeur(1000) ;
      wdVarNewLargeur.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, wdParamTexte.getString(), 1).opPlus(40));
      wdVarNewHauteur.setValeur(WDAPIDiversSTD.texteHauteur(vWD_gsLibInfo, wdParamTexte.getString(), 1).opPlus(20));
      wdParamLargeur.setValeur(wdVarNewLargeur);
      wdParamHauteur.setValeur(wdVarNewHauteur);
      wdVarRatio.setValeur(wdParamLargeur.opDiv(wdParamHauteur));
      wdVarLimiteRatio.setValeur(0);
      while (wdVarRatio.opSup(2) && wdVarLimiteRatio.opInf(10)) {
        // Each pass narrows the label by 100 below the current width, or by 50 when the width is
        // 100 or less, so the text wraps into more lines.
        if (wdParamLargeur.opSup(100)) {
          WDIndirection.get(vWD_gsLibInfo.getString(),4).setLargeur(wdParamLargeur.opMoins(100).getInt()) ;
          if (flag != 0) {
            WDIndirection.get(vWD_gsLibInfo.getString(),4).setLargeur(wdParamLargeur.opMoins(50).getInt()) ;
          }
        }
        else {
          WDIndirection.get(vWD_gsLibInfo.getString(),4).setLargeur(wdParamLargeur.opMoins(50).getInt()) ;
        }
        wdVarNewLargeur.setValeur(WDAPIDiversSTD.texteLargeur(vWD_gsLibInfo, wdParamTexte.getString(), 1).opPlus(40));
        wdVarNewHauteur.setValeur(WDAPIDiversSTD.texteHauteur(vWD_gsLibInfo, wdParamTexte.getString(), 1).opPlus(20));
        wdVarRatio.setValeur(wdVarNewLargeur.opDiv(wdVarNewHauteur));
        // A new measurement is accepted only while its ratio stays at or above 1.4. A squarer
        // result stops the loop and keeps the previous size, and an unchanged width also stops it
        // because narrowing has no further effect.
        if (!wdVarRatio.opInf(1.4)) {
          if (wdParamLargeur.opEgal(wdVarNewLargeur)) {
            break;
          }
          else {
            wdParamLargeur.setValeur(wdVarNewLargeur);
            wdParamHauteur.setValeur(wdVarNewHauteur);
          }
        }
        else {
          break;
        }
        wdVarLimiteRatio.opInc();
        if (flag != 0) {
          break;
        }
      }
      WDIndirection.get(vWD_gsLibInfo.getString(),4).setLargeur(wdVarLargeurOriginal.getInt()) ;
      WDIndirection.get(vWD_gsLibInfo.getString(),4).setHauteur(wdVarHauteurOriginal.getInt()) ;
    }
    finally {
      finExecProcGlobale();
    }
    if (WDObjet.sharedCounter != 0) {
      flag++;
      controlFlag = flag;
    }
  }

  /**
   * Returns true when the dividend equals the divisor. Otherwise it stores dividend/divisor in an
   * integer variable and reports whether it is odd. For example, 96 and 32 give 3, which is odd,
   * so the result is true.
   */
  public static WDObjet isOddQuotient(WDObjet wdParamDividende,
      WDObjet wdParamDiviseur) {
    initExecProcGlobale(QuestionBoxProcedures.DECODAGE_CHAINE[26]);
    WDObjet wdVarResult = new WDEntier(); // result
    try {
      if (wdParamDividende.opEgal(wdParamDiviseur)) {
        return new WDBooleen(true);
      }
      wdVarResult.setValeur(wdParamDividende.opDiv(wdParamDiviseur));
      return WDAPIDiversSTD.estImpair(wdVarResult);
    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Converts the string to a char array. Only a one-character input has its first character XORed
   * with 0x59 before xorDecode runs.
   */
  private static char[] xorToChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x59;
    }
    return chars;
  }

  // XOR each character with a key cycling over five values
  private static String xorDecode(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      // The key depends on the position modulo 5: 36, 7, 21, 115, 89. Applying it twice restores a
      // character, and the interned result lets equal entries share one instance.
      switch (i % 5) {
        case 0:
          key = 36;
          break;
        case 1:
          key = 7;
          break;
        case 2:
          key = 21;
          break;
        case 3:
          key = 115;
          break;
        default:
          key = 89;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
