/*
 * Declares the table column contract for columns that open a drop-down combo, with fold/unfold
 * commands and access to that combo.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.ComboDeroulant;

public interface ComboColumn extends Column 
{
	void enroule();
	void deroule();
	ComboDeroulant getCombo();
}
