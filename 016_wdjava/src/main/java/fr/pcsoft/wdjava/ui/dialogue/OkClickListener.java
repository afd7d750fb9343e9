/*
 * Handler for the OK button: writes 1 into the shared result holder, the same value
 * YesClickListener uses, then dismisses the dialog.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDEntier4;

class OkClickListener implements DialogInterface.OnClickListener {
	final WDEntier4 	result;
	final WDMsgBoxManagerImpl manager;
	OkClickListener(final WDMsgBoxManagerImpl pMgr,final WDEntier4 pResult) {
		manager = pMgr;
		result = pResult;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.setValeur(1);
		dialog.dismiss();
	}
}
