package fr.pcsoft.wdjava.framework.ihm.image2;

import java.io.File;
import java.io.FileFilter;

/**
 * Custom implementation of FileFilter which is used for
 * when loading the contents of a node. In this case, we only want
 * directories, so we return true if a candidate file is a
 * directory, and false if it's not.
 */
public class DirectoryFilter implements FileFilter
{
	// accept
	public boolean accept(File file)
	{
		// Plain files are rejected, so a tree built with this filter shows only folders.
		return file.isDirectory();
	}
}
