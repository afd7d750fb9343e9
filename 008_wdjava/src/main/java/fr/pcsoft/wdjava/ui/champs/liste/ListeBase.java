/*
 * List field contract that adds a lookup from an x, y point, with an extended flag, to an int.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.ChampElements;

public interface ListeBase extends ChampElements {
   int getInfoXY(int x, int y, boolean etendu);
}
