package fr.pcsoft.wdjava.support;

import java.io.File;
import java.io.FileFilter;

/** Les fichiers d'un répertoire, sans ses sous-répertoires. */
final class RegularFileFilter implements FileFilter
{
	@Override
	public boolean accept(File pathname)
	{
		// Directories, broken links and special files are left out.
		return pathname.isFile();
	}
}
