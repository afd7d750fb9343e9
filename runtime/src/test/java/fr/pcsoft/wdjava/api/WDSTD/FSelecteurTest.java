package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** fSelecteur (the built WDAPIFichier's, 003's): its filters (015's ExtensionFileFilter) show the files of their wildcard masks; with no start folder and no file, it opens at the folder last chosen, as 015's FileChooserDialog and 018's FileDialogs do; saving several files, a closed overwrite question overwrites nothing. */
class FSelecteurTest
{
	@Test
	void sansRepertoireOuvreLeDernierChoisi(@TempDir Path dossier) throws Exception
	{
		WDFenetre fenetre = new WDFenetre()
		{
			public void initialiserObjet()
			{
				setNom("FEN_Selecteur");
				setLargeurInitiale(200);
				setHauteurInitiale(100);
			}
		};
		fenetre.ouvreSoeur();
		File fichier = Files.writeString(dossier.resolve("a.jpg"), "a").toFile();
		File autre = Files.writeString(dossier.resolve("a.txt"), "a").toFile();

		// the filter Images (*.jpg) shows a.jpg, not a.txt; the user picks a.jpg
		boolean[] montre = new boolean[2];
		utilisateur(c -> { montre[0] = c.accept(fichier); montre[1] = c.accept(autre); c.setSelectedFile(fichier); c.approveSelection(); });
		assertEquals(fichier.getPath(), WDAPIFichier.fSelecteur(dossier.toString(), "", "Ouvrir", "Images\t*.jpg", "").getString());
		assertTrue(montre[0]);
		assertFalse(montre[1]);

		// opened again with no folder: it shows the folder of a.jpg; the user cancels
		File[] vu = new File[1];
		utilisateur(c -> { vu[0] = c.getCurrentDirectory(); c.cancelSelection(); });
		assertEquals("", WDAPIFichier.fSelecteur("", "", "Ouvrir", "", "").getString());
		assertEquals(dossier.toFile().getCanonicalFile(), vu[0].getCanonicalFile());
		fenetre.getFenetre().dispose();
	}

	@Test
	void enregistrementMultipleQuestionFermeeNEcrasePas(@TempDir Path dossier) throws Exception
	{
		WDFenetre fenetre = new WDFenetre()
		{
			public void initialiserObjet()
			{
				setNom("FEN_Selecteur");
				setLargeurInitiale(200);
				setHauteurInitiale(100);
			}
		};
		fenetre.ouvreSoeur();
		File fichier = Files.writeString(dossier.resolve("a.jpg"), "a").toFile();

		// save, existing files checked, several files (1 + 4 + 0x10): the user picks a.jpg, which exists, and closes
		// the overwrite question without answering: the selector stays open, and the user cancels it
		new Thread(() -> {
			try
			{
				for (;;)
				{
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing() && WDAPIDiversSTDTest.chercher(w, JOptionPane.class) != null)
						{
							SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
							return;
						}
					Thread.sleep(100);
				}
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}).start();
		utilisateur(c -> { c.setSelectedFiles(new File[] { fichier }); c.approveSelection(); if (c.isShowing()) c.cancelSelection(); });
		assertEquals("", WDAPIFichier.fSelecteur(dossier.toString(), "", "Enregistrer", "Images\t*.jpg", "", 0x15).getString());
		fenetre.getFenetre().dispose();
	}

	private static void utilisateur(Consumer<JFileChooser> geste)
	{
		new Thread(() -> {
			try
			{
				for (;;)
				{
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing() && WDAPIDiversSTDTest.chercher(w, JFileChooser.class) != null)
						{
							SwingUtilities.invokeAndWait(() -> geste.accept(WDAPIDiversSTDTest.chercher(w, JFileChooser.class)));
							return;
						}
					Thread.sleep(100);
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}).start();
	}
}
