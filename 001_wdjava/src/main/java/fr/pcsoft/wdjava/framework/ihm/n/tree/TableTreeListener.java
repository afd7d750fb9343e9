package fr.pcsoft.wdjava.framework.ihm.n.tree;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Refait les lignes de la table hiérarchique à chaque changement de son arbre : la table construite
 * en garde une copie, qu'elle lit aussitôt après la fonction qui a changé l'arbre.
 */
class TableTreeListener implements TreeModelListener {

	private final TableTreeModel modele;

	TableTreeListener(TableTreeModel modele) {
		this.modele = modele;
	}

	/**
	 * All four callbacks fire a full data change, so the event's paths and child indices are never
	 * used.
	 */
	public void treeNodesChanged(TreeModelEvent e) {
		modele.fireTableDataChanged();
	}

	public void treeNodesInserted(TreeModelEvent e) {
		modele.fireTableDataChanged();
	}

	public void treeNodesRemoved(TreeModelEvent e) {
		modele.fireTableDataChanged();
	}

	public void treeStructureChanged(TreeModelEvent e) {
		modele.fireTableDataChanged();
	}
}
