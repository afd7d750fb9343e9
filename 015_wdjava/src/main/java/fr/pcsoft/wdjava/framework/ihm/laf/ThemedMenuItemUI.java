/*
 * Paints a menu item in one of two looks. The XP look has a gradient icon gutter on the left, a
 * white body and a translucent highlight box. The classic look fills the item with theme or system
 * colours. paintMenuItem draws the gutter, lets the basic UI paint through the paintBackground and
 * paintText overrides, then draws the item's icon, its greyed copy when disabled, or a check mark
 * for a selected check-box item. paintText stores the text's x in textX, and classic icon
 * placement reads that value from the last paint. The preferred size grows by the gutter width and
 * the padding.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import fr.pcsoft.wdjava.framework.ihm.color.WDSystemColor;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuStyled;
import fr.pcsoft.wdjava.framework.ihm.support.PlatformVersion;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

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

@SuppressWarnings("serial")
public class ThemedMenuItemUI extends BasicMenuItemUI implements IconDecorable {
	/**
	 * Width in pixels of the XP icon gutter. The gutter fill, the background offset and the icon
	 * centring all use it.
	 */
	private static final int	ICON_GUTTER		= 23;
	private static final int	PAD_XP			= 6;
	/**
	 * Horizontal gutter for classic mode, shared by all instances. The static block sets it to
	 * PAD_CLASSIC (2) when the platform major version is 2, and to 12 otherwise.
	 */
	private static int			gutterWidth		= 12;
	private static final int	PAD_CLASSIC		= 2;
	private ImageIcon			icon			= null;
	private ImageIcon			disabledIcon	= null;
	private ImageIcon			checkIcon		= null;
	private WDMenuStyled		theme			= null;
	private boolean				xpThemeActive	= false;
	/**
	 * The text's x as last set by paintText. Classic mode centres the icon in the band to the left
	 * of it.
	 */
	private int					textX			= 0;
	/**
	 * Whether a check mark is shown. paintMenuItem sets it for check-box items with no icon,
	 * setSelected sets it directly, and the XP highlight box behind the icon reads it.
	 */
	private boolean 			checked			= false;	

	static {
		if ( PlatformVersion.getMajorVersion() == 2 ) {
			gutterWidth = PAD_CLASSIC;
		} else {
			gutterWidth = 12;
		}
	}

	public ThemedMenuItemUI() {
		super();
		icon = null;
		xpThemeActive = false;
	}

	public ThemedMenuItemUI(boolean xpMode) {
		super();
		icon = null;
		xpThemeActive = xpMode;
	}

	/**
	 * xpThemeActive is read from the theme, so the theme must not be null here.
	 */
	public ThemedMenuItemUI(WDMenuStyled theme) {
		super();
		icon = null;
		this.theme = theme;
		xpThemeActive = this.theme.isThemeXPActif();
	}

	public ThemedMenuItemUI(ImageIcon iconPath, boolean xpMode) {
		super();
		icon = iconPath;
		xpThemeActive = xpMode;
	}

	public void reset() {
		icon = null;
		disabledIcon = null;
		checkIcon = null;
		theme = null;
	}

	public static ComponentUI createUI(JComponent c) {
		// Each call returns a new UI in classic mode, with no theme and no icon.
		return new ThemedMenuItemUI();
	}

	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon,
			Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap)
	{
		if ( xpThemeActive ) {
			Graphics2D g2d = (Graphics2D)g;
			int oldPos = menuItem.getHeight();
			// The horizontal gradient runs from white at x = -15% of the item height to the
			// control colour at x = height. For a 20 px item it runs from -3 to 20, so the 23 px
			// gutter reaches the control colour near its right edge.
			GradientPaint bg = new GradientPaint( -((oldPos * 15.0f) / 100f), 0.0f, Color.white, oldPos, 0, SystemColor.control, false );
			g2d.setPaint(bg);

			g2d.fillRect(0, 0, ICON_GUTTER, oldPos);
			// In XP mode armed text keeps the resting colour, since the highlight is a translucent
			// box and not a solid fill.
			selectionForeground = getForeground();
		}
		// The foreground argument is passed as black. paintText chooses the real text colour.
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK, defaultTextIconGap );
		// On affiche l'icône clairement...
		Icon currentIcon = icon;
		// Si nécessaire, on place l'icône grisée
		if ( !menuItem.isEnabled() ) {
			currentIcon = getDisabledIcon();
		}
		// The shared check mark is used only when there is no icon, and no greyed copy. The
		// checked flag follows the item's selection state here.
		if ( currentIcon == null && (menuItem instanceof JCheckBoxMenuItem) ) {
			if ( menuItem.isSelected() ) {
				currentIcon = getCheckIcon();
				checked = true;
			} else {
				checked = false;
			}
		}
		if ( currentIcon != null ) {
			// Classic mode centres the icon in the space left of textX. XP mode centres it in the
			// 23 px gutter and moves it 1 px down. For a 16 px icon in XP mode, x = (23 - 16) / 2
			// = 3.
			int offsetIcon = textX;
			int offsetY	 =0;
			if ( xpThemeActive ) {
				offsetIcon = ICON_GUTTER;
				offsetY = 1;
			}
			
			// In XP mode a checked item gets a 20 px wide translucent box with a solid outline
			// behind its icon.
			if ( xpThemeActive & checked ) {
				g.setColor(WDSystemColor.translucentTextHighlight());
				g.fillRect(1,1,20,menuItem.getHeight()-3);
				g.setColor(SystemColor.textHighlight);
				g.drawRect(1,1,20,menuItem.getHeight()-3);
			}
			
			
			// On affiche l'icone
			currentIcon.paintIcon( c, g, ( offsetIcon - currentIcon.getIconWidth()) / 2 , (c.getHeight()-currentIcon.getIconHeight()) / 2 + offsetY );
		}
	}

	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon,
			Icon arrowIcon, int defaultTextIconGap)
	{
		Dimension size = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);

		// On en fait une propriété à part entière
		size.width += getGutterWidth();
		// Adds vertical padding: 6 px in XP mode, 2 px otherwise.
		size.height += getGutterHeight();
		return size;

	}

	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect,
			String text)
	{
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();

		if (model.isArmed()) {
			// Armed text is painted with selectionForeground. Other text uses the graphics colour
			// set in the else branch.
			selectionForeground = getSelectionForeground();
		} else {
			g.setColor(getForeground());
		}
		if ( xpThemeActive ) {
			// XP mode puts the text at a fixed x of 23 + 5 = 28 and ignores the layout's x.
			// Classic mode shifts the laid-out x right by the gutter.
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
				g.setColor(Color.white);
				int offsetIcon = ICON_GUTTER;
				// Only the body to the right of the gutter is filled white, so the gradient
				// painted first by paintMenuItem stays visible.
				g.fillRect(offsetIcon,0,menuWidth-offsetIcon,menuHeight);
				if ( model.isArmed() ) {
					g.setColor(WDSystemColor.translucentTextHighlight());
					// An armed item gets a translucent fill and a solid outline, inset by 1 px,
					// drawn across the gutter as well.
					g.fillRect(1,1,menuItem.getWidth()-3,menuItem.getHeight()-3);
					g.setColor(SystemColor.textHighlight);
					g.drawRect(1,1,menuItem.getWidth()-3,menuItem.getHeight()-3);
				}
				g.setColor(oldColor);
			}
		} else {
			if (menuItem.isOpaque()) {
				if (model.isArmed() ) {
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
	 * The greyed copy is built once from icon and cached until reset. It stays null while there is
	 * no icon.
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

	private ImageIcon getCheckIcon() {
		if ( checkIcon == null ) {
			// The check mark is fetched from IconFactory on first use and then kept by this UI.
			checkIcon = IconFactory.getCheckMarkIcon();
		}
		return checkIcon;
	}

	public void setIcon(ImageIcon checkBoxIcon) {
		icon = checkBoxIcon;
	}

	@Override
	public void setSelected( boolean selected ) {
		// Only records the flag. For check-box items without an icon, paintMenuItem overwrites it
		// on the next paint.
		checked = selected;
	}

	/**
	 * The colour helpers return theme colours when a theme is set, and system colours otherwise.
	 */
	private Color getForeground() {
		if (theme != null) {
			return theme.getCouleurRepos();
		}
		return SystemColor.menuText;
	}

	private Color getSelectionForeground() {
		// In XP mode highlighted text keeps the resting colour.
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
	 * XP mode uses the 23 px icon gutter. Classic mode uses the static gutterWidth.
	 */
	public int getGutterWidth() {
		if ( xpThemeActive ) {
			return ICON_GUTTER;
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
