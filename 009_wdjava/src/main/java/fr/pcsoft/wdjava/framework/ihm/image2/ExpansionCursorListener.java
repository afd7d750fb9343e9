package fr.pcsoft.wdjava.framework.ihm.image2;

import java.awt.Cursor;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Loads the children of an expanded node, showing a wait cursor meanwhile.
 */
class ExpansionCursorListener implements TreeExpansionListener
{
	private final FileTree	tree;

	public ExpansionCursorListener(FileTree _tree)
	{
		tree = _tree;
	}

	/**
	 * Invoked whenever an item in the tree has been expanded.
	 */
	public void treeExpanded(TreeExpansionEvent event)
	{
		// Indicate activity by changing the cursor
		TreePath path = event.getPath();
		// An expansion with no path or no last node has nothing to load, so the cursor is left
		// unchanged.
		if (path == null || path.getLastPathComponent() == null)
			return;
		tree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The cast assumes every node in this tree's model is a FileNode.
		FileNode node = (FileNode) path.getLastPathComponent();
		// Load children for this expanding node;
		node.loadChildren();
		// Tell the model to display the newly retrieved nodes
		((DefaultTreeModel) ((JTree) event.getSource()).getModel()).nodeStructureChanged(node);
		// Set the cursor back to normal
		tree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Invoked whenever an item in the tree has been collapsed.
	 */
	public void treeCollapsed(TreeExpansionEvent event)
	{}
}
