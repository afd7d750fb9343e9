/*
 * Pauses the caller for a delay derived from its argument, either by sleeping on a ManagedThread
 * or by running MessageLoop.processMessages for that time; the static flag turns every wait into a
 * no-op.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdandroid.mail.MessageLoop;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;

/**
 * Gère les temporisations (attente).
 *
 */
public
class Temporisation {
	static public
	boolean ms_bTemporisationActive = true;

	static public final void waitMillis( int nDelaiMS ) {
		if( ! ms_bTemporisationActive )
			return;
		if(nDelaiMS == 0)
			return;// Optim
		if(nDelaiMS == -1)
		{// Délai par défaut
			int nDefaultDelay = 1;
			nDelaiMS = nDefaultDelay;
			if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 )
				nDelaiMS = Math.abs(nDelaiMS * 10);
		}
		else
		{
			// The argument is scaled by ten and made positive: 5 and -5 both give
			// Thread.sleep(50).
			nDelaiMS = Math.abs(nDelaiMS * 10);
		}
		if( Thread.currentThread() instanceof ManagedThread ) {
			try {
				Thread.sleep( nDelaiMS );
				return;
			}
			catch( InterruptedException e ) {
				if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES == 0 )
					return;
			}
		}

		MessageLoop.processMessages(nDelaiMS, MessageLoop.nextMessageId());
	}

	public static final void waitDefault() {
		waitMillis(-1);
	}
}
