/*
 * Picks a style from the cell being drawn. A weekend cell gets its day's style, and any other case
 * falls back to even or odd row striping. Both the cell and the row are read from the shared
 * CalendarStyles on every call.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.look.CachedStyle;
import fr.pcsoft.wdjava.ui.style.Style;
import fr.pcsoft.wdjava.ui.style.StyleProvider;

class CellStateStyleProvider extends StyleProvider {
	final CalendarStyles calendarStyles;

	CellStateStyleProvider(CalendarStyles _calendarStyles, CachedStyle _cachedStyle, fr.pcsoft.wdjava.ui.font.FontSpec _fixedFont,
			fr.pcsoft.wdjava.ui.color.ColorSpec _fixedTextColor, fr.pcsoft.wdjava.ui.color.ColorSpec _fixedBackgroundColor) {
		super(_cachedStyle, _fixedFont, _fixedTextColor, _fixedBackgroundColor);
		this.calendarStyles = _calendarStyles;
	}
	@Override
	public Style getCurrentStyle() {
		// Style du samedi ou du dimanche selon la case en cours de dessin,
		// sinon style de ligne paire ou impaire.
		if (calendarStyles.currentCell != null) {
			// Saturday is tested before Sunday, so a cell answering both would get saturdayStyle.
			if (calendarStyles.currentCell.estSamedi()) {
				return calendarStyles.saturdayStyle;
			} else if (calendarStyles.currentCell.estDimanche()) {
				return calendarStyles.sundayStyle;
			}
		}
		// Reached when no cell is set or the cell is a weekday. For example, row 2 on a Wednesday
		// gives evenRowStyle.
		return (calendarStyles.currentRow % 2 == 0) ? calendarStyles.evenRowStyle : calendarStyles.oddRowStyle;
	}
}
