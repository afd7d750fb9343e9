package fr.pcsoft.wdjava.framework.ihm.image2;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;

import java.awt.Font;

/**
 * Ensemble de fonction utilitaire pour la manipulation de fonts Java.<br>
 */

public class FontUtils {
	/**
	 * Renvoie la police par défaut de l'application.<br>
	 * 
	 * @return la police par défaut de l'application ou null
	 */
	public static  Font getDefaultFont() {
		return WDAPIJava.getDefaultFont();
	}
	/**
	 * Convertit la chaîne spécifiée en une chaîne valable pour les noms de Java.<br>
	 * 
	 * @param aText la chaîne à convertir
	 * @return le nouveau texte
	 */
	public static String toIdentifier(final String aText) {
		final String noaccent = WDAPIChaine.supprimerAccent_fast(aText);

		final StringBuffer result = new StringBuffer();
		for (int n = 0; n < noaccent.length(); n++) {
			final char c = noaccent.charAt(n);
			switch (c) {
			case ' ':
			case '_':
				result.append('_');
				break;
			case '$':
				result.append('S');
				break;
			case '@':
				result.append('A');
				break;
			default:
				if (Character.isLetterOrDigit(c)) {
					result.append(c);
				} else {
					// A run of other characters becomes one underscore, and a leading one is
					// dropped.
					if (n > 0 && noaccent.charAt(n - 1) != '_') result.append('_');
				}
			}
		}

		String retour = result.toString();
		// An empty result becomes "_" so charAt(0) below is always valid.
		if (retour.equals("")) retour = "_";
		// A leading digit is replaced by "_", not prefixed, so "9ab" becomes "_ab".
		if (Character.isDigit(retour.charAt(0))) retour = new StringBuffer("_").append(retour.substring(1, retour.length())).toString();
		return retour;
	}
	
	/**
	 * Creates a new font object.<br>
	 * 
	 * @param aFontName the name of the font
	 * @param aFontSize the size of font in points
	 * @param isGras <code>true</code> if the font must be in bold style<br>
	 *               <code>false</code> otherwise.
	 * @param isItalic <code>true</code> if the font must be in italic style<br>
	 *                 <code>false</code> otherwise.
	 * @return the new font
	 */
	public static Font createFont(final String aFontName, final double aFontSize,final boolean isGras,final boolean isItalic)
	{
		int fontAttributesMask = 0;
		if (isGras) fontAttributesMask|=Font.BOLD;
		if (isItalic) fontAttributesMask|=Font.ITALIC;
		// The ceil branch is only taken for non-positive sizes, and toPixels then takes the
		// absolute value. Example: 10 pt gives 13 px.
		final int fontNewPixelSize = toPixels(aFontSize>0? aFontSize:(int)Math.ceil(aFontSize*58/72));
		return new Font(aFontName,fontAttributesMask,fontNewPixelSize);		
	}
	
	
	
	/**
	 * Donne la valeur en pixels correspondant à la taille spécifiée en points.<br>
	 * 
	 * @param aPoints la taille d'une police de caractères en points
	 * @return la taille de la police en pixels
	 */
	public static int toPixels(final double aPoints)
	{
		// A size of 0 uses the default font size; a negative size counts by its absolute value.
		// Example: -12 pt gives 16 px.
		return aPoints==0?WDAPIJava.getDefaultFont().getSize():Math.abs((int)Math.round(aPoints*96/72));
	}
	
	/**
	 * Convertit la taille d'une police de caractères en pixels vers points.<br>
	 * 
	 * @param aPixels la taille d'une police de caractères en pixels
	 * @return la taille de la police en points
	 */
	public static int pixelsToPoints(int aPixels)
	{
		// Integer division truncates. Example: 13 px gives 9 pt.
		return aPixels*72/96;
	}
	
	 /**
	  * Donne la taille en pixels d'une police de caractères.<br>
	  * Une taille positive est seulement arrondie ; une taille nulle ou
	  * négative est convertie par {@link #toPixels(double)}.
	  * 
	  * @param aSize la taille d'une police de caractère (éventuellement négative)
	  * @return la taille de la police en pixels 
	  */
	  public static int toPixelSize(final double aSize) {
		  return aSize<=0?toPixels(aSize):(int)Math.round(aSize);
	  }	
	  
	/**
	 * Creates a new font object.<br>
	 * 
	 * @param aFontName the name of the font
	 * @param aFontSize the size of font in pixels
	 * @param isGras <code>true</code> if the font must be in bold style<br>
	 *               <code>false</code> otherwise.
	 * @param isItalic <code>true</code> if the font must be in italic style<br>
	 *                 <code>false</code> otherwise.
	 * @return the new font
	 */
    public static Font createFontWithSize(final String aFontName, final int aFontSize,final boolean isGras,final boolean isItalic)
    {
	  int fontAttributesMask = 0;
	  if (isGras) fontAttributesMask|=Font.BOLD;
	  if (isItalic) fontAttributesMask|=Font.ITALIC;
	  // Positive sizes are passed through as pixels; non-positive sizes are scaled by 58/72, then
	  // converted from points.
	  return new Font(aFontName,fontAttributesMask,toPixelSize(aFontSize>0? aFontSize:(int)Math.ceil(aFontSize*58/72)));		
    }
}
