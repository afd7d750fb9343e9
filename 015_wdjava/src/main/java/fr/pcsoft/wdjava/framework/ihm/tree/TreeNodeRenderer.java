/*
 * Draws each row of a WDArbre's JTree. For every node it takes the icons, colours and font from
 * the TreeItemNode, or from the WDArbre when the node has none, then lets the default renderer
 * build the label. Every rendered value must be a TreeItemNode, and rendering must not happen
 * after releaseTree.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeNodeRenderer extends DefaultTreeCellRenderer
{
  private WDArbre tree;
  
  public TreeNodeRenderer(WDArbre __tree)
  {
  	tree=__tree;
  }
  
  public void releaseTree()
  {
  	tree=null;
  }
  
  @Override
  public Component getTreeCellRendererComponent(JTree tree, 
                                                Object value, 
                                                boolean sel, 
                                                boolean expanded, 
                                                boolean leaf, 
                                                int row, 
                                                boolean hasFocus)
  {
    // One renderer instance serves every row, so the icon and colour fields must be reset for each
    // node. Otherwise one node's settings would carry over to the next row.
    if (value != null) {
      TreeItemNode node = (TreeItemNode)value;
      
      leafIcon=node.getLeafIcon();
      openIcon=node.getOpenIcon();
      // Collapsed nodes show the leaf icon, not a separate closed icon.
      closedIcon=node.getLeafIcon();
      
      if (node.isSelected()) {
      	// The rgbToColor(getRGB()) round trip builds new Color objects from the same RGB values
      	// that the other branch assigns directly.
      	backgroundSelectionColor=ColorConverter.rgbToColor(this.tree.getCouleurFondSelection().getRGB());
      	textSelectionColor=ColorConverter.rgbToColor(this.tree.getCouleurSelection().getRGB());
      	backgroundNonSelectionColor=ColorConverter.rgbToColor(node.getBackground().getRGB());
        textNonSelectionColor=ColorConverter.rgbToColor(node.getForeground().getRGB());
      }
      else {
      	textSelectionColor=this.tree.getCouleurSelection();
      	backgroundSelectionColor=this.tree.getCouleurFondSelection();
      	backgroundNonSelectionColor=node.getBackground();
        textNonSelectionColor=node.getForeground();
      }

      // A selected row always uses the tree's selection font. Otherwise the node's font is used,
      // and the tree's main component font only when the node has none.
      if (sel)
      	setFont(this.tree.getPoliceSelection());
      else if	(node.getFont()!=null)
       	setFont(node.getFont());
      else	
     		setFont(this.tree.getCompPrincipal().getFont());
    }
    
    // The JTree parameter shadows the field, so the Swing tree, not the WDArbre, goes to the
    // superclass.
    return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
  }

}
