package fr.pcsoft.wdjava.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Couleur système (issue du thème).
 */
public class ThemeColor
	extends ArgbColor
{
	/**
	 * Constructeur avec une couleur ARGB.
	 * @param argb int
	 * 		Valeur de la couleur.
	 */
	private ThemeColor(final int argb) {
		super(argb);
	}
	
	/**
	 * Constructeur d'un couleur ARGB.
	 * @param rouge int
	 * 		Valeur de la composante rouge (de 0 à 255).
	 * @param vert int
	 * 		Valeur de la composante vert (de 0 à 255).
	 * @param bleu int
	 * 		Valeur de la composante bleu (de 0 à 255).
	 * @param alpha int
	 * 		Valeur de la composante alpha (de 0 à 255).
	 */
	private ThemeColor(final int rouge, final int vert, final int bleu, final int alpha) {
		super(rouge, vert, bleu, alpha);
	}
	
	/**
	 * Retourne la couleur du thème associée à une couleur standard.
	 * @param color int
	 * 		La couleur à examiner.
	 * @return ArgbColor
	 * 		Toujours null.
	 */
	public static ArgbColor lookupColor( final int color) {
		return null;
	}

	/**
	 * Retourne la couleur du thème associée à une couleur système.
	 * @param color int
	 * 		La couleur à examiner.
	 * @return ArgbColor
	 * 		Toujours null.
	 */
	public static ArgbColor lookupSystemColor( final int color) {
		return null;
	}

	private static ThemeColor blackSystem = null;
	public static final ThemeColor getSystemBlack() {
		if (blackSystem == null)
			blackSystem = new ThemeColor(0, 0, 0, 255);
		return blackSystem;
	}
	private static ThemeColor whiteSystem = null;
	public static final ThemeColor getSystemWhite() {
		if (whiteSystem == null)
			whiteSystem = new ThemeColor(255, 255, 255, 255);
		return whiteSystem;
	}
	private static ThemeColor graySystem = null;
	
	public static final ThemeColor getSystemGray() {
		if (graySystem == null)
			graySystem = new ThemeColor(128, 128, 128, 255);
		return graySystem;
	}
	
	private static ThemeColor darkGraySystem = null;
	public static final ThemeColor getDarkGray() {
		if (darkGraySystem == null)
			darkGraySystem = new ThemeColor(64, 64, 64, 255);
		return darkGraySystem;
	}
	
	public static final ThemeColor getDefaultBackground() {
		return ThemeColor.getSystemWhite();
	}
	private static ThemeColor buttonFaceSystem = null;
	public static final ThemeColor getButtonFace() {
		if (buttonFaceSystem == null)
			buttonFaceSystem = new ThemeColor(0xD4, 0xD0, 0xC8, 255);
		return buttonFaceSystem;
	}

	public static final ThemeColor getDefaultText() {
		return ThemeColor.getSystemBlack();
	}
	
	public static final ThemeColor getLightBackground() {
		return ThemeColor.getSystemWhite();
	}
	
	public static final ThemeColor getFace3D() {
		return ThemeColor.getButtonFace();
	}

	public static final ThemeColor getHighlight() {
		return ThemeColor.getSystemWhite();
	}

	private static ThemeColor activeCaptionSystem = null;
	public static final ThemeColor getActiveCaption() {
		if (activeCaptionSystem == null)
			activeCaptionSystem = new ThemeColor(0x0A, 0x24, 0x6A, 255);
		return activeCaptionSystem;
	}
	
	/**
	 * Couleurs du texte : blanc à l'état sélectionné, sinon la couleur par défaut du texte.
	 */
	public static final ColorStateList getTextColorStates( TextView compText) {
		return new ColorStateList(
				new int[][] {
						new int[] { 
							android.R.attr.state_selected,
						},
						new int[] { }
				}, new int[] {
					Color.WHITE,
					compText.getTextColors().getDefaultColor()
				}
			);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.color.ArgbColor#isSystemColor()
	 */
	@Override
	public final boolean isSystemColor() {
		return true;
	}
}
