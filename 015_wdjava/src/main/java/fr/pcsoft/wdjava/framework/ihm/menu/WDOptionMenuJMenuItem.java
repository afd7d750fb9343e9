package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JMenuItem;

class WDOptionMenuJMenuItem
      extends JMenuItem {

   /** Lien avec le menu possédant cette implémentation. */
   private final WDOptionMenu menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu possédant cette implémentation.
    */
   WDOptionMenuJMenuItem(WDOptionMenu p_menu) {
      super();
      menu = p_menu;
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
   public Font getFont() {
      try {
         if (menu != null) {
            if (menu.getPoliceMenu() != null) {
               return menu.getPoliceMenu();
            }

            WDMenuStyled conteneurMenu = menu.getConteneurMenu();
            if ((conteneurMenu != null) && (getModel() != null)
                  && (getModel().isArmed())) {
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
