/*
 * Tree UI that draws the lines connecting tree nodes in the tree's own background colour, so those
 * lines do not show.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.Color;

import javax.swing.plaf.basic.BasicTreeUI;

class HashColorTreeUI extends BasicTreeUI
{
	final FileTree tree;
	
	HashColorTreeUI(FileTree fileTree)
	{
		tree = fileTree ;	
	}
	
	@Override
	protected Color getHashColor() 
	{
		return tree.getBackground();
	}
	
}
