package fr.pcsoft.wdjava.ui.selection.auto;

import java.awt.event.MouseAdapter;

/**
 * Écouteur de souris associé à une liste auto.
 */
class MouseClickHandler
		extends
			MouseAdapter
{
	/**
	 * Le champ auto associé.
	 */
	final ListeAuto owner;

	/**
	 * Only keeps the owning list; no mouse callback is overridden here.
	 */
	MouseClickHandler(ListeAuto owner) {
		this.owner = owner;
	}

}
