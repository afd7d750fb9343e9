package fr.pcsoft.wdjava.framework.filechooser;

import java.io.File;
import java.io.FileFilter;

/**
 * Filtre java qui ignore tous les élements sauf les repertoires.
 * 
 */
public class DirectoryFileFilter implements FileFilter {
	public boolean accept(File file) {
		return file.isDirectory();
	}
}
