package fr.pcsoft.wdjava.support;

import java.io.File;
import java.util.Comparator;

/** L'ordre des fichiers d'un répertoire : par nom, sans tenir compte de la casse. */
final class FileNameComparator implements Comparator<File>
{
	@Override
	public int compare(File f1, File f2)
	{
		// Names that differ only in case compare equal, so their relative order is left to the
		// sort.
		return f1.getName().compareToIgnoreCase(f2.getName());
	}
}
