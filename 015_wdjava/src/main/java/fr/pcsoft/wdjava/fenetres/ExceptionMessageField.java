/*
 * Sets up the message field of the exception window: a multi-line text field with a narrow label
 * area and no context menu. The constructor keeps the owner. initialiserObjet runs the parent
 * initialization, then sets the label rectangle, inner offset, colours, geometry, anchoring,
 * scrolling and frame styles, and ends with activerEcoute. The checksum, font, name and initial
 * value are read from a static array decoded once at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ExceptionMessageField extends WDChampSaisieMultiLigne {
   /**
    * Owning window, used to reach the framework window in initialiserObjet; it must be non-null at
    * that point.
    */
   final GWDFWD_AfficheException exception;
   private static final String[] strings;

   ExceptionMessageField(GWDFWD_AfficheException exception) {
      super();
      this.exception = exception;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.exception.getWDFenetreThis());
      // The label area is 6 wide, and the inner offset that follows starts at x = 6, so the text
      // area begins just after the label.
      this.setRectLibelle(0, 2, 6, 111);
      this.setXInterne(6);
      this.setYInterne(2);
      this.setQuid(2576799722964799165L);
      this.setChecksum(strings[0]);
      this.setNom(strings[2]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle("");
      // Uses the window's no-context-menu constant instead of the system menu that the other
      // fields install.
      this.setMenuContextuel(WDFenetre.mWD_NO_CONTEXT_MENU);
      this.setCurseurSouris(0);
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDEntier(0));
      this.setTaille(0);
      this.setCouleur(0);
      this.setCouleurFond(16777215);
      this.setNavigable(true);
      this.setEtatInitial(1);
      this.setXInitial(63);
      this.setYInitial(66);
      this.setLargeurInitiale(483);
      this.setHauteurInitiale(115);
      // The initial text is taken from decoded slot 3.
      this.setValeurInitiale(strings[3]);
      this.setPlan(0);
      this.setClicDroit("");
      this.setCadrageHorizontal(0);
      this.setMotDePasse(false);
      this.setAncrage(8);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(2);
      this.setAltitude(4);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setModeAscenseur(2, 0);
      this.setSaisieObligatoire(false);
      this.setEffacementAutomatique(false);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel(65535);
      this.setSelectionEnAffichage(false);
      this.setNullSiVide(false);
      this.setPersistant(false);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(0, this.creerPolice(strings[1], -11.0, 0), 4);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      this.setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
      this.setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
      // Called once all settings are applied; it does nothing here.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // Undoes the position-dependent XOR applied to the embedded strings.
   private static String decodeString(char[] data) {
      // Keys by index modulo 5 are 6, 47, 102, 6, 18, so indexes 0 and 3 share key 6. For example,
      // 'A' (65) at index 3 becomes 65 ^ 6 = 71, 'G'. The array is changed in place.
      for (int index = 0; index < data.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 6;
            break;
         case 1:
            key = 47;
            break;
         case 2:
            key = 102;
            break;
         case 3:
            key = 6;
            break;
         default:
            key = 18;
         }
         data[index] = (char)(data[index] ^ key);
      }

      // The decoded value is interned, giving one shared object per distinct value.
      return new String(data).intern();
   }

   // Strings shorter than two characters carry an extra XOR on their first character.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      // An array of exactly one character is XORed with 18, then with 6 at index 0, for a net
      // change of 18 ^ 6 = 20.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 18);
      }

      return chars;
   }

   static {
      // Four slots, one for each decode call below; the call order fixes which setter gets which
      // value.
      String[] decoded = new String[4];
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
      strings = decoded;
   }
}
