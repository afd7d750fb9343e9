package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.colour.ColorPalette;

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
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

/**
* Vue-déléguée des menus, avec prise en charge du thème XP et des couleurs
* du thème de menu.
*/
public class MenuUI extends BasicMenuUI implements  MenuStyler
{

	private static final int ICON_COLUMN_WIDTH = 23;
	private static final int XP_PADDING_HEIGHT = 6;
	private static int gutterWidth;
	static {
		if (WDUIManager.getTypeStyle()==2)  gutterWidth = 2; else gutterWidth =12;
	}
	
	private static final int CLASSIC_PADDING_HEIGHT = 2;

		private ImageIcon icon = null;
	private ImageIcon disabledIcon = null;
	private MenuTheme menuTheme = null;
	private boolean themeXPActive = false;
	private int textX = 0;

	/**
	 * Crée une nouvelle instance de MenuUI sans thème XP.
	 */
	public MenuUI()
	{
		super();
		icon = null;
		themeXPActive = false;
	}

	/**
	 * Crée une nouvelle instance de MenuUI.
	 * @param themeXP indique si le thème XP est utilisé.
	 */
	public MenuUI(boolean themeXP)
	{
		super();
		icon = null;
		themeXPActive = themeXP;
	}

	/**
	 * Crée une nouvelle instance de MenuUI.
	 * @param theme le thème de menu dont les couleurs sont utilisées.
	 */
	public MenuUI(MenuTheme theme)
	{
		super();
		icon = null;
		menuTheme = theme;
		themeXPActive = menuTheme.isThemeXPActif();
	}

	/**
	 * Crée une nouvelle instance de MenuUI.
	 * @param icon l'icône du menu.
	 * @param themeXP indique si le thème XP est utilisé.
	 */
	public MenuUI(ImageIcon icon, boolean themeXP)
	{
		super();
		this.icon = icon;
		themeXPActive = themeXP;
	}

	/**
	 * Call this method when this object is no longer used. Clears the icons
	 * and the menu theme.
	 */
	public void reset()
	{
		icon = null;
		disabledIcon = null;
		menuTheme = null;
	}

  /**
   * Methode createUI requise par la bibliotheque UI.
   * 
   * @param c
   *          un JComponent
   * @return une nouvelle instance de MenuItemUI.
   */
  public static ComponentUI createUI(final JComponent c) {
		return new MenuItemUI();
	}

  /**
   * Dessine l'élément de menu, avec la colonne des icônes en thème XP.
   */
  @Override
  protected void paintMenuItem(Graphics g,
                               JComponent c,
                               Icon checkIcon,
                               Icon arrowIcon,
                               Color background,
                               Color foreground,
                               int defaultTextIconGap) {
    if (themeXPActive && !(menuItem.getParent() instanceof JMenuBar)) {
      Graphics2D g2D = (Graphics2D) g;
      int h = menuItem.getHeight();
      float f=15.0f;
      g2D.setPaint(new GradientPaint(-(h * f) / 100,
                                     0,
                                     Color.white,
                                     h,
                                     0,
                                     SystemColor.control,
                                     false));
      g2D.fillRect(0,
                   0,
                   ICON_COLUMN_WIDTH,
                   h);
    }
    super.paintMenuItem(g,
                        c,
                        checkIcon,
                        arrowIcon,
                        background,
                        Color.BLACK,
                        defaultTextIconGap);
    Icon paintIcon = icon;
    if (!menuItem.isEnabled()) {
      paintIcon = getDisabledIcon();
    }
    if (paintIcon != null) {
      int ofsx = textX;
      int ofsy = 0;
      if (themeXPActive) {
        ofsx = ICON_COLUMN_WIDTH;
        ofsy = 1;
      }
      paintIcon.paintIcon(c,
                          g,
                          (ofsx - paintIcon.getIconWidth()) / 2,
                          ((c.getHeight() - paintIcon.getIconHeight()) / 2) + ofsy);
    }
  }

  /**
	 * Calcule la taille préférée de l'élément de menu, marge et hauteur supplémentaires comprises.
	 */
	@Override
	protected Dimension getPreferredMenuItemSize(
		JComponent c,
		Icon checkIcon,
		Icon arrowIcon,
		int textIconGap)
	{
		Dimension size = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, textIconGap);
		size.width += getGutterWidth();
		size.height += getPaddingHeight();
		return size;
	}

	/**
	 * Peint le libellé de l'élément de menu.
	 */
	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text)
	{
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		if (model.isSelected())
		{
			selectionForeground = getSelectedTextColor();
		}
		else
		{
			g.setColor(getNormalTextColor());
		}
		if (themeXPActive)
		{
			textRect.x = getGutterWidth()+5;
		}
		else
		{
			textRect.x += getGutterWidth();
		}
		textX = textRect.x;
		super.paintText(g, menuItem, textRect, text);
		g.setColor(oldColor);
	}

	/**
	 * Peint le fond de l'élément de menu.
	 */
	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor)
	{
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		int menuWidth = menuItem.getWidth();
		int menuHeight = menuItem.getHeight();
		if (themeXPActive)
		{
			if (menuItem.isOpaque())
			{
				int startX = 0;
				if (!(menuItem.getParent() instanceof JMenuBar)) {
					g.setColor(Color.white); //couleur de fond des images
					startX = ICON_COLUMN_WIDTH;
				} else {
					g.setColor(getBackgroundColor());
				}
				g.fillRect(startX, 0, menuWidth-startX, menuHeight);
				if (model.isSelected())
				{
					int b=1;
					int xC=b;
					int w = menuItem.getWidth()-(b+2);
					g.setColor(ColorPalette.getCouleurSelection());
					g.fillRect(xC, b, w, menuItem.getHeight()-(b+2));
					g.setColor(SystemColor.textHighlight);
					g.drawRect(xC, b, w, menuItem.getHeight()-(b+2));
				}
				g.setColor(oldColor);
			}
		}
		else
		{
			if (menuItem.isOpaque())
			{
				if (model.isSelected())
				{
					g.setColor(getSelectedBackgroundColor());
					g.fillRect(0, 0, menuWidth, menuHeight);
				}
				else
				{
					g.setColor(getBackgroundColor());
					g.fillRect(0, 0, menuWidth, menuHeight);
				}
				g.setColor(oldColor);
			}
		}
	}

	private ImageIcon getDisabledIcon()
	{
		if (disabledIcon != null)
			return disabledIcon;
		if (icon != null)
		{
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		}
		return disabledIcon;
	}

	/**
	 * Sets the icon image for this menu item.
	 * @param iconImage The new icon image.
	 */
	public void setIcon(ImageIcon iconImage)
	{
		icon = iconImage;
	}

	
	
	/**
	 * Sans effet pour les menus.
	 */
	public void setXPTheme(boolean themeXP)
	{
		// NOP
	}

	private Color getNormalTextColor()
	{
		if (this.menuTheme != null)
			return menuTheme.getCouleurRepos();
		return SystemColor.menuText;
	}

	private Color getSelectedTextColor()
	{
		if (themeXPActive)
			return getNormalTextColor();
		if (menuTheme != null)
			return menuTheme.getCouleurSurvol();
		return SystemColor.textHighlightText;
	}

	private Color getBackgroundColor()
	{
		if (menuTheme != null)
			return menuTheme.getCouleurFondRepos();
		return SystemColor.menu;
	}

	private Color getSelectedBackgroundColor()
	{
		if (menuTheme != null)
			return menuTheme.getCouleurFondSurvol();
		return SystemColor.textHighlight;
	}

	/**
	 * @return the gutter width
	 */
	public int getGutterWidth()
	{
		if (this.themeXPActive) {
			if (this.menuItem.getParent() instanceof JMenuBar) {
				return gutterWidth;
			}
			return ICON_COLUMN_WIDTH;
		}
		return gutterWidth;
	}

	/**
	 * @return the padding height
	 */
	public int getPaddingHeight()
	{
		if (this.themeXPActive)
		{
			return XP_PADDING_HEIGHT;
		}
		return CLASSIC_PADDING_HEIGHT;
	}
}
