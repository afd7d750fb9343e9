/*
 * Contract for table columns that also handle a hierarchy. Rows can be looked up by index,
 * optionally counting only visible rows, or by element. Rows can also be collapsed or expanded and
 * located by position.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.treetable.HierarchyRow;

public interface TreeNodeManager extends TableColonnes {
	public HierarchyRow getNoeudAt( final int index, boolean bVisibleSeul );

	public HierarchyRow getNoeudAt( WDObjet p_elem );

	public void enroulerNoeud( final HierarchyRow p_noeud );

	public void deroulerNoeud( final HierarchyRow p_noeud );

	public int getPositionNoeud( final HierarchyRow p_noeud );

}
