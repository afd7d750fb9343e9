/*
 * Stops the owner's timer and clears it; a second run finds null and does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TimerStopper implements Runnable
{
	final TimerOwner parent;
	TimerStopper(TimerOwner p_parent)
	{
		parent=p_parent;
	}
	
	@Override
	public void run()
	{
		if(parent.timer!=null)
		{
			parent.timer.stop();
			parent.timer=null;
		}
	}
}
