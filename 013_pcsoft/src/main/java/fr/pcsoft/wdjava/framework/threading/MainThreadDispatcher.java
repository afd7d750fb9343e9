/*
 * Runs project procedures and runnables on the main thread. A caller that is not a ManagedThread
 * runs the work itself. A ManagedThread caller posts it to one shared MainHandler and, for a
 * procedure, blocks until a ProcedureCallbackRunnable fills a one-slot result array and notifies
 * on it.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class MainThreadDispatcher {

	// Variables static
	private static MainHandler mainHandler = null;
	private static final String procedureNotFoundMessage = decodeString(decodeChars(""));

	public static final boolean isNotManagedThread(){
		return !(Thread.currentThread() instanceof ManagedThread);
	}

	/**
	 * Created on first use and then shared by all callers.
	 */
	public static final MainHandler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new MainHandler();
		}
		return mainHandler;
	}

	/**
	 * D√©clenche l'ex√©cution d'une proc√©dure du code dans le thread UI
	 * 
	 * @param procedureName
	 *            Le nom de la proc√©dure<br>
	 * @param params
	 *            Les param√®tres √† transmettre √† la proc√©dure<br>
	 * @return La valeur retourn√©e par la proc√©dure<br>
	 */
	public static WDObjet executeProcedure(String procedureName, WDObjet... params) {
		WDObjet wdProcReturn = null;
		if (isNotManagedThread()) {
			wdProcReturn = WDCallback.executerProcWL(procedureName, params);
		} else {
			// The one-element array is both the monitor waited on and the slot the runnable writes
			// the result or exception into.
			final Object[] result = new Object[1];
			// The lookup matches on the name and the argument count.
			WDCallback callback = WDCallback.chercherProcedure(procedureName, params.length);
			if (callback == null) {
				ErrorHandler.raise(WDMSG.formatMessage(procedureNotFoundMessage, procedureName));
			}

			getMainHandler().postDelayed(new ProcedureCallbackRunnable(result, callback, params), 50);
			// Attendre que le code termin√©
			try {
				synchronized (result) {
					result.wait();
				}
				// A WDObjet is returned. An exception is reported through ErrorHandler. Anything
				// else, such as an interrupted wait, leaves the return null.
				if (result[0] instanceof WDObjet) {
					wdProcReturn = (WDObjet) result[0];
				} else if (result[0] instanceof Exception) {
					ErrorHandler.reportException((Exception) result[0]);
				}
			} catch (InterruptedException _e) {
			}
			// Callers never get null; a missing result becomes a WDVoid named after the procedure.
			if (wdProcReturn == null) {
				wdProcReturn = new WDVoid(procedureName);
			}
		}
		return wdProcReturn;
	}

	/**
	 * Runs synchronously off managed threads, and asynchronously on the main thread otherwise.
	 */
	public static void runOnMainThread(Runnable r) {
		if (isNotManagedThread()) {
			r.run();
		} else {
			getMainHandler().post(r);
		}
	}

	private static char[] decodeChars(String strValue) {
		char[] charValues = strValue.toCharArray();
		if (charValues.length == 1) {
			charValues[0] = (char) (((int) charValues[0]) ^ 'G');
		}
		return charValues;
	}

	private static String decodeString(char[] charValues) {
		int i = 0;
		final int nb = charValues.length;
		while (i < nb) {
			int val = (int) charValues[i];
			switch (i % 5) {
			case 0:
				val ^= 26;
				break;
			case 1:
				val ^= 20;
				break;
			case 2:
				val ^= 56;
				break;
			case 3:
				val ^= 38;
				break;
			default:
				val ^= 71;
				break;
			}
			charValues[i++] = (char) val;
		}
		return new String(charValues).intern();
	}
}
