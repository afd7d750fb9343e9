/*
 * Translates between numeric codes and charset names, language names and Locale objects through
 * fixed switch and if-else tables, all static and stateless apart from one stored charset name.
 * That name starts as the JVM default charset, changes only through setCharsetName after
 * Charset.isSupported accepts it, and is what charset code 255 resolves to. A language code paired
 * with a dialect becomes an identifier through getLanguageId and comes back through
 * toInternalLanguage. The same language and dialect pairs feed getLanguageName and getLocale, and
 * getLocaleCode maps a Locale back to a language code. Every charset name, locale part, message
 * key and log prefix used here is read by index from encodedNames, which is filled during class
 * initialisation by passing each source string through prepareChars and then decodeString.
 */
package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.exception.WDFonctionException;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Classe de base qui va permettre la gestion des différentes locale géré par la classe {@link Locale}
 * de java.<br>
 * <br>
 */
public class CharsetLocales implements CoreConstants {

   
   /**
    * Charset name shared by every caller of this class: getCharsetName returns it and
    * getCharsetNameForCode hands it out for code 255. Outside the static block, only
    * setCharsetName reassigns it.
    */
   private static String charsetName ;
   static{
      // Seeded from the JVM default so the field is never null before setCharsetName runs. Static
      // initialisers run in textual order, so this block must not read encodedNames, which is
      // assigned further down and is still null at this point.
      charsetName = Charset.defaultCharset().name();
   }
   
   
   /**
    * Returns the stored name as is, with no check. It is the JVM default charset name until a call
    * to setCharsetName succeeds.
    */
   public static final String getCharsetName() {
      return charsetName;
   }
   
   /**
    * Validates before assigning, so a rejected name leaves the previous value in place.
    * Charset.isSupported throws IllegalCharsetNameException for a malformed name and
    * IllegalArgumentException for null. Those are unchecked and are not caught here, so they reach
    * the caller instead of a WDFonctionException.
    */
   public static final void setCharsetName( String charsetName ) throws WDFonctionException {
       try {
           if( !Charset.isSupported( charsetName ) ) {
               // A well-formed name that the JVM does not support ends here, with the message
               // looked up from entry 62, and the field is not touched.
               throw new WDFonctionException( ErrorMessages.getMessage( encodedNames[62] ) );
           }
       } catch( WDFonctionException e ) {
           // Only WDFonctionException is caught, and it is rethrown unchanged, so this block does
           // not alter which exceptions leave the method.
           throw e;
       }
       // The parameter shadows the static field, hence the class-qualified assignment. Without the
       // qualifier the value would only be written to the parameter.
       CharsetLocales.charsetName = charsetName;
   }
   
   /**
    * Fonction qui renvoi le nom du charset à partir d'un code de jeu de caractères.
    *
    * @param codeCharset le code du jeu de caractères.
    * @return le nom du charset.
    */
   public static final String getCharsetNameForCode( int codeCharset ) {
      // The local variable shadows the static field of the same name, which is why case 255
      // qualifies it with the class name. Each of the fifteen fixed codes picks one entry of
      // encodedNames, and getCharsetCodeForName tests the same fifteen entries the other way
      // round. For example, code 186 gives entry 0 and entry 0 gives back 186, provided no two of
      // those entries compare equal ignoring case.
      String charsetName = "";
      switch( codeCharset ) {
         case 0:
            charsetName = encodedNames[7];
            break;
         case 128:
            charsetName = encodedNames[5];
            break;
         case 129:
            charsetName = encodedNames[2];
            break;
         case 134:
            charsetName = encodedNames[6];
            break;
         case 136:
            charsetName = encodedNames[3];
            break;
         case 161:
            charsetName = encodedNames[1];
            break;
         case 162:
            charsetName = encodedNames[9];
            break;
         case 163:
            charsetName = encodedNames[8];
            break;
         case 177:
            charsetName = encodedNames[13];
            break;
         case 178:
            charsetName = encodedNames[10];
            break;
         case 186:
            charsetName = encodedNames[0];
            break;
         case 204:
            charsetName = encodedNames[11];
            break;
         case 222:
            charsetName = encodedNames[14];
            break;
         case 238:
            charsetName = encodedNames[4];
            break;
         case 255:
            // jeu de caractères courant
            charsetName = CharsetLocales.charsetName;
            break;
         case 65001:
            charsetName = encodedNames[12];
            break;
         default:
            // Unknown codes fall back to the JVM default rather than to the stored charset name,
            // and this includes 127, which getCharsetCodeForName returns for an unrecognised name.
            // After setCharsetName, this branch and case 255 can therefore return different names.
            charsetName = Charset.defaultCharset().name();
            break;
      }
      return charsetName;
   }

   /**
    * Fonction qui renvoi le code du jeu de caractères en fonction d'un nom de charset.
    *
    * @param nomCharset le nom du charset.
    * @return le code du jeu de caractères ou 127 si le nom n'est pas reconnu.
    */
   public static final int getCharsetCodeForName( String nomCharset ) {
      // Starts at 127, the value returned when nothing matches. Comparisons ignore case, and a
      // null argument fails with NullPointerException on the first equalsIgnoreCase call.
      int codeCharset = 127;
      // The first matching test wins, so if two entries compared equal ignoring case, the code of
      // the earlier test would be returned. The name stored for code 255 and the JVM default are
      // not in this chain. They map back to a code only if they equal one of the fifteen entries;
      // otherwise the result is 127.
      if( nomCharset.equalsIgnoreCase( encodedNames[7] ) ) {
         codeCharset = 0;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[10] ) ) {
         codeCharset = 178;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[0] ) ) {
         codeCharset = 186;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[6] ) ) {
         codeCharset = 134;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[3] ) ) {
         codeCharset = 136;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[2] ) ) {
         codeCharset = 129;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[4] ) ) {
         codeCharset = 238;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[1] ) ) {
         codeCharset = 161;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[13] ) ) {
         codeCharset = 177;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[5] ) ) {
         codeCharset = 128;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[12] ) ) {
         codeCharset = 65001;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[11] ) ) {
         codeCharset = 204;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[14] ) ) {
         codeCharset = 222;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[9] ) ) {
         codeCharset = 162;
      } else if( nomCharset.equalsIgnoreCase( encodedNames[8] ) ) {
         codeCharset = 163;
      }

      return codeCharset;
   }

   /**
    * Fonction qui renvoi l'identifiant d'une langue à partir du code de la langue et du
    * dialecte choisi.
    *
    * @param langue  Le code de la langue
    * @param dialect Le code du dialecte
    * @return L'identifiant de la langue ou 0 si la langue n'est pas gérée.
    */
   public static int getLanguageId( int langue, int dialect ) {
      // The dialect is read only for languages 4, 9, 12, 22 and 26 and is ignored for every other
      // language. The result stays 0 unless a case below assigns it.
      int code = 0;

      // Gaps in the case list, such as 23, 28, 32, 34 or any value above 89, reach the default and
      // give 0. toInternalLanguage undoes this mapping: for each language handled here, passing
      // the returned identifier to it gives back the same language, but the dialect is lost. For
      // example, 9 with dialect 3 gives 4, and 4 converts back to 9.
      switch( langue ) {
         case 1:
            code = 19;
            break;
         case 2:
            code = 21;
            break;
         case 3:
            code = 45;
            break;
         case 4:
            // Dialect 1 selects identifier 22, and every other dialect, including 0, selects 23.
            // getLanguageName and getLocale split language 4 on the same dialect value.
            switch( dialect ) {
               case 1:
                  code = 22;
                  break;
               default:
                  code = 23;
                  break;
            }
            break;
         case 5:
            code = 18;
            break;
         case 6:
            code = 6;
            break;
         case 7:
            code = 1;
            break;
         case 8:
            code = 27;
            break;
         case 9:
            // Dialect 1 gives 2, dialect 3 gives 4 and dialect 6 gives 30. Every other dialect,
            // such as 2 or 0, shares identifier 3.
            switch( dialect ) {
               case 1:
                  code = 2;
                  break;
               case 3:
                  code = 4;
                  break;
               case 6:
                  code = 30;
                  break;
               default:
                  code = 3;
                  break;
            }
            break;
         case 10:
            code = 7;
            break;
         case 11:
            code = 8;
            break;
         case 12:
            // Only dialect 3 is split off, with identifier 9, and all others take 5. getLocale
            // likewise uses region 3 alone for its second French locale.
            switch( dialect ) {
               case 3:
                  code = 9;
                  break;
               default:
                  code = 5;
                  break;
            }
            break;
         case 13:
            code = 28;
            break;
         case 14:
            code = 29;
            break;
         case 15:
            code = 10;
            break;
         case 16:
            code = 11;
            break;
         case 17:
            code = 31;
            break;
         case 18:
            code = 24;
            break;
         case 19:
            code = 12;
            break;
         case 20:
            code = 13;
            break;
         case 21:
            code = 34;
            break;
         case 22:
            // Dialect 1 gives 15 and all others give 14. getLocale makes the same split, using
            // entry 115 or entry 125 for the country part.
            switch( dialect ) {
               case 1:
                  code = 15;
                  break;
               default:
                  code = 14;
                  break;
            }
            break;
         case 24:
            code = 35;
            break;
         case 25:
            code = 16;
            break;
         case 26:
            // Dialects 2 and 3 share identifier 36. getLanguageName and getLocale group the same
            // two dialects for language 26.
            switch( dialect ) {
               case 2:
               case 3:
                  code = 36;
                  break;
               default:
                  code = 25;
                  break;
            }
            break;
         case 27:
            code = 37;
            break;
         case 29:
            code = 17;
            break;
         case 30:
            code = 39;
            break;
         case 31:
            code = 40;
            break;
         case 33:
            code = 46;
            break;
         case 35:
            code = 44;
            break;
         case 36:
            code = 38;
            break;
         case 37:
            code = 26;
            break;
         case 38:
            code = 32;
            break;
         case 39:
            code = 33;
            break;
         case 42:
            code = 41;
            break;
         case 47:
            code = 47;
            break;
         case 54:
            code = 42;
            break;
         case 57:
            code = 50;
            break;
         case 69:
            code = 43;
            break;
         case 70:
            code = 48;
            break;
         case 89:
            code = 49;
            break;
         default:
            code = 0;
            break;
      }

      return code;
   }

   
   /**
    * Fonction qui renvoi le code du jeu de caractères associé à une langue.
    * 
    * @param languageId le code de la langue
    * @return le code du jeu de caractères associé ou 0 si la langue n'est pas gérée
    */
   public static int getCodePageForId( int languageId ){
	   // The case values are language codes of the kind getLocale and getLocaleCode use: 55, 67
	   // and 89 appear there, while getLanguageId never returns them. Each result is one of the
	   // codes getCharsetNameForCode has a case for. For example, 17 returns 128, which selects
	   // entry 5 there.
	   switch( languageId ){
		   case 1 :
		   	return 178 ;

		   case 2 :
		   case 25 :
		   case 34 :
		   	return 204 ;

		   case 4 :
		   	return 134 ;

		   case 5 :
		   case 14 :
		   case 21 :
		   case 24 :
		   case 26 :
		   case 27 :
		   case 28 :
		   case 35 :
		   case 36 :
		   case 43 :
		   case 47 :
		   case 55 :
		   case 67 :
		   	return 238 ;

		   case 8 :
		   	return 161 ;

		   case 13 :
		   	return 177 ;

		   case 17 :
		   	return 128 ;

		   case 18 :
		   	return 129 ;

		   case 30 :
		   	return 222 ;

		   case 31 :
		   	return 162 ;

		   case 37 :
		   case 38 :
		   case 39 :
		   	return 186 ;

		   case 42 :
		   	return 163 ;

		   case 57 :
		   case 69 :
		   case 70 :
		   case 89 :
		   	return 65001 ;
	   }
	   
   	// Unhandled languages give 0, which is also a real case in getCharsetNameForCode (entry 7). A
   	// language missing from this switch therefore resolves to that charset rather than to the JVM
   	// default.
   	return 0 ;
   }


	/**
	 * Fonction qui renvoi le nom d'une langue. <br>
	 * <br>
	 *
	 * @param langue
	 *           La langue
	 * @param dialect
	 *           Le code du dialecte
	 * @return le nom de la langue ou une chaîne vide si la langue n'est pas gérée.
	 */
   public static final String getLanguageName( int langue, int dialect ) {
      // Follows the same language and dialect splits as getLanguageId, but each branch asks
      // ErrorMessages.getText for the text keyed by an encodedNames entry, so the returned name
      // depends on the loaded message resources. Languages 35 and 47, which getLanguageId does
      // map, have no case here and take the same default as any unknown language.
      String nomLangue = "";
      switch( langue ) {
         case 1:
            nomLangue = ErrorMessages.getText( encodedNames[39] );
            break;
         case 2:
            nomLangue = ErrorMessages.getText( encodedNames[19] );
            break;
         case 3:
            nomLangue = ErrorMessages.getText( encodedNames[60] );
            break;
         case 4:
            switch( dialect ) {
               case 1:
                  nomLangue = ErrorMessages.getText( encodedNames[45] );
                  break;
               default:
                  nomLangue = ErrorMessages.getText( encodedNames[29] );
                  break;
            }
            break;
         case 5:
            nomLangue = ErrorMessages.getText( encodedNames[30] );
            break;
         case 6:
            nomLangue = ErrorMessages.getText( encodedNames[20] );
            break;
         case 7:
            nomLangue = ErrorMessages.getText( encodedNames[38] );
            break;
         case 8:
            nomLangue = ErrorMessages.getText( encodedNames[17] );
            break;
         case 9:
            // Dialect values other than 1, 3 and 6 all take the default text, which matches
            // identifier 3 in getLanguageId.
            switch( dialect ) {
               case 1:
                  nomLangue = ErrorMessages.getText( encodedNames[40] );
                  break;
               case 3:
                  nomLangue = ErrorMessages.getText( encodedNames[31] );
                  break;
               case 6:
                  nomLangue = ErrorMessages.getText( encodedNames[27] );
                  break;
               default:
                  nomLangue = ErrorMessages.getText( encodedNames[42] );
                  break;
            }
            break;
         case 10:
            nomLangue = ErrorMessages.getText( encodedNames[52] );
            break;
         case 11:
            nomLangue = ErrorMessages.getText( encodedNames[43] );
            break;
         case 12:
            switch( dialect ) {
               case 3:
                  nomLangue = ErrorMessages.getText( encodedNames[41] );
                  break;
               default:
                  nomLangue = ErrorMessages.getText( encodedNames[28] );
                  break;
            }
            break;
         case 13:
            nomLangue = ErrorMessages.getText( encodedNames[24] );
            break;
         case 14:
            nomLangue = ErrorMessages.getText( encodedNames[26] );
            break;
         case 15:
            nomLangue = ErrorMessages.getText( encodedNames[23] );
            break;
         case 16:
            nomLangue = ErrorMessages.getText( encodedNames[47] );
            break;
         case 17:
            nomLangue = ErrorMessages.getText( encodedNames[18] );
            break;
         case 18:
            nomLangue = ErrorMessages.getText( encodedNames[34] );
            break;
         case 19:
            nomLangue = ErrorMessages.getText( encodedNames[61] );
            break;
         case 20:
            nomLangue = ErrorMessages.getText( encodedNames[49] );
            break;
         case 21:
            nomLangue = ErrorMessages.getText( encodedNames[51] );
            break;
         case 22:
            switch( dialect ) {
               case 1:
                  nomLangue = ErrorMessages.getText( encodedNames[32] );
                  break;
               default:
                  nomLangue = ErrorMessages.getText( encodedNames[33] );
                  break;
            }
            break;
         case 24:
            nomLangue = ErrorMessages.getText( encodedNames[15] );
            break;
         case 25:
            nomLangue = ErrorMessages.getText( encodedNames[59] );
            break;
         case 26:
            switch( dialect ) {
               case 2:
               case 3:
                  nomLangue = ErrorMessages.getText( encodedNames[35] );
                  break;
               default:
                  nomLangue = ErrorMessages.getText( encodedNames[46] );
                  break;
            }
            break;
         case 27:
            nomLangue = ErrorMessages.getText( encodedNames[55] );
            break;
         case 29:
            nomLangue = ErrorMessages.getText( encodedNames[53] );
            break;
         case 30:
            nomLangue = ErrorMessages.getText( encodedNames[44] );
            break;
         case 31:
            nomLangue = ErrorMessages.getText( encodedNames[58] );
            break;
         case 33:
            nomLangue = ErrorMessages.getText( encodedNames[50] );
            break;
         case 36:
            nomLangue = ErrorMessages.getText( encodedNames[56] );
            break;
         case 37:
            nomLangue = ErrorMessages.getText( encodedNames[36] );
            break;
         case 38:
            nomLangue = ErrorMessages.getText( encodedNames[16] );
            break;
         case 39:
            nomLangue = ErrorMessages.getText( encodedNames[48] );
            break;
         case 42:
            nomLangue = ErrorMessages.getText( encodedNames[54] );
            break;
         case 54:
            nomLangue = ErrorMessages.getText( encodedNames[22] );
            break;
         case 57:
            nomLangue = ErrorMessages.getText( encodedNames[25] );
            break;
         case 69:
            nomLangue = ErrorMessages.getText( encodedNames[37] );
            break;
         case 70:
            nomLangue = ErrorMessages.getText( encodedNames[57] );
            break;
         case 89:
            nomLangue = ErrorMessages.getText( encodedNames[21] );
            break;
         default:
            nomLangue = "";
            break;
      }

      return nomLangue;
   }

	/**
	 * Fonction qui convertit un identifiant de langue (cf. getLanguageId) en code de langue<br>
	 *
	 * @param iCode
	 *           l'identifiant de la langue
	 * @return Le code de la langue ou 0 si l'identifiant n'est pas géré.
	 */
   public static final int toInternalLanguage( int iCode ) {
      // Covers every identifier from 1 to 50, and anything else keeps 0. Several identifiers map
      // to the same language: 2, 3, 4 and 30 all give 9; 5 and 9 give 12; 22 and 23 give 4; 14 and
      // 15 give 22; and 20, 25 and 36 give 26.
      int codeLangue = 0;
      switch( iCode ) {
         case 1:
            codeLangue = 7;
            break;
         case 2:
            codeLangue = 9;
            break;
         case 3:
            codeLangue = 9;
            break;
         case 4:
            codeLangue = 9;
            break;
         case 5:
            codeLangue = 12;
            break;
         case 6:
            codeLangue = 6;
            break;
         case 7:
            codeLangue = 10;
            break;
         case 8:
            codeLangue = 11;
            break;
         case 9:
            codeLangue = 12;
            break;
         case 10:
            codeLangue = 15;
            break;
         case 11:
            codeLangue = 16;
            break;
         case 12:
            codeLangue = 19;
            break;
         case 13:
            codeLangue = 20;
            break;
         case 14:
            codeLangue = 22;
            break;
         case 15:
            codeLangue = 22;
            break;
         case 16:
            codeLangue = 25;
            break;
         case 17:
            codeLangue = 29;
            break;
         case 18:
            codeLangue = 5;
            break;
         case 19:
            codeLangue = 1;
            break;
         case 20:
            codeLangue = 26;
            break;
         case 21:
            codeLangue = 2;
            break;
         case 22:
            codeLangue = 4;
            break;
         case 23:
            codeLangue = 4;
            break;
         case 24:
            codeLangue = 18;
            break;
         case 25:
            codeLangue = 26;
            break;
         case 26:
            codeLangue = 37;
            break;
         case 27:
            codeLangue = 8;
            break;
         case 28:
            codeLangue = 13;
            break;
         case 29:
            codeLangue = 14;
            break;
         case 30:
            codeLangue = 9;
            break;
         case 31:
            codeLangue = 17;
            break;
         case 32:
            codeLangue = 38;
            break;
         case 33:
            codeLangue = 39;
            break;
         case 34:
            codeLangue = 21;
            break;
         case 35:
            codeLangue = 24;
            break;
         case 36:
            codeLangue = 26;
            break;
         case 37:
            codeLangue = 27;
            break;
         case 38:
            codeLangue = 36;
            break;
         case 39:
            codeLangue = 30;
            break;
         case 40:
            codeLangue = 31;
            break;
         case 41:
            codeLangue = 42;
            break;
         case 42:
            codeLangue = 54;
            break;
         case 43:
            codeLangue = 69;
            break;
         case 44:
            codeLangue = 35;
            break;
         case 45:
            codeLangue = 3;
            break;
         case 46:
            codeLangue = 33;
            break;
         case 47:
            codeLangue = 47;
            break;
         case 48:
            codeLangue = 70;
            break;
         case 49:
            codeLangue = 89;
            break;
         case 50:
            codeLangue = 57;
            break;
         default:
            break;
      }

      return codeLangue;
   }

   /**
    * Fonction qui convertit un code de langue en un autre code de langue<br>
    * <br>
    *
    * @param code le code de la langue
    * @return le code converti ou 5 si le code n'est pas géré
    */
   public static int toExternalLanguage( int code ) {
      // Unlike the charset and identifier tables, this one has no reverse mapping in this class.
      // Codes 19 to 30 map to 201 to 212, which is the code plus 182. Codes 31 to 61 map to the
      // code minus 12, so 40 gives 28, and 65 gives 50.
      int langue;
      switch( code ) {
         case 2:
            langue = 3;
            break;
         case 3:
            langue = 1;
            break;
         case 4:
            langue = 2;
            break;
         case 5:
            langue = 4;
            break;
         case 6:
            langue = 9;
            break;
         case 7:
            langue = 6;
            break;
         case 8:
            langue = 7;
            break;
         case 9:
            langue = 8;
            break;
         case 10:
            langue = 10;
            break;
         case 11:
            langue = 11;
            break;
         case 12:
            langue = 12;
            break;
         case 13:
            langue = 13;
            break;
         case 14:
            langue = 14;
            break;
         case 15:
            langue = 15;
            break;
         case 16:
            langue = 16;
            break;
         case 17:
            langue = 17;
            break;
         case 18:
            langue = 18;
            break;
         case 19:
            langue = 201;
            break;
         case 20:
            langue = 202;
            break;
         case 21:
            langue = 203;
            break;
         case 22:
            langue = 204;
            break;
         case 23:
            langue = 205;
            break;
         case 24:
            langue = 206;
            break;
         case 25:
            langue = 207;
            break;
         case 26:
            langue = 208;
            break;
         case 27:
            langue = 209;
            break;
         case 28:
            langue = 210;
            break;
         case 29:
            langue = 211;
            break;
         case 30:
            langue = 212;
            break;
         case 31:
            langue = 19;
            break;
         case 32:
            langue = 20;
            break;
         case 33:
            langue = 21;
            break;
         case 34:
            langue = 22;
            break;
         case 35:
            langue = 23;
            break;
         case 36:
            langue = 24;
            break;
         case 37:
            langue = 25;
            break;
         case 38:
            langue = 26;
            break;
         case 39:
            langue = 27;
            break;
         case 40:
            langue = 28;
            break;
         case 41:
            langue = 29;
            break;
         case 42:
            langue = 30;
            break;
         case 43:
            langue = 31;
            break;
         case 44:
            langue = 32;
            break;
         case 45:
            langue = 33;
            break;
         case 46:
            langue = 34;
            break;
         case 47:
            langue = 35;
            break;
         case 48:
            langue = 36;
            break;
         case 49:
            langue = 37;
            break;
         case 50:
            langue = 38;
            break;
         case 51:
            langue = 39;
            break;
         case 52:
            langue = 40;
            break;
         case 53:
            langue = 41;
            break;
         case 54:
            langue = 42;
            break;
         case 55:
            langue = 43;
            break;
         case 56:
            langue = 44;
            break;
         case 57:
            langue = 45;
            break;
         case 58:
            langue = 46;
            break;
         case 59:
            langue = 47;
            break;
         case 60:
            langue = 48;
            break;
         case 61:
            langue = 49;
            break;
         case 65:
            langue = 50;
            break;
         // No listed code produces 5, so a result of 5 always means the input was not in the
         // table, as with 1, 0 or 62.
         default:
            langue = 5;
            break;

      }

      return langue;
   }

   /**
    * Fonction qui renvoi la {@link Locale} associé à un code
    *
    * @param code   le code de la langue.
    * @param region le code du dialecte.
    * @return la locale associé ou Locale.UK si on a pas pu trouver le code.
    */
   public static Locale getLocale( int code, int region ) {
      // The language and dialect splits follow getLanguageId, so the same pair of arguments works
      // for both methods. The locale parts are encodedNames entries passed as language and country
      // to the two-argument Locale constructor, while some languages use the JDK's predefined
      // Locale constants instead.
      Locale locale;
      switch( code ) {
         case 1:
            locale = new Locale( encodedNames[85], encodedNames[124] );
            break;
         case 2:
            locale = new Locale( encodedNames[70], encodedNames[131] );
            break;
         case 3:
            locale = new Locale( encodedNames[77], encodedNames[116] );
            break;
         case 4:
            // Region 1 takes Locale.TRADITIONAL_CHINESE and any other region takes
            // Locale.SIMPLIFIED_CHINESE, matching identifiers 22 and 23 from getLanguageId.
            switch( region ) {
               case 1:
                  locale = Locale.TRADITIONAL_CHINESE;
                  break;
               default:
                  locale = Locale.SIMPLIFIED_CHINESE;
                  break;
            }
            break;
         case 5:
            locale = new Locale( encodedNames[103], encodedNames[135] );
            break;
         case 6:
            locale = new Locale( encodedNames[67], encodedNames[137] );
            break;
         case 7:
            locale = Locale.GERMAN;
            break;
         case 8:
            locale = new Locale( encodedNames[97], encodedNames[107] );
            break;
         case 9:
            // Region 1 yields Locale.US, and regions 3 and 6 yield the locale built below. Any
            // other region yields Locale.UK, which is also the fallback for unknown codes.
            switch( region ) {
               case 1:
                  locale = Locale.US;
                  break;
               case 3:
                  locale = new Locale( encodedNames[132], encodedNames[69] );
                  break;
               // Regions 3 and 6 build identical locales from entries 132 and 69, although
               // getLanguageId gives those dialects different identifiers (4 and 30).
               case 6:
                  locale = new Locale( encodedNames[132], encodedNames[69] );
                  break;
               default:
                  locale = Locale.UK;
                  break;
            }
            break;
         case 10:
            locale = new Locale( encodedNames[79], encodedNames[116] );
            break;
         case 11:
            locale = new Locale( encodedNames[101], encodedNames[130] );
            break;
         case 12:
            switch( region ) {
               case 3:
                  locale = Locale.CANADA_FRENCH;
                  break;
               default:
                  locale = Locale.FRENCH;
                  break;
            }
            break;
         case 13:
            locale = new Locale( encodedNames[73], encodedNames[121] );
            break;
         case 14:
            locale = new Locale( encodedNames[80], encodedNames[142] );
            break;
         case 15:
            locale = new Locale( encodedNames[102], encodedNames[120] );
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
            locale = new Locale( encodedNames[74], encodedNames[139] );
            break;
         case 20:
            locale = new Locale( encodedNames[84], encodedNames[128] );
            break;
         case 21:
            locale = new Locale( encodedNames[90], encodedNames[112] );
            break;
         case 22:
            switch( region ) {
               case 1:
                  locale = new Locale( encodedNames[89], encodedNames[115] );
                  break;
               default:
                  locale = new Locale( encodedNames[89], encodedNames[125] );
                  break;
            }
            break;
         case 24:
            locale = new Locale( encodedNames[91], encodedNames[122] );
            break;
         case 25:
            locale = new Locale( encodedNames[86], encodedNames[127] );
            break;
         case 26:
            // Regions 2 and 3 take entries 83 and 133, and all others take 87 and 140.
            // getLocaleCode accepts either language entry, 83 or 87, as code 26.
            switch( region ) {
               case 2:
               case 3:
                  locale = new Locale( encodedNames[83], encodedNames[133] );
                  break;
               default:
                  locale = new Locale( encodedNames[87], encodedNames[140] );
                  break;
            }
            break;
         case 27:
            locale = new Locale( encodedNames[68], encodedNames[143] );
            break;
         case 28:
            locale = new Locale( encodedNames[98], encodedNames[136] );
            break;
         case 29:
            locale = new Locale( encodedNames[72], encodedNames[111] );
            break;
         case 30:
            locale = new Locale( encodedNames[99], encodedNames[106] );
            break;
         case 31:
            locale = new Locale( encodedNames[78], encodedNames[129] );
            break;
         case 33:
            locale = new Locale( encodedNames[63], encodedNames[123] );
            break;
         case 34:
            locale = new Locale( encodedNames[81], encodedNames[118] );
            break;
         case 35:
            locale = new Locale( encodedNames[100], encodedNames[138] );
            break;
         case 36:
            locale = new Locale( encodedNames[82], encodedNames[119] );
            break;
         case 37:
            locale = new Locale( encodedNames[93], encodedNames[141] );
            break;
         case 38:
            locale = new Locale( encodedNames[95], encodedNames[105] );
            break;
         case 39:
            locale = new Locale( encodedNames[96], encodedNames[144] );
            break;
         case 42:
            locale = new Locale( encodedNames[71], encodedNames[126] );
            break;
         case 43:
            locale = new Locale( encodedNames[94], encodedNames[108] );
            break;
         case 47:
            locale = new Locale( encodedNames[75], encodedNames[104] );
            break;
         case 54:
            locale = new Locale( encodedNames[76], encodedNames[113] );
            break;
         case 55:
            locale = new Locale( encodedNames[64], encodedNames[134] );
            break;
         case 57:
            locale = new Locale( encodedNames[92], encodedNames[110] );
            break;
         case 67:
            locale = new Locale( encodedNames[88], encodedNames[114] );
            break;
         case 69:
            locale = new Locale( encodedNames[66], encodedNames[117] );
            break;
         case 70:
            locale = new Locale( encodedNames[65], encodedNames[118] );
            break;
         // Language 89 is built from the same two entries as language 10, so the two codes yield
         // equal locales.
         case 89:
            locale = new Locale( encodedNames[79], encodedNames[116] );
            break;
            
         default:
            // The unmatched code is appended to entry 109 and sent to DebugLog before the
            // fallback. Codes 23, 32, 40, 41 and 44 to 46 are among those that end here.
            DebugLog.log( encodedNames[109] + code );
            locale = Locale.UK;
            break;
      }

      return locale;
   }

   /**
	 * Fonction qui renvoi le code associé à une locale
	 * 
	 * @param locale
	 *           la locale recherche.
	 * @return le code de la locale ou -1 si on ne la trouve pas.
	 */
	public static int getLocaleCode(Locale locale) {

		// Starts at -1, the value left when no branch matches. A null locale fails with
		// NullPointerException at the first getLanguage call. Branches are tested top to bottom
		// and most compare only the language part, so country and variant are ignored. For
		// example, any locale whose language equals that of Locale.GERMAN yields 7, whatever its
		// country.
		int code = -1;
        // French is matched on language alone, so Locale.FRENCH, Locale.CANADA_FRENCH and any
        // other French country all give 12. getLocale splits that code by region 3.
        if( locale.getLanguage().equals( Locale.FRENCH.getLanguage() ) ||
                locale.equals( Locale.CANADA_FRENCH ) ) {
            code = 12;
        } else if( locale.equals( Locale.US ) ||
                locale.equals( Locale.UK ) || ( locale.getVariant().equals( encodedNames[69] ) ) ) {
            // English is recognised only by the exact US or UK locale or by a variant equal to
            // entry 69. An English locale with another country skips this branch, and it can still
            // match a later one or end at -1.
            code = 9;
        } else if( locale.getLanguage().equals( encodedNames[79] ) ) {
            code = 10;
        } else if( locale.getLanguage().equals( Locale.GERMAN.getLanguage() ) ) {
            code = 7;
        } else if( locale.getLanguage().equals( Locale.ITALIAN.getLanguage() ) ) {
            code = 16;
        } else if( locale.getLanguage().equals( Locale.JAPANESE.getLanguage() ) ) {
            code = 17;
        } else if( locale.getLanguage().equals( encodedNames[89] ) ) {
            code = 22;
        } else if( locale.equals( Locale.TRADITIONAL_CHINESE ) ||
                locale.equals( Locale.SIMPLIFIED_CHINESE ) ) {
            // The Chinese test uses full equality with the two predefined constants. A Chinese
            // locale with another country is not caught here and continues down the chain.
            code = 4;
        }else if( locale.getLanguage().equals( encodedNames[85] ) ) {
            code = 1;
        }else if( locale.getLanguage().equals( encodedNames[70] ) ) {
            code = 2;
        }else if( locale.getLanguage().equals( Locale.KOREAN.getLanguage() ) ) {
            code = 18;
        }else if( locale.getLanguage().equals( encodedNames[83] ) ||
                locale.getLanguage().equals( encodedNames[87] ) ) {
        	code = 26;
        }else if( locale.getLanguage().equals( encodedNames[67] ) ) {
        	code = 6;
        }else if( locale.getLanguage().equals( encodedNames[93] ) ) {
        	code = 37;
        }else if( locale.getLanguage().equals( encodedNames[101] ) ) {
        	code = 11;
        }else if( locale.getLanguage().equals( encodedNames[97] ) ) {
        	code = 8;
        }else if( locale.getLanguage().equals( encodedNames[73] ) ) {
        	code = 13;
        }else if( locale.getLanguage().equals( encodedNames[80] ) ) {
        	code = 14;
        }else if( locale.getLanguage().equals( encodedNames[102] ) ) {
        	code = 15;
        }else if( locale.getLanguage().equals( encodedNames[95] ) ) {
        	code = 38;
        }else if( locale.getLanguage().equals( encodedNames[96] ) ) {
        	code = 39;
        }else if( locale.getLanguage().equals( encodedNames[74] ) ) {
        	code = 19;
        }else if( locale.getLanguage().equals( encodedNames[84] ) ) {
        	code = 20;
        }else if( locale.getLanguage().equals( encodedNames[90] ) ) {
        	code = 21;
        }else if( locale.getLanguage().equals( encodedNames[91] ) ) {
        	code = 24;
        }else if( locale.getLanguage().equals( encodedNames[86] ) ) {
        	code = 25;
        }else if( locale.getLanguage().equals( encodedNames[68] ) ) {
        	code = 27;
        }else if( locale.getLanguage().equals( encodedNames[82] ) ) {
        	code = 36;
        }else if( locale.getLanguage().equals( encodedNames[72] ) ) {
        	code = 29;
        }else if( locale.getLanguage().equals( encodedNames[103] ) ) {
        	code = 5;
        }else if( locale.getLanguage().equals( encodedNames[99] ) ) {
        	code = 30;
        }else if( locale.getLanguage().equals( encodedNames[78] ) ) {
        	code = 31;
        }else if( locale.getLanguage().equals( encodedNames[71] ) ) {
        	code = 42;
        }else if( locale.getLanguage().equals( encodedNames[100] ) ) {
        	code = 35;
        }else if( locale.getLanguage().equals( encodedNames[75] ) ) {
        	code = 47;
        }else if( locale.getLanguage().equals( encodedNames[76] ) ) {
        	code = 54;
        }else if( locale.getLanguage().equals( encodedNames[66] ) ) {
        	code = 69;
        }else if( locale.getLanguage().equals( encodedNames[77] ) ) {
        	code = 3;
        }else if( locale.getLanguage().equals( encodedNames[63] ) ) {
        	code = 33;
        }else if( locale.getLanguage().equals( encodedNames[65] ) ) {
        	code = 70;
        }else if( locale.getLanguage().equals( encodedNames[79] ) ) {
        	code = 89;
        }else if( locale.getLanguage().equals( encodedNames[92] ) ) {
        	code = 57;
        }else if( locale.getLanguage().equals( encodedNames[98] ) ) {
        	code = 28;
        }else if( locale.getLanguage().equals( encodedNames[81] ) ) {
        	code = 34;
        }else if( locale.getLanguage().equals( encodedNames[94] ) ) {
        	code = 43;
        }else if( locale.getLanguage().equals( encodedNames[64] ) ) {
        	code = 55;
        }else if( locale.getLanguage().equals( encodedNames[88] ) ) {
        	code = 67;
		}
		// The result carries no region, so passing it back to getLocale needs a separate region
		// value for languages 4, 9, 12, 22 and 26.
		return code;
	}

   /**
    * Returns the argument's characters as a new array. A value of exactly one character has that
    * character XOR-ed with 0x60 first. Combined with the 0x42 key that decodeString applies at
    * index 0, this gives a net XOR of 0x22. Longer values are left for decodeString alone.
    */
   private static char[] prepareChars( String p_stringValue ) {
      char[] ca_chars = p_stringValue.toCharArray();
      if( ca_chars.length < 2 ) {
         ca_chars[0] = (char) (ca_chars[0] ^ 0x60);
      }
      return ca_chars;
   }


	/**
	 * Filled once while the class initialises, after the static block above, and read by index
	 * everywhere else. Callers depend on the positions, so inserting or removing an element shifts
	 * every later index used in the tables. Indices 0 to 14 serve the charset tables, 15 to 61 the
	 * language-name keys and 62 the unsupported-charset message key. Indices 63 to 144 serve the
	 * locale parts, except 109, which is the log prefix.
	 */
	private static final String encodedNames[] = new String[]{ 
		decodeString( prepareChars( "" ) ), // 000 =
		decodeString( prepareChars( "" ) ), // 001 =
		decodeString( prepareChars( "" ) ), // 002 =
		decodeString( prepareChars( "" ) ), // 003 =
		decodeString( prepareChars( "" ) ), // 004 =
		decodeString( prepareChars( "" ) ), // 005 =
		decodeString( prepareChars( "" ) ), // 006 =
		decodeString( prepareChars( "" ) ), // 007 =
		decodeString( prepareChars( "" ) ), // 008 =
		decodeString( prepareChars( "" ) ), // 009 =
		decodeString( prepareChars( "" ) ), // 010 =
		decodeString( prepareChars( "" ) ), // 011 =
		decodeString( prepareChars( "" ) ), // 012 =
		decodeString( prepareChars( "" ) ), // 013 =
		decodeString( prepareChars( "" ) ), // 014 =
		decodeString( prepareChars( "" ) ), // 015 =
		decodeString( prepareChars( "" ) ), // 016 =
		decodeString( prepareChars( "" ) ), // 017 =
		decodeString( prepareChars( "" ) ), // 018 =
		decodeString( prepareChars( "" ) ), // 019 =
		decodeString( prepareChars( "" ) ), // 020 =
		decodeString( prepareChars( "" ) ), // 021 =
		decodeString( prepareChars( "" ) ), // 022 =
		decodeString( prepareChars( "" ) ), // 023 =
		decodeString( prepareChars( "" ) ), // 024 =
		decodeString( prepareChars( "" ) ), // 025 =
		decodeString( prepareChars( "" ) ), // 026 =
		decodeString( prepareChars( "" ) ), // 027 =
		decodeString( prepareChars( "" ) ), // 028 =
		decodeString( prepareChars( "" ) ), // 029 =
		decodeString( prepareChars( "" ) ), // 030 =
		decodeString( prepareChars( "" ) ), // 031 =
		decodeString( prepareChars( "" ) ), // 032 =
		decodeString( prepareChars( "" ) ), // 033 =
		decodeString( prepareChars( "" ) ), // 034 =
		decodeString( prepareChars( "" ) ), // 035 =
		decodeString( prepareChars( "" ) ), // 036 =
		decodeString( prepareChars( "" ) ), // 037 =
		decodeString( prepareChars( "" ) ), // 038 =
		decodeString( prepareChars( "" ) ), // 039 =
		decodeString( prepareChars( "" ) ), // 040 =
		decodeString( prepareChars( "" ) ), // 041 =
		decodeString( prepareChars( "" ) ), // 042 =
		decodeString( prepareChars( "" ) ), // 043 =
		decodeString( prepareChars( "" ) ), // 044 =
		decodeString( prepareChars( "" ) ), // 045 =
		decodeString( prepareChars( "" ) ), // 046 =
		decodeString( prepareChars( "" ) ), // 047 =
		decodeString( prepareChars( "" ) ), // 048 =
		decodeString( prepareChars( "" ) ), // 049 =
		decodeString( prepareChars( "" ) ), // 050 =
		decodeString( prepareChars( "" ) ), // 051 =
		decodeString( prepareChars( "" ) ), // 052 =
		decodeString( prepareChars( "" ) ), // 053 =
		decodeString( prepareChars( "" ) ), // 054 =
		decodeString( prepareChars( "" ) ), // 055 =
		decodeString( prepareChars( "" ) ), // 056 =
		decodeString( prepareChars( "" ) ), // 057 =
		decodeString( prepareChars( "" ) ), // 058 =
		decodeString( prepareChars( "" ) ), // 059 =
		decodeString( prepareChars( "" ) ), // 060 =
		decodeString( prepareChars( "" ) ), // 061 =
		decodeString( prepareChars( "" ) ), // 062 =
		decodeString( prepareChars( "" ) ), // 063 =
		decodeString( prepareChars( "" ) ), // 064 =
		decodeString( prepareChars( "" ) ), // 065 =
		decodeString( prepareChars( "" ) ), // 066 =
		decodeString( prepareChars( "" ) ), // 067 =
		decodeString( prepareChars( "" ) ), // 068 =
		decodeString( prepareChars( "" ) ), // 069 =
		decodeString( prepareChars( "" ) ), // 070 =
		decodeString( prepareChars( "" ) ), // 071 =
		decodeString( prepareChars( "" ) ), // 072 =
		decodeString( prepareChars( "" ) ), // 073 =
		decodeString( prepareChars( "" ) ), // 074 =
		decodeString( prepareChars( "" ) ), // 075 =
		decodeString( prepareChars( "" ) ), // 076 =
		decodeString( prepareChars( "" ) ), // 077 =
		decodeString( prepareChars( "" ) ), // 078 = 
		decodeString( prepareChars( "" ) ), // 079 = 
		decodeString( prepareChars( "" ) ), // 080 = 
		decodeString( prepareChars( "" ) ), // 081 = 
		decodeString( prepareChars( "" ) ), // 082 = 
		decodeString( prepareChars( "" ) ), // 083 =
		decodeString( prepareChars( "" ) ), // 084 =
		decodeString( prepareChars( "" ) ), // 085 =
		decodeString( prepareChars( "" ) ), // 086 =
		decodeString( prepareChars( "" ) ), // 087 =
		decodeString( prepareChars( "" ) ), // 088 =
		decodeString( prepareChars( "" ) ), // 089 =
		decodeString( prepareChars( "" ) ), // 090 =
		decodeString( prepareChars( "" ) ), // 091 =
		decodeString( prepareChars( "" ) ), // 092 =
		decodeString( prepareChars( "" ) ), // 093 =
		decodeString( prepareChars( "" ) ), // 094 =
		decodeString( prepareChars( "" ) ), // 095 =
		decodeString( prepareChars( "" ) ), // 096 =
		decodeString( prepareChars( "" ) ), // 097 =
		decodeString( prepareChars( "" ) ), // 098 =
		decodeString( prepareChars( "" ) ), // 099 =
		decodeString( prepareChars( "" ) ), // 100 =
		decodeString( prepareChars( "" ) ), // 101 =
		decodeString( prepareChars( "" ) ), // 102 =
		decodeString( prepareChars( "" ) ), // 103 =
		decodeString( prepareChars( "" ) ), // 104 =
		decodeString( prepareChars( "" ) ), // 105 =
		decodeString( prepareChars( "" ) ), // 106 =
		decodeString( prepareChars( "" ) ), // 107 =
		decodeString( prepareChars( "" ) ), // 108 =
		decodeString( prepareChars( "" ) ), // 109 =
		decodeString( prepareChars( "" ) ), // 110 =
		decodeString( prepareChars( "" ) ), // 111 =
		decodeString( prepareChars( "" ) ), // 112 =
		decodeString( prepareChars( "" ) ), // 113 =
		decodeString( prepareChars( "" ) ), // 114 =
		decodeString( prepareChars( "" ) ), // 115 =
		decodeString( prepareChars( "" ) ), // 116 =
		decodeString( prepareChars( "" ) ), // 117 =
		decodeString( prepareChars( "" ) ), // 118 =
		decodeString( prepareChars( "" ) ), // 119 =
		decodeString( prepareChars( "" ) ), // 120 =
		decodeString( prepareChars( "" ) ), // 121 =
		decodeString( prepareChars( "" ) ), // 122 =
		decodeString( prepareChars( "" ) ), // 123 =
		decodeString( prepareChars( "" ) ), // 124 =
		decodeString( prepareChars( "" ) ), // 125 =
		decodeString( prepareChars( "" ) ), // 126 =
		decodeString( prepareChars( "" ) ), // 127 =
		decodeString( prepareChars( "" ) ), // 128 =
		decodeString( prepareChars( "" ) ), // 129 =
		decodeString( prepareChars( "" ) ), // 130 =
		decodeString( prepareChars( "" ) ), // 131 =
		decodeString( prepareChars( "" ) ), // 132 =
		decodeString( prepareChars( "" ) ), // 133 =
		decodeString( prepareChars( "" ) ), // 134 =
		decodeString( prepareChars( "" ) ), // 135 =
		decodeString( prepareChars( "" ) ), // 136 =
		decodeString( prepareChars( "" ) ), // 137 =
		decodeString( prepareChars( "" ) ), // 138 =
		decodeString( prepareChars( "" ) ), // 139 =
		decodeString( prepareChars( "" ) ), // 140 =
		decodeString( prepareChars( "" ) ), // 141 =
		decodeString( prepareChars( "" ) ), // 142 =
		decodeString( prepareChars( "" ) ), // 143 =
		decodeString( prepareChars( "" ) ), // 144 =
	} ;

	   /**
	    * Each character is XOR-ed with a key chosen by its position modulo 5, cycling through
	    * 0x42, 0x75, 0x45, 0x78 and 0x60, so index 7 uses 0x45 and index 9 uses 0x60. Applying the
	    * same routine twice restores the input, because XOR with a fixed key is its own inverse.
	    */
	   private static String decodeString( char[] encodedChars )
	   {
	      int codedCharsLen = encodedChars.length;
	      // No copy is made: the loop writes into the caller's array, so the array from
	      // prepareChars ends up holding the result. A caller that kept its own reference to the
	      // array would see it changed.
	      char decodedChars[] = encodedChars;
	      int xorKey;
	      for( int i = 0; i < codedCharsLen; i++ )
	      {
	         // The key depends only on the index, never on the character, so entries of different
	         // lengths share the same key sequence from index 0.
	         switch( i % 5 )
	         {
	            case 0:
	               xorKey = 0x42;
	               break;

	            case 1:
	               xorKey = 0x75;
	               break;

	            case 2:
	               xorKey = 0x45;
	               break;

	            case 3:
	               xorKey = 0x78;
	               break;

	            default:
	               xorKey = 0x60;
	               break;
	         }
	         // Every key is below 0x80, so only the lowest seven bits of a character can change,
	         // and the cast back to char loses nothing.
	         decodedChars[i] = (char) (decodedChars[i] ^ xorKey);
	      }

	      // The String constructor copies the chars, and intern returns the canonical instance, so
	      // equal table entries share one String object.
	      return new String( decodedChars ).intern();
	   }
}
