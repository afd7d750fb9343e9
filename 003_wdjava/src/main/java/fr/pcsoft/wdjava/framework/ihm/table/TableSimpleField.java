package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;

/**
 * Champ de saisie simple dont les notifications sont remontées à la table WinDev.
 * 
 */
class TableSimpleField extends WDChampSaisieSimple {
   private final TextFieldCellEditor owner;

   TableSimpleField(TextFieldCellEditor owner) {
      this.owner = owner;
   }
   public void transfererFocus() {
      TextFieldCellEditor.getTable(owner).selectionnerCelluleSuivante(null);
   }
   public void modification() {
      // Notification remontée à la table
      TextFieldCellEditor.getContext(owner).modification();
      if (TextFieldCellEditor.getContext(owner).getFenetreMere()!=null) {
         TextFieldCellEditor.getContext(owner).getFenetreMere().modification();
      }
   }
}
