/*
 * Defines a small button of ErrorDetailsWindow that shows an image rather than a label, and whose
 * left click calls the owner's toggleDetails. initialiserObjet attaches the owner window, then
 * places the button 24 by 20 at x 2, y 189, with anchoring 0 where the other buttons here use 5.
 * It turns on the click listener last. Its texts and images come from encodedStrings, decoded once
 * when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class InvokeButton
      extends WDBouton
{
   private final ErrorDetailsWindow owner;

   InvokeButton(ErrorDetailsWindow owner)
   {
      super();
      this.owner = owner;
   }

   @Override
   public void initialiserObjet()
   {
      super.initialiserObjet();
      setFenetre(owner.getWDFenetreThis());
      setNouvellePolice(encodedStrings[1], 8.25D, false, false);
      setQuid(2576799722965585612L);
      setChecksum(encodedStrings[4]);
      setNom(encodedStrings[5]);
      setType(4);
      // The tooltip uses a decoded string directly, without WDChaineMultilangue. The label below
      // still goes through it, even though setPresenceLibelle(false) is set later.
      setBulle(encodedStrings[2]);
      setLibelle(WDChaineMultilangue.getString(encodedStrings[7], encodedStrings[6]));
      setMenuContextuelSysteme();
      setCurseurSouris(0);
      setCouleur(0);
      setCouleurFond(-1);
      setNavigable(true);
      setEtatInitial(0);
      setXInitial(2);
      setYInitial(189);
      setLargeurInitiale(24);
      setHauteurInitiale(20);
      setPlan(0);
      setClicDroit("");
      setAncrage(0);
      setImageEtat(1);
      setImageFondEtat(5);
      setLargeurMin(0);
      setHauteurMin(0);
      setLargeurMax(134217727);
      setHauteurMax(134217727);
      setVisibleInitial(true);
      setNumTab(4);
      setAltitude(6);
      setTauxAncrageDroite(1000);
      setTauxAncrageLargeur(1000);
      setTauxAncrageBas(1000);
      setTauxAncrageHauteur(1000);
      setLettreAppel(65535);
      setTypeBouton(0);
      setPresenceLibelle(false);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setImage(encodedStrings[3], 0, 2);
      setImageFondTroisImage(false);
      setImageFond(encodedStrings[0], 1, 0, 2);
      activerEcoute();
   }

   public void clicSurBoutonGauche()
   {
      super.clicSurBoutonGauche();
      // The base handler runs first, and then the owner window's toggleDetails is called.
      owner.toggleDetails();
   }

   public void activerEcoute() { activerEcouteurClic(); }

   private static String[] encodedStrings =
   {
      xorToString(xorToChars("")),
      xorToString(xorToChars("")),
      xorToString(xorToChars("")),
      xorToString(xorToChars("")),
      xorToString(xorToChars("")),
      xorToString(xorToChars("")),
      xorToString(xorToChars("")),
      xorToString(xorToChars(""))
   };

   // single-character strings get an extra XOR before decoding
   private static char[] xorToChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] ^= 0x38;
      return chars;
   }

   // XOR-decodes in place with a five-key cycle
   private static String xorToString(char[] chars)
   {
      int length = chars.length;
      char[] data = chars;
      for (int index = 0; (length = length) > index; index++) {
         // Each character is XORed with the key at index % 5 of this table; for example, index 3
         // uses '\026'.
         data[index] ^= new char[] {'P', '-', 'j', '\026', '8'}[(index % 5)];
      }
      // Interning makes equal decoded strings share one instance.
      return new String(data).intern();
   }
}
