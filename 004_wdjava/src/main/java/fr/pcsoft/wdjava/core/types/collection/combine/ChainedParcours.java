/*
 * Traversal for a union. It walks a traversal of the first provider, then one of the second, and
 * passes every element through the union filter's accept, so duplicates can be dropped across both
 * halves. Both inner traversals are created up front with the same loop arguments. current points
 * at the active one, and most accessors forward to it.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

class ChainedParcours implements IWDParcours {
    private IWDParcours first;
    private IWDParcours second;
    /**
     * Starts as first, moves to second once first is exhausted, and goes back to first on reset.
     */
    private IWDParcours current;
    final WDObjet variableParcours;
    final WDObjet cle;
    final WDObjet compteur;
    final WDObjet filtre;
    final boolean bSensParcoursAsc;
    final boolean bParValeur;
    final UnionFilter unionFilter;


    ChainedParcours(UnionFilter unionFilter, WDObjet variableParcours, WDObjet cle, WDObjet compteur, WDObjet filtre, boolean bSensParcoursAsc, boolean bParValeur) {
        this.unionFilter = unionFilter;
        this.variableParcours = variableParcours;
        this.cle = cle;
        this.compteur = compteur;
        this.filtre = filtre;
        this.bSensParcoursAsc = bSensParcoursAsc;
        this.bParValeur = bParValeur;
        this.first = unionFilter.first.createParcours(variableParcours, cle, compteur, filtre, bSensParcoursAsc, bParValeur);
        this.second = unionFilter.second.createParcours(variableParcours, cle, compteur, filtre, bSensParcoursAsc, bParValeur);
        this.current = this.first;
    }

    public void release() {
        if (this.first != null) {
            this.first.release();
            this.first = null;
        }

        if (this.second != null) {
            this.second.release();
            this.second = null;
        }
    }

    public boolean testParcours() {

        boolean found = false;
        boolean echec = false;
        // The assignment in the condition records that the inner traversal ran out, which is
        // different from stopping because an element was accepted.
        while (!found && !(echec = !this.current.testParcours())) {
            found = this.unionFilter.accept(this.getVariableParcours());
        }
        // once the first traversal is exhausted, continue with the second one
        if (echec && this.current == this.first) {
            // The first traversal is closed before the switch. The recursion runs at most once,
            // because with current set to second, an exhausted second takes the else branch and
            // returns false.
            this.current.finParcours();
            this.current = this.second;
            return this.testParcours();
        }
        else {
            return found;
        }
    }

    public void finParcours() {
        this.current.finParcours();
    }

    public WDObjet getVariableParcours() {
        return this.current.getVariableParcours();
    }

    public Object getElementCourant() {
        return this.current.getElementCourant();
    }

    public WDObjet getSource() {
        return this.current.getSource();
    }

    /**
     * Both halves are rewound, but the union filter's set of seen hashes is kept, so elements
     * already yielded stay rejected when duplicates are not allowed.
     */
    public void reset() {
        this.first.reset();
        this.second.reset();
        this.current = this.first;
    }

    public int getIndex() {
        return this.current.getIndex();
    }
}
