/*
 * Defines the copy-to-clipboard button of the error window GWDFWD_AfficheErreur: a left click
 * passes the window's messageLabel to WDAPIDiversSTD_Commun.versPressePapier. initialiserObjet
 * first runs the base set-up and links the button to the window. It then sets layout, anchoring,
 * colours, tooltip and label, the same font for the rest, hover and pressed label styles, a frame
 * per state and a nine-image background, before enabling the click listener and ending with
 * terminerInitialisation. Every text, font and image name is read from the static chaines table,
 * decoded once when the class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonCopierPressePapier extends WDBouton {

   /**
    * Owner error window; gives the parent window and the messageLabel copied on click.
    */
   final GWDFWD_AfficheErreur erreur;

   BoutonCopierPressePapier(GWDFWD_AfficheErreur erreur) {
      this.erreur = erreur;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(erreur.getWDFenetreThis());
      this.setQuid(2576799319054671569L);
      // Indexes 0 to 8 are read below, covering all nine entries of chaines.
      this.setChecksum(chaines[3]);
      this.setNom(chaines[7]);
      this.setType(4);
      this.setBulle((WDChaineMultilangue.getString(chaines[8], chaines[4])));
      this.setLibelle((WDChaineMultilangue.getString(chaines[5], chaines[1])));
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCurseurSouris(0);
      this.setCouleur(0x2d2d2d);
      this.setCouleurFond(0xc0c0c0);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(438);
      this.setYInitial(335);
      this.setLargeurInitiale(80);
      this.setHauteurInitiale(24);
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
      this.setNumTab(4);
      this.setAltitude(6);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(0);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setLettreAppel(65535);
      this.setTypeBouton(0);
      this.setTypeActionPredefinie(0);
      this.setLargeurHalo(0);
      this.setHauteurHalo(0);
      this.setPresenceLibelle(true);
      this.setImage(chaines[0], 0, 1);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(4);
      // All three label styles share colour 0x2d2d2d and a font built from chaines[6] at size
      // -11.0.
      this.setStyleLibelleRepos(0x2d2d2d, this.creerPolice_GEN(chaines[6], -11.0, 0), 0, 0);
      this.setStyleLibelleSurvol(0x2d2d2d, this.creerPolice_GEN(chaines[6], -11.0, 0), 0, 0);
      this.setStyleLibelleEnfonce(0x2d2d2d, this.creerPolice_GEN(chaines[6], -11.0, 0), 0, 0);
      // The rest and hover frames take identical arguments; the pressed frame differs only in its
      // first argument, 5 instead of 6.
      this.setCadreRepos(WDCadreFactory.creerCadre_GEN(6, 0xc0c0c0, 0x808080, 0xc0c0c0, 4, 4, 1, 1));
      this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(6, 0xc0c0c0, 0x808080, 0xc0c0c0, 4, 4, 1, 1));
      this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5, 0xc0c0c0, 0x808080, 0xc0c0c0, 4, 4, 1, 1));
      this.setImageFondTroisImage(false);
      // Nine-image mode is switched on before the background image it applies to is given.
      this.setImageFond9Images(true);
      this.setImageFond(chaines[2], 1, 0, 2, 1);
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void clicSurBoutonGauche() {
      // The base click handling runs before the label is copied.
      super.clicSurBoutonGauche();
      /* versPressePapier */
      WDAPIDiversSTD_Commun.versPressePapier(erreur.messageLabel);
   }

   /* Methodes d'instance */

   @Override
   public void activerEcoute() {
      activerEcouteurClic();
   }

   /** Premiere etape du decodage : une chaine d'un seul caractere recoit une cle fixe */
   private static char[] decodeChars(String s) {
      char[] chars = s.toCharArray();
      // When there are fewer than two chars, index 0 is XORed with 0x30, then with 6 by
      // decodeString, so a single char gets 0x30 ^ 6 = 54 overall.
      if (chars.length < 2) {
         chars[0] ^= 0x30;
      }
      return chars;
   }

   /** Seconde etape du decodage : XOR avec une cle tournante de cinq valeurs */
   private static String decodeString(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int cle;
         // The key depends on the index modulo 5, so index 3 and index 8 (8 % 5 = 3) both use 113.
         switch (i % 5) {
            case 0:
               cle = 6;
               break;
            case 1:
               cle = 45;
               break;
            case 2:
               cle = 12;
               break;
            case 3:
               cle = 113;
               break;
            default:
               cle = 48;
               break;
         }
         chars[i] = (char) (chars[i] ^ cle);
      }
      // intern() gives back the JVM's pooled copy of each decoded value.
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
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
