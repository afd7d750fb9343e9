/*
 * Yields only the elements whose hash has not appeared before; for example, hashes 5, 7, 5 give
 * true, true, false.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;

import java.util.HashSet;
import java.util.Set;

final class DistinctFilter extends AbstractFilter {
    /**
     * Belongs to the filter and is shared by all its traversals. Unequal elements with equal
     * hashes count as duplicates.
     */
    private final Set<Integer> seenHashes = new HashSet();

    DistinctFilter(ParcoursProvider source) {
        super(source);
    }

    @Override
    protected boolean accept(WDObjet element) {
        int hashCode = element.getHashCode();
        if (!this.seenHashes.contains(hashCode)) {
            this.seenHashes.add(hashCode);
            return true;
        } else {
            return false;
        }
    }
}
