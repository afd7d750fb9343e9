/*
 * Defines the quit button of the exception window GWDFWD_AfficheException: a left click calls
 * WDAPIVM_Commun.finProgramme(false) after the base handler. initialiserObjet links the button to
 * its window and applies a fixed layout, anchoring, tooltip, label and background image. It then
 * enables the click listener and finishes with terminerInitialisation. Texts and the background
 * image name come from the static chaines table, built at class load by decodeChars and
 * decodeString.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonQuitter2 extends WDBouton {

   /**
    * Owner window; used only to give the parent window during initialisation.
    */
   final GWDFWD_AfficheException exception;

   BoutonQuitter2(GWDFWD_AfficheException exception) {
      this.exception = exception;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(exception.getWDFenetreThis());
      this.setQuid(2576799722964602557L);
      // Indexes 0 to 4 are read below, covering the five entries of chaines.
      this.setChecksum(chaines[3]);
      // chaines[2] serves both as the name and as both label arguments.
      this.setNom(chaines[2]);
      this.setType(4);
      this.setBulle((WDChaineMultilangue.getString(chaines[0], chaines[4])));
      this.setLibelle((WDChaineMultilangue.getString(chaines[2], chaines[2])));
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(0xc0c0c0);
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
      this.setLettreAppel(65535);
      // Button type 3 here, where the other buttons in this package use 0 or 1.
      this.setTypeBouton(3);
      this.setPresenceLibelle(true);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(1);
      this.setImage("", 0, 1);
      this.setImageFondTroisImage(false);
      this.setImageFond(chaines[1], 1, 0, 2);
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void clicSurBoutonGauche() {
      // The base click handling runs before finProgramme(false) is called.
      super.clicSurBoutonGauche();
      /* finProgramme */
      WDAPIVM_Commun.finProgramme(false);
   }

   /* Methodes d'instance */

   @Override
   public void activerEcoute() {
      activerEcouteurClic();
   }

   /** Premiere etape du decodage : une chaine d'un seul caractere recoit une cle fixe */
   private static char[] decodeChars(String s) {
      char[] chars = s.toCharArray();
      // When there are fewer than two chars, index 0 is XORed with 0x21, then with 118 by
      // decodeString, so a single char gets 0x21 ^ 118 = 87 overall.
      if (chars.length < 2) {
         chars[0] ^= 0x21;
      }
      return chars;
   }

   /** Seconde etape du decodage : XOR avec une cle tournante de cinq valeurs */
   private static String decodeString(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int cle;
         // The key cycles every five positions: index 5 wraps to 0 and reuses key 118.
         switch (i % 5) {
            case 0:
               cle = 118;
               break;
            case 1:
               cle = 120;
               break;
            case 2:
               cle = 45;
               break;
            case 3:
               cle = 101;
               break;
            default:
               cle = 33;
               break;
         }
         chars[i] = (char) (chars[i] ^ cle);
      }
      // intern() hands back the pooled instance, so equal decoded strings are one object.
      return new String(chars).intern();
   }

   /** Tableau interne de chaines */
   private static final String[] chaines = {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
