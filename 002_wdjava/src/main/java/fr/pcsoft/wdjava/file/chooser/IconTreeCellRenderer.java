/*
 * Tree cell renderer that keeps the default text and selection painting but replaces the icon with
 * the system icon of the node's File, using it for both the open and closed states.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders native icons for the tree nodes.
 */
class IconTreeCellRenderer
    extends DefaultTreeCellRenderer
{

    final fr.pcsoft.wdjava.file.chooser.FileTree owner;

    /**
     * Contructor.
     */
    IconTreeCellRenderer(
        final FileTree tree)
    {
        super();
        owner = tree;
    }

    @Override
    public Component getTreeCellRendererComponent(
        final JTree tree,
        final Object value,
        final boolean sel,
        final boolean expanded,
        final boolean leaf,
        final int row,
        final boolean hasFocus)
    {
        super.getTreeCellRendererComponent(
            tree,
            value,
            sel,
            expanded,
            leaf,
            row,
            hasFocus);

        // Any failure, such as a value that is not a FileTreeNode, is silently ignored and the
        // cell keeps the icon set by the superclass.
        try
        {
            // While the owning tree's loading flag is set, the icon is left unchanged, so cells
            // drawn during load keep the superclass icon.
            if (!owner.loading)
            {
                closedIcon = FileTree.fileSystemView.getSystemIcon(((FileTreeNode) value).getFile());

                openIcon = closedIcon;
                setIcon(closedIcon);
            }
        }
        catch (final Exception ew)
        {}

        return this;
    }
}
