package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class AssertionHintLabel extends WDLibelle {
   final GWDFWD_AfficheAssertion WD_H;
   private static final String[] caracteres = {
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars(""))
   };

   AssertionHintLabel(GWDFWD_AfficheAssertion parent) {
      WD_H = parent;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(WD_H.getWDFenetreThis());
      setQuid(2576799198740246382L);
      setChecksum(caracteres[1]);
      setNom(caracteres[0]);
      setType(3);
      setBulle("");
      setLibelle(WDChaineMultilangue.getString(caracteres[2], caracteres[4]));
      setNote("");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(63, 6);
      setTailleInitiale(456, 49);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setAncrage(8);
      setTailleMin(0, 0);
      setTailleMax(134217727, 134217727);
      setVisibleInitial(true);
      setAltitude(4);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setEllipse(0);
      setTypeAnimation(2);
      setCouleurClignotement(-1);
      setDureeAnimation(300);
      setAnimationInitiale(false);
      setPresenceLibelle(true);
      setStyleLibelle(2960685, -1, creerPolice_GEN(caracteres[3], -11.0,
            0), 3, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 12632256,
            -1, 4, 4, 1, 1));
      activerEcoute();
      terminerInitialisation();
   }

   @Override
   public void activerEcoute() {
   }

   private static char[] stringToChars(String s) {
      char[] ca = s.toCharArray();
      if (ca.length < 2 && ca.length > 0) {
         int index = 0;
         ca[index] ^= '\u0013';
      }
      return ca;
   }

   // Decodes the characters with a repeating five-value XOR key.
   private static String decodeChars(char[] ca) {
      int length = ca.length;
      for (int i = 0; i < length; i++) {
         switch (i % 5) {
         case 0:
            ca[i] ^= '[';
            break;
         case 1:
            ca[i] ^= '\u000b';
            break;
         case 2:
            ca[i] ^= 'q';
            break;
         case 3:
            ca[i] ^= '\t';
            break;
         case 4:
            ca[i] ^= '\u0013';
         }
      }
      return new String(ca).intern();
   }
}
