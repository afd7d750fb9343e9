/*
 * Cell renderer for a WDCalendrier: the border, border style and selected text and background
 * colours go to BaseCellRenderer, while the cell style is fetched from the calendar through
 * getStyleDefaut on each getModel call.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.widget.Cellules.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.widget.Cellules.CalendarCellStyle;
import fr.pcsoft.wdjava.framework.ihm.widget.Bordures.CalendarBorderStyle;
import fr.pcsoft.wdjava.framework.ihm.widget.Couleurs.CouleurWD;

import javax.swing.border.Border;

class CalendarDelegate extends BaseCellRenderer {

	private final WDCalendrier calendar;
	
	CalendarDelegate(WDCalendrier calendar,Border border, CalendarBorderStyle borderStyle,CouleurWD couleurPoliceSelectionne,CouleurWD couleurFondSelectionne) {
		super(border, borderStyle,couleurPoliceSelectionne,couleurFondSelectionne);
		this.calendar=calendar;
	}
	
	@Override
	public CalendarCellStyle getModel(){
		return WDCalendrier.getStyleDefaut(calendar);
	}

}
