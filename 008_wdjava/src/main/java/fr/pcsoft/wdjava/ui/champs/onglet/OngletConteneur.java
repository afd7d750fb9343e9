package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampBase2;

public interface OngletConteneur extends fr.pcsoft.wdjava.ui.champs.ChampConteneur, ChampBase2 {
   OngletVoletContainer getVoletFromChamp(fr.pcsoft.wdjava.ui.champs.ChampBase champ);
}
