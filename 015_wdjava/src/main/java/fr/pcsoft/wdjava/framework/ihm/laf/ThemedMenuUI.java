/*
 * Gives a JMenu the same two looks as ThemedMenuItemUI, with some differences. A menu placed
 * directly in a JMenuBar gets no gradient gutter: its width adds only the classic gutter and its
 * background uses the resting theme or system colour. The highlight follows the model's selected
 * (open) state instead of the armed state. No check mark is drawn, and setSelected has no effect.
 * paintMenuItem paints the gutter, the basic UI then paints through paintBackground and paintText,
 * and the icon or its greyed copy is drawn last, placed from textX stored by an earlier paintText.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import fr.pcsoft.wdjava.framework.ihm.color.WDSystemColor;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuStyled;
import fr.pcsoft.wdjava.framework.ihm.support.PlatformVersion;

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
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicMenuUI;

@SuppressWarnings("serial")
public class ThemedMenuUI extends BasicMenuUI implements IconDecorable {
	private static final int		ICON_GUTTER	= 23;
	private static final int	PAD_XP		= 6;
	private static int			gutterWidth		= 12;
	private static final int		PAD_CLASSIC		= 2;

	static {
		// gutterWidth is shared by all instances: 2 when the platform major version is 2,
		// otherwise 12.
		if ( PlatformVersion.getMajorVersion() == 2 ) {
			gutterWidth = PAD_CLASSIC;
		} else {
			gutterWidth = 12;
		}
	}

	private ImageIcon			icon			= null;
	private ImageIcon			disabledIcon	= null;
	private WDMenuStyled		theme			= null;
	private boolean				xpThemeActive	= false;
	private int					textX			= 0;

	public ThemedMenuUI() {
		super();
		icon = null;
		xpThemeActive = false;
	}

	public ThemedMenuUI(boolean xpMode) {
		super();
		icon = null;
		xpThemeActive = xpMode;
	}

	public ThemedMenuUI(WDMenuStyled theme) {
		super();
		icon = null;
		this.theme = theme;
		// The XP flag comes from the theme, so theme must not be null.
		xpThemeActive = theme.isThemeXPActif();
	}

	public ThemedMenuUI(ImageIcon iconPath, boolean xpMode) {
		super();
		icon = iconPath;
		xpThemeActive = xpMode;
	}

	public void reset() {
		icon = null;
		disabledIcon = null;
		theme = null;
	}

	public static javax.swing.plaf.ComponentUI createUI(JComponent c) {
		// The factory returns a ThemedMenuItemUI in classic mode, not a ThemedMenuUI.
		return new ThemedMenuItemUI();
	}

	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
		// Only submenus get the gutter gradient. Top-level menus in the bar are filled only by
		// paintBackground.
		if ( xpThemeActive && !(menuItem.getParent() instanceof javax.swing.JMenuBar) ) {
			Graphics2D g2d = (Graphics2D)g;
			int oldPos = menuItem.getHeight();
			// The gradient goes from white at -15% of the height to the control colour at x =
			// height. For a 20 px menu that is -3 to 20.
			GradientPaint bg = new GradientPaint( -((oldPos * 15.0f) / 100f), 0.0f, Color.white, oldPos, 0, SystemColor.control, false );
			g2d.setPaint(bg);

			g2d.fillRect(0, 0, ICON_GUTTER, oldPos);
		}
		// The foreground argument is passed as black. paintText chooses the real text colour.
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap );
		// On affiche l'icône clairement...
		Icon currentIcon = icon;
		// Si nécessaire, on place l'icône grisée
		if ( !menuItem.isEnabled() ) {
			currentIcon = getDisabledIcon();
		}
		if ( currentIcon != null ) {
			// XP mode centres the icon in 23 px, 1 px lower, even for a top-level menu. Classic
			// mode centres it left of textX.
			int offsetIcon = textX;
			int offsetY = 0;
			if ( xpThemeActive ) {
				offsetIcon = ICON_GUTTER;
				offsetY = 1;
			}
			// On affiche l'icone
			currentIcon.paintIcon( c, g, ( offsetIcon - currentIcon.getIconWidth()) / 2 , (c.getHeight()-currentIcon.getIconHeight()) / 2 + offsetY );
		}
	}

	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
		Dimension size = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);

		// On en fait une propriété à part entière
		size.width += getGutterWidth();
		// Adds vertical padding: 6 px in XP mode, 2 px otherwise.
		size.height += getGutterHeight();
		return size;

	}

	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();

		// Menus highlight while selected, meaning their popup is open, not while armed.
		if (model.isSelected()) {
			selectionForeground = getSelectionForeground();
		} else {
			g.setColor(getForeground());
		}
		if ( xpThemeActive ) {
			// In XP mode x = gutter + 5. That is 28 for a submenu, and 17 or 7 for a bar menu
			// depending on the static gutterWidth.
			textRect.x = getGutterWidth()+5;
		} else {
			textRect.x += getGutterWidth();
		}
		textX = textRect.x;
		super.paintText( g, menuItem, textRect, text );
		g.setColor(oldColor);
	}

	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		int menuWidth = menuItem.getWidth();
		int menuHeight = menuItem.getHeight();

		if ( xpThemeActive ) {
			if (menuItem.isOpaque()) {
				int offsetIcon=0;
				if ( !(menuItem.getParent() instanceof javax.swing.JMenuBar ) ) {
					// sous-menu : fond blanc à droite de la marge d'icône
					g.setColor(Color.white);
					offsetIcon = ICON_GUTTER;
				} else {
					// menu de premier niveau dans la barre de menus
					g.setColor(getBackground());
				}
				// A bar menu has offsetIcon 0, so it is filled across its full width.
				g.fillRect(offsetIcon,0,menuWidth-offsetIcon,menuHeight);
				// A selected menu gets a translucent fill and an outline, inset 1 px, with width
				// and height 3 px smaller than the item.
				if ( model.isSelected() ) {
					int offsetX = 1;
					int width = menuItem.getWidth()-3;

					g.setColor(WDSystemColor.translucentTextHighlight());
					g.fillRect(offsetX,1,width,menuItem.getHeight()-3);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(offsetX,1,width,menuItem.getHeight()-3);
				}
				g.setColor(oldColor);
			}
		} else {
			if (menuItem.isOpaque()) {
				if (model.isSelected() ) {
					g.setColor(getSelectionBackground());
					g.fillRect(0,0,menuWidth,menuHeight);
				} else {
					g.setColor(getBackground());
					g.fillRect(0,0,menuWidth,menuHeight);
				}
				g.setColor(oldColor);
			}
		}
	}

	/**
	 * The greyed copy is made once from icon and cached until reset. It is null when there is no
	 * icon.
	 */
	private ImageIcon getDisabledIcon() {
		if ( disabledIcon != null) {
			return disabledIcon;
		}
		if ( icon != null ) {
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		}
		return disabledIcon;
	}

	public void setIcon(ImageIcon checkBoxIcon) {
		icon = checkBoxIcon;
	}

	/**
	 * Selection state is read from the menu's model, so the IconDecorable flag is not kept.
	 */
	public void setSelected( boolean selected ) {
		// ne rien faire!	
	}

	private Color getForeground() {
		if (theme != null) {
			return theme.getCouleurRepos();
		}
		return SystemColor.menuText;
	}

	/**
	 * In XP mode selected text keeps the resting colour.
	 */
	private Color getSelectionForeground() {
		if ( xpThemeActive ) {
			return getForeground();
		}
		if (theme != null) {
			return theme.getCouleurSurvol();
		}
		return SystemColor.textHighlightText ;
	}

	private Color getBackground() {
		if (theme != null) {
			return theme.getCouleurFondRepos();
		}
		return SystemColor.menu;
	}

	private Color getSelectionBackground() {
		if (theme != null) {
			return theme.getCouleurFondSurvol();
		}
		return SystemColor.textHighlight;
	}

	/**
	 * In XP mode a submenu gets the 23 px gutter and a bar menu gets the static gutterWidth. This
	 * reads menuItem's parent, so it needs an installed menu item.
	 */
	public int getGutterWidth() {
		if ( xpThemeActive ) {
			if ( !(menuItem.getParent() instanceof javax.swing.JMenuBar ) ) {
				return ICON_GUTTER;
			} else {
				return gutterWidth;
			}
		}
		return gutterWidth;
	}

	public int getGutterHeight() {
		if ( xpThemeActive ) {
			return PAD_XP;
		}
		return PAD_CLASSIC;
	}
}
