/*
 * Table component with named, indexed columns whose widths can be read and set, which also reports
 * the component currently being edited.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JComponent;

public interface TableColonnes extends ComposantTableau {
	public void setNomColonne( String p_sNomColonne,int p_nIndice );

	public String getNomColonne( int p_nIndice );

	public int getNbColonne( );
	
	public void setLargeurColonne( int p_nIndiceColonne,int p_nLargeur );

	public int getLargeurColonne( int p_nIndiceColonne );
	
	public JComponent getComposantEnEdition();
}
