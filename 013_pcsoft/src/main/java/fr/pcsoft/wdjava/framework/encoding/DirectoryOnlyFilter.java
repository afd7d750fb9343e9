/*
 * A FileFilter that accepts a path only when it names a directory, which suits
 * File.listFiles(FileFilter).
 */
package fr.pcsoft.wdjava.framework.encoding;

import java.io.File;
import java.io.FileFilter;

//=========================================================================
final class DirectoryOnlyFilter implements FileFilter
//=========================================================================
{

	/**
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	//=========================================================================
	public boolean accept(File pPathname)
	//=========================================================================
	{
		// File.isDirectory is false for regular files and for paths that do not exist, so all of
		// those are rejected.
		return pPathname.isDirectory();
	}
}
