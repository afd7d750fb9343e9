/*
 * Loads a FileTreeNode's children only when the user expands it. The model is then told that the
 * node's structure changed, so the tree redraws the new children.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.Cursor;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

// Loads the children of a node when it is expanded
class ExpansionListener implements TreeExpansionListener
{

	public ExpansionListener(FileTree _tree)
	{
		super();
		m_fileTree = _tree;
	}

	final FileTree m_fileTree;

	public void treeExpanded(TreeExpansionEvent treeexpansionevent)
	{
		TreePath treepath = treeexpansionevent.getPath();
		if(treepath != null && treepath.getLastPathComponent() != null)
		{
			// Cursor 3 is the wait cursor and cursor 0 the default; they bracket the loadChildren
			// call, which may read the file system.
			m_fileTree.setCursor(new Cursor(3));
			FileTreeNode filetreenode = (FileTreeNode)treepath.getLastPathComponent();
			filetreenode.loadChildren();
			((DefaultTreeModel)((JTree)treeexpansionevent.getSource()).getModel()).nodeStructureChanged(filetreenode);
			m_fileTree.setCursor(new Cursor(0));
		}
	}

	public void treeCollapsed(TreeExpansionEvent treeexpansionevent)
	{
	}
}
