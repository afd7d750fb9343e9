package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Classe de d'implémentation du menu.
 */
class WDOptionMenuJMenu
      extends JMenu {

   /** Lien avec le menu possédant cette implémentation. */
   private final WDOptionMenu menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu possédant cette implémentation.
    */
   WDOptionMenuJMenu(WDOptionMenu p_menu) {
      super();
      menu = p_menu;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setPopupMenuVisible(boolean p_bPopupVisible) {
      try {
         if (getMenuComponentCount() == 0) {
            // Un menu sans sous menu n'affiche pas son popup.
            return;
         }
      }
      catch (NullPointerException e) {
         throw e;
      }
      super.setPopupMenuVisible(p_bPopupVisible);
   }

   /**
    * Dessiner le composant en ignorant les {@link NullPointerException}.
    *
    * @param g
    *           Le contexte graphique pour dessiner ce composant.
    */
   @Override
   protected void paintComponent(final Graphics g) {
      try {
         super.paintComponent(g);
      }
      catch (NullPointerException e_dossierIcones) {
         // Exception ignorée.
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Point getPopupMenuOrigin() {
      Point result = super.getPopupMenuOrigin();

      // Décalage du popup quand le thème XP est actif et que le menu n'est pas
      // dans la barre de menu.
      if (menu.theme != null && menu.theme.isThemeXPActif()
            && !(menu.composant.getParent() instanceof JMenuBar)) {

         Insets insets = getPopupMenu().getInsets();
         result.x += 5 - insets.left;
         result.y += 5 - insets.right;
      }

      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Font getFont() {
      try {
         if (menu != null) {
            if (menu.getPoliceMenu() != null) {
               return menu.getPoliceMenu();
            }

            WDMenuStyled conteneurMenu = menu.getConteneurMenu();
            if ((conteneurMenu != null) && (getModel() != null)
                  && (getModel().isSelected())) {
               if ((conteneurMenu != null)
                     && (conteneurMenu.isThemeXPActif())) {
                  return conteneurMenu.getPoliceRepos();
               }

               return conteneurMenu.getPoliceSurvol();
            }

            if (conteneurMenu != null) {
               return conteneurMenu.getPoliceRepos();
            }
         }
      }
      catch (NullPointerException e) {
      }
      return super.getFont();
   }

}
