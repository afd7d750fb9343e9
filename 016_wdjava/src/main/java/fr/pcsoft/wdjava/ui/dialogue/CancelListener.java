/*
 * Runs when the dialog is cancelled rather than answered by a button, and records Boolean.FALSE in
 * the shared result holder.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.ResultHolder;

class CancelListener implements DialogInterface.OnCancelListener {
	final ResultHolder result;
	final WDMsgBoxManagerImpl manager;
	CancelListener(final WDMsgBoxManagerImpl pMgr,final ResultHolder pRes) {
		manager = pMgr;
		result = pRes;
	}
	public void onCancel(DialogInterface dialog) {
		result.set(Boolean.FALSE);
	}
}
