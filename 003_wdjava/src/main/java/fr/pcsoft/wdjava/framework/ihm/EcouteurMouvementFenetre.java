/*
 * Moves the parent window by following mouse drags on the container.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class EcouteurMouvementFenetre extends MouseMotionAdapter
{
   private final WDConteneurFenetre conteneurFenetre;

   EcouteurMouvementFenetre(WDConteneurFenetre conteneur)
   {
      conteneurFenetre=conteneur;
   }

   public void mouseDragged(MouseEvent e)
   {
      // The offset is the pointer position minus the stored drag start. For example, a start at x
      // 10 and a pointer at x 25 place the window 15 pixels right of the X its parent window
      // reports.
      int iDiffX=e.getX()-WDConteneurFenetre.getDeplacementX(conteneurFenetre);
      int iDiffY=e.getY()-WDConteneurFenetre.getDeplacementY(conteneurFenetre);
      conteneurFenetre.getFenetreMere().getFenetre().setLocation(
                           conteneurFenetre.getFenetreMere().getX().getInt()+iDiffX, 
                           conteneurFenetre.getFenetreMere().getY().getInt()+iDiffY);
   }
}
