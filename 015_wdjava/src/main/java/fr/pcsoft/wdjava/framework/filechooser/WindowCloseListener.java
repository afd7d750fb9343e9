package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Marks the progress dialog as cancelled once its window is closed
class WindowCloseListener extends WindowAdapter
{

	WindowCloseListener(ProgressDialog progressdialog)
	{
		owner = progressdialog;
	}

	final ProgressDialog owner;

	public void windowClosed(WindowEvent windowevent)
	{
		owner.cancelled = true;
	}
}
