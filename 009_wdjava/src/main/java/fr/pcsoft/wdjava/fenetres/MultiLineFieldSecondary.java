/*
 * Defines a multi-line input field inside TabContainer at 73,226, sized 467x268. Its window comes
 * from TabContainer.getOwner, so the container and its owner must exist before initialiserObjet
 * runs. The field starts empty, clears automatically, shows selection, scrolls vertically and uses
 * the system context menu. activerEcoute is empty. It shares position, height and styling with
 * MultiLineFieldTertiary, and differs in width, tab number and string table.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineFieldSecondary extends WDChampSaisieMultiLigne {
   private final TabContainer owner;
   /**
    * Built at class load: index 2 is the name, 1 the checksum, 0 the caption and 3 the font for
    * both the text and the caption style.
    */
   private static String[] texts = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   MultiLineFieldSecondary(TabContainer container) {
      this.owner = container;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      // The window is reached through TabContainer.getOwner rather than a direct field, because
      // this field is held by the container.
      this.setFenetre(TabContainer.getOwner(this.owner).getWDFenetreThis());
      this.setXInterne(0);
      this.setYInterne(2);
      this.setNouvellePolice(texts[3], 8.25D, false, false);
      this.setQuid(2576799722964995773L);
      this.setChecksum(texts[1]);
      this.setNom(texts[2]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle(texts[0]);
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDEntier(0));
      this.setTaille(0);
      this.setCouleur(0);
      this.setCouleurFond(16777215);
      this.setNavigable(true);
      this.setEtatInitial(1);
      this.setXInitial( 73);
      this.setYInitial( 226);
      this.setLargeurInitiale( 467);
      this.setHauteurInitiale( 268);
      this.setValeurInitiale("");
      this.setPlan(0);
      this.setClicDroit("");
      this.setCadrageHorizontal(0);
      this.setMotDePasse(false);
      this.setAncrage(10);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      // Tab number 7 places this field just before MultiLineFieldTertiary, which uses 8.
      this.setNumTab(7);
      this.setAltitude(1);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setAscenseurHorizontal(2);
      this.setAscenseurVertical(0);
      this.setSaisieObligatoire(false);
      // Automatic clearing is on here and, with setSelectionEnAffichage(true) below, matches
      // MultiLineFieldTertiary.
      this.setEffacementAutomatique(true);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel(65535);
      this.setSelectionEnAffichage(true);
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
    * Empty override, so no listener is attached.
    */
   public void activerEcoute() {
   }

   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         // Only an array shorter than two chars has its first char XORed with 20.
         chars[0] = (char)(chars[0] ^ 20);
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
      int len = chars.length;

      for(int i = 0; len > i; ++i) {
         char[] buffer = chars;
         int index = i;

         char key;
         // Keys cycle as 97, 80, 106, 48, 20; for example, index 12 gives 12 % 5 = 2 and key 106.
         switch(i % 5) {
         case 0:
            key = 97;
            break;
         case 1:
            key = 80;
            break;
         case 2:
            key = 106;
            break;
         case 3:
            key = 48;
            break;
         default:
            key = 20;
         }

         buffer[index] = (char)(buffer[index] ^ key);
      }

      return (new String(chars)).intern();
   }
}
