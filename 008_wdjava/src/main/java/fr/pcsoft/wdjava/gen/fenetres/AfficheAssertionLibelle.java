/*
 * Sets up a label control for the assertion window. The static text table is filled once at class
 * load, each entry passing through toXorChars and then fromXorChars. The constructor only stores
 * the owning window. initialiserObjet must run afterwards: it calls the base initializer, sets
 * identity, text, geometry, anchoring, animation and style from the table and literal values, then
 * calls activerEcoute, which this class leaves empty.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class AfficheAssertionLibelle extends WDLibelle {
   final GWDFWD_AfficheAssertion assertion;
   /**
    * Read by index in initialiserObjet: 4 is the checksum, 1 the name, 2 and 0 form the label
    * text, and 3 goes to creerPolice.
    */
   private static final String[] textes = new String[] {
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars(""))
   };

   AfficheAssertionLibelle(GWDFWD_AfficheAssertion assertion) {
      this.assertion = assertion;
   }

   @Override
   public void initialiserObjet() {
      // Runs first so that every value set below replaces the base default.
      super.initialiserObjet();
      this.setFenetre(this.assertion.getWDFenetreThis());
      this.setQuid(2576799198740246382L);
      this.setChecksum(textes[4]);
      this.setNom(textes[1]);
      this.setType(3);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(textes[2], textes[0]));
      this.setNote("");
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(63, 6);
      // Together with the position above, the box spans x 63 to 519 and y 6 to 55.
      this.setTailleInitiale(456, 49);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(1);
      this.setAncrage(8);
      this.setTailleMin(0, 0);
      this.setTailleMax(134217727, 134217727);
      this.setVisibleInitial(true);
      this.setAltitude(4);
      this.setTauxAncrage(1000, 1000, 1000, 1000);
      this.setEllipse(0);
      this.setTypeAnimation(2);
      this.setCouleurClignotement(-1);
      this.setDureeAnimation(300);
      this.setAnimationInitiale(false);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(2960685, -1, creerPolice(textes[3], -11.0D, 0), 3);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      // activerEcoute is overridden to do nothing, so this call attaches no handlers.
      this.activerEcoute();
   }

   @Override
   public void activerEcoute() {
   }

   // First decoding step: a single-character string is XORed with a fixed key
   private static char[] toXorChars(String encoded) {
      char[] returned = encoded.toCharArray();
      if(returned.length < 2) {
         returned[0] ^= 'y';
      }

      return returned;
   }

   // Second decoding step: XOR with a 5-character rotating key, then intern
   private static String fromXorChars(char[] decoded) {
      // The array built by toXorChars is rewritten in place, not copied.
      char[] returned = decoded;
      int len = decoded.length;

      for(int i = 0; i < len; ++i) {
         char charVal = returned[i];
         char keyChar;
         // The key repeats every five characters. For example, index 7 gives 7 % 5 = 2, so key 57.
         // A one-character input is XORed with 'y' in toXorChars and then with 42 here.
         switch(i % 5) {
         case 0:
            keyChar = 42;
            break;
         case 1:
            keyChar = 53;
            break;
         case 2:
            keyChar = 57;
            break;
         case 3:
            keyChar = 9;
            break;
         default:
            keyChar = 'y';
         }

         returned[i] = (char)(charVal ^ keyChar);
      }

      // intern returns the shared instance, so equal texts become one object.
      return (new String(returned)).intern();
   }
}
