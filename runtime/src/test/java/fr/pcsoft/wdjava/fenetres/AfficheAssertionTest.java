/*
 * Checks that a failed assertion does nothing while assertions are off. Once they are on, the
 * failed assertion blocks its calling thread behind a modal window showing the message and this
 * test's stack, until the window's button is clicked on the event thread.
 */
package fr.pcsoft.wdjava.fenetres;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** DbgAssertion opens 015's assertion window (modal) with the message and the call stack, until its Continue button closes it. */
class AfficheAssertionTest
{
	@Test
	void uneAssertionFausseOuvreLaFenetreJusquaContinuer() throws Exception
	{
		new WDProjet();
		// Assertions are still off here, so this returns at once; if a window opened, the test
		// thread would block on it.
		WDAPIVM.dbgAssertion(false, "assertions coupées : rien ne s'ouvre");
		WDAPIVM.dbgActiveAssertion(true);
		// The failing assertion runs on its own thread because the modal window blocks its caller.
		Thread appel = new Thread(() -> WDAPIVM.dbgAssertion(false, "total négatif"));
		appel.start();
		// Polls every 100 ms, up to 10 s, until the current window is the assertion window and its
		// initialisation has run, so its fields hold their values.
		for (int i = 0; i < 100 && !(WDAppelContexte.getContexte().getFenetreEnCours() instanceof GWDFWD_AfficheAssertion && WDAppelContexte.getContexte().getFenetreEnCours().getInit()); i++)
			Thread.sleep(100);
		GWDFWD_AfficheAssertion fenetre = (GWDFWD_AfficheAssertion) WDAppelContexte.getContexte().getFenetreEnCours();
		assertEquals("total négatif", fenetre.mWD_Informations.getString());
		// The call came from a lambda in this class, so the stack must name it; the stack text
		// serves as the failure message.
		assertTrue(fenetre.mWD_Pile.getString().contains(AfficheAssertionTest.class.getName()), fenetre.mWD_Pile.getString());
		// Still alive means the caller is held by the open window.
		assertTrue(appel.isAlive());
		SwingUtilities.invokeAndWait(() -> fenetre.mWD_Continuer2.clicSurBoutonGauche());
		appel.join(5000);
		assertFalse(appel.isAlive());
		// Switches assertions off again, the state the test started from.
		WDAPIVM.dbgActiveAssertion(false);
	}
}
