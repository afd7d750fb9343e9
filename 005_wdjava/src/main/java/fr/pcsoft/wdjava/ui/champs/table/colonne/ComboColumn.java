/*
 * Column type that exposes a ChampCombo plus the enroule and deroule calls.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.ChampCombo;

public interface ComboColumn extends WDColumnBase {
	void enroule();
	void deroule();
	ChampCombo getCombo();
}
