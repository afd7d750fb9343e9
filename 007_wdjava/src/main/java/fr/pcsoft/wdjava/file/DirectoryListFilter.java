/*
 * File filter that keeps directories and drops every path for which File.isDirectory() is false.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.FileFilter;

final class DirectoryListFilter implements FileFilter
{

  @Override
  public boolean accept(File pathname)
  {
    return pathname.isDirectory();
  }

}
