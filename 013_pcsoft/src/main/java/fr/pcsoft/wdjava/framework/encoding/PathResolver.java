package fr.pcsoft.wdjava.framework.encoding;

import java.io.File;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Les chemins de fichiers des fonctions : un chemin relatif part du répertoire des fichiers de l'application.
 */
public class PathResolver
{
	public static File resolve(String chemin)
	{
		File fichier = new File(chemin);
		return fichier.isAbsolute() ? fichier : new File(ActiviteContext.getContext().getFilesDir(), chemin);
	}
}
