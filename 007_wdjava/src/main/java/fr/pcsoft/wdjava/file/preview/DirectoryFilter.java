/*
 * Accepts only directories, so listings filtered by it keep folders and drop plain files.
 */
package fr.pcsoft.wdjava.file.preview;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {

  public DirectoryFilter() {
  }
      
  public boolean accept(File f) {
    return f.isDirectory();
  }
  
}
