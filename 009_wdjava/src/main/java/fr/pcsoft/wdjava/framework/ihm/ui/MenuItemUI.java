/*
 * Menu item UI that adds an icon column and vertical padding to the basic Swing menu item, with
 * two looks chosen by xpTheme. In XP mode, a 23-pixel gradient strip holds the icons, the rest of
 * the background is white, and an armed item gets a highlighted rectangle. Otherwise, backgrounds
 * and foregrounds come from the MenuContainer style or from system colors. paintMenuItem first
 * runs the basic painting, which calls paintText and stores the text start in textX; it then
 * places the icon using that value.
 */
package fr.pcsoft.wdjava.framework.ihm.ui;

import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuContainer;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;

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

public class MenuItemUI extends BasicMenuItemUI implements MenuItemIconUI {

  private static final int ICON_AREA_WIDTH = 23;
  private static final int XP_PAD = 6;
  private static int gutter;

  static {
    // The non-XP gutter is 2 when the running project's look-and-feel code is 2, and 12 otherwise.
    // It is read once, when the class loads.
    if (WDAppelContexte.getContexte().getProjetEnCours().getLAF() == 2) {
      gutter = 2;
    }
    else {
      gutter = 12;
    }
  }

  /**
   * Icon to draw. When it is null, a selected JCheckBoxMenuItem shows checkIcon instead.
   */
  private ImageIcon icon = null;
  /**
   * Grayed copy of icon, built on first use and then reused.
   */
  private ImageIcon disabledIcon = null;
  private ImageIcon checkIcon = null;
  private MenuContainer style = null;
  private boolean xpTheme = false;

  /**
   * Position en pixels du debut de la chaine de texte.
   */
  private int textX = 0;

  /**
   * Set while a selected check-box item is painted with the check icon; in XP mode it adds a
   * highlight box behind the icon.
   */
  private boolean checked = false;

  private static final int DEFAULT_PAD = 2;

  public MenuItemUI() {
    icon = null;
    this.xpTheme = false;
  }

  public MenuItemUI(boolean p_bXPTheme) {
    icon = null;
    xpTheme = p_bXPTheme;
  }

  /**
   * p_Conteneur must be non-null, since its XP flag is read here.
   */
  public MenuItemUI(MenuContainer p_Conteneur) {
    icon = null;
    this.style = p_Conteneur;
    this.xpTheme = style.isThemeXPActif();
  }

  public MenuItemUI(ImageIcon p_icone, boolean p_bXPTheme) {
    super();
    icon = p_icone;
    xpTheme = p_bXPTheme;
  }


	/**
	 * Swing factory entry point; it returns the default non-XP item with no style.
	 */
	public static ComponentUI createUI(JComponent c) 
	{
		return new MenuItemUI();
	}



  @Override
  protected void paintMenuItem(Graphics g, JComponent p_Composant, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {

    if (xpTheme) {
      Graphics2D g2D = (Graphics2D) g;
      // The strip width matches ICON_AREA_WIDTH. The gradient runs horizontally from white,
      // slightly left of x=0, to the control color at x=h.
      int w = 23;
      int h = menuItem.getHeight();
      GradientPaint gr = new GradientPaint( -(h * 15.0f / 100f), 0, Color.white, h, 0, SystemColor.control, false);
      g2D.setPaint(gr);
      g2D.fillRect(0, 0, w, h);
      // In XP mode the selected text keeps the normal foreground color.
      selectionForeground = getNormalForeground();
    }
    // The basic painting must run first so that paintText has updated textX before the icon is
    // placed.
    super.paintMenuItem(g, p_Composant, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);

    Icon icone = this.icon;
    // Disabled items show the grayed icon, which is null when no icon is set.
    if (!menuItem.isEnabled()) {
      icone = getDisabledIcon();
    }

    // The check icon is used only when the item has no icon of its own.
    if (icone == null && menuItem instanceof JCheckBoxMenuItem) {
      if (menuItem.isSelected()) {
        icone = getCheckIcon();
        checked = true;
      }
      else {
        checked = false;
      }
    }

    if (icone != null) {
      // Outside XP mode the icon is centred in the space left of the text: with textX 24 and a
      // 16-pixel icon it starts at x=4. In XP mode it is centred in the 23-pixel strip and moved
      // down 1 pixel.
      int xIcone = textX;
      int dy = 0;
      if (xpTheme) {
        xIcone = ICON_AREA_WIDTH;
        dy = 1;
      }

      // The highlight box is drawn only for a checked item in XP mode, and before the icon so the
      // icon sits on top of it.
      if (xpTheme & checked) {
        g.setColor(ColorUtils.getHighlightColor());
        g.fillRect(1, 1, 20, menuItem.getHeight() - 3);
        g.setColor(SystemColor.textHighlight);
        g.drawRect(1, 1, 20, menuItem.getHeight() - 3);
      }
      icone.paintIcon(p_Composant, g, (xIcone - icone.getIconWidth()) / 2,
                      (p_Composant.getHeight() - icone.getIconHeight()) / 2 + dy);
    }
  }

  @Override
  protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
    Dimension dim = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
    // The preferred size grows by the gutter in width and by the padding in height; XP mode adds
    // 23 and 6.
    dim.width += getIconGutter();
    dim.height += getPadding();
    return dim;
  }

  @Override
  protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
    ButtonModel model = menuItem.getModel();
    Color oldColor = g.getColor();

    if (model.isArmed()) {
      selectionForeground = getArmedForeground();
    }
    else {
      g.setColor(getNormalForeground());
    }

    if (xpTheme) {
      // In XP mode the text starts at a fixed x of 28 (the 23-pixel gutter plus 5). Otherwise the
      // gutter is added to the basic x.
      textRect.x = getIconGutter() + 5;
    }
    else {
      textRect.x += getIconGutter();
    }

    // Memorisation de la position en pixels du debut de la chaine de texte.
    textX = textRect.x;

    super.paintText(g, menuItem, textRect, text);

    // Restores the caller's color, which was changed above.
    g.setColor(oldColor);
  }

  @Override
  protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
    ButtonModel model = menuItem.getModel();
    Color oldColor = g.getColor();

    int menuWidth = menuItem.getWidth();
    int menuHeight = menuItem.getHeight();

    if (xpTheme) {
      // Non-opaque items get no background in either mode.
      if (!menuItem.isOpaque())
        return;

      g.setColor(Color.white);
      // Only the area right of the icon strip is filled white, which leaves the gradient strip
      // that paintMenuItem drew.
      g.fillRect(ICON_AREA_WIDTH, 0, menuWidth - ICON_AREA_WIDTH, menuHeight);

      if (model.isArmed()) {
        g.setColor(ColorUtils.getHighlightColor());
        g.fillRect(1, 1, menuItem.getWidth() - 3, menuItem.getHeight() - 3);
        g.setColor(SystemColor.textHighlight);
        g.drawRect(1, 1, menuItem.getWidth() - 3, menuItem.getHeight() - 3);
      }

    }
    else {
      if (!menuItem.isOpaque())
        return;

      if (model.isArmed()) {
        g.setColor(getArmedBackground());
        g.fillRect(0, 0, menuWidth, menuHeight);
      }
      else {
        g.setColor(getNormalBackground());
        g.fillRect(0, 0, menuWidth, menuHeight);
      }
    }
    g.setColor(oldColor);
  }

  /**
   * Methode renvoyant l'icone grisee.
   * @return ImageIcon
   */
  private ImageIcon getDisabledIcon() {
    // The grayed copy stays null while icon is null, so the build is attempted again on each call.
    if(disabledIcon!=null) return disabledIcon;

    if (icon != null) {
      disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
    }
    return disabledIcon;
  }

  private ImageIcon getCheckIcon() {
    if(checkIcon==null)
    {
       // Loaded once from IconResources and reused afterwards.
       checkIcon = IconResources.getCheckIcon();
    }
    return checkIcon;
  }

  /**
   * Permet de passer l'icone affichable.
   * @param p_icone ImageIcon
   */
  public void setIcon(ImageIcon p_icone) {
    icon = p_icone;
  }

  public void setChecked(boolean p_bChecked) {
    checked = p_bChecked;
  }

  private Color getNormalForeground() {
    if (style != null)
      return style.getCouleurRepos();
    return SystemColor.menuText;
  }

  private Color getArmedForeground() {
    // XP items keep the normal color when armed.
    if (xpTheme)
      return getNormalForeground();

    if (style != null)
      return style.getCouleurSurvol();
    return SystemColor.textHighlightText;
  }

  private Color getNormalBackground() {
    if (style != null)
      return style.getCouleurFondRepos();
    return SystemColor.menu;
  }

  private Color getArmedBackground() {
    if (style != null)
      return style.getCouleurFondSurvol();
    return SystemColor.textHighlight;
  }

  /**
   * Position horizontale de l'icone en pixels.
   * @return int
   */
  public int getIconGutter() {
    // Horizontal space reserved before the text: the icon strip width in XP mode, the class gutter
    // otherwise.
    if (xpTheme)
      return ICON_AREA_WIDTH; //le gutter est la largeur de la zone d'icone
    return gutter;
  }

  /**
   * Padding (remplissage vertical)
   * @return int
   */
  public int getPadding() {
    if (xpTheme)
      return XP_PAD;
    return DEFAULT_PAD;
  }

}
