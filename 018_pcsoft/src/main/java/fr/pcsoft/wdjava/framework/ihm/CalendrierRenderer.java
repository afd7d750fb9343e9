/*
 * Cell renderer for a WDCalendrier that hands the border, border style and two colours to
 * BaseCellRenderer and reads the cell style from the calendar.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.render.cell.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.render.cell.CalendarCellStyle;
import fr.pcsoft.wdjava.framework.ihm.render.border.CalendarBorderStyle;
import fr.pcsoft.wdjava.framework.ihm.render.color.CouleurWD;

import javax.swing.border.Border;

class CalendrierRenderer extends BaseCellRenderer
{
	private final WDCalendrier calendrier;
	CalendrierRenderer( WDCalendrier calendrier, Border border, CalendarBorderStyle borderStyle, CouleurWD couleurA, CouleurWD couleurB )
	{
		super(border,borderStyle,couleurA, couleurB);
		this.calendrier = calendrier ;
	}
	/**
	 * @return Le CalendarCellStyle associé
	 */
	public CalendarCellStyle getCalendrierStyle()
	{
		// Fetched from the calendar on each call, never stored here.
		return WDCalendrier.getCellStyle( calendrier );
	}
}
