/*
 * Keeps the source elements whose hash appears in a second provider. The constructor reads that
 * provider once into a hash set, and each match in accept uses up one entry.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;

import java.util.HashSet;
import java.util.Set;

final class ExceptFilter extends AbstractFilter {
    final ParcoursProvider except;
    private final Set<Integer> seenHashes = new HashSet();

    ExceptFilter(ParcoursProvider source, ParcoursProvider except) {
        super(source);
        this.except = except;
        // Read eagerly, in ascending order, with no key, counter or filter. The finally block
        // closes the traversal even if reading fails.
        IWDParcours parcours = except.createParcours(except.getSource(), (WDObjet) null, (WDObjet) null, (WDObjet) null, true, false);

        try {
            while (parcours.testParcours()) {
                this.seenHashes.add(parcours.getVariableParcours().getHashCode());
            }
        } finally {
            parcours.finParcours();
        }

    }

    // keeps only elements whose hash was collected from the other collection, each one once
    @Override
    protected boolean accept(WDObjet element) {
        // The set holds each hash once. If the other collection has hash 5 twice and the source
        // has it three times, only the first source element with hash 5 passes.
        int hashCode = element.getHashCode();
        if (this.seenHashes.contains(hashCode)) {
            this.seenHashes.remove(hashCode);
            return true;
        } else {
            return false;
        }
    }
}
