package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexteState;
import fr.pcsoft.wdjava.core.exceptions.BaseException;

/**
 * <p>Wrapper de appel de callback avec fixation du contexte de la connexion à la base de données
 * pendant son exécution</p>
 *
 */
public class WDCallbackHF extends WDCallback {
	/**
	 * Le contexte HF activé pendant l'exécution du callback
	 */
	private WDHF_Contexte context;

	public WDCallbackHF(WDCallback callback, WDHF_Contexte contexte) {
		super(callback.getName(), callback.getOwner(), callback.getTarget());
		this.context = contexte;
		wrapped = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected WDObjet invokeCallback(int callbackId, BaseException e, WDObjet ... param) {
		ContextManager rc = ContextManager.getInstance();
		WDContexteState currentContext = null;
		try {
			if (context != null) {
				currentContext = rc.activate(HFSession.class, context); // activation du contexte du callback
			}
			return super.invokeCallback(callbackId, e, param);
		} finally {
			if (context != null) {
				rc.restore(HFSession.class, currentContext); // restauration du contexte courant
			}
		}
	}

}
