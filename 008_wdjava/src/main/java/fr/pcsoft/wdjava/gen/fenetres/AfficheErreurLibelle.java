/*
 * Sets up a label control for the error window, in the same way as the assertion label. The text
 * table is decoded at class load with this class's own keys. initialiserObjet attaches the label
 * to the window stored by the constructor, applies geometry and style, and ends with an empty
 * activerEcoute. Unlike the assertion label, it sets no animation values, uses anchoring 0 and
 * altitude 5, and passes table entries 0 and 2 to getString in the reverse order.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class AfficheErreurLibelle extends WDLibelle {
   final GWDFWD_AfficheErreur erreur;
   /**
    * Used by index: 4 is the checksum, 1 the name, 0 and 2 form the label text, and 3 goes to
    * creerPolice.
    */
   private static final String[] textes = new String[] {
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars(""))
   };

   AfficheErreurLibelle(GWDFWD_AfficheErreur erreur) {
      this.erreur = erreur;
   }

   @Override
   public void initialiserObjet() {
      // Must precede the setters so the base defaults do not overwrite them.
      super.initialiserObjet();
      this.setFenetre(this.erreur.getWDFenetreThis());
      this.setQuid(2576799319054540497L);
      this.setChecksum(textes[4]);
      this.setNom(textes[1]);
      this.setType(3);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(textes[0], textes[2]));
      this.setNote("");
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(61, 6);
      // The box spans x 61 to 518 and y 6 to 55.
      this.setTailleInitiale(457, 49);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(1);
      this.setAncrage(0);
      this.setTailleMin(0, 0);
      this.setTailleMax(134217727, 134217727);
      this.setVisibleInitial(true);
      this.setAltitude(5);
      this.setTauxAncrage(1000, 1000, 1000, 1000);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(2960685, -1, creerPolice(textes[3], -11.0D, 0), 3);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      this.activerEcoute();
   }

   @Override
   public void activerEcoute() {
   }

   // First decoding step: a single-character string is XORed with a fixed key
   private static char[] toXorChars(String encoded) {
      char[] returned = encoded.toCharArray();
      // Only inputs shorter than two characters get this extra XOR with '^'. Longer ones pass
      // through unchanged.
      if(returned.length < 2) {
         returned[0] ^= '^';
      }

      return returned;
   }

   // Second decoding step: XOR with a 5-character rotating key, then intern
   private static String fromXorChars(char[] decoded) {
      char[] returned = decoded;
      int len = decoded.length;

      for(int i = 0; i < len; ++i) {
         char charVal = returned[i];
         char keyChar;
         // For example, index 6 gives 6 % 5 = 1, so key 109. Index 4 uses '^', the same key as
         // toXorChars.
         switch(i % 5) {
         case 0:
            keyChar = 27;
            break;
         case 1:
            keyChar = 109;
            break;
         case 2:
            keyChar = 24;
            break;
         case 3:
            keyChar = 70;
            break;
         default:
            keyChar = '^';
         }

         returned[i] = (char)(charVal ^ keyChar);
      }

      return (new String(returned)).intern();
   }
}
