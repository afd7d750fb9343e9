/*
 * Column descriptor that adds enroule, deroule and access to its ComboContainer.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.ComboContainer;

public interface ComboColumn
    extends ColumnDescriptor
{
  public void enroule();

  public void deroule();

  public ComboContainer getCombo();
}
