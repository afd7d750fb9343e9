/*
 * Holds start and end offsets fixed at construction and a cursor position that starts at 0 and
 * changes only through setCursor.
 */
package fr.pcsoft.wdjava.ui.mask;

class TextSpan
{
	private int cursor = 0;
	private int start=15;
	private int end=0;
	final ControleSaisieFormat format;

	public TextSpan(ControleSaisieFormat format, String text, int posCurseur, int start, int end)
	{
		this.format=format;
		this.start = start;
		this.end   = end;
	}

	public int getStart()
	{
		return start;
	}

	public int getEnd()
	{
		return end;
	}

	public void setCursor(int posCurseur)
	{
		cursor = posCurseur;
	}

	public int getCursor()
	{
		return cursor;
	}
}
