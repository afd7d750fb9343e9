package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Listener invoked when the underlying tree model changes. Forwards any
 * change to the owning {@link TableTreeModel} so it can schedule a refresh.
 */
class TreeModelChangeListener implements TreeModelListener {
	/** Owning table tree model to refresh when the tree data changes. */
	private final TableTreeModel _model;

	/**
	 * Creates a listener attached to the provided table tree model.
	 *
	 * @param model the table tree model that owns the JTree.
	 */
	TreeModelChangeListener(TableTreeModel model) {
		_model = model;
	}

	/**
	 * Reacts to tree node changes by scheduling a refresh of the table view.
	 *
	 * @param e the tree model event describing the change.
	 */
	public void treeNodesChanged(TreeModelEvent e) {
		_model.scheduleRefresh();
	}

	/**
	 * Reacts to tree node insertions by scheduling a refresh of the table view.
	 *
	 * @param e the tree model event describing the change.
	 */
	public void treeNodesInserted(TreeModelEvent e) {
		_model.scheduleRefresh();
	}

	/**
	 * Reacts to tree node removals by scheduling a refresh of the table view.
	 *
	 * @param e the tree model event describing the change.
	 */
	public void treeNodesRemoved(TreeModelEvent e) {
		_model.scheduleRefresh();
	}

	/**
	 * Reacts to tree structure changes by scheduling a refresh of the table view.
	 *
	 * @param e the tree model event describing the change.
	 */
	public void treeStructureChanged(TreeModelEvent e) {
		_model.scheduleRefresh();
	}
}
