/*
 * Defines a button on the assertion window that ends the whole program when left-clicked.
 * initialiserObjet binds it to the window passed to the constructor and sets its identity, label,
 * geometry, anchoring, label styles and frames from fixed values and a seven-entry string table.
 * It then enables click listening and completes initialisation. The table is decoded once at class
 * load by two XOR passes.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class QuitButton extends WDBouton {
  /**
   * Owning window; initialiserObjet takes the WD window from it, so it is needed before
   * initialisation.
   */
  final GWDFWD_AfficheAssertion assertion;
  /**
   * Shared, built once at class load, and read by fixed index in initialiserObjet.
   */
  private static final String[] strings = {
      xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")) };
  QuitButton(GWDFWD_AfficheAssertion assertionWindow) {
    super();
    assertion = assertionWindow;
  }
  
  @Override
  public void initialiserObjet() {
    // Parent initialisation must run before the properties below are set.
    super.initialiserObjet();
    setFenetre(assertion.getWDFenetreThis());
    setQuid(2576799198740180846L);
    setChecksum(strings[4]);
    setNom(strings[2]);
    setType(4);
    setBulle(strings[6]);
    setLibelle(WDChaineMultilangue.getString(strings[1],strings[5]));
    setMenuContextuelSysteme();
    setNote("");
    setCurseurSouris(0);
    setCouleur(2960685);
    setCouleurFond(12632256);
    setNavigable(true);
    setEtatInitial(0);
    setXInitial(399);
    setYInitial(339);
    setLargeurInitiale(120);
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
    setNumTab(2);
    setAltitude(3);
    setTauxAncrageDroite(1000);
    setTauxAncrageLargeur(1000);
    setTauxAncrageBas(1000);
    setTauxAncrageHauteur(1000);
    setLettreAppel(65535);
    setTypeBouton(0);
    setTypeActionPredefinie(0);
    setLargeurHalo(0);
    setHauteurHalo(0);
    setPresenceLibelle(true);
    setImage("",0,1);
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setStyleLibelleRepos(2960685,creerPolice_GEN(strings[0],-11.0,0));
    setStyleLibelleSurvol(2960685,creerPolice_GEN(strings[0],-11.0,0));
    setStyleLibelleEnfonce(2960685,creerPolice_GEN(strings[0],-11.0,0));
    setCadreRepos(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreSurvol(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5,12632256,8421504,12632256,4,4,1,1));
    setImageFondTroisImage(false);
    setImageFond9Images(true);
    setImageFond(strings[3],1,0,2,1);
    // Click listening is turned on just before terminerInitialisation closes the setup.
    activerEcoute();
    terminerInitialisation();
  }
  @Override
  public void clicSurBoutonGauche() {
    super.clicSurBoutonGauche();
    // Calls finProgramme after the parent click handling, which ends the program rather than
    // closing only this window as CloseButton does.
    WDAPIVM_Commun.finProgramme();
  }
  @Override
  public void activerEcoute() {
    activerEcouteurClic();
  }

  // First pass of the string-table decoding: single-char strings get an extra XOR.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      // The extra key '3' equals xorToString's key at position 4; a one-char input gets '3' and
      // then 'f'.
      chars[0] = (char) (chars[0] ^ '3');
    }
    return chars;
  }

  // Second pass: XOR with a repeating 5-char key, then intern.
  private static String xorToString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = 'f';
        break;
      case 1:
        c = '\u001a';
        break;
      case 2:
        c = '\u0015';
        break;
      case 3:
        c = 'b';
        break;
      default:
        c = '3';
        break;
      }
      chars[i] = (char) (chars[i] ^ c);
    }
    return new String(chars).intern();
  }

}
