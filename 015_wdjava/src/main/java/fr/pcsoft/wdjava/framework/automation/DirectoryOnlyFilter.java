/*
 * Accepts only entries for which File.isDirectory returns true; files and missing paths fail.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;
import java.io.FileFilter;

final class DirectoryOnlyFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}
}
