/*
 * An abstract base for a scheduled callback bound to a window: subclasses implement execute and
 * terminate, and call runCallback to run the procedure while CallbackScheduler.currentId names the
 * running task.
 */
package fr.pcsoft.wdjava.codec;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.HandledException;
import fr.pcsoft.wdjava.framework.exception.IgnoredException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public abstract class WindowCallbackTask {

	protected int callbackId = 0;

	protected WDAbstractFenetre window;
	
	/**
	 * Only behavior, as the id, and window are kept; viewId and callback are not stored.
	 */
	public WindowCallbackTask(int behavior, int viewId, WDCallback callback, WDAbstractFenetre window) {
		callbackId = behavior;
		this.window = window;
	}

	public void detachWindow() {
		this.window = null;
	}
	
	/**
	 * A closed window cancels the scheduled id instead of running; a null window still runs. The
	 * id is reset to -1 in every exit path.
	 */
	protected void runCallback( WDCallback callback ) {
		// Si la fenetre n'est plus ouverte mais que la callback existe encore,
		//  on la supprime
		if (window != null && !window.estOuverte()) {
			CallbackScheduler.cancel(callbackId);
		} else {
			CallbackScheduler.currentId = callbackId;
			try {
				callback.executerProcedureCallback(new WDObjet[0], false);
			} catch (IgnoredException e) {
			} catch (HandledException exception) {
				exception.handle();
			} catch (Exception exception) {
				ErrorReporter.report(exception.getMessage());
			} finally {
				CallbackScheduler.currentId = -1L;
			}
		}
		
	}
	
	public int getCallbackId() {
		return callbackId;
	}
	
	abstract public void terminate();
	abstract public void execute();
	
}
