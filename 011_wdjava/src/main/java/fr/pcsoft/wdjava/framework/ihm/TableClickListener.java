package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ecouteur des clics de la table.<br>
 * <br>
 * Cache la zone de recherche à chaque clic.
 *
 */
class TableClickListener extends MouseAdapter {
   /**
    * Table associée.
    */
   private final WDTableFichier table;

   /**
    * Constructeur.
    * @param _table table à surveiller.
    */
   TableClickListener( final WDTableFichier _table) {
      table = _table;
   }
   
   /* (non-Javadoc)
    * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
    */
   public void mouseClicked( final MouseEvent _e) {
      table.cacherZoneDeRecherche();
   }

}
