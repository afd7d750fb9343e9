/*
 * Walks an IWDCollection by index: getCount and getElementAt expose the collection to the indexed
 * parent, and propagate copies each element into the target.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDCallback2;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

public class ParcoursCollection extends ParcoursIndexed {
    protected IWDCollection collection;
    private final boolean sourceIsCallback;

    public ParcoursCollection(IWDCollection collection, WDObjet source, WDObjet target, WDObjet position, boolean reverse, boolean reinit) {
        super(source, target, position, null, reverse, reinit);
        this.collection = collection;
        // Computed once here, so it fixes the branch propagate takes for the whole walk.
        sourceIsCallback = source!=null && WDCallback2.class.isAssignableFrom(source.getClass());
    }

    @Override
    public void release() {
        super.release();
        collection = null;
    }

    @Override
    public int getCount() {
        // The collection's total is narrowed from long to int.
        return (int) collection.getNbElementTotal();
    }

    @Override
    public WDObjet getElementAt(int index) {
        WDObjet objet = null;
        // Any index outside 0 to getCount()-1 gives null; with 3 elements, index 3 returns null.
        if ( index >= 0 && index < getCount() ) {
            objet = collection.getElementByIndice( index );
        }
        return objet;
    }

    public final WDObjet getSource() {
        return (WDObjet)collection;
    }

    @Override
    protected void propagate() {
        if ( target != null && sourceIsCallback ) {
            // With a callback source, the current element is cast to WDCallback2 and its getValue
            // result is assigned to the target; otherwise the parent's propagation applies.
            target.setValeur(((WDCallback2)currentElement).getValue());
        } else {
            super.propagate();
        }
    }
}
