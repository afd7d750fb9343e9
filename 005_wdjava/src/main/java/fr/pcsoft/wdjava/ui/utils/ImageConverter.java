package fr.pcsoft.wdjava.ui.utils;

import java.awt.GraphicsEnvironment;

/**
 * Les polices du système (PoliceListe).
 */
public class ImageConverter
{
	/** Les noms des polices installées, un par ligne. */
	public static String getDefaultFont()
	{
		// Lines are separated by CRLF with no trailing separator.
		return String.join("\r\n", GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
	}
}
