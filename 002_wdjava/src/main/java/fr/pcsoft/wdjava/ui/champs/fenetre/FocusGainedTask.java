/*
 * Runnable queued on focus gain that calls appelPCode(11) only if, when it runs, the window is
 * still open and is an applet.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class FocusGainedTask implements Runnable {
	final FenetreFocusListener listener;

	FocusGainedTask(FenetreFocusListener fenetreFocusListener) {
		this.listener = fenetreFocusListener;
	}

   public void run() {
		if(listener.fenetre.estOuverte() && listener.fenetre.isApplet()) {
			listener.fenetre.appelPCode(11);
		}
   }
}
