/*
 * Runnable that either invokes a callback against the current HF connection or, when there is no
 * callback, shows a message and may end the application. With a callback, the connection's HClient
 * values are swapped in for the call and the values returned by that swap are set back afterwards.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.rmi.HFRmiException;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.dialogue.AbstractDialogManager;

final class CallbackRunner implements Runnable {
	final WDCallback callback;
	final String[]	tabValeursHClient;
	final WDObjet[]	params;
	final int		nTypeAction;
	final boolean	bDeconnexion;
	
	CallbackRunner(WDCallback callback,String[] tabValeursHClient,WDObjet[] params,int nTypeAction,boolean bDeconnexion) {
		this.callback = callback;
		this.tabValeursHClient = tabValeursHClient;
		this.params = params;
		this.nTypeAction = nTypeAction;
		this.bDeconnexion = bDeconnexion;
	}

	public void run() {
		if (callback!=null) {
			IWDHF_RMI connexion = WDHF_Contexte.getInstance().getCurrentHF();
			String[] tabValeursHPrev = null;
			try {
				tabValeursHPrev = connexion.setHClient(tabValeursHClient);
				// The callback arguments put the action type first: with two params the callback
				// receives three values, the int action type followed by both params in their
				// order.
				WDObjet[] params2 = new WDObjet[params.length+1];
				params2[0] = ObjectAllocator.allocateInt(nTypeAction);
				System.arraycopy(params, 0, params2, 1, params.length);
				callback.execute( params2 );
				connexion.setHClient(tabValeursHPrev);
			} catch (HFRmiException e) {
				WDErreurManager.handleException(e);
			} catch (WDJNIException ex) {
				WDHF_Manager.handleJNIException(ex, connexion);
			}
		}
		else {
			// Without a callback, params must hold at least one value, because the string form of
			// its first element is the message shown.
			AbstractDialogManager.getInstance().showMessage(0, params[0].getString(), null, 0);
			if (bDeconnexion) {
				// The application is ended only after the message call returns, and only when the
				// disconnect flag was set.
				WDProjet.getInstance().terminerApplication();
			}
		}
	}
}
