/*
 * Translates between the runtime's integer language and charset codes and Java-side values:
 * charset names, localized language labels and java.util.Locale objects, plus several other
 * integer code spaces. Every charset name, locale string and message key is read by index from the
 * static stringTable, which is filled once at class load by passing each literal through
 * toXorChars and then fromXorChars. The only mutable state is currentCharset, which starts as the
 * JVM default charset name and is replaced through setCurrentCharset after a support check.
 * getCharsetName returns it for code 255. Typical chains are toCharsetCode followed by
 * getCharsetName, toLanguageCode undone by toLanguageIndex, and getLocale paired with
 * getLanguageId for the reverse direction.
 */
package fr.pcsoft.wdjava.core.encoding;

import fr.pcsoft.wdjava.core.CharsetSupport;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.error.WDException;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Every field and method is static, so instances carry no state and all callers share
 * currentCharset and the table. Table entries are known here only by index, and several methods
 * share them. getCharsetName and getCodePage both use entries 82 to 96. getLanguageName draws its
 * message keys from 97 to 143. getLocale and getLanguageId share entries 0 to 81, with 78 used as
 * the log prefix. Entry 144 is the key of the unsupported-charset error. Reordering the array
 * literal therefore changes the result of every one of these methods.
 */
public class CharsetLocaleMapper implements CharsetSupport {
   /**
    * Plain static field captured once when the class loads. It is written only by
    * setCurrentCharset and read by getCurrentCharset and by getCharsetName for code 255.
    */
   private static String            currentCharset = Charset.defaultCharset().name();
   // Table des chaînes chiffrées, décodées au chargement de la classe
   private static final String[]    stringTable    = new String[] {
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars(""))};

   /**
    * Retourne le CharSet courant.
    */
   public final static String getCurrentCharset() {
      // Until a call to setCurrentCharset succeeds, this is the default charset name taken at
      // class load, not a fresh reading of Charset.defaultCharset().
      return currentCharset;
   }

   /**
    * Replaces the shared charset name only after Charset.isSupported accepts it; when the name is
    * rejected, the previous value stays. Charset.isSupported itself throws
    * IllegalCharsetNameException for a malformed name and IllegalArgumentException for null. These
    * unchecked exceptions are not WDException, so they are not caught by the catch block below,
    * and they also leave currentCharset unchanged.
    */
   public final static void setCurrentCharset(String _charsetName) throws WDException {
      try {
         // A well-formed name for which the JVM has no provider takes this path. The error text
         // comes from MessageBundle.getErrorMessage, keyed by table entry 144, and is thrown
         // before the assignment below can run.
         if ( !Charset.isSupported(_charsetName) ) {
            throw new WDException(MessageBundle.getErrorMessage(stringTable[144]));
         }
      } catch( WDException e ) {
         throw e;
      }
      // Stores the name exactly as passed, including an alias or a different letter case, rather
      // than Charset's canonical name. getCodePage compares ignoring case, so letter case alone
      // does not change the code derived from it, but a supported alias that equals no table entry
      // gives 127.
      currentCharset = _charsetName;
   }

   /**
    * Retourne le nom du CharSet à partir du code.
    * @param _code : Le code du chartset (voir la méthode toCharsetCode)
    */
   public final static String getCharsetName(int _code) {
      // Each of the codes 0, 128, 129, 134, 136, 161, 162, 163, 177, 178, 186, 204, 222, 238 and
      // 65001 returns its own fixed table entry, and 255 returns the current charset. Any other
      // value, including the 127 that getCodePage produces for an unknown name, falls through to
      // the JVM default charset name. For example, toCharsetCode(8) gives 161, and
      // getCharsetName(161) returns entry 93.
      switch( _code ) {
         case 0:
            return stringTable[91];
         case 128:
            return stringTable[82];
         case 129:
            return stringTable[94];
         case 134:
            return stringTable[88];
         case 136:
            return stringTable[90];
         case 161:
            return stringTable[93];
         case 162:
            return stringTable[87];
         case 163:
            return stringTable[95];
         case 177:
            return stringTable[85];
         case 178:
            return stringTable[92];
         case 186:
            return stringTable[83];
         case 204:
            return stringTable[89];
         case 222:
            return stringTable[86];
         case 238:
            return stringTable[84];
         // Code 255 is resolved at call time, so it reflects every later setCurrentCharset.
         // getCodePage has no branch producing 255, so this name maps back either to its matching
         // table code or to 127.
         case 255:
            return currentCharset;
         case 65001:
            return stringTable[96];
      }
      // Read fresh on every call, unlike currentCharset, which kept the default seen at class
      // load.
      return Charset.defaultCharset().name();
   }

   /**
    * Retourne le code du charset.
    * @param charsetName Le nom du charset
    * @return 127 si le charset n'est pas trouvé
    */
   public final static int getCodePage(String charsetName) {
      // Inverse of getCharsetName for its fixed codes. The name is compared, ignoring case,
      // against the same table entries in the order written, and the first match wins. So
      // getCodePage(getCharsetName(c)) gives c back for each fixed code c, provided no entry
      // tested earlier equals c's entry. A null name throws NullPointerException at this first
      // comparison.
      if ( charsetName.equalsIgnoreCase(stringTable[91]) ) {
         return 0;
      } else if ( charsetName.equalsIgnoreCase(stringTable[92]) ) {
         return 178;
      } else if ( charsetName.equalsIgnoreCase(stringTable[83]) ) {
         return 186;
      } else if ( charsetName.equalsIgnoreCase(stringTable[88]) ) {
         return 134;
      } else if ( charsetName.equalsIgnoreCase(stringTable[90]) ) {
         return 136;
      } else if ( charsetName.equalsIgnoreCase(stringTable[94]) ) {
         return 129;
      } else if ( charsetName.equalsIgnoreCase(stringTable[84]) ) {
         return 238;
      } else if ( charsetName.equalsIgnoreCase(stringTable[93]) ) {
         return 161;
      } else if ( charsetName.equalsIgnoreCase(stringTable[85]) ) {
         return 177;
      } else if ( charsetName.equalsIgnoreCase(stringTable[82]) ) {
         return 128;
      } else if ( charsetName.equalsIgnoreCase(stringTable[96]) ) {
         return 65001;
      } else if ( charsetName.equalsIgnoreCase(stringTable[89]) ) {
         return 204;
      } else if ( charsetName.equalsIgnoreCase(stringTable[86]) ) {
         return 222;
      } else if ( charsetName.equalsIgnoreCase(stringTable[87]) ) {
         return 162;
      } else if ( charsetName.equalsIgnoreCase(stringTable[95]) ) {
         return 163;
      } else {
         // 127 is not a code that getCharsetName lists, so handing it back there yields the JVM
         // default name rather than an error.
         return 127;
      }
   }

   /**
    * Retourne le code de la locale indiqué par les paramètres.<br>
    */
   public static int toLanguageCode( final int _nWdLang, final int _nWdSubLang ) {

      // Maps a language code and sub-code to a code from 0 to 50. The sub-code is read only for
      // languages 4, 9, 12, 22 and 26; every other language ignores it. toLanguageIndex undoes
      // this for every listed case. For example, language 7 gives 1, and toLanguageIndex(1) gives
      // 7 again. Language 9 with sub-code 3 gives 4, which toLanguageIndex turns back into 9.
      int nCode;

      switch( _nWdLang ) {
         case 1:
            nCode = 19;
            break;
         case 2:
            nCode = 21;
            break;
         case 3:
            nCode = 45;
            break;
         case 4:
            // Sub-code 1 selects 22, and every other sub-code, 0 included, selects 23. Both map
            // back to 4 through toLanguageIndex.
            switch( _nWdSubLang ) {
               case 1:
                  nCode = 22;
                  break;

               default:
                  nCode = 23;
                  break;
            }
            break;
         case 5:
            nCode = 18;
            break;
         case 6:
            nCode = 6;
            break;
         case 7:
            nCode = 1;
            break;
         case 8:
            nCode = 27;
            break;
         case 9:
            // Sub-codes 1, 3 and 6 each have their own result (2, 4 and 30), and the rest fall to
            // 3. The default has no break, which changes nothing because it is the last label of
            // the inner switch.
            switch( _nWdSubLang ) {
               case 1:
                  nCode = 2;
                  break;
               case 3:
                  nCode = 4;
                  break;
               case 6:
                  nCode = 30;
                  break;
               default:
                  nCode = 3;
            }
            break;
         case 10:
            nCode = 7;
            break;
         case 11:
            nCode = 8;
            break;
         case 12:
            switch( _nWdSubLang ) {
               case 3:
                  nCode = 9;
                  break;
               default:
                  nCode = 5;
            }
            break;
         case 13:
            nCode = 28;
            break;
         case 14:
            nCode = 29;
            break;
         case 15:
            nCode = 10;
            break;
         case 16:
            nCode = 11;
            break;
         case 17:
            nCode = 31;
            break;
         case 18:
            nCode = 24;
            break;
         case 19:
            nCode = 12;
            break;
         case 20:
            nCode = 13;
            break;
         case 21:
            nCode = 34;
            break;
         case 22:
            switch( _nWdSubLang ) {
               case 1:
                  nCode = 15;
                  break;
               default:
                  nCode = 14;
            }
            break;
         case 24:
            nCode = 35;
            break;
         case 25:
            nCode = 16;
            break;
         case 26:
            // Case 2 falls through into case 3, so both sub-codes give 36; any other sub-code
            // gives 25.
            switch( _nWdSubLang ) {
               case 2:
               case 3:
                  nCode = 36;
                  break;
               default:
                  nCode = 25;
            }
            break;
         case 27:
            nCode = 37;
            break;
         case 29:
            nCode = 17;
            break;
         case 30:
            nCode = 39;
            break;
         case 31:
            nCode = 40;
            break;
         case 33:
            nCode = 46;
            break;
         case 35:
            nCode = 44;
            break;
         case 36:
            nCode = 38;
            break;
         case 37:
            nCode = 26;
            break;
         case 38:
            nCode = 32;
            break;
         case 39:
            nCode = 33;
            break;
         case 42:
            nCode = 41;
            break;
         case 47:
            nCode = 47;
            break;
         case 54:
            nCode = 42;
            break;
         case 57:
            nCode = 50;
            break;
         case 69:
            nCode = 43;
            break;
         case 70:
            nCode = 48;
            break;
         case 89:
            nCode = 49;
            break;
         // Languages without a case, such as 23, 28 and 32, which lie between listed cases, give
         // 0. toLanguageIndex also maps 0 to 0.
         default:
            nCode = 0;
      }
      return nCode;
   }

   /**
    * Retourne le code du charset correspondant au code de la locale indiqué par le paramètre.<br>
    */
   public static int toCharsetCode( final int _nWdLang ) {
      // Groups language codes by the charset code they share. No sub-code is taken, so both
      // Chinese variants of language 4 get 134. Every result is a code that getCharsetName lists,
      // so the pair never ends in the JVM default unless the result is 0. The language codes here
      // are in the same space as getLocale's, which also lists 34, 43, 55 and 67.
      int nCodePage;
      switch( _nWdLang ) {
         case 1:
            nCodePage = 178;
            break;
         case 2:
         case 25:
         case 34:
            nCodePage = 204;
            break;
         case 4:
            nCodePage = 134;
            break;
         case 5:
         case 14:
         case 21:
         case 24:
         case 26:
         case 27:
         case 28:
         case 35:
         case 36:
         case 43:
         case 47:
         case 55:
         case 67:
            // Thirteen languages share 238 through stacked case labels. Adding a language to this
            // group only needs another label above this line.
            nCodePage = 238;
            break;
         case 8:
            nCodePage = 161;
            break;
         case 13:
            nCodePage = 177;
            break;
         case 17:
            nCodePage = 128;
            break;
         case 18:
            nCodePage = 129;
            break;
         case 30:
            nCodePage = 222;
            break;
         case 31:
            nCodePage = 162;
            break;
         case 37:
         case 38:
         case 39:
            nCodePage = 186;
            break;
         case 42:
            nCodePage = 163;
            break;
         case 57:
         case 69:
         case 70:
         case 89:
            // These four languages get 65001, which getCharsetName maps to entry 96 and
            // getCodePage maps back to 65001.
            nCodePage = 65001;
            break;

         // Unlisted languages, such as 3, 6, 7, 9, 10 and 12, get 0, which getCharsetName resolves
         // to entry 91.
         default:
            nCodePage = 0;
            break;
      }
      return nCodePage;
   }

   /**
    * Retourne le libellé de la locale indiqué par les paramètres.<br>
    * Pour obtenir le code correspondant il faut utiliser {@link CharsetLocaleMapper#toLanguageCode(int, int)}<br>
    */
   public final static String getLanguageName( final int _nWdLang, final int _nWdSubLang ) {
      // Asks MessageBundle.getMessage for the message whose key is a table entry. The language and
      // sub-code branching splits sub-codes exactly where toLanguageCode does. For example,
      // language 12 with sub-code 3 reads key 136, while any other sub-code of 12 reads key 125.
      String sLanguage;
      switch( _nWdLang ) {
         case 1:
            sLanguage = MessageBundle.getMessage(stringTable[112]);
            break;
         case 2:
            sLanguage = MessageBundle.getMessage(stringTable[133]);
            break;
         case 3:
            sLanguage = MessageBundle.getMessage(stringTable[119]);
            break;
         case 4:
            switch( _nWdSubLang ) {
               case 1:
                  sLanguage = MessageBundle.getMessage(stringTable[142]);
                  break;
               default:
                  sLanguage = MessageBundle.getMessage(stringTable[137]);
            }
            break;
         case 5:
            sLanguage = MessageBundle.getMessage(stringTable[127]);
            break;
         case 6:
            sLanguage = MessageBundle.getMessage(stringTable[113]);
            break;
         case 7:
            sLanguage = MessageBundle.getMessage(stringTable[117]);
            break;
         case 8:
            sLanguage = MessageBundle.getMessage(stringTable[98]);
            break;
         case 9:
            // Sub-codes 3 and 6 read different keys here, even though getLocale builds equal
            // locales for them from entries 77 and 11.
            switch( _nWdSubLang ) {
               case 1:
                  sLanguage = MessageBundle.getMessage(stringTable[115]);
                  break;
               case 3:
                  sLanguage = MessageBundle.getMessage(stringTable[105]);
                  break;
               case 6:
                  sLanguage = MessageBundle.getMessage(stringTable[143]);
                  break;
               default:
                  sLanguage = MessageBundle.getMessage(stringTable[107]);
            }
            break;
         case 10:
            sLanguage = MessageBundle.getMessage(stringTable[132]);
            break;
         case 11:
            sLanguage = MessageBundle.getMessage(stringTable[103]);
            break;
         case 12:
            switch( _nWdSubLang ) {
               case 3:
                  sLanguage = MessageBundle.getMessage(stringTable[136]);
                  break;
               default:
                  sLanguage = MessageBundle.getMessage(stringTable[125]);
            }
            break;
         case 13:
            sLanguage = MessageBundle.getMessage(stringTable[99]);
            break;
         case 14:
            sLanguage = MessageBundle.getMessage(stringTable[141]);
            break;
         case 15:
            sLanguage = MessageBundle.getMessage(stringTable[121]);
            break;
         case 16:
            sLanguage = MessageBundle.getMessage(stringTable[110]);
            break;
         case 17:
            sLanguage = MessageBundle.getMessage(stringTable[140]);
            break;
         case 18:
            sLanguage = MessageBundle.getMessage(stringTable[131]);
            break;
         case 19:
            sLanguage = MessageBundle.getMessage(stringTable[129]);
            break;
         case 20:
            sLanguage = MessageBundle.getMessage(stringTable[134]);
            break;
         case 21:
            sLanguage = MessageBundle.getMessage(stringTable[124]);
            break;
         case 22:
            switch( _nWdSubLang ) {
               case 1:
                  sLanguage = MessageBundle.getMessage(stringTable[126]);
                  break;
               default:
                  sLanguage = MessageBundle.getMessage(stringTable[128]);
            }
            break;
         case 24:
            sLanguage = MessageBundle.getMessage(stringTable[139]);
            break;
         case 25:
            sLanguage = MessageBundle.getMessage(stringTable[111]);
            break;
         case 26:
            switch( _nWdSubLang ) {
               case 2:
               case 3:
                  sLanguage = MessageBundle.getMessage(stringTable[108]);
                  break;
               default:
                  sLanguage = MessageBundle.getMessage(stringTable[109]);
            }
            break;
         case 27:
            sLanguage = MessageBundle.getMessage(stringTable[104]);
            break;
         case 29:
            sLanguage = MessageBundle.getMessage(stringTable[118]);
            break;
         case 30:
            sLanguage = MessageBundle.getMessage(stringTable[114]);
            break;
         case 31:
            sLanguage = MessageBundle.getMessage(stringTable[123]);
            break;
         case 33:
            sLanguage = MessageBundle.getMessage(stringTable[130]);
            break;
         case 36:
            sLanguage = MessageBundle.getMessage(stringTable[101]);
            break;
         case 37:
            sLanguage = MessageBundle.getMessage(stringTable[135]);
            break;
         case 38:
            sLanguage = MessageBundle.getMessage(stringTable[116]);
            break;
         case 39:
            sLanguage = MessageBundle.getMessage(stringTable[106]);
            break;
         case 42:
            sLanguage = MessageBundle.getMessage(stringTable[138]);
            break;
         case 54:
            sLanguage = MessageBundle.getMessage(stringTable[122]);
            break;
         case 57:
            sLanguage = MessageBundle.getMessage(stringTable[120]);
            break;
         case 69:
            sLanguage = MessageBundle.getMessage(stringTable[97]);
            break;
         case 70:
            sLanguage = MessageBundle.getMessage(stringTable[100]);
            break;
         case 89:
            sLanguage = MessageBundle.getMessage(stringTable[102]);
            break;
         default:
            // This branch returns an empty string without any bundle lookup, so an unknown code
            // gives an empty label here rather than null.
            sLanguage = "";
      }
      return sLanguage;
   }

   /**
    * Convertit un code de langue en indice de langue.<br>
    */
   public final static int toLanguageIndex( final int _nLanguageCode ) {
      // Starting at 0 lets the default branch just break, so any code outside 1 to 50 returns 0.
      // The codes that toLanguageCode produced from one language with different sub-codes all
      // return that language: 2, 3, 4 and 30 give 9; 22 and 23 give 4; 5 and 9 give 12. The
      // sub-code therefore cannot be recovered from the result.
      int nLanguage = 0;
      switch( _nLanguageCode ) {
         case 1:
            nLanguage = 7;
            break;
         case 2:
            nLanguage = 9;
            break;
         case 3:
            nLanguage = 9;
            break;
         case 4:
            nLanguage = 9;
            break;
         case 5:
            nLanguage = 12;
            break;
         case 6:
            nLanguage = 6;
            break;
         case 7:
            nLanguage = 10;
            break;
         case 8:
            nLanguage = 11;
            break;
         case 9:
            nLanguage = 12;
            break;
         case 10:
            nLanguage = 15;
            break;
         case 11:
            nLanguage = 16;
            break;
         case 12:
            nLanguage = 19;
            break;
         case 13:
            nLanguage = 20;
            break;
         case 14:
            nLanguage = 22;
            break;
         case 15:
            nLanguage = 22;
            break;
         case 16:
            nLanguage = 25;
            break;
         case 17:
            nLanguage = 29;
            break;
         case 18:
            nLanguage = 5;
            break;
         case 19:
            nLanguage = 1;
            break;
         case 20:
            nLanguage = 26;
            break;
         case 21:
            nLanguage = 2;
            break;
         case 22:
            nLanguage = 4;
            break;
         case 23:
            nLanguage = 4;
            break;
         case 24:
            nLanguage = 18;
            break;
         case 25:
            nLanguage = 26;
            break;
         case 26:
            nLanguage = 37;
            break;
         case 27:
            nLanguage = 8;
            break;
         case 28:
            nLanguage = 13;
            break;
         case 29:
            nLanguage = 14;
            break;
         case 30:
            nLanguage = 9;
            break;
         case 31:
            nLanguage = 17;
            break;
         case 32:
            nLanguage = 38;
            break;
         case 33:
            nLanguage = 39;
            break;
         case 34:
            nLanguage = 21;
            break;
         case 35:
            nLanguage = 24;
            break;
         case 36:
            nLanguage = 26;
            break;
         case 37:
            nLanguage = 27;
            break;
         case 38:
            nLanguage = 36;
            break;
         case 39:
            nLanguage = 30;
            break;
         case 40:
            nLanguage = 31;
            break;
         case 41:
            nLanguage = 42;
            break;
         case 42:
            nLanguage = 54;
            break;
         case 43:
            nLanguage = 69;
            break;
         case 44:
            nLanguage = 35;
            break;
         case 45:
            nLanguage = 3;
            break;
         case 46:
            nLanguage = 33;
            break;
         case 47:
            nLanguage = 47;
            break;
         case 48:
            nLanguage = 70;
            break;
         case 49:
            nLanguage = 89;
            break;
         case 50:
            nLanguage = 57;
            break;
         default:
            break;
      }
      return nLanguage;
   }

   /**
    * Retourne le code correspondant à la langue indiquée par le paramètre.<br>
    */
   public static int toLanguageKey( final int iLanguageCode ) {
      // Maps a language code onto a separate key space in bands. Codes 2 to 9 are reordered onto 1
      // to 9 without 5 (2 gives 3, 3 gives 1, 6 gives 9). Codes 10 to 18 keep their value. Codes
      // 19 to 30 move up into the 200s, and 31 to 61 move down by 12.
      int nLang;
      switch( iLanguageCode ) {
         case 2:
            nLang = 3;
            break;
         case 3:
            nLang = 1;
            break;
         case 4:
            nLang = 2;
            break;
         case 5:
            nLang = 4;
            break;
         case 6:
            nLang = 9;
            break;
         case 7:
            nLang = 6;
            break;
         case 8:
            nLang = 7;
            break;
         case 9:
            nLang = 8;
            break;
         case 10:
            nLang = 10;
            break;
         case 11:
            nLang = 11;
            break;
         case 12:
            nLang = 12;
            break;
         case 13:
            nLang = 13;
            break;
         case 14:
            nLang = 14;
            break;
         case 15:
            nLang = 15;
            break;
         case 16:
            nLang = 16;
            break;
         case 17:
            nLang = 17;
            break;
         case 18:
            nLang = 18;
            break;
         // From 19 to 30 the key is the code plus 182. For example, 19 gives 201, 25 gives 207 and
         // 30 gives 212.
         case 19:
            nLang = 201;
            break;
         case 20:
            nLang = 202;
            break;
         case 21:
            nLang = 203;
            break;
         case 22:
            nLang = 204;
            break;
         case 23:
            nLang = 205;
            break;
         case 24:
            nLang = 206;
            break;
         case 25:
            nLang = 207;
            break;
         case 26:
            nLang = 208;
            break;
         case 27:
            nLang = 209;
            break;
         case 28:
            nLang = 210;
            break;
         case 29:
            nLang = 211;
            break;
         case 30:
            nLang = 212;
            break;
         // From 31 to 61 the key is the code minus 12. For example, 31 gives 19, 40 gives 28 and
         // 61 gives 49.
         case 31:
            nLang = 19;
            break;
         case 32:
            nLang = 20;
            break;
         case 33:
            nLang = 21;
            break;
         case 34:
            nLang = 22;
            break;
         case 35:
            nLang = 23;
            break;
         case 36:
            nLang = 24;
            break;
         case 37:
            nLang = 25;
            break;
         case 38:
            nLang = 26;
            break;
         case 39:
            nLang = 27;
            break;
         case 40:
            nLang = 28;
            break;
         case 41:
            nLang = 29;
            break;
         case 42:
            nLang = 30;
            break;
         case 43:
            nLang = 31;
            break;
         case 44:
            nLang = 32;
            break;
         case 45:
            nLang = 33;
            break;
         case 46:
            nLang = 34;
            break;
         case 47:
            nLang = 35;
            break;
         case 48:
            nLang = 36;
            break;
         case 49:
            nLang = 37;
            break;
         case 50:
            nLang = 38;
            break;
         case 51:
            nLang = 39;
            break;
         case 52:
            nLang = 40;
            break;
         case 53:
            nLang = 41;
            break;
         case 54:
            nLang = 42;
            break;
         case 55:
            nLang = 43;
            break;
         case 56:
            nLang = 44;
            break;
         case 57:
            nLang = 45;
            break;
         case 58:
            nLang = 46;
            break;
         case 59:
            nLang = 47;
            break;
         case 60:
            nLang = 48;
            break;
         case 61:
            nLang = 49;
            break;
         // Codes 62 to 64 have no case, so 65 gives 50 right after 61 gives 49, and 62 to 64 reach
         // the default.
         case 65:
            nLang = 50;
            break;
         // Everything unlisted, including 0, 1 and 62 to 64, returns 5. No listed case produces 5,
         // so a result of 5 always comes from this branch.
         default:
            nLang = 5;
            break;
      }
      return nLang;
   }

   /**
    * Retourne la Locale associée au code indiqué par le paramètre.<br>
    */
   public static Locale getLocale( final int _nCodeWL, final int _nSubCodeWL ) {
      // Some languages return Locale constants. The rest construct a new Locale from a language
      // entry and a country entry of the table, so each call allocates a fresh, equal object for
      // them. The sub-code is read only for languages 4, 9, 12, 22 and 26. Languages 10 and 89 are
      // built from the same two entries, so they yield equal locales.
      Locale locale;
      switch( _nCodeWL ) {
         case 1:
            locale = new Locale(stringTable[39], stringTable[49]);
            break;
         case 2:
            locale = new Locale(stringTable[23], stringTable[44]);
            break;
         case 3:
            locale = new Locale(stringTable[8], stringTable[68]);
            break;
         case 4:
            // Sub-code 1 gives Locale.TRADITIONAL_CHINESE (zh_TW), and every other sub-code gives
            // Locale.SIMPLIFIED_CHINESE (zh_CN), matching the split in toLanguageCode.
            switch( _nSubCodeWL ) {
               case 1:
                  locale = Locale.TRADITIONAL_CHINESE;
                  break;
               default:
                  locale = Locale.SIMPLIFIED_CHINESE;
            }
            break;
         case 5:
            locale = new Locale(stringTable[16], stringTable[51]);
            break;
         case 6:
            locale = new Locale(stringTable[37], stringTable[56]);
            break;
         case 7:
            locale = Locale.GERMAN;
            break;
         case 8:
            locale = new Locale(stringTable[31], stringTable[71]);
            break;
         case 9:
            // Sub-code 1 gives Locale.US and the default gives Locale.UK. getLanguageId returns 9
            // for both through its second test, so the sub-code is lost on the way back.
            switch( _nSubCodeWL ) {
               case 1:
                  locale = Locale.US;
                  break;
               case 3:
                  locale = new Locale(stringTable[77], stringTable[11]);
                  break;
               case 6:
                  locale = new Locale(stringTable[77], stringTable[11]);
                  break;
               default:
                  locale = Locale.UK;
            }
            break;
         case 10:
            locale = new Locale(stringTable[27], stringTable[68]);
            break;
         case 11:
            locale = new Locale(stringTable[35], stringTable[43]);
            break;
         case 12:
            // Locale.FRENCH has no country, while Locale.CANADA_FRENCH carries CA. getLanguageId
            // returns 12 for both through its first test.
            switch( _nSubCodeWL ) {
               case 3:
                  locale = Locale.CANADA_FRENCH;
                  break;
               default:
                  locale = Locale.FRENCH;
            }
            break;
         case 13:
            locale = new Locale(stringTable[7], stringTable[70]);
            break;
         case 14:
            locale = new Locale(stringTable[34], stringTable[76]);
            break;
         case 15:
            locale = new Locale(stringTable[33], stringTable[66]);
            break;
         case 16:
            locale = Locale.ITALIAN;
            break;
         case 17:
            locale = Locale.JAPANESE;
            break;
         case 18:
            locale = Locale.KOREAN;
            break;
         case 19:
            locale = new Locale(stringTable[1], stringTable[65]);
            break;
         case 20:
            locale = new Locale(stringTable[17], stringTable[54]);
            break;
         case 21:
            locale = new Locale(stringTable[26], stringTable[61]);
            break;
         case 22:
            switch( _nSubCodeWL ) {
               case 1:
                  locale = new Locale(stringTable[21], stringTable[50]);
                  break;
               default:
                  locale = new Locale(stringTable[21], stringTable[55]);
            }
            break;
         case 24:
            locale = new Locale(stringTable[18], stringTable[75]);
            break;
         case 25:
            locale = new Locale(stringTable[24], stringTable[46]);
            break;
         case 26:
            // Sub-codes 2 and 3 share one locale built from entries 0 and 73, and others use
            // entries 9 and 81. getLanguageId tests entries 0 and 9 together and returns 26 for
            // either.
            switch( _nSubCodeWL ) {
               case 2:
               case 3:
                  locale = new Locale(stringTable[0], stringTable[73]);
                  break;
               default:
                  locale = new Locale(stringTable[9], stringTable[81]);
            }
            break;
         case 27:
            locale = new Locale(stringTable[3], stringTable[64]);
            break;
         case 28:
            locale = new Locale(stringTable[28], stringTable[45]);
            break;
         case 29:
            locale = new Locale(stringTable[22], stringTable[42]);
            break;
         case 30:
            locale = new Locale(stringTable[2], stringTable[41]);
            break;
         case 31:
            locale = new Locale(stringTable[29], stringTable[67]);
            break;
         case 33:
            locale = new Locale(stringTable[5], stringTable[62]);
            break;
         case 34:
            locale = new Locale(stringTable[25], stringTable[59]);
            break;
         case 35:
            locale = new Locale(stringTable[40], stringTable[53]);
            break;
         case 36:
            locale = new Locale(stringTable[38], stringTable[72]);
            break;
         case 37:
            locale = new Locale(stringTable[32], stringTable[79]);
            break;
         case 38:
            locale = new Locale(stringTable[14], stringTable[63]);
            break;
         case 39:
            locale = new Locale(stringTable[10], stringTable[69]);
            break;
         case 42:
            locale = new Locale(stringTable[15], stringTable[74]);
            break;
         case 43:
            locale = new Locale(stringTable[4], stringTable[60]);
            break;
         case 47:
            locale = new Locale(stringTable[30], stringTable[57]);
            break;
         case 54:
            locale = new Locale(stringTable[36], stringTable[47]);
            break;
         case 55:
            locale = new Locale(stringTable[12], stringTable[52]);
            break;
         case 57:
            locale = new Locale(stringTable[19], stringTable[80]);
            break;
         case 67:
            locale = new Locale(stringTable[20], stringTable[58]);
            break;
         case 69:
            locale = new Locale(stringTable[13], stringTable[48]);
            break;
         case 70:
            locale = new Locale(stringTable[6], stringTable[59]);
            break;
         case 89:
            locale = new Locale(stringTable[27], stringTable[68]);
            break;
         // Unknown codes are logged with the code appended to entry 78 and fall back to Locale.UK
         // instead of null, so every branch returns a non-null Locale. Because
         // getLanguageId(Locale.UK) gives 9, an unknown code reads back as 9.
         default:
            DebugLog.log(stringTable[78] + _nCodeWL);
            locale = Locale.UK;
            break;
      }
      return locale;
   }

   /**
    * Retourne le code langue associé à la locale indiqué par le paramètre.<br>
    */
   public static int getLanguageId( final Locale locale ) {
      // Reverse of getLocale, tested in the order written with the first match winning. For
      // example, Locale.FRENCH and Locale.CANADA_FRENCH both give 12, and Locale.US gives 9. A
      // locale that no test matches gives -1, and a null locale throws NullPointerException at the
      // first test.
      int nCode;
      if ( locale.getLanguage().equals(Locale.FRENCH.getLanguage()) || locale.equals(Locale.CANADA_FRENCH) ) {
         nCode = 12;
      } else if ( locale.equals(Locale.US) || locale.equals(Locale.UK) || locale.getVariant().equals(stringTable[11]) ) {
         nCode = 9;
      } else if ( locale.getLanguage().equals(stringTable[27]) ) {
         nCode = 10;
      } else if ( locale.getLanguage().equals(Locale.GERMAN.getLanguage()) ) {
         nCode = 7;
      } else if ( locale.getLanguage().equals(Locale.ITALIAN.getLanguage()) ) {
         nCode = 16;
      } else if ( locale.getLanguage().equals(Locale.JAPANESE.getLanguage()) ) {
         nCode = 17;
      } else if ( locale.getLanguage().equals(stringTable[21]) ) {
         nCode = 22;
      } else if ( locale.equals(Locale.TRADITIONAL_CHINESE) || locale.equals(Locale.SIMPLIFIED_CHINESE) ) {
         nCode = 4;
      } else if ( locale.getLanguage().equals(stringTable[39]) ) {
         nCode = 1;
      } else if ( locale.getLanguage().equals(stringTable[23]) ) {
         nCode = 2;
      } else if ( locale.getLanguage().equals(Locale.KOREAN.getLanguage()) ) {
         nCode = 18;
      } else if ( locale.getLanguage().equals(stringTable[0]) || locale.getLanguage().equals(stringTable[9]) ) {
         nCode = 26;
      } else if ( locale.getLanguage().equals(stringTable[37]) ) {
         nCode = 6;
      } else if ( locale.getLanguage().equals(stringTable[32]) ) {
         nCode = 37;
      } else if ( locale.getLanguage().equals(stringTable[35]) ) {
         nCode = 11;
      } else if ( locale.getLanguage().equals(stringTable[31]) ) {
         nCode = 8;
      } else if ( locale.getLanguage().equals(stringTable[7]) ) {
         nCode = 13;
      } else if ( locale.getLanguage().equals(stringTable[34]) ) {
         nCode = 14;
      } else if ( locale.getLanguage().equals(stringTable[33]) ) {
         nCode = 15;
      } else if ( locale.getLanguage().equals(stringTable[14]) ) {
         nCode = 38;
      } else if ( locale.getLanguage().equals(stringTable[10]) ) {
         nCode = 39;
      } else if ( locale.getLanguage().equals(stringTable[1]) ) {
         nCode = 19;
      } else if ( locale.getLanguage().equals(stringTable[17]) ) {
         nCode = 20;
      } else if ( locale.getLanguage().equals(stringTable[26]) ) {
         nCode = 21;
      } else if ( locale.getLanguage().equals(stringTable[18]) ) {
         nCode = 24;
      } else if ( locale.getLanguage().equals(stringTable[24]) ) {
         nCode = 25;
      } else if ( locale.getLanguage().equals(stringTable[3]) ) {
         nCode = 27;
      } else if ( locale.getLanguage().equals(stringTable[38]) ) {
         nCode = 36;
      } else if ( locale.getLanguage().equals(stringTable[22]) ) {
         nCode = 29;
      } else if ( locale.getLanguage().equals(stringTable[16]) ) {
         nCode = 5;
      } else if ( locale.getLanguage().equals(stringTable[2]) ) {
         nCode = 30;
      } else if ( locale.getLanguage().equals(stringTable[29]) ) {
         nCode = 31;
      } else if ( locale.getLanguage().equals(stringTable[15]) ) {
         nCode = 42;
      } else if ( locale.getLanguage().equals(stringTable[40]) ) {
         nCode = 35;
      } else if ( locale.getLanguage().equals(stringTable[30]) ) {
         nCode = 47;
      } else if ( locale.getLanguage().equals(stringTable[36]) ) {
         nCode = 54;
      } else if ( locale.getLanguage().equals(stringTable[13]) ) {
         nCode = 69;
      } else if ( locale.getLanguage().equals(stringTable[8]) ) {
         nCode = 3;
      } else if ( locale.getLanguage().equals(stringTable[5]) ) {
         nCode = 33;
      } else if ( locale.getLanguage().equals(stringTable[6]) ) {
         nCode = 70;
      } else if ( locale.getLanguage().equals(stringTable[27]) ) {
         nCode = 89;
      } else if ( locale.getLanguage().equals(stringTable[19]) ) {
         nCode = 57;
      } else if ( locale.getLanguage().equals(stringTable[28]) ) {
         nCode = 28;
      } else if ( locale.getLanguage().equals(stringTable[25]) ) {
         nCode = 34;
      } else if ( locale.getLanguage().equals(stringTable[4]) ) {
         nCode = 43;
      } else if ( locale.getLanguage().equals(stringTable[12]) ) {
         nCode = 55;
      } else if ( locale.getLanguage().equals(stringTable[20]) ) {
         nCode = 67;
      } else {
         nCode = -1;
      }
      return nCode;
   }

   // Première étape du décodage : un seul caractère est masqué par 0x4e
   private static char[] toXorChars(final String value)
   {
      // toCharArray returns a new array, so the XOR steps here and in fromXorChars change neither
      // the literal nor any other String.
      final char[] buffer = value.toCharArray();
      // The mask is applied to the first character only when the length is below 2; strings of two
      // or more characters pass through unchanged.
      if ( buffer.length < 2 )
      {
         // fromXorChars then XORs this same character with 0x61, because its index is 0, so the
         // combined mask on it is 0x4e ^ 0x61 = 0x2f.
         buffer[0] ^= 0x4e;
      }
      return buffer;
   }

   // Seconde étape du décodage : XOR avec une clé cyclique de 5 valeurs
   private static String fromXorChars(final char[] chars)
   {
      // Modifies the given array in place rather than copying it. Each array it receives comes
      // straight from toXorChars and is not used elsewhere.
      final char[] buffer = chars;
      for (int i=0, _n=buffer.length; _n > i; i++)
      {
         // The key repeats every five characters, chosen by i % 5 among 0x61, 0x31, 0x45, 0x2d and
         // 0x4e. For example, index 7 gives 7 % 5 = 2 and so 0x45, and index 10 wraps to 0 and
         // 0x61. XOR is its own inverse, so running the same pass twice restores the input.
         buffer[i] ^= ( i % 5 ) == 0 ? 0x61 : ( i % 5 ) == 1 ? 0x31 : ( i % 5 ) == 2 ? 0x45 : ( i % 5 ) == 3 ? 0x2d : 0x4e;
      }
      // intern returns the pooled instance, so equal entries share one String object. The methods
      // here still compare with equals and equalsIgnoreCase, whose results do not depend on that
      // sharing.
      return new String( buffer ).intern();
   }
}
