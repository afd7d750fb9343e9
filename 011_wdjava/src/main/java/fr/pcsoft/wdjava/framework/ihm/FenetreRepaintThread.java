/*
 * Repaints a window's Swing root pane about twice a second. It loops for as long as
 * WDFenetre.getFenetreSwing returns a window, so the thread ends once that accessor returns null.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreRepaintThread extends Thread {
	private final WDFenetre fenetre;

	FenetreRepaintThread(WDFenetre fenetre) {
		super();
		this.fenetre = fenetre;
	}

	public void run() {
		while (WDFenetre.getFenetreSwing(fenetre) != null) {
			// The repaint runs while holding the Swing window's monitor, so it is serialized with
			// any other code that synchronizes on that window.
			synchronized (WDFenetre.getFenetreSwing(fenetre)) {
				WDFenetre.getFenetreSwing(fenetre).getRootPane().repaint();
			}
			try {
				// A sleep of 1000 / 2 = 500 ms gives about two repaints per second. An interrupt
				// only cuts one pause short and does not stop the loop.
				Thread.sleep(1000 / 2);
			}
			catch (InterruptedException ie) {}
		}
	}
}
