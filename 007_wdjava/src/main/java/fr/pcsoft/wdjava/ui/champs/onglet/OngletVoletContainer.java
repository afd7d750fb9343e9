/*
 * Panel container contract: adds a named child field and reports the panel position as an int
 * array.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.ProgressBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

public interface OngletVoletContainer extends ProgressBase {
    void ajouterFils(String nomChamp, ChampBase e);

    int[] getPositionVolet();
}
