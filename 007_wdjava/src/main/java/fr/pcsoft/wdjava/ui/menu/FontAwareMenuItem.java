/*
 * Menu item whose font follows its owning menu option. An explicit option font wins; otherwise the
 * owner's menu container gives an idle font, or a hover font while armed unless the XP theme is
 * active; with no owner or container the standard font is used.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JMenuItem;

class FontAwareMenuItem extends JMenuItem {
   final WDOptionMenu owner;

   FontAwareMenuItem(WDOptionMenu owner) {
      this.owner = owner;
   }

   protected void paintComponent(Graphics g) {
      // A NullPointerException raised while painting is swallowed instead of propagating to the
      // caller.
      try {
         super.paintComponent(g);
      } catch (NullPointerException ignored) {
      }

   }

   public Font getFont() {
      if (this.owner != null) {
         try {
            if (this.owner.getPoliceMenu() != null) {
               return this.owner.getPoliceMenu();
            }

            MenuTheme theme = this.owner.getConteneurMenu();
            if (theme == null) {
               return super.getFont();
            }

            // An item with no model, or one that is not armed, always gets the container's idle
            // font.
            if (this.getModel() == null || !this.getModel().isArmed()) {
               return theme.getPoliceRepos();
            }

            // The XP theme keeps the idle font on hover
            if (theme != null && theme.isThemeXPActif()) {
               return theme.getPoliceRepos();
            }

            return theme.getPoliceSurvol();
         } catch (NullPointerException ignored) {
         }
      }

      return super.getFont();
   }
}
