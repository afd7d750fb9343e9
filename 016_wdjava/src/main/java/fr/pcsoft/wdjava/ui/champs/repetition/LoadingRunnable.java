/*
 * Posted task that sets the zone to LOADING when it is idle and its last visible cell ends above
 * the list's height, meaning the rows do not fill the view. schedule posts it on the UI thread
 * handler, and cancel removes any pending post.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.thread.UiThreadPoster;

public final class LoadingRunnable implements Runnable
{
	final ZoneRepeteeBase	 outer_;
	
	protected LoadingRunnable(ZoneRepeteeBase outer)
	{
		this.outer_=outer;
	}
	
	@Override
	public void run()
	{
		if(outer_.loadingState==LoadingState.IDLE)
		{
			if(outer_.getBottomLastVisibleCell()<outer_.getListView().getHeight())
			    outer_.setLoadingState(LoadingState.LOADING);
		}
	}
	
	public final void schedule()
	{
		UiThreadPoster.getHandler().post(this);
	}
	
	public final void cancel()
	{
		UiThreadPoster.getHandler().removeCallbacks(this);
	}
}
