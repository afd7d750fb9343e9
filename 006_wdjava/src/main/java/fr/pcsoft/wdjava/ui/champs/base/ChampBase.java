package fr.pcsoft.wdjava.ui.champs.base;

import fr.pcsoft.wdjava.ui.champs.ChampEvent;

public interface ChampBase extends ChampEvent
{

}
