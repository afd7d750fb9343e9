/*
 * Paints each ItemNode by loading its icons, its own or inherited colours, the tree's selection
 * colours and a font chosen by selection state into the renderer's fields, then lets
 * DefaultTreeCellRenderer build the label. Every non-null value must be an ItemNode.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class NodeCellRenderer extends DefaultTreeCellRenderer {
	private ImageIcon lastIcon = null;

	private ImageIcon emptyIcon = null;

	private WDArbre tree;

	public NodeCellRenderer(WDArbre p) {
		this.tree = p;

	}

	// Remarque, cette methode n'est executee que si le noeud est affiché
	
	public Component getTreeCellRendererComponent(JTree tree,
			Object value, boolean isSelected, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {

		
		if (value!=null) {
			ItemNode node = (ItemNode) value;

			// Leaf and collapsed nodes use getOpenIcon, while expanded nodes use getClosedIcon.
			this.leafIcon = node.getOpenIcon();
			this.openIcon = node.getClosedIcon();
			this.closedIcon = node.getOpenIcon();
			
			this.backgroundNonSelectionColor = node.getBackground();
			this.textNonSelectionColor = node.getForeground();
			

			// Gere la couleur de selection
			this.textSelectionColor = this.tree.getCouleurSelection();
			this.backgroundSelectionColor = this.tree.getCouleurFondSelection();
			lastIcon = node.getOpenIcon();
			// Police selon l'etat de selection
			if (isSelected) {
				setFont(this.tree.getPoliceSelection());
			} else {
				setFont(this.tree.getCompPrincipal().getFont());
			}
		}

		// The superclass reads the icon, colour and font fields set above, so they must be
		// assigned before this call.
		return super.getTreeCellRendererComponent(tree, value, isSelected,
				expanded, leaf, row, hasFocus);
	}

}
