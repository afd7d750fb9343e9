/*
 * Extends CellListener with a getter returning a WDObjet array and a focus-end notification.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

public interface FileLinkCellListener extends CellListener {
	WDObjet[] getValeurCelluleLiaisonFichier();

	void notifFinFocus(BaseControl control);

}
