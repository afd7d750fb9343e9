/*
 * Accepts every directory, so a listing keeps its folders, and also accepts files whose entire
 * name matches the expression built from the filter by WDAPIFichier.formaterExpReg, ignoring case.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
* Filtre avec une expression régulière
*/
class RegexFilter implements FileFilter
{
   String filterName = "";
   Pattern pattern;
   
   public RegexFilter(String filtre)
   {
      pattern = Pattern.compile(WDAPIFichier.formaterExpReg(filtre), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
   }
   
   public boolean accept(File f)
   {
      if (f.isDirectory())
      {
         return true;
      }
      return pattern.matcher(f.getName()).matches();
   }
}
