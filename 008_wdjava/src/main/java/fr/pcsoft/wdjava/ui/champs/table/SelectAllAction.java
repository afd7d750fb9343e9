/*
 * Swing action that calls selectionnerTout(false) on the owning table, but only when multiple
 * selection is enabled; otherwise it does nothing.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllAction extends AbstractAction {
	final WDTable owner;

	SelectAllAction(WDTable owner) {
		this.owner=owner;
	}
	@Override
	public void actionPerformed(ActionEvent e) {	
		if(owner.isMultiselection()){
			owner.selectionnerTout(false);
		}	
			
	}

}
