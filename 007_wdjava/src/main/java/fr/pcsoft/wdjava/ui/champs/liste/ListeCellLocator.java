/*
 * Extends the list field with an int lookup from x,y coordinates, chosen by colonne.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.ChampListe;

public interface ListeCellLocator extends ChampListe {
    int getInfoXY(int x, int y, boolean colonne);
}
