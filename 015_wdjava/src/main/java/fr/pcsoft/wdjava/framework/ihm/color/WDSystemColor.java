package fr.pcsoft.wdjava.framework.ihm.color;

import java.awt.SystemColor;

/**
 * Implémentation des couleurs systèmes.
 */
public class WDSystemColor extends WDColor {

	private static WDSystemColor cachedControlLightHighlight = null;
	private static WDSystemColor cachedControl = null;
	private static WDSystemColor cachedControlShadow = null;
	private static WDSystemColor cachedControlDarkShadow = null;
	private static WDSystemColor cachedTextText = null;
	private static WDSystemColor cachedWindow = null;
	private static WDSystemColor cachedWindowText = null;
	private static WDSystemColor cachedTextHighlight = null;
	private static WDSystemColor cachedTextHighlightText = null;
	private static WDSystemColor cachedScrollbar = null;
	private static WDSystemColor cachedMenuText = null;
	private static WDSystemColor cachedMenu = null;
	private static WDSystemColor cachedTranslucentTextHighlight = null;

	private WDSystemColor(int rgb) {
		super(rgb);
	}

	private WDSystemColor(int red, int green, int blue, int alpha) {
		super(red, green, blue, alpha);
	}

	/**
	 * Retourne la couleur <code>controlLightHighlight</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor controlLightHighlight() {
		if (cachedControlLightHighlight == null) {
			cachedControlLightHighlight = new WDSystemColor(
					SystemColor.controlLtHighlight.getRGB());
		}
		return cachedControlLightHighlight;
	}

	/**
	 * Retourne la couleur <code>control</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor control() {
		if (cachedControl == null) {
			cachedControl = new WDSystemColor(SystemColor.control.getRGB());
		}
		return cachedControl;
	}

	/**
	 * Retourne la couleur <code>controlShadow</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor controlShadow() {
		if (cachedControlShadow == null) {
			cachedControlShadow = new WDSystemColor(
					SystemColor.controlShadow.getRGB());
		}
		return cachedControlShadow;
	}

	/**
	 * Retourne la couleur <code>controlDarkShadow</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor controlDarkShadow() {
		if (cachedControlDarkShadow == null) {
			cachedControlDarkShadow = new WDSystemColor(
					SystemColor.controlDkShadow.getRGB());
		}
		return cachedControlDarkShadow;
	}

	/**
	 * Retourne la couleur <code>textText</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor textText() {
		if (cachedTextText == null) {
			cachedTextText = new WDSystemColor(SystemColor.textText.getRGB());
		}
		return cachedTextText;
	}

	/**
	 * Retourne la couleur <code>window</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor window() {
		if (cachedWindow == null) {
			cachedWindow = new WDSystemColor(SystemColor.window.getRGB());
		}
		return cachedWindow;
	}

	/**
	 * Retourne la couleur <code>windowText</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor windowText() {
		if (cachedWindowText == null) {
			cachedWindowText = new WDSystemColor(SystemColor.windowText.getRGB());
		}
		return cachedWindowText;
	}

	/**
	 * Retourne la couleur <code>textHighlight</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor textHighlight() {
		if (cachedTextHighlight == null) {
			cachedTextHighlight = new WDSystemColor(
					SystemColor.textHighlight.getRGB());
		}
		return cachedTextHighlight;
	}

	/**
	 * Retourne la couleur <code>textHighlightText</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor textHighlightText() {
		if (cachedTextHighlightText == null) {
			cachedTextHighlightText = new WDSystemColor(
					SystemColor.textHighlightText.getRGB());
		}
		return cachedTextHighlightText;
	}

	/**
	 * Retourne la couleur <code>scrollbar</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor scrollbar() {
		if (cachedScrollbar == null) {
			cachedScrollbar = new WDSystemColor(SystemColor.scrollbar.getRGB());
		}
		return cachedScrollbar;
	}

	/**
	 * Retourne la couleur <code>menuText</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor menuText() {
		if (cachedMenuText == null) {
			cachedMenuText = new WDSystemColor(SystemColor.menuText.getRGB());
		}
		return cachedMenuText;
	}

	/**
	 * Retourne la couleur <code>menu</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor menu() {
		if (cachedMenu == null) {
			cachedMenu = new WDSystemColor(SystemColor.menu.getRGB());
		}
		return cachedMenu;
	}

	/**
	 * Retourne la couleur <code>translucentTextHighlight</code>.
	 *
	 * @return une instance de {@link WDSystemColor}.
	 */
	public static final WDSystemColor translucentTextHighlight() {
		if (cachedTranslucentTextHighlight == null) {
			cachedTranslucentTextHighlight = new WDSystemColor(
					SystemColor.textHighlight.getRed(),
					SystemColor.textHighlight.getGreen(),
					SystemColor.textHighlight.getBlue(), 80);
		}
		return cachedTranslucentTextHighlight;
	}

	/**
	 * Retourne la couleur RGB de premier plan équivalente.
	 *
	 * @param rgb
	 *            valeur numérique RGB de la couleur.
	 * @return une instance de {@link WDColor} ou <code>null</code> si aucune
	 *         couleur correspondante n'a été trouvée.
	 */
	public static WDColor fromRgbForeground(final int rgb) {
		switch (rgb) {
		case -8355712:
		case -6844805:
			return WDSystemColor.controlDarkShadow();
		case -12566464:
			return WDColor.black();
		case -2830136:
			return WDSystemColor.controlShadow();
		case -1:
			return WDSystemColor.control();
		}
		return null;
	}

	/**
	 * Retourne la couleur RGB de fond équivalente.
	 *
	 * @param rgb
	 *            valeur numérique RGB de la couleur.
	 * @return une instance de {@link WDColor} ou <code>null</code> si aucune
	 *         couleur correspondante n'a été trouvée.
	 */
	public static WDColor fromRgbBackground(final int rgb) {
		switch (rgb) {
		case -12566464:
			return WDSystemColor.controlShadow();
		case -8355712:
			return WDSystemColor.control();
		case -2830136:
			return WDSystemColor.controlLightHighlight();
		case -1:
			return WDColor.white();
		}
		return null;
	}

	@Override
	public final boolean isSystemColor() {
		return true;
	}
}
