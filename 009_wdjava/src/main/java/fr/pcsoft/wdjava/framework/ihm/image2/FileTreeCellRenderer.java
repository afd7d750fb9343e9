package fr.pcsoft.wdjava.framework.ihm.image2;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders each node with the system icon of its file.
 */
class FileTreeCellRenderer extends DefaultTreeCellRenderer
{
	private final FileTree	tree;

	FileTreeCellRenderer(FileTree _tree)
	{
		tree = _tree;
	}

	public Component getTreeCellRendererComponent(JTree jtree, Object value, boolean sel,
	boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// Let the parent class do most of the work
		super.getTreeCellRendererComponent(jtree,
		                value,
		                sel,
		                expanded,
		                leaf,
		                row,
		                hasFocus);
		try
		{
			// Use the node to get the file it represents
			closedIcon = FileTree.m_fileSystemView.getSystemIcon(((FileNode) value).getFile());
			// Open and closed icons are the same, so expanding a folder does not change its icon.
			openIcon = closedIcon;
			setIcon(closedIcon);
		}
		catch (Exception e)
		{}
		return this;
	}
}
