/*
 * Generic button handler that writes a value fixed at construction into the shared result holder
 * and dismisses the dialog, so one class serves any button code.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDEntier4;

class ReturnValueClickListener implements DialogInterface.OnClickListener {
	final WDEntier4 	result;
	final int			returnValue;
	final WDMsgBoxManagerImpl manager;
	ReturnValueClickListener(final WDMsgBoxManagerImpl pMgr,final WDEntier4 pResult, final int pReturnValue) {
		manager = pMgr;
		result = pResult;
		returnValue = pReturnValue;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.setValeur(returnValue);
		dialog.dismiss();
	}
}
