/*
 * A column that computes a height for a given row index.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

public interface RowHeightColumn extends Colonne
{
	double calculerHauteurLigne(final int p_indiceLigne);
}
