package fr.pcsoft.wdjava.framework.ihm.style;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

import java.awt.EventQueue;

/**
 * The display's pending work (written from its caller, KeyPressTracker.isKeyPressed): before a
 * key's state is read on the event thread, the events already queued are handled, so that its
 * press or release is known.
 */
public class DisplayUpdater
{
	public static void update(int keyCode)
	{
		// On the event thread, queued events cannot run until this one returns, so they are
		// handled here first. Other threads are left alone.
		if (EventQueue.isDispatchThread()) WDAPIVM.multitache(-1);
	}
}
