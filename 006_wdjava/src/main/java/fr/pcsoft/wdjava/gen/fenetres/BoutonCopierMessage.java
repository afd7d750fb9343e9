/*
 * Builds the copy button for the exception window and, on left click, sends text to the clipboard
 * through WDAPIDiversSTD_Commun.versPressePapier. The source depends on the window's state at
 * click time: the text field inside the window's onglet when it holds text, otherwise the window's
 * boutonBascule. initialiserObjet links the button to its window, applies a fixed layout, tooltip,
 * label and images, then turns on the click listener and finishes initialisation. All texts come
 * from the static chaines table built by the two decode helpers.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonCopierMessage extends WDBouton {

   /**
    * Owner window; read at init for the parent window and on each click for onglet.champTexte and
    * boutonBascule.
    */
   final GWDFWD_AfficheException exception;

   BoutonCopierMessage(GWDFWD_AfficheException exception) {
      this.exception = exception;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(exception.getWDFenetreThis());
      this.setQuid(2576799722965782220L);
      // Indexes 0 to 7 are read below, matching the eight entries of chaines.
      this.setChecksum(chaines[1]);
      this.setNom(chaines[7]);
      this.setType(4);
      // The tooltip and the label each pick from two chaines entries through
      // WDChaineMultilangue.getString.
      this.setBulle((WDChaineMultilangue.getString(chaines[5], chaines[4])));
      this.setLibelle((WDChaineMultilangue.getString(chaines[3], chaines[0])));
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(0xc0c0c0);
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
      this.setLettreAppel(65535);
      this.setTypeBouton(0);
      this.setPresenceLibelle(true);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(2);
      this.setImage(chaines[2], 0, 1);
      this.setImageFondTroisImage(false);
      this.setImageFond(chaines[6], 1, 0, 2);
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // An empty field sends boutonBascule to the clipboard instead. The field is read on every
      // click, so the choice follows its current content.
      if (exception.onglet.champTexte.getString().equals("")) {
         /* versPressePapier */
         WDAPIDiversSTD_Commun.versPressePapier(exception.boutonBascule);
      } else {
         WDAPIDiversSTD_Commun.versPressePapier(exception.onglet.champTexte);
      }
   }

   /* Methodes d'instance */

   @Override
   public void activerEcoute() {
      activerEcouteurClic();
   }

   /** Premiere etape du decodage : une chaine d'un seul caractere recoit une cle fixe */
   private static char[] decodeChars(String s) {
      char[] chars = s.toCharArray();
      // When there are fewer than two chars, index 0 is XORed with 0x3e. Combined with the index-0
      // key 75 in decodeString, a single char ends up XORed with 0x3e ^ 75 = 117.
      if (chars.length < 2) {
         chars[0] ^= 0x3e;
      }
      return chars;
   }

   /** Seconde etape du decodage : XOR avec une cle tournante de cinq valeurs */
   private static String decodeString(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int cle;
         // The key cycles every five chars: index 9 gives 9 % 5 = 4, the default branch, with key
         // 62, the same value as the fixed key in decodeChars.
         switch (i % 5) {
            case 0:
               cle = 75;
               break;
            case 1:
               cle = 84;
               break;
            case 2:
               cle = 94;
               break;
            case 3:
               cle = 84;
               break;
            default:
               cle = 62;
               break;
         }
         chars[i] = (char) (chars[i] ^ cle);
      }
      // intern() shares one pooled instance per distinct decoded value.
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
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
