/*
 * Orders element rows by the value at one fixed index, using the values' own equality and
 * greater-than tests, in ascending or descending order.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class IndexedElementComparator implements Comparator
{

    private boolean ascending = true;
    private int     nIndex = 0;

    public IndexedElementComparator(int n, boolean ascending)
    {
        nIndex = n;
        this.ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
        TableauElements t1 = (TableauElements)o1;
        TableauElements t2 = (TableauElements)o2;

        // Equality is tested first, so only unequal values reach opSup. For example, with
        // ascending false, 5 against 3 gives -1.
        if (t1.get(nIndex).opEgal(t2.get(nIndex)))
        {
            return 0;
        }
        if (t1.get(nIndex).opSup(t2.get(nIndex)))
        {
            return (ascending? +1: -1);
        }
        return (ascending? -1: +1);
    }
}
