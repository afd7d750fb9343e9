package fr.pcsoft.wdjava.ui.champs.interaction;

import fr.pcsoft.wdjava.ui.champs.Champ;

public interface ChampInteractif extends Champ {

}
