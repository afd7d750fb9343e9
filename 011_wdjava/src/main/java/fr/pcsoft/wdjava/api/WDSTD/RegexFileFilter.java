/*
 * Accepts plain files whose whole name matches the expression that WDAPIFichier.formaterExpReg
 * builds from the filter, ignoring case. Directories are always refused.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Filtre pour la sélection des fichiers avec une expression régulière.
 */
class RegexFileFilter implements FileFilter
{
   String filterName = "";
   Pattern pattern;

   public RegexFileFilter(String filtre)
   {
      pattern = Pattern.compile(WDAPIFichier.formaterExpReg(filtre), Pattern.CASE_INSENSITIVE
            | Pattern.DOTALL);
   }

   public boolean accept(File f)
   {
      if (f.isDirectory())
      {
         return false;
      }
      return pattern.matcher(f.getName()).matches();
   }
}
