/*
 * Forwards component moves to the field's deplacement and resizes to its changementTaille, so the
 * field reacts to any change of its component's bounds.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChampNavigableMoveListener extends ComponentAdapter
{
  private final ChampAbstrait champ;
  ChampNavigableMoveListener(ChampAbstrait _champ)
  {
    champ=_champ;     
  }
   public void componentMoved(ComponentEvent e)
   {
      champ.deplacement();
   }


   public void componentResized(ComponentEvent e)
   {
      champ.changementTaille();
   }
}
