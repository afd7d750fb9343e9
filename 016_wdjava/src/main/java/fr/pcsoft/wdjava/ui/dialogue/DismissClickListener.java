/*
 * Button handler that only dismisses the dialog, leaving any result and lock state untouched.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final WDMsgBoxManagerImpl manager;
	DismissClickListener(final WDMsgBoxManagerImpl pMgr) {
		manager = pMgr;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
