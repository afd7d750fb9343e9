package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Ecouteur de focus de la zone de recherche d'une table : la zone se cache quand elle perd le focus.
 */
class ZoneRechercheFocusListener extends FocusAdapter
{
   private final WDTable table;

   ZoneRechercheFocusListener(WDTable _table)
   {
      table=_table;
   }

   /**
    * Any focus loss hides the zone, temporary ones included.
    */
   public void focusLost(FocusEvent e)
   {
      table.cacherZoneDeRecherche();
   }
}
