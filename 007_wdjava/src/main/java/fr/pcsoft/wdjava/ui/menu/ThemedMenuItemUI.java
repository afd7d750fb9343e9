/*
 * Paints menu items in a plain style or an XP style chosen per instance. Colors come from an
 * optional MenuTheme, else from SystemColor. paintMenuItem first lets BasicMenuItemUI paint, which
 * calls the overridden paintBackground and paintText, then draws the item's icon, a gray disabled
 * copy or a check mark on top. The icon is centred left of the text x recorded by paintText, or in
 * the 23-pixel strip for XP.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.ResourceIcons;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.color.SystemColorValue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonModel;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class ThemedMenuItemUI extends BasicMenuItemUI implements MenuItemControl {
   private static final int ICON_AREA_WIDTH = 23;
   private static final int PADDING_VERTICAL_XP = 6;
   /**
    * Plain-style gutter added to width and text x; becomes 2 when WDUIManager reports
    * look-and-feel 2.
    */
   private static int gutterWidth = 12;
   private static final int PADDING_VERTICAL = 2;
   private ImageIcon icon = null;
   private ImageIcon disabledIcon = null;
   private ImageIcon checkIcon = null;
   private MenuTheme themeSource = null;
   private boolean themeXP = false;
   /**
    * Text x from the last paintText call; 0 before the first paint.
    */
   private int textX = 0;
   /**
    * Set for a selected check-box item without its own icon, or by setChecked; in XP style it adds
    * a highlight box behind the icon.
    */
   private boolean checked = false;

   public ThemedMenuItemUI() {
      this.icon = null;
      this.themeXP = false;
   }

   public ThemedMenuItemUI(boolean xpTheme) {
      this.icon = null;
      this.themeXP = xpTheme;
   }

   /**
    * The XP flag is read from the theme once; later theme changes don't reach it.
    */
   public ThemedMenuItemUI(MenuTheme pThemeSource) {
      this.icon = null;
      this.themeSource = pThemeSource;
      this.themeXP = this.themeSource.isThemeXPActif();
   }

   public ThemedMenuItemUI(ImageIcon pIcon, boolean themeXP) {
      this.icon = pIcon;
      this.themeXP = themeXP;
   }

   public void release() {
      this.icon = null;
      this.disabledIcon = null;
      this.checkIcon = null;
      this.themeSource = null;
   }

   public static ComponentUI createUI(JComponent b) {
      return new ThemedMenuItemUI();
   }

   protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
      if (this.themeXP) {
         Graphics2D g2 = (Graphics2D)g;
         int hh = this.menuItem.getHeight();
         // The gradient runs from white at x = -0.15·h to the control color at x = h; for h = 20,
         // from -3 to 20, filling only the 23-pixel strip.
         g2.setPaint(new GradientPaint((float)(-hh * 15) / 100.0F, 0.0F, Color.white, (float)hh, 0.0F, SystemColor.control, false));
         g2.fillRect(0, 0, 23, hh);
         this.selectionForeground = this.getForeground();
      }

      super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);
      Icon i = this.icon;
      // A disabled item uses a grayed copy of its icon, or nothing if it has none.
      if (!this.menuItem.isEnabled()) {
         i = this.getDisabledIcon();
      }

      // Only when no icon applies does a selected check-box item show the check image.
      if (i == null && this.menuItem instanceof JCheckBoxMenuItem) {
         if (this.menuItem.isSelected()) {
            i = this.getCheckIcon();
            this.checked = true;
         } else {
            this.checked = false;
         }
      }

      if (i != null) {
         int element = this.textX;
         int dy = 0;
         // XP centres the icon in the strip and lowers it 1 pixel: a 16-pixel icon goes at x = (23
         // - 16) / 2 = 3.
         if (this.themeXP) {
            element = 23;
            dy = 1;
         }

         if (this.themeXP & this.checked) {
            g.setColor(SystemColorValue.translucentHighlight());
            g.fillRect(1, 1, 20, this.menuItem.getHeight() - 3);
            g.setColor(SystemColor.textHighlight);
            g.drawRect(1, 1, 20, this.menuItem.getHeight() - 3);
         }

         i.paintIcon(c, g, (element - i.getIconWidth()) / 2, (c.getHeight() - i.getIconHeight()) / 2 + dy);
      }

   }

   protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int textIconGap) {
      Dimension size = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, textIconGap);
      // An XP item grows by 23 × 6 pixels, a plain one by the gutter (12 or 2) × 2.
      size.width += this.getGutterWidth();
      size.height += this.getPaddingVertical();
      return size;
   }

   protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
      ButtonModel model = menuItem.getModel();
      Color holdc = g.getColor();
      if (model.isArmed()) {
         this.selectionForeground = this.getSelectedForeground();
      } else {
         g.setColor(this.getForeground());
      }

      // XP text starts at a fixed x = 23 + 5 = 28; plain text is shifted right by the gutter.
      if (this.themeXP) {
         textRect.x = this.getGutterWidth() + 5;
      } else {
         textRect.x += this.getGutterWidth();
      }

      this.textX = textRect.x;
      super.paintText(g, menuItem, textRect, text);
      g.setColor(holdc);
   }

   protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
      ButtonModel model = menuItem.getModel();
      Color oldColor = g.getColor();
      int menuWidth = menuItem.getWidth();
      int menuHeight = menuItem.getHeight();
      // XP: white body right of the strip and an outlined translucent highlight when armed; plain:
      // a full fill in idle or hover color. Non-opaque items get no fill.
      if (this.themeXP) {
         if (menuItem.isOpaque()) {
            g.setColor(Color.white);
            g.fillRect(23, 0, menuWidth - 23, menuHeight);
            if (model.isArmed()) {
               g.setColor(SystemColorValue.translucentHighlight());
               g.fillRect(1, 1, menuItem.getWidth() - 3, menuItem.getHeight() - 3);
               g.setColor(SystemColor.textHighlight);
               g.drawRect(1, 1, menuItem.getWidth() - 3, menuItem.getHeight() - 3);
            }

            g.setColor(oldColor);
         }
      } else if (menuItem.isOpaque()) {
         if (model.isArmed()) {
            g.setColor(this.getSelectedBackground());
            g.fillRect(0, 0, menuWidth, menuHeight);
         } else {
            g.setColor(this.getBackground());
            g.fillRect(0, 0, menuWidth, menuHeight);
         }

         g.setColor(oldColor);
      }

   }

   /**
    * Built lazily with GrayFilter and cached; null while there is no icon.
    */
   private ImageIcon getDisabledIcon() {
      if (this.disabledIcon != null) {
         return this.disabledIcon;
      } else {
         if (this.icon != null) {
            this.disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(this.icon.getImage()));
         }

         return this.disabledIcon;
      }
   }

   private ImageIcon getCheckIcon() {
      if (this.checkIcon == null) {
         this.checkIcon = ResourceIcons.getCheckIcon();
      }

      return this.checkIcon;
   }

   public void setIcon(ImageIcon pIcon) {
      this.icon = pIcon;
   }

   public void setChecked(boolean check) {
      this.checked = check;
   }

   private Color getForeground() {
      return this.themeSource != null ? this.themeSource.getCouleurRepos() : SystemColor.menuText;
   }

   private Color getSelectedForeground() {
      // XP hover text keeps the idle color; plain hover text uses the theme's hover color or
      // system highlight text.
      return this.themeXP ? this.getForeground() : (this.themeSource != null ? this.themeSource.getCouleurSurvol() : SystemColor.textHighlightText);
   }

   private Color getBackground() {
      return this.themeSource != null ? this.themeSource.getCouleurFondRepos() : SystemColor.menu;
   }

   private Color getSelectedBackground() {
      return this.themeSource != null ? this.themeSource.getCouleurFondSurvol() : SystemColor.textHighlight;
   }

   public int getGutterWidth() {
      return this.themeXP ? 23 : gutterWidth;
   }

   public int getPaddingVertical() {
      return this.themeXP ? 6 : 2;
   }

   static {
      if (WDUIManager.getLookAndFeel() == 2) {
         gutterWidth = 2;
      }

   }
}
