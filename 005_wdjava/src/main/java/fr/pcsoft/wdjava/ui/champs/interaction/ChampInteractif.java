/*
 * Marker interface for interactive fields; it adds no members to IChamp.
 */
package fr.pcsoft.wdjava.ui.champs.interaction;

import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface ChampInteractif extends IChamp {

}
