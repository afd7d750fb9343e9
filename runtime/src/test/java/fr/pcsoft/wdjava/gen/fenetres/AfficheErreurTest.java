/*
 * Creates the runtime's error window and exception window by class name and opens each one modal
 * on a daemon thread with its parameters. It waits for the Swing window to show, checks which
 * controls appear for those parameters, and closes the window on the event thread in finally.
 * Last, it checks the window is no longer displayable.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The runtime's error window, created by its class name and opened modal with the error's
 * parameters (application, level, description), as the dialogue manager opens it.
 */
class AfficheErreurTest
{
	@Test
	void laFenetreDErreurSAfficheAvecSaDescription() throws Exception
	{
		// Reflection through the no-argument constructor builds the window from its class name
		// alone.
		FenetreChamp f = (FenetreChamp) Class.forName("fr.pcsoft.wdjava.gen.fenetres.GWDFWD_AfficheErreur").getDeclaredConstructor().newInstance();
		WDObjet[] params = {new WDChaine("Appli"), new WDEntier(1), new WDChaine("Le fichier est introuvable")};
		// Opening modal blocks the caller until the window closes, so it runs on its own thread,
		// made a daemon so an open window cannot keep the JVM running.
		Thread ouverture = new Thread(() -> FenetreChamp.ouvrirFenetre(f, ModeOuverture.MODALE, params));
		ouverture.setDaemon(true);
		ouverture.start();
		// Waits up to 10 s, in 100 ms steps, for the Swing window to exist and show; the null test
		// comes first because the window is made during opening.
		for (int i = 0; i < 100 && (f.getFenetreSwing() == null || !f.getFenetreSwing().isShowing()); i++)
			Thread.sleep(100);
		try
		{
			GWDFWD_AfficheErreur e = (GWDFWD_AfficheErreur) f;
			assertTrue(f.getFenetreSwing().isShowing());
			assertEquals("Le fichier est introuvable", e.texte.getString());
			assertTrue(e.texte.getPanel().isShowing());
			// Level 1 is the second parameter: with it the OK button shows and the panel is
			// hidden.
			assertTrue(e.boutonOk.getPanel().isShowing(), "level 1: the OK button shows");
			assertFalse(e.panneau.getPanel().isShowing(), "level 1: no quit button");
			// The content pane is expected to be exactly 530 pixels wide once shown.
			assertEquals(530, ((javax.swing.RootPaneContainer) f.getFenetreSwing()).getContentPane().getWidth());
		}
		finally
		{
			// Closing in finally, on the event thread, lets the opening thread return even after a
			// failed assertion; join then waits at most 5 s.
			SwingUtilities.invokeAndWait(f::fermer);
			ouverture.join(5000);
		}
		// Not displayable after closing means the Swing window was disposed.
		assertFalse(f.getFenetreSwing().isDisplayable());
	}

	/** The exception window, opened the same way with its title, details flag, message and details: the tab control shows them. */
	@Test
	void laFenetreDExceptionSAfficheAvecSonMessageDansLOnglet() throws Exception
	{
		FenetreChamp f = (FenetreChamp) Class.forName("fr.pcsoft.wdjava.gen.fenetres.GWDFWD_AfficheException").getDeclaredConstructor().newInstance();
		// The parameters are title, details flag, message shown in the field, message of the first
		// pane and stack; true asks for the details, so the tab control must show.
		WDObjet[] params = {new WDChaine("Appli"), new fr.pcsoft.wdjava.core.types.WDBooleen(true), new WDChaine("Division par zéro"), new WDChaine("Le message"), new WDChaine("La pile")};
		Thread ouverture = new Thread(() -> FenetreChamp.ouvrirFenetre(f, ModeOuverture.MODALE, params));
		ouverture.setDaemon(true);
		ouverture.start();
		for (int i = 0; i < 100 && (f.getFenetreSwing() == null || !f.getFenetreSwing().isShowing()); i++)
			Thread.sleep(100);
		try
		{
			GWDFWD_AfficheException e = (GWDFWD_AfficheException) f;
			assertTrue(f.getFenetreSwing().isShowing());
			assertEquals("Division par zéro", e.champSaisie.getString());
			assertTrue(e.ongletDetails.getPanel().isShowing(), "details shown: the tab control shows");
			// The tab control has two panes; the fourth parameter goes to champMessage and the
			// fifth to champDetails.
			assertEquals(2, e.ongletDetails.getNbVoletTotal());
			assertEquals("Le message", e.ongletDetails.champMessage.getString());
			assertTrue(e.ongletDetails.champMessage.getPanel().isShowing(), "the first pane's message shows");
			assertEquals("La pile", e.ongletDetails.champDetails.getString());
		}
		finally
		{
			// Closing in finally, on the event thread, releases the modal opening thread whatever
			// the assertions did.
			SwingUtilities.invokeAndWait(f::fermer);
			ouverture.join(5000);
		}
		assertFalse(f.getFenetreSwing().isDisplayable());
	}
}
