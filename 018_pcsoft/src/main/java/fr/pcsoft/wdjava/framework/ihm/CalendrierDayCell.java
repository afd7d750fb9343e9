/*
 * Calendar cell component that lays itself out as a square and reports itself enabled only while
 * the calendar of its context is in state 0 and the displayed month comes before the maximum date.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;

import javax.swing.JComponent;

class CalendrierDayCell extends ComposantBase {
	private final WDCalendrier calendrier;
	private final CalendrierContext contexte;

	CalendrierDayCell( CalendrierContext contexte0, JComponent jcomponent, int i, WDCalendrier calendrier0 ) {
		super( CalendrierContext.getCalendrier( contexte0 ),jcomponent,i ) ;
		this.contexte = contexte0 ;
		this.calendrier = calendrier0 ;
	}
	
	
	/**
	 * Keeps the height the superclass computes but makes the width equal to the current height, so
	 * the size is square; before the first layout getHeight() is 0.
	 */
	public Dimension getPreferredSize() {
		final Dimension dimension;
		dimension  = super.getPreferredSize();
		dimension.width = getHeight();
		return dimension;
	}

	public boolean isEnabled() {
		// With maximum month 6 of the displayed year, month 5 gives true and month 6 false; a null
		// maximum date always allows it while the state is 0.
		boolean flag;
		// Enabled while the displayed year/month is before the maximum date
		flag  = (CalendrierContext.getCalendrier( contexte ) ) ._getEtat() == 0 && ( WDCalendrier.getDateMax( CalendrierContext.getCalendrier( contexte )  ) == null || WDCalendrier.getAnneeCourante( CalendrierContext.getCalendrier( contexte ) ) < WDCalendrier.getDateMax( CalendrierContext.getCalendrier( contexte ) ) .getAnnee() || WDCalendrier.getAnneeCourante( CalendrierContext.getCalendrier( contexte) ) == WDCalendrier.getDateMax( CalendrierContext.getCalendrier( contexte ) ) .getAnnee() &&  WDCalendrier.getMoisCourant(CalendrierContext.getCalendrier( contexte ) ) < WDCalendrier.getDateMax( CalendrierContext.getCalendrier( contexte ) ).getMois());
		// Side effect: once the cell reads as disabled, any task held by the context is stopped,
		// so calling isEnabled can end it.
		if( !flag && CalendrierContext.getTache(contexte) != null )
			CalendrierContext.arreterTache(contexte);
		return flag;
	}
}
