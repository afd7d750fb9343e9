/*
 * Swing UI delegate for submenus that works like XpMenuItemUI but keys on the selected state and
 * draws no tick. A menu placed directly in a JMenuBar is drawn as a plain bar entry, without the
 * XP strip. The superclass paint calls paintText, which records the text x position used to place
 * the icon outside XP. Colours come from an optional MenuContainer or from system colours.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.theme.XpColors;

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

public class XpMenuUI extends BasicMenuUI implements IconMenuUpdater {

	private static final int	ICON_AREA_WIDTH			= 23;
	private static final int	XP_VERTICAL_PADDING	= 6;
	private static int				DEFAULT_GAP					= 2;
	private static final int	VERTICAL_PADDING		= 2;

	private ImageIcon					icon								= null;
	private ImageIcon					disabledIcon				= null;

	private MenuContainer			menuTheme						= null;
	private boolean						xpTheme							= false;
	private int								textX								= 0;

	static {
		// Look-and-feel type 2 gives a 2-pixel gap, and any other type gives 12.
		if (WDUIManager.getLookAndFeelType()==2)
			DEFAULT_GAP = 2;
		else
			DEFAULT_GAP = 12;
	}

	// ---------------------------------------------------------------------------
	// Constructeur :
	// ---------------------------------------------------------------------------

	public XpMenuUI() {
		icon = null;
		xpTheme = false;
	}

	public XpMenuUI(boolean xpActif) {
		icon = null;
		xpTheme = xpActif;
	}

	public XpMenuUI(MenuContainer conteneur) {
		icon = null;
		// The container must not be null; its XP flag is read only once, here.
		menuTheme = conteneur;
		xpTheme = menuTheme.isThemeXPActif();
	}

	public XpMenuUI(ImageIcon imgIcon, boolean xpTheme) {
		icon = imgIcon;
		this.xpTheme = xpTheme;
	}

	@Override
	public void reset() {
		// Clears the icons and the theme; the XP flag stays.
		icon = null;
		disabledIcon = null;
		menuTheme = null;
	}

	public static ComponentUI createUI(JComponent c) {
		return new XpMenuUI();
	}

	/**
	 * Dessine le menu avec une forme Windows XP<br>
	 */
	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
		// The gradient strip is drawn only inside a popup; a top-level entry in a menu bar gets
		// none.
		if (xpTheme && !(menuItem.getParent() instanceof JMenuBar)) {
			Graphics2D _g = (Graphics2D) g;
			int _height = menuItem.getHeight();
			_g.setPaint(new GradientPaint(-((15f * _height) / 100f), 0, Color.white, _height, 0, SystemColor.control, false));
			_g.fillRect(0, 0, ICON_AREA_WIDTH, _height);
		}
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);
		int _x;
		int _y;
		Icon _i;
		// Dessiner l'icone.
		_i = (Icon) icon;
		// A disabled menu shows the grey variant of its icon.
		if (!menuItem.isEnabled()) {
			_i = getDisabledIcon();
		}
		if (_i != null) {
			_x = textX;
			_y = 0;
			// Under XP the icon is centred in the first 23 pixels and dropped by 1; otherwise it
			// is centred to the left of the text.
			if (xpTheme) {
				_x = ICON_AREA_WIDTH;
				_y = 1;
			}
			_i.paintIcon(c, g, (_x - _i.getIconWidth()) / 2, (c.getHeight() - _i.getIconHeight()) / 2 + _y);
		}
	}

	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
		// Width grows by the icon area (23 in an XP popup, otherwise the gap) and height by 6
		// under XP or 2 otherwise.
		Dimension _d = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
		_d.width += getIconAreaWidth();
		_d.height += getIconAreaHeight();
		return _d;
	}

	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
		ButtonModel _model = menuItem.getModel();
		Color _saveColor = g.getColor();
		// A submenu's open state shows through isSelected, so selection controls the hover text
		// colour.
		if (_model.isSelected()) {
			selectionForeground = getSelectionForeground();
		} else {
			g.setColor(getForegroundColor());
		}
		// Under XP the text sits at the icon area width plus 5: 28 in a popup, and 7 or 17 in a
		// menu bar.
		if (xpTheme)
			textRect.x = getIconAreaWidth() + 5;
		else
			textRect.x += getIconAreaWidth();
		textX = textRect.x;
		super.paintText(g, menuItem, textRect, text);
		g.setColor(_saveColor);
	}

	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		ButtonModel _model = menuItem.getModel();
		Color _saveColor = g.getColor();
		int _w = menuItem.getWidth();
		int _h = menuItem.getHeight();
		if (xpTheme) {
			if (menuItem.isOpaque()) {
				int _x = 0;
				// Inside a popup the white fill starts after the strip; in a menu bar the rest
				// background covers the full width.
				if (!(menuItem.getParent() instanceof JMenuBar)) {
					g.setColor(Color.white);
					_x = ICON_AREA_WIDTH;
				} else {
					g.setColor(getBackgroundColor());
				}
				g.fillRect(_x, 0, _w - _x, _h);
				// A selected entry gets the highlight, inset by 1 pixel, with width and height
				// reduced by 3.
				if (_model.isSelected()) {
					_x = 1;
					int _width = menuItem.getWidth() - 3;
					g.setColor(XpColors.getHighlightFill());
					g.fillRect(_x, 1, _width, menuItem.getHeight() - 3);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(_x, 1, _width, menuItem.getHeight() - 3);
				}
				g.setColor(_saveColor);
			}
		} else {
			// Outside XP the full rectangle takes the hover or rest background.
			if (menuItem.isOpaque()) {
				if (_model.isSelected()) {
					g.setColor(getSelectionBackground());
					g.fillRect(0, 0, _w, _h);
				} else {
					g.setColor(getBackgroundColor());
					g.fillRect(0, 0, _w, _h);
				}
				g.setColor(_saveColor);
			}
		}
	}

	/**
	 * Grey variant built once from the icon and cached until reset; null when there is no icon.
	 */
	private ImageIcon getDisabledIcon() {
		if (disabledIcon != null)
			return disabledIcon;
		if (icon != null) {
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		}
		return disabledIcon;
	}

	public void setIcon(ImageIcon imgIcon) {
		icon = imgIcon;
	}

	public void setChecked(boolean onOff) {
	}

	// ---------------------------------------------------------------------------
	// Methodes privees :
	// ---------------------------------------------------------------------------

	private Color getForegroundColor() {
		// Each colour getter falls back to a system colour when no container is set.
		return menuTheme != null ? menuTheme.getCouleurRepos() : SystemColor.menuText;
	}

	private Color getSelectionForeground() {
		if (xpTheme)
			return getForegroundColor();
		return menuTheme != null ? menuTheme.getCouleurSurvol() : SystemColor.textHighlightText;
	}

	private Color getBackgroundColor() {
		return menuTheme != null ? menuTheme.getCouleurFondRepos() : SystemColor.menu;
	}

	private Color getSelectionBackground() {
		return menuTheme != null ? menuTheme.getCouleurFondSurvol() : SystemColor.textHighlight;
	}

	public int getIconAreaWidth() {
		if (xpTheme) {
			// Reads the parent through menuItem, which is set when the UI is installed, so this
			// must not run before installation.
			if (menuItem.getParent() instanceof JMenuBar)
				return DEFAULT_GAP; 
			return ICON_AREA_WIDTH;
		}
		return DEFAULT_GAP;
	}

	public int getIconAreaHeight() {
		if (xpTheme)
			return XP_VERTICAL_PADDING;
		return VERTICAL_PADDING;
	}

}
