package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class ApplicationCallbacks implements ApplicationListener
{

	public void onTerminate()
	{
		ConnectionRegistry.closeAll();
	}

	public void onEvent(String event)
	{

	}

	public void onStart()
	{

	}
}
