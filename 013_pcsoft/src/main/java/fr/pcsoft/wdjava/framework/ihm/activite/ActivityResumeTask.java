/*
 * Runnable that holds an activity holder and, when run, passes the resume event to the holder's
 * window along with its activity.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

final class ActivityResumeTask implements Runnable
{
	final ActiviteHolder activite;

	ActivityResumeTask(ActiviteHolder activite)
	{
		this.activite = activite;
	}

	@Override
	public void run()
	{
		activite.getFenetre()
				.activity_onResume(activite.getActivite());
	}
}
