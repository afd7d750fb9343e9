package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Classe de rendu des noeuds lors de l'affichage dans l'objet graphique {@link WDArbre}.<br>
 * Pour chaque branche, on applique :
 * <p><ul>
 * <li> l'icône associée au noeud
 * <li> l'icône d'ouverture associée au noeud
 * <li> les couleurs et la police du noeud
 * </ul>
 *
 */
public class TreeNodeRenderer extends DefaultTreeCellRenderer
{
   private WDArbre tree=null;
   
   public TreeNodeRenderer(WDArbre param)
   {
      tree=param;
   }
   
   public void release()
   {
      tree=null;
   }
   
   public Component getTreeCellRendererComponent(
      JTree tree,
      Object value,
      boolean sel,
      boolean expanded,
      boolean leaf,
      int row,
      boolean hasFocus)
   {
      if (value!=null)
      {
         TreeItemNode noeudAssocie=(TreeItemNode)value;
         leafIcon=noeudAssocie.getLeafIcon();
         openIcon=noeudAssocie.getOpenIcon();
         closedIcon=noeudAssocie.getLeafIcon();

         // Les valeurs de sélection
         if (noeudAssocie.isSelected())
         {
            backgroundSelectionColor=ColorUtil.fromRGB(this.tree.getCouleurFondSelection().getRGB());
            textSelectionColor=ColorUtil.fromRGB(this.tree.getCouleurSelection().getRGB());
            // Les valeurs normales
            backgroundNonSelectionColor=
               ColorUtil.fromRGB(noeudAssocie.getBackgroundColor().getRGB());
            textNonSelectionColor=
               ColorUtil.fromRGB(noeudAssocie.getTextColor().getRGB());
         }
         else
         {
            textSelectionColor=this.tree.getCouleurSelection();
            backgroundSelectionColor=this.tree.getCouleurFondSelection();
            // Les valeurs normales
            backgroundNonSelectionColor=noeudAssocie.getBackgroundColor();
            textNonSelectionColor=noeudAssocie.getTextColor();
         }
         if (sel)
         {
            setFont(this.tree.getPoliceSelection());
         }
         else
         {
            // On vérifie si on doit considérer la police spécifique au noeud
            if (noeudAssocie.getFont()!=null)
            {
               setFont(noeudAssocie.getFont());
            }
            else
            {
               setFont(this.tree.getCompPrincipal().getFont());
            }
         }
      }
      return super.getTreeCellRendererComponent(
         tree,
         value,
         sel,
         expanded,
         leaf,
         row,
         hasFocus);
   }

}
