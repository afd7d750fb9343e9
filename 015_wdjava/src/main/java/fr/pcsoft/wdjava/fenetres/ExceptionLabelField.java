/*
 * Sets up a labelled multi-line text field that lives on a tab page of the exception window. The
 * constructor stores the tab page. initialiserObjet reaches the framework window through that
 * page's exception owner, then applies inner offsets, colours, geometry, anchoring, scrolling,
 * plain frames and the scrollbar style, and ends with activerEcoute. The checksum, name, font and
 * label text come from a four-entry array decoded once when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ExceptionLabelField extends WDChampSaisieMultiLigne {
   /**
    * Tab page that owns the field; initialiserObjet reads its exception field, so both must be
    * non-null by then.
    */
   final ExceptionOnglet onglet;
   private static final String[] strings;

   ExceptionLabelField(ExceptionOnglet onglet) {
      super();
      this.onglet = onglet;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      // The window is reached in two steps, onglet then exception, so a null at either step throws
      // NullPointerException.
      this.setFenetre(this.onglet.exception.getWDFenetreThis());
      // Instead of a main rectangle, only the inner offset is given: 0 across and 2 down.
      this.setXInterne(0);
      this.setYInterne(2);
      this.setQuid(2576799722964995773L);
      this.setChecksum(strings[0]);
      this.setNom(strings[1]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle(strings[3]);
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDEntier(0));
      this.setTaille(0);
      this.setCouleur(0);
      this.setCouleurFond(16777215);
      this.setNavigable(true);
      this.setEtatInitial(1);
      this.setXInitial(73);
      this.setYInitial(226);
      this.setLargeurInitiale(467);
      this.setHauteurInitiale(268);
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
      this.setNumTab(7);
      this.setAltitude(1);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setModeAscenseur(2, 0);
      this.setSaisieObligatoire(false);
      this.setEffacementAutomatique(true);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel(65535);
      this.setSelectionEnAffichage(true);
      this.setNullSiVide(false);
      this.setPersistant(false);
      // The label is shown here, unlike in the assertion and error fields, and its text comes from
      // slot 3.
      this.setPresenceLibelle(true);
      this.setStyleLibelle(0, this.creerPolice(strings[2], -11.0, 0), 4);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      // Uses the plain inner frame and scrollbar styles with numeric arguments, not the
      // image-based variants.
      this.setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
      this.setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
      // Last call of initialization; its body is empty.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // Undoes the position-dependent XOR applied to the embedded strings.
   private static String decodeString(char[] data) {
      // Key cycle by index modulo 5 is 72, 80, 107, 77, 20. For example, index 9 gives 9 % 5 = 4
      // and key 20. The array is modified in place and then wrapped in a String.
      for (int index = 0; index < data.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 72;
            break;
         case 1:
            key = 80;
            break;
         case 2:
            key = 107;
            break;
         case 3:
            key = 77;
            break;
         default:
            key = 20;
         }
         data[index] = (char)(data[index] ^ key);
      }

      // Interned, so repeated values share one instance.
      return new String(data).intern();
   }

   // Strings shorter than two characters carry an extra XOR on their first character.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      // A lone character is XORed with 20 here, and later with 72 at index 0, for a net change of
      // 20 ^ 72 = 92.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 20);
      }

      return chars;
   }

   static {
      // Four slots match the four decode calls; slot 3 comes from the last, inline literal.
      String[] decoded = new String[4];
      int index = 0;
      String encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      decoded[index++] = decodeString(toXorChars(""));
      strings = decoded;
   }
}
