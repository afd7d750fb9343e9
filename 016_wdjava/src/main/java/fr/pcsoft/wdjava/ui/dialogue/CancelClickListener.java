/*
 * Dialog button handler for the cancel choice: writes 0 into the shared result holder, the same
 * value NoClickListener writes, then dismisses the dialog.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDEntier4;

class CancelClickListener implements DialogInterface.OnClickListener {
	final WDEntier4 	result;
	final WDMsgBoxManagerImpl manager;
	CancelClickListener(final WDMsgBoxManagerImpl pMgr,final WDEntier4 pResult) {
		manager = pMgr;
		result = pResult;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.setValeur(0);
		dialog.dismiss();
	}

}
