package fr.pcsoft.wdjava.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Description des états d'une couleur de type {@link ColorStateList}, grisée lorsque le composant est désactivé.
 */

public final class TintedColorStateList extends ColorStateList
{

	/**
	 * Cf. {@link ColorStateList#ColorStateList(int[][], int[])}
	 */
	public TintedColorStateList( int iDefaultColor)
	{
		super(new int[][] {{-android.R.attr.state_enabled},{}}, new int[] {Color.GRAY, iDefaultColor});
	}

	/**
	 * Cf. {@link ColorStateList#ColorStateList(int[][], int[])}
	 */
	public TintedColorStateList( int iDefaultColor, int iPressedColor)
	{
		super(new int[][] {{-android.R.attr.state_enabled},{android.R.attr.state_pressed},{}}, new int[] {Color.GRAY, iPressedColor, iDefaultColor});
	}

	/**
	 * Cf. {@link ColorStateList#ColorStateList(int[][], int[])}
	 */
	public TintedColorStateList( int iDefaultColor, int iPressedColor, int iHoveredColor)
	{
		super(new int[][] {{-android.R.attr.state_enabled},{android.R.attr.state_pressed},{android.R.attr.state_hovered},{}}, new int[] {Color.GRAY, iPressedColor, iHoveredColor, iDefaultColor});
	}
}
