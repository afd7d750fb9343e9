/*
 * Configures the multi-line text field of the error window that holds the error text. The
 * constructor stores the owning window, and initialiserObjet later runs the parent initialization,
 * then applies geometry, colours, anchoring, scrolling, frame and scrollbar styles, and ends with
 * activerEcoute. The name, checksum, initial value, font and image references are taken from a
 * static array decoded once at class load. Each entry is decoded by passing a literal through
 * toXorChars and then decodeString.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ErreurMessageField extends WDChampSaisieMultiLigne {
   /**
    * Owning window, used only to obtain the framework window in initialiserObjet; it must be
    * non-null then.
    */
   final GWDFWD_AfficheErreur erreur;
   private static final String[] strings;

   ErreurMessageField(GWDFWD_AfficheErreur erreur) {
      super();
      this.erreur = erreur;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.erreur.getWDFenetreThis());
      // The main rectangle is 456 by 254, while the initial size below is 456 by 258.
      this.setRectCompPrincipal(0, 2, 456, 254);
      this.setQuid(2576799319054081745L);
      this.setChecksum(strings[4]);
      this.setNom(strings[1]);
      this.setType(20001);
      this.setBulle("");
      // The label here is an empty literal, not a decoded entry.
      this.setLibelle("");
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
      this.setXInitial(61);
      this.setYInitial(71);
      this.setLargeurInitiale(456);
      this.setHauteurInitiale(258);
      this.setValeurInitiale(strings[2]);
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
      this.setNumTab(3);
      this.setAltitude(2);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setModeAscenseur(2, 0);
      this.setSaisieObligatoire(false);
      // Unlike the assertion fields, automatic clearing and showing the selection are both turned
      // off here.
      this.setEffacementAutomatique(false);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel(65535);
      this.setSelectionEnAffichage(false);
      this.setNullSiVide(false);
      this.setPersistant(false);
      this.setPresenceLibelle(false);
      this.setStyleLibelle(2960685, this.creerPolice(strings[5], -11.0, 0), 4);
      this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
      this.setCadreInterne9Images(strings[6], new int[0], new int[0], 1, 5);
      // This call takes four arguments, one colour and three others, unlike the five-argument form
      // with two colours used by the assertion fields.
      this.setStyleAscenseur9Images(14737632, strings[3], strings[0], 0);
      // Invoked after every setting; empty in this class.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // Undoes the position-dependent XOR applied to the embedded strings.
   private static String decodeString(char[] data) {
      // Keys cycle by index modulo 5 as 54, 43, 9, 11, 114. For example, 'a' (97) at index 3 is
      // XORed with 11 and becomes 106, 'j'. The method writes into the array it receives.
      for (int index = 0; index < data.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 54;
            break;
         case 1:
            key = 43;
            break;
         case 2:
            key = 9;
            break;
         case 3:
            key = 11;
            break;
         default:
            key = 114;
         }
         data[index] = (char)(data[index] ^ key);
      }

      // The result is interned, so identical decoded values are one shared object.
      return new String(data).intern();
   }

   // Strings shorter than two characters carry an extra XOR on their first character.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      // Single-character input gets an extra XOR with 114. After key 54 is applied at index 0, the
      // net change is 114 ^ 54 = 68.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 114);
      }

      return chars;
   }

   static {
      // Seven slots, one per decode call below, in the order the setters index them.
      String[] decoded = new String[7];
      int index = 0;
      String encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      decoded[index++] = decodeString(toXorChars(""));
      // Assigned once the last slot is filled; indexes 0 to 6 are then all set.
      strings = decoded;
   }
}
