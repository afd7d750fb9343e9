/*
 * Builds a multi-line text field of the assertion window that belongs to the window's information
 * group and starts with a preset value. The constructor keeps only the owner. initialiserObjet
 * applies the parent initialization first, then the window, group, geometry, colours, anchoring,
 * scroll mode and frames, and ends by calling activerEcoute. Its text settings index into a static
 * array that is decoded once at class load, partly through toXorChars and partly through an inline
 * copy of the same step.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class AssertionMessageField extends WDChampSaisieMultiLigne {
   /**
    * Owner that supplies both the framework window and the group. It must be non-null when
    * initialiserObjet runs.
    */
   final GWDFWD_AfficheAssertion assertion;
   /**
    * Decoded once at class load; the slot indexes used in initialiserObjet follow the order of the
    * decode calls.
    */
   private static final String[] strings;

   AssertionMessageField(GWDFWD_AfficheAssertion assertion) {
      super();
      this.assertion = assertion;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.assertion.getWDFenetreThis());
      // The group is read from the owner's mWD_GRP_INFORMATION field at the moment
      // initialiserObjet runs, so it is whatever that field holds then.
      this.setGroupe(this.assertion.mWD_GRP_INFORMATION);
      // The main rectangle is 455 by 72, while the initial size set below is 455 by 76.
      this.setRectCompPrincipal(0, 2, 455, 72);
      this.setQuid(2576799198740508526L);
      this.setChecksum(strings[6]);
      this.setNom(strings[8]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(strings[2], strings[3]));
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
      this.setXInitial(63);
      this.setYInitial(86);
      this.setLargeurInitiale(455);
      this.setHauteurInitiale(76);
      // Unlike the other fields of this window, the initial value comes from a decoded entry, slot
      // 1, instead of an empty literal.
      this.setValeurInitiale(strings[1]);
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
      this.setNumTab(3);
      this.setAltitude(8);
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
      this.setStyleLibelle(2960685, this.creerPolice(strings[5], -11.0, 0), 4);
      this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
      this.setCadreInterne9Images(strings[4], new int[0], new int[0], 1, 5);
      this.setStyleAscenseur9Images(12937777, 15264750, strings[7], strings[0], 0);
      // Final step after all properties are set; it does nothing here.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // Undoes the position-dependent XOR applied to the embedded strings.
   private static String decodeString(char[] data) {
      // The key cycles by index modulo 5 through 27, 18, 35, 122, 66. For example, index 7 gives 7
      // % 5 = 2 and key 35, and 'A' (65) at index 0 becomes 65 ^ 27 = 90, 'Z'. The array is
      // overwritten in place.
      for (int index = 0; index < data.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 27;
            break;
         case 1:
            key = 18;
            break;
         case 2:
            key = 35;
            break;
         case 3:
            key = 122;
            break;
         default:
            key = 66;
         }
         data[index] = (char)(data[index] ^ key);
      }

      // Interning makes equal decoded values the same pooled object.
      return new String(data).intern();
   }

   // Strings shorter than two characters carry an extra XOR on their first character.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      // Only a single character gets the extra XOR with 66. Combined with key 27 at index 0, its
      // overall change is 66 ^ 27 = 89.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 66);
      }

      return chars;
   }

   static {
      // Nine slots for the nine decode calls that follow; the count must match or class
      // initialization fails or leaves a null slot.
      String[] decoded = new String[9];
      int index = 0;
      String encoded = "";
      decoded[index++] = decodeString(toXorChars(encoded));
      // This block repeats toXorChars inline with the same key, 66, so slot 1 is produced exactly
      // as if toXorChars had been called.
      char[] chars = ""
         .toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 66);
      }

      decoded[index++] = decodeString(chars);
      decoded[index++] = decodeString(toXorChars(""));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      decoded[index++] = decodeString(toXorChars(""));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      decoded[index++] = decodeString(toXorChars(""));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      encoded = ""
         ;
      decoded[index++] = decodeString(toXorChars(encoded));
      // Published only after all nine slots are filled, in call order.
      strings = decoded;
   }
}
