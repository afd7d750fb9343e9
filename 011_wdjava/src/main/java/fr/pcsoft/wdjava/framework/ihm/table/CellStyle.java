/*
 * Holds an optional foreground color, background color and font for one table row or one cell.
 * Each starts as null, meaning unset, so TableRow's style lookups move on to the next level or
 * return null.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.Color;
import java.awt.Font;

class CellStyle
{

	private Color foreground;
	private Color background;
	private Font font;
	private final TableRow row;

	CellStyle(TableRow row)
	{
		this.row = row;
		foreground = null;
		background = null;
		font = null;
	}

	public final void setForeground(Color foreground)
	{
		this.foreground = foreground;
	}

	public final Color getForeground()
	{
		return foreground;
	}

	public final void setBackground(Color background)
	{
		this.background = background;
	}

	public final Color getBackground()
	{
		return background;
	}

	public final void setFont(Font font)
	{
		this.font = font;
	}

	public final Font getFont()
	{
		return font;
	}
}
