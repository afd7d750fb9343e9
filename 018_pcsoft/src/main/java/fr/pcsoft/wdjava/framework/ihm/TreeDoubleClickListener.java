/*
 * Reacts to left-button double clicks on the tree by calling the node callback for the leaf under
 * the pointer; clicks on branches or empty space do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tree.TreeItemNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

class TreeDoubleClickListener extends MouseAdapter
{
	TreeDoubleClickListener(WDArbre pArbre){
		arbre=pArbre;
	}

	@Override
	public void mouseClicked(MouseEvent p_mouseevent) {
		// Even click counts qualify as double clicks: 2 and 4 do, 3 does not.
		if(SwingUtilities.isLeftMouseButton(p_mouseevent) && (p_mouseevent.getClickCount()%2)==0){
			TreePath tpPath=WDArbre.getArbreTree(arbre).getPathForLocation(p_mouseevent.getX(), p_mouseevent.getY());
			if(tpPath!=null){
				TreeItemNode currentItem=(TreeItemNode) tpPath.getLastPathComponent();
				if(currentItem!=null && currentItem.isLeaf()){
					WDArbre.appelerCallbackNoeudStatic(arbre, tpPath, false);
				}
			}
		}
	}

	private final WDArbre arbre;
}
