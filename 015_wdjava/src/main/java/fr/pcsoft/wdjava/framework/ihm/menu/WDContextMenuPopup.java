package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JPopupMenu;

class WDContextMenuPopup
      extends JPopupMenu {
   /** Lien avec le menu servant à l'affichage. */
   private final WDMenuContextuel menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu possédant cette implémentation.
    */
   WDContextMenuPopup(WDMenuContextuel p_menu) {
      super();
      menu = p_menu;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isFocusable() {
      return false;
   }
}
