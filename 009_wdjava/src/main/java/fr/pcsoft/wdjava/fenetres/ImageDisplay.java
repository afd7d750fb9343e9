/*
 * Defines a 48x48 image field at 7,7 in the incident report window, with no caption, an initial
 * value taken from texts[2] and an outer frame. initialiserObjet binds the field to the window
 * before setting any other property. activerEcoute is empty, so the image registers no listeners
 * and only displays.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ImageDisplay extends WDImage {
   private final IncidentReportWindow owner;
   /**
    * Four entries built at class load: index 1 is the checksum, 3 the name, 2 the initial value
    * and 0 the caption style font.
    */
   private static String[] texts = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   ImageDisplay(IncidentReportWindow window) {
      this.owner = window;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.owner.getWDFenetreThis());
      // An empty font name with size 0.0 is passed here, while the caption style takes its font
      // from texts[0].
      this.setNouvellePolice("", 0.0D, false, false);
      this.setQuid(2576799722964471485L);
      this.setChecksum(texts[1]);
      this.setNom(texts[3]);
      this.setType(30001);
      this.setBulle("");
      this.setLibelle("");
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleur(-16777216);
      this.setCouleurFond(-1);
      this.setEtatInitial(0);
      this.setXInitial( 7);
      this.setYInitial( 7);
      this.setLargeurInitiale( 48);
      this.setHauteurInitiale( 48);
      this.setValeurInitiale(texts[2]);
      this.setPlan(0);
      this.setClicDroit("");
      this.setAncrage(0);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setAltitude(1);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setTransparence(3);
      this.setLettreAppel(0);
      this.setPositionImage(1);
      this.setSymetrie(0);
      this.setPresenceLibelle(false);
      this.setStyleLibelle(0, texts[0], -11.0D, false, false, 0);
      this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
      // Calls the empty override below, so no listener is attached.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         // Only arrays shorter than two chars get their first char XORed with 25.
         chars[0] = (char)(chars[0] ^ 25);
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
       int len = chars.length;

      // Keys repeat every five positions as 101, 66, 104, 38, 25; for example, index 3 uses key 38
      // and index 5 wraps back to key 101.
      for(int i = 0; len > i; ++i) {
         char[] buffer = chars;
         int index = i;

         char key;
         switch(i % 5) {
         case 0:
            key = 101;
            break;
         case 1:
            key = 66;
            break;
         case 2:
            key = 104;
            break;
         case 3:
            key = 38;
            break;
         default:
            key = 25;
         }

         buffer[index] = (char)(buffer[index] ^ key);
      }

      return (new String(chars)).intern();
   }
}
