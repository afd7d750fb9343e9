/*
 * Builds a lookup from each ActiviteEvent constant's ordinal to a case number, 1 for PAUSE through
 * 7 for FINISH, so that a switch can branch on that number.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteEvent;

/**
 * Table générée par le compilateur pour associer les valeurs de
 * ActiviteEvent à leur ordinal, utilisée par les switch-case.
 */
class ActiviteOrdinalMap {
    static final int[] ordinalesActivite;
    static {
        // The array is sized by the enum's constant count, so any constant not listed keeps 0,
        // which matches none of the cases 1 to 7.
        ordinalesActivite = new int[ActiviteEvent.values().length];
        try {
            // Each store has its own try, so a constant missing at run time only leaves its slot
            // at 0 instead of failing the initializer.
            ordinalesActivite[ActiviteEvent.PAUSE   .ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalesActivite[ActiviteEvent.RESUME  .ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalesActivite[ActiviteEvent.START   .ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalesActivite[ActiviteEvent.SELECT_OPTION.ordinal()]=4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalesActivite[ActiviteEvent.CREATE.ordinal()]=5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalesActivite[ActiviteEvent.STOP.ordinal()]=6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalesActivite[ActiviteEvent.FINISH.ordinal()]=7;
        } catch (NoSuchFieldError e) {
        }
    }
}
