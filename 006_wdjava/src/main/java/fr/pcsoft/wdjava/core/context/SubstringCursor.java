/*
 * Walks a precomputed array of substring positions inside one string, either forward from the
 * first entry or backward from the last. The string is recognised only by its hash code and
 * character count, and the caller must pass that same string to every extraction call. release
 * drops the position array.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.NumberUtils;

public final class SubstringCursor
{
    private int		hash;
    private int		size;
    private long[]	substrings;

    boolean			first	= true;
    private int		p		= 0;


    public SubstringCursor(WDObjet string, long[] substrings, boolean searchFirst)
    {
        super();
        hash			= string.hashCode();
        size			= string.getNbCaractere();
        first			= searchFirst;

        this.substrings	= substrings;
        if (!first)
        {
            // A backward cursor starts on the last entry, and isAtEnd becomes true once p drops
            // below 0.
            p = substrings.length - 1;
        }
    }

    public final boolean matches(WDObjet substring, boolean searchFirst)
    {
        return size == substring.getNbCaractere() && hash == substring.hashCode() && first == searchFirst;
    }

    public void release()
    {
        substrings = null;
    }

    public final boolean isAtEnd()
    {
        return first ? p > substrings.length - 1 : p < 0;
    }

    public final WDObjet current(WDObjet string)
    {
        return partAt(string, p);
    }

    public final WDObjet next(WDObjet string)
    {
        // next and previous move p first and then extract, so they return null as soon as p leaves
        // the array.
        return partAt(string, ++p);
    }

    public final WDObjet previous(WDObjet string)
    {
        return partAt(string, --p);
    }

    // Each entry packs the two extraction arguments in its low and high 32-bit halves
    public final WDObjet partAt(WDObjet string, int p)
    {
        int s = substrings.length;
        if (p >= 0 && p < s)
        {
            // For an entry equal to (7L << 32) | 3, NumberUtils.toIndex(3) and 7 are passed to
            // extrairePartieChaine; the cast to int keeps only the low half.
            return string.extrairePartieChaine(NumberUtils.toIndex((int) substrings[p]), (int) (substrings[p] >> 32));
        }
        return null;
    }


}
