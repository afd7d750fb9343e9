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
      TextFieldCellEditor.getTableWD(owner).selectionnerCelluleSuivante(null);
   }
   public void modification() {
      // Notification remontée à la table
      TextFieldCellEditor.getGestionnaire(owner).modification();
      if (TextFieldCellEditor.getGestionnaire(owner).getFenetreMere()!=null) {
         TextFieldCellEditor.getGestionnaire(owner).getFenetreMere().modification();
      }
   }
}
