/*
 * Turns a date or time mask into a MaskFormatter-backed edit buffer, checks each keystroke against
 * the date or time part under the caret, and converts the edited text to and from WDDate and
 * WDHeure values. setPattern runs parseMaskPattern and appendToken over the mask. They build a
 * vector indexed by field position, where each editable position refers to its MaskSegment and
 * each literal is null, plus the digit-only pattern for a private JFormattedTextField. setFormat
 * chooses the external value layout and must run before setPattern for date-time masks. filterText
 * sends a typed character through filterChar to a per-part filter that accepts, rejects or
 * rewrites it and moves the selection. It then writes the result to the private document, reparses
 * it with parseDate or parseTime and pushes formatValue to the owner. setValue works the other
 * way: it parses an external string by format, and updateDisplayText rebuilds the private text and
 * returns the full display string.
 */
package fr.pcsoft.wdjava.framework.ihm.textformat;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.ParseException;
import java.text.StringCharacterIterator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

/**
 * Mask-based filter used to edit a single date or time value in an input field.
 * The mask is set with <b>setPattern()</b> and the output format with <b>setFormat()</b>.
 */
public class MaskedDateTimeField implements TextFilter
{
	// Placeholder character
	private char placeholderChar = '_';
	/**
	 * The mask as given to setPattern after substitution; hasAmPmMarker and updateDisplayText read
	 * it again, and updateDisplayText walks it once more to build the display text.
	 */
	private String mask = "" ;
	/**
	 * Starts with an empty mask from the constructor and is replaced on each successful
	 * setPattern; if the translated pattern is rejected, the earlier formatter stays in use.
	 */
	private MaskFormatter formatter;
	/**
	 * Collects the MaskFormatter pattern while parseMaskPattern runs, then is cut to the span
	 * between the first and the last editable segment.
	 */
	private StringBuffer valueBuffer = new StringBuffer("") ;
	/**
	 * Private text field created by setPattern; the filters, the parsers and getText all read the
	 * current text from it, not from the component passed to filterText.
	 */
	private JFormattedTextField textField;
	/**
	 * Document of textField; filterText writes accepted characters and deletions here with
	 * replace, which changes textField's text.
	 */
	private AbstractDocument document;
	
	// Kind of mask: date/time
	private boolean isDate = true;
	/**
	 * Set only by setFormat (format 8); parseMaskPattern and updateDisplayText then treat hour,
	 * minute, second and hundredth letters as time parts even in a date field, so setFormat must
	 * be called before setPattern.
	 */
	private boolean isDateTime = false;
	
	// Token type constants
	private static final int TOKEN_KIND_0 = 0;
	/**
	 * Segment kinds as returned by getLength(): 0 and 1 year, 2 and 3 the longer month runs when
	 * matchesFixedPattern is set, 4 and 5 month digits, 6 and 7 the longer day runs, 8 and 9 day
	 * digits, 10 and 11 hour, 12 minutes, 13 seconds, 14 hundredths, 16 the AM/PM marker run.
	 * Kinds 2, 3, 6 and 7 get no field positions.
	 */
	private static final int TOKEN_KIND_1 = 1;
	private static final int TOKEN_KIND_2 = 2;
	private static final int TOKEN_KIND_3 = 3;
	private static final int TOKEN_KIND_4 = 4;
	private static final int TOKEN_KIND_5 = 5;
	private static final int TOKEN_KIND_6 = 6;
	private static final int TOKEN_KIND_7 = 7;
	private static final int TOKEN_KIND_8 = 8;
	private static final int TOKEN_KIND_9 = 9;
	private static final int TOKEN_KIND_10 = 10;
	private static final int TOKEN_KIND_11 = 11;
	private static final int TOKEN_KIND_12 = 12;
	private static final int TOKEN_KIND_13 = 13;
	private static final int TOKEN_KIND_14 = 14;
	private static final int TOKEN_KIND_15 = 15;
	private static final int TOKEN_KIND_16 = 16;
	
	// Sub-type constants
	private static final int TOKEN_SUB_0 = 0;
	private static final int TOKEN_SUB_1 = 1;
	private static final int TOKEN_SUB_2 = 2;
	private static final int TOKEN_SUB_3 = 3;
	private static final int TOKEN_SUB_4 = 4;
	private static final int TOKEN_SUB_5 = 5;
	private static final int TOKEN_SUB_6 = 6;
	private static final int TOKEN_SUB_7 = 7;
	private static final int TOKEN_SUB_8 = 8;
	private static final int TOKEN_SUB_9 = 9;
	private static final int TOKEN_SUB_10 = 10;
	private static final int TOKEN_SUB_11 = 11;
	private static final int TOKEN_SUB_12 = 12;
	/**
	 * Never changed in this class, so getMode always returns 0.
	 */
	private int mode = 0;
	/**
	 * After trimming, index i matches field index i. Each editable position holds its MaskSegment,
	 * and a segment appears once for every position it covers. Each literal position holds null.
	 * filterChar, advanceCaret and both parsers depend on this alignment.
	 */
	private Vector tokens = new Vector();
	/**
	 * Untrimmed vector and text index of the first editable segment. Positions stored in segments
	 * are untrimmed, so the code subtracts startTokenIndex, or adds it to a field index, to
	 * convert. Both fall back to 0 when the mask has no segment.
	 */
	private int startTokenIndex = -1 ;
	private int startTextIndex = -1 ;
	/**
	 * Moved at each editable segment to its start plus getOffset(), so after parsing they mark the
	 * end of the last segment; parseMaskPattern cuts tokens and valueBuffer to the range from the
	 * start bounds to these.
	 */
	private int endTokenIndex = -1 ;
	private int endTextIndex = -1 ;
	/**
	 * Selection the caller should apply after filterText, read back through getSelectionStart and
	 * getSelectionEnd; the filters move it to the next position or the next segment.
	 */
	private int selectionStart = 0;
	private int selectionEnd = 0;
	
	/**
	 * Year bounds for filterFullYear. With these defaults, both inside 1000 to 2999, that method
	 * applies its own per-digit rules. It only delegates to filterDigitInRange when a bound falls
	 * outside that span. No code in this class changes them.
	 */
	private int minYear = 1900;
	private int maxYear = 2089;
	
	/**
	 * Current parsed values; null means the field holds no usable value, and formatValue then
	 * returns an empty string for the kind the field edits.
	 */
	private WDDate dateValue = null;
	private WDHeure timeValue = null;
	/**
	 * External value layout code from setFormat, 0 to 12; formatValue and setValue switch on it.
	 * The constructor sets 1 for date fields and 10 for time fields.
	 */
	private int format = 1;
	
	/**
	 * Computed by setPattern from the mask. When set, filterChar lets A and P through and hours
	 * are filtered on 12-hour bounds. setValue also splits incoming 24-hour values into an hour
	 * and a marker.
	 */
	private boolean use12Hour = false;
	
	/**
	 * Input field told of each new value through modifValeur, after accepted edits and after
	 * setValue; advanceCaret also asks it whether focus moves on when typing runs past the last
	 * segment.
	 */
	private WDChampSaisieBase owner;
	/**
	 * Set when the whole mask matches one of the two regular expressions. For those masks the
	 * longer month runs become kinds 2 and 3, with no field positions. Otherwise they become the
	 * two-digit month kind 4.
	 */
	private boolean matchesFixedPattern = false;
	/**
	 * Highest date and time kinds seen by appendToken; formatValue compares lastTimeTokenKind with
	 * 12, 13 and 14 to decide whether minutes, seconds and hundredths come from the value or from
	 * a filler.
	 */
	private int lastDateTokenKind = -1;
	private int lastTimeTokenKind = -1;

	/**
	 * Initializes the filter for dates or times.
	 * 
	 * <p>You must call the <b>setPattern()</b> method to activate the field.
	 * @param o the input field that receives the value.
	 * @param date if true, the field is used to edit a date (otherwise, it edits a time).
	 * 
	 */
	public MaskedDateTimeField( WDChampSaisieBase o, boolean date ) {
		// Only the field kind and default format are fixed here; the mask, private text field and
		// document come from setPattern, so filterText and setValue need setPattern first.
		isDate = date;
		owner = o;
		if (isDate)
			format = 1;
		else
			format = 10;
		try {
			// An empty mask gives getFormatter a non-null formatter before any setPattern; the
			// ParseException is caught, so construction goes on either way.
			formatter = new MaskFormatter( "" );
		} catch (ParseException e) {
			// Ignore.
		}

	}

	/**
	 * Rebuilds the editing state for a new mask. It resets segment data and trim bounds, parses
	 * the mask, and creates a new formatter and private text field. Because parseMaskPattern reads
	 * isDateTime, setFormat must come first for date-time masks.
	 */
	public void setPattern(String sMask) {
		if (!valueBuffer.equals("")) {
			valueBuffer = new StringBuffer();
			tokens.clear();
		}
		// The trim bounds and highest kinds must start at -1 so appendToken can detect the first
		// segment and Math.max can raise the kinds from nothing.
		lastDateTokenKind = -1;
		lastTimeTokenKind = -1;
		startTokenIndex = -1;
		startTextIndex = -1;
		endTokenIndex = -1;
		endTextIndex = -1;
		// Substitute the mask depending on the kind of field.
		if (sMask.equals(strings[23]))
			if (isDate)
				sMask = strings[22];
			else
				sMask = strings[24];
		// Stored before the regular-expression checks and hasAmPmMarker, which read this field
		// rather than the argument.
		mask = sMask;
		matchesFixedPattern = matchesDateFormat()||matchesTimeFormat() ;
		// Parsing also refills tokens and the trim bounds, which the filters and parsers use from
		// here on.
		String maskPrim = parseMaskPattern(sMask);
		try {
			formatter = new MaskFormatter(maskPrim);
		} catch (ParseException e) {
			// On failure the error is reported and execution continues with the formatter that the
			// constructor or the previous call left.
			WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[21]));
		}
		
		formatter.setPlaceholderCharacter(placeholderChar);
		// A new component on each call, so any text typed under the previous mask is dropped.
		textField = new JFormattedTextField(formatter);
		document = (AbstractDocument) textField.getDocument();
		use12Hour =	hasAmPmMarker();
	}

	/**
	 * Decomposes <code>mask </code> into individual date and time tokens.
	 * 
	 * @param pattern
	 * @return the pattern given to the <b>MaskFormatter</b>.
	 */
	private String parseMaskPattern(String pattern) {
		// Walks the mask one character at a time. Where a longer run matches a strings entry at
		// the current index, setIndex skips the rest of the run and the loop's next() moves past
		// it. Example: a run matched with setIndex(+3) uses four mask characters, and one matched
		// with +1 uses two.
		StringCharacterIterator iterator = new StringCharacterIterator(pattern);
		char char_current = iterator.first();
		while (iterator.getIndex() < iterator.getEndIndex()) {
			MaskSegment token = null;
			switch (char_current) {
			// In date fields A starts a year run. In time fields A only starts the marker run
			// (kind 16). Any other A is a literal.
			case 'A':
				if (isDate) {
					if (pattern.indexOf(strings[6], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 0, 4);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (pattern.indexOf(strings[4], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 1, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,'A') ;
					}
				} else {
					if (pattern.indexOf(strings[13], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 16, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,'A') ;
					}
				}
				break;
			// D and J handle the same day runs: the two longest produce kinds 6 and 7, a
			// two-character run gives kind 8, and a lone letter gives kind 9.
			case 'D':
				if (isDate) {
					if (pattern.indexOf(strings[17], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 6, 0);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (pattern.indexOf(strings[5], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 7, 0);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 2);
					} else if (pattern.indexOf(strings[16], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 8, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						token = new MaskSegment(this, "", 0, 9, 2);
						appendToken(token,char_current);
					}
				} else {
					appendToken(null,'D') ;
				}

				break;
			case 'J':
				// Days
				if (isDate) {
					if (pattern.indexOf(strings[15], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 6, 0);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (pattern.indexOf(strings[1], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 7, 0);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 2);
					} else if (pattern.indexOf(strings[10], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 8, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						token = new MaskSegment(this, "", 0, 9, 2);
						appendToken(token,char_current);
					}
				} else {
					appendToken(null,'J');
				}

				break;
			case 'H':
				// Hour
				if (isDate && !isDateTime) {
					appendToken(null,'H');
					break;
				} else if (pattern.indexOf(strings[11], iterator.getIndex()) == iterator.getIndex()) {
					token = new MaskSegment(this, "", 0, 10, 2);
					appendToken(token,char_current);
					iterator.setIndex(iterator.getIndex() + 1);
				} else {
					token = new MaskSegment(this, "", 0, 11, 2);
					appendToken(token,char_current);
				}
				break;
			case 'S':
				// Seconds
				if (isDate && !isDateTime) {
					appendToken(null,char_current);
				} else {
					if (pattern.indexOf(strings[12], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 13, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,char_current);
					}
				}
				break;
			case 'C':
				// Hundredths of a second
				if (isDate && !isDateTime) {
					appendToken(null,char_current);
				} else {
					if (pattern.indexOf(strings[7], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 14, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,char_current);
					}
				}
				break;
			case 'm':
				// Minutes
				if (isDate && !isDateTime) {
					appendToken(null,char_current);
				} else {
					if (pattern.indexOf(strings[3], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 12, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,char_current);
					}
				}
				break;
			case 'Y':
				// Year
				if (isDate) {
					if (pattern.indexOf(strings[14], iterator.getIndex()) == iterator.getIndex()) {

						token = new MaskSegment(this, "", 0, 0, 4);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (pattern.indexOf(strings[8], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 1, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,'Y');
					}
				} else {
					appendToken(null,'Y');
				}
				break;
			case 'M':
				// Month (date) or minutes (time)
				if (isDate) {
					// In date fields the two longer M runs depend on matchesFixedPattern, a
					// two-character run is kind 4 and a lone M is kind 5; in time fields only the
					// two-character run counts, as minutes.
					if (pattern.indexOf(strings[9], iterator.getIndex()) == iterator.getIndex()) {
						if (!matchesFixedPattern) {
							token = new MaskSegment(this, "", 0,
									TOKEN_KIND_4, 2);
						} else {
							token = new MaskSegment(this, "", 0,
									TOKEN_KIND_2, 0);
						}
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (pattern.indexOf(strings[0], iterator.getIndex()) == iterator.getIndex()) {
						if (!matchesFixedPattern) {
							token = new MaskSegment(this, "", 0,
									TOKEN_KIND_4, 2);
						} else {
							token = new MaskSegment(this, "", 0,
									TOKEN_KIND_3, 0);
						}
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 2);
					} else if (pattern.indexOf(strings[2], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0,
								TOKEN_KIND_4, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						token = new MaskSegment(this, "", 0,
								TOKEN_KIND_5, 2);
						appendToken(token,char_current);
					}
				} else {
					if (pattern.indexOf(strings[2], iterator.getIndex()) == iterator.getIndex()) {
						token = new MaskSegment(this, "", 0, 12, 2);
						appendToken(token,char_current);
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						appendToken(null,char_current);
					}
				}
				break;
			default:
				// Any other character is copied into the pattern as a literal with a null vector
				// entry.
				appendToken(null,char_current);
			}
			char_current = iterator.next();
		}
		// A mask with no segment leaves both bounds at 0, so the vector and the pattern below
		// become empty.
		if ( startTokenIndex == -1) {
			startTokenIndex = 0 ;
			startTextIndex = 0 ;
		}
		if ( endTokenIndex == -1) {
			endTokenIndex = 0 ;
			endTextIndex = 0 ;
		}
		// Drops literals before the first and after the last segment, so vector index and field
		// index now agree while segment positions stay untrimmed. Example: one leading literal
		// gives startTokenIndex 1, so a segment stored at position 1 sits at field index 0.
		tokens = new Vector(tokens.subList(startTokenIndex, endTokenIndex)) ;
		// The pattern is cut with the matching text bounds so it stays aligned with the vector.
		valueBuffer = new StringBuffer(valueBuffer.toString().substring(startTextIndex, endTextIndex));
		// On retourne le pattern traduit.
		return valueBuffer.toString();
	}

	/**
	 * Writes the token <code>t </code> to output buffers and to token vector. Literal characters are 
	 * represented by the null token.
	 * 
	 * @param t
	 * @param symbol
	 */
	private void appendToken(MaskSegment t, char symbol) {
		// Tracks the highest kind seen, split into date kinds 0 to 9 and time kinds 10 to 14; the
		// marker kind 16 is not counted.
		if (t != null) {
			switch (t.getLength()) {
			case TOKEN_KIND_0:
			case TOKEN_KIND_1:
			case TOKEN_KIND_2:
			case TOKEN_KIND_3:
			case TOKEN_KIND_4:
			case TOKEN_KIND_5:
			case TOKEN_KIND_6:
			case TOKEN_KIND_7:
			case TOKEN_KIND_8:
			case TOKEN_KIND_9:
				lastDateTokenKind = Math.max( lastDateTokenKind, t.getLength() ) ;
				break ;
			case TOKEN_KIND_10:
			case TOKEN_KIND_11:
			case TOKEN_KIND_12:
			case TOKEN_KIND_13:
			case TOKEN_KIND_14:
				lastTimeTokenKind = Math.max( lastTimeTokenKind, t.getLength() ) ;
				break ;
			}
		}
		// A literal takes one null vector entry and its character in the pattern.
		if (t == null) {
			tokens.add(null);
			if (isMaskLiteral(symbol)) {
				valueBuffer.append("").append(symbol);
			} else {
				valueBuffer.append(symbol);
			}
		} else {
			// Editable kinds record the trim bounds, store their untrimmed start with setPosition
			// and add one vector entry for each field position they cover. Kinds 2, 3, 6 and 7
			// match no case here and add nothing.
			switch (t.getLength()) {
			case TOKEN_KIND_0: { 
				// Only the first editable segment sets the start bounds, while every segment moves
				// the end bounds, taken before its own pattern text is appended.
				if ( startTokenIndex == -1 ) {
					startTokenIndex = tokens.size() ;
					startTextIndex = valueBuffer.length() ;
				}
				endTokenIndex = tokens.size() + t.getOffset() ;
				endTextIndex = valueBuffer.length() + t.getOffset() ;
				t.setPosition(tokens.size());
				// The same segment object fills four consecutive entries, so any of the year's
				// positions leads back to it.
				tokens.add(t);
				tokens.add(t);
				tokens.add(t);
				tokens.add(t);
				valueBuffer.append(strings[35]);
			}
				break;
			case TOKEN_KIND_1:
			case TOKEN_KIND_4:
			case TOKEN_KIND_8:
			case TOKEN_KIND_10:
			case TOKEN_KIND_12:
			case TOKEN_KIND_13:
			case TOKEN_KIND_14: { 
				if ( startTokenIndex == -1 ) {
					startTokenIndex = tokens.size() ;
					startTextIndex = valueBuffer.length() ;
				}
				endTokenIndex = tokens.size() + t.getOffset() ;
				endTextIndex = valueBuffer.length() + t.getOffset() ;
				t.setPosition(tokens.size());
				tokens.add(t);
				tokens.add(t);
				valueBuffer.append(strings[34]);
			}
				break;
			case TOKEN_KIND_5:
			case TOKEN_KIND_9:
			// The single-letter kinds 5, 9 and 11 still take two positions, like the two-character
			// kinds.
			case TOKEN_KIND_11: { 
				if ( startTokenIndex == -1 ) {
					startTokenIndex = tokens.size() ;
					startTextIndex = valueBuffer.length() ;
				}
				endTokenIndex = tokens.size() + t.getOffset() ;
				endTextIndex = valueBuffer.length() + t.getOffset() ;
				t.setPosition(tokens.size());
				tokens.add(t);
				tokens.add(t);
				valueBuffer.append(strings[34]);
			}
				break;
			// The marker takes two positions and its own pattern text.
			case TOKEN_KIND_16: { 
				if ( startTokenIndex == -1 ) {
					startTokenIndex = tokens.size() ;
					startTextIndex = valueBuffer.length() ;
				}
				endTokenIndex = tokens.size() + t.getOffset() ;
				endTextIndex = valueBuffer.length() + t.getOffset() ;
				t.setPosition(tokens.size());
				tokens.add(t);
				tokens.add(t);
				valueBuffer.append(strings[36]);
			}
				break;
			}
		}
	}

	/**
	 * True for the characters MaskFormatter reserves as mask symbols: #, U, L, A, ?, *, H and the
	 * single quote.
	 */
	private boolean isMaskLiteral(char symbol) {
		switch (symbol) {
		case '#':
		case 'H':
		case 'U':
		case 'L':
		case 'A':
		case '\'':
		case '?':
		case '*':
			return true;
		default:
			return false;
		}
	}

	private boolean isDateTimeFormat() {
		// Format 8 is the only code that holds both a date and a time; setFormat stores this
		// result in isDateTime.
		return ( format == 8 );
	}

	private boolean hasAmPmMarker()
	{
		// Absent gives false, a match on the last two characters gives true, M two characters
		// after the match gives false, and anything else gives true.
		int pos =  mask.indexOf( strings[13] ) ;
		if ( pos == -1 ) {
			return false ;
		} else if ( pos == mask.length()-2 ) {
			return true ;
		} else if ( mask.charAt(pos+2) == 'M' ) {
			return false ;
		} else {
			return true ;
		}
	}
	/**
	 * Returns the <b> MaskFormatter </b> object used to create this text
	 * component.
	 * 
	 * @return
	 */
	public MaskFormatter getFormatter() {
		// Returns the formatter from the last successful setPattern, or the constructor's
		// empty-mask one.
		return formatter;
	}

	/**
	 * Filters the text typed into the field and copies the accepted part to the document.
	 * 
	 * @param fieldtxt the edited component
	 * @param sNewValue text to write
	 * @param iStart start of the replaced text
	 * @param iEnd end of the replaced text
	 */
	public String filterText(JTextComponent fieldtxt, String sNewValue, int iStart, int iEnd) {
		// Any exception makes the method return an empty string, including use before setPattern
		// has created textField and document.
		try {
			// Should validate the text to enter.
			if ( !sNewValue.equals("")) {
				// Only the first character is filtered.
				this.selectionStart = iStart ;
				// The caret defaults to the insertion point; the range filters then move
				// selectionStart and selectionEnd as they accept the digit.
				this.selectionEnd = iStart ;
				// Only the first character of the incoming text is used; the rest is ignored.
				String sNewStringPrim = filterChar(sNewValue.charAt(0),iStart) ;
				// A rejected character leaves the text unchanged and keeps the component's current
				// selection.
				if ( sNewStringPrim.equals("")) {
					// We restore the previous position of the caret. 
					selectionStart = fieldtxt.getSelectionStart() ;
					selectionEnd = fieldtxt.getSelectionEnd() ;
				} else if ( sNewStringPrim.equals(strings[32])) {
					// Separator typed: the caret has already been moved.
				} else {
					// Writes into the private document and then reparses the whole text, so
					// dateValue and timeValue follow every keystroke. The formatted value then
					// goes to the owner.
					document.replace(iStart, iEnd, sNewStringPrim, null);
					if ( isDate) {
						dateValue = parseDate( this.textField.getText() ) ;
						if ( isDateTime) {
							timeValue = parseTime( this.textField.getText() ) ;
						}
					} else {
						timeValue = parseTime( this.textField.getText() ) ;
					}
					owner.modifValeur( formatValue() ) ;
				}
			} else {
				// Empty text is a deletion: the range is removed without checks, values are
				// reparsed and the caret stays where the private component put it.
				document.replace(iStart, iEnd, sNewValue, null);
				if ( isDate) {
					dateValue = parseDate( this.textField.getText() ) ;
					if ( isDateTime) {
						timeValue = parseTime( this.textField.getText() ) ;
					}
				} else {
					timeValue = parseTime( this.textField.getText() ) ;
				}
				owner.modifValeur( formatValue() ) ;
				selectionStart = textField.getCaretPosition() ;
				selectionEnd = textField.getCaretPosition() ;
			}
		} catch (Exception ex) {
			return "";
		}
		// The caller receives the whole new field text rather than just the inserted piece.
		return textField.getText();
	}
	public String filterTextFull(JTextComponent fieldtxt, String sNewValue, int iStart, int iEnd,boolean copy,boolean evt)
	{
		return null;
	}
	/**
	 * Checks the typed character against the token at the given position and returns
	 * the text to write, or an empty string if the character is rejected.
	 * 
	 * @param ch
	 * @param iStart
	 * @return
	 */
	private String filterChar(char ch, int iStart) {
		String sNewChar = "";
		// Positions outside the vector reject the character.
		if (iStart < 0 || iStart >= tokens.size())
			return "";
		MaskSegment token = (MaskSegment) tokens.get(iStart);
		// Slash, space and colon never enter the text. They jump to the next segment and return
		// strings[32], which filterText treats as a result that only moves the caret.
		if ((ch == '/' || ch == ' ' || ch == ':')) {
			advanceCaret(iStart, token);
			return strings[32];
		} else {
			// Non-digits are rejected unless the mask has a marker and the letter is A or P in
			// either case.
			if (!Character.isDigit(ch)) {
				if ( !use12Hour ) {
					return "";
				} else if ( Character.toUpperCase( ch ) != 'P' && Character.toUpperCase( ch) != 'A') {
					return "" ;
				}
			}
			// A literal position accepts nothing.
			if ( token == null )
				return "";
			// Offset of the typed character inside its segment; adding startTokenIndex turns the
			// field index into the untrimmed index stored by setPosition. Example: startTokenIndex
			// 1, segment position 1 and iStart 1 give iPos 1, the segment's second character.
			int iPos = iStart + startTokenIndex - token.getPosition();
			// Seconds (kind 13) share filterMinute and hundredths (kind 14) use filterSecond;
			// kinds without a case reject the character.
			switch (token.getLength()) {
			case TOKEN_KIND_0:
				sNewChar = filterFullYear(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_1:
				sNewChar = filterShortYear(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_5:
			case TOKEN_KIND_4:
				sNewChar = filterMonth(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_8:
			case TOKEN_KIND_9:
				sNewChar = filterDay(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_10:
			case TOKEN_KIND_11:
				sNewChar = filterHour(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_12:
			case TOKEN_KIND_13:
				sNewChar = filterMinute(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_14:
				sNewChar = filterSecond(ch, token, iStart, iPos);
				break;
			case TOKEN_KIND_16:
				sNewChar = filterAmPm(ch, token, iStart, iPos);
				break;
			default: {
				sNewChar = "";
			}
			}
		}
		return sNewChar;
	}

	private void advanceCaret(int iStart, MaskSegment token) {
		int iCur;
		// Finds the first later entry that holds a different segment and selects its first
		// getOffset() positions; literals and the rest of the current segment are skipped.
		for (iCur =iStart; iCur < tokens.size(); iCur++) {
			MaskSegment tokenDeb = (MaskSegment) tokens.get(iCur);
			if (tokenDeb != null && tokenDeb != token) {
				selectionStart = iCur ;
				selectionEnd = iCur + tokenDeb.getOffset() ;
				break;
			}
		}
		// With no later segment, focus moves on if the owner asks for automatic end of entry;
		// otherwise the caret is parked getOffset() positions after iStart.
		if (iCur == tokens.size()) {
			if ( owner.getFinSaisieAutomatique()) {
				owner.transfererFocus() ;
			} else {
				selectionStart = iStart + token.getOffset();
				selectionEnd = iStart + token.getOffset() ;
			}
		}

	}

	/**
	 * Returns a string corresponding to <b> sNewValue </b> and respecting the
	 * rules for day numbers: the two-digit value must lie between 1 and 31.
	 * 
	 * @param sNewValue
	 * @param iStart
	 * @param iPos
	 * @return
	 */
	public String filterDay(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		try {
			// A first digit of 0 to 3 may start a two-digit day, so the selection moves to the
			// next position. A first digit of 4 to 9 can only be a day alone, so the caret jumps
			// to the next segment. Example: typing 7 selects the following segment.
			if (iPos == 0) {
				if (sNewValue != '1' && sNewValue != '2' && sNewValue != '3' && sNewValue != '0') {
					advanceCaret(iStart, oToken);
					return "" + sNewValue;
				} else {
					selectionStart = iStart + 1;
					selectionEnd = iStart + 2;
					return "" + sNewValue;
				}
			} else {
				// Reads the segment's first digit from the private text; a placeholder there means
				// the first digit was never typed, so the second one is refused.
				char sCurValue = textField.getText().charAt(oToken.getPosition() - startTokenIndex);
				if (sCurValue == placeholderChar) {
					return "";
				}
				// Checks both digits as one number. Example: 3 then 1 gives 31 and is accepted; 3
				// then 5 gives 35 and 0 then 0 gives 0, both refused.
				int iNewNum = Integer.parseInt("" + sCurValue + sNewValue);
				if (iNewNum <= 0 || iNewNum > 31) {
					return "";
				} else {
					advanceCaret(iStart, oToken);
					return "" + sNewValue;
				}
			}
		} catch (Exception ex) {
			return "";
		}
	}

	public String filterMonth(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		try {
			// Same scheme as filterDay, but only 0 and 1 can start a two-digit month and 12 is the
			// top. Example: 1 then 2 is accepted, 1 then 3 is refused, and a first digit from 2 to
			// 9 moves straight on.
			if (iPos == 0) {
				if (sNewValue != '0' && sNewValue != '1') {
					advanceCaret(iStart, oToken);
					return "" + sNewValue;
				} else {
					selectionStart = iStart + 1;
					selectionEnd = iStart + 2;
					return "" + sNewValue;
				}
			} else {
				char sCurValue = textField.getText().charAt(oToken.getPosition() - startTokenIndex);
				if (sCurValue == placeholderChar) {
					// Unlike filterDay, a missing first digit here also resets the selection to
					// the typed position.
					selectionStart = iStart;
					selectionEnd = iStart;
					return "";
				}
				int iNewNum = Integer.parseInt("" + sCurValue + sNewValue);
				if (iNewNum <= 0 || iNewNum > 12) {
					return "";
				} else {
					advanceCaret(iStart, oToken);
					return "" + sNewValue;
				}
			}
		} catch (Exception ex) {
		}
		// Reached only when a step above threw; the caret stays on the typed position and the
		// character is refused.
		selectionStart = iStart ;
		selectionEnd = iStart ;
		return "";
	}

	public String filterShortYear(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		// Two-digit years are bounded digit by digit by strings[26] and strings[25].
		return filterDigitInRange(sNewValue, oToken, iStart, iPos, strings[26], strings[25]);
	}

	public String filterHour(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		// With a marker in the mask, a single-letter hour (kind 11) reuses the month rules, so
		// two-digit values run from 1 to 12. A two-character hour is bounded by strings[30] and
		// strings[28]. Without a marker, the bounds strings[26] and strings[29] apply.
		if (use12Hour) {
			if ( oToken.getLength() == TOKEN_KIND_11 ) {
				return filterMonth(sNewValue, oToken, iStart, iPos);
			} else {
				// 12-hour format.
				return filterDigitInRange(sNewValue, oToken, iStart, iPos, strings[30], strings[28]);
			}
		} else {
			// 24-hour format.
			return filterDigitInRange(sNewValue, oToken, iStart, iPos, strings[26], strings[29]);
		}
	}

	public String filterMinute(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		// Minutes, and seconds routed here by filterChar, share the bounds strings[26] and
		// strings[31].
		return filterDigitInRange(sNewValue, oToken, iStart, iPos, strings[26], strings[31]);
	}

	public String filterSecond(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		// Hundredths, routed here by filterChar, use the same bounds as two-digit years.
		return filterDigitInRange(sNewValue, oToken, iStart, iPos, strings[26], strings[25]);
	}

	public String filterAmPm(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		// Only the first position of the marker accepts input. A writes strings[13] and P writes
		// strings[20]; each replaces the marker text and moves to the next segment. Anything else
		// is refused.
		if (iPos == 0) {

			if (Character.toUpperCase(sNewValue) == 'A') {
				advanceCaret(iStart, oToken);
				return strings[13];
			} else if (Character.toUpperCase(sNewValue) == 'P') {
				advanceCaret(iStart, oToken);
				return strings[20];
			}

		}
		return "";
	}
	/**
	 * Returns a character string corresponding to <b>sNewValue</b> and
	 * respecting the rules for four-digit years.
	 * <p>
	 * If the year limits lie outside 1000-2999, the digit is checked against
	 * <code>minYear</code> and <code>maxYear</code>.
	 * 
	 * @param sNewValue
	 * @param iStart
	 * @param iPos
	 * @return
	 */
	public String filterFullYear(char sNewValue, MaskSegment oToken, int iStart, int iPos) {
		// When a year bound lies outside 1000 to 2999, each typed digit is compared with the
		// matching digit of minYear and maxYear instead of the fixed rules below.
		if ( minYear < 1000 || maxYear > 2999) {
			return filterDigitInRange( sNewValue, oToken, iStart, iPos, "" + minYear, ""+ maxYear) ;
		} else {
			// A first digit of 1 or 2 is kept and the caret steps one place. A 0, or a digit from
			// 3 to 9, is taken as the end of a year and prefixed with strings[19] or strings[18].
			// The selection then jumps to the fourth position.
			if ( iPos == 0 ) {
				switch (sNewValue) {
				case '1':
				case '2':
					selectionStart = iStart + 1;
					selectionEnd = iStart + 2;
					return "" + sNewValue;
				case '0':
					selectionStart = iStart + 3;
					selectionEnd = iStart + 4;
					return strings[19] +sNewValue ;
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					selectionStart = iStart + 3;
					selectionEnd = iStart + 4;
					return strings[18] + sNewValue ;
				}
				
			} 
			// Middle digits step one position at a time, and the fourth digit (iPos 3) moves to
			// the next segment; digits reaching this point are not range-checked.
			if ( iPos < 3) {
				selectionStart = iStart + 1;
				selectionEnd = iStart + 2;
			} else {
				advanceCaret(iStart, oToken);
			}
			return "" + sNewValue;
		}
	}
	public String filterDigitInRange(char sNewValue, MaskSegment oToken, int iStart, int iPos, String smin, String smax) {
		try {
			// iLen is the segment width taken from getOffset(). smin and smax supply one bound
			// character per position. If iPos reaches their length, charAt throws and the
			// character is refused.
			int iLen = oToken.getOffset();
			char limmin = smin.charAt(iPos) ;
			char limmax = smax.charAt(iPos) ;
			// A first digit within the bounds' first characters is kept as typed. Otherwise a
			// one-position segment refuses it, and a wider segment returns it after smin's first
			// character. Example: smin 1000, smax 3500, typing 5 is outside 1 to 3, so "15" is
			// returned, and a segment wider than two moves the selection two places on.
			if ( iPos == 0) {
				if ( sNewValue >= limmin && sNewValue <= limmax) {
					selectionStart = iStart + 1;
					selectionEnd = iStart + 2;
					return "" + sNewValue;
				} else if ( iLen == 1) {
					// Does not accept more than limmin and limmax.
					return "" ;
				} else if ( iLen > 2) {
					selectionStart = iStart + 2;
					selectionEnd = iStart + 3;
				} else {
					advanceCaret(iStart, oToken);
				}
				return "" + smin.charAt(0) + sNewValue;
				
			}
			// Later digits: the characters already in the segment plus the new one go through
			// WDAPIChaine.complete with the segment width, and the number is compared with smax;
			// only the upper bound is checked here.
			String sNewValPrim = this.textField.getText().substring(iStart - iPos, iStart) + sNewValue;
			if ( Integer.parseInt(WDAPIChaine.complete(new WDChaine(sNewValPrim),iLen,"").getString()) > Integer.parseInt(smax)) {
				return "";
			}
			// Steps to the next position until the segment's last one, then to the next segment.
			if ( ( iPos + 1 ) < iLen ) {
				selectionStart = iStart + 1;
				selectionEnd = iStart + 2;
			} else {
				advanceCaret(iStart, oToken);
			}
			return "" + sNewValue;
		} catch (Exception ex) {
			return "";
		}
	}

	public void setFormat(String sFormat) {
		// Maps the known format strings to codes 1 to 12 and an empty string to 0; an unknown
		// string keeps the previous code, while isDateTime is refreshed in every case.
		if ( sFormat.equals( "" )) {
			format = 0 ;
		} else if (sFormat.equals(strings[40])) {
			format = 1;
		} else if (sFormat.equals(strings[46])) {
			format = 2;
		} else if (sFormat.equals(strings[45])) {
			format = 3;
		} else if (sFormat.equals(strings[44])) {
			format = 4;
		} else if (sFormat.equals(strings[39])) {
			format = 5;
		} else if (sFormat.equals(strings[37])) {
			format = 6;
		} else if (sFormat.equals(strings[43])) {
			format = 7;
		} else if (sFormat.equals(strings[41])) {
			format = 8;
		} else if (sFormat.equals(strings[47])) {
			format = 9;
		} else if (sFormat.equals(strings[42])) {
			format = 10;
		} else if (sFormat.equals(strings[38])) {
			format = 11;
		} else if (sFormat.equals(strings[24])) {
			format = 12;
		}
		isDateTime = isDateTimeFormat() ;
	}

	private String formatValue() {
		StringBuffer sBuffer = new StringBuffer("");
		// The value of the kind the field edits must exist; a date-time field holding only a date
		// still formats, with a filler in place of the time.
		if ( isDate && dateValue == null) {
			return "";
		} else if (  !isDate && timeValue == null) {
			return "";
		}
		String sHour = "" ;
		// sHour is the 24-hour form. A marker equal to strings[20] adds 12 to hours below 12, so 3
		// becomes 15. A marker equal to strings[13] turns 12 into strings[26]. A non-numeric hour
		// is left as read.
		if ( timeValue != null ) {
			sHour = timeValue.getChaineHeure() ;
			try {
			if ( timeValue.getAMPM().equals(strings[20])) {
				int iHour = Integer.parseInt(timeValue.getChaineHeure()) ;
				if ( iHour < 12 ) {
					sHour = "" + (iHour + 12) ;
				}
			} else if ( timeValue.getAMPM().equals(strings[13])) {
				int iHour = Integer.parseInt(timeValue.getChaineHeure()) ;
				if ( iHour == 12 ) {
					sHour = strings[26] ;
				}
			}
			} catch( Exception e) {
				// On ignore s'il ne s'agit pas d'un format 12.
			}
			
		}
		// Codes 1 to 7 order year, month and day differently. Codes 2, 5 and 7 keep only the last
		// two year characters, and code 3 adds hyphens. Code 8 appends the time to the code 1
		// date. Codes 9 to 11 give the hour followed by minutes, then seconds, then hundredths.
		// Code 12 separates with colons.
		switch (format) {
		case 0:
			sBuffer.append( textField.getText() ) ;
			break;
		case 1:
			sBuffer.append(dateValue.getChaineAnnee()).append(
					dateValue.getChaineMois()).append(dateValue.getChaineJour());
			break;
		case 2:
			sBuffer.append(dateValue.getChaineAnnee().substring(2, 4)).append(
					dateValue.getChaineMois()).append(dateValue.getChaineJour());
			break;
		case 3:
			sBuffer.append(dateValue.getChaineAnnee()).append(
					'-').append(
					dateValue.getChaineMois()).append('-').append(dateValue.getChaineJour());
			break;
		case 4:
			sBuffer.append(dateValue.getChaineJour()).append(
					dateValue.getChaineMois()).append(dateValue.getChaineAnnee());
			break;
		case 5:
			sBuffer.append(dateValue.getChaineJour()).append(
					dateValue.getChaineMois()).append(dateValue.getChaineAnnee().substring(2, 4));
			break;
		case 6:
			sBuffer.append(dateValue.getChaineMois()).append(
					dateValue.getChaineJour()).append(dateValue.getChaineAnnee());
			break;
		case 7:
			sBuffer.append(dateValue.getChaineMois()).append(
					dateValue.getChaineJour()).append(dateValue.getChaineAnnee().substring(2, 4));
			break;
		case 8:
			sBuffer.append(dateValue.getChaineAnnee()).append(
					dateValue.getChaineMois()).append(dateValue.getChaineJour());
			if ( timeValue == null) {
				// A date-time field without a time writes strings[27] in place of the time.
				sBuffer.append(strings[27]);
			} else {
				sBuffer.append(sHour) ;
				// Parts the mask never had are filled with strings[26]. Minutes need a kind of 12
				// or more, seconds 13 and hundredths 14. Example: an hour-and-minute mask in
				// format 10 gives hour, minutes, then the filler.
				if ( lastTimeTokenKind >= TOKEN_KIND_12)
					sBuffer.append(timeValue.getChaineMinute());
				else
					sBuffer.append(strings[26]);
				if ( lastTimeTokenKind >= TOKEN_KIND_13)
					sBuffer.append(timeValue.getChaineSeconde());
				else
					sBuffer.append(strings[26]);
			}
			break;
		case 9:
			sBuffer.append(sHour) ;
			if ( lastTimeTokenKind >= TOKEN_KIND_12)
				sBuffer.append(timeValue.getChaineMinute());
			else
				sBuffer.append(strings[26]);
			break;
		case 10:
			sBuffer.append(sHour) ;
			if ( lastTimeTokenKind >= TOKEN_KIND_12)
				sBuffer.append(timeValue.getChaineMinute());
			else
				sBuffer.append(strings[26]);
			if ( lastTimeTokenKind >= TOKEN_KIND_13)
				sBuffer.append(timeValue.getChaineSeconde());
			else
				sBuffer.append(strings[26]);
			break;
		case 11:
			sBuffer.append(sHour) ;
			if ( lastTimeTokenKind >= TOKEN_KIND_12)
				sBuffer.append(timeValue.getChaineMinute());
			else
				sBuffer.append(strings[26]);
			if ( lastTimeTokenKind >= TOKEN_KIND_13)
				sBuffer.append(timeValue.getChaineSeconde());
			else
				sBuffer.append(strings[26]);
			// Hundredths are the first two characters of the millisecond string.
			if ( lastTimeTokenKind >= TOKEN_KIND_14)
				sBuffer.append(timeValue.getChaineMilliseconde().substring(0, 2));
			else
				sBuffer.append(strings[26]);
			break;
		case 12:
			sBuffer.append(sHour).append(
					':');
			if ( lastTimeTokenKind >= TOKEN_KIND_12)
				sBuffer.append(timeValue.getChaineMinute());
			else
				sBuffer.append(strings[26]);
			sBuffer.append(':');
			if ( lastTimeTokenKind >= TOKEN_KIND_13)
				sBuffer.append(timeValue.getChaineSeconde());
			else
				sBuffer.append(strings[26]);
			break;
			default:
		}
		return sBuffer.toString();
	}

	/**
	 * Rebuilds the field content from the current date and time values.
	 * The text field receives the digits only.
	 * 
	 * @return A string corresponding to the mask selected for this field.
	 */
	public String updateDisplayText() {
		
		
		// An empty value clears the private field as well as returning an empty display.
		if ( isDate && dateValue == null) {
			textField.setText("");
			return "";
		} else if (  !isDate && timeValue == null) {
			textField.setText("");
			return "";
		}
		
		
		// sbuff collects the full display text, including literals and the longer day and month
		// runs. sbuffprim collects only the digit groups, in the order the MaskFormatter pattern
		// expects, and becomes the private field text.
		StringBuffer sbuff = new StringBuffer();
		StringBuffer sbuffprim = new StringBuffer();
		String sMask = mask;
		StringCharacterIterator iterator = new StringCharacterIterator(sMask);
		char char_current = iterator.first();
		while (iterator.getIndex() < iterator.getEndIndex()) {
			switch (char_current) {
			case 'A':
				if (isDate) {
					if (sMask.indexOf(strings[6], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineAnnee());
						sbuffprim.append(dateValue.getChaineAnnee());
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (sMask.indexOf(strings[4], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineAnnee().substring(2, 4));
						sbuffprim.append(dateValue.getChaineAnnee().substring(2, 4));
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						sbuff.append('A');
					}
				} else {
					// In a time field the marker run shows strings[13], or strings[20] for any
					// other stored marker.
					if (sMask.indexOf(strings[13], iterator.getIndex()) == iterator.getIndex()) {
						if ( timeValue.getAMPM().equals(strings[13])) {
							sbuff.append(strings[13]);
							sbuffprim.append(strings[13]);
						} else if ( timeValue.getAMPM().equals(strings[20])) {
							sbuff.append(strings[20]);
							sbuffprim.append(strings[20]);
						} else {
							sbuff.append(strings[20]);
							sbuffprim.append(strings[20]);
						}
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						sbuff.append('A');
						sbuffprim.append(strings[13]);
					}
				}
				break;
			case 'J':
				// Jours
				if (isDate) {
					if (sMask.indexOf(strings[15], iterator.getIndex()) == iterator.getIndex()) {
						// The longer day runs go only to the display; they have no field
						// positions, so nothing is added to sbuffprim.
						sbuff.append(dateValue.getJourEnLettre());
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (sMask.indexOf(strings[1], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getJourEnLettreSur3());
						iterator.setIndex(iterator.getIndex() + 2);
					} else if (sMask.indexOf(strings[10], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineJour());
						sbuffprim.append(dateValue.getChaineJour());
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						// A lone day letter shows a value below 10 as its second character only,
						// while the private text keeps both characters. Example: a day string 07
						// is shown as 7.
						if ( Integer.parseInt(dateValue.getChaineJour()) < 10) {
							sbuff.append(dateValue.getChaineJour().charAt(1));
						} else {
							sbuff.append(dateValue.getChaineJour());
						}
						sbuffprim.append(dateValue.getChaineJour());
					}
				} else {
					sbuff.append('J');
				}
				break;
			case 'D':
				// Jours
				if (isDate) {
					if (sMask.indexOf(strings[17], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getJourEnLettre());
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (sMask.indexOf(strings[5], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getJourEnLettreSur3());
						iterator.setIndex(iterator.getIndex() + 2);
					} else if (sMask.indexOf(strings[16], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineJour());
						sbuffprim.append(dateValue.getChaineJour());
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						if ( Integer.parseInt(dateValue.getChaineJour()) < 10) {
							sbuff.append(dateValue.getChaineJour().charAt(1));
						} else {
							sbuff.append(dateValue.getChaineJour());
						}
						sbuffprim.append(dateValue.getChaineJour());
					}
				} else {
					sbuff.append('D');
				}
				break;
			case 'H':
				if ( isDate && !isDateTime ) {
					sbuff.append(char_current); 
					break ;
				}
				if (sMask.indexOf(strings[11], iterator.getIndex()) == iterator.getIndex()) {
					// A date-time field with no time yet shows placeholder characters and adds
					// nothing for that part to the private text.
					if ( isDateTime && timeValue == null ) {
						sbuff.append(placeholderChar).append(placeholderChar);
					} else {
						sbuff.append(timeValue.getChaineHeure());
						sbuffprim.append(timeValue.getChaineHeure());
					}
					iterator.setIndex(iterator.getIndex() + 1);
				} else {
					if ( isDateTime && timeValue == null ) {
						sbuff.append(placeholderChar);
					} else {
						if ( Integer.parseInt(timeValue.getChaineHeure()) < 10) {
							sbuff.append(timeValue.getChaineHeure().charAt(1));
						} else {
							sbuff.append(timeValue.getChaineHeure());
						}
						sbuffprim.append(timeValue.getChaineHeure());
					}
				}
				break;
			case 'm':
				if ( isDate && !isDateTime) {
					sbuff.append(char_current);
					break ;
				}
				if (sMask.indexOf(strings[3], iterator.getIndex()) == iterator.getIndex()) {
					if ( isDateTime && timeValue == null ) {
						sbuff.append(placeholderChar).append(placeholderChar);
					} else {
						sbuff.append(timeValue.getChaineMinute());
						sbuffprim.append(timeValue.getChaineMinute());
					}
					iterator.setIndex(iterator.getIndex() + 1);
				} else {
					sbuff.append(char_current);
				}
				break;
			case 'S':
				if ( isDate && !isDateTime) {
					sbuff.append(char_current);
					break ;
				}
				// Seconds
				if (sMask.indexOf(strings[12], iterator.getIndex()) == iterator.getIndex()) {
					if ( isDateTime && timeValue == null ) {
						sbuff.append(placeholderChar).append(placeholderChar);
					} else {
						sbuff.append(timeValue.getChaineSeconde());
						sbuffprim.append(timeValue.getChaineSeconde());
					}
					iterator.setIndex(iterator.getIndex() + 1);
				} else {
					sbuff.append(char_current);
				}
				break;
			case 'C':
				// Hundredths of a second
				if ( isDate && !isDateTime) {
					sbuff.append(char_current);
					break;
				}				
				if (sMask.indexOf(strings[7], iterator.getIndex()) == iterator.getIndex()) {
					if ( isDateTime && timeValue == null ) {
						sbuff.append(placeholderChar).append(placeholderChar);
					} else {
						sbuff.append(timeValue.getChaineMilliseconde().substring(0, 2));
						sbuffprim.append(timeValue.getChaineMilliseconde().substring(0, 2));
					}
					iterator.setIndex(iterator.getIndex() + 1);
				} else {
					sbuff.append(char_current);
				}
				break;
			case 'Y':
				// Year
				if (isDate) {
					if (sMask.indexOf(strings[14], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineAnnee());
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (sMask.indexOf(strings[8], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineAnnee());
						sbuffprim.append(dateValue.getChaineAnnee());
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						sbuff.append('Y');
					}
				} else {
					sbuff.append('Y');
				}
				break;
			case 'M':
				// Month (date) or minutes (time)
				if (isDate) {
					if (sMask.indexOf(strings[9], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getMoisEnLettre());
						// The longer month runs reach the private text only when they have field
						// positions, which is when matchesFixedPattern is false and
						// parseMaskPattern made them kind 4.
						if (!matchesFixedPattern) {
							sbuffprim.append(dateValue.getChaineMois());
						}
						iterator.setIndex(iterator.getIndex() + 3);
					} else if (sMask.indexOf(strings[0], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getMoisEnLettreSur3());
						if (!matchesFixedPattern) {
							sbuffprim.append(dateValue.getChaineMois());
						}
						iterator.setIndex(iterator.getIndex() + 2);
					} else if (sMask.indexOf(strings[2], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(dateValue.getChaineMois());
						sbuffprim.append(dateValue.getChaineMois());
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						if ( Integer.parseInt(dateValue.getChaineMois()) < 10) {
							sbuff.append(dateValue.getChaineMois().charAt(1));
						} else {
							sbuff.append(dateValue.getChaineMois());
						}
						sbuffprim.append(dateValue.getChaineMois());
					}
				} else {
					// In a time field only the two-character M run is minutes; a lone M is copied
					// as text.
					if (sMask.indexOf(strings[2], iterator.getIndex()) == iterator.getIndex()) {
						sbuff.append(timeValue.getChaineMinute());
						sbuffprim.append(timeValue.getChaineMinute());
						iterator.setIndex(iterator.getIndex() + 1);
					} else {
						sbuff.append('M');
					}
				}
				break;
			default:
				sbuff.append(char_current);
			}
			char_current = iterator.next();
		}
		// The private text gets the digits so later parses and filters find them at the segment
		// positions; the caller gets the full display string.
		textField.setText(sbuffprim.toString());
		return sbuff.toString();
	}

	public String getText() {
		// Same private text that parseDate and parseTime read after each edit.
		return textField.getText();
	}

	/**
	 * Returns the current date value of the input field, or <b>null</b> if none.
	 * 
	 * @return A WDDate object.
	 */
	public WDDate getDateValue() {
		return dateValue;
	}
	/**
	 * Initializes the content of the input field.
	 * <p>
	 * The <b> valueToParse </b> should respect the current format.
	 * @param valueToParse string with format corresponding to current format.
	 * @return the value formatted with the current mask.
	 */
	public String setValue(String valueToParse) {
		// Set date value.
		timeValue = null;
		// Both values are cleared first, so input too short or malformed for the current format
		// leaves the field empty.
		dateValue = null;
		switch (format) {
		case 0:
			// Format 0 puts the string straight into the private field and parses it with the
			// mask-based parsers.
			if ( isDate ) {
				textField.setText(valueToParse);
				dateValue = parseDate(textField.getText());
			} else {
				textField.setText(valueToParse);
				timeValue = parseTime(textField.getText());
			}
			break;
		case 1: {
			// Only the leading run of digits counts; code 1 needs eight, read as a four-digit
			// year, a two-digit month and a two-digit day.
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 8) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				dateValue.setAnneeSansVerif(Integer.parseInt(valueToParse.substring(0,
						4)));
				dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(4,
						6)));
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(6,
						8)));
			}
		}
			break;
		case 2: {
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 6) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				// Two-digit years are placed in 2000 to 2099. Example: 99 gives 2099.
				dateValue.setAnneeSansVerif(2000 + Integer.parseInt(valueToParse.substring(0,
						2)));
				dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(2,
						4)));
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(4,
						6)));
			}
		}
			break;
		case 3:
			// Code 3 reads fixed columns around the separators (0 to 4, 5 to 7, 8 to 10); a
			// non-numeric column discards the date.
			if (valueToParse.length() < 10) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				try {
					dateValue.setAnneeSansVerif(Integer.parseInt(valueToParse.substring(0, 4)));
					dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(5, 7)));
					dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(8, 10)));
				} catch( Exception e) {
					dateValue = null ;
				}
			}

			break;
		case 4: {
			valueToParse = leadingDigits(valueToParse);
			// Day-first codes need only the day; month and year are set only when enough digits
			// follow and are otherwise left unset by this code.
			if (valueToParse.length() < 2) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(0,
						2)));
				if ( valueToParse.length() >= 4) {
					dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(2,
						4)));
					if ( valueToParse.length() >= 8) {
						dateValue.setAnneeSansVerif(Integer.parseInt(valueToParse.substring(4,
							8)));
					}
				}
			}
		}
			break;
		case 5: {
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 2) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(0,
						2)));
				if ( valueToParse.length() >= 4) {
					dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(2,
						4)));
					if ( valueToParse.length() >= 6) {
						dateValue.setAnneeSansVerif(2000 + Integer.parseInt(valueToParse.substring(4,
							6)));
					}
				}
			}
		}
			break;
		case 6: {
			valueToParse = leadingDigits(valueToParse);
			// Month-first codes need month and day; the year is set only when enough digits
			// follow.
			if (valueToParse.length() < 4) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(0,
						2)));
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(2,
						4)));
				if ( valueToParse.length() >= 8) {
					dateValue.setAnneeSansVerif(Integer.parseInt(valueToParse.substring(4,
						8)));
				}
			}
		}
			break;
		case 7: {
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 4) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(0,
						2)));
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(2,
						4)));
				if ( valueToParse.length() >= 6) {
					dateValue.setAnneeSansVerif(2000 + Integer.parseInt(valueToParse.substring(4,
						6)));
				}
			}
		}
			break;
		case 8:
			// Code 8 reads eight date digits, then an optional hour, minutes and seconds from
			// positions 8 to 14; missing minutes and seconds become 0.
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 8) {
				dateValue = null;
			} else {
				dateValue = new WDDate();
				dateValue.setAnneeSansVerif(Integer.parseInt(valueToParse.substring(0,
						4)));
				dateValue.setMoisSansVerif(Integer.parseInt(valueToParse.substring(4,
						6)));
				dateValue.setJourSansVerif(Integer.parseInt(valueToParse.substring(6,
						8)));
			}
			if (valueToParse.length() < 10) {
				timeValue = null;
			} else {
				timeValue = new WDHeure();
				// With a marker in the mask, the 24-hour value is split. 0 becomes 12 with
				// strings[13], and 12 stays 12 with strings[20]. Hours above 12 lose 12 and take
				// strings[20], so 15 gives 3. Any other hour keeps strings[13].
				if ( use12Hour) {
					int HH = Integer.parseInt(valueToParse.substring(8, 10) ) ;
					if ( HH == 0) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[13]) ;
					} else if ( HH == 12) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[20]) ;
					} else if ( HH > 12) {
						timeValue.setHeureSansVerif(HH - 12);
						timeValue.setAMPM(strings[20]) ;
					} else {
						timeValue.setHeureSansVerif(HH) ;
						timeValue.setAMPM(strings[13]) ;
					}
				} else {
					timeValue.setHeureSansVerif(Integer.parseInt(valueToParse.substring(8, 10) ));
				}
				if (valueToParse.length() < 12) {
					timeValue.setMinuteSansVerif(0);
					timeValue.setSecondeSansVerif(0);
				} else {
					timeValue.setMinuteSansVerif(Integer.parseInt(valueToParse.substring(10, 12)));
					if (valueToParse.length() < 14) {
						timeValue.setSecondeSansVerif(0);
					} else {
						timeValue.setSecondeSansVerif(Integer.parseInt(valueToParse.substring(12, 14)));
					}
				}
			}
			break;
		case 9: {
			// Codes 9 to 11 read hour, minutes, seconds and hundredths as two digits each from the
			// leading digit run, setting the parts that are absent to 0.
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 2) {
				timeValue = null;
			} else {
				timeValue = new WDHeure();
				if ( use12Hour) {
					int HH = Integer.parseInt(valueToParse.substring(0, 2) ) ;
					if ( HH == 0) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[13]) ;
					} else if ( HH == 12) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[20]) ;
					} else if ( HH > 12) {
						timeValue.setHeureSansVerif(HH - 12);
						timeValue.setAMPM(strings[20]) ;
					} else {
						timeValue.setHeureSansVerif(HH) ;
						timeValue.setAMPM(strings[13]) ;
					}
				} else {
					timeValue.setHeureSansVerif(Integer.parseInt(valueToParse.substring(0,
							2)));
				}
				if (valueToParse.length() >= 4) {
					timeValue.setMinuteSansVerif(Integer.parseInt(valueToParse.substring(2,
						4)));
				} else {
					timeValue.setMinuteSansVerif(0);
				}
				timeValue.setSecondeSansVerif(0);
				timeValue.setMillisecondeSansVerif(0);
			}
		}
			break;
		case 10: {
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 2) {
				timeValue = null;
			} else {
				timeValue = new WDHeure();
				if ( use12Hour) {
					int HH = Integer.parseInt(valueToParse.substring(0, 2) ) ;
					if ( HH == 0) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[13]) ;
					} else if ( HH == 12) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[20]) ;
					} else if ( HH > 12) {
						timeValue.setHeureSansVerif(HH - 12);
						timeValue.setAMPM(strings[20]) ;
					} else {
						timeValue.setHeureSansVerif(HH) ;
						timeValue.setAMPM(strings[13]) ;
					}
				} else {
					timeValue.setHeureSansVerif(Integer.parseInt(valueToParse.substring(0,
							2)));
				}
				if (valueToParse.length() >= 4) {
					timeValue.setMinuteSansVerif(Integer.parseInt(valueToParse.substring(2,4)));
					if (valueToParse.length() >= 6) {
						timeValue.setSecondeSansVerif(Integer.parseInt(valueToParse.substring(4,
							6)));
					} else {
						timeValue.setSecondeSansVerif(0);
					}
				} else {
					timeValue.setMinuteSansVerif(0);
					timeValue.setSecondeSansVerif(0);
				}
				timeValue.setMillisecondeSansVerif(0);
			}
		}
			break;
		case 11: {
			valueToParse = leadingDigits(valueToParse);
			if (valueToParse.length() < 2) {
				timeValue = null;
			} else {
				timeValue = new WDHeure();
				if ( use12Hour) {
					int HH = Integer.parseInt(valueToParse.substring(0, 2) ) ;
					if ( HH == 0) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[13]) ;
					} else if ( HH == 12) {
						timeValue.setHeureSansVerif(12);
						timeValue.setAMPM(strings[20]) ;
					} else if ( HH > 12) {
						timeValue.setHeureSansVerif(HH - 12);
						timeValue.setAMPM(strings[20]) ;
					} else {
						timeValue.setHeureSansVerif(HH) ;
						timeValue.setAMPM(strings[13]) ;
					}
				} else {
					timeValue.setHeureSansVerif(Integer.parseInt(valueToParse.substring(0,
							2)));
				}
				if (valueToParse.length() >= 4) {
					timeValue.setMinuteSansVerif(Integer.parseInt(valueToParse.substring(2,
							4)));
					if (valueToParse.length() >= 6) {
						timeValue.setSecondeSansVerif(Integer.parseInt(valueToParse.substring(4,
								6)));
						if (valueToParse.length() >= 8) {
							timeValue.setMillisecondeSansVerif(Integer.parseInt(valueToParse.substring(6, 8)+ ""));
						} else {
							timeValue.setMillisecondeSansVerif(0);
						}
					} else {
						timeValue.setSecondeSansVerif(0);
						timeValue.setMillisecondeSansVerif(0);
					}
				} else {
					timeValue.setMinuteSansVerif(0);
					timeValue.setSecondeSansVerif(0);
					timeValue.setMillisecondeSansVerif(0);
				}
			}
		}
			break;
		case 12: {
			// Code 12 reads columns 0 to 2, 3 to 5 and 6 to 8 around the separators; any failure
			// discards the time.
			if (valueToParse.length() < 2) {
				timeValue = null;
			} else {
				try {
					timeValue = new WDHeure();
					if ( use12Hour) {
						int HH = Integer.parseInt(valueToParse.substring(0, 2) ) ;
						if ( HH == 0) {
							timeValue.setHeureSansVerif(12);
							timeValue.setAMPM(strings[13]) ;
						} else if ( HH == 12) {
							timeValue.setHeureSansVerif(12);
							timeValue.setAMPM(strings[20]) ;
						} else if ( HH > 12) {
							timeValue.setHeureSansVerif(HH - 12);
							timeValue.setAMPM(strings[20]) ;
						} else {
							timeValue.setHeureSansVerif(HH) ;
							timeValue.setAMPM(strings[13]) ;
						}
					} else {
						timeValue.setHeureSansVerif(Integer.parseInt(valueToParse.substring(0,
								2)));
					}
					if (valueToParse.length() >= 5) {
						timeValue.setMinuteSansVerif(Integer.parseInt(valueToParse.substring(3,
							5)));
						if (valueToParse.length() >= 8) {
							timeValue.setSecondeSansVerif(Integer.parseInt(valueToParse.substring(6,
								8)));
						} else {
							timeValue.setSecondeSansVerif(0);
						}
					} else {
						timeValue.setMinuteSansVerif(0);
						timeValue.setSecondeSansVerif(0);
					}
					timeValue.setMillisecondeSansVerif(0);
				} catch (Exception ex) {
					timeValue = null;
				}
			}
		} 
		break;
		default:
		}
		// The owner gets the external value first, then the private field and the returned display
		// are rebuilt from the parsed values.
		owner.modifValeur( formatValue() ) ;
		return updateDisplayText() ;
	}
	
	/**
	 * Extracts a WDDate object from <b>valueToParse</b>.
	 * @param valueToParse A string respecting the conventions of the current mask.
	 * @return A WDDate or <b>null</b> value if the user has not supplied a sensible date to the field.
	 */

	public WDDate parseDate(String valueToParse) {
		String sAnnee = "";
		String sJour = "";
		String sMois = "";
		try {
			// Each segment fills several consecutive vector entries, so after handling one the
			// loop calls next() to skip the rest: three more for a four-position year and one for
			// the two-position kinds.
			for (Iterator iterator = tokens.iterator(); iterator.hasNext();) {
				MaskSegment t = (MaskSegment) iterator.next();
				if (t == null)
					continue;
				// Reads the segment's characters from the text, converting its untrimmed position
				// to a text index.
				String sValue = valueToParse.substring(t.getPosition() - startTokenIndex, t.getPosition() - startTokenIndex + t.getOffset());
				switch (t.getLength()) {
				case TOKEN_KIND_1:
					if (sValue.indexOf(placeholderChar) == -1) {
						// A complete two-digit year is prefixed with strings[19]; a partly typed
						// one is ignored.
						sAnnee = strings[19] + sValue;
					}
					iterator.next();
					break;
				case TOKEN_KIND_0:
					if (sValue.indexOf(placeholderChar) == -1) {
						sAnnee = sValue;
					} else if (sValue.indexOf(placeholderChar) == 3) {
						sAnnee = sValue.substring(0, 3) + "";
					}
					iterator.next();
					iterator.next();
					iterator.next();
					break;
				case TOKEN_KIND_4:
				case TOKEN_KIND_5:
					// Two complete digits are used as they are; a single typed first digit is kept
					// alone.
					if (sValue.indexOf(placeholderChar) == -1) {
						sMois = sValue;
					} else if (sValue.charAt(0) != placeholderChar) {
						sMois = "" + sValue.charAt(0);
					}
					iterator.next();
					break;
				case TOKEN_KIND_8:
				case TOKEN_KIND_9:
					if (sValue.indexOf(placeholderChar) == -1) {
						sJour = sValue;
					} else if (sValue.charAt(0) != placeholderChar) {
						sJour = "" + sValue.charAt(0);
					}
					iterator.next();
					break;
				default: {
				}
				}
			}
			if (sJour.equals("")) {
				if (mask.indexOf("") != -1)
				{
					return null;
				}
				sJour = strings[30];
			}
			// A missing month or year is taken from defaultMonth or defaultYear.
			if (sMois.equals("")) {
				sMois = defaultMonth();
			}
			if (sAnnee.equals("")) {
				sAnnee = defaultYear();
			}

			// Any failure inside the block, in substring, concatenation or the WDDate constructor,
			// yields null rather than a partial date.
			return new WDDate(sAnnee + sMois + sJour);
		} catch (Exception e) {
			return null;
		}
	}

	public WDHeure parseTime(String valueToParse) {
		String sHeure = "";
		String sMinute = "";
		String sSeconde = "";
		String sCentieme = "";
		String sAMPM = "";
		try {
			// Text shorter than the vector cannot cover every position, so there is no time.
			if ( valueToParse.length() < tokens.size())
			{
				return null ;
			}
			// Unlike parseDate, duplicate entries are not skipped, so each segment is read once
			// per position it covers, giving the same result each time.
			for (Iterator iterator = tokens.iterator(); iterator.hasNext();) {
				MaskSegment t = (MaskSegment) iterator.next();
				if (t == null)
					continue;
				String sValue = valueToParse.substring(t.getPosition() - startTokenIndex, t.getPosition() - startTokenIndex + t.getOffset());
				switch (t.getLength()) {
				case TOKEN_KIND_10:
				case TOKEN_KIND_11:
					if (sValue.indexOf(placeholderChar) == -1) {
						sHeure = sValue;
					} else if (sValue.charAt(0) != placeholderChar) {
						sHeure = "" + sValue.charAt(0);
					}
					// With a marker, an hour of 0 becomes strings[28] and an hour above 12 loses
					// 12, so 15 gives 3; a non-numeric hour is dropped.
					if (use12Hour) {
						if ( !sHeure.equals("")) {
							try {
								int HH = Integer.parseInt(sHeure) ;
								if ( HH == 0) {
									sHeure = strings[28] ;
								} else if ( HH > 12) {
									sHeure = ""+ (HH - 12) ;
								}
							} catch (Exception ex) {
								sHeure = "";
							}
						}
					}
					break;
				case TOKEN_KIND_12:
					if (sValue.indexOf(placeholderChar) == -1) {
						sMinute = sValue;
					} else if (sValue.charAt(0) != placeholderChar) {
						sMinute = "" + sValue.charAt(0);
					}
					break;
				case TOKEN_KIND_13:
					if (sValue.indexOf(placeholderChar) == -1) {
						sSeconde = sValue;
					} else if (sValue.charAt(0) != placeholderChar) {
						sSeconde = "" + sValue.charAt(0);
					}
					break;
				case TOKEN_KIND_14:
					if (sValue.indexOf(placeholderChar) == -1) {
						sCentieme = sValue;
					} else if (sValue.charAt(0) != placeholderChar) {
						sCentieme = "" + sValue.charAt(0);
					}
					break;
				case TOKEN_KIND_16:
					// The marker is kept only when it equals strings[13] or strings[20]; anything
					// else becomes empty.
					if ( sValue.equals(strings[13])) {
						sAMPM = strings[13] ;
					} else if ( sValue.equals(strings[20])) {
						sAMPM = strings[20] ;
					} else {
						sAMPM = "" ;
					}
					break;
				default: {
					// caractere non significatif.
				}
				}
			}

			// The hour is the only required part; missing minutes, seconds and hundredths become
			// strings[26].
			if (sHeure.equals("")) {
				return null;
			}
			if (sMinute.equals("")) {
				sMinute = strings[26];
			}
			if (sSeconde.equals("")) {
				sSeconde = strings[26];
			}
			if (sCentieme.equals("")) {
				sCentieme = strings[26];
			}

			WDHeure oHeure = new WDHeure(sHeure + sMinute + sSeconde);
			oHeure.setAMPM( sAMPM ) ;
			// Hundredths are scaled to milliseconds. Example: 45 gives 450.
			oHeure.setMillisecondeSansVerif(Integer.parseInt(sCentieme) * 10);
			return oHeure;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * returns the current month.
	 * @return
	 */
	private String defaultMonth() {
		return new WDDate().getChaineMois();
	}

	/**
	 * returns the current year.
	 * @return
	 */
	private String defaultYear() {
		return new WDDate().getChaineAnnee();
	}

	/**
	 * extracts the characters of digits starting at the beginning of <code> s </code>.
	 * @param s
	 * @return
	 */

	public String leadingDigits(String s) {
		StringBuffer sbuff = new StringBuffer("");
		// Example: "0930ab12" gives "0930", and a leading non-digit gives an empty string.
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (Character.isDigit(ch)) {
				sbuff.append(ch);
			} else {
				return sbuff.toString();
			}
		}
		return sbuff.toString();
	}

	public boolean matchesTimeFormat() {
		// String.matches needs the whole mask to match strings[33]; setPattern uses this for
		// matchesFixedPattern.
		return mask.matches(strings[33]);
	}

	public boolean matchesDateFormat() {
		// Whole-mask match against strings[48], the date counterpart of matchesTimeFormat.
		return mask.matches(strings[48]);
	}
	public boolean isValid()
	{
	    return false ;
	}

	public int getMode() {
	    return mode ;
	}

	/**
	 * Selection computed by the last filterText call, in private field positions.
	 */
	public int getSelectionStart() {
	    return selectionStart ;
	}

	public int getSelectionEnd() {
	    return selectionEnd ;
	}

	// Encoded string constants.
	private static String[] strings = {
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
		decodeChars(prepareChars(""))
	};

	/**
	 * Converts the string to characters; when it is shorter than two characters,
	 * the first one is XOR-ed with 0x56.
	 */
	private static char[] prepareChars(String s)
	{
		// Works on the new array returned by toCharArray, so decodeChars can change it in place.
		char[] value = s.toCharArray();
		if ( value.length < 2)
		{  
			value[0] ^= 0x56 ;
		}	
		return value;
	}

	
	/**
	 * XORs each character with 9, 101, 27, 80 or 86 depending on its position
	 * and returns the interned string.
	 */
	private static String decodeChars(char[] value)
	{
		// Runs once per entry of strings during class initialisation, so the table is complete
		// before any instance method reads it.
		int l = value.length;
		for ( int i = 0 ; i < l; ++i )
		{
			// The key repeats every five characters. Example: the sixth character (index 5) uses
			// the same key, 9, as the first.
			switch ( i % 5 )
			{
				case 0: value[ i ] ^= 9; break;
				case 1: value[ i ] ^= 101; break;
				case 2: value[ i ] ^= 27; break;
				case 3: value[ i ] ^= 80; break;
				default: value[ i ] ^= 86; break;
			}
		}
		// intern() makes equal entries share one String instance.
		return new String(value).intern();
	}	

}
