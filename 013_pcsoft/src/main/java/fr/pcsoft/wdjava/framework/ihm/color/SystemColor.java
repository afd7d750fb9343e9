package fr.pcsoft.wdjava.framework.ihm.color;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class SystemColor extends RgbColor {

	/**
	 * Constructeur d'une couleur système définie à partir de sa valeur ARGB ou de ses valeurs RGBA.
	 */
	private SystemColor(final int argb) {
		super(argb);
	}

	private SystemColor(final int r, final int g, final int b, final int a) {
		super(r, g, b, a);
	}

	/**
	 * @return Retourne toujours <code>null</code>.
	 */
	public static RgbColor findByArgb(final int argb) {
		return null;
	}

	/**
	 * @param argb la valeur argb sur 32-bits de la couleur.
	 * @return Retourne toujours <code>null</code>.
	 */
	public static RgbColor findPreset(final int argb) {
		return null;
	}

	// -- Gestion des couleurs spécifiques
	private static SystemColor blackSystem = null;

	public static final SystemColor systemBlack() {
		if(blackSystem==null)
			blackSystem = new SystemColor(0, 0, 0, 255);

		return blackSystem;
	}

	private static SystemColor whiteSystem = null;

	public static final SystemColor systemWhite() {
		if(whiteSystem==null)
			whiteSystem = new SystemColor(255, 255, 255, 255);

		return whiteSystem;
	}

	private static SystemColor darkGraySystem = null;

	public static final SystemColor systemDarkGray() {
		if(darkGraySystem==null)
			darkGraySystem = new SystemColor(64, 64, 64, 255);

		return darkGraySystem;
	}

	private static SystemColor midGraySystem = null;

	public static final SystemColor systemMidGray() {
		if(midGraySystem==null)
			midGraySystem = new SystemColor(128, 128, 128, 255);

		return midGraySystem;
	}

	public static final SystemColor systemBackground() {
		return systemWhite();
	}

	private static SystemColor faceSystem = null;

	public static final SystemColor systemFace() {
		if(faceSystem==null)
			faceSystem = new SystemColor(212, 208, 200, 255);

		return faceSystem;
	}

	public static final SystemColor systemText() {
		return systemBlack();
	}

	public static final SystemColor systemHighlightText() {
		return systemWhite();
	}

	public static final SystemColor systemButtonFace() {
		return systemFace();
	}

	public static final SystemColor systemControlText() {
		return systemWhite();
	}

	private static SystemColor highlightSystem = null;

	public static final SystemColor systemHighlight() {
		if(highlightSystem==null)
			highlightSystem = new SystemColor(10, 36, 106, 255);

		return highlightSystem;
	}

	/**
	 * Crée une liste de couleurs de texte : blanc à l'état sélectionné, couleur par défaut de la vue sinon.
	 * @param view La vue dont on reprend la couleur de texte par défaut.
	 */
	public static final ColorStateList createTextColorStateList(TextView view) {
		int[] colors = new int[] {
				-1,
				view.getTextColors().getDefaultColor()
		};
		int[][] states = new int[][] { {
				android.R.attr.state_selected
		}, new int[1] };

		return new ColorStateList(states,colors);
	}

	@Override
	public final boolean isSystem() {
		return true;
	}
}
