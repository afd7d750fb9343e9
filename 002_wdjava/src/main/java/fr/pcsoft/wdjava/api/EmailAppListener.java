/*
 * Application lifecycle listener whose only work is to shut down the email API when the
 * application terminates.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class EmailAppListener implements ApplicationListener
{

	@Override
	public void onStart()
	{
	}

	@Override
	public void onEvent(final String args)
	{
	}

	@Override
	public void onTerminate()
	{
		WDAPIEmail.terminate();
	}
	
}
