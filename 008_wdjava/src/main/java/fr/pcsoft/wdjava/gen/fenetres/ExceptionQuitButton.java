/*
 * Quit button of the GWDFWD_AfficheException window; clicking it ends the program through
 * WDAPIVM_Commun.finProgramme(false). initialiserObjet sets its fixed identity, tooltip, caption,
 * position, anchoring and background image, and enables click listening last. Five strings from
 * the static block, built by toXorChars and decodeChars, supply its text and image names.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

@SuppressWarnings("all")
class ExceptionQuitButton  extends WDBouton {
   final GWDFWD_AfficheException parent;

   private static final String[] strings;

   ExceptionQuitButton(GWDFWD_AfficheException parent) {
      super();
      this.parent = parent;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(this.parent.getWDFenetreThis());

      setQuid(2576799722964602557l);
      setChecksum(strings[4]);
      setNom(strings[2]);
      setType(4);
      setBulle(WDChaineMultilangue.getString(strings[1],strings[3]));
      // strings[2] serves as the control name and as both arguments of getString for the caption.
      setLibelle(WDChaineMultilangue.getString(strings[2],strings[2]));
      setMenuContextuelSysteme();
      setCurseurSouris(0x0);
      setCouleur(0x0);
      setCouleurFond(0xc0c0c0);
      setNavigable(true);
      setEtatInitial(0x0);
      // Position 0x1d0, 0x1fc is 464, 508, on the same row as CopyTextButton (378, 508), with a
      // size of 80 by 20.
      setXInitial(0x1d0);
      setYInitial(0x1fc);
      setLargeurInitiale(0x50);
      setHauteurInitiale(0x14);
      setPlan(0x0);
      setClicDroit("");

      setAncrage(0x5);
      setImageEtat(0x1);
      setImageFondEtat(0x5);
      setLargeurMin(0x0);
      setHauteurMin(0x0);
      setLargeurMax(0x7ffffff);
      setHauteurMax(0x7ffffff);
      setVisibleInitial(true);
      setNumTab(0x1);
      setAltitude(0x3);
      setTauxAncrageDroite(0x3e8);
      // The width anchor rate is 0 here, while the right, bottom and height rates are 0x3e8
      // (1000).
      setTauxAncrageLargeur(0x0);
      setTauxAncrageBas(0x3e8);
      setTauxAncrageHauteur(0x3e8);
      setLettreAppel(0xffff);
      setTypeBouton(0x3);
      setPresenceLibelle(true);
      setLibelleVAlign(0x1);
      setLibelleHAlign(0x1);
      // No foreground image name is given; only the background image below uses a string entry.
      setImage("",0x0,0x1);
      setImageFondTroisImage(false);
      setImageFond(strings[0],0x1,0x0,0x2);
      activerEcoute();
   }

   /**
    * Ends the program once the base click handling has run, passing false as finProgramme's only
    * argument.
    */
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      WDAPIVM_Commun.finProgramme(false);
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
   decodeChars(toXorChars(""))
      };
   }

   /**
    * A one-char string is also XORed with 'S', the key decodeChars uses at indexes 4, 9 and so on.
    */
   private static char[] toXorChars(String string) {
      char[] array = string.toCharArray();
      if (((int)array.length) < 2)
         array[0] = (char)(array[0] ^ 'S');
      return array;
   }

   /**
    * XORs each char in place with a key chosen by index mod 5 ('v', 'm', 'W', '\177', then 'S');
    * for example, index 5 wraps back to 'v'. The result is interned.
    */
   private static String decodeChars(char[] array) {
      for (int i=0,length=array.length;i<length;i++) {
         char c;

         switch(i % 5) {
            case 0: c = 'v'; break;
            case 1: c = 'm'; break;
            case 2: c = 'W'; break;
            case 3: c = '\177'; break;

            default: c = 'S';
         }

         array[i] = (char)(c ^ array[i]);
      }
      return new String(array).intern();
   }
}
