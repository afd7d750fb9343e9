/*
 * Holds optional display overrides for a row or a cell. Foreground, background and font use null
 * to mean not set, and alignment uses 0, so that TableRow can fall back from the cell to the row
 * default.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.Font;

/**
 * Attributs d'affichage propres à une ligne ou à une cellule particulière.
 */
class CellStyle {
	private Color foreground, background;
	private Font font;
	private int alignment;

	/**
	 * The model argument is accepted but not stored.
	 */
	CellStyle(BaseTableModel tcTableModel) {
		foreground = null;
		background = null;
		font = null;
		alignment = 0;
	}

	/**
	 * Clears the colours and font only; the alignment keeps its value.
	 */
	public void reset() {
		foreground = null;
		background = null;
		font = null;
	}

	public final void setForeground(Color c) {
		foreground = c;
	}

	public final Color getForeground() {
		return foreground;
	}

	public final void setBackground(Color c) {
		background = c;
	}

	public final Color getBackground() {
		return background;
	}

	public final void setFont(Font f) {
		font = f;
	}

	public final Font getFont() {
		return font;
	}

	public final void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public final int getAlignment() {
		return alignment;
	}
}
