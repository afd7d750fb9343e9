/*
 * Marker interface that extends IChamp and declares no members of its own.
 */
package fr.pcsoft.wdjava.ui.champs.base;

import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface ChampBase extends IChamp
{

}
