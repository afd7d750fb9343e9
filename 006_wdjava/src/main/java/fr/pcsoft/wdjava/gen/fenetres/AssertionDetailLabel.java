/*
 * A static label control for the assertion display window, set up at 62,168 with size 454 by 123.
 * A static string table is built when the class loads: each entry passes through stringToChars and
 * then decodeChars. The constructor only stores the owning window. initialiserObjet then calls the
 * parent setup, applies every property from that table and from fixed numbers, and ends with the
 * empty activerEcoute and terminerInitialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class AssertionDetailLabel extends WDLibelle {
   /**
    * The owning window, set once by the constructor; initialiserObjet reads its WDFenetre from it.
    */
   final GWDFWD_AfficheAssertion WD_H;
   private static final String[] caracteres = {
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars(""))
   };

   AssertionDetailLabel(GWDFWD_AfficheAssertion parent) {
      WD_H = parent;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(WD_H.getWDFenetreThis());
      setQuid(2576799198740311918L);
      // The table indexes are not used in order; each property takes one fixed entry.
      setChecksum(caracteres[2]);
      setNom(caracteres[4]);
      setType(3);
      setBulle("");
      setLibelle(WDChaineMultilangue.getString(caracteres[0], caracteres[3]));
      setNote("");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(62, 168);
      setLargeurInitiale(454);
      setHauteurInitiale(123);
      // The same 454 by 123 is set a second time as a pair, after width and height were set one by
      // one.
      setTailleInitiale(454, 123);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setAncrage(10);
      setTailleMin(0, 0);
      setLargeurMax(134217727);
      setHauteurMax(134217727);
      setTailleMax(134217727, 134217727);
      setVisibleInitial(true);
      setAltitude(5);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setEllipse(0);
      setTypeAnimation(2);
      setCouleurClignotement(-1);
      setDureeAnimation(300);
      setAnimationInitiale(false);
      setPresenceLibelle(true);
      setStyleLibelle(2960685, -1, creerPolice_GEN(caracteres[1], -11.0,
            0), 3, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 12632256,
            -1, 4, 4, 1, 1));
      // The override below is empty, so no handlers are attached before initialisation ends.
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void activerEcoute() {
   }

   private static char[] stringToChars(String s) {
      char[] ca = s.toCharArray();
      // Only an array of exactly one char is changed. Its char is XORed with 0x73, and decodeChars
      // then XORs it with 0x77, so the net change is 0x04.
      if (ca.length < 2 && ca.length > 0) {
         int index = 0;
         ca[index] ^= '\u0073';
      }
      return ca;
   }

   // Decodes the characters with a repeating five-value XOR key.
   private static String decodeChars(char[] ca) {
      int length = ca.length;
      for (int i = 0; i < length; i++) {
         // The key value is chosen by position modulo 5. For example, i=7 gives 2, which selects
         // '%'.
         switch (i % 5) {
         case 0:
            ca[i] ^= '\u0077';
            break;
         case 1:
            ca[i] ^= '@';
            break;
         case 2:
            ca[i] ^= '%';
            break;
         case 3:
            ca[i] ^= 'q';
            break;
         case 4:
            ca[i] ^= '\u0073';
         }
      }
      // Interning returns the pooled instance, so equal results share one object.
      return new String(ca).intern();
   }
}
