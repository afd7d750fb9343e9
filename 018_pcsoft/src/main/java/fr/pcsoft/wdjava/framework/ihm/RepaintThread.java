/*
 * Repaints the applet's root pane about every 500 ms for as long as the window has an applet, and
 * skips the repaint while the applet is inactive.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Thread chargé du rafraichissement périodique du rootpane de l'applet. 
 */
class RepaintThread extends Thread {

	
	private final WDFenetre fenetre;

	/**
	 * constructeur
	 */
	 RepaintThread(WDFenetre pFenetre) {
		super();
		fenetre = pFenetre;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		final boolean triMultiple=ObjetWDBase.isTriMultiple;
		while (WDFenetre.getApplet(fenetre) != null) {
			if (WDFenetre.getApplet(fenetre).isActive()) {
				// The repaint runs under the applet's monitor, so it never overlaps other code
				// that synchronizes on the applet.
				synchronized (WDFenetre.getApplet(fenetre)) {
					WDFenetre.getApplet(fenetre).getRootPane().repaint();
				}
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				if(triMultiple){
					break;
				}
			}
		}
	}
}
