/*
 * Callbacks for an added element (IChampBase) and an added child (PropertyBase).
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PropertyBase;

/**
 * Écouteur de champs.
 */
public interface EcouteurChamp {
    void onElementAdded(IChampBase champ);

    void onChildAdded(PropertyBase champEnfant);
}
