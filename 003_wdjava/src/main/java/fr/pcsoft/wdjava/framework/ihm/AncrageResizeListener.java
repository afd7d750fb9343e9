/*
 * Reapplies anchoring to a container each time its component is resized, passing the width and
 * height difference from the container's initial size.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AncrageResizeListener extends ComponentAdapter
{
   private final ConteneurBase conteneur;
   boolean premier;

   AncrageResizeListener(ConteneurBase _conteneur)
   {
      conteneur=_conteneur;
      premier=true;
   }

   public void componentResized(ComponentEvent e)
   {
      // This block runs on the first resize only, and only when the parent reports isOnglet. It
      // then activates the container's component listener and reinitialises it, and premier stays
      // false after that.
      if (premier && conteneur.getPere()!=null && ((WDObjet)conteneur.getPere()).isOnglet()==true)
      {
         premier=false;
         conteneur.activerEcouteurComposant();
         conteneur.reinitialiserConteneur();
      }
      // Both deltas can be negative. For example, a container 300 wide that shrinks to 250 passes
      // -50.
      conteneur.appliquerAncrage(
      e.getComponent().getWidth()-conteneur.largeurInitiale.getInt() , 
      e.getComponent().getHeight()-conteneur.hauteurInitiale.getInt());
   }
}
