/*
 * Adds enroule, deroule and the item factory creerItem, which takes a displayed and an internal
 * text, to the ComboFieldBase contract.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ComboFieldBase;

public interface ComboControl extends ComboFieldBase {

	void enroule();

	void deroule();

	Object creerItem(String texteAAfficher,
			String texteInterne);
}
