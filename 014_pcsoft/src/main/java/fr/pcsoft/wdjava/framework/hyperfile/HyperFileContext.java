package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.thread.ManagedThread;

/**
 * Le contexte HF d'un thread : ThreadExécute donne au thread qu'il crée avec son propre contexte
 * un contexte à lui (attachThread), que le thread garde (ManagedThread.getExecutionContext).
 * Le contexte de l'application est getInstance ; ses sources de données se trouvent par leur nom
 * dans HyperFileAccess.
 */
public class HyperFileContext
{
	/**
	 * The application's context, shared by every thread that has not been given its own.
	 */
	private static final HyperFileContext instance = new HyperFileContext();

	public static HyperFileContext getInstance()
	{
		return instance;
	}

	public static void attachThread(ManagedThread thread)
	{
		// Each attach gives the thread a new context; contexts are never shared between threads.
		thread.setExecutionContext(new HyperFileContext());
	}

	/** Le thread a fini : son contexte n'a rien à libérer. */
	public void release()
	{
	}
}
