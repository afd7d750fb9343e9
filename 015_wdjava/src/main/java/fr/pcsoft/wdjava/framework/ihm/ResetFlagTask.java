/*
 * Runnable that sets the owner's flag back to false when run.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ResetFlagTask implements Runnable {

	final FlagHolder owner;

	ResetFlagTask( FlagHolder p_owner ){
		owner = p_owner;
	}

	public void run(){
		owner.flag = false;
	}

}
