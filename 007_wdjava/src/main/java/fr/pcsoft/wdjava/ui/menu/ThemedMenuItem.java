/*
 * Menu item counterpart of ThemedMenu: each constructor builds a ThemedMenuItemUI with optional
 * icon and XP flag, installs it through initUI and paints on white; release() clears the
 * delegate's references and drops it.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class ThemedMenuItem extends JMenuItem {
   ThemedMenuItemUI ui = null;

   public ThemedMenuItem(boolean xpTheme) {
      this.ui = new ThemedMenuItemUI(xpTheme);
      this.initUI();
   }

   public ThemedMenuItem(ImageIcon icon, boolean xpTheme) {
      this.ui = new ThemedMenuItemUI(icon, xpTheme);
      this.initUI();
   }

   public ThemedMenuItem(String text, boolean xpTheme) {
      super(text);
      this.ui = new ThemedMenuItemUI(xpTheme);
      this.initUI();
   }

   public ThemedMenuItem(String text, ImageIcon icon, boolean xpTheme) {
      super(text);
      this.ui = new ThemedMenuItemUI(icon, xpTheme);
      this.initUI();
   }

   /**
    * The null check lets release() run more than once.
    */
   public void release() {
      if (this.ui != null) {
         this.ui.release();
         this.ui = null;
      }

   }

   private void initUI() {
      if (this.ui != null) {
         this.setUI(this.ui);
      }

      this.setBackground(Color.WHITE);
   }
}
