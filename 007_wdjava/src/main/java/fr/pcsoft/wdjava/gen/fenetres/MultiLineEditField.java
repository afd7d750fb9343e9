/*
 * Defines a multi-line edit field that sits in a tab of an exception display and belongs to that
 * tab's parent window. initialiserObjet sets its inner offset, identity, input settings, size,
 * vertical scrolling, anchoring, label style, frames and scrollbar style from fixed values and a
 * four-entry string table. It then calls an empty activerEcoute and finishes initialisation. The
 * table is built once at class load by two XOR passes.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class MultiLineEditField extends WDChampSaisieMultiLigne {
  /**
   * Tab that holds the field; the window is reached through its parent field, so that field must
   * be set before initialisation.
   */
  final ExceptionOnglet onglet;
  /**
   * Read by index in initialiserObjet: entries 0 to 3 feed the label, name, font and checksum.
   */
  private static final String[] strings = {
      xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")) };

  MultiLineEditField(ExceptionOnglet exceptionOnglet) {
    super();
    onglet = exceptionOnglet;
  }
  
  @Override
  public void initialiserObjet() {
    // Parent initialisation runs first, so the setters below come after it.
    super.initialiserObjet();
    setFenetre(onglet.parent.getWDFenetreThis());
    // Offsets inside the tab are set in addition to the initial X and Y further down.
    setXInterne(0);
    setYInterne(2);
    setQuid(2576799722965126845L);
    setChecksum(strings[3]);
    setNom(strings[1]);
    setType(20001);
    setBulle("");
    setLibelle(strings[0]);
    setMenuContextuelSysteme();
    setCurseurSouris(0);
    setTypeSaisie(0);
    setMasqueSaisie(new WDEntier(0));
    setTaille(0);
    setCouleur(0);
    setCouleurFond(16777215);
    setNavigable(true);
    // Starts with state 1, whereas the buttons in this package start with state 0.
    setEtatInitial(1);
    setXInitial(73);
    setYInitial(226);
    setLargeurInitiale(463);
    setHauteurInitiale(268);
    setValeurInitiale("");
    setPlan(0);
    setClicDroit("");
    setCadrageHorizontal(0);
    setMotDePasse(false);
    setAncrage(10);
    setLargeurMin(0);
    setHauteurMin(0);
    setLargeurMax(134217727);
    setHauteurMax(134217727);
    setVisibleInitial(true);
    setNumTab(8);
    setAltitude(1);
    setTauxAncrageDroite(1000);
    setTauxAncrageLargeur(1000);
    setTauxAncrageBas(1000);
    setTauxAncrageHauteur(1000);
    setDefilementHorizontal(false);
    // Only vertical scrolling is on; long lines rely on the field's wrapping, not on a horizontal
    // bar.
    setDefilementVertical(true);
    setModeAscenseur(2,0);
    setSaisieObligatoire(false);
    setEffacementAutomatique(true);
    setFinSaisieAutomatique(false);
    setLettreAppel(65535);
    setSelectionEnAffichage(true);
    setNullSiVide(false);
    setPersistant(false);
    setPresenceLibelle(true);
    setStyleLibelle(0,creerPolice_GEN(strings[2],-11.0,0),4);
    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,12632256,-1,4,4,1,1));
    setCadreInterne(WDCadreFactory.creerCadre_GEN(23,12946258,4524800,-1,4,4,1,1));
    setStyleAscenseur(17,14215660,16635331,16777215,8355711,4,4);
    activerEcoute();
    // terminerInitialisation is still called after the empty activerEcoute.
    terminerInitialisation();
  }
  @Override
  public void activerEcoute() {
  }

  // First pass of the string-table decoding: single-char strings get an extra XOR.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      // Key 27 is also xorToString's key at position 4; a one-char input gets 27 here and '`' at
      // position 0.
      chars[0] = (char) (chars[0] ^ 27);
    }
    return chars;
  }

  // Second pass: XOR with a repeating 5-char key, then intern.
  private static String xorToString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = '`';
        break;
      case 1:
        c = '\u0012';
        break;
      case 2:
        c = '_';
        break;
      case 3:
        c = 'z';
        break;
      default:
        c = 27;
        break;
      }
      chars[i] = (char) (chars[i] ^ c);
    }
    return new String(chars).intern();
  }

}
