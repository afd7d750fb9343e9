/*
 * Declares a step-by-step traversal: testParcours advances, reset restarts, finParcours ends,
 * release drops references, and the getters expose the current element and source.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

public interface IWDParcours {

    // Etats du parcours
    int STATE_IDLE = 0x0;
    int STATE_RUNNING = 0x1;
    int STATE_DONE = 0x2;

    // Flags
    int FLAG_RESET = 0x4;

    void release();

    boolean testParcours();

    void finParcours();

    void reset();

    WDObjet getVariableParcours();

    Object getElementCourant();

    WDObjet getSource();
}
