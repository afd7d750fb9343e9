/*
 * A static label control for the error display window, set up at 61,6 with size 457 by 49 and
 * vertical alignment 1. Unlike the assertion labels, it sets no animation properties and uses
 * anchoring 0. Its string table is built when the class loads, through stringToChars and then
 * decodeChars. initialiserObjet applies every property and ends with the empty activerEcoute and
 * terminerInitialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class ErreurMessageLabel extends WDLibelle {
   final GWDFWD_AfficheErreur WD_H;
   private static final String[] caracteres = {
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars(""))
   };

   ErreurMessageLabel(GWDFWD_AfficheErreur parent) {
      WD_H = parent;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(WD_H.getWDFenetreThis());
      setQuid(2576799319054540497L);
      setChecksum(caracteres[0]);
      setNom(caracteres[1]);
      setType(3);
      setBulle("");
      setLibelle(WDChaineMultilangue.getString(caracteres[4], caracteres[3]));
      setNote("");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(61, 6);
      setTailleInitiale(457, 49);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setAncrage(0);
      setTailleMin(0, 0);
      setTailleMax(134217727, 134217727);
      setVisibleInitial(true);
      setAltitude(5);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setPresenceLibelle(true);
      setStyleLibelle(2960685, -1, creerPolice_GEN(caracteres[2], -11.0,
            0), 3, 0, 0);
      // The second frame colour here is 8421504, while the assertion labels pass 12632256.
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504,
            -1, 4, 4, 1, 1));
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void activerEcoute() {
   }

   private static char[] stringToChars(String s) {
      char[] ca = s.toCharArray();
      // A single char is XORed with 0x1D, and decodeChars then XORs it with 'J' (0x4A), so the net
      // change is 0x57.
      if (ca.length < 2 && ca.length > 0) {
         int index = 0;
         ca[index] ^= '\u001d';
      }
      return ca;
   }

   // Decodes the characters with a repeating five-value XOR key.
   private static String decodeChars(char[] ca) {
      int length = ca.length;
      for (int i = 0; i < length; i++) {
         // Positions 1 and 4 modulo 5 both use 0x1D. For example, i=8 gives 3, which selects 0x1E.
         switch (i % 5) {
         case 0:
            ca[i] ^= 'J';
            break;
         case 1:
            ca[i] ^= '\u001d';
            break;
         case 2:
            ca[i] ^= 'I';
            break;
         case 3:
            ca[i] ^= '\u001e';
            break;
         case 4:
            ca[i] ^= '\u001d';
         }
      }
      return new String(ca).intern();
   }
}
