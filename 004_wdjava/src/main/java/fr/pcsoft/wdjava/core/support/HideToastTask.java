/*
 * Runnable that calls ToastManager.hide2; hide2 posts it when it is called off the UI thread.
 */
package fr.pcsoft.wdjava.core.support;

final class HideToastTask
implements Runnable
{
	@Override
	public void run()
	{
		ToastManager.hide2();
	}

}
