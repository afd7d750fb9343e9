package fr.pcsoft.wdjava.core.font;

import android.graphics.Typeface;

/**
 * Chargement d'une police par son nom de famille, quand le runtime ne la traduit pas en une famille connue.
 */
public final class FontLoader
{
	private FontLoader()
	{
	}

	/** La famille du système de ce nom, au style demandé (la police par défaut quand le système ne la connaît pas). */
	public static Typeface loadTypeface(String famille, int style)
	{
		// A family the system does not know gives the default font with the style applied.
		return Typeface.create(famille, style);
	}
}
