package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.IconRepository;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.theme.ThemeColors;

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

/**
 * La classe permet d'avoir un menu item utilisant le theme XP.
 */
public class ThemedMenuItemUI extends BasicMenuItemUI implements
		ThemedMenuUI {

	/**
	 * Constantes dédiées à la colonne des icone ajustée sur la colonne des item windows xp.
	 */
	private static final int ICON_COLUMN_WIDTH = 23;

	/**
	 * Espacement vertical en XP (en plus de la hauteur
	 * du texte et/ou des icone).
	 */
	private static final int XP_VERTICAL_PADDING = 6;

	/**
	 * Largeur du gutter UI de la gauche.
	 */
	private static int iconGutterWidth;

	private static final int CLASSIC_VERTICAL_PADDING = 2;

	static
	{
		if (WDUIManager.getThemeType() == 2) {
			iconGutterWidth = 2;
		} else {
			iconGutterWidth = 12;
		}
	}

	/**
	 * Icone associé au menu item
	 */
	private ImageIcon icon = null;

	/**
	 * équivalent pour l'icone grisée
	 */
	private ImageIcon disabledIcon = null;

	/**
	 * Icone associé au Check de menu item.
	 */
	private ImageIcon checkIcon = null;

	/**
	 * Fournisseur d'information de style à utiliser (null si aucun)
	 */
	private MenuStyleProvider styleProvider = null;

	/**
	 * Indicateur du fait que le menu soit décoré
	 * pour prendre en compte le theme XP actif ou non
	 */
	private boolean themeXP = false;

	/**
	 * Décallage entre le bord et le texte (mémoire de la colonne active);
	 */
	private int textX = 0;

	/**
	 * Etat du check de l'item
	 */
	private boolean checked = false;

	/**
	 * Construit le menu UI de base (non themé)
	 */
	public ThemedMenuItemUI() {
		super();
		this.themeXP = false;
		this.icon = null;
	}

	/**
	 * Construit le menu UI de base
	 */
	public ThemedMenuItemUI(boolean themeActif) {
		super();
		this.themeXP = themeActif;
		this.icon = null;
	}

	/**
	 * Construit le menu UI de base avec le provider indiqué
	 */
	public ThemedMenuItemUI(MenuStyleProvider provider) {
		super();
		this.icon = null;
		this.styleProvider = provider;
		this.themeXP = styleProvider.isThemeXPActif();
	}

	/**
	 * Construit le themed menu UI
	 * @param icone
	 * @param theme
	 */
	public ThemedMenuItemUI(ImageIcon icone, boolean theme) {
		super();
		this.icon = icone;
		this.themeXP = theme;
	}

	/**
	 * Nettoyage UI
	 */
	public void reset() {
		icon = null;
		disabledIcon = null;
		checkIcon = null;
		styleProvider = null;
	}

	/**
	 * Construit le menu UI
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ThemedMenuItemUI();
	}

	/**
	 * Peinture de l'interieur de l'item
	 */
	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon,
			Icon arrowIcon, Color background, Color foreground,
			int defaultTextIconGap) {

		if (themeXP) {
			// FOND EN XP
			Graphics2D g2d = (Graphics2D) g;

			int height = menuItem.getHeight();
			g2d.setPaint(new GradientPaint(-height * 15.0F / 100.0F, 0, Color.white, height, 0,
					SystemColor.control, false));
			g2d.fillRect(0, 0, ICON_COLUMN_WIDTH, height);

			// Gestion de la rollover
			selectionForeground = getForegroundColor();
		}
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, Color.BLACK,
				defaultTextIconGap);

		// Gestion de la peinture de la coche éventuelle
		Icon currentIcon = icon;
		if (!menuItem.isEnabled()) {
			currentIcon = getDisabledIcon();
		}
		if (currentIcon == null && menuItem instanceof JCheckBoxMenuItem) {
			if (menuItem.isSelected()) {
				currentIcon = getCheckIcon();
				checked = true;
			} else {
				checked = false;
			}
		}
		if (currentIcon != null) {
			int offet = textX;
			int offsetY = 0;
			if (themeXP)
			{
				offet = ICON_COLUMN_WIDTH;
				offsetY = 1;
			}

			if (themeXP & checked)
			{
				g.setColor(ThemeColors.getSelectionFillColor());
				g.fillRect(1, 1, offet - 3, menuItem.getHeight() - 3);

				g.setColor(SystemColor.textHighlight);
				g.drawRect(1, 1, offet - 3, menuItem.getHeight() - 3);
			}

			currentIcon.paintIcon(c, g, (offet - currentIcon.getIconWidth()) / 2,
					(c.getHeight() - currentIcon.getIconHeight()) / 2 + offsetY);
		}
	}

	/**
	 * Taille de l'item en prenant en compte les deux colonnes.
	 */
	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon,
			Icon arrowIcon, int defaultTextIconGap) {
		Dimension d = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon,
				defaultTextIconGap);
		d.width += getIconGutterWidth();
		d.height += getVerticalPadding();
		return d;
	}

	/**
	 * Décale le texte de la largeur du gutter et gère la couleur de la rollover
	 */
	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect,
			String text) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();

		if (model.isArmed()) {
			selectionForeground = getSelectedForegroundColor();
		} else {
			g.setColor(getForegroundColor());
		}

		if (themeXP) {
			textRect.x = getIconGutterWidth() + 5;
		} else {
			textRect.x += getIconGutterWidth();
		}
		this.textX = textRect.x;
		super.paintText(g, menuItem, textRect, text);
		g.setColor(oldColor);
	}

	/**
	 * Peinture du fond de l'item, avec le cadre de survol en theme XP.
	 */
	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {

		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		int menuWidth = menuItem.getWidth();
		int menuHeight = menuItem.getHeight();

		if (themeXP) {

			// Fond opaque et rollover
			if (menuItem.isOpaque()) {
				g.setColor(Color.white);
				g.fillRect(ICON_COLUMN_WIDTH, 0, menuWidth - ICON_COLUMN_WIDTH,
						menuHeight);

				if (model.isArmed()) {
					g.setColor(ThemeColors.getSelectionFillColor());
					g.fillRect(1, 1, menuItem.getWidth() - 3,
							menuItem.getHeight() - 3);

					g.setColor(SystemColor.textHighlight);
					g.drawRect(1, 1, menuItem.getWidth() - 3,
							menuItem.getHeight() - 3);
				}
				g.setColor(oldColor);
			}

		} else {
			if (menuItem.isOpaque()) {
				if (model.isArmed()) {
					g.setColor(getSelectedBackgroundColor());
					g.fillRect(0, 0, menuWidth, menuHeight);
				} else {
					g.setColor(getBackgroundColor());
					g.fillRect(0, 0, menuWidth, menuHeight);
				}
				g.setColor(oldColor);
			}
		}
	}

	/**
	 * Renvoie le disabledIcon dédié
	 */
	private ImageIcon getDisabledIcon() {
		if (disabledIcon != null) {
			return disabledIcon;
		}
		if (icon != null) {
			disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(icon
					.getImage()));
		}
		return disabledIcon;
	}

	/**
	 * Renvoie le checkIcon dédié
	 */
	private ImageIcon getCheckIcon() {
		if (checkIcon == null) {
			checkIcon = IconRepository.getInfoIcon();
		}
		return checkIcon;
	}

	/**
	 * Définit l'icone associée au menu item
	 */
	public void setIcon(ImageIcon icone) {
		this.icon = icone;
	}

	/**
	 * Positionne le check de l'item
	 */
	public void setChecked(boolean etat) {
		this.checked = etat;
	}

	/**
	 * Renvoie la couleur associée à du texte affiché
	 */
	private Color getForegroundColor() {
		if (styleProvider != null)
			return styleProvider.getCouleurRepos();
		return SystemColor.menuText;
	}

	private Color getSelectedForegroundColor() {
		if (themeXP) {
			return getForegroundColor();
		} else {
			if (styleProvider != null)
				return styleProvider.getCouleurSurvol();
			return SystemColor.textHighlightText;
		}
	}

	/**
	 * Renvoie la couleur de fond associée à du texte affiché
	 */
	private Color getBackgroundColor() {
		if (styleProvider != null)
			return styleProvider.getCouleurFondRepos();
		return SystemColor.menu;
	}

	private Color getSelectedBackgroundColor() {
		if (styleProvider != null)
			return styleProvider.getCouleurFondSurvol();
		return SystemColor.textHighlight;
	}

	/**
	 * Renvoie la largeur du gutter à appliquer à gauche des menu item (icon + espace).
	 */
	public int getIconGutterWidth() {
		if (themeXP) {
			return ICON_COLUMN_WIDTH;
		}
		return iconGutterWidth;
	}

	/**
	 * Renvoie les infos de padding vertical
	 */
	public int getVerticalPadding() {
		if (themeXP) {
			return XP_VERTICAL_PADDING;
		}
		return CLASSIC_VERTICAL_PADDING;
	}
}
