/*
 * Holds a process-wide flag saying whether assertions are active, and reports an assertion failure
 * by opening the assertion window. reportFailure passes four strings in order: the running
 * project's name, the process, the message and the stack.
 */
package fr.pcsoft.wdjava.framework.assertion;

public class WDAssert {

	private static boolean assertionActive = false;
	
	public static final boolean isAssertionActive() {
		return assertionActive;
	}
	
	public static final void setAssertionActive(boolean pActive) {
		assertionActive = pActive;
	}

	// the runtime's assertion window (modal): the application's name, the process, the message and the call stack
	public static final void reportFailure(String traitement, String message, String pile) {
		// The current project may be null, so the window then gets an empty name.
		fr.pcsoft.wdjava.framework.projet.WDProjet projet = fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getProjetEnCours();
		new fr.pcsoft.wdjava.fenetres.GWDFWD_AfficheAssertion().ouvre(1, new fr.pcsoft.wdjava.framework.WDObjet[] { new fr.pcsoft.wdjava.framework.WDChaine(projet != null ? projet.getNom() : ""),
				new fr.pcsoft.wdjava.framework.WDChaine(traitement), new fr.pcsoft.wdjava.framework.WDChaine(message), new fr.pcsoft.wdjava.framework.WDChaine(pile) });
	}
	
}
