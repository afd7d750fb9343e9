/*
 * JMenuItem for leaf options whose font follows its WDOptionMenu: an explicit police set on the
 * option first, then the theme's rest or hover font, then Swing's own.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JMenuItem;

/**
 * Classe regroupant les composants d'une option de menu héritant de JMenuItem
 */
class OptionJMenuItem extends JMenuItem {
   /** Option de menu associée */
   private final WDOptionMenu optionMenu;

   /** Constructeur
    * @param pWDOptionMenu
    */
   OptionJMenuItem(WDOptionMenu pWDOptionMenu) {
      optionMenu = pWDOptionMenu;
   }

   /**
    * Peindre le composant
    */
   @Override
   protected void paintComponent(Graphics pG) {
      try {
         super.paintComponent(pG);
      } catch (NullPointerException e) {}
   }

   /**
    * Renvoie la police du menu.
    */
   @Override
   public Font getFont() {
      // Before the constructor assigns optionMenu, the superclass font is returned.
      if (optionMenu!=null) {
         try {
            if (optionMenu.getPoliceMenu()!=null) {
               return optionMenu.getPoliceMenu();
            }
            MenuTheme theme = optionMenu.getConteneurMenu();
            if (theme!=null) {
               // While the item is armed the hover font is used, except under the XP theme, which
               // keeps the rest font.
               if (getModel()!=null && getModel().isArmed()) {
                  if (theme!=null && theme.isThemeXPActif()) {
                     return theme.getPoliceRepos();
                  }
                  return theme.getPoliceSurvol();
               }
               return theme.getPoliceRepos();
            }
            return super.getFont();
         } catch (NullPointerException e) {
            return super.getFont();
         }
      }
      return super.getFont();
   }

}
