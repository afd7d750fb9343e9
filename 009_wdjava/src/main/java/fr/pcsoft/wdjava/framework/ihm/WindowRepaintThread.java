package fr.pcsoft.wdjava.framework.ihm;

/**
 * Thread responsible for refreshing the windows contents.
 */
class WindowRepaintThread extends Thread {
	private final WDFenetre window;

	/**
	 * Constructor.
	 */
	WindowRepaintThread(WDFenetre window){
		super();
		this.window = window;
	}

	/**
	 * Repaint the window's content every half second.
	 */
	public void run() {

		while(WDFenetre.getFrame(window)!=null) {
			synchronized(WDFenetre.getFrame(window)) {
				WDFenetre.getFrame(window).getRootPane().repaint();
			}
			try {
				Thread.sleep(500);
			} catch(InterruptedException e) {
			}
		}
	}
}
