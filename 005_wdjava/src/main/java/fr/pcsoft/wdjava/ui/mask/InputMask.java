/*
 * Configures and applies an input mask chosen by an integer mode between 0 and 63. setMode picks,
 * for each mode, up to six settings: an accept pattern, a formatter, a candidate pattern, a
 * post-formatter, a maximum length and an error message, most of them drawn by index from the
 * static patternSources table built at class load. applyMaskTo then either runs the post-formatter
 * alone, or runs the formatter and checks the whole field text, with the new segment spliced in,
 * against the accept pattern. Callers can test text against the candidate or accept pattern, and
 * can read the last post-formatter input, the length limit, the message and the shared static
 * match bounds.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.InputField;

import java.util.regex.Pattern;

/**
 * Gère le masque de saisi.
 */
public class InputMask implements MaskListener {
  /**
   * Résultat renvoyé lorsque la saisie est refusée par le masque d'acception.
   */
  public final static String INVALID_RESULT = decodeChars(toCharArray(""));

  /**
   * Like the other string constants, each of these is built once at class load by passing char
   * data through toCharArray and then decodeChars, so the string it holds is only known at run
   * time.
   */
  private static final String RESERVED_TEXT = decodeChars(toCharArray(""));
  private static final String SPARE_TEXT = decodeChars(toCharArray(""));
  private static final String EXTRA_TEXT = decodeChars(toCharArray(""));
  private static final String AUXILIARY_TEXT = decodeChars(toCharArray(""));
  private static final String ALTERNATE_TEXT = decodeChars(toCharArray(""));
  private static final String ADDITIONAL_TEXT = decodeChars(toCharArray(""));
  /**
   * Masque d'acception du mode <code>MODE_30</code>.
   */
  private static final String CUSTOM_ACCEPT_PATTERN = decodeChars(toCharArray(""));
  /**
   * Fixe SEPARATOR_CHAR à '.'.
   */
  private static final char SEPARATOR_CHAR = '.';
  /**
   * Modes de masquage disponibles.
   */
  public static final int MODE_0 = 0;
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;
  public static final int MODE_4 = 4;
  public static final int MODE_5 = 5;
  public static final int MODE_6 = 6;
  public static final int MODE_7 = 7;
  public static final int MODE_8 = 8;
  public static final int MODE_9 = 9;
  public static final int MODE_10 = 10;
  public static final int MODE_11 = 11;
  public static final int MODE_12 = 12;
  public static final int MODE_13 = 13;
  public static final int MODE_14 = 14;
  public static final int MODE_15 = 15;
  public static final int MODE_16 = 16;
  public static final int MODE_17 = 17;
  public static final int MODE_18 = 18;
  public static final int MODE_19 = 19;
  public static final int MODE_20 = 20;
  public static final int MODE_21 = 21;
  public static final int MODE_22 = 22;
  public static final int MODE_23 = 23;
  public static final int MODE_24 = 24;
  public static final int MODE_25 = 25;
  public static final int MODE_26 = 26;
  public static final int MODE_27 = 27;
  public static final int MODE_28 = 28;
  public static final int MODE_29 = 29;
  public static final int MODE_30 = 30;
  public static final int MODE_31 = 31;
  public static final int MODE_32 = 32;
  public static final int MODE_33 = 33;
  public static final int MODE_34 = 34;
  public static final int MODE_35 = 35;
  public static final int MODE_36 = 36;
  public static final int MODE_37 = 37;
  public static final int MODE_38 = 38;
  public static final int MODE_39 = 39;
  public static final int MODE_40 = 40;
  public static final int MODE_41 = 41;
  public static final int MODE_42 = 42;
  public static final int MODE_43 = 43;
  public static final int MODE_44 = 44;
  public static final int MODE_45 = 45;
  public static final int MODE_46 = 46;
  public static final int MODE_47 = 47;
  public static final int MODE_48 = 48;
  public static final int MODE_49 = 49;
  public static final int MODE_50 = 50;
  public static final int MODE_51 = 51;
  public static final int MODE_52 = 52;
  public static final int MODE_53 = 53;
  public static final int MODE_54 = 54;
  public static final int MODE_55 = 55;
  public static final int MODE_56 = 56;
  public static final int MODE_57 = 57;
  public static final int MODE_58 = 58;
  public static final int MODE_59 = 59;
  public static final int MODE_60 = 60;
  public static final int MODE_61 = 61;
  public static final int MODE_62 = 62;
  public static final int MODE_63 = 63;
  /**
   * Serves as the exclusive upper bound in setMode: a mode of 64 or more is replaced by MODE_0,
   * and no case of the switch handles MODE_64 itself.
   */
  public static final int MODE_64 = 64;
  /** Mode de masquage courant. */
  private int mode = MODE_0;
  /** Pattern spécifiant le format de fin de tous les masques pour un filtre. */
  private Pattern acceptPattern = null;
  /**
   * Formateur appliqué à la chaîne saisie.
   */
  private MaskFilter formatter = null;
  /**
   * Pattern de la saisie en cours.
   */
  private Pattern candidatePattern = null;
  /**
   * Formateur appliqué en post-traitement.
   */
  private MaskFilter postFormatter = null;
  /** Longueur maximale de la saisie (-1 : aucune). */
  private int maxLength = -1;
  /** Message d'erreur. */
  private String errorMessage = "";
  /**
   * Dernière chaîne passée au post-formateur.
   */
  private String lastInput = null;
  /**
   * Bornes de correspondance (début, fin).
   */
  static int[] matchBounds;
  /**
   * Sources des patterns et clés des messages.
   */
  private static final String[] patternSources;

  static {
    // Holds 122 entries, indices 0 to 121; setMode passes them either to Pattern.compile or to
    // MessageFormatter.getMessage, and buildPattern concatenates entries 118 to 121, so moving an
    // entry changes every mode that names its index.
    String[] sources = new String[122];
    sources[0] = decodeChars(toCharArray(""));
    sources[1] = decodeChars(toCharArray(""));
    sources[2] = decodeChars(toCharArray(""));
    sources[3] = decodeChars(toCharArray(""));
    sources[4] = decodeChars(toCharArray(""));
    sources[5] = decodeChars(toCharArray(""));
    sources[6] = decodeChars(toCharArray(""));
    sources[7] = decodeChars(toCharArray(""));
    sources[8] = decodeChars(toCharArray(""));
    sources[9] = decodeChars(toCharArray(""));
    sources[10] = decodeChars(toCharArray(""));
    sources[11] = decodeChars(toCharArray(""));
    sources[12] = decodeChars(toCharArray(""));
    sources[13] = decodeChars(toCharArray(""));
    sources[14] = decodeChars(toCharArray(""));
    sources[15] = decodeChars(toCharArray(""));
    sources[16] = decodeChars(toCharArray(""));
    sources[17] = decodeChars(toCharArray(""));
    sources[18] = decodeChars(toCharArray(""));
    sources[19] = decodeChars(toCharArray(""));
    sources[20] = decodeChars(toCharArray(""));
    sources[21] = decodeChars(toCharArray(""));
    sources[22] = decodeChars(toCharArray(""));
    sources[23] = decodeChars(toCharArray(""));
    sources[24] = decodeChars(toCharArray(""));
    sources[25] = decodeChars(toCharArray(""));
    sources[26] = decodeChars(toCharArray(""));
    sources[27] = decodeChars(toCharArray(""));
    sources[28] = decodeChars(toCharArray(""));
    sources[29] = decodeChars(toCharArray(""));
    sources[30] = decodeChars(toCharArray(""));
    sources[31] = decodeChars(toCharArray(""));
    sources[32] = decodeChars(toCharArray(""));
    sources[33] = decodeChars(toCharArray(""));
    sources[34] = decodeChars(toCharArray(""));
    sources[35] = decodeChars(toCharArray(""));
    sources[36] = decodeChars(toCharArray(""));
    sources[37] = decodeChars(toCharArray(""));
    sources[38] = decodeChars(toCharArray(""));
    sources[39] = decodeChars(toCharArray(""));
    sources[40] = decodeChars(toCharArray(""));
    sources[41] = decodeChars(toCharArray(""));
    sources[42] = decodeChars(toCharArray(""));
    sources[43] = decodeChars(toCharArray(""));
    sources[44] = decodeChars(toCharArray(""));
    sources[45] = decodeChars(toCharArray(""));
    sources[46] = decodeChars(toCharArray(""));
    sources[47] = decodeChars(toCharArray(""));
    sources[48] = decodeChars(toCharArray(""));
    sources[49] = decodeChars(toCharArray(""));
    sources[50] = decodeChars(toCharArray(""));
    sources[51] = decodeChars(toCharArray(""));
    sources[52] = decodeChars(toCharArray(""));
    sources[53] = decodeChars(toCharArray(""));
    sources[54] = decodeChars(toCharArray(""));
    sources[55] = decodeChars(toCharArray(""));
    sources[56] = decodeChars(toCharArray(""));
    sources[57] = decodeChars(toCharArray(""));
    sources[58] = decodeChars(toCharArray(""));
    sources[59] = decodeChars(toCharArray(""));
    sources[60] = decodeChars(toCharArray(""));
    sources[61] = decodeChars(toCharArray(""));
    sources[62] = decodeChars(toCharArray(""));
    sources[63] = decodeChars(toCharArray(""));
    sources[64] = decodeChars(toCharArray(""));
    sources[65] = decodeChars(toCharArray(""));
    sources[66] = decodeChars(toCharArray(""));
    sources[67] = decodeChars(toCharArray(""));
    sources[68] = decodeChars(toCharArray(""));
    sources[69] = decodeChars(toCharArray(""));
    sources[70] = decodeChars(toCharArray(""));
    sources[71] = decodeChars(toCharArray(""));
    sources[72] = decodeChars(toCharArray(""));
    sources[73] = decodeChars(toCharArray(""));
    sources[74] = decodeChars(toCharArray(""));
    sources[75] = decodeChars(toCharArray(""));
    sources[76] = decodeChars(toCharArray(""));
    sources[77] = decodeChars(toCharArray(""));
    sources[78] = decodeChars(toCharArray(""));
    sources[79] = decodeChars(toCharArray(""));
    sources[80] = decodeChars(toCharArray(""));
    sources[81] = decodeChars(toCharArray(""));
    sources[82] = decodeChars(toCharArray(""));
    sources[83] = decodeChars(toCharArray(""));
    sources[84] = decodeChars(toCharArray(""));
    sources[85] = decodeChars(toCharArray(""));
    sources[86] = decodeChars(toCharArray(""));
    sources[87] = decodeChars(toCharArray(""));
    sources[88] = decodeChars(toCharArray(""));
    sources[89] = decodeChars(toCharArray(""));
    sources[90] = decodeChars(toCharArray(""));
    sources[91] = decodeChars(toCharArray(""));
    sources[92] = decodeChars(toCharArray(""));
    sources[93] = decodeChars(toCharArray(""));
    sources[94] = decodeChars(toCharArray(""));
    sources[95] = decodeChars(toCharArray(""));
    sources[96] = decodeChars(toCharArray(""));
    sources[97] = decodeChars(toCharArray(""));
    sources[98] = decodeChars(toCharArray(""));
    sources[99] = decodeChars(toCharArray(""));
    sources[100] = decodeChars(toCharArray(""));
    sources[101] = decodeChars(toCharArray(""));
    sources[102] = decodeChars(toCharArray(""));
    sources[103] = decodeChars(toCharArray(""));
    sources[104] = decodeChars(toCharArray(""));
    sources[105] = decodeChars(toCharArray(""));
    sources[106] = decodeChars(toCharArray(""));
    sources[107] = decodeChars(toCharArray(""));
    sources[108] = decodeChars(toCharArray(""));
    sources[109] = decodeChars(toCharArray(""));
    sources[110] = decodeChars(toCharArray(""));
    sources[111] = decodeChars(toCharArray(""));
    sources[112] = decodeChars(toCharArray(""));
    sources[113] = decodeChars(toCharArray(""));
    sources[114] = decodeChars(toCharArray(""));
    sources[115] = decodeChars(toCharArray(""));
    sources[116] = decodeChars(toCharArray(""));
    sources[117] = decodeChars(toCharArray(""));
    sources[118] = decodeChars(toCharArray(""));
    sources[119] = decodeChars(toCharArray(""));
    sources[120] = decodeChars(toCharArray(""));
    sources[121] = decodeChars(toCharArray(""));
    // The static field is assigned only after every entry is filled, and the class finishes static
    // initialisation before any constructor can run setMode, so no mode reads an empty slot.
    patternSources = sources;
    // A value of -1 in both slots means no match bounds are known; applyMaskTo resets it to this
    // value at the start of each call.
    matchBounds = new int[] { -1, -1 };
  }

  /**
   * Constructeur par défaut de la classe <code>InputMask</code>.
   */
  public InputMask() {
    // MODE_0 matches no case in setMode, so this mask has no patterns, no formatters, no length
    // limit and an empty message: applyMaskTo returns its input unchanged.
    this(MODE_0);
  }

  /**
   * Constructeur de la classe <code>InputMask</code> avec un mode de masquage.
   * 
   * @param modeM
   *          int
   */
  public InputMask(int modeM) {
    // All state is derived from the mode here; the fields have no other setter, so a mask only
    // changes behaviour through a later setMode call.
    setMode(modeM);
  }

  /**
   * Méthode notifyText
   * <p>
   * 
   * @param text
   *          String
   */
  public void notifyText(String text) {
  }

  /**
   * Remet l'instance courante à zéro, de sortes à être réutilisé pour un
   * nouveau traitement.
   */
  public void reset() {
    // Clears the patterns, formatters and last input but keeps mode and maxLength, so the mode and
    // limit still report the old values while the mask applies nothing; calling setMode again
    // rebuilds the settings.
    acceptPattern = null;
    formatter = null;
    candidatePattern = null;
    postFormatter = null;
    // Unlike setMode, which sets an empty string, this leaves the message null, so getErrorMessage
    // can return null after a reset.
    errorMessage = null;
    lastInput = null;
  }

  /**
   * Applique le masque correspond<code>s</code> puis le masque d'accépation.
   * <p>
   * 
   * @param context
   *          Contexte.
   * @param s
   *          String
   * @param offset
   *          int
   * @param length
   *          int
   * @param maskListener
   *          MaskListener
   * @return String
   */
  public String applyMask(InputField context, String s, int offset, int length,
      MaskListener maskListener) {
    // Takes the non-first path of applyMaskTo, so the formatter and the accept pattern apply while
    // the post-formatter is skipped.
    return applyMaskTo(context, s, offset, length, false, false, maskListener);
  }

  /**
   * Applique le masque correspond<code>s</code> puis le masque d'accepatation.
   * <p>
   * 
   * @param context
   *          Contexte.
   * @param s
   *          String
   * @param offset
   *          int
   * @param length
   *          int
   * @param isfirst
   *          boolean
   * @param isForcelen
   *          boolean
   * @param maskListener
   *          MaskListener
   * @return String
   */
  public String applyMaskTo(InputField context, String s, int offset, int length,
      boolean isfirst, boolean isForcelen, MaskListener maskListener) {
    // Per-call outputs are cleared first, so a caller reading getLastInput or the match bounds
    // after this call never sees values left by an earlier call.
    lastInput = null;
    // matchBounds is static, so this reset also changes what getMatchStart and getMatchEnd return
    // for every other InputMask instance.
    matchBounds[0] = -1;
    matchBounds[1] = -1;

    String result = null;
    // On the first pass only the post-formatter runs and the accept pattern is never checked, so
    // the result is returned even if it would not match.
    if (isfirst) {
      result = applyPostFormatter(s, offset, context);
    } else {
      // In MODE_5 the inserted text is emptied when it starts with one of the characters listed in
      // stripLeadingChars, before the formatter sees it.
      if (mode == MODE_5)
        s = stripLeadingChars(
            s);

      // With no formatter the inserted text is kept as is; the result is what the field would
      // insert in place of the replaced range.
      result = applyFormatter(s, offset, context);
      // Vrifie si la chaine par le masque d'acception :
      if (acceptPattern != null) {
        // Compose la chaine rpondue.
        String text = context.getTexteAffiche();
        // The capacity is the field length after replacing length characters with the result, for
        // example text "abcd", length 2 and a 1-char result give 4 - 2 + 1 = 3.
        StringBuffer approx = new StringBuffer(
            text.length() - length + result.length());
        // Rebuilds the text the field would show: for text "abcd", offset 1, length 2 and result
        // "X" this gives "a" + "X" + "d" = "aXd"; the offset and length must stay within the
        // displayed text or substring throws.
        approx.append(text.substring(0, offset)).append(result)
            .append(text.substring(offset + length));
        // Truncation runs only for a positive limit lower than the built length, for example limit
        // 13 cuts a 15-char text to 13 before matching; -1 and Integer.MAX_VALUE never cut.
        if (maxLength > 0 && maxLength < approx.length())
          approx.setLength(maxLength);
        // Vrifie la prsence du masque par le masque d'acception.
        if (!acceptPattern.matcher(approx.toString()).matches())
          result = INVALID_RESULT;
      }
    }
    // The result is either the formatted text or INVALID_RESULT, which callers can compare against
    // to detect a refused entry.
    return result;
  }

  /**
   * Méthode applyFormatter
   * <p>
   * 
   * @param s
   *          String
   * @param offset
   *          int
   * @param context
   *          InputField
   * @return String
   */
  private String applyFormatter(String s, int offset, InputField context) {
    // A null formatter means the text passes unchanged; unlike applyPostFormatter this path does
    // not record lastInput.
    if (formatter != null)
      return formatter.apply(s, offset, context);
    else
      return s;
  }

  /**
   * Applique le post-formateur et mémorise la chaîne reçue.
   * <p>
   * 
   * @param s
   *          String
   * @param offset
   *          int
   * @param context
   *          InputField
   * @return String
   */
  public String applyPostFormatter(String s, int offset, InputField context) {
    // Only when a post-formatter exists is the input stored; with none, lastInput keeps whatever
    // it held, which is null right after applyMaskTo.
    if (postFormatter != null) {
      // The raw string is stored before formatting, so getLastInput returns the text as it was
      // given, not the post-formatted output.
      lastInput = s;
      return postFormatter.apply(s, offset, context);
    } else
      return s;
  }

  /**
   * Retourne la dernière chaîne passée au post-formateur.
   * <p>
   * 
   * @return String
   */
  public final String getLastInput() {
    // Null unless a post-formatter ran since the last applyMaskTo started; applyPostFormatter
    // called directly also sets it without clearing it first.
    return lastInput;
  }

  /**
   * Retourne la position où le masque <code>s</code> commence réellement.
   * 
   * @return int
   */
  public final int getMatchStart() {
    // Reads the shared static array, so the value reflects the most recent call of any instance,
    // and is -1 right after applyMaskTo resets it.
    return matchBounds[0];
  }

  /**
   * Retourne la position où le masque <code>s</code> se termine réellement.
   * 
   * @return int
   */
  public final int getMatchEnd() {
    // Same shared array as getMatchStart; the end slot is reset to -1 together with the start.
    return matchBounds[1];
  }

  /**
   * Retourne l'état du masquage courant; toujours <code>true</code>.
   * 
   * @return boolean
   */
  public boolean isAccepting() {
    return true;
  }

  /**
   * Vérifie le masque <code>s</code>.
   * <p>
   * Retourne <code>true</code>, si le masque <code>s</code> correspond au
   * masque. Retourne <code>false</code> si le masque <code>s</code> ne
   * correspond pas au masque.
   * 
   * @param string
   *          String
   * @return boolean
   */
  public boolean matchesCandidate(String string) {
    // No candidate pattern, as in MODE_0 to MODE_21, means any string is accepted; otherwise
    // matches() requires the whole string to fit, not just a prefix.
    if (candidatePattern != null)
      return candidatePattern.matcher(string).matches();
    else
      return true;
  }

  /**
   * Vérifie le masque <code>s</code> d'acception.
   * <p>
   * Retourne <code>true</code>, si le masque <code>s</code> correspond au
   * masque d'acception. Retourne <code>false</code> si le masque <code>s</code>
   * ne correspond pas au masque d'acception.
   * 
   * @param string
   *          String
   * @return boolean
   */
  public boolean matchesAccept(String string) {
    // Uses the same whole-string match as the check in applyMaskTo but without splicing or
    // truncating to maxLength, so callers pass the complete text themselves.
    if (acceptPattern != null)
      return acceptPattern.matcher(string).matches();
    else
      return true;
  }

  /**
   * Retourne le mode de masquage courant.
   * <p>
   * 
   * @return int
   */
  public final int getMode() {
    return mode;
  }

  /**
   * Définit le mode appliqué de masquage.
   * <p>
   * 
   * @param modeM
   *          int
   */
  public void setMode(int modeM) {
    // Out-of-range modes fall back to MODE_0: setMode(64) and setMode(-3) both give MODE_0, while
    // setMode(63) is kept.
    mode = (modeM < MODE_0 || modeM >= MODE_64 ? MODE_0 : modeM);
    // Every setting is cleared before the switch so nothing from the previous mode remains; for
    // example moving from MODE_22 to MODE_4 would otherwise keep the old candidate pattern and
    // formatter.
    acceptPattern = null;
    formatter = null;
    candidatePattern = null;
    postFormatter = null;

    errorMessage = "";
    // -1 disables truncation in applyMaskTo; modes that set no limit keep it.
    maxLength = -1;
    // Each case compiles its patterns anew on every call, so setMode costs one or two
    // Pattern.compile calls; a pattern string that is not valid regex makes it throw
    // PatternSyntaxException.
    switch (mode) {
      case MODE_1 :
        formatter = new CapitalizeFormatter(this);
        // The post-formatter is the same object as the formatter here, so any state that filter
        // keeps is shared between the first pass and later passes.
        postFormatter = formatter;
        break;
      case MODE_2 :
        formatter = newFormatter();
        postFormatter = formatter;
        break;
      case MODE_3 :
        formatter = newPostFormatter();
        postFormatter = formatter;
        break;
      case MODE_4 :
        // MODE_4 and MODE_7 share entry 100 as accept pattern; MODE_7 adds a formatter that also
        // serves as post-formatter.
        acceptPattern = Pattern.compile(patternSources[100]);
        break;
      case MODE_5 :
        acceptPattern = Pattern.compile(patternSources[7]);
        break;
      case MODE_6 :
        // MODE_6 and MODE_8 share entry 41 in the same way as MODE_4 and MODE_7.
        acceptPattern = Pattern.compile(patternSources[41]);
        break;
      case MODE_7 :
        acceptPattern = Pattern.compile(patternSources[100]);
        formatter = newFormatter();
        postFormatter = formatter;
        break;
      case MODE_8 :
        acceptPattern = Pattern.compile(patternSources[41]);
        formatter = newFormatter();
        postFormatter = formatter;
        break;
      case MODE_9 :
        acceptPattern = Pattern.compile(patternSources[21]);
        break;
      case MODE_10 :
        acceptPattern = Pattern.compile(patternSources[11]);
        // A limit of 255 cuts the spliced text before matching, so text beyond 255 characters
        // never reaches the pattern.
        maxLength = 255;
        break;
      case MODE_11 : {
        acceptPattern = Pattern.compile(patternSources[39]);
        maxLength = 13;
        // The table entry here is a message key, not a regex; MODE_11 and MODE_12 share accept
        // pattern 39 and differ only in limit, 13 or 15, and in message.
        errorMessage = MessageFormatter.getMessage(patternSources[16]);

      }
        break;
      case MODE_12 : {
        acceptPattern = Pattern.compile(patternSources[39]);
        maxLength = 15;
        errorMessage = MessageFormatter.getMessage(patternSources[87]);

      }
        break;
      case MODE_13 :
        acceptPattern = Pattern.compile(patternSources[38]);
        break;
      case MODE_14 :
        acceptPattern = Pattern.compile(patternSources[38]);
        // MODE_14 has a formatter but no post-formatter, so the first pass of applyMaskTo returns
        // its input unchanged.
        formatter = newFormatter();
        break;
      case MODE_15 : {
        acceptPattern = Pattern.compile(patternSources[23]);
        // Only a formatter is set here, so the first pass returns its input unchanged, as in
        // MODE_14.
        formatter = new AmpersandFormatter(this);

      }
        break;
      case MODE_16 :
        acceptPattern = Pattern.compile(patternSources[25]);
        maxLength = 255;
        break;
      case MODE_17 : {
        acceptPattern = Pattern.compile(patternSources[80]);
        maxLength = 255;
        errorMessage = MessageFormatter.getMessage(patternSources[56]);

      }
        break;
      case MODE_18 : {
        formatter = new UpperCaseFormatter(this);
        // Unlike MODE_2, formatter and post-formatter are two different objects here, and no
        // accept pattern is set, so nothing is ever refused.
        postFormatter = newFormatter();
      }
        break;
      case MODE_19 :
        acceptPattern = Pattern.compile(patternSources[37]);
        break;
      case MODE_20 : {
        acceptPattern = Pattern.compile(patternSources[37]);
        formatter = newFormatter();
      }
        break;
      case MODE_21 : {
        acceptPattern = Pattern.compile(patternSources[108]);
        formatter = new DateSeparatorFilter(this);
        // Formatting and post-formatting use two distinct filter types, one for typing and one for
        // the first pass.
        postFormatter = new DigitGroupFilter(this);
        maxLength = 14;
      }
        break;
      case MODE_22 : {
        acceptPattern = Pattern.compile(patternSources[31]);
        formatter = new PostalMaskFilter(this);
        // From here on most modes also set a candidate pattern; applyMaskTo never reads it, so it
        // only matters to callers of matchesCandidate.
        candidatePattern = Pattern.compile(patternSources[14]);
        maxLength = 15;
        errorMessage = MessageFormatter.getMessage(patternSources[1]);

      }
        break;
      case MODE_23 : {
        acceptPattern = Pattern.compile(patternSources[42]);
        candidatePattern = Pattern.compile(patternSources[53]);
        errorMessage = MessageFormatter.getMessage(patternSources[40]);
        maxLength = 39;
      }
        break;
      case MODE_24 : {
        acceptPattern = Pattern.compile(patternSources[59]);
        formatter = new ShortChecksumFormatter(this);
        candidatePattern = Pattern.compile(patternSources[18]);
        postFormatter = new GroupSpaceFormatter(this);
        maxLength = 9;
        errorMessage = MessageFormatter.getMessage(patternSources[6]);
      }
        break;
      case MODE_25 : {
        acceptPattern = Pattern.compile(patternSources[116]);
        formatter = new ChecksumSuffixFormatter(this);
        candidatePattern = Pattern.compile(patternSources[64]);
        postFormatter = new LimitedGroupSpaceFormatter(this);
        maxLength = 14;
        errorMessage = MessageFormatter.getMessage(patternSources[68]);
      }
        break;
      case MODE_26 : {
        acceptPattern = Pattern.compile(patternSources[10]);
        candidatePattern = Pattern.compile(patternSources[92]);
        postFormatter = new TimeTokenReplaceFilter(this);

        maxLength = 17;
        errorMessage = MessageFormatter.getMessage(patternSources[17]);
      }
        break;
      case MODE_27 :
        // buildPattern with br false returns entry 119 alone for accept and entry 118 alone for
        // candidate; MODE_63 uses the same calls with br true.
        acceptPattern = Pattern.compile(buildPattern(true, false));
        candidatePattern = Pattern.compile(buildPattern(false, false));
        formatter = newPostFormatter();
        // Integer.MAX_VALUE keeps the truncation test in applyMaskTo from ever firing while
        // getMaxLength still returns a positive value.
        maxLength = Integer.MAX_VALUE;
        errorMessage = MessageFormatter.getMessage(patternSources[54]);
        break;
      case MODE_28 :
        acceptPattern = Pattern.compile(patternSources[29]);
        candidatePattern = Pattern.compile(patternSources[89]);
        formatter = newFormatter();

        maxLength = Integer.MAX_VALUE;
        errorMessage = MessageFormatter.getMessage(patternSources[96]);
        break;
      case MODE_29 : {
        acceptPattern = Pattern.compile(patternSources[58]);
        candidatePattern = Pattern.compile(patternSources[93]);
        maxLength = 5;
        errorMessage = MessageFormatter.getMessage(patternSources[90]);
      }
        break;
      case MODE_30 : {
        // The only mode whose accept pattern comes from a dedicated constant rather than from the
        // table.
        acceptPattern = Pattern.compile(CUSTOM_ACCEPT_PATTERN);
        candidatePattern = Pattern.compile(patternSources[86]);
        formatter = new ReverseSpaceReplaceFormatter(this);
        postFormatter = new UpperCaseSpaceFormatter(this);
        maxLength = 42;
        errorMessage = MessageFormatter.getMessage(patternSources[111]);

      }
        break;
      case MODE_31 : {
        acceptPattern = Pattern.compile(patternSources[65]);
        candidatePattern = Pattern.compile(patternSources[110]);
        postFormatter = new DateTokenReplaceFilter(this);
        maxLength = 19;
        errorMessage = MessageFormatter.getMessage(patternSources[49]);
      }
        break;
      case MODE_32 : {
        acceptPattern = Pattern.compile(patternSources[107]);
        candidatePattern = Pattern.compile(patternSources[81]);
        postFormatter = new UrlMaskFilter(this);
        maxLength = 17;
        errorMessage = MessageFormatter.getMessage(patternSources[0]);
      }
        break;
      case MODE_33 : {
        acceptPattern = Pattern.compile(patternSources[104]);
        candidatePattern = Pattern.compile(patternSources[51]);
        formatter = newFormatter();

        postFormatter = new ReverseDigitReplaceFormatter(this);
        maxLength = 13;
        errorMessage = MessageFormatter.getMessage(patternSources[57]);

      }
        break;
      case MODE_34 : {
        acceptPattern = Pattern.compile(patternSources[48]);
        candidatePattern = Pattern.compile(patternSources[101]);
        postFormatter = new SpaceReplaceFormatter(this);
        maxLength = 11;
        errorMessage = MessageFormatter.getMessage(patternSources[99]);

      }
        break;
      case MODE_35 : {
        acceptPattern = Pattern.compile(patternSources[69]);
        candidatePattern = Pattern.compile(patternSources[61]);
        formatter = new CheckDigitFilter(this);
        postFormatter = new ReverseReplaceFilter(this);
        maxLength = 11;
        errorMessage = MessageFormatter.getMessage(patternSources[9]);
      }
        break;
      case MODE_36 : {
        acceptPattern = Pattern.compile(patternSources[94]);
        candidatePattern = Pattern.compile(patternSources[22]);
        maxLength = 10;
        errorMessage = MessageFormatter.getMessage(patternSources[26]);
      }
        break;

      case MODE_37 : {
        acceptPattern = Pattern.compile(patternSources[74]);
        candidatePattern = Pattern.compile(patternSources[2]);
        postFormatter = new BlockSpaceFormatter(this);
        maxLength = 13;
        errorMessage = MessageFormatter.getMessage(patternSources[34]);
      }
        break;
      case MODE_38 : {
        acceptPattern = Pattern.compile(patternSources[28]);
        candidatePattern = Pattern.compile(patternSources[19]);
        formatter = newFormatter();
        postFormatter = new DurationReplaceFilter(this);
        maxLength = 10;
        errorMessage = MessageFormatter.getMessage(patternSources[73]);
      }
        break;

      case MODE_39 : {
        acceptPattern = Pattern.compile(patternSources[8]);
        candidatePattern = Pattern.compile(patternSources[88]);
        formatter = newFormatter();
        postFormatter = new SeparatorReplaceFilter(this);
        maxLength = 7;
        errorMessage = MessageFormatter.getMessage(patternSources[13]);
      }
        break;
      case MODE_40 : {
        acceptPattern = Pattern.compile(patternSources[62]);
        candidatePattern = Pattern.compile(patternSources[109]);
        formatter = newFormatter();
        postFormatter = new WordMaskFilter(this);
        maxLength = 20;
        errorMessage = MessageFormatter.getMessage(patternSources[52]);
      }
        break;
      case MODE_41 : {
        // MODE_41 reuses the accept and candidate entries of MODE_24 and the same limit of 9, but
        // has no formatters and its own message.
        acceptPattern = Pattern.compile(patternSources[59]);
        candidatePattern = Pattern.compile(patternSources[18]);
        maxLength = 9;
        errorMessage = MessageFormatter.getMessage(patternSources[67]);
      }
        break;
      case MODE_42 : {
        acceptPattern = Pattern.compile(patternSources[70]);
        candidatePattern = Pattern.compile(patternSources[3]);
        formatter = newFormatter();
        postFormatter = new UnitReplaceFilter(this);

        maxLength = 11;
        errorMessage = MessageFormatter.getMessage(patternSources[76]);
      }
        break;
      case MODE_43 : {
        acceptPattern = Pattern.compile(patternSources[114]);
        candidatePattern = Pattern.compile(patternSources[55]);
        maxLength = 11;
        errorMessage = MessageFormatter.getMessage(patternSources[63]);
      }
        break;
      case MODE_44 : {
        acceptPattern = Pattern.compile(patternSources[85]);
        candidatePattern = Pattern.compile(patternSources[98]);
        formatter = new HyphenatedIsbnFormatter(this);
        maxLength = 13;
        errorMessage = MessageFormatter.getMessage(patternSources[4]);
      }
        break;
      case MODE_45 :
        acceptPattern = Pattern.compile(patternSources[75]);
        candidatePattern = Pattern.compile(patternSources[45]);
        formatter = newFormatter();
        maxLength = 6;
        errorMessage = MessageFormatter.getMessage(patternSources[66]);
        break;
      case MODE_46 : {
        acceptPattern = Pattern.compile(patternSources[43]);
        candidatePattern = Pattern.compile(patternSources[50]);
        maxLength = 4;
        errorMessage = MessageFormatter.getMessage(patternSources[60]);
      }
        break;
      case MODE_47 : {
        acceptPattern = Pattern.compile(patternSources[43]);
        candidatePattern = Pattern.compile(patternSources[50]);
        maxLength = 4;
        errorMessage = MessageFormatter.getMessage(patternSources[46]);
      }
        break;
      case MODE_48 : {
        // MODE_46, MODE_47, MODE_48 and MODE_59 share entries 43 and 50 and a limit of 4, and
        // differ only in message key.
        acceptPattern = Pattern.compile(patternSources[43]);
        candidatePattern = Pattern.compile(patternSources[50]);
        maxLength = 4;
        errorMessage = MessageFormatter.getMessage(patternSources[33]);
      }
        break;
      case MODE_49 : {
        acceptPattern = Pattern.compile(patternSources[102]);
        candidatePattern = Pattern.compile(patternSources[44]);
        formatter = newFormatter();
        postFormatter = new SwapReplaceFormatter(this);
        maxLength = 7;
        errorMessage = MessageFormatter.getMessage(patternSources[95]);
      }
        break;
      case MODE_50 : {
        acceptPattern = Pattern.compile(patternSources[27]);
        candidatePattern = Pattern.compile(patternSources[72]);
        formatter = newFormatter();
        postFormatter = new CodeReplaceFilter(this);
        maxLength = 7;
        errorMessage = MessageFormatter.getMessage(patternSources[117]);
      }
        break;
      case MODE_51 : {
        // MODE_29, MODE_51, MODE_52 and MODE_56 share entries 58 and 93 and a limit of 5, and
        // differ only in message key.
        acceptPattern = Pattern.compile(patternSources[58]);
        candidatePattern = Pattern.compile(patternSources[93]);
        maxLength = 5;
        errorMessage = MessageFormatter.getMessage(patternSources[84]);
      }
        break;
      case MODE_52 : {
        acceptPattern = Pattern.compile(patternSources[58]);
        candidatePattern = Pattern.compile(patternSources[93]);
        maxLength = 5;
        errorMessage = MessageFormatter.getMessage(patternSources[103]);
      }
        break;
      case MODE_53 : {
        acceptPattern = Pattern.compile(patternSources[115]);
        candidatePattern = Pattern.compile(patternSources[47]);
        formatter = newFormatter();
        postFormatter = new PadReplaceFormatter(this);
        maxLength = 8;
        errorMessage = MessageFormatter.getMessage(patternSources[77]);
      }
        break;
      case MODE_54 : {
        acceptPattern = Pattern.compile(patternSources[82]);
        candidatePattern = Pattern.compile(patternSources[24]);
        maxLength = 10;
        errorMessage = MessageFormatter.getMessage(patternSources[15]);
      }
        break;
      case MODE_55 : {
        acceptPattern = Pattern.compile(patternSources[106]);
        candidatePattern = Pattern.compile(patternSources[113]);
        postFormatter = new SerialReplaceFilter(this);
        maxLength = 9;
        errorMessage = MessageFormatter.getMessage(patternSources[79]);
      }
        break;
      case MODE_56 : {
        acceptPattern = Pattern.compile(patternSources[58]);
        candidatePattern = Pattern.compile(patternSources[93]);
        maxLength = 5;
        errorMessage = MessageFormatter.getMessage(patternSources[83]);
      }
        break;
      case MODE_57 : {
        acceptPattern = Pattern.compile(patternSources[32]);
        candidatePattern = Pattern.compile(patternSources[5]);
        formatter = newFormatter();
        postFormatter = new PlainReplaceFormatter(this);
        maxLength = 38;
        errorMessage = MessageFormatter.getMessage(patternSources[12]);
      }
        break;
      case MODE_58 : {
        acceptPattern = Pattern.compile(patternSources[71]);
        candidatePattern = Pattern.compile(patternSources[112]);
        maxLength = 6;
        errorMessage = MessageFormatter.getMessage(patternSources[20]);
      }
        break;
      case MODE_59 : {
        acceptPattern = Pattern.compile(patternSources[43]);
        candidatePattern = Pattern.compile(patternSources[50]);
        maxLength = 4;
        errorMessage = MessageFormatter.getMessage(patternSources[30]);
      }
        break;
      case MODE_60 : {
        acceptPattern = Pattern.compile(patternSources[91]);
        formatter = new HyphenatedCodeFormatter(this);
        candidatePattern = Pattern.compile(patternSources[105]);
        maxLength = 17;
        // Uses message entry 4, the same key as MODE_44.
        errorMessage = MessageFormatter.getMessage(patternSources[4]);
      }
        break;
      case MODE_61 : {
        acceptPattern = Pattern.compile(patternSources[78]);
        candidatePattern = Pattern.compile(patternSources[36]);
        formatter = new BarcodeMaskFilter(this);
        postFormatter = new BarcodePadFormatter(this);
        maxLength = 26;
        errorMessage = MessageFormatter.getMessage(patternSources[97]);
      }
        break;
      case MODE_62 : {
        acceptPattern = Pattern.compile(patternSources[35]);
        maxLength = Integer.MAX_VALUE;
        // Uses message entry 56, the same key as MODE_17, and disables truncation with
        // Integer.MAX_VALUE.
        errorMessage = MessageFormatter.getMessage(patternSources[56]);
      }
        break;
      case MODE_63 :
        // With br true each pattern becomes base + entry 121 + base + entry 120, so MODE_63 is
        // MODE_27 with that extra part appended.
        acceptPattern = Pattern.compile(buildPattern(true, true));
        candidatePattern = Pattern.compile(buildPattern(false, true));
        formatter = newPostFormatter();
        maxLength = Integer.MAX_VALUE;
        errorMessage = MessageFormatter.getMessage(patternSources[54]);
        break;
      default :
        // The clamp above keeps mode in 0 to 63 and every value from 1 to 63 has its own case, so
        // this branch is reached only for MODE_0 and just confirms it.
        mode = MODE_0;
        break;
    }
  }

  /**
   * Renvoie une chaîne vide si le texte commence par l'un des caractères
   * filtrés, sinon le texte inchangé.
   * <p>
   * 
   * @param text
   *          String
   * @return String
   */
  private String stripLeadingChars(String text) {
    // An empty string is returned unchanged, since it has no first character to test.
    if (text.length() > 0)
      switch (text.charAt(0)) {
        case '-' :
        case '"' :
        case '&' :

        case '_' :
        case '(' :
        case '\'' :

        case 224 :
        case 231 :
        case 232 :
        case 233 :
          // The whole text is dropped, not just its first character: "-12" and "(5" both give "",
          // so applyMaskTo then checks the field text with the replaced range removed.
          return "";

      }
    // Text starting with any other character, such as "12", passes through unchanged.
    return text;
  }

  /**
   * Retourne la longueur maximale du masque <code>s</code>.
   * 
   * @return int
   */
  public final int getMaxLength() {
    // Returns -1 when the mode sets no limit; reset does not change it, only setMode does.
    return maxLength;
  }

  /**
   * Retourne le message d'erreur.
   * <p>
   * 
   * @return String
   */
  public final String getErrorMessage() {
    // Empty after setMode for modes that set no message, and null after reset.
    return errorMessage;
  }

  /**
   * Méthode buildPattern
   * <p>
   * 
   * @param accept
   *          boolean
   * @param br
   *          boolean
   * @return String
   */
  private static final String buildPattern(boolean accept, boolean br) {
    // Reads the static table, so it must only run after class initialisation, as it does from
    // setMode.
    String pattern = "";
    if (accept) {
      // The accept form starts from entry 119; the candidate form below starts from entry 118.
      pattern = patternSources[119];

      // The base is read before the concatenation, so with base B the result is B + entry 121 + B
      // + entry 120, the base appearing twice.
      if (br)
        pattern += patternSources[121] + pattern + patternSources[120];

    } else {
      pattern = patternSources[118];
      if (br)
        pattern += patternSources[121] + pattern + patternSources[120];
    }
    // With br false the result is the base entry alone.
    return pattern;

  }

  /**
   * Méthode newFormatter
   * <p>
   * 
   * @return LowerCaseFilter
   */
  private final MaskFilter newFormatter() {
    // Each call builds a new LowerCaseFilter bound to this mask, so two calls give two separate
    // objects; modes that reuse the formatter as post-formatter share one.
    return new LowerCaseFilter(this);
  }

  /**
   * Méthode newPostFormatter
   * <p>
   * 
   * @return DateMaskFilter
   */
  private final MaskFilter newPostFormatter() {
    // Like newFormatter, each call gives a new DateMaskFilter tied to this mask; modes 3, 27 and
    // 63 use it.
    return new DateMaskFilter(this);
  }

  /**
   * Convertit la chaine de caractère en tableau de caractère.
   * <p>
   * 
   * @param s
   *          Chaine de caractère à convertir.
   * @return Tableau de caractère déterminé à partir de la chaine de caractères
   *         <code>s</code>.
   */
  private static char[] toCharArray(String s) {
    // String.toCharArray returns a new array, so decodeChars can change it in place without
    // touching the literal.
    char[] result = s.toCharArray();
    // An array of one char has that char XORed with 0x3c before decodeChars applies its own key;
    // longer arrays are passed on unchanged.
    if (result.length < 2)
      result[0] ^= 0x3c;
    return result;
  }

  /**
   * Décode la chaine de caractère.
   * <p>
   * 
   * @param c
   *          char[]
   * @return String
   */
  private static String decodeChars(char[] c) {
    for (int i = 0, l = c.length; i < l; i++) {

      // The XOR key cycles every five positions through 67, 67, 37, 26, 60; for example index 7
      // gives 7 % 5 = 2 and key 37, and index 10 wraps to key 67.
      c[i] ^= (i % 5 == 0 ? 67
          : (i % 5 == 1 ? 67 : (i % 5 == 2 ? 37 : (i % 5 == 3 ? 26 : 60))));
    }
    // intern returns the canonical String instance, so equal decoded values across the class share
    // one object.
    return new String(c).intern();
  }
}
