/*
 * Reacts to a row selection in a repeated zone. When no update is in progress and the selection
 * has settled on a row, it calls appelPCode(33) on the zone, then appelPCode(17) on its container,
 * then marks the zone modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RepeatedZoneSelectionListener implements ListSelectionListener{

	final WDZoneRepetee zoneRepetee;
	RepeatedZoneSelectionListener(final WDZoneRepetee _zoneRepetee) {
		zoneRepetee = _zoneRepetee;
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(final ListSelectionEvent _e) {
		if(!zoneRepetee.majEnCours){
			if(!_e.getValueIsAdjusting()){
				if(zoneRepetee.liste.getSelectedIndex()!=-1){
					zoneRepetee.appelPCode(33);
					((ChildElement)zoneRepetee.conteneur).appelPCode(17);
					zoneRepetee.setModifie(true);
				}
			}
		}
	}

}
