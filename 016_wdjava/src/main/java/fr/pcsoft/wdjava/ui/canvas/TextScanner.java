/*
 * Cursor-based scanner over a trimmed string that reads numbers, lengths with units, flags,
 * function names, quoted text and tokens. Every reader shares the position field. Readers advance
 * it past what they consume, and several put it back on failure so the caller can try another
 * form. Numeric readers return a sentinel instead of throwing when no digits are found: NaN for
 * floats, Integer.MIN_VALUE for ints. hasText reports whether text is set.
 */
package fr.pcsoft.wdjava.ui.canvas;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.utils.StringUtils;

final class TextScanner {
	/**
	 * Index of the next unread character; when it equals length, isAtEnd reports the end.
	 */
	protected int position = 0;

	private String text;
	private int length = 0;

	public TextScanner(String text) {
		setText(text);
	}

	public final void setText(String value) {
		// Because of the trim, readers never see leading or trailing whitespace of the whole
		// value.
		text = value.trim();
		length = text.length();
		position = 0;
	}

	public final void clear() {
		this.text = null;
		this.length = 0;
		this.position = 0;
	}

	public final boolean hasText() {
		return (null != text);
	}

	public final boolean isAtEnd() {
		return (this.position >= this.length);
	}

	public final boolean isLetter(int ch) {
		// ASCII letters only: a to z (97 to 122) and A to Z (65 to 90).
		return (ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90);
	}

	public final void skipWhitespace() {
		while (!isAtEnd() && StringUtils.isWhitespace(this.text.charAt(this.position))) {
			++this.position;
		}
	}

	/**
	 * Accepts optional whitespace, one comma, then optional whitespace. With no comma, the leading
	 * whitespace stays consumed and false is returned; with " , 3" remaining, the cursor ends on
	 * '3'.
	 */
	public final boolean consumeComma() {
		skipWhitespace();
		if (consumeChar(',')) {
			skipWhitespace();
			return true;
		}
		return false;
	}

	/**
	 * Steps forward once, then returns the new current character, or -1 at the end. The number
	 * loops stop there because -1 is never a digit.
	 */
	protected int nextChar() {
		if (!isAtEnd()) {
			++position;
			if (!isAtEnd()) {
				return text.charAt(position);
			}
		}
		return -1;
	}

	public final boolean consumeChar(char c) {
		if (isAtEnd() || text.charAt(position) != c) {
			return false;
		}
		++position;
		return true;
	}

	public final boolean consumeString(String s) {
		int n = s.length();
		// The first test keeps substring in bounds when fewer than n characters remain.
		if (this.position > text.length() - n || !text.substring(this.position, this.position + n).equals(s)) {
			return false;
		}
		this.position += n;
		return true;
	}

	/**
	 * Scans an optional sign, integer digits, a fraction and an exponent, with k tracking the end
	 * of the last digit or point taken. It then rewinds to the start and parses the text up to k.
	 * An exponent marker without digits is left out: for "2e", 2 is returned and the cursor rests
	 * on 'e'. With no digits at all, NaN is returned and the cursor is unmoved.
	 */
	public final float parseFloat() {
		if (isAtEnd()) {
			return (float) position;
		}
		int n = position, k = position;
		int currentChar = (int) this.text.charAt(this.position);
		if (currentChar == '-' || currentChar == '+') {
			currentChar = nextChar();
		}
		if (Character.isDigit(currentChar)) {
			k = position + 1;
			for (currentChar = nextChar(); Character.isDigit(currentChar); currentChar = nextChar()) {
				k = position + 1;
			}
		}
		if (currentChar == '.') {
			k = position + 1;
			for (currentChar = nextChar(); Character.isDigit(currentChar); currentChar = nextChar()) {
				k = position + 1;
			}
		}
		if (currentChar == 'e' || currentChar == 'E') {
			currentChar = nextChar();
			if (currentChar == '-' || currentChar == '+') {
				currentChar = nextChar();
			}
			if (Character.isDigit(currentChar)) {
				k = position + 1;
				for (currentChar = nextChar(); Character.isDigit(currentChar); currentChar = nextChar()) {
					k = position + 1;
				}
			}
		}
		position = n;
		if (k == position)
			return Float.NaN;
		String trim = text.substring(position, k);
		position = k;
		return (float) NumberParser.parseFloat(trim);
	}

	/**
	 * Same scan as parseFloat, but only an optional sign and digits. "+" or "abc" yields
	 * Integer.MIN_VALUE with the cursor unmoved; "42px" returns 42 with the cursor on 'p'.
	 */
	public final int parseInt() {
		if (isAtEnd()) {
			return position;
		}
		int n = position, k = position;
		int currentChar = (int) this.text.charAt(this.position);
		if (currentChar == '-' || currentChar == '+') {
			currentChar = nextChar();
		}
		if (Character.isDigit(currentChar)) {
			k = position + 1;
			for (currentChar = nextChar(); Character.isDigit(currentChar); currentChar = nextChar()) {
				k = position + 1;
			}
		}
		position = n;
		if (k == position)
			return Integer.MIN_VALUE;

		String digits = text.substring(position, k);
		position = k;
		return NumberParser.parseInt(digits);
	}

	/**
	 * On failure the cursor goes back to before the comma too, so a trailing "," is left for the
	 * caller.
	 */
	public final float parseOptionalFloat() {
		int n = this.position;
		consumeComma();
		float floatValue = this.parseFloat();
		if (!Float.isNaN(floatValue)) {
			return floatValue;
		}
		this.position = n;
		return Float.NaN;
	}

	public final int readChar() {
		if (isAtEnd()) {
			return -1;
		}
		return (int) text.charAt(this.position++);
	}

	/**
	 * Reads a single '0' or '1' as false or true. Any other character leaves the cursor in place
	 * and returns false, so the result alone cannot tell "0" from a missing flag.
	 */
	public final boolean readFlag() {
		boolean result;
		if (this.isAtEnd()) {
			result = false;
		} else {
			int ch = (int) this.text.charAt(this.position);
			if (ch != '0' && ch != '1') {
				result = false;
			} else {
				++this.position;
				result = (ch == '1');
			}
		}
		return result;
	}

	/**
	 * '%' is taken as one character. Otherwise the next two characters are consumed and their
	 * lookup result is returned as is. With fewer than two characters left, null is returned and
	 * the cursor stays.
	 */
	public final SvgUnit readUnit() {
		if (isAtEnd()) {
			return null;
		}
		if (text.charAt(this.position) == '%') {
			++this.position;
			return SvgUnit.percent;
		}
		if (this.position + 2 <= this.length) {
			String trim = text.substring(this.position, this.position + 2);
			this.position += 2;
			return SvgUnit.getUnitFromName(trim);
		}
		return null;
	}

	/**
	 * A number with no unit found uses the one-argument SvgLength constructor; "12%" gives 12 with
	 * the percent unit.
	 */
	public final SvgLength readLength() {
		float floatValue = this.parseFloat();
		if (Float.isNaN(floatValue)) {
			return null;
		}
		SvgUnit unitFromName = this.readUnit();
		return (null != unitFromName) ? new SvgLength(floatValue, unitFromName) : new SvgLength(floatValue);
	}

	/**
	 * Reads a run ending at ch, at whitespace or at the end, and leaves the cursor on the
	 * character that stopped it. Returns null if the run would be empty. For "a,b" with ',' it
	 * returns "a" with the cursor on ','.
	 */
	public final String readUntil(char ch) {
		if (isAtEnd()) {
			return null;
		}
		char c = this.text.charAt(this.position);
		if (StringUtils.isWhitespace(c) || c == ch) {
			return null;
		}
		int n = this.position, k = this.nextChar();
		while (k != -1 && k != (int) ch && !StringUtils.isWhitespace(k)) {
			k = this.nextChar();
		}
		return this.text.substring(n, this.position);
	}

	/**
	 * Reads letters, skips whitespace and succeeds only if an opening parenthesis (40) follows,
	 * which it consumes. "rotate (" returns "rotate" with the cursor after '('. Otherwise the
	 * cursor returns to where it started.
	 */
	public final String readFunctionName() {
		if (this.isAtEnd()) {
			return null;
		}
		int n = this.position;
		int k;
		for (k = (int) this.text.charAt(this.position); isLetter(k); k = nextChar()) {
		}
		int k2 = this.position;
		while (StringUtils.isWhitespace(k)) {
			k = nextChar();
		}
		if (k == 40) {
			++this.position;
			return text.substring(n, k2);
		}
		this.position = n;
		return null;
	}

	/**
	 * Accepts text opened by a single (39) or double (34) quote and returns what lies before the
	 * matching closing quote, leaving the cursor after it. The other quote kind is kept as
	 * ordinary text. An unclosed quote restores the cursor and returns null.
	 */
	public String readQuoted() {
		if (isAtEnd()) {
			return null;
		}
		int n = this.position;
		int k = (int) this.text.charAt(this.position);
		if (k != 39 && k != 34) {
			return null;
		}
		int currentChar;
		for (currentChar = this.nextChar(); currentChar != -1 && currentChar != k; currentChar = this.nextChar()) {
		}
		if (currentChar == -1) {
			this.position = n;
			return null;
		}
		++this.position;
		return text.substring(n + 1, this.position - 1);
	}

	/**
	 * Returns everything left and moves the cursor to the end.
	 */
	public String readRest() {
		if (isAtEnd()) {
			return null;
		}
		int n = this.position;
		this.position = this.length;
		return text.substring(n);
	}

	/**
	 * Peeks only: returns the text up to the next whitespace, then resets the cursor, so the
	 * caller must advance it.
	 */
	public final String readToken() {
		int n = position;
		while (!this.isAtEnd() && !StringUtils.isWhitespace(this.text.charAt(this.position))) {
			++this.position;
		}
		String trim = this.text.substring(n, this.position);
		this.position = n;
		return trim;
	}

	public final boolean peekIsLetter() {
		if (isAtEnd()) {
			return false;
		}
		return isLetter((int) text.charAt(position));
	}
}
