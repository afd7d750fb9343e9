/*
 * Runs call() through run() and keeps either its value or the Exception it threw for get() to hand
 * back.
 */
package fr.pcsoft.wdjava.core.support;

import java.util.concurrent.Callable;

public abstract class TaskResult<T> implements Runnable, Callable<T> {
    private T result = null;

    private Exception error = null;

    public void run() {
        try {
            setResult(call());
        } catch (Exception e) {
            error = e;
        }
    }

    private final void setResult(T result) {
        this.result = result;
    }

    /**
     * Rethrows the stored exception; before run() has finished this returns null.
     */
    public final T get() throws Exception {
        if (error != null) {
            throw error;
        }

        return result;
    }
}
