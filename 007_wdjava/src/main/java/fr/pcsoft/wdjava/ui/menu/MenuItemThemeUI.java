/*
 * Paints menu items in one of two styles chosen at construction: an XP-like style that, outside a
 * menu bar, draws a white-to-control gradient strip for the icon on the left and a white body with
 * a translucent, outlined selection box, or a plain style filled with theme or system colors.
 * Colors come from the MenuTheme when one is set and from system colors otherwise. paintText
 * records where the text starts in textX, and paintMenuItem, after the superclass has painted,
 * uses that position to place the icon when the XP style is off. Preferred sizes grow by
 * getLeftOffset and getVerticalPadding.
 */
package fr.pcsoft.wdjava.ui.menu;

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
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class MenuItemThemeUI extends BasicMenuUI implements ThemedMenuUI{

	/**
	 * Width of the left icon strip in XP style, which is also the text offset for items outside a
	 * menu bar.
	 */
	private final static int iconAreaWidth = 23;
	private final static int xpPadding = 6;
	private static final int standardPadding = 2;

	/**
	 * Set once when the class loads, so the theme version is read only at that moment.
	 */
	private static int defaultGap;

	// The horizontal gap depends on the UI theme version
	static {
		int versionThemeUI=WDUIManager.getThemeVersion();

		if( versionThemeUI==2) {
			defaultGap = 2;
		} else {
			defaultGap=12;
		}

	}

	private ImageIcon icon = null;

	private ImageIcon disabledIcon = null;

	private MenuTheme theme = null;

	private boolean xpThemeActive = false;

	/**
	 * Where the text was last drawn, written by paintText and read by paintMenuItem; it stays 0
	 * until text has been painted once.
	 */
	private int textX = 0;


	public MenuItemThemeUI() {
		icon = null;
		xpThemeActive = false;
	}

	public MenuItemThemeUI( boolean xpThemeActive) {
		icon = null;
		this.xpThemeActive = xpThemeActive;
	}

	/**
	 * The theme must not be null, since its XP flag is read here.
	 */
	public MenuItemThemeUI( MenuTheme theme) {
		icon = null;
		this.theme = theme;
		xpThemeActive = this.theme.isThemeXPActif();
	}

	public MenuItemThemeUI( ImageIcon icon, boolean xpThemeActive) {
		this.icon = icon;
		this.xpThemeActive = xpThemeActive;
	}

	/**
	 * Clears the icon, the cached gray icon and the theme but keeps the XP flag, so colors fall
	 * back to system colors afterwards.
	 */
	public void reset() {
		icon = null;
		disabledIcon = null;
		theme = null;
	}

	/**
	 * Ignores the component and returns a MenuItemUI built with its no-argument constructor.
	 */
	public static ComponentUI createUI( JComponent component) {
		return new MenuItemUI();
	}

	@Override
	protected void paintMenuItem( Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {

		if( xpThemeActive && ! (this.menuItem.getParent() instanceof JMenuBar) ) {
			Graphics2D g2 = (Graphics2D) g;
			int menuItemHeight = this.menuItem.getHeight();
			// The gradient starts at minus 15% of the item height, so for a height of 20 it runs
			// from white at x = -3 to the control color at x = 20. paintBackground starts its
			// white fill at the strip's right edge, so the strip survives the superclass paint.
			g2.setPaint( new GradientPaint( -( menuItemHeight * 15f / 100f ), 0, Color.white, menuItemHeight, 0, SystemColor.control, false ) );
			g2.fillRect( 0, 0, iconAreaWidth, menuItemHeight );
		}

		// Black is passed as the foreground because paintText sets its own text colors.
		super.paintMenuItem( g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap );

		Icon dessinIcone = this.icon;
		if( !this.menuItem.isEnabled() ) {
			dessinIcone = getDisabledIcon();
		}
		if( dessinIcone != null ) {
			int x = this.textX;
			int shift = 0;
			if( this.xpThemeActive ) {
				x = iconAreaWidth;
				shift = 1;
			}
			// Centers the icon in the area left of x and vertically; in XP style with a 16×16 icon
			// on a 22 px item, that gives (23-16)/2 = 3 and (22-16)/2 + 1 = 4.
			dessinIcone.paintIcon( c, g, ( x - dessinIcone.getIconWidth() ) / 2, ( ( c.getHeight() - dessinIcone.getIconHeight() ) / 2 ) + shift );
		}
	}

	@Override
	protected Dimension getPreferredMenuItemSize( JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {

		// For an XP item outside a menu bar this adds 23 to the width and 6 to the height.
		Dimension dimensionCalculee = super.getPreferredMenuItemSize( c, checkIcon, arrowIcon, defaultTextIconGap );
		dimensionCalculee.width += getLeftOffset();
		dimensionCalculee.height += getVerticalPadding();
		return dimensionCalculee;
	}

	@Override
	protected void paintText( Graphics g, JMenuItem mi, Rectangle menuRect, String text) {

		ButtonModel model = mi.getModel();
		Color oldColor = g.getColor();
		// For a selected item the superclass draws with selectionForeground, so the field is set;
		// otherwise the graphics color is used.
		if( model.isSelected() ) {
			this.selectionForeground = getSelectedTextColor();
		} else {
			g.setColor( getNormalTextColor() );
		}

		if( this.xpThemeActive ) {
			// In XP style the x position is fixed at offset + 5 (28 for popup items) rather than
			// shifted from the laid-out x.
			menuRect.x = getLeftOffset() + 5;
		} else {
			menuRect.x += getLeftOffset();
		}
		this.textX = menuRect.x;
		super.paintText( g, mi, menuRect, text );
		g.setColor( oldColor );
	}

	@Override
	protected void paintBackground( Graphics g, JMenuItem mi, Color bgColor) {

		ButtonModel model = mi.getModel();
		Color oldColor = g.getColor();
		int menuWidth = mi.getWidth();
		int menuHeight = mi.getHeight();
		if( this.xpThemeActive ) {
			if( mi.isOpaque() ) {
				int xBase = 0;
				// Menu bar items get the normal background over their whole width; other items are
				// white only to the right of the icon strip.
				if( ! (mi.getParent() instanceof JMenuBar) ) {
					g.setColor( Color.white );
					xBase = iconAreaWidth;
				} else {
					g.setColor( getNormalBackground() );
				}
				g.fillRect( xBase, 0, menuWidth - xBase, menuHeight );

				if( model.isSelected() ) {
					// The selection box is inset 1 px; drawRect covers width + 1 pixels, so with
					// width - 3 its outline ends 2 px before the right edge.
					int xBase2 = 1;
					int menuWidth2 = mi.getWidth() - 3;

					g.setColor( SystemColorValue.translucentHighlight() );
					g.fillRect( xBase2, 1, menuWidth2, mi.getHeight() - 3 );
					g.setColor( SystemColor.textHighlight );
					g.drawRect( xBase2, 1, menuWidth2, mi.getHeight() - 3 );
				}
				g.setColor( oldColor );
			}
		} else {
			if( mi.isOpaque() ) {
				if( model.isSelected() ) {
					g.setColor( getSelectedBackground() );
					g.fillRect( 0, 0, menuWidth, menuHeight );
				} else {
					g.setColor( getNormalBackground() );
					g.fillRect( 0, 0, menuWidth, menuHeight );
				}
				g.setColor( oldColor );
			}
		}

	}

	/**
	 * Builds the gray icon on first use and caches it; returns null when there is no icon.
	 */
	private ImageIcon getDisabledIcon() {

		if( disabledIcon != null ) {
			return disabledIcon;
		} else if( icon != null ) {
			disabledIcon = new ImageIcon( GrayFilter.createDisabledImage( icon.getImage() ) );
		}
		return disabledIcon;
	}

	public void setIcon( ImageIcon icon) {

		this.icon = icon;
	}

	public void setXpThemeActive( boolean active) {

	}


	private Color getNormalTextColor() {

		if( this.theme != null ) {
			return this.theme.getCouleurRepos();
		} else {
			return SystemColor.menuText;
		}
	}

	private Color getSelectedTextColor() {

		// In XP style selected text keeps the normal color, drawn over the translucent highlight.
		if( this.xpThemeActive ) {
			return getNormalTextColor();
		} else if( this.theme != null ) {
			return this.theme.getCouleurSurvol();
		} else {
			return SystemColor.textHighlightText;
		}
	}

	private Color getNormalBackground() {

		if( this.theme != null ) {
			return this.theme.getCouleurFondRepos();
		} else {
			return SystemColor.menu;
		}
	}

	private Color getSelectedBackground() {

		if( this.theme != null ) {
			return this.theme.getCouleurFondSurvol();
		} else {
			return SystemColor.textHighlight;
		}
	}

	/**
	 * XP items outside a menu bar use the icon strip width (23); everything else uses defaultGap
	 * (2 or 12).
	 */
	public int getLeftOffset() {

		if( this.xpThemeActive ) {
			if( this.menuItem.getParent() instanceof JMenuBar ) {
				return defaultGap;
			} else {
				return iconAreaWidth;
			}
		} else {
			return defaultGap;
		}

	}

	public int getVerticalPadding() {

		if( this.xpThemeActive ) {
			return xpPadding;
		} else {
			return standardPadding;
		}
	}
}
