package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

/**
 * Champ de saisie multiligne dont les notifications sont remontées à la table WinDev.
 * 
 */
class TableMultiLineField extends WDChampSaisieMultiLigne {
   private final MultiLineCellEditor owner;

   TableMultiLineField(MultiLineCellEditor owner) {
      this.owner = owner;
   }
   public void transfererFocus() {
      // Passage à la cellule suivante de la table
      MultiLineCellEditor.getTable(owner).selectionnerCelluleSuivante(null);
   }
   public void modification() {
      // Notification remontée à la table
      MultiLineCellEditor.getContext(owner).modification();
      if (MultiLineCellEditor.getContext(owner).getFenetreMere() != null) {
         MultiLineCellEditor.getContext(owner).getFenetreMere().modification();
      }
   }
}
