/*
 * Marker interface adding no members to ChampComponent.
 */
package fr.pcsoft.wdjava.ui.champs.options;

import fr.pcsoft.wdjava.ui.champs.ChampComponent;

public interface ChampOptions extends ChampComponent
{

}
