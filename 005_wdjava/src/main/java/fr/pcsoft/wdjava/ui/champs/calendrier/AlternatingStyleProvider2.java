/*
 * Alternates between two styles by row. getCurrentStyle reads the current row from the shared
 * CalendarStyles on every call, so the result follows whatever row the drawing code last set
 * there.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.look.CachedStyle;
import fr.pcsoft.wdjava.ui.style.Style;
import fr.pcsoft.wdjava.ui.style.StyleProvider;

class AlternatingStyleProvider2 extends StyleProvider {
	final CalendarStyles calendarStyles;

	AlternatingStyleProvider2(CalendarStyles _calendarStyles, CachedStyle _cachedStyle,
			fr.pcsoft.wdjava.ui.font.FontSpec _fixedFont, fr.pcsoft.wdjava.ui.color.ColorSpec _fixedTextColor,
			fr.pcsoft.wdjava.ui.color.ColorSpec _fixedBackgroundColor) {
		super(_cachedStyle, _fixedFont, _fixedTextColor, _fixedBackgroundColor);
		this.calendarStyles = _calendarStyles;
	}

	@Override
	public Style getCurrentStyle() {
		// Only a zero remainder selects the even style, so rows 0, 2 and 4 are even and rows 1 and
		// 3 are odd.
		return (calendarStyles.currentRow % 2 == 0) ? calendarStyles.evenRowStyle
				: calendarStyles.oddRowStyle;
	}
}
