/*
 * Defines a button that sits on the assertion window and closes the current window when
 * left-clicked. initialiserObjet fills in every property from fixed values and from a static
 * string table. It attaches the button to the window held by the constructor, then sets identity,
 * label, geometry, anchoring, label styles and frames. It ends by enabling listening and finishing
 * initialisation. The table is built once, when the class loads, by running each entry through
 * toXorChars and then xorToString.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class CloseButton extends WDBouton {
  /**
   * Owning window, set by the constructor; initialiserObjet reads the WD window from it, so it
   * must be non-null before initialisation runs.
   */
  final GWDFWD_AfficheAssertion assertion;
  /**
   * Shared by all instances and filled at class load. initialiserObjet reads entries by fixed
   * index, so reordering the array changes which value reaches which setter.
   */
  private static final String[] strings = {
      xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")) };
  CloseButton(GWDFWD_AfficheAssertion assertionWindow) {
    super();
    assertion = assertionWindow;
  }
  
  @Override
  public void initialiserObjet() {
    // Parent initialisation runs before any property is set here.
    super.initialiserObjet();
    setFenetre(assertion.getWDFenetreThis());
    setQuid(2576799198740115310L);
    setChecksum(strings[2]);
    setNom(strings[6]);
    setType(4);
    setBulle(strings[1]);
    // The label goes through WDChaineMultilangue.getString with two table entries, whereas the
    // tooltip above takes a single entry directly.
    setLibelle(WDChaineMultilangue.getString(strings[4],strings[3]));
    setMenuContextuelSysteme();
    setNote("");
    setCurseurSouris(0);
    setCouleur(2960685);
    setCouleurFond(12632256);
    setNavigable(true);
    setEtatInitial(0);
    setXInitial(313);
    setYInitial(339);
    setLargeurInitiale(80);
    setHauteurInitiale(24);
    setPlan(0);
    setClicDroit("");
    setAncrage(5);
    setImageEtat(1);
    setImageFondEtat(5);
    setLargeurMin(0);
    setHauteurMin(0);
    setLargeurMax(134217727);
    setHauteurMax(134217727);
    setVisibleInitial(true);
    setNumTab(1);
    setAltitude(2);
    setTauxAncrageDroite(1000);
    setTauxAncrageLargeur(1000);
    setTauxAncrageBas(1000);
    setTauxAncrageHauteur(1000);
    setLettreAppel(65535);
    setTypeBouton(2);
    setTypeActionPredefinie(0);
    setLargeurHalo(0);
    setHauteurHalo(0);
    setPresenceLibelle(true);
    setImage("",0,1);
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setStyleLibelleRepos(2960685,creerPolice_GEN(strings[5],-11.0,0));
    setStyleLibelleSurvol(2960685,creerPolice_GEN(strings[5],-11.0,0));
    setStyleLibelleEnfonce(2960685,creerPolice_GEN(strings[5],-11.0,0));
    setCadreRepos(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreSurvol(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5,12632256,8421504,12632256,4,4,1,1));
    setImageFondTroisImage(false);
    setImageFond9Images(true);
    setImageFond(strings[0],1,0,2,1);
    // Enables listening through the override below, which turns on only the click listener;
    // terminerInitialisation must stay the last call.
    activerEcoute();
    terminerInitialisation();
  }
  @Override
  public void clicSurBoutonGauche() {
    super.clicSurBoutonGauche();
    // Runs after the parent's click handling and only closes the window; QuitButton ends the whole
    // program instead.
    WDAPIFenetre_Commun.ferme();
  }
  @Override
  public void activerEcoute() {
    activerEcouteurClic();
  }

  // First pass of the string-table decoding: single-char strings get an extra XOR.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      // The extra key equals the one xorToString uses at key position 4, so a one-char input is
      // XORed with 123 here and then with 15 at position 0.
      chars[0] = (char) (chars[0] ^ 123);
    }
    return chars;
  }

  // Second pass: XOR with a repeating 5-char key, then intern.
  private static String xorToString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = 15;
        break;
      case 1:
        c = '.';
        break;
      case 2:
        c = 'w';
        break;
      case 3:
        c = 'E';
        break;
      default:
        c = 123;
        break;
      }
      // XOR is its own inverse, so running the same key over the output restores the input. For a
      // 7-char array, positions 0 to 6 use keys 15, '.', 'w', 'E', 123, 15, '.'.
      chars[i] = (char) (chars[i] ^ c);
    }
    return new String(chars).intern();
  }

}
