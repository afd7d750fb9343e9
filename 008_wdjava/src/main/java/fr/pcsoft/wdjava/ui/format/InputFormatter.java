/*
 * Contract for a formatter that reformats a field's text from a start and length, given the
 * formatter used before. It also reports validity, cursor, length, mode, maximum length and an
 * error message.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

public interface InputFormatter {
	public void reset();
	
	public String format(InputField component,String text, int start, int length,InputFormatter last);
	
	public String formatFlagged(InputField component,String text, int start, int length, boolean flagLower, boolean flagUpper,InputFormatter last);
	
	public boolean isValid();
	
	public void setText(String s);

	public int getCursor();
	
	public int getLength();

	public int getMode();

	public void setMode(int mode);

	public int getMaxLength();

	public String getErrorMessage();
}
