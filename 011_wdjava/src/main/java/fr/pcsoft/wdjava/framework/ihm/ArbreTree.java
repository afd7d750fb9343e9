package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tree.ItemNode;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * Composant SWING associe
 */
class ArbreTree extends JTree {
	
	private final WDArbre arbre;

	/**
	 * @param root
	 */
	ArbreTree(WDArbre a, TreeNode root) {
		super(root);
		arbre = a;
	}
	
	/**
     * Affiche le libelle et la bulle
     * 
     * @see javax.swing.JComponent#getToolTipText(java.awt.event.MouseEvent)
     */
	public String getToolTipText(MouseEvent event) {
		// There is no tooltip only when the point is off every row and the bulle text is blank.
		// Otherwise the node under the point supplies the tooltip, or the component's own tooltip when off every row.
		if (getRowForLocation(event.getX(), event.getY()) == -1 && arbre.getBulle().getString().trim().equals("") == true) {
			return null;
		}
		javax.swing.tree.TreePath path = getPathForLocation(event.getX(),event.getY());
		if (path == null) {
			return super.getToolTipText(event);
		}
		ItemNode nodeItem = (ItemNode) path.getLastPathComponent();
		return nodeItem.getTooltip();
	}

	/**
     * Retourne la taille preferee du composant
     * 
     * @see javax.swing.JComponent#getPreferredSize()
     */
	public Dimension getPreferredSize() {
        // An index error from the tree UI yields a 0x0 preferred size instead of propagating.
        try {
            return super.getPreferredSize();
        } catch (ArrayIndexOutOfBoundsException e) {
        	return new Dimension(0, 0);
        }
	}

	/**
     * Ignore les ArrayIndexOutOfBoundsException levees pendant le dessin.
     * 
     * @param g
     */
	protected void paintComponent(Graphics g) {
        // Index errors while painting are swallowed, so that paint may be left partly drawn.
        try {
            super.paintComponent(g);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
	}

}
