/*
 * Joins two providers into one sequence, with duplicates optional. It replaces the inherited
 * traversal with a ChainedParcours, which calls accept for each element of both providers.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;

import java.util.HashSet;
import java.util.Set;

final class UnionFilter extends AbstractFilter {
    final ParcoursProvider first;
    final ParcoursProvider second;
    final boolean bAllowDuplicate;
    /**
     * Used only when duplicates are disallowed. It belongs to the filter, so every traversal
     * created from it shares the set, and the set is never cleared.
     */
    private final Set<Integer> seenHashes = new HashSet();

    UnionFilter(ParcoursProvider source, ParcoursProvider first, ParcoursProvider second, boolean bAllowDuplicate) {
        super(source);
        this.first = first;
        this.second = second;
        this.bAllowDuplicate = bAllowDuplicate;
    }

    @Override
    public IWDParcours createParcours(WDObjet variableParcours, WDObjet cle, WDObjet compteur, WDObjet filtre, boolean bSensParcoursAsc, boolean bParValeur) {
        return new ChainedParcours(this, variableParcours, cle, compteur, filtre, bSensParcoursAsc, bParValeur);
    }

    @Override
    protected boolean accept(WDObjet element) {
        // With duplicates allowed, the set is left untouched. Otherwise the first element with a
        // given hash wins: first [1, 2] and second [2, 3] yield 1, 2, 3 when each value has its
        // own hash.
        if (this.bAllowDuplicate) {
            return true;
        } else {
            int hashCode = element.getHashCode();
            if (!this.seenHashes.contains(hashCode)) {
                this.seenHashes.add(hashCode);
                return true;
            } else {
                return false;
            }
        }
    }
}
