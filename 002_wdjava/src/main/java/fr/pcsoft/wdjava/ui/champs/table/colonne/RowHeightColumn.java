/*
 * Column descriptor that also computes a height for a given row.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

public interface RowHeightColumn
    extends ColumnDescriptor
{
  public double calculerHauteurLigne(int p_ligne);
}
