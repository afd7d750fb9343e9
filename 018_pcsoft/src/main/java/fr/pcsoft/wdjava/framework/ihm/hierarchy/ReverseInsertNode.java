package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.framework.ihm.celleditor.LineModel;

/**
 * Node inserting its children at an offset from the end of its child list
 * when the owning model requires it.
 */
class ReverseInsertNode extends HierarchyNode {
	/** Owning table tree model. */
	private final TableTreeModel _model;

	/**
	 * Creates a reverse-insert node matching the provided model and data.
	 *
	 * @param model the table tree model that owns this node.
	 * @param data  the line data for this node.
	 * @param expanded initial expanded state.
	 */
	ReverseInsertNode(TableTreeModel model, LineModel data, boolean expanded) {
		super(data, expanded);
		_model = model;
	}

	/**
	 * Inserts the child at an offset from the end when the model count is
	 * positive, otherwise delegates to the default behavior.
	 *
	 * @param c the child node to add.
	 * @return the index where the child was inserted.
	 */
	public int addChild(HierarchyNode c) {
		if (TableTreeModel.getFlatCount(_model) > 0) {
			return insertChild(c, getChildCount() - TableTreeModel.getRowOffset(_model));
		}
		return super.addChild(c);
	}
}
