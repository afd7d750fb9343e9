/*
 * Field contract with one extra call that runs the field's global declarations.
 */
package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.IChampBase;

public interface ChampModel extends IChampBase {
	void executerDeclarationGlobales();
}
