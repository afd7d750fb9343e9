package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/**
 * Écouteur d'activité sans action par défaut : on redéfinit les événements voulus.
 */
public abstract class WDActivityListener
	implements ActivityEventListener
{
	@Override
	public void onFinish(final Activity activity) {
	}
}
