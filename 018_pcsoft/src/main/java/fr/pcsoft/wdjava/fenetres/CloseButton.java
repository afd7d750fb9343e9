/*
 * Defines a button of IncidentReportWindow2 whose left click closes the current window through
 * WDAPIFenetre.ferme. The owner window comes in through the constructor and is attached in
 * initialiserObjet, which then sets font, geometry, anchoring and the label and frame styles for
 * three states before it turns on the click listener. Its text values come from encodedStrings,
 * which xorToChars and then xorToString fill once when the class loads. The button starts hidden,
 * and its right edge lines up with QuitButton's at 438 + 80 = 518.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CloseButton
      extends WDBouton
{
   private final IncidentReportWindow2 owner;

   CloseButton(IncidentReportWindow2 owner)
   {
      super();
      // Kept so that initialiserObjet can attach the button to this window; the field is final, so
      // the owner cannot change after construction.
      this.owner = owner;
   }

   @Override
   public void initialiserObjet()
   {
      super.initialiserObjet();
      // The base initialisation has run just above, and the window is attached here before any
      // other property is set.
      setFenetre(owner.getWDFenetreThis());
      setNouvellePolice(encodedStrings[3], 8.25D, false, false);
      setQuid(2591171877338694051L);
      setChecksum(encodedStrings[0]);
      setNom(encodedStrings[2]);
      setType(4);
      setBulle("");
      setLibelle(WDChaineMultilangue.getString(encodedStrings[4], encodedStrings[4]));
      setMenuContextuelSysteme();
      setNote("");
      setCurseurSouris(0);
      setCouleur(2960685);
      setCouleurFond(12632256);
      setNavigable(true);
      setEtatInitial(0);
      setXInitial(438);
      setYInitial(377);
      setLargeurInitiale(80);
      setHauteurInitiale(24);
      setPlan(0);
      setClicDroit("");
      setAncrage(5);
      setImageEtat(1);
      setImageFondEtat(5);
      setLargeurMin(0);
      setHauteurMin(0);
      setLargeurMax(134217727);
      setHauteurMax(134217727);
      setVisibleInitial(false);
      setNumTab(5);
      setAltitude(7);
      setTauxAncrageDroite(1000);
      setTauxAncrageLargeur(0);
      setTauxAncrageBas(1000);
      setTauxAncrageHauteur(1000);
      setLettreAppel(65535);
      setTypeBouton(1);
      setTypeActionPredefinie(0);
      setLargeurHalo(0);
      setHauteurHalo(0);
      setPresenceLibelle(true);
      setImage("", 0, 1);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      // The rest, hover and pressed label styles use the same colour and font, so the text looks
      // the same in all three states; of the frame styles below, only the pressed one differs,
      // with 5 instead of 6 as its first argument.
      setStyleLibelleRepos(2960685, creerPolice(encodedStrings[3], -11.0D, 0));
      setStyleLibelleSurvol(2960685, creerPolice(encodedStrings[3], -11.0D, 0));
      setStyleLibelleEnfonce(2960685, creerPolice(encodedStrings[3], -11.0D, 0));
      setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
      setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
      setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
      setImageFondTroisImage(false);
      setImageFond9Images(true);
      setImageFond(encodedStrings[1], 1, 0, 2, 1);
      // The click listener is switched on only after every property above is in place.
      activerEcoute();
   }

   public void clicSurBoutonGauche()
   {
      // The base handler runs before the window is closed.
      super.clicSurBoutonGauche();
      WDAPIFenetre.ferme();
   }

   public void activerEcoute() { activerEcouteurClic(); }

   /**
    * The static initializer fills this array when the class loads, so it is ready before any
    * instance's initialiserObjet reads it by index.
    */
   private static String[] encodedStrings =
   {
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
      if (chars.length < 2) chars[0] ^= 0x6F;
      return chars;
   }

   // XOR-decodes in place with a five-key cycle
   private static String xorToString(char[] chars)
   {
      int length = chars.length;
      char[] data = chars;
      // The condition only compares index with the array length. The key is picked by index % 5,
      // so index 7 uses the third key, and the array passed in is changed in place.
      for (int index = 0; (length = length) > index; index++) {
         data[index] ^= new char[] {'i', '}', 'Z', '\006', 'o'}[(index % 5)];
      }
      // intern returns the pooled instance, so equal decoded strings are the same object.
      return new String(data).intern();
   }
}
