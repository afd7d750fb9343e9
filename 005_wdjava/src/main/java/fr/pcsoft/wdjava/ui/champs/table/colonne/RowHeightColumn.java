/*
 * Column that computes a row height as a double from an int.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

public interface RowHeightColumn extends WDColumnBase {
	double calculerHauteurLigne(int t);
}
