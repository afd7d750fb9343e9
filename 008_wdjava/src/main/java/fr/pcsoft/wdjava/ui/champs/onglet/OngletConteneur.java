package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampBase2;
import fr.pcsoft.wdjava.ui.champs.ConteneurChamps;
import fr.pcsoft.wdjava.ui.champs.PersistentField;

public interface OngletConteneur extends ConteneurChamps, ChampBase2 {
   OngletVoletContainer getVoletFromChamp(PersistentField champ);
}
