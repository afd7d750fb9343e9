/*
 * Starts the program once in the test JVM through main, then drives the buttons of its main window
 * and checks the dialog text, table rows, row heights, row colours and header sort. The tests run
 * in @Order sequence and share that one window and its table, so the row counts checked in
 * remplissageTable rely on the earlier tests adding no rows. The Quitter and missing-archive cases
 * end their process, so lancer runs each in a child JVM through LanceurAppelsJava and the test
 * reads its output once it has ended.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The jobs of WD_Appels_JAVA, started as main starts them (surefire runs in target/, where FonctionJava.jar lies).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WDAppelsJavaTest
{
	/**
	 * Set once in demarrer and read by every test and by lignes.
	 */
	static GWDFfnMain fen;

	@BeforeAll
	static void demarrer()
	{
		GWDPWD_Appels_JAVA.main(new String[0]);
		fen = GWDPWD_Appels_JAVA.ms_leprojet.mWD_fnMain;
	}

	/** Closes the next modal dialog that shows and returns all the text it held. */
	static Thread fermerDialogue(List<String> textes)
	{
		// Polls every 50 ms, up to 200 times, for a JDialog that is showing; it is started before
		// the click so it is already watching when the dialog opens, and the test then waits for
		// it with join.
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						StringBuilder sb = new StringBuilder();
						lireTextes(w, sb);
						// Only one entry is added per watcher, because the thread returns after
						// the first dialog it finds; the tests assert a size of exactly 1.
						textes.add(sb.toString());
						// closed again while it shows: one closed before its modal loop began shows on
						for (int k = 0; k < 20 && w.isShowing(); k++)
						{
							w.dispose();
							try { Thread.sleep(100); } catch (InterruptedException e) { return; }
						}
						return;
					}
				// If no dialog shows within about 10 seconds, the list stays empty and the size
				// assertion that follows fails.
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		// Daemon, so a watcher that is still polling does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
		return t;
	}

	/**
	 * Walks the component tree depth first and appends the text of each label and text component,
	 * one per line; dateDuJour relies on this when it cuts the message at the first newline.
	 */
	static void lireTextes(Component c, StringBuilder sb)
	{
		if (c instanceof JLabel) sb.append(((JLabel) c).getText()).append('\n');
		if (c instanceof JTextComponent) sb.append(((JTextComponent) c).getText()).append('\n');
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents()) lireTextes(f, sb);
	}

	@Test
	@Order(1)
	void fenetreOuverte()
	{
		JFrame frame = (JFrame) fen.getFenetre();
		assertTrue(frame.isShowing());
		assertEquals("WD Appels JAVA", frame.getTitle());
		assertTrue(frame.getWidth() > 300 && frame.getHeight() > 400);
		assertTrue(fen.mWD_LIB_TITRE1.getCompPrincipal().isShowing());
		assertTrue(fen.mWD_LOGO.getCompPrincipal().isShowing());
		assertTrue(fen.mWD_Table1.getCompPrincipal().isShowing());
		assertTrue(fen.mWD_BT_QUITTER.getCompPrincipal().isShowing());
		// The table holds no rows until the fill button is clicked.
		assertEquals(0, lignes());
	}

	@Test
	@Order(2)
	void dateDuJour() throws Exception
	{
		List<String> textes = new ArrayList<>();
		Thread t = fermerDialogue(textes);
		fen.mWD_BT_TESTPROC.clicSurBoutonGauche();
		t.join(10000);
		assertEquals(1, textes.size());
		String attendu = "La date du jour renvoyée par 'FonctionJava.jar' est : ";
		assertTrue(textes.get(0).contains(attendu), textes.get(0));
		// Keeps the text that follows the expected prefix, up to the end of its line.
		String date = textes.get(0).substring(textes.get(0).indexOf(attendu) + attendu.length()).split("\n")[0].trim();
		// The text is compared with the first 12 characters of the current Date's toLocaleString,
		// trimmed, so both sides use the JVM's default locale.
		assertEquals(new java.util.Date().toLocaleString().substring(0, 12).trim(), date);
	}

	@Test
	@Order(3)
	void messageEnParametre() throws Exception
	{
		List<String> textes = new ArrayList<>();
		Thread t = fermerDialogue(textes);
		fen.mWD_BT_TESTPARAM.clicSurBoutonGauche();
		t.join(10000);
		assertEquals(1, textes.size());
		assertTrue(textes.get(0).contains("Ceci est un message passé en paramètre"), textes.get(0));
	}

	@Test
	@Order(4)
	void remplissageTable() throws Exception
	{
		// The click runs on the event thread through invokeAndWait, so the rows are in place
		// before the count is read.
		javax.swing.SwingUtilities.invokeAndWait(() -> fen.mWD_BT_TESTTABLE.clicSurBoutonGauche());
		assertEquals(10, lignes());
		for (int i = 1; i <= 10; i++)
		{
			// Rows are numbered from 1 through the column get, while JTable row heights take the
			// index from 0, hence i - 1.
			assertEquals("Ligne n°" + i, fen.mWD_Table1.mWD_COL_TITRE.get(i).getString());
			assertTrue(fen.mWD_Table1.mWD_COL_DESCRIPTION.get(i).getString().contains("\n"));
			// the two-line description makes the row taller than the table's single-line rows
			assertTrue(fen.mWD_Table1.getTable().getRowHeight(i - 1) > fen.mWD_Table1.getTable().getRowHeight(), "ligne " + i);
			boolean coche = fen.mWD_Table1.mWD_COL_SELECTION.get(i).getBoolean();
			// Background colour 65535 is expected on exactly the rows whose selection column is
			// checked.
			assertEquals(coche, ((fr.pcsoft.wdjava.framework.ihm.table.TableRow) fen.mWD_Table1.get(i)).getCouleurFond().getInt() == 65535, "ligne " + i);
		}
		javax.swing.SwingUtilities.invokeAndWait(() -> fen.mWD_BT_TESTTABLE.clicSurBoutonGauche());
		// The second click appends 10 more rows, and row 20 is titled "Ligne n°10", so the
		// numbering starts again at 1 on each click.
		assertEquals(20, lignes());
		assertEquals("Ligne n°10", fen.mWD_Table1.mWD_COL_TITRE.get(20).getString());
		// the second click colours the rows it added (11 to 20), whose switch is on
		for (int i = 11; i <= 20; i++)
			assertEquals(fen.mWD_Table1.mWD_COL_SELECTION.get(i).getBoolean(), ((fr.pcsoft.wdjava.framework.ihm.table.TableRow) fen.mWD_Table1.get(i)).getCouleurFond().getInt() == 65535, "ligne " + i);
		// a click on the title Titre sorts the rows, which keep their two-line height
		javax.swing.table.JTableHeader entete = fen.mWD_Table1.getTable().getTableHeader();
		// Column 1 is the one the click targets; the event lands 5 pixels inside its header
		// rectangle.
		java.awt.Rectangle titre = entete.getHeaderRect(1);
		javax.swing.SwingUtilities.invokeAndWait(() -> entete.dispatchEvent(new java.awt.event.MouseEvent(entete, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, titre.x + 5, titre.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1)));
		// With the titles in ascending text order, the two "Ligne n°1" rows come first and the
		// first "Ligne n°10" row comes third.
		assertEquals("Ligne n°10", fen.mWD_Table1.mWD_COL_TITRE.get(3).getString());
		for (int i = 1; i <= 20; i++)
			assertTrue(fen.mWD_Table1.getTable().getRowHeight(i - 1) > fen.mWD_Table1.getTable().getRowHeight(), "ligne " + i);
	}

	/** Quitter ends the program: run in its own JVM, since it ends the process. */
	@Test
	@Order(5)
	void quitter() throws Exception
	{
		// The child runs in the current directory, where the archive is present. Its output must
		// show the window was open and must not show "encore", which the launcher prints only if
		// the process is still alive 5 seconds after the click.
		Process p = lancer("quitter", new File("."));
		assertTrue(p.waitFor(30, TimeUnit.SECONDS), "the program did not end");
		String sortie = new String(p.getInputStream().readAllBytes());
		assertTrue(sortie.contains("ouverte"), sortie);
		assertFalse(sortie.contains("encore"), sortie);
	}

	/** Without FonctionJava.jar in the program's folder, the error shows and the window closes. */
	@Test
	@Order(6)
	void archiveAbsente() throws Exception
	{
		// An empty temporary directory becomes the child's working directory, so the archive is
		// not found there.
		Path vide = Files.createTempDirectory("sans-archive");
		Process p = lancer("archive", vide.toFile());
		assertTrue(p.waitFor(30, TimeUnit.SECONDS), "the program did not end");
		// The output is decoded as UTF-8 to match the child's -Dfile.encoding=UTF-8, which keeps
		// the accented error text comparable.
		String sortie = new String(p.getInputStream().readAllBytes(), "UTF-8");
		assertTrue(sortie.contains("L'archive 'FonctionJava' n'a pas été trouvée"), sortie);
		assertTrue(sortie.contains("fenetre fermee"), sortie);
	}

	static int lignes()
	{
		// Reads the row count through WDAPITable.tableOccurrence rather than from the JTable.
		return fr.pcsoft.wdjava.api.WDOBJ.WDAPITable.tableOccurrence(fen.mWD_Table1).getInt();
	}

	static Process lancer(String cas, File dossier) throws Exception
	{
		// Uses the java binary of the running JVM with the same classpath, so the child finds the
		// program's classes and LanceurAppelsJava.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder pb = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "LanceurAppelsJava", cas);
		// Stderr is merged into stdout so that one read after the process ends sees both; the
		// directory decides where the program looks for its archive.
		pb.directory(dossier).redirectErrorStream(true);
		return pb.start();
	}
}
