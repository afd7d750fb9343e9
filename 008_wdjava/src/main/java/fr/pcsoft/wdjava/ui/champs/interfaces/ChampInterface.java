package fr.pcsoft.wdjava.ui.champs.interfaces;

import fr.pcsoft.wdjava.ui.champs.ChampBase2;

public interface ChampInterface
      extends
        ChampBase2 {
}
