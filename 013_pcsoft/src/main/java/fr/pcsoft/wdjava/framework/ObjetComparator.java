/*
 * Orders runtime values by their own opEgal and opSup tests, reversing the sign when ascending is
 * false.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class ObjetComparator implements Comparator
{

    private boolean ascending = true;

    public ObjetComparator(boolean ascending)
    {
        this.ascending = ascending;
    }

    public int compare(Object oEl1, Object oEl2)
    {
        WDObjet el1 = (WDObjet)oEl1;
        WDObjet el2 = (WDObjet)oEl2;

        if (el1.opEgal(el2))
        {
            return 0;
        }
        // For example, ascending with el1 = 2 and el2 = 7: the values are neither equal nor is el1
        // greater, so the result is -1.
        if (el1.opSup(el2))
        {
            return (ascending? +1: -1);
        }
        return (ascending? -1: +1);
    }
}
