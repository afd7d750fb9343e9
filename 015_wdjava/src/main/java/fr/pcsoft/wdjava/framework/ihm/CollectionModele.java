/*
 * Contract for an indexed element store used as a data model: positional read, insert, append,
 * replace, remove, clear, count, and sorting with a Comparator.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Comparator;

public interface CollectionModele {
	public Object getElement( int p_nIndice ); 
	public void insererElement( Object p_addElement,int p_nIndice,boolean p_bExtendableList );

	public void ajouterElement( Object p_addElement );

	public void remplacerElement( Object p_setElement,int p_nIndice );

	public void supprimerElement( int p_nIndice );
	
	public void viderElements();
	
	public int getNbElements();
	
	public void trier( Comparator p_triCriteres );
}
