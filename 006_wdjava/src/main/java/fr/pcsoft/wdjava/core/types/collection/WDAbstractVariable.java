package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * La variable d'une collection : une valeur du runtime qui offre l'interface WLangage des
 * collections (WDCollectionApi).
 */
public abstract class WDAbstractVariable extends WDObjet implements WDCollectionApi
{
}
