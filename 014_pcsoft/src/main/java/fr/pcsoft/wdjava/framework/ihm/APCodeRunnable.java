/*
 * Wraps a deferred call to WDObjetAPCodeExtended.executeAPCode with a stored object and index, so
 * the call can be handed to anything that runs a Runnable.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

class APCodeRunnable implements Runnable {
    final WDObjetAPCodeExtended extended;
    final int indice;

    APCodeRunnable(WDObjetAPCodeExtended extended, int indice) {
        this.extended = extended;
        this.indice = indice;
    }

    public void run() {
        try {
            WDObjetAPCodeExtended.executeAPCode(this.extended, this.indice);
        } catch (WDException e) {
            // WDException must be unchecked for run() to rethrow it, and it propagates unchanged,
            // as if the call had been made directly.
            throw e;
        }
    }
}
