/*
 * Defines a button of ErrorDetailsWindow whose left click passes error text from that window to
 * WDAPIDiversSTD.versPressePapier. It reads the detail field on the owner's first tab,
 * mWD_Onglet1.mWD_AfficheDetail, and turns to mWD_MessageErreur when that field is empty. The
 * static ErrorDetailsWindow.continueFlag then decides whether the detail field is passed as well.
 * initialiserObjet attaches the owner window, sets tooltip, label, image and layout, and turns on
 * the click listener last. Its texts come from encodedStrings, which is decoded when the class
 * loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CopyDetailButton
      extends WDBouton
{
   private final ErrorDetailsWindow owner;

   CopyDetailButton(ErrorDetailsWindow owner)
   {
      super();
      this.owner = owner;
   }

   @Override
   public void initialiserObjet()
   {
      super.initialiserObjet();
      setFenetre(owner.getWDFenetreThis());
      setNouvellePolice(encodedStrings[2], 8.25D, false, false);
      setQuid(2576799722965782220L);
      setChecksum(encodedStrings[5]);
      setNom(encodedStrings[0]);
      setType(4);
      // Tooltip and label are each resolved through WDChaineMultilangue.getString from two entries
      // of encodedStrings.
      setBulle(WDChaineMultilangue.getString(encodedStrings[1], encodedStrings[6]));
      setLibelle(WDChaineMultilangue.getString(encodedStrings[8], encodedStrings[4]));
      setMenuContextuelSysteme();
      setCurseurSouris(0);
      setCouleur(0);
      setCouleurFond(12632256);
      setNavigable(true);
      setEtatInitial(0);
      setXInitial(378);
      setYInitial(508);
      setLargeurInitiale(80);
      setHauteurInitiale(20);
      setPlan(0);
      setClicDroit("");
      setAncrage(5);
      setImageEtat(5);
      setImageFondEtat(5);
      setLargeurMin(0);
      setHauteurMin(0);
      setLargeurMax(134217727);
      setHauteurMax(134217727);
      setVisibleInitial(true);
      setNumTab(12);
      setAltitude(7);
      setTauxAncrageDroite(1000);
      setTauxAncrageLargeur(1000);
      setTauxAncrageBas(1000);
      setTauxAncrageHauteur(1000);
      setLettreAppel(65535);
      setTypeBouton(0);
      setPresenceLibelle(true);
      setLibelleVAlign(1);
      setLibelleHAlign(2);
      setImage(encodedStrings[3], 0, 1);
      setImageFondTroisImage(false);
      // This window's buttons use the four-argument setImageFond, without the setImageFond9Images
      // call made by the IncidentReportWindow2 buttons.
      setImageFond(encodedStrings[7], 1, 0, 2);
      activerEcoute();
   }

   public void clicSurBoutonGauche()
   {
      super.clicSurBoutonGauche();
      // Traced cases: with an empty detail and continueFlag false, only the error message is
      // passed. With an empty detail and continueFlag true, the message is passed and then the
      // empty detail. Any non-empty detail skips the message and passes only the detail.
      if (owner.mWD_Onglet1.mWD_AfficheDetail.getString().equals(""))
      {
         WDAPIDiversSTD.versPressePapier(owner.mWD_MessageErreur);

         if (!ErrorDetailsWindow.continueFlag) return;
      }
      WDAPIDiversSTD.versPressePapier(owner.mWD_Onglet1.mWD_AfficheDetail);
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
      xorToString(xorToChars("")),
      xorToString(xorToChars(""))
   };

   // single-character strings get an extra XOR before decoding
   private static char[] xorToChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] ^= 0x35;
      return chars;
   }

   // XOR-decodes in place with a five-key cycle
   private static String xorToString(char[] chars)
   {
      int length = chars.length;
      char[] data = chars;
      for (int index = 0; (length = length) > index; index++) {
         // Each character is XORed with the key at index % 5 of this table, so a ten-character
         // array uses every key twice.
         data[index] ^= new char[] {'2', '\016', '8', 'N', '5'}[(index % 5)];
      }
      // Interning makes equal decoded strings share one instance.
      return new String(data).intern();
   }
}
