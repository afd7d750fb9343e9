/*
 * Declares a UI object with a progress value bounded by a readable and settable minimum and
 * maximum.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.UIObject;

public interface ProgressGauge extends UIObject {
    void setProgressValue(int min, int value, int max);

    void setProgressValue(int value);

    int getProgressValue();

    int getMaxProgress();

    void setMaxProgress(int v);

    int getMinProgress();

    void setMinProgress(int v);

}
