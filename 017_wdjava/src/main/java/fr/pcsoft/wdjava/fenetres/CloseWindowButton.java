/*
 * Configures a 120×24 push button on an IncidentReportWindow whose left click runs the inherited
 * click handling and then calls WDAPIFenetre.ferme(). The constructor only stores the parent
 * window. initialiserObjet applies every property later, taking the font name, checksum, name,
 * tooltip, label and background image from the static strings table. That table is filled once at
 * class initialization by passing each literal through toKeyedChars and then unscramble.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CloseWindowButton extends WDBouton
{
   /**
    * Set once by the constructor and read only in initialiserObjet, where it supplies the
    * framework window the button is attached to.
    */
   private final IncidentReportWindow parentWindow;
   
   /**
    * Entries are read by index, not in declaration order. Index 7 feeds the base font and all
    * three label styles, 3 the name, 1 the checksum and 0 the background image; the pairs 2/5 and
    * 6/4 build the tooltip and the label.
    */
   private static String[] strings = 
         new String[]{unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars("")),
                      unscramble(toKeyedChars(""))};

   CloseWindowButton(IncidentReportWindow parentWindow)
   {
      this.parentWindow = parentWindow;
   }

   @Override
   public void initialiserObjet()
   {
      super.initialiserObjet();
      // parentWindow is dereferenced here, so a button constructed with null throws
      // NullPointerException at this call.
      setFenetre(parentWindow.getWDFenetreThis());
      setNouvellePolice(strings[7],8.25,false,false);
      setQuid(2576799319054212817L);
      setChecksum(strings[1]);
      setNom(strings[3]);
      setType(4);
      setBulle(WDChaineMultilangue.getString(strings[2],strings[5]));
      setLibelle(WDChaineMultilangue.getString(strings[6],strings[4]));
      setMenuContextuelSysteme();
      setNote("");
      setCurseurSouris(0);
      setCouleur(2960685);
      setCouleurFond(12632256);
      setNavigable(true);
      setEtatInitial(0);
      // The button spans x 272 to 392 on row y 377, which leaves a gap of 6 before
      // QuitProgramButton at x 398.
      setXInitial(272);
      setYInitial(377);
      setLargeurInitiale(120);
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
      setNumTab(1);
      setAltitude(4);
      setTauxAncrageDroite(1000);
      setTauxAncrageLargeur(0);
      setTauxAncrageBas(1000);
      setTauxAncrageHauteur(1000);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setLargeurHalo(0);
      setHauteurHalo(0);
      setPresenceLibelle(true);
      setImage("",0,1);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      setStyleLibelleRepos(2960685,creerPolice(strings[7],-11.0,0));
      setStyleLibelleSurvol(2960685,creerPolice(strings[7],-11.0,0));
      setStyleLibelleEnfonce(2960685,creerPolice(strings[7],-11.0,0));
      setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
      setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
      // The pressed-state frame differs from the rest and hover frames only in its first argument,
      // 5 instead of 6.
      setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
      setImageFondTroisImage(false);
      setImageFond9Images(true);
      setImageFond(strings[0],1,0,2,1);
      // Called last, so the click listener is attached only after every property above is set.
      activerEcoute();
   }

   @Override
   public void clicSurBoutonGauche()
   {
      super.clicSurBoutonGauche();
      WDAPIFenetre.ferme();
   }

   @Override
   public void activerEcoute()
   {
      activerEcouteurClic();
   }

   // Single-character strings get their only character pre-XORed with the last key.
   private static char[] toKeyedChars(String value)
   {
      char[] cs = value.toCharArray();
      // The test is on length. A one-character value is XORed with 0x45 here and again with 0x2A
      // at index 0 in unscramble, a net XOR of 0x6F.
      if (cs.length<2)
        cs[0] ^= 0x45;
      return cs;
   }

   // XOR-decodes the characters with a repeating five-value key.
   private static String unscramble(char[] cs)
   {
      char     key;
      for(int i=0,l=cs.length;l>i;i++)
      {
         // i % 5 cycles through the five key slots. For example, index 7 maps to slot 2 (0x70) and
         // index 9 falls to the default, 0x45.
         switch (i %5)
         {
           case  0 :
              key = (char) 0x2A; 
              break;
           case  1 :
              key = (char) 0x0D; 
              break;
           case  2 :
              key = (char) 0x70; 
              break;
           case  3 :
              key = (char) 0x1F; 
              break;
           default :
              key = (char) 0x45; 
         }
         // The array is changed in place. It is the fresh copy made by toCharArray, so the source
         // String stays as it was.
         cs[i] = (char) (((int) cs[i]) ^key);
      }
      // intern() returns the canonical instance, so equal decoded entries share one String object.
      return new String(cs).intern();
   }

}
