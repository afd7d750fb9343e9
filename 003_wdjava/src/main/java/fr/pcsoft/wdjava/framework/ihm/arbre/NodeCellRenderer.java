/*
 * Draws each tree row from the node's own data: the icons and colours of the TreeItem being
 * painted are copied into the inherited DefaultTreeCellRenderer fields, then the superclass builds
 * the label from them. Selection colours come from the owning WDArbre, and so does the font once
 * the tree is set.
 */
package fr.pcsoft.wdjava.framework.ihm.arbre;

import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class NodeCellRenderer extends DefaultTreeCellRenderer
{
   private ImageIcon lastIcon = null;
   private ImageIcon blankIcon = null;
   private WDArbre tree;
   

   public NodeCellRenderer(WDArbre treeRenderer)
   {
      super();
      tree = treeRenderer;
   }   

   public Component getTreeCellRendererComponent(JTree arbre, Object valeur,
         boolean selectionne, boolean developpe, boolean element, int rang, boolean focus)
   {
      // A null value leaves the fields as set by the previous call. Any other value must be a
      // TreeItem, or the cast throws.
      if (valeur!=null)
      {
         TreeItem node = (TreeItem) valeur;
         leafIcon = node.getLeafIcon();
         openIcon = node.getOpenIcon();
         closedIcon = node.getLeafIcon();
   
         backgroundNonSelectionColor = node.getBackgroundColor();
         textNonSelectionColor = node.getTextColor();
         textSelectionColor = tree.getCouleurSelection();
         backgroundSelectionColor = tree.getCouleurFondSelection();
         
         lastIcon = node.getLeafIcon();
      }
      // The superclass reads the colour and icon fields just assigned, so they must be set before
      // this call.
      return super.getTreeCellRendererComponent(arbre, valeur, selectionne, developpe, element, rang, focus);
   }
   @Override
   public Font getFont()
   {
      // Any call made while super() runs in the constructor sees tree still null, because the
      // field is assigned only afterwards, so the inherited font is used then.
      if (tree != null)
         return tree.getNouvellePolice();
      else
         return super.getFont(); 
   }
}
