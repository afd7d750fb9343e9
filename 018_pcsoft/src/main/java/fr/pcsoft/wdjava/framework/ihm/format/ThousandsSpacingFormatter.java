/*
 * Inserts a space before the characters at indexes 3, 6 and 9, counted from the left of the text.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class ThousandsSpacingFormatter implements TextFilter
{
   private final FilterContext owner;

   ThousandsSpacingFormatter(FilterContext filtercontext)
   {
      owner = filtercontext;
   }

   @Override
   public String filter(String s, int i, TextComponent textcontrol)
   {
      int j = s.length();
      StringBuffer stringbuffer = new StringBuffer(j + 3);
      for (int k = 0; k < j;)
      {
         char c = s.charAt(k);
         // Example: "1234567890123" becomes "123 456 789 0123". Characters after index 9 are never
         // grouped.
         if (k > 0 && k % 3 == 0 && k <= 9)
            stringbuffer.append(' ');
         stringbuffer.append(c);
         k++;
         if (FilterContext.flag)
            break;
      }
      return stringbuffer.toString();
   }
}
