package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Ecouteur clavier de la zone de recherche d'une table : chaque frappe cherche la ligne dont la
 * colonne commence par le texte saisi ; Echap ou Entree cachent la zone.
 */
class ZoneRechercheKeyListener extends KeyAdapter
{
   private final WDTable table;

   ZoneRechercheKeyListener(WDTable _table)
   {
      table=_table;
   }

   public void keyReleased(KeyEvent e)
   {
      // Keys are handled on release. A negative column index means no search column, so nothing is
      // searched.
      if (e.getKeyCode()==KeyEvent.VK_ESCAPE || e.getKeyCode()==KeyEvent.VK_ENTER)
         table.cacherZoneDeRecherche();
      else if (WDTable.lireIndiceColonneZoneRecherche(table)>=0)
         table.rechercheValeur(WDTable.lireIndiceColonneZoneRecherche(table));
   }
}
