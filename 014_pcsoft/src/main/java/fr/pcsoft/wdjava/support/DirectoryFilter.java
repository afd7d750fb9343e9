/*
 * A FileFilter that accepts a path only when File.isDirectory reports true for it.
 */
package fr.pcsoft.wdjava.support;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
