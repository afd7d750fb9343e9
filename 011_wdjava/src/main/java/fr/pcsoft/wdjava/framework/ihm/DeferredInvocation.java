/*
 * Runnable that, when run, passes the stored message number to the component's message handling; a
 * WDException raised there is shown through its own message display instead of propagating.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

class DeferredInvocation implements Runnable {

	private final WDComponentBase champ;
	private final int iMsg;
	
	DeferredInvocation(WDComponentBase champ,int iMsg) {
		this.champ = champ;
		this.iMsg = iMsg;
	}
	
	public void run() {
		
		try
		{
			WDComponentBase.traiterMessage(this.champ,this.iMsg);
		}
		catch (WDException e)
		{
			e.afficherMessage(e.getMessage());
		}
		
	}
	
}
