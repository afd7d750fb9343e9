/*
 * Checks and reshapes text typed into an input field against the MaskEditor's maskPattern,
 * starting at the given mask position. Each typed character is matched with the next mask
 * character for which isLiteral returns true. The mask characters passed over on the way are
 * appended to the result. A single rejected character makes the whole input return as "". The
 * editor supplies maskPattern, maskLength and isLiteral; filter only reads them.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.InputField;

class MaskPatternFilter implements TextFilter {

    final MaskEditor this0;

    MaskPatternFilter(MaskEditor editor) {
        this.this0 = editor;
    }

    public String filter(String text, int position, InputField field) {
        // Empty input passes through unchanged, and input starting at or past the end of the mask
        // is refused with "".
        if (StringComparator.isEmpty(text)) {
            return text;
        } else if (position >= this.this0.maskLength) {
            return "";
        } else {
            // The builder starts as a copy of text: converted characters overwrite their own
            // index, while skipped mask characters are appended after the text.
            StringBuilder builder = new StringBuilder(text);

            for (int index = 0; index < text.length(); ++index) {
                char maskChar;
                // Copies mask characters for which isLiteral is false and advances past them; the
                // break stops at the end of the mask, leaving maskChar as the last one read.
                for (maskChar = this.this0.maskPattern.charAt(position); !this.this0.isLiteral(maskChar); maskChar = this.this0.maskPattern.charAt(position)) {
                    builder.append(maskChar);
                    if (++position >= this.this0.maskLength) {
                        break;
                    }
                }

                char inputChar = text.charAt(index);
                boolean accepted = false;
                // '?' takes anything, '9' a digit, 'C' a digit or space, 'A'/'a' a letter, digit
                // or space forced to upper/lower case, 'L'/'l' a letter forced to upper/lower
                // case; any other mask character leaves accepted false. Example: mask character
                // '9' with input 'x' returns "".
                switch (maskChar) {
                    case '?':
                        accepted = true;
                        break;
                    case '9':
                        accepted = Character.isDigit(inputChar);
                        break;
                    case 'A':
                        inputChar = Character.toUpperCase(inputChar);
                        accepted = Character.isLetterOrDigit(inputChar) || inputChar == 32;
                        break;
                    case 'C':
                        accepted = Character.isDigit(inputChar) || inputChar == 32;
                        break;
                    case 'L':
                        inputChar = Character.toUpperCase(inputChar);
                        accepted = Character.isLetter(inputChar);
                        break;
                    case 'a':
                        inputChar = Character.toLowerCase(inputChar);
                        accepted = Character.isLetterOrDigit(inputChar) || inputChar == 32;
                        break;
                    case 'l':
                        inputChar = Character.toLowerCase(inputChar);
                        accepted = Character.isLetter(inputChar);
                        break;
                    default:
                        break;
                }

                if (!accepted) {
                    return "";
                }

                builder.setCharAt(index, inputChar);

                ++position;
                if (position < this.this0.maskLength) {
                    // Skips the following run of mask characters for which isLiteral is false, so
                    // the next input character meets the next one for which it is true.
                    for (char nextChar = this.this0.maskPattern.charAt(position); !this.this0.isLiteral(nextChar); nextChar = this.this0.maskPattern.charAt(position)) {
                        builder.append(nextChar);
                        if (++position >= this.this0.maskLength) {
                            break;
                        }
                    }
                }

                // Once the mask is used up the loop ends, and any remaining typed characters stay
                // in the result unchecked.
                if (position >= this.this0.maskLength) {
                    break;
                }
            }

            return builder.toString();
        }
    }
}
