/*
 * Paints menu items in two styles: an XP style with a gradient icon strip ICON_AREA_WIDTH pixels
 * wide and translucent highlight boxes, and a classic style filled with theme or system colors.
 * Swing calls paintMenuItem, whose inherited body calls paintBackground and paintText, so textX is
 * recorded before the icon is drawn last. Colors come from the MenuTheme when one is set and from
 * SystemColor otherwise.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.colour.ColorPalette;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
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

public class MenuItemUI extends BasicMenuItemUI implements MenuStyler  {
	private static final int ICON_AREA_WIDTH = 23;
	private static final int XP_VERTICAL_GAP = 6;
	/**
	 * Left gap for the classic style, fixed once for the class by the platform check below: 2 on
	 * platform 2, 12 elsewhere.
	 */
	private static int gapWidth;
	private static final int DEFAULT_VERTICAL_GAP = 2;
	
	private ImageIcon icon=null;
	private ImageIcon disabledIcon=null;
	private ImageIcon checkIcon=null;
	private MenuTheme menuTheme=null;
	private boolean xpTheme=false;
	/**
	 * X of the text rectangle from the last paintText call; in classic style the icon is centered
	 * in the space left of it.
	 */
	private int textX=0;
	/**
	 * Set by painting only for a check-box item with no icon of its own; otherwise it keeps its
	 * last value or the one from setChecked.
	 */
	private boolean checked=false;
	static {
		if(WDUIManager.getPlatform()==2) {
			gapWidth = 2;
		} else {
			gapWidth = 12;
		}
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.menu.MenuStyler#reset()
	 */
	@Override
	public void reset() {
		this.icon = null;
		this.disabledIcon = null;
		this.checkIcon = null;
		this.menuTheme = null;
	}
	public MenuItemUI() {		
		this.icon = null;
		this.xpTheme = false;
	}
	public MenuItemUI(boolean xpTheme) {
		this.icon = null;
		this.xpTheme = xpTheme;
	}
	public MenuItemUI(MenuTheme menuTheme) {
		this.icon = null;
		this.menuTheme = menuTheme;
		this.xpTheme = this.menuTheme.isThemeXPActif();
	}
	public MenuItemUI(ImageIcon icon,boolean xpTheme) {		
		this.icon = icon;
		this.xpTheme = xpTheme;
	}
	// Necessary for Plaf
	public static ComponentUI createUI(JComponent c) {
		return new MenuItemUI();
	}
	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
		// The gradient runs from white at x = -0.15h to the control color at x = h, so for h = 20
		// it spans -3 to 20 across the 23-pixel strip; selectionForeground is pinned to the normal
		// color so armed text keeps it.
		if(xpTheme) {
			Graphics2D g2d = (Graphics2D)g;
			int w = ICON_AREA_WIDTH;
			int h = menuItem.getHeight();
			GradientPaint paint = new GradientPaint(-(h * 15.0F / 100.0F), 0f , Color.white, h, 0f , SystemColor.control, false);
			g2d.setPaint(paint);
			g2d.fillRect(0, 0, w, h);
			selectionForeground = getNormalForeground();
		} 
		// The inherited painting always gets black as foreground and calls paintBackground and
		// paintText, which set textX used below.
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);

		Icon icon = this.icon;
		// A disabled item uses a grayed copy; with no icon at all, a selected check-box item falls
		// back to the shared check icon.
		if(!menuItem.isEnabled()) {
			icon = getDisabledIcon();
		}
		if(icon==null && menuItem instanceof JCheckBoxMenuItem) {
			if(menuItem.isSelected()) {
				icon = getCheckIcon();
				checked = true;
			} else {
				checked = false;
			}
		}
		// XP icons are centered in the strip and moved down one pixel: a 16-pixel icon lands at x
		// = (23 - 16) / 2 = 3. Classic icons are centered left of the text: with textX = 30 the
		// same icon lands at x = 7.
		if(icon!=null) {
			int markerX = textX;
			int offset = 0;
			if(xpTheme) {	
				markerX = ICON_AREA_WIDTH;
				offset = 1;
			}
			if(xpTheme & checked) {
				g.setColor(ColorPalette.textHighlightAlpha());
				g.fillRect(1, 1, ICON_AREA_WIDTH-3, menuItem.getHeight()-3);
				g.setColor(SystemColor.textHighlight);
				g.drawRect(1, 1, ICON_AREA_WIDTH-3, menuItem.getHeight()-3);
			}
			icon.paintIcon(c, g, (markerX-icon.getIconWidth())/2, (c.getHeight()-icon.getIconHeight())/2 + offset);
		}
	}
	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
		// Both sizes grow by the gaps paintText uses to push the text: 23 wide and 6 high in XP
		// style, gapWidth wide and 2 high otherwise.
		Dimension dimension = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
		dimension.width += getLeftGap();	// Adding gap since the component is offset
		dimension.height += getTopGap();	// Adding gap since the component is offset
		return dimension;
	}
	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		if (model.isArmed()) {
			selectionForeground = getSelectedForeground();
		} else {
			g.setColor(getNormalForeground());
		}
		// XP text starts at a fixed x of 28 whatever the layout computed; classic text is shifted
		// right by gapWidth.
		if(xpTheme) {			
			textRect.x = getLeftGap() + 5;
		} else {
			textRect.x += getLeftGap();
		}
		textX = textRect.x;
		super.paintText(g, menuItem, textRect, text);
		g.setColor(oldColor);
	}
	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		int menuWidth = menuItem.getWidth();
		int menuHeight = menuItem.getHeight();
		if(xpTheme) {
			// Only the area right of the strip is filled, so the gradient drawn just before in
			// paintMenuItem stays visible; non-opaque items get no background in either style.
			if (menuItem.isOpaque()) {								
				g.setColor(Color.white);
				g.fillRect(ICON_AREA_WIDTH, 0, menuWidth-ICON_AREA_WIDTH, menuHeight);
				if (model.isArmed()) {
					g.setColor(ColorPalette.textHighlightAlpha());
					g.fillRect(1, 1, menuItem.getWidth()-3, menuItem.getHeight()-3);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(1, 1, menuItem.getWidth()-3, menuItem.getHeight()-3);
				}
				g.setColor(oldColor);
			}
		} else {
			if (menuItem.isOpaque()) {
				if (model.isArmed()) {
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
	 * The grayed copy is built once and reused; it stays null when there is no icon.
	 */
	private ImageIcon getDisabledIcon() {
		if(disabledIcon!=null) {
			return disabledIcon;
		}
		if(icon!=null) {
			Image image = icon.getImage();
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(image));
		}
		return disabledIcon;
	}
	private ImageIcon getCheckIcon() {
		if(checkIcon==null) {
			checkIcon=IconCache.getPrimaryIcon();
		}
		return checkIcon;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.menu.MenuStyler#setIcon(javax.swing.ImageIcon)
	 */
	@Override
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.menu.MenuStyler#setChecked(boolean)
	 */
	@Override
	public void setChecked(boolean checked) {		
		this.checked = checked;
	}	
	private Color getNormalForeground() {
		if(menuTheme!=null) {
			return menuTheme.getCouleurRepos();
		} else {
			return SystemColor.menuText;
		}
	}
	private Color getSelectedForeground() {
		if(xpTheme) {
			return getNormalForeground();
		} else {
			if(menuTheme!=null) {
				return menuTheme.getCouleurSurvol();
			} else {
				return SystemColor.textHighlightText;
			}
		}
	}
	private Color getNormalBackground() {
		if(menuTheme!=null) {
			return menuTheme.getCouleurFondRepos();
		} else {
			return SystemColor.menu;
		}
	}
	private Color getSelectedBackground() {
		if(menuTheme!=null) {
			return menuTheme.getCouleurFondSurvol();
		} else {
			return SystemColor.textHighlight;
		}
	}
	public int getLeftGap() {
		if(xpTheme) {
			return ICON_AREA_WIDTH;
		} else {
			return gapWidth;
		}
	}
	public int getTopGap() {
		if(xpTheme) {
			return XP_VERTICAL_GAP;
		} else {
			return DEFAULT_VERTICAL_GAP;
		}
	}
}
