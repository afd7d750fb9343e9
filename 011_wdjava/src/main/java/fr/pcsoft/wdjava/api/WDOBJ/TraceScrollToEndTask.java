package fr.pcsoft.wdjava.api.WDOBJ;

/**
 * Classe de gestion du scroll de la fenêtre TraceWindow.
 *
 */
class TraceScrollToEndTask implements Runnable {
	
	/**
	 * Constructeur 
	 */
	TraceScrollToEndTask() {
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			WDAPIDivers.getTraceScrollPane().getHorizontalScrollBar().setValue(0);
			WDAPIDivers.getTraceScrollPane().getVerticalScrollBar().setValue(WDAPIDivers.getTraceScrollPane().getVerticalScrollBar().getMaximum());
			WDAPIDivers.fenetreTrace.setFocusableWindowState(true);
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
		}
		catch (NullPointerException npe) {
		}

	}

}
