package fr.pcsoft.wdjava.ui.champs.etendu;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Interface of the extended fields.
 */
public interface ChampEtendu extends Champ {
}
