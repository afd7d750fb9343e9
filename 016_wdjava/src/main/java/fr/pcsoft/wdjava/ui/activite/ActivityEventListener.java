package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/**
 * Écouteur des événements d'une activité.
 */
public interface ActivityEventListener
{
	/**
	 * L'activité se termine.
	 */
	void onFinish(Activity activity);
}
