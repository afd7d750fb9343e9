package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.thread.ContextThread;

public class WDAppelContexte {
private static final ContextManager defaultContext = new ContextManager();

/**
 * Recherche l'objet de type <i>WDContexte</i> dans le gestionnaire de contexte courant.
 * 
 * @return le contexte trouvé
 */
public static final WDContexte getContexte() {
	return getCurrentContext().find(WDContexte.class);
}

public static final <T extends Releasable> T findContext(Class<T> clsContext) {
	return getCurrentContext().find(clsContext);
}

/**
 * Permet de récupérer le gestionnaire de contexte global à l'application
 * 
 * @return le gestionnaire de contexte global à l'application
 */
public static final ContextManager getGlobalContext() {
	return defaultContext;
}

public static final <T extends Releasable> T getContexte(Class<T> clsContexte) {
	return getCurrentContext().get(clsContexte);
}

private static final ContextManager getCurrentContext() {
	// On récupère une référence sur le projet en cours
	WDProjet projetCourant = WDProjet.getInstance();
	ContextManager result;
	// Si le projet est en mode multithread
	if ((projetCourant != null) && projetCourant.isMultiThread()) {
		// Alors on récupère une référence sur le thread courant
		Thread threadCourant = Thread.currentThread();

		// Si le thread courant porte son propre gestionnaire de contexte
		if (threadCourant instanceof ContextThread) {
			result = ((ContextThread) threadCourant).getContextManager();
		}

		// Sinon
		else {
			// Alors on renvoit le contexte global de l'application
			result = defaultContext;
		}
	}

	// Si le projet n'est pas en mode multithread
	// Alors on renvoit le contexte global de l'application
	else {
		result = defaultContext;
	}
	return result;
}

}
