/*
 * Accepts a file only when File.isDirectory is true; missing paths are rejected.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;
import java.io.FileFilter;

final class DirectoryAcceptFilter implements FileFilter {
	@Override
	public boolean accept(File f) {
		return f.isDirectory();
	}
}
