/*
 * Builds a contextual menu for an IncidentReportWindow that holds one MenuOptionDefault entry. The
 * constructor creates the option. initialiserObjet then binds the menu to the window and applies
 * its name, its type and its idle and hover styles from the static texts table. Only after that
 * does initialiserSousObjets initialise the option and add it with ajouterMenu.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

class ContextMenuMain extends WDMenuContextuel {
   public MenuOptionDefault mWD_Option1;
   private final IncidentReportWindow parentFenetre;
   /**
    * Filled once at class load, each entry going through toXorChars and then xorDecode; index 1 is
    * reused as the style string for both the idle and the hover states.
    */
   private static String[] texts = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   ContextMenuMain(IncidentReportWindow window) {
      this.parentFenetre = window;
      this.mWD_Option1 = new MenuOptionDefault(this, true);
   }

   public void initialiserSousObjets() {
      this.mWD_Option1.initialiserObjet();
      this.ajouterMenu(this.mWD_Option1);
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.parentFenetre.getWDFenetreThis());
      this.setNom(texts[0]);
      this.setType(40001);
      this.setStyleOptionRepos(-150994944, -150994943, texts[1], -11.0D, false, false);
      this.setStyleOptionSurvol(-176160768, -184549376, texts[1], -11.0D, false, false);
      // Called last, so the option is initialised and added only after the menu's own settings are
      // in place.
      this.initialiserSousObjets();
   }

   /**
    * Static accessor that lets MenuOptionDefault reach the owning window through the private final
    * field.
    */
   static IncidentReportWindow getParent(ContextMenuMain menu) {
      return menu.parentFenetre;
   }

   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      // Only arrays shorter than two chars get their first char XORed with 66 before xorDecode
      // runs.
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 66);
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
      int len = chars.length;

      // Each char is XORed in place with a key picked by its index mod 5; for example, index 7
      // gives 7 % 5 = 2 and key 92. The input array itself is changed, and the resulting String is
      // interned.
      for(int i = 0; len > i; ++i) {
         char[] buffer = chars;
         int index = i;

         char key;
         switch(i % 5) {
         case 0:
            key = 6;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 92;
            break;
         case 3:
            key = 11;
            break;
         default:
            key = 66;
         }

         buffer[index] = (char)(buffer[index] ^ key);
      }

      return (new String(chars)).intern();
   }
}
