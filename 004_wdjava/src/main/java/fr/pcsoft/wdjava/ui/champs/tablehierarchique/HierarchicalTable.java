/*
 * Declares what a hierarchical table offers on top of its column API: finding a node by position
 * or by a WDObjet, collapsing or expanding a node, and getting a node's position.
 */
package fr.pcsoft.wdjava.ui.champs.tablehierarchique;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.TableColumnsApi;

public abstract interface HierarchicalTable
	extends TableColumnsApi
{	
	public abstract TreeNode getNoeudAt(int _position, boolean _depuisRacine);

	public abstract TreeNode getNoeudAt(WDObjet _position);
	
	public abstract void enroulerNoeud(TreeNode _noeud);
	
	public abstract void deroulerNoeud(TreeNode _noeud);

	public abstract int getPositionNoeud(TreeNode _noeud);
}
