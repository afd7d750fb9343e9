package fr.pcsoft.wdjava.console;

import fr.pcsoft.wdjava.core.application.ApplicationLifecycle;

/**
 * Classe représentant le service de désactivation d'une application.
 *
 */
final class ConsoleApplication extends ApplicationLifecycle
{
	/**
	 * @see fr.pcsoft.wdjava.core.application.ApplicationLifecycle#shutdown()
	 */
	@Override
	public void shutdown()
	{
		ConsoleManager.shutdown();
	}
}
