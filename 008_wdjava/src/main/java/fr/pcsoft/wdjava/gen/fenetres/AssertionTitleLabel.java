/*
 * Configures a second label for the GWDFWD_AfficheAssertion window. In initialiserObjet the label
 * joins the window's frame and its groupeMasque group, then takes a fixed name, text, position,
 * size and style, and ends with an empty activerEcoute. Its five strings are produced once at
 * class load by toXorChars and decodeChars, using their own key set.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

@SuppressWarnings("all")
class AssertionTitleLabel  extends WDLibelle {
   final GWDFWD_AfficheAssertion parent;

   private static final String[] labelStrings;

   AssertionTitleLabel(GWDFWD_AfficheAssertion assertion) {
      super();
      this.parent = assertion;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(this.parent.getWDFenetreThis());
      // Unlike the message label, this label is also attached to the parent's groupeMasque.
      setGroupe(this.parent.groupeMasque);

      setQuid(2576799198740442990l);
      setChecksum(labelStrings[3]);
      setNom(labelStrings[0]);
      setType(3);
      setBulle("");

      // The text comes from entries [4] and [1] passed to getString; the name above uses [0] and
      // the font below uses [2].
      setLibelle(WDChaineMultilangue.getString(labelStrings[4],labelStrings[1]));
      setNote("");

      setCurseurSouris(0x0);
      setEtatInitial(0x0);
      // Position 0x40, 0x48 is 64, 72; the size 0x1c6 by 0x4b is 454 by 75.
      setPositionInitiale(0x40,0x48);
      setTailleInitiale(0x1c6,0x4b);
      setPlan(0x0);
      setCadrageHorizontal(0x0);
      setCadrageVertical(0x0);
      setAncrage(0x8);
      setTailleMin(0x0,0x0);
      setTailleMax(0x7ffffff,0x7ffffff);
      setVisibleInitial(true);
      setAltitude(0x7);
      setTauxAncrage(0x3e8,0x3e8,0x3e8,0x3e8);
      setEllipse(0x0);
      setTypeAnimation(0x2);
      setCouleurClignotement(-1);
      setDureeAnimation(0x12c);
      setAnimationInitiale(false);
      setPresenceLibelle(true);
      setStyleLibelle(0x2d2d2d,-1,creerPolice(labelStrings[2],-11.0,0x0),0x3);
      setCadreExterieur(0x1,-1,0xe0e0e0,0xc0c0c0,0x4,0x4);
      activerEcoute();
   }

   public void activerEcoute() {
   }
   static {
   labelStrings = new String[] { 
   decodeChars(toXorChars("")),
   decodeChars(toXorChars("")),
   decodeChars(toXorChars("")),
   decodeChars(toXorChars("")),
   decodeChars(toXorChars(""))
      };
   }

   private static char[] toXorChars(String string) {
      char[] array = string.toCharArray();
      // A one-char string gets an extra XOR with '|', which is also the key decodeChars applies at
      // indexes 4, 9, 14 and so on.
      if (((int)array.length) < 2)
         array[0] = (char)(array[0] ^ '|');
      return array;
   }

   private static String decodeChars(char[] array) {
      for (int i=0,length=array.length;i<length;i++) {
         char c;

         switch(i % 5) {
            // The key cycles by index mod 5 through '\33', '#', '\6', '\36' and then '|'; for
            // example, index 6 gives 6 % 5 = 1 and key '#'.
            case 0: c = '\33'; break;
            case 1: c = '#'; break;
            case 2: c = '\6'; break;
            case 3: c = '\36'; break;

            default: c = '|';
         }

         array[i] = (char)(c ^ array[i]);
      }
      return new String(array).intern();
   }
}
