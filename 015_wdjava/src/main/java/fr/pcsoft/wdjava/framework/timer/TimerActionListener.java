/*
 * Forwards each Swing timer event to the entry's execute method, along with the procedure captured
 * when the listener was built.
 */
package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerActionListener implements ActionListener
{
    
	final SwingTimerEntry entry;

	final WDCallback	callback;

	TimerActionListener(SwingTimerEntry swingtimerentry, WDCallback callback)
	{
	    this.entry = swingtimerentry;
	    this.callback = callback;
	}

	public void actionPerformed(ActionEvent evt)
	{
		entry.execute(callback);
	}
}
