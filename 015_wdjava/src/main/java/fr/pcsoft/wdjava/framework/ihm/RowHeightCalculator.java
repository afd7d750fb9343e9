/*
 * Indexed component that can compute the height of the line at a given index.
 */
package fr.pcsoft.wdjava.framework.ihm;

public abstract interface RowHeightCalculator
extends IndexedComponent
{
	double calculerHauteurLigne(int _indice);
}
