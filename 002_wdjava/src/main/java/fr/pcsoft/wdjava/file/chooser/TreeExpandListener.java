/*
 * Fills a FileTree node on demand when it is expanded. The node loads its children, and the tree
 * model is then told that the node's structure changed so the new rows appear. A wait cursor is
 * shown on the tree while this happens.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Cursor;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Expand listener to add nodes to a directory tree.
 */
class TreeExpandListener
    implements TreeExpansionListener
{

    final fr.pcsoft.wdjava.file.chooser.FileTree owner;

    /**
     * Constructor.
     */
    public TreeExpandListener(
        final FileTree tree)
    {
        super();
        owner = tree;
    }

    /**
     * Loads the children of the expanded node.
     */
    public void treeExpanded(
        final TreeExpansionEvent e)
    {
        final TreePath tp = e.getPath();

        // Events without a path or a last path component are ignored.
        if (tp != null && tp.getLastPathComponent() != null)
        {
            owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            final FileTreeNode node = (FileTreeNode) tp.getLastPathComponent();
            // The children are loaded before nodeStructureChanged so that the model event reflects
            // the new child list.
            node.loadChildren();

            ((DefaultTreeModel) ((JTree) e.getSource()).getModel()).nodeStructureChanged(node);

            owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Nothing is done on collapse.
     */
    public void treeCollapsed(
        final TreeExpansionEvent ev)
    {}
}
