/*
 * Defines a push button of the incident report window that copies text to the clipboard.
 * initialiserObjet binds the button to the window and sets its font, name, tooltip, caption,
 * colours and images. It also places it at 378,508 with a size of 80x20, sets anchoring, and then
 * calls activerEcoute to enable click listening. On a click, clicSurBoutonGauche takes the detail
 * field of the window's tab, or the window's error message field when that detail is empty, and
 * passes it to versPressePapier.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CopyButton extends WDBouton {
   private final IncidentReportWindow parent;
   /**
    * Seven entries built at class load through toXorChars and fromXorChars; indexes 1, 5, 3, 4, 0,
    * 6 and 2 feed the font, checksum, name, tooltip, caption, image and background image.
    */
   private static String[] texts = new String[]{fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};

   CopyButton(IncidentReportWindow window) {
      this.parent = window;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.parent.getWDFenetreThis());
      this.setNouvellePolice(texts[1], 8.25D, false, false);
      this.setQuid(2576799722965782220L);
      this.setChecksum(texts[5]);
      this.setNom(texts[3]);
      this.setType(4);
      this.setBulle(texts[4]);
      this.setLibelle(texts[0]);
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(12632256);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial( 378);
      this.setYInitial( 508);
      this.setLargeurInitiale( 80);
      this.setHauteurInitiale( 20);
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
      this.setLettreAppel(65535);
      this.setTypeBouton(0);
      this.setPresenceLibelle(true);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(2);
      this.setImage(texts[6], 0, 1);
      this.setImageFondTroisImage(false);
      this.setImageFond(texts[2], 1, 0, 2);
      // Called last, after every property is set, to turn on click listening through
      // activerEcouteurClic.
      this.activerEcoute();
   }

   public void clicSurBoutonGauche() {
      // The base handling runs first, before the copy.
      super.clicSurBoutonGauche();
      // Copy the detail text if present, otherwise the error message
      if(this.parent.mWD_Onglet1.mWD_AfficheDetail.getString().equals("")) {
         // The field object itself is passed to versPressePapier, not the string read from it.
         WDAPIDiversSTD.versPressePapier(this.parent.mWD_MessageErreur);
      } else {
         WDAPIDiversSTD.versPressePapier(this.parent.mWD_Onglet1.mWD_AfficheDetail);
      }

   }

   public void activerEcoute() {
      this.activerEcouteurClic();
   }

   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         // The XOR with 61 applies only to arrays shorter than two chars.
         chars[0] = (char)(chars[0] ^ 61);
      }

      return chars;
   }

   private static String fromXorChars(char[] chars) {
      int len = chars.length;

      // The key cycles every five chars as 53, 42, 35, 55, 61; for example, index 6 gives 6 % 5 =
      // 1 and key 42. The array is changed in place and the String is interned, so equal results
      // share one instance.
      for(int i = 0; len > i; ++i) {
         char[] buffer = chars;
         int index = i;

         char key;
         switch(i % 5) {
         case 0:
            key = 53;
            break;
         case 1:
            key = 42;
            break;
         case 2:
            key = 35;
            break;
         case 3:
            key = 55;
            break;
         default:
            key = 61;
         }

         buffer[index] = (char)(buffer[index] ^ key);
      }

      return (new String(chars)).intern();
   }
}
