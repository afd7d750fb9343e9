/*
 * A column that can open and close a combo list and expose its container.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.ComboContainer;

public interface ComboColumn extends Colonne
{
	void enroule();
	
	void deroule();

	ComboContainer getCombo();
}
