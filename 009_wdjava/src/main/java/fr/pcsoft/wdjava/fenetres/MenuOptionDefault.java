/*
 * Defines the single option of ContextMenuMain. The constructor passes the contextual flag to
 * WDOptionMenu and keeps a reference to the menu. initialiserObjet reaches the window through
 * ContextMenuMain.getParent, registers the menu as the container and uses one static label as both
 * name and caption. It then sets the option visible and unchecked with number 2, and calls
 * activerEcoute.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

class MenuOptionDefault extends WDOptionMenu {
   private final ContextMenuMain contextMenu;
   /**
    * Computed once at class load and shared by every instance as both name and caption.
    */
   private static String label = decodeString(encodeChars(""));

   public MenuOptionDefault(ContextMenuMain menu, boolean contextual) {
      super(contextual);
      this.contextMenu = menu;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(ContextMenuMain.getParent(this.contextMenu).getWDFenetreThis());
      this.setConteneurMenu(this.contextMenu);
      this.setQuid(2585287891081319810L);
      this.setNom(label);
      this.setType(40001);
      this.setLibelle(label);
      this.setEtat(0);
      this.setImage("");
      this.setVisible(true);
      this.setCochee(false);
      // This call sets setLettreAppel on the parent window, not on the option itself.
      ContextMenuMain.getParent(this.contextMenu).setLettreAppel(0);
      this.setNumero(2);
      this.activerEcoute();
   }

   private static char[] encodeChars(String text) {
      char[] chars = text.toCharArray();
      // The first char is XORed with 37 only when the array has fewer than two chars.
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 37);
      }

      return chars;
   }

   private static String decodeString(char[] chars) {
      int len = chars.length;

      for(int i = 0; len > i; ++i) {
         char[] buffer = chars;
         int index = i;

         char key;
         // Keys cycle as 112, 90, 104, 112, 37 by index mod 5, so index 0 and index 3 both use
         // 112.
         switch(i % 5) {
         case 0:
            key = 112;
            break;
         case 1:
            key = 90;
            break;
         case 2:
            key = 104;
            break;
         case 3:
            key = 112;
            break;
         default:
            key = 37;
         }

         buffer[index] = (char)(buffer[index] ^ key);
      }

      return (new String(chars)).intern();
   }
}
