/*
 * Traversal that pulls elements from an inner traversal of the filter's source. It skips the
 * elements the filter rejects and exposes the transformed value of each accepted one. The loop
 * arguments are stored and passed once to the inner traversal. Queries for position, current
 * element and source forward to that inner traversal.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

class FilteredParcours implements IWDParcours {
    private IWDParcours source;
    /**
     * Last accepted and transformed element. It is null until testParcours first succeeds, and it
     * is left unchanged when the source ends or is reset.
     */
    private WDObjet current;
    final WDObjet variableParcours;
    final WDObjet cle;
    final WDObjet compteur;
    final WDObjet filtre;
    final boolean bSensParcoursAsc;
    final boolean bParValeur;
    final AbstractFilter filter;

    FilteredParcours(AbstractFilter filter, WDObjet variableParcours, WDObjet cle, WDObjet compteur, WDObjet filtre, boolean bSensParcoursAsc, boolean bParValeur) {
        this.filter = filter;
        this.variableParcours = variableParcours;
        this.cle = cle;
        this.compteur = compteur;
        this.filtre = filtre;
        this.bSensParcoursAsc = bSensParcoursAsc;
        this.bParValeur = bParValeur;
        this.source = filter.source.createParcours(variableParcours, cle, compteur, filtre, bSensParcoursAsc, bParValeur);
        this.current = null;
    }

    public void release() {
        if (this.source != null) {
            this.source.release();
            this.source = null;
        }

    }

    public boolean testParcours() {
        boolean found = false;
        // Advances the source until an element is accepted or the source ends. For example, with
        // source values 1, 2, 3 and a filter that accepts odd values, the second call skips 2 and
        // stops on 3.
        while (!found && this.source.testParcours()) {
            WDObjet element = this.source.getVariableParcours();
            if (this.filter.accept(element)) {
                this.current = this.filter.transform(element);
                found = true;
            }
        }

        return found;
    }

    public void finParcours() {
        this.source.finParcours();
    }

    public WDObjet getVariableParcours() {
        return this.current;
    }

    /**
     * These accessors forward to the source, so they describe the untransformed element. getIndex
     * counts source positions, skipped ones included.
     */
    public Object getElementCourant() {
        return this.source.getElementCourant();
    }

    public WDObjet getSource() {
        return this.source.getSource();
    }

    public void reset() {
        this.source.reset();
    }

    public int getIndex() {
        return this.source.getIndex();
    }
}
