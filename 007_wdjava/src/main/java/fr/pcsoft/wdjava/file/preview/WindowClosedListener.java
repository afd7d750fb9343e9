/*
 * Sets the progress dialog's cancelled flag once its window has been closed.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosedListener  extends WindowAdapter
{
	final ProgressDialog progressDialog;

	WindowClosedListener(ProgressDialog progressDialog)
	{
		this.progressDialog = progressDialog;
	}

	@Override
	public void windowClosed(WindowEvent event)
	{
		this.progressDialog.cancelled = true;
	}

}
