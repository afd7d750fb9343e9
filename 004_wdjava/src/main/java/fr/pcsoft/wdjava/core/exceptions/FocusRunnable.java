/*
 * Runnable that gives focus to the stored window when it runs; WindowFocusError posts it to defer
 * taking focus.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.ui.ListItem;

class FocusRunnable implements Runnable
{
	final ListItem window;
	final WindowFocusError focusError;

	 FocusRunnable(WindowFocusError focusError, ListItem window)
	{
		this.focusError = focusError;
		this.window = window;
	}

	@Override
	public void run()
	{
		window.prendreFocus();
	}
}
