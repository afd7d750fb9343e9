/*
 * Tab-container contract: a field container that can find the pane holding a given child field.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.IChampBase;

public interface OngletConteneur extends fr.pcsoft.wdjava.ui.champs.ChampConteneur, IChampBase {
   OngletVoletContainer getVoletFromChamp(fr.pcsoft.wdjava.ui.champs.ChampBase champ);
}
