import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: the program's project started as main starts it, its window getdocketdetails
 * opened (without blocking the test), handlers run on the event thread, and the message box a
 * handler shows read and closed.
 */
final class Programme
{
	private static boolean demarre;

	static synchronized void demarrer()
	{
		// The project is initialised only once per JVM; later windows reuse it.
		if (!demarre)
			GWDPTpnUkPodViewer4Java.GWDPTpnUkPodViewer4Java_InitProjet(new String[0]);
		demarre = true;
	}

	/** The window, opened afresh (its declarations and init run). */
	static GWDFgetdocketdetails ouvrir() throws Exception
	{
		demarrer();
		GWDFgetdocketdetails f = GWDPTpnUkPodViewer4Java.ms_Project.mWD_getdocketdetails;
		// Closed first so that opening it again reruns its declarations and init.
		if (f.isOuverte())
			surEdt(f::fermer);
		// ModeOuverture.SOEUR opens it without waiting for it to close.
		FenetreChamp.ouvrirFenetre(f, ModeOuverture.SOEUR, null);
		// An empty task waits until the events queued by the opening have run.
		surEdt(() -> { });
		return f;
	}

	static void surEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/** Watches for the next message box, closes it, and gives its text (read after the handler returns). */
	static AtomicReference<String> fermerProchainMessage()
	{
		AtomicReference<String> texte = new AtomicReference<String>();
		Thread t = new Thread(() -> {
			// Watches for at most 20 s; as a daemon the thread never keeps the JVM alive.
			long fin = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < fin)
			{
				for (Window w : Window.getWindows())
				{
					// A message box is a showing JDialog whose content pane starts with a
					// JOptionPane.
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					{
						texte.set(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
						// closed again while it shows: one closed before its modal loop began shows on
						for (int k = 0; k < 20 && w.isShowing(); k++)
						{
							// Up to 20 tries 100 ms apart, about 2 s in all.
							SwingUtilities.invokeLater(w::dispose);
							try { Thread.sleep(100); } catch (InterruptedException e) { return; }
						}
						return;
					}
				}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return texte;
	}
}
