/*
 * Defines a label field tied to a parent window given at construction. initialiserObjet runs the
 * base initialisation and attaches the label to the parent's window through getWDFenetreThis. It
 * then applies fixed layout, style and frame settings, taking its name, checksum, text and font
 * name from its own string table. activerEcoute has an empty body.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleDetail extends WDLibelle
{
   // Reference  sur la classe contenant
   private final IncidentReportWindow fenetreParente;

   // Initialisation des chaines cryptees
   private static String[] ChainesCryptees = new String[]
   {
		xorToString(toXorChars("")),// 0
		xorToString(toXorChars("")),// 1
		xorToString(toXorChars("")),// 2
		xorToString(toXorChars("")),// 3
		xorToString(toXorChars("")),// 4
   };

   LibelleDetail(IncidentReportWindow fenetre )
   {
      fenetreParente=fenetre;
   }

   public void initialiserObjet()
   {
      // Base initialisation runs first, and every setter below applies on top of it.
      super.initialiserObjet();

      // Gestion de la référence sur la fenêtre parente
      this.setFenetre(fenetreParente.getWDFenetreThis());


      this.setQuid(2576799319054540497L);
      this.setChecksum(ChainesCryptees[3]);
      this.setNom(ChainesCryptees[2]);
      this.setType(3);
      this.setBulle("");
      // The text is chosen by WDChaineMultilangue from entries 0 and 4 of the table.
      this.setLibelle(WDChaineMultilangue.getString(ChainesCryptees[0], ChainesCryptees[4]));
      this.setNote("");
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.setPositionInitiale(61,6);
      this.setTailleInitiale(457,49);
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(1);
      this.setAncrage(0);
      this.setTailleMin(0,0);
      this.setTailleMax(134217727,134217727);
      this.setVisibleInitial(true);
      this.setAltitude(5);
      this.setTauxAncrage(1000,1000,1000,1000);
      this.setPresenceLibelle(true);
      // The font is built from entry 1 and the size value, and then passed with the colour and
      // style arguments.
      this.setStyleLibelle(2960685,-1,creerPolice(ChainesCryptees[1], -11.0,0),3);
      this.setCadreExterieur(1,-1,14737632,12632256,4,4);
      activerEcoute();
   }

   public void activerEcoute()
   {
      
   }

   //-- Chiffrage chaine --//
   private static char[] toXorChars(String chaine) {
      // Strings of two or more characters pass through unchanged; a one-character string gets its
      // character XORed with 0x6f.
      char[] tampon = chaine.toCharArray();
      if (tampon.length < 2) {
         tampon[0] ^= 0x6f;
      }
      return tampon;
   }//-- Fin toXorChars --//

   //-- Dechiffrement chaine --//
   private static String xorToString (char[] tampon) {
      // The key cycles with i%5 through 0x31, 0x7A, 0x66, 0x36, 0x6F; for example, i=9 gives
      // 9%5=4, so the key is 0x6F. The result is interned.
      for (int i = 0, taille = tampon.length ; i<taille; i++) {
         int cleDeChiffrement;
         switch (i%5) {
         case 0:
            cleDeChiffrement = 0x31;
            break;
         case 1:
            cleDeChiffrement = 0x7A;
            break;
         case 2:
            cleDeChiffrement = 0x66;
            break;
         case 3:
            cleDeChiffrement = 0x36;
            break;
         default:
            cleDeChiffrement = 0x6F;
            break;
         }
         tampon[i] ^= cleDeChiffrement;
      }
      return new String(tampon).intern();
   }//-- Fin xorToString --//

}
