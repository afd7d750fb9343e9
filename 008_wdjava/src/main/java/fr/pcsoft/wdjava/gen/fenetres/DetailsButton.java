/*
 * Small button of the GWDFWD_AfficheException window that asks its parent to show the details
 * through fWD_afficheDetails when clicked. initialiserObjet sets its identity, tooltip, caption,
 * position, size and images, hides the caption with setPresenceLibelle(false), and enables click
 * listening last. The seven strings it reads come from the static block through toXorChars and
 * decodeChars.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

@SuppressWarnings("all")
class DetailsButton  extends WDBouton {
   final GWDFWD_AfficheException parent;

   private static final String[] strings;

   DetailsButton(GWDFWD_AfficheException parent) {
      super();
      this.parent = parent;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(this.parent.getWDFenetreThis());

      setQuid(2576799722965585612l);
      setChecksum(strings[3]);
      setNom(strings[6]);
      setType(4);
      // The tooltip is taken directly from strings[5], while the caption goes through getString
      // with [2] and [4].
      setBulle(strings[5]);
      setLibelle(WDChaineMultilangue.getString(strings[2],strings[4]));
      setMenuContextuelSysteme();
      setCurseurSouris(0x0);
      setCouleur(0x0);
      setCouleurFond(-1);
      setNavigable(true);
      setEtatInitial(0x0);
      // Placed at 2, 189 (0x2, 0xbd) with a size of 24 by 20 (0x18, 0x14).
      setXInitial(0x2);
      setYInitial(0xbd);
      setLargeurInitiale(0x18);
      setHauteurInitiale(0x14);
      setPlan(0x0);
      setClicDroit("");

      setAncrage(0x0);
      setImageEtat(0x1);
      setImageFondEtat(0x5);
      setLargeurMin(0x0);
      setHauteurMin(0x0);
      setLargeurMax(0x7ffffff);
      setHauteurMax(0x7ffffff);
      setVisibleInitial(true);
      setNumTab(0x4);
      setAltitude(0x6);
      setTauxAncrageDroite(0x3e8);
      setTauxAncrageLargeur(0x3e8);
      setTauxAncrageBas(0x3e8);
      setTauxAncrageHauteur(0x3e8);
      setLettreAppel(0xffff);
      setTypeBouton(0x0);
      setPresenceLibelle(false);
      setLibelleVAlign(0x1);
      setLibelleHAlign(0x1);
      setImage(strings[0],0x0,0x2);
      setImageFondTroisImage(false);
      setImageFond(strings[1],0x1,0x0,0x2);
      activerEcoute();
   }

   /**
    * The base click handling runs first, then the parent window does the work; this button keeps
    * no state of its own.
    */
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      parent.fWD_afficheDetails();
   }

   public void activerEcoute() {
      activerEcouteurClic();
   }
   static {
   strings = new String[] {
   decodeChars(toXorChars("")),
   decodeChars(toXorChars("")),
   decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
   decodeChars(toXorChars(""))
      };
   }

   /**
    * A one-char string is also XORed with 'b', the key decodeChars uses at indexes 4, 9 and so on.
    */
   private static char[] toXorChars(String string) {
      char[] array = string.toCharArray();
      if (((int)array.length) < 2)
         array[0] = (char)(array[0] ^ 'b');
      return array;
   }

   /**
    * XORs each char in place with a key chosen by index mod 5 ('U', 'u', '\17', '~', then 'b');
    * for example, index 3 gives key '~'. The result is interned.
    */
   private static String decodeChars(char[] array) {
      for (int i=0,length=array.length;i<length;i++) {
         char c;

         switch(i % 5) {
            case 0: c = 'U'; break;
            case 1: c = 'u'; break;
            case 2: c = '\17'; break;
            case 3: c = '~'; break;

            default: c = 'b';
         }

         array[i] = (char)(c ^ array[i]);
      }
      return new String(array).intern();
   }
}
