/*
 * A FileFilter that keeps only directories. It is meant for File.listFiles(FileFilter), where it
 * returns subfolders and drops plain files.
 */
package fr.pcsoft.wdjava.framework.encoding;

import java.io.File;
import java.io.FileFilter;

/**
 * Filtre ne retenant que les répertoires.
 */
//=========================================================================
final class DirectoryOnlyFilterAlt implements FileFilter
//=========================================================================
{

	/**
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	//=========================================================================
	@Override
	public boolean accept(File pPathname)
	//=========================================================================
	{
		// isDirectory gives false for missing or unreadable paths as well as for plain files, so
		// none of those pass.
		return pPathname.isDirectory();
	}

}
