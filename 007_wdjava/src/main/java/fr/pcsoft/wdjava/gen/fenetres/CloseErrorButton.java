/*
 * Defines a button on the error window that closes the current window when left-clicked.
 * initialiserObjet binds it to the window taken from the constructor and sets its tooltip and
 * label in multilingual form. It then sets size, position, anchoring, label styles and frames. The
 * button starts hidden. Its eight-entry string table is built once at class load by two XOR
 * passes.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class CloseErrorButton extends WDBouton {
  /**
   * Error window passed to the constructor; initialiserObjet takes the WD window from it, so it
   * must be set before initialisation.
   */
  final GWDFWD_AfficheErreur erreur;
  /**
   * Read by index in initialiserObjet; the indices there must stay in step with this order.
   */
  private static final String[] strings = {
      xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
      xorToString(toXorChars("")), xorToString(toXorChars("")) };
  CloseErrorButton(GWDFWD_AfficheErreur errorWindow) {
    super();
    erreur = errorWindow;
  }
  
  @Override
  public void initialiserObjet() {
    // Parent initialisation comes first, before any property below.
    super.initialiserObjet();
    setFenetre(erreur.getWDFenetreThis());
    setQuid(2576799319054212817L);
    setChecksum(strings[1]);
    setNom(strings[6]);
    setType(4);
    // Unlike the assertion window's buttons, the tooltip here is also resolved through
    // WDChaineMultilangue.getString from two table entries.
    setBulle(WDChaineMultilangue.getString(strings[0],strings[5]));
    setLibelle(WDChaineMultilangue.getString(strings[7],strings[2]));
    setMenuContextuelSysteme();
    setNote("");
    setCurseurSouris(0);
    setCouleur(2960685);
    setCouleurFond(12632256);
    setNavigable(true);
    setEtatInitial(0);
    setXInitial(272);
    setYInitial(377);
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
    // The button starts invisible, unlike the other buttons in this package, which start visible.
    setVisibleInitial(false);
    setNumTab(1);
    setAltitude(4);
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
    setImage("",0,1);
    setLibelleVAlign(1);
    setLibelleHAlign(4);
    setStyleLibelleRepos(2960685,creerPolice_GEN(strings[4],-11.0,0));
    setStyleLibelleSurvol(2960685,creerPolice_GEN(strings[4],-11.0,0));
    setStyleLibelleEnfonce(2960685,creerPolice_GEN(strings[4],-11.0,0));
    setCadreRepos(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreSurvol(WDCadreFactory.creerCadre_GEN(6,12632256,8421504,12632256,4,4,1,1));
    setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5,12632256,8421504,12632256,4,4,1,1));
    setImageFondTroisImage(false);
    setImageFond9Images(true);
    setImageFond(strings[3],1,0,2,1);
    // Click listening must be on before terminerInitialisation, which is the final step.
    activerEcoute();
    terminerInitialisation();
  }
  @Override
  public void clicSurBoutonGauche() {
    super.clicSurBoutonGauche();
    // The parent click handler runs first, then the current window is closed.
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
      // The extra key is the same 'b' that xorToString applies at key position 4; a one-char input
      // gets 'b' here and then '&' at position 0.
      chars[0] = (char) (chars[0] ^ 'b');
    }
    return chars;
  }

  // Second pass: XOR with a repeating 5-char key, then intern.
  private static String xorToString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = '&';
        break;
      case 1:
        c = 19;
        break;
      case 2:
        c = ' ';
        break;
      case 3:
        c = ')';
        break;
      default:
        c = 'b';
        break;
      }
      // Each char is XORed with the key at i % 5. For a 6-char array the keys are '&', 19, ' ',
      // ')', 'b', '&'. Applying the same pass again gives back the input.
      chars[i] = (char) (chars[i] ^ c);
    }
    return new String(chars).intern();
  }

}
