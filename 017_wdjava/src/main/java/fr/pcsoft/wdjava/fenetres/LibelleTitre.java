/*
 * Defines the title label of FenetreRapportIncident, which is created with that window as its
 * parent. initialiserObjet runs the base initialisation, attaches the label to the parent's
 * window, then sets position, size, anchoring, animation and style. The name, checksum, text and
 * font name come from its own string table. After initialisation,
 * FenetreRapportIncident.declarerGlobale passes this label to chaineConstruit and replaces its
 * value with the result.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleTitre extends WDLibelle
{
   // Reference  sur la classe contenant
   private final FenetreRapportIncident fenetreParente;

   // Initialisation des chaines cryptees
   private static String[] ChainesCryptees = new String[]
   {
		xorToString(toXorChars("")),// 0
		xorToString(toXorChars("")),// 1
		xorToString(toXorChars("")),// 2
		xorToString(toXorChars("")),// 3
		xorToString(toXorChars("")),// 4
   };

   LibelleTitre(FenetreRapportIncident fenetre )
   {
      fenetreParente=fenetre;
   }

   public void initialiserObjet()
   {
      // Base initialisation runs first, and every setter below applies on top of it.
      super.initialiserObjet();

      // Gestion de la référence sur la fenêtre parente
      this.setFenetre(fenetreParente.getWDFenetreThis());


      this.setQuid(2576799198740246382L);
      this.setChecksum(ChainesCryptees[3]);
      this.setNom(ChainesCryptees[1]);
      this.setType(3);
      this.setBulle("");
      // This text is the starting value that declarerGlobale later hands to chaineConstruit
      // together with the traitement string.
      this.setLibelle(WDChaineMultilangue.getString(ChainesCryptees[4], ChainesCryptees[0]));
      this.setNote("");
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(63,6);
      this.setTailleInitiale(456,49);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(1);
      this.setAncrage(8);
      this.setTailleMin(0,0);
      this.setTailleMax(134217727,134217727);
      this.setVisibleInitial(true);
      this.setAltitude(4);
      this.setTauxAncrage(1000,1000,1000,1000);
      // These animation settings are applied only to this label, not to LibelleDetail.
      this.setEllipse(0);
      this.setTypeAnimation(2);
      this.setCouleurClignotement(-1);
      this.setDureeAnimation(300);
      this.setAnimationInitiale(false);
      this.setPresenceLibelle(true);
      // The font is built from entry 2 of the table and then passed with the colour and style
      // arguments.
      this.setStyleLibelle(2960685,-1,creerPolice(ChainesCryptees[2], -11.0,0),3);
      this.setCadreExterieur(1,-1,14737632,12632256,4,4);
      activerEcoute();
   }

   public void activerEcoute()
   {
      
   }

   //-- Chiffrage chaine --//
   private static char[] toXorChars(String chaine) {
      // Strings of two or more characters pass through unchanged; a one-character string gets its
      // character XORed with 0x79.
      char[] tampon = chaine.toCharArray();
      if (tampon.length < 2) {
         tampon[0] ^= 0x79;
      }
      return tampon;
   }//-- Fin toXorChars --//

   //-- Dechiffrement chaine --//
   private static String xorToString (char[] tampon) {
      // The key cycles with i%5 through 0x02, 0x1C, 0x7A, 0x2B, 0x79; for example, i=3 gives
      // 3%5=3, so the key is 0x2B. The array is changed in place and the result is interned.
      for (int i = 0, taille = tampon.length ; i<taille; i++) {
         int cleDeChiffrement;
         switch (i%5) {
         case 0:
            cleDeChiffrement = 0x02;
            break;
         case 1:
            cleDeChiffrement = 0x1C;
            break;
         case 2:
            cleDeChiffrement = 0x7A;
            break;
         case 3:
            cleDeChiffrement = 0x2B;
            break;
         default:
            cleDeChiffrement = 0x79;
            break;
         }
         tampon[i] ^= cleDeChiffrement;
      }
      return new String(tampon).intern();
   }//-- Fin xorToString --//

}
