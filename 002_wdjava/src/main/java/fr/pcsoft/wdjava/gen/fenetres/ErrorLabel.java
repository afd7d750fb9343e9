package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class ErrorLabel extends WDLibelle {
   final GWDFWD_AfficheErreur afficheErreur;
   
   ErrorLabel(GWDFWD_AfficheErreur afficheerreur) {
      super();
      afficheErreur = afficheerreur;
   }
   
   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(afficheErreur.getWDFenetreThis());
      setQuid(2576799319054540497L);
      setChecksum(strings[0]);
      setNom(strings[3]);
      setType(3);
      setBulle("");
      setLibelle(WDChaineMultilangue.getString(strings[4], strings[2]));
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
      setStyleLibelle(2960685, -1, creerPolice(strings[1], -11.0, 0), 3);
      setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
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
      if (cs.length < 2)
	 cs[0] = (char) (cs[0] ^ 'j');
      return cs;
   }
   // Undoes the XOR obfuscation of the embedded strings
   private static String decoder(char[] cs) {
      int i = cs.length;
      for (int i_0_ = 0; i_0_ < i; i_0_++) {
	 char[] cs_1_ = cs;
	 int i_2_ = i_0_;
	 cs_1_[i_2_]
	    = (char) (cs[i_0_]
		      ^ "\f\u0011|\u0003j".charAt(i_0_ % "\f\u0011|\u0003j".length()));
      }
      return new String(cs).intern();
   }
}
