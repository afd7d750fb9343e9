/*
 * Defines a button on the assertion window that copies the window's diagnostic text to the
 * clipboard. initialiserObjet binds it to the owning window and sets its properties, including a
 * button image, from fixed values and a nine-entry string table. On a left click, it reads the
 * current contents of the window's text, code and stack fields. It merges them into one string
 * with chaineConstruit, using a format taken from the table, and sends the result to the
 * clipboard.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class CopyButton extends WDBouton {
  /**
   * Owning window; its textArea, codeArea and stackPanel are read on every click, so the fields
   * must exist by then.
   */
  final GWDFWD_AfficheAssertion assertion;
  /**
   * Built once at class load; entry 8 is the format used on click, and the other entries feed
   * initialiserObjet by index.
   */
  private static final String[] strings = {
      xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")) };
  CopyButton(GWDFWD_AfficheAssertion assertionWindow) {
    super();
    assertion = assertionWindow;
  }
  
  @Override
  public void initialiserObjet() {
    // Parent setup runs before any property is assigned here.
    super.initialiserObjet();
    setFenetre(assertion.getWDFenetreThis());
    setQuid(2576799198740770670L);
    setChecksum(strings[7]);
    setNom(strings[2]);
    setType(4);
    setBulle(strings[1]);
    setLibelle(WDChaineMultilangue.getString(strings[6],strings[4]));
    setMenuContextuelSysteme();
    setNote("");
    setCurseurSouris(0);
    setCouleur(2960685);
    setCouleurFond(12632256);
    setNavigable(true);
    setEtatInitial(0);
    setXInitial(439);
    setYInitial(297);
    setLargeurInitiale(80);
    setHauteurInitiale(24);
    setPlan(0);
    setClicDroit("");
    setAncrage(5);
    setImageEtat(5);
    setImageFondEtat(5);
    setLargeurMin(0);
    setHauteurMin(0);
    setLargeurMax(134217727);
    setHauteurMax(134217727);
    setVisibleInitial(true);
    setNumTab(5);
    setAltitude(9);
    setTauxAncrageDroite(1000);
    setTauxAncrageLargeur(0);
    setTauxAncrageBas(1000);
    setTauxAncrageHauteur(1000);
    setLettreAppel(65535);
    setTypeBouton(0);
    setTypeActionPredefinie(0);
    setLargeurHalo(0);
    setHauteurHalo(0);
    setPresenceLibelle(true);
    // This is the only button in the package given an image through setImage; the others pass an
    // empty name.
    setImage(strings[0],0,1);
    setLibelleVAlign(1);
    setLibelleHAlign(4);
    setStyleLibelleRepos(2960685,creerPolice_GEN(strings[5],-11.0,0));
    setStyleLibelleSurvol(2960685,creerPolice_GEN(strings[5],-11.0,0));
    setStyleLibelleEnfonce(2960685,creerPolice_GEN(strings[5],-11.0,0));
    setCadreRepos(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreSurvol(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5,12632256,8421504,12632256,4,4,1,1));
    setImageFondTroisImage(false);
    setImageFond9Images(true);
    setImageFond(strings[3],1,0,2,1);
    activerEcoute();
    // Listening is enabled just before the final terminerInitialisation call.
    terminerInitialisation();
  }
  @Override
  public void clicSurBoutonGauche() {
    super.clicSurBoutonGauche();
    // The format is wrapped in a new WDChaine because chaineConstruit takes a WDObjet format.
    WDObjet format = new WDChaine();
    format.setValeur(strings[8]);
    // The texts are read at click time, so the copy reflects edits made after initialisation.
    // Their order in the array (text, code, stack) decides which slot of the format each one
    // fills.
    WDAPIDiversSTD.versPressePapier(WDAPIChaine.chaineConstruit(format,new String[] { assertion.textArea.getString(),assertion.codeArea.getString(),assertion.stackPanel.getString() }));
  }
  @Override
  public void activerEcoute() {
    activerEcouteurClic();
  }

  // First pass of the string-table decoding: single-char strings get an extra XOR.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      // The extra key 'J' matches xorToString's key at position 4, so a one-char input is XORed
      // with 'J' and then 'r'.
      chars[0] = (char) (chars[0] ^ 'J');
    }
    return chars;
  }

  // Second pass: XOR with a repeating 5-char key, then intern.
  private static String xorToString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = 'r';
        break;
      case 1:
        c = 'P';
        break;
      case 2:
        c = '\r';
        break;
      case 3:
        c = 'u';
        break;
      default:
        c = 'J';
        break;
      }
      // XOR with the key at i % 5 is reversible by the same pass. An 8-char array uses 'r', 'P',
      // '\r', 'u', 'J', 'r', 'P', '\r'.
      chars[i] = (char) (chars[i] ^ c);
    }
    return new String(chars).intern();
  }

}
