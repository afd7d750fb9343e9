/*
 * Button handler that closes the dialog and then releases the application-wide lock through
 * AppManager's setLocked(false).
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.application.AppManager;

class DismissAndUnlockListener implements DialogInterface.OnClickListener {
	final WDMsgBoxManagerImpl manager;
	DismissAndUnlockListener(final WDMsgBoxManagerImpl pMgr) {
		manager = pMgr;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppManager.getInstance().setLocked(false);
	}
}
