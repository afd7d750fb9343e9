package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.utils.StyleFlags;

/**
 * Conversion du style qu'un champ reçoit de l'application en indicateurs de style de sa vue.
 */
public final class StyleConverter
{
	private StyleConverter()
	{
	}

	/** Les bits du style de l'application qui sont des indicateurs de style de la vue. */
	public static int toStyleFlags(int style)
	{
		// The mask is 0x1F, the five StyleFlags bits. For example, style 0x23 gives 0x03 and every
		// higher bit is dropped.
		return style & (StyleFlags.STYLE_A | StyleFlags.STYLE_B | StyleFlags.STYLE_C | StyleFlags.STYLE_D | StyleFlags.STYLE_E);
	}
}
