/*
 * Swing cell renderer for WDArbre nodes: before each cell is painted it copies the node's icons,
 * colours and font into the renderer fields, then lets DefaultTreeCellRenderer build the label
 * from them.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Rendu des nœuds d'un arbre.
 */
public class NodeRenderer extends DefaultTreeCellRenderer{

	private WDArbre tree;


	public NodeRenderer(final WDArbre tree){
		super();
		this.tree = tree;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getTreeCellRendererComponent(final JTree arbre,final Object value,final boolean selected,final boolean expanded,final boolean leaf,final int row,final boolean hasFocus){
		// The fields must be set before the super call, because DefaultTreeCellRenderer reads them
		// while configuring the label.
		if(value!=null){
			TreeItem node = (TreeItem)value;
			leafIcon = ((TreeItem)value).getLeafIcon();
			openIcon = node.getOpenIcon();
			closedIcon = node.getLeafIcon();
			if(node.isCustomColors()){
				// For nodes flagged with custom colours, both the tree's selection colours and the
				// node's own colours are passed through ColorUtils.invert.
				backgroundSelectionColor = ColorUtils.invert(tree.getCouleurFondSelection());
				textSelectionColor = ColorUtils.invert(tree.getCouleurSelection());
				backgroundNonSelectionColor = ColorUtils.invert(node.getBackgroundColor());
				textNonSelectionColor = ColorUtils.invert(node.getForegroundColor());
			}
			else{
				textSelectionColor = tree.getCouleurSelection();
				backgroundSelectionColor = tree.getCouleurFondSelection();
				backgroundNonSelectionColor = ((TreeItem)value).getBackgroundColor();
				textNonSelectionColor = ((TreeItem)value).getForegroundColor();
			}
			// The selection font takes priority, then the node font, then the tree component font.
			if(selected){
				setFont(tree.getPoliceSelection());
			}
			else if(node.getFont()!=null){
				setFont(node.getFont());
			}
			else{
				setFont(tree.getCompPrincipal().getFont());
			}
		}
		return super.getTreeCellRendererComponent(arbre,value,selected,expanded,leaf,row,hasFocus);
	}





}
