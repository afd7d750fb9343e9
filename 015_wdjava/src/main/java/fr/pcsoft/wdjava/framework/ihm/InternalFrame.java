/*
 * Contract for an internal window field that combines file-editor and editable-field roles with
 * release, global variable declaration and access to its ChildElement.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.saisie.ChampEditable;

public interface InternalFrame extends EditeurFichier, ChampEditable
{
	void release();

	void declarerGlobale(WDObjet[] apVars);

   ChildElement getChampFenetreInterne();
}
