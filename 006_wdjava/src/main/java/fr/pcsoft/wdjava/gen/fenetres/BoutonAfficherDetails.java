/*
 * Builds a small image button for the exception window GWDFWD_AfficheException and passes its left
 * clicks to that window's fWD_afficheDetails. initialiserObjet attaches the button to the owner
 * window, applies a fixed position, size, anchoring, tooltip, label and images, then enables the
 * click listener and completes initialisation. Texts and image names come from the static chaines
 * table, which the class initialiser fills through decodeChars then decodeString before any
 * instance is set up.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonAfficherDetails extends WDBouton {

   /**
    * Owner window; gives the parent window during initialisation and receives the click action.
    */
   final GWDFWD_AfficheException exception;

   BoutonAfficherDetails(GWDFWD_AfficheException exception) {
      this.exception = exception;
   }

   /**
    * The base set-up runs first and terminerInitialisation last, with every property applied in
    * between.
    */
   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(exception.getWDFenetreThis());
      this.setQuid(2576799722965585612L);
      // Indexes 0 to 6 are read below, matching the seven entries of chaines.
      this.setChecksum(chaines[0]);
      this.setNom(chaines[3]);
      this.setType(4);
      this.setBulle(chaines[1]);
      this.setLibelle((WDChaineMultilangue.getString(chaines[5], chaines[6])));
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
      this.setLettreAppel(65535);
      this.setTypeBouton(0);
      // A label text is set above, but setPresenceLibelle(false) turns label display off for this
      // button.
      this.setPresenceLibelle(false);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(1);
      this.setImage(chaines[2], 0, 2);
      this.setImageFondTroisImage(false);
      this.setImageFond(chaines[4], 1, 0, 2);
      activerEcoute();
      terminerInitialisation();
   }

   /**
    * The base handler runs before the owner window's details action.
    */
   @Override
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      /* fWD_afficheDetails */
      exception.fWD_afficheDetails();
   }

   /* Methodes d'instance */

   @Override
   public void activerEcoute() {
      // Only the click listener is enabled, which matches the single event this class overrides.
      activerEcouteurClic();
   }

   /** Premiere etape du decodage : une chaine d'un seul caractere recoit une cle fixe */
   private static char[] decodeChars(String s) {
      char[] chars = s.toCharArray();
      // The length > 0 check lets an empty string through unchanged. A one-character string has
      // its char XORed with 0x53, then decodeString XORs index 0 with 125, so that char gets 0x53
      // ^ 125 = 46 overall.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] ^= 0x53;
      }
      return chars;
   }

   /** Seconde etape du decodage : XOR avec une cle tournante de cinq valeurs */
   private static String decodeString(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int cle;
         // The key is chosen by position modulo 5, so index 7 gives 7 % 5 = 2 and key 119; the
         // fixed key 0x53 equals the key used at positions 4, 9 and so on.
         switch (i % 5) {
            case 0:
               cle = 125;
               break;
            case 1:
               cle = 66;
               break;
            case 2:
               cle = 119;
               break;
            case 3:
               cle = 32;
               break;
            default:
               cle = 83;
               break;
         }
         chars[i] = (char) (chars[i] ^ cle);
      }
      // intern() returns the pooled instance, so equal decoded strings share one object.
      return new String(chars).intern();
   }

   /** Tableau interne de chaines */
   private static final String[] chaines = {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
