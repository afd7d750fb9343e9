/*
 * Confirm-button listener that sets the shared WDBooleen to true and then dismisses the dialog,
 * which ends askConfirm's wait.
 */
package fr.pcsoft.wdjava.framework.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDBooleen;

class ResultClickListener implements DialogInterface.OnClickListener
{
	final WDBooleen result;
	final AndroidDialogs outer;

	ResultClickListener(AndroidDialogs outer, WDBooleen result)
	{
		this.outer = outer;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		result.setValeur(true);
		dialog.dismiss();
	}
}
