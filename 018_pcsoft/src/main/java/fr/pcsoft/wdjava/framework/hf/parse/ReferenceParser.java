/*
 * Turns query text into reference strings and maps numeric type codes. parseReferences scans the
 * text with a regular expression that is compiled on first use and then cached. It collects the
 * distinct first-group captures in the order found. It then puts the part of each capture before
 * its last '#' into the array slot given by the number after that '#'. mapTypeCode is a separate
 * lookup table; both methods use only static state, and parseReferences reads the stopAfterFirst
 * flag once per call.
 */
package fr.pcsoft.wdjava.framework.hf.parse;

import fr.pcsoft.wdjava.Debug;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser de référence.<br>
 * Extrait des références à partir d'une requête.
 */
public class ReferenceParser
{
   /**
    * Decoded once when the class is initialised: entry 0 is the regular expression used by
    * parseReferences, and entry 1 is the prefix of the report for unknown type codes.
    */
   private static String []     encodedStrings              = {
      xorDecode(xorChars("")),
      xorDecode(xorChars(""))
   };

   /**
    * Compiled on the first parseReferences call and reused by every later call.
    */
   private static Pattern      pattern                     = null;

   /**
    * Drapeau indiquant de s'arrêter à la première référence trouvée.
    */
   public static boolean       stopAfterFirst              = false;

   /**
    * Convertit un code de type (nombre) identifié dans les requêtes en code
    * de type attendu par les classes de parsing.
    * 
    * @param paramInt
    *           Code de type.
    * @return le code de type converti, ou 2 si le type est inconnu.
    */
   public static int mapTypeCode(int paramInt)
   {
      // Default for codes that have no case, such as 8 or 13; those codes also go to the debug
      // report below. Example: 1 gives 24, 10 and 14 both give 14, and 16, 18 and 21 all give 30.
      int nRet = 2;
      switch (paramInt)
      {
         case 1 :
            nRet = 24;
            break;
         case 2 :
         case 29 :
            nRet = 2;
            break;
         case 3 :
            nRet = 3;
            break;
         case 4 :
            nRet = 4;
            break;
         case 5 :
            nRet = 5;
            break;
         case 6 :
            nRet = 6;
            break;
         case 7 :
            nRet = 7;
            break;
         case 9 :
            nRet = 9;
            break;
         case 10 :
         case 14 :
            nRet = 14;
            break;
         case 11 :
            nRet = 11;
            break;
         case 12 :
            nRet = 36;
            break;
         case 15 :
         case 30 :
            nRet = 29;
            break;
         case 16 :
         case 18 :
         case 21 :
            nRet = 30;
            break;
         case 17 :
         case 31 :
            nRet = 17;
            break;
         case 19 :
            nRet = 25;
            break;
         case 20 :
            nRet = 27;
            break;
         case 22 :
            nRet = 26;
            break;
         case 23 :
            nRet = 28;
            break;
         case 24 :
            nRet = 34;
            break;
         case 25 :
            nRet = 35;
            break;
         case 26 :
            nRet = 12;
            break;
         case 27 :
            nRet = 37;
            break;
         case 28 :
            nRet = 38;
            break;
         default :
            // Reports the unmapped code after the decoded prefix; the method still returns 2.
            Debug.report(encodedStrings[1] + paramInt);
            break;
      }
      return nRet;
   }

   /**
    * Returns an array indexed by the number after each capture's last '#'. Slots with no matching
    * capture stay null, and a capture with no '#' after position 0, or with a negative number, is
    * dropped. Example: captures "a#2" then "b#0" give {"b", null, "a"}.
    */
   public static String[] parseReferences(String paramString)
   {
      // Read once into a local so both loops below use the same value.
      boolean bStopAfterFirst = ReferenceParser.stopAfterFirst;
      String[] strings = null;
      if(pattern == null)
      {
         pattern = Pattern.compile(encodedStrings[0]);
      }
      String string2 = null;
      ArrayList<String> arrayList = new ArrayList<String>(10);

      Matcher matcher = pattern.matcher(paramString);
      // Each search restarts at the end of group 1 of the previous match, so text after that group
      // inside the previous match can be matched again.
      for(int i = 0; matcher.find(i); i = matcher.end(1))
      {
         string2 = matcher.group(1);
         // Keeps first-seen order and drops repeated captures, so a reference that appears twice
         // fills one slot.
         if(string2 != null && !arrayList.contains(string2))
         {
            arrayList.add(string2);
         }

         // With the flag set, the scan stops at the first match and the shared WDObjet counter is
         // increased once.
         if(bStopAfterFirst)
         {
            WDObjet.counter++;
            break;
         }
      }

      // Sized to the number of distinct captures; it grows below when an index reaches past its
      // end.
      strings = new String[arrayList.size()];
      for(String s : arrayList)
      {
         int nPos = s.lastIndexOf('#');
         // No '#' gives nPos -1 and a '#' at position 0 gives 0; in both cases the capture is
         // skipped.
         if(nPos > 0)
         {
            String str = s.substring(0, nPos);
            int i = 0;
            try
            {
               // A suffix that is not a number or does not fit in an int leaves the index at 0, so
               // that capture is written to slot 0.
               i = Integer.parseInt(s.substring(nPos + 1, s.length()));
            }
            catch(NumberFormatException e)
            {
               // index invalide : on garde 0
            }
            if(i < 0)
            {
               continue;
            }
            if(i >= strings.length)
            {
               // Grows to exactly i + 1 slots; existing entries keep their positions and the new
               // slots are null.
               strings = Arrays.copyOf(strings, i + 1);
            }
            // A later capture with the same index replaces an earlier one.
            strings[i] = str;
         }

         // With the flag set, only the first distinct capture is placed.
         if(bStopAfterFirst)
         {
            break;
         }
      }
      return strings;
   }

   /**
    * Applies the last XOR key to the first character only when the input has fewer than two
    * characters; longer input is returned unchanged.
    */
   private static char[] xorChars(String key)
   {
      char[] chars = key.toCharArray();
      if(chars.length < 2)
      {
         chars[0] ^= 53;
      }
      return chars;
   }

   /**
    * XORs each character in place with one of five keys chosen by its position modulo 5, then
    * interns the result so equal decoded strings share one instance.
    */
   private static String xorDecode(char[] chars)
   {
      for(int i = 0, nLen = chars.length; i < nLen; i++)
      {
         switch(i % 5)
         {
            case 0 :
               chars[i] ^= 55;
               break;
            case 1 :
               chars[i] ^= 69;
               break;
            case 2 :
               chars[i] ^= 93;
               break;
            case 3 :
               chars[i] ^= 75;
               break;
            case 4 :
            default :
               chars[i] ^= 53;
               break;
         }
      }
      return new String(chars).intern();
   }
}
