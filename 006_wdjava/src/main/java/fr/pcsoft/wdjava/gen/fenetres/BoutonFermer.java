/*
 * Defines a close button for the error window GWDFWD_AfficheErreur whose left click calls
 * WDAPIFenetre_Commun.ferme after the base handler. It starts hidden because of
 * setVisibleInitial(false). initialiserObjet runs the base set-up, links the button to its owner
 * window and sets a fixed layout, styles, frames and a nine-image background. It then enables the
 * click listener and calls terminerInitialisation. Its label, font and background image come from
 * the static chaines table, decoded at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonFermer extends WDBouton {

   /**
    * Owner error window; used only to give the parent window during initialisation.
    */
   final GWDFWD_AfficheErreur erreur;

   BoutonFermer(GWDFWD_AfficheErreur erreur) {
      this.erreur = erreur;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(erreur.getWDFenetreThis());
      this.setQuid(2591171877338694051L);
      // Indexes 0 to 4 are read below, matching the five entries of chaines.
      this.setChecksum(chaines[3]);
      this.setNom(chaines[4]);
      this.setType(4);
      // The tooltip is empty, and the label passes chaines[0] as both arguments of getString, so
      // one text serves either choice.
      this.setBulle("");
      this.setLibelle((WDChaineMultilangue.getString(chaines[0], chaines[0])));
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCurseurSouris(0);
      this.setCouleur(0x2d2d2d);
      this.setCouleurFond(0xc0c0c0);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(438);
      this.setYInitial(377);
      this.setLargeurInitiale(80);
      this.setHauteurInitiale(24);
      this.setPlan(0);
      this.setClicDroit("");
      this.setAncrage(5);
      this.setImageEtat(1);
      this.setImageFondEtat(5);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      // Unlike the other buttons in this package, this one starts hidden.
      this.setVisibleInitial(false);
      this.setNumTab(5);
      this.setAltitude(7);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(0);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setLettreAppel(65535);
      this.setTypeBouton(1);
      this.setTypeActionPredefinie(0);
      this.setLargeurHalo(0);
      this.setHauteurHalo(0);
      this.setPresenceLibelle(true);
      this.setImage("", 0, 1);
      this.setLibelleVAlign(1);
      this.setLibelleHAlign(4);
      this.setStyleLibelleRepos(0x2d2d2d, this.creerPolice_GEN(chaines[1], -11.0, 0), 0, 0);
      this.setStyleLibelleSurvol(0x2d2d2d, this.creerPolice_GEN(chaines[1], -11.0, 0), 0, 0);
      this.setStyleLibelleEnfonce(0x2d2d2d, this.creerPolice_GEN(chaines[1], -11.0, 0), 0, 0);
      // The rest and hover frames are identical; the pressed frame changes only its first
      // argument, from 6 to 5.
      this.setCadreRepos(WDCadreFactory.creerCadre_GEN(6, 0xc0c0c0, 0x808080, 0xc0c0c0, 4, 4, 1, 1));
      this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(6, 0xc0c0c0, 0x808080, 0xc0c0c0, 4, 4, 1, 1));
      this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5, 0xc0c0c0, 0x808080, 0xc0c0c0, 4, 4, 1, 1));
      this.setImageFondTroisImage(false);
      this.setImageFond9Images(true);
      this.setImageFond(chaines[2], 1, 0, 2, 1);
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void clicSurBoutonGauche() {
      // The base click handling runs first; ferme is then called without naming any window.
      super.clicSurBoutonGauche();
      /* ferme */
      WDAPIFenetre_Commun.ferme();
   }

   /* Methodes d'instance */

   @Override
   public void activerEcoute() {
      activerEcouteurClic();
   }

   /** Premiere etape du decodage : une chaine d'un seul caractere recoit une cle fixe */
   private static char[] decodeChars(String s) {
      char[] chars = s.toCharArray();
      // When there are fewer than two chars, index 0 is XORed with 0x6c, then with 39 by
      // decodeString, so a single char is XORed with 0x6c ^ 39 = 75 overall.
      if (chars.length < 2) {
         chars[0] ^= 0x6c;
      }
      return chars;
   }

   /** Seconde etape du decodage : XOR avec une cle tournante de cinq valeurs */
   private static String decodeString(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int cle;
         // The key comes from the index modulo 5, so index 6 gives 1 and key 15.
         switch (i % 5) {
            case 0:
               cle = 39;
               break;
            case 1:
               cle = 15;
               break;
            case 2:
               cle = 118;
               break;
            case 3:
               cle = 104;
               break;
            default:
               cle = 108;
               break;
         }
         chars[i] = (char) (chars[i] ^ cle);
      }
      // intern() returns the shared pooled instance for each decoded value.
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
