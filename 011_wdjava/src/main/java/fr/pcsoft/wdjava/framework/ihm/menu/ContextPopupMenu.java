package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JPopupMenu;

class ContextPopupMenu extends JPopupMenu {

   /** Le menu contextuel associé */
   private final WDMenuContextuel contextMenu;

   /** Constructeur
    * @param pWDMenuContextuel
    */
   ContextPopupMenu(WDMenuContextuel pWDMenuContextuel) {
      contextMenu = pWDMenuContextuel;
   }

   /**
    * Le menu contextuel n'est pas focusable.
    */
   @Override
   public boolean isFocusable() {
        return false;
   }

}
