/*
 * When the list's selection settles on an item and ignoreSelection is off, calls appelPCode with
 * 33 on the list and 17 on its data source, then marks the list modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListeSelectionListener implements ListSelectionListener {

	private final WDListe list;

	ListeSelectionListener(final WDListe list) {
		this.list = list;
	}

	@Override
	public void valueChanged(final ListSelectionEvent event) {
		// Gestion de la valeur de l'élément de la liste en sélection
		if (!this.list.ignoreSelection && !event.getValueIsAdjusting()
				&& this.list.listComponent.getSelectedIndex() != -1) {
			this.list.appelPCode(33);
			this.list.dataSource.appelPCode(17);
			this.list.setModifie(true);
		}
	}
}
