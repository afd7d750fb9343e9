/*
 * Starts the runtime on a small project class whose one window counts down a latch in init. It
 * then checks the command-line argument, that the window is open and showing, and that closing it
 * on the event thread marks it closed.
 */
package fr.pcsoft.wdjava.core.application;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A project started as 004's main starts it (WDJavaApp.demarrerApplication with its class): the
 * runtime builds it, initialises it with the command line and opens its first window.
 */
class WDJavaAppTest
{
	/**
	 * The latch is static so that the window inside the runtime's own instance of Projet can
	 * signal the test thread.
	 */
	static final CountDownLatch initLancee = new CountDownLatch(1);

	static class Fen extends WDFenetre
	{
		@Override
		protected void creerChamps()
		{
		}

		@Override
		public void initialiserObjet()
		{
			setNom("FEN_Test");
			setTailleInitiale(200, 100);
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			initLancee.countDown();
		}
	}

	static class Projet extends WDProjet
	{
		/**
		 * The window is kept in a field so the test can reach it through WDProjet.getInstance().
		 */
		final Fen fen = new Fen();

		public Projet()
		{
			ajouterFenetre("FEN_Test", fen);
		}

		public String getNomApplication()
		{
			return "Test";
		}

		public String getNomPremiereFenetre()
		{
			return "FEN_Test";
		}
	}

	@Test
	void demarrerApplicationOpensTheFirstWindow() throws Exception
	{
		WDJavaApp.demarrerApplication(Projet.class, new String[] {"/X"});
		// Waits up to 10 s for init; false means the first window never got initialised.
		assertTrue(initLancee.await(10, TimeUnit.SECONDS));
		Projet p = (Projet) WDProjet.getInstance();
		// Index 1 returns the first argument passed, "/X".
		assertEquals("/X", p.getParametreLigneCommande(1));
		assertTrue(p.fen.isOuverte());
		assertTrue(p.fen.getFenetreSwing().isShowing());
		// Closing runs on the event thread, where the window's Swing parts live.
		SwingUtilities.invokeAndWait(p.fen::fermer);
		assertFalse(p.fen.isOuverte());
	}
}
