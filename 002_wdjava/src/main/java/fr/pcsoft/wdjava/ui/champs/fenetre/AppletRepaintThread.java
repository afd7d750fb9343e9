/*
 * Background thread that repaints the applet's root pane every half second while the applet is
 * active, holding the applet's lock; it stops only when given a null applet.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import javax.swing.JApplet;

class AppletRepaintThread extends Thread {
	final JApplet applet;
	final WDFenetre       fenetre;

	AppletRepaintThread(WDFenetre fenetre,JApplet applet) {
		super();
		this.fenetre = fenetre;
		this.applet = applet;
	}

	@Override
	public void run() {
		while(true) {
			if(applet==null)
				break;

			if(applet.isActive()) {
				synchronized (applet) {
					applet.getRootPane().repaint();
				}
			}
			try {
				Thread.sleep(500);
			}
			catch(InterruptedException e) {
			}
		}
	}
}
