/*
 * A tooltip-capable container for the calendar. It repaints the calendar on every focus event.
 * When the pointer rests directly over the day grid, it looks up the cell under the pointer in the
 * calendar's tooltip map, and otherwise falls back to the superclass tooltip.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampAvecInfoBulle;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Implémentation du composant graphique formant le calendrier.
 * <p>
 */
class ChampCalendrierInfoBulle extends ChampAvecInfoBulle {
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 */
	ChampCalendrierInfoBulle( WDCalendrier p_calendrier ) {
		super();
		calendrier = p_calendrier;
	}

	/**
	 * @see javax.swing.JComponent#processFocusEvent(java.awt.event.FocusEvent)
	 */
	@Override
	protected void processFocusEvent( FocusEvent p_e ) {
		super.processFocusEvent( p_e );

		// Runs after the superclass handling, on both focus gain and focus loss.
		calendrier.repeindreChamp();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getToolTipText( MouseEvent event ) {
		Point pt = event.getPoint();
		if ( calendrier.infoBulles != null
				&& SwingUtilities.getDeepestComponentAt( this, pt.x, pt.y ) == calendrier.grille ) {
			// The lookup expects a position relative to the grid, so the point is converted from
			// this container's coordinates first.
			pt = SwingUtilities.convertPoint( this, pt, calendrier.grille );
			Cellule cell = UtilitaireCalendrier.getCellulePourPosition( calendrier.grille, pt );

			if ( cell != null ) {
				String msg = (String) calendrier.infoBulles.get( cell );
				if ( msg != null )
					return msg;
			}
		}
		// Reached when there is no map, the grid is not the deepest component, no cell is found,
		// or the cell has no message.
		return super.getToolTipText( event );
	}
}
