/*
 * Month-bar arrow that stays square because its preferred width is its current height. It counts
 * as enabled only while the calendar state is 0 and the shown month is before dateMax's month, or
 * no dateMax is set. When disabled, it stops the calendar's month-change timer.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

class NextMonthArrow extends ArrowButton {

	final WDCalendrier calendrier;
	final BarreMois barreMois;

	NextMonthArrow(BarreMois barre, JComponent parent, int direction, WDCalendrier calendrier) {
		super(barre.calendrier, parent, direction);
		barreMois = barre;
		this.calendrier = calendrier;
	}

	/** {@inheritDoc} */
	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		d.width = getHeight();
		return d;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isEnabled() {
		CalendarModel cl = barreMois.calendrier.getModeleDonnees();

		boolean active = barreMois.calendrier._getEtat() == 0 && (
				 barreMois.calendrier.dateMax == null ||
				 cl.getYear() < barreMois.calendrier.dateMax.getAnnee() ||
				 (cl.getYear() == barreMois.calendrier.dateMax.getAnnee() && cl.getMonth() < barreMois.calendrier.dateMax.getMois()));
		
		if (!active) {
			barreMois.calendrier.stoppperTimerChangementMois();				
		}
		
		return active;
	}
}
