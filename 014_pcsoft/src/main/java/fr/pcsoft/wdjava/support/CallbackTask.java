/*
 * Base class for repeating tasks that run a WDCallback on behalf of a task id and an optional
 * window. Subclasses supply start and stop, and call runCallback on each tick. runCallback sets
 * TimerRegistry.currentId to the task id while the callback runs and puts it back to -1 however
 * the callback ends.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDErreurFocus;
import fr.pcsoft.wdjava.framework.exception.WDErreurSilencieuse;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public abstract class CallbackTask {
    protected int taskId = 0;
    protected WDAbstractFenetre window;

    public abstract void start();

    public abstract void stop();

    /**
     * interval and callback are not kept here; subclasses store them.
     */
    public CallbackTask(int taskId, int interval, WDCallback callback, WDAbstractFenetre window) {
        this.taskId = taskId;
        this.window = window;
    }

    /**
     * TimerRegistry.removeTask calls this so a removed task no longer holds its window.
     */
    public void detachWindow() {
        this.window = null;
    }

    protected void runCallback(WDCallback callback) {
        // A task whose window has been closed is unregistered instead of run
        if (this.window != null && !this.window.estOuverte()) {
            TimerRegistry.removeTask(this.taskId);
            return;
        }
        // Code inside the callback can read this id through TimerRegistry.getCurrentId.
        TimerRegistry.currentId = this.taskId;
        try {
            try {
                callback.executerProcedureCallback(new WDObjet[0], false);
                TimerRegistry.currentId = -1L;
            } catch (WDErreurSilencieuse e) {
                TimerRegistry.currentId = -1L;
            } catch (WDErreurFocus focusError) {
                focusError.detacher();
                TimerRegistry.currentId = -1L;
            } catch (Exception ex) {
                ErrorHandler.raise(ex.getMessage());
                TimerRegistry.currentId = -1L;
            }
        } catch (Throwable t) {
            TimerRegistry.currentId = -1L;
            throw t;
        }
    }

    public int getTaskId() {
        return this.taskId;
    }
}
