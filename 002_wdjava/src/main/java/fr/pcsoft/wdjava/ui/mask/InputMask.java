/*
 * Configures and runs input masks for a text field: an integer mode picks a regex mask, an
 * exclusion regex, input and post filters, a maximum length and an error message, all read from a
 * static table of 122 strings that is built once in the static initializer. setMode clears every
 * rule and installs the ones for the chosen mode. processWithFlags runs the input filter on an
 * inserted fragment, splices it into the field's displayed text, truncates that to the maximum
 * length and checks the result against the mask. The post-filter pass records the pre-filter text
 * for getLastValue, and a static offset pair shared by all instances is reset on each call.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance holds the rules of one mode at a time, and every mutating method rewrites them in
 * place, so one instance should not be shared by fields that need different modes.
 */
public class InputMask implements TextInputHandler
{

	/**
	 * Returned by processWithFlags instead of the filtered fragment when the spliced text fails
	 * the mask, so callers can compare against this constant to detect a rejected edit.
	 */
	public static final String noMatchResult;

	private static final String charsA;

	private static final String charsB;

	private static final String charsC;

	private static final String charsD;

	private static final String charsE;

	private static final String charsF;

	private static final String charsG;
	/**
	 * Indexed directly by setMode and buildMaskPattern, so reordering entries would silently swap
	 * the masks, exclusions and message keys between modes.
	 */
	private static final String[] strings;
	private static final char DECIMAL_SEPARATOR = '.';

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
	 * Stays within 0..63 after setMode, because out-of-range requests are mapped to MODE_0 before
	 * being stored.
	 */
	private int mode = MODE_0;
	/**
	 * Null means no mask, so matchesMask accepts anything and processWithFlags skips splicing and
	 * checking entirely.
	 */
	private Pattern maskPattern = null;
	/**
	 * Applied to the inserted fragment before the mask check; in several modes this is the same
	 * object as postFilter.
	 */
	private TextFilter inputFilter = null;
	/**
	 * Null means no exclusion rule, in which case matchesExclusion returns true.
	 */
	private Pattern exclusionPattern = null;
	private TextFilter postFilter = null;
	/**
	 * Values of zero or below disable truncation, because processWithFlags only truncates when
	 * maxLength > 0; Integer.MAX_VALUE is also effectively unlimited.
	 */
	private int maxLength = -1;
	/**
	 * Is "" after setMode for modes that set no message, but null after reset, so callers of
	 * getErrorMessage may see either.
	 */
	private String errorMessage = "";
	/**
	 * Holds the text a post filter received in the most recent pass; cleared at the start of every
	 * processWithFlags call.
	 */
	private String lastValue = null;

	static
	{
		// Filled slot by slot and published into the final field only once complete, so no reader
		// sees a partial table.
		String[] values = new String[122];
		charsA = xorDecode(toCharArray(""));
		charsB = xorDecode(toCharArray(""));
		charsE = xorDecode(toCharArray(""));
		charsF = xorDecode(toCharArray(""));
		noMatchResult = xorDecode(toCharArray(""));
		charsD = xorDecode(toCharArray(""));
		charsG = xorDecode(toCharArray(""));
		charsC = xorDecode(toCharArray(""));
		values[0] = xorDecode(toCharArray(""));
		values[1] = xorDecode(toCharArray(""));
		values[2] = xorDecode(toCharArray(""));
		values[3] = xorDecode(toCharArray(""));
		values[4] = xorDecode(toCharArray(""));
		values[5] = xorDecode(toCharArray(""));
		values[6] = xorDecode(toCharArray(""));
		values[7] = xorDecode(toCharArray(""));
		values[8] = xorDecode(toCharArray(""));
		values[9] = xorDecode(toCharArray(""));
		values[10] = xorDecode(toCharArray(""));
		values[11] = xorDecode(toCharArray(""));
		values[12] = xorDecode(toCharArray(""));
		values[13] = xorDecode(toCharArray(""));
		values[14] = xorDecode(toCharArray(""));
		values[15] = xorDecode(toCharArray(""));
		values[16] = xorDecode(toCharArray(""));
		values[17] = xorDecode(toCharArray(""));
		values[18] = xorDecode(toCharArray(""));
		values[19] = xorDecode(toCharArray(""));
		values[20] = xorDecode(toCharArray(""));
		values[21] = xorDecode(toCharArray(""));
		values[22] = xorDecode(toCharArray(""));
		values[23] = xorDecode(toCharArray(""));
		values[24] = xorDecode(toCharArray(""));
		values[25] = xorDecode(toCharArray(""));
		values[26] = xorDecode(toCharArray(""));
		values[27] = xorDecode(toCharArray(""));
		values[28] = xorDecode(toCharArray(""));
		values[29] = xorDecode(toCharArray(""));
		values[30] = xorDecode(toCharArray(""));
		values[31] = xorDecode(toCharArray(""));
		values[32] = xorDecode(toCharArray(""));
		values[33] = xorDecode(toCharArray(""));
		values[34] = xorDecode(toCharArray(""));
		values[35] = xorDecode(toCharArray(""));
		values[36] = xorDecode(toCharArray(""));
		values[37] = xorDecode(toCharArray(""));
		values[38] = xorDecode(toCharArray(""));
		values[39] = xorDecode(toCharArray(""));
		values[40] = xorDecode(toCharArray(""));
		values[41] = xorDecode(toCharArray(""));
		values[42] = xorDecode(toCharArray(""));
		values[43] = xorDecode(toCharArray(""));
		values[44] = xorDecode(toCharArray(""));
		values[45] = xorDecode(toCharArray(""));
		values[46] = xorDecode(toCharArray(""));
		values[47] = xorDecode(toCharArray(""));
		values[48] = xorDecode(toCharArray(""));
		values[49] = xorDecode(toCharArray(""));
		values[50] = xorDecode(toCharArray(""));
		values[51] = xorDecode(toCharArray(""));
		values[52] = xorDecode(toCharArray(""));
		values[53] = xorDecode(toCharArray(""));
		values[54] = xorDecode(toCharArray(""));
		values[55] = xorDecode(toCharArray(""));
		values[56] = xorDecode(toCharArray(""));
		values[57] = xorDecode(toCharArray(""));
		values[58] = xorDecode(toCharArray(""));
		values[59] = xorDecode(toCharArray(""));
		values[60] = xorDecode(toCharArray(""));
		values[61] = xorDecode(toCharArray(""));
		values[62] = xorDecode(toCharArray(""));
		values[63] = xorDecode(toCharArray(""));
		values[64] = xorDecode(toCharArray(""));
		values[65] = xorDecode(toCharArray(""));
		values[66] = xorDecode(toCharArray(""));
		values[67] = xorDecode(toCharArray(""));
		values[68] = xorDecode(toCharArray(""));
		values[69] = xorDecode(toCharArray(""));
		values[70] = xorDecode(toCharArray(""));
		values[71] = xorDecode(toCharArray(""));
		values[72] = xorDecode(toCharArray(""));
		values[73] = xorDecode(toCharArray(""));
		values[74] = xorDecode(toCharArray(""));
		values[75] = xorDecode(toCharArray(""));
		values[76] = xorDecode(toCharArray(""));
		values[77] = xorDecode(toCharArray(""));
		values[78] = xorDecode(toCharArray(""));
		values[79] = xorDecode(toCharArray(""));
		values[80] = xorDecode(toCharArray(""));
		values[81] = xorDecode(toCharArray(""));
		values[82] = xorDecode(toCharArray(""));
		values[83] = xorDecode(toCharArray(""));
		values[84] = xorDecode(toCharArray(""));
		values[85] = xorDecode(toCharArray(""));
		values[86] = xorDecode(toCharArray(""));
		values[87] = xorDecode(toCharArray(""));
		values[88] = xorDecode(toCharArray(""));
		values[89] = xorDecode(toCharArray(""));
		values[90] = xorDecode(toCharArray(""));
		values[91] = xorDecode(toCharArray(""));
		values[92] = xorDecode(toCharArray(""));
		values[93] = xorDecode(toCharArray(""));
		values[94] = xorDecode(toCharArray(""));
		values[95] = xorDecode(toCharArray(""));
		values[96] = xorDecode(toCharArray(""));
		values[97] = xorDecode(toCharArray(""));
		values[98] = xorDecode(toCharArray(""));
		values[99] = xorDecode(toCharArray(""));
		values[100] = xorDecode(toCharArray(""));
		values[101] = xorDecode(toCharArray(""));
		values[102] = xorDecode(toCharArray(""));
		values[103] = xorDecode(toCharArray(""));
		values[104] = xorDecode(toCharArray(""));
		values[105] = xorDecode(toCharArray(""));
		values[106] = xorDecode(toCharArray(""));
		values[107] = xorDecode(toCharArray(""));
		values[108] = xorDecode(toCharArray(""));
		values[109] = xorDecode(toCharArray(""));
		values[110] = xorDecode(toCharArray(""));
		values[111] = xorDecode(toCharArray(""));
		values[112] = xorDecode(toCharArray(""));
		values[113] = xorDecode(toCharArray(""));
		values[114] = xorDecode(toCharArray(""));
		values[115] = xorDecode(toCharArray(""));
		values[116] = xorDecode(toCharArray(""));
		values[117] = xorDecode(toCharArray(""));
		values[118] = xorDecode(toCharArray(""));
		values[119] = xorDecode(toCharArray(""));
		values[120] = xorDecode(toCharArray(""));
		values[121] = xorDecode(toCharArray(""));
		strings = values;

		// The field is declared further down without an initializer, so this assignment is its
		// only value; adding an initializer at the declaration would run after this block and
		// replace it.
		InputMask.lastMatchOffsets = (new int[] { -1, -1 });
	}

	public InputMask()
	{
		// MODE_0 installs no mask or filters, so a default instance returns any input from process
		// unchanged.
		this(MODE_0);
	}

	public InputMask(int iMode)
	{
		// Delegates to setMode, which also clamps an out-of-range mode to MODE_0.
		setMode(iMode);
	}

	public void setText(String text)
	{
	}

	/**
	 * Drops the installed rules but leaves mode and maxLength unchanged, so getMode still reports
	 * the old mode while truncation still applies; calling setMode again restores the rules.
	 * errorMessage becomes null here, unlike the "" that setMode uses.
	 */
	public void reset()
	{
		maskPattern = null;
		inputFilter = null;
		exclusionPattern = null;
		postFilter = null;
		errorMessage = null;
		lastValue = null;
	}

	/**
	 * Forwards start into processWithFlags's top slot and top into its length slot, and always
	 * takes the full path with input filtering and mask checking.
	 */
	public String process(ChampAvecLibelle champ, String str, int start, int top, TextInputHandler tih)
	{
		return processWithFlags(champ, str, start, top, false, false, tih);
	}

	/**
	 * Returns either the fragment after input filtering or, if a mask exists and the edited text
	 * fails it, noMatchResult; with postOnly it returns the post-filter result instead. The top
	 * and length arguments locate the span of the displayed text being replaced.
	 */
	public String processWithFlags(ChampAvecLibelle champ, String str, int top, int length, boolean postOnly, boolean matchOnly, TextInputHandler tih)
	{
		String result = null;
		// Clearing the per-call state first ensures getLastValue and the selection getters never
		// report values left over from an earlier call.
		lastValue = null;
		lastMatchOffsets[0] = -1;
		lastMatchOffsets[1] = -1;
		// The post-only path skips leading-char stripping, input filtering and the mask check, so
		// no length limit or pattern is enforced on it.
		if (postOnly)
		{
			result = applyPostFilter(str, top, champ);
		}
		else
		{
			// Runs before the input filter, and may turn the whole fragment into an empty string
			// rather than removing one character.
			if (mode == MODE_5)
				str = stripLeadingChar(str);
			result = applyInputFilter(str, top, champ);
			if (maskPattern != null)
			{
				// Construction du nouveau texte du champ
				String texteAffiche = champ.getTexteAffiche();
				// The capacity is the displayed length minus the replaced span plus the new
				// fragment, which is exactly the length of the spliced text before truncation.
				StringBuffer sb = new StringBuffer(texteAffiche.length() - length + result.length());
				// Replaces length characters starting at top with the filtered fragment; for
				// displayed text "ABCD", top 1, length 2 and fragment "x", the result is
				// "A"+"x"+"D" = "AxD". This requires 0 <= top <= top+length <= the displayed
				// length, otherwise substring throws.
				sb.append(texteAffiche.substring(0, top)).append(result).append(texteAffiche.substring(top + length));
				// With maxLength 5, a spliced text of 7 characters is cut to its first 5 before
				// matching, so overflow typed past the limit is tested as if it were never
				// entered.
				if (maxLength > 0 && maxLength < sb.length())
					sb.setLength(maxLength);
				str = sb.toString();
				Matcher match = maskPattern.matcher(str);
				// matches() requires the whole text to fit the pattern, not just a prefix, so
				// partial entries pass only if the pattern itself accepts them.
				if (!match.matches())
					result = noMatchResult;
			}
		}

		// On success the caller receives the filtered fragment, not the spliced full text, which
		// is used only for the check.
		return result;
	}

	/**
	 * Returns the text unchanged when no input filter is installed.
	 */
	private String applyInputFilter(String filteredText, int cursorPos, ChampAvecLibelle champ)
	{
		if (inputFilter != null)
			filteredText = inputFilter.apply(filteredText, cursorPos, champ);
		return filteredText;
	}

	/**
	 * Records lastValue only when a post filter exists, so getLastValue stays null for modes
	 * without one.
	 */
	public String applyPostFilter(String str, int cursorPos, ChampAvecLibelle champ)
	{
		String result = str;
		if (postFilter != null)
		{
			lastValue = str;
			result = postFilter.apply(str, cursorPos, champ);
		}
		return result;
	}

	/**
	 * Non-null only after a processWithFlags call with postOnly set in a mode that has a post
	 * filter, and before any later call or reset.
	 */
	public final String getLastValue()
	{
		return lastValue;
	}

	public boolean isActive()
	{
		return true;
	}

	/**
	 * Reads the static pair shared by all instances, which processWithFlags sets to -1 on every
	 * call.
	 */
	public final int getSelectionStart()
	{
		return lastMatchOffsets[0];
	}

	public final int getSelectionEnd()
	{
		return lastMatchOffsets[1];
	}

	/**
	 * A null exclusion pattern accepts every string; otherwise the whole string must match.
	 */
	public boolean matchesExclusion(String str)
	{
		return exclusionPattern != null ? exclusionPattern.matcher(str).matches() : true;
	}

	/**
	 * A null mask accepts every string; otherwise the whole string must match, as in
	 * processWithFlags.
	 */
	public boolean matchesMask(String toMatch)
	{
		return maskPattern != null ? maskPattern.matcher(toMatch).matches() : true;
	}

	/**
	 * Static and package-visible, so every InputMask and any class in the package read and write
	 * the same two slots.
	 */
	static int[] lastMatchOffsets;

	public final int getMode()
	{
		return mode;
	}

	/**
	 * Every call recompiles the patterns and creates new filter objects, even when the mode is
	 * unchanged.
	 */
	public void setMode(int newMode)
	{
		// Any value below 0 or at least 64 falls back to MODE_0, so setMode(64) and setMode(-3)
		// both yield mode 0 even though a MODE_64 constant exists.
		if (0 > newMode || newMode >= 64)
		{
			newMode = MODE_0;
		}
		this.mode = newMode;
		// Clearing every rule before the switch means each case starts from an empty configuration
		// and only needs to set what it uses.
		maskPattern = null;
		inputFilter = null;
		exclusionPattern = null;
		postFilter = null;
		errorMessage = "";
		maxLength = -1;
		switch (mode)
		{
			case MODE_1:
				// The same filter object serves as both input and post filter, so any state it
				// keeps is shared between the two passes.
				postFilter = new CapitalizeFormat(this);
				inputFilter = postFilter;
				break;
			case MODE_2:
				postFilter = inputFilter = newDefaultFilter();
				break;
			case MODE_3:
				postFilter = inputFilter = newAlternateFilter();
				break;
			case MODE_4:
				// Modes 4 and 7 share this mask, and modes 6 and 8 share the next one; 7 and 8 add
				// the default filter as both input and post filter.
				maskPattern = Pattern.compile(strings[78]);
				break;
			case MODE_5:
				maskPattern = Pattern.compile(strings[67]);
				break;
			case MODE_6:
				maskPattern = Pattern.compile(strings[35]);
				break;
			case MODE_7:
				postFilter = inputFilter = newDefaultFilter();
				maskPattern = Pattern.compile(strings[78]);
				break;
			case MODE_8:
				postFilter = inputFilter = newDefaultFilter();
				maskPattern = Pattern.compile(strings[35]);
				break;
			case MODE_9:
				maskPattern = Pattern.compile(strings[72]);
				break;
			case MODE_10:
				maskPattern = Pattern.compile(strings[60]);
				maxLength = 255;
				break;
			// Modes 11 and 12 share one mask and differ only in maximum length and message key.
			case MODE_11:
				// 13
				maskPattern = Pattern.compile(strings[82]);
				maxLength = 13;
				errorMessage = MessageBundle.getMessage(strings[115]);
				break;
			case MODE_12:
				// 15
				maskPattern = Pattern.compile(strings[82]);
				maxLength = 15;
				errorMessage = MessageBundle.getMessage(strings[77]);
				break;
			case MODE_13:
				maskPattern = Pattern.compile(strings[37]);
				break;
			case MODE_14:
				maskPattern = Pattern.compile(strings[37]);
				inputFilter = newDefaultFilter();
				break;
			case MODE_15:
				maskPattern = Pattern.compile(strings[84]);
				inputFilter = new AlphaNumericFilter(this);
				break;
			case MODE_16:
				maskPattern = Pattern.compile(strings[86]);
				maxLength = 255;
				break;
			case MODE_17:
				maskPattern = Pattern.compile(strings[56]);
				maxLength = 255;
				errorMessage = MessageBundle.getMessage(strings[109]);
				break;
			case MODE_18:
				inputFilter = new NormalizeUpperFormat(this);
				postFilter = newDefaultFilter();
				break;
			case MODE_19:
				maskPattern = Pattern.compile(strings[57]);
				break;
			case MODE_20:
				maskPattern = Pattern.compile(strings[57]);
				inputFilter = newDefaultFilter();
				break;
			case MODE_21:
				// 14
				maskPattern = Pattern.compile(strings[79]);
				inputFilter = new DecimalPointFilter(this);
				postFilter = new TrimFilter(this);
				maxLength = 14;
				break;
			case MODE_22:
				// 15
				maskPattern = Pattern.compile(strings[118]);
				inputFilter = new SpaceNormalizeFilter(this);
				exclusionPattern = Pattern.compile(strings[113]);
				maxLength = 15;
				errorMessage = MessageBundle.getMessage(strings[63]);
				break;
			case MODE_23:
				// 39
				maskPattern = Pattern.compile(strings[50]);
				exclusionPattern = Pattern.compile(strings[36]);
				errorMessage = MessageBundle.getMessage(strings[112]);
				maxLength = 39;
				break;
			case MODE_24:
				maskPattern = Pattern.compile(strings[93]);
				inputFilter = new SeparatorFilter(this);
				exclusionPattern = Pattern.compile(strings[43]);
				postFilter = new GroupingFormat(this);
				// 9
				maxLength = 9;
				errorMessage = MessageBundle.getMessage(strings[19]);
				break;
			case MODE_25:
				maskPattern = Pattern.compile(strings[116]);
				inputFilter = new UniqueCharFilter(this);
				exclusionPattern = Pattern.compile(strings[6]);
				postFilter = new LimitedGroupingFormat(this);
				maxLength = 14;
				// 14
				errorMessage = MessageBundle.getMessage(strings[120]);
				break;
			case MODE_26:
				// 17
				maskPattern = Pattern.compile(strings[83]);
				exclusionPattern = Pattern.compile(strings[26]);
				postFilter = new RemoveSpacesFilter(this);
				maxLength = 17;
				errorMessage = MessageBundle.getMessage(strings[89]);
				break;
			case MODE_27:
				// Modes 27 and 63 differ only in the unsignedOnly flag passed to buildMaskPattern,
				// which makes each pattern a repeated, wrapped form.
				maskPattern = Pattern.compile(InputMask.buildMaskPattern(true, false));
				exclusionPattern = Pattern.compile(InputMask.buildMaskPattern(false, false));
				inputFilter = newAlternateFilter();
				maxLength = Integer.MAX_VALUE;
				errorMessage = MessageBundle.getMessage(strings[74]);
				break;
			case MODE_28:
				maskPattern = Pattern.compile(strings[102]);
				exclusionPattern = Pattern.compile(strings[114]);
				inputFilter = newDefaultFilter();
				maxLength = Integer.MAX_VALUE;
				errorMessage = MessageBundle.getMessage(strings[28]);
				break;
			case MODE_29:
				maskPattern = Pattern.compile(strings[20]);
				exclusionPattern = Pattern.compile(strings[107]);
				maxLength = 5;
				errorMessage = MessageBundle.getMessage(strings[73]);
				break;
			case MODE_30:
				maskPattern = Pattern.compile(charsG);
				exclusionPattern = Pattern.compile(strings[75]);
				inputFilter = new UpperCaseSpacedFilter(this);
				postFilter = new EmailFormat(this);
				maxLength = 42;
				errorMessage = MessageBundle.getMessage(strings[44]);
				break;
			case MODE_31:
				maskPattern = Pattern.compile(strings[104]);
				exclusionPattern = Pattern.compile(strings[91]);
				postFilter = new StringReplaceFilterAlt(this);
				maxLength = 19;
				errorMessage = MessageBundle.getMessage(strings[119]);
				break;
			case MODE_32:
				// 17
				maskPattern = Pattern.compile(strings[23]);
				exclusionPattern = Pattern.compile(strings[92]);
				postFilter = new ReverseReplaceFilterAlt(this);
				maxLength = 17;
				errorMessage = MessageBundle.getMessage(strings[121]);
				break;
			case MODE_33:
				// 13
				maskPattern = Pattern.compile(strings[9]);
				exclusionPattern = Pattern.compile(strings[25]);
				inputFilter = newDefaultFilter();
				postFilter = new SuffixPrefixFormat(this);
				maxLength = 13;
				errorMessage = MessageBundle.getMessage(strings[4]);
				break;
			case MODE_34:
				// 11
				maskPattern = Pattern.compile(strings[105]);
				exclusionPattern = Pattern.compile(strings[11]);
				postFilter = new PrefixSuffixPad(this);
				maxLength = 11;
				errorMessage = MessageBundle.getMessage(strings[48]);
				break;
			case MODE_35:
				// 11
				maskPattern = Pattern.compile(strings[76]);
				exclusionPattern = Pattern.compile(strings[64]);
				inputFilter = new LeadingZeroFilter(this);
				postFilter = new TrailingFormat(this);
				maxLength = 11;
				errorMessage = MessageBundle.getMessage(strings[47]);
				break;
			case MODE_36:
				// 10
				maskPattern = Pattern.compile(strings[53]);
				exclusionPattern = Pattern.compile(strings[70]);
				maxLength = 10;
				errorMessage = MessageBundle.getMessage(strings[14]);
				break;
			case MODE_37:
				// 13
				maskPattern = Pattern.compile(strings[41]);
				exclusionPattern = Pattern.compile(strings[5]);
				postFilter = new ClampFormat(this);
				maxLength = 13;
				errorMessage = MessageBundle.getMessage(strings[55]);
				break;
			case MODE_38:
				// 10
				maskPattern = Pattern.compile(strings[13]);
				exclusionPattern = Pattern.compile(strings[40]);
				inputFilter = newDefaultFilter();
				postFilter = new DigitSpacingFormat(this);
				maxLength = 10;
				errorMessage = MessageBundle.getMessage(strings[38]);
				break;
			case MODE_39:
				// 7
				maskPattern = Pattern.compile(strings[69]);
				exclusionPattern = Pattern.compile(strings[61]);
				inputFilter = newDefaultFilter();
				postFilter = new ParenFormat(this);
				maxLength = 7;
				errorMessage = MessageBundle.getMessage(strings[21]);
				break;
			case MODE_40:
				// 20
				maskPattern = Pattern.compile(strings[88]);
				exclusionPattern = Pattern.compile(strings[8]);
				inputFilter = newDefaultFilter();
				postFilter = new PhoneFormat(this);
				maxLength = 20;
				errorMessage = MessageBundle.getMessage(strings[51]);
				break;
			case MODE_41:
				// Uses the same mask, exclusion and length as MODE_24 but installs no input or
				// post filter.
				maskPattern = Pattern.compile(strings[93]);
				exclusionPattern = Pattern.compile(strings[43]);
				maxLength = 9;
				errorMessage = MessageBundle.getMessage(strings[33]);
				break;
			case MODE_42:
				// 11
				maskPattern = Pattern.compile(strings[24]);
				exclusionPattern = Pattern.compile(strings[12]);
				inputFilter = newDefaultFilter();
				postFilter = new DateFormat(this);
				maxLength = 11;
				errorMessage = MessageBundle.getMessage(strings[81]);
				break;
			case MODE_43:
				// 11
				maskPattern = Pattern.compile(strings[52]);
				exclusionPattern = Pattern.compile(strings[108]);
				maxLength = 11;
				errorMessage = MessageBundle.getMessage(strings[54]);
				break;
			case MODE_44:
				// 13
				maskPattern = Pattern.compile(strings[46]);
				exclusionPattern = Pattern.compile(strings[65]);
				inputFilter = new CheckDigitFilter(this);
				maxLength = 13;
				errorMessage = MessageBundle.getMessage(strings[85]);
				break;
			case MODE_45:
				// 6
				maskPattern = Pattern.compile(strings[32]);
				exclusionPattern = Pattern.compile(strings[87]);
				inputFilter = newDefaultFilter();
				maxLength = 6;
				errorMessage = MessageBundle.getMessage(strings[34]);
				break;
			// Modes 46, 47, 48 and 59 use identical mask, exclusion and length and differ only in
			// their message key.
			case MODE_46:
				maskPattern = Pattern.compile(strings[117]);
				exclusionPattern = Pattern.compile(strings[22]);
				maxLength = 4;
				errorMessage = MessageBundle.getMessage(strings[59]);
				break;
			case MODE_47:
				maskPattern = Pattern.compile(strings[117]);
				exclusionPattern = Pattern.compile(strings[22]);
				maxLength = 4;
				errorMessage = MessageBundle.getMessage(strings[66]);
				break;
			case MODE_48:
				maskPattern = Pattern.compile(strings[117]);
				exclusionPattern = Pattern.compile(strings[22]);
				maxLength = 4;
				errorMessage = MessageBundle.getMessage(strings[58]);
				break;
			case MODE_49:
				// 7
				maskPattern = Pattern.compile(strings[94]);
				exclusionPattern = Pattern.compile(strings[49]);
				inputFilter = newDefaultFilter();
				postFilter = new StringReplaceFilter(this);
				maxLength = 7;
				errorMessage = MessageBundle.getMessage(strings[98]);
				break;
			case MODE_50:
				// 7
				maskPattern = Pattern.compile(strings[90]);
				exclusionPattern = Pattern.compile(strings[80]);
				inputFilter = newDefaultFilter();
				postFilter = new PrefixSuffixWrap(this);
				maxLength = 7;
				errorMessage = MessageBundle.getMessage(strings[10]);
				break;
			// Modes 29, 51, 52 and 56 share the mask, exclusion and length of 5, with only the
			// message key changing.
			case MODE_51:
				maskPattern = Pattern.compile(strings[20]);
				exclusionPattern = Pattern.compile(strings[107]);
				maxLength = 5;
				errorMessage = MessageBundle.getMessage(strings[101]);
				break;
			case MODE_52:
				maskPattern = Pattern.compile(strings[20]);
				exclusionPattern = Pattern.compile(strings[107]);
				maxLength = 5;
				errorMessage = MessageBundle.getMessage(strings[18]);
				break;
			case MODE_53:
				// 8
				maskPattern = Pattern.compile(strings[42]);
				exclusionPattern = Pattern.compile(strings[96]);
				inputFilter = newDefaultFilter();
				postFilter = new CodeFormat(this);
				maxLength = 8;
				errorMessage = MessageBundle.getMessage(strings[110]);
				break;
			case MODE_54:
				// 10
				maskPattern = Pattern.compile(strings[15]);
				exclusionPattern = Pattern.compile(strings[71]);
				maxLength = 10;
				errorMessage = MessageBundle.getMessage(strings[39]);
				break;
			case MODE_55:
				// 9
				maskPattern = Pattern.compile(strings[95]);
				exclusionPattern = Pattern.compile(strings[111]);
				postFilter = new ShortNumberFormat(this);
				maxLength = 9;
				errorMessage = MessageBundle.getMessage(strings[62]);
				break;
			case MODE_56:
				maskPattern = Pattern.compile(strings[20]);
				exclusionPattern = Pattern.compile(strings[107]);
				maxLength = 5;
				errorMessage = MessageBundle.getMessage(strings[27]);
				break;
			case MODE_57:
				// 38
				maskPattern = Pattern.compile(strings[97]);
				exclusionPattern = Pattern.compile(strings[99]);
				inputFilter = newDefaultFilter();
				postFilter = new LongFormat(this);
				maxLength = 38;
				errorMessage = MessageBundle.getMessage(strings[103]);
				break;
			case MODE_58:
				maskPattern = Pattern.compile(strings[16]);
				exclusionPattern = Pattern.compile(strings[100]);
				maxLength = 6;
				errorMessage = MessageBundle.getMessage(strings[45]);
				break;
			case MODE_59:
				maskPattern = Pattern.compile(strings[117]);
				exclusionPattern = Pattern.compile(strings[22]);
				maxLength = 4;
				errorMessage = MessageBundle.getMessage(strings[106]);
				break;
			case MODE_60:
				// 17
				maskPattern = Pattern.compile(strings[68]);
				inputFilter = new TrimmedTextFilter(this);
				exclusionPattern = Pattern.compile(strings[17]);
				maxLength = 17;
				errorMessage = MessageBundle.getMessage(strings[85]);
				break;
			case MODE_61:
				maskPattern = Pattern.compile(strings[31]);
				exclusionPattern = Pattern.compile(strings[29]);
				inputFilter = new HexFilter(this);
				postFilter = new ReverseReplaceFilter(this);
				maxLength = 26;
				errorMessage = MessageBundle.getMessage(strings[7]);
				break;
			case MODE_62:
				maskPattern = Pattern.compile(strings[30]);
				maxLength = Integer.MAX_VALUE;
				errorMessage = MessageBundle.getMessage(strings[109]);
				break;
			case MODE_63:
				maskPattern = Pattern.compile(InputMask.buildMaskPattern(true, true));
				exclusionPattern = Pattern.compile(InputMask.buildMaskPattern(false, true));
				inputFilter = newAlternateFilter();
				maxLength = Integer.MAX_VALUE;
				errorMessage = MessageBundle.getMessage(strings[74]);
				break;
			case MODE_0:
				// rien de spécial MODE_0
				break;
			default:
				this.mode = MODE_0;
		}
	}

	/**
	 * Returns the string unchanged when it is empty or starts with any other character; the
	 * matched leading characters discard the whole string, so "(12" becomes "" and not "12".
	 */
	private String stripLeadingChar(String str)
	{
		String modified = str;
		if (str.length() > 0)
		{
			switch (str.charAt(0))
			{
				case '_':
				case '"':
				case '\'':
				case '(':
				case '&':
				case 'é':
				case '-':
				case 'è':
				case 'ç':
				case 'à':
					modified = "";
					break;
			}
		}
		return modified;
	}

	public final int getMaxLength()
	{
		return maxLength;
	}

	public final String getErrorMessage()
	{
		return errorMessage;
	}

	/**
	 * The first flag chooses the base pattern, strings[0] or strings[1]; the second wraps it as
	 * base + strings[3] + base + strings[2], so a base B becomes B, strings[3], B, then
	 * strings[2].
	 */
	private final static String buildMaskPattern(boolean decimalOrStringOnly, boolean unsignedOnly)
	{
		String maskPattern = "";
		if (decimalOrStringOnly)
		{
			maskPattern = strings[0];
			if (unsignedOnly)
				maskPattern = maskPattern + strings[3] + maskPattern + strings[2];
		}
		else
		{
			maskPattern = strings[1];
			if (unsignedOnly)
				maskPattern = maskPattern + strings[3] + maskPattern + strings[2];
		}
		return maskPattern;
	}

	/**
	 * Returns a fresh UpperCaseFormat bound to this mask each time, so modes that assign it to
	 * both fields in one statement share one instance.
	 */
	private final TextFilter newDefaultFilter()
	{
		return new UpperCaseFormat(this);
	}

	/**
	 * Returns a fresh LowerCaseFilter bound to this mask on each call.
	 */
	private final TextFilter newAlternateFilter()
	{
		return new LowerCaseFilter(this);
	}

	/**
	 * A one-character input has its character XORed with '>' (62) here, before xorDecode applies
	 * its own key to it as well.
	 */
	private final static char[] toCharArray(String temp)
	{
		char[] chars = temp.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ '>');
		}
		return chars;
	}

	/**
	 * Works in place on the given array and interns the result, so equal decoded texts share one
	 * String instance.
	 */
	private final static String xorDecode(char[] cypher)
	{
		for (int i = 0, j = cypher.length; i < j; i++)
		{
			int key;
			// The key cycles with period 5 through 84, 122, 49, 94 and 62; for example index 7
			// gives 7 % 5 = 2 and key 49.
			switch (i % 5)
			{
				case 0:
					key = 84;
					break;
				case 1:
					key = 122;
					break;
				case 2:
					key = 49;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 62;
					break;
			}
			// XOR is its own inverse, so applying the same key sequence twice restores the input
			// characters.
			cypher[i] = (char) (cypher[i] ^ key);
		}
		return new String(cypher).intern();
	}

}
