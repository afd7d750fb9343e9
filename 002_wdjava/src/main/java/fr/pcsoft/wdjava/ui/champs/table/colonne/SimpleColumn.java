/*
 * Marker interface: a column descriptor adding no members of its own.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

public interface SimpleColumn
    extends ColumnDescriptor
{
}
