import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.stubs.hf.ServeurHFRMI;
import fr.pcsoft.wdjava.stubs.nominatim.ServeurNominatim;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: the HF server stand-in on this machine (port 4900, base BigBoy, a fresh data
 * folder), the geocoding stand-in (port 443), the program's project started as main starts it (its initialisation code: the connection
 * and files), a few
 * records, the login window opened without blocking the test, handlers run on the event thread,
 * and the message box a handler shows read and closed.
 */
final class Logistique
{
	/**
	 * Set once by demarrer and never cleared, so after the first call demarrer returns at once.
	 */
	private static ServeurHFRMI serveur;
	private static ServeurNominatim geocodage;
	private static File donnees;

	/** The server, the project (connected, its files created) and the records: account ACME (boss/pw),
	 *  BETA (beta/pw), customer C001 of ACME (shop/pw), four jobs of ACME (J1 uncollected; J2 collected; J3 delivered; J4 invoiced; J2 and J3 of
	 *  2026-01-11) and one of BETA (Other); customer C900 of BETA; GAMMA, DELTA and ZETA (gamma, delta, zeta/pw),
	 *  DELTA with a job invoiced (D1), one delivered (D2), one OK to delete (D3) and one of none (D4); ETA (eta/pw)
	 *  with a job E1, and its customer C050 (etashop/pw) with a job E2. */
	static synchronized void demarrer() throws Exception
	{
		// Idempotent and synchronized: every test calls it, and only the first starts the servers
		// and adds the records.
		if (serveur != null)
			return;
		// A new temporary folder each run, so the records below never meet those of a previous
		// run.
		donnees = Files.createTempDirectory("bigboy").toFile();
		serveur = ServeurHFRMI.demarrer(4900, "BigBoy", donnees.getPath());
		geocodage = ServeurNominatim.demarrer(443, new File("../stubs/nominatim/nominatim.p12").getPath(), "nominatim");
		// The servers are started first so the project finds them listening when its
		// initialisation connects.
		GWDPLogistics_Manager_4_Java.GWDPLogistics_Manager_4_Java_InitProjet(new String[0]);
		// initProjet touches Swing, so it runs on the event thread and the test waits for it to
		// end.
		surEdt(GWDPLogistics_Manager_4_Java.ms_Project::initProjet);
		TableDefinition account = WDAPIHF.getFichierSansCasseNiAccent("account");
		// The base is empty, so each ajouter must succeed; a duplicate key or any other failure
		// throws from ajouter.
		ajouter(account, "accref", "ACME", "account_name", "Acme Ltd", "account_identity", "boss", "account_password", "pw", "account_valid", "1");
		ajouter(account, "accref", "BETA", "account_name", "Beta plc", "account_identity", "beta", "account_password", "pw", "account_valid", "1");
		ajouter(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), "accref", "ACME", "cust_accref", "C001", "cust_name", "Corner Shop", "cust_identity", "shop", "cust_password", "pw");
		ajouter(account, "accref", "GAMMA", "account_name", "Gamma Co", "account_identity", "gamma", "account_password", "pw", "account_valid", "1");
		ajouter(account, "accref", "DELTA", "account_name", "Delta Co", "account_identity", "delta", "account_password", "pw", "account_valid", "1");
		ajouter(account, "accref", "ZETA", "account_name", "Zeta Co", "account_identity", "zeta", "account_password", "pw", "account_valid", "1");
		ajouter(account, "accref", "ETA", "account_name", "Eta Co", "account_identity", "eta", "account_password", "pw", "account_valid", "1");
		ajouter(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), "accref", "BETA", "cust_accref", "C900", "cust_name", "Beta Shop", "cust_identity", "betashop", "cust_password", "pw");
		ajouter(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), "accref", "ETA", "cust_accref", "C050", "cust_name", "Eta Shop", "cust_town", "York", "cust_identity", "etashop", "cust_password", "pw");
		TableDefinition jobs = WDAPIHF.getFichierSansCasseNiAccent("jobs");
		ajouter(jobs, "accref", "ACME", "cust_accref", "C001", "cust_name", "J1", "collected", "0", "delivered", "0", "invoiced", "0", "collection_date", "20260110");
		ajouter(jobs, "accref", "ACME", "cust_accref", "C001", "cust_name", "J2", "collected", "1", "delivered", "0", "invoiced", "0", "collection_date", "20260111");
		ajouter(jobs, "accref", "ACME", "cust_accref", "C001", "cust_name", "J3", "collected", "1", "delivered", "1", "invoiced", "0", "collection_date", "20260111");
		ajouter(jobs, "accref", "ACME", "cust_accref", "C001", "cust_name", "J4", "collected", "1", "delivered", "1", "invoiced", "1", "collection_date", "20260112");
		// This job has no cust_accref; it is left unset, not carried over from J4 (ajouter resets
		// the record first).
		ajouter(jobs, "accref", "BETA", "cust_name", "Other", "collected", "0", "delivered", "0", "invoiced", "0", "collection_date", "20260111");
		ajouter(jobs, "accref", "DELTA", "cust_name", "D1", "invoiced", "1", "delivered", "0", "ok_to_delete", "0");
		ajouter(jobs, "accref", "DELTA", "cust_name", "D2", "invoiced", "0", "delivered", "1", "ok_to_delete", "0");
		ajouter(jobs, "accref", "DELTA", "cust_name", "D3", "invoiced", "0", "delivered", "0", "ok_to_delete", "1");
		ajouter(jobs, "accref", "DELTA", "cust_name", "D4", "invoiced", "0", "delivered", "0", "ok_to_delete", "0");
		ajouter(jobs, "accref", "ETA", "cust_name", "E1", "collected", "0", "delivered", "0", "collection_date", "20260110");
		ajouter(jobs, "accref", "ETA", "cust_accref", "C050", "cust_name", "E2", "collected", "0", "delivered", "0", "collection_date", "20260110");
	}

	/** The values of an item in the records whose other item has the value given, read in the server's
	 *  store (its H2 database, in this JVM), the program's files and filters left alone. */
	static List<String> valeurs(String fichier, String cle, String valeur, String rubrique) throws Exception
	{
		List<String> l = new ArrayList<String>();
		// Reads the H2 file the server writes to, not through the program, so its current record
		// and filters are left untouched.
		try (Connection c = DriverManager.getConnection("jdbc:h2:file:" + new File(donnees, "hf").getAbsolutePath(), "", "");
			PreparedStatement ps = c.prepareStatement("SELECT \"" + rubrique.toUpperCase() + "\" FROM \"" + fichier.toUpperCase()
				+ "\" WHERE \"" + cle.toUpperCase() + "\" = ? ORDER BY HF_NUM"))
		{
			ps.setString(1, valeur);
			try (ResultSet rs = ps.executeQuery())
			{
				// Ordered by HF_NUM so the list order is the same on every call; a null item reads
				// as "".
				while (rs.next())
					l.add(rs.getString(1) == null ? "" : rs.getString(1));
			}
		}
		return l;
	}

	/** The binary memo item of the record whose other item has the value given, read in the server's store. */
	static byte[] memo(String fichier, String cle, String valeur, String rubrique) throws Exception
	{
		// Only the first matching row is read; null when no record matches.
		try (Connection c = DriverManager.getConnection("jdbc:h2:file:" + new File(donnees, "hf").getAbsolutePath(), "", "");
			PreparedStatement ps = c.prepareStatement("SELECT \"" + rubrique.toUpperCase() + "\" FROM \"" + fichier.toUpperCase() + "\" WHERE \"" + cle.toUpperCase() + "\" = ?"))
		{
			ps.setString(1, valeur);
			try (ResultSet rs = ps.executeQuery())
			{
				return rs.next() ? rs.getBytes(1) : null;
			}
		}
	}

	/** A small PNG image (a red square) written to the file given. */
	static File image(File fichier) throws Exception
	{
		BufferedImage i = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = i.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 8, 8);
		g.dispose();
		ImageIO.write(i, "png", fichier);
		return fichier;
	}

	/** Stops the server (the other tests find none on the port). */
	static synchronized void arreter() throws Exception
	{
		if (serveur != null)
			serveur.arreter();
		if (geocodage != null)
			geocodage.arreter();
	}

	private static void ajouter(TableDefinition f, String... rubriquesValeurs)
	{
		// hRaz first so items set for the previous record do not carry into this one.
		WDAPIHF.hRaz(f);
		// Arguments come in item, value pairs; an odd count throws on the missing value.
		for (int i = 0; i < rubriquesValeurs.length; i += 2)
			f.getRubriqueSansCasseNiAccent(rubriquesValeurs[i]).setValeur(rubriquesValeurs[i + 1]);
		// A failed add throws with the HF error text, so a bad fixture stops the test at setup.
		if (!WDAPIHF.hAjoute(f).getBoolean())
			throw new IllegalStateException(WDAPIHF.hErreurInfo().getString());
	}

	/** Closes the message boxes and the program's windows left open (the last opened first), login aside. */
	static void fermerTout() throws Exception
	{
		// Message boxes are disposed first, since a modal box left open would block the windows
		// below it.
		surEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					w.dispose();
			List<FenetreChamp> ouvertes = new ArrayList<FenetreChamp>();
			for (FenetreChamp f : GWDPLogistics_Manager_4_Java.ms_Project.getFenetres())
				if (f.isOuverte() && f != GWDPLogistics_Manager_4_Java.ms_Project.mWD_login)
					ouvertes.add(0, f);
			for (FenetreChamp f : ouvertes)
				f.fermer();
		});
		// An empty task run and waited for, so the events queued by the closings are handled
		// before returning.
		surEdt(() -> { });
	}

	/** The login window, opened afresh. */
	static GWDFlogin login() throws Exception
	{
		demarrer();
		GWDFlogin f = GWDPLogistics_Manager_4_Java.ms_Project.mWD_login;
		// An open login is closed first so each test gets a freshly opened window.
		if (f.isOuverte())
			surEdt(f::fermer);
		FenetreChamp.ouvrirFenetre(f, ModeOuverture.SOEUR, null);
		// Waits until the opening, queued on the event thread, has been handled.
		surEdt(() -> { });
		return f;
	}

	/** Types the identity and password and presses Log in (main, if it opens, stays open). */
	static void connecter(GWDFlogin login, String identite, String motDePasse) throws Exception
	{
		surEdt(() -> {
			login.mWD_EDT_Identity.setValeur(identite);
			login.mWD_EDT_Password.setValeur(motDePasse);
		});
		// Asynchronous: connecter returns before the login handler has run.
		cliquer(login.mWD_BTN_Login);
	}

	/** Types the text into the field as a user does (its tab pane chosen, key events to its text component once it
	 *  has the focus, after what it shows); "^V" is Ctrl+A (select all) then Ctrl+V (paste); a tab leaves the field. */
	static void taper(fr.pcsoft.wdjava.ui.champs.ChampBase champ, String texte) throws Exception
	{
		javax.swing.text.JTextComponent c = (javax.swing.text.JTextComponent) champ.getCompPrincipal();
		surEdt(() -> {
			// Every tab pane on the way up selects the tab holding the field; a field on a hidden
			// tab cannot take the focus.
			for (Component k = c; k.getParent() != null; k = k.getParent())
				if (k.getParent() instanceof javax.swing.JTabbedPane)
					((javax.swing.JTabbedPane) k.getParent()).setSelectedComponent(k);
			c.requestFocusInWindow();
		});
		// Key events sent before the field owns the focus would be ignored, so it waits up to 10
		// s.
		if (!attendre(c::isFocusOwner))
			throw new IllegalStateException("the field does not take the focus");
		surEdt(() -> {
			// Caret at the end, so the typed text is added after what the field shows.
			c.setCaretPosition(c.getDocument().getLength());
			for (int i = 0; i < texte.length(); i++)
			{
				if (texte.startsWith("^V", i))
				{
					touche(c, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_DOWN_MASK);
					touche(c, KeyEvent.VK_V, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_DOWN_MASK);
					// "^V" is two characters; this skips the V.
					i++;
				}
				else
					touche(c, KeyEvent.getExtendedKeyCodeForChar(texte.charAt(i)), texte.charAt(i), 0);
			}
		});
	}

	private static void touche(Component c, int code, char ch, int modificateurs)
	{
		long t = System.currentTimeMillis();
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, modificateurs, code, ch));
		// KEY_TYPED only for a real character; Ctrl+A and Ctrl+V send only pressed and released.
		if (ch != KeyEvent.CHAR_UNDEFINED)
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, ch));
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, modificateurs, code, ch));
	}

	/** Clicks the button as a user does (its handler runs in its window), without waiting for it. */
	static void cliquer(WDBouton bouton)
	{
		// invokeLater, not invokeAndWait: a handler that shows a modal box would otherwise block
		// the test thread.
		SwingUtilities.invokeLater(() -> ((AbstractButton) bouton.getCompPrincipal()).doClick(0));
	}

	/** Selects the menu option as a user does, without waiting for its code. */
	static void choisir(WDOptionMenu option)
	{
		// Queued like a click, so code that opens a modal box does not block the test.
		SwingUtilities.invokeLater(() -> option.appelPCode(32));
	}

	/** Waits (10 s at most) for the condition, checked on the event thread. */
	static boolean attendre(BooleanSupplier condition) throws Exception
	{
		// An array so the lambda run on the event thread can write the result.
		boolean[] ok = new boolean[1];
		// 200 checks, 50 ms apart: 10 s at most. Gives false if the condition never holds.
		for (int i = 0; i < 200 && !ok[0]; i++)
		{
			Thread.sleep(50);
			surEdt(() -> ok[0] = condition.getAsBoolean());
		}
		return ok[0];
	}

	static void surEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/** Watches for the next message box, closes it, and gives its text. */
	static AtomicReference<String> fermerProchainMessage()
	{
		return repondreProchainMessage(-1);
	}

	/** Watches for the next message box, answers it with its button of that index (-1: closes it), and gives its
	 *  text once it is closed. */
	static AtomicReference<String> repondreProchainMessage(int bouton)
	{
		AtomicReference<String> texte = new AtomicReference<String>();
		Thread t = new Thread(() -> {
			// Watches for 20 s; if no box appears, the reference stays null.
			long fin = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < fin && texte.get() == null)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					{
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						// The answer is retried up to 20 times, 100 ms apart, while the box still
						// shows.
						for (int k = 0; k < 20 && w.isShowing(); k++)
						{
							SwingUtilities.invokeLater(bouton < 0 ? w::dispose
								: () -> pane.setValue(pane.getOptions() != null ? pane.getOptions()[bouton] : Integer.valueOf(bouton)));
							try { Thread.sleep(100); } catch (InterruptedException e) { return; }
						}
						// The text is set after the box is closed, so a non-null value also means
						// the box is gone.
						texte.set(String.valueOf(pane.getMessage()));
						return;
					}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		// Daemon, so a watcher still polling never keeps the JVM alive.
		t.setDaemon(true);
		t.start();
		return texte;
	}

	/** Watches for the next file chooser and picks the given file in it. */
	static void choisirFichier(File fichier)
	{
		Thread t = new Thread(() -> {
			long fin = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < fin)
			{
				for (Window w : Window.getWindows())
				{
					JFileChooser fc = w.isShowing() ? chercher(w, JFileChooser.class) : null;
					if (fc != null)
					{
						SwingUtilities.invokeLater(() -> {
							fc.setSelectedFile(fichier);
							fc.approveSelection();
						});
						// One file chooser only: the watcher ends after the first one it finds.
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Depth-first; the first component of the type wins, null if none.
	 */
	private static <T> T chercher(Container c, Class<T> type)
	{
		for (Component k : c.getComponents())
		{
			if (type.isInstance(k))
				return type.cast(k);
			if (k instanceof Container)
			{
				T t = chercher((Container) k, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
