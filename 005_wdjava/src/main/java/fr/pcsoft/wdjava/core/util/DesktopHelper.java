package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.exception.WDFonctionException;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Ouvre un fichier avec l'application associée (LanceAppliAssociée), une adresse web avec le
 * navigateur du bureau.
 */
public class DesktopHelper
{
	public static void open(String fichier) throws WDFonctionException
	{
		try
		{
			if (!Desktop.isDesktopSupported())
				throw new WDFonctionException("No associated application", fichier);
			if (fichier.matches("[A-Za-z][A-Za-z0-9+.-]*://.*"))
			{
				// une adresse web : le navigateur associé par le bureau (gio, quand Java n'a pas BROWSE)
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
					Desktop.getDesktop().browse(new URI(fichier));
				else if (new ProcessBuilder("gio", "open", fichier).inheritIO().start().waitFor() != 0)
					throw new WDFonctionException("Cannot open " + fichier, "gio open");
				return;
			}
			// Backslashes become the platform separator before the file is opened.
			Desktop.getDesktop().open(new File(fichier.replace('\\', File.separatorChar))); // un chemin WL sépare ses répertoires par \
		}
		catch (IOException | UnsupportedOperationException | IllegalArgumentException | URISyntaxException | InterruptedException e)
		{
			// Every failure, including an interrupted wait for gio, is reported as
			// WDFonctionException with the cause's message as details.
			throw new WDFonctionException("Cannot open " + fichier, e.getMessage());
		}
	}
}
