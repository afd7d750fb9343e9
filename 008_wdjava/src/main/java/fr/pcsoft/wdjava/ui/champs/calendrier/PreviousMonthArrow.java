/*
 * Month-bar arrow that stays square because its preferred width is its current height. It is
 * enabled only while the calendar state is 0 and the shown month is after dateMin's month, or no
 * dateMin is set. With dateMin in March 2020, March 2020 disables it and April enables it. When
 * disabled, it stops the month-change timer.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

class PreviousMonthArrow extends ArrowButton {
	
	final WDCalendrier calendrier;
	final BarreMois barreMois;

	PreviousMonthArrow(BarreMois barre, JComponent parent, int direction, WDCalendrier calendrier) {
		super(barre.calendrier, parent, direction);
		this.barreMois = barre;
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
				 barreMois.calendrier.dateMin == null ||
				 cl.getYear() > barreMois.calendrier.dateMin.getAnnee() ||
				(cl.getYear() == barreMois.calendrier.dateMin.getAnnee() && cl.getMonth() > barreMois.calendrier.dateMin.getMois()));
		
		if (!active) {
			barreMois.calendrier.stoppperTimerChangementMois();				
		}
		
		return active;
	}
}
