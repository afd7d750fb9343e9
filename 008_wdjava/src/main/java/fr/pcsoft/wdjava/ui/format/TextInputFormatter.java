/*
 * Formats unmasked input by passing the given text through unchanged, with null becoming empty,
 * while holding the last text set through setText or reset and a mode number.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Mise en forme d'une saisie sans masque : le texte tel quel (en majuscules si demandé).
 */
public class TextInputFormatter implements InputFormatter
{
	protected final InputField champ;
	protected final boolean option;
	protected String texte = "";
	private int mode;

	public TextInputFormatter(InputField champ, boolean option)
	{
		this.champ = champ;
		this.option = option;
	}

	/** Le texte mis en forme. */
	public String formatText(String s)
	{
		return s == null ? "" : s;
	}

	@Override
	public void reset()
	{
		texte = "";
	}

	@Override
	public String format(InputField component, String text, int start, int length, InputFormatter last)
	{
		// Delegates with both case flags off; formatFlagged ignores the flags, range and previous
		// formatter, so the result is just formatText(text).
		return formatFlagged(component, text, start, length, false, false, last);
	}

	@Override
	public String formatFlagged(InputField component, String text, int start, int length, boolean flagLower, boolean flagUpper, InputFormatter last)
	{
		return formatText(text);
	}

	@Override
	public boolean isValid()
	{
		return true;
	}

	@Override
	public void setText(String s)
	{
		texte = s == null ? "" : s;
	}

	@Override
	public int getCursor()
	{
		// The cursor sits after the whole stored text, e.g. stored "12:3" gives cursor 4.
		return texte.length();
	}

	@Override
	public int getLength()
	{
		return texte.length();
	}

	@Override
	public int getMode()
	{
		return mode;
	}

	@Override
	public void setMode(int m)
	{
		mode = m;
	}

	@Override
	public int getMaxLength()
	{
		// Returns -1 as the maximum length; isValid always answers true, so this class rejects no
		// input.
		return -1;
	}

	@Override
	public String getErrorMessage()
	{
		return "";
	}
}
