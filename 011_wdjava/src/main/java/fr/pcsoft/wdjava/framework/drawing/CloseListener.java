/*
 * Listener for the wait dialog's button: it cancels the dialog's print context first, then hides
 * the dialog.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener
	implements
		ActionListener
{
	private final WaitDialog owner;

	CloseListener(WaitDialog _owner)
	{
		owner = _owner;
	}

	public void actionPerformed(ActionEvent ae)
	{
		WaitDialog.getOwner(owner).cancel();
		owner.hide();
	}
}
