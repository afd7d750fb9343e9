/*
 * JTree built on the given root node that keeps its WDArbre so that tooltips can fall back to the
 * tree's own bubble text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.arbre.TreeItem;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * Composant JTree spécifique au composant graphique arbre.
 */
class WDArbreTree extends JTree {

	private final WDArbre arbre;

	WDArbreTree( WDArbre a_WDArbre, TreeNode _racine )
	// ----------------------------------------------------------------------------------------------------------------
	{
		super( _racine );
		arbre = a_WDArbre;
	}

	@Override
	public String getToolTipText( MouseEvent e )
	// ----------------------------------------------------------------------------------------------------------------
	{
		// A point on no row (-1) shows the tree's bulle text; over a row, the node under the
		// point, cast to TreeItem, supplies its own tooltip.
		if( getRowForLocation( e.getX(), e.getY() ) == -1 )
		{
			return arbre.getBulle().getString();
		}
		else
		{
			TreeItem currNode = (TreeItem)getPathForLocation( e.getX(), e.getY() ).getLastPathComponent();
			return currNode.getTooltip();
		}
	}

}
