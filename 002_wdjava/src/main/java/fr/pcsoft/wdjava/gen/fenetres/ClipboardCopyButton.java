/*
 * Defines a button for the GWDFWD_AfficheException window. A left click sends one of two fields to
 * versPressePapier: the main tab's contenu, or champCadre when contenu's text is empty. The
 * constructor only stores the owning window. initialiserObjet then attaches the button to that
 * window, applies fixed geometry, anchoring and look, and enables click listening as its last
 * step. Name, tooltip, caption texts and images come from a static string table that is decoded
 * once when the class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ClipboardCopyButton extends WDBouton {
   ClipboardCopyButton(GWDFWD_AfficheException gwdFWDAfficheException) {
      super();
      this.afficheException = gwdFWDAfficheException;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.afficheException.getWDFenetreThis());
      this.setQuid(2576799722965782220L);
      // The encodedStrings indices are fixed, so reordering the table would swap checksum, name,
      // captions and images.
      this.setChecksum(ClipboardCopyButton.encodedStrings[1]);
      this.setNom(ClipboardCopyButton.encodedStrings[4]);
      this.setType(4);
      this.setBulle(WDChaineMultilangue.getString(ClipboardCopyButton.encodedStrings[3], ClipboardCopyButton.encodedStrings[2]));
      this.setLibelle(WDChaineMultilangue.getString(ClipboardCopyButton.encodedStrings[7], ClipboardCopyButton.encodedStrings[5]));
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(12632256);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(378);
      this.setYInitial(508);
      this.setLargeurInitiale(80);
      this.setHauteurInitiale(20);
      this.setPlan(0);
      this.setClicDroit("");
      this.setAncrage(5);
      this.setImageEtat(5);
      this.setImageFondEtat(5);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(12);
      this.setAltitude(7);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setLettreAppel('\uffff');
      this.setTypeBouton(0);
      this.setPresenceLibelle(true);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(2);
      this.setImage(ClipboardCopyButton.encodedStrings[0], 0, 1);
      this.setImageFondTroisImage(false);
      this.setImageFond(ClipboardCopyButton.encodedStrings[6], 1, 0, 2);
      this.activerEcoute();
   }

   @Override
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Only an exact empty string picks champCadre. A contenu of " " is not equal to "" and so is
      // copied itself.
      if(this.afficheException.ongletPrincipal.contenu.getString().equals("")) {
         WDAPIDiversSTD_Commun.versPressePapier(this.afficheException.champCadre);
      } else {
         WDAPIDiversSTD_Commun.versPressePapier(this.afficheException.ongletPrincipal.contenu);
      }

   }

   @Override
   public void activerEcoute() {
      this.activerEcouteurClic();
   }

   final GWDFWD_AfficheException afficheException;
   private static final String[] encodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   private static char[] toXorChars(String value) {
      // Only a one-character input is altered here, XORed with 111, which is the key xorDecode
      // uses at index 4, 9, 14 and so on. Longer inputs pass through unchanged.
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 111);
      }

      return chars;
   }

   // Undoes the per-character XOR applied to the embedded string constants.
   private static String xorDecode(char[] source) {
      int length = source.length;
      char[] chars = source;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key;
         // The key is picked by position modulo five. Index 7 gives 7 % 5 = 2, so key 60, and
         // index 4 falls to the default key 111.
         switch(i % 5) {
         case 0:
            key = 9;
            break;
         case 1:
            key = 69;
            break;
         case 2:
            key = 60;
            break;
         case 3:
            key = 99;
            break;
         default:
            key = 111;
         }

         char decoded = (char)(c ^ key);
         chars[i] = decoded;
      }

      // Interning makes equal decoded constants share one String instance.
      return (new String(chars)).intern();
   }
}
