/*
 * Reacts only to settled selection changes on the zone's list. Unless the zone is ignoring them or
 * nothing is selected, it marks the control as modified, runs code 33 on the zone and then code 17
 * on the parent control.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.ui.ColumnControl;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RepeteeSelectionListener implements ListSelectionListener {
	final WDZoneRepetee zoneRepetee;

	RepeteeSelectionListener( final WDZoneRepetee zoneRepetee ) {
		this.zoneRepetee = zoneRepetee;
	}

	public void valueChanged( final ListSelectionEvent e ) {
		if( !zoneRepetee.ignoreSelectionChange && !e.getValueIsAdjusting() ) {
			if( zoneRepetee.repeteeList.getSelectedIndex() != -1 ) {
				zoneRepetee.onModifChamp();
				zoneRepetee.appelPCode( 33 );
				( (ColumnControl)zoneRepetee.parentControl ).appelPCode( 17 );
			}
		}
	}
}
