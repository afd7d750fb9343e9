/*
 * Defines a label control for an assertion window. On initialization it attaches itself to that
 * window, then applies fixed identity, geometry, anchoring, animation, style and frame settings.
 * Its checksum, name, caption and font come from a static string table. Each entry in that table
 * is rebuilt when the class loads by XOR-ing each character with a repeating key.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class AssertionLabel extends WDLibelle {
   /**
    * The owning window object; initialiserObjet passes its window to setFenetre.
    */
   final GWDFWD_AfficheAssertion afficheAssertion;
   
   AssertionLabel(GWDFWD_AfficheAssertion afficheassertion) {
      super();
      afficheAssertion = afficheassertion;
   }
   
   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(afficheAssertion.getWDFenetreThis());
      setQuid(2576799198740246382L);
      setChecksum(strings[0]);
      setNom(strings[1]);
      setType(3);
      setBulle("");
      // The caption is resolved through WDChaineMultilangue from table entries 4 and 3.
      setLibelle(WDChaineMultilangue.getString(strings[4], strings[3]));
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
      setStyleLibelle(2960685, -1, creerPolice(strings[2], -11.0, 0), 3);
      setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      // The override below is empty, so this call does nothing in this class.
      activerEcoute();
   }
   @Override
   public void activerEcoute() {
   }
   private final static String[] strings
      = {decoder(chaineVersCaracteres("")),
         decoder(chaineVersCaracteres("")),
         decoder(chaineVersCaracteres("")),
         decoder(chaineVersCaracteres("")),
         decoder(chaineVersCaracteres(""))};
   private static char[] chaineVersCaracteres(String string) {
      char[] cs = string.toCharArray();
      // For one-character input, that character is first XOR-ed with 'C'.
      if (cs.length < 2)
	 cs[0] = (char) (cs[0] ^ 'C');
      return cs;
   }
   // Undoes the XOR obfuscation of the embedded strings
   private static String decoder(char[] cs) {
      int i = cs.length;
      // Index i_0_ uses key character i_0_ % 5, so the key repeats; for example, index 5 reuses
      // key index 0.
      for (int i_0_ = 0; i_0_ < i; i_0_++) {
	 char[] cs_1_ = cs;
	 int i_2_ = i_0_;
	 cs_1_[i_2_]
	    = (char) (cs[i_0_]
		      ^ "Z\u001fLDC".charAt(i_0_ % "Z\u001fLDC".length()));
      }
      // intern() returns the pooled instance, so equal decoded strings share one object.
      return new String(cs).intern();
   }
}
