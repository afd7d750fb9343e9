/*
 * Tree selection listener that reacts only to selections made by the user that add a path. It then
 * runs the tree's line-selection hook, then the window's modification hook, then marks the tree
 * modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ArbreSelectionListener implements TreeSelectionListener
{
   private final WDArbre arbre;

   ArbreSelectionListener(WDArbre pArbre)
   {
     arbre=pArbre;
   }

   @Override
   public void valueChanged(TreeSelectionEvent e)
   {
     if(!WDArbre.isSelectionByProgram(arbre) && e.isAddedPath())
     {
        arbre.selectionLigne();
        arbre.fenetre.modification();
        arbre.setModifie(true);
     }
   }
}
