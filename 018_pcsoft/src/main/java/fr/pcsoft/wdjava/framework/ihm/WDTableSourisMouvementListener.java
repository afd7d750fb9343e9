package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseMotionAdapter;

/**
 * Listener de mouvement de la souris lié à une table.
 *
 */
class WDTableSourisMouvementListener extends MouseMotionAdapter
{
   private final WDTable table;
   
   /**
    * Constructeur standard
    * @param table La table utilisant le listener.
    */
   WDTableSourisMouvementListener(WDTable table)
   {
      super();
      this.table = table;
   }
} // fin de classe
