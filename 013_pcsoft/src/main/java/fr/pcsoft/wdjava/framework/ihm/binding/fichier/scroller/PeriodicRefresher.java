/*
 * Self-rescheduling refresh loop for RefreshingListBinding. Each tick calls onRefreshTick and
 * reposts itself on the control's view after refreshDelay.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import fr.pcsoft.wdjava.framework.ihm.view.ViewHelper;

class PeriodicRefresher implements Runnable
{
	protected boolean running;

	final RefreshingListBinding owner;
	
	PeriodicRefresher(RefreshingListBinding pOwner)
	{
		owner = pOwner;
		running = false;
	}

	/**
	 * The first tick runs at once, on the calling thread.
	 */
	public void start()
	{
		running = true;
		run();
	}

	public void stop()
	{
		// Only clears the flag. A tick already posted still runs once but does not repost.
		running = false;
	}

	public final boolean isRunning()
	{
		return this.running;
	}

	public void run()
	{
		this.owner.onRefreshTick();
		// Reschedules itself as long as it has not been stopped
		if (this.running)
		{
			ViewHelper.getView(this.owner.champ.getCompPrincipal()).postDelayed(this, this.owner.refreshDelay);
		}
	}
}
