/*
 * Upper-cases the incoming text. When a single digit or space is typed and the displayed text
 * holds 4, 9 or 20 non-space characters, it also appends a space and sets both FilterContext
 * positions past it.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class UpperCaseGroupFormatter implements TextFilter
{
   private final FilterContext owner;

   UpperCaseGroupFormatter(FilterContext filtercontext)
   {
      owner = filtercontext;
   }

   @Override
   public String filter(String s, int i, TextComponent textcontrol)
   {
      String s1 = s.toUpperCase();
      // Multi-character input and letters are only upper-cased.
      if (s1.length() != 1)
         return s1;
      char c = s1.charAt(0);
      if (!Character.isDigit(c) && c != ' ')
         return s1;
      String s2 = textcontrol.getTexteAffiche();
      String s3 = StringUtil.replaceAll(s2, " ", "");
      // Example: if the display shows "ABCD" and "5" is typed, "5 " is returned and both positions
      // become 6.
      if (s3.length() == 4 || s3.length() == 9 || s3.length() == 20)
      {
         s1 = (new StringBuffer()).append(s1).append(' ').toString();
         FilterContext.getPositions()[0] = s2.length() + 2;
         FilterContext.getPositions()[1] = s2.length() + 2;
      }
      return s1;
   }
}
