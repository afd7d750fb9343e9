/*
 * Configures and applies input masks for a text field. An integer mode picks a mix of a whole-text
 * regular expression, an allowed-text expression, a pre-filter and a post-filter (FiltreSaisie
 * instances), a length limit and a hint message. Both constructors go through setMode, which
 * clears all of that state and then sets only the parts its case needs. applyMask runs the
 * pre-filter on an edit, splices the result into the field's displayed text and returns
 * REJECTED_TEXT when the spliced text fails the pattern; on request it runs only the post-filter
 * instead. Regex sources and message keys come from a static string table filled by static
 * initializers before any constructor runs, and a static pair of match bounds is shared by every
 * instance.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.FieldContext;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

/**
 * Implements FormatSink with an empty onTextChanged, and passes itself to the constructor of every
 * filter it creates, so each filter holds a reference to the formatter that owns it.
 */
public class MaskFormatter2 implements FormatSink {
   /**
    * Returned by applyMask instead of the filtered text when the rebuilt field text fails the
    * mode's pattern.
    */
   public static final String REJECTED_TEXT = xorDecode(toXorCharArray(""));
   private static final String UNUSED_TEXT = xorDecode(toXorCharArray(""));
   private static final String UNUSED_LABEL = xorDecode(toXorCharArray(""));
   private static final String UNUSED_MESSAGE = xorDecode(toXorCharArray(""));
   private static final String UNUSED_CAPTION = xorDecode(toXorCharArray(""));
   private static final String UNUSED_FORMAT = xorDecode(toXorCharArray(""));
   private static final String UNUSED_MASK = xorDecode(toXorCharArray(""));
   private static final char DOT = '.';
   /**
    * Mode numbers accepted by setMode. Only 0 to 63 select a configuration; any other value, 64
    * included, is stored as mode 0.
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
   public static final int MODE_64 = 64;
   /**
    * After setMode this always lies in 0..63.
    */
   private int mode = 0;
   /**
    * Regex the whole field text must match after an edit. When it is null, applyMask and
    * matchesPattern accept any text.
    */
   private java.util.regex.Pattern pattern = null;
   /**
    * Runs on the typed input in applyMask before the pattern check. When it is null, the input
    * passes through unchanged.
    */
   private FiltreSaisie preFilter = null;
   /**
    * Read only by matchesAllowed; applyMask never consults it.
    */
   private java.util.regex.Pattern allowedPattern = null;
   /**
    * Run by applyPostFilter. In modes 1, 2, 3, 7 and 8 it is the same object as preFilter.
    */
   private FiltreSaisie postFilter = null;
   /**
    * applyMask truncates only when this value is positive, so the -1 that setMode starts from
    * means no limit.
    */
   private int maxLength = -1;
   /**
    * Loaded through MessageBundle using a key taken from patternStrings. It is empty after setMode
    * for modes that set none, and null after reset.
    */
   private String hint = "";
   /**
    * Holds the input last handed to a non-null postFilter; applyMask clears it at the start of
    * every call.
    */
   private String lastInput = null;
   /**
    * Static, so all instances share these bounds. Within this class the only writes reset both to
    * -1 at the start of applyMask.
    */
   static int[] matchBounds = new int[]{-1, -1};
   /**
    * Entries serve both as regex sources and as MessageBundle keys, looked up by index in setMode
    * and buildPattern. The highest index used is 121, so the order matters: moving an entry
    * changes which mode receives it.
    */
   private static final String[] patternStrings = new String[]{
         xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
         , xorDecode(toXorCharArray(""))
   };

   /**
    * Regex source used by mode 30 only, kept outside the indexed table.
    */
   private static final String MODE_30_PATTERN = xorDecode(toXorCharArray(""));

   /**
    * Starts in mode 0, where no pattern, filter, length limit or hint applies.
    */
   public MaskFormatter2() {
      this(0);
   }

   /**
    * setMode clamps the value, so an out-of-range argument yields mode 0 rather than an exception.
    */
   public MaskFormatter2(int _iMode) {
      this.setMode(_iMode);
   }

   /**
    * This class ignores FormatSink text-change notifications.
    */
   @Override
   public void onTextChanged(String _sTexteElement) {
   }

   /**
    * Clears the patterns, filters, hint and last input but keeps mode and maxLength. Afterwards
    * getMode still reports the old mode while matchesPattern and matchesAllowed accept everything,
    * and applyMask passes input through unchanged. Call setMode again to restore the mode's
    * configuration.
    */
   public void reset() {
      this.pattern = null;
      this.preFilter = null;
      this.allowedPattern = null;
      this.postFilter = null;
      // Set to null, unlike the empty string setMode uses, so getHint can return null after this
      // call.
      this.hint = null;
      this.lastInput = null;
   }

   /**
    * Runs the normal path: pre-filter, then the pattern check against the field text.
    */
   public String applyMask(FieldContext _objChampTexte, String _sInput, int _iDebut, int _iFin, FormatSink _objGestionG) {
      return this.applyMask(_objChampTexte, _sInput, _iDebut, _iFin, false, false, _objGestionG);
   }

   /**
    * With _bSkipPre set, only the post-filter runs and nothing is validated. Otherwise the
    * pre-filter runs and its output is checked against the rebuilt field text. On this second path
    * the post-filter does not run.
    */
   public String applyMask(FieldContext _objChampTexte, String _sInput, int _iDebut, int _iFin, boolean _bSkipPre, boolean _bSkipPost, FormatSink _objGestionG) {
      // Cleared first so getLastInput reflects only this call; only applyPostFilter sets it again.
      this.lastInput = null;
      // These are static, so this reset is seen by every instance, not only this one.
      matchBounds[0] = -1;
      matchBounds[1] = -1;
      String sResultat;
      if (_bSkipPre) {
         // Both the mode 5 delimiter check and the pattern check are bypassed here, so the
         // post-filter's output is returned without validation.
         sResultat = this.applyPostFilter(_sInput, _iDebut, _objChampTexte);
      } else {
         // Mode 5 has a pattern but no filters. An input starting with one of
         // dropLeadingDelimiter's characters is emptied, and the empty string then goes through
         // the splice and the pattern check below.
         if (this.mode == 5) {
            _sInput = this.dropLeadingDelimiter(_sInput);
         }

         // With no pre-filter this returns _sInput itself, so the pattern check sees the raw
         // input.
         sResultat = this.applyPreFilter(_sInput, _iDebut, _objChampTexte);
         // Modes 0 to 3 and 18 set no pattern, so they return the filtered text without any check.
         if (this.pattern != null) {
            // Rebuild the text the field would hold after the edit and reject the input if it no longer matches
            String sContenuChamp = _objChampTexte.getTexteAffiche();
            // _iFin acts as the count of characters replaced from _iDebut. The new length is
            // therefore the old length minus that count plus the replacement length; the capacity
            // only sizes the buffer.
            StringBuffer bufferAutorise = new StringBuffer(sContenuChamp.length() - _iFin + sResultat.length());
            // Example: displayed text "abcdef", _iDebut 2, _iFin 3, filtered "X" gives "ab" + "X"
            // + "f" = "abXf". _iDebut + _iFin must not exceed the displayed length, or substring
            // throws StringIndexOutOfBoundsException.
            bufferAutorise.append(sContenuChamp.substring(0, _iDebut)).append(sResultat).append(sContenuChamp.substring(_iDebut + _iFin));
            // Only the text that is matched gets truncated; the returned sResultat keeps its full
            // length. A maxLength of Integer.MAX_VALUE never truncates, and -1 skips this step.
            if (this.maxLength > 0 && this.maxLength < bufferAutorise.length()) {
               bufferAutorise.setLength(this.maxLength);
            }

            // matches() needs the whole rebuilt text to fit the pattern, not just a part of it.
            // Any partial entry the pattern refuses is rejected as the user types it.
            if (!this.pattern.matcher(bufferAutorise.toString()).matches()) {
               sResultat = REJECTED_TEXT;
            }
         }
      }

      // Holds the pre-filtered text, the post-filtered text or REJECTED_TEXT.
      return sResultat;
   }

   /**
    * Passes _iDebut and the field on so the filter can see where the edit lands.
    */
   private String applyPreFilter(String _sInput, int _iDebut, FieldContext _objChampTexte) {
      return this.preFilter != null ? this.preFilter.formater(_sInput, _iDebut, _objChampTexte) : _sInput;
   }

   /**
    * Can be called on its own, and applyMask also calls it when _bSkipPre is set. It records
    * _sInput as the last input only when a post-filter exists, so getLastInput stays null for
    * modes without one.
    */
   public String applyPostFilter(String _sInput, int _iDebut, FieldContext _objChampTexte) {
      if (this.postFilter != null) {
         this.lastInput = _sInput;
         return this.postFilter.formater(_sInput, _iDebut, _objChampTexte);
      } else {
         return _sInput;
      }
   }

   /**
    * Null unless applyPostFilter ran with a post-filter after the most recent applyMask call
    * started.
    */
   public final String getLastInput() {
      return this.lastInput;
   }

   /**
    * Reads the static array that all instances share.
    */
   public final int getMatchStart() {
      return matchBounds[0];
   }

   public final int getMatchEnd() {
      return matchBounds[1];
   }

   /**
    * Returns true whatever the mode.
    */
   public boolean acceptsAll() {
      return true;
   }

   /**
    * matches() requires the whole string to conform. With no allowed pattern, every input passes,
    * including the empty one.
    */
   public boolean matchesAllowed(String _sInput) {
      return this.allowedPattern != null ? this.allowedPattern.matcher(_sInput).matches() : true;
   }

   /**
    * Makes the same check applyMask applies to the rebuilt text, but on the given string as is,
    * without truncating it to maxLength.
    */
   public boolean matchesPattern(String _sInput) {
      return this.pattern != null ? this.pattern.matcher(_sInput).matches() : true;
   }

   public final int getMode() {
      return this.mode;
   }

   /**
    * Rebuilds every mode-dependent field from scratch, so switching modes never keeps a filter,
    * pattern, limit or hint from the previous mode.
    */
   public void setMode(int _iMode) {
      if (_iMode < 0 || _iMode >= 64) {
         _iMode = 0;
      }

      this.mode = _iMode;
      this.pattern = null;
      this.preFilter = null;
      this.allowedPattern = null;
      this.postFilter = null;
      // An empty hint and a length of -1 are the defaults each case starts from; cases overwrite
      // only what they use.
      this.hint = "";
      this.maxLength = -1;
      // Each case compiles its regexes anew on every call. An invalid table entry therefore makes
      // setMode, and the constructor through it, throw PatternSyntaxException.
      switch (_iMode) {
         // Mode 0 leaves every field at its default, so applyMask returns the input unchanged.
         case 0:
         default:
            this.mode = 0;
            break;
         case 1:
            // Pre-filter and post-filter are one shared instance, so any state the filter keeps is
            // seen on both paths.
            this.preFilter = new FiltreMajusculePremiere(this);
            this.postFilter = this.preFilter;
            break;
         case 2:
            this.preFilter = this.createDefaultFilter();
            this.postFilter = this.preFilter;
            break;
         case 3:
            this.preFilter = this.createAlternateFilter();
            this.postFilter = this.preFilter;
            break;
         case 4:
            // Modes 4 and 7 share table entry 31, and modes 6 and 8 share entry 117. Modes 7 and 8
            // add one default filter used on both paths.
            this.pattern = java.util.regex.Pattern.compile(patternStrings[31]);
            break;
         case 5:
            // This is the only mode that applyMask empties on a leading delimiter.
            this.pattern = java.util.regex.Pattern.compile(patternStrings[54]);
            break;
         case 6:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[117]);
            break;
         case 7:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[31]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = this.preFilter;
            break;
         case 8:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[117]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = this.preFilter;
            break;
         case 9:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[50]);
            break;
         case 10:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[63]);
            this.maxLength = 255;
            break;
         case 11:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[68]);
            // Modes 11 and 12 share entry 68 and differ only in length limit (13 against 15) and
            // hint key.
            this.maxLength = 13;
            this.hint = MessageBundle.getMessage(patternStrings[43]);
            break;
         case 12:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[68]);
            this.maxLength = 15;
            this.hint = MessageBundle.getMessage(patternStrings[106]);
            break;
         case 13:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[60]);
            break;
         case 14:
            // Like mode 20, this sets a pre-filter but no post-filter, so applyPostFilter returns
            // its input unchanged in this mode.
            this.pattern = java.util.regex.Pattern.compile(patternStrings[60]);
            this.preFilter = this.createDefaultFilter();
            break;
         case 15:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[15]);
            this.preFilter = new FiltreEsperluette(this);
            break;
         case 16:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[40]);
            this.maxLength = 255;
            break;
         case 17:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[90]);
            this.maxLength = 255;
            this.hint = MessageBundle.getMessage(patternStrings[113]);
            break;
         case 18:
            // No pattern here. The pre-filter and a separate default filter on the post path are
            // the only processing.
            this.preFilter = new FiltreMajuscules(this);
            this.postFilter = this.createDefaultFilter();
            break;
         case 19:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[116]);
            break;
         case 20:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[116]);
            this.preFilter = this.createDefaultFilter();
            break;
         case 21:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[107]);
            // Two different filters: FiltrePointDecimal runs before the pattern check, and
            // FiltreNumerique runs only through applyPostFilter.
            this.preFilter = new FiltrePointDecimal(this);
            this.postFilter = new FiltreNumerique(this);
            this.maxLength = 14;
            break;
         case 22:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[109]);
            this.preFilter = new FiltreMotifsSpeciaux(this);
            // No mode before 22 sets allowedPattern; from here on most modes do.
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[98]);
            this.maxLength = 15;
            this.hint = MessageBundle.getMessage(patternStrings[6]);
            break;
         case 23:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[2]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[18]);
            this.hint = MessageBundle.getMessage(patternStrings[41]);
            this.maxLength = 39;
            break;
         case 24:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[77]);
            this.preFilter = new FiltreAlphabetique(this);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[91]);
            this.postFilter = new DigitGroupingFormatter(this);
            this.maxLength = 9;
            this.hint = MessageBundle.getMessage(patternStrings[5]);
            break;
         case 25:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[84]);
            this.preFilter = new CheckDigitFormatter(this);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[3]);
            this.postFilter = new BoundedDigitGroupingFormatter(this);
            this.maxLength = 14;
            this.hint = MessageBundle.getMessage(patternStrings[94]);
            break;
         case 26:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[7]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[99]);
            this.postFilter = new LabelSwapFormatter(this);
            this.maxLength = 17;
            this.hint = MessageBundle.getMessage(patternStrings[67]);
            break;
         case 27:
            // The two regexes come from buildPattern rather than single table entries.
            // Integer.MAX_VALUE as the length means the rebuilt text is never truncated.
            this.pattern = java.util.regex.Pattern.compile(buildPattern(true, false));
            this.allowedPattern = java.util.regex.Pattern.compile(buildPattern(false, false));
            this.preFilter = this.createAlternateFilter();
            this.maxLength = Integer.MAX_VALUE;
            this.hint = MessageBundle.getMessage(patternStrings[13]);
            break;
         case 28:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[23]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[32]);
            this.preFilter = this.createDefaultFilter();
            this.maxLength = Integer.MAX_VALUE;
            this.hint = MessageBundle.getMessage(patternStrings[9]);
            break;
         case 29:
            // Modes 29, 51, 52 and 56 share entries 65 and 110 and a 5-character limit; only the
            // hint key differs.
            this.pattern = java.util.regex.Pattern.compile(patternStrings[65]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[110]);
            this.maxLength = 5;
            this.hint = MessageBundle.getMessage(patternStrings[105]);
            break;
         case 30:
            // The only use of MODE_30_PATTERN.
            this.pattern = java.util.regex.Pattern.compile(MODE_30_PATTERN);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[0]);
            this.preFilter = new FiltreMajusculeEspaceGroupe(this);
            this.postFilter = new FiltreCodeBarre(this);
            this.maxLength = 42;
            this.hint = MessageBundle.getMessage(patternStrings[102]);
            break;
         case 31:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[88]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[24]);
            this.postFilter = new TextSwapReverseFormatter(this);
            this.maxLength = 19;
            this.hint = MessageBundle.getMessage(patternStrings[26]);
            break;
         case 32:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[33]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[104]);
            this.postFilter = new FiltreSiret(this);
            this.maxLength = 17;
            this.hint = MessageBundle.getMessage(patternStrings[95]);
            break;
         case 33:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[52]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[100]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreSubstitutionTertiaire(this);
            this.maxLength = 13;
            this.hint = MessageBundle.getMessage(patternStrings[27]);
            break;
         case 34:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[1]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[59]);
            this.postFilter = new UnitSwapFormatter(this);
            this.maxLength = 11;
            this.hint = MessageBundle.getMessage(patternStrings[4]);
            break;
         case 35:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[8]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[78]);
            this.preFilter = new FiltreChiffreControle(this);
            this.postFilter = new FiltreChiffreX(this);
            this.maxLength = 11;
            this.hint = MessageBundle.getMessage(patternStrings[82]);
            break;
         case 36:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[22]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[70]);
            this.maxLength = 10;
            this.hint = MessageBundle.getMessage(patternStrings[83]);
            break;
         case 37:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[44]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[12]);
            this.postFilter = new FiltreSubstitutionSecondaire(this);
            this.maxLength = 13;
            this.hint = MessageBundle.getMessage(patternStrings[76]);
            break;
         case 38:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[42]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[103]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreSubstitutionCodes(this);
            this.maxLength = 10;
            this.hint = MessageBundle.getMessage(patternStrings[58]);
            break;
         case 39:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[80]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[29]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreTelephone(this);
            this.maxLength = 7;
            this.hint = MessageBundle.getMessage(patternStrings[45]);
            break;
         case 40:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[112]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[25]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreSubstitutionInverse(this);
            this.maxLength = 20;
            this.hint = MessageBundle.getMessage(patternStrings[96]);
            break;
         case 41:
            // Reuses mode 24's pattern, allowed pattern and 9-character limit, but without mode
            // 24's filters, and with a different hint key.
            this.pattern = java.util.regex.Pattern.compile(patternStrings[77]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[91]);
            this.maxLength = 9;
            this.hint = MessageBundle.getMessage(patternStrings[64]);
            break;
         case 42:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[87]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[36]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreHeure(this);
            this.maxLength = 11;
            this.hint = MessageBundle.getMessage(patternStrings[101]);
            break;
         case 43:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[79]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[14]);
            this.maxLength = 11;
            this.hint = MessageBundle.getMessage(patternStrings[75]);
            break;
         case 44:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[17]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[47]);
            // Shares hint key 51 with mode 60, but the two use different patterns, pre-filters and
            // limits (13 against 17).
            this.preFilter = new FiltreCodeTiretsModulo11(this);
            this.maxLength = 13;
            this.hint = MessageBundle.getMessage(patternStrings[51]);
            break;
         case 45:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[93]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[11]);
            this.preFilter = this.createDefaultFilter();
            this.maxLength = 6;
            this.hint = MessageBundle.getMessage(patternStrings[16]);
            break;
         case 46:
            // Modes 46, 47, 48 and 59 share entries 89 and 92 and a 4-character limit; only the
            // hint key differs.
            this.pattern = java.util.regex.Pattern.compile(patternStrings[89]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[92]);
            this.maxLength = 4;
            this.hint = MessageBundle.getMessage(patternStrings[28]);
            break;
         case 47:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[89]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[92]);
            this.maxLength = 4;
            this.hint = MessageBundle.getMessage(patternStrings[69]);
            break;
         case 48:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[89]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[92]);
            this.maxLength = 4;
            this.hint = MessageBundle.getMessage(patternStrings[108]);
            break;
         case 49:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[55]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[62]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new UnitSwapAltFormatter(this);
            this.maxLength = 7;
            this.hint = MessageBundle.getMessage(patternStrings[111]);
            break;
         case 50:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[49]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[30]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreIban(this);
            this.maxLength = 7;
            this.hint = MessageBundle.getMessage(patternStrings[34]);
            break;
         case 51:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[65]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[110]);
            this.maxLength = 5;
            this.hint = MessageBundle.getMessage(patternStrings[74]);
            break;
         case 52:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[65]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[110]);
            this.maxLength = 5;
            this.hint = MessageBundle.getMessage(patternStrings[20]);
            break;
         case 53:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[114]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[97]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new FiltreCodePostal(this);
            this.maxLength = 8;
            this.hint = MessageBundle.getMessage(patternStrings[73]);
            break;
         case 54:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[37]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[10]);
            this.maxLength = 10;
            this.hint = MessageBundle.getMessage(patternStrings[81]);
            break;
         case 55:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[72]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[38]);
            this.postFilter = new ReverseSwapFormatter(this);
            this.maxLength = 9;
            this.hint = MessageBundle.getMessage(patternStrings[71]);
            break;
         case 56:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[65]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[110]);
            this.maxLength = 5;
            this.hint = MessageBundle.getMessage(patternStrings[115]);
            break;
         case 57:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[39]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[57]);
            this.preFilter = this.createDefaultFilter();
            this.postFilter = new TextSwapFormatter(this);
            this.maxLength = 38;
            this.hint = MessageBundle.getMessage(patternStrings[48]);
            break;
         case 58:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[61]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[86]);
            this.maxLength = 6;
            this.hint = MessageBundle.getMessage(patternStrings[35]);
            break;
         case 59:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[89]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[92]);
            this.maxLength = 4;
            this.hint = MessageBundle.getMessage(patternStrings[53]);
            break;
         case 60:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[19]);
            this.preFilter = new FiltreCodeTirets(this);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[21]);
            this.maxLength = 17;
            this.hint = MessageBundle.getMessage(patternStrings[51]);
            break;
         case 61:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[66]);
            this.allowedPattern = java.util.regex.Pattern.compile(patternStrings[56]);
            this.preFilter = new FiltreMajusculeEspace(this);
            this.postFilter = new FiltreDate(this);
            this.maxLength = 26;
            this.hint = MessageBundle.getMessage(patternStrings[46]);
            break;
         case 62:
            this.pattern = java.util.regex.Pattern.compile(patternStrings[85]);
            this.maxLength = Integer.MAX_VALUE;
            // Uses the same hint key as mode 17 (113), but sets no practical length limit and no
            // allowed pattern.
            this.hint = MessageBundle.getMessage(patternStrings[113]);
            break;
         case 63:
            // Same as mode 27 except that buildPattern's second argument is true, which repeats
            // each base expression between extra table entries.
            this.pattern = java.util.regex.Pattern.compile(buildPattern(true, true));
            this.allowedPattern = java.util.regex.Pattern.compile(buildPattern(false, true));
            this.preFilter = this.createAlternateFilter();
            this.maxLength = Integer.MAX_VALUE;
            this.hint = MessageBundle.getMessage(patternStrings[13]);
      }
   }

   /**
    * When the first character is one of the listed ones, the result is the empty string, not the
    * input minus its first character. For example, "(12" gives "" while "12(" stays "12(". Empty
    * input is returned unchanged, and a null input is not accepted because length() is called on
    * it.
    */
   private String dropLeadingDelimiter(String _sInput) {
      if (_sInput.length() > 0) {
         switch (_sInput.charAt(0)) {
            case '"':
            case '&':
            case '\'':
            case '(':
            case '-':
            case '_':
            case 'à':
            case 'ç':
            case 'è':
            case 'é':
               return "";
            default:
               return _sInput;
         }
      } else {
         return _sInput;
      }
   }

   /**
    * Returns -1 when the mode sets no limit.
    */
   public final int getMaxLength() {
      return this.maxLength;
   }

   /**
    * Empty after setMode for modes with no hint, and null after reset.
    */
   public final String getHint() {
      return this.hint;
   }

   /**
    * The two branches differ only in the base entry: 120 when _bForFirstCharacter is set, 119
    * otherwise. With _bControlsEnabled the result is base + entry 121 + base + entry 118, so the
    * base appears twice; without it the base is returned alone. Mode 27 passes false as the second
    * argument and mode 63 passes true.
    */
   private static final String buildPattern(boolean _bForFirstCharacter, boolean _bControlsEnabled) {
      String sPattern = "";
      if (_bForFirstCharacter) {
         sPattern = patternStrings[120];
         if (_bControlsEnabled) {
            sPattern = sPattern + patternStrings[121] + sPattern + patternStrings[118];
         }
      } else {
         sPattern = patternStrings[119];
         if (_bControlsEnabled) {
            sPattern = sPattern + patternStrings[121] + sPattern + patternStrings[118];
         }
      }

      return sPattern;
   }

   /**
    * Creates a new FiltreMotifsSpeciauxDefault bound to this formatter on every call. Where a mode
    * assigns the result to both filter fields, as in modes 2, 7 and 8, the two share one instance.
    */
   private final FiltreSaisie createDefaultFilter() {
      return new FiltreMotifsSpeciauxDefault(this);
   }

   /**
    * Creates a new FiltreSubstitutionPrincipale on every call; modes 3, 27 and 63 use it.
    */
   private final FiltreSaisie createAlternateFilter() {
      return new FiltreSubstitutionPrincipale(this);
   }

   // Single-character strings get an extra XOR with 12 before decoding
   private static char[] toXorCharArray(String _sInput) {
      // toCharArray returns a new array, so the in-place changes xorDecode makes later do not
      // affect the string passed in.
      char[] tabChar = _sInput.toCharArray();
      // Arrays of two or more characters are returned untouched.
      if (tabChar.length < 2) {
         tabChar[0] = (char)(tabChar[0] ^ 12);
      }

      return tabChar;
   }

   // Decodes the characters with a five-value repeating XOR key
   private static String xorDecode(char[] _tabChar) {
      // The first loop pass (index 0 selects 14) overwrites this starting value, so it never
      // affects the output.
      int iCle = 12;
      int iIndex = 0;

      // The key depends only on the index modulo 5. Index 7 gives 7 % 5 = 2, so key 46; index 9
      // gives 4, so the default key 12.
      for (int iTailleMax = _tabChar.length; iTailleMax > iIndex; iIndex++) {
         switch (iIndex % 5) {
            case 0:
               iCle = 14;
               break;
            case 1:
               iCle = 104;
               break;
            case 2:
               iCle = 46;
               break;
            case 3:
               iCle = 49;
               break;
            default:
               iCle = 12;
         }

         // Writes into the caller's array, so the array holds the decoded characters after the
         // call.
         _tabChar[iIndex] = (char)(_tabChar[iIndex] ^ iCle);
      }

      // intern() returns the pooled instance, so equal decoded strings across the table and
      // constants are the same object.
      return new String(_tabChar).intern();
   }
}
