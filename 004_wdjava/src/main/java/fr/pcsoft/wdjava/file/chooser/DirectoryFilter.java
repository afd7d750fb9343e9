/*
 * Accepts only directories, so tree nodes list subfolders and skip plain files.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {
   public boolean accept(File f) {
      return f.isDirectory();
   }
}
