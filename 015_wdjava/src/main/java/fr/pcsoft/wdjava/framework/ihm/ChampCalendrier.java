/*
 * Extends EditeurFichier with one call that shows the field in a popup tied to the given
 * BaseControl.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ChampCalendrier extends EditeurFichier
{

	void afficherDansPopup(BaseControl basecontrol);
}
