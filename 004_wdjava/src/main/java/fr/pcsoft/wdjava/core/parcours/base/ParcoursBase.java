/*
 * Base for a WL traversal. The constructor stores the source, target, reference and secondary
 * objects and the direction flags, then calls initialize before resetPosition, so both hooks
 * already see those fields set. Callers invoke testParcours repeatedly; each true result
 * increments position and runs onAdvanced. reset returns to the state before the first call.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class ParcoursBase implements IWDParcours {
    protected WDObjet source = null;
    protected WDObjet target = null;
    protected WDObjet secondary = null;
    protected WDObjet reference = null;
    protected long position = 0;
    protected boolean forward = true;
    /**
     * Private, so only reset and testParcours change it; it decides whether the next testParcours
     * starts or steps.
     */
    private boolean started = false;
    protected boolean sequential = false;

    protected ParcoursBase(WDObjet source, WDObjet target, WDObjet reference, WDObjet secondary, boolean forward, boolean sequential) {
        this.source = source;
        this.target = target;
        this.reference = reference;
        this.forward = forward;
        this.sequential = sequential;
        this.secondary = secondary;
        initialize();
        resetPosition();
    }

    public void release() {
        source = null;
        target = null;
        reference = null;
    }

    protected abstract void resetPosition();

    public void reset() {
        position = 0;
        started = false;
        resetPosition();
    }

    protected abstract void initialize();

    public int getIndex() {
        // Not supported at this level; a subclass that needs an index must override it.
        throw new UnsupportedOperationException();
    }

    protected abstract boolean startReverse();

    protected abstract boolean startForward();

    protected abstract boolean stepForward();

    protected abstract boolean stepReverse();

    protected abstract void onAdvanced();

    public boolean testParcours() {
        boolean ret;
        // The first call after construction or reset uses a start method chosen by forward, and
        // later calls use the step method for forward. For example, results true, true, false
        // leave position at 2.
        if (!started) {
            started = true;
            if (forward) {
                ret = startReverse();
            } else {
                ret = startForward();
            }
        } else {
            if (forward) {
                ret = stepForward();
            } else {
                ret = stepReverse();
            }
        }
        if (ret) {
            position++;
            onAdvanced();
        }
        return ret;
    }
}
