/*
 * Deferred task, queued by PopupCloseListener through invokeLater, that calls appelPCode(17) on
 * the popup's source field when one is set.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

class ApplyValueRunnable implements Runnable
{
	final PopupCloseListener listener;
	ApplyValueRunnable(PopupCloseListener pcl)
	{
		this.listener = pcl;
	}
	public void run()
	{
	  if (listener.champSource != null)
	  {
	    listener.champSource.appelPCode(17);
	  }
	}
}
