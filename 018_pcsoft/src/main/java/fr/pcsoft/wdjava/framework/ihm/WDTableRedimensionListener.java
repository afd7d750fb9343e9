package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Listener utilisé pour remodeler la table au redimensionnement
 * de la table.
 */
class WDTableRedimensionListener extends ComponentAdapter
{
   private final WDTable table;
   
   WDTableRedimensionListener( WDTable table )
   {
      super();
      this.table = table;
   }
   
   @Override
   public void componentResized(ComponentEvent e)
   {
      table.cacherZoneDeRecherche();
      table.ancrerColonne();
   }
} // fin de classe
