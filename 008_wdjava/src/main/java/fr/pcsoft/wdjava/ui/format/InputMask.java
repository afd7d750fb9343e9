/*
 * Turns a numeric mode into an input-checking setup for a text field and applies it to each edit.
 * setMode picks entries from a fixed table of strings built once in the static block: up to two
 * regular expressions (a match pattern and a reject pattern), up to two text filters, a length cap
 * and an error message. formatFlagged runs the first filter on the inserted text, splices the
 * result into the field's displayed text and tests the whole candidate against the match pattern,
 * returning REJECTED_TEXT when it fails. In split mode it runs only the second filter, through
 * formatText. The static matchBounds array is shared by every instance and reset at the start of
 * each formatFlagged call, and getCursor and getLength read it back.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.mask.DateTokenReplaceFilter;
import fr.pcsoft.wdjava.ui.mask.DigitGroupFilter;
import fr.pcsoft.wdjava.ui.mask.FiltreMotifsSpeciaux;
import fr.pcsoft.wdjava.ui.mask.HyphenatedCodeFormatter;
import fr.pcsoft.wdjava.ui.mask.HyphenatedIsbnFormatter;
import fr.pcsoft.wdjava.ui.mask.PrefixSuffixWrap;
import fr.pcsoft.wdjava.ui.mask.ReverseReplaceFilter;
import fr.pcsoft.wdjava.ui.mask.SeparatorReplaceFilter;
import fr.pcsoft.wdjava.ui.mask.TimeTokenReplaceFilter;
import fr.pcsoft.wdjava.ui.mask.UnitReplaceFilter;
import fr.pcsoft.wdjava.ui.mask.UpperCaseSpaceFormatter;

import java.util.regex.Pattern;

public class InputMask implements InputFormatter
{
	/**
	 * Current mode, always within 0..MODE_COUNT-1 because setMode clamps it; reset leaves it
	 * unchanged.
	 */
	private int						mode						= MODE_DEFAULT;
	/**
	 * Regex the whole candidate text must match in formatFlagged and matchesPattern; null means no
	 * check and everything passes.
	 */
	private Pattern					pattern						= null;
	/**
	 * Filter applied to the inserted fragment only, before it is spliced into the displayed text;
	 * null passes the fragment through unchanged.
	 */
	private TextFilter				formatter					= null;
	/**
	 * Regex read only by matchesReject; formatFlagged never consults it.
	 */
	private Pattern					rejectPattern				= null;
	/**
	 * Filter used only by formatText, the split-mode path; in several modes it is the same
	 * instance as formatter.
	 */
	private TextFilter				postFormatter				= null;
	/**
	 * Truncation length for the candidate text in formatFlagged. Values of zero or less, such as
	 * the -1 default, mean no truncation.
	 */
	private int						maxLength					= -1;
	/**
	 * Message fetched through ErrorMessages using a table entry as key; setMode sets it to "" for
	 * modes without one, while reset sets it to null.
	 */
	private String					errorMessage				= "";
	/**
	 * Input of the most recent formatText call that had a post filter. formatFlagged clears it
	 * first, so it is non-null only after a split-mode call in a mode with a post filter.
	 */
	private String					lastText					= null;

	/**
	 * Static, so one pair is shared by all instances. formatFlagged writes -1 to both slots on
	 * entry, and getCursor and getLength read slots 0 and 1, so a value read after another
	 * instance's call reflects that call.
	 */
	public static int[]				matchBounds					= new int[] { -1, -1 };
	/** Les mêmes bornes, sous le nom que certains filtres lisent. */
	static int[]					selectionBounds				= matchBounds;

	/**
	 * Holds 122 strings filled in the static block. setMode and buildPattern index into it, some
	 * entries as regex sources and others as ErrorMessages keys; indexes 0 to 3 are the pieces
	 * buildPattern joins.
	 */
	private static final String[]	patternTable;

	// Returned by formatFlagged when the resulting text does not match the pattern
	public static final String REJECTED_TEXT;
	private static final String SPARE_REJECT_TEXT;
	private static final String SPARE_TEXT;
	private static final String SPARE_ALPHA_TEXT;
	private static final String SPARE_BASE_TEXT;
	private static final String SPARE_PATTERN_TEXT;
	private static final String SPARE_NUMERIC_TEXT;
	private static final String ACCOUNT_PATTERN;
	private static final char DOT = '.';

	/**
	 * Mode codes accepted by setMode; each code from 1 to 63 has its own case in the switch there.
	 */
	public static final int MODE_DEFAULT=0;
	public static final int MODE_CAPITALIZE=1;
	public static final int MODE_EDIT=2;
	public static final int MODE_FRENCH_ALTERNATE=3;
	public static final int MODE_FRENCH_NUM_REQUIREDNODECIMALS=4;
	public static final int MODE_NUM_NODIGITS=5;
	public static final int MODE_NUM_REQUIREDNODIGITS=6;
	public static final int MODE_FRENCH_NUM_NODECIMALS=7;
	public static final int MODE_NUM_NODECIMALS=8;
	public static final int MODE_US_NUM_NODIGITS=9;
	public static final int MODE_TEXT=10;
	public static final int MODE_PHONE=11;
	public static final int MODE_AREACODEPHONE=12;
	public static final int MODE_ALPHANUM=13;
	public static final int MODE_ALPHA=14;
	public static final int MODE_ALPHANUM_16=15;
	public static final int MODE_LETTERS_16=16;
	public static final int MODE_UPPERCASE=17;
	public static final int MODE_ALPHANUM_16_NOT=18;
	public static final int MODE_DATE=19;
	public static final int MODE_SSN=20;
	public static final int MODE_SSN_CHECKDIGIT=21;
	public static final int MODE_IBAN=22;
	public static final int MODE_EMAIL=23;
	public static final int MODE_PHONE2=24;
	public static final int MODE_IBAN_COND=25;
	public static final int MODE_ZIPCODE=26;
	public static final int MODE_FRENCH_ALTERNATE_REQDIGITS=27;
	public static final int MODE_WEB=28;
	public static final int MODE_ZIPCODE_US=29;
	public static final int MODE_FRENCH_ACCOUNT=30;
	public static final int MODE_GERMAN_ACCOUNT=31;
	public static final int MODE_ALPHANUM_COMMA=32;
	public static final int MODE_FRENCH_PASSPORT=33;
	public static final int MODE_EURO=34;
	public static final int MODE_CANADIAN_ACCOUNT=35;
	public static final int MODE_USPHONE=36;
	public static final int MODE_PHONENUMBER_NOE=37;
	public static final int MODE_BDAY=38;
	public static final int MODE_IBAN2=39;
	public static final int MODE_SPAIN_VAT_ID=40;
	public static final int MODE_TIME_12H=41;
	public static final int MODE_CANADIAN_SINCODE=42;
	public static final int MODE_FRENCH_NUM_REQUIREDNODIGITS_NODECIMALS=43;
	public static final int MODE_CANADIAN_SIN_ALTERNATE=44;
	public static final int MODE_FACTORY_ID=45;
	public static final int MODE_DEPARTEMENT_CODE_METROPOLE=46;
	public static final int MODE_DEPARTEMENT_CODE_FULL=47;
	public static final int MODE_DEPARTEMENT_CODE_GUADELOUPE=48;
	public static final int MODE_TIME_24H=49;
	public static final int MODE_TVA_INTRACOMMUNAUTAIRE_FR=50;
	public static final int MODE_TVA_INTRACOMMUNAUTAIRE_FR_CONDITIONNEL=51;
	public static final int MODE_HOURNUMBER_81min=52;
	public static final int MODE_POSTALCODE_GUADELOUPE=53;
	public static final int MODE_POSTALCODE_METROPOLE=54;
	public static final int MODE_SPECIFIED_ALPHANUM=55;
	public static final int MODE_FIVE_DIGIT_CODE=56;
	public static final int MODE_LOWERCASE_CODE=57;
	public static final int MODE_SHORT_CODE=58;
	public static final int MODE_FOUR_DIGIT_CODE=59;
	public static final int MODE_GROUPED_CODE=60;
	public static final int MODE_EXTENDED_CODE=61;
	public static final int MODE_FREE_TEXT=62;
	public static final int MODE_FRENCH_ALTERNATE_REPEATED=63;
	/**
	 * Exclusive upper bound checked by setMode; a new mode needs a value below it, or setMode
	 * turns it into MODE_DEFAULT.
	 */
	public static final int MODE_COUNT=64;

	/**
	 * With MODE_DEFAULT the switch sets nothing, so every field stays cleared and maxLength stays
	 * -1.
	 */
	public InputMask()
	{
		this(MODE_DEFAULT);
	}

	/**
	 * Out-of-range codes are not rejected; setMode falls back to MODE_DEFAULT.
	 */
	public InputMask(int pMode)
	{
		setMode(pMode);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#setText(java.lang.String)
	 */
	@Override
	public void setText(String pTexte)
	{
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#reset()
	 */
	@Override
	public void reset()
	{
		// Drops both regexes and both filters but keeps mode and maxLength, so after a reset
		// formatFlagged still truncates but no longer filters or checks; setMode must run again to
		// rebuild them.
		pattern = null;
		formatter = null;
		rejectPattern = null;
		postFormatter = null;
		errorMessage = null;
		lastText=null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#format(fr.pcsoft.wdjava.ui.champs.Champ, java.lang.String, int, int, fr.pcsoft.wdjava.ui.format.InputFormatter)
	 */
	@Override
	public String format(InputField pRootWindevItem, String pInsertedString, int pAttemptedPosition, int pAttemptedDeletedLength, InputFormatter pPostFormatter)
	{
		// Convenience entry point that always takes the non-split path.
		return formatFlagged(pRootWindevItem, pInsertedString, pAttemptedPosition, pAttemptedDeletedLength, false, false, pPostFormatter);
	}
	/**
	 * Returns the text to insert, REJECTED_TEXT when the spliced result fails the match pattern,
	 * or the post-filtered text in split mode. The non-split path needs pAttemptedPosition and
	 * pAttemptedPosition + pAttemptedDeletedLength to lie within the displayed text, or substring
	 * throws StringIndexOutOfBoundsException.
	 */
	public String formatFlagged( InputField pRootWindevItem, String pInsertedString, int pAttemptedPosition, int pAttemptedDeletedLength, boolean pSplitMode, boolean pIgnoreChar, InputFormatter pPostFormatter)
	{
		String finalStr = null;
		String curStr = null;

		// Cleared on every call so getLastText, getCursor and getLength never report values left
		// over from an earlier edit.
		lastText=null;
		matchBounds[0]=-1;
		matchBounds[1]=-1;
		// Split mode skips the pre-filter and the pattern check entirely and returns whatever
		// formatText yields.
		if (pSplitMode)
			finalStr = formatText(pInsertedString, pAttemptedPosition, pRootWindevItem);
		else
		{
			String newText=pInsertedString;
			// Only in MODE_NUM_NODIGITS; when the first char is in stripLeadingChar's list the
			// whole insert becomes "", not just that char.
			if (mode==MODE_NUM_NODIGITS)
				newText=stripLeadingChar(newText);
			// The pre-filter sees only the inserted fragment and the position, not the surrounding
			// text.
			finalStr= applyFormatter(newText, pAttemptedPosition, pRootWindevItem);

			if (pattern != null)
			{
				// getTexteAffiche must return non-null here; its length feeds the buffer size
				// computed next.
				curStr = pRootWindevItem.getTexteAffiche();
				// The capacity equals the final spliced length: for displayed "12345", one deleted
				// char and a formatted insert of "ab", the capacity is 5 - 1 + 2 = 6.
				final StringBuffer	matchStr = new StringBuffer(curStr.length() - pAttemptedDeletedLength + finalStr.length());

				// Keeps the text before the position, adds the formatted insert, then resumes
				// after the deleted range. With "12345", position 2, one deleted char and "ab",
				// the result is "12" + "ab" + "45" = "12ab45".
				matchStr.append(curStr.substring(0, pAttemptedPosition)).append(finalStr).append(curStr.substring(pAttemptedPosition + pAttemptedDeletedLength));
				// The cap applies before matching, so the check judges what the field would
				// actually keep. With maxLength 5, "12ab45" becomes "12ab4" and that is what the
				// pattern sees.
				if ((maxLength>0) && maxLength<matchStr.length())
					matchStr.setLength(maxLength);
				curStr = matchStr.toString();
				// matches() requires the entire candidate to fit the pattern, not just a prefix,
				// so a partly typed value passes only if the pattern allows partial forms.
				if (!pattern.matcher(curStr).matches())
					finalStr = REJECTED_TEXT;
			}
		}
		return finalStr;
	}
	private String applyFormatter(String pInputString, int pCursorDeplacement, InputField pRootWindevItem)
	{
		// Thin wrapper so callers need not test formatter for null.
		return (formatter!=null)?formatter.filter(pInputString, pCursorDeplacement, pRootWindevItem):pInputString;
	}
	public String formatText(String pInputString, int pCursorDeplacement, InputField pRootWindevItem)
	{
		// Without a post filter the input comes back unchanged and lastText stays as formatFlagged
		// left it.
		if (postFormatter != null)
		{
			// Stored before filtering, so getLastText gives the pre-filter text, not the returned
			// one.
			lastText=pInputString;
			return postFormatter.filter(pInputString, pCursorDeplacement, pRootWindevItem);
		}
		return pInputString;
	}
	final public String getLastText()
	{
		// Null unless the last formatFlagged call went through split mode with a post filter, or
		// formatText was called directly afterwards.
		return lastText;
	}
	final public int getCursor()
	{
		// Reads the shared static array, so this value is not specific to this instance; -1 means
		// nothing was set after the last formatFlagged reset.
		return matchBounds[0];
	}
	final public int getLength()
	{
		// Second slot of the same shared array, -1 after each reset in formatFlagged.
		return matchBounds[1];
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#isValid()
	 */
	@Override
	public boolean isValid()
	{
		
		// Returns true unconditionally, whatever the mode or the text.
		return true;
	}

	public boolean matchesReject(String pValue)
	{
		// Whole-string match via matches(); with no reject pattern configured the answer is true
		// for any value.
		if (rejectPattern != null)
		{
			return rejectPattern.matcher(pValue).matches();
		}
		return true;
	}
	public boolean matchesPattern(String pValue)
	{
		// Same contract as matchesReject but against the match pattern; true for any value when no
		// pattern is set.
		if (pattern != null)
		{
			return pattern.matcher(pValue).matches();
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#getMode()
	 */
	@Override
	final public int getMode()
	{
		// Reflects the clamped value, so a code passed in out of range reads back as MODE_DEFAULT.
		return mode;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#setMode(int)
	 */
	@Override
	public void setMode(int pMode)
	{
		// Both negatives and values at or above MODE_COUNT fold to MODE_DEFAULT; setMode(64) and
		// setMode(-1) behave like setMode(0).
		if ((pMode<0) || (pMode>=MODE_COUNT))
			pMode=MODE_DEFAULT;
		// Assigned before the switch, so if Pattern.compile throws PatternSyntaxException on a
		// table entry, the new mode is kept while the fields after the failing line stay cleared.
		mode=pMode;

		// Everything is cleared first so that a mode switch never carries over a filter or regex
		// from the previous mode.
		pattern = null;
		formatter = null;
		rejectPattern = null;
		postFormatter = null;
		errorMessage = "";
		maxLength = -1;
		switch (pMode)
		{
			// formatter and postFormatter point to one instance here, so any state that filter
			// keeps is shared between the two paths.
			case MODE_CAPITALIZE:
				formatter = new CapitalizeFilter(this);
				postFormatter = formatter;
				break;
			case MODE_EDIT:
				formatter = newDefaultFormatter();
				postFormatter = formatter;
				break;
			case MODE_FRENCH_ALTERNATE:
				formatter = newAlternateFormatter();
				postFormatter = formatter;
				break;
			case MODE_FRENCH_NUM_REQUIREDNODECIMALS:
				pattern = Pattern.compile(patternTable[49]);
				break;
			case MODE_NUM_NODIGITS:
				pattern = Pattern.compile(patternTable[96]);
				break;
			case MODE_NUM_REQUIREDNODIGITS:
				pattern = Pattern.compile(patternTable[64]);
				break;
			case MODE_FRENCH_NUM_NODECIMALS:
				pattern = Pattern.compile(patternTable[49]);
				formatter = newDefaultFormatter();
				postFormatter = formatter;
				break;
			case MODE_NUM_NODECIMALS:
				pattern = Pattern.compile(patternTable[64]);
				formatter = newDefaultFormatter();
				postFormatter = formatter;
				break;
			case MODE_US_NUM_NODIGITS:
				pattern = Pattern.compile(patternTable[93]);
				break;
			case MODE_TEXT:
				pattern = Pattern.compile(patternTable[73]);
				maxLength = 255;
				break;
			case MODE_PHONE:
				pattern = Pattern.compile(patternTable[32]);
				maxLength = 13;
				// The table entry serves as a lookup key, not as the message text itself.
				errorMessage = ErrorMessages.getMessage(patternTable[4]);
				break;
			case MODE_AREACODEPHONE:
				pattern = Pattern.compile(patternTable[32]);
				maxLength = 15;
				errorMessage = ErrorMessages.getMessage(patternTable[43]);
				break;
			case MODE_ALPHANUM:
				pattern = Pattern.compile(patternTable[105]);
				break;
			case MODE_ALPHA:
				// Same regex as MODE_ALPHANUM; the two modes differ only by the pre-filter added
				// here.
				pattern = Pattern.compile(patternTable[105]);
				formatter = newDefaultFormatter();
				break;
			case MODE_ALPHANUM_16:
				pattern = Pattern.compile(patternTable[53]);
				formatter = new AmpersandReplaceFilter(this);
				break;
			case MODE_LETTERS_16:
				pattern = Pattern.compile(patternTable[12]);
				maxLength = 255;
				break;
			case MODE_UPPERCASE:
				pattern = Pattern.compile(patternTable[47]);
				maxLength = 255;
				errorMessage = ErrorMessages.getMessage(patternTable[46]);
				break;
			// No match pattern, so formatFlagged never returns REJECTED_TEXT in this mode; the two
			// newDefaultFormatter calls create two separate filter instances.
			case MODE_ALPHANUM_16_NOT:
				formatter = new UppercaseFilter(this);
				postFormatter = newDefaultFormatter();
				break;
			case MODE_DATE:
				pattern = Pattern.compile(patternTable[106]);
				break;
			case MODE_SSN:
				pattern = Pattern.compile(patternTable[106]);
				formatter = newDefaultFormatter();
				break;
			case MODE_SSN_CHECKDIGIT:
				pattern = Pattern.compile(patternTable[6]);
				formatter = new DecimalPointFilter(this);
				postFormatter = new DigitGroupFilter(this);
				maxLength = 14;
				break;
			case MODE_IBAN:
				pattern = Pattern.compile(patternTable[37]);
				formatter = new FiltreMotifsSpeciaux(this);
				rejectPattern = Pattern.compile(patternTable[60]);
				maxLength = 15;
				errorMessage = ErrorMessages.getMessage(patternTable[63]);
				break;
			case MODE_EMAIL:
				pattern = Pattern.compile(patternTable[59]);
				rejectPattern = Pattern.compile(patternTable[66]);
				errorMessage = ErrorMessages.getMessage(patternTable[113]);
				maxLength = 39;
				break;
			case MODE_PHONE2:
				pattern = Pattern.compile(patternTable[52]);
				formatter = new DigitCheckSuffixFilter(this);
				rejectPattern = Pattern.compile(patternTable[20]);
				postFormatter = new PrefixTextFilter(this);
				maxLength = 9;
				errorMessage = ErrorMessages.getMessage(patternTable[99]);
				break;
			case MODE_IBAN_COND:
				pattern = Pattern.compile(patternTable[92]);
				formatter = new CheckDigitGroupFilter(this);
				rejectPattern = Pattern.compile(patternTable[50]);
				postFormatter = new ThousandsFilter(this);
				maxLength = 14;
				errorMessage = ErrorMessages.getMessage(patternTable[5]);
				break;
			case MODE_ZIPCODE:
				pattern = Pattern.compile(patternTable[8]);
				rejectPattern = Pattern.compile(patternTable[107]);
				postFormatter = new TimeTokenReplaceFilter(this);
				maxLength = 17;
				errorMessage = ErrorMessages.getMessage(patternTable[103]);
				break;
			case MODE_FRENCH_ALTERNATE_REQDIGITS:
				// The match and reject regexes are assembled by buildPattern from table indexes 2
				// and 3 instead of being read from a single entry.
				pattern = Pattern.compile(buildPattern(true, false));
				rejectPattern = Pattern.compile(buildPattern(false, false));
				formatter = newAlternateFormatter();
				// Integer.MAX_VALUE never triggers truncation in practice, so it acts like the -1
				// default but tells callers reading getMaxLength that a value was set.
				maxLength=Integer.MAX_VALUE;
				errorMessage = ErrorMessages.getMessage(patternTable[75]);
				break;
			case MODE_WEB:
				pattern = Pattern.compile(patternTable[118]);
				rejectPattern = Pattern.compile(patternTable[72]);
				formatter = newDefaultFormatter();
				maxLength=Integer.MAX_VALUE;
				errorMessage = ErrorMessages.getMessage(patternTable[23]);
				break;
			case MODE_ZIPCODE_US:
				pattern = Pattern.compile(patternTable[48]);
				rejectPattern = Pattern.compile(patternTable[15]);
				maxLength = 5;
				errorMessage = ErrorMessages.getMessage(patternTable[97]);
				break;
			case MODE_FRENCH_ACCOUNT:
				// Uses a dedicated static string rather than a table slot.
				pattern = Pattern.compile(ACCOUNT_PATTERN);
				rejectPattern = Pattern.compile(patternTable[25]);
				formatter = new UpperCaseSpaceFormatter(this);
				postFormatter = new TrimTextFilter(this);
				maxLength = 42;
				errorMessage = ErrorMessages.getMessage(patternTable[44]);
				break;
			case MODE_GERMAN_ACCOUNT:
				pattern = Pattern.compile(patternTable[76]);
				rejectPattern = Pattern.compile(patternTable[27]);
				postFormatter = new DateTokenReplaceFilter(this);
				maxLength = 19;
				errorMessage = ErrorMessages.getMessage(patternTable[41]);
				break;
			case MODE_ALPHANUM_COMMA:
				pattern = Pattern.compile(patternTable[28]);
				rejectPattern = Pattern.compile(patternTable[90]);
				postFormatter = new SpacingFilter(this);
				maxLength = 17;
				errorMessage = ErrorMessages.getMessage(patternTable[77]);
				break;
			case MODE_FRENCH_PASSPORT:
				pattern = Pattern.compile(patternTable[67]);
				rejectPattern = Pattern.compile(patternTable[83]);
				formatter = newDefaultFormatter();
				postFormatter = new MaskTextFilter(this);
				maxLength = 13;
				errorMessage = ErrorMessages.getMessage(patternTable[55]);
				break;
			case MODE_EURO:
				pattern = Pattern.compile(patternTable[87]);
				rejectPattern = Pattern.compile(patternTable[116]);
				postFormatter = new ReplaceFirstTokenFilter(this);
				maxLength = 11;
				errorMessage = ErrorMessages.getMessage(patternTable[21]);
				break;
			case MODE_CANADIAN_ACCOUNT:
				pattern = Pattern.compile(patternTable[98]);
				rejectPattern = Pattern.compile(patternTable[108]);
				formatter = new CheckDigitFilter(this);
				postFormatter = new InputTextFilter(this);
				maxLength = 11;
				errorMessage = ErrorMessages.getMessage(patternTable[120]);
				break;
			case MODE_USPHONE:
				pattern = Pattern.compile(patternTable[85]);
				rejectPattern = Pattern.compile(patternTable[51]);
				maxLength = 10;
				errorMessage = ErrorMessages.getMessage(patternTable[39]);
				break;
			case MODE_PHONENUMBER_NOE:
				pattern = Pattern.compile(patternTable[101]);
				rejectPattern = Pattern.compile(patternTable[89]);
				postFormatter = new ReverseTextFilter(this);
				maxLength=13;
				errorMessage = ErrorMessages.getMessage(patternTable[58]);
				break;
			case MODE_BDAY:
				pattern = Pattern.compile(patternTable[14]);
				rejectPattern = Pattern.compile(patternTable[33]);
				formatter = newDefaultFormatter();
				postFormatter = new ConvertTextFilter(this);
				maxLength=10;
				errorMessage = ErrorMessages.getMessage(patternTable[56]);
				break;
			case MODE_IBAN2:
				pattern = Pattern.compile(patternTable[84]);
				rejectPattern = Pattern.compile(patternTable[115]);
				formatter = newDefaultFormatter();
				postFormatter = new SeparatorReplaceFilter(this);
				maxLength=7;
				errorMessage = ErrorMessages.getMessage(patternTable[35]);
				break;
			case MODE_SPAIN_VAT_ID:
				pattern = Pattern.compile(patternTable[78]);
				rejectPattern = Pattern.compile(patternTable[42]);
				formatter = newDefaultFormatter();
				postFormatter = new ReplaceEncodedTokenFilter(this);
				maxLength=20;
				errorMessage = ErrorMessages.getMessage(patternTable[71]);
				break;
			case MODE_TIME_12H:
				pattern = Pattern.compile(patternTable[52]);
				rejectPattern = Pattern.compile(patternTable[20]);
				maxLength=9;
				errorMessage = ErrorMessages.getMessage(patternTable[74]);
				break;
			case MODE_CANADIAN_SINCODE:
				pattern = Pattern.compile(patternTable[61]);
				rejectPattern = Pattern.compile(patternTable[82]);
				formatter = newDefaultFormatter();
				postFormatter = new UnitReplaceFilter(this);
				maxLength=11;
				errorMessage = ErrorMessages.getMessage(patternTable[68]);
				break;
			case MODE_FRENCH_NUM_REQUIREDNODIGITS_NODECIMALS:
				pattern = Pattern.compile(patternTable[30]);
				rejectPattern = Pattern.compile(patternTable[7]);
				maxLength=11;
				errorMessage = ErrorMessages.getMessage(patternTable[102]);
				break;
			case MODE_CANADIAN_SIN_ALTERNATE:
				pattern = Pattern.compile(patternTable[38]);
				rejectPattern = Pattern.compile(patternTable[45]);
				formatter = new HyphenatedIsbnFormatter(this);
				maxLength=13;
				errorMessage = ErrorMessages.getMessage(patternTable[95]);
				break;
			case MODE_FACTORY_ID:
				pattern = Pattern.compile(patternTable[104]);
				rejectPattern = Pattern.compile(patternTable[109]);
				formatter = newDefaultFormatter();
				maxLength=6;
				errorMessage = ErrorMessages.getMessage(patternTable[34]);
				break;
			case MODE_DEPARTEMENT_CODE_METROPOLE:
				pattern = Pattern.compile(patternTable[110]);
				rejectPattern = Pattern.compile(patternTable[10]);
				maxLength=4;
				errorMessage = ErrorMessages.getMessage(patternTable[117]);
				break;
			case MODE_DEPARTEMENT_CODE_FULL:
				pattern = Pattern.compile(patternTable[110]);
				rejectPattern = Pattern.compile(patternTable[10]);
				maxLength=4;
				errorMessage = ErrorMessages.getMessage(patternTable[65]);
				break;
			case MODE_DEPARTEMENT_CODE_GUADELOUPE:
				pattern = Pattern.compile(patternTable[110]);
				rejectPattern = Pattern.compile(patternTable[10]);
				maxLength=4;
				errorMessage = ErrorMessages.getMessage(patternTable[91]);
				break;
			case MODE_TIME_24H:
				pattern = Pattern.compile(patternTable[57]);
				rejectPattern = Pattern.compile(patternTable[62]);
				formatter = newDefaultFormatter();
				postFormatter = new LabelTextFilter(this);
				maxLength = 7;
				errorMessage = ErrorMessages.getMessage(patternTable[31]);
				break;
			case MODE_TVA_INTRACOMMUNAUTAIRE_FR:
				pattern = Pattern.compile(patternTable[81]);
				rejectPattern = Pattern.compile(patternTable[114]);
				formatter = newDefaultFormatter();
				postFormatter = new PrefixSuffixWrap(this);
				maxLength = 7;
				errorMessage = ErrorMessages.getMessage(patternTable[11]);
				break;
			case MODE_TVA_INTRACOMMUNAUTAIRE_FR_CONDITIONNEL:
				// Same regexes and cap as MODE_ZIPCODE_US, MODE_HOURNUMBER_81min and
				// MODE_FIVE_DIGIT_CODE; these modes differ only by the message key.
				pattern = Pattern.compile(patternTable[48]);
				rejectPattern = Pattern.compile(patternTable[15]);
				maxLength=5;
				errorMessage = ErrorMessages.getMessage(patternTable[13]);
				break;
			case MODE_HOURNUMBER_81min:
				pattern = Pattern.compile(patternTable[48]);
				rejectPattern = Pattern.compile(patternTable[15]);
				maxLength=5;
				errorMessage = ErrorMessages.getMessage(patternTable[22]);
				break;
			case MODE_POSTALCODE_GUADELOUPE:
				pattern = Pattern.compile(patternTable[121]);
				rejectPattern = Pattern.compile(patternTable[16]);
				formatter = newDefaultFormatter();
				postFormatter = new ReplaceSecondTokenFilter(this);
				maxLength=8;
				errorMessage = ErrorMessages.getMessage(patternTable[119]);
				break;
			case MODE_POSTALCODE_METROPOLE:
				pattern = Pattern.compile(patternTable[18]);
				rejectPattern = Pattern.compile(patternTable[80]);
				maxLength=10;
				errorMessage = ErrorMessages.getMessage(patternTable[94]);
				break;
			case MODE_SPECIFIED_ALPHANUM:
				pattern = Pattern.compile(patternTable[86]);
				rejectPattern = Pattern.compile(patternTable[40]);
				postFormatter = new ReplaceCharTokenFilter(this);
				maxLength=9;
				errorMessage = ErrorMessages.getMessage(patternTable[88]);
				break;
			case MODE_FIVE_DIGIT_CODE:
				pattern = Pattern.compile(patternTable[48]);
				rejectPattern = Pattern.compile(patternTable[15]);
				maxLength=5;
				errorMessage = ErrorMessages.getMessage(patternTable[9]);
				break;
			case MODE_LOWERCASE_CODE:
				pattern = Pattern.compile(patternTable[70]);
				rejectPattern = Pattern.compile(patternTable[36]);
				formatter = newDefaultFormatter();
				postFormatter = new LowerCaseFilter(this);
				maxLength=38;
				errorMessage = ErrorMessages.getMessage(patternTable[100]);
				break;
			case MODE_SHORT_CODE:
				pattern = Pattern.compile(patternTable[111]);
				rejectPattern = Pattern.compile(patternTable[112]);
				maxLength=6;
				errorMessage = ErrorMessages.getMessage(patternTable[29]);
				break;
			case MODE_FOUR_DIGIT_CODE:
				// Same regexes and cap as the three departement-code modes; only the message key
				// differs.
				pattern = Pattern.compile(patternTable[110]);
				rejectPattern = Pattern.compile(patternTable[10]);
				maxLength=4;
				errorMessage = ErrorMessages.getMessage(patternTable[69]);
				break;
			case MODE_GROUPED_CODE:
				pattern = Pattern.compile(patternTable[17]);
				formatter = new HyphenatedCodeFormatter(this);
				rejectPattern = Pattern.compile(patternTable[24]);
				maxLength=17;
				errorMessage = ErrorMessages.getMessage(patternTable[95]);
				break;
			case MODE_EXTENDED_CODE:
				pattern = Pattern.compile(patternTable[19]);
				rejectPattern = Pattern.compile(patternTable[26]);
				formatter = new UpperCaseDigitSpacingFilter(this);
				postFormatter = new ReverseReplaceFilter(this);
				maxLength=26;
				errorMessage = ErrorMessages.getMessage(patternTable[54]);
				break;
			case MODE_FREE_TEXT:
				pattern = Pattern.compile(patternTable[79]);
				maxLength=Integer.MAX_VALUE;
				errorMessage = ErrorMessages.getMessage(patternTable[46]);
				break;
			case MODE_FRENCH_ALTERNATE_REPEATED:
				// Passing true for pPostMask makes buildPattern repeat the base expression around
				// a separator piece, as described there.
				pattern = Pattern.compile(buildPattern(true, true));
				rejectPattern = Pattern.compile(buildPattern(false, true));
				formatter = newAlternateFormatter();
				maxLength=Integer.MAX_VALUE;
				errorMessage = ErrorMessages.getMessage(patternTable[75]);
				break;
			// MODE_DEFAULT and any in-range code without a case land here, leaving every field
			// cleared from above.
			default:
				mode=MODE_DEFAULT;
				break;
		}
		// un motif qui se lit vide (chaîne cachée) ne refuse rien : le texte saisi passe
		if ((pattern != null) && pattern.pattern().isEmpty())
			pattern = null;
		// The reject pattern gets the same treatment as the match pattern, so matchesReject then
		// returns true for any value.
		if ((rejectPattern != null) && rejectPattern.pattern().isEmpty())
			rejectPattern = null;
	}

	/**
	 * Returns "" for the whole input when its first char is one of the listed chars, otherwise the
	 * input unchanged. "-12" gives "" and "12" gives "12"; an empty input is returned as is.
	 */
	private String stripLeadingChar(String pStr)
	{
		if (pStr.length()>0)
		{
			final char c=pStr.charAt(0);
			switch(c)
			{
				case 'é':
				case 'è':
				case 'à':
				case '_':
				case '-':
				case 'ç':
				case '(':
				case '\'':
				case '"':
				case '&':
					return "";
			}
		}
		return pStr;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#getMaxLength()
	 */
	@Override
	final public int getMaxLength()
	{
		// -1 when the mode sets no cap; formatFlagged ignores any value of zero or less.
		return maxLength;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.format.InputFormatter#getErrorMessage()
	 */
	@Override
	final public String getErrorMessage()
	{
		// "" for modes without a message after setMode, or null after reset.
		return errorMessage;
	}

	/**
	 * pPatternMask picks the base entry, 2 for the match regex or 3 for the reject one. pPostMask
	 * appends entry 1, the base again and entry 0, because the right side of += is evaluated with
	 * the old value, giving base + t[1] + base + t[0].
	 */
	private final static String buildPattern(boolean pPatternMask, boolean pPostMask)
	{
		String patternString = "";
		if (pPatternMask)
		{
			patternString = patternTable[2];
			if (pPostMask)
				patternString += patternTable[1]+patternString+patternTable[0];
		}
		else
		{
			patternString = patternTable[3];
			if (pPostMask)
				patternString += patternTable[1]+patternString+patternTable[0];
		}
		return patternString;
	}
	/**
	 * A fresh filter instance on each call, bound to this mask; callers that need the same
	 * instance for both filters assign the result twice.
	 */
	private final TextFilter newDefaultFormatter()
	{
		return new fr.pcsoft.wdjava.ui.mask.UpperCaseFormat(this);
	}
	/**
	 * A fresh instance per call, like newDefaultFormatter; the three alternate modes each take one
	 * as pre-filter.
	 */
	private final TextFilter newAlternateFormatter() 
	{
		return new fr.pcsoft.wdjava.ui.mask.LowerCaseFilter(this);
	}

	/**
	 * Runs once at class load, before any constructor, so setMode can always index patternTable;
	 * matchBounds is initialized earlier, by its own declaration in textual order.
	 */
	static
	{
		// The size must exceed the highest index used in setMode, 121, or setMode throws
		// ArrayIndexOutOfBoundsException.
		patternTable = new String[122];

		// Each constant goes through the same two steps as the table entries below: toCodedChars
		// and then toDecodedChars.
		SPARE_TEXT=toDecodedChars(toCodedChars(""));
		SPARE_REJECT_TEXT=toDecodedChars(toCodedChars(""));
		SPARE_NUMERIC_TEXT=toDecodedChars(toCodedChars(""));
		SPARE_ALPHA_TEXT=toDecodedChars(toCodedChars(""));
		REJECTED_TEXT=toDecodedChars(toCodedChars(""));
		SPARE_BASE_TEXT=toDecodedChars(toCodedChars(""));
		SPARE_PATTERN_TEXT=toDecodedChars(toCodedChars(""));
		ACCOUNT_PATTERN=toDecodedChars(toCodedChars(""));
		
		
		// Entries 0 to 3 are the building blocks for buildPattern; the rest are read directly by
		// setMode.
		patternTable[0]= toDecodedChars(toCodedChars(""));
		patternTable[1]= toDecodedChars(toCodedChars(""));
		patternTable[2]= toDecodedChars(toCodedChars(""));
		patternTable[3]= toDecodedChars(toCodedChars(""));
		patternTable[4]= toDecodedChars(toCodedChars(""));
		patternTable[5]= toDecodedChars(toCodedChars(""));
		patternTable[6]= toDecodedChars(toCodedChars(""));
		patternTable[7]= toDecodedChars(toCodedChars(""));
		patternTable[8]= toDecodedChars(toCodedChars(""));
		patternTable[9]= toDecodedChars(toCodedChars(""));
		patternTable[10]= toDecodedChars(toCodedChars(""));
		patternTable[11]= toDecodedChars(toCodedChars(""));
		patternTable[12]= toDecodedChars(toCodedChars(""));
		patternTable[13]= toDecodedChars(toCodedChars(""));
		patternTable[14]= toDecodedChars(toCodedChars(""));
		patternTable[15]= toDecodedChars(toCodedChars(""));
		patternTable[16]= toDecodedChars(toCodedChars(""));
		patternTable[17]= toDecodedChars(toCodedChars(""));
		patternTable[18]= toDecodedChars(toCodedChars(""));
		patternTable[19]= toDecodedChars(toCodedChars(""));
		patternTable[20]= toDecodedChars(toCodedChars(""));
		patternTable[21]= toDecodedChars(toCodedChars(""));
		patternTable[22]= toDecodedChars(toCodedChars(""));
		patternTable[23]= toDecodedChars(toCodedChars(""));
		patternTable[24]= toDecodedChars(toCodedChars(""));
		patternTable[25]= toDecodedChars(toCodedChars(""));
		patternTable[26]= toDecodedChars(toCodedChars(""));
		patternTable[27]= toDecodedChars(toCodedChars(""));
		patternTable[28]= toDecodedChars(toCodedChars(""));
		patternTable[29]= toDecodedChars(toCodedChars(""));
		patternTable[30]= toDecodedChars(toCodedChars(""));
		patternTable[31]= toDecodedChars(toCodedChars(""));
		patternTable[32]= toDecodedChars(toCodedChars(""));
		patternTable[33]= toDecodedChars(toCodedChars(""));
		patternTable[34]= toDecodedChars(toCodedChars(""));
		patternTable[35]= toDecodedChars(toCodedChars(""));
		patternTable[36]= toDecodedChars(toCodedChars(""));
		patternTable[37]= toDecodedChars(toCodedChars(""));
		patternTable[38]= toDecodedChars(toCodedChars(""));
		patternTable[39]= toDecodedChars(toCodedChars(""));
		patternTable[40]= toDecodedChars(toCodedChars(""));
		patternTable[41]= toDecodedChars(toCodedChars(""));
		patternTable[42]= toDecodedChars(toCodedChars(""));
		patternTable[43]= toDecodedChars(toCodedChars(""));
		patternTable[44]= toDecodedChars(toCodedChars(""));
		patternTable[45]= toDecodedChars(toCodedChars(""));
		patternTable[46]= toDecodedChars(toCodedChars(""));
		patternTable[47]= toDecodedChars(toCodedChars(""));
		patternTable[48]= toDecodedChars(toCodedChars(""));
		patternTable[49]= toDecodedChars(toCodedChars(""));
		patternTable[50]= toDecodedChars(toCodedChars(""));
		patternTable[51]= toDecodedChars(toCodedChars(""));
		patternTable[52]= toDecodedChars(toCodedChars(""));
		patternTable[53]= toDecodedChars(toCodedChars(""));
		patternTable[54]= toDecodedChars(toCodedChars(""));
		patternTable[55]= toDecodedChars(toCodedChars(""));
		patternTable[56]= toDecodedChars(toCodedChars(""));
		patternTable[57]= toDecodedChars(toCodedChars(""));
		patternTable[58]= toDecodedChars(toCodedChars(""));
		patternTable[59]= toDecodedChars(toCodedChars(""));
		patternTable[60]= toDecodedChars(toCodedChars(""));
		patternTable[61]= toDecodedChars(toCodedChars(""));
		patternTable[62]= toDecodedChars(toCodedChars(""));
		patternTable[63]= toDecodedChars(toCodedChars(""));
		patternTable[64]= toDecodedChars(toCodedChars(""));
		patternTable[65]= toDecodedChars(toCodedChars(""));
		patternTable[66]= toDecodedChars(toCodedChars(""));
		patternTable[67]= toDecodedChars(toCodedChars(""));
		patternTable[68]= toDecodedChars(toCodedChars(""));
		patternTable[69]= toDecodedChars(toCodedChars(""));
		patternTable[70]= toDecodedChars(toCodedChars(""));
		patternTable[71]= toDecodedChars(toCodedChars(""));
		patternTable[72]= toDecodedChars(toCodedChars(""));
		patternTable[73]= toDecodedChars(toCodedChars(""));
		patternTable[74]= toDecodedChars(toCodedChars(""));
		patternTable[75]= toDecodedChars(toCodedChars(""));
		patternTable[76]= toDecodedChars(toCodedChars(""));
		patternTable[77]= toDecodedChars(toCodedChars(""));
		patternTable[78]= toDecodedChars(toCodedChars(""));
		patternTable[79]= toDecodedChars(toCodedChars(""));
		patternTable[80]= toDecodedChars(toCodedChars(""));
		patternTable[81]= toDecodedChars(toCodedChars(""));
		patternTable[82]= toDecodedChars(toCodedChars(""));
		patternTable[83]= toDecodedChars(toCodedChars(""));
		patternTable[84]= toDecodedChars(toCodedChars(""));
		patternTable[85]= toDecodedChars(toCodedChars(""));
		patternTable[86]= toDecodedChars(toCodedChars(""));
		patternTable[87]= toDecodedChars(toCodedChars(""));
		patternTable[88]= toDecodedChars(toCodedChars(""));
		patternTable[89]= toDecodedChars(toCodedChars(""));
		patternTable[90]= toDecodedChars(toCodedChars(""));
		patternTable[91]= toDecodedChars(toCodedChars(""));
		patternTable[92]= toDecodedChars(toCodedChars(""));
		patternTable[93]= toDecodedChars(toCodedChars(""));
		patternTable[94]= toDecodedChars(toCodedChars(""));
		patternTable[95]= toDecodedChars(toCodedChars(""));
		patternTable[96]= toDecodedChars(toCodedChars(""));
		patternTable[97]= toDecodedChars(toCodedChars(""));
		patternTable[98]= toDecodedChars(toCodedChars(""));
		patternTable[99]= toDecodedChars(toCodedChars(""));
		patternTable[100]= toDecodedChars(toCodedChars(""));
		patternTable[101]= toDecodedChars(toCodedChars(""));
		patternTable[102]= toDecodedChars(toCodedChars(""));
		patternTable[103]= toDecodedChars(toCodedChars(""));
		patternTable[104]= toDecodedChars(toCodedChars(""));
		patternTable[105]= toDecodedChars(toCodedChars(""));
		patternTable[106]= toDecodedChars(toCodedChars(""));
		patternTable[107]= toDecodedChars(toCodedChars(""));
		patternTable[108]= toDecodedChars(toCodedChars(""));
		patternTable[109]= toDecodedChars(toCodedChars(""));
		patternTable[110]= toDecodedChars(toCodedChars(""));
		patternTable[111]= toDecodedChars(toCodedChars(""));
		patternTable[112]= toDecodedChars(toCodedChars(""));
		patternTable[113]= toDecodedChars(toCodedChars(""));
		patternTable[114]= toDecodedChars(toCodedChars(""));
		patternTable[115]= toDecodedChars(toCodedChars(""));
		patternTable[116]= toDecodedChars(toCodedChars(""));
		patternTable[117]= toDecodedChars(toCodedChars(""));
		patternTable[118]= toDecodedChars(toCodedChars(""));
		patternTable[119]= toDecodedChars(toCodedChars(""));
		patternTable[120]= toDecodedChars(toCodedChars(""));
		patternTable[121]= toDecodedChars(toCodedChars(""));
	}
	/**
	 * Works on a fresh char array from toCharArray, so the caller's string is untouched.
	 */
	private static char[] toCodedChars(String pString)
	{
		final char[] tempStr = pString.toCharArray();
		// Only a one-character string is changed here, its single char XORed with 45; longer or
		// empty strings pass through as they are.
		if (tempStr.length < 2 && tempStr.length > 0)
			tempStr[0] ^= 45;
		return tempStr;
	}
	private static String toDecodedChars(char[] pStr)
	{
		// déchiffre
		final int c = pStr.length;
		// Each char is XORed with one of five fixed keys chosen by its position modulo 5, so the
		// key sequence repeats every five chars; an empty array skips the loop.
		for (int c2 = 0; c2 < c; c2++)
		{
			switch (c2 % 5)
			{
			 case 0: pStr[c2] ^= 60;break;
			 case 1: pStr[c2] ^= 69;break;
			 case 2: pStr[c2] ^= 59;break;
			 case 3: pStr[c2] ^= 109;break;
			 default: pStr[c2] ^= 45;break;
			}
		}
		// intern() returns the pooled instance, so equal results, including those shared by
		// several constants, are one String object.
		return new String(pStr).intern();
	}
}
