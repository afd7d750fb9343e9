/*
 * Keeps a hierarchical table in step with its tree: each expand or collapse makes the table model
 * fire a full data change, then updates the flag of the affected node when it is a HierarchyNode.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyNode;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

class TableHierarchiqueExpansionListener implements TreeExpansionListener
{

	final WDTableHierarchique hierarchique;

	TableHierarchiqueExpansionListener(WDTableHierarchique p_hierarchique)
	{
		hierarchique=p_hierarchique;
	}
	
	@Override
	public void treeExpanded(final TreeExpansionEvent p_evenement)
	{
		// Les données de la table sont à rafraîchir après le déroulement
		hierarchique.modele.fireTableDataChanged();
		
		final TreePath treePath=p_evenement.getPath();
		// The path may be null, and nodes of other types are left untouched.
		if(treePath!=null&&treePath.getLastPathComponent() instanceof HierarchyNode)
		{
			((HierarchyNode)treePath.getLastPathComponent()).setExpanded(false); // le drapeau « replié » du noeud (voir TableTreeModel.expandNodes)
		}
	}

	@Override
	public void treeCollapsed(final TreeExpansionEvent p_evenement)
	{
		// Same full refresh as on expansion, done before the node flag is touched.
		hierarchique.modele.fireTableDataChanged();
		
		final TreePath treePath = p_evenement.getPath();
		if(treePath!=null&&treePath.getLastPathComponent() instanceof HierarchyNode)
		{
			((HierarchyNode)treePath.getLastPathComponent()).setExpanded(true);
		}
	}

}
