/*
 * Runnable that opens the application and, only when opening succeeds, executes it with no
 * arguments.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

final class AppStartTask implements Runnable
{
	final Application app;

	AppStartTask( Application _app )
	{
		app = _app;
	}

	public void run()
	{
		if( app.open() )
		{
			app.execute( null, new WDObjet[0] );
		}
	}

}
