/*
 * JMenu used for submenu and popup-menu options, whose font comes from its WDOptionMenu: an
 * explicit police set on the option wins, otherwise the option's MenuTheme supplies the rest or
 * hover font.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JMenu;

/**
 * Classe regroupant les composants d'une option de menu héritant de JMenu
 */
class OptionJMenu extends JMenu {
   /** Option de menu associée */
   private final WDOptionMenu optionMenu;

   /** Constructeur
    * @param pWDOptionMenu
    */
   OptionJMenu(WDOptionMenu pWDOptionMenu) {
      optionMenu = pWDOptionMenu;
   }

   /* (non-Javadoc)
    * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
    */
   @Override
   protected void paintComponent(Graphics pG) {
      try {
         super.paintComponent(pG);
      }catch (NullPointerException e) {}
   }

   /* (non-Javadoc)
    * @see javax.swing.JMenu#getPopupMenuOrigin()
    */
   @Override
   protected Point getPopupMenuOrigin() {
      // Shifts the submenu popup by 3 pixels minus a border inset on each axis; with insets of 1
      // on every side it opens 2 pixels right of and 2 pixels below Swing's default origin.
      Insets i = getPopupMenu().getInsets();
      Point p = super.getPopupMenuOrigin();
      p.x += 3 - i.left;
      p.y += 3 - i.right;
      return p;
   }

   /**
    * Renvoie la police du menu.
    */
   @Override
   public Font getFont() {
      // optionMenu is null if Swing asks for the font during the superclass constructor, before
      // the field is assigned; the default font is used then. While selected, the hover font
      // applies unless the theme is XP, which keeps the rest font.
      if (optionMenu!=null) {
         try {
            if (optionMenu.getPoliceMenu()!=null) {
               return optionMenu.getPoliceMenu();
            }
            MenuTheme theme = optionMenu.getConteneurMenu();
            if (theme!=null) {
               if (getModel()!=null && getModel().isSelected()) {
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
