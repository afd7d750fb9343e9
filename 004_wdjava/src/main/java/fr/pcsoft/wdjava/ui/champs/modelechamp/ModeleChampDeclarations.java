/*
 * Declares a field model operation that runs its global declarations.
 */
package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;

public interface ModeleChampDeclarations extends ChampModeleBase {
   void executerDeclarationGlobales();
}
