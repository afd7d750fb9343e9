package fr.pcsoft.wdjava.ui.utils;

import java.util.concurrent.CountDownLatch;

import fr.pcsoft.wdjava.thread.UiThreadPoster;

/**
 * Rafraîchissement de l'interface : le fil de l'interface passe ce qui lui a été envoyé avant (les dessins demandés).
 */
public final class UIRefresh
{
	private UIRefresh()
	{
	}

	public static void refresh()
	{
		// The posted countdown runs only after everything posted to that handler before it.
		// Calling this on the handler's own thread would wait forever.
		final CountDownLatch passe = new CountDownLatch(1);
		UiThreadPoster.getHandler().post(passe::countDown);
		try
		{
			passe.await();
		}
		catch (InterruptedException e)
		{
			// When interrupted, the method returns without waiting for the pass and restores the
			// interrupt flag for the caller.
			Thread.currentThread().interrupt();
		}
	}
}
