/*
 * Defines a label control used in IncidentDetailsWindow. The constructor only stores the owning
 * window. initialiserObjet attaches the label to that window and sets its multilingual text, a
 * 473×34 box at 63,21, its font, frame and animation. String values come from a table decoded at
 * class load with this class's own keys.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class TitleLabel extends WDLibelle {
   private final IncidentDetailsWindow owner;
   private static String[] stringTable = {decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars(""))};

   /**
    * The owner must be non-null, since initialiserObjet calls getWDFenetreThis on it.
    */
   TitleLabel(IncidentDetailsWindow owner) {
      this.owner = owner;
   }

   public void initialiserObjet() {
      // The superclass initialisation runs first, and every setter below applies after it.
      super.initialiserObjet();
      this.setFenetre(this.owner.getWDFenetreThis());
      this.setQuid(2576799722964537021L);
      this.setChecksum(stringTable[4]);
      this.setNom(stringTable[1]);
      this.setType(3);
      this.setBulle("");
      // The text is chosen by WDChaineMultilangue from two table entries.
      this.setLibelle(WDChaineMultilangue.getString(stringTable[0], stringTable[3]));
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(63, 21);
      this.setTailleInitiale(473, 34);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      this.setAncrage(8);
      this.setTailleMin(0, 0);
      this.setTailleMax(134217727, 134217727);
      this.setVisibleInitial(true);
      this.setAltitude(2);
      this.setTauxAncrage(1000, 1000, 1000, 1000);
      this.setTypeAnimation(2);
      this.setCouleurClignotement(-1);
      this.setDureeAnimation(300);
      this.setAnimationInitiale(false);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(0, -1, creerPolice(stringTable[2], (double)-11.0F, 0), 3);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      // Does nothing here, since activerEcoute below is empty.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // First decoding step: single-character strings get an extra XOR
   private static char[] encodeChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x59;
      }

      return chars;
   }

   // XORs each character with a key cycling over five values
   private static String decodeString(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 95;
            break;
         case 1:
            key = 85;
            break;
         case 2:
            key = 74;
            break;
         case 3:
            key = 59;
            break;
         default:
            key = 89;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return (new String(chars)).intern();
   }

}
