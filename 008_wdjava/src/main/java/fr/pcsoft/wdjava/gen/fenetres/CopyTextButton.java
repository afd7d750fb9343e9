/*
 * Button of the GWDFWD_AfficheException window that copies text to the clipboard. initialiserObjet
 * sets its fixed identity, tooltip, caption, position, anchoring and images, then activerEcoute
 * turns on click listening. clicSurBoutonGauche reads the parent's ongletDetails and champSaisie
 * to decide what to copy. Its eight strings come from the static block through toXorChars and
 * decodeChars.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

@SuppressWarnings("all")
class CopyTextButton  extends WDBouton {
   /**
    * Owning exception window; the click handler reads its fields.
    */
   final GWDFWD_AfficheException parent;

   private static final String[] strings;

   CopyTextButton(GWDFWD_AfficheException parent) {
      super();
      this.parent = parent;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(this.parent.getWDFenetreThis());

      setQuid(2576799722965782220l);
      setChecksum(strings[0]);
      setNom(strings[1]);
      setType(4);
      // The tooltip and caption each come from a pair of entries passed to getString: [3] with [7]
      // for the tooltip, and [4] with [6] for the caption.
      setBulle(WDChaineMultilangue.getString(strings[3],strings[7]));
      setLibelle(WDChaineMultilangue.getString(strings[4],strings[6]));
      setMenuContextuelSysteme();
      setCurseurSouris(0x0);
      setCouleur(0x0);
      setCouleurFond(0xc0c0c0);
      setNavigable(true);
      setEtatInitial(0x0);
      // Position 0x17a, 0x1fc is 378, 508, and the size below is 80 by 20.
      setXInitial(0x17a);
      setYInitial(0x1fc);
      setLargeurInitiale(0x50);
      setHauteurInitiale(0x14);
      setPlan(0x0);
      setClicDroit("");

      setAncrage(0x5);
      setImageEtat(0x5);
      setImageFondEtat(0x5);
      setLargeurMin(0x0);
      setHauteurMin(0x0);
      setLargeurMax(0x7ffffff);
      setHauteurMax(0x7ffffff);
      setVisibleInitial(true);
      setNumTab(0xc);
      setAltitude(0x7);
      setTauxAncrageDroite(0x3e8);
      setTauxAncrageLargeur(0x3e8);
      setTauxAncrageBas(0x3e8);
      setTauxAncrageHauteur(0x3e8);
      setLettreAppel(0xffff);
      setTypeBouton(0x0);
      setPresenceLibelle(true);
      setLibelleVAlign(0x1);
      setLibelleHAlign(0x2);
      setImage(strings[2],0x0,0x1);
      setImageFondTroisImage(false);
      setImageFond(strings[5],0x1,0x0,0x2);
      activerEcoute();
   }

   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Copies the details value when it holds text and otherwise falls back to champSaisie; for
      // example, an initialValue equal to "" makes the button copy champSaisie.
      if (parent.ongletDetails.initialValue.getString() .equals(""))
         WDAPIDiversSTD_Commun.versPressePapier(parent.champSaisie);
      else
         WDAPIDiversSTD_Commun.versPressePapier(parent.ongletDetails.initialValue);
   }

   /**
    * Unlike the labels' empty activerEcoute, this one enables click listening through
    * activerEcouteurClic.
    */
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
   decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
      };
   }

   /**
    * A one-char string is also XORed with '\37', the key decodeChars uses at indexes 4, 9 and so
    * on.
    */
   private static char[] toXorChars(String string) {
      char[] array = string.toCharArray();
      if (((int)array.length) < 2)
         array[0] = (char)(array[0] ^ '\37');
      return array;
   }

   /**
    * XORs each char in place with a key chosen by index mod 5 ('c', '\2', 'X', 'e', then '\37'),
    * and interns the result.
    */
   private static String decodeChars(char[] array) {
      for (int i=0,length=array.length;i<length;i++) {
         char c;

         switch(i % 5) {
            case 0: c = 'c'; break;
            case 1: c = '\2'; break;
            case 2: c = 'X'; break;
            case 3: c = 'e'; break;

            default: c = '\37';
         }

         array[i] = (char)(c ^ array[i]);
      }
      return new String(array).intern();
   }
}
