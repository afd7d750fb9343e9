/*
 * Runnable that sets the table's focusable flag back to bOld. It does nothing if the owning
 * action's tableHolder is null.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableFocusableTask implements Runnable {

	final PreviousFieldAction action;
	final boolean bOld;

	TableFocusableTask( PreviousFieldAction p_action, boolean p_bOld ){
		action = p_action;
		bOld = p_bOld;
	}

	public void run(){
		if( action.owner.tableHolder != null ){
			action.owner.tableHolder.getTable().setFocusable( bOld );
		}
	}

}
