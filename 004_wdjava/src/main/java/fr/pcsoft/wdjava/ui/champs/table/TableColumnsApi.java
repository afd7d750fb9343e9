/*
 * Column operations a table field exposes on top of ChampApi: naming, counting and sizing columns
 * by index, the component being edited, and the cell value at a row and column.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampApi;

import javax.swing.JComponent;

public interface TableColumnsApi
		extends ChampApi
{
	/**
	 * The name comes before the index here, unlike setLargeurColonne, which takes the index first.
	 */
	public abstract void setNomColonne( String nomColonne,
			int indiceColonne );

	public abstract String getNomColonne( int indiceColonne );

	public abstract int getNbColonne();

	public abstract void setLargeurColonne( int indiceColonne,
			int largeurEnPixels );

	public abstract int getLargeurColonne( int indiceColonne );

	public abstract JComponent getComposantEnEdition();

	public abstract WDObjet getCellAt( int ligne,
			int colonne );
}
