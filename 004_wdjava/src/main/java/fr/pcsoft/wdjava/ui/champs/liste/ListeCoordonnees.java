/*
 * Declares a list field query mapping x, y coordinates to an integer.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.ChampListeBase;

public interface ListeCoordonnees extends ChampListeBase
{
    int getInfoXY(int x, int y, boolean bColAbsx);
}
