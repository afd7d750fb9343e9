/*
 * Runnable that, when run, executes the p-code identified by nId on the object captured at
 * construction.
 */
package fr.pcsoft.wdjava.framework.ihm;

class PCodeExecutionTask implements Runnable {
	PCodeExecutionTask(WDObjetAPCodeExtended p_objet,
			int p_nIdPCode) {
		objet = p_objet;
		nId = p_nIdPCode;
	}
	
	public void run() {
			objet.executerPCode(nId);
	}
	
	final int nId;
	
	final WDObjetAPCodeExtended objet;
}
