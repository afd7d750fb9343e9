/*
 * Replaces every source element with the result of a user procedure: accept lets all elements
 * through and transform supplies the new value.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;

final class MapFilter extends AbstractFilter {
    private final WDCallback callback;
    final ParcoursCallback procedure;

    MapFilter(ParcoursProvider source, ParcoursCallback procedure) {
        super(source);
        this.procedure = procedure;
        this.callback = WDCallback.create(procedure, -1, true);
    }

    @Override
    protected boolean accept(WDObjet element) {
        return true;
    }

    @Override
    protected WDObjet transform(WDObjet element) {
        // The procedure receives the element as its only argument.
        return this.callback.execute(new WDObjet[]{element});
    }
}
