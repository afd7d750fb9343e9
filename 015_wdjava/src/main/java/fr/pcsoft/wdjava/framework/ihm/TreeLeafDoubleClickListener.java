/*
 * Turns a left-button double click on a tree leaf into a call to the tree's double-click handling;
 * clicks on non-leaf nodes or outside any row are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tree.TreeItemNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Listener sur l'arbre permettant de gérer le double clic sur une feuille de l'arbre.
 */
class TreeLeafDoubleClickListener extends MouseAdapter
{
	final WDArbre arbre;
	
	TreeLeafDoubleClickListener(WDArbre p_arbre)
	{
		arbre=p_arbre;
	}
	
	@Override
	public void mouseClicked(MouseEvent p_e)
	{
		// Even click counts (2, 4, 6...) each count as a double click.
		if(SwingUtilities.isLeftMouseButton(p_e)&&p_e.getClickCount()%2==0)
		{
			// Null when the point lies outside every row.
			final TreePath tp=arbre.tree.getPathForLocation(p_e.getX(),p_e.getY());
			if(tp!=null)
			{
				final TreeItemNode tin=(TreeItemNode)tp.getLastPathComponent();
				if(tin!=null&&tin.isLeaf())
				{
					arbre.traiterDoubleClic(tp,false);
				}
			}
		}
	}
}
