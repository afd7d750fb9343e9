/*
 * Defines a static text label for the GWDFWD_AfficheAssertion window. After the base setup,
 * initialiserObjet links it to the window without setting a group. It then sets caption, position
 * 62,168, a 454 by 123 size, anchoring, animation settings, text style and outer frame. It ends
 * with activerEcoute, which registers nothing. Caption texts, name and font name come from a
 * static table decoded once when the class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class MessageLabel extends WDLibelle {
   MessageLabel(GWDFWD_AfficheAssertion gwdFWDAfficheAssertion) {
      super();
      this.assertion = gwdFWDAfficheAssertion;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.assertion.getWDFenetreThis());
      this.setQuid(2576799198740311918L);
      this.setChecksum(MessageLabel.encodedStrings[1]);
      this.setNom(MessageLabel.encodedStrings[4]);
      this.setType(3);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(MessageLabel.encodedStrings[0], MessageLabel.encodedStrings[2]));
      this.setNote("");
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(62, 168);
      this.setLargeurInitiale(454);
      this.setHauteurInitiale(123);
      this.setTailleInitiale(454, 123);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      this.setAncrage(10);
      this.setTailleMin(0, 0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setTailleMax(134217727, 134217727);
      this.setVisibleInitial(true);
      this.setAltitude(5);
      this.setTauxAncrage(1000, 1000, 1000, 1000);
      this.setEllipse(0);
      this.setTypeAnimation(2);
      this.setCouleurClignotement(-1);
      this.setDureeAnimation(300);
      this.setAnimationInitiale(false);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(2960685, -1, creerPolice(MessageLabel.encodedStrings[3], -11.0D, 0), 3);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      this.activerEcoute();
   }

   /**
    * The override is empty, so the label listens for no events.
    */
   @Override
   public void activerEcoute() {}

   final GWDFWD_AfficheAssertion assertion;
   /**
    * Each entry is decoded once at class initialisation, and positions must stay in step with the
    * indices used in initialiserObjet.
    */
   private static final String[] encodedStrings = new String[]{decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres("")), decoder(chaineVersCaracteres(""))};

   private static char[] chaineVersCaracteres(String valeur) {
      char[] caracteres = valeur.toCharArray();
      if(caracteres.length < 2) {
         // A one-character input is XORed with 124, equal to the default key in decoder.
         caracteres[0] = (char)(caracteres[0] ^ 124);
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
         // The key follows i % 5. Index 5 wraps to 0 and gets key 125, while index 3 gets key 29.
         switch(i % 5) {
         case 0:
            cle = 125;
            break;
         case 1:
            cle = 58;
            break;
         case 2:
            cle = 56;
            break;
         case 3:
            cle = 29;
            break;
         default:
            cle = 124;
         }

         char decode = (char)(c ^ cle);
         caracteres[i] = decode;
      }

      // Interned, so an equal string elsewhere in the program yields the same instance.
      return (new String(caracteres)).intern();
   }
}
