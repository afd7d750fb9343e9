/*
 * Sets up one multi-line text field of the assertion window by fixing its geometry, colours,
 * anchoring, scrolling and frame styles in one initialization pass. The constructor only stores
 * the owning window. Every setting is applied later, when initialiserObjet runs: it first calls
 * the parent initialization and ends by calling activerEcoute. The name, checksum, label parts,
 * font and image references come from a static array that is filled once when the class loads, by
 * passing each embedded literal through toXorChars and then decodeString.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class AssertionInfoField extends WDChampSaisieMultiLigne {
   /**
    * Owning window, read in initialiserObjet to get the framework window. It must be non-null by
    * then, or that call throws NullPointerException.
    */
   final GWDFWD_AfficheAssertion assertion;
   /**
    * Filled once by the static initializer. The indexes used in initialiserObjet depend on the
    * order in which the values were decoded.
    */
   private static final String[] strings;

   AssertionInfoField(GWDFWD_AfficheAssertion assertion) {
      super();
      this.assertion = assertion;
   }

   @Override
   public void initialiserObjet() {
      // The parent initialization runs before any property is set, so the settings below are
      // applied on top of it.
      super.initialiserObjet();
      this.setFenetre(this.assertion.getWDFenetreThis());
      // The main rectangle is 454 wide, which equals the initial width set below. It is 104 tall,
      // which is 4 less than the initial height of 108.
      this.setRectCompPrincipal(0, 2, 454, 104);
      this.setQuid(2576799198740377454L);
      this.setChecksum(strings[4]);
      this.setNom(strings[3]);
      this.setType(20001);
      this.setBulle("");
      // The label is resolved through WDChaineMultilangue from two decoded entries, indexes 2 and
      // 5, not from a single value.
      this.setLibelle(WDChaineMultilangue.getString(strings[2], strings[5]));
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCurseurSouris(0);
      this.setDndCible(0);
      this.setDndSource(0);
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDEntier(0));
      this.setTaille(0);
      this.setCouleur(2960685);
      this.setCouleurFond(16777215);
      this.setNavigable(true);
      this.setEtatInitial(1);
      this.setXInitial(64);
      this.setYInitial(183);
      this.setLargeurInitiale(454);
      this.setHauteurInitiale(108);
      this.setValeurInitiale("");
      this.setPlan(0);
      this.setClicDroit("");
      this.setCadrageHorizontal(0);
      this.setMotDePasse(false);
      this.setAncrage(10);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(4);
      this.setAltitude(6);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setEllipse(0);
      this.setModeAscenseur(2, 0);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setSaisieObligatoire(false);
      this.setEffacementAutomatique(true);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel(65535);
      this.setSelectionEnAffichage(true);
      this.setNullSiVide(false);
      this.setPersistant(false);
      this.setPresenceLibelle(false);
      this.setStyleLibelle(2960685, this.creerPolice(strings[1], -11.0, 0), 4);
      this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
      this.setCadreInterne9Images(strings[7], new int[0], new int[0], 1, 5);
      this.setStyleAscenseur9Images(12937777, 15264750, strings[6], strings[0], 0);
      // Called last, once every property is set; its body here is empty.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // Undoes the position-dependent XOR applied to the embedded strings.
   private static String decodeString(char[] data) {
      // Each character is XORed with a key chosen by its index modulo 5, cycling through 2, 98,
      // 88, 106, 26. For example, index 6 gives 6 % 5 = 1 and key 98, and 'A' (65) at index 0
      // becomes 65 ^ 2 = 67, 'C'. The array is changed in place, and since XOR undoes itself,
      // running the loop twice restores the input.
      for (int index = 0; index < data.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 2;
            break;
         case 1:
            key = 98;
            break;
         case 2:
            key = 88;
            break;
         case 3:
            key = 106;
            break;
         default:
            key = 26;
         }
         data[index] = (char)(data[index] ^ key);
      }

      // intern returns the pooled instance, so equal decoded values share one object.
      return new String(data).intern();
   }

   // Strings shorter than two characters carry an extra XOR on their first character.
   private static char[] toXorChars(String s) {
      // toCharArray returns a fresh array, so the in-place changes made later by decodeString
      // never reach the literal.
      char[] chars = s.toCharArray();
      // Only a one-character array is changed; arrays of length zero or of two or more pass
      // through as they are. Together with the index-0 key of 2 in decodeString, a lone character
      // ends up XORed with 26 ^ 2 = 24.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 26);
      }

      return chars;
   }

   static {
      // The size must equal the number of decode calls below. One call fewer leaves a null slot,
      // and one more throws ArrayIndexOutOfBoundsException during class initialization.
      String[] decoded = new String[8];
      int index = 0;
      String encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      decoded[index++] = decodeString(toXorChars(""));
      decoded[index++] = decodeString(toXorChars(""));
      // Each call fills the next slot through index++, so reordering the calls changes which value
      // each setter in initialiserObjet receives.
      strings = decoded;
   }
}
