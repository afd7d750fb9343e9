/*
 * Turns a mask pattern into a display text with '_' placeholders, then fills those placeholders
 * from a value, checking each character against its mask character. setMask must run before fill,
 * since fill walks the stored mask and copies the text setMask built.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import java.util.Arrays;

public class MaskText {
	public void release() {
		mask = null;
		text = null;
	}

	public void setMask(String pattern) {
		mask = pattern;
		int length = pattern.length();
		StringBuffer buffer = new StringBuffer(pattern.length());
		int pos = 0;
		while (length > pos) {
			char c = pattern.charAt(pos);
			// binarySearch needs specialChars kept sorted, as 35 before 85 is.
			if (Arrays.binarySearch(specialChars, c) > -1)
				buffer.append('_');
			else if (c != '\'')
				buffer.append(c);
			else {
				// a quote escapes the next character, which is shown as is
				pos++;
				if(pos < length) {
					buffer.append(pattern.charAt(pos));
				}
			}
			pos++;
		}

		text = buffer.toString();
	}

	public void fill(int start, int count, String value) {
		int srcIndex = 0;
		int maskLength = mask.length();
		// Counts quotes passed so far, since each takes a mask position but none in the text, so
		// pos - escapeCount is the text index.
		int escapeCount = 0;
		StringBuffer buffer = new StringBuffer(text);
		int pos = 0;
		while (maskLength > pos) {
			char c = mask.charAt(pos);
			if (Arrays.binarySearch(specialChars, c) > -1) {
				// start is a mask index. The else-break binds to the inner if, so the loop stops
				// only once both value and count are used up.
				if (pos >= start)
					if (srcIndex < value.length()) {
						if (matchChar(value.charAt(srcIndex), c) == '\004')
							return;
						buffer.setCharAt(pos - escapeCount, value.charAt(srcIndex++));
					} else if (srcIndex < count) {
						buffer.setCharAt(pos - escapeCount, '_');
						srcIndex++;
					} else
						break;
			} else if (c == '\'') {
				escapeCount++;
				pos++;
			}
			pos++;
		}
		// For mask ##-## filled from 0 with 12 and count 5, the text becomes 12-__ and the end
		// position 2.
		m_nEndPos = Math.min(maskLength, start + value.length());
		text = buffer.toString();
	}

	// returns '\004' when the character is not accepted by the mask character
	private char matchChar(char input, char maskChar) {
		// 35 is '#', accepting digits, and 85 is 'U', accepting letters.
		switch (maskChar) {
			case 35:
				if (Character.isDigit(input))
					return input;
				break;
		
			case 85:
				if (Character.isLetter(input))
					return Character.toUpperCase(input);
				break;
		}
		return '\004';
	}

	public String getText() {
		return text;
	}

	public int getEndPosition() {
		return m_nEndPos;
	}

	public void fillAll(String value) {
		fill(0, text.length(), value);
	}

	private final char specialChars[] = { 35, 85 };
	private final char escapeChar = 39;
	private String mask;
	private String text;
	private int m_nEndPos;

	public MaskText() {
		mask = "";
		text = "";
		m_nEndPos = 0;
	}
}
