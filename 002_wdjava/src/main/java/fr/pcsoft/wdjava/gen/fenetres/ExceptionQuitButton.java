/*
 * Defines a button for the GWDFWD_AfficheException window whose left click calls
 * WDAPIVM_Commun.finProgramme(false) after the base click handling. The constructor only keeps the
 * owning window. initialiserObjet attaches the button to it, sets its fixed geometry, anchoring
 * and look, and enables click listening last. Name, tooltip and background image come from a
 * static table decoded once when the class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ExceptionQuitButton extends WDBouton {
   ExceptionQuitButton(GWDFWD_AfficheException gwdFWDAfficheException) {
      super();
      this.afficheException = gwdFWDAfficheException;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.afficheException.getWDFenetreThis());
      this.setQuid(2576799722964602557L);
      this.setChecksum(ExceptionQuitButton.encodedStrings[2]);
      this.setNom(ExceptionQuitButton.encodedStrings[3]);
      this.setType(4);
      this.setBulle(WDChaineMultilangue.getString(ExceptionQuitButton.encodedStrings[4], ExceptionQuitButton.encodedStrings[1]));
      // The same table entry is passed as both arguments to getString. The tooltip above combines
      // two different entries.
      this.setLibelle(WDChaineMultilangue.getString(ExceptionQuitButton.encodedStrings[3], ExceptionQuitButton.encodedStrings[3]));
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(12632256);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(464);
      this.setYInitial(508);
      this.setLargeurInitiale(80);
      this.setHauteurInitiale(20);
      this.setPlan(0);
      this.setClicDroit("");
      this.setAncrage(5);
      this.setImageEtat(1);
      this.setImageFondEtat(5);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(1);
      this.setAltitude(3);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(0);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setLettreAppel('\uffff');
      this.setTypeBouton(3);
      this.setPresenceLibelle(true);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(1);
      this.setImage("", 0, 1);
      this.setImageFondTroisImage(false);
      this.setImageFond(ExceptionQuitButton.encodedStrings[0], 1, 0, 2);
      this.activerEcoute();
   }

   @Override
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Runs after super.clicSurBoutonGauche(), so the base click handling finishes before the
      // program-end call is made.
      WDAPIVM_Commun.finProgramme(false);
   }

   @Override
   public void activerEcoute() {
      // Only the click listener is switched on, and initialiserObjet calls this after every
      // property has been set.
      this.activerEcouteurClic();
   }

   final GWDFWD_AfficheException afficheException;
   /**
    * Holds five entries, each decoded once at class load, and their positions must match the
    * indices read in initialiserObjet.
    */
   private static final String[] encodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         // A one-character input is XORed with 6, the same key xorDecode applies at positions 4,
         // 9, 14 and so on.
         chars[0] = (char)(chars[0] ^ 6);
      }

      return chars;
   }

   // Undoes the per-character XOR applied to the embedded string constants.
   private static String xorDecode(char[] source) {
      int length = source.length;
      char[] chars = source;

      // Each character is XORed with a key chosen by i % 5. Index 6 gives 6 % 5 = 1, so key 122.
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 107;
            break;
         case 1:
            key = 122;
            break;
         case 2:
            key = 116;
            break;
         case 3:
            key = 16;
            break;
         default:
            key = 6;
         }

         char decoded = (char)(c ^ key);
         chars[i] = decoded;
      }

      return (new String(chars)).intern();
   }
}
