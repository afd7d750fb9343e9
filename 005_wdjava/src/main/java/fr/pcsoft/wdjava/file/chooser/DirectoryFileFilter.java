package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.io.FileFilter;

/**
 * Implémentation d'un FileFilter qui vérifie si le fichier est un répertoire .
 * 
 * @see java.io.FileFilter
 */
public class DirectoryFileFilter implements FileFilter {

	/**
	 * Seul les répertoires peuvent être acceptés.
	 */
	public boolean accept(File pathName) {
		// Test si c'est un répertoire
		return pathName.isDirectory();
	}

}
