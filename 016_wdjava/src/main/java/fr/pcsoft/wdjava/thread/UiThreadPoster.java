package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Envoi de traitements au fil de l'interface (le fil principal de l'application).
 */
public final class UiThreadPoster
{
	private static Handler handler = null;

	private UiThreadPoster() {
	}

	/**
	 * Le gestionnaire du fil principal.
	 */
	public static synchronized Handler getHandler() {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	/**
	 * Vrai sur le fil principal.
	 */
	public static boolean isUiThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
