/*
 * Drives the socket program end to end through its own windows: each test starts the project with
 * a command line, then checks or acts on the windows from the Swing event thread. demarrer starts
 * the project and returns at once, so tests poll with attendre, which evaluates each condition on
 * that thread through surEdt. The network side uses loopback port 5500: connecter plays a client
 * of the server window, while a test-held ServerSocket plays the server for the client window or
 * keeps the port busy. A file lock taken before each test and released after it makes runs sharing
 * the port take turns. Every window of the shared project is closed after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.ui.champs.table.RowModelBase;

import java.awt.Window;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of WD_Sockets_Java, through the program's own windows as main starts them (the
 * command line picks the first window), on loopback port 5500. Window tests: run under xvfb-run.
 */
class WDSocketsJavaTest
{
	/**
	 * The project singleton holds every window the tests read. Windows left open would carry over
	 * into the next test, which is why fermerTout closes them all.
	 */
	private static final GWDPWD_Sockets_Java projet = GWDPWD_Sockets_Java.ms_Project;

	/** Starts the program's first window for this command line (main without the wait). */
	private static void demarrer(String... args)
	{
		// The arguments choose the first window: /SERVEUR or /CLIENT, and none for the menu.
		GWDPWD_Sockets_Java.GWDPWD_Sockets_Java_InitProjet(args);
		// initProjet is queued on the event thread, so demarrer returns before any window shows;
		// callers must wait with attendre.
		SwingUtilities.invokeLater(projet::initProjet);
	}

	private static void attendre(String quoi, Callable<Boolean> condition) throws Exception
	{
		// 200 checks 50 ms apart give a condition about 10 seconds before the test fails.
		for (int i = 0; i < 200; i++)
		{
			Boolean ok = surEdt(condition);
			// A null result counts as not yet met, the same as false.
			if (ok != null && ok)
				return;
			Thread.sleep(50);
		}
		fail("timed out waiting for " + quoi);
	}

	/**
	 * Runs c on the event thread and blocks until it ends. The result goes through a one-element
	 * array because the lambda cannot assign a local variable.
	 */
	private static <T> T surEdt(Callable<T> c) throws Exception
	{
		Object[] r = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				r[0] = c.call();
			}
			catch (Exception e)
			{
				// A checked exception is wrapped so that the Runnable can throw it; invokeAndWait
				// then rethrows it wrapped again, and the calling test fails.
				throw new IllegalStateException(e);
			}
		});
		@SuppressWarnings("unchecked")
		T t = (T) r[0];
		return t;
	}

	private static void cliquer(fr.pcsoft.wdjava.ui.champs.ChampBase bouton)
	{
		// invokeLater lets the test thread go on without waiting for the button's handler, which
		// may show a modal message box.
		SwingUtilities.invokeLater(() -> ((AbstractButton) bouton.getCompPrincipal()).doClick());
	}

	/** The message of the showing message box, which is then closed. */
	private static String fermerMessage() throws Exception
	{
		String[] texte = new String[1];
		// A message box is taken to be a showing JDialog whose content pane's first component is a
		// JOptionPane.
		attendre("a message box", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					// String.valueOf turns a non-String message into text as well.
					texte[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
					// Disposing the dialog closes the box without pressing any of its buttons.
					w.dispose();
					return true;
				}
			return false;
		});
		return texte[0];
	}

	/** Connects to the server window's socket once it listens. */
	private static Socket connecter() throws Exception
	{
		// The server window opens its listening socket only after it starts, so refused
		// connections are retried every 50 ms. On the 101st refusal (i == 100, about 5 seconds)
		// the exception is rethrown.
		for (int i = 0; ; i++)
			try
			{
				return new Socket("127.0.0.1", 5500);
			}
			catch (java.net.ConnectException e)
			{
				if (i == 100)
					throw e;
				Thread.sleep(50);
			}
	}

	private static String lire(InputStream in) throws Exception
	{
		// Returns what a single read delivers, at most 1024 bytes decoded as UTF-8. End of stream
		// gives null, which the tests use to see that the other side closed the socket.
		byte[] b = new byte[1024];
		int n = in.read(b);
		return n < 0 ? null : new String(b, 0, n, StandardCharsets.UTF_8);
	}

	/** Port 5500 is the program's: runs of these tests on one machine take turns. */
	private java.nio.channels.FileLock verrou;

	@org.junit.jupiter.api.BeforeEach
	void prendrePort() throws Exception
	{
		// lock() blocks until no other process holds the lock on this file in the temporary
		// folder. CREATE makes the file on the first run.
		verrou = java.nio.channels.FileChannel.open(java.nio.file.Path.of(System.getProperty("java.io.tmpdir"), "wd-sockets-java-5500.lock"),
			java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
	}

	@AfterEach
	void fermerTout() throws Exception
	{
		try
		{
			fermerFenetres();
		}
		finally
		{
			// Closing the channel releases the lock. It sits in finally, so the lock is released
			// even when closing the windows throws.
			verrou.channel().close();
		}
	}

	private void fermerFenetres() throws Exception
	{
		// The windows are closed on the event thread and waited for, so the next test starts
		// without any open window.
		surEdt(() -> {
			for (fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp f : projet.getFenetres())
				f.fermer();
			return null;
		});
	}

	/** A click on a column title of the server's table sorts the rows on it; a second click reverses them. */
	@Test
	void clickOnATitleSortsTheTable() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		fr.pcsoft.wdjava.ui.champs.table.WDTable table = projet.mWD_FEN_Serveur.mWD_Table_Operations;
		surEdt(() -> {
			// Rows are added in the order b, c, a in column 3, so neither sorted order matches the
			// insertion order.
			for (String m : new String[] {"b", "c", "a"})
				fr.pcsoft.wdjava.api.WDAPITable.tableAjouteLigne(table, new Object[] {"127.0.0.1", "s", "20260101000000", m});
			return null;
		});
		javax.swing.table.JTableHeader titres = table.getTable().getTableHeader();
		// JTable.getValueAt takes view indices, so the string follows the sorted order: "abc"
		// after one click, "cba" after a second.
		Callable<String> messages = () -> "" + table.getTable().getValueAt(0, 3) + table.getTable().getValueAt(1, 3) + table.getTable().getValueAt(2, 3);
		for (String attendu : new String[] {"abc", "cba"})
		{
			surEdt(() -> {
				// The model's column 3 is converted to its view position, so the click still lands
				// on it if the columns are shown in another order.
				java.awt.Rectangle r = titres.getHeaderRect(table.getTable().convertColumnIndexToView(3));
				// Press, release and click are dispatched in the order a real click produces, 4
				// pixels inside the title cell.
				for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED})
					titres.dispatchEvent(new java.awt.event.MouseEvent(titres, id, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, r.x + 4, r.y + 4, 1, false, java.awt.event.MouseEvent.BUTTON1));
				return null;
			});
			assertEquals(attendu, surEdt(messages));
		}
	}

	/** The server's table is display only (state 1): its rows show in the colour the window gives them (2960685, dark grey), not greyed. */
	@Test
	void aDisplayOnlyTableShowsItsRowsInTheirColour() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		fr.pcsoft.wdjava.ui.champs.table.WDTable table = projet.mWD_FEN_Serveur.mWD_Table_Operations;
		int plusSombre = surEdt(() -> {
			fr.pcsoft.wdjava.api.WDAPITable.tableAjouteLigne(table, new Object[] {"127.0.0.1", "s", "20260101000000", "mmmm"});
			javax.swing.JTable t = table.getTable();
			// The viewport is laid out and painted into an offscreen image, so the test reads the
			// pixels the table actually draws.
			javax.swing.JViewport vp = (javax.swing.JViewport) t.getParent();
			vp.validate();
			java.awt.Rectangle cellule = t.getCellRect(0, 3, false);
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(vp.getWidth(), vp.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
			vp.paint(image.getGraphics());
			int min = 255;
			for (int x = cellule.x; x < cellule.x + cellule.width; x++)
				for (int y = cellule.y; y < cellule.y + cellule.height; y++)
					min = Math.min(min, image.getRGB(x, y) & 0xFF);
			return min;
		});
		assertEquals(1, table._getEtat());
		assertTrue(plusSombre <= 0x2D + 8, "the row text is drawn in its dark grey, darkest pixel " + plusSombre);
	}

	/** The server's table draws its empty rows: below its one row the alternate row colour goes on. */
	@Test
	void emptyRowsBelowTheTableKeepAlternating() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		fr.pcsoft.wdjava.ui.champs.table.WDTable table = projet.mWD_FEN_Serveur.mWD_Table_Operations;
		int[] pixels = surEdt(() -> {
			fr.pcsoft.wdjava.api.WDAPITable.tableAjouteLigne(table, new Object[] {"127.0.0.1", "s", "20260101000000", "m"});
			javax.swing.JViewport vp = (javax.swing.JViewport) table.getTable().getParent();
			vp.validate();
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(vp.getWidth(), vp.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
			vp.paint(image.getGraphics());
			int h = table.getTable().getRowHeight();
			// The samples sit at x = h/2, in the middle of view rows 1 and 2, both below the
			// single added row.
			return new int[] {vp.getBackground().getRGB(), image.getRGB(h / 2, h + h / 2), image.getRGB(h / 2, 2 * h + h / 2)};
		});
		// Row 1 must differ from row 2, and row 2 must match the viewport background.
		assertNotEquals(pixels[1], pixels[2], "the first empty row takes the odd rows' colour, the next the even rows'");
		assertEquals(pixels[0], pixels[2]);
	}

	/** A right click on a column title of the server's table opens its system context menu: its copy items put the selected row, then every row, on the clipboard (cells by tabs, rows by lines). */
	@Test
	void theTableContextMenuCopiesTheSelectionAndAllRows() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		fr.pcsoft.wdjava.ui.champs.table.WDTable table = projet.mWD_FEN_Serveur.mWD_Table_Operations;
		String[] copies = surEdt(() -> {
			for (String m : new String[] {"first", "second"})
				fr.pcsoft.wdjava.api.WDAPITable.tableAjouteLigne(table, new Object[] {"127.0.0.1", "s", "20260101000000", m});
			table.getTable().setRowSelectionInterval(1, 1);
			javax.swing.table.JTableHeader titres = table.getTable().getTableHeader();
			// A right-button press with the popup flag set, at (4, 4) on the title bar, asks the
			// table for its context menu.
			titres.dispatchEvent(new java.awt.event.MouseEvent(titres, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 4, 4, 1, true, java.awt.event.MouseEvent.BUTTON3));
			// The selection manager's path starts with the popup that the press just opened.
			javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
			java.awt.datatransfer.Clipboard presse = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
			String[] r = new String[2];
			for (int i = 0; i < 2; i++)
			{
				((AbstractButton) menu.getComponent(i == 0 ? 3 : 5)).doClick(); // copy the selection, copy all (their captions are hidden strings)
				// The clipboard is read after each click, so r[0] holds the selection copy and
				// r[1] the copy of every row.
				r[i] = (String) presse.getData(java.awt.datatransfer.DataFlavor.stringFlavor);
			}
			menu.setVisible(false);
			return r;
		});
		// Only the selected row 1 ("second") is copied: tab-separated cells on a single line.
		assertTrue(copies[0].startsWith("127.0.0.1\ts\t") && copies[0].endsWith("\tsecond") && !copies[0].contains("\n"), copies[0]);
		String[] lignes = copies[1].split("\n");
		assertEquals(2, lignes.length, copies[1]);
		// Copy all gives one line per row in table order, the last being the same text as the
		// selection copy.
		assertTrue(lignes[0].endsWith("\tfirst") && lignes[1].equals(copies[0]), copies[1]);
	}

	/** A letter typed on the server's table opens the search zone on its first searchable column and selects the first row starting with it. */
	@Test
	void aLetterTypedOnTheTableSearchesTheFirstColumn() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		fr.pcsoft.wdjava.ui.champs.table.WDTable table = projet.mWD_FEN_Serveur.mWD_Table_Operations;
		int ligne = surEdt(() -> {
			for (String ip : new String[] {"alpha", "zeta", "beta"})
				fr.pcsoft.wdjava.api.WDAPITable.tableAjouteLigne(table, new Object[] {ip, "s", "20260101000000", "m"});
			javax.swing.JTable vue = table.getTable();
			// The table's key listeners are called directly with a KEY_PRESSED event for 'z', so
			// no keyboard focus is needed.
			for (java.awt.event.KeyListener k : vue.getKeyListeners()) // the table's key handlers, as the focused table gets them
				k.keyPressed(new java.awt.event.KeyEvent(vue, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_Z, 'z'));
			return vue.getSelectedRow();
		});
		// Of alpha, zeta and beta, only zeta (row 1) starts with z.
		assertEquals(1, ligne);
	}

	@Test
	void menuButtonsOpenClientAndServerWindows() throws Exception
	{
		// The test holds port 5500 so that the client window opens against a listening server. The
		// port is released before the server window has to bind it.
		try (ServerSocket serveurDeTest = new ServerSocket(5500))
		{
			demarrer();
			attendre("the menu", () -> projet.mWD_FEN_Menu.isOuverte());
			cliquer(projet.mWD_FEN_Menu.mWD_BTN_Client);
			attendre("the client window", () -> projet.mWD_FEN_Client.isOuverte());
			cliquer(projet.mWD_FEN_Client.mWD_BTN_Arreter);
			attendre("the client window to close", () -> !projet.mWD_FEN_Client.isOuverte());
		}
		cliquer(projet.mWD_FEN_Menu.mWD_BTN_Serveur);
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		cliquer(projet.mWD_FEN_Serveur.mWD_BTN_Arreter);
		attendre("the server window to close", () -> !projet.mWD_FEN_Serveur.isOuverte());
		// The menu stays open after both of the windows it opened are closed.
		assertTrue(surEdt(() -> projet.mWD_FEN_Menu.isOuverte()));
	}

	/** FEN_Serveur maximised and closed opens again at its own size, and maximises again. */
	@Test
	void aReopenedWindowIsNotMaximised() throws Exception
	{
		demarrer();
		attendre("the menu", () -> projet.mWD_FEN_Menu.isOuverte());
		// The second pass checks that a window that was maximised and then closed shows up not
		// maximised.
		for (int i = 0; i < 2; i++)
		{
			cliquer(projet.mWD_FEN_Menu.mWD_BTN_Serveur);
			attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
			assertFalse(surEdt(projet.mWD_FEN_Serveur::isMaximisee));
			surEdt(() -> {
				projet.mWD_FEN_Serveur.maximise();
				return null;
			});
			cliquer(projet.mWD_FEN_Serveur.mWD_BTN_Arreter);
			attendre("the server window to close", () -> !projet.mWD_FEN_Serveur.isOuverte());
		}
	}

	@Test
	void serverAddsOneRowPerMessageAndByeEndsTheClient() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		RowModelBase lignes = projet.mWD_FEN_Serveur.mWD_Table_Operations.getTableModele();
		try (Socket client = connecter())
		{
			client.setSoTimeout(10000);
			OutputStream out = client.getOutputStream();
			out.write("Premier".getBytes(StandardCharsets.UTF_8));
			// Each write waits for its row, so the server gets the two messages as separate reads.
			attendre("one row", () -> lignes.getRowCount(false) == 1);
			out.write("Second".getBytes(StandardCharsets.UTF_8));
			attendre("two rows", () -> lignes.getRowCount(false) == 2);
			// Model columns, as the server fills them: 0 is the client's address, 2 a timestamp of
			// at least 14 digits, and 3 the message.
			assertEquals("127.0.0.1", surEdt(() -> lignes.getValueAt(0, 0).toString()));
			assertEquals("Premier", surEdt(() -> lignes.getValueAt(0, 3).toString()));
			assertEquals("Second", surEdt(() -> lignes.getValueAt(1, 3).toString()));
			assertTrue(surEdt(() -> lignes.getValueAt(1, 2).toString()).matches("\\d{14,}"));
			out.write("BYE".getBytes(StandardCharsets.UTF_8));
			assertNull(lire(client.getInputStream()), "the server closes the client's socket on BYE");
		}
		// BYE itself adds no row.
		assertEquals(2, (int) surEdt(() -> lignes.getRowCount(false)));
		cliquer(projet.mWD_FEN_Serveur.mWD_BTN_Arreter);
		attendre("the server window to close", () -> !projet.mWD_FEN_Serveur.isOuverte());
		// Once the server window is closed, nothing listens on 5500 and the connection is refused.
		assertThrows(java.net.ConnectException.class, () -> new Socket("127.0.0.1", 5500).close());
	}

	/** A client that leaves without "BYE" ends its turn: the server serves the next client. */
	@Test
	void aClientLeavingWithoutByeLetsTheNextOneIn() throws Exception
	{
		demarrer("/SERVEUR");
		attendre("the server window", () -> projet.mWD_FEN_Serveur.isOuverte());
		RowModelBase lignes = projet.mWD_FEN_Serveur.mWD_Table_Operations.getTableModele();
		// This first client connects and closes without sending anything; the second must still be
		// served.
		connecter().close();
		try (Socket client = connecter())
		{
			client.getOutputStream().write("Suivant".getBytes(StandardCharsets.UTF_8));
			attendre("the next client's row", () -> lignes.getRowCount(false) == 1);
		}
	}

	@Test
	void clientSendsTheMessageAndByeOnClose() throws Exception
	{
		try (ServerSocket serveur = new ServerSocket(5500))
		{
			// The timeout makes accept fail after 10 seconds instead of hanging if the client
			// window never connects.
			serveur.setSoTimeout(10000);
			demarrer("/CLIENT");
			try (Socket s = serveur.accept())
			{
				s.setSoTimeout(10000);
				attendre("the client window", () -> projet.mWD_FEN_Client.isOuverte());
				surEdt(() -> {
					projet.mWD_FEN_Client.mWD_SAI_Message.setValeur("Bonjour");
					return null;
				});
				cliquer(projet.mWD_FEN_Client.mWD_BTN_Envoyer);
				// The message arrives as its raw UTF-8 bytes, with no separator added.
				assertEquals("Bonjour", lire(s.getInputStream()));
				attendre("the message field to clear", () -> projet.mWD_FEN_Client.mWD_SAI_Message.getString().isEmpty());
				cliquer(projet.mWD_FEN_Client.mWD_BTN_Arreter);
				assertEquals("BYE", lire(s.getInputStream()));
				// After BYE the client closes its socket, so the next read reaches the end of the
				// stream.
				assertNull(lire(s.getInputStream()));
			}
		}
	}

	@Test
	void clientWithoutServerShowsTheConnectionError() throws Exception
	{
		demarrer("/CLIENT");
		// With no server on the port, the connection error box shows before the client window is
		// checked to be open.
		assertTrue(fermerMessage().startsWith("Erreur de connexion "));
		attendre("the client window", () -> projet.mWD_FEN_Client.isOuverte());
	}

	@Test
	void serverWithPortTakenShowsTheErrorAndEndsTheProgram() throws Exception
	{
		SecurityManager avant = System.getSecurityManager();
		boolean[] fin = new boolean[1];
		// checkPermission allows everything. checkExit records the exit and throws, so the
		// program's exit does not end the test JVM.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(java.security.Permission p)
			{
			}

			@Override
			public void checkExit(int status)
			{
				fin[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		// Holding the port makes the server window fail to set up its listening socket.
		try (ServerSocket occupe = new ServerSocket(5500))
		{
			demarrer("/SERVEUR");
			String message = fermerMessage();
			assertTrue(message.startsWith("Impossible de mettre en place la socket d'écoute sur le port :5500"), message);
			attendre("the end of the program", () -> fin[0]);
		}
		finally
		{
			// The previous security manager is restored even when the test fails.
			System.setSecurityManager(avant);
		}
	}
}
