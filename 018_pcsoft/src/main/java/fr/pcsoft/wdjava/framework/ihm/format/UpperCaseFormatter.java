/*
 * Returns the text upper-cased under the default locale and passes null through unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class UpperCaseFormatter implements TextFilter
{
   private final FilterContext owner;

   UpperCaseFormatter(FilterContext filtercontext)
   {
      owner = filtercontext;
   }

   @Override
   public String filter(String s, int i, TextComponent textcontrol)
   {
      return s == null ? s : s.toUpperCase();
   }
}
