/*
 * Base contract shared by interface fields; it adds nothing to IChampBase.
 */
package fr.pcsoft.wdjava.ui.champs.interfaces;

import fr.pcsoft.wdjava.ui.champs.IChampBase;

public interface ChampInterface
      extends
        IChampBase {
}
