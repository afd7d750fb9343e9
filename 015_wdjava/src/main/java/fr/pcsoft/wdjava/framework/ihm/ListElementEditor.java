/*
 * Interface for adding, inserting and modifying list elements by label and image, each with and
 * without an explicit index, on top of PositionInfoProvider.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Interface d'édition des éléments d'une liste.
 */
public interface ListElementEditor extends PositionInfoProvider
{
	public boolean ajouterElement( String _libelle , WDObjet _image );

	public void modifierElement( String _libelle , WDObjet _image , int _indice );

	public boolean insererElement( String _libelle , WDObjet _image , int _indice );

	public boolean insererElement( String _libelle , WDObjet _image );

	public void modifierElement( String _libelle , WDObjet _image );
}
