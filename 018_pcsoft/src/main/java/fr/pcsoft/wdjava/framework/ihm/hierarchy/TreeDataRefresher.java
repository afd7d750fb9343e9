package fr.pcsoft.wdjava.framework.ihm.hierarchy;

/**
 * Runnable responsible for refreshing the table data when the hierarchical
 * tree changes.
 */
class TreeDataRefresher implements Runnable {
	/** Owning table tree model whose tree will be synchronized. */
	private final TableTreeModel _model;

	/**
	 * Creates a refresher bound to the provided model.
	 *
	 * @param model the table tree model to refresh.
	 */
	TreeDataRefresher(TableTreeModel model) {
		_model = model;
	}

	/**
	 * Refreshes the underlying table model when a tree is available.
	 */
	public void run() {
		if (TableTreeModel.getTree(_model) != null) {
			_model.fireTableDataChanged();
		}
	}
}
