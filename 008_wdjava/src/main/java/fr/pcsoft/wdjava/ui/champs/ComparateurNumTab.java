/*
 * Orders ChampBase objects by ascending _getNumTab value, returning -1, 0 or 1; any other object
 * type throws ClassCastException.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.util.Comparator;

/**
 * Comparateur de champ selon leur n° de tabulation
 */
public class ComparateurNumTab implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        int nosTab1;
        int nosTab2;
        nosTab1 = ((ChampBase) obj1)._getNumTab();
        nosTab2 = ((ChampBase) obj2)._getNumTab();

        if (nosTab1 == nosTab2)
            return 0;
        // Comparing rather than subtracting avoids int overflow on extreme tab numbers.
        return (nosTab1 > nosTab2) ? (1) : (-1);
    }
}
