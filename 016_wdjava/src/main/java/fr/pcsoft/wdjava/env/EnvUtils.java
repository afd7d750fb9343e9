package fr.pcsoft.wdjava.env;

import fr.pcsoft.wdjava.thread.UiThreadPoster;

/**
 * L'environnement d'exécution, vu des champs.
 */
public final class EnvUtils
{
	private EnvUtils()
	{
	}

	/** Un rafraîchissement de l'interface peut être attendu hors du fil de l'interface (il y attendrait sur lui-même). */
	public static boolean isRefreshAllowed()
	{
		// False on the UI thread.
		return !UiThreadPoster.isUiThread();
	}
}
