/*
 * Converts between integer code families and Java objects: character-set codes and charset names,
 * language codes with sub-language codes and internal language ids, language codes and Locale
 * objects, and language codes and localized labels. Nearly all text the class compares or returns
 * comes from stringTable, which class initialization fills by passing each stored literal through
 * toXorChars and then xorDecode. Two five-column language tables and an int triple table are built
 * on first use and cached in static fields. getLocaleTable picks one language table from
 * MessageBuilder's current locale, and findEntry and getFormattedEntries search or list it.
 * Several methods are inverses of each other, such as getCharsetName with getCodePage and
 * toLanguageId with getLanguageGroup, so their switch cases must be edited together.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

/**
 * Correspondances entre les locales Java, les codes langue Windows<br>
 * et les jeux de caractères.
 */
public class LocaleMapper
  implements WdConstants
{
	/**
	 * Table des langues utilisée lorsque la langue courante est le français<BR>
	 */
	private static String[][] frenchTable = null;
	/**
	 * Table des langues pour les autres langues courantes<BR>
	 */
	private static String[][] defaultTable = null;
	
	/**
	 * Table de conversion (code, langue) vers valeur
	 */
	private static int[][] codeTable = null;

  /**
   * Cette fonction permet de retourner le nom du charset correspondant au code de
   * jeu de caractères passé en paramètre.
   * @param p_codePage
   * @return le nom du charset, ou le charset par défaut de la JVM si le code est inconnu.
   */
  public final static String getCharsetName(int p_codePage)
  {
    // The switch alone picks the result, and each listed code names one fixed stringTable slot.
    // There are two separate fallbacks: code 255 asks the running Application for its default
    // charset name, while any unlisted code gets the JVM default from Charset.defaultCharset().
    String _charset;
    // getCodePage holds the reverse mapping over the same slots, so getCodePage(getCharsetName(c))
    // returns c for every listed code except 255, provided no two slots are equal ignoring case. A
    // case added here needs a matching branch there.
    switch (p_codePage)
    {
      // getCodePageForId returns 0 for every input it does not list, so unknown inputs routed
      // through that method land on this case and slot 5, not on the JVM default below.
      case 0:
        _charset = stringTable[5];
        break;
      case 128:
        _charset = stringTable[2];
        break;
      case 129:
        _charset = stringTable[14];
        break;
      case 134:
        _charset = stringTable[9];
        break;
      case 136:
        _charset = stringTable[6];
        break;
      case 161:
        _charset = stringTable[12];
        break;
      case 162:
        _charset = stringTable[1];
        break;
      case 163:
        _charset = stringTable[4];
        break;
      case 177:
        _charset = stringTable[0];
        break;
      case 178:
        _charset = stringTable[11];
        break;
      case 186:
        _charset = stringTable[7];
        break;
      case 204:
        _charset = stringTable[3];
        break;
      case 222:
        _charset = stringTable[8];
        break;
      case 238:
        _charset = stringTable[13];
        break;
      // getCodePage has no branch that returns 255. The name produced here maps back to whichever
      // slot it equals ignoring case, or to 127 if it equals none.
      case 255:
        _charset = Application.getInstance().getDefaultCharsetName();
        break;
      // 65001 is the only listed code above 255. getCodePage returns it for a name equal ignoring
      // case to slot 10, and it checks that slot after most of the others.
      case 65001:
        _charset = stringTable[10];
        break;
      // Unlisted codes land here, including 127, which getCodePage returns for an unknown name.
      // For an unrecognised name x, getCharsetName(getCodePage(x)) therefore gives the JVM default
      // charset name, not x.
      default:
        _charset = Charset.defaultCharset().name();
        break;
    }
    // Every path through the switch assigns _charset, since the default branch covers all
    // remaining int values.
    return _charset;
  }
  
  /**
   * Cette fonction permet de retrouver le code de jeu de caractères correspondant à un nom de charset
   * @param p_charsetName
   * @return le code correspondant, 127 si inconnu
   */
  public final static int getCodePage(String p_charsetName)
  {
    // The branches compare against the same slots getCharsetName returns, using equalsIgnoreCase,
    // and the first match wins. If two slots were equal ignoring case, the earlier branch would
    // hide the later one. A null argument throws NullPointerException because the method is
    // invoked on p_charsetName. Anything unmatched gives 127, which has no case in getCharsetName.
    if(p_charsetName.equalsIgnoreCase(stringTable[5]))
      return 0;
    else if(p_charsetName.equalsIgnoreCase(stringTable[11]))
      return 178;
    else if(p_charsetName.equalsIgnoreCase(stringTable[7]))
      return 186;
    else if(p_charsetName.equalsIgnoreCase(stringTable[9]))
      return 134;
    else if(p_charsetName.equalsIgnoreCase(stringTable[6]))
      return 136;
    else if(p_charsetName.equalsIgnoreCase(stringTable[14]))
      return 129;
    else if(p_charsetName.equalsIgnoreCase(stringTable[13]))
      return 238;
    else if(p_charsetName.equalsIgnoreCase(stringTable[12]))
      return 161;
    else if(p_charsetName.equalsIgnoreCase(stringTable[0]))
      return 177;
    else if(p_charsetName.equalsIgnoreCase(stringTable[2]))
      return 128;
    else if(p_charsetName.equalsIgnoreCase(stringTable[10]))
      return 65001;
    else if(p_charsetName.equalsIgnoreCase(stringTable[3]))
      return 204;
    else if(p_charsetName.equalsIgnoreCase(stringTable[8]))
      return 222;
    else if(p_charsetName.equalsIgnoreCase(stringTable[1]))
      return 162;
    else if(p_charsetName.equalsIgnoreCase(stringTable[4]))
      return 163;
    else
      return 127;
  }
  
  /**
   * Cette fonction permet de retourner le nom du charset correspondant au code passé
   * en paramètre, s'il est supporté par la JVM.
   * @param p_codePage code
   * @param p_default charset retourné si le code est inconnu ou non supporté
   * @return le nom du charset
   */
  public final static String getSupportedCharset(int p_codePage, String p_default)
  {
    // The empty string marks "nothing chosen" and is tested after the switch. Case 1 and the
    // default branch both leave it in place, so both end by returning p_default.
    String _charset = "";
    
    // These codes form a family separate from getCharsetName's, so the same int means different
    // things in the two methods. For example, 0 is a case there, but here it reaches the debug
    // assertion in the default branch.
    switch(p_codePage)
    {
      // Code 1 is listed so that it avoids the debug assertion. It sets the same empty marker, so
      // getSupportedCharset(1, d) returns d.
      case 1:
        _charset = "";
        break;
      // Codes 2, 3 and 6 to 14 each pick one slot, and 4 and 5 are not listed. The chosen name is
      // still checked against the JVM below, so a listed code can still end up returning
      // p_default.
      case 2:
        _charset = stringTable[22];
        break;
      case 3:
        _charset = stringTable[19];
        break;
      case 6:
        _charset = stringTable[21];
        break;
      case 7:
        _charset = stringTable[18];
        break;
      case 8:
        _charset = stringTable[16];
        break;
      case 9:
        _charset = stringTable[20];
        break;
      case 10:
        _charset = stringTable[15];
        break;
      case 11:
        _charset = stringTable[24];
        break;
      case 12:
        _charset = stringTable[26];
        break;
      case 13:
        _charset = stringTable[25];
        break;
      case 14:
        _charset = stringTable[23];
        break;
      // An unlisted code such as 0, 4, 5 or 15 reports through DebugAssert.fail2 with the message
      // in slot 17. If that call returns, execution continues with the empty marker, and p_default
      // comes back.
      default:
        DebugAssert.fail2(stringTable[17]);
        break;
    }
    
    // verification du support du charset
    if(_charset.equals("") || !Charset.isSupported(_charset))
      _charset = p_default;
    
    // The check above calls Charset.isSupported only for a non-empty name. That method throws
    // IllegalCharsetNameException for an illegal name rather than returning false, so every slot
    // used in the switch must hold a legal charset name. p_default is returned as given, with no
    // support check of its own.
    return _charset;
  }
  
  /**
   * Fonction de conversion d'un code langue Windows (et de son sous-code) vers l'identifiant de langue interne<BR>
   * @param p_winlang Code langage WINDOWS
   * @param p_sublang Code sublangage Windows
   * @return l'identifiant de langue, 0 si inconnu
   */
  static public int toLanguageId(int p_winlang)
  {
    // A sub-language of 0 selects the default branch of every split in the two-argument method. So
    // toLanguageId(9) is 3, toLanguageId(4) is 23, toLanguageId(12) is 5, toLanguageId(22) is 14
    // and toLanguageId(26) is 25.
    return toLanguageId(p_winlang, 0);
  }

  /**
   * Maps a language code plus sub-language to an internal id through a single switch. The
   * sub-language is read only for codes 4, 9, 12, 22 and 26 and ignored for every other code.
   */
  static public int toLanguageId(int p_winlang, int p_sublang)
  {
    // _code is assigned on every path, including each nested sub-language switch, because each of
    // those nested switches has its own default.
    int _code;
    // getLanguageGroup inverts this switch: for every code listed here and any sub-language,
    // getLanguageGroup(toLanguageId(w, s)) equals w. For example, toLanguageId(9, 6) is 30 and
    // getLanguageGroup(30) is 9. getLanguageName lists the same codes with the same sub-language
    // splits, so cases must be added to both together.
    switch (p_winlang)
    {     
      case 1:
        _code = 19;
        break;
      case 2:
        _code = 21;
        break;
      case 3:
        _code = 45;
        break;
      // Sub-language 1 gives 22, and any other value, including the 0 from the one-argument
      // overload, gives 23. getLocale splits its case 4 on the value 1 in the same way, choosing
      // between the traditional and simplified Chinese constants.
      case 4:
        switch (p_sublang)
        {
          case 1: _code = 22; break;
          default: _code = 23; break;
        }
        break;
      case 5:
        _code = 18;
        break;
      case 6:
        _code = 6;
        break;
      case 7:
        _code = 1;
        break;
      case 8:
        _code = 27;
        break;
      // Code 9 has four outcomes: sub-language 1 gives 2, 3 gives 4, 6 gives 30, and anything else
      // gives 3. getLanguageId always passes 0, so any locale that getLocaleIndex maps to 9 comes
      // out as 3 there.
      case 9:
        switch (p_sublang)
        {          
          case 1: _code = 2; break;
          case 3: _code = 4; break;
          case 6: _code = 30; break;
          default: _code = 3; break;
        }
        break;
      case 10:
        _code = 7;
        break;
      case 11:
        _code = 8;
        break;
      // Sub-language 3 gives 9, and anything else gives 5. getLanguageId(Locale.CANADA_FRENCH) is
      // therefore 5: getLocaleIndex returns 12 for it, and the sub-language passed is 0.
      case 12:
        switch (p_sublang)
        {
          case 3: _code = 9; break;
          default: _code = 5; break;
        }
        break;
      case 13:
        _code = 28;
        break;
      case 14:
        _code = 29;
        break;
      case 15:
        _code = 10;
        break;
      case 16:
        _code = 11;
        break;
      case 17:
        _code = 31;
        break;
      case 18:
        _code = 24;
        break;
      case 19:
        _code = 12;
        break;
      case 20:
        _code = 13;
        break;
      case 21:
        _code = 34;
        break;
      // Sub-language 1 gives 15, and anything else gives 14. getLanguageGroup maps both ids back
      // to 22.
      case 22:
        switch (p_sublang)
        {          
          case 1: _code = 15; break;
          default: _code = 14; break;
        }
        break;
      case 24:
        _code = 35;
        break;
      case 25:
        _code = 16;
        break;
      // Sub-languages 2 and 3 share id 36 because case 2 falls through into case 3. Every other
      // value, 0 and 1 included, gives 25.
      case 26:
        switch (p_sublang)
        {
          case 2:
          case 3: _code = 36; break;
          default: _code = 25; break;
        }
        break;
      case 27:
        _code = 37;
        break;
      case 29:
        _code = 17;
        break;
      case 30:
        _code = 39;
        break;
      case 31:
        _code = 40;
        break;
      case 33:
        _code = 46;
        break;
      case 35:
        _code = 44;
        break;
      case 36:
        _code = 38;
        break;
      case 37:
        _code = 26;
        break;
      case 38:
        _code = 32;
        break;
      case 39:
        _code = 33;
        break;
      case 42:
        _code = 41;
        break;
      case 47:
        _code = 47;
        break;
      case 54:
        _code = 42;
        break;
      case 57:
        _code = 50;
        break;
      case 69:
        _code = 43;
        break;
      case 70:
        _code = 48;
        break;
      case 89:
        _code = 49;
        break;
      // Any other value, including 23, 28, 32, negatives and the -1 that getLocaleIndex returns
      // for an unrecognised locale, gives 0.
      default:
        _code = 0;
        break;
    }
    
    // No listed code produces 0, so a result of 0 reliably means the code was not recognised.
    // getLanguageGroup also maps 0 to 0.
    return _code;
  }
 
   /**
   * Fonction de conversion d'un code langue Windows<BR>
   * <B>vers le code de jeu de caractères</B><BR>
   * @param _code code langue Windows
   * @return le code du jeu de caractères, 0 par défaut
   */
  static public int getCodePageForId(int _code)
  {    
    // Every value returned here is a case that getCharsetName handles, so
    // getCharsetName(getCodePageForId(x)) never reaches that method's JVM-default branch. Unlisted
    // inputs return 0, which getCharsetName maps to slot 5.
    switch (_code)
    {
      // Groups of inputs share a result through fall-through; for example, 2, 25, 34 and 35 all
      // give 204. To add an input to a group, put its case label directly above that group's
      // return.
      case 1: return 178;
      case 2:
      case 25:
      case 34:
      case 35: return 204;
      case 4: return 134;
      case 5:
      case 14:
      case 21:
      case 24:
      case 26:
      case 27:
      case 28:
      case 36:
      case 43:
      case 47:
      // Inputs 55 and 67 are not accepted by toLanguageId, but getLocale and getLocaleIndex know
      // them, so this switch covers codes beyond toLanguageId's set.
      case 55:
      case 67: return 238;
      case 8: return 161;
      case 13: return 177;
      case 17: return 128;
      case 18: return 129;
      case 30: return 222;
      case 31: return 162;
      case 37:
      case 38:
      case 39: return 186;
      case 42: return 163;
      // These four inputs return the same 0 as the default branch. Giving one of them a different
      // value means splitting it onto its own case line first.
      case 57:
      case 69:
      case 70:
      case 89: return 0;
      default: return 0;
    }
  }
  
  /**
   * Cette fonction permet de retourner le libellé traduit de la langue
   * correspondant à un code langue Windows et à son sous-code
   * @param p_winlang Code langage WINDOWS
   * @param p_sublang Code sublangage Windows
   * @return le libellé, chaîne vide si inconnu
   */
  public final static String getLanguageName(int p_winlang, int p_sublang)
  {
    // Each listed code passes one stringTable slot to MessageBuilder.getMessage with an empty
    // argument array. The label text therefore comes from MessageBuilder's lookup for that slot,
    // not from the slot alone. The cases and sub-language splits mirror toLanguageId exactly: a
    // code with a nonzero id there gets a message here, and a code with id 0 there gets the empty
    // string here.
    String _name;
    switch (p_winlang)
    {
      case 1:
        _name = MessageBuilder.getMessage(stringTable[1143], new String[0]);
        break;
      case 2:
        _name = MessageBuilder.getMessage(stringTable[1142], new String[0]);
        break;
      case 3:
        _name = MessageBuilder.getMessage(stringTable[1118], new String[0]);
        break;
      // Same split as toLanguageId: sub-language 1 selects one label, matching id 22, and any
      // other value selects the label for id 23.
      case 4:
        switch (p_sublang)
        {
          case 1: _name = MessageBuilder.getMessage(stringTable[1149], new String[0]); break;
          default: _name = MessageBuilder.getMessage(stringTable[1139], new String[0]); break;
        }
        break;
      case 5:
        _name = MessageBuilder.getMessage(stringTable[1111], new String[0]);
        break;
      case 6:
        _name = MessageBuilder.getMessage(stringTable[1144], new String[0]);
        break;
      case 7:
        _name = MessageBuilder.getMessage(stringTable[1123], new String[0]);
        break;
      case 8:
        _name = MessageBuilder.getMessage(stringTable[1141], new String[0]);
        break;
      // Four labels for code 9, one each for toLanguageId's ids 2, 4, 30 and 3, which correspond
      // to sub-languages 1, 3, 6 and anything else.
      case 9:
        switch (p_sublang)
        {
          case 1: _name = MessageBuilder.getMessage(stringTable[1110], new String[0]); break;
          case 3: _name = MessageBuilder.getMessage(stringTable[1127], new String[0]); break;
          case 6: _name = MessageBuilder.getMessage(stringTable[1117], new String[0]); break;
          default: _name = MessageBuilder.getMessage(stringTable[1132], new String[0]); break;
        }
        break;
      case 10:
        _name = MessageBuilder.getMessage(stringTable[1115], new String[0]);
        break;
      case 11:
        _name = MessageBuilder.getMessage(stringTable[1109], new String[0]);
        break;
      // Sub-language 3 selects its own label, matching id 9 in toLanguageId; all other values
      // share the label for id 5.
      case 12:
        switch (p_sublang)
        {
          case 3: _name = MessageBuilder.getMessage(stringTable[1151], new String[0]); break;
          default: _name = MessageBuilder.getMessage(stringTable[1126], new String[0]); break;
        }
        break;
      case 13:
        _name = MessageBuilder.getMessage(stringTable[1155], new String[0]);
        break;
      case 14:
        _name = MessageBuilder.getMessage(stringTable[1147], new String[0]);
        break;
      case 15:
        _name = MessageBuilder.getMessage(stringTable[1122], new String[0]);
        break;
      case 16:
        _name = MessageBuilder.getMessage(stringTable[1124], new String[0]);
        break;
      case 17:
        _name = MessageBuilder.getMessage(stringTable[1138], new String[0]);
        break;
      case 18:
        _name = MessageBuilder.getMessage(stringTable[1133], new String[0]);
        break;
      case 19:
        _name = MessageBuilder.getMessage(stringTable[1125], new String[0]);
        break;
      case 20:
        _name = MessageBuilder.getMessage(stringTable[1121], new String[0]);
        break;
      case 21:
        _name = MessageBuilder.getMessage(stringTable[1137], new String[0]);
        break;
      // Sub-language 1 gets the label matching id 15, and anything else gets the one matching id
      // 14.
      case 22:
        switch (p_sublang)
        {
          case 1: _name = MessageBuilder.getMessage(stringTable[1128], new String[0]); break;
          default: _name = MessageBuilder.getMessage(stringTable[1113], new String[0]); break;
        }
        break;
      case 24:
        _name = MessageBuilder.getMessage(stringTable[1152], new String[0]);
        break;
      case 25:
        _name = MessageBuilder.getMessage(stringTable[1107], new String[0]);
        break;
      // Sub-languages 2 and 3 share one label through fall-through, matching the shared id 36 in
      // toLanguageId; everything else gets the label for id 25.
      case 26:
        switch (p_sublang)
        {
          case 2:
          case 3: _name = MessageBuilder.getMessage(stringTable[1119], new String[0]); break;
          default: _name = MessageBuilder.getMessage(stringTable[1114], new String[0]); break;
        }
        break;
      case 27:
        _name = MessageBuilder.getMessage(stringTable[1140], new String[0]);
        break;
      case 29:
        _name = MessageBuilder.getMessage(stringTable[1130], new String[0]);
        break;
      case 30:
        _name = MessageBuilder.getMessage(stringTable[1148], new String[0]);
        break;
      case 31:
        _name = MessageBuilder.getMessage(stringTable[1153], new String[0]);
        break;
      case 33:
        _name = MessageBuilder.getMessage(stringTable[1134], new String[0]);
        break;
      case 35:
        _name = MessageBuilder.getMessage(stringTable[1129], new String[0]);
        break;
      case 36:
        _name = MessageBuilder.getMessage(stringTable[1135], new String[0]);
        break;
      case 37:
        _name = MessageBuilder.getMessage(stringTable[1131], new String[0]);
        break;
      case 38:
        _name = MessageBuilder.getMessage(stringTable[1146], new String[0]);
        break;
      case 39:
        _name = MessageBuilder.getMessage(stringTable[1145], new String[0]);
        break;
      case 42:
        _name = MessageBuilder.getMessage(stringTable[1150], new String[0]);
        break;
      case 47:
        _name = MessageBuilder.getMessage(stringTable[1112], new String[0]);
        break;
      case 54:
        _name = MessageBuilder.getMessage(stringTable[1120], new String[0]);
        break;
      case 57:
        _name = MessageBuilder.getMessage(stringTable[1116], new String[0]);
        break;
      case 69:
        _name = MessageBuilder.getMessage(stringTable[1136], new String[0]);
        break;
      case 70:
        _name = MessageBuilder.getMessage(stringTable[1108], new String[0]);
        break;
      case 89:
        _name = MessageBuilder.getMessage(stringTable[1154], new String[0]);
        break;
      // Unknown codes give the empty string rather than null, so callers can use the result
      // directly. These are the same codes for which toLanguageId returns 0.
      default:
        _name = "";
        break;
    }
    return _name;
  }
  
  /**
   * Table des chaînes de la classe (stockées encodées)
   */
  final private static String stringTable[] = {
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
      xorDecode(toXorChars("")), xorDecode(toXorChars(""))
    };
  
  /**
   * Cette fonction permet de retourner la Locale correspondant à un code langue Windows<BR>
   * et à son sous-code<BR>
   * @param p_id Code langue Windows
   * @param p_variant Sous-code de la langue (uniquement pour les langues à variantes)
   * @return la Locale, Locale.UK si le code est inconnu
   */
  static public Locale getLocale(int p_id, int p_variant)
  {
    // Language codes that have a java.util.Locale constant return that shared constant. The others
    // build a new Locale from a language slot and a country slot; that constructor lowercases the
    // language and uppercases the country, so slot case does not matter here. This switch accepts
    // 28, 34, 43, 55 and 67, which toLanguageId does not.
    switch (p_id)
    {
      case 1:
        return new Locale(stringTable[1060], stringTable[982]);
      case 2:
        return new Locale(stringTable[1094], stringTable[840]);
      case 3:
        return new Locale(stringTable[1073], stringTable[53]);
      case 4:
        // Variant 1 gives Locale.TRADITIONAL_CHINESE, and any other variant, including 0, gives
        // Locale.SIMPLIFIED_CHINESE. getLocaleIndex tests both constants by equality in its
        // Chinese branch.
        switch(p_variant)
        {
          case 1:
            return Locale.TRADITIONAL_CHINESE;
          default:
            return Locale.SIMPLIFIED_CHINESE;
        }
      case 5:
        return new Locale(stringTable[1097], stringTable[564]);
      case 6:
        return new Locale(stringTable[1070], stringTable[753]);
      case 7:
        return Locale.GERMAN;
      case 8:
        return new Locale(stringTable[1085], stringTable[164]);
      case 9:
        // Variant 1 gives Locale.US, variants 3 and 6 build the same Locale from slots 1102 and
        // 353, and any other variant gives Locale.UK. getLocale(9, v) thus does not keep variants
        // 3 and 6 apart, even though toLanguageId gives them ids 4 and 30.
        switch(p_variant)
        {
          case 1:
            return Locale.US;
          case 3:
            return new Locale(stringTable[1102], stringTable[353]);
          case 6:
            return new Locale(stringTable[1102], stringTable[353]);
          default:
            return Locale.UK;
        }
      case 10:
        return new Locale(stringTable[1100], stringTable[53]);
      case 11:
        return new Locale(stringTable[1092], stringTable[136]);
      case 12:
        // Variant 3 gives Locale.CANADA_FRENCH, and any other gives Locale.FRENCH.
        // getLocaleIndex's first branch matches both by equality, so getLocaleIndex(getLocale(12,
        // v)) is 12 for every v.
        switch(p_variant)
        {
          case 3:
            return Locale.CANADA_FRENCH;
          default:
            return Locale.FRENCH;
        }
      case 13:
        return new Locale(stringTable[1069], stringTable[1007]);
      case 14:
        return new Locale(stringTable[1075], stringTable[702]);
      case 15:
        return new Locale(stringTable[1091], stringTable[473]);
      case 16:
        return Locale.ITALIAN;
      case 17:
        return Locale.JAPANESE;
      case 18:
        return Locale.KOREAN;
      case 19:
        return new Locale(stringTable[1061], stringTable[637]);
      case 20:
        return new Locale(stringTable[1078], stringTable[1004]);
      case 21:
        return new Locale(stringTable[1074], stringTable[623]);
      // Both variants use language slot 1065 and differ only in the country slot. getLocaleIndex
      // compares only the language for this code, so country information is lost on the way back.
      case 22:
        switch(p_variant)
        {
          case 1:
            return new Locale(stringTable[1065], stringTable[183]);
          default:
            return new Locale(stringTable[1065], stringTable[776]);
        }
      case 24:
        return new Locale(stringTable[1082], stringTable[128]);
      case 25:
        return new Locale(stringTable[1087], stringTable[785]);
      // Variants 2 and 3 use language slot 1059, and the others use slot 1086. getLocaleIndex
      // accepts either language slot and returns 26.
      case 26:
        switch(p_variant)
        {
          case 2:
          case 3:
            return new Locale(stringTable[1059], stringTable[580]);
          default:
            return new Locale(stringTable[1086], stringTable[1103]);
        }
      case 27:
        return new Locale(stringTable[1096], stringTable[972]);
      case 28:
        return new Locale(stringTable[1083], stringTable[792]);
      case 29:
        return new Locale(stringTable[1067], stringTable[49]);
      case 30:
        return new Locale(stringTable[1068], stringTable[565]);
      case 31:
        return new Locale(stringTable[1071], stringTable[288]);
      case 33:
        return new Locale(stringTable[1093], stringTable[80]);
      case 34:
        return new Locale(stringTable[1104], stringTable[709]);
      case 35:
        return new Locale(stringTable[1098], stringTable[804]);
      case 36:
        return new Locale(stringTable[1064], stringTable[143]);
      case 37:
        return new Locale(stringTable[1088], stringTable[493]);
      case 38:
        return new Locale(stringTable[1101], stringTable[170]);
      case 39:
        return new Locale(stringTable[1090], stringTable[1058]);
      case 42:
        return new Locale(stringTable[1095], stringTable[121]);
      case 43:
        return new Locale(stringTable[1077], stringTable[596]);
      case 47:
        return new Locale(stringTable[1089], stringTable[572]);
      case 54:
        return new Locale(stringTable[1072], stringTable[327]);
      case 55:
        return new Locale(stringTable[1080], stringTable[429]);
      case 57:
        return new Locale(stringTable[1076], stringTable[145]);
      case 67:
        return new Locale(stringTable[1062], stringTable[825]);
      case 69:
        return new Locale(stringTable[1066], stringTable[371]);
      case 70:
        return new Locale(stringTable[1084], stringTable[280]);
      case 89:
        return new Locale(stringTable[1060], stringTable[860]);
      // Unlisted codes such as 0, 23 or 32 report through DebugAssert.fail2 with slot 1105
      // followed by the code. Then, if that call returns, they get Locale.UK, so the caller still
      // receives a usable Locale.
      default:
        DebugAssert.fail2(stringTable[1105]+p_id);
        return Locale.UK;
    }
  }
  
  /**
   * Fonction de détermination de l'identifiant de langue associé à une locale<BR>
   * @param p_locale
   * @return l'identifiant de langue de la locale, 0 si non trouvé
   */
  static public int getLanguageId(Locale p_locale)
  {
    // Composes getLocaleIndex with toLanguageId using sub-language 0, so any distinction that
    // needs a nonzero sub-language is lost. Locale.CANADA_FRENCH reaches code 12 and comes out as
    // 5, the default-branch id, rather than 9. A locale getLocaleIndex does not recognise gives
    // -1, which toLanguageId turns into 0.
    return toLanguageId(getLocaleIndex(p_locale), 0);
  }
  
  /**
   * Cette fonction permet de retrouver le code langue Windows correspondant à la<BR>
   * locale passée
   * @param p_locale
   * @return le code langue Windows, -1 si non trouvé
   */
  static public int getLocaleIndex(Locale p_locale)
  {
    // Checks are tried in a fixed order, and the code of the first match is returned. Locale
    // constants are compared with equals, which needs language, country and variant to be
    // identical, so a French-language locale with another country matches only through slot 1081.
    // Most branches compare the lowercased language against a slot with case-sensitive equals, so
    // those slots match only if lowercase. A null locale throws NullPointerException; no match
    // gives -1.
    String _language = p_locale.getLanguage().toLowerCase();
    // En francais
    if(p_locale.equals(Locale.FRENCH) 
        || p_locale.equals(Locale.FRANCE)
        || p_locale.equals(Locale.CANADA_FRENCH)
        || _language.equals(stringTable[1081]))
      return 12;
    else if(p_locale.equals(Locale.US) 
        || p_locale.equals(Locale.UK)
        || p_locale.equals(Locale.ENGLISH)
        || p_locale.getVariant().equals(stringTable[353])
        )
      return 9;
    else if(_language.equals(stringTable[1100])) 
      return 10;
    // En allemand
    else if(p_locale.equals(Locale.GERMAN) || p_locale.equals(Locale.GERMANY)
        || _language.equals(stringTable[1063]))
        return 7;
    // En italien
    else if(p_locale.equals(Locale.ITALIAN) || p_locale.equals(Locale.ITALY))
        return 16;
    else if(p_locale.equals(Locale.JAPANESE) || p_locale.equals(Locale.JAPAN))
          return 17;
    else if(_language.equals(stringTable[1065]))
          return 22;
    else if(p_locale.equals(Locale.TRADITIONAL_CHINESE) ||
        p_locale.equals(Locale.SIMPLIFIED_CHINESE)||
        p_locale.equals(Locale.CHINESE) ||
        p_locale.equals(Locale.CHINA))
          return 4;
    else if(_language.equals(stringTable[1060]))
          return 1;   
    else if(_language.equals(stringTable[1094]))
          return 2;
    else if(p_locale.equals(Locale.KOREAN) || p_locale.equals(Locale.KOREA))
          return 18;
    else if(_language.equals(stringTable[1059]) || _language.equals(stringTable[1086]))
          return 26;
    else if(_language.equals(stringTable[1070]))
          return 6;
    else if(_language.equals(stringTable[1088]))
          return 37;
    else if(_language.equals(stringTable[1092]))
          return 11;
    else if(_language.equals(stringTable[1085]))
          return 8;
    else if(_language.equals(stringTable[1069]))
          return 13;
    else if(_language.equals(stringTable[1075]))
          return 14;
    else if(_language.equals(stringTable[1091]))
          return 15;
    else if(_language.equals(stringTable[1101]))
          return 38;
    else if(_language.equals(stringTable[1090]))
          return 39;
    else if(_language.equals(stringTable[1061]))
          return 19;
    else if(_language.equals(stringTable[1078]))
          return 20;
    else if(_language.equals(stringTable[1074]))
          return 21;
    else if(_language.equals(stringTable[1082]))
          return 24;
    else if(_language.equals(stringTable[1087]))
          return 25;
    else if(_language.equals(stringTable[1096]))
          return 27;
    else if(_language.equals(stringTable[1064]))
          return 36;
    else if(_language.equals(stringTable[1067]))
          return 29;
    else if(_language.equals(stringTable[1097]))
          return 5;
    else if(_language.equals(stringTable[1068]))
          return 30;
    else if(_language.equals(stringTable[1071]))
          return 31;
    else if(_language.equals(stringTable[1095]))
          return 42;
    else if(_language.equals(stringTable[1098]))
          return 35;
    else if(_language.equals(stringTable[1089]))
          return 47;
    else if(_language.equals(stringTable[1072]))
          return 54;
    else if(_language.equals(stringTable[1066]))
          return 69;
    else if(_language.equals(stringTable[1073]))
          return 3;
    else if(_language.equals(stringTable[1093]) || _language.equals(stringTable[1079]))
          return 33;
    else if(_language.equals(stringTable[1084]))
          return 70;
    else if(_language.equals(stringTable[1060]))
          return 89;
    else if(_language.equals(stringTable[1076]))
          return 57;
    else if(_language.equals(stringTable[1083]))
          return 28;
    else if(_language.equals(stringTable[1099]))
          return 34;
    else if(_language.equals(stringTable[1077]))
          return 43;
    else if(_language.equals(stringTable[1080]))
          return 55;
    else if(_language.equals(stringTable[1062]))
          return 67;
    else 
        return -1;
  }
  
  
  /**
   * Cette fonction permet de retrouver la valeur associée à un couple (code, langue)<BR>
   * dans la table de conversion
   * @param _code
   * @param _language
   * @return la valeur trouvée, 0 sinon
   */
  static public int lookupCode(int _code, int _language)
  {
    // Scans the triple table linearly and returns the third element of the first row whose first
    // two elements equal _code and _language. Later rows with the same pair are never reached.
    // Each row needs at least three ints. Because a miss also returns 0, a stored value of 0
    // cannot be told apart from no match.
    int _codeList[][] = getCodeTable();
    for(int i=0;i<_codeList.length;i++)
      if(_codeList[i][0]==_code && _codeList[i][1]==_language)
        return _codeList[i][2];
    
    return 0;
  }
  
  /**
   * Cette fonction permet d'extraire la table de conversion (code, langue) vers valeur
   * @return
   */
  static private int[][] getCodeTable()
  {
    // The table is built only on the first call and cached in codeTable. Every later call returns
    // the same array object, so any write into it changes what lookupCode reads afterwards.
    if(codeTable==null)
    {
      // lookupCode reads each row as code, language, value in that order, so new rows must keep
      // that column order.
      final int _codeAr[][] = 
      {
      };
      // The field is set only after the literal is complete, so other methods see either null or
      // the finished array.
      codeTable = _codeAr;
    }
    return codeTable;
  }
  
  /**
   * Cette fonction permet de retourner la table des langues<BR>
   * utilisée lorsque la langue courante est le français<BR>
   * @return la table des langues
   */
  static private String[][] getFrenchTable()
  {
    // Built on first call and cached in frenchTable, and later calls return the same array.
    // findEntry hands out rows of this array directly, so writing into a returned row alters the
    // shared table.
    if(frenchTable==null)
    {
      // Each row holds five strings. findEntry compares column 0 through StringComparator with 20
      // as the length argument and columns 1 to 3 by exact equality. Column 4, a slot or the
      // literal empty string, is only emitted by getFormattedEntries. That method reads index 4 of
      // every row when bit 16 is set, so every row must keep five entries.
      final String _tableau[][] = {
          {stringTable[309], stringTable[807], stringTable[403], stringTable[938], ""},
          {stringTable[1323], stringTable[327], stringTable[566], stringTable[231], stringTable[350]},
          {stringTable[1174], stringTable[479], stringTable[372], stringTable[474], ""},
          {stringTable[1230], stringTable[792], stringTable[839], stringTable[914], ""},
          {stringTable[1183], stringTable[44], stringTable[953], stringTable[448], stringTable[451]},
          {stringTable[1312], stringTable[1015], stringTable[131], stringTable[558], ""},
          {stringTable[1248], stringTable[142], stringTable[635], stringTable[264], stringTable[758]},
          {stringTable[378], stringTable[307], stringTable[279], stringTable[996], stringTable[930]},
          {stringTable[732], stringTable[778], stringTable[329], stringTable[835], ""},
          {stringTable[1192], stringTable[115], stringTable[216], stringTable[330], ""},
          {stringTable[1287], stringTable[50], stringTable[950], stringTable[987], ""},
          {stringTable[1269], stringTable[982], stringTable[402], stringTable[1012], stringTable[451]},
          {stringTable[1210], stringTable[444], stringTable[328], stringTable[469], ""},
          {stringTable[1156], stringTable[596], stringTable[581], stringTable[738], ""},
          {stringTable[168], stringTable[787], stringTable[514], stringTable[117], stringTable[129]},
          {stringTable[1295], stringTable[353], stringTable[761], stringTable[1000], ""},
          {stringTable[1320], stringTable[220], stringTable[318], stringTable[590], ""},
          {stringTable[1161], stringTable[870], stringTable[313], stringTable[461], ""},
          {stringTable[174], stringTable[818], stringTable[934], stringTable[92], ""},
          {stringTable[1186], stringTable[897], stringTable[740], stringTable[524], stringTable[451]},
          {stringTable[823], stringTable[371], stringTable[952], stringTable[1050], stringTable[46]},
          {stringTable[1245], stringTable[779], stringTable[653], stringTable[381], ""},
          {stringTable[1188], stringTable[308], stringTable[995], stringTable[684], ""},
          {stringTable[441], stringTable[1022], stringTable[1010], stringTable[270], ""},
          {stringTable[1330], stringTable[224], stringTable[698], stringTable[311], ""},
          {stringTable[1306], stringTable[306], stringTable[509], stringTable[237], ""},
          {stringTable[1198], stringTable[245], stringTable[744], stringTable[945], ""},
          {stringTable[1309], stringTable[447], stringTable[665], stringTable[33], stringTable[129]},
          {stringTable[1208], stringTable[195], stringTable[834], stringTable[847], stringTable[837]},
          {stringTable[310], stringTable[344], stringTable[500], stringTable[679], ""},
          {stringTable[1246], stringTable[903], stringTable[385], stringTable[55], stringTable[51]},
          {stringTable[1162], stringTable[247], stringTable[585], stringTable[1055], ""},
          {stringTable[1168], stringTable[183], stringTable[923], stringTable[159], stringTable[84]},
          {stringTable[1331], stringTable[840], stringTable[657], stringTable[931], stringTable[728]},
          {stringTable[1189], stringTable[285], stringTable[809], stringTable[82], ""},
          {stringTable[89], stringTable[892], stringTable[491], stringTable[861], ""},
          {stringTable[1241], stringTable[804], stringTable[815], stringTable[548], stringTable[752]},
          {stringTable[1199], stringTable[1045], stringTable[917], stringTable[706], ""},
          {stringTable[86], stringTable[87], stringTable[1003], stringTable[642], stringTable[930]},
          {stringTable[1159], stringTable[261], stringTable[269], stringTable[958], ""},
          {stringTable[1261], stringTable[645], stringTable[547], stringTable[68], ""},
          {stringTable[160], stringTable[904], stringTable[567], stringTable[527], ""},
          {stringTable[1231], stringTable[180], stringTable[775], stringTable[611], ""},
          {stringTable[1178], stringTable[221], stringTable[102], stringTable[93], ""},
          {stringTable[1273], stringTable[410], stringTable[109], stringTable[670], stringTable[691]},
          {stringTable[1214], stringTable[1002], stringTable[36], stringTable[644], ""},
          {stringTable[1319], stringTable[54], stringTable[597], stringTable[244], stringTable[754]},
          {stringTable[1225], stringTable[445], stringTable[773], stringTable[176], ""},
          {stringTable[1196], stringTable[592], stringTable[61], stringTable[286], ""},
          {stringTable[1201], stringTable[1036], stringTable[406], stringTable[541], ""},
          {stringTable[436], stringTable[496], stringTable[927], stringTable[503], ""},
          {stringTable[1163], stringTable[138], stringTable[72], stringTable[625], ""},
          {stringTable[1321], stringTable[551], stringTable[346], stringTable[284], ""},
          {stringTable[1221], stringTable[715], stringTable[345], stringTable[156], stringTable[268]},
          {stringTable[1164], stringTable[911], stringTable[297], stringTable[891], stringTable[268]},
          {stringTable[673], stringTable[1043], stringTable[477], stringTable[962], ""},
          {stringTable[1256], stringTable[580], stringTable[397], stringTable[991], stringTable[837]},
          {stringTable[150], stringTable[132], stringTable[450], stringTable[163], ""},
          {stringTable[59], stringTable[765], stringTable[123], stringTable[209], stringTable[129]},
          {stringTable[172], stringTable[554], stringTable[615], stringTable[721], ""},
          {stringTable[1249], stringTable[753], stringTable[413], stringTable[975], ""},
          {stringTable[34], stringTable[526], stringTable[411], stringTable[583], ""},
          {stringTable[1233], stringTable[370], stringTable[252], stringTable[504], ""},
          {stringTable[1209], stringTable[303], stringTable[928], stringTable[298], ""},
          {stringTable[1301], stringTable[525], stringTable[250], stringTable[1038], stringTable[451]},
          {stringTable[70], stringTable[295], stringTable[335], stringTable[955], ""},
          {stringTable[1286], stringTable[676], stringTable[789], stringTable[324], stringTable[451]},
          {stringTable[1284], stringTable[575], stringTable[720], stringTable[523], ""},
          {stringTable[1228], stringTable[212], stringTable[134], stringTable[351], stringTable[451]},
          {stringTable[1180], stringTable[53], stringTable[463], stringTable[41], ""},
          {stringTable[1243], stringTable[493], stringTable[266], stringTable[877], stringTable[368]},
          {stringTable[1158], stringTable[376], stringTable[687], stringTable[636], ""},
          {stringTable[1314], stringTable[652], stringTable[476], stringTable[317], ""},
          {stringTable[1222], stringTable[157], stringTable[513], stringTable[947], ""},
          {stringTable[1288], stringTable[1039], stringTable[175], stringTable[901], ""},
          {stringTable[1244], stringTable[136], stringTable[423], stringTable[817], ""},
          {stringTable[610], stringTable[78], stringTable[767], stringTable[83], ""},
          {stringTable[1167], stringTable[932], stringTable[108], stringTable[887], ""},
          {stringTable[942], stringTable[690], stringTable[601], stringTable[364], ""},
          {stringTable[1179], stringTable[510], stringTable[1026], stringTable[806], ""},
          {stringTable[605], stringTable[387], stringTable[62], stringTable[374], ""},
          {stringTable[586], stringTable[718], stringTable[326], stringTable[391], ""},
          {stringTable[1258], stringTable[39], stringTable[608], stringTable[574], ""},
          {stringTable[1205], stringTable[915], stringTable[998], stringTable[181], ""},
          {stringTable[1202], stringTable[164], stringTable[680], stringTable[230], stringTable[754]},
          {stringTable[365], stringTable[47], stringTable[153], stringTable[668], ""},
          {stringTable[757], stringTable[517], stringTable[377], stringTable[187], ""},
          {stringTable[674], stringTable[562], stringTable[238], stringTable[893], ""},
          {stringTable[1279], stringTable[907], stringTable[961], stringTable[1054], ""},
          {stringTable[1305], stringTable[713], stringTable[460], stringTable[337], ""},
          {stringTable[1215], stringTable[604], stringTable[881], stringTable[784], ""},
          {stringTable[1304], stringTable[85], stringTable[470], stringTable[458], ""},
          {stringTable[899], stringTable[858], stringTable[404], stringTable[664], ""},
          {stringTable[1290], stringTable[511], stringTable[408], stringTable[331], ""},
          {stringTable[1172], stringTable[429], stringTable[898], stringTable[1029], ""},
          {stringTable[1302], stringTable[544], stringTable[233], stringTable[257], ""},
          {stringTable[1239], stringTable[646], stringTable[786], stringTable[1046], ""},
          {stringTable[1262], stringTable[675], stringTable[416], stringTable[990], ""},
          {stringTable[120], stringTable[520], stringTable[882], stringTable[534], ""},
          {stringTable[619], stringTable[579], stringTable[884], stringTable[743], stringTable[691]},
          {stringTable[1308], stringTable[702], stringTable[199], stringTable[200], stringTable[946]},
          {stringTable[1267], stringTable[155], stringTable[546], stringTable[35], ""},
          {stringTable[1220], stringTable[417], stringTable[211], stringTable[421], ""},
          {stringTable[1266], stringTable[145], stringTable[283], stringTable[472], stringTable[717]},
          {stringTable[1316], stringTable[843], stringTable[243], stringTable[781], ""},
          {stringTable[1291], stringTable[80], stringTable[258], stringTable[913], stringTable[937]},
          {stringTable[1173], stringTable[712], stringTable[711], stringTable[560], ""},
          {stringTable[1017], stringTable[782], stringTable[133], stringTable[490], stringTable[451]},
          {stringTable[1253], stringTable[1044], stringTable[130], stringTable[60], stringTable[484]},
          {stringTable[1281], stringTable[473], stringTable[705], stringTable[188], stringTable[265]},
          {stringTable[1185], stringTable[1007], stringTable[101], stringTable[965], stringTable[584]},
          {stringTable[1329], stringTable[206], stringTable[210], stringTable[874], stringTable[731]},
          {stringTable[1234], stringTable[924], stringTable[302], stringTable[833], ""},
          {stringTable[1181], stringTable[576], stringTable[219], stringTable[192], stringTable[984]},
          {stringTable[74], stringTable[747], stringTable[895], stringTable[659], ""},
          {stringTable[1242], stringTable[666], stringTable[202], stringTable[707], stringTable[451]},
          {stringTable[384], stringTable[137], stringTable[936], stringTable[485], stringTable[867]},
          {stringTable[323], stringTable[756], stringTable[341], stringTable[184], ""},
          {stringTable[1298], stringTable[540], stringTable[589], stringTable[595], stringTable[867]},
          {stringTable[973], stringTable[735], stringTable[1041], stringTable[533], ""},
          {stringTable[1184], stringTable[686], stringTable[865], stringTable[557], stringTable[451]},
          {stringTable[1219], stringTable[340], stringTable[362], stringTable[798], ""},
          {stringTable[185], stringTable[808], stringTable[1006], stringTable[515], ""},
          {stringTable[1227], stringTable[170], stringTable[849], stringTable[162], stringTable[689]},
          {stringTable[1274], stringTable[624], stringTable[249], stringTable[494], stringTable[451]},
          {stringTable[1165], stringTable[246], stringTable[251], stringTable[471], stringTable[451]},
          {stringTable[1332], stringTable[392], stringTable[883], stringTable[714], ""},
          {stringTable[614], stringTable[571], stringTable[208], stringTable[797], ""},
          {stringTable[1203], stringTable[1058], stringTable[813], stringTable[760], stringTable[282]},
          {stringTable[986], stringTable[866], stringTable[467], stringTable[161], ""},
          {stringTable[1169], stringTable[1001], stringTable[848], stringTable[629], stringTable[691]},
          {stringTable[1278], stringTable[572], stringTable[489], stringTable[935], stringTable[1016]},
          {stringTable[749], stringTable[438], stringTable[1053], stringTable[141], ""},
          {stringTable[1257], stringTable[186], stringTable[791], stringTable[290], ""},
          {stringTable[979], stringTable[29], stringTable[348], stringTable[876], ""},
          {stringTable[788], stringTable[478], stringTable[593], stringTable[532], ""},
          {stringTable[334], stringTable[885], stringTable[695], stringTable[985], ""},
          {stringTable[1299], stringTable[349], stringTable[369], stringTable[841], ""},
          {stringTable[1211], stringTable[536], stringTable[770], stringTable[361], ""},
          {stringTable[1276], stringTable[570], stringTable[793], stringTable[632], stringTable[451]},
          {stringTable[1223], stringTable[214], stringTable[745], stringTable[762], ""},
          {stringTable[708], stringTable[886], stringTable[647], stringTable[871], ""},
          {stringTable[1171], stringTable[556], stringTable[126], stringTable[656], ""},
          {stringTable[1271], stringTable[852], stringTable[648], stringTable[529], stringTable[451]},
          {stringTable[734], stringTable[810], stringTable[742], stringTable[750], ""},
          {stringTable[1207], stringTable[518], stringTable[453], stringTable[276], ""},
          {stringTable[1177], stringTable[1035], stringTable[236], stringTable[628], ""},
          {stringTable[1325], stringTable[319], stringTable[398], stringTable[57], stringTable[981]},
          {stringTable[76], stringTable[223], stringTable[248], stringTable[363], ""},
          {stringTable[1195], stringTable[954], stringTable[550], stringTable[531], ""},
          {stringTable[37], stringTable[1028], stringTable[542], stringTable[622], ""},
          {stringTable[1311], stringTable[722], stringTable[213], stringTable[357], stringTable[603]},
          {stringTable[425], stringTable[462], stringTable[232], stringTable[1005], stringTable[930]},
          {stringTable[683], stringTable[993], stringTable[1020], stringTable[449], ""},
          {stringTable[1293], stringTable[424], stringTable[829], stringTable[304], ""},
          {stringTable[189], stringTable[64], stringTable[38], stringTable[618], ""},
          {stringTable[1047], stringTable[1027], stringTable[640], stringTable[1023], ""},
          {stringTable[805], stringTable[739], stringTable[390], stringTable[336], ""},
          {stringTable[1218], stringTable[1013], stringTable[951], stringTable[539], ""},
          {stringTable[382], stringTable[31], stringTable[456], stringTable[925], ""},
          {stringTable[1255], stringTable[1051], stringTable[325], stringTable[859], ""},
          {stringTable[1254], stringTable[1004], stringTable[316], stringTable[856], stringTable[51]},
          {stringTable[1235], stringTable[726], stringTable[620], stringTable[495], ""},
          {stringTable[1166], stringTable[173], stringTable[508], stringTable[764], ""},
          {stringTable[1200], stringTable[194], stringTable[672], stringTable[204], ""},
          {stringTable[144], stringTable[148], stringTable[506], stringTable[832], stringTable[451]},
          {stringTable[1252], stringTable[69], stringTable[389], stringTable[267], ""},
          {stringTable[1296], stringTable[825], stringTable[274], stringTable[970], ""},
          {stringTable[432], stringTable[280], stringTable[426], stringTable[663], stringTable[333]},
          {stringTable[1217], stringTable[356], stringTable[442], stringTable[978], ""},
          {stringTable[1324], stringTable[905], stringTable[963], stringTable[239], stringTable[451]},
          {stringTable[811], stringTable[30], stringTable[696], stringTable[846], ""},
          {stringTable[1229], stringTable[399], stringTable[201], stringTable[502], ""},
          {stringTable[974], stringTable[111], stringTable[633], stringTable[401], ""},
          {stringTable[1175], stringTable[637], stringTable[1057], stringTable[983], stringTable[129]},
          {stringTable[1056], stringTable[81], stringTable[293], stringTable[643], ""},
          {stringTable[626], stringTable[822], stringTable[977], stringTable[501], ""},
          {stringTable[1285], stringTable[623], stringTable[812], stringTable[667], stringTable[681]},
          {stringTable[1236], stringTable[358], stringTable[878], stringTable[516], ""},
          {stringTable[1237], stringTable[125], stringTable[388], stringTable[537], ""},
          {stringTable[730], stringTable[776], stringTable[480], stringTable[549], stringTable[930]},
          {stringTable[1238], stringTable[40], stringTable[538], stringTable[354], ""},
          {stringTable[869], stringTable[67], stringTable[428], stringTable[396], stringTable[451]},
          {stringTable[1160], stringTable[128], stringTable[147], stringTable[521], stringTable[981]},
          {stringTable[1187], stringTable[814], stringTable[395], stringTable[139], ""},
          {stringTable[1260], stringTable[785], stringTable[114], stringTable[1011], stringTable[867]},
          {stringTable[926], stringTable[888], stringTable[868], stringTable[992], ""},
          {stringTable[1283], stringTable[906], stringTable[916], stringTable[821], stringTable[451]},
          {stringTable[1157], stringTable[88], stringTable[1024], stringTable[631], ""},
          {stringTable[1303], stringTable[383], stringTable[552], stringTable[140], ""},
          {stringTable[1176], stringTable[943], stringTable[66], stringTable[661], stringTable[451]},
          {stringTable[1265], stringTable[367], stringTable[630], stringTable[939], ""},
          {stringTable[1300], stringTable[704], stringTable[836], stringTable[281], ""},
          {stringTable[1297], stringTable[105], stringTable[582], stringTable[227], stringTable[731]},
          {stringTable[1313], stringTable[606], stringTable[763], stringTable[751], ""},
          {stringTable[1170], stringTable[379], stringTable[1268], stringTable[1317], stringTable[129]},
          {stringTable[1315], stringTable[273], stringTable[152], stringTable[999], ""},
          {stringTable[1326], stringTable[827], stringTable[543], stringTable[299], stringTable[731]},
          {stringTable[1193], stringTable[355], stringTable[1008], stringTable[971], ""},
          {stringTable[1194], stringTable[969], stringTable[873], stringTable[312], ""},
          {stringTable[1289], stringTable[512], stringTable[838], stringTable[890], ""},
          {stringTable[1197], stringTable[733], stringTable[75], stringTable[90], ""},
          {stringTable[305], stringTable[799], stringTable[178], stringTable[106], ""},
          {stringTable[1264], stringTable[719], stringTable[405], stringTable[910], ""},
          {stringTable[1182], stringTable[343], stringTable[42], stringTable[854], stringTable[930]},
          {stringTable[1190], stringTable[122], stringTable[959], stringTable[769], stringTable[603]},
          {stringTable[217], stringTable[842], stringTable[918], stringTable[119], ""},
          {stringTable[63], stringTable[143], stringTable[1037], stringTable[783], ""},
          {stringTable[1280], stringTable[48], stringTable[77], stringTable[609], stringTable[691]},
          {stringTable[1322], stringTable[972], stringTable[678], stringTable[443], stringTable[850]},
          {stringTable[1213], stringTable[169], stringTable[205], stringTable[651], stringTable[135]},
          {stringTable[1247], stringTable[104], stringTable[497], stringTable[103], stringTable[451]},
          {stringTable[1294], stringTable[860], stringTable[701], stringTable[553], stringTable[451]},
          {stringTable[1307], stringTable[528], stringTable[710], stringTable[149], stringTable[451]},
          {stringTable[91], stringTable[909], stringTable[1052], stringTable[272], ""},
          {stringTable[1251], stringTable[339], stringTable[941], stringTable[796], ""},
          {stringTable[559], stringTable[198], stringTable[483], stringTable[638], stringTable[129]},
          {stringTable[1259], stringTable[49], stringTable[831], stringTable[222], stringTable[863]},
          {stringTable[1206], stringTable[289], stringTable[100], stringTable[944], stringTable[51]},
          {stringTable[1019], stringTable[1034], stringTable[569], stringTable[1031], ""},
          {stringTable[1272], stringTable[182], stringTable[177], stringTable[254], ""},
          {stringTable[1224], stringTable[73], stringTable[654], stringTable[256], ""},
          {stringTable[1328], stringTable[99], stringTable[154], stringTable[649], ""},
          {stringTable[1263], stringTable[845], stringTable[902], stringTable[165], stringTable[253]},
          {stringTable[1240], stringTable[294], stringTable[568], stringTable[729], ""},
          {stringTable[1232], stringTable[564], stringTable[287], stringTable[107], stringTable[600]},
          {stringTable[1275], stringTable[499], stringTable[535], stringTable[407], ""},
          {stringTable[1292], stringTable[565], stringTable[255], stringTable[412], stringTable[454]},
          {stringTable[660], stringTable[475], stringTable[113], stringTable[28], stringTable[930]},
          {stringTable[94], stringTable[563], stringTable[639], stringTable[522], ""},
          {stringTable[967], stringTable[45], stringTable[1042], stringTable[598], ""},
          {stringTable[966], stringTable[922], stringTable[677], stringTable[588], ""},
          {stringTable[1270], stringTable[587], stringTable[889], stringTable[1048], ""},
          {stringTable[1212], stringTable[320], stringTable[338], stringTable[671], stringTable[451]},
          {stringTable[1318], stringTable[301], stringTable[342], stringTable[724], ""},
          {stringTable[1277], stringTable[828], stringTable[116], stringTable[486], ""},
          {stringTable[1191], stringTable[288], stringTable[58], stringTable[207], stringTable[241]},
          {stringTable[555], stringTable[314], stringTable[481], stringTable[179], ""},
          {stringTable[703], stringTable[709], stringTable[321], stringTable[1021], ""},
          {stringTable[191], stringTable[777], stringTable[409], stringTable[616], ""},
          {stringTable[771], stringTable[1025], stringTable[203], stringTable[741], ""},
          {stringTable[1204], stringTable[748], stringTable[780], stringTable[56], ""},
          {stringTable[1282], stringTable[594], stringTable[322], stringTable[989], ""},
          {stringTable[1327], stringTable[545], stringTable[167], stringTable[488], ""},
          {stringTable[1216], stringTable[121], stringTable[933], stringTable[699], stringTable[446]},
          {stringTable[1226], stringTable[697], stringTable[855], stringTable[1009], ""},
          {stringTable[1310], stringTable[803], stringTable[171], stringTable[498], stringTable[451]},
          {stringTable[1250], stringTable[900], stringTable[801], stringTable[530], ""},
          {stringTable[613], stringTable[291], stringTable[725], stringTable[366], ""}
      };
      // Assigned only once the whole literal exists, so the field holds either null or the
      // complete table.
      frenchTable = _tableau;
    }
    // Returns the cached array itself, so callers share one instance rather than receiving copies.
    return frenchTable;
  }
  
  /**
   * Cette fonction permet de retourner la table des langues<BR>
   * utilisée pour les autres langues courantes<BR>
   * @return la table des langues
   */
  static private final String[][] getDefaultTable()
  {
    // Built and cached exactly as getFrenchTable builds and caches its table, but in the
    // defaultTable field.
    if(defaultTable==null)
    {
      // Many rows reuse the French table's slots in columns 1 to 4 but have a different column 0,
      // and the rows appear in a different order. Order matters to findEntry, which returns the
      // first match, but not to getFormattedEntries, which sorts its output.
      final String _tableau[][] = {
          {stringTable[309], stringTable[807], stringTable[403], stringTable[938], ""},
          {stringTable[929], stringTable[479], stringTable[372], stringTable[474], ""},
          {stringTable[519], stringTable[792], stringTable[839], stringTable[914], ""},
          {stringTable[112], stringTable[44], stringTable[953], stringTable[448], stringTable[451]},
          {stringTable[352], stringTable[719], stringTable[405], stringTable[910], ""},
          {stringTable[228], stringTable[142], stringTable[635], stringTable[264], stringTable[758]},
          {stringTable[378], stringTable[307], stringTable[279], stringTable[996], stringTable[930]},
          {stringTable[732], stringTable[778], stringTable[329], stringTable[835], ""},
          {stringTable[415], stringTable[115], stringTable[216], stringTable[330], ""},
          {stringTable[414], stringTable[50], stringTable[950], stringTable[987], ""},
          {stringTable[260], stringTable[444], stringTable[328], stringTable[469], ""},
          {stringTable[851], stringTable[596], stringTable[581], stringTable[738], ""},
          {stringTable[168], stringTable[787], stringTable[514], stringTable[117], stringTable[129]},
          {stringTable[700], stringTable[353], stringTable[761], stringTable[1000], ""},
          {stringTable[419], stringTable[220], stringTable[318], stringTable[590], ""},
          {stringTable[768], stringTable[870], stringTable[313], stringTable[461], ""},
          {stringTable[174], stringTable[818], stringTable[934], stringTable[92], ""},
          {stringTable[1014], stringTable[897], stringTable[740], stringTable[524], stringTable[451]},
          {stringTable[823], stringTable[371], stringTable[952], stringTable[1050], stringTable[46]},
          {stringTable[315], stringTable[779], stringTable[653], stringTable[381], ""},
          {stringTable[736], stringTable[804], stringTable[815], stringTable[548], stringTable[752]},
          {stringTable[607], stringTable[308], stringTable[995], stringTable[684], ""},
          {stringTable[441], stringTable[1022], stringTable[1010], stringTable[270], ""},
          {stringTable[688], stringTable[1045], stringTable[917], stringTable[706], ""},
          {stringTable[400], stringTable[224], stringTable[698], stringTable[311], ""},
          {stringTable[505], stringTable[306], stringTable[509], stringTable[237], ""},
          {stringTable[468], stringTable[245], stringTable[744], stringTable[945], ""},
          {stringTable[259], stringTable[447], stringTable[665], stringTable[33], stringTable[129]},
          {stringTable[980], stringTable[195], stringTable[834], stringTable[847], stringTable[837]},
          {stringTable[310], stringTable[344], stringTable[500], stringTable[679], ""},
          {stringTable[1032], stringTable[903], stringTable[385], stringTable[55], stringTable[51]},
          {stringTable[655], stringTable[183], stringTable[923], stringTable[159], stringTable[84]},
          {stringTable[65], stringTable[594], stringTable[322], stringTable[989], ""},
          {stringTable[196], stringTable[247], stringTable[585], stringTable[1055], ""},
          {stringTable[275], stringTable[840], stringTable[657], stringTable[931], stringTable[728]},
          {stringTable[774], stringTable[285], stringTable[809], stringTable[82], ""},
          {stringTable[89], stringTable[892], stringTable[491], stringTable[861], ""},
          {stringTable[86], stringTable[87], stringTable[1003], stringTable[642], stringTable[930]},
          {stringTable[459], stringTable[261], stringTable[269], stringTable[958], ""},
          {stringTable[263], stringTable[645], stringTable[547], stringTable[68], ""},
          {stringTable[160], stringTable[904], stringTable[567], stringTable[527], ""},
          {stringTable[193], stringTable[180], stringTable[775], stringTable[611], ""},
          {stringTable[229], stringTable[88], stringTable[1024], stringTable[631], ""},
          {stringTable[826], stringTable[294], stringTable[568], stringTable[729], ""},
          {stringTable[386], stringTable[221], stringTable[102], stringTable[93], ""},
          {stringTable[602], stringTable[410], stringTable[109], stringTable[670], stringTable[691]},
          {stringTable[912], stringTable[1002], stringTable[36], stringTable[644], ""},
          {stringTable[225], stringTable[445], stringTable[773], stringTable[176], ""},
          {stringTable[197], stringTable[592], stringTable[61], stringTable[286], ""},
          {stringTable[71], stringTable[1036], stringTable[406], stringTable[541], ""},
          {stringTable[436], stringTable[496], stringTable[927], stringTable[503], ""},
          {stringTable[919], stringTable[138], stringTable[72], stringTable[625], ""},
          {stringTable[1018], stringTable[551], stringTable[346], stringTable[284], ""},
          {stringTable[673], stringTable[1043], stringTable[477], stringTable[962], ""},
          {stringTable[759], stringTable[580], stringTable[397], stringTable[991], stringTable[837]},
          {stringTable[150], stringTable[132], stringTable[450], stringTable[163], ""},
          {stringTable[59], stringTable[765], stringTable[123], stringTable[209], stringTable[129]},
          {stringTable[820], stringTable[54], stringTable[597], stringTable[244], stringTable[754]},
          {stringTable[766], stringTable[564], stringTable[287], stringTable[107], stringTable[600]},
          {stringTable[172], stringTable[554], stringTable[615], stringTable[721], ""},
          {stringTable[830], stringTable[753], stringTable[413], stringTable[975], ""},
          {stringTable[34], stringTable[526], stringTable[411], stringTable[583], ""},
          {stringTable[824], stringTable[303], stringTable[928], stringTable[298], ""},
          {stringTable[956], stringTable[370], stringTable[252], stringTable[504], ""},
          {stringTable[277], stringTable[575], stringTable[720], stringTable[523], ""},
          {stringTable[662], stringTable[525], stringTable[250], stringTable[1038], stringTable[451]},
          {stringTable[70], stringTable[295], stringTable[335], stringTable[955], ""},
          {stringTable[433], stringTable[604], stringTable[881], stringTable[784], ""},
          {stringTable[218], stringTable[212], stringTable[134], stringTable[351], stringTable[451]},
          {stringTable[800], stringTable[493], stringTable[266], stringTable[877], stringTable[368]},
          {stringTable[464], stringTable[652], stringTable[476], stringTable[317], ""},
          {stringTable[794], stringTable[157], stringTable[513], stringTable[947], ""},
          {stringTable[360], stringTable[932], stringTable[108], stringTable[887], ""},
          {stringTable[420], stringTable[1039], stringTable[175], stringTable[901], ""},
          {stringTable[669], stringTable[136], stringTable[423], stringTable[817], ""},
          {stringTable[610], stringTable[78], stringTable[767], stringTable[83], ""},
          {stringTable[190], stringTable[511], stringTable[408], stringTable[331], ""},
          {stringTable[976], stringTable[358], stringTable[878], stringTable[516], ""},
          {stringTable[802], stringTable[499], stringTable[535], stringTable[407], ""},
          {stringTable[942], stringTable[690], stringTable[601], stringTable[364], ""},
          {stringTable[875], stringTable[510], stringTable[1026], stringTable[806], ""},
          {stringTable[347], stringTable[429], stringTable[898], stringTable[1029], ""},
          {stringTable[641], stringTable[1015], stringTable[131], stringTable[558], ""},
          {stringTable[605], stringTable[387], stringTable[62], stringTable[374], ""},
          {stringTable[586], stringTable[718], stringTable[326], stringTable[391], ""},
          {stringTable[577], stringTable[164], stringTable[680], stringTable[230], stringTable[754]},
          {stringTable[118], stringTable[915], stringTable[998], stringTable[181], ""},
          {stringTable[864], stringTable[39], stringTable[608], stringTable[574], ""},
          {stringTable[365], stringTable[47], stringTable[153], stringTable[668], ""},
          {stringTable[757], stringTable[517], stringTable[377], stringTable[187], ""},
          {stringTable[674], stringTable[562], stringTable[238], stringTable[893], ""},
          {stringTable[466], stringTable[907], stringTable[961], stringTable[1054], ""},
          {stringTable[234], stringTable[713], stringTable[460], stringTable[337], ""},
          {stringTable[43], stringTable[85], stringTable[470], stringTable[458], ""},
          {stringTable[899], stringTable[858], stringTable[404], stringTable[664], ""},
          {stringTable[862], stringTable[646], stringTable[786], stringTable[1046], ""},
          {stringTable[573], stringTable[675], stringTable[416], stringTable[990], ""},
          {stringTable[235], stringTable[827], stringTable[543], stringTable[299], stringTable[731]},
          {stringTable[120], stringTable[520], stringTable[882], stringTable[534], ""},
          {stringTable[619], stringTable[579], stringTable[884], stringTable[743], stringTable[691]},
          {stringTable[158], stringTable[702], stringTable[199], stringTable[200], stringTable[946]},
          {stringTable[487], stringTable[473], stringTable[705], stringTable[188], stringTable[265]},
          {stringTable[920], stringTable[145], stringTable[283], stringTable[472], stringTable[717]},
          {stringTable[591], stringTable[843], stringTable[243], stringTable[781], ""},
          {stringTable[650], stringTable[80], stringTable[258], stringTable[913], stringTable[937]},
          {stringTable[716], stringTable[712], stringTable[711], stringTable[560], ""},
          {stringTable[1017], stringTable[782], stringTable[133], stringTable[490], stringTable[451]},
          {stringTable[373], stringTable[1044], stringTable[130], stringTable[60], stringTable[484]},
          {stringTable[151], stringTable[155], stringTable[546], stringTable[35], ""},
          {stringTable[242], stringTable[1007], stringTable[101], stringTable[965], stringTable[584]},
          {stringTable[437], stringTable[206], stringTable[210], stringTable[874], stringTable[731]},
          {stringTable[465], stringTable[924], stringTable[302], stringTable[833], ""},
          {stringTable[375], stringTable[576], stringTable[219], stringTable[192], stringTable[984]},
          {stringTable[74], stringTable[747], stringTable[895], stringTable[659], ""},
          {stringTable[872], stringTable[666], stringTable[202], stringTable[707], stringTable[451]},
          {stringTable[384], stringTable[137], stringTable[936], stringTable[485], stringTable[867]},
          {stringTable[323], stringTable[756], stringTable[341], stringTable[184], ""},
          {stringTable[973], stringTable[735], stringTable[1041], stringTable[533], ""},
          {stringTable[1049], stringTable[911], stringTable[297], stringTable[891], stringTable[268]},
          {stringTable[492], stringTable[715], stringTable[345], stringTable[156], stringTable[268]},
          {stringTable[439], stringTable[686], stringTable[865], stringTable[557], stringTable[451]},
          {stringTable[658], stringTable[540], stringTable[589], stringTable[595], stringTable[867]},
          {stringTable[949], stringTable[340], stringTable[362], stringTable[798], ""},
          {stringTable[612], stringTable[170], stringTable[849], stringTable[162], stringTable[689]},
          {stringTable[427], stringTable[624], stringTable[249], stringTable[494], stringTable[451]},
          {stringTable[185], stringTable[808], stringTable[1006], stringTable[515], ""},
          {stringTable[98], stringTable[392], stringTable[883], stringTable[714], ""},
          {stringTable[772], stringTable[246], stringTable[251], stringTable[471], stringTable[451]},
          {stringTable[614], stringTable[571], stringTable[208], stringTable[797], ""},
          {stringTable[693], stringTable[1058], stringTable[813], stringTable[760], stringTable[282]},
          {stringTable[986], stringTable[866], stringTable[467], stringTable[161], ""},
          {stringTable[694], stringTable[1001], stringTable[848], stringTable[629], stringTable[691]},
          {stringTable[455], stringTable[572], stringTable[489], stringTable[935], stringTable[1016]},
          {stringTable[749], stringTable[438], stringTable[1053], stringTable[141], ""},
          {stringTable[979], stringTable[29], stringTable[348], stringTable[876], ""},
          {stringTable[685], stringTable[186], stringTable[791], stringTable[290], ""},
          {stringTable[788], stringTable[478], stringTable[593], stringTable[532], ""},
          {stringTable[334], stringTable[885], stringTable[695], stringTable[985], ""},
          {stringTable[795], stringTable[349], stringTable[369], stringTable[841], ""},
          {stringTable[816], stringTable[214], stringTable[745], stringTable[762], ""},
          {stringTable[708], stringTable[886], stringTable[647], stringTable[871], ""},
          {stringTable[1030], stringTable[852], stringTable[648], stringTable[529], stringTable[451]},
          {stringTable[737], stringTable[556], stringTable[126], stringTable[656], ""},
          {stringTable[734], stringTable[810], stringTable[742], stringTable[750], ""},
          {stringTable[300], stringTable[518], stringTable[453], stringTable[276], ""},
          {stringTable[746], stringTable[1035], stringTable[236], stringTable[628], ""},
          {stringTable[262], stringTable[319], stringTable[398], stringTable[57], stringTable[981]},
          {stringTable[76], stringTable[223], stringTable[248], stringTable[363], ""},
          {stringTable[394], stringTable[954], stringTable[550], stringTable[531], ""},
          {stringTable[278], stringTable[722], stringTable[213], stringTable[357], stringTable[603]},
          {stringTable[37], stringTable[1028], stringTable[542], stringTable[622], ""},
          {stringTable[819], stringTable[570], stringTable[793], stringTable[632], stringTable[451]},
          {stringTable[425], stringTable[462], stringTable[232], stringTable[1005], stringTable[930]},
          {stringTable[683], stringTable[993], stringTable[1020], stringTable[449], ""},
          {stringTable[908], stringTable[424], stringTable[829], stringTable[304], ""},
          {stringTable[189], stringTable[64], stringTable[38], stringTable[618], ""},
          {stringTable[682], stringTable[194], stringTable[672], stringTable[204], ""},
          {stringTable[988], stringTable[637], stringTable[1057], stringTable[983], stringTable[129]},
          {stringTable[452], stringTable[726], stringTable[620], stringTable[495], ""},
          {stringTable[507], stringTable[173], stringTable[508], stringTable[764], ""},
          {stringTable[1047], stringTable[1027], stringTable[640], stringTable[1023], ""},
          {stringTable[805], stringTable[739], stringTable[390], stringTable[336], ""},
          {stringTable[940], stringTable[1013], stringTable[951], stringTable[539], ""},
          {stringTable[382], stringTable[31], stringTable[456], stringTable[925], ""},
          {stringTable[332], stringTable[1051], stringTable[325], stringTable[859], ""},
          {stringTable[634], stringTable[536], stringTable[770], stringTable[361], ""},
          {stringTable[617], stringTable[1004], stringTable[316], stringTable[856], stringTable[51]},
          {stringTable[144], stringTable[148], stringTable[506], stringTable[832], stringTable[451]},
          {stringTable[432], stringTable[280], stringTable[426], stringTable[663], stringTable[333]},
          {stringTable[964], stringTable[356], stringTable[442], stringTable[978], ""},
          {stringTable[215], stringTable[905], stringTable[963], stringTable[239], stringTable[451]},
          {stringTable[811], stringTable[30], stringTable[696], stringTable[846], ""},
          {stringTable[482], stringTable[399], stringTable[201], stringTable[502], ""},
          {stringTable[974], stringTable[111], stringTable[633], stringTable[401], ""},
          {stringTable[880], stringTable[40], stringTable[538], stringTable[354], ""},
          {stringTable[1056], stringTable[81], stringTable[293], stringTable[643], ""},
          {stringTable[626], stringTable[822], stringTable[977], stringTable[501], ""},
          {stringTable[723], stringTable[623], stringTable[812], stringTable[667], stringTable[681]},
          {stringTable[730], stringTable[776], stringTable[480], stringTable[549], stringTable[930]},
          {stringTable[755], stringTable[125], stringTable[388], stringTable[537], ""},
          {stringTable[869], stringTable[67], stringTable[428], stringTable[396], stringTable[451]},
          {stringTable[997], stringTable[383], stringTable[552], stringTable[140], ""},
          {stringTable[240], stringTable[128], stringTable[147], stringTable[521], stringTable[981]},
          {stringTable[226], stringTable[785], stringTable[114], stringTable[1011], stringTable[867]},
          {stringTable[926], stringTable[888], stringTable[868], stringTable[992], ""},
          {stringTable[440], stringTable[367], stringTable[630], stringTable[939], ""},
          {stringTable[380], stringTable[969], stringTable[873], stringTable[312], ""},
          {stringTable[968], stringTable[704], stringTable[836], stringTable[281], ""},
          {stringTable[599], stringTable[512], stringTable[838], stringTable[890], ""},
          {stringTable[422], stringTable[606], stringTable[763], stringTable[751], ""},
          {stringTable[146], stringTable[273], stringTable[152], stringTable[999], ""},
          {stringTable[305], stringTable[799], stringTable[178], stringTable[106], ""},
          {stringTable[166], stringTable[105], stringTable[582], stringTable[227], stringTable[731]},
          {stringTable[393], stringTable[343], stringTable[42], stringTable[854], stringTable[930]},
          {stringTable[431], stringTable[982], stringTable[402], stringTable[1012], stringTable[451]},
          {stringTable[921], stringTable[182], stringTable[177], stringTable[254], ""},
          {stringTable[96], stringTable[122], stringTable[959], stringTable[769], stringTable[603]},
          {stringTable[217], stringTable[842], stringTable[918], stringTable[119], ""},
          {stringTable[63], stringTable[143], stringTable[1037], stringTable[783], ""},
          {stringTable[692], stringTable[48], stringTable[77], stringTable[609], stringTable[691]},
          {stringTable[422], stringTable[379], stringTable[763], stringTable[751], stringTable[129]},
          {stringTable[844], stringTable[972], stringTable[678], stringTable[443], stringTable[850]},
          {stringTable[621], stringTable[169], stringTable[205], stringTable[651], stringTable[135]},
          {stringTable[578], stringTable[733], stringTable[75], stringTable[90], ""},
          {stringTable[857], stringTable[104], stringTable[497], stringTable[103], stringTable[451]},
          {stringTable[418], stringTable[327], stringTable[566], stringTable[231], stringTable[350]},
          {stringTable[957], stringTable[544], stringTable[233], stringTable[257], ""},
          {stringTable[790], stringTable[528], stringTable[710], stringTable[149], stringTable[451]},
          {stringTable[27], stringTable[53], stringTable[463], stringTable[41], ""},
          {stringTable[91], stringTable[909], stringTable[1052], stringTable[272], ""},
          {stringTable[97], stringTable[355], stringTable[1008], stringTable[971], ""},
          {stringTable[127], stringTable[860], stringTable[701], stringTable[553], stringTable[451]},
          {stringTable[559], stringTable[198], stringTable[483], stringTable[638], stringTable[129]},
          {stringTable[296], stringTable[289], stringTable[100], stringTable[944], stringTable[51]},
          {stringTable[1019], stringTable[1034], stringTable[569], stringTable[1031], ""},
          {stringTable[95], stringTable[49], stringTable[831], stringTable[222], stringTable[863]},
          {stringTable[110], stringTable[339], stringTable[941], stringTable[796], ""},
          {stringTable[457], stringTable[906], stringTable[916], stringTable[821], stringTable[451]},
          {stringTable[1033], stringTable[845], stringTable[902], stringTable[165], stringTable[253]},
          {stringTable[271], stringTable[73], stringTable[654], stringTable[256], ""},
          {stringTable[853], stringTable[99], stringTable[154], stringTable[649], ""},
          {stringTable[948], stringTable[565], stringTable[255], stringTable[412], stringTable[454]},
          {stringTable[660], stringTable[475], stringTable[113], stringTable[28], stringTable[930]},
          {stringTable[94], stringTable[563], stringTable[639], stringTable[522], ""},
          {stringTable[967], stringTable[45], stringTable[1042], stringTable[598], ""},
          {stringTable[966], stringTable[922], stringTable[677], stringTable[588], ""},
          {stringTable[627], stringTable[587], stringTable[889], stringTable[1048], ""},
          {stringTable[32], stringTable[320], stringTable[338], stringTable[671], stringTable[451]},
          {stringTable[124], stringTable[288], stringTable[58], stringTable[207], stringTable[241]},
          {stringTable[1040], stringTable[301], stringTable[342], stringTable[724], ""},
          {stringTable[879], stringTable[828], stringTable[116], stringTable[486], ""},
          {stringTable[555], stringTable[314], stringTable[481], stringTable[179], ""},
          {stringTable[994], stringTable[69], stringTable[389], stringTable[267], ""},
          {stringTable[703], stringTable[709], stringTable[321], stringTable[1021], ""},
          {stringTable[79], stringTable[676], stringTable[789], stringTable[324], stringTable[451]},
          {stringTable[52], stringTable[814], stringTable[395], stringTable[139], ""},
          {stringTable[435], stringTable[417], stringTable[211], stringTable[421], ""},
          {stringTable[727], stringTable[545], stringTable[167], stringTable[488], ""},
          {stringTable[430], stringTable[376], stringTable[687], stringTable[636], ""},
          {stringTable[191], stringTable[777], stringTable[409], stringTable[616], ""},
          {stringTable[894], stringTable[825], stringTable[274], stringTable[970], ""},
          {stringTable[771], stringTable[1025], stringTable[203], stringTable[741], ""},
          {stringTable[434], stringTable[748], stringTable[780], stringTable[56], ""},
          {stringTable[292], stringTable[121], stringTable[933], stringTable[699], stringTable[446]},
          {stringTable[896], stringTable[697], stringTable[855], stringTable[1009], ""},
          {stringTable[960], stringTable[943], stringTable[66], stringTable[661], stringTable[451]},
          {stringTable[561], stringTable[803], stringTable[171], stringTable[498], stringTable[451]},
          {stringTable[359], stringTable[900], stringTable[801], stringTable[530], ""},
          {stringTable[613], stringTable[291], stringTable[725], stringTable[366], ""}
      };
      // Assigned after the literal is built, so readers see null or the full table.
      defaultTable = _tableau;
    }
    return defaultTable;
  }
  
  /**
   * Cette fonction permet de retourner la table des langues
   * @return la table correspondant à la langue courante
   */
  static public String[][] getLocaleTable()
  {
    // Locale.equals compares language, country and variant exactly. Only a current locale equal to
    // Locale.FRENCH, which has no country, selects the French table. Locale.FRANCE or
    // Locale.CANADA_FRENCH as the current locale get the default table.
    if(MessageBuilder.getCurrentLocale().equals(Locale.FRENCH))
      return getFrenchTable();
    // Every locale other than exactly Locale.FRENCH lands here.
    return getDefaultTable();
  }
  
  /**
   * Cette fonction permet de retrouver l'entrée de la table des langues dont la première colonne
   * (comparée sur 20 caractères) ou l'une des trois colonnes suivantes correspond à la valeur passée
   * @param locale
   * @return l'entrée correspondante ou NULL si non trouvée
   */
  static public String[] findEntry(String locale)
  {
    // The query is uppercased once so it can be compared with exact equals against columns 1 to 3,
    // which can therefore match only uppercase text. A null argument throws NullPointerException
    // at this call.
    locale = locale.toUpperCase();
    // Which table is searched depends on MessageBuilder's current locale at the moment of the
    // call, so the same query can return a row from either table.
    String _entrie[][] = getLocaleTable();
    for(int i=0;i<_entrie.length;i++)
    {
      // Column 0 counts as a match when StringComparator.compare returns 0, called with 20 as its
      // third argument; columns 1 to 3 use equals, and column 4 is not searched. Rows are tried in
      // table order, so when several rows hold the same value, the earliest one is returned.
      if(StringComparator.compare(_entrie[i][0], locale, 20)==0
          || _entrie[i][1].equals(locale)
          || _entrie[i][2].equals(locale)
          || _entrie[i][3].equals(locale)
      )
      {
        // The returned row is the table's own array, not a copy, so changing its elements changes
        // the cached table for every later caller.
        return _entrie[i];
      }
    }
    // Null means no row matched, and callers must check for it before indexing the result.
    return null;
  }
  
  /**
   * Cette fonction permet de retourner, pour chaque entrée de la table des langues,
   * les colonnes sélectionnées par le masque (bit 0 à 4 pour les colonnes 0 à 4)
   * séparées par une tabulation. Les lignes sont triées puis jointes.
   * @param field
   * @return
   */
  static public String getFormattedEntries(int field)
  {
    // Builds one line per row from the columns selected by the bit mask, sorts the lines and joins
    // them with the separator held in slot 1106. Column 0's text depends on which table
    // getLocaleTable chose.
    final String _table[][] = getLocaleTable();
    // The result has exactly one line per table row, even when field selects no column: with field
    // 0, every line is empty and the output consists only of separators.
    String _value[] = new String[_table.length];
    
    for(int i=0;i<_table.length;i++)
    {
      // A fresh builder is used for each row, so no text carries over from one row to the next.
      StringBuilder _sb = new StringBuilder();
      
      // Bit 1 selects column 0, bit 2 column 1, bit 4 column 2, bit 8 column 3 and bit 16 column
      // 4; higher bits are ignored. For field 5 (bits 1 and 4), a row yields column 0, a tab, then
      // column 2.
      if( (field&1)>0)
        _sb.append(_table[i][0]);
      if( (field&2)>0)
      { 
        // A tab is written only when the builder already holds text, so lines never start with a
        // tab. For field 2, a row yields column 1 alone. A selected column with empty text
        // contributes no tab after it if nothing came before it.
        if(_sb.length()>0)_sb.append("\t");
        _sb.append(_table[i][1]);
      }
      // Same rule for column 2: with field 6, a row yields column 1, a tab, then column 2.
      if( (field&4)>0)
      {
        if(_sb.length()>0)_sb.append("\t");
        _sb.append(_table[i][2]);
      }
      // Column 3 is added with the same separator rule, so field 8 yields column 3 alone on each
      // line.
      if( (field&8)>0)
      {
        if(_sb.length()>0)_sb.append("\t");
        _sb.append(_table[i][3]);
      }
      if( (field&16)>0)
      {
        // A row whose column 4 is the literal empty string still gets the tab when earlier text
        // exists. With field 24, such a row ends in a tab after column 3, provided column 3 is not
        // empty.
        if(_sb.length()>0)_sb.append("\t");
        _sb.append(_table[i][4]);
      }
      _value[i] = _sb.toString();
    }
    // Arrays.sort orders the lines with String.compareTo, which compares UTF-16 code units:
    // uppercase letters sort before lowercase, and table order and locale collation play no part.
    Arrays.sort(_value);
    // ArrayUtils.join places the separator from slot 1106 between the sorted lines.
    return ArrayUtils.join(_value, stringTable[1106]);
  }
  
  /**
   * Cette fonction permet de retourner le nombre de variantes associé<BR>
   * à un identifiant de langue<BR>
   * 0 si non trouvé
   * @param p_locale
   * @return
   */
  static public final int getVariantCount(int p_locale)
  {
    // Returns a fixed count for each listed input and 0 for anything else. Input 30 gives the
    // largest count, 6; inputs 4 and 9 give 3; 36 gives 2; and the other listed inputs give 1.
    switch(p_locale)
    {
      case 2:return 1;
      case 4:return 3;
      case 9:return 3;
      case 15:return 1;
      case 22:return 1;
      case 30:return 6;
      case 36:return 2;
      case 42:return 1;
      case 43:return 1;
      case 44:return 1;
      case 45:return 1;
      case 46:return 1;
      case 47:return 1;
      case 48:return 1;
      case 49:return 1;
      case 50:return 1;
      default:return 0;
    }
  }

  /**
   * Cette fonction permet de retourner le code langue Windows associé à un identifiant de langue
   * 
   * @param p_locale identifiant de langue
   * @return le code langue Windows, 0 si non trouvé
   */
  static public final int getLanguageGroup(int p_locale)
  {
    // Reverses toLanguageId: each id that method produces maps back to the code it came from. All
    // sub-language ids of one code map to that code; for example, 2, 3, 4 and 30 all give 9.
    switch(p_locale)
    {
      case 1:return 7;
      // Ids 2, 3, 4 and 30 all give 9, because toLanguageId splits code 9 four ways by
      // sub-language.
      case 2:return 9;
      case 3:return 9;
      case 4:return 9;
      case 5:return 12;
      case 6:return 6;
      case 7:return 10;
      case 8:return 11;
      case 9:return 12;
      case 10:return 15;
      case 11:return 16;
      case 12:return 19;
      case 13:return 20;
      case 14:return 22;
      case 15:return 22;
      case 16:return 25;
      case 17:return 29;
      case 18:return 5;
      case 19:return 1;
      case 20:return 26;
      case 21:return 2;
      // Ids 22 and 23, the two results of code 4's split in toLanguageId, both map back to 4.
      case 22:return 4;
      case 23:return 4;
      case 24:return 18;
      case 25:return 26;
      case 26:return 37;
      case 27:return 8;
      case 28:return 13;
      case 29:return 14;
      case 30:return 9;
      case 31:return 17;
      case 32:return 38;
      case 33:return 39;
      case 34:return 21;
      case 35:return 24;
      case 36:return 26;
      case 37:return 27;
      case 38:return 36;
      case 39:return 30;
      case 40:return 31;
      case 41:return 42;
      case 42:return 54;
      case 43:return 69;
      case 44:return 35;
      case 45:return 3;
      case 46:return 33;
      case 47:return 47;
      case 48:return 70;
      case 49:return 89;
      case 50:return 57;
    }
    // Reached by any input without a case, including 0, negatives and values above 50. This
    // matches toLanguageId's 0 for unknown codes.
    return 0;
  }
  
  /**
   * Fonction de conversion d'un code vers sa valeur normalisée
   * @param p_locale
   * @return la valeur normalisée, 5 par défaut<BR>
   */
  static public int getNormalizedId(int p_locale)
  {
    // Maps one code range onto another with a fixed switch and returns 5 for anything unlisted.
    // Inputs 10 to 18 map to themselves, 19 to 30 map to 201 to 212 (add 182), 31 to 61 map to 19
    // to 49 (subtract 12), and 65 maps to 50.
    switch(p_locale)
    {
      // Inputs 2 to 9 are permuted: 2→3, 3→1, 4→2, 5→4, 6→9, 7→6, 8→7, 9→8. No case returns 5, so
      // a result of 5 always comes from the default. For example, getNormalizedId(1) is 5 but
      // getNormalizedId(5) is 4.
      case 2:return 3;
      case 3:return 1;
      case 4:return 2;
      case 5:return 4;
      case 6:return 9;
      case 7:return 6;
      case 8:return 7;
      case 9:return 8;
      case 10:return 10;
      case 11:return 11;
      case 12:return 12;
      case 13:return 13;
      case 14:return 14;
      case 15:return 15;
      case 16:return 16;
      case 17:return 17;
      case 18:return 18;
      // From 19 the outputs jump to the 201 to 212 block; ids 19 to 30 are the only inputs that
      // return values above 50.
      case 19:return 201;
      case 20:return 202;
      case 21:return 203;
      case 22:return 204;
      case 23:return 205;
      case 24:return 206;
      case 25:return 207;
      case 26:return 208;
      case 27:return 209;
      case 28:return 210;
      case 29:return 211;
      case 30:return 212;
      // From 31 onward the offset is minus 12, continuing the output sequence at 19, right after
      // the identity block's 18.
      case 31:return 19;
      case 32:return 20;
      case 33:return 21;
      case 34:return 22;
      case 35:return 23;
      case 36:return 24;
      case 37:return 25;
      case 38:return 26;
      case 39:return 27;
      case 40:return 28;
      case 41:return 29;
      case 42:return 30;
      case 43:return 31;
      case 44:return 32;
      case 45:return 33;
      case 46:return 34;
      case 47:return 35;
      case 48:return 36;
      case 49:return 37;
      case 50:return 38;
      case 51:return 39;
      case 52:return 40;
      case 53:return 41;
      case 54:return 42;
      case 55:return 43;
      case 56:return 44;
      case 57:return 45;
      case 58:return 46;
      case 59:return 47;
      case 60:return 48;
      case 61:return 49;
      // 65 is the only listed input after 61, so 62, 63 and 64 fall through to the default of 5.
      case 65:return 50;
    }
    // Default for unlisted inputs such as 0, 1, 62 and negatives.
    return 5;
  }
  
  /**
   * Première étape du décodage d'une chaîne de la table : inverse le bit 0x20
   * du caractère lorsque la chaîne fait moins de 2 caractères
   */
  private static char[] toXorChars(String p_value)
  {
    // Runs first for each stringTable entry, during class initialization, so any static
    // initializer that reads stringTable must come after its declaration. toCharArray returns a
    // new array, which xorDecode then edits in place. Only a one-character string changes, by
    // flipping bit 0x20: 0x41 becomes 0x61, and 0x61 becomes 0x41.
    char[] _chars = p_value.toCharArray();
    // Testing length greater than 0 keeps an empty array from having index 0 read, which would
    // throw ArrayIndexOutOfBoundsException while the class is initializing. Strings of two or more
    // characters pass through unchanged.
    if(_chars.length < 2 && _chars.length > 0)
      _chars[0] ^= 0x20;
    return _chars;
  }
  
  /**
   * Seconde étape du décodage : XOR de chaque caractère avec une clé cyclique de 5 valeurs
   */
  private static String xorDecode(char[] p_chars)
  {
    // Each character is XORed in place with a key chosen by its position modulo 5, so the keys
    // cycle 27, 47, 71, 18, 32. A seven-character array uses 27, 47, 71, 18, 32, 27, 47; 0x41 at
    // position 0 becomes 0x41 ^ 0x1B = 0x5A. XOR with the same key undoes itself, so running this
    // twice on one array restores it.
    for(int i=0;i<p_chars.length;i++)
    {
      int _key;
      // i starts at 0 and only grows, so i % 5 is never negative, and the default branch handles
      // exactly remainder 4.
      switch(i % 5)
      {
        case 0: _key = 27; break;
        case 1: _key = 47; break;
        case 2: _key = 71; break;
        case 3: _key = 18; break;
        default: _key = 32; break;
      }
      // The XOR is done on int and cast back to char. All five keys are below 128, so only the low
      // seven bits of a character can change.
      p_chars[i] = (char)(p_chars[i] ^ _key);
    }
    // intern returns the pooled instance for the decoded text, so equal entries in stringTable
    // share one String object. The edited array is the copy toXorChars made, so no caller's data
    // is altered.
    return new String(p_chars).intern();
  }
}
