package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class ExceptionMessageLabel extends WDLibelle {
   final GWDFWD_AfficheException WD_H;
   private static final String[] caracteres = {
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars(""))
   };

   ExceptionMessageLabel(GWDFWD_AfficheException parent) {
      WD_H = parent;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(WD_H.getWDFenetreThis());
      setQuid(2576799722964537021L);
      setChecksum(caracteres[0]);
      setNom(caracteres[1]);
      setType(3);
      setBulle("");
      setLibelle(WDChaineMultilangue.getString(caracteres[4], caracteres[2]));
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(63, 21);
      setTailleInitiale(473, 34);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setAncrage(8);
      setTailleMin(0, 0);
      setTailleMax(134217727, 134217727);
      setVisibleInitial(true);
      setAltitude(2);
      setTauxAncrage(1000, 1000, 1000, 1000);
      setTypeAnimation(2);
      setCouleurClignotement(-1);
      setDureeAnimation(300);
      setAnimationInitiale(false);
      setPresenceLibelle(true);
      setStyleLibelle(0, -1, creerPolice_GEN(caracteres[3], -11.0, 1), 3,
            0, 0);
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
         ca[index] ^= 22;
      }
      return ca;
   }

   // Decodes the characters with a repeating five-value XOR key.
   private static String decodeChars(char[] ca) {
      int length = ca.length;
      for (int i = 0; i < length; i++) {
         switch (i % 5) {
         case 0:
            ca[i] ^= '\u0001';
            break;
         case 1:
            ca[i] ^= '6';
            break;
         case 2:
            ca[i] ^= 'z';
            break;
         case 3:
            ca[i] ^= 'd';
            break;
         case 4:
            ca[i] ^= 22;
         }
      }
      return new String(ca).intern();
   }
}
