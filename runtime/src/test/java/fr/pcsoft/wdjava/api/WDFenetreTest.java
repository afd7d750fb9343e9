/*
 * Opens a modal window from the Swing thread whose init loops forever on multitache(-2), then
 * clicks its button from the test thread. The click handler closes the window. Two latches let the
 * test wait for the loop to start and for init to end. clics and ferme are volatile because the UI
 * side writes them and the test thread reads them.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A window whose init loops in Multitache (as FEN_Serveur does): its buttons still work, and
 * closing it runs fermetureFenetre and stops the loop.
 */
class WDFenetreTest
{
	static class Fen extends WDFenetre
	{
		final CountDownLatch enBoucle = new CountDownLatch(1);
		final CountDownLatch finInit = new CountDownLatch(1);
		volatile int clics;
		volatile boolean ferme;
		WDBouton bouton;

		@Override
		protected void creerChamps()
		{
			bouton = new WDBouton()
			{
				@Override
				public void clicSurBoutonGauche()
				{
					clics++;
					WDAPIFenetre_Commun.ferme();
				}
			};
		}

		@Override
		public void initialiserObjet()
		{
			setNom("FEN_Test");
			setTailleInitiale(200, 100);
			bouton.setNom("BTN");
			bouton.setLibelle("Fermer");
			bouton.setPositionInitiale(10, 10);
			bouton.setTailleInitiale(80, 24);
			bouton.activerEcouteurClic();
			bouton.terminerInitialisation();
			ajouter("BTN", bouton);
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			try
			{
				// The loop has no exit of its own, so only an exception out of multitache ends it.
				// finally then releases finInit.
				for (;;)
				{
					enBoucle.countDown();
					WDAPIVM_Commun.multitache(-2);
				}
			}
			finally
			{
				finInit.countDown();
			}
		}

		@Override
		public void fermetureFenetre()
		{
			ferme = true;
		}
	}

	@Test
	void buttonWorksDuringInitLoopAndClosingStopsIt() throws Exception
	{
		Fen f = new Fen();
		// The window is opened on the event thread with invokeLater, so the test thread goes on to
		// wait for the loop.
		SwingUtilities.invokeLater(() -> WDFenetre.ouvrirFenetre(f, ModeOuverture.MODALE, new WDObjet[0]));
		assertTrue(f.enBoucle.await(10, TimeUnit.SECONDS));
		// The click runs on the event thread while init is still looping, which shows that events
		// are still handled inside multitache.
		SwingUtilities.invokeAndWait(() -> ((JButton) f.bouton.getCompPrincipal()).doClick());
		assertTrue(f.finInit.await(10, TimeUnit.SECONDS));
		assertEquals(1, f.clics);
		assertTrue(f.ferme);
		assertFalse(f.isOuverte());
	}
}
