/*
 * Draws each FileTreeNode with the platform's system icon for its file, using that icon for open
 * and closed folders alike, except while the owning tree is loading, when the default icons stay.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class FileTreeCellRenderer extends DefaultTreeCellRenderer
{
	final FileTreeView fileTreeView;
	
	FileTreeCellRenderer(FileTreeView fileTreeView)
	{
		super();
		this.fileTreeView = fileTreeView;
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		try
		{
			if(!fileTreeView.loading)
			{
				// Any failure here, such as a value that is not a FileTreeNode, leaves the icon
				// the superclass chose.
				this.closedIcon = fileTreeView.fileSystemView.getSystemIcon(((FileTreeNode)value).getFile());
				this.openIcon = this.closedIcon;
				this.setIcon(this.closedIcon);
			}
		}
		catch(Exception exception)
		{
		}
		return this;
	}

}
