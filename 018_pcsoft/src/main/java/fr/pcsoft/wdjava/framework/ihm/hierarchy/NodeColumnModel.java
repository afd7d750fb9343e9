package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.framework.ihm.celleditor.ColumnModelBase;

/**
 * Column model that extracts column values from {@link HierarchyNode} instances. It is used
 * by {@link TableTreeModel} to provide a generic data access layer to the JTable.
 */
class NodeColumnModel extends ColumnModelBase {
	/** Owning table tree model. */
	private final TableTreeModel _tableTreeModel;

	/**
	 * Creates a column model dedicated to the provided table tree model and column
	 * identifiers.
	 *
	 * @param tableTreeModel the owning table tree model.
	 * @param columns        the column identifiers to expose.
	 */
	public NodeColumnModel(TableTreeModel tableTreeModel, int[] columns) {
		super(tableTreeModel, columns);
		_tableTreeModel = tableTreeModel;
	}

	/**
	 * Returns the value for a given row and column by extracting it from the
	 * underlying hierarchy node.
	 *
	 * @param row    the row (node).
	 * @param column the column identifier.
	 * @return the cell value.
	 */
	protected Object getColumnValue(Object row, int column) {
		return ((HierarchyNode) row).getColumnValue(column);
	}
}
