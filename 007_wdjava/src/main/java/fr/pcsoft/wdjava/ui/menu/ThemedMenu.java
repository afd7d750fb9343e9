/*
 * Swing menu that installs a MenuItemThemeUI delegate, optionally with an icon and the XP style.
 * Every constructor creates the delegate and then calls initUI, which installs it and paints on
 * white; release() resets and drops the delegate.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class ThemedMenu extends JMenu {
   MenuItemThemeUI ui = null;

   public ThemedMenu(boolean xpTheme) {
      this.ui = new MenuItemThemeUI(xpTheme);
      this.initUI();
   }

   public ThemedMenu(ImageIcon icon, boolean xpTheme) {
      this.ui = new MenuItemThemeUI(icon, xpTheme);
      this.initUI();
   }

   public ThemedMenu(String text, boolean xpTheme) {
      super(text);
      this.ui = new MenuItemThemeUI(xpTheme);
      this.initUI();
   }

   public ThemedMenu(String text, ImageIcon icon, boolean xpTheme) {
      super(text);
      this.ui = new MenuItemThemeUI(icon, xpTheme);
      this.initUI();
   }

   public void release() {
      if (this.ui != null) {
         this.ui.reset();
         this.ui = null;
      }

   }

   /**
    * x shifts by 3 minus the popup's left inset and y by 3 minus its right inset, so with 1-pixel
    * insets the submenu opens 2 pixels right and 2 pixels lower.
    */
   protected Point getPopupMenuOrigin() {
      Insets popupInsets = this.getPopupMenu().getInsets();
      Point origin = super.getPopupMenuOrigin();
      origin.x += 3 - popupInsets.left;
      origin.y += 3 - popupInsets.right;
      return origin;
   }

   private void initUI() {
      if (this.ui != null) {
         this.setUI(this.ui);
      }

      this.setBackground(Color.WHITE);
   }
}
