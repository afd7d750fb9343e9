/*
 * Defines a multi-line input field of the incident report window at 63,66, sized 483x115, whose
 * starting value is texts[0]. initialiserObjet binds the field to the window and sets the caption
 * rectangle, inner offsets, font, name and checksum from the static texts. It then disables the
 * context menu and configures vertical scrolling, anchoring, frames and scrollbar style before
 * calling activerEcoute, which is empty. Unlike the two fields inside TabContainer, this one is
 * owned directly by IncidentReportWindow, does not clear automatically and does not show
 * selection.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

class MultiLineFieldPrimary extends WDChampSaisieMultiLigne {
   private final IncidentReportWindow owner;
   /**
    * Built at class load; texts[3] serves both as the font name and as the caption style font.
    */
   private static String[] texts = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   MultiLineFieldPrimary(IncidentReportWindow window) {
      this.owner = window;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.owner.getWDFenetreThis());
      this.setRectLibelle(0, 2, 6, 111);
      this.setXInterne(6);
      this.setYInterne(2);
      this.setNouvellePolice(texts[3], 8.25D, false, false);
      this.setQuid(2576799722964799165L);
      this.setChecksum(texts[2]);
      this.setNom(texts[1]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle("");
      // Uses WDFenetre.mWD_NO_CONTEXT_MENU rather than setMenuContextuelSysteme, which the other
      // fields of this window call.
      this.setMenuContextuel(WDFenetre.mWD_NO_CONTEXT_MENU);
      this.setCurseurSouris(0);
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDEntier(0));
      this.setTaille(0);
      this.setCouleur(0);
      this.setCouleurFond(16777215);
      this.setNavigable(true);
      // The initial state is 1 here, as in both TabContainer fields, while the button and the
      // image use 0.
      this.setEtatInitial(1);
      this.setXInitial( 63);
      this.setYInitial( 66);
      this.setLargeurInitiale( 483);
      this.setHauteurInitiale( 115);
      // The initial value comes from the static table, whereas both tab fields start empty.
      this.setValeurInitiale(texts[0]);
      this.setPlan(0);
      this.setClicDroit("");
      this.setCadrageHorizontal(0);
      this.setMotDePasse(false);
      this.setAncrage(8);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(2);
      this.setAltitude(4);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setAscenseurHorizontal(2);
      this.setAscenseurVertical(0);
      this.setSaisieObligatoire(false);
      // Automatic clearing and selection display are both false here, while the tab fields set
      // both to true.
      this.setEffacementAutomatique(false);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel(65535);
      this.setSelectionEnAffichage(false);
      this.setNullSiVide(false);
      this.setPersistant(false);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(0, texts[3], -11.0D, false, false, 4);
      this.setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      this.setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
      this.setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
      this.activerEcoute();
   }

   /**
    * Empty, so no event listener is registered.
    */
   public void activerEcoute() {
   }

   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         // The XOR with 101 on the first char applies only when the array is shorter than two
         // chars.
         chars[0] = (char)(chars[0] ^ 101);
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
      int len = chars.length;

      for(int i = 0; len > i; ++i) {
         char[] buffer = chars;
         int index = i;

         char key;
         // Keys by index mod 5 are 93, 44, 109, 16, 101; for example, index 9 gives 9 % 5 = 4 and
         // falls to the default key 101.
         switch(i % 5) {
         case 0:
            key = 93;
            break;
         case 1:
            key = 44;
            break;
         case 2:
            key = 109;
            break;
         case 3:
            key = 16;
            break;
         default:
            key = 101;
         }

         buffer[index] = (char)(buffer[index] ^ key);
      }

      return (new String(chars)).intern();
   }
}
