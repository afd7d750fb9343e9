package fr.pcsoft.wdjava.support;

import java.io.File;
import java.io.FileFilter;

/** Les éléments d'un répertoire que fListeFichier énumère (ses fichiers et ses sous-répertoires, qu'il parcourt). */
final class FileListFilter implements FileFilter
{
	@Override
	public boolean accept(File pathname)
	{
		// Entries that are neither, such as broken links or special files, are left out.
		return pathname.isFile() || pathname.isDirectory();
	}
}
