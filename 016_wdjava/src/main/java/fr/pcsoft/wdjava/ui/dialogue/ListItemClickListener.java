/*
 * Records the index of the clicked list item in slot 0 of the caller's array, then dismisses the
 * dialog.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

class ListItemClickListener implements  DialogInterface.OnClickListener {
	final int[] result;
	final WDMsgBoxManagerImpl manager;
	ListItemClickListener(final WDMsgBoxManagerImpl pMgr,final int[] pResult) {
		manager = pMgr;
		result = pResult;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		result[0] = which;
		dialog.dismiss();
	}
}
