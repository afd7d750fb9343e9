/*
 * Returns the inserted text with a space before every third character counted from the start,
 * without consulting the cursor or the field. For example, "1234567" becomes "123 456 7".
 */
package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class GroupSpacingFilter implements TextFormatter {

    final InputMask inputMask;

	GroupSpacingFilter(InputMask inputMask) {
        this.inputMask = inputMask;
    }

    @Override
    public String format(String text, int cursorPosition, TextComponent inputField) {
		final int len = text.length();
    	// The capacity of len + 2 is only an initial size; longer text needs more spaces, and the
    	// buffer grows as needed.
    	final StringBuffer buffer = new StringBuffer(len + 2);
    	int j = 0;
    	for (int i = 0; i < len; i++) {
    		final char ch = text.charAt(i);
    		if (j > 0) {
    			if (j % 3 == 0) {
    				buffer.append(' ');
    			}
    		}
    		buffer.append(ch);
    		j++;
    	}
		return buffer.toString();
    }

}
