/*
 * Applies a fixed-width input mask in which '#' accepts digits, 'U' accepts letters and a quote
 * escapes the next character as a literal. setMask must be called first: it stores the raw mask
 * and builds a display template with '_' in each input slot. replaceRange then writes typed text
 * into those slots starting at a raw mask index, and updates the text and cursor returned by
 * getText and getCursor.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import java.util.Arrays;

public class InputMask {

    /**
     * Must stay sorted because membership is tested with Arrays.binarySearch; '#' sorts before
     * 'U'.
     */
    private char[] maskChars = {'#', 'U'};
    private char escapeChar = '\'';

    private String rawText = "";
    private String formattedText = "";

    private int cursorPos = 0;

    public void clear() {
        // After clear, setMask has to run again before replaceRange or setText, since both read
        // rawText's length.
        rawText = null;
        formattedText = null;
    }

    public void setMask(String rawMask) {
        int i = 0;
        rawText = rawMask;
        int len = rawText.length();
        StringBuffer sb = new StringBuffer(rawText.length());
        // Example: mask "##'#U" gives "__#_", with two slots, the escaped literal '#' and one more
        // slot; a trailing quote with nothing after it is dropped.
        while (i < len) {
            char c = rawText.charAt(i);
            if (!(Arrays.binarySearch(maskChars, c) > -1)) {
                if (c == escapeChar) {
                    i++;
                    if (i >= len) break;
                    sb.append(rawText.charAt(i));
                } else {
                    sb.append(c);
                }
            } else {
                sb.append('_');
            }
            i++;
        }
        formattedText = sb.toString();
    }

    public void replaceRange(int start, int end, String text) {
        int maskIdx = 0;
        int textIdx = 0;
        int rawLen = rawText.length();
        // Counts escape characters passed so far, converting a raw mask index into a position in
        // formattedText.
        int escapeOffset = 0;
        StringBuffer result = new StringBuffer(formattedText);

        while (maskIdx < rawLen) {
            char maskChar = rawText.charAt(maskIdx);

            if (Arrays.binarySearch(maskChars, maskChar) > -1) {
                // Start is a raw mask index, so escapes before it still count.
                if (maskIdx >= start) {
                    if (textIdx < text.length()) {
                        // stop without applying anything when the input does not fit the mask
                        char inputChar = text.charAt(textIdx);
                        if (matchMaskChar(inputChar, maskChar) == 4) return;
                        result.setCharAt(maskIdx - escapeOffset, text.charAt(textIdx));
                        textIdx++;
                    } else {
                        // End bounds how many slots from start are visited, filled or blanked, not
                        // a position; once reached, later slots keep their content.
                        if (textIdx >= end) break;
                        // Example: mask "##-##" with replaceRange(0, 5, "12") gives "12-__" and
                        // cursor 2.
                        result.setCharAt(maskIdx - escapeOffset, '_');
                        textIdx++;
                    }
                }
            } else if (maskChar == escapeChar) {
                // skip the escape character; the escaped one is skipped below
                maskIdx++;
                escapeOffset++;
            }
            maskIdx++;
        }
        // The cursor is measured in raw mask units and capped at the mask length.
        cursorPos = Math.min(rawLen, start + text.length());
        formattedText = result.toString();
    }

    private char matchMaskChar(char inputChar, char maskChar) {
        // The value 4 marks a rejected character; a digit for '#' comes back as is and a letter
        // for 'U' comes back upper-cased.
        char result = 4;
        switch (maskChar) {
            case '#':
                if (Character.isDigit(inputChar)) {
                    result = inputChar;
                }
                break;
            case 'U':
                if (Character.isLetter(inputChar)) {
                    result = Character.toUpperCase(inputChar);
                }
                break;
            default:
                break;
        }
        return result;
    }

    public String getText() {
        return formattedText;
    }

    public int getCursor() {
        return cursorPos;
    }

    public void setText(String text) {
        // Rewrites the whole mask from its first slot, blanking slots the new text does not reach.
        replaceRange(0, formattedText.length(), text);
    }
}
