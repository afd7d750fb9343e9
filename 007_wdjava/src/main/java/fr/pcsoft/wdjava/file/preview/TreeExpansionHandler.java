/*
 * Loads a directory node's children only when the user expands it, showing a wait cursor during
 * the load and then telling the model the node's structure changed so the new children appear;
 * collapsing does nothing.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.Cursor;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

class TreeExpansionHandler implements TreeExpansionListener
{

	final FileTreeView fileTreeView;

	public TreeExpansionHandler(FileTreeView fileTreeView)
	{
		this.fileTreeView = fileTreeView;
	}

	/**
	 * Load the children for an expanding node.
	 * 
	 * @param event Expansion event
	 */
	public void treeExpanded(TreeExpansionEvent event)
	{
		TreePath path = event.getPath();
		// An event without a path or last component is ignored.
		if(path == null || path.getLastPathComponent() == null)
		{
			return;
		}
		// Mise en place du curseur waiting
		this.fileTreeView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		FileTreeNode dirNode = (FileTreeNode)path.getLastPathComponent();
		dirNode.loadChildren();
		JTree tree = (JTree)event.getSource();
		DefaultTreeModel defaultTreeModel = (DefaultTreeModel)tree.getModel();
		// Without this notification the tree would not display the children just loaded.
		defaultTreeModel.nodeStructureChanged(dirNode);
		this.fileTreeView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public void treeCollapsed(TreeExpansionEvent event)
	{
	}
}
