package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe d'écoute des clics sur la table qu'il y a une édition
 * de cellule en cours. 
 */
class EditStopClickListener extends MouseAdapter {

	final WDTable table;

	EditStopClickListener(WDTable addTable) {
		table = addTable;
	}

	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			if (table.jTable.isEditing()) {
				table.stopperEdition();
			}
		}
	}

}
