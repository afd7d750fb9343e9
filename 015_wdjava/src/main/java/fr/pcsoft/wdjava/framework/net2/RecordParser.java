/*
 * Turns one text line into a DatedEntry. The line is split into fields, the first two fields give
 * the date, and the third either marks the entry enabled or gives its size. The name is either the
 * caller's prepath or the rest of the line. Each parser builds its own date formatter with the US
 * locale, and isAvailable always reports false.
 */
package fr.pcsoft.wdjava.framework.net2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RecordParser implements RecordReader
{
   private static final int    FIELD_COUNT     = 4;
   private static final String TRUE_TOKEN;
   private static final String patterns[];
   static
   {
      TRUE_TOKEN = fromChars(toChars(""));
      patterns = new String[] {
              fromChars(toChars("")),
              fromChars(toChars(""))
      };
   }

   private SimpleDateFormat    dayFormat;

   public RecordParser()
   {
      dayFormat = new SimpleDateFormat(patterns[1], Locale.US);
   }

   public void reset()
   {
      dayFormat = null;
   }

   public boolean isAvailable()
   {
      return false;
   }

   public DatedEntry parse(String prepath, String chars)
   {
      DatedEntry info = new DatedEntry(prepath);
      String parts[] = chars.split(patterns[0]);

      // The body runs once; the loop only lets a short line leave early with null.
      do
      {
         if( parts.length < FIELD_COUNT )
         {
            return null;
         }

         try
         {
            // Fields 0 and 1 are joined with a space before parsing; a date that fails to parse is
            // ignored, so the entry keeps no date.
            info.setDate(dayFormat.parse(parts[0] + " " + parts[1]));
         }
         catch( ParseException x )
         {
         }

         if( parts[2].equalsIgnoreCase(TRUE_TOKEN) )
         {
            info.setEnabled(true);
         }
         else
         // Le 3eme champ contient la taille
         {
            info.setSize(parts[2]);
         }

         // The name is cut from the raw line rather than taken from parts[3], so separators inside
         // a name are kept. Each of the first three fields is searched for after the end of the
         // previous one, and if one is not found the name is empty.
         if( prepath == null )
         {
            // Le nom est le reste de la ligne après les 3 premiers champs

            // Recherche la fin du 3eme champ
            int index = 0, count = 0;
            boolean success = true;
            while( count < 3 )
            {
               index = chars.indexOf(parts[count], index);
               if( index < 0 )
               {
                  success = false;
                  break;
               }
               index += parts[count].length();
               ++count;
            }
            String name = "";
            if( success )
            {
               name = chars.substring(index).trim();
            }
            info.setName(name);
         }
         break;
      }
      while( true );

      return info;
   }

   private static char[] toChars(String p)
   {
      char[] b = p.toCharArray();
      if (b.length < 2)
         b[0] = (char)(b[0] ^ 0x34);
      return b;
   }
      
   private static String fromChars(char[] b)
   {
      int len = b.length;
      for (int i = 0; i < len; ++i)
      {
         switch (i % 5)
         {
            case 0 : b[i] ^= '>'; break;
            case 1 : b[i] ^= 'm'; break;
            case 2 : b[i] ^= '9'; break;
            case 3 : b[i] ^= 'V'; break;
            default: b[i] ^= '4'; break;
         }
      }
      return new String(b).intern();
   }
}
