/*
 * Application listener that closes every socket through SocketManager.closeAll when the
 * application ends and ignores the other events.
 */
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class ApplicationCallback implements ApplicationListener
{
	public void onLanguageChanged(String _languageCode)
	{
	}
	
	public void onApplicationEnd()
	{
		SocketManager.closeAll();
	}
	
	public void onApplicationStart()
	{
	}	
	
}
