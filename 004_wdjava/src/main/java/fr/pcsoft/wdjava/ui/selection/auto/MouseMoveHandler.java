package fr.pcsoft.wdjava.ui.selection.auto;

import java.awt.event.MouseMotionAdapter;

/**
 * Écouteur de mouvements de souris associé à une liste auto.
 */
class MouseMoveHandler
		extends
			MouseMotionAdapter

{
	/**
	 * Le champ auto associé.
	 */
	final ListeAuto owner;

	/**
	 * Only keeps the owning list; no motion callback is overridden here.
	 */
	MouseMoveHandler(ListeAuto owner) {
		this.owner = owner;
	}

}
