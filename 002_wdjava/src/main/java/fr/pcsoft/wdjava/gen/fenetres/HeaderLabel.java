/*
 * Defines a static text label for the GWDFWD_AfficheAssertion window and places it in that
 * window's groupMain group. The constructor keeps the owning window. After the base setup,
 * initialiserObjet links the label to the window and group, then sets caption, position, size,
 * animation settings, text style and outer frame. It ends with activerEcoute, which here enables
 * no listener. Caption texts, name and font name come from a static table decoded once when the
 * class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class HeaderLabel extends WDLibelle {
   HeaderLabel(GWDFWD_AfficheAssertion gwdFWDAfficheAssertion) {
      super();
      this.assertion = gwdFWDAfficheAssertion;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.assertion.getWDFenetreThis());
      // The group is read from the owning window at this moment, so it is whatever groupMain holds
      // when initialiserObjet runs.
      this.setGroupe(this.assertion.groupMain);
      this.setQuid(2576799198740442990L);
      this.setChecksum(HeaderLabel.encodedStrings[2]);
      this.setNom(HeaderLabel.encodedStrings[0]);
      this.setType(3);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(HeaderLabel.encodedStrings[4], HeaderLabel.encodedStrings[3]));
      this.setNote("");
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(64, 72);
      this.setTailleInitiale(454, 75);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      this.setAncrage(8);
      this.setTailleMin(0, 0);
      this.setTailleMax(134217727, 134217727);
      this.setVisibleInitial(true);
      this.setAltitude(7);
      this.setTauxAncrage(1000, 1000, 1000, 1000);
      this.setEllipse(0);
      this.setTypeAnimation(2);
      this.setCouleurClignotement(-1);
      this.setDureeAnimation(300);
      this.setAnimationInitiale(false);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(2960685, -1, creerPolice(HeaderLabel.encodedStrings[1], -11.0D, 0), 3);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      this.activerEcoute();
   }

   /**
    * The body is empty, so the label registers no event listeners.
    */
   @Override
   public void activerEcoute() {}

   final GWDFWD_AfficheAssertion assertion;
   /**
    * Decoded at class load through chaineVersCaracteres and then decoder, and the entry order must
    * match the indices read above.
    */
   private static final String[] encodedStrings = new String[]{decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres(""))};

   private static char[] chaineVersCaracteres(String valeur) {
      char[] caracteres = valeur.toCharArray();
      if(caracteres.length < 2) {
         // A one-character input is XORed with 68, the key decoder uses at every fifth position.
         caracteres[0] = (char)(caracteres[0] ^ 68);
      }

      return caracteres;
   }

   // Undoes the per-character XOR applied to the embedded string constants.
   private static String decoder(char[] source) {
      int longueur = source.length;
      char[] caracteres = source;

      for(int i = 0; longueur > i; ++i) {
         char c = caracteres[i];
         byte cle;
         // The key cycles by i % 5. Index 8 gives 8 % 5 = 3, so key 11.
         switch(i % 5) {
         case 0:
            cle = 65;
            break;
         case 1:
            cle = 55;
            break;
         case 2:
            cle = 78;
            break;
         case 3:
            cle = 11;
            break;
         default:
            cle = 68;
         }

         char decode = (char)(c ^ cle);
         caracteres[i] = decode;
      }

      return (new String(caracteres)).intern();
   }
}
