/*
 * Stores the display attributes of a cell: two colours, a font and an integer alignment, starting
 * as null or 0, plus an owning ColumnContainer fixed at construction.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.Font;

class CellStyle {
	private Color background;
	private Color foreground;
	private Font font;
	private int alignment;
	
	final ColumnContainer owner;

	CellStyle(final ColumnContainer o) {
		owner = o;
		background = null;
		foreground = null;
		font = null;
		alignment = 0;
	}
	
	/**
	 * Sets the two colours and the font back to null but keeps the current alignment value.
	 */
	public void reset() {
		background = null;
		foreground = null;
		font = null;
	}

	public final void setBackground(final Color c) {
		background = c;
	}

	public final Color getBackground() {
		return background;
	}

	public final void setForeground(final Color c) {
		foreground = c;
	}

	public final Color getForeground() {
		return foreground;
	}

	public final void setFont(final Font f) {
		font = f;
	}

	public final Font getFont() {
		return font;
	}

	public final void setAlignment(final int a) {
		alignment = a;
	}

	public final int getAlignment() {
		return alignment;
	}
}
