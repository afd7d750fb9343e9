package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.exception.WDException2;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

/**
 * Ouvre un fichier avec l'application associée (LanceAppliAssociée).
 */
public class DesktopHelper
{
	public static void open(String fichier) throws WDException2
	{
		try
		{
			if (!Desktop.isDesktopSupported())
				throw new WDException2("No associated application", fichier);
			Desktop.getDesktop().open(new File(fichier.replace('\\', File.separatorChar))); // un chemin WL sépare ses répertoires par \
		}
		catch (IOException | UnsupportedOperationException | IllegalArgumentException e)
		{
			throw new WDException2("Cannot open " + fichier, e.getMessage());
		}
	}
}
