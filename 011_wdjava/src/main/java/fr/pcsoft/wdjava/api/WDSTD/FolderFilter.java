package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.FileFilter;

/**
 * Filtre pour la sélection des dossiers.
 */
class FolderFilter implements FileFilter
{
   public boolean accept(File f)
   {
      return f.isDirectory();
   }
}
