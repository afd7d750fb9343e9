/*
 * File filter that accepts directories only, as reported by File.isDirectory().
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.FileFilter;

final class SubdirectoryFilter implements FileFilter
{

	@Override
	public boolean accept(File pathname)
	{
		return pathname.isDirectory();
	}

}
