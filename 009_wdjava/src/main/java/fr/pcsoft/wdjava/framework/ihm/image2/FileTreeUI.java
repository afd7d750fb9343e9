package fr.pcsoft.wdjava.framework.ihm.image2;

import java.awt.Color;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * Tree UI whose hash lines are drawn with the tree's background color.
 */
class FileTreeUI extends BasicTreeUI
{
	private final FileTree	tree;

	FileTreeUI(FileTree _tree)
	{
		tree = _tree;
	}

	/**
	 * Returns the color the BasicTreeUI uses to draw
	 * Override it here to use the JTree color.
	 * 
	 * @return the color the BasicTreeUI uses to draw
	 *         Override it here to use the JTree color.
	 */
	protected Color getHashColor()
	{
		// Drawing the hash lines in the background color makes them blend in, so the tree appears
		// without connecting lines.
		return tree.getBackground();
	}
}
