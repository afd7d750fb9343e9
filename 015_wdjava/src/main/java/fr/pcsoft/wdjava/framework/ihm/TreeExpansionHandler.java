/*
 * Tree listener that records each collapse as true and each expansion as false for the event's
 * path in the WDArbre.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

class TreeExpansionHandler
	implements TreeExpansionListener
{

	TreeExpansionHandler(WDArbre wdarbre)
	{
		arbre = wdarbre;
	}

	public void treeCollapsed(TreeExpansionEvent treeexpansionevent)
	{
		// While ignorerExpansion is set, neither direction is recorded.
		if(!arbre.ignorerExpansion)
            WDArbre.memoriserEtatNoeud(arbre, treeexpansionevent.getPath(), true);
	}

	public void treeExpanded(TreeExpansionEvent treeexpansionevent)
	{
		if(!arbre.ignorerExpansion)
            WDArbre.memoriserEtatNoeud(arbre, treeexpansionevent.getPath(), false);
	}

	final WDArbre arbre;
}
