import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.stubs.hf.LanceurHF;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts WD_JAVA as GWDPWD_JAVA.main joins it (HF engine stand-in, project, FEN_ListeFichier),
 * answers the program's message boxes (first button) and keeps their texts.
 */
public class Programme
{
	/**
	 * Filled by the answering thread while tests read it. Writers lock the list, and readers
	 * should lock it too.
	 */
	public static final List<String> messages = new ArrayList<String>();

	/** Starts the program on the data folder, as GWDPWD_JAVA.main does before its first window. */
	public static void demarrer(String donnees) throws Exception
	{
		// Set first, so everything started after this line sees the data folder.
		System.setProperty("wdjava.donnees", donnees);
		LanceurHF.installer();
		// The answering thread starts before InitProjet, so a box shown during project start (a
		// failed connection, for example) is already answered.
		repondre();
		GWDPWD_JAVA.GWDPWD_JAVA_InitProjet(new String[0]);
	}

	/** Opens FEN_ListeFichier, as GWDPWD_JAVA.main does. */
	public static GWDFFEN_ListeFichier ouvrir()
	{
		GWDPWD_JAVA.ms_Project.ouvre(2, "FEN_ListeFichier");
		return GWDPWD_JAVA.ms_Project.mWD_FEN_ListeFichier;
	}

	/** A daemon thread closes each message box with its first button, after noting its text. */
	static void repondre()
	{
		Thread t = new Thread(() -> {
			while (true) {
				// Polls every 200 ms. An interrupt ends the thread.
				try { Thread.sleep(200); } catch (InterruptedException e) { return; }
				for (Window w : Window.getWindows()) {
					JOptionPane op;
					// read off the event thread: a window changing meanwhile is looked at again on the next pass
					try { op = w instanceof JDialog && w.isShowing() ? boite(((JDialog) w).getContentPane()) : null; }
					catch (RuntimeException e) { continue; }
					if (op == null) continue;
					// a box still showing is answered again: hidden before its modal loop began, it shows on
					if (op.getClientProperty("vu") == null) {
						op.putClientProperty("vu", Boolean.TRUE);
						synchronized (messages) { messages.add(String.valueOf(op.getMessage())); }
						System.out.println("MESSAGE: " + op.getMessage());
					}
					// Setting the value and hiding the window are done on the event thread, as
					// Swing requires.
					SwingUtilities.invokeLater(() -> {
						// The first option when the box has buttons; otherwise OK_OPTION.
						op.setValue(op.getOptions() != null && op.getOptions().length > 0 ? op.getOptions()[0] : Integer.valueOf(JOptionPane.OK_OPTION));
						w.setVisible(false);
					});
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static JOptionPane boite(Container c)
	{
		// Depth-first search that returns the first JOptionPane found.
		for (Component k : c.getComponents()) {
			if (k instanceof JOptionPane) return (JOptionPane) k;
			if (k instanceof Container) { JOptionPane r = boite((Container) k); if (r != null) return r; }
		}
		return null;
	}

	/** Adds a customer through the HF functions. */
	public static void ajouter(String civilite, String nom, String prenom, String codePostal, String ville)
	{
		FichierHyperFile client = WDAPIHF.getFichierSansCasseNiAccent("client");
		WDAPIHF.hRaz(client);
		String[] rubriques = { "civilite", "nom", "prenom", "codepostal", "ville" };
		String[] valeurs = { civilite, nom, prenom, codePostal, ville };
		for (int i = 0; i < rubriques.length; i++)
			client.getRubriqueSansCasseNiAccent(rubriques[i]).setValeur(valeurs[i]);
		// Throws so that a failed add stops the test setup at once.
		if (!WDAPIHF.hAjoute(client).getBoolean()) throw new IllegalStateException("hAjoute");
	}

	public static int lignes(GWDFFEN_ListeFichier f)
	{
		return WDAPITable.tableOccurrence(f.mWD_TABLE_Client).getInt();
	}

	/** The Nom column, row by row. */
	public static List<String> noms(GWDFFEN_ListeFichier f)
	{
		List<String> noms = new ArrayList<String>();
		// Table rows are numbered from 1.
		for (int i = 1; i <= lignes(f); i++) noms.add(f.mWD_TABLE_Client.mWD_COL_Nom.get(i).getString());
		return noms;
	}

	public static long nbEnr()
	{
		return WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("client")).getLong();
	}

	static boolean montree(Window w)
	{
		return w != null && w.isShowing();
	}

	/**
	 * quandFicheOuverte waits up to 10 s for this thread before starting the next action.
	 */
	private static Thread derniereAction;

	/** The window's opening has run (ouvertureFenetre, after it shows): a click before it would close it meanwhile. */
	static boolean ouverte(fr.pcsoft.wdjava.framework.ihm.WDFenetre fenetre)
	{
		try {
			// Reads a private field by reflection. Renaming that field makes this throw
			// IllegalStateException.
			java.lang.reflect.Field f = fr.pcsoft.wdjava.framework.ihm.WDFenetre.class.getDeclaredField("ouverte");
			f.setAccessible(true);
			return f.getBoolean(fenetre);
		} catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	/** Runs action on another thread once FEN_Fiche shows (the caller is blocked by the modal window);
	 *  the previous action has ended first (its window's closing done before the next opening). */
	public static void quandFicheOuverte(Runnable action)
	{
		if (derniereAction != null)
			try { derniereAction.join(10000); } catch (InterruptedException e) { throw new IllegalStateException(e); }
		Thread t = new Thread(() -> {
			// At most 100 tries of 100 ms, about 10 s. The action runs even if the window never
			// shows, so its own failure is what surfaces.
			for (int i = 0; i < 100 && !(montree(GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche.getFenetre()) && ouverte(GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche)); i++)
				try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			action.run();
		});
		// Daemon, so an action that never ends does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
		derniereAction = t;
	}
}
