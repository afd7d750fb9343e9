/*
 * Draws menu items either in an XP style, with a gradient icon strip 23 pixels wide and a framed
 * selection box, or in a classic style with plain filled backgrounds. Colors come from an optional
 * MenuStyle and fall back to system menu colors when none is set. paintMenuItem first paints the
 * strip, then lets the superclass draw through the overridden paintBackground and paintText, then
 * draws the item icon. The icon step relies on the text x position that paintText has just
 * recorded.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.color.ColorPalette;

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

public class MenuItemUI extends BasicMenuUI implements MenuUIDelegate
{
	private static final int	iconAreaWidth			= 23;
	private static final int	xpVerticalPadding		= 6;
	/**
	 * Horizontal offset used outside the XP icon strip, fixed once at class load: 2 when the UI
	 * theme is 2, otherwise 12.
	 */
	private static int			menuPadding;
	private static final int	classicVerticalPadding	= 2;
	
	private ImageIcon			icon					= null;
	private ImageIcon			disabledIcon			= null;
	private MenuStyle			colorScheme				= null;
	
	/**
	 * Selects between the XP and classic drawing paths; it is set only by the constructors.
	 */
	private boolean				themeXPActive			= false;
	
	/**
	 * Text x position recorded by the last paintText call; in classic mode the icon is centered
	 * within 0..textOffset.
	 */
	private int					textOffset				= 0;
	
	static
	{
		if(WDUIManager.getTheme() == 2)
			menuPadding = 2;
		else
			menuPadding = 12;
	}
	
	public MenuItemUI()
	{
		super();
		themeXPActive = false;
	}
	
	public MenuItemUI(boolean _bXPActif)
	{
		super();
		themeXPActive = _bXPActif;
	}
	
	public MenuItemUI(ImageIcon _imageIcon, boolean _bXPActif)
	{
		super();
		icon = _imageIcon;
		themeXPActive = _bXPActif;
	}
	
	public MenuItemUI(MenuStyle _colorScheme)
	{
		super();
		colorScheme = _colorScheme;
		// _colorScheme must not be null, because its XP flag is read right away.
		themeXPActive = colorScheme.isThemeXPActif();
	}
	
	/**
	 * Drops the icon, its cached gray copy and the color scheme, after which every color getter
	 * falls back to system colors.
	 */
	public void clearState()
	{
		icon = null;
		disabledIcon = null;
		colorScheme = null;
	}
	
	/**
	 * Swing factory hook; it returns a new OptionMenuItemUI rather than an instance of this class.
	 */
	public static ComponentUI createUI(JComponent c)
	{
		return new OptionMenuItemUI();
	}
	
	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background,
			Color foreground, int defaultTextIconGap)
	{
		// XP style
		if(themeXPActive)
		{
			// Dessine la frontière de la zone icône
			if(!(menuItem.getParent() instanceof JMenuBar))
			{
				Graphics2D g2d = (Graphics2D) g;
				
				int h = menuItem.getHeight();
				// Horizontal gradient from white, starting 15% of the height left of the item, to
				// the system control color at x equal to the height. For h = 20 it runs from x =
				// -3 to x = 20 but fills only the first 23 pixels.
				GradientPaint gp = new GradientPaint(-(h * 15.0f / 100.0f), 0, Color.white, h, 0, SystemColor.control,
						false);
				g2d.setPaint(gp);
				g2d.fillRect(0, 0, iconAreaWidth, h);
			}
		}
		
		// The superclass call runs paintBackground and paintText, so textOffset is current before
		// the icon is placed below; the foreground is forced to black.
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap);
		
		// Si il y a une icônes on la dessine
		Icon iconToPaint = icon;
		if(!menuItem.isEnabled())
		{
			// A disabled item shows the gray version of the icon, which is built on first use.
			iconToPaint = getDisabledIcon();
		}
		if(iconToPaint != null)
		{
			int xpOffset = textOffset;
			int ydecal = 0;
			if(themeXPActive)
			{
				xpOffset = iconAreaWidth;
				ydecal = 1;
			}
			// Centers the icon in a strip of width xpOffset. In XP mode a 16-pixel icon on a
			// 22-pixel item lands at x = (23 - 16) / 2 = 3 and y = (22 - 16) / 2 + 1 = 4.
			iconToPaint.paintIcon(c, g, (xpOffset - iconToPaint.getIconWidth()) / 2,
					((c.getHeight() - iconToPaint.getIconHeight()) / 2) + ydecal);
		}
	}
	
	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap)
	{
		Dimension dim = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
		// Adds the icon offset to the width and the style padding to the height: +23 and +6 in an
		// XP popup, +menuPadding and +2 in classic mode.
		dim.width += getIconOffset();
		dim.height += getVerticalPadding();
		return dim;
	}
	
	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text)
	{
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		//
		// Si le menu est sélectionné utilise la couleur sélection
		//
		if(model.isSelected())
		{
			// For a selected item the color is passed to the superclass through its
			// selectionForeground field instead of being set on the graphics.
			selectionForeground = getSelectedTextColor();
		}
		else
		{
			// Si le menu n'est pas sélectionné on utilise la couleur
			// de de texte du menu.
			g.setColor(getTextColor());
		}
		// XP places the text at an absolute x (offset + 5, so 28 in a popup), while classic mode
		// shifts the computed x by the offset.
		if(themeXPActive)
			textRect.x = getIconOffset() + 5;
		else
			textRect.x += getIconOffset();
		
		textOffset = textRect.x;
		
		super.paintText(g, menuItem, textRect, text);
		
		g.setColor(oldColor);
	}
	
	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor)
	{
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		int menuWidth = menuItem.getWidth();
		int menuHeight = menuItem.getHeight();
		
		if(themeXPActive)
		{
			if(menuItem.isOpaque())
			{
				int xOpaque = 0;
				if(!(menuItem.getParent() instanceof JMenuBar))
				{
					g.setColor(Color.white);
					xOpaque = iconAreaWidth;
				}
				else
				{
					g.setColor(getBackgroundColor());
				}
				// In a popup the white fill starts after the 23-pixel strip so the gradient stays
				// visible; in a menu bar it covers the full width.
				g.fillRect(xOpaque, 0, menuWidth - xOpaque, menuHeight);
				if(model.isSelected())
				{
					// Selection box inset by one pixel, filled and then outlined. Reducing width
					// and height by 3 makes the drawRect outline, which spans w+1 by h+1, stop one
					// pixel short of the right and bottom edges.
					final int x = 1;
					final int y = 1;
					final int w = menuItem.getWidth() - 3;
					final int h = menuItem.getHeight() - 3;
					g.setColor(ColorPalette.getCouleurSelectionXP());
					g.fillRect(x, y, w, h);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(x, y, w, h);
				}
				g.setColor(oldColor);
			}
		}
		else
		{
			if(menuItem.isOpaque())
			{
				if(model.isSelected())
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
		// The gray copy is built from icon on first need and reused afterwards; the result is null
		// when there is no icon.
		if(disabledIcon != null)
		{
			return disabledIcon;
		}
		else if(icon != null)
		{
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		}
		return disabledIcon;
	}
	
	public void setIcon(ImageIcon _icon)
	{
		icon = _icon;
	}
	
	public void setThemeXPActif(boolean _bActif)
	{
		// rien
	}
	
	private Color getTextColor()
	{
		if(colorScheme != null)
		{
			return colorScheme.getCouleurRepos();
		}
		else
		{
			return SystemColor.menuText;
		}
	}
	
	private Color getSelectedTextColor()
	{
		// XP mode keeps the normal text color for a selected item.
		if(themeXPActive)
			return getTextColor();

		if(colorScheme != null)
		{
			return colorScheme.getCouleurSurvol();
		}
		else
		{
			return SystemColor.textHighlightText;
		}
	}
	
	private Color getBackgroundColor()
	{
		if(colorScheme != null)
		{
			return colorScheme.getCouleurFondRepos();
		}
		else
		{
			return SystemColor.menu;
		}
	}
	
	private Color getSelectedBackgroundColor()
	{
		if(colorScheme != null)
		{
			return colorScheme.getCouleurFondSurvol();
		}
		else
		{
			return SystemColor.textHighlight;
		}
	}
	
	/**
	 * Menu bar items never get the icon strip, so they use menuPadding even in XP mode.
	 */
	public int getIconOffset()
	{
		if(themeXPActive)
		{
			if((menuItem.getParent() instanceof JMenuBar))
				return menuPadding;
			else
				return iconAreaWidth;
		}
		else
		{
			return menuPadding;
		}
	}
	
	public int getVerticalPadding()
	{
		if(themeXPActive)
		{
			return xpVerticalPadding;
		}
		else
		{
			return classicVerticalPadding;
		}
	}
}
