/*
 * Swing UI delegate for menu items that reserves an icon area at the left of each item. Under the
 * XP theme it draws a gradient strip, highlight boxes and ticks; without it, it uses plain fills.
 * Colours come from an optional MenuContainer and fall back to system colours. The superclass
 * paint calls paintText, which records the text x position, and the icon step in paintMenuItem
 * then uses that value to place the icon outside XP.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.IconLoader;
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
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class XpMenuItemUI extends BasicMenuItemUI implements IconMenuUpdater {

	/**
	 * Width in pixels of the XP icon strip; under XP the text starts 5 pixels past it, at 28.
	 */
	private static final int	ICON_AREA_WIDTH			= 23;
	private static final int	XP_VERTICAL_PADDING	= 6;
	/**
	 * Icon gap used outside the XP theme, fixed once when the class loads.
	 */
	private static int				DEFAULT_GAP					= 2;
	private static final int	VERTICAL_PADDING		= 2;

	private ImageIcon					icon								= null;
	private ImageIcon					disabledIcon				= null;
	private ImageIcon					selectedIcon				= null;
	private MenuContainer			menuTheme						= null;
	private boolean						xpTheme							= false;
	/**
	 * X of the text rectangle from the last paintText call, used to place the icon outside XP.
	 */
	private int								textX								= 0;
	/**
	 * Check state used to decide whether the XP highlight box is drawn behind the tick.
	 */
	private boolean						checked							= false;

	static {
		// Look-and-feel type 2 keeps a 2-pixel gap, and any other type gets 12.
		if (WDUIManager.getLookAndFeelType()==2)
			DEFAULT_GAP = 2;
		else
			DEFAULT_GAP = 12;
	}

	// ---------------------------------------------------------------------------
	// Constructeur :
	// ---------------------------------------------------------------------------

	public XpMenuItemUI() {
		icon = null;
		xpTheme = false;
	}

	public XpMenuItemUI(boolean xpActif) {
		icon = null;
		xpTheme = xpActif;
	}

	public XpMenuItemUI(MenuContainer conteneur) {
		icon = null;
		// The container must not be null; its XP flag is read only once here, so later theme
		// changes do not reach this delegate.
		menuTheme = conteneur;
		xpTheme = menuTheme.isThemeXPActif();
	}

	public XpMenuItemUI(ImageIcon imgIcon, boolean xpTheme) {
		icon = imgIcon;
		this.xpTheme = xpTheme;
	}

	@Override
	public void reset() {
		// Drops the icon, the cached variants and the theme, so colours fall back to system
		// values; the XP flag is kept.
		icon = null;
		disabledIcon = null;
		selectedIcon = null;
		menuTheme = null;
	}

	/**
	 * Factory used by Swing's UI lookup; it returns a non-XP delegate with no container.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new XpMenuItemUI();
	}

	/**
	 * Dessine le menu avec une forme Windows XP<br>
	 */
	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
		if (xpTheme) {
			Graphics2D _g = (Graphics2D) g;
			int _height = menuItem.getHeight();
			// The gradient runs horizontally from white at minus 15% of the height to the control
			// colour at the height. For a 20-pixel item it spans x = -3 to 20 and fills the
			// 23-pixel strip.
			_g.setPaint(new GradientPaint(-((15f * _height) / 100f), 0, Color.white, _height, 0, SystemColor.control, false));
			_g.fillRect(0, 0, ICON_AREA_WIDTH, _height);
			// Under XP, armed text keeps the rest colour.
			selectionForeground = getForegroundColor();
		}
		// The superclass draws the check, arrow and text, calling paintText along the way, with
		// black passed as the foreground.
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);
		int _x;
		int _y;
		Icon _i;
		// Dessiner l'icone.
		_i = (Icon) icon;
		// A disabled item shows the grey variant of its icon, or nothing when it has no icon.
		if (!menuItem.isEnabled()) {
			_i = getDisabledIcon();
		}
		// The tick is used only when no icon is shown, and on this path checked is refreshed from
		// the checkbox state.
		if (_i == null && menuItem instanceof javax.swing.JCheckBoxMenuItem) {
			// Dessiner la coche de selection si elle est demandee
			if (((JCheckBoxMenuItem) menuItem).isSelected()) {
				_i = getSelectedIcon();
				checked = true;
			} else {
				checked = false;
			}
		}
		if (_i != null) {
			// Outside XP the icon is centred in the space to the left of the text. Under XP it is
			// centred in the 23-pixel strip and dropped by 1, so a 16-pixel icon lands at x = 3.
			_x = textX;
			_y = 0;
			if (xpTheme) {
				_x = ICON_AREA_WIDTH;
				_y = 1;
			}
			// The highlight box behind the tick is 20 pixels wide and leaves a 1-pixel margin.
			if (xpTheme & checked) {
				g.setColor(XpColors.getHighlightFill());
				g.fillRect(1, 1, 20, menuItem.getHeight() - 3);
				g.setColor(SystemColor.textHighlight);
				g.drawRect(1, 1, 20, menuItem.getHeight() - 3);
			}
			_i.paintIcon(c, g, (_x - _i.getIconWidth()) / 2, (c.getHeight() - _i.getIconHeight()) / 2 + _y);
		}
	}

	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
		// The preferred size grows by the icon area and padding: 23 by 6 under XP, otherwise the
		// gap (2 or 12) by 2.
		Dimension _d = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
		_d.width += getIconAreaWidth();
		_d.height += getIconAreaHeight();
		return _d;
	}

	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
		ButtonModel _model = menuItem.getModel();
		Color _saveColor = g.getColor();
		// An armed item gets its text colour through the superclass field selectionForeground, and
		// other items through the graphics colour.
		if (_model.isArmed()) {
			selectionForeground = getSelectionForeground();
		} else {
			g.setColor(getForegroundColor());
		}
		// Under XP the text starts at a fixed 28 pixels; otherwise it shifts right by the gap.
		if (xpTheme)
			textRect.x = getIconAreaWidth() + 5;
		else
			textRect.x += getIconAreaWidth();
		textX = textRect.x;
		super.paintText(g, menuItem, textRect, text);
		// The caller's colour is restored so that later painting is not tinted.
		g.setColor(_saveColor);
	}

	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		ButtonModel _model = menuItem.getModel();
		Color _saveColor = g.getColor();
		int _w = menuItem.getWidth();
		int _h = menuItem.getHeight();
		if (xpTheme) {
			// Under XP the white fill skips the strip so the gradient stays visible. The armed
			// highlight is inset by 1 pixel, with width and height reduced by 3. A non-opaque item
			// paints no background.
			if (menuItem.isOpaque()) {
				g.setColor(Color.white);
				g.fillRect(ICON_AREA_WIDTH, 0, _w - ICON_AREA_WIDTH, _h);
				if (_model.isArmed()) {
					g.setColor(XpColors.getHighlightFill());
					g.fillRect(1, 1, menuItem.getWidth() - 3, menuItem.getHeight() - 3);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(1, 1, menuItem.getWidth() - 3, menuItem.getHeight() - 3);
				}
				g.setColor(_saveColor);
			}
		} else {
			// Outside XP the whole item is filled with the hover or rest background.
			if (menuItem.isOpaque()) {
				if (_model.isArmed()) {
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
	 * Built once from the icon with a grey filter and cached until reset; null when there is no
	 * icon.
	 */
	private ImageIcon getDisabledIcon() {
		if (disabledIcon != null)
			return disabledIcon;
		if (icon != null) {
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		}
		return disabledIcon;
	}

	private ImageIcon getSelectedIcon() {
		if (selectedIcon == null) {
			// Loaded when first needed and reused after that.
			selectedIcon = IconLoader.getIcon12();
		}
		return selectedIcon;
	}

	public void setIcon(ImageIcon imgIcon) {
		icon = imgIcon;
	}

	public void setChecked(boolean onOff) {
		checked = onOff;
	}

	// ---------------------------------------------------------------------------
	// Methodes privees :
	// ---------------------------------------------------------------------------

	private Color getForegroundColor() {
		// Each colour getter returns the container's colour when a container is set, and a system
		// colour otherwise.
		return menuTheme != null ? menuTheme.getCouleurRepos() : SystemColor.menuText;
	}

	private Color getSelectionForeground() {
		// Under XP, hover text keeps the rest colour.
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

	/**
	 * The preferred size and the text position in paintText both use this width, so they stay in
	 * step.
	 */
	public int getIconAreaWidth() {
		if (xpTheme)
			return ICON_AREA_WIDTH;
		return DEFAULT_GAP;
	}

	public int getIconAreaHeight() {
		if (xpTheme)
			return XP_VERTICAL_PADDING;
		return VERTICAL_PADDING;
	}

}
