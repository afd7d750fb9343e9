/*
 * A receiver for a cell's new value: TableRow.setValue passes the value to a cell that implements
 * this instead of overwriting the cell.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;

public interface LiaisonFichierCellule {
	void receive(WDObjet objet);
}
