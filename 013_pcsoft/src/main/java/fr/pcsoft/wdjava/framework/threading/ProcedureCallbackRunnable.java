/*
 * Runs a callback and stores either its return value or the thrown exception in result[0]. It
 * notifies in finally, so the waiting executeProcedure wakes even on failure.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class ProcedureCallbackRunnable implements Runnable {
	final Object[] result;

	final WDCallback callback;

	final WDObjet[] params;

	ProcedureCallbackRunnable(Object[] result, WDCallback callback, WDObjet[] params) {
		this.result = result;
		this.callback = callback;
		this.params = params;
	}

	public void run() {
		try {
			result[0] = callback.executerProcedureCallback(params, 0);
		} catch (Exception e) {
			result[0] = e;
		} finally {
			synchronized (result) {
				result.notifyAll();
			}
		}
	}
}
