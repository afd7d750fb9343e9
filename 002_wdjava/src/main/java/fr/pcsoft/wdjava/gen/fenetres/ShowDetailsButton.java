/*
 * Defines a small image button for the GWDFWD_AfficheException window. After the base click
 * handling, a left click calls that window's fWD_afficheDetails method. The constructor keeps the
 * owning window. initialiserObjet attaches the button, sets its geometry, look and images with
 * caption display off, and enables click listening last. Name, tooltip, caption texts and images
 * come from a static table decoded once at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ShowDetailsButton extends WDBouton {
   ShowDetailsButton(GWDFWD_AfficheException gwdFWDAfficheException) {
      super();
      this.afficheException = gwdFWDAfficheException;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.afficheException.getWDFenetreThis());
      this.setQuid(2576799722965585612L);
      this.setChecksum(ShowDetailsButton.encodedStrings[6]);
      this.setNom(ShowDetailsButton.encodedStrings[0]);
      this.setType(4);
      this.setBulle(ShowDetailsButton.encodedStrings[2]);
      this.setLibelle(WDChaineMultilangue.getString(ShowDetailsButton.encodedStrings[5], ShowDetailsButton.encodedStrings[1]));
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(-1);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(2);
      this.setYInitial(189);
      this.setLargeurInitiale(24);
      this.setHauteurInitiale(20);
      this.setPlan(0);
      this.setClicDroit("");
      this.setAncrage(0);
      this.setImageEtat(1);
      this.setImageFondEtat(5);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(4);
      this.setAltitude(6);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setLettreAppel('\uffff');
      this.setTypeBouton(0);
      // Caption display is switched off here, even though a caption was set above.
      this.setPresenceLibelle(false);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(1);
      this.setImage(ShowDetailsButton.encodedStrings[4], 0, 2);
      this.setImageFondTroisImage(false);
      this.setImageFond(ShowDetailsButton.encodedStrings[3], 1, 0, 2);
      this.activerEcoute();
   }

   @Override
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // All work is passed to the owning window's fWD_afficheDetails. The button keeps no state
      // beyond that reference.
      this.afficheException.fWD_afficheDetails();
   }

   @Override
   public void activerEcoute() {
      // Only the click listener is enabled, and initialiserObjet calls this after every property
      // is set.
      this.activerEcouteurClic();
   }

   final GWDFWD_AfficheException afficheException;
   /**
    * Holds seven entries decoded once at class load, and their order must match the indices read
    * in initialiserObjet.
    */
   private static final String[] encodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         // A one-character input is XORed with 65, the key xorDecode uses at positions 4, 9, 14
         // and so on.
         chars[0] = (char)(chars[0] ^ 65);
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
         // The key is chosen by i % 5. Index 2 gives key 101, and index 7 wraps to that same key.
         switch(i % 5) {
         case 0:
            key = 93;
            break;
         case 1:
            key = 95;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 10;
            break;
         default:
            key = 65;
         }

         char decoded = (char)(c ^ key);
         chars[i] = decoded;
      }

      return (new String(chars)).intern();
   }
}
