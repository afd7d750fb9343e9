/*
 * Paints Swing menu items in one of two modes chosen at construction. The XP mode has a
 * fixed-width gradient icon column and a boxed selection; the classic mode fills the whole item
 * with theme or system colors. Colors come from an optional MenuTheme and fall back to SystemColor
 * values. paintMenuItem draws the column, then lets the base painter call paintBackground and
 * paintText, and finally draws the icon at the text position that paintText stored in textX. Each
 * item's preferred size grows by the icon column width plus a mode-dependent padding.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuTheme;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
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

public class CustomMenuUI extends BasicMenuUI implements WDMenuUI {
	/**
	 * Width in pixels of the XP icon column; the gradient, the white background start and the XP
	 * icon centering all use this value.
	 */
	private static final int ICON_COLUMN_WIDTH = 23;

	private static final int XP_PADDING = 6;
	private static final int CLASSIC_PADDING = 2;

	private ImageIcon icon = null;

	private ImageIcon disabledIcon = null;

	private ImageIcon defaultIcon = null;

	private MenuTheme menuStyle = null;

	private boolean xpThemeActive = false;

	/**
	 * Text x position recorded by paintText during the current paint; classic mode centers the
	 * icon in the space to its left.
	 */
	private int textX = 0;

	/**
	 * Left gutter used in classic mode and for menu bar items, fixed once per class load from the
	 * running project's look-and-feel setting.
	 */
	private static int leftGutter;

	static {
		int xiLookAndFeel = WDAppelContexte.getContexte().getProjetEnCours().getLAF();

		// A look-and-feel value of 2 gives the 2-pixel classic padding; any other value gives 12
		// pixels.
		if (xiLookAndFeel == 2) {
			leftGutter = CLASSIC_PADDING;

		} else {
			leftGutter = 12;
		}
	}

	public CustomMenuUI() {
		icon = null;
		xpThemeActive = false;
	}

	public CustomMenuUI(boolean xpActive) {
		icon = null;
		xpThemeActive = xpActive;
	}

	public CustomMenuUI(MenuTheme menuStyle) {
		icon = null;
		this.menuStyle = menuStyle;
		// menuStyle must be non-null here, since the XP flag is read from it at once.
		xpThemeActive = this.menuStyle.isThemeXPActif();
	}

	public CustomMenuUI(ImageIcon icon, boolean xpActive) {
		this.icon = icon;
		xpThemeActive = xpActive;
	}

	public static ComponentUI createUI(JComponent c) {
		return new WDJMenuItemUI();
	}

	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background,
			Color foreground, int defaultTextIconGap) {
		// On peint le fond du composant
		if (xpThemeActive && !(menuItem.getParent() instanceof JMenuBar)) {
			Graphics2D g2 = (Graphics2D) g;
			int imageHeight = menuItem.getHeight();
			// On créé un dégradé pour le fond
			Paint fond = new GradientPaint(-((imageHeight * 15.0f) / 100.0f), 0, Color.white, imageHeight, 0,
					SystemColor.control, false);
			// The gradient runs horizontally from white at 15% of the item height to the left of
			// x=0, to the control color at x=height. For a 20-pixel item, that is from -3 to 20.
			// It fills only the 23-pixel column.
			g2.setPaint(fond);
			g2.fillRect(0, 0, ICON_COLUMN_WIDTH, imageHeight);
		}
		// The foreground is forced to black whatever color the caller passed; the real text color
		// is chosen later in paintText.
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);

		Icon icon = this.icon;

		// Disabled items use a grayed copy of the icon, or no icon when none was set.
		if (!menuItem.isEnabled()) {
			icon = getDisabledIcon();
		}

		if (icon != null) {
			// The horizontal center is the icon column in XP mode, or the gap before the text in
			// classic mode. For a 16-pixel icon in XP mode, x = (23 - 16) / 2 = 3. XP mode also
			// shifts the icon 1 pixel down.
			int x = (xpThemeActive ? ICON_COLUMN_WIDTH : textX);
			int yPadding = xpThemeActive ? 1 : 0;
			icon.paintIcon(c, g, ((x - icon.getIconWidth()) / 2), ((c.getHeight() - icon.getIconHeight()) / 2)
					+ yPadding);
		}

	}

	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
		Dimension size = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
		// For example, in XP mode a non-menu-bar item gets 23 more pixels of width and 6 more of
		// height; in classic mode it gets the gutter width and 2 pixels.
		size.width += getIconColumnWidth();
		size.height += getSeparatorHeight();
		return size;
	}

	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		// For selected items, the color goes through the inherited selectionForeground field,
		// which the base text painter uses for armed or selected items; other states set the
		// graphics color directly.
		if (model.isSelected()) {
			selectionForeground = getSelectedTextColor();
		} else {
			g.setColor(getNormalColor());
		}
		// XP mode puts the text at a fixed 5 pixels past the icon column; classic mode shifts the
		// base position right by the gutter.
		if (xpThemeActive) {
			textRect.x = getIconColumnWidth() + 5;
		} else {
			textRect.x += getIconColumnWidth();
		}
		textX = textRect.x;
		super.paintText(g, menuItem, textRect, text);
		g.setColor(oldColor);
	}

	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		int menuWidth = menuItem.getWidth();
		int menuHeight = menuItem.getHeight();

		if (xpThemeActive) {
			if (menuItem.isOpaque()) {
				// Items inside a popup get a white area to the right of the column, while menu bar
				// items get the normal background. The column itself is left as paintMenuItem drew
				// it.
				if (menuItem.getParent() instanceof JMenuBar == false) {
					g.setColor(Color.white);
				} else {
					g.setColor(getNormalBackground());
				}
				g.fillRect(ICON_COLUMN_WIDTH, 0, menuWidth - ICON_COLUMN_WIDTH, menuHeight);
				// The selection box is inset by 1 pixel and is 3 pixels smaller than the item, so
				// its outline stays inside the item bounds.
				if (model.isSelected()) {
					int x = 1;
					int width = menuItem.getWidth() - 3;

					g.setColor(WDAPIJava.getSelectionBackgroundColor());
					g.fillRect(x, 1, width, menuItem.getHeight() - 3);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(x, 1, width, menuItem.getHeight() - 3);
				}
				g.setColor(oldColor);
			}

		} else {
			if (menuItem.isOpaque()) {
				if (model.isSelected()) {
					g.setColor(getSelectedBackground());
					g.fillRect(0, 0, menuWidth, menuHeight);
				} else {
					g.setColor(getNormalBackground());
					g.fillRect(0, 0, menuWidth, menuHeight);
				}
				g.setColor(oldColor);
			}
		}
	}

	/**
	 * The grayed icon is built once from the icon present at the first call and kept after that;
	 * it stays null while no icon exists.
	 */
	private ImageIcon getDisabledIcon() {
		if (disabledIcon != null)
			return disabledIcon;

		if (icon != null)
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));

		return disabledIcon;
	}

	private ImageIcon getDefaultIcon() {
		if (null == defaultIcon) {
			defaultIcon = IconCatalog.getMenuDefaultIcon();

		}
		return defaultIcon;
	}

	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}

	public void setXpThemeActive(boolean xtHemeActive) {
		
	}

	private Color getNormalColor() {
		if (menuStyle != null)
			return menuStyle.getCouleurRepos();
		else
			return SystemColor.menuText;
	}

	private Color getSelectedTextColor() {
		if (xpThemeActive)
			return this.getNormalColor();
		if (menuStyle != null)
			return menuStyle.getCouleurSurvol();
		else
			return SystemColor.textHighlightText;
	}

	private Color getNormalBackground() {
		if (menuStyle != null)
			return menuStyle.getCouleurFondRepos();
		else
			return SystemColor.menu;
	}

	private Color getSelectedBackground() {
		if (menuStyle != null)
			return menuStyle.getCouleurFondSurvol();
		else
			return SystemColor.textHighlight;
	}

	@Override
	public int getIconColumnWidth() {
		// Only XP items that are not in a menu bar reserve the full icon column; all other cases
		// use the gutter.
		if (xpThemeActive) {
			if (menuItem.getParent() instanceof JMenuBar) {
				return leftGutter;
			}
			return ICON_COLUMN_WIDTH;
		}
		return leftGutter;
	}

	@Override
	public int getSeparatorHeight() {
		if (xpThemeActive)
			return XP_PADDING;
		return CLASSIC_PADDING;
	}
}
