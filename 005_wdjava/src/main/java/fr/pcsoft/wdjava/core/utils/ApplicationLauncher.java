package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.errors.CodedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lance un programme (LanceAppli, DDELance) sans l'attendre.
 */
public class ApplicationLauncher
{
	/** Lance la ligne de commande (programme et ses arguments séparés par des espaces) suivie des arguments donnés. */
	public static boolean launch(String commande, int modeAffichage, String arguments) throws CodedException
	{
		List<String> ligne = new ArrayList<String>();
		// The command and arguments are split on any run of whitespace, and quotes are not
		// interpreted, so an argument containing spaces becomes several words.
		for (String s : (commande + " " + arguments).trim().split("\\s+"))
			if (s.length() > 0)
				ligne.add(s);
		if (ligne.isEmpty())
			throw new CodedException("No program to launch", 1);
		try
		{
			// The child process shares this process's console and is not waited for.
			new ProcessBuilder(ligne).inheritIO().start();
			return true;
		}
		catch (IOException e)
		{
			throw new CodedException(e.getMessage(), 2);
		}
	}
}
