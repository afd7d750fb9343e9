package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action de la table : en multisélection, appelle <code>selectionnerTout(false)</code>.
 * 
 */
class WDTableActionToucheEntree extends AbstractAction
{
   private final WDTable table;
   
   /**
    * Constructeur standard.
    * @param table La table
    */
   WDTableActionToucheEntree(WDTable table)
   {
      super();
      this.table = table;
   }
   
   /**
    * {@inheritDoc}
    */
   public void actionPerformed(ActionEvent e)
   {
      if (table.isMultiselection())
      {
         table.selectionnerTout(false);
      }
   }
} // fin de classe
