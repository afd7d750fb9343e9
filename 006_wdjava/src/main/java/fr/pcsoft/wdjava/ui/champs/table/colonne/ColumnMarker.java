package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Interface de marquage d'un type de colonne de la table.
 */
public interface ColumnMarker extends Column
{
}
