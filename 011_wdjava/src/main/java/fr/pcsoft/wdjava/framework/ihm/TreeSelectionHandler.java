/*
 * Responds only when a path is added to the tree's selection while selection is not flagged as
 * ignored: it runs code 33 on the tree, then 17 on its parent, and marks the tree modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler implements TreeSelectionListener {
	
	TreeSelectionHandler(WDArbre a) {
		this.tree = a;
	}
	
	public void valueChanged(TreeSelectionEvent event) {

		if (WDArbre.isSelectionIgnoree(this.tree)) {
			return;
		}

		if (event.isAddedPath()) {
			this.tree.appelPCode(33);
			this.tree.champParent.appelPCode(17);
			this.tree.setModifie(true);
		}

	}

	private final WDArbre tree;

}
