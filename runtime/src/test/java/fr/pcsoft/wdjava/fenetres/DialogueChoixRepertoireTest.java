/*
 * Checks the folder chooser that fRepSelecteur opens when the platform flag says Windows. A helper
 * thread waits for the dialog and acts on it on the event thread, while the call on the test
 * thread returns the chosen folder on the second button or the empty string on Escape. The
 * dialog's buttons are found by a recursive search and picked by their position among those held
 * in a Box.
 */
package fr.pcsoft.wdjava.fenetres;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.filechooser.FileTree;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** fRepSelecteur on Windows opens the runtime's folder chooser (018's DialogueChoixRepertoire): the folder chosen in its tree comes back on Valider; Echap gives "". */
class DialogueChoixRepertoireTest
{
	@Test
	void leDossierChoisiDansLArbreRevientSurValider(@TempDir Path dossier) throws Exception
	{
		// The subfolder is a path distinct from the starting folder, so the result shows the
		// choice made in the tree.
		File sous = Files.createDirectory(dossier.resolve("photos")).toFile();
		boolean windows = WDProjet.OS_WINDOWS;
		// The flag is static, so it is forced only inside try, and its old value is put back in
		// finally for other tests.
		WDProjet.OS_WINDOWS = true;
		try
		{
			utilisateur(d -> {
				try
				{
					// Scrolling the first FileTree to the subfolder makes it the selection that
					// Valider returns; checked exceptions are wrapped because the Consumer cannot
					// throw them.
					chercher(d, FileTree.class).get(0).scrollToFile(sous);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				boutons(d).get(1).doClick(); // Nouveau dossier, Valider, Annuler
			});
			// The helper thread must be started before this call, because fRepSelecteur blocks
			// until the dialog closes.
			assertEquals(sous.getPath(), WDAPIFichier.fRepSelecteur(dossier.toString(), "Choix").getString());

			utilisateur(d -> {
				JButton annuler = boutons(d).get(2);
				// Escape is delivered by running the action bound to that key on the cancel button
				// rather than by sending a key event, so no focus is needed.
				annuler.getActionForKeyStroke(KeyStroke.getKeyStroke("ESCAPE")).actionPerformed(
						new java.awt.event.ActionEvent(annuler, java.awt.event.ActionEvent.ACTION_PERFORMED, annuler.getActionCommand()));
			});
			assertEquals("", WDAPIFichier.fRepSelecteur(dossier.toString(), "Choix").getString());
		}
		finally
		{
			WDProjet.OS_WINDOWS = windows;
		}
	}

	private static void utilisateur(java.util.function.Consumer<DialogueChoixRepertoire> geste)
	{
		new Thread(() -> {
			try
			{
				// Makes up to 100 passes over all windows; the sleep in the update clause runs
				// after each pass, 10 s in all.
				for (int i = 0; i < 100; i++, Thread.sleep(100))
					for (Window w : Window.getWindows())
						if (w instanceof DialogueChoixRepertoire && w.isShowing())
						{
							// invokeAndWait runs the gesture on the event thread and waits for it
							// before the helper thread ends.
							SwingUtilities.invokeAndWait(() -> geste.accept((DialogueChoixRepertoire) w));
							return;
						}
				for (Window w : Window.getWindows())
					w.dispose(); // no folder chooser in 10 s: what opened instead closes, and the test fails
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}).start();
	}

	private static List<JButton> boutons(Component d)
	{
		List<JButton> boutons = chercher(d, JButton.class);
		boutons.removeIf(b -> !(b.getParent() instanceof javax.swing.Box)); // not the tree's scroll arrows
		return boutons;
	}

	/**
	 * Collects every match in depth-first order, the component itself first, so list indices
	 * follow layout order.
	 */
	private static <T> List<T> chercher(Component c, Class<T> type)
	{
		List<T> trouves = new ArrayList<>();
		if (type.isInstance(c))
			trouves.add(type.cast(c));
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents())
				trouves.addAll(chercher(f, type));
		return trouves;
	}
}
